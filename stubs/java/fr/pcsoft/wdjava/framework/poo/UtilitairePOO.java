// Stands in for the runtime's UtilitairePOO: the WL name of a class (its Java name without the generated prefix).
package fr.pcsoft.wdjava.framework.poo;

public final class UtilitairePOO {
    private UtilitairePOO() { }

    public static String getNomClasse(Class classe) {
        String n = classe.getSimpleName();
        if (n.startsWith("GWDC") && n.length() > 4) n = n.substring(n.startsWith("GWDCc") ? 5 : 4);
        return n;
    }
}
