// Part of the runtime stand-in: the WL thread, which runs all generated code, its event queue and its waits.
package fr.pcsoft.wdjava.framework.ihm;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.framework.log.DebugLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * One thread (not Android's main thread) runs the project's code: the start, then every event queued by
 * Android callbacks (clicks, selections, menu choices, back key, ...), delayed work and timers. A wait made
 * on this thread (multitache, a dialog, opening a window) keeps running queued events. A driver can ask
 * {@link #isIdle()}: no event queued or due, the thread blocked waiting (for an event, an answer, or in
 * a loop of short pauses such as {@code while (fenEtat(w) != 8) multitache(10)}), and no secondary thread
 * working.
 */
public final class WLLoop {
    private static final Object verrou = new Object();
    private static final ArrayDeque<Runnable> file = new ArrayDeque<>();
    private static final List<Differe> differes = new ArrayList<>();
    private static volatile Thread thread;
    private static int attenteSansFin;
    /** A timed wait of the WL thread is going on. */
    private static boolean attenteBornee;
    /**
     * The place in the project's code that called the timed waits going on, and how many times in a row it
     * did with only trivial work between (a polling loop such as {@code while (fenEtat(w) != 8)
     * multitache(10)}): a loop repeating at one place with nothing else going on waits for the user.
     */
    private static StackTraceElement siteAttente;
    private static int repetitions;
    private static long debutBoucle, finAttente;
    /** Repetitions (of one place, with trivial work between) and how long they go on, that make a polling loop. */
    private static final int REPETITIONS_BOUCLE = 3;
    private static final long BOUCLE_MS = 350;
    private static final long TRAVAIL_TRIVIAL_MS = 10;
    /** {@link #reveiller()} was called and the WL thread has not looked at what it waits for since. */
    private static boolean reveilEnAttente;
    /**
     * Changes the WL thread may be polling for (wake-ups: a window opened or closed, an answer, a thread
     * ended), and their count when the timed wait going on was called: that wait counts as idle only if
     * nothing changed since, as its caller checks again only once it returns.
     */
    private static long generation, generationAttente;
    /** Secondary threads running, and those of them waiting for a user's answer. */
    private static final java.util.concurrent.atomic.AtomicInteger threadsActifs = new java.util.concurrent.atomic.AtomicInteger();
    private static final java.util.concurrent.atomic.AtomicInteger threadsEnAttente = new java.util.concurrent.atomic.AtomicInteger();
    /** What the threads blocked in {@link #attendre} wait for (guarded by verrou). */
    private static final List<BooleanSupplier> conditionsAttendues = new ArrayList<>();
    private static Handler principal;
    private static volatile ErreurListener ecouteurErreur;

    /** Unwinds a WL thread left behind by {@link #reinitialiser()}. */
    private static final class Abandon extends Error {
        Abandon() { super("WL thread abandoned", null, false, false); }
    }

    /** Work queued for later: a one-shot delayed event or a periodic timer. */
    public static final class Differe {
        final Runnable action;
        final long periode;
        long echeance;

        Differe(Runnable action, long delai, long periode) {
            this.action = action;
            this.periode = periode;
            this.echeance = System.currentTimeMillis() + Math.max(0, delai);
        }

        public void annuler() {
            synchronized (verrou) {
                differes.remove(this);
                verrou.notifyAll();
            }
        }
    }

    /** Called with each error that escapes an event's code, after it is logged. */
    public interface ErreurListener {
        void surErreur(Throwable t);
    }

    private WLLoop() { }

    /** Starts the WL thread (once): it runs {@code debut}, then serves events until the process ends. */
    public static void demarrer(Runnable debut) {
        synchronized (verrou) {
            if (thread != null && thread.isAlive()) {
                file.add(debut);
                verrou.notifyAll();
                return;
            }
            Thread t = new Thread(() -> {
                try {
                    executer(debut);
                    attendre(() -> false, -1);
                } catch (Abandon fin) {
                    // replaced by a new WL thread
                }
            }, "WL");
            t.setDaemon(true);
            thread = t;
            t.start();
        }
    }

    public static boolean estDemarre() { return thread != null && thread.isAlive(); }

    public static boolean estThreadWL() { return Thread.currentThread() == thread; }

    public static boolean estThreadPrincipal() { return Looper.myLooper() == Looper.getMainLooper(); }

    public static void setEcouteurErreur(ErreurListener l) { ecouteurErreur = l; }

    /** Queues an event for the WL thread. */
    public static void poster(Runnable r) {
        synchronized (verrou) {
            file.add(r);
            verrou.notifyAll();
        }
    }

    /** Queues an event that becomes due after {@code delaiMs}. */
    public static Differe posterDiffere(Runnable r, long delaiMs) {
        Differe d = new Differe(r, delaiMs, 0);
        synchronized (verrou) {
            differes.add(d);
            verrou.notifyAll();
        }
        return d;
    }

    /** A timer: {@code r} runs on the WL thread every {@code periodeMs} until cancelled. */
    public static Differe ajouterTimer(Runnable r, long periodeMs) {
        Differe d = new Differe(r, periodeMs, Math.max(1, periodeMs));
        synchronized (verrou) {
            differes.add(d);
            verrou.notifyAll();
        }
        return d;
    }

    /** Wakes the WL thread so that it checks the condition it waits on (call after changing it). */
    public static void reveiller() {
        synchronized (verrou) {
            reveilEnAttente = true;
            generation++;
            verrou.notifyAll();
        }
    }

    /**
     * Waits until {@code condition} holds or {@code timeoutMs} passed (negative: no limit). On the WL
     * thread, queued and due events run meanwhile; elsewhere the caller just waits. Returns the condition.
     */
    public static boolean attendre(BooleanSupplier condition, long timeoutMs) {
        long fin = timeoutMs < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeoutMs;
        Thread moi = Thread.currentThread();
        boolean wl = moi == thread;
        boolean compte = false;
        long generationAppel;
        synchronized (verrou) {
            generationAppel = generation;
        }
        while (true) {
            Runnable r;
            synchronized (verrou) {
                if (wl && thread != moi) throw new Abandon();
                if (wl) reveilEnAttente = false;
                if (condition.getAsBoolean()) return true;
                long maintenant = System.currentTimeMillis();
                r = wl ? prochain(maintenant) : null;
                if (r == null) {
                    if (maintenant >= fin) return condition.getAsBoolean();
                    long attente = fin == Long.MAX_VALUE ? Long.MAX_VALUE : fin - maintenant;
                    if (wl) {
                        for (Differe d : differes) attente = Math.min(attente, Math.max(1, d.echeance - maintenant));
                    } else {
                        attente = Math.min(attente, 20);
                    }
                    boolean sansFin = wl && timeoutMs < 0;
                    if (sansFin) attenteSansFin++;
                    if (wl && !sansFin) {
                        StackTraceElement site = appelant();
                        boolean suite = site.equals(siteAttente) && generationAttente == generationAppel
                                && maintenant - finAttente <= TRAVAIL_TRIVIAL_MS;
                        if (!compte) repetitions = suite ? repetitions + 1 : 1;
                        if (repetitions == 1) debutBoucle = maintenant;
                        compte = true;
                        siteAttente = site;
                        attenteBornee = true;
                        generationAttente = generationAppel;
                    }
                    conditionsAttendues.add(condition);
                    try {
                        verrou.wait(attente == Long.MAX_VALUE ? 0 : attente);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return condition.getAsBoolean();
                    } finally {
                        conditionsAttendues.remove(condition);
                        if (sansFin && thread == moi) attenteSansFin--;
                        if (wl && !sansFin) {
                            attenteBornee = false;
                            finAttente = System.currentTimeMillis();
                        }
                    }
                    continue;
                }
            }
            executer(r);
        }
    }

    /** The first frame of the caller outside the runtime stand-in (the project's code that waits). */
    private static StackTraceElement appelant() {
        StackTraceElement[] pile = Thread.currentThread().getStackTrace();
        for (StackTraceElement e : pile) {
            if (!e.getClassName().startsWith("fr.pcsoft.") && !e.getClassName().startsWith("java.")) return e;
        }
        return pile[pile.length - 1];
    }

    /** Multitask(ms): on the WL thread, runs queued events for {@code ms} milliseconds (at least once). */
    public static void multitache(long ms) {
        if (!estThreadWL()) {
            try {
                Thread.sleep(Math.max(0, ms));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return;
        }
        if (ms <= 0) {
            Runnable r;
            while (true) {
                synchronized (verrou) {
                    r = prochain(System.currentTimeMillis());
                }
                if (r == null) return;
                executer(r);
            }
        }
        attendre(() -> false, ms);
    }

    /** True when the WL thread has nothing queued or due and is blocked waiting for an event or answer. */
    public static boolean isIdle() {
        synchronized (verrou) {
            if (thread == null || !thread.isAlive()) return true;
            if (!file.isEmpty() || reveilEnAttente || threadsActifs.get() > threadsEnAttente.get()) return false;
            long maintenant = System.currentTimeMillis();
            if (attenteSansFin == 0 && !(attenteBornee && generationAttente == generation
                    && (repetitions >= REPETITIONS_BOUCLE && maintenant - debutBoucle >= BOUCLE_MS
                        || threadsEnAttente.get() > 0))) return false;
            for (Differe d : differes) {
                if (d.periode == 0 || d.echeance <= maintenant) return false;
            }
            // a thread whose awaited answer or window has come is about to go on
            for (BooleanSupplier c : conditionsAttendues) {
                if (c.getAsBoolean()) return false;
            }
            return true;
        }
    }

    private static Runnable prochain(long maintenant) {
        Runnable r = file.poll();
        if (r != null) return r;
        for (Differe d : differes) {
            if (d.echeance <= maintenant) {
                if (d.periode > 0) {
                    d.echeance = maintenant + d.periode;
                } else {
                    differes.remove(d);
                }
                return d.action;
            }
        }
        return null;
    }

    /** Runs one event: an error escaping its code is logged and reported, and the loop goes on. */
    public static void executer(Runnable r) {
        if (estThreadWL()) {
            synchronized (verrou) {
                repetitions = 0;
            }
        }
        try {
            r.run();
        } catch (Abandon a) {
            throw a;
        } catch (Throwable t) {
            signalerErreur(t);
        }
    }

    /** A secondary thread starts / ends its procedure. */
    public static void threadSecondaireDebut() { threadsActifs.incrementAndGet(); }

    public static void threadSecondaireFin() {
        threadsActifs.decrementAndGet();
        reveiller();
    }

    /** A secondary thread starts / stops waiting for a user's answer (a dialog). */
    public static void threadEnAttenteDebut() { threadsEnAttente.incrementAndGet(); }

    public static void threadEnAttenteFin() { threadsEnAttente.decrementAndGet(); }

    public static void signalerErreur(Throwable t) {
        DebugLog.log("WL error: " + t, t);
        ErreurListener l = ecouteurErreur;
        if (l != null) {
            try {
                l.surErreur(t);
            } catch (Throwable ignore) {
                DebugLog.log("error while reporting an error", ignore);
            }
        }
    }

    /**
     * For drivers starting a program again in the same process: forgets queued work and timers; the
     * current WL thread unwinds as soon as it wakes (a new one starts with the next {@link #demarrer}).
     */
    public static void reinitialiser() {
        synchronized (verrou) {
            file.clear();
            differes.clear();
            thread = null;
            attenteSansFin = 0;
            reveilEnAttente = false;
            attenteBornee = false;
            repetitions = 0;
            threadsActifs.set(0);
            threadsEnAttente.set(0);
            conditionsAttendues.clear();
            verrou.notifyAll();
        }
        synchronized (WLLoop.class) {
            principal = null;
        }
    }

    // ----- Android's main thread -----

    private static synchronized Handler getPrincipal() {
        if (principal == null) principal = new Handler(Looper.getMainLooper());
        return principal;
    }

    /** Posts {@code r} to Android's main thread even when called from it. */
    public static void posterThreadPrincipal(Runnable r) {
        getPrincipal().post(r);
    }

    /**
     * Runs {@code c} on the WL thread and returns its result: directly when already there, else queued,
     * the caller waiting for it.
     */
    public static <T> T appelerSurWL(Callable<T> c) {
        if (estThreadWL() || !estDemarre()) {
            try {
                return c.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        final Object[] res = new Object[2];
        final boolean[] fini = new boolean[1];
        poster(() -> {
            try {
                res[0] = c.call();
            } catch (Throwable t) {
                res[1] = t;
            }
            synchronized (verrou) {
                fini[0] = true;
                verrou.notifyAll();
            }
        });
        attendre(() -> fini[0], -1);
        if (res[1] instanceof RuntimeException) throw (RuntimeException) res[1];
        if (res[1] != null) throw new RuntimeException((Throwable) res[1]);
        @SuppressWarnings("unchecked") T t = (T) res[0];
        return t;
    }
}
