// Stands in for the runtime's WDAPIMath: Abs, Round and BinaryAND.
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class WDAPIMath {
    private WDAPIMath() { }

    /** Abs(n): the absolute value, of the same kind (integer or real). */
    public static WDObjet abs(WDObjet n) {
        WDObjet v = n.getValeur();
        if (v.isReel()) return new WDReel(Math.abs(v.getDouble()));
        long l = Math.abs(v.getLong());
        return l == (int) l && !(v instanceof WDEntier8) ? new WDEntier((int) l) : new WDEntier8(l);
    }

    /** Round(n, decimals): rounded half away from zero to that many decimals. */
    public static WDReel arrondi(WDObjet n, int decimales) {
        BigDecimal d = BigDecimal.valueOf(n.getValeur().getDouble()).setScale(decimales, RoundingMode.HALF_UP);
        return new WDReel(d.doubleValue());
    }

    /** BinaryAND(a, b). */
    public static WDEntier etBinaire(int a, int b) { return new WDEntier(a & b); }
}
