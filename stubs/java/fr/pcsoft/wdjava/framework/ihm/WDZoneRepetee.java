// Stands in for the runtime's WDZoneRepetee: a looper, shown as a ListView whose rows show each row's attributes (texts, images, colours, visibility).
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WDZoneRepetee extends WDChamp {
    private final List<WDAttributZR> attributs = new ArrayList<>();
    private final Map<String, WDChamp> champsLigne = new LinkedHashMap<>();
    private final List<LigneZR> lignes = new ArrayList<>();
    private volatile int selection = -1;
    private volatile int hauteurLigne = 22;
    private volatile int premiere = 1;
    private volatile int premiereDemandee = -1;

    // ----- description -----
    public void setModeAscenseur(int a, int b) { }
    public void setModeSelection(int m) { }
    public void setSaisieEnCascade(boolean b) { }
    public void setEnregistrementSortieLigne(boolean b) { }
    public void setParamAffichage(int a, int b, int largeurLigne, int hauteur) { if (hauteur > 0) hauteurLigne = hauteur; }
    public void setBtnEnrouleDeroule(boolean b) { }
    public void setStyleSeparateurVerticaux(boolean b, int couleur) { }
    public void setStyleSeparateurHorizontaux(int type, int couleur) { }
    public void setCouleurCellule(int a, int b, int c, int d) { }
    public void setDessinerLigneVide(boolean b) { }

    public WDEntier getHauteurLigne() { return new WDEntier(hauteurLigne); }
    public void setHauteurLigne(int h) { hauteurLigne = Math.max(1, h); rafraichir(); }
    public void setHauteurLigne(WDObjet h) { setHauteurLigne(h.getInt()); }

    /** An attribute (its position in this list is its place in ZoneRepeteeAjouteLigne's values). */
    public void ajouterAttributZR(WDAttributZR a) {
        a.setZoneRepetee(this);
        synchronized (attributs) {
            attributs.add(a);
        }
    }

    /** A control of the row template. */
    public void ajouterChamp(String nomChamp, WDChamp c) {
        c.setConteneur(this);
        champsLigne.put(nomChamp.toUpperCase(), c);
    }

    /** Gives each template control whose value no attribute feeds an attribute of its own name. */
    public void creerAttributAuto() {
        for (WDChamp c : champsLigne.values()) {
            boolean lie = false;
            for (WDAttributZR a : getAttributs()) {
                if (a.getChampAssocie() == c && a.getProprieteAssocie() == EWDPropriete.PROP_VALEUR) lie = true;
            }
            if (!lie) {
                WDAttributZR a = new WDAttributZR();
                a.setNom(c.getNom());
                a.setChampAssocie(c);
                a.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                ajouterAttributZR(a);
            }
        }
    }

    public List<WDAttributZR> getAttributs() {
        synchronized (attributs) {
            return new ArrayList<>(attributs);
        }
    }

    public WDAttributZR getAttribut(String nomAttribut) {
        for (WDAttributZR a : getAttributs()) if (a.getNom().equalsIgnoreCase(nomAttribut)) return a;
        return null;
    }

    /** The row template's control named {@code n}. */
    public WDChamp getChampLigne(String n) { return champsLigne.get(n.toUpperCase()); }

    @Override
    protected boolean montreFils(WDChamp fils) { return true; }

    /** The row's controls follow the looper's width. */
    @Override
    public void ancrer(int dx, int dy) {
        int avant = largeur;
        super.ancrer(dx, dy);
        for (WDChamp c : champsLigne.values()) c.ancrer(largeur - avant, 0);
    }

    // ----- rows -----

    /** A cell: one attribute's value in one row; writing it shows in the looper. */
    public final class Cellule extends WDObjet {
        private WDObjet valeur;
        private final LigneZR ligne;
        private final WDChamp champ;

        Cellule(LigneZR ligne, WDChamp champ, WDObjet v) {
            this.ligne = ligne;
            this.champ = champ;
            valeur = v;
        }

        /** ..Couleur of this row's control. */
        public void setCouleur(int c) {
            if (champ != null) ligne.couleurs.put(champ, c);
            rafraichir();
        }

        /** ..CouleurFond of this row's control. */
        public void setCouleurFond(int c) {
            if (champ != null) ligne.fonds.put(champ, c);
            rafraichir();
        }

        @Override public int getTypeVar() { return valeur.getTypeVar(); }
        @Override public WDObjet getValeur() { return valeur.getValeur(); }
        @Override public String getString() { return valeur.getString(); }
        @Override public boolean getBoolean() { return valeur.getBoolean(); }
        @Override public int getInt() { return valeur.getInt(); }
        @Override public long getLong() { return valeur.getLong(); }
        @Override public double getDouble() { return valeur.getDouble(); }
        @Override public boolean isChaine() { return valeur.isChaine(); }
        @Override public boolean isNumerique() { return valeur.isNumerique(); }
        @Override public boolean isBooleen() { return valeur.isBooleen(); }

        @Override
        public void setValeur(WDObjet v) {
            WDObjet n = v.getValeur();
            valeur = n instanceof WDChamp ? new WDChaineU(n.getString()) : n.getClone();
            rafraichir();
        }

        @Override
        public void setValeur(String s) {
            valeur = new WDChaineU(s);
            rafraichir();
        }

        @Override public void setValeur(long l) { valeur = new fr.pcsoft.wdjava.framework.WDEntier8(l); rafraichir(); }
        @Override public void setValeur(int i) { valeur = new WDEntier(i); rafraichir(); }
        @Override public void setValeur(double d) { valeur = new fr.pcsoft.wdjava.framework.WDReel(d); rafraichir(); }
        @Override public void setValeur(boolean b) { valeur = new WDBooleen(b); rafraichir(); }
    }

    /** A row as code reads it: ZR[i].ATTRIBUTE. */
    public final class LigneZR extends WDObjet {
        private final Map<WDAttributZR, Cellule> cellules = new LinkedHashMap<>();
        final Map<WDChamp, Integer> couleurs = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<WDChamp, Integer> fonds = new java.util.concurrent.ConcurrentHashMap<>();
        volatile int couleurFond = -1;

        /** ..CouleurFond of the row. */
        public void setCouleurFond(int c) {
            couleurFond = c;
            rafraichir();
        }

        @Override public int getTypeVar() { return 0; }
        @Override public String getString() { return ""; }

        public Cellule cellule(WDAttributZR a) {
            Cellule c = cellules.get(a);
            if (c == null) {
                c = new Cellule(this, a.getChampAssocie(), new WDChaineU(""));
                cellules.put(a, c);
            }
            return c;
        }

        /** ZR[i].NAME: an attribute's cell, or the row's control NAME (through the attribute giving its value). */
        @Override
        public Cellule get(String nomAttribut) {
            WDAttributZR a = getAttribut(nomAttribut);
            if (a != null) return cellule(a);
            WDChamp c = getChampLigne(nomAttribut);
            if (c == null) {
                WDErreurManager.raiseError(nom + " has no attribute " + nomAttribut);
            }
            for (WDAttributZR x : getAttributs()) {
                if (x.getChampAssocie() == c && x.getProprieteAssocie() == EWDPropriete.PROP_VALEUR) return cellule(x);
            }
            return new Cellule(this, c, new WDChaineU(c.getString()));
        }

        @Override
        public WDObjet getMembre(String nomAttribut) { return get(nomAttribut); }
    }

    /** ZoneRepeteeAjouteLigne: a row whose attributes take {@code valeurs} in their order; returns its index. */
    public int ajouterLigne(WDObjet[] valeurs) {
        LigneZR l = new LigneZR();
        List<WDAttributZR> as = getAttributs();
        for (int i = 0; i < as.size(); i++) {
            WDObjet v = valeurs != null && i < valeurs.length ? valeurs[i].getValeur() : null;
            WDObjet cell;
            if (v == null) cell = new WDChaineU("");
            else if (v instanceof WDChamp) cell = new WDChaineU(v.getString());
            else cell = v.getClone();
            l.cellules.put(as.get(i), new Cellule(l, as.get(i).getChampAssocie(), cell));
        }
        int n;
        synchronized (lignes) {
            lignes.add(l);
            n = lignes.size();
        }
        rafraichir();
        return n;
    }

    public void supprimerTout() {
        synchronized (lignes) {
            lignes.clear();
        }
        selection = -1;
        premiere = 1;
        rafraichir();
    }

    public void supprimerLigne(int i) {
        synchronized (lignes) {
            if (i < 1 || i > lignes.size()) return;
            lignes.remove(i - 1);
        }
        if (selection == i) selection = -1;
        else if (selection > i) selection--;
        rafraichir();
    }

    /** Shows the rows as they are now. */
    public void majAffichage() { rafraichir(); }

    public int getNombreLignes() {
        synchronized (lignes) {
            return lignes.size();
        }
    }

    public LigneZR getLigneZR(int i) {
        synchronized (lignes) {
            return i >= 1 && i <= lignes.size() ? lignes.get(i - 1) : null;
        }
    }

    /** Sorts the rows on the attributes named in {@code criteres} ("+ATT_A\t-ATT_B"). */
    public void trier(String criteres) {
        List<Comparator<LigneZR>> cs = new ArrayList<>();
        for (String c : criteres.split("\t")) {
            c = c.trim();
            if (c.isEmpty()) continue;
            boolean desc = c.startsWith("-");
            if (c.startsWith("-") || c.startsWith("+")) c = c.substring(1);
            WDAttributZR a = getAttribut(c);
            if (a == null) continue;
            Comparator<LigneZR> cmp = (x, y) -> x.cellule(a).getValeur().compareTo(y.cellule(a).getValeur());
            cs.add(desc ? cmp.reversed() : cmp);
        }
        if (cs.isEmpty()) return;
        Comparator<LigneZR> tout = cs.get(0);
        for (int i = 1; i < cs.size(); i++) tout = tout.thenComparing(cs.get(i));
        LigneZR sel = getLigneZR(selection);
        synchronized (lignes) {
            lignes.sort(tout);
            selection = sel == null ? -1 : lignes.indexOf(sel) + 1;
        }
        rafraichir();
    }

    /** The first row of {@code a} whose value equals {@code valeur} (from {@code debut}), or -1. */
    public int chercher(WDAttributZR a, String valeur, int debut) {
        synchronized (lignes) {
            for (int i = Math.max(1, debut); i <= lignes.size(); i++) {
                if (lignes.get(i - 1).cellule(a).getString().equals(valeur)) return i;
            }
        }
        return -1;
    }

    /** ZoneRepeteeInfoXY: the row under the point (x, y) of the looper, or -1. */
    public int ligneSous(int px, int py) {
        if (px < 0 || py < 0 || px > largeur || py > hauteur) return -1;
        int i = premiere + py / Math.max(1, hauteurLigne);
        return i >= 1 && i <= getNombreLignes() ? i : -1;
    }

    public int getPremiereLigne() { return premiere; }

    public void setPremiereLigne(int i) {
        premiere = Math.max(1, i);
        premiereDemandee = premiere;
        rafraichir();
    }

    public int getSelection() { return selection; }

    public void selectionner(int i) {
        selection = i >= 1 && i <= getNombreLignes() ? i : -1;
        rafraichir();
    }

    // ----- value -----
    @Override
    public WDObjet getValeur() { return new WDEntier(selection); }

    @Override
    public String getString() { return String.valueOf(selection); }

    @Override
    public void setValeur(WDObjet v) { selectionner(v.getValeur().getInt()); }

    @Override
    public void setValeur(String s) { selectionner((int) fr.pcsoft.wdjava.framework.Conv.toLong(s)); }

    @Override
    public void setValeur(long l) { selectionner((int) l); }

    @Override
    public void setValeurInitiale(String s) { }

    @Override
    public WDEntier getOccurrence() { return new WDEntier(getNombreLignes()); }

    @Override
    public WDBooleen getVide() { return new WDBooleen(getNombreLignes() == 0); }

    @Override
    public LigneZR get(int i) {
        LigneZR l = getLigneZR(i);
        if (l == null) WDErreurManager.raiseError("Row " + i + " does not exist in " + nom + ".");
        return l;
    }

    @Override
    public LigneZR get(WDObjet o) { return get(o.getValeur().getInt()); }

    // ----- the view -----
    private BaseAdapter adaptateur;

    @Override
    protected View creerVue(Context ctx) {
        ListView lv = new ListView(ctx);
        lv.setDivider(new ColorDrawable(0xFF404040));
        lv.setDividerHeight(1);
        adaptateur = new BaseAdapter() {
            private List<LigneZR> instantane = new ArrayList<>();

            @Override
            public void notifyDataSetChanged() {
                synchronized (lignes) {
                    instantane = new ArrayList<>(lignes);
                }
                super.notifyDataSetChanged();
            }

            @Override public int getCount() { return instantane.size(); }
            @Override public Object getItem(int p) { return instantane.get(p); }
            @Override public long getItemId(int p) { return p; }

            @Override
            public View getView(int p, View vueRecyclee, ViewGroup parent) {
                return vueLigne(parent.getContext(), instantane.get(p), p + 1);
            }
        };
        lv.setAdapter(adaptateur);
        lv.setOnItemClickListener((parent, view, position, id) -> declencherEvenement(() -> {
            selection = position + 1;
            selectionLigne();
            if (redefinit("clicSurBoutonGauche")) clicSurBoutonGauche();
        }));
        lv.setOnItemLongClickListener((parent, view, position, id) -> {
            int hl = hauteurLigne;
            declencherEvenement(() -> {
                selection = position + 1;
                Souris.set(1, (position + 1 - premiere) * hl + 1);
                appuiSurBoutonGauche();
                relacheBoutonGauche();
                if (menuContextuel != null) menuContextuel.afficherPour(this);
            });
            return true;
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView v, int s) { }

            @Override
            public void onScroll(AbsListView v, int first, int visibles, int total) {
                if (premiereDemandee < 0) premiere = first + 1;
            }
        });
        return lv;
    }

    @Override
    protected void installerEcouteurs(View v) { }

    /** The view of row {@code i}: one view per template control, at its place, showing the row's attributes. */
    private View vueLigne(Context ctx, LigneZR ligne, int i) {
        float d = ctx.getResources().getDisplayMetrics().density;
        FrameLayout f = new FrameLayout(ctx);
        f.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(hauteurLigne * d)));
        if (i == selection) f.setBackgroundColor(0xFF2F5F8F);
        else if (ligne.couleurFond >= 0 && ligne.couleurFond <= 0xFFFFFF) f.setBackgroundColor(couleurAndroid(ligne.couleurFond, 0));
        List<WDAttributZR> as = getAttributs();
        for (WDChamp c : champsLigne.values()) {
            boolean vis = c.isVisible();
            String texte = c.getString();
            Integer fondLigne = ligne.fonds.get(c);
            int fond = fondLigne == null ? -1 : fondLigne;
            for (WDAttributZR a : as) {
                if (a.getChampAssocie() != c) continue;
                Cellule cell = ligne.cellule(a);
                switch (a.getProprieteAssocie()) {
                    case PROP_VALEUR: texte = cell.getString(); break;
                    case PROP_VISIBLE: vis = cell.getBoolean(); break;  // the row's attribute decides, whatever the template's initial state
                    case PROP_COULEURFOND: fond = cell.getInt(); break;
                    default: break;
                }
            }
            if (!vis) continue;
            View v;
            if (c instanceof WDImage) {
                ImageView iv = new ImageView(ctx);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int id = WDProjet.getIdFichierAssocieStatique(texte);
                if (id != 0) iv.setImageResource(id);
                iv.setTag(texte);
                v = iv;
            } else {
                TextView tv = new TextView(ctx);
                tv.setText(texte);
                tv.setSingleLine(true);
                Integer cl = ligne.couleurs.get(c);
                tv.setTextColor(couleurAndroid(cl != null ? cl : c.couleur, 0xFFE0E0E0));
                v = tv;
            }
            if (fond >= 0 && fond <= 0xFFFFFF) v.setBackgroundColor(couleurAndroid(fond, 0));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(c.largeur * d), Math.round(c.hauteur * d));
            lp.leftMargin = Math.round(c.x * d);
            lp.topMargin = Math.round(c.y * d);
            f.addView(v, lp);
        }
        return f;
    }

    @Override
    protected void majContenu(View v) {
        ListView lv = (ListView) v;
        if (adaptateur != null) adaptateur.notifyDataSetChanged();
        int p = premiereDemandee;
        if (p >= 1) {
            premiereDemandee = -1;
            lv.setSelection(p - 1);
        }
    }
}
