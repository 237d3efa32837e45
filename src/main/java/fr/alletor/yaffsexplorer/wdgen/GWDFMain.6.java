package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFMain extends WDFenetre
{
	public GWDMMENU_Fichier mWD_MENU_Fichier;
	public GWDMMENU_Refresh mWD_MENU_Refresh;
	public GWDCB_REP mWD_CB_REP;
	public GWDZR_ITEM mWD_ZR_ITEM;

	public WDObjet vWD_fsFicsCopyPaste=WDVarNonAllouee.ref;
	// 0 = copy, 1 = cut
	public WDObjet vWD_fnModeCopyPaste=WDVarNonAllouee.ref;
	public WDObjet vWD_fnLineHaut=WDVarNonAllouee.ref;

	/**
	 * Pastes the paths in vWD_fsFicsCopyPaste into the current directory, copying or moving
	 * according to vWD_fnModeCopyPaste. The hourglass is shown for the whole operation and turned
	 * off on every exit.
	 */
	public void fWD_filePaste() {
		initExecProcLocale("FilePaste");
		try
		{
			WDObjet vlWD_sOldPath=new WDChaineU();
			WDObjet vlWD_sNewPath=new WDChaineU();
			WDObjet vlWD_sResult=new WDChaineU();
			WDObjet vlWD_rec_Attribs=WDVarNonAllouee.ref;
			WDObjet vlWD_cmdOpt=new WDChaineU();
			vlWD_sOldPath.setValeur(vWD_fsFicsCopyPaste);
			vlWD_rec_Attribs=new GWDCREC_FIC();
			// When a busybox path is set, cp runs through it; mv, rm, chmod and chown are always
			// run directly.
			if (GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
			{
				vlWD_cmdOpt.setValeur(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" cp"));
			}
			else
			{
				vlWD_cmdOpt.setValeur("cp");
			}
			if (vWD_fnModeCopyPaste.opEgal(0))
			{
				WDAPIDivers.sablier(true);
				// A separator in the stored string means several paths; without one it is a single
				// path.
				if (WDAPIChaine.position(vlWD_sOldPath,GWDPYaffsExplorer.vWD_CR).getBoolean())
				{
					vlWD_sNewPath.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
					IWDParcours vlWD_parMulti=null;
					try
					{
						vlWD_parMulti= WDParcoursSousChaine.pourTout(new WDChaineU(),vlWD_sOldPath.getString(),GWDPYaffsExplorer.vWD_CR.getString(),2);
						while(vlWD_parMulti.testParcours()) 
						{
							// Empty entries, such as one after a trailing separator, are skipped.
							if (!vlWD_parMulti.getVariableParcours().opEgal(""))
							{
								GWDCPHelper.fWD_getDirAttributes(vlWD_parMulti.getVariableParcours(),vlWD_rec_Attribs);
								// The target is the current directory itself, so cp places each
								// item inside it under its own name.
								vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(vlWD_cmdOpt.opPlus(" -R ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_parMulti.getVariableParcours())).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
								// Success is judged only from the command's text output: any
								// "fail" or "error" in it counts as failure.
								if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
								{
									GWDCPHelper.fWD_error(vlWD_sResult);
								}
								else
								{
									// Mode and owner were read from the source before the command;
									// they are reapplied only when its group is not sdcard_rw.
									if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group.opDiff("sdcard_rw"))
									{
										GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_nMode,"x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
										GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_owner).opPlus(".").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
									}
								}
							}
						}
					}
					finally
					{
						if(vlWD_parMulti != null) vlWD_parMulti.finParcours();
					}
				}
				else
				{
					GWDCPHelper.fWD_getDirAttributes(vlWD_sOldPath,vlWD_rec_Attribs);
					// The destination is the current directory plus the name taken from the source
					// path.
					vlWD_sNewPath.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).opPlus(WDAPIFichier.fExtraitChemin(vlWD_sOldPath.getString(),12)));
					// Pasting into the source's own directory would copy a path onto itself, so
					// the name is suffixed, e.g. /sdcard/a.txt pasted into /sdcard/ becomes
					// "/sdcard/a.txt - copy".
					if (vlWD_sNewPath.opEgal(vlWD_sOldPath))
					{
						vlWD_sNewPath.setValeur(vlWD_sNewPath.opPlus(" - copy"));
					}
					vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(vlWD_cmdOpt.opPlus(" -R -p ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sOldPath)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
					if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
					{
						GWDCPHelper.fWD_error(vlWD_sResult);
					}
					else
					{
						if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group.opDiff("sdcard_rw"))
						{
							GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_nMode,"x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
							GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_owner).opPlus(".").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
						}
					}
				}
				fWD_refreshDir(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
				WDAPIDivers.sablier(false);
			}
			else
			{
				WDAPIDivers.sablier(true);
				if (WDAPIChaine.position(vlWD_sOldPath,GWDPYaffsExplorer.vWD_CR).getBoolean())
				{
					vlWD_sNewPath.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
					IWDParcours vlWD_parMulti=null;
					try
					{
						vlWD_parMulti= WDParcoursSousChaine.pourTout(new WDChaineU(),vlWD_sOldPath.getString(),GWDPYaffsExplorer.vWD_CR.getString(),2);
						while(vlWD_parMulti.testParcours()) 
						{
							if (!vlWD_parMulti.getVariableParcours().opEgal(""))
							{
								GWDCPHelper.fWD_getDirAttributes(vlWD_parMulti.getVariableParcours(),vlWD_rec_Attribs);
								// Directories always go through shell mv; a file first tries
								// fDeplaceFichier and falls back to mv -f only if that fails. The
								// type test comes first, so fDeplaceFichier never runs on a
								// directory.
								if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_type.opEgal("d") || !WDAPIFichier.fDeplaceFichier(vlWD_parMulti.getVariableParcours().getString(),vlWD_sNewPath.getString()).getBoolean())
								{
									vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mv -f ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_parMulti.getVariableParcours())).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
									if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
									{
										// only a cross-device link error falls back to copy then delete
										if ((!WDAPIChaine.position(vlWD_sResult,new WDChaineU("cross"),1,4).getBoolean()) || (!WDAPIChaine.position(vlWD_sResult,new WDChaineU("link"),1,4).getBoolean()))
										{
											WDAPIDivers.sablier(false);
											GWDCPHelper.fWD_error(vlWD_sResult);
											// Returning here leaves the remaining entries of the
											// selection unprocessed; the finally blocks still end
											// the iteration and the procedure.
											return;
										}
										vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(vlWD_cmdOpt.opPlus(" -R -p ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_parMulti.getVariableParcours())).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
										if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
										{
											WDAPIDivers.sablier(false);
											GWDCPHelper.fWD_error(vlWD_sResult);
											return;
										}
										// rm -r runs only after the copy reported no failure, so
										// the source is never removed before a copy exists.
										vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("rm -r ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_parMulti.getVariableParcours()))));
										fWD_refreshDir(vlWD_sNewPath);
									}
								}
								// Attributes are reapplied whichever way the move succeeded.
								if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group.opDiff("sdcard_rw"))
								{
									GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_nMode,"x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
									GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_owner).opPlus(".").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
								}
							}
						}
					}
					finally
					{
						if(vlWD_parMulti != null) vlWD_parMulti.finParcours();
					}
				}
				else
				{
					vlWD_sNewPath.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).opPlus(WDAPIFichier.fExtraitChemin(vlWD_sOldPath.getString(),12)));
					GWDCPHelper.fWD_getDirAttributes(vlWD_sOldPath,vlWD_rec_Attribs);
					if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_type.opEgal("d") || !WDAPIFichier.fDeplaceFichier(vlWD_sOldPath.getString(),vlWD_sNewPath.getString()).getBoolean())
					{
						vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mv -f ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sOldPath)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
						if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
						{
							// only a cross-device link error falls back to copy then delete
							if ((!WDAPIChaine.position(vlWD_sResult,new WDChaineU("cross"),1,4).getBoolean()) || (!WDAPIChaine.position(vlWD_sResult,new WDChaineU("link"),1,4).getBoolean()))
							{
								WDAPIDivers.sablier(false);
								GWDCPHelper.fWD_error(vlWD_sResult);
								return;
							}
							vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(vlWD_cmdOpt.opPlus(" -R ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sOldPath)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
							if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
							{
								WDAPIDivers.sablier(false);
								GWDCPHelper.fWD_error(vlWD_sResult);
								return;
							}
							vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("rm -r ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sOldPath))));
						}
					}
					if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group.opDiff("sdcard_rw"))
					{
						GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_nMode,"x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
						GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_owner).opPlus(".").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
					}
					// After a single-item cut the source is gone, so the stored paths are cleared
					// and both Paste entries hidden.
					mWD_MENU_Fichier.mWD_OPT_Paste.setVisible(false);
					mWD_MENU_Refresh.mWD_OPT_Paste2.setVisible(false);
					vWD_fsFicsCopyPaste.setValeur("");
				}
				fWD_refreshDir(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
				WDAPIDivers.sablier(false);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Stores the selected paths for a later paste in copy mode, also puts them on the system
	 * clipboard, and shows both Paste entries with the item count.
	 */
	public void fWD_fileCopy(WDObjet param_p) {
		initExecProcLocale("FileCopy");
		try
		{
			WDObjet vlWD_sCP=new WDChaineU();
			WDObjet vlWD_sTmpTab=WDVarNonAllouee.ref;
			WDObjet vlWD_bSilent=WDParametre.traiterParametre(param_p,1,false,1);
			vlWD_sCP.setValeur(fWD_getSelectedFic(new WDBooleen(true),vlWD_bSilent));
			WDAPIDiversSTD.versPressePapier(vlWD_sCP);
			vWD_fsFicsCopyPaste.setValeur(vlWD_sCP);
			// fWD_filePaste reads this mode.
			vWD_fnModeCopyPaste.setValeur(0);
			vlWD_sTmpTab=new WDTableauSimple(1,new int[] {0},0,16);
			WDAPITableau.chaineVersTableau(vlWD_sCP,vlWD_sTmpTab,GWDPYaffsExplorer.vWD_CR.getString());
			// An empty selection splits into either no element or one empty element; both count as
			// nothing selected.
			if (vlWD_sTmpTab.getOccurrence().opEgal(0) || (vlWD_sTmpTab.getOccurrence().opEgal(1) && vlWD_sTmpTab.get(1).opEgal("")))
			{
				GWDCPHelper.fWD_error(new WDChaineU("Nothing selected"));
				return;
			}
			// Only the label's text before the first space is kept, so repeated calls do not stack
			// counts, e.g. "Paste (2)" with 3 items becomes "Paste (3)".
			mWD_MENU_Fichier.mWD_OPT_Paste.setLibelle(WDAPIChaine.extraitChaine(mWD_MENU_Fichier.mWD_OPT_Paste.getLibelle(),1,new WDChaineU(" ")).opPlus(" (").opPlus(vlWD_sTmpTab.getOccurrence()).opPlus(")").getString());
			// The context menu entry mirrors the main menu label.
			mWD_MENU_Refresh.mWD_OPT_Paste2.setLibelle(mWD_MENU_Fichier.mWD_OPT_Paste.getLibelle().getString());
			mWD_MENU_Fichier.mWD_OPT_Paste.setVisible(true);
			mWD_MENU_Refresh.mWD_OPT_Paste2.setVisible(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_fileCopy() {
		fWD_fileCopy(new WDBooleen(true));
	}

	/**
	 * Same as fWD_fileCopy but sets cut mode.
	 */
	public void fWD_fileCut(WDObjet param_p) {
		initExecProcLocale("FileCut");
		try
		{
			WDObjet vlWD_sCP=new WDChaineU();
			WDObjet vlWD_sTmpTab=WDVarNonAllouee.ref;
			WDObjet vlWD_bSilent=WDParametre.traiterParametre(param_p,1,false,1);
			vlWD_sCP.setValeur(fWD_getSelectedFic(new WDBooleen(true),vlWD_bSilent));
			WDAPIDiversSTD.versPressePapier(vlWD_sCP);
			vWD_fsFicsCopyPaste.setValeur(vlWD_sCP);
			vWD_fnModeCopyPaste.setValeur(1);
			vlWD_sTmpTab=new WDTableauSimple(1,new int[] {0},0,16);
			WDAPITableau.chaineVersTableau(vlWD_sCP,vlWD_sTmpTab,GWDPYaffsExplorer.vWD_CR.getString());
			if (vlWD_sTmpTab.getOccurrence().opEgal(0) || (vlWD_sTmpTab.getOccurrence().opEgal(1) && vlWD_sTmpTab.get(1).opEgal("")))
			{
				GWDCPHelper.fWD_error(new WDChaineU("Nothing selected"));
				return;
			}
			mWD_MENU_Fichier.mWD_OPT_Paste.setLibelle(WDAPIChaine.extraitChaine(mWD_MENU_Fichier.mWD_OPT_Paste.getLibelle(),1,new WDChaineU(" ")).opPlus(" (").opPlus(vlWD_sTmpTab.getOccurrence()).opPlus(")").getString());
			mWD_MENU_Refresh.mWD_OPT_Paste2.setLibelle(mWD_MENU_Fichier.mWD_OPT_Paste.getLibelle().getString());
			mWD_MENU_Fichier.mWD_OPT_Paste.setVisible(true);
			mWD_MENU_Refresh.mWD_OPT_Paste2.setVisible(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_fileCut() {
		fWD_fileCut(new WDBooleen(true));
	}

	/**
	 * Converts a duration by dividing it by a divisor and rounding to 2 decimals, e.g. 1534 with
	 * the default divisor 1000 gives 1.534, rounded to 1.53. The divisor must not be zero.
	 */
	public WDObjet fWD_chronoMs(WDObjet param_p, WDObjet paramOptionnel1_p, WDObjet paramOptionnel2_p) {
		initExecProcLocale("ChronoMs");
		try
		{
			WDObjet vlWD_sResult=new WDChaineU();
			WDObjet vlWD_nMs=WDParametre.traiterParametre(param_p,1,true,8);
			WDObjet vlWD_rDiv=WDParametre.traiterParametre(paramOptionnel1_p,2,true,8);
			WDObjet vlWD_bSecs=WDParametre.traiterParametre(paramOptionnel2_p,3,true,1);
			if (vlWD_bSecs.getBoolean())
			{
				vlWD_sResult.setValeur(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(vlWD_nMs.opDiv(vlWD_rDiv),2),".2fS"));
			}
			else
			{
				vlWD_sResult.setValeur(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(vlWD_nMs.opDiv(vlWD_rDiv),2),".2fS"));
			}
			return vlWD_sResult;
		}
		
		finally
		{
			finExecProcLocale();
		}
	}

	public WDObjet fWD_chronoMs(WDObjet param_p) {
		// Defaults are divisor 1000 and bSecs true.
		return fWD_chronoMs(param_p,new WDEntier(1000),new WDBooleen(true));
	}

	public WDObjet fWD_chronoMs(WDObjet param_p, WDObjet paramOptionnel1_p) {
		return fWD_chronoMs(param_p,paramOptionnel1_p,new WDBooleen(true));
	}

	/**
	 * Applies a row height to the list. When the second argument is true, the height is also saved
	 * to the ini file.
	 */
	public void fWD_setZoom(WDObjet param_p, WDObjet paramOptionnel1_p) {
		initExecProcLocale("SetZoom");
		try
		{
			WDObjet vlWD_nSize=WDParametre.traiterParametre(param_p,1,false,8);
			vWD_fnLineHaut.setValeur(vlWD_nSize);
			mWD_ZR_ITEM.setHauteurLigne(vlWD_nSize.getInt());
			// The selection label is kept 3 smaller than the row, e.g. 40 gives 37.
			mWD_ZR_ITEM.mWD_LIB_SELECT.setHauteur(vlWD_nSize.opMoins(3).getInt());
			// Rows of 48 or more turn ellipsis off (0); smaller rows use mode 16384.
			if (vlWD_nSize.opSupEgal(48))
			{
				mWD_ZR_ITEM.mWD_LIB_ELEMENT.setEllipse(0);
			}
			else
			{
				mWD_ZR_ITEM.mWD_LIB_ELEMENT.setEllipse(16384);
			}
			if (paramOptionnel1_p.getBoolean())
			{
				// Only the saved value is raised to 33 when under 20; the row height just applied
				// stays nSize.
				if (vWD_fnLineHaut.opInf(20))
				{
					vWD_fnLineHaut.setValeur(33);
				}
				WDAPIReg.iniEcrit("OPTIONS",new WDChaineU("LINE_HEIGHT"),vWD_fnLineHaut,GWDPYaffsExplorer.vWD_gsIniFic.getString());
				WDAPIVM.executeTraitement(mWD_CB_REP, 33);
			}
			
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_setZoom(WDObjet param_p) {
		fWD_setZoom(param_p,new WDBooleen(true));
	}

	public void fWD_addToFavorites(WDObjet param_p) {
		initExecProcLocale("AddToFavorites");
		try
		{
			WDObjet vlWD_sTmp=new WDChaineU();
			WDObjet vlWD_sDirName=WDParametre.traiterParametre(param_p,1,false,16);
			if (WDAPIFichier.fFichierExiste(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString()).getBoolean())
			{
				vlWD_sTmp.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString()));
				// Carriage returns (char 13) are removed from the loaded text before matching.
				vlWD_sTmp.setValeur(WDAPIChaine.remplace(vlWD_sTmp,WDAPIChaine.caract(13),new WDChaineU("")));
			}
			// Both the list and the candidate are wrapped in separators so only whole lines match,
			// e.g. "/sdcard" does not match inside "/sdcard/DCIM". decompleteRep drops a trailing
			// separator, so "/a/" and "/a" count as the same entry.
			if (!(WDAPIChaine.position(GWDPYaffsExplorer.vWD_CR.opPlus(vlWD_sTmp).opPlus(GWDPYaffsExplorer.vWD_CR),GWDPYaffsExplorer.vWD_CR.opPlus(WDAPIChaine.decompleteRep(vlWD_sDirName.getString())).opPlus(GWDPYaffsExplorer.vWD_CR))).getBoolean())
			{
				// If the list does not already end with a separator, one is added before the new
				// entry is appended.
				if (WDAPIChaine.droite(vlWD_sTmp,WDAPIChaine.taille(GWDPYaffsExplorer.vWD_CR).getInt()).opDiff(GWDPYaffsExplorer.vWD_CR))
				{
					vlWD_sTmp.setValeur(vlWD_sTmp.opPlus(GWDPYaffsExplorer.vWD_CR));
				}
				vlWD_sTmp.setValeur(vlWD_sTmp.opPlus(WDAPIChaine.decompleteRep(vlWD_sDirName.getString()).opPlus(GWDPYaffsExplorer.vWD_CR)));
			}
			// The file is rewritten even when the entry was already present.
			WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString(),vlWD_sTmp);
		}
		finally
		{
			finExecProcLocale();
		}
	}
}
