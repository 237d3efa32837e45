// Stands in for the runtime's WDGroupe: a logical group of controls or menu options; what is set on it applies to each member.
package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.List;

public class WDGroupe extends WDElementIHM {
    private final List<WDElementIHM> membres = new ArrayList<>();

    public void init(String nomGroupe) { setNom(nomGroupe); }

    void ajouterMembre(WDElementIHM e) {
        synchronized (membres) {
            if (!membres.contains(e)) membres.add(e);
        }
    }

    public List<WDElementIHM> getMembres() {
        synchronized (membres) {
            return new ArrayList<>(membres);
        }
    }

    @Override
    public void setEtat(int e) {
        etat = e;
        for (WDElementIHM m : getMembres()) m.setEtat(e);
    }

    @Override
    public void setVisible(boolean b) {
        visible = b;
        for (WDElementIHM m : getMembres()) m.setVisible(b);
    }

    @Override
    public void setCouleur(int c) {
        couleur = c;
        for (WDElementIHM m : getMembres()) m.setCouleur(c);
    }

    @Override
    public void setCouleurFond(int c) {
        couleurFond = c;
        for (WDElementIHM m : getMembres()) m.setCouleurFond(c);
    }

    @Override
    public void setLibelle(String s) {
        libelle = s == null ? "" : s;
        for (WDElementIHM m : getMembres()) m.setLibelle(libelle);
    }
}
