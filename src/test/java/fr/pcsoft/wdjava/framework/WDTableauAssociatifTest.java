/*
 * Checks WDTableauAssociatif with text values: reading a missing key returns the default without
 * adding an entry, writing an existing key replaces its value, and deleting a key leaves the walk
 * over the remaining keys in insertion order.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;

import org.junit.Test;

/** The associative array's rules the explorer relies on (month table, mount modes, user list). */
public class WDTableauAssociatifTest {

    private static WDTableauAssociatif tableauDeTextes() {
        // The default is an empty WDChaineU, so a missing key reads as "".
        return new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
    }

    @Test
    public void missingKeyReadsTheDefaultWithoutAddingIt() {
        WDTableauAssociatif t = tableauDeTextes();
        t.get("Jan").setValeur("01");
        assertEquals("01", t.get("Jan").getString());
        assertEquals("", t.get("Dec").getString());
        // The count stays at 1, which shows that reading Dec added nothing.
        assertEquals(1, t.getOccurrence().getInt());
    }

    @Test
    public void writingAnExistingKeyReplacesItsValue() {
        WDTableauAssociatif t = tableauDeTextes();
        // A key given as a WDChaineU and one given as a String name the same entry.
        t.get(new WDChaineU("/system")).setValeur("ro");
        t.get("/system").setValeur("rw");
        assertEquals("rw", t.get(new WDChaineU("/system")).getString());
        assertEquals(1, t.getOccurrence().getInt());
    }

    @Test
    public void deletingAKeyLeavesTheOthersInInsertionOrder() {
        WDTableauAssociatif t = tableauDeTextes();
        for (String u : new String[]{"0:root", "1000:system", "2000:shell"}) {
            // Each "id:name" pair is split at its colon into a key and a value.
            t.get(u.substring(0, u.indexOf(':'))).setValeur(u.substring(u.indexOf(':') + 1));
        }
        t.supprimerElement(new WDChaineU("1000"));

        WDChaineU valeur = new WDChaineU(), cle = new WDChaineU();
        StringBuilder vu = new StringBuilder();
        // Each testParcours call fills cle and valeur with the next entry, and finParcours ends
        // the walk.
        IWDParcours p = WDParcoursFactory.pourTout(t, valeur, cle, null, null, 2);
        while (p.testParcours()) vu.append(cle.getString()).append('=').append(valeur.getString()).append(';');
        p.finParcours();

        assertEquals("0=root;2000=shell;", vu.toString());
        // The deleted key now reads as empty, like any missing key.
        assertTrue(t.get("1000").getVide().getBoolean());
    }
}
