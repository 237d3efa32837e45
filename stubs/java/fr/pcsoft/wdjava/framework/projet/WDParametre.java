// Stands in for the runtime's WDParametre: how a procedure receives its parameters (copied or by reference, converted to the declared type).
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.FabriqueAllocation;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

public final class WDParametre {
    private WDParametre() { }

    /** Type code of a parameter declared without a type: it takes whatever it is given. */
    static final int SANS_TYPE = 0;

    /**
     * Parameter number 'indice' of a procedure: with copie, a local variable holding a copy of the value;
     * otherwise the caller's variable itself when its type is the declared one (changes reach the
     * caller), else a new variable of the declared type holding the converted value. Types are
     * FabriqueAllocation's codes (16 text, 8 integer, 9 8-byte integer, 1 boolean, 12 real, 28 buffer...;
     * 0 untyped).
     */
    public static WDObjet traiterParametre(WDObjet p, int indice, boolean copie, int type) {
        if (p == null) return FabriqueAllocation.creerObjet(type == SANS_TYPE ? 16 : type);
        if (type == SANS_TYPE) return copie ? copier(p) : p;
        if (!copie && p.getTypeVar() == type) return p;
        WDObjet v = FabriqueAllocation.creerObjet(type);
        v.setValeur(p.getValeur());
        return v;
    }

    /** A copy of a value: a structure is copied, a reference to an object of a class refers to the same object, other values are cloned. */
    private static WDObjet copier(WDObjet p) {
        WDObjet v = p.getValeur();
        if (v instanceof WDStructure) return v.getClone();
        if (p instanceof WDInstance) return new WDInstance(v == WDObjet.NULL ? null : v);
        if (v instanceof WDClasse) return v;
        return v.getClone();
    }

    /** The arguments of a procedure run in another thread: each becomes a copy, so the thread shares no variable with its caller. */
    public static void traiterParametreTraitementNonBloquant(WDObjet[] arguments) {
        if (arguments == null) return;
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] != null) arguments[i] = copier(arguments[i]);
        }
    }
}
