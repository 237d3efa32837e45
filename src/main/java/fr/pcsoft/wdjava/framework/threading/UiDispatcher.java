/*
 * Routes work between UiThread instances and other threads through a lazily created UiHandler.
 * callProcedure lets a UiThread run a named procedure through the handler and block until it
 * finishes, while any other thread runs it directly. isOnWorkerThread is true for every thread
 * that is not a UiThread.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class UiDispatcher {
    private static final String message = decode(toChars(""));

    private static char[] toChars(String value) {char[] chars = value.toCharArray(); if (chars.length == 1) { chars[0] ^= 27;} return chars; }
    private static String decode(char[] chars) {for(int i = 0, len = chars.length; len > i; i++) {switch (i % 5) {case 0: chars[i] ^= 25;break; case 1: chars[i] ^= 'H';break; case 2: chars[i] ^= 17;break; case 3: chars[i] ^= 30;break; default: chars[i] ^= 27;break;}} return new String(chars).intern(); }

    private static UiHandler uiHandler = null;

    /**
     * On a UiThread the procedure is looked up by name and argument count and posted with a 50 ms
     * delay, and the caller waits on the result array. A WDObjet there is returned and an
     * Exception is reported. In every other case, interruption included, a WDVoid named after the
     * procedure is returned.
     */
    public static WDObjet callProcedure(String procName, WDObjet... args) {
        if (!isOnWorkerThread()) {
            final Object[] result = new Object[1];
            final WDCallback mThreadProcedure = WDCallback.chercherProcedure(procName, args.length);
            if (mThreadProcedure == null) {
                WDErreurManager.reportError(WDMSG.formatMessage(message, procName));
            }
            getUiHandler().postDelayed(new ProcedureRunnable(result, mThreadProcedure, args), 50);
            try {
                // Blocks until the posted runnable stores its result
                synchronized(result) {
                    result.wait();
                }
                if (result[0] instanceof WDObjet) {
                    return (WDObjet) result[0];
                } else if (result[0] instanceof Exception) {
                    WDErreurManager.reportError((Throwable) (Exception) result[0]);
                }
            } catch (InterruptedException ignored) {
            }
            return new WDVoid(procName);
        } else {
            return WDCallback.executerProcWL(procName, args);
        }
    }

    public final static UiHandler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new UiHandler();
        }
        return uiHandler;
    }

    /**
     * A thread that is not a UiThread runs the runnable inline; a UiThread queues it on the
     * handler.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isOnWorkerThread()) {
            runnable.run();
        } else {
            getUiHandler().post(runnable);
        }
    }

    public final static boolean isOnWorkerThread() {
        return !(Thread.currentThread() instanceof UiThread);
    }
}
