// Part of the runtime stand-in: conversions and arithmetic shared by the value classes.
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.math.BigDecimal;

public final class Conv {
    private Conv() { }

    /** Leading integer of a text ("12abc" = 12, " -3" = -3, "" = 0); a real text is truncated. */
    public static long toLong(String s) {
        double d = toDouble(s);
        if (Math.abs(d) < 9.0e15) return (long) d;
        String t = s.trim();
        int i = 0, n = t.length();
        boolean neg = false;
        if (i < n && (t.charAt(i) == '-' || t.charAt(i) == '+')) neg = t.charAt(i++) == '-';
        long v = 0;
        while (i < n && Character.isDigit(t.charAt(i))) v = v * 10 + (t.charAt(i++) - '0');
        return neg ? -v : v;
    }

    /** Leading number of a text; 0 when it starts with none. */
    public static double toDouble(String s) {
        if (s == null) return 0;
        String t = s.trim();
        int i = 0, n = t.length();
        if (i < n && (t.charAt(i) == '-' || t.charAt(i) == '+')) i++;
        int debut = i;
        while (i < n && Character.isDigit(t.charAt(i))) i++;
        if (i < n && (t.charAt(i) == '.' || t.charAt(i) == ',')) {
            i++;
            while (i < n && Character.isDigit(t.charAt(i))) i++;
        }
        if (i == debut) return 0;
        String num = t.substring(0, i).replace(',', '.');
        if (num.endsWith(".")) num = num.substring(0, num.length() - 1);
        if (num.equals("-") || num.equals("+") || num.isEmpty()) return 0;
        try {
            return Double.parseDouble(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the text is a number in full. */
    public static boolean estNombre(String s) {
        String t = s.trim();
        if (t.isEmpty()) return false;
        try {
            Double.parseDouble(t.replace(',', '.'));
            return !t.endsWith("d") && !t.endsWith("D") && !t.endsWith("f") && !t.endsWith("F");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean toBoolean(String s) {
        String t = s.trim();
        if (estNombre(t)) return toDouble(t) != 0;
        return t.equalsIgnoreCase("true") || t.equalsIgnoreCase("vrai") || t.equalsIgnoreCase("yes") || t.equalsIgnoreCase("oui");
    }

    public static byte[] toBytes(String s) {
        byte[] b = new byte[s.length()];
        for (int i = 0; i < b.length; i++) b[i] = (byte) s.charAt(i);
        return b;
    }

    public static String fromBytes(byte[] b, int off, int len) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) c[i] = (char) (b[off + i] & 0xFF);
        return new String(c);
    }

    public static String fromBytes(byte[] b) { return fromBytes(b, 0, b.length); }

    /** A real as text: no exponent, no trailing zeros ("8", "2.5"). */
    public static String reelVersChaine(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) return "0";
        if (d == Math.rint(d) && Math.abs(d) < 9.0e18) return String.valueOf((long) d);
        String s = new BigDecimal(d).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
        return s;
    }

    public static String gauche(String s, int n) {
        if (n <= 0) return "";
        return n >= s.length() ? s : s.substring(0, n);
    }

    public static String milieu(String s, int pos, int len) {
        if (pos < 1) pos = 1;
        if (len < 0 || pos > s.length()) return pos > s.length() ? "" : s.substring(pos - 1);
        int fin = (int) Math.min((long) pos - 1 + len, s.length());
        return s.substring(pos - 1, fin);
    }

    static boolean estEntier(WDObjet o) { return o.isEntier() || o.isBooleen(); }

    static boolean estNumerique(WDObjet o) { return o.isNumerique() || o.isBooleen(); }

    /** An integer result: 4-byte when both operands are 4-byte and it fits, otherwise 8-byte. */
    static WDObjet entier(long r, WDObjet a, WDObjet b) {
        boolean court = !(a instanceof WDEntier8) && !(b instanceof WDEntier8) && r == (int) r;
        return court ? new WDEntier((int) r) : new WDEntier8(r);
    }

    static WDObjet calcul(char op, WDObjet a, WDObjet b) {
        boolean entiers = (estEntier(a) || a.isChaine() && !a.getString().contains(".") )
                && (estEntier(b) || b.isChaine() && !b.getString().contains("."));
        if (a instanceof WDMonetaire || b instanceof WDMonetaire) {
            BigDecimal x = a.getMonetaire(), y = b.getMonetaire();
            switch (op) {
                case '+': return new WDMonetaire(x.add(y));
                case '-': return new WDMonetaire(x.subtract(y));
                case '*': return new WDMonetaire(x.multiply(y));
                default: break;
            }
        }
        if (entiers) {
            long x = a.getLong(), y = b.getLong();
            switch (op) {
                case '+': return entier(x + y, a, b);
                case '-': return entier(x - y, a, b);
                case '*': return entier(x * y, a, b);
                case '%':
                    if (y == 0) { WDErreurManager.raiseError("Division by 0"); return null; }
                    return entier(x % y, a, b);
                default:
                    if (y == 0) { WDErreurManager.raiseError("Division by 0"); return null; }
                    if (x % y == 0) return entier(x / y, a, b);
                    return new WDReel((double) x / y);
            }
        }
        double x = a.getDouble(), y = b.getDouble();
        switch (op) {
            case '+': return new WDReel(x + y);
            case '-': return new WDReel(x - y);
            case '*': return new WDReel(x * y);
            case '%':
                if (y == 0) { WDErreurManager.raiseError("Division by 0"); return null; }
                return new WDReel(x % y);
            default:
                if (y == 0) { WDErreurManager.raiseError("Division by 0"); return null; }
                return new WDReel(x / y);
        }
    }

    /** Compares two values: as numbers when one is numeric and the other reads as a number, else as texts. */
    static int comparer(WDObjet a, WDObjet b) {
        boolean na = estNumerique(a), nb = estNumerique(b);
        if (na && nb || na && (b.isChaine() && (estNombre(b.getString()) || b.getString().isEmpty()))
                || nb && (a.isChaine() && (estNombre(a.getString()) || a.getString().isEmpty()))) {
            if (estEntier(a) && estEntier(b)) return Long.compare(a.getLong(), b.getLong());
            return Double.compare(a.getDouble(), b.getDouble());
        }
        return a.getString().compareTo(b.getString());
    }
}
