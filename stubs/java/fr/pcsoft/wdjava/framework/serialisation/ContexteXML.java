// Stands in for the runtime's ContexteXML: reads a serialised value back (the text of the current node).
package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.xml.lecture.LecteurXML;

public class ContexteXML {
    public Object deserialiser(LecteurXML lecteur) { return lecteur.getValeur(); }
}
