// Stands in for the runtime's WDAPIChaine: the WL text functions (Position, ExtractString, Replace, NoSpace, Val...).
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.Conv;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class WDAPIChaine {
    private WDAPIChaine() { }

    /** Search and extraction options (combinable): search from the end, whole word, ignore case. */
    static final int DEPUIS_FIN = 1;
    static final int MOT_COMPLET = 2;
    static final int SANS_CASSE = 4;

    /** ExtractString's special ranks: first, next, previous, last (used in loops over one text). */
    static final int PREMIER_RANG = 0x80000000;
    static final int RANG_SUIVANT = 0x80000001;
    static final int RANG_PRECEDENT = 0x80000002;
    static final int DERNIER_RANG = 0x80000003;

    /** What ExtractString returns past the last rank (EOT, character 4). */
    static final String EOT = "\u0004";

    /** Per thread: the text being walked with the first/next/last ranks and the rank reached. */
    private static final class EtatRang {
        String texte;
        String separateur;
        List<String> morceaux;
        int indice;
    }

    private static final ThreadLocal<EtatRang> ETAT_RANG = ThreadLocal.withInitial(EtatRang::new);

    /** A text result of the same kind as the source (a buffer stays a buffer). */
    private static WDObjet texte(WDObjet source, String s) {
        return source.getValeur().isBuffer() ? new WDBuffer(s) : new WDChaineU(s);
    }

    // ----- characters -----

    /** Charact(code): the character of that code (0-255 map to bytes one to one). */
    public static WDChaineU caract(int code) { return new WDChaineU(String.valueOf((char) code)); }

    /** Asc(c): the code of the first character, 0 for an empty text. */
    public static WDEntier asc(WDObjet c) {
        String s = c.getString();
        return new WDEntier(s.isEmpty() ? 0 : s.charAt(0));
    }

    // ----- length and slices -----

    public static WDEntier taille(WDObjet s) { return new WDEntier(s.getString().length()); }

    public static WDObjet gauche(WDObjet s, int n) { return texte(s, Conv.gauche(s.getString(), n)); }

    public static WDObjet droite(WDObjet s, int n) {
        String t = s.getString();
        return texte(s, n <= 0 ? "" : n >= t.length() ? t : t.substring(t.length() - n));
    }

    public static WDObjet minuscule(WDObjet s) { return texte(s, s.getString().toLowerCase(Locale.ROOT)); }

    public static WDObjet repete(WDObjet s, int n) {
        String t = s.getString();
        StringBuilder b = new StringBuilder(Math.max(0, t.length() * Math.max(n, 0)));
        for (int i = 0; i < n; i++) b.append(t);
        return texte(s, b.toString());
    }

    /** NoSpace: the text without the spaces and tabs at its start and end (line breaks stay). */
    public static WDObjet sansEspace(WDObjet s) {
        String t = s.getString();
        int debut = 0, fin = t.length();
        while (debut < fin && estEspace(t.charAt(debut))) debut++;
        while (fin > debut && estEspace(t.charAt(fin - 1))) fin--;
        return texte(s, t.substring(debut, fin));
    }

    /** Blanks, and the NULs that pad fixed fields of binary headers (a tar's magic "ustar  \0", GWDCcTAR.fWD_isTAR). */
    private static boolean estEspace(char c) { return c == ' ' || c == '\t' || c == '\0'; }

    // ----- search -----

    private static boolean estCaractereMot(char c) { return Character.isLetterOrDigit(c) || c == '_'; }

    /** True when the search text occurs at index i of t with the options given. */
    private static boolean correspond(String t, int i, String cherche, int options) {
        if (i < 0 || i + cherche.length() > t.length()) return false;
        if (!t.regionMatches((options & SANS_CASSE) != 0, i, cherche, 0, cherche.length())) return false;
        if ((options & MOT_COMPLET) != 0) {
            if (i > 0 && estCaractereMot(t.charAt(i - 1))) return false;
            int apres = i + cherche.length();
            if (apres < t.length() && estCaractereMot(t.charAt(apres))) return false;
        }
        return true;
    }

    /** 0-based index of the search text at or after 'from' (before or at 'from' from the end); -1 if none. */
    private static int chercher(String t, String cherche, int from, int options) {
        if (cherche.isEmpty()) return -1;
        if ((options & DEPUIS_FIN) != 0) {
            for (int i = Math.min(from, t.length() - cherche.length()); i >= 0; i--) {
                if (correspond(t, i, cherche, options)) return i;
            }
            return -1;
        }
        for (int i = Math.max(from, 0); i + cherche.length() <= t.length(); i++) {
            if (correspond(t, i, cherche, options)) return i;
        }
        return -1;
    }

    /** Position(text, search): 1-based position of the first occurrence, 0 when absent. */
    public static WDEntier position(WDObjet s, WDObjet cherche) { return position(s, cherche, 1, 0); }

    public static WDEntier position(WDObjet s, WDObjet cherche, int debut) { return position(s, cherche, debut, 0); }

    /**
     * Position(text, search, start, options): searching from the 1-based start; options 1 from the
     * end (backwards from start), 2 whole word, 4 ignore case.
     */
    public static WDEntier position(WDObjet s, WDObjet cherche, int debut, int options) {
        String t = s.getString();
        String c = cherche.getString();
        int from;
        if ((options & DEPUIS_FIN) != 0) from = debut <= 1 ? t.length() : debut - 1;
        else from = Math.max(debut, 1) - 1;
        if (from > t.length()) return new WDEntier(0);
        return new WDEntier(chercher(t, c, from, options) + 1);
    }

    /** StringCount: non-overlapping occurrences of the search text. */
    public static WDEntier chaineOccurrence(WDObjet s, WDObjet cherche) {
        String t = s.getString(), c = cherche.getString();
        int n = 0;
        for (int i = chercher(t, c, 0, 0); i >= 0; i = chercher(t, c, i + c.length(), 0)) n++;
        return new WDEntier(n);
    }

    /** Replace every occurrence (options: 2 whole word, 4 ignore case). */
    public static WDObjet remplace(WDObjet s, WDObjet cherche, WDObjet par) { return remplace(s, cherche, par, 0); }

    public static WDObjet remplace(WDObjet s, WDObjet cherche, WDObjet par, int options) {
        String t = s.getString(), c = cherche.getString(), r = par.getString();
        options &= ~DEPUIS_FIN;
        if (c.isEmpty()) return texte(s, t);
        StringBuilder b = new StringBuilder(t.length());
        int depuis = 0;
        for (int i = chercher(t, c, 0, options); i >= 0; i = chercher(t, c, depuis, options)) {
            b.append(t, depuis, i).append(r);
            depuis = i + c.length();
        }
        b.append(t.substring(depuis));
        return texte(s, b.toString());
    }

    // ----- ExtractString -----

    private static List<String> decouper(String t, String sep) {
        List<String> l = new ArrayList<>();
        if (sep.isEmpty()) {
            l.add(t);
            return l;
        }
        int debut = 0, pos;
        while ((pos = t.indexOf(sep, debut)) >= 0) {
            l.add(t.substring(debut, pos));
            debut = pos + sep.length();
        }
        l.add(t.substring(debut));
        return l;
    }

    public static WDObjet extraitChaine(WDObjet s, int rang, WDObjet separateur) { return extraitChaine(s, rang, separateur, 0); }

    /**
     * ExtractString(text, rank, separator, direction): the piece of that 1-based rank (counted from the
     * end when direction is 1); the separator may be several characters. Past the last piece the result
     * is EOT (character 4). The special ranks first/next/previous/last walk one text piece by piece,
     * per thread.
     */
    public static WDObjet extraitChaine(WDObjet s, int rang, WDObjet separateur, int sens) {
        String t = s.getString();
        String sep = separateur.getString();
        if (rang == PREMIER_RANG || rang == RANG_SUIVANT || rang == RANG_PRECEDENT || rang == DERNIER_RANG) {
            EtatRang e = ETAT_RANG.get();
            boolean memeTexte = e.morceaux != null && t.equals(e.texte) && sep.equals(e.separateur);
            if (rang == PREMIER_RANG || rang == DERNIER_RANG || !memeTexte) {
                e.texte = t;
                e.separateur = sep;
                e.morceaux = decouper(t, sep);
                if (sens == DEPUIS_FIN) java.util.Collections.reverse(e.morceaux);
                e.indice = rang == DERNIER_RANG ? e.morceaux.size() - 1 : 0;
            } else if (rang == RANG_SUIVANT) {
                e.indice++;
            } else {
                e.indice--;
            }
            if (e.indice < 0 || e.indice >= e.morceaux.size()) {
                e.indice = Math.max(-1, Math.min(e.indice, e.morceaux.size()));
                return texte(s, EOT);
            }
            return texte(s, e.morceaux.get(e.indice));
        }
        List<String> morceaux = decouper(t, sep);
        if (rang < 1 || rang > morceaux.size()) return texte(s, EOT);
        return texte(s, morceaux.get(sens == DEPUIS_FIN ? morceaux.size() - rang : rang - 1));
    }

    // ----- numbers -----

    /** Val(text): the number the text starts with ("0x1F" reads as hexadecimal); integer when whole. */
    public static WDObjet val(WDObjet s) {
        String t = s.getString().trim();
        String sansSigne = t.startsWith("-") || t.startsWith("+") ? t.substring(1) : t;
        if (sansSigne.length() > 2 && (sansSigne.startsWith("0x") || sansSigne.startsWith("0X"))) {
            long v = lireBase(sansSigne.substring(2), 16);
            return entier(t.startsWith("-") ? -v : v);
        }
        double d = Conv.toDouble(t);
        if (d == Math.rint(d) && Math.abs(d) < 9.0e15) return entier((long) d);
        return new WDReel(d);
    }

    /** Val(text, base): "x" hexadecimal, "o" octal, "b" binary, "d" decimal; leading digits only. */
    public static WDObjet val(WDObjet s, WDObjet base) {
        String b = base.getString().trim().toLowerCase(Locale.ROOT);
        int radix;
        switch (b) {
            case "x": radix = 16; break;
            case "o": radix = 8; break;
            case "b": radix = 2; break;
            default: return val(s);
        }
        String t = s.getString().trim();
        boolean neg = t.startsWith("-");
        if (neg || t.startsWith("+")) t = t.substring(1);
        if (radix == 16 && (t.startsWith("0x") || t.startsWith("0X"))) t = t.substring(2);
        long v = lireBase(t, radix);
        return entier(neg ? -v : v);
    }

    private static long lireBase(String t, int radix) {
        long v = 0;
        for (int i = 0; i < t.length(); i++) {
            int d = Character.digit(t.charAt(i), radix);
            if (d < 0) break;
            v = v * radix + d;
        }
        return v;
    }

    private static WDObjet entier(long v) { return v == (int) v ? new WDEntier((int) v) : new WDEntier8(v); }

    // ----- paths -----

    /** CompleteDir: the path with a trailing "/" (an empty path stays empty). */
    public static WDChaineU completeRep(String chemin) {
        if (chemin.isEmpty() || chemin.endsWith("/")) return new WDChaineU(chemin);
        return new WDChaineU(chemin + "/");
    }

    /** The path without its trailing "/" ("/" gives ""). */
    public static WDChaineU decompleteRep(String chemin) {
        return new WDChaineU(chemin.endsWith("/") ? chemin.substring(0, chemin.length() - 1) : chemin);
    }

    // ----- encodings -----

    /** StringToUTF8: the text's UTF-8 bytes, one character per byte. */
    public static WDBuffer chaineVersUTF8(WDObjet s) {
        return new WDBuffer(s.getString().getBytes(StandardCharsets.UTF_8));
    }

    /** AnsiToUnicode(bytes, code page): decodes bytes (one character each) in that code page (65001 = UTF-8). */
    public static WDChaineU ansiVersUnicode(WDObjet s, int pageCode) {
        byte[] b = Conv.toBytes(s.getString());
        return new WDChaineU(new String(b, charset(pageCode)));
    }

    private static Charset charset(int pageCode) {
        if (pageCode == 65001) return StandardCharsets.UTF_8;
        if (pageCode == 0 || pageCode == 28591) return StandardCharsets.ISO_8859_1;
        for (String nom : new String[] { "windows-" + pageCode, "cp" + pageCode, "x-windows-" + pageCode }) {
            try {
                return Charset.forName(nom);
            } catch (RuntimeException e) {
                // try the next name
            }
        }
        return StandardCharsets.ISO_8859_1;
    }
}
