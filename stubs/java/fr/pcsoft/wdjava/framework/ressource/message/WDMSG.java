// Stands in for the runtime's WDMSG: the runtime's messages by key. The keys the code passes are hidden
// (empty), so a message is its key followed by the values formatted into it.
package fr.pcsoft.wdjava.framework.ressource.message;

public final class WDMSG {
    private WDMSG() { }

    public static String getMessage(String cle) { return cle; }

    public static String getLibelle(String cle) { return cle; }

    public static String getMessageDetail(String cle) { return cle; }

    public static String getErrorTitle(String cle) { return cle; }

    public static String formatMessage(String cle, String... valeurs) {
        StringBuilder sb = new StringBuilder(cle);
        for (String v : valeurs) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(v);
        }
        return sb.toString();
    }

    public static String formaterMessage(String cle, String... valeurs) { return formatMessage(cle, valeurs); }
}
