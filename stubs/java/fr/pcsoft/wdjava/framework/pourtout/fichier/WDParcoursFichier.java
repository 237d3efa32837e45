// Stands in for the runtime's WDParcoursFichier: FOR ALL over a data file, each turn making the next record the file's current one.
package fr.pcsoft.wdjava.framework.pourtout.fichier;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDFichierHF;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public final class WDParcoursFichier implements IWDParcours {
    private final WDFichierHF fichier;
    private final WDObjet cle;
    private final boolean depuisLaFin;
    private boolean commence;
    private boolean courant;

    private WDParcoursFichier(WDFichierHF fichier, WDObjet cle, boolean depuisLaFin) {
        this.fichier = fichier;
        this.cle = cle;
        this.depuisLaFin = depuisLaFin;
    }

    /**
     * FOR ALL fichier [ON cle]: the records in the key's order (no key: their order of addition); with
     * depuisLaFin, from the last record back to the first.
     */
    public static IWDParcours pourTout(WDObjet fichier, WDObjet cle, boolean depuisLaFin) {
        WDFichierHF f = fichier instanceof WDFichierHF ? (WDFichierHF) fichier
                : WDAPIHF.getFichierSansCasseNiAccent(fichier.getString());
        WDParcoursFichier p = new WDParcoursFichier(f, cle, depuisLaFin);
        WDAppelContexte.getContexte().setLastParcours(p);
        return p;
    }

    @Override
    public boolean testParcours() {
        if (!commence) {
            commence = true;
            if (depuisLaFin) WDAPIHF.hLitDernier(fichier, cle);
            else WDAPIHF.hLitPremier(fichier, cle);
        } else if (depuisLaFin) {
            WDAPIHF.hLitPrecedent(fichier, cle);
        } else {
            WDAPIHF.hLitSuivant(fichier, cle);
        }
        courant = !WDAPIHF.hEnDehors(fichier).getBoolean();
        return courant;
    }

    /** The data file, whose buffer holds the current record. */
    @Override public WDObjet getVariableParcours() { return courant ? fichier : null; }

    /** The record read last stays the file's current one. */
    @Override public void finParcours() { courant = false; }

    @Override public Object getSource() { return fichier; }

    @Override public Object getElementCourant() { return getVariableParcours(); }
}
