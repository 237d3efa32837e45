/*
 * Static entry points that carry a named threading API (critical sections, counting semaphores,
 * signals and procedure threads) onto the shared objects kept by ThreadRegistry. Each call looks
 * up its object in ThreadRegistry by name, runs the operation and wraps the outcome in a
 * WDBooleen, WDEntier or WDChaine. Most waits take hundredths of a second and multiply by ten to
 * get milliseconds. Failures go to WDErreurManager.raiseError, with message keys and titles taken
 * by index from encodedStrings. An interrupted wait is swallowed, so the result keeps its default
 * of false.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.ProcedureReference;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.threading.CountingSemaphore;
import fr.pcsoft.wdjava.framework.threading.Event;
import fr.pcsoft.wdjava.framework.threading.ProcedureThread;
import fr.pcsoft.wdjava.framework.threading.StrictSemaphore;
import fr.pcsoft.wdjava.framework.threading.ThreadRegistry;

public class WDAPIThread {
    /**
     * Built once when the class loads, each entry passing through toDecodableChars and then
     * decodeChars; the methods below pick message keys and error titles from it by index, so
     * reordering the entries would change which message each error shows.
     */
    private static final String[] encodedStrings = {
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars("")),
        decodeChars(toDecodableChars(""))
    };

    // XOR each character with a key that cycles over five values
    private static String decodeChars(char[] rgc) {
        // The key repeats every five positions, so indexes 0, 5, 10… share one key value; the
        // array passed in is changed in place, and interning makes equal results share one String
        // instance.
        int i = 0;
        for (int l = rgc.length; l > i; i++)
            rgc[i] ^= (i % 5) == 0 ? 0x59 : (i % 5) == 1 ? 0x7f : (i % 5) == 2 ? 0x39 : (i % 5) == 3 ? 0x6e : 0x49;
        String s = new String(rgc);
        return s.intern();

    }

    /**
     * Only a one-character input gets an extra XOR with 'I' before decodeChars runs; longer input
     * is passed on unchanged.
     */
    private static char[] toDecodableChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) c[0] ^= 'I';
        return c;
    }

    /**
     * With no name, the fixed entry encodedStrings[5] is used, so every caller of the no-argument
     * form contends for the same section.
     */
    public static void sectionCritiqueDebut() {
        sectionCritiqueDebut(encodedStrings[5]);
    }

    /**
     * A timeout of -1 is the value the other methods here accept as meaning no limit; an interrupt
     * is swallowed, so the caller goes on without learning whether it got the section.
     */
    public static void sectionCritiqueDebut(String nom) {
        StrictSemaphore s = ThreadRegistry.getStrictSemaphore(nom, true);
        try {
            s.tryAcquire(-1);
        } catch (InterruptedException e) {
        }
    }

    public static void sectionCritiqueFin() {
        sectionCritiqueFin(encodedStrings[5]);
    }

    public static void sectionCritiqueFin(String nom) {
        // The lookup flag is true only for the default section name, and false for any section
        // named by the caller.
        StrictSemaphore s = ThreadRegistry.getStrictSemaphore(nom, nom.equals(encodedStrings[5]));
        if (s == null) {
            try {
                // An unknown section name is reported with the name formatted into the message.
                WDErreurManager.raiseError(WDMSG.formatMessage(encodedStrings[17], nom), "", WDMSG.getErrorTitle(encodedStrings[16]));
            } catch (IllegalStateException e) {
                throw e;
            }
        }
        try {
            // Any IllegalStateException raised by the semaphore is not rethrown; its message is
            // reported under the error title.
            s.acquire(1);
        } catch (IllegalStateException e) {
            WDErreurManager.raiseError(e.getMessage(), "", WDMSG.getErrorTitle(encodedStrings[16]));
        }
    }

    public static void semaphoreCree(String nom) {
        // One-argument form: initial count 1, maximum 0.
        semaphoreCree(nom, 1, 0);
    }

    public static void semaphoreCree(String nom, int init) {
        semaphoreCree(nom, init, 0);
    }

    public static void semaphoreCree(String name, int init, int max) {
        try {
            // An IllegalArgumentException from creation (such as a bad name or count) becomes a
            // raised error rather than propagating.
            ThreadRegistry.createSemaphore(name, init, max);
        } catch (IllegalArgumentException e) {
            WDErreurManager.raiseError(e.getMessage(), "", WDMSG.getErrorTitle(encodedStrings[13]));
        }
    }

    public static WDBooleen semaphoreDebut(String name) {
        return semaphoreDebut(name, -1);
    }

    public static WDBooleen semaphoreDebut(String name, int timeout) {
        boolean b = false;
        CountingSemaphore s = ThreadRegistry.getSemaphore(name, true);
        // hundredths of a second to milliseconds
        timeout *= 10;
        try {
            b = s.tryAcquire(timeout);
        } catch (InterruptedException e) {
        }
        return new WDBooleen(b);
    }

    public static void semaphoreDetruit(String name) {
        ThreadRegistry.removeSemaphore(name);
    }

    public static WDEntier semaphoreFin(String name) {
        return semaphoreFin(name, 1);
    }

    public static WDEntier semaphoreFin(String name, int value) {
        int i = 0;
        // With the default value of 1, the returned integer is whatever acquire reports, or 0 if
        // it threw IllegalArgumentException and raiseError returned.
        CountingSemaphore s = ThreadRegistry.getSemaphore(name, true);
        try {
            i = s.acquire(value);
        } catch (IllegalArgumentException e) {
            WDErreurManager.raiseError(e.getMessage(), "", WDMSG.getErrorTitle(encodedStrings[8]));
        }
        return new WDEntier(i);
    }

    public static WDEntier signalAttend(String nom) {
        return signalAttend(nom, -1);
    }

    public static WDEntier signalAttend(String nom, int timeout) {
        boolean b = false;
        Event s = ThreadRegistry.getEvent(nom, true, false);
        // Same scaling as semaphoreDebut; the boolean outcome of the wait is returned as a
        // WDEntier, not a WDBooleen.
        timeout *= 10;
        try {
            b = s.waitFor(timeout);
        } catch (InterruptedException e) {
        }
        return new WDEntier(b);
    }

    public static void signalCree(String nom) {
        signalCree(nom, 0, 1);
    }

    public static void signalCree(String nom, int mode) {
        signalCree(nom, mode, 1);
    }

    public static void signalCree(String nom, int mode, int init) {
        // A mode of 1 gives false and any other mode gives true; only an init of 0 gives a true
        // initial state. The defaults (mode 0, init 1) give true and false.
        boolean bMode  = mode != 1;
        boolean bState = init == 0;
        try {
            ThreadRegistry.createEvent(nom, bMode, bState);
        } catch (IllegalArgumentException e) {
            WDErreurManager.raiseError(e.getMessage(), "", WDMSG.getErrorTitle(encodedStrings[4]));
        }
    }

    public static void signalDetruit(String nom) {
        ThreadRegistry.removeEvent(nom);
    }

    public static void signalModifie(String nom) {
        signalModifie(nom, 0);
    }

    public static void signalModifie(String nom, int etat) {
        // The last lookup flag is true only when etat is 0, which is the one-argument default.
        ThreadRegistry.getEvent(nom, true, etat == 0).setState(etat);
    }

    public static WDBooleen threadArrete(String nom) {
        return threadArrete(nom, -1);
    }

    public static WDBooleen threadArrete(String nom, int timeout) {
        try {
            // An empty name ends the whole application, and execution then still goes on to look
            // up a thread named "".
            if (nom.equals("")) {
                WDProjet.getInstance().terminerApplication();
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
        ProcedureThread t = ThreadRegistry.getThread(nom);
        if (t != null) {
            try {
                // This timeout is passed on unscaled, unlike the waits; an unknown thread is
                // ignored, and true is returned in every case that returns.
                t.stopProcedure(timeout);
            } catch (IllegalArgumentException e) {
                throw e;
            }
        }
        return new WDBooleen(true);
    }

    public static WDBooleen threadAttend(String nom) {
        return threadAttend(nom, -1);
    }

    public static WDBooleen threadAttend(String nom, int timeout) {
        // Negative values other than the -1 no-limit value are rejected, and a thread may not wait
        // on itself.
        if (timeout < 0 && timeout != -1) {
            WDErreurManager.raiseError(WDMSG.getMessage(encodedStrings[0]), "", WDMSG.getErrorTitle(encodedStrings[10]));
        }
        if (ThreadRegistry.isCurrentThreadName(nom)) {
            WDErreurManager.raiseError(WDMSG.getMessage(encodedStrings[6]), "", WDMSG.getErrorTitle(encodedStrings[10]));
        }
        ProcedureThread thread = ThreadRegistry.getThread(nom);
        WDBooleen ret = null;
        if (thread != null) {
            try {
                // For example, 50 becomes 500 ms; an unknown thread counts as already finished and
                // gives true, while an interrupted join gives false.
                ret = new WDBooleen(ThreadRegistry.joinThread(thread, timeout * 10));
            } catch (InterruptedException e) {
                ret = new WDBooleen(false);
            } catch (IllegalArgumentException e) {
                throw e;
            }
        } else {
            ret = new WDBooleen(true);
        }
        return ret;
    }

    public static WDBooleen threadAttendSignal() {
        return threadAttendSignal(-1);
    }

    public static WDBooleen threadAttendSignal(int timeout) {
        boolean b = false;
        if (timeout < 0 && timeout != -1) {
            WDErreurManager.raiseError(WDMSG.getMessage(encodedStrings[0]), "", WDMSG.getErrorTitle(encodedStrings[1]));
        }
        try {
            // Waits on the calling thread's own signal; the timeout is checked and scaled the same
            // way as in threadAttend.
            b = ThreadRegistry.waitCurrent(timeout * 10);
        } catch (InterruptedException e) {
        }
        return new WDBooleen(b);
    }

    public static WDChaine threadCourant() {
        Thread t = Thread.currentThread();
        // Threads that ThreadRegistry did not start as a ProcedureThread, such as the main thread,
        // report an empty name.
        String nom = t instanceof ProcedureThread ? t.getName() : "";
        return new WDChaine(nom);
    }

    public static void threadEnvoieSignal(String name) {
        try {
            // A thread may not signal itself.
            if (ThreadRegistry.isCurrentThreadName(name)) {
                WDErreurManager.raiseError(WDMSG.getMessage(encodedStrings[3]), "", WDMSG.getErrorTitle(encodedStrings[2]));
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
        Object s = null;
        // An empty name targets the main thread's lock; otherwise the named thread's signal lock
        // is used, and an unknown name does nothing.
        if (name.equals("")) {
            s = ThreadRegistry.VERROU_THREAD_PRINCIPAL;
        } else {
            ProcedureThread t = ThreadRegistry.getThread(name);
            if (t != null) s = t.getSignalLock();
        }
        if (s != null) {
            // notifyAll needs the lock's monitor, and it wakes every thread waiting on that lock.
            synchronized (s) {
                s.notifyAll();
            }
        }
    }

    public static WDEntier threadEtat(String name) {
        ProcedureThread t = ThreadRegistry.getThread(name);
        // -1 is returned for an unknown thread.
        int etat = -1;
        if (t != null) {
            etat = t.getStatus();
        }
        return new WDEntier(etat);
    }

    public static void threadExecute(String name, int type, ProcedureReference code) {
        threadExecute(name, type, code, new WDObjet[0]);
    }

    public static void threadExecute(String name, int type, ProcedureReference code, WDObjet args[]) {
        String nomProc = code.toString();
        // The procedure is found by its name together with the argument count, so the same name
        // called with a different number of arguments is not found.
        WDCallback proc = WDCallback.chercherProcedure(nomProc, args.length);
        if (proc == null) {
            try {
                WDErreurManager.raiseError(WDMSG.formatMessage(encodedStrings[14], nomProc), "", WDMSG.getErrorTitle(encodedStrings[15]));
            } catch (Exception e) {
                throw e;
            }
        } else {
            try {
                // A type of 1 is passed to startThread as true and any other type as false; any
                // exception from creating or launching the thread is reported under the same title
                // used when the procedure is missing.
                ThreadRegistry.startThread(name, proc, args, type == 1).launch();
            } catch (Exception e) {
                WDErreurManager.raiseError(e.getMessage(), "", WDMSG.getErrorTitle(encodedStrings[15]));
            }
        }
    }

    public static void threadMode(int mode) {
    }

    public static void threadPause(int pause) {
        // A negative pause is rejected, and a pause of 25 sleeps 250 ms; an interrupt ends the
        // sleep early without notice.
        if (pause < 0) {
            WDErreurManager.raiseError(WDMSG.getMessage(encodedStrings[12]), "", WDMSG.getErrorTitle(encodedStrings[11]));
        }
        pause *= 10;
        try {
            Thread.sleep(pause);
        } catch (InterruptedException e) {
        }
    }

    public static WDEntier threadPriorite(String nom) {
        ProcedureThread t = ThreadRegistry.getThread(nom);
        // -1 is returned for an unknown thread.
        int priorite = -1;
        if (t != null) {
            priorite = t.getProcedurePriority();
        }
        return new WDEntier(priorite);
    }

    public static WDEntier threadPriorite(String nom, int priorite) {
        // The previous priority is returned and the new one is set afterwards; for an unknown
        // thread nothing is set and -1 is returned.
        int p = -1;
        ProcedureThread t = ThreadRegistry.getThread(nom);
        if (t != null) {
            p = t.getProcedurePriority();
            t.setProcedurePriority(priorite);
        }
        return new WDEntier(p);
    }

    public static void threadReprend(String nom) {
        try {
            // Resuming is refused from the target thread itself, and an unknown name is ignored.
            if (ThreadRegistry.isCurrentThreadName(nom)) {
                WDErreurManager.raiseError(WDMSG.getMessage(encodedStrings[6]), "", WDMSG.getErrorTitle(encodedStrings[9]));
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
        ProcedureThread t = ThreadRegistry.getThread(nom);
        if (t != null) {
            try {
                t.resumeProcedure();
            } catch (IllegalArgumentException e) {
                throw e;
            }
        }
    }

    public static void threadSuspend(String nom) {
        try {
            // Suspending is refused from the target thread itself, and an unknown name is ignored.
            if (ThreadRegistry.isCurrentThreadName(nom)) {
                WDErreurManager.raiseError(WDMSG.getMessage(encodedStrings[6]), "", WDMSG.getErrorTitle(encodedStrings[7]));
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
        ProcedureThread t = ThreadRegistry.getThread(nom);
        if (t != null) {
            try {
                t.suspendProcedure();
            } catch (IllegalArgumentException e) {
                throw e;
            }
        }
    }
}
