// Stands in for the runtime's WDErreurManager: fatal errors (thrown as WDException) and non-fatal ones
// (ErrorOccurred set, message kept for ErrorInfo).
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.log.DebugLog;

public final class WDErreurManager {
    private static volatile String derniereErreur = "";

    private WDErreurManager() { }

    /** Message of the last error (fatal or not). */
    public static String getDerniereErreur() { return derniereErreur; }

    /** Records a non-fatal error: the function fails, ErrorOccurred becomes true, ErrorInfo gives the message. */
    public static void signalerErreurNonFatale(String message) {
        derniereErreur = message;
        WDObjet.ErreurDetectee.setValeur(true);
    }

    /** Called at the start of a function that reports its errors through ErrorOccurred. */
    public static void effacer() {
        derniereErreur = "";
        WDObjet.ErreurDetectee.setValeur(false);
    }

    public static void raiseError(String message) {
        derniereErreur = message == null ? "" : message;
        throw new WDException(derniereErreur);
    }

    public static void raiseError(String message, String detail, String titre) {
        raiseError(message + (detail == null || detail.isEmpty() ? "" : "\n" + detail));
    }

    public static void declencherErreur(String message) { raiseError(message); }

    public static void declencherErreur(String[] messages) { raiseError(String.join("\n", messages)); }

    public static void declencherErreur(String message, String detail, String titre) { raiseError(message, detail, titre); }

    /** An error seen outside WL code: logged, and kept for ErrorInfo. */
    public static void reportError(String message) {
        derniereErreur = message;
        DebugLog.log(message);
    }

    public static void reportError(Throwable t) {
        derniereErreur = String.valueOf(t.getMessage());
        DebugLog.log(derniereErreur, t);
    }

    public static void reportError(String message, StackTraceElement[] pile) {
        Throwable t = new Throwable(message);
        t.setStackTrace(pile);
        reportError(t);
    }
}
