// Stands in for the runtime's WDJauge: a gauge control, shown as a horizontal ProgressBar; its value is the progress.
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDJauge extends WDChamp {
    private volatile long valeur, min, max = 100;

    public void setParamJauge(int min, int max, int a, int b, boolean c) { this.min = min; this.max = max; }
    /**
     * The image is ignored in this stub, so the gauge always shows as a plain horizontal
     * ProgressBar, unlike the runtime, which draws the gauge with the given image.
     */
    public void setImage(String image, int a, int b, int c) { }
    public void setStyleJauge(int a, int b, int c, int d, boolean e) { }
    public void setBorneMax(WDObjet m) { setBorneMax(m.getValeur().getLong()); }
    public void setBorneMax(long m) { max = m; rafraichir(); }

    @Override
    public WDObjet getValeur() { return new fr.pcsoft.wdjava.framework.WDEntier8(valeur); }

    @Override
    public String getString() { return String.valueOf(valeur); }

    @Override
    public void setValeur(String s) { setValeur(fr.pcsoft.wdjava.framework.Conv.toLong(s)); }

    @Override
    public void setValeur(WDObjet v) { setValeur(v.getValeur().getLong()); }

    @Override
    public void setValeur(long l) {
        valeur = l;
        rafraichir();
    }

    @Override
    protected View creerVue(Context ctx) { return new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal); }

    @Override
    protected void majContenu(View v) {
        ProgressBar p = (ProgressBar) v;
        long etendue = Math.max(1, max - min);
        p.setMax(1000);
        p.setProgress((int) Math.max(0, Math.min(1000, (valeur - min) * 1000 / etendue)));
    }
}
