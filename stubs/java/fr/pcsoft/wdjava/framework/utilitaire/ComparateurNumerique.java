// Stands in for the runtime's ComparateurNumerique: equality of numbers of different kinds.
package fr.pcsoft.wdjava.framework.utilitaire;

public final class ComparateurNumerique {
    private ComparateurNumerique() { }

    public static boolean sontEgaux(double a, double b) { return a == b || Math.abs(a - b) < 1e-9 * Math.max(1, Math.abs(a)); }

    public static boolean sontEgaux(long a, double b) { return a == b; }

    public static boolean sontEgaux(int a, double b) { return a == b; }
}
