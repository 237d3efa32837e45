package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Window state for the explorer: fsSubPathImage keeps a trailing "/", fnImageRID indexes folders,
 * and fhTiroirShow is the drawer timer handle, 0 when none.
 */
public class GWDFMain extends WDFenetre
	{
	public GWDCB_REP mWD_CB_REP;

	public GWDZR_ITEM mWD_ZR_ITEM;
	public GWDSC_TiroirBas mWD_SC_TiroirBas;

	public WDObjet vWD_fnImageRID=WDVarNonAllouee.ref;
	public WDObjet vWD_fsCheminImage=WDVarNonAllouee.ref;
	public WDObjet vWD_fsSubPathImage=WDVarNonAllouee.ref;
	public WDObjet vWD_fhTiroirShow=WDVarNonAllouee.ref;

	public void fWD_tar2LS()
		{
		initExecProcLocale("Tar2LS");
		try
			{
			// ******************************************************************************
			// This procedure generates a ls information listing from the TAR1 class
			// in a listing object LS instance.
			// An existing LS instance must exists coherent with tar1 instance
			// ******************************************************************************
			WDObjet vWD_oCREC_FIC=new GWDCREC_FIC();
			WDObjet vWD_oCTAR_OBJ=WDVarNonAllouee.ref;
			WDObjet vWD_nIndexTar=new WDEntier();
			WDObjet vWD_nNbDir=new WDEntier();
			WDObjet vWD_nNbFic=new WDEntier();
			WDObjet vWD_dtStd=new WDDateHeure();
			WDObjet vWD_dtTime=new WDDateHeure();
			WDObjet vWD_tInfoFile=WDVarNonAllouee.ref;


			vWD_dtStd.setValeur("197001010000");

			// The LS entries are emptied first, so the listing only ever holds the current
			// subpath.
			WDAPITableau.tableauSupprimeTout(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries);
			vWD_oCTAR_OBJ=new GWDCTAR_OBJ();

			// read the entire folder set
			if (((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nb_dir.opEgal(0))
				{
				// Folders without a tar entry of their own are added only when the tar holds no
				// directory entries.
				WDObjet vWD_nLimCrRep=new WDEntier(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.getOccurrence());
				for(WDObjet vWD_nCrRep=new WDEntier(1);vWD_nCrRep.opInfEgal(vWD_nLimCrRep);vWD_nCrRep.opInc())
					{
					if (!((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.get(vWD_nCrRep).opEgal("/"))
						{
						// N'accept que les répertoires immédiats de vWD_fsSubPathImage
						if (WDAPIChaine.position(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.get(vWD_nCrRep),vWD_fsSubPathImage).opEgal(1))
							{
							WDAPIVM.variableRAZ(vWD_oCREC_FIC);
							((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.setValeur(WDAPIChaine.decompleteRep(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.get(vWD_nCrRep).extraireFinChaine(WDAPIChaine.taille(vWD_fsSubPathImage).opPlus(1).getInt()).getString()));
							// A name that still holds "/" lies deeper than one level below the
							// subpath and is skipped.
							if (!WDAPIChaine.position(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name,new WDChaineU("/")).getBoolean())
								{
								((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.setValeur("d");
								((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_owner.setValeur("");
								((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_group.setValeur("");
								((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode.setValeur(1911);
								((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nIdImg.setValeur(new WDEntier(0).opMoins(vWD_nCrRep));
								((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode,new WDChaineU("d")));
								// A folder equal to the subpath itself leaves an empty name and is
								// not listed.
								if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.opDiff(""))
									{
									WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_oCREC_FIC);
									vWD_nNbDir.opInc();
									}
								}
							}
						}
					}
				}

			// Read the entire file listing
			WDObjet vWD_nLimCrRep=new WDEntier(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.getOccurrence());
			for(vWD_nIndexTar.setValeur(1);vWD_nIndexTar.opInfEgal(vWD_nLimCrRep);vWD_nIndexTar.opInc())
				{
				// Only entries whose rep is exactly the current subpath are listed, which means
				// direct children only.
				if (((GWDCTAR_OBJ)((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.get(vWD_nIndexTar).getValeur()).mWD_rep.opEgal(vWD_fsSubPathImage))
					{
					// Fill the file record
					WDAPIVM.variableRAZ(vWD_oCREC_FIC);
					vWD_oCTAR_OBJ.setValeur(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.get(vWD_nIndexTar));
					// Restart from the 1970-01-01 00:00 base for each entry so the previous
					// entry's offset never carries over.
					vWD_dtTime.setValeur(vWD_dtStd);
					vWD_dtTime.opIncProp(EWDPropriete.PROP_SECONDE,WDAPINum.min(new WDObjet[] { new WDEntier(0),((GWDCTAR_OBJ)((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.get(vWD_nIndexTar).getValeur()).mWD_tm_m}));
					// An owner of "" or "0" means no readable name, so names are looked up from
					// uid and gid instead.
					if (((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_owner.opDans(new WDObjet[] { new WDChaineU(""),new WDChaineU("0")}))
						{
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_owner.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getUserName(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_uid));
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_group.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getGroupName(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_gid));
						}
					else
						{
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_owner.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_owner);
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_group.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_group);
						}
					((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_mode);
					((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nAcces.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_extraitModeUser(vWD_oCREC_FIC));

					((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_date.setValeur(WDAPIDate.dateVersChaine(vWD_dtTime.getPartieDate(),"AAAA-MM-JJ"));
					((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_time.setValeur(WDAPIDate.heureVersChaine(vWD_dtTime.getPartieHeure()).extraireDebutChaine(5));

					((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_name);
					((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nIdImg.setValeur(vWD_nIndexTar);

					((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.setValeur(((GWDCTAR_OBJ)((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.get(vWD_nIndexTar).getValeur()).mWD_type);

					if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("d"))
						{
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode,((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_type));
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_name);

						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rep);
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nIdImg.setValeur(new WDEntier(0).opMoins(WDAPITableau.tableauCherche(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders,2,new WDObjet[] { ((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rep.opPlus(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_name).opPlus("/")})));
						// add the folder unless its name is empty or "."
						if (!((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.opDans(new WDObjet[] { new WDChaineU(""),new WDChaineU(".")}))
							{
							WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_oCREC_FIC);
							vWD_nNbDir.opInc();
							}
						}
					else
						{
						if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("-"))
							{
							((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nSize.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_size);
							((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_size);
							}
						else
							{
							if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("l"))
								{
								((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur("");
								((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_link.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_link);
								}
							else
								{
								if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("b") || ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("c") || ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("p") || ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("s"))
									{
									if (((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rdev.opSup(0))
										{
										// summarize into major,minor
										((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rdev.opEtBinaire(0xFFFFFF00L).opDiv(256).opPlus(",").opPlus(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rdev.opEtBinaire(0xFF)));
										}
									else
										{
										((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur("");
										}
									}
								else
									{
									// Unknown types raise an error dialog, yet the entry is still
									// listed with its type letter shown as its size.
									WDAPIDialogue.erreur(new WDChaineU("Type non géré :").opPlus(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type).getString());
									((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_type);
									}
								}
							}
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode,((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type));
						((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_ext.setValeur(WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.getString(),8).extraireFinChaine(2)));

						// Entries named "" or "." are dropped and left out of the file count.
						if (!((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.opDans(new WDObjet[] { new WDChaineU(""),new WDChaineU(".")}))
							{
							WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_oCREC_FIC);
							vWD_nNbFic.opInc();
							}
						}
					}
				}
			((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir.setValeur(vWD_nNbDir);
			((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic.setValeur(vWD_nNbFic);
			}
		finally
			{
			finExecProcLocale();
			}

		}


	public WDObjet fWD_tar_Explore(WDObjet vWD_pItem)
		{
		initExecProcLocale("Tar_Explore");
		try
			{
			// Remplace le répertoire du TAR1 à partir d'un indice répertoire 
			WDObjet vWD_sItemSel=new WDChaineU();

			vWD_pItem=WDParametre.traiterParametre(vWD_pItem,1,false,8);


			// With no item selected, the current subpath is listed again without navigating.
			if (vWD_pItem.opSup(0))
				{
				vWD_sItemSel.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM.get(vWD_pItem));
				// Negating the row id again gives back the folders index. Zero or a negative
				// result means the row is not a folder, so the listing is left unchanged.
				vWD_fnImageRID.setValeur(new WDEntier(0).opMoins(mWD_ZR_ITEM.mWD_ATT_REPID.get(vWD_pItem)));
				if (vWD_fnImageRID.opInfEgal(0))
					{
					GWDCPHelper.fWD_error(new WDChaineU("empty folder"));
					return new WDBooleen(false);
					}

				// The trailing "/" is required because Tar2LS compares rep with this value and
				// tests folder paths against it as a prefix.
				vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.get(vWD_fnImageRID).getString()));
				// Add a folder pathway
				WDAPIListe.listeAjoute(mWD_CB_REP.getNom(),WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString()).opPlus(vWD_sItemSel).getString());

				// change the pathway in the current combo box
				mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));

				}
			// sub set the tar listing in the LS listing class
			fWD_tar2LS();
			// display LS listing
			fWD_displayList();



			return new WDBooleen(true);
			}
		finally
			{
			finExecProcLocale();
			}

		}

	public void fWD_tar_ExtractThread(WDObjet vWD_psTAR,WDObjet vWD_psRepDest)
		{
		initExecProcLocale("Tar_ExtractThread");
		try
			{
			// Prépare l'extraction de la sauvegarde TAR vers un répertoire hôte
			WDObjet vWD_sFileTag=new WDChaineU();

			vWD_psTAR=WDParametre.traiterParametre(vWD_psTAR,1,true,16);
			vWD_psRepDest=WDParametre.traiterParametre(vWD_psRepDest,2,true,8);


			vWD_sFileTag.setValeur(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_extractFullImage(vWD_psTAR,vWD_psRepDest));

			// The outcome goes through extract.txt in the temporary folder, where "0" stands for
			// an empty result.
			if (vWD_sFileTag.opDiff(""))// OK
				{
				// Write the result to the temporary folder
				WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(),vWD_sFileTag);
				}
			else
				{
				WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(),new WDChaineU("0"));
				}
			}
		finally
			{
			finExecProcLocale();
			}

		}

	public void fWD_tarCreateThread(WDObjet vWD_psRepSrc,WDObjet vWD_psTarFile)
		{
		initExecProcLocale("TarCreateThread");
		try
			{
			WDObjet vWD_bOk=new WDEntier();
			WDObjet vWD_sRepTar=new WDChaineU();
			WDObjet vWD_sCmd=new WDChaineU();

			vWD_psRepSrc=WDParametre.traiterParametre(vWD_psRepSrc,1,false,16);
			vWD_psTarFile=WDParametre.traiterParametre(vWD_psTarFile,2,false,16);



			// Writing an empty file first proves the tar target can be created. On failure the
			// error text goes to fsResPopup and no command runs.
			vWD_bOk.setValeur(WDAPIFichier.fSauveTexte(vWD_psTarFile.getString(),new WDChaineU("")));
			if (!vWD_bOk.getBoolean())
				{
				GWDPYaffsExplorer.vWD_fsResPopup.setValeur(WDAPIVM.erreurInfo());
				return;
				}

			vWD_sRepTar.setValeur(WDAPIFichier.fExtraitChemin(vWD_psTarFile.getString(),2));
			vWD_psTarFile.setValeur(WDAPIFichier.fExtraitChemin(vWD_psTarFile.getString(),12));
			vWD_psRepSrc.setValeur(WDAPIFichier.fExtraitChemin(vWD_psRepSrc.getString(),12));



			// All three paths are quoted because they are joined into one shell line that changes
			// directory and then runs busybox tar.
			vWD_sCmd.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sRepTar)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -cpf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_psTarFile)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_psRepSrc.opPlus("/")))));
			// Command output is shown only when it is more than blanks or a bare line break.
			if (!WDAPIChaine.sansEspace(vWD_sCmd).opDans(new WDObjet[] { new WDChaineU(""),GWDPYaffsExplorer.vWD_CR,new WDChaineU("\r\n")}))
				WDAPIDialogue.info(vWD_sCmd.getString());
			}
		finally
			{
			finExecProcLocale();
			}

		}

	public WDObjet fWD_threadMD5(WDObjet vWD_gimg)
		{
		initExecProcLocale("threadMD5");
		try
			{
			// uses CRCMD5FileWD

			WDObjet vWD_sThreadName=new WDChaineU();
			WDObjet vWD_n64TailleFicMo_RES=new WDEntier8();

			vWD_gimg=WDParametre.traiterParametre(vWD_gimg,1,false,16);



			// The thread name is "MD5" plus part of the system time.
			vWD_sThreadName.setValeur((new WDChaineU("MD5")).opPlus(WDAPIDate.heureSys().extrairePartieChaine(2,4)));
			WDAPIThread.threadExecute(vWD_sThreadName.getString(),0,new WDChaineU("CRCMD5FileWD"),new WDObjet[] { vWD_gimg});
			WDAPIThread.threadPriorite(vWD_sThreadName.getString(),2);

			// A short pause lets the thread start before the file size is read.
			WDAPIVM.multitache(5);

			// Size and progress are both measured in MiB (1048576 bytes), so a 300 MiB file gives
			// a gauge maximum of 300. A file under 1 MiB gives a maximum of 0.
			vWD_n64TailleFicMo_RES.setValeur(WDAPIFichier.fTaille(vWD_gimg.getString()).opDiv(1048576));

			// barre de progression évoluant en fonction de la variable GWDCPNativeProc.vWD_pnStatusMD5
			while (!WDAPIThread.threadAttend(vWD_sThreadName.getString(),10).getBoolean())
				{
				WDAPIDivers.jauge(GWDCPNativeProc.vWD_pnStatusMD5.opDiv(1048576).getInt(),vWD_n64TailleFicMo_RES.getInt());
				WDAPIVM.multitache(200);
				}



			WDAPIVM.multitache(25);

			// With no argument the gauge is cleared once the thread has ended.
			WDAPIDivers.jauge();

			// retourne le code de fin
			return GWDCPNativeProc.vWD_pnResultCRC;

			}
		finally
			{
			finExecProcLocale();
			}

		}

	public void fWD_threadLoadUserList()
		{
		initExecProcLocale("threadLoadUserList");
		try
			{
			WDObjet vWD_oLS_THREAD=WDVarNonAllouee.ref;

			// The thread works on its own LS instance, copying only the busybox settings, so the
			// shared vWD_oLS is never touched.
			vWD_oLS_THREAD=new WDInstance(new GWDCcLS());

			((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_bBusybox.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bBusybox);
			((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_sBinLS.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sBinLS);
			((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_bBusyboxType.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bBusyboxType);

			((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_bUseCache.setValeur(false);
			((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_bModeRoot.setValeur(true);

			// cmd_results 
			WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("cmd_results"));

			// cmd_results is recreated on every run, while user_list is created only if it does
			// not exist yet.
			WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("user_list"));
			// Fill the ARRAY
			((GWDCcLS)vWD_oLS_THREAD.getValeur()).fWD_getUserList();
			// TRANSFORM IN HYPER FIC
			((GWDCcLS)vWD_oLS_THREAD.getValeur()).fWD_userListToDB();
			}
		finally
			{
			finExecProcLocale();
			}

		}

	public void fWD_tiroirRefresh()
		{
		initExecProcLocale("TiroirRefresh");
		try
			{
			if (vWD_fhTiroirShow.opDiff(0))
				{
				// Any pending drawer timer is stopped before the handle is cleared.
				WDAPITimer.finTimerSys(vWD_fhTiroirShow.getInt());
				}
			mWD_SC_TiroirBas.setVisible(false);
			mWD_SC_TiroirBas.setLargeur(GWDPYaffsExplorer.ms_Project.mWD_Main.getLargeur().getInt());
			// Resetting the handle to 0 keeps a later call from stopping a timer twice.
			vWD_fhTiroirShow.setValeur(0);
			}
		finally
			{
			finExecProcLocale();
			}

		}


	}
