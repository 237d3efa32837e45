// Stands in for the runtime's WDBuffer: binary data, one character (0-255) per byte.
package fr.pcsoft.wdjava.framework;

public class WDBuffer extends WDChaine {
    public WDBuffer() { }

    public WDBuffer(String s) { super(s); }

    public WDBuffer(byte[] b) { super(Conv.fromBytes(b)); }

    @Override public int getTypeVar() { return 28; }
    @Override public boolean isBuffer() { return true; }
    @Override public String getNomType() { return "Buffer"; }
}
