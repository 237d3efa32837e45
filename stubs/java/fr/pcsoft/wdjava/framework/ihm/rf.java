// Stands in for the runtime's rf: a font made by creerPolice; plain views keep the theme's font.
package fr.pcsoft.wdjava.framework.ihm;

public final class rf {
    private rf() { }

    /** A font ({@code taille} negative is in points, {@code style} 1 bold): accepted. */
    public static rf creerPolice(String nom, double taille, int style) { return new rf(); }
}
