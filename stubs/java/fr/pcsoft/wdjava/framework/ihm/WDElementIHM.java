// Part of the runtime stand-in: the common base of windows, controls, groups and menu options (name, caption, note, visible, state, colours, events).
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.util.ArrayList;
import java.util.List;

public abstract class WDElementIHM extends WDObjet {
    protected volatile String nom = "";
    protected volatile String libelle = "";
    protected volatile String note = "";
    protected volatile boolean visible = true;
    protected volatile int etat = 0;
    /** Colours in the code's encoding (0xBBGGRR); -1 keeps the view's default. */
    protected volatile int couleur = -1;
    protected volatile int couleurFond = -1;
    protected WDFenetre fenetre;
    protected final List<WDGroupe> groupes = new ArrayList<>();

    // ----- description (accepted; what a plain view can show, it shows) -----
    public void setNom(String n) { nom = n == null ? "" : n; }
    public void setType(int type) { }
    public void setQuid(long quid) { }
    public void setChecksum(String checksum) { }
    public void setFenetre(WDFenetre f) { fenetre = f; }
    public void setMenuContextuelSysteme() { }
    public void terminerInitialisation() { }
    public void initialiserSousObjets() { }
    public void initialiserObjet() { }
    public void activerEcoute() { }

    /** A font description, as rf.creerPolice makes it. */
    public rf creerPolice(String nom, double taille, int style) { return rf.creerPolice(nom, taille, style); }

    public String getNom() { return nom; }

    /** Window.Control (or Window for a window). */
    public WDChaineU getNomComplet() {
        WDFenetre f = getFenetreElement();
        return new WDChaineU(f != null && f != this ? f.getNom() + "." + nom : nom);
    }

    /** The window this element belongs to. */
    public WDFenetre getFenetreElement() { return fenetre; }

    public void setLibelle(String s) {
        libelle = s == null ? "" : s;
        rafraichir();
    }
    public void setLibelle(WDObjet o) { setLibelle(o.getString()); }
    public WDObjet getLibelle() { return new WDChaineU(libelle); }

    public void setNote(String s) { note = s == null ? "" : s; }
    public void setNote(WDObjet o) { setNote(o.getString()); }
    public WDObjet getNote() { return new WDChaineU(note); }

    public void setVisible(boolean b) {
        visible = b;
        rafraichir();
    }
    public void setVisible(WDObjet o) { setVisible(o.getBoolean()); }
    public void setVisibleInitial(boolean b) { visible = b; }
    public WDBooleen getVisible() { return new WDBooleen(visible); }
    public boolean isVisible() { return visible; }

    /** 0 active, 1 display only, 4 greyed (others as greyed). */
    public void setEtat(int e) {
        etat = e;
        rafraichir();
    }
    public void setEtat(WDObjet o) { setEtat(o.getInt()); }
    public void setEtatInitial(int e) { etat = e; }
    public WDEntier getEtat() { return new WDEntier(etat); }

    public void setCouleur(int c) {
        couleur = c;
        rafraichir();
    }
    public void setCouleur(WDObjet o) { setCouleur(o.getInt()); }
    public WDEntier getCouleur() { return new WDEntier(couleur); }
    public void setCouleurFond(int c) {
        couleurFond = c;
        rafraichir();
    }
    public void setCouleurFond(WDObjet o) { setCouleurFond(o.getInt()); }
    public WDEntier getCouleurFond() { return new WDEntier(couleurFond); }

    /** ..X and ..Y (controls override them). */
    public WDEntier getColonne() { return new WDEntier(0); }
    public WDEntier getLigne() { return new WDEntier(0); }

    public void setGroupe(WDGroupe g) {
        if (g != null && !groupes.contains(g)) {
            groupes.add(g);
            g.ajouterMembre(this);
        }
    }

    /** Shows the state changed by the code (posted to Android's main thread). */
    protected void rafraichir() { }

    // ----- events -----

    /** Runs an event of this element on the WL thread (queued when called from elsewhere). */
    public void declencher(Runnable code) {
        WLLoop.poster(() -> executerEvenement(code));
    }

    /** Runs an event of this element now, with MySelf and MyWindow set. */
    public void executerEvenement(Runnable code) {
        WDContexte.entrerElement(this);
        try {
            code.run();
        } finally {
            WDContexte.sortirElement();
        }
    }

    /** Runs the event numbered {@code code} (executeTraitement): 14 init, 18 click, 33 selection, ... */
    public void executerTraitement(int code) { }

    // ----- values and properties -----
    @Override
    public int getTypeVar() { return 0; }

    @Override
    public String getString() { return getValeur() == this ? libelle : getValeur().getString(); }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        switch (p) {
            case PROP_NOTE: return getNote();
            case PROP_VISIBLE: return getVisible();
            case PROP_COULEURFOND: return getCouleurFond();
            case PROP_COULEUR: return getCouleur();
            case PROP_LIBELLE:
            case PROP_TITRE: return getLibelle();
            case PROP_ETAT: return getEtat();
            default: return super.getProp(p);
        }
    }

    @Override
    public void setProp(EWDPropriete p, WDObjet v) {
        switch (p) {
            case PROP_NOTE: setNote(v.getString()); break;
            case PROP_VISIBLE: setVisible(v.getBoolean()); break;
            case PROP_COULEURFOND: setCouleurFond(v.getInt()); break;
            case PROP_COULEUR: setCouleur(v.getInt()); break;
            case PROP_LIBELLE:
            case PROP_TITRE: setLibelle(v.getString()); break;
            case PROP_ETAT: setEtat(v.getInt()); break;
            default: super.setProp(p, v);
        }
    }

    /** An Android colour for a code colour (0xBBGGRR), or {@code defaut} for -1 and other special values. */
    public static int couleurAndroid(int c, int defaut) {
        if (c < 0 || c > 0xFFFFFF) return defaut;
        int r = c & 0xFF, g = (c >> 8) & 0xFF, b = (c >> 16) & 0xFF;
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
