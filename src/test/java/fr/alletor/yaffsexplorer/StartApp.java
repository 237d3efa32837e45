/*
 * Runs the program once, with no assertions, as a way to look at it: it starts on the chosen
 * folder with a fresh temporary folder as the current folder, prints Main's window name and title,
 * each list row and the status line, then draws the window into a PNG. Each row prints as its icon
 * tags in brackets followed by its visible texts, close to the form StartTest asserts.
 */
package fr.alletor.yaffsexplorer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric, its Android host, on the folder given by -Dstart.dir (default:
 * the user's home), prints Main's rows and status and saves a screenshot as target/main.png. Not a test:
 * README's start command runs it by name (mvn test -Dtest=StartApp -Dstart.dir=...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Falls back to the home folder when -Dstart.dir is not given; getAbsoluteFile resolves a
        // relative value against the working folder.
        File depart = new File(System.getProperty("start.dir", System.getProperty("user.home"))).getAbsoluteFile();
        // A new temporary folder on each run, passed as the program's current folder.
        File courant = Files.createTempDirectory("yaffsexplorer-run").toFile();
        AppDriver app = AppDriver.demarrerDans(courant, depart);

        System.out.println("== " + app.fenetreDevant().getNom() + ": " + app.activite().getTitle());
        ListView zr = (ListView) app.vue("ZR_ITEM");
        for (int i = 0; i < zr.getAdapter().getCount(); i++) {
            ViewGroup ligne = (ViewGroup) zr.getAdapter().getView(i, null, zr);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < ligne.getChildCount(); j++) {
                View v = ligne.getChildAt(j);
                // An image view counts only when it has a non-empty tag, which names its icon.
                if (v instanceof ImageView && v.getTag() != null && !v.getTag().toString().isEmpty()) sb.append('[').append(v.getTag()).append("] ");
                // Hidden or empty text views are skipped, so a row prints only what the user sees.
                if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append("  ");
            }
            System.out.println(sb.toString().trim());
        }
        System.out.println("== " + ((TextView) app.vue("STATUS")).getText());

        View racine = app.activite().getWindow().getDecorView();
        // Math.max keeps each side at least 1, because createBitmap rejects a zero width or
        // height, which a view that has not been laid out would have.
        Bitmap image = Bitmap.createBitmap(Math.max(1, racine.getWidth()), Math.max(1, racine.getHeight()), Bitmap.Config.ARGB_8888);
        racine.draw(new Canvas(image));
        // The path is relative to the working folder, and FileOutputStream fails if the target
        // folder does not exist.
        File png = new File("target", "main.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
