// Stands in for the runtime's rf: a font description (name, size, style) made by creerPolice.
package fr.pcsoft.wdjava.framework.ihm;

public final class rf {
    private final String nom;
    private final double taille;
    private final int style;

    private rf(String nom, double taille, int style) {
        this.nom = nom;
        this.taille = taille;
        this.style = style;
    }

    /** A font: {@code taille} negative is in points, {@code style} 1 bold, 2 italic. */
    public static rf creerPolice(String nom, double taille, int style) { return new rf(nom, taille, style); }

    public String getNom() { return nom; }

    public double getTaille() { return Math.abs(taille); }

    public boolean isGras() { return (style & 1) != 0; }
}
