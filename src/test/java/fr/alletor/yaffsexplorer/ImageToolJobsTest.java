/*
 * Drives the app from its start through AppDriver to check three tool windows: building a YAFFS2
 * image from a folder, dumping the kernel and ramdisk of a boot partition, and copying a whole
 * partition to external storage. Each test writes an ini naming the start folder and its options,
 * then starts the app. The device tests first lay out block-device files and a partitions table
 * under the root directory named by ANDROID_STANDIN_ROOT, which the @After method deletes again.
 * Assertions read window controls by name (LIB_RESULT, LIB_DUMP, CB_LOOPBACK) and the files
 * written under external storage.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Stream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Create Yaffs2 Image (POP_MkImage), Dump Kernel (POP_Boot) and Dump Partitions (POP_DD), from the
 * program's start. The block devices are files of a stand-in device root the test makes: the pom names it in
 * ANDROID_STANDIN_ROOT, where stubs/bin (cat, ls, busybox dd) read proc/partitions and dev/block/NAME.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageToolJobsTest {
    /**
     * Default boot-image page size in bytes; expected dump sizes are whole multiples of it, e.g. a
     * 5000-byte kernel fills 3 pages, 6144 bytes.
     */
    private static final int PAGE = 2048;
    /** dd's report ("whole+partial records in/out", and with some busybox builds the bytes copied). */
    private static final String RAPPORT_DD = "\\Q%s records in\n%1$s records out\n\\E(\\d+ bytes .*\n)?";

    /**
     * JUnit deletes this folder after each test; it holds the ini and the start folders, but not
     * the device root.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * String.valueOf turns an unset variable into the path "null", so the field can always be
     * built; peripheriques asserts the variable is set before writing anything.
     */
    private final File racine = new File(String.valueOf(System.getenv("ANDROID_STANDIN_ROOT")));

    @After
    public void retirerLeStandIn() throws IOException {
        // The device root lies outside TemporaryFolder, and peripheriques asserts that mkdirs
        // succeeds, which fails if a previous test left the tree behind.
        if (!racine.exists()) return;
        try (Stream<Path> s = Files.walk(racine.toPath())) {
            // Reverse order puts each child path before its parent, so every directory is already
            // empty when its delete runs.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    // ----- Create Yaffs2 Image -----

    @Test
    public void createYaffs2ImageOfTheFolderThenItOpensWarnsAndCleans() throws Exception {
        File src = temp.newFolder("start", "src");
        Files.write(new File(src, "notes.txt").toPath(), "hello\n".getBytes(StandardCharsets.UTF_8));
        AppDriver app = demarrer(src.getParentFile(), "FOLDER_TAP=1\n");
        List<String> outils = app.optionsMenu("Tools...");
        // Without ROOT=1 in the options, the Tools menu must offer neither device dump.
        assertFalse("root only", outils.contains("Dump Kernel...") || outils.contains("Dump Partitions..."));
        app.choisirLigne("ZR_ITEM", 1);
        // The expected image is the folder's name plus .img, under external storage.
        File image = new File(Environment.getExternalStorageDirectory(), "src.img");

        app.menu("Create Yaffs2 Image");
        assertEquals("POP_MkImage", app.fenetreDevant().getNom());
        assertEquals(src.getPath(), app.elements("CB_LOOPBACK").get(0));
        assertEquals(image.getPath(), app.texte("LIB_DUMP"));
        app.cliquer("BT_COPY");
        assertTrue("the image is made", image.isFile());
        String log = app.texte("LIB_RESULT");
        // The log is the tool's own output: its banner, one line per object (notes.txt is object
        // 257, one data chunk), the page count, then the image path with its size.
        assertTrue(log, log.startsWith("mkyaffs2image: image building tool for YAFFS2"));
        assertTrue(log, log.contains("Object 257, " + src.getPath() + "/notes.txt is a file, 1 data chunks written\n"));
        assertTrue(log, log.endsWith("\n3 NAND pages\n\n" + image.getPath() + ": 6.2K"));
        app.retour();

        // Goes to the image's folder by long-pressing CB_REP and typing its path, so the list
        // shows only src.img.
        app.appuiLong("CB_REP");
        app.choisirDansMenu("Go to folder...");
        app.repondreSaisie(image.getParent());
        assertEquals(Arrays.asList("6.2K src.img"), app.lignes());
        app.choisirLigne("ZR_ITEM", 1);
        assertEquals("the image opens in the app", Arrays.asList("6 notes.txt"), app.lignes());
        app.retour();
        app.menu("Create Yaffs2 Image");
        // Choosing src again now finds the image present, so LIB_DUMP asks for a clean; +1 because
        // choisirLigne counts rows from 1.
        app.choisirLigne("CB_LOOPBACK", app.elements("CB_LOOPBACK").indexOf(src.getPath()) + 1);
        assertEquals(image.getPath() + "\nFile already exists, Click on clean.", app.texte("LIB_DUMP"));
        // Clean deletes the image, reports "done" and drops the warning.
        app.cliquer("BT_CLEAN");
        assertFalse(image.exists());
        assertEquals("done\n", app.texte("LIB_RESULT"));
        assertEquals(image.getPath(), app.texte("LIB_DUMP"));
    }

    // ----- Dump Kernel and Dump Partitions -----

    @Test
    public void dumpKernelReadsTheBootHeaderAndCopiesKernelAndRamdisk() throws Exception {
        // A fixed seed keeps the kernel bytes the same on each run; 5000 bytes span 3 pages of
        // 2048.
        byte[] noyau = new byte[5000];
        new Random(7).nextBytes(noyau);
        byte[] ramdisk = "070701 the ramdisk".getBytes(StandardCharsets.US_ASCII);
        byte[] ramdiskGz = gzip(ramdisk);
        // boot returns 6 pages (12288 bytes), padded with zeros to 16K, the size of mmcblk0p1 in
        // the partitions table.
        peripheriques(Arrays.copyOf(boot(noyau, ramdiskGz), 16 * 1024));
        AppDriver app = demarrer(temp.newFolder("start"), "ROOT=1\n");
        File sd = Environment.getExternalStorageDirectory();

        app.menu("Tools...", "Dump Kernel...");
        assertEquals("POP_Boot", app.fenetreDevant().getNom());
        // Sizes come from the #blocks column in KiB, and the label follows; the whole disk has no
        // label, hence its trailing space.
        assertEquals(Arrays.asList("mmcblk0 48K ", "mmcblk0p1 16K boot", "mmcblk0p2 32K system"), app.elements("CB_LOOPBACK"));
        // The row labelled boot is preselected, at position 2 counting from 1.
        assertEquals("the boot partition is chosen", 2, ((AdapterView<?>) app.vue("CB_LOOPBACK")).getSelectedItemPosition() + 1);
        // Each field echoes what boot wrote; blocks are pages rounded up: 5000 bytes give 3, and
        // the small gzip ramdisk gives 1.
        String entete = "kernel_size=5000\nkernel_addr=0x10008000\nramdisk_size=" + ramdiskGz.length + "\nramdisk_addr=0x11000000\n"
                + "second_size=0\nsecond_addr=0x10f00000\ntags_addr=0x10000100\npage_size=2048\n\nkernel blocks=3\nramdisk blocks=1";
        assertEquals(entete, app.texte("LIB_RESULT"));
        assertEquals("", app.texte("LIB_DUMP"));

        app.cliquer("BT_COPY");
        // dd copies whole pages, so the kernel file is the kernel followed by zeros up to 6144
        // bytes, shown as 6K.
        assertArrayEquals(Arrays.copyOf(noyau, 3 * PAGE), Files.readAllBytes(new File(sd, "kernel-zImage").toPath()));
        assertArrayEquals(Arrays.copyOf(ramdiskGz, PAGE), Files.readAllBytes(new File(sd, "kernel-ramfs.cpio.gz").toPath()));
        // The .cpio file is the gunzipped ramdisk, byte for byte, so its size is printed in bytes.
        assertArrayEquals(ramdisk, Files.readAllBytes(new File(sd, "kernel-ramfs.cpio").toPath()));
        String k = sd.getPath() + "/kernel";
        String log = app.texte("LIB_RESULT");
        assertTrue("dd's report, then the files: " + log, log.matches(String.format(RAPPORT_DD, "1+0")
                + "\n\\Q" + k + "-zImage: 6K\n" + k + "-ramfs.cpio.gz: 2K\n" + k + "-ramfs.cpio: " + ramdisk.length + "\\E"));

        // Row 3 is mmcblk0p2, all zeros, so it lacks the "ANDROID!" magic; copy is disabled and
        // LIB_DUMP lists the outputs that already exist.
        app.choisirLigne("CB_LOOPBACK", 3);
        assertEquals("Not an android boot.img partition header !", app.texte("LIB_RESULT"));
        assertFalse("nothing to copy", app.vue("BT_COPY").isEnabled());
        String dejaLa = k + "-zImage already exists, Click on clean.\n" + k + "-ramfs.cpio.gz already exists, Click on clean.\n"
                + k + "-ramfs.cpio already exists, Click on clean.";
        assertEquals(dejaLa, app.texte("LIB_DUMP"));
        app.choisirLigne("CB_LOOPBACK", 2);
        assertEquals(entete, app.texte("LIB_RESULT"));
        assertEquals(dejaLa, app.texte("LIB_DUMP"));
        app.cliquer("BT_CLEAN");
        // After clean, no file starting with "kernel" remains in external storage.
        assertEquals(Arrays.asList(), Arrays.asList(sd.list((d, n) -> n.startsWith("kernel"))));
        assertEquals("", app.texte("LIB_DUMP"));
    }

    /** A header with 4096-byte pages: dd copies whole pages of that size, after the header page. */
    @Test
    public void dumpKernelCopiesPagesOfTheHeadersPageSize() throws Exception {
        byte[] noyau = new byte[5000];
        new Random(9).nextBytes(noyau);
        byte[] ramdiskGz = gzip("070701 the ramdisk".getBytes(StandardCharsets.US_ASCII));
        // With 4096-byte pages the kernel takes 2 pages (8192 = 4 × PAGE) and the ramdisk 1 page
        // (4096 = 2 × PAGE).
        peripheriques(boot(noyau, ramdiskGz, 2 * PAGE));
        AppDriver app = demarrer(temp.newFolder("start"), "ROOT=1\n");

        app.menu("Tools...", "Dump Kernel...");
        assertTrue(app.texte("LIB_RESULT"), app.texte("LIB_RESULT").endsWith("page_size=4096\n\nkernel blocks=2\nramdisk blocks=1"));
        app.cliquer("BT_COPY");
        File sd = Environment.getExternalStorageDirectory();
        assertArrayEquals(Arrays.copyOf(noyau, 4 * PAGE), Files.readAllBytes(new File(sd, "kernel-zImage").toPath()));
        assertArrayEquals(Arrays.copyOf(ramdiskGz, 2 * PAGE), Files.readAllBytes(new File(sd, "kernel-ramfs.cpio.gz").toPath()));
    }

    @Test
    public void dumpPartitionsCopiesTheChosenPartitionAskingBeforeOverwriting() throws Exception {
        byte[] systeme = new byte[32 * 1024];
        new Random(3).nextBytes(systeme);
        peripheriques(new byte[16 * 1024]);
        // Replaces the zeros peripheriques wrote for mmcblk0p2 with the random content.
        Files.write(new File(racine, "dev/block/mmcblk0p2").toPath(), systeme);
        AppDriver app = demarrer(temp.newFolder("start"), "ROOT=1\n");
        File dump = new File(Environment.getExternalStorageDirectory(), "system.img");

        app.menu("Tools...", "Dump Partitions...");
        assertEquals("POP_DD", app.fenetreDevant().getNom());
        assertEquals(Arrays.asList("mmcblk0 48K ", "mmcblk0p1 16K boot", "mmcblk0p2 32K system"), app.elements("CB_LOOPBACK"));
        // The first row, the unlabelled whole disk, is named by its device name; row 3 is named by
        // its label "system".
        assertEquals("Dump to " + new File(dump.getParent(), "mmcblk0.img").getPath(), app.texte("LIB_DUMP"));
        app.choisirLigne("CB_LOOPBACK", 3);
        assertEquals("Dump to " + dump.getPath(), app.texte("LIB_DUMP"));

        app.cliquer("BT_COPY");
        assertArrayEquals(systeme, Files.readAllBytes(dump.toPath()));
        String log = app.texte("LIB_RESULT");
        // One partial record, "0+1", then the dump's path and size.
        assertTrue(log, log.matches(String.format(RAPPORT_DD, "0+1") + "\n\\Q" + dump.getPath() + ": 32K\\E"));
        assertEquals("Dump to " + dump.getPath() + "\nFile already exists, Click on clean.", app.texte("LIB_DUMP"));

        // A one-byte dump makes the copy ask first: the negative answer keeps it, the positive one
        // copies again.
        Files.write(dump.toPath(), new byte[] {1});
        app.cliquer("BT_COPY");
        assertEquals(dump.getPath() + " already exists.\nOverwrite it?", String.valueOf(Shadows.shadowOf(app.dialogue()).getMessage()));
        app.repondre(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("kept", 1, dump.length());
        app.cliquer("BT_COPY");
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(systeme, Files.readAllBytes(dump.toPath()));

        app.cliquer("BT_CLEAN");
        assertFalse(dump.exists());
        assertEquals("Dump to " + dump.getPath(), app.texte("LIB_DUMP"));
    }

    // ----- helpers -----

    private AppDriver demarrer(File depart, String options) throws IOException {
        // The ini goes into the temporary root given to fRepEnCours, with FOCUS_DIR naming the
        // start folder and the given lines under [OPTIONS].
        WDAPIFichier.fRepEnCours(temp.getRoot().getPath());
        Files.write(new File(temp.getRoot(), "YaffsExplorer.ini").toPath(),
                ("[SESSION]\nFOCUS_DIR=" + depart.getPath() + "\n[OPTIONS]\n" + options).getBytes(StandardCharsets.UTF_8));
        return AppDriver.demarrer();
    }

    /**
     * The stand-in device's disk: mmcblk0 (48K) with partitions mmcblk0p1 (16K, label "boot", holding
     * {@code p1}) and mmcblk0p2 (32K, "system"), listed in proc/partitions with a label column.
     */
    private void peripheriques(byte[] p1) throws IOException {
        // Checked before any write, so nothing lands in a directory named "null".
        assertNotNull("the pom names the stand-in device root", System.getenv("ANDROID_STANDIN_ROOT"));
        File bloc = new File(racine, "dev/block");
        // mkdirs and mkdir return false when the directories already exist, so leftovers from an
        // earlier run fail here.
        assertTrue(bloc.mkdirs() && new File(racine, "proc").mkdir());
        Files.write(new File(bloc, "mmcblk0").toPath(), new byte[48 * 1024]);
        Files.write(new File(bloc, "mmcblk0p1").toPath(), p1);
        Files.write(new File(bloc, "mmcblk0p2").toPath(), new byte[32 * 1024]);
        Files.write(new File(racine, "proc/partitions").toPath(), ("major minor  #blocks  name\n\n"
                + " 179        0         48 mmcblk0\n 179        1         16 mmcblk0p1 boot\n"
                + " 179        2         32 mmcblk0p2 system\n").getBytes(StandardCharsets.US_ASCII));
    }

    /** An Android boot image: the "ANDROID!" header page, then the kernel and the ramdisk, each on whole pages. */
    private static byte[] boot(byte[] noyau, byte[] ramdisk) {
        return boot(noyau, ramdisk, PAGE);
    }

    private static byte[] boot(byte[] noyau, byte[] ramdisk, int page) {
        // Ceiling division: (5000 + 2047) / 2048 = 3 pages.
        int pagesNoyau = (noyau.length + page - 1) / page;
        // The header page, the kernel pages and the ramdisk pages, plus one more page left as
        // zeros after the ramdisk; fields are written little-endian.
        ByteBuffer b = ByteBuffer.allocate(page * (2 + pagesNoyau + (ramdisk.length + page - 1) / page)).order(ByteOrder.LITTLE_ENDIAN);
        // After the 8-byte magic: kernel size and address, ramdisk size and address, second size 0
        // and its address, tags address, then page size, in the order the expected header text
        // lists them.
        b.put("ANDROID!".getBytes(StandardCharsets.US_ASCII)).putInt(noyau.length).putInt(0x10008000).putInt(ramdisk.length)
                .putInt(0x11000000).putInt(0).putInt(0x10f00000).putInt(0x10000100).putInt(page);
        // The kernel starts on the second page and the ramdisk on the page after the kernel's
        // last.
        b.position(page);
        b.put(noyau);
        b.position(page * (1 + pagesNoyau));
        b.put(ramdisk);
        return b.array();
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Closing the stream before toByteArray writes the gzip trailer; without it the data would
        // be cut short.
        try (GZIPOutputStream g = new GZIPOutputStream(o)) {
            g.write(data);
        }
        return o.toByteArray();
    }

}
