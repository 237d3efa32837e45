/*
 * Provides a proxy for one element of an associative array, addressed by a key held in `value`.
 * Each constructor turns the given key into an object of the table's key type, `typeCleTableau`,
 * and stores it together with `keyIndex`. Subclasses supply the occurrence count, the emptiness
 * test and `resolveValue`, the object the proxy acts on. Type queries answer from the table's
 * element type, while every setter and unary operation is forwarded to whatever `resolveValue`
 * returns.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.Codec;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.proxy.AbstractProxy;

// Proxy for the element of an associative array designated by a key
abstract class AbstractKeyedValue extends AbstractProxy {
	/**
	 * Owning table; it supplies both the key type and the element type the proxy reports.
	 */
	final WDTableauAssociatif table;
	/**
	 * Holds the key, not the element, already in the table's key type; `release` sets it to null.
	 */
	protected WDObjet value;
	/**
	 * Index passed in by the caller and stored unchanged; it is read only by subclasses.
	 */
	protected int keyIndex;

	protected abstract int countOccurrences();

	protected abstract boolean isVide();

	/**
	 * Target of every setter and of `opDec`, `opInc` and `opMoinsUnaire`, so its result is what
	 * actually changes.
	 */
	protected abstract WDObjet resolveValue();

	/**
	 * Builds an empty object of the table's key type and then assigns the boolean, so the key is
	 * held in the table's key type whatever was passed in.
	 */
	public AbstractKeyedValue(final WDTableauAssociatif wdTableauAssociatif, boolean cle, int index) {
		super();
		// Both defaults are overwritten further down in every constructor.
		this.value = null;
		this.keyIndex = 0;
		this.table = wdTableauAssociatif;
		this.value = fr.pcsoft.wdjava.framework.allocation.ObjectFactory.create(this.table.typeCleTableau);
		value.setValeur(cle);
		keyIndex = index;
	}

	/**
	 * Same conversion for a double key; the long, int and String constructors below follow the
	 * same steps.
	 */
	public AbstractKeyedValue(final WDTableauAssociatif wdTableauAssociatif, double cle, int index) {
		super();
		this.value = null;
		this.keyIndex = 0;
		this.table = wdTableauAssociatif;
		this.value = fr.pcsoft.wdjava.framework.allocation.ObjectFactory.create(this.table.typeCleTableau);
		value.setValeur(cle);
		keyIndex = index;
	}

	public AbstractKeyedValue(final WDTableauAssociatif wdTableauAssociatif, long cle, int index) {
		super();
		this.value = null;
		this.keyIndex = 0;
		this.table = wdTableauAssociatif;
		this.value = fr.pcsoft.wdjava.framework.allocation.ObjectFactory.create(this.table.typeCleTableau);
		value.setValeur(cle);
		keyIndex = index;
	}

	public AbstractKeyedValue(final WDTableauAssociatif wdTableauAssociatif, int cle, int index) {
		super();
		this.value = null;
		this.keyIndex = 0;
		this.table = wdTableauAssociatif;
		this.value = fr.pcsoft.wdjava.framework.allocation.ObjectFactory.create(this.table.typeCleTableau);
		value.setValeur(cle);
		keyIndex = index;
	}

	public AbstractKeyedValue(final WDTableauAssociatif wdTableauAssociatif, String sCle, int index) {
		super();
		this.value = null;
		this.keyIndex = 0;
		this.table = wdTableauAssociatif;
		this.value = fr.pcsoft.wdjava.framework.allocation.ObjectFactory.create(this.table.typeCleTableau);
		value.setValeur(sCle);
		keyIndex = index;
	}

	/**
	 * An object key is reused through `getClone` when its type already matches the key type, and
	 * converted otherwise.
	 */
	public AbstractKeyedValue(final WDTableauAssociatif wdTableauAssociatif, WDObjet cle, int index) {
		super();
		this.value = null;
		this.keyIndex = 0;
		this.table = wdTableauAssociatif;
		// Assigned first only so its type can be read on the next line.
		this.value = cle;
		// Key already of the array's key type: keep a copy, otherwise convert it
		if (value.getValeur().getTypeVar() == this.table.typeCleTableau)
			this.value = value.getClone();
		else {
			// Type mismatch: for example an integer key given to a string-keyed table is stored
			// through `setValeur` into a new string-typed object.
			this.value = fr.pcsoft.wdjava.framework.allocation.ObjectFactory.create(this.table.typeCleTableau);
			this.value.setValeur(cle);
		}
		keyIndex = index;
	}

	@Override
	public String getMessageMauvaisePropriete(String propertyName) {
		// Names the table's type rather than the element's type in the message.
		return WDMSG.formatMessage(errorKey, propertyName, table.getNomType());
	}

	@Override
	public String getNomType() {
		// Reports the element type, so the proxy presents itself as the stored value and not as
		// the key.
		return Codec.getNomType(table.typeElement);
	}

	@Override
	public WDEntier getOccurrence() {
		return new WDEntier(countOccurrences());
	}

	@Override
	public WDObjet getProp(EWDPropriete type) {
		WDObjet retour = null;
		switch (type) {
		case PROP_OCCURRENCE:
			retour = getOccurrence();
			break;
		case PROP_VIDE:
			retour = getVide();
			break;
		default:
			retour = super.getProp(type);
		}
		return retour;
	}

	@Override
	public int getTypeVar() {
		return table.typeElement;
	}

	@Override
	public WDBooleen getVide() {
		return new WDBooleen(isVide());
	}

	@Override
	public OperationResult opDec() {
		return resolveValue().opDec();
	}

	@Override
	public OperationResult opInc() {
		return resolveValue().opInc();
	}

	@Override
	public OperationResult opMoinsUnaire() {
		return resolveValue().opMoinsUnaire();
	}

	@Override
	public void release() {
		// Clears only the key; `table` stays referenced.
		value = null;
	}

	@Override
	public void setValeur(boolean b) {
		resolveValue().setValeur(b);
	}

	@Override
	public void setValeur(double d) {
		resolveValue().setValeur(d);
	}

	@Override
	public void setValeur(int i) {
		resolveValue().setValeur(i);
	}

	@Override
	public void setValeur(long i) {
		resolveValue().setValeur(i);
	}

	@Override
	public void setValeur(WDObjet value) {
		resolveValue().setValeur(value);
	}

	@Override
	public void setValeur(String sValeur) {
		resolveValue().setValeur(sValeur);
	}

	/**
	 * Computed once, when the class is loaded.
	 */
	private static final String errorKey = decodeString(toXorChars(""));
	// Decodes an obfuscated string by XOR with a rotating five-value key
	private static String decodeString(final char[] chars)
	{
		// Each character is XORed with a constant chosen by its position modulo 5.
		for(int i = 0, len = chars.length ; len > i ; i++)
		{
			final char c = chars[i];
			switch( i % 5 )
			{
				default:chars[i] = (char)(c ^ 0x38);break;
				case 0:chars[i] = (char)(c ^ 0xb);break;
				case 1:chars[i] = (char)(c ^ 0x3e);break;
				case 2:chars[i] = (char)(c ^ 0x72);break;
				case 3:chars[i] = (char)(c ^ 0x58);break;
			}
		}
		return new String(chars).intern();
	}
	private static char[] toXorChars(final String source)
	{
		final char[] result = source.toCharArray();
		// A single-character source is XORed here before the position-based loop runs.
		if( result.length == 1 )
			result[0] ^= 0x38;

		return result;
	}
}
