// Stands in for the runtime's OperationResult: what ++, -- and unary minus give back (the value operated on).
package fr.pcsoft.wdjava.framework;

public class OperationResult {
    private final WDObjet valeur;

    public OperationResult(WDObjet valeur) { this.valeur = valeur; }

    public WDObjet getValeur() { return valeur; }
}
