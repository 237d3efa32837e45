// Stands in for the runtime's ObjectFactory: the same factory as FabriqueAllocation under its other name.
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

public final class ObjectFactory {
    private ObjectFactory() { }

    public static WDObjet create(int type) { return FabriqueAllocation.creerObjet(type); }

    public static WDObjet create(int type, IWDAllocateur allocateur) { return FabriqueAllocation.creerObjet(type, allocateur); }
}
