/*
 * Holds process-wide tables of procedure threads, counting semaphores, strict semaphores and
 * events, each keyed by normalizeName so lookups ignore case. Each table is created on first use.
 * Thread operations lock the class, while the other tables are fetched through a
 * class-synchronized getter and then guarded by locking the table itself. Also supplies the timed
 * waits used by the semaphore and event classes, and on load registers a listener that stops all
 * threads when the project closes.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.DebugLog;
import fr.pcsoft.wdjava.framework.projet.WDParametre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ThreadRegistry {
    private static HashMap threads = null;
    private static HashMap semaphores = null;
    private static HashMap strictSemaphores = null;
    private static HashMap events = null;
    private static final String reservedName = decode(toChars(""));
    private static final String reservedPrefix = decode(toChars(""));
    public static final String NOM_SECTION_CRITIQUE_DEFAUT = decode(toChars(""));
    private static final String[] messages = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
    public static final Object VERROU_THREAD_PRINCIPAL = new Object();

    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) { chars[0] ^= 106;}
        return chars;
    }

    // Restores an obfuscated string
    private static String decode(char[] chars) {
        for (int i = 0, len = chars.length; len > i; i++) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 'J';
                     break;
                case 1:
                    chars[i] ^= 'V';
                     break;
                case 2:
                    chars[i] ^= 'j';
                     break;
                case 3:
                    chars[i] ^= 5;
                     break;
                default:
                    chars[i] ^= 'j';
                     break;
            }
        }
        return new String(chars).intern();
    }

    static {
        WDProjet.getInstance().ajouterEcouteurFermeture(new ProjectCloseListener());
    }

    /**
     * The duplicate check and the put share one lock on the table, so two callers racing on one
     * name cannot both create it; m and n become the maximum and initial count.
     */
    public static CountingSemaphore createSemaphore(String name, int m, int n) throws IllegalArgumentException {
        String normalizedName = normalizeName(name);
        CountingSemaphore semaphore = null;
        Map ht = getSemaphoreMap();
        synchronized (ht) {
            if (ht.containsKey(normalizedName)) {
                throw new IllegalArgumentException(WDMSG.formatMessage(messages[5], name));
            }
            semaphore = new CountingSemaphore(m, n);
            ht.put(normalizedName, semaphore);
        }
        return semaphore;
    }

    /**
     * Returns null when absent unless createIfNotFound, which makes a semaphore of maximum 1 and
     * count 0; createSemaphore takes the same table lock again, which a Java monitor allows for
     * the thread holding it.
     */
    public static CountingSemaphore getSemaphore(String name, boolean createIfNotFound) {
        CountingSemaphore semaphore = null;
        Map ht = getSemaphoreMap();
        synchronized (ht) {
            semaphore = (CountingSemaphore)ht.get(normalizeName(name));
            if (semaphore == null && createIfNotFound) {
                semaphore = createSemaphore(name, 1, 0);
            }
        }
        return semaphore;
    }

    /**
     * A name already present throws, with the check and put under one table lock as in
     * createSemaphore.
     */
    public static Event createEvent(String name, boolean autoReset, boolean signaled) throws IllegalArgumentException {
        String normalizedName = normalizeName(name);
        Event event = null;
        Map ht = getEventMap();
        synchronized (ht) {
            if (ht.containsKey(normalizedName)) {
                throw new IllegalArgumentException(WDMSG.formatMessage(messages[6], name));
            }
            event = new Event(autoReset, signaled);
            ht.put(normalizedName, event);
        }
        return event;
    }

    /**
     * The whole method holds the class lock, so the duplicate check and the put cannot interleave
     * with another start, lookup or unregister.
     */
    public synchronized static ProcedureThread startThread(String name, WDCallback procedure, WDObjet[] arguments, boolean hsPall) throws IllegalArgumentException {
        String normalizedName = normalizeName(name);
        if (!isValidName(normalizedName)) {
            throw new IllegalArgumentException(WDMSG.formatMessage(messages[0], name));
        } else {
            if (threads == null) {
                threads = new HashMap();
            } else if (threads.containsKey(normalizedName)) {
                throw new IllegalArgumentException(WDMSG.formatMessage(messages[2], name));
            }

            // Arguments are processed before the thread object captures them.
            WDParametre.traiterParametreTraitementNonBloquant(arguments);
            ProcedureThread th = new CallbackProcedureThread(name, procedure, arguments);
            th.setMode(1);
            Class c = null;
            // When hsPall is set, a class named by a stored message is loaded and its public
            // static method taking a UiThread is invoked with the new thread. A missing class is
            // only logged and an invoke failure only reported, so the thread is still registered.
            if (hsPall) {
                // Hands the new thread to a class loaded by name, when it is available
                try {
                    c = Class.forName(messages[1]);
                } catch (ClassNotFoundException e) {
                    DebugLog.log(messages[3]);
                }

                if (c != null) {
                    try {
                        Method m = c.getMethod("", UiThread.class);
                        m.invoke((Object)null, th);
                    } catch (Exception e) {
                        WDErreurManager.reportError(messages[4], e.getStackTrace());
                    }
                }
            }

            threads.put(normalizedName, th);
            WDObjet proprietaire = procedure.getInstance();
            // Only an owner reporting isFenetre is cast to WindowOwner; owner and thread then
            // reference each other.
            if (proprietaire != null && proprietaire.isFenetre()) {
                ((WindowOwner)proprietaire).enregistrerThread(th);
                th.setOwner((WindowOwner)proprietaire);
            }

            WDProjet.getInstance().notifCreationThreadWLSecondaire();
            return th;
        }
    }

    private final static synchronized Map getStrictSemaphoreMap() {
        if (strictSemaphores == null) {
            strictSemaphores = new HashMap();
        }

        return strictSemaphores;
    }

    /**
     * Removes the thread from its owner, then from the table by normalized name, then lets it
     * clean up; a missing table or entry is ignored.
     */
    public synchronized static void unregisterThread(ProcedureThread thread) {
        if (thread.getOwner() != null) {
            thread.getOwner().supprimerThread(thread);
        }
        String threadName = normalizeName(thread.getThreadName());
        if (threads != null) {
            threads.remove(threadName);
        }
        thread.cleanup();
    }

    /**
     * A ProcedureThread waits on its own lock, any other thread on VERROU_THREAD_PRINCIPAL, so
     * notifying that object wakes it.
     */
    public static boolean waitCurrent(int timeout) throws InterruptedException {
        Thread currentThread = Thread.currentThread();
        return waitOnLock(currentThread instanceof ProcedureThread ? ((ProcedureThread)currentThread).getLock() : VERROU_THREAD_PRINCIPAL, timeout);
    }

    /**
     * Success is judged by elapsed time. With n = 500, a thread ending after 200 ms gives true and
     * one still running at 500 ms gives false. n = 0 goes to join, which then waits without limit,
     * and returns true, as does a negative n.
     */
    public static boolean joinThread(ProcedureThread pit, int n) throws InterruptedException {
        boolean ok = true;
        if (n >= 0) {
            long start = System.currentTimeMillis();

            try {
                pit.join((long)n);
            } catch (InterruptedException e) {
                throw e;
            }

            ok = n <= 0 || System.currentTimeMillis() - start < (long)n;
        } else {
            try {
                pit.join();
            } catch (InterruptedException e) {
                throw e;
            }
        }

        return ok;
    }

    /**
     * A positive timeout counts as met if woken before it expires; for example 1000 ms woken at
     * 400 ms gives true. Zero returns false without waiting, since wait(0) would block
     * indefinitely. A negative timeout waits until notified and returns true. Other monitors the
     * caller holds stay held while it waits.
     */
    public static boolean waitOnLock(Object verrou, int timeout) throws InterruptedException {
        boolean ok = false;
        synchronized(verrou) {
            if (timeout >= 0) {
                if (timeout != 0) {
                    long start = System.currentTimeMillis();

                    try {
                        verrou.wait((long)timeout);
                    } catch (InterruptedException e) {
                        throw e;
                    }

                    if (timeout <= 0 || System.currentTimeMillis() - start < (long)timeout) {
                        ok = true;
                    }
                    return ok;
                }
            } else {
                try {
                    verrou.wait();
                } catch (InterruptedException e) {
                    throw e;
                }

                ok = true;
                return ok;
            }

            return ok;
        }
    }

    /**
     * Rejects the reserved name and, when the reserved prefix is non-empty, any name starting with
     * it; callers pass names already normalized.
     */
    private static boolean isValidName(String name) {
        return !name.equals(reservedName) && (reservedPrefix.isEmpty() || !name.startsWith(reservedPrefix));
    }

    public static StrictSemaphore getStrictSemaphore(String name, boolean createIfNotFound) {
        StrictSemaphore semaphore = null;
        Map ht = getStrictSemaphoreMap();
        synchronized (ht) {
            semaphore = (StrictSemaphore)ht.get(normalizeName(name));
            if (semaphore == null && createIfNotFound) {
                semaphore = getOrCreateStrictSemaphore(name);
            }
        }
        return semaphore;
    }

    /**
     * Events made here are always auto-reset.
     */
    public static Event getEvent(String name, boolean createIfNotFound, boolean signaled) {
        Event event = null;
        Map ht = getEventMap();
        synchronized (ht) {
            event = (Event)ht.get(normalizeName(name));
            if (event == null && createIfNotFound) {
                event = createEvent(name, true, signaled);
            }
        }
        return event;
    }

    /**
     * Lower-cases before TextUtils.normalize, so "Worker" and "WORKER" give the same key.
     */
    public static String normalizeName(String msg) {
        return TextUtils.normalize(msg.toLowerCase());
    }

    private final static synchronized Map getSemaphoreMap() {
        if (semaphores == null) {
            semaphores = new HashMap();
        }

        return semaphores;
    }

    /**
     * Iterates a snapshot array, so changes to the table while threads terminate do not disturb
     * the loop.
     */
    public synchronized static void stopAllThreads() {
        if (threads != null) {
            Object[] values = threads.values().toArray();

            for (int i = 0; i < values.length; ++i) {
                ProcedureThread pit = (ProcedureThread)values[i];
                if (pit != null) {
                    pit.terminate(-1);
                }
            }
        }
    }

    /**
     * The entry is removed under the table lock, and release runs after that lock is dropped. Its
     * waiters wake with count -1, so their tryAcquire returns true.
     */
    public static void removeSemaphore(String string) {
        CountingSemaphore ws = null;
        Map ht = getSemaphoreMap();
        synchronized (ht) {
            ws = (CountingSemaphore)ht.remove(normalizeName(string));
        }

        if (ws != null) {
            ws.release();
        }
    }

    private final static synchronized Map getEventMap() {
        if (events == null) {
            events = new HashMap();
        }

        return events;
    }

    /**
     * Waiters of a removed event are all woken and return true from waitFor if woken before their
     * timeout.
     */
    public static void removeEvent(String string) {
        Event event = null;
        Map ht = getEventMap();
        synchronized (ht) {
            event = (Event)ht.remove(normalizeName(string));
        }

        if (event != null) {
            event.releaseAll();
        }
    }

    /**
     * An empty name matches any thread; otherwise it is compared with the current thread's name
     * through TextUtils.compare.
     */
    public static boolean isCurrentThreadName(String name) {
        boolean ok = true;
        if (!name.equals("")) {
            ok = TextUtils.compare(name, Thread.currentThread().getName(), 20) == 0;
        }
        return ok;
    }

    /**
     * Lookup holds both the class lock and the table's own lock.
     */
    public synchronized static ProcedureThread getThread(String name) {
        ProcedureThread thread = null;
        if (threads != null) {
            synchronized (threads) {
                thread = (ProcedureThread)threads.get(normalizeName(name));
            }
        }
        return thread;
    }

    /**
     * Returns the stored strict semaphore for the name or stores a new one under the table lock;
     * unlike createSemaphore it never throws on a duplicate.
     */
    public static StrictSemaphore getOrCreateStrictSemaphore(String name) {
        String normalizedName = normalizeName(name);
        StrictSemaphore semaphore = null;
        Map ht = getStrictSemaphoreMap();
        synchronized (ht) {
            if (ht.containsKey(normalizedName)) {
                semaphore = (StrictSemaphore)ht.get(normalizedName);
            } else {
                semaphore = new StrictSemaphore();
                ht.put(normalizedName, semaphore);
            }
        }
        return semaphore;
    }
}
