// Stands in for the runtime's EcrivainXML: writes indented XML text.
package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.IOException;
import java.io.Writer;

public class EcrivainXML {
    private final Writer sortie;
    private final String nomBalise;
    private int indentation;

    public EcrivainXML(Writer sortie, String nomBalise) {
        this.sortie = sortie;
        this.nomBalise = nomBalise;
    }

    public String getNomBalise() { return nomBalise; }

    public void augmenterIndentation() { indentation++; }

    public void diminuerIndentation() { indentation--; }

    public void ecrire(String ligne) throws IOException {
        for (int i = 0; i < indentation; i++) sortie.write('\t');
        sortie.write(ligne);
        sortie.write('\n');
    }

    public void ecrireValeur(String balise, WDObjet valeur) throws IOException {
        ecrire("<" + balise + ">" + valeur.getValeurXMLPourSerialisation().replace("&", "&amp;").replace("<", "&lt;") + "</" + balise + ">");
    }
}
