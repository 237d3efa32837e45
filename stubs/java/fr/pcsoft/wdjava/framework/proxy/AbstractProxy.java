// Stands in for the runtime's AbstractProxy: a value that stands for another one (getRefProxy) and hands every use on to it.
package fr.pcsoft.wdjava.framework.proxy;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.math.BigDecimal;

public abstract class AbstractProxy extends WDObjet {
    /** The value this proxy stands for. */
    public abstract WDObjet getRefProxy();

    public String getMessageMauvaisePropriete(String propriete) { return "Unknown property " + propriete; }

    @Override public WDObjet getValeur() { return getRefProxy().getValeur(); }
    @Override public int getTypeVar() { return getRefProxy().getTypeVar(); }
    @Override public boolean isChaine() { return getRefProxy().isChaine(); }
    @Override public boolean isBuffer() { return getRefProxy().isBuffer(); }
    @Override public boolean isNumerique() { return getRefProxy().isNumerique(); }
    @Override public boolean isEntier() { return getRefProxy().isEntier(); }
    @Override public boolean isReel() { return getRefProxy().isReel(); }
    @Override public boolean isBooleen() { return getRefProxy().isBooleen(); }
    @Override public String getString() { return getRefProxy().getString(); }
    @Override public long getLong() { return getRefProxy().getLong(); }
    @Override public int getInt() { return getRefProxy().getInt(); }
    @Override public double getDouble() { return getRefProxy().getDouble(); }
    @Override public boolean getBoolean() { return getRefProxy().getBoolean(); }
    @Override public BigDecimal getMonetaire() { return getRefProxy().getMonetaire(); }
    @Override public String getNomType() { return getRefProxy().getNomType(); }
    @Override public WDEntier getOccurrence() { return getRefProxy().getOccurrence(); }
    @Override public WDBooleen getVide() { return getRefProxy().getVide(); }
    @Override public WDObjet getProp(EWDPropriete p) { return getRefProxy().getProp(p); }
    @Override public WDObjet get(int i) { return getRefProxy().get(i); }
    @Override public WDObjet get(String s) { return getRefProxy().get(s); }
    @Override public WDObjet get(WDObjet o) { return getRefProxy().get(o); }
    @Override public WDObjet getMembre(String nom) { return getRefProxy().getMembre(nom); }
    @Override public void setValeur(WDObjet v) { getRefProxy().setValeur(v); }
    @Override public void setValeur(String s) { getRefProxy().setValeur(s); }
    @Override public void setValeur(long l) { getRefProxy().setValeur(l); }
    @Override public void setValeur(double d) { getRefProxy().setValeur(d); }
    @Override public void setValeur(boolean b) { getRefProxy().setValeur(b); }
    @Override public OperationResult opInc() { return getRefProxy().opInc(); }
    @Override public OperationResult opDec() { return getRefProxy().opDec(); }
}
