/*
 * Drives the whole program through AppDriver, the way a user would. Each test writes an ini file
 * that names a start folder and starts the program there. It then taps rows, long-presses and
 * picks menu options to open zip/apk, cpio and tar archives, read their info, extract one entry or
 * all, and create archives. Results are checked against the list rows, the activity title, dialog
 * messages and the files left on disk. The helpers build a source folder dated QUAND, run busybox
 * through sh, write zip entries and list extracted trees.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Zip/apk/jar, cpio and tar archives, creating archives, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveJobsTest {
    /** 2011-03-13 07:06:40 UTC: archive entries are dated then; their files on disk are dated today. */
    private static final long QUAND = 1_300_000_000_000L;

    /**
     * Each test gets a fresh root. demarrer writes the ini file there and makes the root the
     * current directory, so the folders a test creates all live under it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // ----- zip, apk and jar -----

    @Test
    public void apkBrowsesShowsInfoExtractsAndListsItsManifest() throws Exception {
        File depart = temp.newFolder("start");
        byte[] manifesteBinaire;
        // A real compiled binary manifest is read from the build's resource package, relative to
        // the working directory, so Inspect Manifest has genuine input to decode.
        try (ZipFile res = new ZipFile("target/resources.ap_")) {
            manifesteBinaire = res.getInputStream(res.getEntry("AndroidManifest.xml")).readAllBytes();
        }
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(new File(depart, "app.apk")))) {
            entree(z, "AndroidManifest.xml", manifesteBinaire);
            entree(z, "assets/docs/", new byte[0]);  // a folder entry, as zip -r and jar store them
            entree(z, "assets/docs/readme.txt", "hello zip\n".getBytes());
            // 2000 zero bytes, which the list shows as "2K".
            entree(z, "classes.dex", new byte[2000]);
        }
        AppDriver app = demarrer(depart);

        // Row 1 is app.apk, the only item in the start folder at this point.
        app.appuiLongLigne("ZR_ITEM", 1);
        app.choisirDansMenu("Inspect Manifest");
        assertEquals("FEN_PopupTexte", app.fenetreDevant().getNom());
        String manifeste = app.texte("ED_TEXT");
        assertTrue(manifeste, manifeste.contains("activity fr.alletor.yaffsexplorer.wdgen.GWDPYaffsExplorer$WDLanceur exported=true\n"
                + "  intent-filter\n    action android.intent.action.MAIN\n    category android.intent.category.LAUNCHER\n"));
        app.retour();

        ouvrir(app, "app.apk");
        assertEquals("zip:/", titre(app));
        List<String> lignes = app.lignes();
        // Folders sort before files, and a folder's empty attribute column leaves just its name.
        // The manifest's size depends on the build, so row 2 is matched by a pattern.
        assertEquals(Arrays.asList("assets", "2K classes.dex"), Arrays.asList(lignes.get(0), lignes.get(2)));
        assertTrue(lignes.get(1), lignes.get(1).matches("[0-9.]+K AndroidManifest.xml"));
        assertEquals("1 dir, 2 files", app.texte("STATUS"));
        // The first tap opens "assets", and the second opens "docs", which is its only row.
        app.choisirLigne("ZR_ITEM", 1);
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals("zip:/assets/docs/", titre(app));
        // Two presses of BTN_Attr switch the attribute column from sizes to dates, as the next
        // assertion shows.
        app.cliquer("BTN_Attr");
        app.cliquer("BTN_Attr");
        assertEquals("the entry's own date", Arrays.asList("2011-03-13 readme.txt"), app.lignes());
        assertEquals("the folder entry is no file", "1 files", app.texte("STATUS"));

        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Info Archive");
        // Each entry is listed as name, size and time in seconds, separated by tabs. With QUAND /
        // 1000 = 1300000000 and "hello zip\n" being 10 characters, that gives
        // "assets/docs/readme.txt\t10\t1300000000". The lines after the blank one list the
        // directories.
        assertEquals(Arrays.asList("AndroidManifest.xml\t" + manifesteBinaire.length + "\t" + QUAND / 1000, "assets/docs/\t0\t" + QUAND / 1000, "assets/docs/readme.txt\t10\t" + QUAND / 1000,
                "classes.dex\t2000\t" + QUAND / 1000, "", "Directories : ", "/", "/assets", "/assets/docs"), app.elements("LST_DATA"));
        app.retour();

        File une = new File(depart, "one");
        // Tapping a file inside the archive asks for an output directory, then offers to go there.
        // Declining keeps the archive open, and the entry is extracted with its folders.
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals("Output directory", message(app));
        app.repondreSaisie(une.getPath());
        assertEquals("Go to " + une.getPath() + " ?", message(app));
        app.repondre(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("zip:/assets/docs/", titre(app));
        assertEquals(Arrays.asList("assets/", "assets/docs/", "assets/docs/readme.txt"), fichiers(une));

        File toutes = new File(depart, "all");
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Extract All...");
        app.repondreSaisie(toutes.getPath());
        // Accepting "Go to" makes the title the target folder's path followed by "/".
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(toutes.getPath() + "/", titre(app));
        assertEquals(Arrays.asList("AndroidManifest.xml", "assets/", "assets/docs/", "assets/docs/readme.txt", "classes.dex"), fichiers(toutes));
        assertEquals("hello zip\n", new String(Files.readAllBytes(new File(toutes, "assets/docs/readme.txt").toPath())));
    }

    // ----- cpio and tar -----

    @Test
    public void cpioBrowsesAndExtractsOneEntryOrAll() throws Exception {
        File depart = temp.newFolder("start");
        // Builds a newc cpio archive with busybox, so sh and busybox must be on the PATH. top.txt
        // holds "top\n", which makes the size 4.
        sh("cd '" + source() + "' && find docs top.txt | busybox cpio -o -H newc > '" + depart + "/a.cpio'");
        AppDriver app = demarrer(depart);

        ouvrir(app, "a.cpio");
        assertEquals("cpio:/", titre(app));
        assertEquals(Arrays.asList("docs", "4 top.txt"), app.lignes());
        app.choisirLigne("ZR_ITEM", 1);
        app.cliquer("BTN_Attr");
        app.cliquer("BTN_Attr");
        assertEquals("cpio:/docs/", titre(app));
        assertEquals(Arrays.asList("2011-03-13 readme.txt"), app.lignes());

        File une = new File(depart, "one");
        app.choisirLigne("ZR_ITEM", 1);
        app.repondreSaisie(une.getPath());
        // \Q...\E matches the path literally. size=6 is the length of "hello\n", and the first
        // answer confirms the extraction while the second declines going there.
        assertTrue(message(app), message(app).matches("Extract readme.txt to \\Q" + une + "\\E\n[0-9]+ size=6 \\?"));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        app.repondre(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("readme.txt"), fichiers(une));
        assertEquals("hello\n", new String(Files.readAllBytes(new File(une, "readme.txt").toPath())));

        File toutes = new File(depart, "all");
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Extract All...");
        app.repondreSaisie(toutes.getPath());
        // With "Extract All...", the only question shown after the folder prompt is "Go to".
        assertEquals("Go to " + toutes.getPath() + " ?", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(toutes.getPath() + "/", titre(app));
        assertEquals(Arrays.asList("docs/", "docs/readme.txt", "top.txt"), fichiers(toutes));
    }

    @Test
    public void tarShowsItsInfoBrowsesAndExtractsOneEntryOrAll() throws Exception {
        File depart = temp.newFolder("start");
        sh("cd '" + source() + "' && busybox tar -cf '" + depart + "/b.tar' docs top.txt");
        AppDriver app = demarrer(depart);

        app.appuiLongLigne("ZR_ITEM", 1);
        app.choisirDansMenu("TAR Info");
        // Three objects: docs, docs/readme.txt and top.txt.
        assertEquals("the zero blocks ending the archive are no files", "objets : 3\ndir. : 1\nfiles : 2", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);

        ouvrir(app, "b.tar");
        assertEquals("tar:/", titre(app));
        assertEquals(Arrays.asList("docs", "4 top.txt"), app.lignes());
        app.choisirLigne("ZR_ITEM", 1);
        app.cliquer("BTN_Attr");
        app.cliquer("BTN_Attr");
        assertEquals("tar:/docs/", titre(app));
        assertEquals(Arrays.asList("2011-03-13 readme.txt"), app.lignes());

        File une = new File(depart, "one");
        app.choisirLigne("ZR_ITEM", 1);
        app.repondreSaisie(une.getPath());
        assertTrue(message(app), message(app).matches("Extract readme.txt to \\Q" + une + "\\E\n[0-9]+ size=6 \\?"));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        app.repondre(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("readme.txt"), fichiers(une));

        File toutes = new File(depart, "all");
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Extract All...");
        app.repondreSaisie(toutes.getPath());
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(toutes.getPath() + "/", titre(app));
        assertEquals(Arrays.asList("docs/", "docs/readme.txt", "top.txt"), fichiers(toutes));
        // Extraction restores the entry's own time. It compares exactly because QUAND is a whole
        // number of seconds.
        assertEquals("the entry's own date", QUAND, new File(toutes, "docs/readme.txt").lastModified());
    }

    @Test
    public void damagedArchivesShowTheCodesMessages() throws Exception {
        File depart = temp.newFolder("start");
        for (String nom : new String[] {"a.cpio", "b.tar", "c.zip"}) {
            // 1024 zero bytes make each of these three files unreadable in its format.
            Files.write(new File(depart, nom).toPath(), new byte[1024]);
        }
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(new File(depart, "good.zip")))) {
            entree(z, "inside.txt", "x".getBytes());
        }
        AppDriver app = demarrer(depart);
        // A good archive is opened first, so the final check shows that its rows do not linger
        // after c.zip fails.
        ouvrir(app, "good.zip");
        assertEquals(Arrays.asList("1 inside.txt"), app.lignes());
        app.retour();

        ouvrir(app, "a.cpio");
        // Each broken cpio or tar shows two messages in turn. The listing then stays on the start
        // folder, as the title check below shows.
        assertEquals("Not a recent CPIO archive", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Unknown cpio format", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        ouvrir(app, "b.tar");
        assertEquals("Not a compatible TAR archive", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Unknown TAR format", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(depart.getPath() + "/", titre(app));
        ouvrir(app, "c.zip");
        assertTrue(message(app), message(app).startsWith("java.util.zip.ZipException: "));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        // A broken zip still switches to zip:/, but with an empty listing.
        assertEquals("zip:/", titre(app));
        assertEquals("nothing of the archive opened before", new ArrayList<String>(), app.lignes());
    }

    // ----- creating archives -----

    @Test
    public void zipAndTarArchivesOfAFolderAreCreatedAndOpen() throws Exception {
        // The source folder itself is the start folder. Row 1 is docs, since folders sort first.
        File depart = source();
        AppDriver app = demarrer(depart);

        app.appuiLongLigne("ZR_ITEM", 1);
        app.choisirDansMenu("Create Zip Archive");
        // The new archive sorts between docs and top.txt, so it becomes row 2.
        assertTrue(app.lignes().toString(), app.lignes().get(1).matches("[0-9]+ docs.zip"));
        ouvrir(app, "docs.zip");
        assertEquals(Arrays.asList("docs"), app.lignes());
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals("zip:/docs/", titre(app));
        app.cliquer("BTN_Attr");
        app.cliquer("BTN_Attr");
        assertEquals(Arrays.asList("2011-03-13 readme.txt"), app.lignes());

        // elements is 0-based and choisirLigne is 1-based, so 1 is added. Picking the folder's own
        // name in CB_REP returns to the source folder.
        app.choisirLigne("CB_REP", app.elements("CB_REP").indexOf(depart.getName()) + 1);
        app.appuiLongLigne("ZR_ITEM", 1);
        app.choisirDansMenu("Create TAR Archive");
        ouvrir(app, "docs.tar");
        assertEquals("tar:/", titre(app));
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals("tar:/docs/", titre(app));
        assertEquals(Arrays.asList("2011-03-13 readme.txt"), app.lignes());
    }

    // ----- helpers -----

    /** A folder "src" holding docs/readme.txt ("hello\n") and top.txt ("top\n"), all dated QUAND. */
    private File source() throws IOException {
        File src = temp.newFolder("src");
        File docs = new File(src, "docs");
        docs.mkdir();
        Files.write(new File(docs, "readme.txt").toPath(), "hello\n".getBytes());
        Files.write(new File(src, "top.txt").toPath(), "top\n".getBytes());
        // docs is dated last, after its file was written inside it, so that write does not leave
        // it with today's time.
        for (File f : new File[] {new File(docs, "readme.txt"), new File(src, "top.txt"), docs}) f.setLastModified(QUAND);
        return src;
    }

    private static void sh(String commande) throws Exception {
        // stderr is merged into stdout. All the output is read before waitFor so a full pipe
        // cannot block the process, and on a non-zero exit status that output becomes the
        // assertion message.
        Process p = new ProcessBuilder("sh", "-c", commande).redirectErrorStream(true).start();
        String sortie = new String(p.getInputStream().readAllBytes());
        assertEquals(sortie, 0, p.waitFor());
    }

    private AppDriver demarrer(File depart) throws IOException {
        WDAPIFichier.fRepEnCours(temp.getRoot().getPath());
        Files.write(new File(temp.getRoot(), "YaffsExplorer.ini").toPath(),
                ("[SESSION]\nFOCUS_DIR=" + depart.getPath() + "\n[OPTIONS]\nFOLDER_TAP=1\n").getBytes(StandardCharsets.UTF_8));
        return AppDriver.demarrer();
    }

    private static void entree(ZipOutputStream z, String nom, byte[] contenu) throws IOException {
        ZipEntry e = new ZipEntry(nom);
        // Every entry is dated QUAND, which Info Archive reports as QUAND / 1000 seconds.
        // putNextEntry closes the previous entry, so no explicit closeEntry is needed.
        e.setTime(QUAND);
        z.putNextEntry(e);
        z.write(contenu);
    }

    /** Opens an archive in the list: a first tap selects its row, the next one opens it. */
    private static void ouvrir(AppDriver app, String nom) {
        List<String> l = app.lignes();
        int i = 0;
        while (i < l.size() && !l.get(i).endsWith(" " + nom)) i++;
        app.choisirLigne("ZR_ITEM", i + 1);
        app.choisirLigne("ZR_ITEM", i + 1);
    }

    private static String titre(AppDriver app) { return app.activite().getTitle().toString(); }

    private static String message(AppDriver app) {
        AlertDialog d = app.dialogue();
        // Null when no dialog is showing.
        return d == null ? null : String.valueOf(Shadows.shadowOf(d).getMessage());
    }

    /** The files and folders (ending in "/") under a folder, sorted. */
    private static List<String> fichiers(File dossier) throws IOException {
        List<String> r = new ArrayList<>();
        try (java.util.stream.Stream<java.nio.file.Path> s = Files.walk(dossier.toPath())) {
            // The root itself is skipped. Folders get a trailing "/" so they can be told apart
            // from files.
            s.filter(p -> !p.equals(dossier.toPath())).forEach(p -> r.add(dossier.toPath().relativize(p) + (p.toFile().isDirectory() ? "/" : "")));
        }
        // Sorting makes the result independent of the order Files.walk visits entries.
        java.util.Collections.sort(r);
        return r;
    }
}
