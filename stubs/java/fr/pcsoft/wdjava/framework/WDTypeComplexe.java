// Stands in for the runtime's WDTypeComplexe: a value made of other values (arrays, structures).
package fr.pcsoft.wdjava.framework;

public abstract class WDTypeComplexe extends WDObjet {
    @Override
    public String getString() { return ""; }
}
