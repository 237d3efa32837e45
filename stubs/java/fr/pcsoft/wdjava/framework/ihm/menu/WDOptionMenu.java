// Stands in for the runtime's WDOptionMenu: a menu option (or a submenu holding options); choosing it runs its code on the WL thread.
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.rf;

import java.util.ArrayList;
import java.util.List;

public class WDOptionMenu extends WDElementIHM {
    private final List<WDOptionMenu> sousOptions = new ArrayList<>();
    private volatile boolean cochee;
    private Object conteneur;

    public WDOptionMenu(boolean utiliserHandlerParent) { }

    public WDOptionMenu(boolean utiliserHandlerParent, boolean b) { }

    public void setConteneurMenu(Object menu) { conteneur = menu; }
    public void setNumero(int n) { }
    public void setImage(String image) { }
    public void setAffichageDansActionBar(boolean b) { }
    public void setStyleOptionRepos(int couleurTexte, int couleurFond, rf police) { }
    public void setStyleOptionSurvol(int couleurTexte, int couleurFond, rf police) { }
    public void activerEcouteurSelectionMenu() { }

    public void setCochee(boolean b) { cochee = b; }
    public boolean isCochee() { return cochee; }

    public boolean isActive() { return etat == 0; }

    /** Adds an option of this submenu (already initialised). */
    public void ajouterOptionMenu(WDOptionMenu o) {
        synchronized (sousOptions) {
            sousOptions.add(o);
        }
    }

    public boolean aDesSousOptions() {
        synchronized (sousOptions) {
            return !sousOptions.isEmpty();
        }
    }

    public List<WDOptionMenu> getOptionsVisibles() {
        List<WDOptionMenu> r = new ArrayList<>();
        synchronized (sousOptions) {
            for (WDOptionMenu o : sousOptions) if (o.isVisible()) r.add(o);
        }
        return r;
    }

    /** The option's code. */
    public void selectionOptionMenu() { }

    /** A user chose this option: a submenu shows its options, an active option runs its code on the WL thread. */
    public void choisir() {
        if (aDesSousOptions()) {
            WDMenuContextuel.afficher(getFenetreElement(), getOptionsVisibles(), libelle);
        } else if (isActive()) {
            declencher(this::selectionOptionMenu);
        }
    }

    @Override
    public WDFenetre getFenetreElement() {
        if (fenetre != null) return fenetre;
        if (conteneur instanceof WDElementIHM) return ((WDElementIHM) conteneur).getFenetreElement();
        return null;
    }

    @Override
    public void executerTraitement(int code) { executerEvenement(this::selectionOptionMenu); }
}
