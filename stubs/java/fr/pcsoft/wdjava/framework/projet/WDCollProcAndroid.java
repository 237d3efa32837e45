// Stands in for the runtime's WDCollProcAndroid: the base of procedure collections holding Android code (a control's view, the context).
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

public abstract class WDCollProcAndroid {

    /** Entering a global procedure named {@code nom}. */
    public static void initExecProcGlobale(String nom) { WDAppelContexte.getContexte().setNomFonctionWLEnCours(nom); }

    public static void finExecProcGlobale() { }

    /**
     * The view of the control named {@code nom} ("CONTROL", "Window.CONTROL" or a longer full name):
     * looked up in the window running the code, then in the other open windows; null when none is shown.
     */
    public static View getView(String nom) {
        WDElementIHM e = WDFenetre.chercherElement(nom);
        return e instanceof WDChamp ? ((WDChamp) e).getVue() : null;
    }

    public static Context getContexteApplication() { return ActivityContext.getApplicationContext(); }

    /** The activity in front. */
    public static Activity getActiviteEnCours() { return ActivityContext.getCurrentActivity(); }
}
