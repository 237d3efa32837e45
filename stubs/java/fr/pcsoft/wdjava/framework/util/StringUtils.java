// Stands in for the runtime's StringUtils: replacing and encoding texts.
package fr.pcsoft.wdjava.framework.util;

import java.util.Base64;

public final class StringUtils {
    private StringUtils() { }

    public static String replace(String texte, String ancien, String nouveau) {
        return ancien.isEmpty() ? texte : texte.replace(ancien, nouveau);
    }

    /** Base64 text of the bytes given as one character per byte. */
    public static String encode(String octets) {
        byte[] b = new byte[octets.length()];
        for (int i = 0; i < b.length; i++) b[i] = (byte) octets.charAt(i);
        return Base64.getEncoder().encodeToString(b);
    }
}
