// Stands in for the runtime's TextUtils (util): text comparison with options.
package fr.pcsoft.wdjava.framework.util;

public final class TextUtils {
    private TextUtils() { }

    /** The text without its accents (names of threads, semaphores, signals compare so). */
    public static String normalize(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /** Compares two texts; any option set ignores case. */
    public static int compare(String a, String b, int options) {
        return fr.pcsoft.wdjava.framework.utilitaire.TextUtils.comparer(a, b, options);
    }
}
