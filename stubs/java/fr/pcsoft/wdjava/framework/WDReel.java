// Stands in for the runtime's real (double) value, the result of a division or a real calculation.
package fr.pcsoft.wdjava.framework;

public class WDReel extends WDObjet {
    protected double valeur;

    public WDReel() { }
    public WDReel(double d) { valeur = d; }

    @Override public int getTypeVar() { return 12; }
    @Override public boolean isNumerique() { return true; }
    @Override public boolean isReel() { return true; }
    @Override public String getNomType() { return "Réel"; }
    @Override public String getString() { return Conv.reelVersChaine(valeur); }
    @Override public long getLong() { return (long) valeur; }
    @Override public int getInt() { return (int) (long) valeur; }
    @Override public double getDouble() { return valeur; }
    @Override public boolean getBoolean() { return valeur != 0; }

    @Override public void setValeur(String s) { valeur = Conv.toDouble(s); }
    @Override public void setValeur(long l) { valeur = l; }
    @Override public void setValeur(double d) { valeur = d; }
    @Override public void setValeur(boolean b) { valeur = b ? 1 : 0; }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o.isNumerique() || o.isBooleen()) valeur = o.getDouble();
        else setValeur(o.getString());
    }

    @Override public void razVariable() { valeur = 0; }
}
