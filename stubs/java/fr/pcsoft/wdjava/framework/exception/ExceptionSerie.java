// Stands in for the runtime's ExceptionSerie: a literal list of values with the wrong shape.
package fr.pcsoft.wdjava.framework.exception;

public class ExceptionSerie extends Exception {
}
