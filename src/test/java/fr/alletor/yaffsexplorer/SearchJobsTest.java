/*
 * Drives the app with AppDriver in TemporaryFolder folders to check a file's long-press Checksum
 * and Check MD5 actions, the live name filter, the Search button and Find *.img. Helpers read the
 * main list ZR_ITEM row by row through its attributes (ATT_ITEM for the name, ATT_SELECT,
 * ATT_FOUND) and the popup's LST_DATA items, so each test compares plain lists of names. Each test
 * starts through demarrerDans with the temporary root and the folder to show.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checksums of a file, checking md5sum / SFV lists, the live filter and the searches. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static void ecrire(File f, String texte) throws Exception {
        // Creates missing parent folders so that nested paths such as sub/deep/more-notes.log take
        // one call.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), texte.getBytes(StandardCharsets.UTF_8));
    }

    /** The names of Main's rows, in order. */
    private static List<String> lignes(AppDriver app) {
        List<String> l = new ArrayList<>();
        int n = ((ListView) app.vue("Main.ZR_ITEM")).getAdapter().getCount();
        // Rows are numbered from 1, as attribut expects.
        for (int i = 1; i <= n; i++) l.add(attribut(app, i, "ATT_ITEM"));
        return l;
    }

    private static String attribut(AppDriver app, int ligne, String nom) {
        return app.champ("Main.ZR_ITEM").get(ligne).get(nom).getString();
    }

    /** The rows of Main whose attribute {@code nom} is {@code valeur}. */
    private static List<String> lignesOu(AppDriver app, String nom, String valeur) {
        List<String> l = new ArrayList<>();
        List<String> toutes = lignes(app);
        // toutes is indexed from 0 while rows count from 1, hence i - 1.
        for (int i = 1; i <= toutes.size(); i++) if (valeur.equals(attribut(app, i, nom))) l.add(toutes.get(i - 1));
        return l;
    }

    /** Long-presses the row named {@code nom} of Main and picks {@code option} in its menu. */
    private static void menuFichier(AppDriver app, String nom, String option) {
        // indexOf plus 1 gives the row number; a name not in the list gives row 0.
        app.appuiLongLigne("ZR_ITEM", lignes(app).indexOf(nom) + 1);
        app.choisirDansMenu(option);
    }

    private static List<String> lignesListe(AppDriver app) {
        ListView l = (ListView) app.vue("LST_DATA");
        List<String> res = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) res.add(String.valueOf(l.getAdapter().getItem(i)));
        return res;
    }

    private static boolean filtreAffiche(AppDriver app) {
        // isShown is false if the field or any ancestor is not visible, so it tells whether the
        // filter bar is up.
        return app.vue("Main.ED_FILTER").isShown();
    }

    @Test
    public void checksumShowsCrc32AndMd5AndCheckMd5MarksTheRowsThatFail() throws Exception {
        File d = temp.newFolder("sums");
        byte[] contenu = "hello world\n".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(d, "a.bin").toPath(), contenu);
        ecrire(new File(d, "b.bin"), "changed since\n");
        Files.write(new File(d, "empty.bin").toPath(), new byte[0]);
        CRC32 crc = new CRC32();
        crc.update(contenu);
        // BigInteger(1, ...) reads the digest as positive, and %032x pads it to 32 lowercase hex
        // digits, leading zeros kept.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(contenu)));
        String md5Vide = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(new byte[0])));
        // The list holds a comment line, a correct hash for a.bin, a wrong one for b.bin and the
        // correct hash of empty content, so only b.bin should fail.
        ecrire(new File(d, "list.md5"), "# made before b.bin changed\n" + md5 + "  a.bin\n"
                + "0123456789abcdef0123456789abcdef  b.bin\n" + md5Vide + "  empty.bin\n");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), d);

        menuFichier(app, "a.bin", "Checksum");
        AlertDialog message = app.dialogue();
        // The message shows the path, the CRC32 as 8 hex digits, then the MD5.
        assertEquals(new File(d, "a.bin").getPath() + "\n\nCRC32:\n" + String.format("%08x", crc.getValue()) + "\n\nMD5:\n" + md5,
                shadowOf(message).getMessage().toString());
        app.repondre(AlertDialog.BUTTON_POSITIVE);

        menuFichier(app, "list.md5", "Check MD5");
        assertEquals("FEN_PopupListe", app.fenetreDevant().getNom());
        assertEquals("Differences :", app.activite().getTitle().toString());
        assertEquals("b.bin", lignesListe(app).get(0));
        app.retour();
        // Back in Main, only the failing file's row has ATT_SELECT set to 1.
        assertEquals("the row that fails is marked", Arrays.asList("b.bin"), lignesOu(app, "ATT_SELECT", "1"));
    }

    @Test
    public void checkMd5ReadsAnSfvListByCrc32AndReportsUnreadableFiles() throws Exception {
        File d = temp.newFolder("sfv");
        ecrire(new File(d, "a.bin"), "hello world\n");
        ecrire(new File(d, "b.bin"), "changed since\n");
        CRC32 crc = new CRC32();
        crc.update("hello world\n".getBytes(StandardCharsets.UTF_8));
        // An SFV line is a name then an uppercase CRC32; gone.bin does not exist, so it cannot be
        // read.
        ecrire(new File(d, "list.sfv"), "; crc list\na.bin " + String.format("%08X", crc.getValue()) + "\nb.bin 12345678\ngone.bin 0badf00d\n");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), d);

        menuFichier(app, "list.sfv", "Check MD5");

        assertEquals("Differences :", app.activite().getTitle().toString());
        List<String> ecarts = lignesListe(app);
        // Only the first two entries are checked: the mismatch, then the missing file with its
        // read error.
        assertEquals(Arrays.asList("b.bin", "gone.bin: read error"), ecarts.subList(0, 2));
        app.retour();
        assertEquals(Arrays.asList("b.bin"), lignesOu(app, "ATT_SELECT", "1"));
    }

    @Test
    public void searchFiltersLiveResetRestoresAndSearchListsTheSubfoldersWhereNamesMatch() throws Exception {
        File d = temp.newFolder("start");
        ecrire(new File(d, "notes.txt"), "a\n");
        ecrire(new File(d, "other.txt"), "b\n");
        ecrire(new File(d, "sub/deep/more-notes.log"), "c\n");
        ecrire(new File(d, "sub/plain.log"), "d\n");
        ecrire(new File(d, "docs/old-notes.md"), "e\n");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), d);
        List<String> tout = Arrays.asList("docs", "sub", "notes.txt", "other.txt");
        assertEquals(tout, lignes(app));
        assertFalse(filtreAffiche(app));

        // the search key shows the filter field; typing filters once TimerSearch fires
        app.activite().onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        app.stabiliser();
        assertTrue(filtreAffiche(app));
        app.saisir("ED_FILTER", "notes");
        // Typing alone changes nothing until the timer fires; waiting 1200 ms lets it run.
        assertEquals(tout, lignes(app));
        app.attendre(1200);
        assertEquals(Arrays.asList("notes.txt"), lignes(app));
        // Reset brings back every row and hides the filter bar.
        app.cliquer("BTN_Reset_Filter");
        assertEquals(tout, lignes(app));
        assertFalse(filtreAffiche(app));

        // main-menu Search, then BTN_Search: find/grep in subfolders, the folders holding a match listed
        app.menu("Search");
        assertTrue(filtreAffiche(app));
        app.saisir("ED_FILTER", "notes");
        app.cliquer("BTN_Search");
        assertEquals("FEN_PopupListe", app.fenetreDevant().getNom());
        assertEquals("Found in 3 sub-directories :", app.activite().getTitle().toString());
        String racine = d.getPath();
        // Compared as sets since the order of matches is not fixed; the start folder itself,
        // holding notes.txt, is listed with a trailing slash.
        assertEquals(new HashSet<>(Arrays.asList(racine + "/", racine + "/sub/deep", racine + "/docs")),
                new HashSet<>(lignesListe(app)));
        app.retour();
        assertEquals(tout, lignes(app));
        assertEquals("", ((TextView) app.vue("ED_FILTER")).getText().toString());
        assertFalse(filtreAffiche(app));
        // Only top-level folders are flagged: sub for the match in sub/deep, and docs.
        assertEquals("the folders leading to matches are flagged", Arrays.asList("docs", "sub"), lignesOu(app, "ATT_FOUND", "FOUND"));

        // the keyboard's Search action in the field starts the search as BTN_Search does
        app.menu("Search");
        app.saisir("ED_FILTER", "plain");
        ((EditText) app.vue("ED_FILTER")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.stabiliser();
        assertEquals("Found in 1 sub-directories :", app.activite().getTitle().toString());
        // Only plain.log matches, so the single folder listed is sub.
        assertEquals(Arrays.asList(racine + "/sub"), lignesListe(app));
    }

    @Test
    public void findImgListsTheFoldersHoldingImagesAndFlagsThem() throws Exception {
        File d = temp.newFolder("imgs");
        // Two .img files in nested folders and a .txt file that must not count.
        ecrire(new File(d, "a/b/system.img"), "not yaffs");
        ecrire(new File(d, "c/boot.img"), "not yaffs");
        ecrire(new File(d, "e/boot.txt"), "text");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), d);

        app.menu("Tools...", "Find *.img");

        assertEquals("FEN_PopupTexte", app.fenetreDevant().getNom());
        assertEquals(".img files found in :", app.activite().getTitle().toString());
        String texte = ((TextView) app.vue("ED_TEXT")).getText().toString();
        // The popup text has one folder per line, compared as a set.
        assertEquals(new HashSet<>(Arrays.asList(d.getPath() + "/a/b", d.getPath() + "/c")), new HashSet<>(Arrays.asList(texte.split("\n"))));
        app.retour();
        // The top-level folders leading to the images are flagged: a for a/b, and c.
        assertEquals(Arrays.asList("a", "c"), lignesOu(app, "ATT_FOUND", "FOUND"));
    }
}
