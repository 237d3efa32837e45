/*
 * Tests for running shell commands from POP_Execute, the command library in FEN_CmdLibrary, and
 * the remount command the path combo proposes. Each test starts the app on a folder in a fresh
 * temporary tree and drives it through AppDriver. It checks the output text, line counts, the
 * history and root switch, the clipboard and the exported files. The remount test writes its own
 * mount table under ANDROID_STANDIN_ROOT and removes it in a finally block, so that the app reads
 * that table and the test can check it after the command has run.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Running commands (POP_Execute), the command library (FEN_CmdLibrary) and Remount R/W. */
@RunWith(RobolectricTestRunner.class)
public class CommandJobsTest {
    /**
     * Each test gets a new temporary tree, and the start folder is created inside it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void runCommandShowsOutputRunsAsRootAndWalksTheHistory() throws Exception {
        File dossier = temp.newFolder("start");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), dossier);

        app.menu("Run command");
        app.saisir("ED_COMMAND", "pwd; echo hello");
        app.cliquer("BT_EXEC");
        // The command runs with the shown folder as its current folder, so pwd prints it. The
        // output ends with a "# ready." line.
        assertEquals("run in the current folder", dossier.getPath() + "\nhello\n# ready.", app.texte("LIB_RESULT"));
        // LIB_COUNT is one more than the output lines: 2 lines plus the ready line give 3. The
        // same rule gives 5001 for 5000 lines later.
        assertEquals("3", app.texte("LIB_COUNT"));

        // the shell's parent is su with "As root", the program itself without
        app.cocher("INTER_ROOT", 1);
        // $PPID is expanded by the shell, so comm names the process that started it.
        app.saisir("ED_COMMAND", "cat /proc/$PPID/comm");
        app.cliquer("BT_EXEC");
        assertEquals("su\n# ready.", app.texte("LIB_RESULT"));
        // Clicking again unticks the switch, so the third run is a plain one.
        app.cocher("INTER_ROOT", 1);
        app.saisir("ED_COMMAND", "echo plain");
        app.cliquer("BT_EXEC");

        // The latest run is still in the edit field, so the first BT_PREV shows the run before it.
        // Each step also restores that run's root switch.
        app.cliquer("BT_PREV");
        assertEquals("cat /proc/$PPID/comm", app.texte("ED_COMMAND"));
        assertTrue("the history keeps the root switch", racine(app));
        app.cliquer("BT_PREV");
        // A third step back stays on the oldest entry instead of wrapping around.
        app.cliquer("BT_PREV");
        assertEquals("the first run stays first", "pwd; echo hello", app.texte("ED_COMMAND"));
        assertFalse(racine(app));
        app.cliquer("BT_NEXT");
        assertEquals("cat /proc/$PPID/comm", app.texte("ED_COMMAND"));

        // With INTER_LST set, the output opens in FEN_PopupListe with one row per line. Back
        // returns to POP_Execute.
        app.cocher("INTER_LST", 1);
        app.saisir("ED_COMMAND", "echo a; echo b");
        app.cliquer("BT_EXEC");
        assertEquals("FEN_PopupListe", app.fenetreDevant().getNom());
        assertEquals("a", app.elements("LST_DATA").get(0));
        assertEquals("b", app.elements("LST_DATA").get(1));
        app.retour();
        assertEquals("POP_Execute", app.fenetreDevant().getNom());
    }

    @Test
    public void largeOutputShowsItsBeginningInline() throws Exception {
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), temp.newFolder("start"));
        app.menu("Run command");
        app.saisir("ED_COMMAND", "seq 1 5000");
        app.cliquer("BT_EXEC");

        StringBuilder seq = new StringBuilder();
        // The expected text is the same sequence seq prints, with one number per line.
        for (int i = 1; i <= 5000; i++) seq.append(i).append('\n');
        assertTrue(seq.length() > 16384);
        assertEquals("over 16384 characters, the first 4096 then \"...\"",
                seq.substring(0, 4096) + "\n...", app.texte("LIB_RESULT"));
        assertEquals("5001", app.texte("LIB_COUNT"));
    }

    @Test
    public void stopEndsALongCommand() throws Exception {
        File dossier = temp.newFolder("start");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), dossier);
        // A long press on the tool button offers the same command popup as the options menu.
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Execute Command...");
        // started is touched before the sleep so the test can see when the command is running.
        // late would appear only if it ran to the end.
        app.saisir("ED_COMMAND", "touch started; sleep 30; touch late");

        long debut = System.currentTimeMillis();
        // performClick is called directly, and the main looper is then idled by hand in a loop
        // until started appears, for up to 20 seconds.
        app.vue("BT_EXEC").performClick();
        File demarre = new File(dossier, "started");
        while (!demarre.exists() && System.currentTimeMillis() - debut < 20_000) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the command started", demarre.exists());
        // Back while the command runs ends it and shows an "interrupted" message.
        app.retour();
        assertEquals("interrupted", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);

        assertEquals("Main", app.fenetreDevant().getNom());
        // The elapsed time must stay under 20 seconds, well below the 30-second sleep.
        assertTrue("the command was ended, not waited for", System.currentTimeMillis() - debut < 20_000);
        assertFalse(new File(dossier, "late").exists());
    }

    @Test
    public void libraryKeepsHistoryCommandsByNameAndCategory() throws Exception {
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), temp.newFolder("start"));
        app.menu("Run command");
        app.saisir("ED_COMMAND", "ls -l /data");
        app.cliquer("BT_EXEC");
        app.saisir("ED_COMMAND", "df -h");
        app.cliquer("BT_EXEC");
        app.retour();
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Command Library...");

        // The titles begin with a space.
        assertEquals(" Select from History", app.texte("TITLE_HISTDICO"));
        assertEquals("latest first", List.of("df -h", "ls -l /data"), app.elements("LST_DATA"));
        // Saving with an empty command field shows "Empty command" and adds nothing.
        app.cliquer("BT_SAVE");
        assertEquals("Empty command", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);

        // Row 2 is the older command. Picking it fills the command, and its first word becomes the
        // name.
        app.choisirLigne("LST_DATA", 2);
        assertEquals("ls -l /data", app.texte("ED_COMMAND"));
        assertEquals("ls", app.texte("ED_NAME"));
        app.appuiLong("CB_CATEGORY");
        app.choisirDansMenu("Add category...");
        app.repondreSaisie("Network");
        List<String> categories = app.elements("CB_CATEGORY");
        // The new category is added after the built-in ones, at position 6, which is picked next.
        assertEquals(List.of("Default", "Archive", "Systeme", "Log", "User", "Network"), categories);
        app.choisirLigne("CB_CATEGORY", 6);
        // Saving switches the list to the library, and the title shows the entry count in
        // brackets.
        app.cliquer("BT_SAVE");
        assertEquals(" Library", app.texte("TITLE_HISTDICO"));
        assertEquals("Command Library (1)", String.valueOf(app.activite().getTitle()));
        assertEquals(List.of("ls -l /data"), app.elements("LST_DATA"));
        // A search matching nothing empties the list and disables BT_SAVE. An empty search brings
        // all rows back.
        app.cliquer("Key_Search");
        app.repondreSaisie("zzz");
        assertFalse(app.vue("BT_SAVE").isEnabled());
        app.cliquer("Key_Search");
        app.repondreSaisie("");
        assertTrue("Update comes back with the rows", app.vue("BT_SAVE").isEnabled());

        app.choisirLigne("LST_DATA", 1);
        assertEquals("ls", app.texte("ED_NAME"));
        // Each library entry keeps its own category, and picking it selects that category again.
        assertEquals("Network", ((AdapterView<?>) app.vue("CB_CATEGORY")).getSelectedItem());
        app.appuiLongLigne("LST_DATA", 1);
        app.choisirDansMenu("Copy Line");
        assertEquals("ls -l /data", pressePapier(app));

        // BT_TOGGLE switches back to the history list.
        app.cliquer("BT_TOGGLE");
        app.appuiLongLigne("LST_DATA", 1);
        app.choisirDansMenu("Copy All to Clipboard");
        // Copy All puts every history row on its own line, with a newline after the last one as
        // well.
        assertEquals("df -h\nls -l /data\n", pressePapier(app));
        app.appuiLongLigne("LST_DATA", 1);
        app.choisirDansMenu("Export to SDCard");
        String sauve = message(app);
        assertTrue(sauve, sauve.startsWith("Saved as "));
        // substring(9) drops the 9 characters of "Saved as ", leaving the path of the written
        // file.
        assertEquals("df -h\nls -l /data\n", new String(Files.readAllBytes(Paths.get(sauve.substring(9))), StandardCharsets.UTF_8));
        app.repondre(AlertDialog.BUTTON_POSITIVE);

        app.cliquer("Key_Search");
        app.repondreSaisie("df");
        assertEquals(List.of("df -h"), app.elements("LST_DATA"));
        app.cliquer("Key_Search");
        app.repondreSaisie("");
        // The list has two rows, so the last row is at position 1.
        touche(app, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("Vol- goes to the last row", 1, ((ListView) app.vue("LST_DATA")).getSelectedItemPosition());
        touche(app, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("Vol+ back to the first", 0, ((ListView) app.vue("LST_DATA")).getSelectedItemPosition());

        // This switches back to the library, whose only entry is then deleted, and the title count
        // drops to 0.
        app.cliquer("BT_TOGGLE");
        app.choisirLigne("LST_DATA", 1);
        app.cliquer("BT_DEL");
        assertEquals(List.of(), app.elements("LST_DATA"));
        assertEquals("Command Library (0)", String.valueOf(app.activite().getTitle()));
        // Position 6 is the Network category added earlier. It has no entries left when it is
        // deleted.
        app.choisirLigne("CB_CATEGORY", 6);
        app.appuiLong("CB_CATEGORY");
        app.choisirDansMenu("Delete Category");
        assertFalse(app.elements("CB_CATEGORY").contains("Network"));
    }

    /**
     * Remount R/W on a scratch tmpfs mounted for the test under its temp folder (stubs/bin/mount only
     * passes remounts under /tmp to the system's mount): the popup proposes the remount read-only as
     * root, Go runs it, and Main shows the new mode once the popup is closed.
     */
    @Test
    public void remountTogglesTheFolderMountAndMainRefreshes() throws Exception {
        // the stand-in device's mount table (stubs/bin/cat, mount) lists the test's folder as a tmpfs
        File scratch = temp.newFolder("scratch");
        File table = new File(System.getenv("ANDROID_STANDIN_ROOT"), "proc/mounts");
        // mkdirs must create the folders, so the table does not exist before the test. The finally
        // block removes what was made.
        assertTrue(table.getParentFile().mkdirs());
        Files.write(table.toPath(), ("tmpfs " + scratch.getPath() + " tmpfs rw,nosuid 0 0\n").getBytes(StandardCharsets.UTF_8));
        try {
            WDAPIFichier.fRepEnCours(temp.getRoot().getPath());
            // ROOT=1 sets the root option, and the session focuses on the scratch folder.
            Files.write(new File(temp.getRoot(), "YaffsExplorer.ini").toPath(),
                    ("[OPTIONS]\nROOT=1\n[SESSION]\nFOCUS_DIR=" + scratch.getPath() + "\n").getBytes(StandardCharsets.UTF_8));
            AppDriver app = AppDriver.demarrer();
            // The title takes its mode and filesystem type from the table line: rw gives
            // Read-Write tmpfs.
            assertTrue(String.valueOf(app.activite().getTitle()).contains("Read-Write tmpfs"));

            app.appuiLong("CB_REP");
            app.choisirDansMenu("Remount R/W...");
            assertEquals("POP_Execute", app.fenetreDevant().getNom());
            // The proposed command flips rw to ro and keeps the other options, the type and the
            // device. The root switch is preset.
            assertEquals("mount -o ro,remount,nosuid -t tmpfs tmpfs " + scratch.getPath(), app.texte("ED_COMMAND"));
            assertTrue(racine(app));
            app.cliquer("BT_EXEC");
            // The table now reads ro, so the remount has rewritten it.
            assertEquals("tmpfs " + scratch.getPath() + " tmpfs ro,nosuid 0 0\n", new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));

            app.retour();
            assertEquals("Main", app.fenetreDevant().getNom());
            // Main rereads the mode only after the popup closes.
            assertTrue("Main refreshed", String.valueOf(app.activite().getTitle()).contains("Read-Only tmpfs"));
        } finally {
            // The file is deleted first, then its proc folder and the root folder, because delete
            // only removes empty folders.
            table.delete();
            table.getParentFile().delete();
            table.getParentFile().getParentFile().delete();
        }
    }

    // ----- what the user sees -----

    private static boolean racine(AppDriver app) {
        // INTER_ROOT is a group whose first child is the checkbox.
        return ((CheckBox) ((ViewGroup) app.vue("INTER_ROOT")).getChildAt(0)).isChecked();
    }

    private static String message(AppDriver app) {
        return String.valueOf(shadowOf(app.dialogue()).getMessage());
    }

    private static String pressePapier(AppDriver app) {
        ClipboardManager cm = (ClipboardManager) app.activite().getSystemService(Context.CLIPBOARD_SERVICE);
        return String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    private static void touche(AppDriver app, int code) {
        // onKeyDown is called directly with an ACTION_DOWN event. stabiliser then lets the list
        // settle before it is read.
        app.activite().onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        app.stabiliser();
    }
}
