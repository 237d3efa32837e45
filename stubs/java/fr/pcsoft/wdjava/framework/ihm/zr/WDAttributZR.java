// Stands in for the runtime's WDAttributZR: a looper attribute, one value a row, bound to a property of a row control.
package fr.pcsoft.wdjava.framework.ihm.zr;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;

public class WDAttributZR extends WDObjet {
    private String nom = "";
    private WDChamp champ;
    private EWDPropriete propriete = EWDPropriete.PROP_VALEUR;
    private WDZoneRepetee zr;

    public void initialiserObjet() { }
    public void initialiserSousObjets() { }
    public void terminerInitialisation() { }

    public void setNom(String n) { nom = n; }
    public String getNom() { return nom; }
    public void setChampAssocie(WDChamp c) { champ = c; }
    public WDChamp getChampAssocie() { return champ; }
    public void setProprieteAssocie(EWDPropriete p) { propriete = p; }
    public EWDPropriete getProprieteAssocie() { return propriete; }
    public void setZoneRepetee(WDZoneRepetee z) { zr = z; }
    public WDZoneRepetee getZoneRepetee() { return zr; }

    /** ATTRIBUTE[i]: the cell of row {@code i}. */
    @Override
    public WDObjet get(int i) {
        WDZoneRepetee.LigneZR l = zr == null ? null : zr.getLigneZR(i);
        if (l == null) {
            WDErreurManager.raiseError("Row " + i + " does not exist in " + (zr == null ? "" : zr.getNom()) + ".");
        }
        return l.cellule(this);
    }

    @Override
    public WDObjet get(WDObjet o) { return get(o.getValeur().getInt()); }

    /** The value in the current row ("" when no row is selected). */
    @Override
    public WDObjet getValeur() {
        WDZoneRepetee.LigneZR l = zr == null ? null : zr.getLigneZR(zr.getSelection());
        return l == null ? new WDChaineU("") : l.cellule(this).getValeur();
    }

    @Override
    public String getString() { return getValeur().getString(); }

    @Override
    public int getTypeVar() { return getValeur().getTypeVar(); }

    @Override
    public void setValeur(WDObjet v) {
        WDZoneRepetee.LigneZR l = zr == null ? null : zr.getLigneZR(zr.getSelection());
        if (l != null) l.cellule(this).setValeur(v);
    }

    @Override
    public void setValeur(String s) { setValeur(new WDChaineU(s)); }
}
