// Stands in for the runtime's WDActionPredefinie: a button's predefined action run by code (1 closes the window, 3 opens the window named).
package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public final class WDActionPredefinie {
    private WDActionPredefinie() { }

    public static void executeActionPredefinie(int action, WDObjet[] parametres) {
        switch (action) {
            case 1: {
                WDFenetre f = WDContexte.getMaFenetre();
                if (f != null) f.fermer();
                break;
            }
            case 3:
                if (parametres != null && parametres.length > 0) WDAPIFenetre.ouvreFille(parametres[0]);
                break;
            default:
                break;
        }
    }
}
