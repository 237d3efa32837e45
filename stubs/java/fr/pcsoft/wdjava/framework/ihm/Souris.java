// Part of the runtime stand-in: the pointer position of the last touch, in the touched control's units (SourisPosX/Y).
package fr.pcsoft.wdjava.framework.ihm;

public final class Souris {
    private static volatile int x, y;

    private Souris() { }

    public static void set(int px, int py) {
        x = px;
        y = py;
    }

    public static int getX() { return x; }

    public static int getY() { return y; }
}
