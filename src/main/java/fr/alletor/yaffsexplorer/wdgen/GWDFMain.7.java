package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFMain extends WDFenetre {
	   public GWDCB_REP mWD_CB_REP;
	   public GWDSTATUS_C mWD_STATUS_C;
	   public GWDSTATUS_R mWD_STATUS_R;
	   public GWDZR_ITEM mWD_ZR_ITEM;

	   public WDObjet vWD_fnModeImage=WDVarNonAllouee.ref;
	   public WDObjet vWD_fnImageRID=WDVarNonAllouee.ref;
	   public WDObjet vWD_fsCheminImage=WDVarNonAllouee.ref;
	   public WDObjet vWD_fsSubPathImage=WDVarNonAllouee.ref;



	public WDObjet fWD_favoritesLoad(){
		initExecProcLocale("FavoritesLoad");
		WDObjet vWD_sFavs=new WDChaineU();
		try
		{
			if(WDAPIFichier.fFichierExiste(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString()).getBoolean())
			{
				vWD_sFavs.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString()));
				// Drop CR characters so only LF separates the favorites. If the file is missing,
				// the result is an empty string.
				vWD_sFavs.setValeur(WDAPIChaine.remplace(vWD_sFavs,WDAPIChaine.caract(13),new WDChaineU("")));

			}

		}
		finally
		{
			finExecProcLocale();
		}
		return vWD_sFavs;
	}

	public void fWD_zipInfo(WDObjet vWD_sFileName){
		initExecProcLocale("ZipInfo");
		WDVarNonAllouee vWD_oResult=WDVarNonAllouee.ref;
		try
		{
			vWD_sFileName=WDParametre.traiterParametre(vWD_sFileName,1,false,16);
			WDObjet vWD_oZipTemp=new WDInstance(new GWDCcZip());
			// The content is shown only when parsing returns more than 0.
			if(((GWDCcZip)vWD_oZipTemp.getValeur()).fWD_parse(vWD_sFileName).opSup(0)){
				GWDCPHelper.fWD_infoListe(((GWDCcZip)vWD_oZipTemp.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcZip)vWD_oZipTemp.getValeur()).mWD_folders,GWDPYaffsExplorer.vWD_CR.getString())),new WDChaineU("Archive content:"));
			}

		}
		finally
		{
			finExecProcLocale();
		}
	}


	public WDObjet fWD_zipOuvreImage(){
		initExecProcLocale("ZipOuvreImage");
		WDObjet vWD_bResult;
		WDObjet vWD_sTempFileName=new WDChaineU();
		try
		{
			WDAPIDivers.sablier(true);
			WDAPIVM.chronoDebut();
			// Opening an image always starts at the archive root.
			vWD_fsSubPathImage.setValeur("/");
			// Re-parsing is skipped only when both the path and the file size match the archive
			// already parsed. A file changed in place at the same size is still served from the
			// cache.
			if(vWD_fsCheminImage.opEgal(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sFilePath) && WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opEgal(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sFileSize)){
				WDContexte.getMaFenetre().setTitre("  From cache...");
			}
			else
			{
				WDContexte.getMaFenetre().setTitre("  Please wait...");
				WDAPIVM.multitache(1);
				WDAPIThread.threadExecute("parser",0,new WDChaineU("fWD_zipThread"),new WDObjet[] {vWD_fsCheminImage});
				// Poll the parser thread in 10 ms waits and yield between checks so the window
				// keeps handling events. The loop only ends when the thread has finished.
				while(!(WDAPIThread.threadAttend("parser",10).getBoolean()))
				{
					WDAPIVM.multitache(60);
				}
				WDAPIVM.multitache(5);
			}

			((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur(vWD_fsCheminImage);
			vWD_fnImageRID.setValeur(1);
			vWD_sTempFileName.setValeur(WDAPIFichier.fExtraitChemin(vWD_fsCheminImage.getString(),12));
			WDAPIListe.listeAjoute(mWD_CB_REP,vWD_sTempFileName.opPlus(WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString())).getString());
			// The combo value has the form "<image path>$<sub-path>".
			mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));
			fWD_zip2LS();
			fWD_displayList();
			vWD_bResult=new WDBooleen(true);
		}
		finally
		{
			try
			{
				WDAPIDivers.sablier(false);
				// This runs in the finally block, so the status bar is updated even if opening
				// fails. The timer value is divided by 1000 and rounded to one decimal, so 2345
				// shows as 2.3 sec.
				mWD_STATUS_C.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_nb_object.opPlus(" obj. ").opPlus(WDAPIMath.arrondi(WDAPIChaine.val(WDAPIVM.chronoFin()).opDiv(1000),1)).opPlus(" sec"));
				mWD_STATUS_R.setValeur(GWDCPHelper.fWD_myTailleVersChaine(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sFileSize));
			}
			finally
			{
				finExecProcLocale();
			}
		}
		return vWD_bResult;
	}


	public void fWD_zip2LS(){
		initExecProcLocale("Zip2LS");
		WDVarNonAllouee vWD_ZIPFIC=WDVarNonAllouee.ref;
		WDObjet vWD_i=new WDEntier();
		WDObjet vWD_nFic=new WDEntier();
		WDObjet vWD_nDir=new WDEntier();
		WDObjet vWD_nId=new WDEntier();
		try
		{
			WDObjet vWD_Rec=new GWDCREC_FIC();
			// The listing is rebuilt from scratch. The directory and file counts are recomputed
			// below.
			WDAPITableau.tableauSupprimeTout(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries);
			//Ajout des rep
			WDEntier vWD_max=new WDEntier(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.getOccurrence());
			for (vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_max) ; vWD_i.opInc() ) {
				// Position 1 means the folder starts with the current sub-path. The root "/" is
				// never listed as an entry.
				if(!(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.get(vWD_i).opEgal("/")) && WDAPIChaine.position(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.get(vWD_i),vWD_fsSubPathImage).opEgal(1)){
					// Reset the record each time so fields set for an earlier entry do not carry
					// into this one.
					WDAPIVM.variableRAZ(vWD_Rec);
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.get(vWD_i).extraireFinChaine(WDAPIChaine.taille(vWD_fsSubPathImage).opPlus(1).getInt()));
					// Keep only direct children. With sub-path "/a/", folder "/a/b/" leaves "b/",
					// which becomes "b" and is kept. Folder "/a/b/c/" leaves "b/c", which still
					// contains "/" and is dropped.
					if(!(WDAPIChaine.position(WDAPIChaine.decompleteRep(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.getString()),new WDChaineU("/")).getBoolean())){
						((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_type.setValeur("d");
						((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nMode.setValeur(1911);//dir
						((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nIdImg.setValeur(new WDEntier(0).opMoins(vWD_i));
						((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nMode,new WDChaineU("d")));
						// An empty name means the folder is the current sub-path itself, so it is
						// not listed.
						if(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.opDiff("")){
							WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_Rec);
							vWD_nDir.opInc();
						}
					}
				}
			}
			//Ajout des fichiers
			WDEntier vWD_max1=new WDEntier(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.getOccurrence());
			for (vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_max1) ; vWD_i.opInc() ) {
				// The entry's folder must start with the sub-path and contain no "/" after it. A
				// position of 0 means not found, so only files directly inside the sub-path pass.
				if(WDAPIChaine.position(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_rep,vWD_fsSubPathImage).opEgal(1) && !(WDAPIChaine.position(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_rep,new WDChaineU("/"),WDAPIChaine.taille(vWD_fsSubPathImage).opPlus(1).getInt()).getBoolean())){
					WDAPIVM.variableRAZ(vWD_Rec);
					vWD_nId.opInc();
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nMode.setValeur(1638);//tous acces pour tout le monde
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_date.setValeur(WDAPIDate.dateVersChaine(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_date,"AAAA-MM-JJ"));
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_time.setValeur(WDAPIDate.heureVersChaine(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_time).extraireDebutChaine(5));
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.setValeur(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_name);
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nIdImg.setValeur(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_id);
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_type.setValeur("-");//file
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nSize.setValeur(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_size);
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_size.setValeur(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_size);
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nMode,((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_type));
					((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_ext.setValeur(WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.getString(),8).extraireFinChaine(2)));
					WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_Rec);
					vWD_nFic.opInc();
				}
			}
			((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir.setValeur(vWD_nDir);
			((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic.setValeur(vWD_nFic);

		}
		finally
		{
			finExecProcLocale();
		}
	}


	public WDObjet fWD_zipExplore(WDObjet vWD_idItem){
		initExecProcLocale("ZipExplore");
		WDObjet vWD_sNewCtx=new WDChaineU();
		try
		{
			vWD_idItem=WDParametre.traiterParametre(vWD_idItem,1,false,8);
			// With no positive item id, the current sub-path is simply listed again.
			if(vWD_idItem.opSup(0))
			{
				vWD_sNewCtx.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM.get(vWD_idItem));
				// Directory rows store their folder index negated, so negating REPID back gives
				// the folder index. For example, -3 gives folder 3. A result of 0 means the item
				// carries no folder index.
				vWD_fnImageRID.setValeur(new WDEntier(0).opMoins(mWD_ZR_ITEM.mWD_ATT_REPID.get(vWD_idItem)));
				if(vWD_fnImageRID.opEgal(0))
				{
					GWDCPHelper.fWD_error(new WDChaineU("entry not found in archive"));
					return new WDBooleen(false);
				}

				vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.get(vWD_fnImageRID).getString()));
				WDAPIListe.listeAjoute(mWD_CB_REP.getNom(),WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString()).opPlus(vWD_sNewCtx).getString());
				mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));
			}
			fWD_zip2LS();
			fWD_displayList();
			return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}


	public void fWD_extraitSelection(){
		initExecProcLocale("ExtraitSelection");
		WDObjet vWD_resultFileName=new WDChaineU();
		WDObjet vWD_sOutDir=new WDChaineU();
		WDObjet vWD_id=new WDEntier();
		WDObjet vWD_OldTitre=new WDChaineU();
		WDObjet vWD_sErr=new WDChaineU();
		WDObjet vWD_nError=new WDEntier();

		try
		{
			vWD_id.setValeur(mWD_ZR_ITEM.mWD_ATT_REPID);
			// An id of 0 or less selects no single entry. The whole image is extracted only if the
			// user agrees.
			if(vWD_id.opInfEgal(0) && !WDAPIDialogue.ouiNon("Item has no ID, extract full image ?").getBoolean())
			{
				return ;
			}

			vWD_sOutDir.setValeur(GWDPYaffsExplorer.vWD_gsRepSD);
			if(!WDAPIDialogue.saisie("Output directory",vWD_sOutDir).getBoolean())
			{
				return ;
			}

			// Strip the trailing separator before creating the output directory.
			WDAPIFichier.fRepCree(WDAPIChaine.decompleteRep(vWD_sOutDir.getString()).getString());
			vWD_OldTitre.setValeur(WDContexte.getMaFenetre().getTitre());
			WDContexte.getMaFenetre().setTitre("  Extraction...");
			WDAPIVM.multitache(3);

			// A thread already registered as "extract" (any state other than -1) is stopped first,
			// so the new one can reuse the name.
			if(WDAPIThread.threadEtat("extract").opDiff(-1)){
				GWDCPHelper.ThreadArrete("extract");
			}
			WDAPIDivers.sablier(true);
			//**************************************************************
			if(vWD_fnModeImage.opEgal(1))
			{
				WDAPIThread.threadExecute("extract",0,new WDChaineU("fWD_yaffsExtractThread"),new WDObjet[] {vWD_sOutDir,vWD_id});
				while(!(WDAPIThread.threadAttend("extract",10).getBoolean()))
				{
					WDAPIVM.multitache(60);
				}
				// In mode 1, extract.txt holds the result listing shown in the popup, and the
				// error code is forced to 0.
				vWD_resultFileName.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
				vWD_nError.setValeur(0);
				WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe,new WDObjet[] {vWD_resultFileName,new WDChaineU("Result")});
				//attend la fermeture
				while(WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupTexte.getNom()).opDiff(8))
				{
					WDAPIVM.multitache(30);
				}
			}
			//**************************************************************
			else if(vWD_fnModeImage.opEgal(2))
			{
				//>> ZIP ZIP ZIP ZIP ZIP ZIP
				WDAPIThread.threadExecute("extract",0,new WDChaineU("fWD_zipExtractThread"),new WDObjet[] {vWD_sOutDir,vWD_id});
				while(!(WDAPIThread.threadAttend("extract",10).getBoolean()))
				{
					WDAPIVM.multitache(60);
				}
				// For the archive modes, extract.txt holds an error code, where 0 means success.
				// Otherwise the parser's last error is shown.
				vWD_nError.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
				vWD_sErr.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError);

			}
			//**************************************************************
			else if(vWD_fnModeImage.opEgal(3))
			{
				//>> CPIO CPIO CPIO CPIO CPIO CPIO
				WDAPIThread.threadExecute("extract",0,new WDChaineU("fWD_cpio_ExtractThread"),new WDObjet[] {vWD_sOutDir,vWD_id});
				while(!(WDAPIThread.threadAttend("extract",10).getBoolean()))
				{
					WDAPIVM.multitache(60);
				}
				vWD_nError.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
				vWD_sErr.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_last_error);

			}
			//**************************************************************
			else if(vWD_fnModeImage.opEgal(4))
			{
				//>> TAR TAR TAR TAR TAR TAR TAR
				WDAPIThread.threadExecute("extract",0,new WDChaineU("fWD_tar_ExtractThread"),new WDObjet[] {vWD_sOutDir,vWD_id});
				while(!(WDAPIThread.threadAttend("extract",10).getBoolean()))
				{
					WDAPIVM.multitache(60);
				}
				vWD_nError.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
				vWD_sErr.setValeur(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_last_error);

			}
			// Delete the temporary result file after reading so the next extraction does not pick
			// up this one.
			WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString());
			WDContexte.getMaFenetre().setTitre(vWD_OldTitre.getString());
			WDAPIDivers.sablier(false);
			//**************************************************************
			if(vWD_nError.opEgal(0)){
				if(WDAPIDialogue.ouiNon(new WDChaineU("Go to ").opPlus(vWD_sOutDir).opPlus(" ?").getString()).getBoolean()){
					fWD_gotoFolder(vWD_sOutDir);
				}
			}
			else
			{
				GWDCPHelper.fWD_error(vWD_sErr);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	public void fWD_zipThread(WDObjet vWD_imgPath){
		initExecProcLocale("ZipThread");
		try
		{
			// This runs on the "parser" thread. It fills the shared archive object that
			// fWD_zipOuvreImage reads once the thread ends.
			vWD_imgPath=WDParametre.traiterParametre(vWD_imgPath,1,true,16);
			((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).fWD_parse(vWD_imgPath);

		}
		finally
		{
			finExecProcLocale();
		}
	}

}
