// Stands in for the runtime's WDException: a WL error raised as a Java exception (caught by WHEN EXCEPTION code or by the event loop).
package fr.pcsoft.wdjava.framework.exception;

public class WDException extends RuntimeException {
    public WDException(String message) { super(message); }

    public WDException(String message, Throwable cause) { super(message, cause); }

    /** Clears the error state (ErrorOccurred, ErrorInfo). */
    public static void reset() { WDErreurManager.effacer(); }
}
