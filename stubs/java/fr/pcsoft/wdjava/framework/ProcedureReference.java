// Stands in for the runtime's ProcedureReference: a procedure named by text ("Name", "fWD_name" or "Collection.name").
package fr.pcsoft.wdjava.framework;

public interface ProcedureReference {
    /** The procedure's name. */
    @Override
    String toString();
}
