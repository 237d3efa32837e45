/*
 * Keeps a bounded counter guarded by the object's monitor. tryAcquire raises it by one, blocking
 * while it equals maxCount, and acquire lowers it by a given amount, waking blocked callers when
 * it was full. Each change is recorded on the current thread when that thread is a
 * ProcedureThread. release sets the counter to -1 and wakes all waiters.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class CountingSemaphore {
    private static final String[] messages = new String[]{decode(toChars("")), decode(toChars(""))};
    private int maxCount = 1;
    protected int count = 0;

    private static char[] toChars(String value) {char[] chars = value.toCharArray(); if (chars.length == 1) { chars[0] ^= 52;} return chars; }
    private static String decode(char[] chars) {for(int i = 0, len = chars.length; len > i; i++) {switch (i % 5) {case 0: chars[i] ^= 'o';break; case 1: chars[i] ^= '?';break; case 2: chars[i] ^= 25;break; case 3: chars[i] ^= 'T';break; default: chars[i] ^= 52;break;}} return new String(chars).intern(); }

    public CountingSemaphore() {
        this.maxCount = 1;
        this.count = 0;
    }
    /**
     * Needs 1 <= maximum and 0 <= initial <= maximum; for example (3, 3) starts full, while (2, 5)
     * throws.
     */
    public CountingSemaphore(int maximum, int initial) throws IllegalArgumentException {
        if (maximum >= 1 && initial >= 0 && initial <= maximum) {
            this.maxCount = maximum;
            this.count = initial;
        } else {
            throw new IllegalArgumentException(WDMSG.getMessage(messages[1]));
        }
    }

    public synchronized int acquire(int i) {
        if (i > count) {
            throw new IllegalArgumentException(WDMSG.getMessage(messages[0]));
        } else {
            // Only a full counter has callers blocked in tryAcquire, so notify runs then, once for
            // each j from 0 to i.
            if (count == maxCount) {int j = 0;
                while(j <= i) {
                notify();
                ++j;
                }
            }
            count -= i;
            Thread ci = Thread.currentThread();
            if (ci instanceof ProcedureThread) {
                ((ProcedureThread)ci).removeHeldSemaphore(this);
            }

            return count;
        }
    }

    public synchronized void release() {
        notifyAll();
        count = -1;
    }

    public synchronized boolean tryAcquire(int timeoutMillis) throws InterruptedException {
        int countTambour;
        long startTime = System.currentTimeMillis();
        int initialTimeout = timeoutMillis;
        Thread ci = Thread.currentThread();

        // Waits while every slot is taken
        while(count > 0 && count == maxCount) {
            if (!ThreadRegistry.waitOnLock(this, timeoutMillis)) {
                return false;
            }

            // Remaining budget is the original timeout minus elapsed time; for example 1000 ms
            // with 300 ms already spent leaves 700 for the next wait.
            timeoutMillis = (int)((long)initialTimeout - Math.max(0L, System.currentTimeMillis() - startTime));
        }

        countTambour = this.count;

        // A negative count means release ran; success is then reported without counting or
        // recording the hold.
        if (countTambour >= 0) {
            ++count;
            if (ci instanceof ProcedureThread) {
                ((ProcedureThread)ci).addHeldSemaphore(this);
            }
        }

        return true;
    }
}
