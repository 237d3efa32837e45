// Stands in for the runtime's WDChampSaisieSimple: a one-line entry field.
package fr.pcsoft.wdjava.framework.ihm;

public class WDChampSaisieSimple extends WDChampSaisie {
}
