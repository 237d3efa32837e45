/*
 * Stands for one key of a WDTableauAssociatif. Reads never change the table: a missing key reads
 * as the table's default object. The first write, through resolveValue, allocates an element and
 * adds it under the key.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;

// Keyed value that creates its entry only when it does not exist yet
class LazyKeyedValue extends AbstractKeyedValue {
	/**
	 * The same table that was passed to the base constructor, kept here with its own type so that
	 * the lookups and ajouterEntree can reach it.
	 */
	final WDTableauAssociatif table;

	public LazyKeyedValue(WDTableauAssociatif wdTableauAssociatif, boolean cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	public LazyKeyedValue(WDTableauAssociatif wdTableauAssociatif, double cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	public LazyKeyedValue(WDTableauAssociatif wdTableauAssociatif, long cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	public LazyKeyedValue(WDTableauAssociatif wdTableauAssociatif, int cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	public LazyKeyedValue(WDTableauAssociatif wdTableauAssociatif, String sCle,
			int index) {
		super(wdTableauAssociatif, sCle, index);
		table = wdTableauAssociatif;
	}

	public LazyKeyedValue(WDTableauAssociatif wdTableauAssociatif, WDObjet cle,
			int index) {
		super(wdTableauAssociatif, cle, index);
		table = wdTableauAssociatif;
	}

	@Override
	protected int countOccurrences() {
		// Counts at most one entry: 1 when the key is found, 0 otherwise.
		return table.chercherValeur(value, keyIndex) != null ? 1 : 0;
	}

	@Override
	public WDObjet getRefProxy() {
		WDObjet wdObjet = table.chercherValeur(value, keyIndex);
		if (wdObjet == null)
			wdObjet = table.objetDefaut;
		return wdObjet;
	}

	@Override
	protected boolean isVide() {
		return table.chercherValeur(value, keyIndex) == null;
	}

	@Override
	protected WDObjet resolveValue() {
		WDObjet wdObjet = table.chercherValeur(value, keyIndex);
		// For a missing key, an element of typeElement is built with the table's allocator, stored
		// under the key and index, and returned, so later lookups find it.
		if (wdObjet == null) {
			wdObjet = ObjectFactory.create(table.typeElement,
					table.allocateur);
			fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree entree = new fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree(
					value, wdObjet, keyIndex);
			table.ajouterEntree(entree);
		}
		return wdObjet;
	}
}
