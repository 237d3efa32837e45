// Stands in for the runtime's IWDParcours: one FOR ALL loop over an array, a text or a data file.
package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;

public interface IWDParcours {
    /** Moves to the next element; false when there is none left. */
    boolean testParcours();

    /** The current element. */
    WDObjet getVariableParcours();

    void finParcours();

    default Object getSource() { return null; }

    default Object getElementCourant() { return null; }
}
