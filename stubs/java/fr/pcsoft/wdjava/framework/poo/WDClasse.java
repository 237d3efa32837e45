// Stands in for the runtime's WDClasse: an object of a WL class, its members reached by name (any case) or by index.
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTypeComplexe;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.lang.reflect.Field;
import java.util.Locale;

public abstract class WDClasse extends WDTypeComplexe {

    /** A member as getMembreByIndex describes it. */
    public static class Membre {
        public WDObjet m_refMembre;
        public String m_strNomMembre;
        public boolean m_bStatique;
    }

    /** The member whose name, in lower case, is given; null when the class has none. */
    protected WDObjet getMembreByName(String nomMinuscule) { return null; }

    /** Describes member number index (from 0); false past the last one. */
    protected boolean getMembreByIndex(int index, Membre membre) { return false; }

    @Override
    public WDObjet getMembre(String nom) {
        WDObjet m = getMembreByName(nom.toLowerCase(Locale.ROOT));
        if (m == null) WDErreurManager.raiseError("Unknown member " + nom + " of " + getNomType());
        return m;
    }

    @Override public int getTypeVar() { return 37; }
    @Override public String getNomType() { return UtilitairePOO.getNomClasse(getClass()); }
    @Override public WDObjet getValeur() { return this; }

    /** The class's destructor (generated classes override it); run when the object is released. */
    protected void destructeur() { }

    protected void initExecConstructeurClasse() { WDAppelContexte.getContexte().setNomFonctionWLEnCours(getNomType()); }
    protected void finExecConstructeurClasse() { }
    protected void initExecMethodeClasse(String nom) { WDAppelContexte.getContexte().setNomFonctionWLEnCours(nom); }
    protected void finExecMethodeClasse() { }

    /** Java field holding member index, found by the name getMembreByIndex gives. */
    private Field champ(Membre m) {
        for (Class<?> c = getClass(); c != null && c != WDClasse.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(m.m_strNomMembre);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the parent class
            }
        }
        return null;
    }

    /** Assigning an object of the same class copies its members. */
    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o == this) return;
        if (!(o instanceof WDClasse)) {
            WDErreurManager.raiseError("Cannot assign " + o.getNomType() + " to " + getNomType());
            return;
        }
        WDClasse source = (WDClasse) o;
        Membre a = new Membre(), b = new Membre();
        for (int i = 0; getMembreByIndex(i, a) && source.getMembreByIndex(i, b); i++) {
            if (!a.m_bStatique) a.m_refMembre.setValeur(b.m_refMembre);
        }
    }

    /** A copy whose members are copies. */
    @Override
    public WDObjet getClone() {
        WDClasse copie = (WDClasse) super.getClone();
        Membre m = new Membre();
        for (int i = 0; getMembreByIndex(i, m); i++) {
            if (m.m_bStatique || m.m_refMembre == null) continue;
            Field f = champ(m);
            try {
                if (f != null) f.set(copie, m.m_refMembre.getClone());
            } catch (IllegalAccessException e) {
                WDErreurManager.raiseError(e.getMessage());
            }
        }
        return copie;
    }

    /** Resets every member to its empty value. */
    @Override
    public void razVariable() {
        Membre m = new Membre();
        for (int i = 0; getMembreByIndex(i, m); i++) if (!m.m_bStatique && m.m_refMembre != null) m.m_refMembre.razVariable();
    }
}
