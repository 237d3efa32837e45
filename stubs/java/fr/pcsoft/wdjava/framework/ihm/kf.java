// Stands in for the runtime's kf: a window as code holds it (MyWindow); WDFenetre implements it.
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

public interface kf {
    String getNom();

    WDObjet getTitre();

    void setTitre(String titre);
}
