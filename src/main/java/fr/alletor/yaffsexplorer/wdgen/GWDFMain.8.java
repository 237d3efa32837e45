package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFMain extends WDFenetre {
	public GWDCB_REP mWD_CB_REP;
	public GWDSTATUS_C mWD_STATUS_C;
	public GWDSTATUS_R mWD_STATUS_R;
	/**
	 * Mode 0 means browsing real folders, which is the only case where going up changes the
	 * current path.
	 */
	public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
	public WDObjet vWD_fsCheminImage = WDVarNonAllouee.ref;
	/**
	 * Set to "/" whenever a CPIO image is opened. It selects which objects Cpio2LS lists.
	 */
	public WDObjet vWD_fsSubPathImage = WDVarNonAllouee.ref;

	/**
	 * Exécution : extraction complète de l'archive zip
	 */
	public void fWD_zipExtractThread(WDObjet vWD_dest, WDObjet vWD_mode) {
		// Each initExecProcLocale must be matched by the finExecProcLocale in the finally block,
		// including on early returns.
		initExecProcLocale("ZipExtractThread");
		WDObjet vWD_strDuree = new WDChaineU();
		try {
			vWD_dest = WDParametre.traiterParametre(vWD_dest, 1, true, 16);
			vWD_mode = WDParametre.traiterParametre(vWD_mode, 2, true, 8);

			// Extraction des fichiers dans le répertoire de destination
			vWD_strDuree.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).fWD_extractFullImage(vWD_dest, vWD_mode));

			// Test d'existence du dossier
			if(!(WDAPIFichier.fRepertoireExiste(vWD_dest.getString()).getBoolean()))
			{
				// The folder is checked after extraction, so a missing destination forces "-1"
				// whatever the extractor returned.
				vWD_strDuree.setValeur("-1");
				if(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError.opEgal(""))
				{
					// Both tests are always evaluated. The busybox fallback is only tried in mode
					// 0, with a busybox path set and no error already recorded.
					if(GWDPYaffsExplorer.vWD_gsBusybox.opEgal("") | vWD_mode.opDiff(0))
					{
						((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError.setValeur("Can't create output directory");
					}
					else if(vWD_mode.opEgal(0))
					{
						// Repli : création du dossier puis décompression avec busybox
						GWDCPNativeProc.fWD_runCommand(new WDChaineU("mkdir ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_dest)));
						((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_dest)).opPlus(" && ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" unzip ").opPlus(GWDCPNativeProc.fWD_quoteFileName(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sFilePath))));
						// The fallback counts as a success only when the unzip output mentions
						// "inflating" and never mentions "error". The whole output stays in
						// mSError either way.
						if(WDAPIChaine.position(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError, new WDChaineU("inflating"), 1, 4).getBoolean()
							&& !WDAPIChaine.position(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError, new WDChaineU("error"), 1, 4).getBoolean())
						{
							// "0" replaces "-1" in extract.txt, which marks the fallback
							// extraction as a success.
							vWD_strDuree.setValeur("0");
						}
					}
				}
			}
			// Ecriture du résultat dans extract.txt du répertoire temporaire
			WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(), vWD_strDuree);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Exécution : extraction complète de l'image YAFFS2
	 */
	public void fWD_yaffsExtractThread(WDObjet vWD_dest, WDObjet vWD_mode) {
		initExecProcLocale("YaffsExtractThread");
		WDObjet vWD_strDuree = new WDChaineU();
		try {
			vWD_dest = WDParametre.traiterParametre(vWD_dest, 1, true, 16);
			vWD_mode = WDParametre.traiterParametre(vWD_mode, 2, true, 8);

			// Extraction des fichiers dans le répertoire de destination
			vWD_strDuree.setValeur(((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_extractFullImage(vWD_dest, vWD_mode));

			// Ecriture du résultat dans extract.txt du répertoire temporaire
			WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(), vWD_strDuree);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Opération : Retour sur répertoire parent
	 */
	public void fWD_gotoUp() {
		initExecProcLocale("GotoUp");
		try {
			// Only mode 0 walks up the real folder tree. Other modes just redisplay the list.
			if((vWD_fnModeImage.opEgal(0)))
			{
				GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepParent(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).getString()));
				// The combo items are refreshed before the new path is selected in it.
				this.fWD_updateCBREP();
				mWD_CB_REP.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
			}
			this.fWD_displayList();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Fonction : CalculeFileCRC32 - ouvre puis referme le fichier, le résultat vaut toujours 0
	 */
	public WDObjet fWD_calculeFileCRC32(WDObjet vWD_full_path) {
		initExecProcLocale("CalculeFileCRC32");
		WDObjet vWD_nHandle = new WDEntier();

		WDEntier vWD_result = new WDEntier();

		try {
			vWD_nHandle.setValeur(WDAPIFichier.fOuvre(WDParametre.traiterParametre(vWD_full_path, 1, true, 16).getString(), 1));
			if((vWD_nHandle.opSup(0)))
			{
				WDAPIFichier.fFerme(vWD_nHandle.getInt());
			}
		}
		finally
		{
			finExecProcLocale();
		}
		return vWD_result;
	}

	/**
	 * Fonction : cpio_OuvreImage
	 */
	public WDObjet fWD_cpio_OuvreImage() {
		initExecProcLocale("Cpio_OuvreImage");
		WDObjet vWD_strDuree = new WDChaineU();

		try {
			try {
				// Ouvre l'image CPIO dans l'objet associé, parcourt la liste d'objets et renseigne la liste de la fenêtre

				// Vérification de l'image, ou reprise depuis le cache si elle est déjà chargée
				vWD_fsSubPathImage.setValeur("/");
				// vWD_strDuree holds a part of the image path here. It is the label prefix of the
				// combo entry, not a duration.
				vWD_strDuree.setValeur(WDAPIFichier.fExtraitChemin(vWD_fsCheminImage.getString(), 12));
				// The timer starts before the cache test and the parse, so the status time in the
				// finally block covers them. It is also shown when the function returns false.
				WDAPIVM.chronoDebut();
				// A cache hit needs both the same path and the same size. A file rewritten in
				// place with an identical size is therefore served from the cache.
				if(vWD_fsCheminImage.opEgal(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_sFilePath)
					&& WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opEgal(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_sFileSize))
				{
					WDContexte.getMaFenetre().setTitre("  From cache...");
				}
				else
				{
					if(!((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).fWD_isCPIO(vWD_fsCheminImage).getBoolean())
					{
						GWDCPHelper.fWD_error(new WDChaineU("Not a recent CPIO archive"));
						// Returning here still runs the finally block, so the status bar shows the
						// object count and size held by the CPIO object from its previous load.
						return new WDBooleen(false);
					}
					if(!((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).fWD_parse(vWD_fsCheminImage).getBoolean())
					{
						return new WDBooleen(false);
					}
				}
				// Renseigner le répertoire courant et la combo

				((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur(vWD_fsCheminImage);
				WDAPIListe.listeAjoute(mWD_CB_REP, vWD_strDuree.opPlus(WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString())).getString());
				// The combo value has the form "<image path>$<sub-path>", e.g.
				// "/data/ramdisk.cpio$/".
				mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));


				// Objets -> List
				this.fWD_cpio2LS();
				this.fWD_displayList();


				return new WDBooleen(true);
			}
			finally
			{
				// The timer value is divided by 1000 and rounded to one decimal, e.g. 1234 becomes
				// "1.2 sec".
				mWD_STATUS_C.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_nb_object.opPlus(" obj. ").opPlus(WDAPIMath.arrondi(WDAPIChaine.val(WDAPIVM.chronoFin()).opDiv(1000), 1)).opPlus(" sec"));
				// The right-hand status always shows the size recorded in the CPIO object, even on
				// a failed open.
				mWD_STATUS_R.setValeur(GWDCPHelper.fWD_myTailleVersChaine(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_sFileSize));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Procédure : Cpio2LS - remplit la liste LS avec les objets CPIO du sous-répertoire courant
	 */
	public void fWD_cpio2LS() {
		initExecProcLocale("Cpio2LS");
		WDObjet vWD_myRec = WDVarNonAllouee.ref;

		WDObjet vWD_iIdx = new WDEntier();
		WDObjet vWD_occ = new WDEntier();
		WDObjet vWD_cpt = new WDEntier();
		WDObjet vWD_cptRep = new WDEntier();
		WDObjet vWD_valDate = new WDDateHeure();
		WDObjet vWD_dateSrc = new WDDateHeure();
		WDObjet vWD_chrtmp = WDVarNonAllouee.ref;
		try {
			WDObjet vWD_ptrObj = new GWDCREC_FIC();


			// This is the epoch base that the modification seconds are added to.
			vWD_dateSrc.setValeur("197001010000");
			WDAPITableau.tableauSupprimeTout(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries);
			WDObjet vWD_pImg = new GWDCCPIO_OBJ();

			vWD_occ.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.getOccurrence());
			// Object indices are 1-based and the bound is inclusive.
			for (vWD_iIdx.setValeur(1); vWD_iIdx.opInfEgal(vWD_occ); vWD_iIdx.opInc())
			{
				// Only objects whose parent path equals the current sub-path are listed.
				if(((GWDCCPIO_OBJ)((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.get(vWD_iIdx).getValeur()).mWD_rep.opEgal(vWD_fsSubPathImage))
				{
					// One record object is reused for every entry, so it is reset first. Otherwise
					// fields set only for some types, such as link or nSize, would carry over from
					// the previous entry.
					WDAPIVM.variableRAZ(vWD_ptrObj);
					vWD_pImg.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.get(vWD_iIdx));
					// valDate is restored to the epoch on each pass because opIncProp adds to its
					// current value. For example, tm_m = 90061 gives 1970-01-02 01:01.
					vWD_valDate.setValeur(vWD_dateSrc);

					// Date de modification : secondes depuis 1970, les valeurs négatives sont ramenées à 0
					vWD_valDate.opIncProp(EWDPropriete.PROP_SECONDE, WDAPINum.max(new WDObjet[]{new WDEntier(0), ((GWDCCPIO_OBJ)((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.get(vWD_iIdx).getValeur()).mWD_tm_m}));
					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_owner.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getUserName(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_uid));
					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_group.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getGroupName(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_gid));
					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nMode.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_mode);

					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nAcces.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_extraitModeUser(vWD_ptrObj));

					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_date.setValeur(WDAPIDate.dateVersChaine(vWD_valDate.getPartieDate(), "AAAA-MM-JJ"));
					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_time.setValeur(WDAPIDate.heureVersChaine(vWD_valDate.getPartieHeure()).extraireDebutChaine(5));
					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_name);
					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nIdImg.setValeur(vWD_iIdx);
					((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type.setValeur(((GWDCCPIO_OBJ)((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.get(vWD_iIdx).getValeur()).mWD_type);

					// For directories, the size column shows the parent path instead of a byte
					// count.
					if((((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type.opEgal("d")))
					{
						((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nMode, ((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_type));
						((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_name);
						((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rep);
						// Les répertoires portent l'indice négatif de leur entrée dans la table des dossiers
						((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nIdImg.setValeur(new WDEntier(0).opMoins(WDAPITableau.tableauCherche(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_folders, 2, new WDObjet[]{((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rep.opPlus(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_name).opPlus("/")})));
						// Entries named "" or "." are built but not added, so the counters count
						// only listed entries.
						if(!(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.opDans(new WDObjet[]{new WDChaineU(""), new WDChaineU(".")})))
						{
							WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries, vWD_ptrObj);
							vWD_cptRep.opInc();
						}

					}
					else
					{
						vWD_chrtmp = ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type;
						if((vWD_chrtmp.opEgal("-")))
						{
							((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nSize.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_size);
							((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_size);

						}
						else
						{
							if((vWD_chrtmp.opEgal("l")))
							{
								((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur("");
								((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_link.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_link);

							}
							else
							{
								// Pipes and sockets go through the device branch too. With rdev at
								// 0 their size column stays empty.
								if((vWD_chrtmp.opEgal("b")) | (vWD_chrtmp.opEgal("c")) | (vWD_chrtmp.opEgal("p")) | (vWD_chrtmp.opEgal("s")))
								{
									// Périphériques : affichage "majeur,mineur"
									if((((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rdev.opSup(0)))
									{
										((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rdev.opEtBinaire(0xFFFFFF00L).opDiv(256).opPlus(",").opPlus(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rdev.opEtBinaire(0x000000FF)));

									}
									else
									{
										((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur("");

									}

								}
								else
								{
									// The dialog appears once for each unhandled entry, and the
									// size column then shows the raw type.
									WDAPIDialogue.erreur(new WDChaineU("Type non g\u00e9r\u00e9 :").opPlus(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type).getString());
									((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_type);

								}

							}

						}

						((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nMode, ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type));



						((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_ext.setValeur(WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.getString(), 8).extraireFinChaine(2)));
						if(!(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.opDans(new WDObjet[]{new WDChaineU(""), new WDChaineU(".")})))
						{
							WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries, vWD_ptrObj);
							vWD_cpt.opInc();
						}

					}

				}

			}
			((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir.setValeur(vWD_cptRep);
			((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic.setValeur(vWD_cpt);
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
