// Stands in for the runtime's WDSuperChamp: a super-control grouping controls; its children show only while it shows.
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.LinkedHashMap;
import java.util.Map;

public class WDSuperChamp extends WDChamp {
    private final Map<String, WDChamp> fils = new LinkedHashMap<>();
    private int ligneVue = Integer.MIN_VALUE;

    public void setTailleUtile(int l, int h) { }

    /** A child control (positions are the window's). */
    public void ajouter(String nomFils, WDObjet champ) {
        if (!(champ instanceof WDChamp)) return;
        WDChamp c = (WDChamp) champ;
        c.setConteneur(this);
        fils.put(nomFils.toUpperCase(), c);
        WDFenetre f = getFenetreElement();
        if (f != null) f.ajouterChamp(c);
    }

    public void initExecProcLocale(String nomProcedure) {
        WDFenetre f = getFenetreElement();
        fr.pcsoft.wdjava.framework.projet.WDContexte.entrerFenetre(f);
    }

    public void finExecProcLocale() { fr.pcsoft.wdjava.framework.projet.WDContexte.sortirFenetre(); }

    @Override
    public WDObjet getValeur() { return new fr.pcsoft.wdjava.framework.WDChaineU(""); }

    @Override
    public void setValeur(String s) { }

    @Override
    public void setVisible(boolean b) {
        super.setVisible(b);
        for (WDChamp c : fils.values()) c.rafraichir();
    }

    @Override
    public void setLigne(int l) {
        int delta = l - y;
        super.setLigne(l);
        for (WDChamp c : fils.values()) c.setLigne(c.y + delta);
    }

    @Override
    public void setColonne(int c0) {
        int delta = c0 - x;
        super.setColonne(c0);
        for (WDChamp c : fils.values()) c.setColonne(c.x + delta);
    }

    @Override
    protected View creerVue(Context ctx) { return new FrameLayout(ctx); }

    @Override
    protected void majContenu(View v) { }
}
