// Stands in for the runtime's ActivityContext: the Android context the runtime works in (the current activity, else the application).
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Context;

public final class ActivityContext {
    private static volatile Context application;
    private static volatile Activity courante;

    private ActivityContext() { }

    public static void setApplication(Context c) { application = c.getApplicationContext(); }

    public static void setCurrent(Activity a) { courante = a; }

    public static Activity getCurrentActivity() { return courante; }

    /** The current activity, or the application when no activity is shown. */
    public static Context getCurrent() { return courante != null ? courante : getApplicationContext(); }

    /** The application (also before any activity started, e.g. in a test: the process's application). */
    public static Context getApplicationContext() {
        if (application == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) application = (Context) app;
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return application;
    }
}
