// Stands in for the runtime's WDAPIDiversSTD: ToClipboard and ShellExecute (an Android VIEW intent).
package fr.pcsoft.wdjava.api.WDSTD;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

import java.io.File;
import java.util.Locale;

public final class WDAPIDiversSTD {
    private WDAPIDiversSTD() { }

    private static Context contexte() {
        Context c = ActivityContext.getCurrent();
        return c != null ? c : ActivityContext.getApplicationContext();
    }

    /** ToClipboard(text): puts the text on the clipboard; false with ErrorOccurred when there is none. */
    public static WDBooleen versPressePapier(WDObjet texte) {
        WDErreurManager.effacer();
        Context c = contexte();
        ClipboardManager cm = c == null ? null : (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            WDErreurManager.signalerErreurNonFatale("No clipboard available");
            return new WDBooleen(false);
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", texte.getString()));
        return new WDBooleen(true);
    }

    /**
     * ShellExecute(document): opens a URL, or a file or folder (path ending with "/") with the application
     * associated with its type, by an ACTION_VIEW intent; false with ErrorOccurred when none can.
     */
    public static WDBooleen lanceAppliAssociee(String document) {
        WDErreurManager.effacer();
        Context c = contexte();
        if (c == null) {
            WDErreurManager.signalerErreurNonFatale("No Android context to start " + document);
            return new WDBooleen(false);
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (document.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") && !document.startsWith("/")) {
            i.setData(Uri.parse(document));
        } else if (document.endsWith("/")) {
            i.setDataAndType(Uri.fromFile(new File(document)), "resource/folder");
        } else {
            String nom = new File(document).getName();
            int point = nom.lastIndexOf('.');
            String type = point < 0 ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(nom.substring(point + 1).toLowerCase(Locale.ROOT));
            i.setDataAndType(Uri.fromFile(new File(document)), type != null ? type : "*/*");
        }
        if (ActivityContext.getCurrentActivity() == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(i);
            return new WDBooleen(true);
        } catch (RuntimeException e) {
            WDErreurManager.signalerErreurNonFatale("Unable to open " + document + " (" + e.getMessage() + ")");
            return new WDBooleen(false);
        }
    }
}
