// Stands in for the runtime's WDSerie: a literal list of values [a, b, ...].
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.ExceptionSerie;

public class WDSerie extends WDTypeComplexe {
    private final WDObjet[] valeurs;

    public WDSerie(WDObjet... valeurs) { this.valeurs = valeurs; }

    public WDObjet[] getTabValeurs() { return valeurs; }

    /** Fills the sizes of the series per level (dimensions[level] = element count). */
    public void getNbElementSerie(int[] dimensions, int niveau, boolean premier) throws ExceptionSerie {
        if (niveau >= dimensions.length) throw new ExceptionSerie();
        if (dimensions[niveau] != -1 && dimensions[niveau] != valeurs.length) throw new ExceptionSerie();
        dimensions[niveau] = valeurs.length;
        for (WDObjet v : valeurs) if (v.isSerie()) ((WDSerie) v).getNbElementSerie(dimensions, niveau + 1, premier);
    }

    @Override public int getTypeVar() { return 63; }
    @Override public boolean isSerie() { return true; }
}
