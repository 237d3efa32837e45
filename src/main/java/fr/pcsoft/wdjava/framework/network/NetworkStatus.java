/*
 * Reports whether the device has an active network that is connected or connecting, asking the
 * connectivity service of the current activity context.
 */
package fr.pcsoft.wdjava.framework.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityContext;

/**
 * Permet d'obtenir le statut de la connexion au réseau
 *
 */
public class NetworkStatus extends HostTools {

	/**
	 * Decoded with this class's own decodeString and prepareKey, because those in HostTools are
	 * private and not visible here.
	 */
	private static final String serviceName = decodeString(prepareKey(""));

	public static final boolean isNetworkConnected() {
		boolean connected = false;
		Context c = ActivityContext.getCurrent();
		ConnectivityManager cnxMgr = (ConnectivityManager) c.getSystemService(serviceName);
		NetworkInfo ni = cnxMgr.getActiveNetworkInfo();
		// With no active network, NetworkInfo is null and the result stays false.
		if (ni != null) {
			connected = ni.isConnectedOrConnecting();
		}
		return connected;
	}
	
	private static String decodeString(char[] key) {
		for (int i = 0, len = key.length; len > i; ++i) {
			char c = key[i];
			// déchiffrement de la chaine et création du résultat
			switch (i % 5) {
			case 0:
				c ^= 38;
				break;
			case 1:
				c ^= 25;
				break;
			case 2:
				c ^= 93;
				break;
			case 3:
				c ^= 116;
				break;
			default:
				c ^= 3;
				break;
			}
			key[i] = c;
		}
		return new String(key).intern();
	}

	private static char[] prepareKey(String str) {
		char[] key = str.toCharArray();
		if (key.length == 1) {
			key[0] ^= 0x03;
		}
		return key;
	}
	
	
}
