// Stands in for the runtime's UtilitaireErreur: reports a feature that is not supported.
package fr.pcsoft.wdjava.framework.erreur;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

public final class UtilitaireErreur {
    private UtilitaireErreur() { }

    public static void signalerNonSupporte(String fonctionnalite) {
        WDErreurManager.raiseError("Not supported: " + fonctionnalite);
    }
}
