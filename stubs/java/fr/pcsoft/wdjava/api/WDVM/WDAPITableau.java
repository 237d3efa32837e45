// Stands in for the runtime's WDAPITableau: the WL array functions (ArrayAdd, ArrayDelete, ArraySort, ArraySeek...).
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class WDAPITableau {
    private WDAPITableau() { }

    /** Sort orders of ArraySort. */
    static final int TRI_CROISSANT = 1;
    static final int TRI_DECROISSANT = 2;

    static IWDTableau tableau(WDObjet t) {
        WDObjet v = t.getValeur();
        if (!(v instanceof IWDTableau)) {
            WDErreurManager.raiseError(v.getNomType() + " is not an array");
            return null;
        }
        return (IWDTableau) v;
    }

    private static WDTableauSimple tableauSimple(WDObjet t) {
        IWDTableau a = tableau(t);
        if (!(a instanceof WDTableauSimple)) {
            WDErreurManager.raiseError("This function needs a simple array");
            return null;
        }
        return (WDTableauSimple) a;
    }

    /** ArrayAdd: a copy of the value (a structure is copied member by member) at the end; the new count. */
    public static WDEntier tableauAjoute(WDObjet t, WDObjet valeur) { return new WDEntier(tableau(t).ajouterElement(valeur)); }

    /** ArrayDelete(array, index): removes the element (1-based; the key of an associative array). */
    public static void tableauSupprime(WDObjet t, WDObjet indice) { tableau(t).supprimerElement(indice); }

    /** ArrayDeleteAll. */
    public static void tableauSupprimeTout(WDObjet t) { tableau(t).supprimerTout(); }

    /** ArrayCount. */
    public static WDEntier tableauOccurrence(WDObjet t) { return new WDEntier((int) tableau(t).getNbElementTotal()); }

    /** ArrayCopy(source, destination): the destination becomes a copy of the source. */
    public static void tableauCopie(WDObjet source, WDObjet destination) { tableau(destination).copierTableau(tableau(source)); }

    /** ArraySort(array): ascending. */
    public static void tableauTrie(WDObjet t) { tableauTrie(t, TRI_CROISSANT); }

    /** ArraySort(array, order): 1 ascending, 2 descending; values compare as the WL comparison does (texts as texts). */
    public static void tableauTrie(WDObjet t, int options) {
        List<WDObjet> elements = tableauSimple(t).getElements();
        Comparator<WDObjet> c = WDObjet::compareTo;
        if ((options & TRI_DECROISSANT) != 0) c = c.reversed();
        synchronized (elements) {
            Collections.sort(elements, c);
        }
    }

    /** ArraySeek(array, mode, value): 1-based index of the first element equal to the value, -1 when none. */
    public static WDEntier tableauCherche(WDObjet t, int mode, WDObjet[] valeurs) {
        IWDTableau a = tableau(t);
        WDObjet cherche = valeurs[0];
        long n = a.getNbElementTotal();
        for (long i = 1; i <= n; i++) {
            if (a.getXiemeElement(i).opEgal(cherche)) return new WDEntier((int) i);
        }
        return new WDEntier(-1);
    }

    /** StringToArray(text, array, separator): the array is emptied then receives every piece (empty ones too). */
    public static void chaineVersTableau(WDObjet texte, WDObjet t, String separateur) {
        IWDTableau a = tableau(t);
        a.supprimerTout();
        String s = texte.getString();
        if (s.isEmpty()) return;
        if (separateur.isEmpty()) {
            a.ajouterElement(new WDChaineU(s));
            return;
        }
        int debut = 0, pos;
        while ((pos = s.indexOf(separateur, debut)) >= 0) {
            a.ajouterElement(new WDChaineU(s.substring(debut, pos)));
            debut = pos + separateur.length();
        }
        a.ajouterElement(new WDChaineU(s.substring(debut)));
    }

    /** ArrayToString(array, separator): the elements joined by the separator. */
    public static WDChaineU tableauVersChaine(WDObjet t, String separateur) {
        IWDTableau a = tableau(t);
        StringBuilder b = new StringBuilder();
        long n = a.getNbElementTotal();
        for (long i = 1; i <= n; i++) {
            if (i > 1) b.append(separateur);
            b.append(a.getXiemeElement(i).getString());
        }
        return new WDChaineU(b.toString());
    }
}
