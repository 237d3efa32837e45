// Stands in for the runtime's WDEntier8: an 8-byte integer.
package fr.pcsoft.wdjava.framework;

public class WDEntier8 extends WDObjet {
    protected long valeur;

    public WDEntier8() { }
    public WDEntier8(long l) { valeur = l; }
    public WDEntier8(int i) { valeur = i; }
    public WDEntier8(String s) { setValeur(s); }

    @Override public int getTypeVar() { return 9; }
    @Override public boolean isNumerique() { return true; }
    @Override public boolean isEntier() { return true; }
    @Override public String getNomType() { return "Entier sur 8 octets"; }
    @Override public String getString() { return String.valueOf(valeur); }
    @Override public long getLong() { return valeur; }
    @Override public int getInt() { return (int) valeur; }
    @Override public double getDouble() { return valeur; }
    @Override public boolean getBoolean() { return valeur != 0; }

    @Override public void setValeur(String s) { valeur = Conv.toLong(s); }
    @Override public void setValeur(long l) { valeur = l; }
    @Override public void setValeur(double d) { valeur = (long) d; }
    @Override public void setValeur(boolean b) { valeur = b ? 1 : 0; }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o.isReel()) setValeur(o.getDouble());
        else if (o.isNumerique() || o.isBooleen()) valeur = o.getLong();
        else setValeur(o.getString());
    }

    @Override public void razVariable() { valeur = 0; }
}
