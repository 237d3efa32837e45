// Stands in for the runtime's WDAPIListe: the list and combo functions (ListeAjoute, ListeSupprime, ListePosition, ...).
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public final class WDAPIListe {
    private WDAPIListe() { }

    /** The list or combo given by itself or by its name. */
    static WDChampListe liste(Object o) {
        if (o instanceof WDChampListe) return (WDChampListe) o;
        String n = o instanceof WDObjet ? ((WDObjet) o).getString() : String.valueOf(o);
        WDElementIHM e = WDFenetre.chercherElement(n);
        if (!(e instanceof WDChampListe)) WDErreurManager.raiseError("Control " + n + " is not a list or combo box.");
        return (WDChampListe) e;
    }

    /** ListeAjoute: adds a row ("text" + gLien(stored value)); returns its index. */
    public static WDEntier listeAjoute(String nom, String valeur) { return new WDEntier(liste(nom).ajouterLigne(valeur)); }
    public static WDEntier listeAjoute(WDObjet champ, String valeur) { return new WDEntier(liste(champ).ajouterLigne(valeur)); }

    public static void listeSupprime(String nom, int indice) { liste(nom).supprimerLigne(indice); }
    public static void listeSupprime(WDObjet champ, int indice) { liste(champ).supprimerLigne(indice); }

    public static void listeSupprimeTout(String nom) { liste(nom).supprimerTout(); }
    public static void listeSupprimeTout(WDObjet champ) { liste(champ).supprimerTout(); }

    public static WDEntier listeOccurrence(String nom) { return new WDEntier(liste(nom).getNombreLignes()); }
    public static WDEntier listeOccurrence(WDObjet champ) { return new WDEntier(liste(champ).getNombreLignes()); }

    /** ListePosition: the first row shown; with a row, scrolls to it. */
    public static WDEntier listePosition(String nom) { return new WDEntier(liste(nom).getPremiereLigne()); }
    public static WDEntier listePosition(WDObjet champ) { return new WDEntier(liste(champ).getPremiereLigne()); }
    public static void listePosition(String nom, int ligne) { liste(nom).setPremiereLigne(ligne); }
    public static void listePosition(WDObjet champ, int ligne) { liste(champ).setPremiereLigne(ligne); }
}
