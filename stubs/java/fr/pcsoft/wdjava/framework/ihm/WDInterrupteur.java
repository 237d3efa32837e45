// Stands in for the runtime's WDInterrupteur: a switch / check box control, one CheckBox per option; ticking one raises "modification".
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.util.ArrayList;
import java.util.List;

public class WDInterrupteur extends WDChamp {
    private final List<WDCaseACocher> options = new ArrayList<>();
    private boolean majEnCours;

    /**
     * These layout and check-image settings have empty bodies, so the options always stack in one
     * vertical column with the platform's default check mark, while the runtime's control applies
     * the column count, multiline labels, option heights and check image given here.
     */
    public void setNombreColonne(int n) { }
    public void setColonneProportionnelle(boolean b) { }
    public void setLibelleMultiligne(boolean b) { }
    public void setHauteurOptionAuto(boolean b) { }
    public void setImageCoche(String image, int a) { }
    public void positionnerOptions() { }

    /** Adds option {@code o} (and runs its initialisation). */
    public void ajouterOption(WDCaseACocher o) {
        o.parent = this;
        o.initialiserObjet();
        synchronized (options) {
            options.add(o);
        }
    }

    public List<WDCaseACocher> getOptions() {
        synchronized (options) {
            return new ArrayList<>(options);
        }
    }

    /** Option {@code i} (1-based). */
    @Override
    public WDCaseACocher get(int i) {
        List<WDCaseACocher> os = getOptions();
        if (i < 1 || i > os.size()) WDErreurManager.raiseError("Option " + i + " does not exist in " + nom + ".");
        return os.get(i - 1);
    }

    @Override
    public WDCaseACocher get(WDObjet o) { return get(o.getValeur().getInt()); }

    @Override
    public WDEntier getOccurrence() { return new WDEntier(getOptions().size()); }

    /** One option: checked or not; several: the bits of the checked options (option i is bit i-1). */
    @Override
    public WDObjet getValeur() {
        List<WDCaseACocher> os = getOptions();
        if (os.size() == 1) return new WDBooleen(os.get(0).cochee);
        int v = 0;
        for (int i = 0; i < os.size(); i++) if (os.get(i).cochee) v |= 1 << i;
        return new WDEntier(v);
    }

    @Override
    public String getString() { return getValeur().getString(); }

    @Override
    public void setValeur(String s) { setValeur(fr.pcsoft.wdjava.framework.Conv.toLong(s)); }

    @Override
    public void setValeur(WDObjet v) { setValeur(v.getValeur().getLong()); }

    @Override
    public void setValeur(boolean b) { setValeur(b ? 1L : 0L); }

    @Override
    public void setValeur(long l) {
        List<WDCaseACocher> os = getOptions();
        if (os.size() == 1) os.get(0).cochee = l != 0;
        else for (int i = 0; i < os.size(); i++) os.get(i).cochee = (l & (1L << i)) != 0;
        rafraichir();
    }

    @Override
    public void setValeurInitiale(String s) { }

    @Override
    protected View creerVue(Context ctx) {
        LinearLayout l = new LinearLayout(ctx);
        l.setOrientation(LinearLayout.VERTICAL);
        List<WDCaseACocher> os = getOptions();
        for (WDCaseACocher o : os) {
            CheckBox cb = new CheckBox(ctx);
            cb.setOnCheckedChangeListener((b, coche) -> {
                if (majEnCours) return;
                declencherEvenement(() -> {
                    o.cochee = coche;
                    modification();
                });
            });
            l.addView(cb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        return l;
    }

    @Override
    protected void installerEcouteurs(View v) { }

    @Override
    protected void majContenu(View v) {
        LinearLayout l = (LinearLayout) v;
        List<WDCaseACocher> os = getOptions();
        majEnCours = true;
        try {
            for (int i = 0; i < os.size() && i < l.getChildCount(); i++) {
                CheckBox cb = (CheckBox) l.getChildAt(i);
                WDCaseACocher o = os.get(i);
                if (!o.libelle.contentEquals(cb.getText())) cb.setText(o.libelle);
                if (cb.isChecked() != o.cochee) cb.setChecked(o.cochee);
                cb.setEnabled(etat == 0 && o.etat == 0);
                cb.setVisibility(o.visible ? View.VISIBLE : View.GONE);
                int texte = couleurValide(couleur) ? couleur : o.getCouleurTexte();
                if (couleurValide(texte)) cb.setTextColor(couleurAndroid(texte, 0));
            }
        } finally {
            majEnCours = false;
        }
    }
}
