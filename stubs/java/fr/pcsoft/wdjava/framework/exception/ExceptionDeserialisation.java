// Stands in for the runtime's ExceptionDeserialisation: a value could not be read back from XML.
package fr.pcsoft.wdjava.framework.exception;

public class ExceptionDeserialisation extends Exception {
    public ExceptionDeserialisation(String message) { super(message); }
}
