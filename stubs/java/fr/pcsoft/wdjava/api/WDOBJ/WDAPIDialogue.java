// Stands in for the runtime's WDAPIDialogue: Info, Erreur, OuiNon, Saisie as dialogs on Android's main thread; the calling code waits for the answer.
package fr.pcsoft.wdjava.api.WDOBJ;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;
import fr.pcsoft.wdjava.framework.log.DebugLog;

import java.util.function.Consumer;

public final class WDAPIDialogue {
    private WDAPIDialogue() { }

    /** Builds a dialog in an activity; it calls its argument with the answer. */
    private interface Constructeur {
        AlertDialog.Builder construire(Activity a, Consumer<Object> reponse);
    }

    private static Activity activite() {
        WDFenetre f = WDFenetre.getFenetreEnCours();
        if (f != null && f.getActivite() != null && !f.getActivite().isFinishing()) return f.getActivite();
        return ActivityContext.getCurrentActivity();
    }

    /**
     * Shows the dialog on the main thread and waits for the answer: on the WL thread queued events keep
     * running meanwhile; a secondary thread just waits. Null when no activity can show it.
     */
    private static Object afficherEtAttendre(Constructeur c) {
        final Object[] reponse = new Object[1];
        final boolean[] fini = new boolean[1];
        Consumer<Object> repondre = r -> {
            synchronized (fini) {
                if (fini[0]) return;
                reponse[0] = r;
                fini[0] = true;
            }
            WLLoop.reveiller();
        };
        WLLoop.posterThreadPrincipal(() -> {
            Activity a = activite();
            if (a == null) {
                DebugLog.log("no activity to show a dialog");
                repondre.accept(null);
                return;
            }
            AlertDialog.Builder b = c.construire(a, repondre);
            b.setCancelable(false);
            b.show();
        });
        boolean secondaire = Thread.currentThread() instanceof fr.pcsoft.wdjava.framework.threading.ProcedureThread;
        if (secondaire) WLLoop.threadEnAttenteDebut();
        try {
            WLLoop.attendre(() -> {
                synchronized (fini) {
                    return fini[0];
                }
            }, -1);
        } finally {
            if (secondaire) WLLoop.threadEnAttenteFin();
        }
        return reponse[0];
    }

    private static String ok() { return WDChaineMultilangue.getString("OK", "OK"); }

    /** Info: a message; returns once the user closed it. */
    public static void info(String... messages) {
        String m = String.join("\n", messages);
        afficherEtAttendre((a, r) -> new AlertDialog.Builder(a).setMessage(m)
                .setPositiveButton(ok(), (d, w) -> r.accept(Boolean.TRUE)));
    }

    /** Erreur: an error message; returns once the user closed it. */
    public static void erreur(String... messages) {
        String m = String.join("\n", messages);
        afficherEtAttendre((a, r) -> new AlertDialog.Builder(a).setTitle(WDChaineMultilangue.getString("Error", "Erreur"))
                .setMessage(m).setPositiveButton(ok(), (d, w) -> r.accept(Boolean.TRUE)));
    }

    /** OuiNon: true for Yes. */
    public static WDBooleen ouiNon(String... messages) {
        String m = String.join("\n", messages);
        Object r = afficherEtAttendre((a, rep) -> new AlertDialog.Builder(a).setMessage(m)
                .setPositiveButton(WDChaineMultilangue.getString("Yes", "Oui"), (d, w) -> rep.accept(Boolean.TRUE))
                .setNegativeButton(WDChaineMultilangue.getString("No", "Non"), (d, w) -> rep.accept(Boolean.FALSE)));
        return new WDBooleen(Boolean.TRUE.equals(r));
    }

    /** Saisie: asks for a text, starting from {@code variable}'s value; OK stores it there and gives true. */
    public static WDBooleen saisie(String question, WDObjet variable) {
        String depart = variable.getString();
        Object r = afficherEtAttendre((a, rep) -> {
            EditText e = new EditText(a);
            e.setText(depart);
            e.setSingleLine(true);
            return new AlertDialog.Builder(a).setMessage(question).setView(e)
                    .setPositiveButton(ok(), (d, w) -> rep.accept(e.getText().toString()))
                    .setNegativeButton(WDChaineMultilangue.getString("Cancel", "Annuler"), (d, w) -> rep.accept(null));
        });
        if (r instanceof String) {
            variable.setValeur((String) r);
            return new WDBooleen(true);
        }
        return new WDBooleen(false);
    }

    /** An error that escaped an event's code: shown without waiting. */
    public static void afficherErreurSansAttendre(String message) {
        WLLoop.posterThreadPrincipal(() -> {
            Activity a = activite();
            if (a == null) return;
            new AlertDialog.Builder(a).setTitle(WDChaineMultilangue.getString("Error", "Erreur")).setMessage(message)
                    .setPositiveButton(ok(), null).show();
        });
    }
}
