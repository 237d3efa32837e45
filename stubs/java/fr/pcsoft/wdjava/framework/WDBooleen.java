// Stands in for the runtime's WDBooleen: a boolean (any non-zero number is true; as text "1" or "0").
package fr.pcsoft.wdjava.framework;

public class WDBooleen extends WDObjet {
    protected boolean valeur;

    public WDBooleen() { }
    public WDBooleen(boolean b) { valeur = b; }
    public WDBooleen(int i) { valeur = i != 0; }

    @Override public int getTypeVar() { return 1; }
    @Override public boolean isBooleen() { return true; }
    @Override public String getNomType() { return "Booléen"; }
    @Override public String getString() { return valeur ? "1" : "0"; }
    @Override public long getLong() { return valeur ? 1 : 0; }
    @Override public int getInt() { return valeur ? 1 : 0; }
    @Override public double getDouble() { return valeur ? 1 : 0; }
    @Override public boolean getBoolean() { return valeur; }

    @Override public void setValeur(String s) { valeur = Conv.toBoolean(s); }
    @Override public void setValeur(long l) { valeur = l != 0; }
    @Override public void setValeur(double d) { valeur = d != 0; }
    @Override public void setValeur(boolean b) { valeur = b; }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o.isNumerique() || o.isBooleen()) valeur = o.getDouble() != 0;
        else valeur = o.getBoolean();
    }

    @Override public void razVariable() { valeur = false; }
}
