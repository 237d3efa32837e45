// Stands in for the runtime's ProcedureRunnable: runs a procedure (on the WL thread), stores its result (or error) in the array given, then notifies it.
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public class ProcedureRunnable implements Runnable {
    private final Object[] resultat;
    private final WDCallback procedure;
    private final WDObjet[] arguments;

    public ProcedureRunnable(Object[] resultat, WDCallback procedure, WDObjet[] arguments) {
        this.resultat = resultat;
        this.procedure = procedure;
        this.arguments = arguments;
    }

    @Override
    public void run() {
        Object r;
        try {
            if (procedure == null) throw new IllegalStateException("no procedure to run");
            r = procedure.executerProcedureCallback(arguments, 0);
        } catch (Exception e) {
            r = e;
        }
        synchronized (resultat) {
            resultat[0] = r;
            resultat.notifyAll();
        }
    }
}
