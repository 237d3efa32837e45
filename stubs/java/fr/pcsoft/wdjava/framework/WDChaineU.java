// Stands in for the runtime's WDChaineU: a Unicode text value.
package fr.pcsoft.wdjava.framework;

public class WDChaineU extends WDChaine {
    public WDChaineU() { }

    public WDChaineU(String s) { super(s); }

    public WDChaineU(WDObjet o) { super(o.getString()); }
}
