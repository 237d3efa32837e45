// Stands in for the runtime's IWDSerialisableXML: a value that can be written to and read from XML.
package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.exception.ExceptionDeserialisation;
import fr.pcsoft.wdjava.framework.xml.lecture.LecteurXML;

import java.io.IOException;

public interface IWDSerialisableXML {
    void serialiser_XML(EcrivainXML ecrivain) throws IOException;

    void deserialiser_XML(ContexteXML contexte, LecteurXML lecteur) throws ExceptionDeserialisation;
}
