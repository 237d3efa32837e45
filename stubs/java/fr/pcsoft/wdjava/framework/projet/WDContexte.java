// Stands in for the runtime's WDContexte: the running code's context, MyWindow (getMaFenetre) and MySelf (getMoiMeme).
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import java.util.ArrayList;

public final class WDContexte {
    private static final ThreadLocal<ArrayList<WDFenetre>> FENETRES = ThreadLocal.withInitial(ArrayList::new);
    private static final ThreadLocal<ArrayList<WDElementIHM>> ELEMENTS = ThreadLocal.withInitial(ArrayList::new);
    /** The window a secondary thread was started from (its procedure's owner). */
    private static final ThreadLocal<WDFenetre> FENETRE_THREAD = new ThreadLocal<>();

    private WDContexte() { }

    /** MyWindow: the window whose code runs on this thread, else the thread's owner, else the window in front. */
    public static WDFenetre getMaFenetre() {
        WDFenetre f = getFenetreCourante();
        return f != null ? f : WDFenetre.getFenetreEnCours();
    }

    /** MySelf: the control or menu option whose event runs on this thread. */
    public static WDElementIHM getMoiMeme() {
        ArrayList<WDElementIHM> pile = ELEMENTS.get();
        return pile.isEmpty() ? null : pile.get(pile.size() - 1);
    }

    /** Enters the code of {@code fenetre} (an event, a local procedure); pair with {@link #sortirFenetre()}. */
    public static void entrerFenetre(WDFenetre fenetre) { FENETRES.get().add(fenetre); }

    public static void sortirFenetre() {
        ArrayList<WDFenetre> pile = FENETRES.get();
        if (!pile.isEmpty()) pile.remove(pile.size() - 1);
    }

    /** Enters an event of {@code element} (and of its window); pair with {@link #sortirElement()}. */
    public static void entrerElement(WDElementIHM element) {
        ELEMENTS.get().add(element);
        entrerFenetre(element != null ? element.getFenetreElement() : null);
    }

    public static void sortirElement() {
        ArrayList<WDElementIHM> pile = ELEMENTS.get();
        if (!pile.isEmpty()) pile.remove(pile.size() - 1);
        sortirFenetre();
    }

    public static void setFenetreThread(WDFenetre f) { FENETRE_THREAD.set(f); }

    /** The window of the innermost code running on this thread, or null. */
    public static WDFenetre getFenetreCourante() {
        ArrayList<WDFenetre> pile = FENETRES.get();
        for (int i = pile.size() - 1; i >= 0; i--) if (pile.get(i) != null) return pile.get(i);
        return FENETRE_THREAD.get();
    }
}
