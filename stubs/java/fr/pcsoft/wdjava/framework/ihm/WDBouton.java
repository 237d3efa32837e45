// Stands in for the runtime's WDBouton: a button, shown as a Button with its caption (or a word from its image's name).
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class WDBouton extends WDChamp {
    private volatile String image = "";

    public void setImage(String img, int a, int b) { image = img == null ? "" : img; rafraichir(); }
    public void setImage(String img) { setImage(img, 0, 0); }
    public void setImageEtat(int n) { }
    public void setImageFondEtat(int n) { }
    public void setTypeActionPredefinie(int action) { }
    public void setBoutonOnOff(boolean b) { }
    public void setLibelleVAlign(int a) { }
    public void setLibelleHAlign(int a) { }
    public void setStyleLibelleRepos(int couleur, rf police) { couleurTexte = couleur; }
    public void setStyleLibelleSurvol(int couleur, rf police) { }
    public void setStyleLibelleEnfonce(int couleur, rf police) { }
    public void setStyleCadreRepos(int type, int couleurFond, int couleurBord, int epaisseur, int rx, int ry) { }
    public void setStyleCadreSurvol(int type, int couleurFond, int couleurBord, int epaisseur, int rx, int ry) { }
    public void setStyleCadreEnfonce(int type, int couleurFond, int couleurBord, int epaisseur, int rx, int ry) { }

    @Override
    protected View creerVue(Context ctx) {
        Button b = new Button(ctx);
        b.setAllCaps(false);
        b.setPadding(0, 0, 0, 0);
        b.setMinHeight(0);
        b.setMinWidth(0);
        b.setMinimumHeight(0);
        b.setMinimumWidth(0);
        return b;
    }

    /** The text shown: the caption, or for a button with only an image, its image's name ("refresh"). */
    public String getTexteAffiche() {
        if (!libelle.isEmpty() || image.isEmpty()) return libelle;
        String n = image;
        int q = n.indexOf('?');
        if (q >= 0) n = n.substring(0, q);
        n = n.substring(Math.max(n.lastIndexOf('\\'), n.lastIndexOf('/')) + 1);
        int p = n.lastIndexOf('.');
        return p > 0 ? n.substring(0, p) : n;
    }

    @Override
    protected void majContenu(View v) {
        String s = getTexteAffiche();
        if (!s.contentEquals(((Button) v).getText())) ((Button) v).setText(s);
    }
}
