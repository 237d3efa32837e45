// Stands in for the runtime's WDEntier: a 4-byte integer (assignments wrap, texts are parsed).
package fr.pcsoft.wdjava.framework;

public class WDEntier extends WDObjet {
    protected int valeur;

    public WDEntier() { }
    public WDEntier(int i) { valeur = i; }
    public WDEntier(long l) { valeur = (int) l; }
    public WDEntier(boolean b) { valeur = b ? 1 : 0; }
    public WDEntier(String s) { setValeur(s); }
    public WDEntier(WDObjet o) { setValeur(o); }

    @Override public int getTypeVar() { return 8; }
    @Override public boolean isNumerique() { return true; }
    @Override public boolean isEntier() { return true; }
    @Override public String getNomType() { return "Entier"; }
    @Override public String getString() { return String.valueOf(valeur); }
    @Override public long getLong() { return valeur; }
    @Override public int getInt() { return valeur; }
    @Override public double getDouble() { return valeur; }
    @Override public boolean getBoolean() { return valeur != 0; }

    @Override public void setValeur(String s) { valeur = (int) Conv.toLong(s); }
    @Override public void setValeur(long l) { valeur = (int) l; }
    @Override public void setValeur(double d) { valeur = (int) (long) d; }
    @Override public void setValeur(boolean b) { valeur = b ? 1 : 0; }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o.isReel()) setValeur(o.getDouble());
        else if (o.isNumerique() || o.isBooleen()) valeur = (int) o.getLong();
        else setValeur(o.getString());
    }

    @Override public void razVariable() { valeur = 0; }
}
