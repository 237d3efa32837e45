// Stands in for the runtime's WDChaine: a text value (base of the Unicode and ANSI texts).
package fr.pcsoft.wdjava.framework;

public class WDChaine extends WDObjet implements ProcedureReference {
    protected String valeur = "";

    public WDChaine() { }

    public WDChaine(String s) { valeur = s == null ? "" : s; }

    /** Bytes as text, one character (0-255) per byte. */
    public WDChaine(byte[] b) { valeur = Conv.fromBytes(b); }

    /** Type code of the project's texts: the project is in Unicode mode. */
    public static int getTypeChaineAnsiOuUnicode() { return 16; }

    @Override public int getTypeVar() { return 16; }
    @Override public boolean isChaine() { return true; }
    @Override public String getString() { return valeur; }
    @Override public String getNomType() { return "Chaîne"; }

    @Override
    public void setValeur(String s) { valeur = s == null ? "" : s; }

    @Override
    public void setValeur(long l) { valeur = String.valueOf(l); }

    @Override
    public void setValeur(double d) { valeur = Conv.reelVersChaine(d); }

    @Override
    public void setValeur(boolean b) { valeur = b ? "1" : "0"; }

    @Override
    public void setValeur(WDObjet v) { valeur = v.getString(); }

    @Override
    public void razVariable() { valeur = ""; }
}
