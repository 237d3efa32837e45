// Stands in for the runtime's UiThread: a thread that is not the WL thread (UiDispatcher hands its procedure calls to the WL thread).
package fr.pcsoft.wdjava.framework.threading;

public class UiThread extends Thread {
    public UiThread(String nom) { super(nom); }
}
