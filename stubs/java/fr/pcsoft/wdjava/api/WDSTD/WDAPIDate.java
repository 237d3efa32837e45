// Stands in for the runtime's WDAPIDate: system date and time, DateToString and TimeToString.
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.Locale;

public final class WDAPIDate {
    private WDAPIDate() { }

    /** Today (text "YYYYMMDD"). */
    public static WDDate dateSys() { return new WDDate(LocalDate.now()); }

    /** The time now (text "HHMMSSCC"). */
    public static WDHeure heureSys() { return new WDHeure(LocalTime.now()); }

    /** Now(): the time now, "HHMMSSCC". */
    public static WDHeure maintenant() { return heureSys(); }

    private static LocalDate date(WDObjet d) {
        WDObjet v = d.getValeur();
        if (v instanceof WDDate) return ((WDDate) v).getLocalDate();
        return new WDDate(v.getString()).getLocalDate();
    }

    private static LocalTime heure(WDObjet h) {
        WDObjet v = h.getValeur();
        if (v instanceof WDHeure) return ((WDHeure) v).getLocalTime();
        return new WDHeure(v.getString()).getLocalTime();
    }

    /**
     * DateToString(date, mask): AAAA/YYYY year, AA/YY two-digit year, MMMM month name, MMM short month
     * name, MM month, M month without zero, JJJJ/DDDD day name, JJJ/DDD short day name, JJ/DD day,
     * J/D day without zero; other characters are copied.
     */
    public static WDChaineU dateVersChaine(WDObjet d, String masque) {
        LocalDate v = date(d);
        StringBuilder b = new StringBuilder();
        int i = 0;
        while (i < masque.length()) {
            char c = Character.toUpperCase(masque.charAt(i));
            int n = 1;
            while (i + n < masque.length() && Character.toUpperCase(masque.charAt(i + n)) == c) n++;
            switch (c) {
                case 'A': case 'Y':
                    b.append(n >= 4 ? String.format("%04d", v.getYear()) : String.format("%02d", v.getYear() % 100));
                    break;
                case 'M':
                    if (n >= 4) b.append(v.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
                    else if (n == 3) b.append(v.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()));
                    else b.append(n == 2 ? String.format("%02d", v.getMonthValue()) : String.valueOf(v.getMonthValue()));
                    break;
                case 'J': case 'D':
                    if (n >= 4) b.append(v.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()));
                    else if (n == 3) b.append(v.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()));
                    else b.append(n == 2 ? String.format("%02d", v.getDayOfMonth()) : String.valueOf(v.getDayOfMonth()));
                    break;
                default:
                    b.append(masque, i, i + n);
            }
            i += n;
        }
        return new WDChaineU(b.toString());
    }

    /** TimeToString(time): "HH:MM:SS". */
    public static WDChaineU heureVersChaine(WDObjet h) { return heureVersChaine(h, "HH:MM:SS"); }

    /** A time through a mask: HH hours, MM minutes, SS seconds, CC hundredths; other characters are copied. */
    private static WDChaineU heureVersChaine(WDObjet h, String masque) {
        LocalTime v = heure(h);
        StringBuilder b = new StringBuilder();
        int i = 0;
        while (i < masque.length()) {
            char c = Character.toUpperCase(masque.charAt(i));
            int n = 1;
            while (i + n < masque.length() && Character.toUpperCase(masque.charAt(i + n)) == c) n++;
            switch (c) {
                case 'H': b.append(String.format("%02d", v.getHour())); break;
                case 'M': b.append(String.format("%02d", v.getMinute())); break;
                case 'S': b.append(String.format("%02d", v.getSecond())); break;
                case 'C': b.append(String.format("%02d", v.getNano() / 10000000)); break;
                default: b.append(masque, i, i + n);
            }
            i += n;
        }
        return new WDChaineU(b.toString());
    }
}
