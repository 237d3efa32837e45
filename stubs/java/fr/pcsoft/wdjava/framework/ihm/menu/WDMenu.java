// Part of the runtime stand-in: the common base of the main menu and the context menus (their options).
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.rf;

import java.util.ArrayList;
import java.util.List;

public abstract class WDMenu extends WDElementIHM {
    private final List<WDOptionMenu> options = new ArrayList<>();

    /** Adds a top-level option (already initialised). */
    public void ajouterMenu(WDOptionMenu o) {
        synchronized (options) {
            options.add(o);
        }
    }

    public void setStyleOptionRepos(int couleurTexte, int couleurFond, rf police) { }

    public void setStyleOptionSurvol(int couleurTexte, int couleurFond, rf police) { }

    public List<WDOptionMenu> getOptions() {
        synchronized (options) {
            return new ArrayList<>(options);
        }
    }

    /** The options a user sees: visible ones (options created hidden stay out). */
    public List<WDOptionMenu> getOptionsVisibles() {
        List<WDOptionMenu> r = new ArrayList<>();
        for (WDOptionMenu o : getOptions()) if (o.isVisible()) r.add(o);
        return r;
    }
}
