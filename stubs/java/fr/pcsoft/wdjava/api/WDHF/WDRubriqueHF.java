// Part of the runtime stand-in: a field of a data file's record buffer (file.getRubriqueSansCasseNiAccent(name)); its value is the buffer's.
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.proxy.AbstractProxy;

import java.util.Locale;

public final class WDRubriqueHF extends AbstractProxy {
    static final int TEXTE = 0, ENTIER = 1, BOOLEEN = 2, DATE = 3;

    /** The column name, as the schema writes it. */
    final String nom;
    final int type;
    /** True for the file's auto id (the table's INTEGER PRIMARY KEY): assigned on add, never written. */
    final boolean idAuto;
    private final WDObjet valeur;

    WDRubriqueHF(String nom, String typeSql, boolean idAuto) {
        this.nom = nom;
        this.idAuto = idAuto;
        String t = typeSql == null ? "" : typeSql.toUpperCase(Locale.ROOT);
        if (t.contains("INT")) type = ENTIER;
        else if (t.contains("BOOL")) type = BOOLEEN;
        else if (t.contains("DATE") || t.contains("TIME")) type = DATE;
        else type = TEXTE;
        switch (type) {
            case ENTIER: valeur = new WDEntier8(); break;
            case BOOLEEN: valeur = new WDBooleen(); break;
            case DATE: valeur = new WDDateHeure(); break;
            default: valeur = new WDChaineU(); break;
        }
    }

    /** A field named without its file (WDAPIHF.getRubriqueSansCasseNiAccent): used as a key, it reads as its name. */
    WDRubriqueHF(String nom) {
        this.nom = nom;
        this.idAuto = false;
        this.type = TEXTE;
        this.valeur = new WDChaineU(nom);
    }

    @Override
    public WDObjet getRefProxy() { return valeur; }

    /** A copy of a field is a copy of its value (the buffer itself keeps changing). */
    @Override
    public WDObjet getClone() { return valeur.getClone(); }

    /** An empty date (the value after a reset) reads and writes as an empty text. */
    boolean estDateVide() { return type == DATE && ((WDDateHeure) valeur).getDateTime().getYear() == 1; }

    /** The value as it goes to SQL: a Long for integers and booleans, else a text. */
    Object valeurSql() {
        if (type == ENTIER || type == BOOLEEN) return valeur.getLong();
        return estDateVide() ? "" : valeur.getString();
    }

    void lireSql(String s) {
        if (s == null || s.isEmpty()) valeur.razVariable();
        else valeur.setValeur(s);
    }

    void raz() { valeur.razVariable(); }
}
