// Stands in for the runtime's WDChampSaisieMultiLigne: a multi-line entry field.
package fr.pcsoft.wdjava.framework.ihm;

public class WDChampSaisieMultiLigne extends WDChampSaisie {
    @Override
    protected boolean isMultiLigne() { return true; }
}
