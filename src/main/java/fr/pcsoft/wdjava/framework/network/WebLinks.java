/*
 * Turns HTML into plain text and opens a URL through an Intent started from the current activity
 * context. Both string constants come from a private per-class XOR decoding run at class load.
 */
package fr.pcsoft.wdjava.framework.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;
import fr.pcsoft.wdjava.framework.util.StringUtils;

public class WebLinks {

	private static final String[] strings = new String[]{
		decodeString(prepareKey("")),
		decodeString(prepareKey("")),
	};
	
	public static final String stripHtml(String content) {
		Spanned spanned = Html.fromHtml(content);
		content = spanned.toString();
		// retire les caractères de remplacement d'objet
		return StringUtils.replace(content, String.valueOf('\ufffc'), "");
	}
	
	public static final void openUrl(String _url) {
		// A string that URLUtil rejects as a URL, such as a bare host with no scheme, gets the
		// first constant prepended before parsing.
		if (!URLUtil.isValidUrl(_url)) {
			_url = strings[0] + _url;
		}
		// The second constant is used as the Intent action.
		Intent intent = new Intent(strings[1], Uri.parse(_url));
		Context c = ActivityContext.getCurrent();
		c.startActivity(intent);
	}

	/**
	 * Uses the same scheme as HostTools, but with its own five XOR values cycling by index.
	 */
	private static String decodeString(char[] key) {
		for (int i = 0, len = key.length; len > i; ++i) {
			char c = key[i];
			// déchiffrement de la chaine et création du résultat
			switch (i % 5) {
			case 0:
				c ^= 109;
				break;
			case 1:
				c ^= 80;
				break;
			case 2:
				c ^= 70;
				break;
			case 3:
				c ^= 43;
				break;
			default:
				c ^= 88;
				break;
			}
			key[i] = c;
		}
		return new String(key).intern();
	}
	
	private static char[] prepareKey(String str) {
		char[] key = str.toCharArray();
		if (key.length == 1) {
			key[0] ^= 0x58;
		}
		return key;
	}
	
}
