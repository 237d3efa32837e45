// Stands in for the runtime's WDAPIDivers: the window gauge (Jauge), the hourglass, the keyboard, focus and pointer position.
package fr.pcsoft.wdjava.api.WDOBJ;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.Souris;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public final class WDAPIDivers {
    private WDAPIDivers() { }

    /** Jauge(value, max): the running window's gauge. */
    public static void jauge(int valeur, int max) {
        WDFenetre f = WDContexte.getMaFenetre();
        if (f != null) f.setJauge(Math.max(0, valeur), max);
    }

    /** Jauge(): hides the gauge. */
    public static void jauge() {
        WDFenetre f = WDContexte.getMaFenetre();
        if (f != null) f.setJauge(-1, 0);
    }

    /** Sablier: the hourglass; a touch screen shows none. */
    public static void sablier(boolean b) { }

    /** ClavierVisible: shows or hides the soft keyboard of the window in front. */
    public static void clavierVisible(boolean visible) {
        WDFenetre f = WDContexte.getMaFenetre();
        Activity a = f == null ? null : f.getActivite();
        if (a == null) return;
        WLLoop.posterThreadPrincipal(() -> {
            InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = a.getWindow().getDecorView().findFocus();
            if (imm == null || v == null) return;
            if (visible) imm.showSoftInput(v, 0);
            else imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });
    }

    /** EcranPremier: gives the focus to a control. */
    public static void ecranPremier(String nom) {
        WDElementIHM e = WDFenetre.chercherElement(nom);
        if (!(e instanceof WDChamp)) return;
        WDChamp c = (WDChamp) e;
        WLLoop.posterThreadPrincipal(() -> {
            View v = c.getVue();
            if (v != null) v.requestFocus();
        });
    }

    public static void ecranPremier(WDObjet champ) {
        if (champ instanceof WDChamp) ecranPremier(((WDChamp) champ).getNomComplet().getString());
        else ecranPremier(champ.getString());
    }

    /** SourisPosX / SourisPosY: where the last touch was, in the touched control's units. */
    public static WDEntier sourisPosX() { return new WDEntier(Souris.getX()); }

    public static WDEntier sourisPosY() { return new WDEntier(Souris.getY()); }
}
