// Stands in for the runtime's WDParcoursFactory: starts a FOR ALL loop over an array.
package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;

public final class WDParcoursFactory {
    private WDParcoursFactory() { }

    /**
     * FOR ALL valeur[, cle][, compteur] OF source: the variables given receive each element's value, key
     * and rank. A negative step walks backwards.
     */
    public static IWDParcours pourTout(WDObjet source, WDObjet valeur, WDObjet cle, WDObjet compteur, WDObjet pas, int options) {
        return source.getValeur().creerParcours(valeur, cle, compteur, pas, false, false);
    }

    /** A new variable of the kind of the source's elements, to receive them in a FOR ALL loop. */
    public static WDObjet creerVariableParcours(WDObjet source) { return source.getValeur().creerVariableParcours(); }
}
