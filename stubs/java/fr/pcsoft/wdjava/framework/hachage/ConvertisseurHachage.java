// Stands in for the runtime's ConvertisseurHachage: hash codes of associative array keys, equal for equal keys of one key type.
package fr.pcsoft.wdjava.framework.hachage;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.Locale;

public final class ConvertisseurHachage {
    private ConvertisseurHachage() { }

    private static int melanger(int h) { return h ^ (h >>> 16); }

    public static int calculerHachage(boolean b, boolean allouer) { return melanger(b ? 1231 : 1237); }
    public static int calculerHachage(int i, boolean allouer) { return melanger(Long.hashCode(i)); }
    public static int calculerHachage(long l, boolean allouer) { return melanger(Long.hashCode(l)); }

    public static int calculerHachage(double d, boolean allouer) {
        if (d == Math.rint(d) && Math.abs(d) < 9.0e18) return calculerHachage((long) d, allouer);
        return melanger(Double.hashCode(d));
    }

    /** Any option set makes the key case-insensitive. */
    public static int calculerHachage(String s, int options, boolean allouer) {
        return melanger((options != 0 ? s.toLowerCase(Locale.ROOT) : s).hashCode());
    }

    /** The hash of a key object as the array's key type sees it. */
    public static int calculerHachage(WDObjet cle, int options, boolean allouer, int typeCle) {
        switch (typeCle) {
            case 1: return calculerHachage(cle.getBoolean(), allouer);
            case 4: case 8: return calculerHachage(cle.getInt(), allouer);
            case 5: case 9: case 14: return calculerHachage(cle.getLong(), allouer);
            case 12: case 13: return calculerHachage(cle.getDouble(), allouer);
            case 24: return calculerHachage(cle.getDate(), 0, allouer);
            case 25: return calculerHachage(cle.getHeure(), 0, allouer);
            case 26: return calculerHachage(cle.getDateHeure(), 0, allouer);
            case 16: case 19: case 21: case 22: case 23: case 28: return calculerHachage(cle.getString(), options, allouer);
            default: return calculerHachage(cle.getString(), 0, allouer);
        }
    }
}
