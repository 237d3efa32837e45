// Stands in for the runtime's CallbackProcedureThread: a secondary thread running one procedure with its arguments.
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class CallbackProcedureThread extends ProcedureThread {
    private final WDCallback procedure;
    private final WDObjet[] arguments;

    public CallbackProcedureThread(String nom, WDCallback procedure, WDObjet[] arguments) {
        super(nom);
        this.procedure = procedure;
        this.arguments = arguments == null ? new WDObjet[0] : arguments;
    }

    @Override
    public void run() {
        noterTache();
        WDObjet proprietaire = procedure.getInstance();
        WDContexte.setFenetreThread(proprietaire instanceof WDFenetre ? (WDFenetre) proprietaire : WDContexte.getMaFenetre());
        try {
            procedure.executerProcedureCallback(arguments, 0);
        } catch (Throwable t) {
            if (!isArretDemande()) WLLoop.signalerErreur(t);
        } finally {
            ThreadRegistry.unregisterThread(this);
            WLLoop.threadSecondaireFin();
        }
    }
}
