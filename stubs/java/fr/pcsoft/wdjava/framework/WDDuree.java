// Stands in for the runtime's duration value, counted in milliseconds.
package fr.pcsoft.wdjava.framework;

public class WDDuree extends WDObjet {
    protected long millis;

    public WDDuree() { }
    public WDDuree(long ms) { millis = ms; }
    public WDDuree(int ms) { millis = ms; }
    public WDDuree(double ms) { millis = (long) ms; }
    public WDDuree(String s) { setValeur(s); }

    @Override public int getTypeVar() { return 27; }
    @Override public String getNomType() { return "Durée"; }
    @Override public String getString() { return String.valueOf(millis); }
    @Override public long getLong() { return millis; }
    @Override public void setValeur(String s) { millis = Conv.toLong(s); }
    @Override public void setValeur(long l) { millis = l; }
}
