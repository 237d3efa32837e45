/*
 * Opens each system information menu in a program started from a hand-written ini, then compares
 * the rows shown with what this machine's files and commands give when read directly through
 * fichier, commande and statsDisques. Values that can change between the two reads are checked
 * apart: cpu MHz lines are dropped, disk counters must lie between a read taken before and one
 * taken after, and only dumpsys headers are compared. Some tests write files under the folders
 * named by the ANDROID_STANDIN_STATE and ANDROID_STANDIN_ROOT environment variables, and
 * retirerLesStandIns removes them after each test.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The system information menus (Kernel info, Disk Stats, Logs, Tools > Getprop, Android Dumpsys,
 * Bench LS), from the program's start, on this machine's data (the device commands of stubs/bin).
 */
@RunWith(RobolectricTestRunner.class)
public class SysInfoJobsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** The stand-ins' state (stubs/bin logcat's extra lines and -c marks) and device root, named by the pom. */
    private final File etat = new File(String.valueOf(System.getenv("ANDROID_STANDIN_STATE")));
    /**
     * String.valueOf turns an unset variable into "null", so the field then holds a relative File
     * named "null" rather than a null reference.
     */
    private final File racine = new File(String.valueOf(System.getenv("ANDROID_STANDIN_ROOT")));

    @After
    public void retirerLesStandIns() throws IOException {
        // Removes the logcat state files even when a test failed partway, so the next test starts
        // with no extra lines and no clear marks.
        for (String n : new String[] {"logcat.main", "logcat.main.cleared"}) new File(etat, n).delete();
        if (!racine.exists()) return;
        try (Stream<java.nio.file.Path> s = Files.walk(racine.toPath())) {
            // Reverse path order puts each child before its parent, so every folder is already
            // empty when it is deleted, and the root goes last.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    @Test
    public void kernelInfoListsTheProcFilesOfThisMachine() throws Exception {
        // An empty options section, so root stays off.
        AppDriver app = demarrer("");

        app.menu("Kernel info...", "CPU Info");
        assertEquals("/proc/cpuinfo", app.activite().getTitle().toString());
        List<String> cpu = fichier("/proc/cpuinfo");
        // Lines starting with "cpu MHz" are removed on both sides, because the frequency can
        // change between the program's read and this one.
        assertEquals("(cpu MHz varies)", sansMHz(cpu), sansMHz(app.elements("LST_DATA")));
        // The count leaves out the empty last row: a 20-line file shows 21 rows and "20 lines".
        assertEquals((cpu.size() - 1) + " lines", app.texte("LIB_TOT"));
        assertFalse("no Refresh for a file", app.vue("BT_REFRESH").isShown());
        app.retour();

        app.menu("Kernel info...", "Partitions");
        assertEquals(fichier("/proc/partitions"), app.elements("LST_DATA"));
        app.retour();
        app.menu("Kernel info...", "Filesystems");
        assertEquals(fichier("/proc/filesystems"), app.elements("LST_DATA"));
        app.retour();
        app.menu("Kernel info...", "Devices");
        List<String> peripheriques = fichier("/proc/devices");
        peripheriques.add("Misc devices:");
        // Devices shows /proc/devices, then a header row, then /proc/misc, each ending with its
        // own empty row.
        peripheriques.addAll(fichier("/proc/misc"));
        assertEquals(peripheriques, app.elements("LST_DATA"));
        app.retour();

        app.menu("Kernel info...", "Modules");
        assertEquals("Kernel modules", app.activite().getTitle().toString());
        List<String> modules = fichier("/proc/modules");
        modules.add(0, "Loaded kernel modules :");
        // Only the leading rows are compared, the header plus the modules file; any rows after
        // them are not checked.
        assertEquals(modules, app.elements("LST_DATA").subList(0, modules.size()));
        app.retour();

        app.menu("Kernel info...", "Mount Points");
        assertEquals("Mounted devices", app.activite().getTitle().toString());
        // The line of /proc/mounts whose mount point is /proc; its fields are device, mount point,
        // type, options, then the two numbers.
        String proc = Files.readAllLines(Paths.get("/proc/mounts")).stream().filter(l -> l.split(" ")[1].equals("/proc")).findFirst().get();
        String[] c = proc.split(" ");
        // Every field from the fourth on, each followed by a space, so "proc /proc proc rw,nosuid
        // 0 0" gives the row "/proc\tproc\tproc\trw,nosuid 0 0 ".
        String options = Arrays.stream(c, 3, c.length).map(o -> o + " ").collect(Collectors.joining());
        assertTrue(app.elements("LST_DATA").toString(), app.elements("LST_DATA").contains("/proc\t" + c[2] + "\t" + c[0] + "\t" + options));
        app.retour();
        // Without ROOT=1 the Tools menu does not offer Dumpsys.
        assertFalse("Dumpsys needs root", app.optionsMenu("Tools...").contains("Android Dumpsys"));
    }

    @Test
    public void diskStatsListsSectorsReadAndWrittenAndRefreshes() throws Exception {
        AppDriver app = demarrer("");
        // The counters are read before the window opens and again after, so each value shown must
        // lie between the two reads.
        List<String[]> avant = statsDisques();

        app.menu("Kernel info...", "Disk Stats");
        assertEquals("POP_IO", app.fenetreDevant().getNom());
        List<String[]> apres = statsDisques();
        List<String> lignes = app.elements("LST_STAT");
        assertFalse(lignes.isEmpty());
        for (String l : lignes) {
            String[] c = l.split("\t");
            // Each row reads "name\tR:sectors read\tW:sectors written".
            assertTrue(l, c.length == 3 && c[1].startsWith("R:") && c[2].startsWith("W:"));
            // Field 5 holds sectors read and field 9 sectors written, counted from the major
            // number at 0.
            assertTrue(l, entre(avant, apres, c[0], 5, Long.parseLong(c[1].substring(2))));
            assertTrue(l, entre(avant, apres, c[0], 9, Long.parseLong(c[2].substring(2))));
        }
        for (String[] d : avant) {
            // Any device with reads (field 3) or writes (field 7) in the first read must have a
            // row; d[2] is its name.
            if (!d[3].equals("0") || !d[7].equals("0")) assertTrue(d[2], lignes.stream().anyMatch(l -> l.startsWith(d[2] + "\t")));
        }

        // the stand-in device's statistics: the timer shows them, then Refresh their change
        assertNotNull("the pom names the stand-in device root", System.getenv("ANDROID_STANDIN_ROOT"));
        // Writes a diskstats file under the device root named by the environment; the checks that
        // follow expect the rows to come from this file.
        File stats = new File(racine, "proc/diskstats");
        assertTrue(stats.getParentFile().mkdirs());
        // Three devices: mmcblk0 with 800 sectors read (field 5) and 160 written (field 9),
        // mmcblk0p1 with every counter at zero, and mmcblk0p2 with too few fields; only mmcblk0 is
        // expected in the list.
        Files.write(stats.toPath(), (" 179 0 mmcblk0 120 3 800 50 40 2 160 30 0 70 80\n"
                + " 179 1 mmcblk0p1 0 0 0 0 0 0 0 0 0 0 0\n 179 2 mmcblk0p2 5 0 40\n").getBytes(StandardCharsets.US_ASCII));
        // Waits past one tick of the window's timer, so the list is read again without any click.
        app.attendre(1200);
        assertEquals(Arrays.asList("mmcblk0\tR:800\tW:160"), app.elements("LST_STAT"));
        // New counters, 808 read and 168 written; Bouton1 is the refresh button, as the changed
        // list shows.
        Files.write(stats.toPath(), " 179 0 mmcblk0 121 3 808 50 41 2 168 30 0 70 80\n".getBytes(StandardCharsets.US_ASCII));
        app.cliquer("Bouton1");
        assertEquals(Arrays.asList("mmcblk0\tR:808\tW:168"), app.elements("LST_STAT"));
        app.retour();
        assertEquals("Main", app.fenetreDevant().getNom());
    }

    @Test
    public void logsShowKernelAndLogcatBuffersThatRefreshAndClear() throws Exception {
        assertNotNull("the pom names the stand-ins' state folder", System.getenv("ANDROID_STANDIN_STATE"));
        // The state folder may not exist yet.
        assertTrue(etat.isDirectory() || etat.mkdirs());
        // Three lines for the main buffer, at error, warning and info level, which logcat prints
        // as extra lines.
        Files.write(new File(etat, "logcat.main").toPath(),
                "E/Explorer( 123): boom\nW/Explorer( 123): careful\nI/Explorer( 123): hello\n".getBytes(StandardCharsets.US_ASCII));
        AppDriver app = demarrer("");

        app.menu("Journaux...", "Log dmesg");
        assertEquals("dmesg", app.activite().getTitle().toString());
        List<String> noyau = app.elements("LST_DATA");
        List<String> dmesg = commande("dmesg");
        // dmesg may have grown since the program read it, so only the first rows are compared; the
        // mark "<n>" is three characters long and is cut only when a line starts with a one-digit
        // level.
        assertEquals("the level mark <n> is cut", dmesg.subList(0, noyau.size()).stream()
                .map(l -> l.matches("<\\d>.*") ? l.substring(3) : l).collect(Collectors.toList()), noyau);
        // Levels 1 to 3 count as errors, and with none of them the label stays empty.
        long erreurs = dmesg.stream().filter(l -> l.matches("<[123]>.*")).count();
        assertEquals(erreurs > 0 ? "Err: " + erreurs : "", app.texte("LIB_TOTW"));
        assertTrue(app.vue("BT_REFRESH").isShown() && app.vue("BT_CLEAR").isShown());
        app.retour();

        app.menu("Journaux...", "Android Log");
        assertEquals("logcat", app.activite().getTitle().toString());
        List<String> journal = app.elements("LST_DATA");
        assertEquals("--------- beginning of /dev/log/main", journal.get(0));
        // Rows drop the level letter and slash and widen the pid's padding, so "E/Explorer( 123):
        // boom" shows as "Explorer(  123): boom".
        List<String> miens = Arrays.asList("Explorer(  123): boom", "Explorer(  123): careful", "Explorer(  123): hello");
        assertTrue(journal.toString(), journal.containsAll(miens));
        // Counted from this machine's logcat output in brief format, as the lines starting with
        // "E/".
        long e = commande("logcat", "-d", "-v", "brief").stream().filter(l -> l.startsWith("E/")).count();
        assertEquals("Err: " + e, app.texte("LIB_TOTW"));
        app.cliquer("BT_CLEAR");
        // Clear leaves the rows on screen; only Refresh reads the emptied buffer.
        assertTrue("what was cleared shows", app.elements("LST_DATA").containsAll(miens));
        app.cliquer("BT_REFRESH");
        assertEquals("--------- beginning of /dev/log/main", app.elements("LST_DATA").get(0));
        // After the clear, Refresh shows the buffer header first and the error line is gone.
        assertFalse(app.elements("LST_DATA").toString(), app.elements("LST_DATA").contains(miens.get(0)));
        app.retour();

        for (String tampon : new String[] {"Radio", "Events", "System"}) {
            app.menu("Journaux...", tampon);
            assertEquals("logcat", app.activite().getTitle().toString());
            String debut = "--------- beginning of /dev/log/" + tampon.toLowerCase();
            assertEquals(debut, app.elements("LST_DATA").get(0));
            app.cliquer("BT_REFRESH");
            // The header names the buffer as the menu label in lower case, so Radio reads
            // /dev/log/radio.
            assertEquals("Refresh runs that buffer's command again", debut, app.elements("LST_DATA").get(0));
            app.retour();
        }
    }

    @Test
    public void toolsShowGetpropDumpsysWithRootAndTheBenchReport() throws Exception {
        // Root on, which Tools needs before it offers Dumpsys.
        AppDriver app = demarrer("ROOT=1\n");

        app.menu("Tools...", "Getprop");
        assertEquals("getprop output", app.activite().getTitle().toString());
        assertEquals(commande("getprop"), app.elements("LST_DATA"));
        app.retour();

        app.menu("Tools...", "Android Dumpsys");
        assertEquals("dumpsys output", app.activite().getTitle().toString());
        // Only the "DUMP OF SERVICE " header lines are compared, because the body of each service
        // changes from one run to the next.
        assertEquals(commande("dumpsys").stream().filter(l -> l.startsWith("DUMP OF SERVICE ")).collect(Collectors.toList()),
                app.elements("LST_DATA").stream().filter(l -> l.startsWith("DUMP OF SERVICE ")).collect(Collectors.toList()));
        app.retour();

        app.menu("Tools...", "Bench LS");
        // The bench report comes as the message of a dialog.
        String rapport = String.valueOf(Shadows.shadowOf(app.dialogue()).getMessage());
        // Six timings, each in seconds with two decimals and followed by the output size, then
        // "\n\r\n" and the note saying what was timed.
        assertTrue(rapport, rapport.matches("direct ls:\\d+\\.\\d\\dsec sz:\\d+\nSh Script:\\d+\\.\\d\\dsec sz:\\d+\n"
                + "Su Script:\\d+\\.\\d\\dsec sz:\\d+\nSu Test:\\d+\\.\\d\\dsec sz:\\d+\n"
                + "Busybox sh:\\d+\\.\\d\\dsec sz:\\d+\nBusybox su:\\d+\\.\\d\\dsec sz:\\d+\n\r\n\\(for 10x ls -l /system/\\)"));
    }

    // ----- helpers -----

    private AppDriver demarrer(String options) throws IOException {
        // newFolder() with no name makes a new, uniquely named folder on every call.
        File depart = temp.newFolder();
        // Makes this folder the program's current folder, where the ini written next is read.
        WDAPIFichier.fRepEnCours(depart.getPath());
        // FOCUS_DIR opens the session on this empty folder, and options are appended under
        // [OPTIONS] exactly as given, so each needs its own "\n".
        Files.write(new File(depart, "YaffsExplorer.ini").toPath(),
                ("[SESSION]\nFOCUS_DIR=" + depart.getPath() + "\n[OPTIONS]\n" + options).getBytes(StandardCharsets.UTF_8));
        return AppDriver.demarrer();
    }

    /**
     * What {@code cat FILE 2>&1} shows in the list: one row a line, and the empty row after the last line
     * break (cat's message when this machine lacks the file).
     */
    private static List<String> fichier(String chemin) throws IOException {
        // When the file is missing, the only line is cat's message; the empty last row is added in
        // both cases.
        List<String> r = new ArrayList<>(new File(chemin).exists() ? Files.readAllLines(Paths.get(chemin), StandardCharsets.UTF_8)
                : Arrays.asList("cat: " + chemin + ": No such file or directory"));
        r.add("");
        return r;
    }

    /** The output of a device command (stubs/bin first on PATH), as {@link #fichier} lists it. */
    private static List<String> commande(String... commande) throws Exception {
        // Standard error is discarded, so only standard output is compared.
        Process p = new ProcessBuilder(commande).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // All output is read before waitFor, so a full pipe cannot block the process.
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        // The limit -1 keeps the empty string after the last "\n", so output ending with a line
        // break ends with an empty row, just as fichier adds one.
        return new ArrayList<>(Arrays.asList(s.split("\n", -1)));
    }

    private static List<String> sansMHz(List<String> l) {
        return l.stream().filter(s -> !s.startsWith("cpu MHz")).collect(Collectors.toList());
    }

    /** /proc/diskstats, each line's fields (major, minor, name, reads, ..., sectors read at 5, written at 9). */
    private static List<String[]> statsDisques() throws IOException {
        // trim drops the leading spaces, so splitting on runs of whitespace puts the major number
        // at index 0.
        return Files.readAllLines(Paths.get("/proc/diskstats")).stream().map(l -> l.trim().split("\\s+")).collect(Collectors.toList());
    }

    /** The counter {@code champ} of a device lies between its values read before and after. */
    private static boolean entre(List<String[]> avant, List<String[]> apres, String nom, int champ, long valeur) {
        // -1 marks a device that is not found in a read.
        long a = -1, b = -1;
        for (String[] d : avant) if (d[2].equals(nom)) a = Long.parseLong(d[champ]);
        for (String[] d : apres) if (d[2].equals(nom)) b = Long.parseLong(d[champ]);
        // A device missing from the first read passes the lower bound, but one missing from the
        // second fails, since b stays -1. With 800 before and 808 after, 804 passes and 810 fails.
        return (a < 0 || a <= valeur) && b >= valeur;
    }

}
