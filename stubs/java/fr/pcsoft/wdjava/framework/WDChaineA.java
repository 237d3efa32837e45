// Stands in for the runtime's WDChaineA: an ANSI text value.
package fr.pcsoft.wdjava.framework;

public class WDChaineA extends WDChaine {
    public WDChaineA() { }

    public WDChaineA(String s) { super(s); }

    @Override public int getTypeVar() { return 19; }
}
