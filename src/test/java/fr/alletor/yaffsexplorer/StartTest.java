/*
 * Starts the program on a folder with one subfolder and two files and checks Main's rows and its
 * status line. Each row is rebuilt from its views: an image view's tag in brackets, then every
 * non-empty text view with a space before it, so a file row reads as icon, size, name.
 */
package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program starts from its launcher and Main lists the folder of the last session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void mainListsTheStartingFolderWithIconsAndCounts() throws Exception {
        // The sizes shown in the rows come from here: notes.txt holds "hello\n", which is 6 bytes,
        // and backup.zip holds 100 zero bytes.
        File dossier = temp.newFolder("start");
        new File(dossier, "photos").mkdir();
        Files.write(new File(dossier, "notes.txt").toPath(), "hello\n".getBytes());
        Files.write(new File(dossier, "backup.zip").toPath(), new byte[100]);

        AppDriver app = AppDriver.demarrerDans(temp.getRoot(), dossier);

        assertEquals("Main", app.fenetreDevant().getNom());
        ListView zr = (ListView) app.vue("ZR_ITEM");
        List<String> lignes = new ArrayList<>();
        for (int i = 0; i < zr.getAdapter().getCount(); i++) {
            ViewGroup ligne = (ViewGroup) zr.getAdapter().getView(i, null, zr);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < ligne.getChildCount(); j++) {
                View v = ligne.getChildAt(j);
                // Only image views with a non-empty tag are written, and the tag names the icon
                // file.
                if (v instanceof ImageView && v.getTag() != null && !v.getTag().toString().isEmpty()) sb.append('[').append(v.getTag()).append(']');
                if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(' ').append(((TextView) v).getText());
            }
            lignes.add(sb.toString());
        }
        assertEquals(3, lignes.size());
        // The folder row has no size and comes before the files.
        assertEquals("the folder first", "[IMG_TYPES\\IMGREPERTOIRE.PNG] photos", lignes.get(0));
        assertTrue(lignes.toString(), lignes.contains("[IMG_TYPES\\ARCHIVE.PNG] 100 backup.zip"));
        assertTrue(lignes.toString(), lignes.contains("[IMG_TYPES\\TXT.PNG] 6 notes.txt"));
        // The status line counts folders and files separately.
        assertEquals("1 dir, 2 files", ((TextView) app.vue("STATUS")).getText().toString());
    }
}
