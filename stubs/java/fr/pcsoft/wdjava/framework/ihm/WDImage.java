// Stands in for the runtime's WDImage: an image control, shown as an ImageView of the drawable its value names, or of what code drew in it.
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class WDImage extends WDChamp {
    protected volatile String image = "";
    private volatile Bitmap dessin;
    private String imageMontree;
    private volatile int largeurDessin, hauteurDessin;

    /**
     * These four setters and setSymetrie have empty bodies, so transparency, image mode, clip
     * zone, multitouch and symmetry have no effect on the ImageView here, while the runtime's
     * image control applies them to how the image is shown.
     */
    public void setTransparence(int t) { }
    public void setParamImage(int mode, int a, boolean b, int c) { }
    public void setZoneClicage(boolean b) { }
    public void setPCodeMultitouch(boolean b) { }
    public void setSymetrie(int s) { }

    @Override
    public WDObjet getValeur() { return new WDChaineU(image); }

    @Override
    public String getString() { return image; }

    @Override
    public void setValeur(String s) {
        image = s == null ? "" : s;
        dessin = null;
        rafraichir();
    }

    @Override
    public void setValeurInitiale(String s) { image = s == null ? "" : s; }

    /** The drawing surface of this image (created by the first drawing function), in design units. */
    public synchronized Canvas getCanvasDessin(boolean effacer) {
        int l = Math.max(1, largeurDessin > 0 ? largeurDessin : largeur), h = Math.max(1, hauteurDessin > 0 ? hauteurDessin : hauteur);
        if (dessin == null || effacer || dessin.getWidth() != l || dessin.getHeight() != h) {
            Bitmap nouveau = Bitmap.createBitmap(l, h, Bitmap.Config.ARGB_8888);
            if (dessin != null && !effacer) new Canvas(nouveau).drawBitmap(dessin, 0, 0, null);
            dessin = nouveau;
        }
        return new Canvas(dessin);
    }

    /** dRedimensionne: the drawing's size (what was drawn is kept). */
    public void redimensionnerDessin(int l, int h) {
        largeurDessin = l;
        hauteurDessin = h;
        if (dessin != null) getCanvasDessin(false);
        rafraichir();
    }

    /** Shows what was drawn. */
    public void dessinModifie() { rafraichir(); }

    @Override
    protected View creerVue(Context ctx) {
        ImageView iv = new ImageView(ctx);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageMontree = null;
        return iv;
    }

    @Override
    protected void majContenu(View v) {
        ImageView iv = (ImageView) v;
        Bitmap b = dessin;
        if (b != null) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageBitmap(b);
            imageMontree = null;
            return;
        }
        String img = image;
        if (!img.equals(imageMontree)) {
            imageMontree = img;
            int id = WDProjet.getIdFichierAssocieStatique(img);
            if (id != 0) iv.setImageResource(id);
            else iv.setImageDrawable(null);
            iv.setTag(img);
        }
    }
}
