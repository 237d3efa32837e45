/*
 * Lets a user comparison procedure drive sorting by adapting a `WDCallback` to
 * `java.util.Comparator`. `compare` passes both values to the callback and returns the callback's
 * result through `getInt`. An `IllegalArgumentException` from the callback is reported through
 * `WDErreurManager`. Any other exception makes the pair compare as equal. A null result also
 * raises an error.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Comparator;

// Compares two WDObjet values by running a user comparison callback
class CallbackComparator implements Comparator {

	private final WDCallback mCallbackComparaison;

	public CallbackComparator(WDCallback p_callback) {
		mCallbackComparaison = p_callback;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		WDObjet wdobjet = (WDObjet) arg0;
		WDObjet wdobjet1 = (WDObjet) arg1;

		int iRet = 0;
		WDObjet wdobjet2 = null;
		try {
			// Both operands go to the callback in the order `compare` received them.
			wdobjet2 = (WDObjet) mCallbackComparaison
					.executerProcedureCallback(new WDObjet[] { wdobjet, wdobjet1 },
							1);
		} catch (IllegalArgumentException illegalargumentexception) {
			WDErreurManager.raiseError(illegalargumentexception.getMessage());
			wdobjet2 = null;
		} catch (Exception exception) {
			// Any other failure returns 0, so the two values are treated as equal.
			return iRet;
		}
		if (wdobjet2 == null)
			try {
				WDErreurManager.raiseError(WDMSG.getMessage(errorKey));
			} catch (IllegalArgumentException e) {
				throw e;
			}
		// The callback's value is converted to int and used as the comparison result.
		iRet = wdobjet2.getInt();
		return iRet;
	}

	private static final String errorKey = decodeString(toXorChars(""));

	// Decodes an obfuscated string by XOR with a rotating five-value key
	private static String decodeString(char[] chars)
	{
		// Each character is XORed with a constant picked by its index modulo 5.
		for(int i = 0, len = chars.length ; len > i ; i++)
		{
			char c = chars[i];
			switch( i % 5 )
			{
				default:chars[i] = (char)(c ^ 0x14);break;
				case 0:chars[i] = (char)(c ^ 0x73);break;
				case 1:chars[i] = (char)(c ^ 0x13);break;
				case 2:chars[i] = (char)(c ^ 0x2c);break;
				case 3:chars[i] = (char)(c ^ 0x5);break;
			}
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String source)
	{
		char[] result = source.toCharArray();
		if( result.length == 1 )
			result[0] ^= 0x14;

		return result;
	}
}
