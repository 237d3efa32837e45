/*
 * Wraps a shell command. The caller fills sCmdLine, then executeScript runs it through
 * GWDCPNativeProc.fWD_runShScript and keeps what comes back in sResult. The interpreter is su when
 * the root flag is set and sh otherwise. Every constructor ends in the two-argument one, which
 * records only the program value and the root flag. The other members are exposed to the framework
 * by lowercase name and by position.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

@SuppressWarnings("unused")
class GWDCcProcess
		extends WDClasse
{
	//************************************************************
	// MEMBRES
	//************************************************************
	// Déclaration du membre mWD_sCmdLine
	public WDObjet mWD_sCmdLine = new WDChaineU();
	// Déclaration du membre mWD_sProgram
	public WDObjet mWD_sProgram = new WDChaineU();
	// Déclaration du membre mWD_sParams
	public WDObjet mWD_sParams = new WDChaineU();
	// Déclaration du membre mWD_nPID
	public WDObjet mWD_nPID = new WDEntier();
	// Déclaration du membre mWD_nStdErr
	public WDObjet mWD_nStdErr = new WDEntier();
	// Déclaration du membre mWD_nStdOut
	public WDObjet mWD_nStdOut = new WDEntier();
	// Déclaration du membre mWD_nStdIn
	public WDObjet mWD_nStdIn = new WDEntier();
	// Déclaration du membre mWD_sResult
	public WDObjet mWD_sResult = new WDChaineU();
	// Déclaration du membre mWD_bModeRoot
	public WDObjet mWD_bModeRoot = new WDBooleen();

	@Override
	protected WDObjet getMembreByName(String pMembre)
	{
		// Each name is the member name in lowercase without mWD_. Unknown names are passed to the
		// parent class.
		if (pMembre.equals("scmdline"))
		{
			return mWD_sCmdLine;
		}
		if (pMembre.equals("sprogram"))
		{
			return mWD_sProgram;
		}
		if (pMembre.equals("sparams"))
		{
			return mWD_sParams;
		}
		if (pMembre.equals("npid"))
		{
			return mWD_nPID;
		}
		if (pMembre.equals("nstderr"))
		{
			return mWD_nStdErr;
		}
		if (pMembre.equals("nstdout"))
		{
			return mWD_nStdOut;
		}
		if (pMembre.equals("nstdin"))
		{
			return mWD_nStdIn;
		}
		if (pMembre.equals("sresult"))
		{
			return mWD_sResult;
		}
		if (pMembre.equals("bmoderoot"))
		{
			return mWD_bModeRoot;
		}
		return super.getMembreByName(pMembre);
	}

	@Override
	protected boolean getMembreByIndex(int iIndice, Membre pInfoMembre)
	{
		boolean bRes = true;
		// Positions 0 to 8 follow the declaration order. Position 9 and above are shifted down by
		// 9 for the parent, so position 9 becomes the parent's position 0.
		switch (iIndice)
		{
			case 0:
			pInfoMembre.m_refMembre = mWD_sCmdLine;
			pInfoMembre.m_strNomMembre = "mWD_sCmdLine";
			pInfoMembre.m_bStatique = false;
			break;
			case 1:
			pInfoMembre.m_refMembre = mWD_sProgram;
			pInfoMembre.m_strNomMembre = "mWD_sProgram";
			pInfoMembre.m_bStatique = false;
			break;
			case 2:
			pInfoMembre.m_refMembre = mWD_sParams;
			pInfoMembre.m_strNomMembre = "mWD_sParams";
			pInfoMembre.m_bStatique = false;
			break;
			case 3:
			pInfoMembre.m_refMembre = mWD_nPID;
			pInfoMembre.m_strNomMembre = "mWD_nPID";
			pInfoMembre.m_bStatique = false;
			break;
			case 4:
			pInfoMembre.m_refMembre = mWD_nStdErr;
			pInfoMembre.m_strNomMembre = "mWD_nStdErr";
			pInfoMembre.m_bStatique = false;
			break;
			case 5:
			pInfoMembre.m_refMembre = mWD_nStdOut;
			pInfoMembre.m_strNomMembre = "mWD_nStdOut";
			pInfoMembre.m_bStatique = false;
			break;
			case 6:
			pInfoMembre.m_refMembre = mWD_nStdIn;
			pInfoMembre.m_strNomMembre = "mWD_nStdIn";
			pInfoMembre.m_bStatique = false;
			break;
			case 7:
			pInfoMembre.m_refMembre = mWD_sResult;
			pInfoMembre.m_strNomMembre = "mWD_sResult";
			pInfoMembre.m_bStatique = false;
			break;
			case 8:
			pInfoMembre.m_refMembre = mWD_bModeRoot;
			pInfoMembre.m_strNomMembre = "mWD_bModeRoot";
			pInfoMembre.m_bStatique = false;
			break;
			default:
			bRes = super.getMembreByIndex(iIndice - 9, pInfoMembre);
		}
		return bRes;
	}

	//************************************************************
	// METHODES
	//************************************************************
	public GWDCcProcess()
	{
		// Delegates to the two-argument constructor with an empty program and root mode off.
		this (new WDChaineU(""),new WDBooleen(false));
	}

	public GWDCcProcess(WDObjet pProgram)
	{
		// Keeps the given program and leaves root mode off, through the same two-argument
		// constructor.
		this(pProgram,new WDBooleen(false));
	}

	public GWDCcProcess(WDObjet pProgram, WDObjet pSuProgram)
	{
		super ();
		initExecConstructeurClasse();
		try
		{
			// Each argument goes through WDParametre.traiterParametre with its position, 1 or 2,
			// before its value is stored in the matching member.
			pProgram=WDParametre.traiterParametre(pProgram,1,false,16);
			pSuProgram=WDParametre.traiterParametre(pSuProgram,2,false,1);
			mWD_sProgram.setValeur(pProgram);
			mWD_bModeRoot.setValeur(pSuProgram);
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}

	@Override
	protected void destructeur()
	{

	}

	// Fonction ExecuteScript
	public WDObjet fWD_executeScript()
	{
		// The method frame opened here is closed in the finally block, so finExecMethodeClasse
		// runs even if the script helper throws.
		initExecMethodeClasse("ExecuteScript");
		WDObjet vWD_Script = new WDChaineU();
		try
		{
			// interpréteur : su en mode root, sinon sh
			if (mWD_bModeRoot.getBoolean())
			{
				vWD_Script.setValeur("su");
			} else
			{
				vWD_Script.setValeur("sh");
			}
			// sCmdLine must be set before this call. The command text and the chosen interpreter
			// are passed as they are, and the helper's return value replaces any earlier result.
			mWD_sResult.setValeur(GWDCPNativeProc.fWD_runShScript(mWD_sCmdLine,vWD_Script));
		}
		finally
		{
			finExecMethodeClasse();
		}
		// Returns the sResult member object itself, not a new value. A later call therefore
		// changes what an earlier caller is holding.
		return mWD_sResult;
	}

}
