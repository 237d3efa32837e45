// Stands in for the runtime's WDAPIFichier: the WL file and directory functions (fOpen, fRead, fLoadText, fExtractPath...).
package fr.pcsoft.wdjava.api.WDSTD;

import android.content.Context;

import fr.pcsoft.wdjava.framework.Conv;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WDAPIFichier {
    private WDAPIFichier() { }

    /** fOpen modes: read only; anything else opens for reading and writing (created when missing). */
    static final int FO_LECTURE = 1;
    /** fSeek origins. */
    static final int FP_DEBUT = 0;
    static final int FP_COURANT = 1;
    static final int FP_FIN = 2;
    /** fExtractPath parts, combinable. */
    static final int FE_DISQUE = 1;
    static final int FE_REPERTOIRE = 2;
    static final int FE_FICHIER = 4;
    static final int FE_EXTENSION = 8;
    /** fListFile / fRemoveDir options. */
    static final int FR_RECURSIF = 1;
    static final int FR_CACHE = 4;

    private static final Map<Integer, RandomAccessFile> FICHIERS = new HashMap<>();
    private static int prochainHandle = 1;
    /** The current directory of fCurrentDir: relative paths resolve against it. */
    private static volatile File repEnCours = new File(System.getProperty("user.dir", ".")).getAbsoluteFile();

    /** The file a WL path names (a relative path is under the current directory). */
    public static File fichier(String chemin) {
        File f = new File(chemin);
        return f.isAbsolute() ? f : new File(repEnCours, chemin);
    }

    private static String message(String quoi, String chemin, Exception e) {
        String detail = e == null || e.getMessage() == null ? "" : e.getMessage();
        if (detail.startsWith(chemin)) detail = detail.substring(chemin.length()).trim();
        if (detail.startsWith("(") && detail.endsWith(")")) detail = detail.substring(1, detail.length() - 1);
        return quoi + " " + chemin + (detail.isEmpty() ? "" : " (" + detail + ")");
    }

    // ----- binary files by handle -----

    /** fOpen(path, mode): a handle (from 1), or -1 with ErrorOccurred when the file cannot be opened. */
    public static WDEntier fOuvre(String chemin, int mode) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        try {
            if (f.isDirectory()) throw new IOException("is a directory");
            RandomAccessFile r = new RandomAccessFile(f, mode == FO_LECTURE ? "r" : "rw");
            synchronized (FICHIERS) {
                int h = prochainHandle++;
                FICHIERS.put(h, r);
                return new WDEntier(h);
            }
        } catch (IOException | SecurityException e) {
            WDErreurManager.signalerErreurNonFatale(message("Unable to open file", f.getPath(), e));
            return new WDEntier(-1);
        }
    }

    private static RandomAccessFile ouvert(int h) {
        synchronized (FICHIERS) {
            return FICHIERS.get(h);
        }
    }

    /** fRead(handle, n): up to n bytes from the current position (one character per byte); "" at the end or on error. */
    public static WDBuffer fLit(int h, int nb) {
        WDErreurManager.effacer();
        RandomAccessFile r = ouvert(h);
        if (r == null) {
            WDErreurManager.signalerErreurNonFatale("Invalid file handle " + h);
            return new WDBuffer("");
        }
        try {
            byte[] b = new byte[Math.max(nb, 0)];
            int lus = 0;
            while (lus < b.length) {
                int n = r.read(b, lus, b.length - lus);
                if (n < 0) break;
                lus += n;
            }
            return new WDBuffer(Conv.fromBytes(b, 0, lus));
        } catch (IOException e) {
            WDErreurManager.signalerErreurNonFatale(message("Unable to read file handle", String.valueOf(h), e));
            return new WDBuffer("");
        }
    }

    /** fSeek(handle, offset, origin 0 start / 1 current / 2 end): the new position, -1 on error. */
    public static WDEntier8 fPositionne(int h, long position, int origine) {
        WDErreurManager.effacer();
        RandomAccessFile r = ouvert(h);
        if (r == null) {
            WDErreurManager.signalerErreurNonFatale("Invalid file handle " + h);
            return new WDEntier8(-1);
        }
        try {
            long base = origine == FP_COURANT ? r.getFilePointer() : origine == FP_FIN ? r.length() : 0;
            long p = base + position;
            if (p < 0) throw new IOException("negative position");
            r.seek(p);
            return new WDEntier8(p);
        } catch (IOException e) {
            WDErreurManager.signalerErreurNonFatale(message("Unable to seek in file handle", String.valueOf(h), e));
            return new WDEntier8(-1);
        }
    }

    /** fClose(handle). */
    public static WDBooleen fFerme(int h) {
        WDErreurManager.effacer();
        RandomAccessFile r;
        synchronized (FICHIERS) {
            r = FICHIERS.remove(h);
        }
        if (r == null) {
            WDErreurManager.signalerErreurNonFatale("Invalid file handle " + h);
            return new WDBooleen(false);
        }
        try {
            r.close();
            return new WDBooleen(true);
        } catch (IOException e) {
            WDErreurManager.signalerErreurNonFatale(message("Unable to close file handle", String.valueOf(h), e));
            return new WDBooleen(false);
        }
    }

    // ----- whole files -----

    /** fSize(path): the size in bytes; 0 for a directory; -1 with ErrorOccurred when it does not exist. */
    public static WDEntier8 fTaille(String chemin) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        if (!f.exists()) {
            WDErreurManager.signalerErreurNonFatale("File not found: " + f.getPath());
            return new WDEntier8(-1);
        }
        return new WDEntier8(f.isDirectory() ? 0 : f.length());
    }

    /** fLoadText(path): the file's bytes, one character per byte; "" with ErrorOccurred on failure. */
    public static WDChaineU fChargeTexte(String chemin) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        try {
            return new WDChaineU(Conv.fromBytes(Files.readAllBytes(f.toPath())));
        } catch (IOException | RuntimeException e) {
            WDErreurManager.signalerErreurNonFatale(message("Unable to read file", f.getPath(), e));
            return new WDChaineU("");
        }
    }

    /**
     * fSaveText(path, text): writes the text, one byte per character (a text holding characters above
     * 255, which cannot be bytes, is written in UTF-8); true on success.
     */
    public static WDBooleen fSauveTexte(String chemin, WDObjet contenu) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        String s = contenu.getString();
        boolean octets = true;
        for (int i = 0; i < s.length() && octets; i++) octets = s.charAt(i) < 256;
        try {
            Files.write(f.toPath(), octets ? Conv.toBytes(s) : s.getBytes(StandardCharsets.UTF_8));
            return new WDBooleen(true);
        } catch (IOException | RuntimeException e) {
            WDErreurManager.signalerErreurNonFatale(message("Unable to write file", f.getPath(), e));
            return new WDBooleen(false);
        }
    }

    /** fFileExist(path): true when the file (or directory) exists. */
    public static WDBooleen fFichierExiste(String chemin) { return new WDBooleen(fichier(chemin).exists()); }

    /** fDelete(path): deletes a file; false with ErrorOccurred when it cannot. */
    public static WDBooleen fSupprime(String chemin) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        if (f.getName().contains("*") || f.getName().contains("?")) {
            // "dir/*.txt" (FEN_Settings' Clean Settings): every matching file of the folder, wildcards as fListeFichier
            PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + f.getName().replace("\\", "\\\\").replace("[", "\\[").replace("{", "\\{"));
            File[] l = f.getAbsoluteFile().getParentFile().listFiles();
            for (File e : l == null ? new File[0] : l) {
                if (e.isFile() && m.matches(Path.of(e.getName())) && !e.delete()) {
                    WDErreurManager.signalerErreurNonFatale("Unable to delete file " + e.getPath());
                    return new WDBooleen(false);
                }
            }
            return new WDBooleen(true);
        }
        if (f.isDirectory() || !f.delete()) {
            WDErreurManager.signalerErreurNonFatale("Unable to delete file " + f.getPath());
            return new WDBooleen(false);
        }
        return new WDBooleen(true);
    }

    /** fRename(old, new). */
    public static WDBooleen fRenomme(String ancien, String nouveau) { return deplacer(ancien, nouveau, "rename"); }

    /** fMoveFile(source, destination): the destination is the new path, or a directory to move into. */
    public static WDBooleen fDeplaceFichier(String source, String destination) { return deplacer(source, destination, "move"); }

    private static WDBooleen deplacer(String source, String destination, String quoi) {
        WDErreurManager.effacer();
        File s = fichier(source);
        File d = fichier(destination);
        if (destination.endsWith("/") || d.isDirectory() && !s.isDirectory()) d = new File(d, s.getName());
        try {
            if (!Files.exists(s.toPath(), LinkOption.NOFOLLOW_LINKS)) throw new IOException("not found");
            Files.move(s.toPath(), d.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new WDBooleen(true);
        } catch (IOException | RuntimeException e) {
            WDErreurManager.signalerErreurNonFatale(message("Unable to " + quoi + " " + s.getPath() + " to", d.getPath(), e));
            return new WDBooleen(false);
        }
    }

    /** fDate(path): the last modification date, "YYYYMMDD"; "" with ErrorOccurred when missing. */
    public static WDObjet fDate(String chemin) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        if (!f.exists()) {
            WDErreurManager.signalerErreurNonFatale("File not found: " + f.getPath());
            return new WDChaineU("");
        }
        return new WDDate(Instant.ofEpochMilli(f.lastModified()).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    // ----- paths -----

    /**
     * fExtractPath(path, parts): parts 1 drive (none here), 2 directory with its trailing "/", 4 name
     * without extension, 8 extension with its dot; 12 = name and extension, 3 = the directory part.
     */
    public static WDChaineU fExtraitChemin(String chemin, int parties) {
        int slash = chemin.lastIndexOf('/');
        String rep = chemin.substring(0, slash + 1);
        String nomComplet = chemin.substring(slash + 1);
        int point = nomComplet.lastIndexOf('.');
        String nom = point < 0 ? nomComplet : nomComplet.substring(0, point);
        String ext = point < 0 ? "" : nomComplet.substring(point);
        StringBuilder b = new StringBuilder();
        if ((parties & FE_REPERTOIRE) != 0) b.append(rep);
        if ((parties & FE_FICHIER) != 0) b.append(nom);
        if ((parties & FE_EXTENSION) != 0) b.append(ext);
        return new WDChaineU(b.toString());
    }

    /** fParentDir(path): the parent directory, without trailing "/" ("/a/b/" and "/a/b" give "/a"; "/a" gives "/"). */
    public static WDChaineU fRepParent(String chemin) {
        String c = chemin;
        while (c.length() > 1 && c.endsWith("/")) c = c.substring(0, c.length() - 1);
        int slash = c.lastIndexOf('/');
        if (slash < 0) return new WDChaineU("");
        if (slash == 0) return new WDChaineU("/");
        return new WDChaineU(c.substring(0, slash));
    }

    // ----- directories -----

    /** fDataDir: the application's files directory (a temporary folder when no Android context is set). */
    public static WDChaineU fRepDonnees() {
        Context c = ActivityContext.getApplicationContext();
        if (c == null) c = ActivityContext.getCurrent();
        File d = c != null ? c.getFilesDir() : new File(System.getProperty("java.io.tmpdir"), "wdfiles");
        if (!d.isDirectory()) d.mkdirs();
        return new WDChaineU(d.getAbsolutePath());
    }

    /** fCurrentDir(): the current directory (at start the process's working directory). */
    public static WDChaineU fRepEnCours() { return new WDChaineU(repEnCours.getPath()); }

    /** fCurrentDir(path): makes the directory current; false with ErrorOccurred when it does not exist. */
    public static WDBooleen fRepEnCours(String chemin) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        if (!f.isDirectory()) {
            WDErreurManager.signalerErreurNonFatale("Directory not found: " + f.getPath());
            return new WDBooleen(false);
        }
        try {
            repEnCours = f.getCanonicalFile();
        } catch (IOException e) {
            repEnCours = f.getAbsoluteFile();
        }
        return new WDBooleen(true);
    }

    /** fMakeDir(path): creates it with its parents; true when the directory exists afterwards. */
    public static WDBooleen fRepCree(String chemin) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        if (!f.isDirectory()) f.mkdirs();
        if (!f.isDirectory()) {
            WDErreurManager.signalerErreurNonFatale("Unable to create directory " + f.getPath());
            return new WDBooleen(false);
        }
        return new WDBooleen(true);
    }

    /** fDirectoryExist(path). */
    public static WDBooleen fRepertoireExiste(String chemin) { return new WDBooleen(fichier(chemin).isDirectory()); }

    /** fRemoveDir(path, options): removes the directory; with option 1 its content too. */
    public static WDBooleen fRepSupprime(String chemin, int options) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        boolean ok = f.isDirectory() && ((options & FR_RECURSIF) != 0 ? supprimerTout(f) : f.delete());
        if (!ok) WDErreurManager.signalerErreurNonFatale("Unable to remove directory " + f.getPath());
        return new WDBooleen(ok);
    }

    private static boolean supprimerTout(File f) {
        if (f.isDirectory() && !Files.isSymbolicLink(f.toPath())) {
            File[] l = f.listFiles();
            if (l != null) for (File e : l) supprimerTout(e);
        }
        return f.delete();
    }

    /** fDirSize(path[, options]): total size of the files under the directory, subdirectories included. */
    public static WDEntier8 fRepTaille(String chemin) { return fRepTaille(chemin, FR_RECURSIF); }

    public static WDEntier8 fRepTaille(String chemin, int options) {
        WDErreurManager.effacer();
        File f = fichier(chemin);
        if (!f.isDirectory()) {
            WDErreurManager.signalerErreurNonFatale("Directory not found: " + f.getPath());
            return new WDEntier8(-1);
        }
        return new WDEntier8(taille(f));
    }

    private static long taille(File rep) {
        long t = 0;
        File[] l = rep.listFiles();
        if (l == null) return 0;
        for (File e : l) {
            if (Files.isSymbolicLink(e.toPath())) continue;
            t += e.isDirectory() ? taille(e) : e.length();
        }
        return t;
    }

    /**
     * fListFile(filter, options): the files matching "dir/pattern" ("*" and "?" wildcards), one full path
     * per line (LF-separated); option 1 searches the subdirectories too, option 4 includes hidden files.
     */
    public static WDChaineU fListeFichier(String filtre, WDObjet options) {
        WDErreurManager.effacer();
        int opt = options.getInt();
        int slash = filtre.lastIndexOf('/');
        File rep = fichier(slash < 0 ? "." : slash == 0 ? "/" : filtre.substring(0, slash));
        String motif = filtre.substring(slash + 1);
        if (motif.isEmpty()) motif = "*";
        PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + motif.replace("\\", "\\\\").replace("[", "\\[").replace("{", "\\{"));
        List<String> res = new ArrayList<>();
        if (!rep.isDirectory()) {
            WDErreurManager.signalerErreurNonFatale("Directory not found: " + rep.getPath());
            return new WDChaineU("");
        }
        lister(rep, m, (opt & FR_RECURSIF) != 0, (opt & FR_CACHE) != 0, res);
        return new WDChaineU(String.join("\n", res));
    }

    private static void lister(File rep, PathMatcher m, boolean recursif, boolean caches, List<String> res) {
        File[] l = rep.listFiles();
        if (l == null) return;
        java.util.Arrays.sort(l);
        for (File e : l) {
            if (!caches && e.getName().startsWith(".")) continue;
            if (e.isFile() && m.matches(Path.of(e.getName()))) res.add(e.getPath());
        }
        if (!recursif) return;
        for (File e : l) {
            if (!caches && e.getName().startsWith(".")) continue;
            if (e.isDirectory() && !Files.isSymbolicLink(e.toPath())) lister(e, m, true, caches, res);
        }
    }
}
