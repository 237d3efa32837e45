/*
 * Lets threads block until signaled, waiting on the object's monitor through
 * ThreadRegistry.waitOnLock. waiters counts blocked callers so setState can choose what to do. An
 * auto-reset event hands a signal to one waiter, or keeps it until a waitFor clears it. A manual
 * event stays signaled and wakes all.
 */
package fr.pcsoft.wdjava.framework.threading;

public class Event {
    private boolean signaled = false;
    private boolean autoReset = true;
    private int waiters = 0;

    public Event(boolean autoReset, boolean initialState) {
        this.signaled = initialState;
        this.autoReset = autoReset;
    }

    public synchronized void releaseAll() {
        notifyAll();
        waiters = 0;
    }

    /**
     * Timeout 0 returns false without waiting; a negative timeout waits until woken.
     */
    public synchronized boolean waitFor(int timeoutMs) throws InterruptedException {
        if (!signaled) {
            waiters++;
            boolean ok = ThreadRegistry.waitOnLock(this, timeoutMs);
            if (!ok) {
                // a waiter that timed out no longer waits: setState must not count it
                waiters--;
            }
            return ok;
        } else {
            if (autoReset) {
                signaled = false;
            }
            return true;
        }
    }

    /**
     * State 1 clears the signal; state 2 wakes one waiter (auto-reset) or all, leaving it cleared;
     * any other value signals.
     */
    public synchronized void setState(int state) {
        switch (state) {
            case 1:
                signaled = false;
                break;
            case 2:
                if (autoReset) {
                    if (waiters > 0) {
                        notify();
                        waiters--;
                    }
                } else {
                    notifyAll();
                    waiters = 0;
                }
                signaled = false;
                break;
            default:
                if (autoReset) {
                    if (waiters > 0) {
                        notify();
                        waiters--;
                        // The woken waiter consumes the signal, so it is not kept for a later
                        // waitFor.
                        signaled = false;
                    } else {
                        signaled = true;
                    }
                } else {
                    signaled = true;
                    notifyAll();
                    waiters = 0;
                }
                break;
        }
    }
}
