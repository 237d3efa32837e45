package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Throwaway: proves that Robolectric starts and that aapt's resources resolve. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void resourcesResolveAndAnActivityBuilds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("fr.alletor.yaffsexplorer", app.getPackageName());
        assertEquals("Yaffs Explorer", app.getString(R.string.app_name));

        Drawable icon = app.getDrawable(R.drawable.ic_launcher);
        assertTrue(icon instanceof BitmapDrawable);
        assertEquals(48, ((BitmapDrawable) icon).getBitmap().getWidth());
        assertTrue(app.getDrawable(R.drawable.bt_edge_6_np3_9_6_10_10_selector) instanceof StateListDrawable);

        try (InputStream in = app.getResources().openRawResource(R.raw.build_info)) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("2.3.3.0"));
        }
        assertNotNull(app.getResources().getAnimation(R.anim.slide_left_in));
        assertEquals("Holo_Dark_NoActionBar", app.getResources().getResourceEntryName(R.style.Holo_Dark_NoActionBar));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(activity.getWindow().getDecorView());
        assertEquals(activity.getApplication(), app);
    }
}
