// Stands in for the runtime's ExceptionXML: malformed XML.
package fr.pcsoft.wdjava.framework.xml;

public class ExceptionXML extends Exception {
    public ExceptionXML(String message) { super(message); }
}
