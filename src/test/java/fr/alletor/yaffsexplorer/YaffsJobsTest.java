/*
 * Drives the app under Robolectric through an AppDriver, against YAFFS2 images built from
 * temporary folder trees by an external python3 script. Each test builds its tree, makes the
 * image, starts the app in a chosen folder, and taps rows, buttons and menus in the order a user
 * would. It then checks Main's title and rows, combos, popups and dialogs. The helpers turn Main's
 * rows and the list popup's lines into plain strings, so assertions compare lists of text.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** YAFFS2 images (browse, Info Archive, extract) and comparing an image folder with a folder. */
@RunWith(RobolectricTestRunner.class)
public class YaffsJobsTest {
    /** 2011-03-13 07:06:40, as seconds since 1970. */
    private static final long MARS_2011 = 1_300_000_000L;

    /**
     * A fresh folder per test holds the trees, the images, the start folders and the extraction
     * outputs, and is also the root the app is started in.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void anImageBrowsesLikeFoldersListsItsFoldersAndExtractsWhereAsked() throws Exception {
        // The tree holds etc/ with a file one level deeper in init/, a large file and a dated
        // file, so the image root shows one folder and two files.
        File arbre = temp.newFolder("tree");
        ecrire(new File(arbre, "etc/hosts"), "127.0.0.1 localhost\n");
        ecrire(new File(arbre, "etc/init/a.rc"), "service a\n");
        // over 1000 chunks: the last entry's header lies past the parser's first 2 MB read
        Files.write(new File(arbre, "big.bin").toPath(), new byte[2_100_000]);
        ecrire(new File(arbre, "zlast.txt"), "last\n");
        // The time is given in milliseconds; the image must carry it so that both the date view
        // and the extracted copy show 2011-03-13.
        new File(arbre, "zlast.txt").setLastModified(MARS_2011 * 1000);
        File depart = temp.newFolder("start");
        // The image is the only entry of start, so row 1 of Main's list is system.img.
        image(arbre, new File(depart, "system.img"));

        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), depart);
        ouvrir(app, 1);
        assertEquals("yaffs:/", titre(app));
        // Rows read as size then name, with no size for folders: 5 is the byte count of "last\n",
        // and 2,100,000 bytes show as 2M.
        assertEquals(Arrays.asList("etc", "2M big.bin", "5 zlast.txt"), lignes(app));
        assertEquals("1 dir, 2 files", app.texte("STATUS"));
        // After two taps on BTN_Attr, the third row shows a date in place of the size.
        app.cliquer("BTN_Attr");
        app.cliquer("BTN_Attr");
        assertEquals("the entry's own date", "2011-03-13 zlast.txt", lignes(app).get(2));

        // Row 1 is etc, so the title becomes the path inside the image.
        ouvrir(app, 1);
        assertEquals("yaffs:/etc/", titre(app));
        assertEquals(2, lignes(app).size());
        // The folder combo selects the folder now shown, and its entry before last is the image
        // file's own name.
        Spinner combo = (Spinner) app.vue("CB_REP");
        assertEquals("etc", combo.getSelectedItem().toString());
        assertEquals("system.img", combo.getAdapter().getItem(combo.getAdapter().getCount() - 2).toString());

        // The check wants the heading and the three folders among exactly five lines, so a folder
        // listed twice would push the count past five.
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Info Archive");
        List<String> info = lignesListe(app);
        assertTrue(info.toString(), info.containsAll(Arrays.asList("Directories : ", "/", "/etc/", "/etc/init/")));
        assertEquals("each folder once", 5, info.size());
        app.retour();

        // Opening a file inside the image asks for an output folder; answering with out extracts
        // hosts there and shows the result in FEN_PopupListe.
        File sortie = new File(temp.getRoot(), "out");
        ouvrir(app, 2);  // hosts
        app.repondreSaisie(sortie.getPath());
        assertEquals("FEN_PopupListe", app.fenetreDevant().getNom());
        assertTrue(lignesListe(app).toString(), lignesListe(app).contains("./hosts"));
        assertNull("the question waits until the result is closed", app.dialogue());
        app.retour();
        // Once the result popup is closed, the question offers to go to the output folder; the
        // negative answer stays in the image, and the file is on disk with its content.
        assertEquals("Go to " + sortie.getPath() + " ?", shadowOf(app.dialogue()).getMessage().toString());
        app.repondre(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("127.0.0.1 localhost\n", lire(new File(sortie, "hosts")));

        app.retour();  // back to the image's root
        assertEquals("yaffs:/", titre(app));
        // Extract All from the image root writes the whole tree under all, and the result lists
        // even the deepest file, ./etc/init/a.rc.
        File tout = new File(temp.getRoot(), "all");
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Extract All...");
        app.repondreSaisie(tout.getPath());
        assertTrue(lignesListe(app).toString(), lignesListe(app).contains("./etc/init/a.rc"));
        app.retour();
        // The positive answer moves Main to the output folder.
        app.repondre(AlertDialog.BUTTON_POSITIVE);  // go to the output folder
        // The title is the folder path with a trailing slash and then more text after a space, so
        // only its first word is compared.
        assertEquals(tout.getPath() + "/", titre(app).split(" ")[0]);
        // The three top-level entries came out, and the third row's date shows that extraction
        // kept zlast.txt's time.
        assertEquals(3, lignes(app).size());
        assertEquals("extracted with its date", "2011-03-13 zlast.txt", lignes(app).get(2));
        assertEquals("service a\n", lire(new File(tout, "etc/init/a.rc")));
    }

    @Test
    public void anImageDamagedSinceItWasListedShowsTheCodesMessageAndTheFolderStays() throws Exception {
        // The app lists start before the image is damaged, so the row still shows even though the
        // file no longer parses.
        File arbre = temp.newFolder("tree");
        ecrire(new File(arbre, "readme.txt"), "hello\n");
        File depart = temp.newFolder("start");
        File img = new File(depart, "system.img");
        image(arbre, img);
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), depart);
        // The RandomAccessFile starts at offset 0, so the first ten bytes become zeros and the
        // file keeps its length.
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(img, "rw")) {
            f.write(new byte[10]);  // its header is overwritten
        }

        // Opening the damaged image raises a dialog with the format error; after it is
        // acknowledged, Main is still on start with its single row.
        ouvrir(app, 1);
        assertEquals("Unknown yaffs format", shadowOf(app.dialogue()).getMessage().toString());
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(depart.getPath() + "/", titre(app).split(" ")[0]);
        assertEquals(1, lignes(app).size());
    }

    @Test
    public void comparingAnImageFolderWithAFolderFlagsAndListsTheDifferences() throws Exception {
        // The image side has a.apk at 10 bytes, b.txt and c.so; the local app folder has a.apk at
        // 12 bytes, the same b.txt and no c.so.
        File arbre = temp.newFolder("tree");
        ecrire(new File(arbre, "app/a.apk"), "0123456789");
        ecrire(new File(arbre, "app/b.txt"), "same\n");
        ecrire(new File(arbre, "app/c.so"), "x");
        File dossier = temp.newFolder("app");  // sorts first in the history
        ecrire(new File(dossier, "a.apk"), "0123456789ab");
        ecrire(new File(dossier, "b.txt"), "same\n");
        // Only the local b.txt gets this time, so it matches the image's copy only because the
        // compare ignores dates.
        new File(dossier, "b.txt").setLastModified(MARS_2011 * 1000);
        File images = temp.newFolder("images");
        image(arbre, new File(images, "system.img"));

        // Starting in dossier and then going to images through the CB_REP menu puts dossier in the
        // history the compare offers.
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), dossier);
        app.appuiLong("CB_REP");
        app.choisirDansMenu("Go to folder...");
        app.repondreSaisie(images.getPath());
        ouvrir(app, 1);  // system.img
        ouvrir(app, 1);  // its app folder
        assertEquals("yaffs:/app/", titre(app));

        // Compare, run from inside the image's folder, opens POP_Compare with the history combo.
        app.menu("Compare");
        assertEquals("POP_Compare", app.fenetreDevant().getNom());
        assertEquals("the folder shown first is the one compared", dossier.getPath(), ((Spinner) app.vue("CB_HISTORY")).getSelectedItem());
        app.cocher("CHK_IGN_DATE", 1);  // rights compared: image entries' owners show as names, as ls shows them
        app.cliquer("Compare");
        assertEquals("Compare results", app.fenetreDevant().getTitre().getString());
        // The result lists a.apk's size change and c.so's absence, then an empty line; b.txt is
        // missing because its size matches and dates are ignored.
        assertEquals(Arrays.asList("a.apk size 10 <> 12", "c.so NOT FOUND", ""), lignesListe(app));
        app.retour();
        // Back in Main, the differing rows carry the flag "*": a.apk and c.so, but not b.txt.
        assertEquals(Arrays.asList("* 10 a.apk", "5 b.txt", "* 1 c.so"), lignes(app));

        app.menu("Compare");
        choisir(app, "CB_HISTORY", dossier.getPath());
        // Go_to jumps to the folder picked in the history, where a.apk is 12 bytes and there is no
        // c.so.
        app.cliquer("Go_to");
        assertEquals(dossier.getPath() + "/", titre(app).split(" ")[0]);
        assertEquals(Arrays.asList("12 a.apk", "5 b.txt"), lignes(app));
    }

    // ----- helpers -----

    private static void ecrire(File f, String texte) throws Exception {
        // Parent folders are made first, so nested paths like etc/init/a.rc can be written
        // directly.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), texte.getBytes(StandardCharsets.UTF_8));
    }

    private static String lire(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** An image of {@code arbre} made by the project's own mkyaffs2image replacement. */
    private static void image(File arbre, File img) throws Exception {
        // The script path is relative to the working directory; stderr is merged so that, on a
        // non-zero exit, the script's output becomes the assertion message.
        Process p = new ProcessBuilder("python3", "stubs/res/raw/mkyaffs2image_3", arbre.getPath(), img.getPath())
                .redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot block the child process.
        String sortie = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(sortie, 0, p.waitFor());
    }

    /** Opens row {@code ligne} of Main's list: a first tap selects it, the second opens it. */
    private static void ouvrir(AppDriver app, int ligne) {
        // Two taps on the same row: the first selects it, the second opens it.
        app.choisirLigne("ZR_ITEM", ligne);
        app.choisirLigne("ZR_ITEM", ligne);
    }

    /** Picks the entry {@code texte} in a combo of the window in front. */
    private static void choisir(AppDriver app, String combo, String texte) {
        Spinner s = (Spinner) app.vue(combo);
        // choisirLigne counts rows from 1, so adapter index i is picked as row i + 1.
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (texte.equals(s.getAdapter().getItem(i).toString())) {
                app.choisirLigne(combo, i + 1);
                return;
            }
        }
        // A text missing from the combo fails the test here rather than tapping a wrong row.
        throw new AssertionError("no " + texte + " in " + combo);
    }

    private static String titre(AppDriver app) {
        // The title comes from Main even when a popup is in front.
        return app.fenetre("Main").getTitre().getString();
    }

    /** Main's rows as shown: "*" for a flagged (selected) row, then the non-empty texts. */
    private static List<String> lignes(AppDriver app) {
        ListView zr = (ListView) app.vue("Main.ZR_ITEM");
        // The density turns the 300-unit width test below into pixels.
        float d = zr.getResources().getDisplayMetrics().density;
        List<String> lignes = new ArrayList<>();
        for (int i = 0; i < zr.getAdapter().getCount(); i++) {
            // Each row view is built fresh by the adapter, with no recycled view.
            ViewGroup ligne = (ViewGroup) zr.getAdapter().getView(i, null, zr);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < ligne.getChildCount(); j++) {
                View v = ligne.getChildAt(j);
                if (!(v instanceof TextView)) continue;
                CharSequence t = ((TextView) v).getText();
                // Non-empty texts are joined with spaces; an empty text view at least 300 units
                // wide puts "*" in front, so a flagged row reads "*" followed by " 10 a.apk".
                if (t.length() > 0) sb.append(' ').append(t);
                else if (v.getLayoutParams().width >= Math.round(300 * d)) sb.insert(0, '*');  // LIB_SELECT's band
            }
            // Trimming drops the leading space, giving "* 10 a.apk" or "10 a.apk".
            lignes.add(sb.toString().trim());
        }
        return lignes;
    }

    /** The lines of the list popup in front (FEN_PopupListe). */
    private static List<String> lignesListe(AppDriver app) {
        ListView l = (ListView) app.vue("LST_DATA");
        List<String> lignes = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            // A row that is a TextView gives its text; any other row falls back to the adapter
            // item's string.
            lignes.add(v instanceof TextView ? ((TextView) v).getText().toString() : String.valueOf(l.getAdapter().getItem(i)));
        }
        return lignes;
    }
}
