// Stands in for the runtime's WDVoletOnglet: one pane of a tab control, holding the controls shown while it is selected.
package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.List;

public class WDVoletOnglet extends WDChamp {
    private WDOnglet onglet;
    private final List<WDChamp> fils = new ArrayList<>();

    public void setOnglet(WDOnglet o) {
        onglet = o;
        conteneur = o;
    }

    public void setImage(String image) { }

    /** A control of this pane (positions are the window's). */
    public void ajouterFils(String nomFils, WDChamp c) {
        c.setConteneur(this);
        fils.add(c);
        WDFenetre f = getFenetreElement();
        if (f != null) f.ajouterChamp(c);
    }

    @Override
    public WDFenetre getFenetreElement() { return onglet != null ? onglet.getFenetreElement() : fenetre; }

    @Override
    protected boolean montreFils(WDChamp c) {
        if (onglet == null) return visible;
        return visible && onglet.estAffiche() && onglet.getVolets().indexOf(this) + 1 == onglet.getCourant();
    }

    void rafraichirFils() {
        for (WDChamp c : fils) c.rafraichir();
    }

    @Override
    protected void rafraichir() {
        if (onglet != null) onglet.rafraichir();
        rafraichirFils();
    }
}
