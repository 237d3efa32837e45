// Stands in for the runtime's EcouteurFermeture: told when the project closes.
package fr.pcsoft.wdjava.framework.projet;

public interface EcouteurFermeture {
    void onFermetureProjet();
}
