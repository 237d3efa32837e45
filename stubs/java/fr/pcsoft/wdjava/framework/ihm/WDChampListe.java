// Part of the runtime stand-in: the common base of combos and list boxes (rows with a shown text and a stored value, the selection).
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.List;

public abstract class WDChampListe extends WDChamp {
    /** gLien(v) wraps the stored value between these marks; an added row's text loses them. */
    public static final char DEBUT_LIEN = '\uE000', FIN_LIEN = '\uE001';

    /** A row: its shown text, its stored value (gLien), its colour. */
    public static final class Ligne {
        public final String texte;
        public final String memo;
        volatile int couleur = -1;
        volatile int couleurFond = -1;

        Ligne(String texte, String memo) {
            this.texte = texte;
            this.memo = memo;
        }

        /** The value code gets for the row: the stored value when there is one, else the text. */
        public String getValeur() { return memo != null ? memo : texte; }
    }

    protected final List<Ligne> lignes = new ArrayList<>();
    /** Selected row, 1-based; -1 for none. */
    protected volatile int selection = -1;
    protected volatile boolean retourneValeur = true;
    protected volatile boolean triee;
    protected volatile int premiere = 1;

    public void setRetourneValeurProgrammation(boolean b) { retourneValeur = b; }
    public void setTriee(boolean b) { triee = b; }
    public void setContenuInitial(String contenu) {
        if (contenu == null || contenu.isEmpty()) return;
        for (String s : contenu.split("\r\n|\n|\r")) ajouterLigne(s);
    }
    public void setStyleElement(int couleurTexte, int couleurFond, rf police, int hauteur) {
        this.couleurTexte = couleurTexte;
        fondDesign = couleurFond;
    }

    /** An adapter showing the rows in the control's text colour. */
    protected android.widget.ArrayAdapter<String> adaptateur(android.content.Context ctx, int disposition) {
        return new android.widget.ArrayAdapter<String>(ctx, disposition, new ArrayList<>()) {
            @Override
            public android.view.View getView(int p, android.view.View v, android.view.ViewGroup g) { return colorer(super.getView(p, v, g), getLigne(p + 1)); }

            @Override
            public android.view.View getDropDownView(int p, android.view.View v, android.view.ViewGroup g) { return super.getDropDownView(p, v, g); }
        };
    }

    /** Shows the row's ..Colour / ..BackgroundColour (List[i]..Couleur) over the control's, on a view that may be reused. */
    private android.view.View colorer(android.view.View v, Ligne l) {
        int c = l != null && couleurValide(l.couleur) ? l.couleur : getCouleurTexte();
        if (v instanceof android.widget.TextView && couleurValide(c)) ((android.widget.TextView) v).setTextColor(couleurAndroid(c, 0));
        if (!(v.getTag() instanceof android.graphics.drawable.Drawable[])) v.setTag(new android.graphics.drawable.Drawable[] {v.getBackground()});
        if (l != null && couleurValide(l.couleurFond)) v.setBackgroundColor(couleurAndroid(l.couleurFond, 0));
        else v.setBackground(((android.graphics.drawable.Drawable[]) v.getTag())[0]);
        return v;
    }
    public void setStyleSelection(int couleurTexte, int couleurFond, rf police) { }
    public void setMultiSelection(boolean b) { }

    /** Splits a gLien mark off {@code s}: returns {text, stored value or null}. */
    public static String[] separerLien(String s) {
        int d = s.indexOf(DEBUT_LIEN);
        if (d < 0) return new String[] {s, null};
        int f = s.indexOf(FIN_LIEN, d);
        if (f < 0) f = s.length();
        String memo = s.substring(d + 1, f);
        String texte = s.substring(0, d) + (f < s.length() ? s.substring(f + 1) : "");
        return new String[] {texte, memo};
    }

    // ----- rows (ListeAjoute, ListeSupprime, ...) -----

    /** ListeAjoute: adds a row (sorted when the list is); returns its index. */
    public int ajouterLigne(String s) {
        String[] p = separerLien(s);
        Ligne l = new Ligne(p[0], p[1]);
        int indice;
        synchronized (lignes) {
            indice = lignes.size();
            if (triee) {
                while (indice > 0 && lignes.get(indice - 1).texte.compareToIgnoreCase(l.texte) > 0) indice--;
            }
            lignes.add(indice, l);
        }
        rafraichir();
        return indice + 1;
    }

    /** ListeSupprime(i). */
    public void supprimerLigne(int i) {
        synchronized (lignes) {
            if (i < 1 || i > lignes.size()) return;
            lignes.remove(i - 1);
            if (selection == i) selection = -1;
            else if (selection > i) selection--;
        }
        rafraichir();
    }

    /** ListeSupprimeTout. */
    public void supprimerTout() {
        synchronized (lignes) {
            lignes.clear();
            selection = -1;
            premiere = 1;
        }
        rafraichir();
    }

    public int getNombreLignes() {
        synchronized (lignes) {
            return lignes.size();
        }
    }

    public List<Ligne> getLignes() {
        synchronized (lignes) {
            return new ArrayList<>(lignes);
        }
    }

    public Ligne getLigne(int i) {
        synchronized (lignes) {
            return i >= 1 && i <= lignes.size() ? lignes.get(i - 1) : null;
        }
    }

    public int getSelection() { return selection; }

    /** Selects row {@code i} (-1 or 0: none). */
    public void selectionner(int i) {
        selection = i >= 1 && i <= getNombreLignes() ? i : -1;
        rafraichir();
    }

    /** ListePosition: the first row shown. */
    public int getPremiereLigne() { return premiere; }

    public void setPremiereLigne(int i) {
        premiere = Math.max(1, i);
        rafraichir();
    }

    /** A user picked row {@code i} (main thread): selects it and raises the selection event. */
    protected void choisirParUtilisateur(int i) {
        declencherEvenement(() -> {
            selection = i;
            selectionLigne();
        });
    }

    // ----- value -----

    /** The selected row's stored value (StoredValue). */
    public WDObjet getValeurMemorisee() {
        Ligne l = getLigne(selection);
        return new WDChaineU(l == null ? "" : l.getValeur());
    }

    /** The selected row's shown text (DisplayedValue). */
    public WDObjet getValeurAffichee() {
        Ligne l = getLigne(selection);
        return new WDChaineU(l == null ? "" : l.texte);
    }

    /** The rows' texts, one a line. */
    public WDObjet getContenu() {
        StringBuilder sb = new StringBuilder();
        for (Ligne l : getLignes()) {
            if (sb.length() > 0) sb.append("\r\n");
            sb.append(l.texte);
        }
        return new WDChaineU(sb.toString());
    }

    @Override
    public WDObjet getValeur() {
        if (retourneValeur) return getValeurMemorisee();
        return new WDEntier(selection);
    }

    @Override
    public String getString() { return getValeur().getString(); }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet val = v.getValeur();
        if (!retourneValeur && val.isNumerique()) {
            selectionner(val.getInt());
        } else {
            setValeur(val.getString());
        }
    }

    @Override
    public void setValeur(String s) {
        if (!retourneValeur) {
            selectionner((int) fr.pcsoft.wdjava.framework.Conv.toLong(s));
            return;
        }
        List<Ligne> ls = getLignes();
        for (int i = 0; i < ls.size(); i++) {
            if (ls.get(i).getValeur().equals(s)) {
                selectionner(i + 1);
                return;
            }
        }
        for (int i = 0; i < ls.size(); i++) {
            if (ls.get(i).texte.equals(s)) {
                selectionner(i + 1);
                return;
            }
        }
        selectionner(-1);
    }

    @Override
    public void setValeur(long l) {
        if (retourneValeur) setValeur(String.valueOf(l));
        else selectionner((int) l);
    }

    @Override
    public void setValeurInitiale(String s) { }

    @Override
    public void setValeurInitiale(int i) { }

    @Override
    public WDEntier getOccurrence() { return new WDEntier(getNombreLignes()); }

    @Override
    public WDBooleen getVide() { return new WDBooleen(getNombreLignes() == 0); }

    /** Row {@code i}: its value (stored value, else text), with the row's colour. */
    @Override
    public ElementListe get(int i) {
        Ligne l = getLigne(i);
        if (l == null) {
            fr.pcsoft.wdjava.framework.exception.WDErreurManager.raiseError("Row " + i + " does not exist in " + nom + ".");
        }
        return new ElementListe(l);
    }

    @Override
    public ElementListe get(WDObjet o) { return get(o.getValeur().getInt()); }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_OCCURRENCE) return getOccurrence();
        return super.getProp(p);
    }

    /** A row as code reads it (List[i]): its value, and ..Colour. */
    public static final class ElementListe extends WDChaineU {
        private final Ligne ligne;

        ElementListe(Ligne l) {
            super(l.getValeur());
            ligne = l;
        }

        public WDEntier getCouleur() { return new WDEntier(ligne.couleur); }

        public void setPoliceNom(String nomPolice) { }

        public void setCouleur(int c) { ligne.couleur = c; }

        public void setCouleurFond(int c) { ligne.couleurFond = c; }
    }
}
