// Stands in for the runtime's WDStructure: a structure (a value type: assignment and array adds copy it).
package fr.pcsoft.wdjava.framework.poo;

public abstract class WDStructure extends WDClasse {
    @Override public int getTypeVar() { return 36; }
}
