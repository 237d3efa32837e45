// Stands in for the runtime's CharsetConverter: re-encodes a text in a charset, one character per byte.
package fr.pcsoft.wdjava.framework.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConverter {
    private CharsetConverter() { }

    /** The bytes of the text in the charset named (UTF-8 when the name is empty or unknown), one character each. */
    public static String convert(String texte, String charset) {
        Charset cs = StandardCharsets.UTF_8;
        try {
            if (charset != null && !charset.isEmpty()) cs = Charset.forName(charset);
        } catch (RuntimeException e) {
            cs = StandardCharsets.UTF_8;
        }
        return new String(texte.getBytes(cs), StandardCharsets.ISO_8859_1);
    }
}
