// Stands in for the runtime's WDAPIDessin: drawing in an image control (dDebutDessin, dStylo, dPoint, dLigne, ...) and gLien for list rows.
package fr.pcsoft.wdjava.api.WDOBJ;

import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;

public final class WDAPIDessin {
    private static volatile WDImage cible;
    private static volatile int stylo = 0xFF000000;
    private static volatile int fond = 0xFFFFFFFF;

    private WDAPIDessin() { }

    /** gLien(value): a list row's stored value, to concatenate to its text. */
    public static WDChaineU gLien(String valeur) { return new WDChaineU(WDChampListe.DEBUT_LIEN + valeur + WDChampListe.FIN_LIEN); }

    /** dDebutDessin: draws in {@code image} from now on; mode 1 clears it first. */
    public static void dDebutDessin(WDObjet image, int mode) {
        WDImage i = image(image);
        cible = i;
        if (i != null) {
            i.getCanvasDessin(mode == 1);
            i.dessinModifie();
        }
    }

    private static WDImage image(WDObjet o) {
        if (o instanceof WDImage) return (WDImage) o;
        WDElementIHM e = WDFenetre.chercherElement(o.getString());
        return e instanceof WDImage ? (WDImage) e : null;
    }

    private static int couleur(int c, int defaut) { return WDElementIHM.couleurAndroid(c, defaut); }

    public static void dStylo(int couleur) { stylo = couleur(couleur, stylo); }

    /** dFond: the brush filling rectangles. */
    public static void dFond(int couleur, int type) { fond = couleur(couleur, fond); }

    private static Paint peinture(int c, Paint.Style style) {
        Paint p = new Paint();
        p.setColor(c);
        p.setStyle(style);
        return p;
    }

    public static void dPoint(int x, int y, int couleur, int opacite) {
        WDImage i = cible;
        if (i == null) return;
        int c = couleur(couleur, stylo);
        if (opacite > 0 && opacite < 255) c = (c & 0x00FFFFFF) | (opacite << 24);
        i.getCanvasDessin(false).drawPoint(x, y, peinture(c, Paint.Style.FILL));
        i.dessinModifie();
    }

    public static void dLigne(int x1, int y1, int x2, int y2) {
        WDImage i = cible;
        if (i == null) return;
        i.getCanvasDessin(false).drawLine(x1, y1, x2, y2, peinture(stylo, Paint.Style.STROKE));
        i.dessinModifie();
    }

    /** dRectangle: {@code couleurFond}, {@code couleurBord} -1 take the brush and the pen. */
    public static void dRectangle(int x1, int y1, int x2, int y2, int couleurFond, int couleurBord) {
        WDImage i = cible;
        if (i == null) return;
        Canvas c = i.getCanvasDessin(false);
        c.drawRect(x1, y1, x2, y2, peinture(couleur(couleurFond, fond), Paint.Style.FILL));
        c.drawRect(x1, y1, x2, y2, peinture(couleur(couleurBord, stylo), Paint.Style.STROKE));
        i.dessinModifie();
    }

    /** dRedimensionne: the drawing's size in {@code image}. */
    public static void dRedimensionne(WDObjet image, int largeur, int hauteur) {
        WDImage i = image(image);
        if (i != null) i.redimensionnerDessin(largeur, hauteur);
    }
}
