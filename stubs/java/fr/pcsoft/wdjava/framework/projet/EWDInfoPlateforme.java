// Stands in for the runtime's EWDInfoPlateforme: the design screen's metrics a project gives (getInfoPlateforme).
package fr.pcsoft.wdjava.framework.projet;

public enum EWDInfoPlateforme {
    DPI_ECRAN, HAUTEUR_BARRE_SYSTEME, HAUTEUR_BARRE_TITRE, HAUTEUR_ACTION_BAR, HAUTEUR_ECRAN, LARGEUR_ECRAN
}
