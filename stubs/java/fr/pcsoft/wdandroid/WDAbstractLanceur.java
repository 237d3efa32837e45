// Stands in for the runtime's WDAbstractLanceur: the launcher activity; it starts the WL thread, which runs the project's main().
package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

public abstract class WDAbstractLanceur extends Activity {
    private static volatile WDAbstractLanceur enCours;

    /** The project's start (runs on the WL thread). */
    public abstract void main();

    @Override
    protected void onCreate(Bundle etat) {
        super.onCreate(etat);
        ActivityContext.setApplication(getApplicationContext());
        ActivityContext.setCurrent(this);
        enCours = this;
        WLLoop.demarrer(this::main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (enCours == this) enCours = null;
    }

    /** The first window is shown: the launcher's part is over. */
    public static void fin() {
        WDAbstractLanceur l = enCours;
        enCours = null;
        if (l != null && !l.isFinishing()) l.finish();
    }
}
