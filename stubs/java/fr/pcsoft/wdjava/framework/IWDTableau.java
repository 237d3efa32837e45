// Stands in for the runtime's IWDTableau: what arrays (simple and associative) offer to the language functions.
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public interface IWDTableau {
    /** Adds a copy of the value at the end; returns the new element count. */
    int ajouterElement(WDObjet element);

    void supprimerTout();

    long getNbElementTotal();

    boolean isTableauAssociatif();

    int getTypeElement();

    WDObjet getXiemeElement(long ieme);

    IWDParcours creerParcours(WDObjet valeur, WDObjet cle, WDObjet compteur, WDObjet pas,
                              boolean ignorerAucun, boolean ignorerDoublons);

    default void trier(int colonne, WDObjet sensTri) { nonSupporte(); }

    default int chercher(int mode, WDObjet[] element) { nonSupporte(); return 0; }

    default void copierTableau(IWDTableau source) { nonSupporte(); }

    default void insererElement(WDObjet objet, WDObjet cle) { nonSupporte(); }

    default void supprimerElement(WDObjet indice) { nonSupporte(); }

    default void redimensionner(int[] dimensions, int grow) { nonSupporte(); }

    default boolean estDynamique() { return false; }

    default boolean isAvecDoublons() { return false; }

    default boolean isTableauClasse() { return false; }

    default Class getClasseType() { return null; }

    default String getNomClasse() { return ""; }

    default int getTypeCleTableau() { return 0; }

    default int getNbColonne() { return 0; }

    default int getNbDimension() { return 1; }

    default long getNbElement() { return getNbElementTotal(); }

    default long getNbElement(int dimension) { return getNbElementTotal(); }

    default WDObjet getElement(String cle) { nonSupporte(); return null; }

    default WDObjet getElementByIndice(long indice) { return getXiemeElement(indice + 1); }

    default WDObjet getElementByName(String nom) { nonSupporte(); return null; }

    default WDObjet get(long cle, int occurrence) { nonSupporte(); return null; }

    default WDObjet get(double cle, int occurrence) { nonSupporte(); return null; }

    default WDObjet get(String cle, int occurrence) { nonSupporte(); return null; }

    default WDObjet get(boolean cle, int occurrence) { nonSupporte(); return null; }

    default WDObjet get(WDObjet cle, int occurrence) { nonSupporte(); return null; }

    static void nonSupporte() { WDErreurManager.raiseError("Operation not supported by this array"); }
}
