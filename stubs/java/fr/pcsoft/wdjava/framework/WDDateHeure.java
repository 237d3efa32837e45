// Stands in for the runtime's WDDateHeure: a date and time, as text "YYYYMMDDHHMMSSmmm".
package fr.pcsoft.wdjava.framework;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class WDDateHeure extends WDObjet {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");
    protected LocalDateTime valeur = LocalDateTime.of(1, 1, 1, 0, 0);

    public WDDateHeure() { }
    public WDDateHeure(String s) { setValeur(s); }
    public WDDateHeure(LocalDateTime t) { valeur = t; }
    public WDDateHeure(double d) { this((long) d); }
    public WDDateHeure(long l) { setValeur(String.valueOf(l)); }
    public WDDateHeure(int i) { this((long) i); }
    public WDDateHeure(boolean b) { this(b ? 1L : 0L); }

    public LocalDateTime getDateTime() { return valeur; }

    @Override public int getTypeVar() { return 26; }
    @Override public String getNomType() { return "DateHeure"; }
    @Override public String getString() { return valeur.format(FORMAT); }

    /** Reads "YYYYMMDD[HHMMSS[mmm]]" (separators ignored); an invalid text leaves the value unchanged. */
    static LocalDateTime lire(String s, LocalDateTime defaut) {
        String d = s.replaceAll("[^0-9]", "");
        try {
            if (d.length() < 8) return defaut;
            int an = Integer.parseInt(d.substring(0, 4)), mois = Integer.parseInt(d.substring(4, 6)),
                    jour = Integer.parseInt(d.substring(6, 8));
            int h = d.length() >= 10 ? Integer.parseInt(d.substring(8, 10)) : 0;
            int mi = d.length() >= 12 ? Integer.parseInt(d.substring(10, 12)) : 0;
            int se = d.length() >= 14 ? Integer.parseInt(d.substring(12, 14)) : 0;
            int ms = d.length() >= 17 ? Integer.parseInt(d.substring(14, 17)) : 0;
            return LocalDateTime.of(an, mois, jour, h, mi, se, ms * 1000000);
        } catch (RuntimeException e) {
            return defaut;
        }
    }

    @Override public void setValeur(String s) { valeur = lire(s, valeur); }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o instanceof WDDateHeure) valeur = ((WDDateHeure) o).valeur;
        else setValeur(o.getString());
    }

    public WDDate getPartieDate() { return new WDDate(valeur.toLocalDate()); }

    public WDHeure getPartieHeure() { return new WDHeure(valeur.toLocalTime()); }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        switch (p) {
            case PROP_ANNEE: return new WDEntier(valeur.getYear());
            case PROP_MOIS: return new WDEntier(valeur.getMonthValue());
            case PROP_JOUR: return new WDEntier(valeur.getDayOfMonth());
            case PROP_HEURE: return new WDEntier(valeur.getHour());
            case PROP_MINUTE: return new WDEntier(valeur.getMinute());
            case PROP_SECONDE: return new WDEntier(valeur.getSecond());
            default: return super.getProp(p);
        }
    }

    /** Adding to a part moves the whole date and time (..Seconde += 3600 is one hour later). */
    @Override
    public void opIncProp(EWDPropriete p, WDObjet v) {
        long n = v.getLong();
        switch (p) {
            case PROP_ANNEE: valeur = valeur.plusYears(n); break;
            case PROP_MOIS: valeur = valeur.plusMonths(n); break;
            case PROP_JOUR: valeur = valeur.plusDays(n); break;
            case PROP_HEURE: valeur = valeur.plusHours(n); break;
            case PROP_MINUTE: valeur = valeur.plusMinutes(n); break;
            case PROP_SECONDE: valeur = valeur.plusSeconds(n); break;
            default: super.opIncProp(p, v);
        }
    }

    @Override public void razVariable() { valeur = LocalDateTime.of(1, 1, 1, 0, 0); }
}
