// Stands in for the runtime's WDActivite: the activity that shows one window; Android's callbacks only queue the window's events on the WL thread.
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class WDActivite extends Activity {
    private WDFenetre fenetre;
    private final List<WDOptionMenu> optionsAffichees = new ArrayList<>();

    /** The window this activity shows. */
    protected abstract WDFenetre getFenetre();

    /** The window this activity shows (for the stand-in and drivers). */
    public WDFenetre getFenetreAffichee() { return fenetre; }

    @Override
    protected void onCreate(Bundle etat) {
        super.onCreate(etat);
        ActivityContext.setApplication(getApplicationContext());
        ActivityContext.setCurrent(this);
        fenetre = getFenetre();
        fenetre.attacherActivite(this);
        fr.pcsoft.wdandroid.WDAbstractLanceur.fin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityContext.setCurrent(this);
    }

    /** The window lost the focus (another activity came in front): its "perteDeFocus" event. */
    @Override
    protected void onPause() {
        super.onPause();
        WDFenetre f = fenetre;
        if (f != null && f.isOuverte() && f.getActivite() == this && !isFinishing()) {
            WLLoop.poster(() -> f.executerEvenement(f::perteDeFocus));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ActivityContext.getCurrentActivity() == this) ActivityContext.setCurrent(null);
        if (fenetre != null) fenetre.detacherActivite(this);
    }

    // ----- main menu -----
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return remplirMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        return remplirMenu(menu);
    }

    private int ordre;

    private boolean remplirMenu(Menu menu) {
        optionsAffichees.clear();
        ordre = 0;
        WDMenuPrincipal m = fenetre == null ? null : fenetre.getMenuPrincipal();
        if (m == null) return false;
        for (WDOptionMenu o : m.getOptionsVisibles()) {
            List<WDOptionMenu> sous = o.getOptionsVisibles();
            if (o.aDesSousOptions()) {
                if (sous.isEmpty()) continue;
                android.view.SubMenu sm = menu.addSubMenu(0, Menu.NONE, ++ordre, o.getLibelle().getString());
                for (WDOptionMenu s : sous) ajouterItem(sm, s);
            } else {
                ajouterItem(menu, o);
            }
        }
        return true;
    }

    private void ajouterItem(Menu menu, WDOptionMenu o) {
        int id = optionsAffichees.size() + 1;
        optionsAffichees.add(o);
        MenuItem item = menu.add(0, id, ++ordre, o.getLibelle().getString());
        item.setEnabled(o.isActive());
        if (o.isCochee()) {
            item.setCheckable(true);
            item.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId() - 1;
        if (i >= 0 && i < optionsAffichees.size()) {
            optionsAffichees.get(i).choisir();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ----- keys -----
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        // Activity's own onBackPressed, which finishes the activity, is never called here: the
        // back key only queues the window's toucheRetour on the WL thread, and nothing happens
        // while no window is attached.
        WDFenetre f = fenetre;
        if (f != null) WLLoop.poster(f::toucheRetour);
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent ev) {
        int touche;
        switch (code) {
            case KeyEvent.KEYCODE_SEARCH: touche = 138; break;
            case KeyEvent.KEYCODE_VOLUME_UP: touche = 117; break;
            case KeyEvent.KEYCODE_VOLUME_DOWN: touche = 118; break;
            case KeyEvent.KEYCODE_HOME: touche = 36; break;
            default: return super.onKeyDown(code, ev);
        }
        WDFenetre f = fenetre;
        if (f != null && f.chercherToucheExiste(touche)) {
            WLLoop.poster(() -> f.touche(touche));
            return true;
        }
        return super.onKeyDown(code, ev);
    }
}
