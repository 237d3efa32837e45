// Stands in for the runtime's WDAPITimer: TimerSys / FinTimerSys, a procedure called periodically on the WL thread.
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.ProcedureReference;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.util.HashMap;
import java.util.Map;

public final class WDAPITimer {
    private static final Map<Integer, WLLoop.Differe> TIMERS = new HashMap<>();
    private static final ThreadLocal<Integer> EN_COURS = new ThreadLocal<>();
    private static int dernier;

    private WDAPITimer() { }

    /** TimerSys(procedure, period in hundredths of a second): returns the timer's number. */
    public static WDEntier timerSys(WDObjet procedure, int centiemes) {
        String nom = procedure instanceof ProcedureReference ? procedure.toString() : procedure.getString();
        WDCallback cb = WDCallback.chercherProcedure(nom, 0);
        if (cb == null) {
            WDErreurManager.raiseError("Procedure " + nom + " not found.");
            return new WDEntier(0);
        }
        int id;
        synchronized (TIMERS) {
            id = ++dernier;
        }
        final int numero = id;
        WLLoop.Differe d = WLLoop.ajouterTimer(() -> {
            EN_COURS.set(numero);
            try {
                cb.executerProcedureCallback(new WDObjet[0], 0);
            } finally {
                EN_COURS.remove();
            }
        }, Math.max(1, centiemes) * 10L);
        synchronized (TIMERS) {
            TIMERS.put(id, d);
        }
        WDObjet proprietaire = cb.getInstance();
        if (proprietaire instanceof WDFenetre) ((WDFenetre) proprietaire).aLaFermeture(() -> finTimerSys(numero));
        return new WDEntier(id);
    }

    public static WDEntier timerSys(String procedure, int centiemes) { return timerSys(new fr.pcsoft.wdjava.framework.WDChaineU(procedure), centiemes); }

    /** FinTimerSys(n): stops timer n. */
    public static void finTimerSys(int id) {
        WLLoop.Differe d;
        synchronized (TIMERS) {
            d = TIMERS.remove(id);
        }
        if (d != null) d.annuler();
    }

    /** FinTimerSys(): stops the timer whose procedure is running. */
    public static void finTimerSys() {
        Integer id = EN_COURS.get();
        if (id != null) finTimerSys(id);
    }
}
