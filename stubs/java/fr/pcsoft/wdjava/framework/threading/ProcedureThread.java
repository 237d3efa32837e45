// Stands in for the runtime's ProcedureThread: a secondary thread started by threadExecute (named, with its lock, priority, owner window).
package fr.pcsoft.wdjava.framework.threading;

import java.util.ArrayList;
import java.util.List;

public abstract class ProcedureThread extends UiThread {
    private final String nomThread;
    private final Object verrou = new Object();
    private final List<CountingSemaphore> semaphores = new ArrayList<>();
    private volatile WindowOwner proprietaire;
    private volatile int mode;
    private volatile int priorite = 1;
    private volatile boolean suspendu;
    private volatile boolean arretDemande;
    /** Kernel task of the running thread ("pid/task/tid" under /proc), or null. */
    private volatile String tache;

    protected ProcedureThread(String nom) {
        super(nom);
        nomThread = nom;
        setDaemon(true);
    }

    public void setMode(int m) { mode = m; }

    public String getThreadName() { return nomThread; }

    public WindowOwner getOwner() { return proprietaire; }

    public void setOwner(WindowOwner o) { proprietaire = o; }

    /** The lock threadAttendSignal waits on and threadEnvoieSignal notifies. */
    public Object getLock() { return verrou; }

    public Object getSignalLock() { return verrou; }

    /** Starts the thread (counted as working until its procedure ends). */
    public void launch() {
        fr.pcsoft.wdjava.framework.ihm.WLLoop.threadSecondaireDebut();
        start();
    }

    /** The thread ended: what it still holds is released. */
    public void cleanup() {
        List<CountingSemaphore> s;
        synchronized (semaphores) {
            s = new ArrayList<>(semaphores);
            semaphores.clear();
        }
        for (CountingSemaphore c : s) {
            try {
                c.acquire(1);
            } catch (RuntimeException ignore) {
                // already released
            }
        }
    }

    public void addHeldSemaphore(CountingSemaphore s) {
        synchronized (semaphores) {
            semaphores.add(s);
        }
    }

    public void removeHeldSemaphore(CountingSemaphore s) {
        synchronized (semaphores) {
            semaphores.remove(s);
        }
    }

    /** Called first by the thread itself: notes its kernel task, whose child processes a stop ends. */
    protected void noterTache() {
        try {
            tache = java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/thread-self")).toString();
        } catch (Exception | LinkageError e) {
            tache = null;
        }
    }

    /**
     * Asks the thread to stop (interrupts it; the commands it started and waits on end, since a read of
     * their output can't be interrupted) and waits up to {@code timeout} hundredths of a second (-1: a moment).
     */
    public void stopProcedure(int timeout) {
        arretDemande = true;
        interrupt();
        if (tache != null && Thread.currentThread() != this) {
            try {
                for (String pid : new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/proc/" + tache + "/children"))).trim().split("\\s+")) {
                    if (pid.isEmpty()) continue;
                    // from the top down: a shell ended before its command can't go on to its next one
                    ProcessHandle.of(Long.parseLong(pid)).ifPresent(p -> {
                        java.util.List<ProcessHandle> arbre = new java.util.ArrayList<>();
                        arbre.add(p);
                        p.descendants().forEach(arbre::add);
                        arbre.forEach(ProcessHandle::destroy);
                    });
                }
            } catch (Exception e) {
                // no such task any more, or no /proc: the interrupt is all
            }
        }
        if (Thread.currentThread() == this) return;
        try {
            join(timeout < 0 ? 2000 : Math.max(1, timeout * 10L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void terminate(int timeout) { stopProcedure(timeout); }

    public boolean isArretDemande() { return arretDemande; }

    /** ThreadEtat: 1 running, 2 suspended, 0 ended. */
    public int getStatus() {
        if (!isAlive()) return 0;
        return suspendu ? 2 : 1;
    }

    public int getProcedurePriority() { return priorite; }

    public void setProcedurePriority(int p) {
        priorite = p;
        setPriority(p <= 0 ? Thread.MIN_PRIORITY : p >= 2 ? Thread.MAX_PRIORITY - 1 : Thread.NORM_PRIORITY);
    }

    public void suspendProcedure() { suspendu = true; }

    public void resumeProcedure() { suspendu = false; }
}
