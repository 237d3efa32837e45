/*
 * Starts the program on a folder holding one file, opens that file from Main's file menu, and
 * follows it through the list popup, the text editor and the HTML view, checking rows, labels, the
 * clipboard, the files written and the outside intents. The helpers turn gestures into driver
 * calls: menuFichier finds the file's row by name and long-presses it, menuListe opens the list
 * popup's context menu, and chercher sends the Search key and answers the prompt. demarrerAvec
 * keeps the folder in dossier, which the assertions use to build expected paths.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.alletor.yaffsexplorer.wdgen.GWDPYaffsExplorer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View as Text, the list popup and its menu, Text Edit, the HTML view, Open, Share, Execute. */
@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {
    /**
     * Three lines, two of them holding "one", with a final line break, so the list shows an empty
     * last row.
     */
    private static final String NOTES = "alpha one\nbeta two\ngamma one\n";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Set by demarrerAvec, or directly by a test that fills the folder itself; null until then.
     */
    private File dossier;

    /** Starts the program in a folder holding {@code nom} with {@code contenu}. */
    private AppDriver demarrerAvec(String nom, byte[] contenu) throws Exception {
        // newFolder throws if "files" already exists, so a test calls this at most once; the gzip
        // test writes two files and makes the folder itself.
        dossier = temp.newFolder("files");
        Files.write(new File(dossier, nom).toPath(), contenu);
        return AppDriver.demarrerDans(temp.getRoot(), dossier);
    }

    /** Long-presses the row of {@code nom} in Main and picks {@code option} in the file menu. */
    private static void menuFichier(AppDriver app, String nom, String option) {
        ListView zr = (ListView) app.vue("ZR_ITEM");
        for (int i = 0; i < zr.getAdapter().getCount(); i++) {
            ViewGroup ligne = (ViewGroup) zr.getAdapter().getView(i, null, zr);
            for (int j = 0; j < ligne.getChildCount(); j++) {
                View v = ligne.getChildAt(j);
                // A row matches when any of its text views equals the name exactly; the row number
                // passed on is one-based.
                if (v instanceof TextView && nom.contentEquals(((TextView) v).getText())) {
                    app.appuiLongLigne("ZR_ITEM", i + 1);
                    app.choisirDansMenu(option);
                    return;
                }
            }
        }
        // Fails the test when no row shows the name.
        throw new AssertionError("no row " + nom);
    }

    /** Picks {@code option} in the list popup's context menu (long press on its first row). */
    private static void menuListe(AppDriver app, String option) {
        // The options used through this helper act on the whole list, so the first row serves;
        // Copy Line presses its own row.
        app.appuiLongLigne("LST_DATA", 1);
        app.choisirDansMenu(option);
    }

    /** Text Edit's Search key, then the text asked for. */
    private static void chercher(AppDriver app, String texte) {
        app.activite().onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        // stabiliser lets the prompt open before it is answered.
        app.stabiliser();
        app.repondreSaisie(texte);
    }

    private static String message(AppDriver app) {
        // null when no dialog is showing.
        return app.dialogue() == null ? null : shadowOf(app.dialogue()).getMessage().toString();
    }

    private static String pressePapier() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the first item of the primary clip; throws if nothing has been copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void textFileShowsInTheListWhichFiltersAndReverses() throws Exception {
        AppDriver app = demarrerAvec("notes.txt", NOTES.getBytes(StandardCharsets.UTF_8));
        String chemin = new File(dossier, "notes.txt").getPath();

        menuFichier(app, "notes.txt", "View as Text");
        assertEquals("FEN_PopupListe", app.fenetreDevant().getNom());
        assertEquals(chemin, app.activite().getTitle().toString());
        // Four rows for three lines, the last one being the empty row after the final line break.
        assertEquals(List.of("alpha one", "beta two", "gamma one", ""), app.elements("LST_DATA"));
        assertEquals("3 lines", app.texte("LIB_TOT"));

        menuListe(app, "Filter...");
        app.repondreSaisie("ONE");
        // The filter was typed as "ONE" and still matched the lower-case lines.
        assertEquals("the filter ignores case", List.of("alpha one", "gamma one"), app.elements("LST_DATA"));
        assertEquals("FILTER", app.texte("LIB_FILTRE"));

        menuListe(app, "Filter (reversed)");
        // The reversed filter keeps the rows without the text, the empty last row included.
        assertEquals(List.of("beta two", ""), app.elements("LST_DATA"));
        assertEquals("REVERSE FILTER", app.texte("LIB_FILTRE"));
    }

    @Test
    public void searchMarksTheNextLineHoldingTheText() throws Exception {
        AppDriver app = demarrerAvec("notes.txt", "first\nsecond\nneedle here\nlast\n".getBytes(StandardCharsets.UTF_8));
        menuFichier(app, "notes.txt", "View as Text");

        menuListe(app, "Search...");
        app.repondreSaisie("needle");

        ListView l = (ListView) app.vue("LST_DATA");
        // Index 2 is the third line, "needle here".
        View trouvee = l.getAdapter().getView(2, null, l);
        assertTrue(trouvee.getBackground() instanceof ColorDrawable);
        // The found row gets a plain background of this colour, while the next row gets none.
        assertEquals(0xFF333333, ((ColorDrawable) trouvee.getBackground()).getColor());
        assertFalse(l.getAdapter().getView(3, null, l).getBackground() instanceof ColorDrawable);
    }

    /** Each search starts past the last match; the third one starts past row 30 and finds the last row. */
    @Test
    public void searchFromPastRow30KeepsAMatchOnTheLastRow() throws Exception {
        StringBuilder texte = new StringBuilder("row 1");
        // needle sits on rows 3, 41 and 50, which are list indexes 2, 40 and 49; there is no final
        // line break, so row 50 is the last row.
        for (int i = 2; i <= 50; i++) texte.append(i == 3 || i == 41 || i == 50 ? "\nneedle " : "\nrow ").append(i);
        AppDriver app = demarrerAvec("rows.txt", texte.toString().getBytes(StandardCharsets.UTF_8));
        menuFichier(app, "rows.txt", "View as Text");

        // Three searches: the first finds row 3, the second row 41, and the third, starting past
        // row 41, finds row 50.
        for (int fois = 0; fois < 3; fois++) {
            menuListe(app, "Search...");
            app.repondreSaisie("needle");
        }

        ListView l = (ListView) app.vue("LST_DATA");
        assertEquals(0xFF333333, ((ColorDrawable) l.getAdapter().getView(49, null, l).getBackground()).getColor());
        // Row 3 must not be marked again, which shows the third search did not wrap round to the
        // top.
        assertNotEquals("no wrap to the first match", 0xFF333333, ((ColorDrawable) l.getAdapter().getView(2, null, l).getBackground()).getColor());
    }

    @Test
    public void listCopiesLineAllAndFilteredAndExportsToTheSdFolder() throws Exception {
        AppDriver app = demarrerAvec("notes.txt", NOTES.getBytes(StandardCharsets.UTF_8));
        menuFichier(app, "notes.txt", "View as Text");

        // Row 2 is "beta two", the line that Copy Line should copy.
        app.appuiLongLigne("LST_DATA", 2);
        app.choisirDansMenu("Copy Line");
        assertEquals("beta two", pressePapier());
        menuListe(app, "Copy All to Clipboard");
        // Copy All gives the text as read from the file, with its "\n" breaks and its final break.
        assertEquals(NOTES, pressePapier());
        menuListe(app, "Filter...");
        app.repondreSaisie("one");
        menuListe(app, "Copy Filtered Result");
        // The filtered copy joins the rows shown with "\r\n" and adds nothing after the last one.
        assertEquals("the rows shown", "alpha one\r\ngamma one", pressePapier());

        menuListe(app, "Export to SDCard");
        // The export dialog's view is the name field, filled in with the SD folder plus the file
        // name.
        EditText nom = (EditText) shadowOf(app.dialogue()).getView();
        String propose = nom.getText().toString();
        assertEquals(GWDPYaffsExplorer.vWD_gsRepSD.getString() + "notes.txt", propose);
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Saved as " + propose, message(app));
        // The file written holds the whole text even though a filter was active.
        assertEquals("the whole text, not the filtered rows", NOTES, new String(Files.readAllBytes(new File(propose).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void gzipFilesAreShownUnpackedByNameAndByContent() throws Exception {
        dossier = temp.newFolder("files");
        // log.gz can be recognised by its extension but packed only by its content; each holds two
        // lines.
        for (String nom : new String[] {"log.gz", "packed"}) {
            try (GZIPOutputStream z = new GZIPOutputStream(new FileOutputStream(new File(dossier, nom)))) {
                z.write(("inside " + nom + "\nend\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), dossier);

        menuFichier(app, "log.gz", "View as Text");
        // The title gets " (gzip)" and the rows show the unpacked text.
        assertEquals(new File(dossier, "log.gz").getPath() + " (gzip)", app.activite().getTitle().toString());
        assertEquals(List.of("inside log.gz", "end", ""), app.elements("LST_DATA"));
        app.retour();

        menuFichier(app, "packed", "View as Text");
        assertEquals(new File(dossier, "packed").getPath() + " (gzip)", app.activite().getTitle().toString());
        assertEquals(List.of("inside packed", "end", ""), app.elements("LST_DATA"));
    }

    @Test
    public void binaryFileShowsAHexDumpThatTogglesToStrings() throws Exception {
        // Byte i is i*7 cut to a byte, giving 00 07 0e 15 ... 69 for the first 16; bytes 20 to 31
        // are then replaced by a 12-character ASCII word for the strings view to find.
        byte[] octets = new byte[64];
        for (int i = 0; i < octets.length; i++) octets[i] = (byte) (i * 7);
        System.arraycopy("HELLOSTRINGS".getBytes(StandardCharsets.US_ASCII), 0, octets, 20, 12);
        AppDriver app = demarrerAvec("data.bin", octets);
        String chemin = new File(dossier, "data.bin").getPath();

        menuFichier(app, "data.bin", "View as Text");
        assertEquals(chemin + " (hexdump)", app.activite().getTitle().toString());
        // A hex row starts with the offset as four hex digits and two spaces, then 16 bytes in two
        // groups of 8 separated by two spaces.
        assertTrue(app.elements("LST_DATA").toString(), app.elements("LST_DATA").get(0).startsWith("0000  00 07 0e 15 1c 23 2a 31  38 3f 46 4d 54 5b 62 69"));
        assertEquals(View.VISIBLE, app.vue("BT_STRINGS").getVisibility());
        assertEquals("Strings", app.texte("BT_STRINGS"));

        // BT_STRINGS switches between the two views, and its label names the view it switches to.
        app.cliquer("BT_STRINGS");
        assertTrue(app.elements("LST_DATA").toString(), app.elements("LST_DATA").contains("HELLOSTRINGS"));
        assertEquals("HEX", app.texte("BT_STRINGS"));

        app.cliquer("BT_STRINGS");
        assertTrue(app.elements("LST_DATA").get(0).startsWith("0000  00 07"));
        assertEquals("Strings", app.texte("BT_STRINGS"));
    }

    @Test
    public void textEditSavesKeepingABackupReloadsAndSearches() throws Exception {
        AppDriver app = demarrerAvec("notes.txt", NOTES.getBytes(StandardCharsets.UTF_8));
        File fichier = new File(dossier, "notes.txt");
        menuFichier(app, "notes.txt", "View as Text");

        // BT_LIST opens the same file in the text editor.
        app.cliquer("BT_LIST");
        assertEquals("FEN_PopupTexte", app.fenetreDevant().getNom());
        assertEquals(fichier.getPath(), app.activite().getTitle().toString());
        assertEquals(NOTES, app.texte("ED_TEXT"));
        assertEquals("the file can be saved back", "", app.texte("LIB_INFO_LINE"));
        EditText ed = (EditText) app.vue("ED_TEXT");
        chercher(app, "beta");
        // "alpha one\n" is 10 characters long, so "beta" starts at offset 10.
        assertEquals("the first search starts at the top", 10, ed.getSelectionStart());
        app.menu("Keyboard");
        assertTrue(shadowOf((InputMethodManager) app.activite().getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        // Replaces the editor's whole text before saving.
        app.saisir("ED_TEXT", "alpha one\nbeta changed\n");
        app.menu("Save");
        assertEquals("Saved as " + fichier.getPath(), message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals("alpha one\nbeta changed\n", new String(Files.readAllBytes(fichier.toPath()), StandardCharsets.UTF_8));
        // The earlier content goes to notes.txt.bak beside the file.
        assertEquals(NOTES, new String(Files.readAllBytes(new File(dossier, "notes.txt.bak").toPath()), StandardCharsets.UTF_8));

        // The file is changed on disk, and Reload must show the new text.
        Files.write(fichier.toPath(), "reloaded\nbeta x beta\n".getBytes(StandardCharsets.UTF_8));
        app.menu("Reload");
        assertEquals("reloaded\nbeta x beta\n", ed.getText().toString());

        // In "reloaded\nbeta x beta\n" the first beta comes after the 9 characters of
        // "reloaded\n", and the second comes 7 characters later at 16; each selection covers the 4
        // letters.
        for (int debut : new int[] {9, 16}) {
            chercher(app, "beta");
            assertEquals("each search goes on after the cursor", debut, ed.getSelectionStart());
            assertEquals(debut + 4, ed.getSelectionEnd());
        }
    }

    @Test
    public void textEditOfAnHtmlFileShowsItAsHtml() throws Exception {
        AppDriver app = demarrerAvec("page.html", "<b>bold</b> words\n".getBytes(StandardCharsets.UTF_8));
        menuFichier(app, "page.html", "View as Text");

        app.cliquer("BT_LIST");
        assertEquals("FEN_PopupHTML", app.fenetreDevant().getNom());
        assertEquals(new File(dossier, "page.html").getPath(), app.activite().getTitle().toString());
        // HTM is a ScrollView whose first child holds the rendered text, so "<b>bold</b> words"
        // reads as "bold words" with the tags gone.
        TextView montre = (TextView) ((ScrollView) app.vue("HTM")).getChildAt(0);
        assertEquals("bold words", montre.getText().toString().trim());
    }

    @Test
    public void textEditOfAGzippedHtmlFileShowsItAsHtml() throws Exception {
        // Gzip-compressed HTML, to check that the editor unpacks the file before it chooses the
        // HTML view.
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(gz)) {
            z.write("<b>bold</b> words\n".getBytes(StandardCharsets.UTF_8));
        }
        AppDriver app = demarrerAvec("page.html.gz", gz.toByteArray());
        menuFichier(app, "page.html.gz", "View as Text");

        app.cliquer("BT_LIST");
        assertEquals("FEN_PopupHTML", app.fenetreDevant().getNom());
        TextView montre = (TextView) ((ScrollView) app.vue("HTM")).getChildAt(0);
        assertEquals("bold words", montre.getText().toString().trim());
    }

    @Test
    public void openAndShareSendTheFileToOtherApplications() throws Exception {
        AppDriver app = demarrerAvec("notes.txt", NOTES.getBytes(StandardCharsets.UTF_8));
        String chemin = new File(dossier, "notes.txt").getAbsolutePath();

        // Open and Share each add one outside intent and leave Main in front.
        menuFichier(app, "notes.txt", "Open...");
        menuFichier(app, "notes.txt", "Share...");

        List<Intent> intents = app.getIntentsExternes();
        assertEquals(2, intents.size());
        Intent ouvrir = intents.get(0);
        assertEquals(Intent.ACTION_VIEW, ouvrir.getAction());
        // Open sends a file URI typed text/plain.
        assertEquals(Uri.fromFile(new File(chemin)), ouvrir.getData());
        assertEquals("text/plain", ouvrir.getType());

        // Share goes through a chooser that wraps a SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, intents.get(1).getAction());
        Intent envoi = intents.get(1).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, envoi.getAction());
        assertEquals("text/plain", envoi.getType());
        assertEquals(chemin, envoi.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stream is a content URI made of the authority fr.alletor.yaffsexplorer followed by
        // the absolute path.
        assertEquals(Uri.parse("content://fr.alletor.yaffsexplorer" + chemin), envoi.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("Main", app.fenetreDevant().getNom());
    }

    @Test
    public void executeOpensTheCommandPopupWithDotSlashName() throws Exception {
        AppDriver app = demarrerAvec("run.sh", "echo hi\n".getBytes(StandardCharsets.UTF_8));

        menuFichier(app, "run.sh", "Execute...");

        assertEquals("POP_Execute", app.fenetreDevant().getNom());
        // Execute fills in the command as "./" plus the file name.
        assertEquals("./run.sh", app.texte("ED_COMMAND"));
    }
}
