// Stands in for the runtime's WDInstance: a variable holding a reference to a class object.
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDInstance extends WDObjet {
    protected WDObjet objet;

    public WDInstance(WDObjet objet) { this.objet = objet; }

    @Override public WDObjet getValeur() { return objet == null ? NULL : objet; }
    @Override public int getTypeVar() { return 37; }
    @Override public String getString() { return objet == null ? "" : objet.getString(); }
    @Override public boolean isAlloue() { return objet != null; }
    @Override public WDObjet getMembre(String nom) { return getValeur().getMembre(nom); }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o instanceof WDClasse || o == NULL) objet = o == NULL ? null : o;
        else getValeur().setValeur(o);
    }
}
