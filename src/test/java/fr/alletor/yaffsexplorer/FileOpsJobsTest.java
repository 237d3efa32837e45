/*
 * Tests for file operations from Main's row menu, tool menu and options menu on trees built in a
 * temporary folder: copy, cut, paste, delete, rename, create, properties, error messages and
 * POP_Perm permissions. Each test creates folders and files with explicit contents and modes,
 * starts the app on one of them through AppDriver.demarrerDans, and drives the menus. Afterwards
 * the disk is checked with java.nio, and the screen through lignes, which turns each row into text
 * and marks selected rows with "* ". Because the default start needs two taps to open a folder,
 * entrer taps twice.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** File operations and permissions from Main's menus, on folders the test makes. */
@RunWith(RobolectricTestRunner.class)
public class FileOpsJobsTest {
    /**
     * Each test gets a new folder for its tree and the app's working files.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Toggle select, copy, cut, paste into another folder (both menus); the files move or copy. */
    @Test
    public void copyCutAndPasteIntoAnotherFolder() throws Exception {
        File work = temp.newFolder("work");
        // src holds a.txt (4 bytes), b.txt (3 bytes, rw-------) and sub/c.txt. dst starts empty.
        File src = dossier(work, "src"), dst = dossier(work, "dst");
        fichier(src, "a.txt", "aaa\n", "rw-r--r--");
        File b = fichier(src, "b.txt", "bb\n", "rw-------");
        fichier(dossier(src, "sub"), "c.txt", "c\n", "rw-r--r--");
        // dst's mode is recorded so the test can check that pasting leaves the folder's own mode
        // unchanged.
        String modeDst = mode(dst);
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), src);
        assertEquals(Arrays.asList("sub", "4 a.txt", "3 b.txt"), lignes(app));

        // Row 2 of src is a.txt. After the paste, dst shows only that file, and the copy leaves
        // the source in place.
        copierDansDst(app, 2);
        assertEquals(Arrays.asList("4 a.txt"), lignes(app));
        assertEquals("aaa\n", lire(new File(dst, "a.txt")));
        assertTrue(new File(src, "a.txt").exists());

        // Back leads up to work, from where src is entered again.
        app.retour();
        entrer(app, "src");
        app.appuiLongLigne("ZR_ITEM", 1);
        app.choisirDansMenu("Toggle Select");
        // Row 3 is b.txt. Together with sub, selected from the row menu, two items are selected.
        app.choisirLigne("ZR_ITEM", 3); // a tap on a file selects it
        assertEquals(Arrays.asList("* sub", "4 a.txt", "* 3 b.txt"), lignes(app));
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Cut");
        app.retour();
        entrer(app, "dst");
        app.appuiLongLigne("ZR_ITEM", 1);
        // The "(2)" in the label is the number of items waiting to be pasted.
        app.choisirDansMenu("Paste\tCtrl+V (2)");

        assertEquals(Arrays.asList("sub", "4 a.txt", "3 b.txt"), lignes(app));
        // Cut removed both items from src, and the copied sub keeps its file.
        assertEquals(Arrays.asList("a.txt"), Arrays.asList(src.list()));
        assertEquals("c\n", lire(new File(dst, "sub/c.txt")));
        assertEquals("rw-------", mode(new File(dst, b.getName())));
        assertEquals("the items' modes are set on the items, not on the folder pasted into", modeDst, mode(dst));

        // The paste must carry rw------- over even when the name holds the word "failed".
        File echec = fichier(src, "upload failed.txt", "u\n", "rw-------");
        app.retour();
        entrer(app, "src");
        copierDansDst(app, 2);
        assertEquals("a name holding \"failed\" is read as a listing line", "rw-------", mode(new File(dst, echec.getName())));
    }

    /** Delete one (confirmation) and several (select all, unselect all, toggle, confirmation, gauge). */
    @Test
    public void deleteOneAndSeveral() throws Exception {
        File work = temp.newFolder("work");
        // The rows are z, keep.txt, x.txt and y.txt, so row 3 is x.txt.
        fichier(dossier(work, "z"), "inner.txt", "i\n", "rw-r--r--");
        fichier(work, "keep.txt", "k\n", "rw-r--r--");
        fichier(work, "x.txt", "x\n", "rw-r--r--");
        fichier(work, "y.txt", "y\n", "rw-r--r--");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), work);

        app.appuiLongLigne("ZR_ITEM", 3);
        app.choisirDansMenu("Delete");
        // The confirmation names the full path. NEGATIVE keeps the file and restores the folder
        // title.
        assertEquals("Delete that :\n" + new File(work, "x.txt").getPath(), message(app));
        app.repondre(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(work, "x.txt").exists());
        assertEquals("the title shows the folder again", work.getPath() + "/", app.activite().getTitle().toString());
        app.appuiLongLigne("ZR_ITEM", 3);
        app.choisirDansMenu("Delete");
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("z", "2 keep.txt", "2 y.txt"), lignes(app));
        assertFalse(new File(work, "x.txt").exists());

        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Select All");
        assertEquals(Arrays.asList("* z", "* 2 keep.txt", "* 2 y.txt"), lignes(app));
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Unselect All");
        assertEquals(Arrays.asList("z", "2 keep.txt", "2 y.txt"), lignes(app));
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Select All");
        // Toggling row 2 unselects keep.txt, which leaves z and y.txt for deletion.
        app.appuiLongLigne("ZR_ITEM", 2);
        app.choisirDansMenu("Toggle Select");
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Delete (2)");
        // The message lists the selected paths in row order. The folder z is deleted with its
        // contents.
        assertEquals("Delete these items :\n" + new File(work, "z").getPath() + "\n" + new File(work, "y.txt").getPath(), message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);

        assertEquals(Arrays.asList("2 keep.txt"), lignes(app));
        assertEquals(Arrays.asList("keep.txt"), Arrays.asList(work.list()));
        // The gauge is searched for in the whole window because the test has no id for it.
        ProgressBar jauge = jauge(app.activite().getWindow().getDecorView());
        assertEquals("the gauge went to 2 of 2, then hid", "2/2 hidden",
                jauge.getProgress() + "/" + jauge.getMax() + (jauge.getVisibility() == View.GONE ? " hidden" : " shown"));
    }

    /** Rename, Create File..., New Folder and Properties. */
    @Test
    public void renameCreateFileNewFolderAndProperties() throws Exception {
        File work = temp.newFolder("work");
        File ancien = fichier(work, "old.txt", "hello\n", "rw-r--r--");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), work);

        app.appuiLongLigne("ZR_ITEM", 1);
        app.choisirDansMenu("Rename");
        // Rename offers the full path and takes a full new path. Create File and New Folder take a
        // bare name.
        assertEquals("the full path is offered", ancien.getPath(), saisieProposee(app));
        app.repondreSaisie(new File(work, "new.txt").getPath());
        app.appuiLong("BTN_Tool");
        app.choisirDansMenu("Create File...");
        app.repondreSaisie("made.txt");
        app.menu("New Folder");
        app.repondreSaisie("docs");

        assertEquals(Arrays.asList("docs", "1 made.txt", "6 new.txt"), lignes(app));
        assertFalse(ancien.exists());
        assertEquals("hello\n", lire(new File(work, "new.txt")));
        // A created file holds a single newline, so its row shows size 1.
        assertEquals("\n", lire(new File(work, "made.txt")));
        assertTrue(new File(work, "docs").isDirectory());

        // Row 3 is new.txt, after the docs folder and made.txt.
        app.appuiLongLigne("ZR_ITEM", 3);
        app.choisirDansMenu("Properties");
        PosixFileAttributes a = Files.readAttributes(new File(work, "new.txt").toPath(), PosixFileAttributes.class);
        // The message starts with the name, a blank line, owner:group, the mode with its octal
        // form, and the size. Anything after that is not checked.
        assertTrue(message(app), message(app).startsWith("new.txt\n\n" + a.owner().getName() + ":" + a.group().getName()
                + "\n-rw-r--r-- (644)\n6 bytes (6)\n"));
    }

    /** Mistakes the code checks: Copy with nothing selected, a folder without a name; its message shows, nothing changes. */
    @Test
    public void mistakesShowTheCodesMessage() throws Exception {
        File work = temp.newFolder("work");
        fichier(work, "a.txt", "a\n", "rw-r--r--");
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), work);

        app.appuiLong("BTN_Tool");
        // Copy with nothing selected only shows a message.
        app.choisirDansMenu("Copy");
        assertEquals("Nothing selected", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);
        app.menu("New Folder");
        app.repondreSaisie("");
        // An empty name makes mkdir target the shown folder itself, which fails with this message.
        assertEquals("mkdir failed for " + work.getPath() + "/, File exists\n", message(app));
        app.repondre(AlertDialog.BUTTON_POSITIVE);

        app.appuiLong("BTN_Tool");
        // With nothing copied or cut, the tool menu has no Paste entry.
        assertEquals("nothing to paste", Arrays.asList("Execute Command...", "Command Library...", "Select All", "Unselect All",
                "Copy", "Cut", "Create File..."), optionsDuMenu(app));
        assertEquals(Arrays.asList("a.txt"), Arrays.asList(work.list()));
    }

    /** POP_Perm shows the row's owner, group and mode; switches change the mode shown; Set runs chown/chmod. */
    @Test
    public void permissionsChangeModeAndGroup() throws Exception {
        File work = temp.newFolder("work");
        File f = fichier(work, "f.txt", "x\n", "rw-r--r--");
        Files.setPosixFilePermissions(dossier(work, "d").toPath(), PosixFilePermissions.fromString("rwxr-xr-x"));
        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), work);
        // One click moves the column from size to the mode.
        app.cliquer("BTN_Attr"); // the attribute column shows the mode
        assertEquals(Arrays.asList("drwxr-xr-x d", "-rw-r--r-- f.txt"), lignes(app));

        app.appuiLongLigne("ZR_ITEM", 1);
        app.choisirDansMenu("Permissions");
        // Clicking the sticky switch on the folder puts t in the last slot and keeps the leading
        // d.
        app.cocher("INTER_STICKY", 1);
        assertEquals("a folder stays a folder", "drwxr-xr-x > drwxr-xr-t", app.texte("LIB_PERM"));
        app.retour();

        app.appuiLongLigne("ZR_ITEM", 2);
        app.choisirDansMenu("Permissions");
        assertEquals("POP_Perm", app.fenetreDevant().getNom());
        assertEquals(f.getPath(), app.texte("LIB_FILE"));
        assertEquals("0: root", ((Spinner) app.vue("CB_OWNER")).getSelectedItem());
        assertEquals("0: root", ((Spinner) app.vue("CB_GROUP")).getSelectedItem());
        assertEquals("-rw-r--r-- > -rw-r--r--", app.texte("LIB_PERM"));
        assertEquals("rw- r-- r-- ---", coches(app));
        // Index 2 of INTER_GROUP is the write switch.
        app.cocher("INTER_GROUP", 2);
        assertEquals("-rw-r--r-- > -rw-rw-r--", app.texte("LIB_PERM"));
        // suid without owner execute shows as S. Ticking owner execute next turns it into s.
        app.cocher("INTER_SUID", 1);
        assertEquals("-rw-r--r-- > -rwSrw-r--", app.texte("LIB_PERM"));
        app.cocher("INTER_OWNER", 3);
        assertEquals("-rw-r--r-- > -rwsrw-r--", app.texte("LIB_PERM"));
        assertEquals("rwx rw- r-- s--", coches(app));
        // The second group entry is picked. The toast names it system, and the file's gid becomes
        // 1000.
        app.choisirLigne("CB_GROUP", 2);
        app.cliquer("Set");

        assertEquals("Main", app.fenetreDevant().getNom());
        assertEquals("Setting group to system\nMode from 644 to 4764", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("drwxr-xr-x d", "-rwsrw-r-- f.txt"), lignes(app));
        // 04764 is octal: suid plus rwx for the owner, rw- for the group and r-- for others. The
        // mask drops the file-type bits.
        assertEquals(04764, ((Integer) Files.getAttribute(f.toPath(), "unix:mode")) & 07777);
        assertEquals(1000, Files.getAttribute(f.toPath(), "unix:gid"));
    }

    // ----- helpers -----

    private static File dossier(File parent, String nom) {
        File d = new File(parent, nom);
        // mkdir must succeed, so a name that already exists fails the test here.
        assertTrue(d.mkdir());
        return d;
    }

    private static File fichier(File dossier, String nom, String contenu, String mode) throws Exception {
        File f = new File(dossier, nom);
        Files.write(f.toPath(), contenu.getBytes(StandardCharsets.UTF_8));
        // Setting the mode after the write makes it independent of the process umask.
        Files.setPosixFilePermissions(f.toPath(), PosixFilePermissions.fromString(mode));
        return f;
    }

    private static String lire(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static String mode(File f) throws Exception {
        // The result is the nine-character rwx string, with no file-type letter.
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(f.toPath()));
    }

    /** Taps a folder's row: the first tap selects it, the second opens it. */
    /** Copies row {@code ligne} of the folder shown, then pastes it in its sibling "dst" (tool menu). */
    private static void copierDansDst(AppDriver app, int ligne) {
        // The menu labels include the tab and the shortcut text, so they must match exactly.
        app.appuiLongLigne("ZR_ITEM", ligne);
        app.choisirDansMenu("Copy\tCtrl+C");
        // Back goes up one level, so dst must be a sibling of the folder shown.
        app.retour();
        entrer(app, "dst");
        app.appuiLong("BTN_Tool");
        // "(1)" is the count of items waiting to be pasted.
        app.choisirDansMenu("Paste\tCtrl+V (1)");
    }

    private static void entrer(AppDriver app, String nom) {
        // indexOf returns -1 when the name is missing, giving 0, which the next assert rejects.
        int i = lignes(app).indexOf(nom) + 1;
        assertTrue(nom + " in " + lignes(app), i > 0);
        // The first tap selects the folder and the second opens it.
        app.choisirLigne("ZR_ITEM", i);
        app.choisirLigne("ZR_ITEM", i);
        assertTrue(app.activite().getTitle().toString().endsWith("/" + nom + "/"));
    }

    /** The rows as shown: their texts, "* " first when the row shows as selected. */
    private static List<String> lignes(AppDriver app) {
        ListView zr = (ListView) app.vue("ZR_ITEM");
        List<String> r = new ArrayList<>();
        for (int i = 0; i < zr.getAdapter().getCount(); i++) {
            // A new row view is built for each position, with a null convertView.
            ViewGroup l = (ViewGroup) zr.getAdapter().getView(i, null, zr);
            String selection = "";
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < l.getChildCount(); j++) {
                View v = l.getChildAt(j);
                if (!(v instanceof TextView)) continue;
                CharSequence t = ((TextView) v).getText();
                // Non-empty TextViews are joined with single spaces. An empty TextView wider than
                // 100 px with a plain color background is read as the selection band.
                if (t.length() > 0) sb.append(sb.length() > 0 ? " " : "").append(t);
                else if (v.getLayoutParams().width > 100 && v.getBackground() instanceof ColorDrawable) selection = "* "; // the band
            }
            r.add(selection + sb);
        }
        return r;
    }

    private static String message(AppDriver app) {
        AlertDialog d = app.dialogue();
        // The test fails when no dialog is showing.
        assertTrue("a message shows", d != null);
        return String.valueOf(shadowOf(d).getMessage());
    }

    private static String saisieProposee(AppDriver app) {
        // The input dialog's view is the EditText that holds the offered text.
        return ((EditText) shadowOf(app.dialogue()).getView()).getText().toString();
    }

    private static List<String> optionsDuMenu(AppDriver app) {
        // The menu is shown as an AlertDialog list, so its adapter items are the option labels.
        ListView l = app.dialogue().getListView();
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) r.add(String.valueOf(l.getAdapter().getItem(i)));
        return r;
    }

    /** POP_Perm's switches as ticks: owner, group, others (r w x), then suid, sgid, sticky (s/-). */
    private static String coches(AppDriver app) {
        StringBuilder sb = new StringBuilder();
        for (String c : new String[] {"INTER_OWNER", "INTER_GROUP", "INTER_OTHER"}) {
            ViewGroup g = (ViewGroup) app.vue(c);
            // The three checkboxes of each group are read, in order, as r, w and x.
            for (int i = 0; i < 3; i++) sb.append(((CheckBox) g.getChildAt(i)).isChecked() ? "rwx".charAt(i) : '-');
            sb.append(' ');
        }
        for (String c : new String[] {"INTER_SUID", "INTER_SGID", "INTER_STICKY"}) {
            // suid, sgid and sticky each hold a single checkbox at child 0.
            sb.append(((CheckBox) ((ViewGroup) app.vue(c)).getChildAt(0)).isChecked() ? 's' : '-');
        }
        return sb.toString();
    }

    private static ProgressBar jauge(View v) {
        // The search goes depth-first and returns the first ProgressBar found, or null when there
        // is none.
        if (v instanceof ProgressBar) return (ProgressBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ProgressBar p = jauge(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
