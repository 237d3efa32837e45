/*
 * Tests that start the app from an ini file in a fresh temporary folder and check the starting
 * folder, navigation, the display modes and the history and favorites popups. Each test builds its
 * own folder tree, calls demarrer to write FOCUS_DIR and the chosen OPTIONS lines, and then acts
 * through AppDriver's taps, long presses, menu picks and dialog answers. The checks read the
 * window title, the list rows, combo entries, status texts, the clipboard, and the ini and
 * favorites files the app writes back. The helpers give files fixed sizes, modes and modification
 * times so that the expected row texts can be computed, and they ask ls for owner and group names.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

/** The start folder, navigation, display modes, history and favorites, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    /**
     * Each test gets a new folder, deleted afterwards, which serves as the working folder holding
     * the ini as well as the test's own tree.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // ----- start -----

    @Test
    public void startAtAMountPointShowsItsModeAndFreeSpaceInTheTitle() throws Exception {
        // pointDeMontage returns null when /proc/mounts lists no usable point other than "/".
        String point = pointDeMontage();

        AppDriver app = demarrer(new File(point), "");

        // The first space-separated token of the title is the folder path with a trailing slash.
        // The mode and free-space words follow it.
        assertEquals(point + "/", app.fenetreDevant().getTitre().getString().split(" ")[0]);
        // \Q and \E quote the path, so its characters match literally. A filesystem type token,
        // Free:, a decimal number and an optional K, M or G unit must follow. The message argument
        // shows the real title when the match fails.
        assertTrue(String.valueOf(app.activite().getTitle()),
                app.activite().getTitle().toString().matches("\\Q" + point + "/\\E Read-(Write|Only) \\S+ Free:[0-9.]+[KMG]?"));
    }

    @Test
    public void withoutFocusDirTheSdcardFolderIsListed() throws Exception {
        // Download is created so that this folder lists exactly one row, which the asserts below
        // need.
        File sd = Environment.getExternalStorageDirectory();
        new File(sd, "Download").mkdirs();
        // The working folder is set but no ini is written, so the app starts without a FOCUS_DIR.
        WDAPIFichier.fRepEnCours(temp.getRoot().getPath());

        AppDriver app = AppDriver.demarrer();

        // Here the title is just the path with its slash, with no mode or free-space suffix.
        assertEquals(sd.getPath() + "/", app.activite().getTitle().toString());
        assertEquals(Arrays.asList("Download"), app.lignes());
        assertEquals("1 dir", app.texte("STATUS"));
        // CB_REP lists the path's levels, with "/" at index 0 and the folder's own name last.
        List<String> niveaux = app.elements("CB_REP");
        assertEquals("/", niveaux.get(0));
        assertEquals(sd.getName(), niveaux.get(niveaux.size() - 1));
    }

    // ----- navigation -----

    @Test
    public void navigateByTapBackPathComboGoToFolderCopyPathAndExit() throws Exception {
        File depart = temp.newFolder("start");
        File a = new File(depart, "a");
        File b = new File(a, "b");
        b.mkdirs();
        // "hello\n" is 6 bytes, which is why the row later reads "6 notes.txt". Folders list
        // before files and have no size.
        Files.write(new File(depart, "notes.txt").toPath(), "hello\n".getBytes());
        // FOLDER_TAP=1 makes a single tap open a folder.
        AppDriver app = demarrer(depart, "FOLDER_TAP=1\n");

        // Rows are numbered from 1 in AppDriver's calls. Row 1 is "a" because folders come first.
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals("one tap opens the folder", a.getPath() + "/", app.activite().getTitle().toString());
        assertEquals(Arrays.asList("b"), app.lignes());
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals(b.getPath() + "/", app.activite().getTitle().toString());
        List<String> niveaux = app.elements("CB_REP");
        assertEquals(Arrays.asList("start", "a", "b"), niveaux.subList(niveaux.size() - 3, niveaux.size()));

        app.retour();
        assertEquals(a.getPath() + "/", app.activite().getTitle().toString());
        // indexOf is 0-based and choisirLigne is 1-based, hence the +1.
        app.choisirLigne("CB_REP", app.elements("CB_REP").indexOf("start") + 1);
        assertEquals(depart.getPath() + "/", app.activite().getTitle().toString());
        assertEquals(Arrays.asList("a", "6 notes.txt"), app.lignes());

        app.appuiLong("CB_REP");
        app.choisirDansMenu("Go to folder...");
        // The offered path has no trailing slash, unlike the title.
        assertEquals("the current path is offered", depart.getPath(), ((EditText) Shadows.shadowOf(app.dialogue()).getView()).getText().toString());
        app.repondreSaisie(b.getPath());
        assertEquals(b.getPath() + "/", app.activite().getTitle().toString());
        assertEquals(new ArrayList<String>(), app.lignes());

        app.appuiLong("CB_REP");
        app.choisirDansMenu("Go to folder...");
        // A path that does not exist is accepted, leaving an empty list and an empty STATUS rather
        // than an error.
        app.repondreSaisie(new File(depart, "missing").getPath());
        assertEquals("a missing folder lists nothing", new ArrayList<String>(), app.lignes());
        assertEquals("", app.texte("STATUS"));

        // The test returns to start first so that the copied path is checked against a known
        // folder. The copy keeps the trailing slash.
        app.choisirLigne("CB_REP", app.elements("CB_REP").indexOf("start") + 1);
        app.appuiLong("CB_REP");
        app.choisirDansMenu("Copy path to Clipboard");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(depart.getPath() + "/", cm.getPrimaryClip().getItemAt(0).getText().toString());

        app.menu("Exit");
        assertNull("Main closed", app.fenetreDevant());
        // Exit writes the last folder to the ini as a newline-terminated LAST_DIR line with its
        // slash.
        assertTrue(ini(), ini().contains("LAST_DIR=" + depart.getPath() + "/\n"));
    }

    @Test
    public void withoutOneTapTheFirstTapSelectsAndBackAtTheRootCloses() throws Exception {
        File depart = temp.newFolder("start");
        new File(depart, "a").mkdir();
        // With FOLDER_TAP=0, a tap on a folder first selects it. vues records the row's child
        // count before any selection.
        AppDriver app = demarrer(depart, "FOLDER_TAP=0\n");
        int vues = ligne(app, 1).getChildCount();

        app.choisirLigne("ZR_ITEM", 1);
        assertEquals("still in the folder", depart.getPath() + "/", app.activite().getTitle().toString());
        // Selecting adds one child view to the row, the selection band.
        assertEquals("the row shows its selection mark", vues + 1, ligne(app, 1).getChildCount());
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals(depart.getPath() + "/a/", app.activite().getTitle().toString());

        // Row 1 of CB_REP is "/", the first level.
        app.choisirLigne("CB_REP", 1);
        assertEquals("/", app.fenetreDevant().getTitre().getString().split(" ")[0]);
        // Back at the root ends the activity instead of going up a level.
        app.retour();
        assertNull("Back at / closes Main", app.fenetreDevant());
    }

    // ----- display -----

    @Test
    public void attributeButtonRotatesTheColumnAndModeMenuSortsGroupsAndSizesRows() throws Exception {
        File depart = temp.newFolder("start");
        // A size of -1 makes a folder. The millisecond times are all different, so date order is
        // fixed: b.txt newest, then a.zip, c.sh and zdir.
        File dir = fichier(depart, "zdir", -1, 1_300_000_000_000L);
        File zip = fichier(depart, "a.zip", 3000, 1_500_000_000_000L);
        File txt = fichier(depart, "b.txt", 10, 1_600_000_000_000L);
        File sh = fichier(depart, "c.sh", 500, 1_400_000_000_000L);
        String[] proprio = proprietaire(zip);
        AppDriver app = demarrer(depart, "");
        // 3000 bytes shows as "2.9K" (3000 / 1024 ≈ 2.93), while 10 and 500 bytes show as plain
        // numbers. The default order is folders first, then names alphabetically.
        assertEquals(Arrays.asList("zdir", "2.9K a.zip", "10 b.txt", "500 c.sh"), app.lignes());

        // Each press moves the column to the next attribute in the order of statuts. After six
        // presses it is back on size, showing "2.9K" again.
        String[] attendus = {"-rw-r--r--", jour(zip), heure(zip), proprio[0], proprio[1], "2.9K"};
        String[] statuts = {"Attr", "Date", "Time", "Owner", "Group", "Size"};
        for (int i = 0; i < attendus.length; i++) {
            app.cliquer("BTN_Attr");
            assertEquals(attendus[i] + " a.zip", app.lignes().get(1));
            assertEquals(statuts[i], app.texte("STATUS_R"));
        }

        modeMenu(app, "Sort by...", "Sort by Size");
        // Size order is descending: 3000, 500, 10. The folder stays first.
        assertEquals(Arrays.asList("zdir", "2.9K a.zip", "500 c.sh", "10 b.txt"), app.lignes());
        assertEquals("Sort by size", app.texte("STATUS_C"));
        modeMenu(app, "Sort by...", "Sort by Date");
        // Date order puts newest first and mixes the folder in with the files. The column switches
        // to the date.
        assertEquals(Arrays.asList(jour(txt) + " b.txt", jour(zip) + " a.zip", jour(sh) + " c.sh", jour(dir) + " zdir"), app.lignes());
        modeMenu(app, "Sort by...", "Sort by Extension");
        // Extension order is ascending (sh, txt, zip), and the folder, which has no extension,
        // comes last.
        assertEquals(Arrays.asList("500 c.sh", "10 b.txt", "2.9K a.zip", "zdir"), app.lignes());
        modeMenu(app, "Sort by...", "Default (alpha)");
        assertEquals(Arrays.asList("zdir", "2.9K a.zip", "10 b.txt", "500 c.sh"), app.lignes());
        // Display Attributes sets the column back to the mode string.
        modeMenu(app, "View attribute...", "Display Attributes");
        assertEquals("-rw-r--r-- b.txt", app.lignes().get(2));

        modeMenu(app, "Double attributes...", "Show Date+Time");
        // Date and time are joined with a space, while owner and group are joined with a colon.
        assertEquals(jour(txt) + " " + heure(txt) + " b.txt", app.lignes().get(2));
        modeMenu(app, "Double attributes...", "Show Owner+Group");
        assertEquals(proprio[0] + ":" + proprio[1] + " b.txt", app.lignes().get(2));

        // 48 is taken as density-independent pixels, so the row height in pixels is 48 × density,
        // rounded. The ini keeps the unscaled 48.
        float densite = app.activite().getResources().getDisplayMetrics().density;
        modeMenu(app, "Line Height...", "48px");
        assertEquals(Math.round(48 * densite), ligne(app, 1).getLayoutParams().height);
        assertTrue(ini(), ini().contains("LINE_HEIGHT=48\n"));

        // A fresh RoboMenu is filled through onCreateOptionsMenu so that every submenu entry can
        // be checked.
        RoboMenu menu = new RoboMenu(app.activite());
        app.activite().onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).hasSubMenu()) {
                for (int j = 0; j < menu.getItem(i).getSubMenu().size(); j++) {
                    assertFalse("Hide icons is in GR_OPT_INDISPO, never shown",
                            "Hide icons".contentEquals(menu.getItem(i).getSubMenu().getItem(j).getTitle()));
                }
            }
        }
    }

    // ----- history and favorites -----

    @Test
    public void historyAndFavoritesPopupsGoToClearAddAndDelete() throws Exception {
        File depart = temp.newFolder("start");
        File a = new File(depart, "a");
        new File(a, "b").mkdirs();
        // Two taps below open a, then a/b, so the history gets three entries.
        AppDriver app = demarrer(depart, "FOLDER_TAP=1\n");
        app.choisirLigne("ZR_ITEM", 1);
        app.choisirLigne("ZR_ITEM", 1);

        comboMenu(app, "History...");
        assertEquals("POP_History", app.fenetreDevant().getNom());
        // History entries are paths without the trailing slash, listed oldest first.
        assertEquals(Arrays.asList(depart.getPath(), a.getPath(), a.getPath() + "/b"), app.elements("CB_HISTORY"));
        app.choisirLigne("CB_HISTORY", 1);
        app.cliquer("Go_to_Folder");
        assertEquals("Main", app.fenetreDevant().getNom());
        assertEquals(depart.getPath() + "/", app.activite().getTitle().toString());
        assertEquals(Arrays.asList("a"), app.lignes());

        comboMenu(app, "History...");
        // Clear empties the list and disables Go_to_Folder. Back then leaves Main on the same
        // folder.
        app.cliquer("Clear");
        assertEquals(new ArrayList<String>(), app.elements("CB_HISTORY"));
        assertFalse(app.vue("Go_to_Folder").isEnabled());
        app.retour();
        assertEquals("Main", app.fenetreDevant().getNom());
        assertEquals(depart.getPath() + "/", app.activite().getTitle().toString());

        comboMenu(app, "Add to Favorites");
        // Favorites are stored one path per line in favorites.txt in the app's data folder.
        File favoris = new File(WDAPIFichier.fRepDonnees().getString(), "favorites.txt");
        assertTrue(Files.readAllLines(favoris.toPath()).contains(depart.getPath()));
        app.menu("Favorites");
        assertEquals("POP_Favorites", app.fenetreDevant().getNom());
        assertEquals(Arrays.asList(depart.getPath()), app.elements("CB_FAVORITES"));
        // BT_ADD is disabled while the current folder is already a favorite.
        assertFalse("already a favorite", app.vue("BT_ADD").isEnabled());
        app.retour();

        // With FOLDER_TAP=1 this tap opens a, so BT_ADD adds a after start, keeping the order they
        // were added in.
        app.choisirLigne("ZR_ITEM", 1);
        comboMenu(app, "Favorites...");
        app.cliquer("BT_ADD");
        assertEquals(Arrays.asList(depart.getPath(), a.getPath()), app.elements("CB_FAVORITES"));
        app.choisirLigne("CB_FAVORITES", 1);
        app.cliquer("BT_GOTO");
        assertEquals("Main", app.fenetreDevant().getNom());
        assertEquals(depart.getPath() + "/", app.activite().getTitle().toString());

        app.menu("Favorites");
        app.choisirLigne("CB_FAVORITES", 1);
        // Row 1, start, is deleted. The filter drops blank lines that the file may keep.
        app.cliquer("Delete1");
        assertEquals("the folder's favorite inside it stays", Arrays.asList(a.getPath()), app.elements("CB_FAVORITES"));
        assertEquals(Arrays.asList(a.getPath()), Files.readAllLines(favoris.toPath()).stream().filter(l -> !l.isEmpty()).collect(java.util.stream.Collectors.toList()));
        app.retour();
        assertEquals(depart.getPath() + "/", app.activite().getTitle().toString());
    }

    // ----- helpers -----

    /** Starts with the ini of the temp folder: FOCUS_DIR and the OPTIONS lines given. */
    private AppDriver demarrer(File depart, String options) throws IOException {
        // The working folder is set to the same temp root the ini is written into.
        WDAPIFichier.fRepEnCours(temp.getRoot().getPath());
        // The OPTIONS text is appended as given, so each line in it must end with a newline.
        Files.write(new File(temp.getRoot(), "YaffsExplorer.ini").toPath(),
                ("[SESSION]\nFOCUS_DIR=" + depart.getPath() + "\n[OPTIONS]\n" + options).getBytes(StandardCharsets.UTF_8));
        return AppDriver.demarrer();
    }

    private String ini() throws IOException {
        return new String(Files.readAllBytes(new File(temp.getRoot(), "YaffsExplorer.ini").toPath()), StandardCharsets.UTF_8);
    }

    /** A mount point of this machine other than "/", from /proc/mounts ("/dev/shm" when there is one). */
    private static String pointDeMontage() throws IOException {
        String choix = null;
        // The second space-separated field of a /proc/mounts line is the mount point.
        for (String l : Files.readAllLines(Paths.get("/proc/mounts"))) {
            String p = l.split(" ")[1];
            if (p.equals("/dev/shm")) return p;
            // The first candidate is kept, unless /dev/shm appears later. Points containing a
            // backslash are skipped, since the mount table escapes characters that way. list() !=
            // null makes sure the folder can be read.
            if (choix == null && !p.equals("/") && !p.contains("\\") && new File(p).list() != null) choix = p;
        }
        return choix;
    }

    /** A folder (size < 0) or a file of that size, rw-r--r--, last modified at {@code quand}. */
    private static File fichier(File dossier, String nom, int taille, long quand) throws IOException {
        File f = new File(dossier, nom);
        if (taille < 0) {
            // The mode is set only on files, so folders keep the mode they are created with.
            f.mkdir();
        } else {
            Files.write(f.toPath(), new byte[taille]);
            Files.setPosixFilePermissions(f.toPath(), PosixFilePermissions.fromString("rw-r--r--"));
        }
        // The time is set last because writing the file updates the modification time.
        f.setLastModified(quand);
        return f;
    }

    /**
     * Dates and times are formatted in the JVM's default time zone from the same lastModified
     * value, so they match the rows whatever the zone.
     */
    private static String jour(File f) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(f.lastModified())); }

    private static String heure(File f) { return new SimpleDateFormat("HH:mm").format(new Date(f.lastModified())); }

    /** Owner and group as the device's ls names them. */
    private static String[] proprietaire(File f) throws Exception {
        Process p = new ProcessBuilder("ls", "-l", f.getPath()).start();
        // The output is trimmed and split on runs of spaces. Fields 1 and 2 are returned.
        String[] c = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().split(" +");
        // Waiting after reading all the output lets the process end without blocking on a full
        // pipe.
        p.waitFor();
        return new String[] {c[1], c[2]};
    }

    private static void modeMenu(AppDriver app, String sousMenu, String option) {
        // A long press on BTN_Attr opens the mode menu. A submenu title is picked and then the
        // option inside it.
        app.appuiLong("BTN_Attr");
        app.choisirDansMenu(sousMenu);
        app.choisirDansMenu(option);
    }

    private static void comboMenu(AppDriver app, String option) {
        // A long press on the path combo opens its menu.
        app.appuiLong("CB_REP");
        app.choisirDansMenu(option);
    }

    private static ViewGroup ligne(AppDriver app, int i) {
        ListView zr = (ListView) app.vue("ZR_ITEM");
        // The 1-based row number becomes an adapter position. A null convertView makes the adapter
        // build a new row view, which the callers then inspect.
        return (ViewGroup) zr.getAdapter().getView(i - 1, null, zr);
    }

}
