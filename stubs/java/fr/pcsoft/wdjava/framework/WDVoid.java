// Stands in for the runtime's WDVoid: the result of a procedure that returns nothing (empty, 0, false).
package fr.pcsoft.wdjava.framework;

public class WDVoid extends WDObjet {
    private final String nom;

    public WDVoid(String nomProcedure) { nom = nomProcedure; }

    @Override public int getTypeVar() { return 0; }
    @Override public boolean isVoid() { return true; }
    @Override public boolean isAlloue() { return false; }
    @Override public String getString() { return ""; }
    @Override public void setValeur(String s) { }
}
