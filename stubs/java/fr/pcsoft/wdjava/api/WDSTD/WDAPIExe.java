// Stands in for the runtime's WDAPIExe: ExeInfo on the running application.
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.Locale;

public final class WDAPIExe {
    private WDAPIExe() { }

    /** ExeInfo(information): "VERSION" gives the project's version. */
    public static WDChaineU exeInfo(String information) {
        if ("VERSION".equals(information.toUpperCase(Locale.ROOT))) {
            WDProjet projet = WDProjet.getInstance();
            if (projet == null) WDErreurManager.raiseError("ExeInfo: no project is running");
            return new WDChaineU(projet.getVersionApplication());
        }
        WDErreurManager.raiseError("ExeInfo: unknown information " + information);
        return null;
    }
}
