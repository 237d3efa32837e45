// Stands in for the runtime's WDMenuContextuel: a context menu, shown as a list dialog on a long press of its control.
package fr.pcsoft.wdjava.framework.ihm.menu;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

import java.util.List;

public class WDMenuContextuel extends WDMenu {

    /** Shows this menu for {@code champ} (called on the WL thread, after the control's press event). */
    public void afficherPour(WDChamp champ) {
        WDFenetre f = champ != null ? champ.getFenetreElement() : getFenetreElement();
        afficher(f, getOptionsVisibles(), null);
    }

    static void afficher(WDFenetre f, List<WDOptionMenu> options, String titre) {
        if (options.isEmpty()) return;
        String[] libelles = new String[options.size()];
        for (int i = 0; i < libelles.length; i++) libelles[i] = options.get(i).getLibelle().getString();
        WLLoop.posterThreadPrincipal(() -> {
            Activity a = f != null && f.getActivite() != null ? f.getActivite() : ActivityContext.getCurrentActivity();
            if (a == null) return;
            AlertDialog.Builder b = new AlertDialog.Builder(a);
            if (titre != null) b.setTitle(titre);
            b.setItems(libelles, (d, i) -> options.get(i).choisir());
            b.show();
        });
    }
}
