// Stands in for the runtime's WDObjet: the base of every value, with the conversions and operators the generated code calls.
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

import java.math.BigDecimal;

public abstract class WDObjet implements Cloneable, IWDValeurXML {

    /** Null reference (a class-typed element that is not allocated). */
    public static final WDObjet NULL = new WDVoid("");
    /** True after a non-fatal error was detected (cleared by WDException.reset). */
    public static final WDBooleen ErreurDetectee = new WDBooleen(false);

    // ----- kinds -----
    public abstract int getTypeVar();

    public boolean isChaine() { return false; }
    public boolean isBuffer() { return false; }
    public boolean isNumerique() { return false; }
    public boolean isEntier() { return false; }
    public boolean isReel() { return false; }
    public boolean isBooleen() { return false; }
    public boolean isTableau() { return false; }
    public boolean isTableauAssociatif() { return false; }
    public boolean isSerie() { return false; }
    public boolean isVoid() { return false; }
    public boolean isFenetre() { return false; }
    public boolean isAlloue() { return true; }
    protected boolean isEvaluable() { return true; }
    public boolean isInstanceLocale() { return true; }

    public String getNomType() { return getClass().getSimpleName(); }

    // ----- values -----
    /** The value itself (a proxy, control or reference answers the object it stands for). */
    public WDObjet getValeur() { return this; }

    public abstract String getString();

    public long getLong() { return Conv.toLong(getString()); }
    public int getInt() { return (int) getLong(); }
    public double getDouble() { return Conv.toDouble(getString()); }
    public boolean getBoolean() { return Conv.toBoolean(getString()); }
    public BigDecimal getMonetaire() { return BigDecimal.valueOf(getDouble()); }
    public String getDate() { return new WDDateHeure(getString()).getPartieDate().getString(); }
    public String getHeure() { return new WDDateHeure(getString()).getPartieHeure().getString(); }
    public String getDateHeure() { return new WDDateHeure(getString()).getString(); }
    /** The date part of a date-time value (a text is read as "YYYYMMDD[HHMMSS...]"). */
    public WDDate getPartieDate() {
        WDObjet v = getValeur();
        return v != this ? v.getPartieDate() : new WDDateHeure(getString()).getPartieDate();
    }
    /** The time part of a date-time value. */
    public WDHeure getPartieHeure() {
        WDObjet v = getValeur();
        return v != this ? v.getPartieHeure() : new WDDateHeure(getString()).getPartieHeure();
    }

    @Override
    public String toString() { return getString(); }

    // ----- assignment -----
    public void setValeur(WDObjet v) { setValeur(v.getString()); }
    public void setValeur(String s) { WDErreurManager.raiseError("Value cannot be assigned to " + getNomType()); }
    public void setValeur(int i) { setValeur((long) i); }
    public void setValeur(long l) { setValeur(String.valueOf(l)); }
    public void setValeur(double d) { setValeur(Conv.reelVersChaine(d)); }
    public void setValeur(boolean b) { setValeur(b ? 1 : 0); }
    public void setValeur(char c) { setValeur(String.valueOf(c)); }
    public void setValeurXMLDeserialisation(String s) { setValeur(s); }

    public WDObjet getClone() {
        try {
            return (WDObjet) clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    public void razVariable() { }
    public void release() { }

    // ----- arithmetic -----
    public WDObjet opPlus(WDObjet o) {
        if (o instanceof WDChaineOptionnelle) return ((WDChaineOptionnelle) o).apresTexte(getString());
        WDObjet a = getValeur(), b = o.getValeur();
        if (a.isBuffer()) return new WDBuffer(a.getString() + b.getString());
        if (a.isChaine() || !b.isNumerique() && !b.isBooleen()) return new WDChaineU(a.getString() + b.getString());
        return Conv.calcul('+', a, b);
    }
    public WDObjet opPlus(String s) { return opPlus(new WDChaineU(s)); }
    public WDObjet opPlus(int i) { return opPlus(new WDEntier(i)); }
    public WDObjet opPlus(long l) { return opPlus(new WDEntier8(l)); }
    public WDObjet opPlus(double d) { return opPlus(new WDReel(d)); }
    public WDObjet opPlus(boolean b) { return opPlus(new WDBooleen(b)); }

    public WDObjet opMoins(WDObjet o) { return Conv.calcul('-', getValeur(), o.getValeur()); }
    public WDObjet opMoins(int i) { return opMoins(new WDEntier(i)); }
    public WDObjet opMoins(long l) { return opMoins(new WDEntier8(l)); }
    public WDObjet opMoins(double d) { return opMoins(new WDReel(d)); }
    public WDObjet opMult(WDObjet o) { return Conv.calcul('*', getValeur(), o.getValeur()); }
    public WDObjet opMult(int i) { return opMult(new WDEntier(i)); }
    public WDObjet opMult(long l) { return opMult(new WDEntier8(l)); }
    public WDObjet opMult(double d) { return opMult(new WDReel(d)); }
    public WDObjet opDiv(WDObjet o) { return Conv.calcul('/', getValeur(), o.getValeur()); }
    public WDObjet opDiv(int i) { return opDiv(new WDEntier(i)); }
    public WDObjet opDiv(long l) { return opDiv(new WDEntier8(l)); }
    public WDObjet opDiv(double d) { return opDiv(new WDReel(d)); }
    public WDObjet opMod(WDObjet o) { return Conv.calcul('%', getValeur(), o.getValeur()); }
    public WDObjet opMod(int i) { return opMod(new WDEntier(i)); }
    public WDObjet opMod(long l) { return opMod(new WDEntier8(l)); }

    public WDObjet opEtBinaire(WDObjet o) { return Conv.entier(getLong() & o.getLong(), getValeur(), o.getValeur()); }
    public WDObjet opEtBinaire(int i) { return opEtBinaire(new WDEntier(i)); }
    public WDObjet opEtBinaire(long l) { return opEtBinaire(new WDEntier8(l)); }
    public WDObjet opOuBinaire(WDObjet o) { return Conv.entier(getLong() | o.getLong(), getValeur(), o.getValeur()); }
    public WDObjet opOuBinaire(int i) { return opOuBinaire(new WDEntier(i)); }
    public WDObjet opOuBinaire(long l) { return opOuBinaire(new WDEntier8(l)); }

    public OperationResult opInc() {
        WDObjet v = getValeur();
        if (v.isReel()) v.setValeur(v.getDouble() + 1); else v.setValeur(v.getLong() + 1);
        return new OperationResult(v);
    }
    public OperationResult opDec() {
        WDObjet v = getValeur();
        if (v.isReel()) v.setValeur(v.getDouble() - 1); else v.setValeur(v.getLong() - 1);
        return new OperationResult(v);
    }
    public OperationResult opMoinsUnaire() {
        WDObjet v = getValeur();
        return new OperationResult(Conv.calcul('-', new WDEntier(0), v));
    }

    // ----- comparisons -----
    /** Negative, zero or positive as this value sorts before, with or after o. */
    public int compareTo(WDObjet o) { return Conv.comparer(getValeur(), o.getValeur()); }

    public boolean opEgal(WDObjet o) { return compareTo(o) == 0; }
    public boolean opEgal(String s) { return opEgal(new WDChaineU(s)); }
    public boolean opEgal(int i) { return opEgal(new WDEntier(i)); }
    public boolean opEgal(long l) { return opEgal(new WDEntier8(l)); }
    public boolean opEgal(double d) { return opEgal(new WDReel(d)); }
    public boolean opEgal(boolean b) { return getBoolean() == b; }
    public boolean opDiff(WDObjet o) { return !opEgal(o); }
    public boolean opDiff(String s) { return !opEgal(s); }
    public boolean opDiff(int i) { return !opEgal(i); }
    public boolean opDiff(long l) { return !opEgal(l); }
    public boolean opDiff(double d) { return !opEgal(d); }
    public boolean opDiff(boolean b) { return !opEgal(b); }
    public boolean opSup(WDObjet o) { return compareTo(o) > 0; }
    public boolean opSup(String s) { return opSup(new WDChaineU(s)); }
    public boolean opSup(int i) { return opSup(new WDEntier(i)); }
    public boolean opSup(long l) { return opSup(new WDEntier8(l)); }
    public boolean opSup(double d) { return opSup(new WDReel(d)); }
    public boolean opSupEgal(WDObjet o) { return compareTo(o) >= 0; }
    public boolean opSupEgal(String s) { return opSupEgal(new WDChaineU(s)); }
    public boolean opSupEgal(int i) { return opSupEgal(new WDEntier(i)); }
    public boolean opSupEgal(long l) { return opSupEgal(new WDEntier8(l)); }
    public boolean opSupEgal(double d) { return opSupEgal(new WDReel(d)); }
    public boolean opInf(WDObjet o) { return compareTo(o) < 0; }
    public boolean opInf(String s) { return opInf(new WDChaineU(s)); }
    public boolean opInf(int i) { return opInf(new WDEntier(i)); }
    public boolean opInf(long l) { return opInf(new WDEntier8(l)); }
    public boolean opInf(double d) { return opInf(new WDReel(d)); }
    public boolean opInfEgal(WDObjet o) { return compareTo(o) <= 0; }
    public boolean opInfEgal(String s) { return opInfEgal(new WDChaineU(s)); }
    public boolean opInfEgal(int i) { return opInfEgal(new WDEntier(i)); }
    public boolean opInfEgal(long l) { return opInfEgal(new WDEntier8(l)); }
    public boolean opInfEgal(double d) { return opInfEgal(new WDReel(d)); }

    /** Flexible equality (~=): ignores case and the spaces around the texts. */
    public boolean opEgalSouple(WDObjet o) { return getString().trim().equalsIgnoreCase(o.getString().trim()); }
    public boolean opEgalSouple(String s) { return opEgalSouple(new WDChaineU(s)); }
    /** Starts-with (the [= operator). */
    public boolean opCommencePar(WDObjet o) { return getString().startsWith(o.getString()); }
    public boolean opCommencePar(String s) { return getString().startsWith(s); }

    /** True when this value equals one of the values given (the IN operator). */
    public boolean opDans(WDObjet[] valeurs) {
        for (WDObjet v : valeurs) if (opEgal(v)) return true;
        return false;
    }

    // ----- text slicing, 1-based, never throws -----
    public WDObjet extraireChaine(int pos) { return extrairePartieChaine(pos, 1); }
    public WDObjet extraireChaine(int pos, int fin) { return extrairePartieChaine(pos, fin - pos + 1); }
    public WDObjet extraireDebutChaine(int n) { return memeType(Conv.gauche(getString(), n)); }
    public WDObjet extraireFinChaine(int debut) {
        String s = getString();
        return memeType(debut < 1 ? s : debut > s.length() ? "" : s.substring(debut - 1));
    }
    public WDObjet extrairePartieChaine(int pos, int len) { return memeType(Conv.milieu(getString(), pos, len)); }

    /** Text of the same kind as this value (a buffer stays a buffer). */
    protected WDObjet memeType(String s) { return getValeur().isBuffer() ? new WDBuffer(s) : new WDChaineU(s); }

    // ----- elements and members -----
    public WDObjet get(int i) { return erreurElement(); }
    public WDObjet get(long l) { return get((int) l); }
    public WDObjet get(double d) { return get((int) d); }
    public WDObjet get(boolean b) { return get(b ? 1 : 0); }
    public WDObjet get(String s) { return erreurElement(); }
    public WDObjet get(WDObjet o) {
        WDObjet v = o.getValeur();
        if (v.isChaine()) return get(v.getString());
        return get(v.getInt());
    }
    public WDObjet get(int i, int j) { return get(i).get(j); }
    public WDObjet get(WDObjet i, WDObjet j) { return get(i).get(j); }

    private WDObjet erreurElement() {
        WDErreurManager.raiseError(getNomType() + " has no elements");
        return null;
    }

    public WDObjet getMembre(String nom) {
        WDErreurManager.raiseError(getNomType() + " has no member " + nom);
        return null;
    }

    public WDEntier getOccurrence() { return new WDEntier(1); }
    public WDBooleen getVide() { return new WDBooleen(getString().length() == 0); }
    public WDEntier getTaille() { return new WDEntier(getString().length()); }

    // ----- properties (..Value, ..Note, ...) -----
    public WDObjet getProp(EWDPropriete p) {
        switch (p) {
            case PROP_VALEUR: return getValeur();
            case PROP_OCCURRENCE: return getOccurrence();
            case PROP_VIDE: return getVide();
            default:
                WDErreurManager.raiseError("Property " + p + " is not available on " + getNomType());
                return null;
        }
    }
    public void setProp(EWDPropriete p, WDObjet v) {
        if (p == EWDPropriete.PROP_VALEUR) setValeur(v);
        else WDErreurManager.raiseError("Property " + p + " cannot be set on " + getNomType());
    }
    public void setProp(EWDPropriete p, String s) { setProp(p, new WDChaineU(s)); }
    public void setProp(EWDPropriete p, int i) { setProp(p, new WDEntier(i)); }
    public void setProp(EWDPropriete p, boolean b) { setProp(p, new WDBooleen(b)); }
    /** x..Prop += v */
    public void opIncProp(EWDPropriete p, WDObjet v) { setProp(p, getProp(p).opPlus(v)); }
    public void opIncProp(EWDPropriete p, int i) { opIncProp(p, new WDEntier(i)); }

    // ----- iteration (FOR ALL) -----
    public IWDParcours creerParcours(WDObjet valeur, WDObjet cle, WDObjet compteur, WDObjet pas,
                                     boolean ignorerAucun, boolean ignorerDoublons) {
        WDErreurManager.raiseError(getNomType() + " cannot be browsed");
        return null;
    }
    public WDObjet creerVariableParcours() { return new WDChaineU(); }

    // ----- XML serialisation values -----
    @Override
    public String getTypeXMLPourSerialisation() { return ""; }
    @Override
    public String getValeurXMLPourSerialisation() { return getString(); }
}
