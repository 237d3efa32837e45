/*
 * Lists the contents of an archive and extracts from it. parse first checks that the file opens,
 * then gets a one-line-per-entry listing from GWDCPJavaZip.javaListZip. It turns each non-empty
 * line into a GWDCREC_ZIPFIC record in obj_list, then calls getFolders, which builds the sorted
 * folders array from those records' directories. The counters and the raw listing are filled along
 * the way, and a repeat call for the same path and size returns early. extractFullImage opens the
 * archive under a name held in hZip and extracts either all entries or one entry by index. An
 * empty hZip and a zero hFic mean nothing is open, and the destructor relies on that.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.api.WDZIP.WDAPIZip;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

@SuppressWarnings("unused")
class GWDCcZip
		extends WDClasse
{
	//************************************************************
	// MEMBRES
	//************************************************************
	// Déclaration du membre mWD__ver
	public WDObjet mWD__ver = new WDChaineU();
	// Déclaration du membre mWD_sFilePath
	public WDObjet mWD_sFilePath = new WDChaineU();
	// Déclaration du membre mWD_sFileSize
	public WDObjet mWD_sFileSize = new WDEntier8();
	// Déclaration du membre mWD_nb_object
	public WDObjet mWD_nb_object = new WDEntier();
	// Déclaration du membre mWD_obj_list
	public WDObjet mWD_obj_list = new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur()
	{
		// Each new element of obj_list is a GWDCREC_ZIPFIC record, the type that parse fills and
		// getFolders reads back.
		public WDObjet creerInstance()	{ return new GWDCREC_ZIPFIC(); }
		public Class getClasseWD()	{ return GWDCREC_ZIPFIC.class; }
		public int getTypeWL()	{ return 36; }
		public boolean isDynamique()	{ return false; }
	});
	// Déclaration du membre mWD_folders
	public WDObjet mWD_folders = new WDTableauSimple(1,new int[]{0},0,16);
	// Déclaration du membre mWD_nbFic
	public WDObjet mWD_nbFic = new WDEntier();
	// Déclaration du membre mWD_nbDir
	public WDObjet mWD_nbDir = new WDEntier();
	// Déclaration du membre mWD_sLstFic
	public WDObjet mWD_sLstFic = new WDChaineU();
	// Déclaration du membre mWD_sError
	public WDObjet mWD_sError = new WDChaineU();
	// Déclaration du membre mWD_hFic
	public WDObjet mWD_hFic = new WDEntier();
	// Déclaration du membre mWD_hZip
	public WDObjet mWD_hZip = new WDChaineU();

	@Override
	protected WDObjet getMembreByName(String pMembre)
	{
		// Names are matched in lowercase without mWD_, and _ver keeps its leading underscore.
		// Unknown names go to the parent.
		if (pMembre.equals("_ver"))
		{
			return mWD__ver;
		}
		if (pMembre.equals("sfilepath"))
		{
			return mWD_sFilePath;
		}
		if (pMembre.equals("sfilesize"))
		{
			return mWD_sFileSize;
		}
		if (pMembre.equals("nb_object"))
		{
			return mWD_nb_object;
		}
		if (pMembre.equals("obj_list"))
		{
			return mWD_obj_list;
		}
		if (pMembre.equals("folders"))
		{
			return mWD_folders;
		}
		if (pMembre.equals("nbfic"))
		{
			return mWD_nbFic;
		}
		if (pMembre.equals("nbdir"))
		{
			return mWD_nbDir;
		}
		if (pMembre.equals("slstfic"))
		{
			return mWD_sLstFic;
		}
		if (pMembre.equals("serror"))
		{
			return mWD_sError;
		}
		if (pMembre.equals("hfic"))
		{
			return mWD_hFic;
		}
		if (pMembre.equals("hzip"))
		{
			return mWD_hZip;
		}
		return super.getMembreByName(pMembre);
	}

	@Override
	protected boolean getMembreByIndex(int iIndice, Membre pInfoMembre)
	{
		boolean bRes = true;
		// Positions 0 to 11 follow the declaration order. Position 12 and above are shifted down
		// by 12 for the parent.
		switch (iIndice)
		{
			case 0:
			pInfoMembre.m_refMembre = mWD__ver;
			pInfoMembre.m_strNomMembre = "mWD__ver";
			pInfoMembre.m_bStatique = false;
			break;
			case 1:
			pInfoMembre.m_refMembre = mWD_sFilePath;
			pInfoMembre.m_strNomMembre = "mWD_sFilePath";
			pInfoMembre.m_bStatique = false;
			break;
			case 2:
			pInfoMembre.m_refMembre = mWD_sFileSize;
			pInfoMembre.m_strNomMembre = "mWD_sFileSize";
			pInfoMembre.m_bStatique = false;
			break;
			case 3:
			pInfoMembre.m_refMembre = mWD_nb_object;
			pInfoMembre.m_strNomMembre = "mWD_nb_object";
			pInfoMembre.m_bStatique = false;
			break;
			case 4:
			pInfoMembre.m_refMembre = mWD_obj_list;
			pInfoMembre.m_strNomMembre = "mWD_obj_list";
			pInfoMembre.m_bStatique = false;
			break;
			case 5:
			pInfoMembre.m_refMembre = mWD_folders;
			pInfoMembre.m_strNomMembre = "mWD_folders";
			pInfoMembre.m_bStatique = false;
			break;
			case 6:
			pInfoMembre.m_refMembre = mWD_nbFic;
			pInfoMembre.m_strNomMembre = "mWD_nbFic";
			pInfoMembre.m_bStatique = false;
			break;
			case 7:
			pInfoMembre.m_refMembre = mWD_nbDir;
			pInfoMembre.m_strNomMembre = "mWD_nbDir";
			pInfoMembre.m_bStatique = false;
			break;
			case 8:
			pInfoMembre.m_refMembre = mWD_sLstFic;
			pInfoMembre.m_strNomMembre = "mWD_sLstFic";
			pInfoMembre.m_bStatique = false;
			break;
			case 9:
			pInfoMembre.m_refMembre = mWD_sError;
			pInfoMembre.m_strNomMembre = "mWD_sError";
			pInfoMembre.m_bStatique = false;
			break;
			case 10:
			pInfoMembre.m_refMembre = mWD_hFic;
			pInfoMembre.m_strNomMembre = "mWD_hFic";
			pInfoMembre.m_bStatique = false;
			break;
			case 11:
			pInfoMembre.m_refMembre = mWD_hZip;
			pInfoMembre.m_strNomMembre = "mWD_hZip";
			pInfoMembre.m_bStatique = false;
			break;
			default:
			bRes = super.getMembreByIndex(iIndice - 12, pInfoMembre);
		}
		return bRes;
	}

	//************************************************************
	// METHODES
	//************************************************************
	public GWDCcZip()
	{
		super ();
		initExecConstructeurClasse();
		try
		{
			mWD__ver.setValeur("1.5.0");
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}

	@Override
	protected void destructeur()
	{
		// Each method closes what it opened and resets the name or handle afterwards. The
		// destructor therefore closes only what is still open, for example after an exception
		// thrown between zipOuvre and zipFerme in extractFullImage.
		if (mWD_hZip.opDiff(""))
		{
			WDAPIZip.zipFerme(mWD_hZip.getString());
		}
		if (mWD_hFic.opDiff(0))
		{
			WDAPIFichier.fFerme(mWD_hFic.getInt());
			mWD_hFic.setValeur(0);
		}
	}

	// Méthode parseWD
	public void fWD_parseWD()
	{
		initExecMethodeClasse("parseWD");
		try
		{
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	// Méthode getFolders
	public void fWD_getFolders()
	{
		initExecMethodeClasse("getFolders");
		WDObjet prep = new WDChaineU();
		WDObjet v_rep = new WDChaineU();
		WDBooleen nInd = new WDBooleen();
		try
		{
			/////////////////////////////////////////
			//Répertoires : analyse dossiers
			WDObjet vRepType = new WDTableauAssociatif(0,new WDChaineU(""),16,0,1);
			// The root key / is set before the scan. An archive with no entries therefore still
			// gives a folders array of one element, /.
			vRepType.get("/").setValeur(1);
			// Walks obj_list from its last element down to element 1. The order does not matter
			// because folders is sorted at the end.
			WDObjet pIn = new WDEntier(mWD_obj_list.getOccurrence());
			while (pIn.opSupEgal(1))
			{
				// The trailing separator is removed so that one folder always maps to one key. An
				// empty result stands for the archive root and becomes /.
				prep.setValeur(WDAPIChaine.decompleteRep(((GWDCREC_ZIPFIC) mWD_obj_list.get(pIn).getValeur()).mWD_rep.getString()));
				if (prep.opEgal(""))
				{
					prep.setValeur("/");
				}
				// Keys already set to 1 read as true and are skipped, so a folder shared by many
				// entries is walked only once. A new folder is marked first, and then its parents
				// are added one by one.
				if (!(vRepType.get(prep).getBoolean()))
				{
					// ajoute toute l'arborescence au nouveau chemin en cours...
					vRepType.get(prep).setValeur(1);
					v_rep.setValeur(WDAPIFichier.fRepParent(prep.getString()));
					// The walk stops when the parent is empty or /, since / is already a key. Each
					// ancestor is stripped and marked like the entry's own folder, and an ancestor
					// reached from two folders is still a single key.
					while (!(v_rep.opDans(new WDObjet[]{new WDChaineU(""),new WDChaineU("/")})))
					{
						prep.setValeur(WDAPIChaine.decompleteRep(v_rep.getString()));
						if (prep.opEgal(""))
						{
							prep.setValeur("/");
						}
						vRepType.get(prep).setValeur(1);
						v_rep.setValeur(WDAPIFichier.fExtraitChemin(prep.getString(),2));
					}
				}
				// The loop ends when pIn reaches 0.
				pIn.setValeur(pIn.opPlus(-1));
			}
			// translate les repertoires du tableau associatif vers un tableau simple
			WDAPITableau.tableauSupprimeTout(mWD_folders);
			// folders is emptied just above, so calling this method twice does not duplicate
			// entries. v_rep is reused here: it is passed to the traversal and appended to folders
			// on every pass.
			IWDParcours vWD_pourTout = null;
			try
			{
				vWD_pourTout = WDParcoursFactory.pourTout(vRepType,nInd,v_rep,null,null,2);
				while (vWD_pourTout.testParcours())
				{
					WDAPITableau.tableauAjoute(mWD_folders,v_rep);
				}
			}
			finally
			{
				// finParcours runs even if appending throws.
				if (vWD_pourTout!=null)
				{
					vWD_pourTout.finParcours();
				}
			}
			// The sort makes the result independent of the order in which the scan found the
			// folders.
			WDAPITableau.tableauTrie(mWD_folders);
			// The count includes /. An archive whose entries all sit at the root gives 1.
			mWD_nbDir.setValeur(mWD_folders.getOccurrence());
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	// Méthode extractFullImage
	public WDObjet fWD_extractFullImage(WDObjet pDestDir, WDObjet pFileIndex)
	{
		initExecMethodeClasse("ExtractFullImage");
		WDObjet vResult_ = new WDEntier();
		WDObjet sDest = new WDChaineU();
		try
		{
			// pFileIndex 0 selects a full extraction. Any other value extracts that single entry.
			pDestDir=WDParametre.traiterParametre(pDestDir,1,true,16);
			pFileIndex=WDParametre.traiterParametre(pFileIndex,2,true,8);
			///////////////////////////////////////////////
			mWD_sError.setValeur("");
			// The archive name joins a slice of the system time to part of the archive path. It
			// stays in hZip while the archive is open.
			mWD_hZip.setValeur(WDAPIDate.heureSys().extrairePartieChaine(4,3).opPlus(WDAPIFichier.fExtraitChemin(mWD_sFilePath.getString(),4)));
			vResult_.setValeur(WDAPIZip.zipOuvre(mWD_hZip.getString(),mWD_sFilePath.getString(),0));
			// Any non-zero code from zipOuvre is a failure. The name is released, the message is
			// kept in sError, and the method returns an empty string instead of a code.
			if (vResult_.opDiff(0))
			{
				WDAPIZip.zipFerme(mWD_hZip.getString());
				mWD_hZip.setValeur("");
				mWD_sError.setValeur(WDAPIZip.zipMsgErreur(vResult_.getInt()));
				return new WDChaineU("");
			}
			if (pFileIndex.opEgal(0))
			{
				sDest.setValeur(WDAPIChaine.decompleteRep(pDestDir.getString()));
				// An error is reported only if creating the folder fails and the folder does not
				// already exist, so an existing destination is accepted.
				if (WDAPIFichier.fRepCree(sDest.getString()).getBoolean()==false&&WDAPIFichier.fRepertoireExiste(sDest.getString()).getBoolean()==false)
				{
					mWD_sError.setValeur(WDAPIVM.erreurInfo());
					// The archive is closed and its name cleared before this return.
					WDAPIZip.zipFerme(mWD_hZip.getString());
					mWD_hZip.setValeur("");
					return new WDChaineU("");
				}
				// The current directory is switched to the destination first, because
				// zipExtraitTout takes only the archive name and no target path.
				WDAPIFichier.fRepEnCours(sDest.getString());
				vResult_.setValeur(WDAPIZip.zipExtraitTout(mWD_hZip.getString()));
				if (vResult_.opDiff(0))
				{
					mWD_sError.setValeur(WDAPIZip.zipMsgErreur(vResult_.getInt()));
				}
			} else
			{
				// For a single entry the destination is used as given, without the
				// trailing-separator removal done in the full case.
				WDAPIFichier.fRepEnCours(pDestDir.getString());
				vResult_.setValeur(WDAPIZip.zipExtraitFichier(mWD_hZip.getString(),pFileIndex,new WDEntier(0)));
				if (vResult_.opDiff(0))
				{
					mWD_sError.setValeur(WDAPIZip.zipMsgErreur(vResult_.getInt()));
					// The second assignment puts the entry's zipInfoFichier result and a colon in
					// front of the message.
					mWD_sError.setValeur(WDAPIZip.zipInfoFichier(mWD_hZip.getString(),pFileIndex).opPlus(":").opPlus(mWD_sError));
				}
			}
			// The archive is closed on both success and extraction failure. hZip is cleared so
			// that the destructor does not close it again.
			WDAPIZip.zipFerme(mWD_hZip.getString());
			mWD_hZip.setValeur("");
		}
		finally
		{
			finExecMethodeClasse();
		}
		// Returns the last zip result code, which is 0 on success. The early failure paths return
		// an empty string instead.
		return vResult_;
	}

	// Fonction parse
	public WDObjet fWD_parse(WDObjet sZipPath)
	{
		initExecMethodeClasse("parse");
		WDObjet mFstLst = new WDChaineU();
		WDObjet v_nCnt = new WDEntier();
		WDObjet dHoraireRef = new WDDateHeure();
		WDObjet dHorFic = new WDDateHeure();
		WDObjet sField = new WDChaineU();
		WDChaineU sLin = new WDChaineU();
		try
		{
			sZipPath=WDParametre.traiterParametre(sZipPath,1,false,16);
			// contrôle des entrées (pas de rechargement si le fichier n'a pas changé)
			if (sZipPath.opEgal(mWD_sFilePath)&&WDAPIFichier.fTaille(sZipPath.getString()).opEgal(mWD_sFileSize))
			{
				// all those fields have been set by previous call
				return mWD_nb_object;
			}
			// efface les listes avant de les créer (aussi en cas d'échec : rien de l'archive précédente ne reste)
			WDAPITableau.tableauSupprimeTout(mWD_obj_list);
			WDAPITableau.tableauSupprimeTout(mWD_folders);
			// The counters are reset together with the lists before any file access, so an early
			// -1 or -2 return leaves them all at 0.
			mWD_nb_object.setValeur(0);
			mWD_nbFic.setValeur(0);
			mWD_nbDir.setValeur(0);
			// The path is recorded before the open check. sFileSize, the other half of the
			// early-return test, is updated only after the listing succeeds.
			mWD_sFilePath.setValeur(sZipPath);
			// The file is opened and closed straight away only to check that it can be opened. On
			// error the message goes to GWDCPHelper.fWD_info and the method returns -1.
			mWD_hFic.setValeur(WDAPIFichier.fOuvre(mWD_sFilePath.getString(),1));
			if (WDObjet.ErreurDetectee.getBoolean())
			{
				GWDCPHelper.fWD_info(WDAPIVM.erreurInfo());
				return new WDEntier(-1);
			}
			WDAPIFichier.fFerme(mWD_hFic.getInt());
			mWD_hFic.setValeur(0);
			//
			GWDCPJavaZip.vWD_psLastError.setValeur("");
			mFstLst.setValeur(GWDCPJavaZip.javaListZip(sZipPath.getString()));
			//
			if (GWDCPJavaZip.vWD_psLastError.opDiff(""))
			{
				GWDCPHelper.fWD_error(GWDCPJavaZip.vWD_psLastError);
				return new WDEntier(-2);
			}
			mWD_sFileSize.setValeur(WDAPIFichier.fTaille(sZipPath.getString()));
			///////////////////////////////////////////////
			// LISTE DES FICHIERS : BOUCLE GLOBALE
			GWDCREC_ZIPFIC ls1 = new GWDCREC_ZIPFIC();
			// v_nCnt numbers the records from 1 and ends one past the last record. Three non-empty
			// lines give ids 1, 2 and 3 and leave v_nCnt at 4, which is what a full parse returns.
			v_nCnt.setValeur(1);
			// date de référence à laquelle on ajoute le nombre de secondes de chaque entrée
			dHoraireRef.setValeur("19700101000000");
			IWDParcours vWD_pourTout2 = null;
			try
			{
				// The listing is split on GWDPYaffsExplorer.vWD_CR, one entry per line. Lines that
				// compare loosely equal to an empty string are skipped and take no id.
				vWD_pourTout2 = WDParcoursSousChaine.pourTout(sLin,mFstLst.getString(),GWDPYaffsExplorer.vWD_CR.getString(),2);
				while (vWD_pourTout2.testParcours())
				{
					if (!(vWD_pourTout2.getVariableParcours().opEgalSouple("")))
					{
						// The same record variable is reset for every line, so no field of the
						// previous entry carries over. The name is the rest of the path after the
						// directory part: with a directory part of 4 characters, the name starts
						// at character 5.
						WDAPIVM.variableRAZ(ls1);
						((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_id.setValeur(v_nCnt);
						// champs séparés par des tabulations : chemin, taille, date
						sField.setValeur(WDAPIChaine.extraitChaine(vWD_pourTout2.getVariableParcours(),new WDEntier8(-2147483648L).getInt(),new WDChaineU("\t")));
						((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_rep.setValeur(WDAPIFichier.fExtraitChemin(sField.getString(),3));
						((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_name.setValeur(sField.extraireFinChaine(WDAPIChaine.taille(((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_rep).opPlus(1).getInt()));
						// The next two calls pass the same rank value, which differs from the
						// first call's, and they are read as size and then date. Their order
						// therefore matters.
						sField.setValeur(WDAPIChaine.extraitChaine(vWD_pourTout2.getVariableParcours(),new WDEntier8(-2147483647L).getInt(),new WDChaineU("\t")));
						((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_size.setValeur(sField);
						sField.setValeur(WDAPIChaine.extraitChaine(vWD_pourTout2.getVariableParcours(),new WDEntier8(-2147483647L).getInt(),new WDChaineU("\t")));
						// dHorFic restarts from the reference for each entry before the seconds
						// are added. A value of 86400 gives 1970-01-02 00:00:00, and a negative
						// value is raised to 0, which leaves the reference date unchanged.
						dHorFic.setValeur(dHoraireRef);
						dHorFic.opIncProp(EWDPropriete.PROP_SECONDE,WDAPINum.max(new WDObjet[]{new WDEntier(0),WDAPIChaine.val(sField)}));
						((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_date.setValeur(dHorFic.getPartieDate());
						((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_time.setValeur(dHorFic.getPartieHeure().extraireDebutChaine(6));
						// chemin absolu
						if (!(((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_rep.extraireChaine(1).opDans(new WDObjet[]{new WDChaineU("/"),new WDChaineU("."),new WDChaineU("\\")})))
						{
							((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_rep.setValeur(new WDChaineU("/").opPlus(((GWDCREC_ZIPFIC) ls1.getValeur()).mWD_rep));
						}
						// A directory that does not start with /, . or \ has already been given a
						// leading / here, so a/b/ is stored as /a/b/ and getFolders places it
						// under the root.
						WDAPITableau.tableauAjoute(mWD_obj_list,ls1);
						// The counter advances only for non-empty lines, so the ids have no gaps.
						v_nCnt.opInc();
					}
				}
			}
			finally
			{
				if (vWD_pourTout2!=null)
				{
					vWD_pourTout2.finParcours();
				}
			}
			///////////////////////////////////////////////
			mWD_nbFic.setValeur(mWD_obj_list.getOccurrence());
			mWD_sLstFic.setValeur(mFstLst);
			// getFolders must run after obj_list is complete, because it works from each record's
			// directory. It also sets nbDir, which the next line adds to nbFic.
			fWD_getFolders();
			// This total is what a later call with the same path and size returns. For example, 10
			// files in 3 folders including / give 13.
			mWD_nb_object.setValeur(mWD_nbDir.opPlus(mWD_nbFic));
		}
		finally
		{
			finExecMethodeClasse();
		}
		return v_nCnt;
	}

}
