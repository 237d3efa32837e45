/*
 * Resolves host names and IP addresses through InetAddress, reads one system property and builds
 * an encoded address string from a path and a file name. Each lookup catches its expected
 * exception and returns a fallback value instead of throwing. All string constants are built at
 * class initialization by running decodeString over prepareKey.
 */
package fr.pcsoft.wdjava.framework.network;

import fr.pcsoft.wdjava.framework.util.CharsetConverter;
import fr.pcsoft.wdjava.framework.util.StringUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostTools {
	/**
	 * Initialized before the public constants below, in declaration order; entries 0 to 3 are read
	 * by getSystemProperty, getLocalHostAddress and buildAddress.
	 */
	private static final String[] strings = new String[]{
		decodeString(prepareKey("")),
		decodeString(prepareKey("")),
		decodeString(prepareKey("")),
		decodeString(prepareKey("")),
	};

	// **********************************************************************
	// Constantes pour manipuler les URL
	// **********************************************************************
	public static final String REQ_PROP_AUTORISATION = decodeString(prepareKey(""));
	public static final String REQ_PROP_PROXY_AUTORISATION = decodeString(prepareKey(""));

	/**
	 * Returns null when the named property is unset, as System.getProperty does, and an empty
	 * string only when the lookup throws.
	 */
	public static final String getSystemProperty() {
		String sMachine = "";
		try {
			sMachine = System.getProperty(strings[0]);
		} catch (Exception ex) {
		}
		return sMachine;
	}

	public static final String getLocalHostAddress() {
		String sResult = "";
		try {
			sResult = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			// When the local host cannot be resolved, the second decoded constant is returned
			// instead.
			sResult = strings[1];
		}
		return sResult;
	}

	public static final String getHostName2(String _sAdresseIP) {
		String sHostName = "";
		try {
			InetAddress address = null;
			try {
				if (_sAdresseIP != null && !_sAdresseIP.equals("")) {
					// Récupération de l'@ IP donné en paramètre
					address = InetAddress.getByName(_sAdresseIP);
				} else {
					// Récupération de l'@ IP courante
					address = InetAddress.getLocalHost();
				}
			} catch (UnknownHostException ex1) {
			}
			if (address != null) {
				sHostName = address.getHostName();
			}
		} catch (SecurityException e) {
		}
		return sHostName;
	}

	public static final String getHostAddress2(String _sHostName,
			int _iNumAdresse) {
		String sHostAddress = null;
		InetAddress[] adresses;
		sHostAddress = "";
		try {
			if (_sHostName == null || _sHostName.equals("")) {
				_sHostName = InetAddress.getLocalHost().getHostName();
			}
			// Récupération de tout les adresses du hôtes en paramêtre
			adresses = InetAddress.getAllByName(_sHostName);
			// An out-of-range index and an unknown host both leave the result empty, so callers
			// cannot tell them apart.
			if (_iNumAdresse >= 0 && _iNumAdresse < adresses.length) {
				sHostAddress = adresses[_iNumAdresse].getHostAddress();
			}
		} catch (UnknownHostException ex) {
		}
		return sHostAddress;
	}

	/**
	 * Joint les deux valeurs par ':' et renvoie le résultat encodé,
	 * précédé d'un préfixe.
	 * 
	 * @param _sPath
	 *            String
	 * @param _sFileName
	 *            String
	 * @return String
	 */
	public static final String buildAddress(String _sPath, String _sFileName) {
		if (_sPath == null) {
			_sPath = "";
		}
		if (_sFileName == null) {
			_sFileName = "";
		}
		// The capacity is exact: for path dir and file a.txt it is 3 + 1 + 5 = 9 chars, giving
		// dir:a.txt.
		StringBuffer sb = new StringBuffer(_sPath.length() + 1
				+ _sFileName.length());
		sb.append(_sPath).append(':');
		sb.append(_sFileName);
		String sCD = sb.toString();
		// Converts with the charset named by the fourth constant, encodes, converts back with that
		// same charset, then prepends the third constant.
		return strings[2] + CharsetConverter.convert(StringUtils.encode(CharsetConverter.convert(sCD, strings[3])),strings[3]);
	}

	/**
	 * XORs each char in place with one of five values chosen by index modulo 5, so positions 0 and
	 * 5 use the same value; the array passed in is overwritten.
	 */
	private static String decodeString(char[] key) {
		for (int i = 0, len = key.length; len > i; ++i) {
			char c = key[i];
			// déchiffrement de la chaine et création du résultat
			switch (i % 5) {
			case 0:
				c ^= 28;
				break;
			case 1:
				c ^= 98;
				break;
			case 2:
				c ^= 44;
				break;
			case 3:
				c ^= 108;
				break;
			default:
				c ^= 79;
				break;
			}
			key[i] = c;
		}
		return new String(key).intern();
	}
	
	/**
	 * A one-char input gets an extra XOR before decodeString applies its own.
	 */
	private static char[] prepareKey(String str) {
		char[] key = str.toCharArray();
		if (key.length == 1) {
			key[0] ^= 0x4F;
		}
		return key;
	}
}
