// Stands in for the runtime's WindowOwner: a window keeping track of the threads its code started.
package fr.pcsoft.wdjava.framework.threading;

public interface WindowOwner {
    void enregistrerThread(ProcedureThread thread);

    void supprimerThread(ProcedureThread thread);
}
