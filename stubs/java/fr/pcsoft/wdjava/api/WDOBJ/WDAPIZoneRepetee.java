// Stands in for the runtime's WDAPIZoneRepetee: the looper functions (ZoneRepeteeAjouteLigne, ZoneRepeteeTrie, ...).
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public final class WDAPIZoneRepetee {
    private WDAPIZoneRepetee() { }

    static WDZoneRepetee zr(Object o) {
        if (o instanceof WDZoneRepetee) return (WDZoneRepetee) o;
        String n = o instanceof WDObjet ? ((WDObjet) o).getString() : String.valueOf(o);
        WDElementIHM e = WDFenetre.chercherElement(n);
        if (!(e instanceof WDZoneRepetee)) WDErreurManager.raiseError("Control " + n + " is not a looper.");
        return (WDZoneRepetee) e;
    }

    public static WDEntier zoneRepeteeAjouteLigne(WDObjet champ, WDObjet[] valeurs) { return new WDEntier(zr(champ).ajouterLigne(valeurs)); }
    public static WDEntier zoneRepeteeAjouteLigne(String nom, WDObjet[] valeurs) { return new WDEntier(zr(nom).ajouterLigne(valeurs)); }

    public static void zoneRepeteeSupprimeTout(String nom) { zr(nom).supprimerTout(); }
    public static void zoneRepeteeSupprimeTout(WDObjet champ) { zr(champ).supprimerTout(); }

    /** ZoneRepeteeAffiche: shows the rows as they are now. */
    public static void zoneRepeteeAffiche(String nom, WDObjet mode) { zr(nom).majAffichage(); }
    public static void zoneRepeteeAffiche(WDObjet champ, WDObjet mode) { zr(champ).majAffichage(); }

    /** ZoneRepeteeTrie("+ATT_A\t-ATT_B"): sorts the looper of the running window holding those attributes. */
    public static void zoneRepeteeTrie(String criteres) {
        String premier = criteres.split("\t")[0].trim().replaceFirst("^[+-]", "");
        WDFenetre f = WDContexte.getMaFenetre();
        if (f == null) return;
        for (WDChamp c : f.getChamps()) {
            if (c instanceof WDZoneRepetee && ((WDZoneRepetee) c).getAttribut(premier) != null) {
                ((WDZoneRepetee) c).trier(criteres);
                return;
            }
        }
    }

    public static void zoneRepeteeTrie(WDObjet champ, String criteres) { zr(champ).trier(criteres); }

    /** ZoneRepeteeTrie(looper, False): no sort order is given, the rows stay in their order. */
    public static void zoneRepeteeTrie(WDObjet champ, boolean b) { zr(champ).majAffichage(); }

    /** ZoneRepeteeCherche: the first row whose attribute equals {@code valeur}, or -1. */
    public static WDEntier zoneRepeteeCherche(WDAttributZR attribut, String valeur) {
        WDZoneRepetee z = attribut.getZoneRepetee();
        return new WDEntier(z == null ? -1 : z.chercher(attribut, valeur, 1));
    }

    /** ZoneRepeteeInfoXY(looper, 1, x, y): the row under the point (in the looper's units), or -1. */
    public static WDEntier zoneRepeteeInfoXY(WDObjet champ, int info, int x, int y) { return new WDEntier(zr(champ).ligneSous(x, y)); }

    /** ZoneRepeteePosition: the first row shown; with a row, scrolls to it. */
    public static WDEntier zoneRepeteePosition(String nom) { return new WDEntier(zr(nom).getPremiereLigne()); }
    public static void zoneRepeteePosition(String nom, int ligne) { zr(nom).setPremiereLigne(ligne); }
}
