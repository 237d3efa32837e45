// Part of the runtime stand-in: a data file of the analysis (WDAPIHF.getFichierSansCasseNiAccent(name)), with its record buffer and its position.
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WDFichierHF extends WDObjet {
    /** The table name, as the schema writes it. */
    final String nom;
    /** The CREATE TABLE statement the analysis gives for this file. */
    final String creation;
    /** The record buffer, one field a column, in the table's order. */
    final List<WDRubriqueHF> rubriques = new ArrayList<>();
    private final Map<String, WDRubriqueHF> parNom = new LinkedHashMap<>();

    /** True once the table is known to exist in the database. */
    boolean existe;

    // ----- position: the current record and where the next read moves from -----
    /** A record is current (read, added or modified), or was and has just been deleted. */
    boolean positionne;
    /** The current record's rowid. */
    long rowid;
    /** The current record was deleted: reads still move from it, modify and delete fail. */
    boolean supprime;
    /** The current record's column values as SQL texts, to move from it in a key's order. */
    final Map<String, String> valeursCourantes = new HashMap<>();
    /** Key (column) of the last read; null for the record order (rowid). */
    String cle;
    /** Search in progress (hLitRecherche...): its key and value, else null. */
    String cleRecherche;
    String valeurRecherche;
    boolean trouve;
    boolean enDehors = true;

    WDFichierHF(String nom, String creation) {
        this.nom = nom;
        this.creation = creation;
    }

    void ajouterRubrique(WDRubriqueHF r) {
        rubriques.add(r);
        parNom.put(WDAPIHF.normaliser(r.nom), r);
    }

    /** The field of this file's record buffer, whatever the case and accents of the name. */
    public WDRubriqueHF getRubriqueSansCasseNiAccent(String nomRubrique) {
        WDRubriqueHF r = parNom.get(WDAPIHF.normaliser(nomRubrique));
        if (r == null) WDErreurManager.raiseError("Unknown field " + nomRubrique + " in data file " + nom);
        return r;
    }

    WDRubriqueHF idAuto() {
        for (WDRubriqueHF r : rubriques) if (r.idAuto) return r;
        return null;
    }

    /** No current record; the next read starts from the file's first or last record. */
    void oublierPosition() {
        positionne = false;
        supprime = false;
        rowid = 0;
        valeursCourantes.clear();
        trouve = false;
        enDehors = true;
    }

    @Override public int getTypeVar() { return 0; }
    @Override public String getNomType() { return "Fichier de données"; }

    /** A data file reads as its name (so a file object and its name are interchangeable). */
    @Override public String getString() { return nom; }
}
