// Stands in for the runtime's TextUtils (utilitaire): text comparison and formatting helpers.
package fr.pcsoft.wdjava.framework.utilitaire;

public final class TextUtils {
    private TextUtils() { }

    /** Compares two texts; any option set ignores case. */
    public static int comparer(String a, String b, int options) { return options != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b); }

    public static boolean estVide(String s) { return s == null || s.isEmpty(); }

    /** Replaces %1, %2, ... in the template by the values. */
    public static String formater(String modele, String[] valeurs) {
        String r = modele;
        for (int i = valeurs.length; i >= 1; i--) r = r.replace("%" + i, valeurs[i - 1]);
        return r;
    }
}
