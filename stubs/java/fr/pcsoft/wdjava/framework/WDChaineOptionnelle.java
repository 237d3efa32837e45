// Stands in for the runtime's WDChaineOptionnelle: the optional text [x] of a concatenation, kept only
// between two texts that are not empty (and not already ending with it).
package fr.pcsoft.wdjava.framework;

public class WDChaineOptionnelle extends WDChaine {
    private final String avant;
    private final String option;
    private final String apres;
    private final boolean avecApres;

    public WDChaineOptionnelle(WDObjet option) { this("", option.getString(), "", false); }

    private WDChaineOptionnelle(String avant, String option, String apres, boolean avecApres) {
        this.avant = avant;
        this.option = option;
        this.apres = apres;
        this.avecApres = avecApres;
        this.valeur = resoudre();
    }

    private String resoudre() {
        boolean garder = !avant.isEmpty() && !apres.isEmpty() && !avant.endsWith(option);
        return avant + (garder ? option : "") + apres;
    }

    /** texte + this */
    WDObjet apresTexte(String texte) { return new WDChaineOptionnelle(texte + avant, option, apres, avecApres); }

    @Override
    public WDObjet opPlus(WDObjet o) {
        if (avecApres) return super.opPlus(o);
        return new WDChaineOptionnelle(avant, option, o.getString(), true);
    }
}
