// Stands in for the runtime's WDChaineMultilangue: picks a text by the project's current language.
package fr.pcsoft.wdjava.framework;

public final class WDChaineMultilangue {
    private static int langue = 0;

    private WDChaineMultilangue() { }

    /** 0 for the project's first language (English here), 1 for the second (French). */
    public static void setLangue(int index) { langue = index; }

    public static String getString(String... textes) {
        if (langue < textes.length && textes[langue] != null) return textes[langue];
        return textes.length > 0 && textes[0] != null ? textes[0] : "";
    }
}
