// Stands in for the runtime's FabriqueAllocation: creates an empty value of a type code.
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

public final class FabriqueAllocation {
    private FabriqueAllocation() { }

    public static WDObjet creerObjet(int type) { return creerObjet(type, null); }

    public static WDObjet creerObjet(int type, IWDAllocateur allocateur) {
        if (allocateur != null) return allocateur.creerInstance();
        switch (type) {
            case 1: return new WDBooleen();
            case 4: case 8: return new WDEntier();
            case 5: case 9: case 14: return new WDEntier8();
            case 10: return new WDMonetaire();
            case 12: case 13: return new WDReel();
            case 19: return new WDChaineA();
            case 24: return new WDDate();
            case 25: return new WDHeure();
            case 26: return new WDDateHeure();
            case 27: return new WDDuree();
            case 28: return new WDBuffer();
            default: return new WDChaineU();
        }
    }
}
