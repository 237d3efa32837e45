// Stands in for the runtime's WDAPIHF: the data files of the project's analysis, over SQLite in the app's database dir, one record buffer per file.
package fr.pcsoft.wdjava.api.WDHF;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WDAPIHF {
    private static final Object VERROU = new Object();
    /** Name of the analysis: the raw resource holding the schema, and the database's name. */
    private static String analyse;
    private static volatile boolean creationAutomatique;
    /** The files of the analysis by normalised name; null until the schema is read. */
    private static Map<String, WDFichierHF> fichiers;
    private static Context contexte;
    private static SQLiteDatabase base;
    private static volatile boolean transaction;
    /** Message of the last failed data file operation (hErreurInfo). */
    private static volatile String erreur = "";

    private WDAPIHF() { }

    // ----- project settings (called by the project's WDProjet) -----

    /** The analysis: raw resource `nom` holds the schema, the data lives in database `nom`.db. */
    public static void setAnalyse(String nom) {
        synchronized (VERROU) {
            fermer();
            analyse = nom;
        }
    }

    /** True: a data file's table is created the first time it is used. */
    public static void setCreationAutomatique(boolean b) { creationAutomatique = b; }

    // ----- files and fields -----

    /** The data file of this name, whatever its case and accents. */
    public static WDFichierHF getFichierSansCasseNiAccent(String nom) {
        WDFichierHF f = fichiers().get(normaliser(nom));
        if (f == null) WDErreurManager.raiseError("Unknown data file " + nom);
        return f;
    }

    /** A field named without its file, as a key argument: the file given with it tells which field. */
    public static WDRubriqueHF getRubriqueSansCasseNiAccent(String nom) { return new WDRubriqueHF(nom); }

    // ----- creation -----

    /** Creates the file's table, empty: an existing one and its records are dropped. */
    public static WDObjet hCreation(WDObjet fichier) {
        WDFichierHF f = fichier(fichier);
        debut();
        try {
            SQLiteDatabase db = base();
            db.beginTransaction();
            try {
                db.execSQL("DROP TABLE IF EXISTS " + id(f.nom));
                db.execSQL(f.creation);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            f.existe = true;
            f.oublierPosition();
            f.cleRecherche = null;
            return new WDBooleen(true);
        } catch (SQLException e) {
            return echec(f, e);
        }
    }

    /** Creates the file's table when it does not exist; "*" does so for every file of the analysis. */
    public static WDObjet hCreationSiInexistant(WDObjet fichier) {
        debut();
        List<WDFichierHF> liste = new ArrayList<>();
        if (!(fichier instanceof WDFichierHF) && fichier.getString().trim().equals("*")) liste.addAll(fichiers().values());
        else liste.add(fichier(fichier));
        for (WDFichierHF f : liste) {
            try {
                if (!existe(f)) {
                    base().execSQL(f.creation);
                    f.existe = true;
                }
            } catch (SQLException e) {
                return echec(f, e);
            }
        }
        return new WDBooleen(true);
    }

    // ----- record buffer -----

    /** Resets the record buffer: empty texts, zero numbers, empty dates. The current record stays. */
    public static WDObjet hRaz(WDObjet fichier) {
        WDFichierHF f = fichier(fichier);
        for (WDRubriqueHF r : f.rubriques) r.raz();
        return new WDBooleen(true);
    }

    /** Adds the buffer as a new record, which becomes the current one; the auto id assigned is put in the buffer. */
    public static WDObjet hAjoute(WDObjet fichier) {
        WDFichierHF f = fichier(fichier);
        debut();
        if (!disponible(f)) return new WDBooleen(false);
        List<WDRubriqueHF> ecrites = ecrites(f);
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(id(f.nom));
        if (ecrites.isEmpty()) {
            sql.append(" DEFAULT VALUES");
        } else {
            StringBuilder valeurs = new StringBuilder();
            sql.append(" (");
            for (int i = 0; i < ecrites.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(id(ecrites.get(i).nom));
                valeurs.append(i == 0 ? "?" : ", ?");
            }
            sql.append(") VALUES (").append(valeurs).append(')');
        }
        try {
            long rowid;
            SQLiteStatement st = base().compileStatement(sql.toString());
            try {
                lier(st, ecrites, 1);
                rowid = st.executeInsert();
            } finally {
                st.close();
            }
            if (rowid == -1) return echec(f, "The record could not be added");
            WDRubriqueHF id = f.idAuto();
            if (id != null) id.setValeur(rowid);
            devientCourant(f, rowid);
            return new WDBooleen(true);
        } catch (SQLException e) {
            return echec(f, e);
        }
    }

    /** Writes the buffer over the current record. */
    public static WDObjet hModifie(WDObjet fichier) {
        WDFichierHF f = fichier(fichier);
        debut();
        if (!disponible(f)) return new WDBooleen(false);
        if (!f.positionne || f.supprime) return echec(f, "No current record to modify");
        List<WDRubriqueHF> ecrites = ecrites(f);
        if (ecrites.isEmpty()) return new WDBooleen(true);
        StringBuilder sql = new StringBuilder("UPDATE ").append(id(f.nom)).append(" SET ");
        for (int i = 0; i < ecrites.size(); i++) sql.append(i == 0 ? "" : ", ").append(id(ecrites.get(i).nom)).append(" = ?");
        sql.append(" WHERE rowid = ?");
        try {
            int n;
            SQLiteStatement st = base().compileStatement(sql.toString());
            try {
                lier(st, ecrites, 1);
                st.bindLong(ecrites.size() + 1, f.rowid);
                n = st.executeUpdateDelete();
            } finally {
                st.close();
            }
            if (n == 0) return echec(f, "The current record no longer exists");
            devientCourant(f, f.rowid);
            return new WDBooleen(true);
        } catch (SQLException e) {
            return echec(f, e);
        }
    }

    /** Deletes the current record. The next hLitSuivant / hLitPrecedent moves on from where it was. */
    public static WDObjet hSupprime(WDObjet fichier) {
        WDFichierHF f = fichier(fichier);
        debut();
        if (!disponible(f)) return new WDBooleen(false);
        if (!f.positionne || f.supprime) return echec(f, "No current record to delete");
        try {
            int n;
            SQLiteStatement st = base().compileStatement("DELETE FROM " + id(f.nom) + " WHERE rowid = ?");
            try {
                st.bindLong(1, f.rowid);
                n = st.executeUpdateDelete();
            } finally {
                st.close();
            }
            if (n == 0) return echec(f, "The current record no longer exists");
            f.supprime = true;
            return new WDBooleen(true);
        } catch (SQLException e) {
            return echec(f, e);
        }
    }

    // ----- reads -----
    // A key orders the file by that field (records with equal values by their order of addition); with
    // no key the order is the records' order of addition, which is the auto id's.

    /** Reads the first record in the key's order. */
    public static WDObjet hLitPremier(WDObjet fichier, WDObjet cle) {
        WDFichierHF f = fichier(fichier);
        String c = nomCle(f, cle);
        f.cleRecherche = null;
        return extreme(f, c, true);
    }

    /** Reads the last record in the order of addition. */
    public static WDObjet hLitDernier(WDObjet fichier) { return hLitDernier(fichier, null); }

    /** Reads the last record in the key's order. */
    public static WDObjet hLitDernier(WDObjet fichier, WDObjet cle) {
        WDFichierHF f = fichier(fichier);
        String c = nomCle(f, cle);
        f.cleRecherche = null;
        return extreme(f, c, false);
    }

    /** Reads the next record in the key's order (with no key, in the order of the last read). */
    public static WDObjet hLitSuivant(WDObjet fichier, WDObjet cle) { return deplacer(fichier(fichier), cle, true); }

    /** Reads the previous record in the order of the last read. */
    public static WDObjet hLitPrecedent(WDObjet fichier) { return hLitPrecedent(fichier, null); }

    /** Reads the previous record in the key's order. */
    public static WDObjet hLitPrecedent(WDObjet fichier, WDObjet cle) { return deplacer(fichier(fichier), cle, false); }

    /**
     * Exact-match search: reads the first record whose field equals the value (hTrouve tells whether one
     * does). hLitSuivant / hLitPrecedent on the same key then move in that key's order, hTrouve telling
     * whether the record read still has the value, until hAnnuleRecherche or a read on another key.
     */
    public static WDObjet hLitRecherchePremier(WDObjet fichier, WDObjet cle, WDObjet valeur) {
        return rechercher(fichier(fichier), cle, valeur, true);
    }

    /** Exact-match search: reads the last record whose field equals the value. */
    public static WDObjet hLitRechercheDernier(WDObjet fichier, WDObjet cle, WDObjet valeur) {
        return rechercher(fichier(fichier), cle, valeur, false);
    }

    /** Ends the search in progress: the next reads go over the whole file. */
    public static WDObjet hAnnuleRecherche(WDObjet fichier, WDObjet cle) {
        WDFichierHF f = fichier(fichier);
        f.cleRecherche = null;
        f.valeurRecherche = null;
        return new WDBooleen(true);
    }

    /** The last read found a record (for a search: one with the value sought). */
    public static WDObjet hTrouve(WDObjet fichier) { return new WDBooleen(fichier(fichier).trouve); }

    /** The last read went past the first or last record (or the search found nothing). */
    public static WDObjet hEnDehors(WDObjet fichier) { return new WDBooleen(fichier(fichier).enDehors); }

    /** Number of records in the file. */
    public static WDObjet hNbEnr(WDObjet fichier) {
        WDFichierHF f = fichier(fichier);
        debut();
        if (!disponible(f)) return new WDEntier8(0);
        try {
            return new WDEntier8(DatabaseUtils.longForQuery(base(), "SELECT COUNT(*) FROM " + id(f.nom), null));
        } catch (SQLException e) {
            echec(f, e);
            return new WDEntier8(0);
        }
    }

    /** Message of the last failed data file operation ("" when the last one succeeded). */
    public static WDObjet hErreurInfo() { return new WDChaineU(erreur); }

    // ----- transactions -----

    /** Starts a transaction: the writes that follow are kept only by hTransactionFin. */
    public static WDObjet hTransactionDebut() {
        synchronized (VERROU) {
            if (transaction) return echec(null, "A transaction is already in progress");
            transaction = true;
        }
        try {
            base().beginTransaction();
            return new WDBooleen(true);
        } catch (SQLException | IllegalStateException e) {
            transaction = false;
            return echec(null, e.getMessage());
        }
    }

    /** Commits the transaction in progress. */
    public static WDObjet hTransactionFin() { return terminer(true); }

    /** Rolls back the transaction in progress. */
    public static WDObjet hTransactionAnnule() { return terminer(false); }

    private static WDObjet terminer(boolean valider) {
        synchronized (VERROU) {
            if (!transaction) return echec(null, "No transaction in progress");
            transaction = false;
        }
        try {
            SQLiteDatabase db = base();
            if (valider) db.setTransactionSuccessful();
            db.endTransaction();
            return new WDBooleen(true);
        } catch (SQLException | IllegalStateException e) {
            return echec(null, e.getMessage());
        }
    }

    // ----- reads: the work -----

    private static WDObjet extreme(WDFichierHF f, String cle, boolean premier) {
        debut();
        f.cle = cle;
        String sens = premier ? " ASC" : " DESC";
        return lire(f, "SELECT rowid, * FROM " + id(f.nom) + ordre(cle, sens) + " LIMIT 1", new String[0], null);
    }

    private static WDObjet deplacer(WDFichierHF f, WDObjet cleDonnee, boolean suivant) {
        String cle = cleDonnee == null ? f.cle : nomCle(f, cleDonnee);
        if (f.cleRecherche != null && !f.cleRecherche.equals(cle)) f.cleRecherche = null;
        // With no record to move from (none read yet, or the last read went out), start from an end.
        if (!f.positionne) {
            f.cleRecherche = null;
            return extreme(f, cle, suivant);
        }
        debut();
        f.cle = cle;
        String cmp = suivant ? " > " : " < ", sens = suivant ? " ASC" : " DESC";
        String rowid = Long.toString(f.rowid);
        String sql, where;
        String[] args;
        if (cle == null) {
            where = " WHERE rowid" + cmp + "CAST(? AS INTEGER)";
            args = new String[] {rowid};
        } else {
            String v = f.valeursCourantes.get(cle), k = id(cle);
            if (v != null) {
                where = " WHERE " + k + cmp + "? OR (" + k + " = ? AND rowid" + cmp + "CAST(? AS INTEGER))";
                args = new String[] {v, v, rowid};
            } else {
                // An empty (NULL) value sorts before all others.
                where = suivant ? " WHERE " + k + " IS NOT NULL OR rowid > CAST(? AS INTEGER)"
                        : " WHERE " + k + " IS NULL AND rowid < CAST(? AS INTEGER)";
                args = new String[] {rowid};
            }
        }
        String recherche = f.cleRecherche == null ? "" : ", (" + id(f.cleRecherche) + " = ?)";
        sql = "SELECT rowid, *" + recherche + " FROM " + id(f.nom) + where + ordre(cle, sens) + " LIMIT 1";
        if (f.cleRecherche != null) {
            String[] tous = new String[args.length + 1];
            tous[0] = f.valeurRecherche;
            System.arraycopy(args, 0, tous, 1, args.length);
            args = tous;
        }
        return lire(f, sql, args, f.cleRecherche);
    }

    private static WDObjet rechercher(WDFichierHF f, WDObjet cleDonnee, WDObjet valeur, boolean premier) {
        String cle = nomCle(f, cleDonnee);
        if (cle == null) WDErreurManager.raiseError("A search on data file " + f.nom + " needs a key");
        debut();
        f.cle = cle;
        f.cleRecherche = cle;
        f.valeurRecherche = valeur.getString();
        String sql = "SELECT rowid, * FROM " + id(f.nom) + " WHERE " + id(cle) + " = ? ORDER BY rowid"
                + (premier ? " ASC" : " DESC") + " LIMIT 1";
        return lire(f, sql, new String[] {f.valeurRecherche}, null);
    }

    /**
     * Runs a read of at most one record: found, it goes into the buffer and becomes current; not found,
     * the file is out (no current record). With a search in progress, the query's last column tells
     * whether the record has the value sought.
     */
    private static WDObjet lire(WDFichierHF f, String sql, String[] args, String cleRecherche) {
        if (!disponible(f)) {
            f.oublierPosition();
            return new WDBooleen(false);
        }
        try (Cursor c = base().rawQuery(sql, args)) {
            if (!c.moveToFirst()) {
                f.oublierPosition();
                return new WDBooleen(false);
            }
            f.valeursCourantes.clear();
            for (int i = 0; i < f.rubriques.size(); i++) {
                WDRubriqueHF r = f.rubriques.get(i);
                String s = c.isNull(i + 1) ? null : c.getString(i + 1);
                r.lireSql(s);
                f.valeursCourantes.put(r.nom, s);
            }
            f.rowid = c.getLong(0);
            f.positionne = true;
            f.supprime = false;
            f.enDehors = false;
            f.trouve = cleRecherche == null || c.getLong(f.rubriques.size() + 1) != 0;
            return new WDBooleen(f.trouve);
        } catch (SQLException e) {
            f.oublierPosition();
            return echec(f, e);
        }
    }

    private static String ordre(String cle, String sens) {
        return cle == null ? " ORDER BY rowid" + sens : " ORDER BY " + id(cle) + sens + ", rowid" + sens;
    }

    /** The record just added or modified is current; its buffer values are where reads move from. */
    private static void devientCourant(WDFichierHF f, long rowid) {
        f.rowid = rowid;
        f.positionne = true;
        f.supprime = false;
        f.enDehors = false;
        f.trouve = true;
        f.valeursCourantes.clear();
        for (WDRubriqueHF r : f.rubriques) f.valeursCourantes.put(r.nom, String.valueOf(r.valeurSql()));
    }

    // ----- helpers -----

    /** The buffer's fields that are written (all but the auto id). */
    private static List<WDRubriqueHF> ecrites(WDFichierHF f) {
        List<WDRubriqueHF> l = new ArrayList<>();
        for (WDRubriqueHF r : f.rubriques) if (!r.idAuto) l.add(r);
        return l;
    }

    private static void lier(SQLiteStatement st, List<WDRubriqueHF> rubriques, int premier) {
        for (int i = 0; i < rubriques.size(); i++) {
            Object v = rubriques.get(i).valeurSql();
            if (v instanceof Long) st.bindLong(premier + i, (Long) v);
            else st.bindString(premier + i, (String) v);
        }
    }

    private static WDFichierHF fichier(WDObjet o) {
        if (o instanceof WDFichierHF) return (WDFichierHF) o;
        return getFichierSansCasseNiAccent(o.getString());
    }

    /** The column a key argument names (a field object or a name), or null when none is given. */
    private static String nomCle(WDFichierHF f, WDObjet cle) {
        if (cle == null) return null;
        String nom = cle instanceof WDRubriqueHF ? ((WDRubriqueHF) cle).nom : cle.getString();
        return f.getRubriqueSansCasseNiAccent(nom).nom;
    }

    static String normaliser(String nom) {
        return Normalizer.normalize(nom.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** An SQL identifier, quoted. */
    private static String id(String nom) { return '"' + nom.replace("\"", "\"\"") + '"'; }

    /** Start of an operation that reports its errors: hErreurInfo and ErrorOccurred are cleared. */
    private static void debut() {
        erreur = "";
        WDErreurManager.effacer();
    }

    private static WDBooleen echec(WDFichierHF f, SQLException e) { return echec(f, e.getMessage()); }

    /** A failed operation: false, with its message for hErreurInfo and ErrorInfo. */
    private static WDBooleen echec(WDFichierHF f, String message) {
        erreur = (f == null ? "" : "Data file " + f.nom + ": ") + message;
        WDErreurManager.signalerErreurNonFatale(erreur);
        return new WDBooleen(false);
    }

    /** The file's table exists, or is created now under automatic creation; else the error is reported. */
    private static boolean disponible(WDFichierHF f) {
        try {
            if (existe(f)) return true;
            if (creationAutomatique) {
                base().execSQL(f.creation);
                f.existe = true;
                return true;
            }
        } catch (SQLException e) {
            echec(f, e);
            return false;
        }
        echec(f, "The data file does not exist");
        return false;
    }

    private static boolean existe(WDFichierHF f) {
        if (!f.existe) {
            f.existe = DatabaseUtils.longForQuery(base(),
                    "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {f.nom}) > 0;
        }
        return f.existe;
    }

    // ----- the database and the analysis -----

    /** The analysis's files, read from the schema for the current application (read again for a new one). */
    private static Map<String, WDFichierHF> fichiers() {
        synchronized (VERROU) {
            Context ctx = ActivityContext.getApplicationContext();
            if (ctx == null) WDErreurManager.raiseError("Data files: no application context");
            if (ctx != contexte) {
                fermer();
                contexte = ctx;
            }
            if (fichiers == null) fichiers = lireAnalyse(ctx);
            return fichiers;
        }
    }

    private static SQLiteDatabase base() {
        synchronized (VERROU) {
            fichiers();
            if (base == null || !base.isOpen()) {
                File chemin = contexte.getDatabasePath(analyse + ".db");
                File dossier = chemin.getParentFile();
                if (dossier != null) dossier.mkdirs();
                base = SQLiteDatabase.openOrCreateDatabase(chemin, null);
            }
            return base;
        }
    }

    private static void fermer() {
        if (base != null && base.isOpen()) base.close();
        base = null;
        fichiers = null;
        contexte = null;
        transaction = false;
    }

    /**
     * Reads the schema (raw resource named after the analysis: SQL statements separated by ";", "--"
     * comments) and learns each table's columns by running it in a scratch in-memory database.
     */
    private static Map<String, WDFichierHF> lireAnalyse(Context ctx) {
        if (analyse == null) WDErreurManager.raiseError("Data files: no analysis");
        int res = ctx.getResources().getIdentifier(analyse, "raw", ctx.getPackageName());
        if (res == 0) WDErreurManager.raiseError("Data files: analysis " + analyse + " not found");
        String schema;
        try (InputStream in = ctx.getResources().openRawResource(res)) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            WDErreurManager.raiseError("Data files: analysis " + analyse + " unreadable: " + e.getMessage());
            return null;
        }
        Map<String, WDFichierHF> lus = new LinkedHashMap<>();
        SQLiteDatabase essai = SQLiteDatabase.create(null);
        try {
            for (String instruction : schema.replaceAll("--[^\\n]*", "").split(";")) {
                if (!instruction.trim().isEmpty()) essai.execSQL(instruction);
            }
            try (Cursor t = essai.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT LIKE 'sqlite\\_%' ESCAPE '\\' ORDER BY rowid", null)) {
                while (t.moveToNext()) {
                    WDFichierHF f = new WDFichierHF(t.getString(0), t.getString(1));
                    try (Cursor col = essai.rawQuery("PRAGMA table_info(" + id(f.nom) + ")", null)) {
                        while (col.moveToNext()) {
                            String type = col.getString(col.getColumnIndexOrThrow("type"));
                            boolean cle = col.getInt(col.getColumnIndexOrThrow("pk")) != 0;
                            f.ajouterRubrique(new WDRubriqueHF(col.getString(col.getColumnIndexOrThrow("name")), type,
                                    cle && "INTEGER".equalsIgnoreCase(type)));
                        }
                    }
                    lus.put(normaliser(f.nom), f);
                }
            }
        } finally {
            essai.close();
        }
        return lus;
    }
}
