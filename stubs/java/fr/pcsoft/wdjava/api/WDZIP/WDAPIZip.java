// Stands in for the runtime's WDAPIZip: zip archives named by a text handle, over java.util.zip.
package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class WDAPIZip {
    private WDAPIZip() { }

    /** Result codes of the zip functions (0 = success); zipMsgErreur gives their text. */
    static final int OK = 0;
    static final int ERR_NOM_INCONNU = 1;
    static final int ERR_NOM_UTILISE = 2;
    static final int ERR_FICHIER_ABSENT = 3;
    static final int ERR_LECTURE = 4;
    static final int ERR_ECRITURE = 5;
    static final int ERR_ENTREE_ABSENTE = 6;
    static final int ERR_CHEMIN_INVALIDE = 7;
    static final int ERR_MODE = 8;

    private static final String[] MESSAGES = {
        "No error",
        "No archive is open under this name",
        "An archive is already open under this name",
        "File not found",
        "Unable to read the archive",
        "Unable to write",
        "File not found in the archive",
        "Invalid path in the archive",
        "The archive is not open for this operation",
    };

    /** An open archive: read through a ZipFile, or being created through a ZipOutputStream. */
    private static final class Archive {
        final File fichier;
        ZipFile lecture;
        List<? extends ZipEntry> entrees;
        ZipOutputStream ecriture;

        Archive(File fichier) { this.fichier = fichier; }
    }

    private static final Map<String, Archive> ARCHIVES = new HashMap<>();
    private static volatile int dernierCode = OK;
    private static volatile String dernierDetail = "";

    private static WDEntier echec(int code, String detail) {
        dernierCode = code;
        dernierDetail = detail == null ? "" : detail;
        WDErreurManager.signalerErreurNonFatale(texte(code, dernierDetail));
        return new WDEntier(code);
    }

    private static String texte(int code, String detail) {
        String m = code >= 0 && code < MESSAGES.length ? MESSAGES[code] : "Zip error " + code;
        return detail.isEmpty() ? m : m + ": " + detail;
    }

    private static Archive archive(String nom) {
        synchronized (ARCHIVES) {
            return ARCHIVES.get(nom);
        }
    }

    /** zipCreate(name, path): starts a new archive at path (replacing a file there); 0 on success. */
    public static WDEntier zipCree(String nom, String chemin) {
        WDErreurManager.effacer();
        File f = WDAPIFichier.fichier(chemin);
        synchronized (ARCHIVES) {
            if (ARCHIVES.containsKey(nom)) return echec(ERR_NOM_UTILISE, nom);
            try {
                Archive a = new Archive(f);
                a.ecriture = new ZipOutputStream(new FileOutputStream(f));
                ARCHIVES.put(nom, a);
                return new WDEntier(OK);
            } catch (IOException e) {
                return echec(ERR_ECRITURE, f.getPath());
            }
        }
    }

    /** zipOpen(name, path, mode): opens an existing archive for reading; 0 on success. */
    public static WDEntier zipOuvre(String nom, String chemin, int mode) {
        WDErreurManager.effacer();
        File f = WDAPIFichier.fichier(chemin);
        synchronized (ARCHIVES) {
            if (ARCHIVES.containsKey(nom)) return echec(ERR_NOM_UTILISE, nom);
            if (!f.isFile()) return echec(ERR_FICHIER_ABSENT, f.getPath());
            try {
                Archive a = new Archive(f);
                a.lecture = new ZipFile(f);
                a.entrees = Collections.list(a.lecture.entries());
                ARCHIVES.put(nom, a);
                return new WDEntier(OK);
            } catch (IOException e) {
                return echec(ERR_LECTURE, f.getPath() + " (" + e.getMessage() + ")");
            }
        }
    }

    /** zipClose(name): writes a created archive out and releases the name; 0 on success. */
    public static WDEntier zipFerme(String nom) {
        WDErreurManager.effacer();
        Archive a;
        synchronized (ARCHIVES) {
            a = ARCHIVES.remove(nom);
        }
        if (a == null) return echec(ERR_NOM_INCONNU, nom);
        try {
            if (a.ecriture != null) a.ecriture.close();
            if (a.lecture != null) a.lecture.close();
            return new WDEntier(OK);
        } catch (IOException e) {
            return echec(ERR_ECRITURE, a.fichier.getPath() + " (" + e.getMessage() + ")");
        }
    }

    /** zipMsgError(code): the text of a result code (with the detail of the last failure of that code). */
    public static WDChaineU zipMsgErreur(int code) {
        return new WDChaineU(texte(code, code == dernierCode ? dernierDetail : ""));
    }

    // ----- adding -----

    /** The name a file gets in the archive: its path after the given part ("/sdcard/" for "/sdcard/d/f" gives "d/f"). */
    private static String nomDansArchive(File f, String partie) {
        String p = f.getAbsolutePath();
        String base = partie == null ? "" : partie;
        if (!base.isEmpty() && !base.endsWith("/")) base += "/";
        if (!base.isEmpty() && p.startsWith(base)) return p.substring(base.length());
        return p.startsWith("/") ? p.substring(1) : p;
    }

    private static void ajouter(ZipOutputStream z, File f, String nom) throws IOException {
        ZipEntry e = new ZipEntry(nom);
        e.setTime(f.lastModified());
        z.putNextEntry(e);
        try (InputStream in = new FileInputStream(f)) {
            byte[] b = new byte[65536];
            int n;
            while ((n = in.read(b)) > 0) z.write(b, 0, n);
        }
        z.closeEntry();
    }

    /** zipAddFile(name, file, path part): adds the file, named by its path after the part given; 0 on success. */
    public static WDEntier zipAjouteFichier(String nom, String chemin, WDObjet partieChemin) {
        WDErreurManager.effacer();
        Archive a = archive(nom);
        if (a == null) return echec(ERR_NOM_INCONNU, nom);
        if (a.ecriture == null) return echec(ERR_MODE, nom);
        File f = WDAPIFichier.fichier(chemin);
        if (!f.isFile()) return echec(ERR_FICHIER_ABSENT, f.getPath());
        try {
            synchronized (a) {
                ajouter(a.ecriture, f, nomDansArchive(f, partieChemin.getString()));
            }
            return new WDEntier(OK);
        } catch (IOException | RuntimeException e) {
            return echec(ERR_ECRITURE, f.getPath() + " (" + e.getMessage() + ")");
        }
    }

    /**
     * zipAddDirectory(name, directory, keep path, path part): adds every file under the directory (and
     * its empty folders); names are their paths after the part given, or after the directory itself
     * when the path is not kept; 0 on success.
     */
    public static WDEntier zipAjouteRepertoire(String nom, String chemin, boolean garderChemin, WDObjet partieChemin) {
        WDErreurManager.effacer();
        Archive a = archive(nom);
        if (a == null) return echec(ERR_NOM_INCONNU, nom);
        if (a.ecriture == null) return echec(ERR_MODE, nom);
        File rep = WDAPIFichier.fichier(chemin);
        if (!rep.isDirectory()) return echec(ERR_FICHIER_ABSENT, rep.getPath());
        String partie = garderChemin ? partieChemin.getString() : rep.getAbsolutePath();
        try {
            synchronized (a) {
                ajouterRepertoire(a.ecriture, rep, partie);
            }
            return new WDEntier(OK);
        } catch (IOException | RuntimeException e) {
            return echec(ERR_ECRITURE, rep.getPath() + " (" + e.getMessage() + ")");
        }
    }

    private static void ajouterRepertoire(ZipOutputStream z, File rep, String partie) throws IOException {
        File[] l = rep.listFiles();
        if (l == null) throw new IOException("cannot list " + rep.getPath());
        java.util.Arrays.sort(l);
        if (l.length == 0) {
            String n = nomDansArchive(rep, partie);
            if (!n.isEmpty()) {
                z.putNextEntry(new ZipEntry(n + "/"));
                z.closeEntry();
            }
        }
        for (File f : l) {
            if (f.isDirectory()) ajouterRepertoire(z, f, partie);
            else if (f.isFile()) ajouter(z, f, nomDansArchive(f, partie));
        }
    }

    // ----- reading -----

    /** The entry a file argument names: a 1-based index, or its name in the archive. */
    private static ZipEntry entree(Archive a, WDObjet fichier) {
        WDObjet v = fichier.getValeur();
        if (v.isNumerique()) {
            int i = v.getInt();
            return i >= 1 && i <= a.entrees.size() ? a.entrees.get(i - 1) : null;
        }
        for (ZipEntry e : a.entrees) if (e.getName().equals(v.getString())) return e;
        return null;
    }

    /** Extracts one entry under the directory, keeping its path in the archive; null or the failure's code. */
    private static WDEntier extraire(Archive a, ZipEntry e, File dest) {
        File cible = new File(dest, e.getName());
        try {
            String base = dest.getCanonicalPath() + File.separator;
            if (!(cible.getCanonicalPath() + (e.isDirectory() ? File.separator : "")).startsWith(base)) {
                return echec(ERR_CHEMIN_INVALIDE, e.getName());
            }
            if (e.isDirectory()) {
                if (!cible.isDirectory() && !cible.mkdirs()) return echec(ERR_ECRITURE, cible.getPath());
                return null;
            }
            File parent = cible.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return echec(ERR_ECRITURE, parent.getPath());
            try (InputStream in = a.lecture.getInputStream(e); OutputStream out = new FileOutputStream(cible)) {
                byte[] b = new byte[65536];
                int n;
                while ((n = in.read(b)) > 0) out.write(b, 0, n);
            }
            if (e.getTime() > 0) cible.setLastModified(e.getTime());
            return null;
        } catch (IOException | RuntimeException x) {
            return echec(ERR_ECRITURE, cible.getPath() + " (" + x.getMessage() + ")");
        }
    }

    private static File destination() { return WDAPIFichier.fichier(WDAPIFichier.fRepEnCours().getString()); }

    /** zipExtractAll(name): extracts every entry, with its path, into the current directory; 0 on success. */
    public static WDEntier zipExtraitTout(String nom) {
        WDErreurManager.effacer();
        Archive a = archive(nom);
        if (a == null) return echec(ERR_NOM_INCONNU, nom);
        if (a.lecture == null) return echec(ERR_MODE, nom);
        File dest = destination();
        synchronized (a) {
            for (ZipEntry e : new ArrayList<>(a.entrees)) {
                WDEntier r = extraire(a, e, dest);
                if (r != null) return r;
            }
        }
        return new WDEntier(OK);
    }

    /** zipExtractFile(name, file, option): extracts one entry (index or name), with its path, into the current directory; 0 on success. */
    public static WDEntier zipExtraitFichier(String nom, WDObjet fichier, WDObjet option) {
        WDErreurManager.effacer();
        Archive a = archive(nom);
        if (a == null) return echec(ERR_NOM_INCONNU, nom);
        if (a.lecture == null) return echec(ERR_MODE, nom);
        ZipEntry e = entree(a, fichier);
        if (e == null) return echec(ERR_ENTREE_ABSENTE, fichier.getString());
        synchronized (a) {
            WDEntier r = extraire(a, e, destination());
            return r != null ? r : new WDEntier(OK);
        }
    }

    /** zipFileInfo(name, file): the entry's name in the archive ("" with ErrorOccurred when there is none). */
    public static WDChaineU zipInfoFichier(String nom, WDObjet fichier) {
        WDErreurManager.effacer();
        Archive a = archive(nom);
        if (a == null || a.lecture == null) {
            echec(a == null ? ERR_NOM_INCONNU : ERR_MODE, nom);
            return new WDChaineU("");
        }
        ZipEntry e = entree(a, fichier);
        if (e == null) {
            echec(ERR_ENTREE_ABSENTE, fichier.getString());
            return new WDChaineU("");
        }
        return new WDChaineU(e.getName());
    }
}
