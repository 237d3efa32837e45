// Stands in for the runtime's WDAPISys: screen resolution and orientation, the storage card's folder and state.
package fr.pcsoft.wdjava.api.WDSTD;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

import java.io.File;

public final class WDAPISys {
    private WDAPISys() { }

    /** The design screen, used when no Android context is there to ask. */
    static final int LARGEUR_ECRAN = 320;
    static final int HAUTEUR_ECRAN = 569;

    /** Storage card states: none, mounted read only, mounted read/write. */
    static final int CARTE_ABSENTE = 0;
    static final int CARTE_LECTURE = 1;
    static final int CARTE_LECTURE_ECRITURE = 2;

    private static Context contexte() {
        Context c = ActivityContext.getCurrent();
        return c != null ? c : ActivityContext.getApplicationContext();
    }

    private static DisplayMetrics metriques() {
        Context c = contexte();
        return c == null ? null : c.getResources().getDisplayMetrics();
    }

    /** sysXRes: the screen width in pixels. */
    public static WDEntier sysXRes() {
        DisplayMetrics m = metriques();
        return new WDEntier(m != null && m.widthPixels > 0 ? m.widthPixels : LARGEUR_ECRAN);
    }

    /** sysYRes: the screen height in pixels. */
    public static WDEntier sysYRes() {
        DisplayMetrics m = metriques();
        return new WDEntier(m != null && m.heightPixels > 0 ? m.heightPixels : HAUTEUR_ECRAN);
    }

    /** sysScreenOrientation: the display's rotation in degrees (0, 90, 180 or 270). */
    public static WDEntier sysOrientationEcran() {
        Context c = contexte();
        if (c == null) return new WDEntier(0);
        WindowManager w = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        if (w == null || w.getDefaultDisplay() == null) return new WDEntier(0);
        switch (w.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: return new WDEntier(90);
            case Surface.ROTATION_180: return new WDEntier(180);
            case Surface.ROTATION_270: return new WDEntier(270);
            default: return new WDEntier(0);
        }
    }

    /** The storage card's folder: Android's external storage, else a "sdcard" folder under the files directory. */
    static File carte() {
        File d = null;
        try {
            d = Environment.getExternalStorageDirectory();
        } catch (RuntimeException | LinkageError e) {
            // no external storage on this host
        }
        if (d == null || !(d.isDirectory() || d.mkdirs())) {
            d = new File(WDAPIFichier.fRepDonnees().getString(), "sdcard");
            d.mkdirs();
        }
        return d;
    }

    /** sysStorageCardDir: the storage card's folder. */
    public static WDChaineU sysRepCarteStockage() { return new WDChaineU(carte().getAbsolutePath()); }

    /** sysStorageCardState: 0 none, 1 read only, 2 read/write. */
    public static WDEntier sysEtatCarteStockage() {
        File d = carte();
        if (!d.isDirectory()) return new WDEntier(CARTE_ABSENTE);
        return new WDEntier(d.canWrite() ? CARTE_LECTURE_ECRITURE : CARTE_LECTURE);
    }
}
