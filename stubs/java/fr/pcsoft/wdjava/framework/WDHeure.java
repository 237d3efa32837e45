// Stands in for the runtime's time value, as text "HHMMSSCC" (CC: hundredths).
package fr.pcsoft.wdjava.framework;

import java.time.LocalTime;

public class WDHeure extends WDObjet {
    protected LocalTime valeur = LocalTime.MIDNIGHT;

    public WDHeure() { }
    public WDHeure(LocalTime t) { valeur = t; }
    public WDHeure(String s) { setValeur(s); }
    /** An integer time counts hundredths of a second from midnight. */
    public WDHeure(long centiemes) { valeur = LocalTime.ofNanoOfDay(Math.floorMod(centiemes, 8640000L) * 10000000L); }
    public WDHeure(int centiemes) { this((long) centiemes); }
    public WDHeure(double centiemes) { this((long) centiemes); }
    public WDHeure(boolean b) { this(b ? 1L : 0L); }

    public LocalTime getLocalTime() { return valeur; }

    @Override public int getTypeVar() { return 25; }
    @Override public String getNomType() { return "Heure"; }

    @Override
    public String getString() {
        return String.format("%02d%02d%02d%02d", valeur.getHour(), valeur.getMinute(), valeur.getSecond(), valeur.getNano() / 10000000);
    }

    @Override
    public void setValeur(String s) {
        String d = s.replaceAll("[^0-9]", "");
        if (d.length() < 4) return;
        try {
            int h = Integer.parseInt(d.substring(0, 2)), m = Integer.parseInt(d.substring(2, 4));
            int se = d.length() >= 6 ? Integer.parseInt(d.substring(4, 6)) : 0;
            int cc = d.length() >= 8 ? Integer.parseInt(d.substring(6, 8)) : 0;
            valeur = LocalTime.of(h, m, se, cc * 10000000);
        } catch (RuntimeException e) {
            // an invalid time leaves the value unchanged
        }
    }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o instanceof WDHeure) valeur = ((WDHeure) o).valeur;
        else setValeur(o.getString());
    }
}
