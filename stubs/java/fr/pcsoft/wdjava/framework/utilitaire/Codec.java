// Stands in for the runtime's Codec (utilitaire): conversions between texts, numbers, dates and type names.
package fr.pcsoft.wdjava.framework.utilitaire;

import fr.pcsoft.wdjava.framework.Conv;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.allocation.FabriqueAllocation;

public final class Codec {
    private Codec() { }

    public static String getNomType(int type) { return FabriqueAllocation.creerObjet(type).getNomType(); }
    public static String versChaine(int i) { return String.valueOf(i); }
    public static boolean versBooleen(String s) { return Conv.toBoolean(s); }
    public static int versEntier(String s) { return (int) Conv.toLong(s); }
    public static long versLong(String s) { return Conv.toLong(s); }
    public static double versReel(String s) { return Conv.toDouble(s); }
    public static int analyserEntier(String s) { return (int) Conv.toLong(s); }
    public static String dateDepuisEntier(int jours) { return new WDDate(jours).getString(); }
    public static String formaterDate(String date) { return Conv.gauche(date.replaceAll("[^0-9]", ""), 8); }
    public static String heureDepuisEntier(int centiemes, boolean avecMillisecondes) { return new WDHeure(centiemes).getString(); }
    public static String formaterHeure(String heure) { return Conv.gauche(heure.replaceAll("[^0-9]", ""), 8); }
}
