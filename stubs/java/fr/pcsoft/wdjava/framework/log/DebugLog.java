// Stands in for the runtime's DebugLog: writes diagnostics to the standard error stream.
package fr.pcsoft.wdjava.framework.log;

public final class DebugLog {
    private DebugLog() { }

    public static void log(String message) { System.err.println("[wd] " + message); }

    public static void log(String message, Throwable t) {
        log(message);
        if (t != null) t.printStackTrace();
    }
}
