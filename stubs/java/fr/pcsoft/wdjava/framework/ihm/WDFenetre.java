// Stands in for the runtime's WDFenetre: a window, its controls and menus, opened and closed by the code and shown by its own activity.
package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.threading.ProcedureThread;
import fr.pcsoft.wdjava.framework.threading.WindowOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class WDFenetre extends WDElementIHM implements kf, WindowOwner {
    /** The open windows, the last one in front. */
    private static final List<WDFenetre> OUVERTES = new ArrayList<>();
    private static volatile boolean sansFinApplication;

    private final Map<String, WDElementIHM> elements = new LinkedHashMap<>();
    private final List<WDChamp> champs = new ArrayList<>();
    private final Map<String, WDObjet> globales = new LinkedHashMap<>();
    private final List<ProcedureThread> threads = new ArrayList<>();
    private final List<Runnable> aLaFermeture = new ArrayList<>();
    private WDMenuPrincipal menuPrincipal;
    private final List<WDMenuContextuel> menusContextuels = new ArrayList<>();
    private volatile String titre = "";
    private volatile int planCourant = 1;
    private volatile int largeur, hauteur;
    private volatile boolean ouverte, affichee, vuesCreees;
    /** The screen's size in design units, known once the activity is created. */
    private volatile int ecranL, ecranH;
    private volatile WDActivite activite;
    private volatile int jaugeValeur = -1, jaugeMax;
    private ProgressBar vueJauge;
    private FrameLayout racine;

    // ----- what the generated window defines -----
    protected abstract void creerChamps();

    @Override
    public abstract void initialiserObjet();

    /** The window's global declarations; receives the parameters of the opening. */
    public void declarerGlobale(WDObjet[] parametres) { }

    /** The window's init code. */
    public void init() { }

    /** The window's closing code. */
    public void fermetureFenetre() { }

    public void changementOrientation() { }

    public void changementTailleFenetre() { }

    /** The window lost the focus (another window came in front, or the application went to the background). */
    public void perteDeFocus() { }

    public void activerEcouteurFocus() { }

    public void activerEcouteurChamp() { }

    /** A parameter the window needs (number {@code indice}, 0-based) was not passed: a WL error. */
    public void erreurPassageParametreFenetre(int nbRecus, int indice) {
        WDErreurManager.raiseError("Window " + nom + ": parameter " + (indice + 1) + " missing (" + nbRecus + " received).");
    }

    public boolean isMaximisee() { return false; }
    public boolean isAvecBarreDeTitre() { return true; }
    public boolean isAvecBarreSysteme() { return true; }
    public boolean isAvecAscenseurAuto() { return false; }
    public boolean isAvecActionBar() { return false; }
    public String getNomGabarit() { return ""; }

    public WDFenetre getWDFenetreThis() { return this; }

    @Override
    public WDFenetre getFenetreElement() { return this; }

    @Override
    public boolean isFenetre() { return true; }

    // ----- description (accepted) -----
    public void setPositionInitiale(int x, int y) { }
    public void setTailleInitiale(int l, int h) { largeur = l; hauteur = h; }
    public void setTailleMin(int l, int h) { }
    public void setTailleMax(int l, int h) { }
    public void setPersistant(boolean b) { }
    public void setGFI(boolean b) { }
    public void setAnimationFenetre(int a) { }
    public void setImageFond(String image, int a, int b, int c) { }
    public void setMenuContextuel(WDMenuContextuel m) { }
    public void setModeAscenseur(int a, int b) { }

    public void setTitre(String t) {
        titre = t == null ? "" : t;
        WDActivite a = activite;
        if (a != null) WLLoop.posterThreadPrincipal(() -> a.setTitle(titre));
    }
    public void setTitre(WDObjet t) { setTitre(t.getString()); }
    @Override
    public WDObjet getTitre() { return new WDChaineU(titre); }
    @Override
    public WDObjet getLibelle() { return getTitre(); }
    @Override
    public void setLibelle(String s) { setTitre(s); }

    public WDEntier getLargeur() { return new WDEntier(largeur); }
    public WDEntier getHauteur() { return new WDEntier(hauteur); }
    public WDEntier getLargeurInitiale() { return new WDEntier(largeur); }
    public WDEntier getHauteurInitiale() { return new WDEntier(hauteur); }
    public void setLargeur(int l) { largeur = l; }
    public void setHauteur(int h) { hauteur = h; }

    /** The plane shown (controls of plane 0 show on every plane). */
    public WDEntier getPlan() { return new WDEntier(planCourant); }
    public int getPlanCourant() { return planCourant; }
    public void setPlan(int p) {
        planCourant = p;
        for (WDChamp c : getChamps()) c.rafraichir();
    }
    public void setPlan(WDObjet p) { setPlan(p.getInt()); }

    @Override
    public void setCouleurFond(int c) {
        couleurFond = c;
        FrameLayout r = racine;
        if (r != null) WLLoop.posterThreadPrincipal(() -> r.setBackgroundColor(couleurAndroid(couleurFond, 0xFF000000)));
    }

    @Override
    public WDObjet getValeur() { return getTitre(); }

    @Override
    public String getString() { return titre; }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_TITRE || p == EWDPropriete.PROP_LIBELLE) return getTitre();
        return super.getProp(p);
    }

    @Override
    public void opIncProp(EWDPropriete p, WDObjet v) {
        if (p == EWDPropriete.PROP_TITRE || p == EWDPropriete.PROP_LIBELLE) setTitre(titre + v.getString());
        else super.opIncProp(p, v);
    }

    // ----- registering the window's elements -----

    /** Registers a control or group under its name. */
    public void ajouter(String nomElement, WDObjet element) {
        if (element instanceof WDElementIHM) {
            elements.put(nomElement.toUpperCase(), (WDElementIHM) element);
            if (element instanceof WDChamp) ajouterChamp((WDChamp) element);
        }
    }

    /** A control shown in this window (also the children of containers). */
    public void ajouterChamp(WDChamp c) {
        synchronized (champs) {
            if (!champs.contains(c)) champs.add(c);
        }
        elements.putIfAbsent(c.getNom().toUpperCase(), c);
    }

    public void ajouterMenuPrincipal(WDMenuPrincipal m) { menuPrincipal = m; }

    public void ajouterMenuContextuel(WDMenuContextuel m) { menusContextuels.add(m); }

    public WDMenuPrincipal getMenuPrincipal() { return menuPrincipal; }

    public void ajouterVariableGlobale(String nomVariable, WDObjet valeur) { globales.put(nomVariable.toLowerCase(), valeur); }

    /** Controls in the order they were added (containers before their children). */
    public List<WDChamp> getChamps() {
        synchronized (champs) {
            return new ArrayList<>(champs);
        }
    }

    /** A control or group of this window by name ("NAME" or "Window.NAME", any case). */
    public WDElementIHM getElement(String nomElement) {
        String n = nomElement;
        int p = n.lastIndexOf('.');
        if (p >= 0) n = n.substring(p + 1);
        return elements.get(n.toUpperCase());
    }

    public void initExecProcLocale(String nomProcedure) { WDContexte.entrerFenetre(this); }

    public void finExecProcLocale() { WDContexte.sortirFenetre(); }

    /** Called by the project's window getters; accessing a window that is not open is allowed here. */
    public void verifierOuverte() { }

    // ----- WindowOwner -----
    @Override
    public void enregistrerThread(ProcedureThread t) {
        synchronized (threads) {
            threads.add(t);
        }
    }

    @Override
    public void supprimerThread(ProcedureThread t) {
        synchronized (threads) {
            threads.remove(t);
        }
    }

    /** Runs {@code r} when this window closes (timers it started, ...). */
    public void aLaFermeture(Runnable r) {
        synchronized (aLaFermeture) {
            aLaFermeture.add(r);
        }
    }

    // ----- opening and closing -----

    public boolean isOuverte() { return ouverte; }

    /** True from the moment its activity is asked for until it closes. */
    public boolean isAffichee() { return affichee; }

    public WDActivite getActivite() { return activite; }

    /** The window in front (the last opened still open), or null. */
    public static WDFenetre getFenetreEnCours() {
        synchronized (OUVERTES) {
            return OUVERTES.isEmpty() ? null : OUVERTES.get(OUVERTES.size() - 1);
        }
    }

    public static List<WDFenetre> getFenetresOuvertes() {
        synchronized (OUVERTES) {
            return new ArrayList<>(OUVERTES);
        }
    }

    /**
     * Opens the window: creerChamps and initialiserObjet, starts its activity, waits (running WL events)
     * until the activity built the views, then the global declarations with {@code parametres}, the
     * controls' init code and the window's init code. Returns once init ran.
     */
    public void ouvrir(WDObjet[] parametres) {
        if (!WLLoop.estThreadWL() && WLLoop.estDemarre()) {
            WLLoop.appelerSurWL(() -> {
                ouvrir(parametres);
                return null;
            });
            return;
        }
        if (ouverte) {
            synchronized (OUVERTES) {
                OUVERTES.remove(this);
                OUVERTES.add(this);
            }
            return;
        }
        elements.clear();
        synchronized (champs) {
            champs.clear();
        }
        menusContextuels.clear();
        menuPrincipal = null;
        planCourant = 1;
        jaugeValeur = -1;
        vuesCreees = false;
        ouverte = true;
        creerChamps();
        initialiserObjet();
        synchronized (OUVERTES) {
            OUVERTES.add(this);
        }
        affichee = true;
        WLLoop.posterThreadPrincipal(this::demarrerActivite);
        WLLoop.attendre(() -> vuesCreees || !ouverte, -1);
        if (!ouverte) return;
        if (isMaximisee() && ecranL > 0 && ecranH > 0) {
            int dx = ecranL - largeur, dy = ecranH - hauteur;
            for (WDChamp c : getChamps()) c.ancrer(dx, dy);
            largeur = ecranL;
            hauteur = ecranH;
        }
        WDContexte.entrerFenetre(this);
        try {
            declarerGlobale(parametres == null ? new WDObjet[0] : parametres);
            for (WDChamp c : getChamps()) {
                if (!ouverte) return;
                c.executerEvenement(c::init);
            }
            if (ouverte) init();
        } finally {
            WDContexte.sortirFenetre();
        }
    }

    private void demarrerActivite() {
        Class<?> classe;
        try {
            classe = Class.forName(getClass().getName() + "$WDActiviteFenetre");
        } catch (ClassNotFoundException e) {
            WLLoop.signalerErreur(new IllegalStateException("No activity for window " + nom, e));
            ouverte = false;
            affichee = false;
            synchronized (OUVERTES) {
                OUVERTES.remove(this);
            }
            WLLoop.reveiller();
            return;
        }
        Activity courante = ActivityContext.getCurrentActivity();
        Context ctx = courante != null ? courante : ActivityContext.getApplicationContext();
        Intent intent = new Intent(ctx, classe);
        if (courante == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /** Builds the views in {@code a} (main thread), then lets the opening go on. */
    public void attacherActivite(WDActivite a) {
        activite = a;
        android.util.DisplayMetrics dm = a.getResources().getDisplayMetrics();
        ecranL = Math.round(dm.widthPixels / dm.density);
        ecranH = Math.round(dm.heightPixels / dm.density);
        FrameLayout r = new VueRacine(a);
        r.setBackgroundColor(couleurAndroid(couleurFond, 0xFF000000));
        List<WDChamp> ordre = getChamps();
        ordre.sort(java.util.Comparator.comparingInt(WDChamp::profondeur));
        for (WDChamp c : ordre) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, 0);
            View v = c.construireVue(a);
            r.addView(v, lp);
            c.majVue();
        }
        ProgressBar jauge = new ProgressBar(a, null, android.R.attr.progressBarStyleHorizontal);
        FrameLayout.LayoutParams lpj = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
        r.addView(jauge, lpj);
        vueJauge = jauge;
        majJauge();
        racine = r;
        FrameLayout cadre = new VueRacine(a);
        cadre.addView(r, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        a.setContentView(cadre);
        a.setTitle(titre);
        vuesCreees = true;
        WLLoop.reveiller();
    }

    /** Its activity ended (main thread). */
    public void detacherActivite(WDActivite a) {
        if (activite == a) {
            activite = null;
            racine = null;
            vueJauge = null;
        }
    }

    /** The window's gauge (Gauge function): {@code valeur} of {@code max}; valeur < 0 hides it. */
    public void setJauge(int valeur, int max) {
        jaugeValeur = valeur;
        jaugeMax = max;
        // each call shows its own values, even when the next call comes before the main thread ran
        WLLoop.posterThreadPrincipal(() -> majJauge(valeur, max));
    }

    private void majJauge() { majJauge(jaugeValeur, jaugeMax); }

    private void majJauge(int jaugeValeur, int jaugeMax) {
        ProgressBar p = vueJauge;
        if (p == null) return;
        if (jaugeValeur < 0) {
            p.setVisibility(View.GONE);
        } else {
            p.setVisibility(View.VISIBLE);
            p.setMax(Math.max(1, jaugeMax));
            p.setProgress(jaugeValeur);
        }
    }

    /** Closes the window: its closing code, then its activity finishes. The last window ends the application. */
    public void fermer() {
        if (!WLLoop.estThreadWL() && WLLoop.estDemarre()) {
            WLLoop.appelerSurWL(() -> {
                fermer();
                return null;
            });
            return;
        }
        if (!ouverte) return;
        WDContexte.entrerFenetre(this);
        try {
            fermetureFenetre();
        } finally {
            WDContexte.sortirFenetre();
            ouverte = false;
            affichee = false;
            vuesCreees = false;
            synchronized (OUVERTES) {
                OUVERTES.remove(this);
            }
            List<Runnable> actions;
            synchronized (aLaFermeture) {
                actions = new ArrayList<>(aLaFermeture);
                aLaFermeture.clear();
            }
            for (Runnable r : actions) WLLoop.executer(r);
            WDActivite a = activite;
            List<WDChamp> vues = getChamps();
            WLLoop.posterThreadPrincipal(() -> {
                for (WDChamp c : vues) c.oublierVue();
                if (a != null) a.finish();
            });
            WLLoop.reveiller();
            boolean derniere;
            synchronized (OUVERTES) {
                derniere = OUVERTES.isEmpty();
            }
            if (derniere && !sansFinApplication) {
                WDProjet p = WDProjet.getInstance();
                if (p != null) p.terminerApplication();
            }
        }
    }

    /** Utilise: opens this window and closes every other one. */
    public void utiliser(WDObjet[] parametres) {
        sansFinApplication = true;
        try {
            for (WDFenetre f : getFenetresOuvertes()) f.fermer();
        } finally {
            sansFinApplication = false;
        }
        ouvrir(parametres);
    }

    /** The back key (WL thread): the window's cancel button (key Esc, else Backspace, else type Cancel) or closing. */
    public void toucheRetour() {
        WDChamp b = chercherBouton(27);
        if (b == null) b = chercherBouton(8);
        if (b == null) {
            for (WDChamp c : getChamps()) {
                if (c instanceof WDBouton && c.getTypeBouton() == 3) {
                    b = c;
                    break;
                }
            }
        }
        if (b != null) {
            WDChamp bouton = b;
            bouton.executerEvenement(bouton::clicSurBoutonGauche);
        } else {
            fermer();
        }
    }

    /** A hardware key (WL thread): clicks the button whose shortcut is {@code touche}; false when none. */
    public boolean touche(int touche) {
        WDChamp b = chercherBouton(touche);
        if (b == null) return false;
        b.executerEvenement(b::clicSurBoutonGauche);
        return true;
    }

    /** Whether a button of this window has {@code touche} as shortcut. */
    public boolean chercherToucheExiste(int touche) { return chercherBouton(touche) != null; }

    private WDChamp chercherBouton(int touche) {
        for (WDChamp c : getChamps()) {
            if (c instanceof WDBouton && c.getLettreAppel() == touche) return c;
        }
        return null;
    }

    /**
     * A control or group by name: "CONTROL" in the window running the code (then in the other open
     * windows, front first), or "Window.CONTROL" / "Window.CONTAINER.CONTROL".
     */
    public static WDElementIHM chercherElement(String nomElement) {
        if (nomElement == null) return null;
        String n = nomElement.trim();
        int p = n.indexOf('.');
        if (p >= 0) {
            WDProjet projet = WDProjet.getInstance();
            WDFenetre f = projet == null ? null : projet.getFenetre(n.substring(0, p));
            if (f != null) return f.getElement(n);
        }
        WDFenetre courante = WDContexte.getMaFenetre();
        if (courante != null) {
            WDElementIHM e = courante.getElement(n);
            if (e != null) return e;
        }
        List<WDFenetre> fs = getFenetresOuvertes();
        for (int i = fs.size() - 1; i >= 0; i--) {
            WDElementIHM e = fs.get(i).getElement(n);
            if (e != null) return e;
        }
        return null;
    }

    /**
     * For drivers starting a program again in the same process: every open window counts as closed
     * (none of its code runs) and forgets its activity.
     */
    public static void reinitialiser() {
        List<WDFenetre> fs;
        synchronized (OUVERTES) {
            fs = new ArrayList<>(OUVERTES);
            OUVERTES.clear();
        }
        for (WDFenetre f : fs) {
            f.ouverte = false;
            f.affichee = false;
            f.vuesCreees = false;
            f.activite = null;
            f.racine = null;
            f.vueJauge = null;
            for (WDChamp c : f.getChamps()) c.oublierVue();
        }
    }

    /** The state FenEtat gives: 8 when the window is not open, else 1 (active). */
    public int getEtatFenetre() { return ouverte ? 1 : 8; }

    @Override
    public String toString() { return nom; }
}
