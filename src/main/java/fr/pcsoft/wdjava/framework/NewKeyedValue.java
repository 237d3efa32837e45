/*
 * Stands for one key of a WDTableauAssociatif in a mode where each write adds an entry.
 * resolveValue never looks for an existing entry, so one key can end up holding several, and
 * countOccurrences counts them all through compterOccurrences. Reading by reference is refused
 * with an error whose message is looked up through readOnlyErrorKey.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

// Keyed value that always adds a new entry when written
class NewKeyedValue extends AbstractKeyedValue {
	final WDTableauAssociatif table;

	public NewKeyedValue(WDTableauAssociatif wdTableauAssociatif, boolean cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	public NewKeyedValue(WDTableauAssociatif wdTableauAssociatif, double cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	public NewKeyedValue(WDTableauAssociatif wdTableauAssociatif, long cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	public NewKeyedValue(WDTableauAssociatif wdTableauAssociatif, int cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	public NewKeyedValue(WDTableauAssociatif wdTableauAssociatif, String sCle,
			int index) {
		super(wdTableauAssociatif, sCle, index);
		table = wdTableauAssociatif;
	}

	public NewKeyedValue(WDTableauAssociatif wdTableauAssociatif, WDObjet cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	@Override
	protected int countOccurrences() {
		return table.compterOccurrences(value, keyIndex);
	}

	@Override
	public WDObjet getRefProxy() {
		// Raises the error through WDErreurManager, then hands null back to the caller.
		WDErreurManager.raiseError(WDMSG.getMessage(readOnlyErrorKey));
		return null;
	}

	@Override
	protected boolean isVide() {
		return table.chercherValeur(value, keyIndex) == null;
	}

	@Override
	protected WDObjet resolveValue() {
		// Every call allocates a fresh element and appends it, even when the key already has an
		// entry, so calling it twice for one key leaves two entries.
		WDObjet wdObjet = ObjectFactory.create(table.typeElement,
				table.allocateur);
		fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree entree = new fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree(
				value, wdObjet, keyIndex);
		table.ajouterEntree(entree);
		return wdObjet;
	}

	/**
	 * The message key passed to WDMSG.getMessage when getRefProxy refuses a read; it is computed
	 * once, when the class loads.
	 */
	private static final String readOnlyErrorKey = decodeString(toXorChars(""));

	// Decodes an obfuscated string by XOR with a rotating five-value key
	private static String decodeString(final char[] chars)
	{
		for(int i = 0, len = chars.length ; len > i ; i++)
		{
			final char c = chars[i];
			// The position picks the mask: when i % 5 is 0 to 3, the value has its own case, and 4
			// falls to default. Index 7, for example, uses the mask of case 2.
			switch( i % 5 )
			{
				default:chars[i] = (char)(c ^ 0x50);break;
				case 0:chars[i] = (char)(c ^ 0x2c);break;
				case 1:chars[i] = (char)(c ^ 0x4f);break;
				case 2:chars[i] = (char)(c ^ 0x32);break;
				case 3:chars[i] = (char)(c ^ 0x35);break;
			}
		}
		// The result is interned, so equal results share one String instance.
		return new String(chars).intern();
	}
	private static char[] toXorChars(final String source)
	{
		final char[] result = source.toCharArray();
		// Only a one-character input is XORed here, with the same value that default uses, before
		// decodeString runs.
		if( result.length == 1 )
			result[0] ^= 0x50;

		return result;
	}
}
