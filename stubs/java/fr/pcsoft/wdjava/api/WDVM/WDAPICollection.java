// Stands in for the runtime's WDAPICollection: Sort on a collection (here a simple array).
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDObjet;

public final class WDAPICollection {
    private WDAPICollection() { }

    /** Sort(array): ascending, as ArraySort. */
    public static void trie(WDObjet t) { WDAPITableau.tableauTrie(t); }
}
