// Stands in for the runtime's WDAPINum: NumToString with its formats, Min and Max.
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class WDAPINum {
    private WDAPINum() { }

    /**
     * NumToString(n, format) with a format "[-][+][0][width][.decimals]type[S]": type d (integer),
     * x / X (hexadecimal), o (octal), b (binary), f (real with the decimals given); 0 pads with zeros,
     * - aligns left, + shows the sign, S groups the thousands with a space. E.g. "08x", "03x", "012d",
     * ".2f".
     */
    public static WDChaineU numeriqueVersChaine(WDObjet n, String format) {
        WDObjet v = n.getValeur();
        String f = format.trim();
        int i = 0;
        boolean gauche = false, signe = false, zeros = false;
        while (i < f.length() && "-+0".indexOf(f.charAt(i)) >= 0) {
            char c = f.charAt(i++);
            if (c == '-') gauche = true;
            else if (c == '+') signe = true;
            else zeros = true;
        }
        int largeur = 0;
        while (i < f.length() && Character.isDigit(f.charAt(i))) largeur = largeur * 10 + (f.charAt(i++) - '0');
        int decimales = -1;
        if (i < f.length() && (f.charAt(i) == '.' || f.charAt(i) == ',')) {
            i++;
            decimales = 0;
            while (i < f.length() && Character.isDigit(f.charAt(i))) decimales = decimales * 10 + (f.charAt(i++) - '0');
        }
        char type = i < f.length() ? f.charAt(i++) : (decimales >= 0 ? 'f' : 'd');
        boolean milliers = i < f.length() && (f.charAt(i) == 'S' || f.charAt(i) == 's');

        String corps;
        boolean negatif = false;
        switch (type) {
            case 'x': case 'X': case 'o': case 'b': {
                long l = v.getLong();
                int radix = type == 'o' ? 8 : type == 'b' ? 2 : 16;
                // a negative 4-byte value shows as its 32 bits, as the integer it came from
                if (l < 0 && l >= Integer.MIN_VALUE) l &= 0xFFFFFFFFL;
                corps = Long.toUnsignedString(l, radix);
                if (type == 'X') corps = corps.toUpperCase(java.util.Locale.ROOT);
                break;
            }
            case 'd': case 'i': case 'u': {
                long l = v.isReel() ? Math.round(v.getDouble()) : v.getLong();
                negatif = l < 0;
                corps = milliers ? grouper(Long.toString(Math.abs(l))) : Long.toString(Math.abs(l));
                break;
            }
            case 'f': case 'F': case 'g': case 'G': case 'e': case 'E': {
                BigDecimal d = BigDecimal.valueOf(v.getDouble());
                negatif = d.signum() < 0;
                d = d.abs();
                if (decimales >= 0) d = d.setScale(decimales, RoundingMode.HALF_UP);
                String s = d.toPlainString();
                if (decimales < 0 && s.contains(".")) s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
                if (milliers) {
                    int p = s.indexOf('.');
                    s = p < 0 ? grouper(s) : grouper(s.substring(0, p)) + s.substring(p);
                }
                corps = s;
                break;
            }
            default:
                WDErreurManager.raiseError("Invalid number format: " + format);
                return null;
        }
        String prefixe = negatif ? "-" : signe ? "+" : "";
        int manque = largeur - prefixe.length() - corps.length();
        StringBuilder b = new StringBuilder();
        if (manque > 0 && !gauche) {
            if (zeros) b.append(prefixe).append(repete('0', manque)).append(corps);
            else b.append(repete(' ', manque)).append(prefixe).append(corps);
        } else {
            b.append(prefixe).append(corps);
            if (manque > 0) b.append(repete(' ', manque));
        }
        return new WDChaineU(b.toString());
    }

    private static String repete(char c, int n) {
        char[] a = new char[n];
        java.util.Arrays.fill(a, c);
        return new String(a);
    }

    private static String grouper(String chiffres) {
        StringBuilder b = new StringBuilder();
        int n = chiffres.length();
        for (int i = 0; i < n; i++) {
            if (i > 0 && (n - i) % 3 == 0) b.append(' ');
            b.append(chiffres.charAt(i));
        }
        return b.toString();
    }

    /** Min(values...): the smallest value. */
    public static WDObjet min(WDObjet[] valeurs) { return extreme(valeurs, -1); }

    /** Max(values...): the largest value. */
    public static WDObjet max(WDObjet[] valeurs) { return extreme(valeurs, 1); }

    private static WDObjet extreme(WDObjet[] valeurs, int sens) {
        if (valeurs.length == 0) {
            WDErreurManager.raiseError("Min/Max needs at least one value");
            return null;
        }
        WDObjet r = valeurs[0].getValeur();
        for (int i = 1; i < valeurs.length; i++) {
            WDObjet v = valeurs[i].getValeur();
            if (Integer.signum(v.compareTo(r)) == sens) r = v;
        }
        return r;
    }
}
