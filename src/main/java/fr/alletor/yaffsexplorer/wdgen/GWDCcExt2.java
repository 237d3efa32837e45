/*
 * Holds an image path, and in isExt2 opens the file at that path and closes it again at once,
 * setting the handle member back to 0. Nothing is read from the file and the method returns no
 * value. Both members are exposed to the framework by lowercase name and by position.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;

@SuppressWarnings("unused")
class GWDCcExt2
		extends WDClasse
{
	//************************************************************
	// MEMBRES
	//************************************************************
	// Déclaration du membre mWD_sImagePath
	public WDObjet mWD_sImagePath = new WDChaineU();
	// Déclaration du membre mWD_hFic
	protected WDObjet mWD_hFic = new WDEntier();

	/**
	 * Names are matched in lowercase without the mWD_ prefix. Any other name goes to the parent
	 * class.
	 */
	@Override
	protected WDObjet getMembreByName(String pMembre)
	{
		if (pMembre.equals("simagepath"))
		{
			return mWD_sImagePath;
		}
		if (pMembre.equals("hfic"))
		{
			return mWD_hFic;
		}
		return super.getMembreByName(pMembre);
	}

	/**
	 * Positions 0 and 1 are this class's two members. A higher position is shifted down by 2
	 * before the parent sees it, so position 2 becomes the parent's position 0.
	 */
	@Override
	protected boolean getMembreByIndex(int iIndice, Membre pInfoMembre)
	{
		boolean bRes = true;
		switch (iIndice)
		{
			case 0:
			pInfoMembre.m_refMembre = mWD_sImagePath;
			pInfoMembre.m_strNomMembre = "mWD_sImagePath";
			pInfoMembre.m_bStatique = false;
			break;
			case 1:
			pInfoMembre.m_refMembre = mWD_hFic;
			pInfoMembre.m_strNomMembre = "mWD_hFic";
			pInfoMembre.m_bStatique = false;
			break;
			default:
			bRes = super.getMembreByIndex(iIndice - 2, pInfoMembre);
		}
		return bRes;
	}

	//************************************************************
	// METHODES
	//************************************************************
	public GWDCcExt2()
	{
		super ();
		initExecConstructeurClasse();

		finExecConstructeurClasse();
	}

	@Override
	protected void destructeur()
	{

	}

	// Méthode isExt2
	public void fWD_isExt2()
	{
		initExecMethodeClasse("isExt2");
		try
		{
			// fichier à utiliser : mWD_sImagePath
			mWD_hFic.setValeur(WDAPIFichier.fOuvre(mWD_sImagePath.getString(),1));
			WDAPIFichier.fFerme(mWD_hFic.getInt());
			mWD_hFic.setValeur(0);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

}
