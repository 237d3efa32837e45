// Part of the runtime stand-in: FOR ALL over a list of values (a simple array's elements).
package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.util.List;

public class ParcoursListe implements IWDParcours {
    private final Object source;
    private final List<WDObjet> elements;
    private final WDObjet variable;
    private final WDObjet compteur;
    private final int pas;
    private int indice;
    private WDObjet courant;

    /** A negative step walks from the last element back to the first. */
    public ParcoursListe(Object source, List<WDObjet> elements, WDObjet variable, WDObjet compteur, WDObjet pas) {
        this.source = source;
        this.elements = elements;
        this.variable = variable;
        this.compteur = compteur;
        this.pas = pas == null || pas.getInt() == 0 ? 1 : pas.getInt();
        this.indice = this.pas > 0 ? 0 : elements.size() + 1;
        WDAppelContexte.getContexte().setLastParcours(this);
    }

    @Override
    public boolean testParcours() {
        indice += pas;
        if (indice < 1 || indice > elements.size()) {
            courant = null;
            return false;
        }
        courant = elements.get(indice - 1);
        if (variable != null && variable != courant) variable.setValeur(courant);
        if (compteur != null) compteur.setValeur(indice);
        return true;
    }

    @Override public WDObjet getVariableParcours() { return courant; }
    @Override public void finParcours() { courant = null; }
    @Override public Object getSource() { return source; }
    @Override public Object getElementCourant() { return courant; }
}
