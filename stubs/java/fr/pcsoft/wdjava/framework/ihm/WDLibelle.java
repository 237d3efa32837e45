// Stands in for the runtime's WDLibelle: a label, shown as a TextView; its value is its caption.
package fr.pcsoft.wdjava.framework.ihm;

public class WDLibelle extends WDChamp {
    public void setLibelleMultiligne(boolean b) { }
    public void setPoliceNom(String nomPolice) { }

    @Override
    public void setStyleLibelle(int couleur, rf police, int cadrage) { couleurTexte = couleur; }

    @Override
    public void setStyleLibelle(int couleurTexte, int couleurFond, rf police, int cadrage) {
        this.couleurTexte = couleurTexte;
        fondDesign = couleurFond;
    }
}
