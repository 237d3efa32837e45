// Stands in for the runtime's WDMonetaire: a decimal currency value.
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

public class WDMonetaire extends WDObjet {
    protected BigDecimal valeur = BigDecimal.ZERO;

    public WDMonetaire() { }
    public WDMonetaire(BigDecimal b) { valeur = b; }

    @Override public int getTypeVar() { return 10; }
    @Override public boolean isNumerique() { return true; }
    @Override public boolean isReel() { return true; }
    @Override public String getNomType() { return "Monétaire"; }
    @Override public String getString() { return valeur.stripTrailingZeros().toPlainString(); }
    @Override public long getLong() { return valeur.longValue(); }
    @Override public double getDouble() { return valeur.doubleValue(); }
    @Override public boolean getBoolean() { return valeur.signum() != 0; }
    @Override public BigDecimal getMonetaire() { return valeur; }

    @Override public void setValeur(String s) { valeur = BigDecimal.valueOf(Conv.toDouble(s)); }
    @Override public void setValeur(long l) { valeur = BigDecimal.valueOf(l); }
    /**
     * A currency in the runtime keeps six decimal places; this stub never rounds, so 1.0/3 is
     * stored as 0.3333333333333333.
     */
    @Override public void setValeur(double d) { valeur = BigDecimal.valueOf(d); }
    @Override public void setValeur(WDObjet v) { valeur = v.getValeur().getMonetaire(); }
    @Override public void razVariable() { valeur = BigDecimal.ZERO; }
}
