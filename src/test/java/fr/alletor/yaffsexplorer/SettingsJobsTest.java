/*
 * Drives the Settings and About windows through AppDriver, starting a program on temporary folders
 * and checking both the screen and what the program keeps: the YaffsExplorer.ini text read by
 * ini(), and the busybox, bb_feature and cmd_history data files queried through surWL on the WL
 * thread. Each test starts its own program, and the first test starts a second one to check that
 * the saved options show again. noms reduces Main's rows to names by keeping the last
 * space-separated word of each row.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import fr.alletor.yaffsexplorer.wdgen.GWDPYaffsExplorer;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings (FEN_Settings) and About (POP_About), from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Path of the busybox binary on the machine running the tests; the busybox test reads its
     * bytes, its size and its --list output directly to compute what the program should have
     * stored.
     */
    private static final String BUSYBOX = "/usr/bin/busybox";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void explorerSwitchesWriteTheIniChangeTheExplorerAfterBackAndLoadAgainAtTheNextStart() throws Exception {
        // The start folder holds a visible folder photos, with one subfolder and one file, plus a
        // dot file, so the hidden-files option and the subfolder count both have something to
        // show.
        File depart = temp.newFolder("start");
        File photos = new File(depart, "photos");
        new File(photos, "2012").mkdirs();
        Files.write(new File(photos, "cat.jpg").toPath(), new byte[10]);
        Files.write(new File(depart, ".hidden").toPath(), new byte[3]);
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), depart);
        // The dot file is left out while Show Hidden Files is off.
        assertEquals("[photos]", noms(app).toString());

        app.menu("Settings");
        assertEquals("FEN_Settings", app.fenetreDevant().getNom());
        // cocher takes one-based positions, so the four boxes ticked here are children 0 to 3,
        // which are checked again after the restart.
        app.cocher("INTER_OPTIONS", 1); // Show Hidden Files
        app.cocher("INTER_OPTIONS", 2); // One tap to enter folders
        app.cocher("INTER_OPTIONS", 3); // Cache folders content
        app.cocher("INTER_OPTIONS", 4); // Use busybox ls
        ViewGroup root = (ViewGroup) app.vue("INTER_ROOT");
        // Before root is enabled, the second root box (Try normal ls first) is disabled.
        assertFalse(root.getChildAt(1).isEnabled());
        app.cocher("INTER_ROOT", 1); // Enable root access: "su id" answers uid=0(root) here
        assertTrue(((CheckBox) root.getChildAt(0)).isChecked());
        assertTrue("Try normal ls first is offered with root", root.getChildAt(1).isEnabled());
        // The options reach the ini as soon as they change, before Back; NONSU_LS stays 0 because
        // its box was never ticked.
        assertTrue(ini().contains("[OPTIONS]\nUSE_CACHE=1\nFOLDER_TAP=1\nHIDDEN=1\nUSE_BBLS=1\nROOT=1\nNONSU_LS=0\n"));

        app.cliquer("Back");
        assertEquals("Main", app.fenetreDevant().getNom());
        // With one tap set, choosing row 1 (photos) opens the folder instead of only selecting it.
        app.choisirLigne("ZR_ITEM", 1); // one tap enters the folder
        assertEquals("[2012, cat.jpg]", noms(app).toString());
        // This file is added after photos was listed, so its absence on the next visit shows that
        // the list came from the cache.
        Files.write(new File(photos, "new.txt").toPath(), new byte[1]);
        app.retour();
        // On Linux a folder's link count is 2 plus one per subfolder, so the single subfolder 2012
        // gives 3 and an expected count of 1; reading the count keeps the check right on file
        // systems that count links another way.
        int liens = (Integer) Files.getAttribute(photos.toPath(), "unix:nlink"); // 3 where subfolders count links
        assertEquals("hidden files shown, busybox ls counts the folder's subfolders from its link count",
                "[+" + (liens - 2) + " photos, 3 .hidden]", app.lignes().toString());
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals("the folder comes from the cache", "[2012, cat.jpg]", noms(app).toString());

        // Exit ends this program; demarrer() then starts a fresh one, which must show the options
        // saved above.
        app.menu("Exit");
        AppDriver suivant = AppDriver.demarrer();
        suivant.menu("Settings");
        ViewGroup options = (ViewGroup) suivant.vue("INTER_OPTIONS");
        // The four option boxes are children 0 to 3 of INTER_OPTIONS.
        for (int i = 0; i < 4; i++) assertTrue(((CheckBox) options.getChildAt(i)).isChecked());
        assertTrue(((CheckBox) ((ViewGroup) suivant.vue("INTER_ROOT")).getChildAt(0)).isChecked());
    }

    @Test
    public void busyboxPathShowsItsFeaturesAndAppletsAndIsSavedOnBack() throws Exception {
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), temp.newFolder("start"));
        app.menu("Settings");
        app.onglet("TABS", 2);
        // Typing the path is enough to update the global vWD_gsBusybox and the info panels;
        // nothing is saved before Back.
        app.saisir("ED_BUSYBOX", BUSYBOX);
        assertEquals(BUSYBOX, GWDPYaffsExplorer.vWD_gsBusybox.getString());
        // The first line of the info text is the version banner that busybox prints.
        String version = app.texte("LIB_INFO_BB").split("\n")[0];
        assertTrue(version, version.startsWith("BusyBox v") && version.endsWith("multi-call binary."));
        String rapport = app.texte("ED_BB_FEATURES");
        // The report opens with the binary's size and then lists the applets the program uses,
        // each with its status.
        assertTrue(rapport, rapport.startsWith("Size : ") && rapport.contains("\nUsed in app. : find ok, grep ok, "));
        assertTrue(rapport, rapport.contains("\n- Hash : md5sum, sha1sum, "));

        app.cliquer("BT_AllApplets");
        assertEquals("FEN_PopupTexte", app.fenetreDevant().getNom());
        String usage = app.champ("ED_TEXT").getValeur().getString();
        // The usage text must have its wrapped lines joined: no comma is followed by a new line
        // and tab.
        assertTrue(usage, usage.contains("Currently defined functions:\n\t[, [[, ") && !usage.contains(",\n\t"));
        app.retour();

        // Back saves the path: the ini gets PATH, MD5 and SIZE, and the data files get one busybox
        // record and its features.
        app.cliquer("Back");
        assertEquals("Main", app.fenetreDevant().getNom());
        // %032x on a positive BigInteger writes the digest as 32 lowercase hex digits, padded with
        // zeros when the first byte is below 0x10.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(Files.readAllBytes(new File(BUSYBOX).toPath()))));
        assertTrue(ini(), ini().contains("[BUSYBOX]\nPATH=" + BUSYBOX + "\nMD5=" + md5 + "\nSIZE="
                + new File(BUSYBOX).length() + "\n"));
        // The applets are counted as busybox --list prints them, one per line, with blank lines
        // dropped.
        List<String> applets = new ArrayList<>();
        for (String l : new String(new ProcessBuilder(BUSYBOX, "--list").start().getInputStream().readAllBytes(),
                StandardCharsets.UTF_8).split("\n")) if (!l.trim().isEmpty()) applets.add(l.trim());
        // The busybox record is looked up by its md5 and must hold the path and the version shown,
        // and bb_feature must hold one record per applet; joining the three values lets one assert
        // check them all.
        assertEquals(BUSYBOX + " " + version + " " + applets.size(), surWL(app, () -> {
            WDAPIHF.hLitRecherchePremier(new WDChaineU("busybox"), new WDChaineU("md5"), new WDChaineU(md5));
            return WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("location") + " "
                    + WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("version") + " "
                    + WDAPIHF.hNbEnr(new WDChaineU("bb_feature")).getInt();
        }));
    }

    @Test
    public void aBusyboxPathThatDoesNotExistShowsTheDownloadLinkAndKeepsThePath() throws Exception {
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), temp.newFolder("start"));
        app.menu("Settings");
        // The path found at the program's start, read before the tab is shown.
        String trouve = GWDPYaffsExplorer.vWD_gsBusybox.getString();
        app.onglet("TABS", 2);
        assertEquals(trouve, app.texte("ED_BUSYBOX"));
        // The download link stays hidden while the path names an existing file.
        assertEquals(View.GONE, app.vue("LienBusybox").getVisibility());

        // A path to a missing file shows the link, empties the info label and leaves the global
        // path as it was.
        app.saisir("ED_BUSYBOX", temp.getRoot() + "/nowhere/busybox");
        assertEquals(View.VISIBLE, app.vue("LienBusybox").getVisibility());
        assertEquals("Click here to Download Busybox...", app.texte("LienBusybox"));
        assertEquals("", app.texte("LIB_INFO_BB"));
        assertEquals(trouve, GWDPYaffsExplorer.vWD_gsBusybox.getString());
        app.cliquer("LienBusybox");
        // Clicking the link sends an outside intent whose data is the download address.
        assertEquals("http://downloads.example/busybox/", app.getIntentsExternes().get(0).getDataString());
        app.cliquer("Back");
        // The ini keeps the path found at the start and ends right after PATH, with no MD5 or
        // SIZE, since no file was read.
        assertTrue(ini(), ini().endsWith("[BUSYBOX]\nPATH=" + trouve + "\n"));
        assertEquals("nothing saved for a missing file", 0,
                (int) surWL(app, () -> WDAPIHF.hNbEnr(new WDChaineU("busybox")).getInt()));
    }

    @Test
    public void cleanCommandHistoryEmptiesItAndCleanSettingsAsksToRestart() throws Exception {
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), temp.newFolder("start"));
        // Creates the data files if they are absent and adds one command to cmd_history, all on
        // the WL thread; the hAjoute result is returned only because a Supplier must return
        // something.
        surWL(app, () -> {
            WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
            WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("cmd").setValeur("ls -l");
            return WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
        });
        // A favorites file in the program's files folder, so that Clean Settings has a file to
        // remove.
        File favoris = new File(GWDPYaffsExplorer.vWD_gsRepFiles.getString(), "favorites.txt");
        Files.write(favoris.toPath(), "/sdcard/\n".getBytes(StandardCharsets.UTF_8));
        app.menu("Settings");
        app.cliquer("Back"); // saves the busybox found at the start
        // Leaving Settings stored exactly one busybox record, so the clean below has a record to
        // delete.
        assertEquals(1, (int) surWL(app, () -> WDAPIHF.hNbEnr(new WDChaineU("busybox")).getInt()));

        app.menu("Settings");
        // The purge runs from Settings' menu, and the window stays open.
        app.menu("Purge Cmd History");
        assertEquals(0, (int) surWL(app, () -> WDAPIHF.hNbEnr(new WDChaineU("cmd_history")).getInt()));
        // Clean Settings removes the favorites file and the busybox records, then asks whether to
        // restart.
        app.menu("Clean Settings");
        assertFalse(favoris.exists());
        assertEquals(0, (int) surWL(app, () -> WDAPIHF.hNbEnr(new WDChaineU("busybox")).getInt()));
        assertEquals("Restart App ?", ((TextView) app.dialogue().findViewById(android.R.id.message)).getText().toString());
        // Accepting the restart closes Settings and leaves Main in front.
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Main", app.fenetreDevant().getNom());
        assertFalse(app.fenetre("FEN_Settings").isOuverte());
    }

    @Test
    public void aboutShowsTheVersionAndDataSizeItsLinksStartIntentsAndOkCloses() throws Exception {
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), temp.newFolder("start"));
        app.menu("About");
        assertEquals("POP_About", app.fenetreDevant().getNom());
        assertEquals("v2.3.3", app.texte("Lib_Version"));
        // The data size is a number with an optional K, M or G before "bytes", for example "Data :
        // 1.5Mbytes".
        assertTrue(app.texte("LibInfo"), app.texte("LibInfo").matches("Data : [0-9.]+[KMG]?bytes"));
        app.cliquer("Lien1");
        app.cliquer("LienDonate");
        // Each link adds one outside intent, in the order of the clicks.
        assertEquals(2, app.getIntentsExternes().size());
        assertEquals("http://yaffs-author.example", app.getIntentsExternes().get(0).getDataString());
        assertTrue(app.getIntentsExternes().get(1).getDataString().startsWith("http://forum.xda-developers.com/"));
        // The links open no dialog.
        assertEquals(null, app.dialogue());
        app.cliquer("Ok");
        assertEquals("Main", app.fenetreDevant().getNom());
    }

    /**
     * Text of YaffsExplorer.ini in the temporary root, the folder passed first to
     * AppDriver.demarrerDans; the tests match its lines with "\n" as the separator.
     */
    private String ini() throws Exception {
        return new String(Files.readAllBytes(new File(temp.getRoot(), "YaffsExplorer.ini").toPath()), StandardCharsets.UTF_8);
    }

    private static List<String> noms(AppDriver app) {
        List<String> noms = new ArrayList<>();
        // Keeps the text after the last space, so "+1 photos" gives "photos"; a row with no space
        // is kept whole because lastIndexOf returns -1.
        for (String l : app.lignes()) noms.add(l.substring(l.lastIndexOf(' ') + 1));
        return noms;
    }

    /** Runs {@code code} on the WL thread (where the program reads and writes its data files). */
    private static <T> T surWL(AppDriver app, Supplier<T> code) {
        // Carries the result from the WL thread back to this one.
        AtomicReference<T> r = new AtomicReference<>();
        WLLoop.poster(() -> r.set(code.get()));
        // The result is read only after stabiliser returns; if the posted code has not run by
        // then, null comes back and the callers' (int) casts throw.
        app.stabiliser();
        return r.get();
    }
}
