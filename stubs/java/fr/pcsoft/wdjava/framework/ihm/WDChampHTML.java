// Stands in for the runtime's WDChampHTML: an HTML control, shown as a TextView of the HTML text; its value is the HTML.
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Keeps the HTML text as the control's value and shows it through Html.fromHtml in a scrolling
 * TextView, redrawing only when the text changed.
 */
public class WDChampHTML extends WDChamp {
    private volatile String html = "";
    private String montre;

    public void setSecuriteHTML(boolean b) { }
    public void setParamZoom(boolean b) { }

    @Override
    public WDObjet getValeur() { return new WDChaineU(html); }

    @Override
    public String getString() { return html; }

    @Override
    public void setValeur(String s) {
        html = s == null ? "" : s;
        rafraichir();
    }

    @Override
    public void setValeurInitiale(String s) { html = s == null ? "" : s; }

    @Override
    protected View creerVue(Context ctx) {
        ScrollView sv = new ScrollView(ctx);
        sv.addView(new TextView(ctx));
        return sv;
    }

    @Override
    protected void majContenu(View v) {
        String h = html;
        if (h.equals(montre)) return;
        montre = h;
        ((TextView) ((ScrollView) v).getChildAt(0)).setText(Html.fromHtml(h, Html.FROM_HTML_MODE_LEGACY));
    }

}
