// Stands in for the runtime's WDCaseACocher: one option of a check box / switch (a CheckBox in its control's view); its value is checked or not.
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;

public class WDCaseACocher extends WDChamp {
    volatile boolean cochee;
    WDInterrupteur parent;

    public void setHauteurOption(int h) { }
    public void setStyleLibelleOption(int couleur, rf police) { couleurTexte = couleur; }

    @Override
    public WDObjet getValeur() { return new WDBooleen(cochee); }

    @Override
    public String getString() { return cochee ? "1" : "0"; }

    @Override
    public boolean getBoolean() { return cochee; }

    @Override
    public void setValeur(String s) {
        cochee = fr.pcsoft.wdjava.framework.Conv.toBoolean(s);
        rafraichir();
    }

    @Override
    public void setValeur(WDObjet v) { setValeur(v.getValeur().getBoolean()); }

    @Override
    public void setValeur(boolean b) {
        cochee = b;
        rafraichir();
    }

    @Override
    public WDFenetre getFenetreElement() {
        if (parent != null) return parent.getFenetreElement();
        return super.getFenetreElement();
    }

    @Override
    protected void rafraichir() {
        if (parent != null) parent.rafraichir();
        else super.rafraichir();
    }
}
