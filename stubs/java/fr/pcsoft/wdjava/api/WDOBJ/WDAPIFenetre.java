// Stands in for the runtime's WDAPIFenetre: opening and closing windows (OuvreFille, OuvreSoeur, Utilise, Ferme, FenEtat).
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.kf;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public final class WDAPIFenetre {
    private WDAPIFenetre() { }

    /** The project's window named {@code nom} (a WL error when there is none). */
    static WDFenetre fenetre(String nom) {
        WDProjet p = WDProjet.getInstance();
        WDFenetre f = p == null ? null : p.getFenetre(nom);
        if (f == null) WDErreurManager.raiseError("Window " + nom + " does not exist in the project.");
        return f;
    }

    static WDFenetre fenetre(WDObjet o) {
        if (o instanceof WDFenetre) return (WDFenetre) o;
        return fenetre(o.getString());
    }

    // ----- OuvreFille / OuvreSoeur: open, return once the window's init ran -----
    public static void ouvreFille(String nom) { fenetre(nom).ouvrir(null); }
    public static void ouvreFille(String nom, WDObjet[] parametres) { fenetre(nom).ouvrir(parametres); }
    public static void ouvreFille(WDObjet fen) { fenetre(fen).ouvrir(null); }
    public static void ouvreFille(WDObjet fen, WDObjet[] parametres) { fenetre(fen).ouvrir(parametres); }

    public static void ouvreSoeur(String nom) { fenetre(nom).ouvrir(null); }
    public static void ouvreSoeur(String nom, WDObjet[] parametres) { fenetre(nom).ouvrir(parametres); }
    public static void ouvreSoeur(WDObjet fen) { fenetre(fen).ouvrir(null); }
    public static void ouvreSoeur(WDObjet fen, WDObjet[] parametres) { fenetre(fen).ouvrir(parametres); }

    /** Utilise: opens the window and closes all the others. */
    public static void utilise(String nom) { fenetre(nom).utiliser(null); }
    public static void utilise(WDObjet fen) { fenetre(fen).utiliser(null); }

    // ----- Ferme -----
    /** Closes the window running the code. */
    public static void ferme() {
        WDFenetre f = WDContexte.getMaFenetre();
        if (f != null) f.fermer();
    }
    public static void ferme(String nom) { fenetre(nom).fermer(); }
    public static void ferme(WDObjet fen) { fenetre(fen).fermer(); }
    public static void ferme(kf fen) {
        if (fen instanceof WDFenetre) ((WDFenetre) fen).fermer();
    }

    /** FenEtat: 8 when the window is not open, 1 when it is. */
    public static WDEntier fenEtat(String nom) {
        WDProjet p = WDProjet.getInstance();
        WDFenetre f = p == null ? null : p.getFenetre(nom);
        return new WDEntier(f == null ? 8 : f.getEtatFenetre());
    }
    public static WDEntier fenEtat(WDObjet fen) {
        if (fen instanceof WDFenetre) return new WDEntier(((WDFenetre) fen).getEtatFenetre());
        return fenEtat(fen.getString());
    }
}
