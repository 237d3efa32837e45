package fr.alletor.yaffsexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import fr.alletor.yaffsexplorer.wdgen.GWDPYaffsExplorer;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's part as the program's host (not a test): it builds each activity the program starts,
 * idles Android's main looper and waits until the WL thread has nothing left to do; and it acts as a
 * user (tap, long press, menu, typing, dialogs, back key).
 */
public final class AppDriver {
    private static final long ATTENTE_MAX_MS = 120_000;
    private final Application application = RuntimeEnvironment.getApplication();
    /** The activities built and not yet destroyed, the front one last; those in the back are stopped. */
    private final List<ActivityController<?>> activites = new ArrayList<>();
    private final List<Intent> intentsExternes = new ArrayList<>();

    private AppDriver() {
        WLLoop.reinitialiser();
        WDFenetre.reinitialiser();
        if (GWDPYaffsExplorer.ms_Project == null) {
            // an earlier run in this process ended the program (its end clears the project)
            GWDPYaffsExplorer.ms_Project = (GWDPYaffsExplorer) WDProjet.getInstance();
        }
        ActivityContext.setCurrent(null);
        ActivityContext.setApplication(application);
        RuntimeEnvironment.setQualifiers("w320dp-h569dp");
    }

    /** Starts the program the way Android does: its launcher activity, then until it is stable. */
    public static AppDriver demarrer() {
        AppDriver d = new AppDriver();
        d.activites.add(Robolectric.buildActivity(GWDPYaffsExplorer.WDLanceur.class).setup());
        d.stabiliser();
        return d;
    }

    /**
     * Starts the program with {@code dossierCourant} as current directory (where its ini file lives),
     * as if its last session had ended in {@code dossierDepart} (the folder Main lists first).
     */
    public static AppDriver demarrerDans(File dossierCourant, File dossierDepart) throws IOException {
        WDAPIFichier.fRepEnCours(dossierCourant.getPath());
        Files.write(new File(dossierCourant, "YaffsExplorer.ini").toPath(),
                ("[SESSION]\nFOCUS_DIR=" + dossierDepart.getPath() + "\n").getBytes(StandardCharsets.UTF_8));
        return demarrer();
    }

    /**
     * Until stable: runs the main looper's work, builds each activity the program started, and waits
     * until the WL thread is idle (nothing queued, blocked waiting for an event or an answer).
     */
    public void stabiliser() {
        Looper principal = Looper.getMainLooper();
        long fin = System.currentTimeMillis() + ATTENTE_MAX_MS;
        int calmes = 0;
        while (true) {
            shadowOf(principal).idle();
            if (ranger()) {
                calmes = 0;
                continue;
            }
            Intent intent = shadowOf(application).getNextStartedActivity();
            if (intent != null) {
                construire(intent);
                calmes = 0;
                continue;
            }
            if (WLLoop.isIdle() && shadowOf(principal).isIdle()) {
                if (++calmes >= 3) return;
            } else {
                calmes = 0;
            }
            if (System.currentTimeMillis() > fin) throw new AssertionError("the program is still busy");
            try {
                Thread.sleep(calmes > 0 ? 5 : 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets {@code ms} milliseconds pass (timers run), then until stable. */
    public void attendre(long ms) {
        long fin = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        stabiliser();
    }

    /** Destroys the activities that finished; the one in front again resumes. True when something changed. */
    private boolean ranger() {
        boolean change = false;
        for (int i = activites.size() - 1; i >= 0; i--) {
            ActivityController<?> c = activites.get(i);
            if (!c.get().isFinishing()) continue;
            boolean devant = i == activites.size() - 1;
            if (devant) c.pause();
            c.stop().destroy();
            activites.remove(i);
            change = true;
            if (devant && !activites.isEmpty()) activites.get(activites.size() - 1).restart().resume().topActivityResumed(true);
        }
        return change;
    }

    private void construire(Intent intent) {
        Class<? extends Activity> classe = null;
        try {
            if (intent.getComponent() != null) {
                classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            }
        } catch (ClassNotFoundException | ClassCastException e) {
            classe = null;
        }
        if (classe == null) {
            intentsExternes.add(intent);
            return;
        }
        if (!activites.isEmpty()) activites.get(activites.size() - 1).pause().stop();
        activites.add(Robolectric.buildActivity(classe, intent).setup());
    }

    /** The intents the program sent to other applications (open with, share, ...), oldest first. */
    public List<Intent> getIntentsExternes() { return intentsExternes; }

    // ----- what is shown -----

    /** The activity in front. */
    public Activity activite() { return ActivityContext.getCurrentActivity(); }

    public WDFenetre fenetre(String nom) { return WDProjet.getInstance().getFenetre(nom); }

    /** The window shown in front. */
    public WDFenetre fenetreDevant() {
        Activity a = activite();
        return a instanceof WDActivite ? ((WDActivite) a).getFenetreAffichee() : null;
    }

    /** A control of an open window ("CONTROL" in the window in front, or "Window.CONTROL"). */
    public WDChamp champ(String nom) {
        WDElementIHM e = nom.contains(".") ? WDFenetre.chercherElement(nom) : fenetreDevant().getElement(nom);
        if (!(e instanceof WDChamp)) throw new AssertionError("no control " + nom);
        return (WDChamp) e;
    }

    public View vue(String nomChamp) {
        View v = champ(nomChamp).getVue();
        if (v == null) throw new AssertionError("control " + nomChamp + " has no view");
        return v;
    }

    /** The text a control shows. */
    public String texte(String nomChamp) { return String.valueOf(((TextView) vue(nomChamp)).getText()); }

    /** The items of a list or combo. */
    public List<String> elements(String nomChamp) {
        AdapterView<?> a = (AdapterView<?>) vue(nomChamp);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < a.getAdapter().getCount(); i++) r.add(String.valueOf(a.getAdapter().getItem(i)));
        return r;
    }

    /** Main's rows as shown: the texts of each row (attribute column, name) joined by a space. */
    public List<String> lignes() {
        ListView zr = (ListView) vue("Main.ZR_ITEM");
        List<String> r = new ArrayList<>();
        for (int i = 0; i < zr.getAdapter().getCount(); i++) {
            ViewGroup l = (ViewGroup) zr.getAdapter().getView(i, null, zr);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < l.getChildCount(); j++) {
                View v = l.getChildAt(j);
                if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(sb.length() > 0 ? " " : "").append(((TextView) v).getText());
            }
            r.add(sb.toString());
        }
        return r;
    }

    // ----- acting as a user -----

    public void cliquer(String nomChamp) {
        vue(nomChamp).performClick();
        stabiliser();
    }

    /** Presses and holds: the finger goes down (the control's press code), the long press, the finger lifts. */
    public void appuiLong(String nomChamp) {
        View v = vue(nomChamp);
        View.OnTouchListener t = shadowOf(v).getOnTouchListener();
        if (t != null) t.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.performLongClick();
        if (t != null) t.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        stabiliser();
    }

    /** Taps row {@code ligne} (1-based) of a list, looper or combo. */
    public void choisirLigne(String nomChamp, int ligne) {
        AdapterView<?> a = (AdapterView<?>) vue(nomChamp);
        if (a.getOnItemClickListener() != null) {
            a.getOnItemClickListener().onItemClick(a, null, ligne - 1, ligne - 1);
        } else {
            a.getOnItemSelectedListener().onItemSelected(a, null, ligne - 1, ligne - 1);
        }
        stabiliser();
    }

    /** Long-presses row {@code ligne} (1-based) of a list or looper. */
    public void appuiLongLigne(String nomChamp, int ligne) {
        AdapterView<?> a = (AdapterView<?>) vue(nomChamp);
        a.getOnItemLongClickListener().onItemLongClick(a, null, ligne - 1, ligne - 1);
        stabiliser();
    }

    /** Ticks or unticks option {@code option} (1-based) of a check box / switch control. */
    public void cocher(String nomChamp, int option) {
        ((ViewGroup) vue(nomChamp)).getChildAt(option - 1).performClick();
        stabiliser();
    }

    /** Shows pane {@code volet} (1-based) of a tab control. */
    public void onglet(String nomChamp, int volet) {
        ((ViewGroup) vue(nomChamp)).getChildAt(volet - 1).performClick();
        stabiliser();
    }

    public void saisir(String nomChamp, String texte) {
        ((EditText) vue(nomChamp)).setText(texte);
        stabiliser();
    }

    /** Chooses a main menu option by its captions (submenu, then option). */
    public void menu(String... libelles) {
        Activity a = activite();
        RoboMenu m = new RoboMenu(a);
        a.onCreateOptionsMenu(m);
        a.onPrepareOptionsMenu(m);
        android.view.Menu courant = m;
        MenuItem item = null;
        for (String l : libelles) {
            item = null;
            for (int i = 0; i < courant.size(); i++) {
                if (l.contentEquals(courant.getItem(i).getTitle())) item = courant.getItem(i);
            }
            if (item == null) throw new AssertionError("no menu option " + l);
            if (item.hasSubMenu()) courant = item.getSubMenu();
        }
        a.onOptionsItemSelected(item);
        stabiliser();
    }

    /** The captions of the options a main-menu submenu offers (those shown). */
    public List<String> optionsMenu(String sousMenu) {
        Activity a = activite();
        RoboMenu m = new RoboMenu(a);
        a.onCreateOptionsMenu(m);
        a.onPrepareOptionsMenu(m);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < m.size(); i++) {
            if (!sousMenu.contentEquals(m.getItem(i).getTitle())) continue;
            android.view.Menu sm = m.getItem(i).getSubMenu();
            for (int j = 0; j < sm.size(); j++) if (sm.getItem(j).isVisible()) r.add(sm.getItem(j).getTitle().toString());
        }
        return r;
    }

    public void retour() {
        activite().onBackPressed();
        stabiliser();
    }

    /** The dialog shown last (a message, a question or a context menu), or null. */
    public AlertDialog dialogue() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Presses a button of the current dialog ({@link AlertDialog#BUTTON_POSITIVE}, ...). */
    public void repondre(int bouton) {
        dialogue().getButton(bouton).performClick();
        stabiliser();
    }

    /** Types {@code texte} in the current input dialog, then OK. */
    public void repondreSaisie(String texte) {
        AlertDialog d = dialogue();
        ((EditText) shadowOf(d).getView()).setText(texte);
        repondre(AlertDialog.BUTTON_POSITIVE);
    }

    /** Picks the option captioned {@code libelle} in the current context menu. */
    public void choisirDansMenu(String libelle) {
        AlertDialog d = dialogue();
        android.widget.ListView l = d.getListView();
        for (int i = 0; l != null && i < l.getAdapter().getCount(); i++) {
            if (libelle.contentEquals(String.valueOf(l.getAdapter().getItem(i)))) {
                l.performItemClick(null, i, i);
                stabiliser();
                return;
            }
        }
        throw new AssertionError("no option " + libelle + " in the menu");
    }
}
