package fr.alletor.yaffsexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import fr.alletor.yaffsexplorer.wdgen.GWDPYaffsExplorer;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.ihm.WLLoop;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A window opened as the project opens one shows its controls, and a tap runs the button's code on the WL thread. */
@RunWith(RobolectricTestRunner.class)
public class WindowTest {

    @Test
    public void historyPopupListsFoldersAndGoToFolderRunsOnTheWlThread() throws Exception {
        WDTableauSimple historique = new WDTableauSimple(1, new int[] {0}, 0, 16);
        historique.ajouterElement(new WDChaineU("/sdcard/"));
        historique.ajouterElement(new WDChaineU(" "));
        historique.ajouterElement(new WDChaineU("/"));
        GWDPYaffsExplorer.vWD_ftHistory = historique;
        GWDPYaffsExplorer.vWD_gbBoutonsClair = new WDBooleen(false);
        GWDPYaffsExplorer.vWD_fsCheminEnCours = new WDChaineU("");

        AppDriver app = AppDriver.ouvrir("POP_History");

        assertEquals("POP_History", app.fenetreDevant().getNom());
        assertEquals(" History", ((TextView) app.vue("History")).getText().toString());
        Spinner combo = (Spinner) app.vue("CB_HISTORY");
        assertEquals("blank entries are skipped, trailing separators dropped but for the root",
                2, combo.getAdapter().getCount());
        assertEquals("/sdcard", combo.getAdapter().getItem(0));
        assertEquals("/", combo.getAdapter().getItem(1));
        Button aller = (Button) app.vue("Go_to_Folder");
        assertEquals("Go to Folder", aller.getText().toString());
        assertTrue("the group GR_FAVORIS is enabled once the combo is filled", aller.isEnabled());
        assertEquals(View.VISIBLE, aller.getVisibility());

        // The tap only queues the click: while the WL thread is held, nothing of its code has run.
        CountDownLatch tenu = new CountDownLatch(1);
        WLLoop.poster(() -> {
            try {
                tenu.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        aller.performClick();
        assertEquals("", GWDPYaffsExplorer.vWD_fsCheminEnCours.getString());
        tenu.countDown();
        app.stabiliser();

        assertEquals("/sdcard/", GWDPYaffsExplorer.vWD_fsCheminEnCours.getString());
        assertEquals(8, WDAPIFenetre.fenEtat("POP_History").getInt());
        assertFalse(app.fenetre("POP_History").isOuverte());
    }
}
