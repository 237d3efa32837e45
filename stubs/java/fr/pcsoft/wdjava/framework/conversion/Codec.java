// Stands in for the runtime's Codec (conversion): the type names, as the other Codec gives them.
package fr.pcsoft.wdjava.framework.conversion;

public final class Codec {
    private Codec() { }

    public static String getNomType(int type) { return fr.pcsoft.wdjava.framework.utilitaire.Codec.getNomType(type); }
}
