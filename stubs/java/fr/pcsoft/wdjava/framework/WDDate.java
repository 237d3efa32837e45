// Stands in for the runtime's date value, as text "YYYYMMDD".
package fr.pcsoft.wdjava.framework;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class WDDate extends WDObjet {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final LocalDate ORIGINE = LocalDate.of(1800, 1, 1);
    protected LocalDate valeur = ORIGINE;

    public WDDate() { }
    public WDDate(LocalDate d) { valeur = d; }
    public WDDate(String s) { setValeur(s); }
    /** An integer date counts days from 1800-01-01. */
    public WDDate(long jours) { valeur = ORIGINE.plusDays(jours); }
    public WDDate(int jours) { this((long) jours); }
    public WDDate(double jours) { this((long) jours); }
    public WDDate(boolean b) { this(b ? 1L : 0L); }

    public LocalDate getLocalDate() { return valeur; }

    @Override public int getTypeVar() { return 24; }
    @Override public String getNomType() { return "Date"; }
    @Override public String getString() { return valeur.format(FORMAT); }
    @Override public long getLong() { return java.time.temporal.ChronoUnit.DAYS.between(ORIGINE, valeur); }

    @Override
    public void setValeur(String s) { valeur = WDDateHeure.lire(s, valeur.atStartOfDay()).toLocalDate(); }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o instanceof WDDate) valeur = ((WDDate) o).valeur;
        else setValeur(o.getString());
    }
}
