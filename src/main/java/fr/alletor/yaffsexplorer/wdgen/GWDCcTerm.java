/*
 * Declares no members and no methods of its own. Both member lookups pass straight to the parent,
 * with the index unchanged, and construction and destruction do only the framework's begin and end
 * bookkeeping.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;

@SuppressWarnings("unused")
class GWDCcTerm
		extends WDClasse
{
	@Override
	protected WDObjet getMembreByName(String pMembre)
	{
		return super.getMembreByName(pMembre);
	}

	@Override
	protected boolean getMembreByIndex(int iIndice, Membre pInfoMembre)
	{
		boolean bRes = true;
		bRes = super.getMembreByIndex(iIndice - 0, pInfoMembre);
		return bRes;
	}

	//************************************************************
	// METHODES
	//************************************************************
	public GWDCcTerm()
	{
		super ();
		initExecConstructeurClasse();

		finExecConstructeurClasse();
	}

	@Override
	protected void destructeur()
	{

	}

}
