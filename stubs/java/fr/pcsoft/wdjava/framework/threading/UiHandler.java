// Stands in for the runtime's UiHandler: hands work to the WL thread's queue.
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.ihm.WLLoop;

public class UiHandler {
    public boolean post(Runnable r) {
        WLLoop.poster(r);
        return true;
    }

    public boolean postDelayed(Runnable r, long delaiMs) {
        WLLoop.posterDiffere(r, delaiMs);
        return true;
    }
}
