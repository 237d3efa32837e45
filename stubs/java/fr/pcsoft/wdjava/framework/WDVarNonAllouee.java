// Stands in for the runtime's WDVarNonAllouee: the placeholder a variable holds before it is allocated.
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

public final class WDVarNonAllouee extends WDObjet {
    public static final WDVarNonAllouee ref = new WDVarNonAllouee();

    private WDVarNonAllouee() { }

    @Override public int getTypeVar() { return 0; }
    @Override public boolean isAlloue() { return false; }
    @Override public String getString() { return ""; }

    @Override
    public void setValeur(String s) { WDErreurManager.raiseError("The variable is not allocated yet"); }

    @Override
    public void setValeur(WDObjet v) { setValeur(""); }
}
