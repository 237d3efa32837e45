// Stands in for the runtime's WDOnglet: a tab control, shown as a row of tab buttons; only the selected pane's controls show.
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.List;

public class WDOnglet extends WDChamp {
    /** Height of the tab buttons' row, in design units. */
    static final int HAUTEUR_BOUTONS = 30;
    private final List<WDVoletOnglet> volets = new ArrayList<>();
    private volatile int courant = 1;

    public WDOnglet getWDOngletThis() { return this; }
    public void setStyleVoletActif(int a, int b, rf police, int c, int d, int e) { }
    public void setStyleVoletInactif(int a, int b, rf police, int c, int d, int e) { }
    public void setImage(String image, boolean b) { }

    public void ajouterVolet(WDVoletOnglet v) {
        synchronized (volets) {
            volets.add(v);
        }
    }

    public List<WDVoletOnglet> getVolets() {
        synchronized (volets) {
            return new ArrayList<>(volets);
        }
    }

    public int getCourant() { return courant; }

    /** Shows pane {@code i} (1-based). */
    public void setCourant(int i) {
        courant = i;
        rafraichir();
        for (WDVoletOnglet v : getVolets()) v.rafraichirFils();
    }

    @Override
    public WDObjet getValeur() { return new WDEntier(courant); }

    @Override
    public String getString() { return String.valueOf(courant); }

    @Override
    public void setValeur(String s) { setCourant((int) fr.pcsoft.wdjava.framework.Conv.toLong(s)); }

    @Override
    public void setValeur(WDObjet v) { setCourant(v.getValeur().getInt()); }

    @Override
    public void setValeur(long l) { setCourant((int) l); }

    @Override
    public void setValeurInitiale(int i) { courant = i; }

    @Override
    public void setValeurInitiale(String s) { courant = (int) Math.max(1, fr.pcsoft.wdjava.framework.Conv.toLong(s)); }

    @Override
    protected View creerVue(Context ctx) {
        LinearLayout l = new LinearLayout(ctx);
        l.setOrientation(LinearLayout.HORIZONTAL);
        List<WDVoletOnglet> vs = getVolets();
        for (int i = 0; i < vs.size(); i++) {
            int indice = i + 1;
            Button b = new Button(ctx);
            b.setAllCaps(false);
            b.setPadding(0, 0, 0, 0);
            b.setMinHeight(0);
            b.setMinimumHeight(0);
            b.setOnClickListener(view -> declencherEvenement(() -> {
                setCourant(indice);
                clicSurBoutonGauche();
            }));
            l.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        return l;
    }

    @Override
    protected void installerEcouteurs(View v) { }

    @Override
    public void majVue() {
        int h = hauteur;
        hauteur = Math.min(h, HAUTEUR_BOUTONS);
        try {
            super.majVue();
        } finally {
            hauteur = h;
        }
    }

    @Override
    protected void majContenu(View v) {
        LinearLayout l = (LinearLayout) v;
        List<WDVoletOnglet> vs = getVolets();
        for (int i = 0; i < vs.size() && i < l.getChildCount(); i++) {
            Button b = (Button) l.getChildAt(i);
            String t = vs.get(i).getLibelle().getString();
            if (!t.contentEquals(b.getText())) b.setText(t);
            b.setSelected(i + 1 == courant);
            b.setVisibility(vs.get(i).isVisible() ? View.VISIBLE : View.GONE);
            b.setEnabled(vs.get(i).etat == 0);
        }
    }
}
