// Stands in for the runtime's WDAPIVM: Multitache, Nation, ErreurInfo, ExecuteTraitement, the timer (Chrono*), the platform tests, VariableRAZ.
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;

public final class WDAPIVM {
    private static final long[] CHRONOS = new long[100];

    private WDAPIVM() { }

    /** Multitache(n): n hundredths of a second during which the WL thread keeps running queued events. */
    public static void multitache(int centiemes) { WLLoop.multitache(centiemes * 10L); }

    /** Nation(5) switches the texts to French; other nations to the project's first language. */
    public static void nation(int n) { WDChaineMultilangue.setLangue(n == 5 ? 1 : 0); }

    /** ErreurInfo: the last error's message. */
    public static WDChaineU erreurInfo() { return new WDChaineU(WDErreurManager.getDerniereErreur()); }


    /** ExecuteTraitement(control, code): runs the control's event numbered code (14 init, 18 click, 33 selection). */
    public static void executeTraitement(WDObjet champ, int code) {
        WDElementIHM e = champ instanceof WDElementIHM ? (WDElementIHM) champ : WDFenetre.chercherElement(champ.getString());
        if (e == null) {
            WDErreurManager.raiseError("Control " + champ.getString() + " not found.");
            return;
        }
        e.executerTraitement(code);
    }

    public static void executeTraitement(String champ, int code) { executeTraitement(new WDChaineU(champ), code); }

    public static WDBooleen enModeAndroid() { return new WDBooleen(true); }

    public static WDBooleen enModeSimulateurAndroid() { return new WDBooleen(false); }

    public static void chronoDebut() { chronoDebut(1); }

    public static void chronoDebut(int n) { CHRONOS[Math.floorMod(n, CHRONOS.length)] = System.currentTimeMillis(); }

    /** ChronoFin: milliseconds since ChronoDebut. */
    public static WDDuree chronoFin() { return chronoFin(1); }

    public static WDDuree chronoFin(int n) { return new WDDuree(System.currentTimeMillis() - CHRONOS[Math.floorMod(n, CHRONOS.length)]); }

    /** VariableRAZ: gives the variable its type's initial value again. */
    public static void variableRAZ(WDObjet variable) { variable.razVariable(); }
}
