// Part of the runtime stand-in: the common base of controls (position, size, plane, value, its plain Android view, user events).
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.lang.reflect.Method;

public abstract class WDChamp extends WDElementIHM {
    /** Position and size in the design screen's units (320x569). */
    protected volatile int x, y, largeur, hauteur;
    /** 0: shown on every plane of the window; n: shown only on plane n. */
    protected volatile int plan;
    protected volatile int lettreAppel = 65535;
    protected volatile int typeBouton;
    protected volatile int ancrage;
    /** The design's text and background colours (code colours, -1 none); ..Couleur / ..CouleurFond win. */
    protected volatile int couleurTexte = -1, fondDesign = -1;
    protected WDChamp conteneur;
    protected WDMenuContextuel menuContextuel;
    protected boolean ecouteClic, ecouteModification, ecouteSelection, ecouteFocus;

    /** The control's view, touched on Android's main thread only. */
    protected volatile View vue;
    private volatile boolean majEnAttente;

    // ----- description -----
    public void setPositionInitiale(int x, int y) { this.x = x; this.y = y; }
    public void setTailleInitiale(int l, int h) { largeur = l; hauteur = h; }
    public void setRectCompPrincipal(int x, int y, int l, int h) { }
    public void setRectLibelle(int x, int y, int l, int h) { }
    public void setTailleMin(int l, int h) { }
    public void setTailleMax(int l, int h) { }
    public void setPlan(int p) { plan = p; }
    /** Anchoring: 1 follows the window's bottom, 2 grows with its height, 4 follows its right, 8 grows with its width. */
    public void setAncrage(int a) { ancrage = a; }
    public void setTauxAncrage(int a, int b, int c, int d) { }
    public void setAltitude(int a) { }
    public void setNumTab(int n) { }
    public void setNavigable(boolean b) { }
    public void setLettreAppel(int touche) { lettreAppel = touche; }
    public int getLettreAppel() { return lettreAppel; }
    public void setTypeBouton(int t) { typeBouton = t; }
    public int getTypeBouton() { return typeBouton; }
    public void setPresenceLibelle(boolean b) { }
    public void setPersistant(boolean b) { }
    public void setCadrageHorizontal(int c) { }
    public void setCadrageVertical(int c) { }
    public void setEllipse(int e) { }
    public void setTypeSaisie(int t) { }
    public void setMasqueSaisie(WDObjet masque) { }
    public void setMasqueAffichage(WDObjet masque) { }
    public void setStyleLibelle(int couleur, rf police, int cadrage) { }
    public void setStyleLibelle(int couleurTexte, int couleurFond, rf police, int cadrage) { }
    public void setCadreExterieur(int type, int couleurFond, int couleurBord, int epaisseur, int rx, int ry) { }
    public void setCadreInterne(int type, int couleurFond, int couleurBord, int epaisseur, int rx, int ry) { }
    public void setCadreInterne9Images(String image, int[] modes, int[] marges, int a, int b) { }
    public void setImageFond(String image, int a, int b, int c) { }
    public void setImageFond(String image, int a, int b, int c, int d) { }
    public void setImageFond9Images(int[] modes, int a, int b, int c, int d) { }
    public void setMenuContextuel(WDMenuContextuel m) { menuContextuel = m; }
    public void setConteneur(WDChamp c) { conteneur = c; }
    public void setValeurInitiale(String s) { setValeur(s); }
    public void setValeurInitiale(int i) { setValeur(i); }

    // ----- listeners the code asks for -----
    public void activerEcouteurClic() { ecouteClic = true; }
    public void activerEcouteurSelection() { ecouteSelection = true; }
    public void activerEcouteurModification() { ecouteModification = true; }
    public void activerEcouteurFocus() { ecouteFocus = true; }
    public void activerEcouteurChamp() { }
    public void activerEcouteurMouvement() { }
    public void activerEcouteurGeste() { }

    // ----- events (the generated classes override them) -----
    public void init() { }
    public void clicSurBoutonGauche() { }
    public void appuiSurBoutonGauche() { }
    public void relacheBoutonGauche() { }
    public void selectionLigne() { }
    public void modification() { }
    public void entreeChamp() { }
    public void sortieChamp() { }
    public void perteDeFocus() { }
    public void survolSouris() { }
    public void scroll() { }
    public void fling() { }

    @Override
    public void executerTraitement(int code) {
        switch (code) {
            case 14: executerEvenement(this::init); break;
            case 18: executerEvenement(this::clicSurBoutonGauche); break;
            case 33: executerEvenement(this::selectionLigne); break;
            case 19: executerEvenement(this::appuiSurBoutonGauche); break;
            case 20: executerEvenement(this::relacheBoutonGauche); break;
            default: break;
        }
    }

    /** True when the generated class overrides the event method {@code nom}. */
    protected boolean redefinit(String nom) {
        try {
            Method m = getClass().getMethod(nom);
            return m.getDeclaringClass() != WDChamp.class && WDChamp.class.isAssignableFrom(m.getDeclaringClass())
                    && !m.getDeclaringClass().getName().startsWith("fr.pcsoft.");
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** Queues the event {@code evenement} of this control on the WL thread. */
    protected void declencherEvenement(Runnable evenement) { declencher(evenement); }

    // ----- geometry -----
    public WDEntier getLargeur() { return new WDEntier(largeur); }
    public WDEntier getHauteur() { return new WDEntier(hauteur); }
    public WDEntier getLargeurInitiale() { return new WDEntier(largeur); }
    public WDEntier getHauteurInitiale() { return new WDEntier(hauteur); }
    public void setLargeur(int l) { largeur = l; rafraichir(); }
    public void setLargeur(WDObjet l) { setLargeur(l.getInt()); }
    public void setHauteur(int h) { hauteur = h; rafraichir(); }
    public void setHauteur(WDObjet h) { setHauteur(h.getInt()); }
    /** The maximum size of the value (accepted). */
    public void setTaille(int taille) { }
    /** ..X */
    @Override
    public WDEntier getColonne() { return new WDEntier(x); }
    /** ..Y */
    @Override
    public WDEntier getLigne() { return new WDEntier(y); }
    public void setColonne(int c) { x = c; rafraichir(); }
    public void setLigne(int l) { y = l; rafraichir(); }
    public WDEntier getPlan() { return new WDEntier(plan); }

    @Override
    public WDFenetre getFenetreElement() {
        if (fenetre == null && conteneur != null) return conteneur.getFenetreElement();
        return fenetre;
    }

    /** Applies the anchoring for a window grown by (dx, dy) (negative: shrunk). */
    public void ancrer(int dx, int dy) {
        if ((ancrage & 4) != 0) x += dx;
        if ((ancrage & 8) != 0) largeur = Math.max(0, largeur + dx);
        if ((ancrage & 1) != 0) y += dy;
        if ((ancrage & 2) != 0) hauteur = Math.max(0, hauteur + dy);
        rafraichir();
    }

    /** How many containers hold this control (its view is added after theirs). */
    public int profondeur() {
        int n = 0;
        for (WDChamp c = conteneur; c != null; c = c.conteneur) n++;
        return n;
    }

    /** Visible on screen: visible, its container shown, and on the window's current plane. */
    public boolean estAffiche() {
        if (!visible) return false;
        if (conteneur != null && !conteneur.montreFils(this)) return false;
        WDFenetre f = getFenetreElement();
        return plan == 0 || f == null || f.getPlanCourant() == plan;
    }

    /** Whether {@code fils}, inside this container, is shown now. */
    protected boolean montreFils(WDChamp fils) { return estAffiche(); }

    // ----- values -----
    @Override
    public WDObjet getValeur() { return new WDChaineU(libelle); }

    @Override
    public String getString() { return getValeur().getString(); }

    @Override
    public void setValeur(String s) { setLibelle(s); }

    @Override
    public void setValeur(WDObjet v) { setValeur(v.getValeur().getString()); }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_VALEUR) return getValeur();
        if (p == EWDPropriete.PROP_COLONNE) return getColonne();
        if (p == EWDPropriete.PROP_OCCURRENCE) return getOccurrence();
        return super.getProp(p);
    }

    @Override
    public void setProp(EWDPropriete p, WDObjet v) {
        if (p == EWDPropriete.PROP_COLONNE) setColonne(v.getInt());
        else if (p == EWDPropriete.PROP_VALEUR) setValeur(v);
        else super.setProp(p, v);
    }

    // ----- the view -----

    /** Builds this control's view (main thread) and shows the state. */
    public View construireVue(Context ctx) {
        vue = creerVue(ctx);
        installerEcouteurs(vue);
        majVue();
        return vue;
    }

    /** The control's view (null until its window's activity built it). */
    public View getVue() { return vue; }

    /** Forgets the view (the window closed). */
    public void oublierVue() { vue = null; }

    protected View creerVue(Context ctx) { return new TextView(ctx); }

    /** Installs the listeners that queue this control's events on the WL thread. */
    protected void installerEcouteurs(View v) {
        if ((ecouteClic || redefinit("clicSurBoutonGauche")) && !(v instanceof android.widget.AdapterView)) {
            v.setOnClickListener(view -> declencherEvenement(this::clicSurBoutonGauche));
        }
        if (menuContextuel != null) {
            v.setOnLongClickListener(view -> {
                WDMenuContextuel m = menuContextuel;
                declencher(() -> m.afficherPour(this));
                return true;
            });
        }
        if (redefinit("appuiSurBoutonGauche") || redefinit("relacheBoutonGauche")) {
            v.setOnTouchListener((view, ev) -> {
                int px = (int) (ev.getX() / densite(view)), py = (int) (ev.getY() / densite(view));
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    declencher(() -> { Souris.set(px, py); appuiSurBoutonGauche(); });
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    declencher(() -> { Souris.set(px, py); relacheBoutonGauche(); });
                }
                return false;
            });
        }
        if (ecouteFocus || redefinit("entreeChamp") || redefinit("sortieChamp") || redefinit("perteDeFocus")) {
            v.setOnFocusChangeListener((view, focus) -> {
                if (focus) declencherEvenement(this::entreeChamp);
                else declencherEvenement(() -> { sortieChamp(); perteDeFocus(); });
            });
        }
    }

    static float densite(View v) { return v.getResources().getDisplayMetrics().density; }

    /** Posts a refresh of the view to the main thread (coalesced). */
    @Override
    protected void rafraichir() {
        if (conteneur instanceof WDZoneRepetee) {
            conteneur.rafraichir();
            return;
        }
        WDFenetre f = getFenetreElement();
        if (f == null || !f.isAffichee() || majEnAttente) return;
        majEnAttente = true;
        WLLoop.posterThreadPrincipal(() -> {
            majEnAttente = false;
            if (vue != null) majVue();
        });
    }

    /** Shows the state in the view (main thread): place, size, visibility, state, colours, then the rest. */
    public void majVue() {
        View v = vue;
        if (v == null) return;
        float d = densite(v);
        if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
            int w = Math.round(largeur * d), h = Math.round(hauteur * d), l = Math.round(x * d), t = Math.round(y * d);
            if (lp.width != w || lp.height != h || lp.leftMargin != l || lp.topMargin != t) {
                lp.width = w;
                lp.height = h;
                lp.leftMargin = l;
                lp.topMargin = t;
                v.setLayoutParams(lp);
            }
        }
        v.setVisibility(estAffiche() ? View.VISIBLE : View.GONE);
        v.setEnabled(etat == 0 || etat == 1);
        int fond = couleurValide(couleurFond) ? couleurFond : fondDesign;
        if (couleurValide(fond)) v.setBackgroundColor(couleurAndroid(fond, 0));
        int texte = getCouleurTexte();
        if (v instanceof TextView && couleurValide(texte)) ((TextView) v).setTextColor(couleurAndroid(texte, 0));
        majContenu(v);
    }

    static boolean couleurValide(int c) { return c >= 0 && c <= 0xFFFFFF; }

    /** The text colour shown (code colour): ..Couleur when set, else the design's; -1 for the theme's. */
    public int getCouleurTexte() { return couleurValide(couleur) ? couleur : couleurTexte; }

    /** Shows the control's own content (caption, value, rows, ...) in its view. */
    protected void majContenu(View v) {
        if (v instanceof TextView) {
            String s = getString();
            if (!s.contentEquals(((TextView) v).getText())) ((TextView) v).setText(s);
        }
    }

}
