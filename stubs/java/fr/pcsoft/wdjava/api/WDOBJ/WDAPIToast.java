// Stands in for the runtime's WDAPIToast: ToastAffiche, a short message over the window.
package fr.pcsoft.wdjava.api.WDOBJ;

import android.content.Context;
import android.widget.Toast;

import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

public final class WDAPIToast {
    private WDAPIToast() { }

    /** Shows {@code message}; {@code duree} 1 is long, else short. */
    public static void toastAffiche(String message, int duree, int position) {
        WLLoop.posterThreadPrincipal(() -> {
            Context c = ActivityContext.getCurrent();
            if (c != null) Toast.makeText(c, message, duree == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        });
    }
}
