package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Fenêtre principale de l'application
 * contenant l'explorateur Yaffs2.
 */
public class GWDFMain extends WDFenetre
{
	// Declaration Champ : CB_REP
	public GWDCB_REP mWD_CB_REP;
	// Declaration Champ : STATUS_C
	public GWDSTATUS_C mWD_STATUS_C;
	// Declaration Champ : STATUS_R
	public GWDSTATUS_R mWD_STATUS_R;
	// Declaration Champ : ZR_ITEM
	public GWDZR_ITEM mWD_ZR_ITEM;

	public WDObjet vWD_fnImageRID = WDVarNonAllouee.ref;
	public WDObjet vWD_fsCheminImage = WDVarNonAllouee.ref;
	public WDObjet vWD_fsSubPathImage = WDVarNonAllouee.ref;
	public WDObjet vWD_fnMode = WDVarNonAllouee.ref;
	public WDObjet vWD_fnSort = WDVarNonAllouee.ref;

	public void fWD_displayList()
	{
		fWD_displayList(new WDBooleen(true));
	}

	/**
	 * Ouvre l'image $sCheminImage$ : lit depuis le cache si l'image est déjà chargée,
	 * sinon l'analyse (parser java ou outil externe), puis affiche sa racine.
	 * Les informations de statut sont mises à jour dans tous les cas.
	 */
	public WDObjet fWD_yaffsOuvreImage()
	{
		initExecProcLocale("YaffsOuvreImage");
		try
		{
			WDObjet bOK = new WDEntier();
			WDObjet sFileName = new WDChaineU();
			WDObjet sB = new WDChaineU();
			WDObjet nSize = new WDEntier();
			WDObjet sResult = new WDChaineU();
			try
			{
				if( GWDCPHelper.fWD_extraitRessourceTool(new WDChaineU("parseyaffs")).getBoolean() == false )
				{
					GWDCPHelper.fWD_error(new WDChaineU("Unable to extract tool for parsing..."));
					return new WDBooleen( false);
				}
				// The hourglass is always turned off again in the finally block.
				WDAPIDivers.sablier(true);
				sFileName.setValeur(WDAPIFichier.fExtraitChemin(vWD_fsCheminImage.getString(), 12));
				WDAPIVM.chronoDebut();
				// The sub-path is reset to the root before any check, so it stays "/" even when
				// the open fails.
				vWD_fsSubPathImage.setValeur("/");
				// The cache is reused only when both the path and the file size match the loaded
				// image; any other image is parsed again from scratch.
				if( vWD_fsCheminImage.opEgal(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_sFilePath) && WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opEgal(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_sFileSize) )
				{
					// already data in the mem cache (chunks list and objects list)
					WDContexte.getMaFenetre().setTitre("  From cache...");
				}
				else
				{
					// A file that is not Yaffs2 returns false without changing the cache or the
					// combo.
					if( ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_isYaffs(vWD_fsCheminImage).getBoolean() == false )
					{
						return new WDBooleen( false);
					}
					if( GWDPYaffsExplorer.vWD_gbJavaParser.getBoolean() )
					{
						// Yaffs2 and ready for parse
						bOK.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_parse(vWD_fsCheminImage));
					}
					else
					{
						// external parser runs in a subthread
						WDContexte.getMaFenetre().setTitre("  Parsing...");
						WDAPIThread.threadExecute("parser", 0, new WDChaineU("thread_parser"), new WDObjet [] {vWD_fsCheminImage});
						// Gauge maximum is the image size divided by 21120, so a 2,112,000-byte
						// image gives a maximum of 100.
						nSize.setValeur(WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opDiv(21120));
						// gauge max
						WDAPIDivers.jauge(0, nSize.getInt());
						// initial loop time for thread activation
						WDAPIVM.multitache(1);
						// till thread don't ends...
						while( WDAPIThread.threadAttend("parser", 10).getBoolean() == false )
						{
							// slows down the loop for multitasking and refresh of objects
							WDAPIVM.multitache(75);
							// gets the parser progress...
							sB.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_stat.txt").getString()));
							// ... and refresh the gauge
							WDAPIDivers.jauge(WDAPIChaine.val(sB).opDiv(10).getInt(), nSize.getInt());
						}
						// dont' forget to delete temporary file
						WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_stat.txt").getString());
						// loads result to get only the chunks list (global to all objects)
						sResult.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_result.txt").getString()));
						((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_setChunks(sResult);
						if( ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_chunks.getOccurrence().opEgal(0) || WDAPIChaine.position(sResult, new WDChaineU("segment"), 1, 4).getBoolean())
						{
							// no chunks or "segment" in the result: informs and switches to the java parser
							GWDCPHelper.fWD_info(new WDChaineU("parser incompatible with your device, trying alternative...."));
							// This flag is global, so every later image opened in this session
							// goes straight to the Java parser without trying the external tool
							// again.
							GWDPYaffsExplorer.vWD_gbJavaParser.setValeur(true);
							bOK.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_parse(vWD_fsCheminImage));
						}
						else
						{
							// deletes the result file, then maps the chunks returned by the parser
							WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_result.txt").getString());
							// The result file is deleted only on this path. On the fallback path
							// above it stays in the temp directory.
							bOK.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_parse_chunks(vWD_fsCheminImage));
						}
					}
				}
				((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur(vWD_fsCheminImage);
				// The image root is always shown as RID 1. The combo value is the image path, "$"
				// and the RID, for example "/data/img.bin$1".
				vWD_fnImageRID.setValeur(1);
				// The link key uses the same path$RID format that the combo value uses below and
				// that fWD_yaffsExplore adds, so each entry leads back to its own directory.
				WDAPIListe.listeAjoute(mWD_CB_REP, sFileName.opPlus(WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fnImageRID).getString())).getString());
				mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fnImageRID));
				// get ls to display
				fWD_yaffs2LS();
				fWD_displayList();
				return new WDBooleen( true);
			}
			finally
			{
				WDAPIDivers.sablier(false);
				// Shows the object count and the elapsed time in seconds rounded to one decimal,
				// so 2345 ms shows as "2.3 sec". This finally block also runs after the early
				// returns.
				mWD_STATUS_C.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_nb_object.opPlus(" obj. ").opPlus(WDAPIMath.arrondi(WDAPIChaine.val(WDAPIVM.chronoFin()).opDiv(1000), 1)).opPlus(" sec"));
				mWD_STATUS_R.setValeur(GWDCPHelper.fWD_myTailleVersChaine(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_sFileSize));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Passe au mode d'affichage suivant (6 modes) si le paramètre vaut 0,
	 * sinon applique le mode donné.
	 */
	public void fWD_rotateMode(WDObjet valParam)
	{
		initExecProcLocale("RotateMode");
		try
		{
			WDObjet nValeur = null;
			nValeur = WDParametre.traiterParametre(valParam, 1, false, 8);
			if( nValeur.opEgal(0) )
			{
				// Cycles through modes 1 to 6: mode 6 wraps to 1, mode 3 becomes 4, and an unset
				// or 0 mode becomes 1.
				this.vWD_fnMode.setValeur(this.vWD_fnMode.opMod(6).opPlus(1));
			}
			else
			{
				this.vWD_fnMode.setValeur(nValeur);
			}
			this.fWD_displayList(new WDBooleen( false));
			this.fWD_updateStatusR();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_rotateMode()
	{
		fWD_rotateMode(new WDEntier(0));
	}

	/**
	 * Shows the raw lines of the current listing.
	 */
	public WDObjet fWD_rawOutput()
	{
		initExecProcLocale("RawOutput");
		WDObjet sOutput = new WDChaineU();
		WDObjet n = new WDEntier();
		try
		{
			// The entry count is read once before the loop. An empty listing shows an empty text.
			WDEntier nc = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
			n.setValeur(1);
			while( n.opInfEgal(nc) )
			{
				// Every raw line is followed by a CR, including the last one.
				sOutput.setValeur(sOutput.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(n).getValeur()).mWD_raw.opPlus(GWDPYaffsExplorer.vWD_CR)));
				n.opInc();
			}
			GWDCPHelper.fWD_infoMax(sOutput, new WDChaineU("Raw output"));
			return new WDBooleen( true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Affiche le champ contrôleur au tri suivant, et incrémente automatiquement
	 * si le paramètre vaut 0. 4 tris : aucun, par date, par taille, par ext.
	 * Le mode de la liste est défini en conséquence.
	 */
	public void fWD_rotateTri(WDObjet valParam)
	{
		initExecProcLocale("RotateTri");
		try
		{
			WDObjet nValeur = null;
			nValeur = WDParametre.traiterParametre(valParam, 1, false, 8);
			if( nValeur.opEgal(0) )
			{
				// Cycles through sorts 1 to 4: sort 4 wraps to 1, and an unset or 0 sort becomes
				// 1.
				this.vWD_fnSort.setValeur(this.vWD_fnSort.opMod(4).opPlus(1));
			}
			else
			{
				this.vWD_fnSort.setValeur(nValeur);
			}
			// 4 sorts, 6 presentation/modes
			if( vWD_fnSort.opEgal(2) )
			{
				// by date, mode date
				vWD_fnMode.setValeur(3);
			}
			else if( vWD_fnSort.opEgal(3) )
			{
				// by size, mode size
				vWD_fnMode.setValeur(1);
			}
			else
			{
				// Sorts 1 and 4, and any other value, fall back to the size mode. Changing the
				// sort therefore always replaces the mode the user chose.
				vWD_fnMode.setValeur(1);
			}
			this.fWD_displayList(new WDBooleen( false));
			this.fWD_updateStatusR();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_rotateTri()
	{
		fWD_rotateTri(new WDEntier(0));
	}

	/**
	 * Informations sur tri et mode en [C] et [R]
	 */
	public void fWD_updateStatusR()
	{
		initExecProcLocale("UpdateStatusR");
		try
		{
			// A sort value outside 1 to 4 leaves the previous text in [C].
			if( vWD_fnSort.opEgal(1) )
			{
				mWD_STATUS_C.setValeur("");
			}
			else if( vWD_fnSort.opEgal(2) )
			{
				mWD_STATUS_C.setValeur("Sort by date");
			}
			else if( vWD_fnSort.opEgal(3) )
			{
				mWD_STATUS_C.setValeur("Sort by size");
			}
			else if( vWD_fnSort.opEgal(4) )
			{
				mWD_STATUS_C.setValeur("Sort by ext.");
			}
			if( vWD_fnMode.opEgal(5) )
			{
				mWD_STATUS_R.setValeur("Owner");
			}
			else if( vWD_fnMode.opEgal(6) )
			{
				mWD_STATUS_R.setValeur("Group");
			}
			else if( vWD_fnMode.opEgal(3) )
			{
				mWD_STATUS_R.setValeur("Date");
			}
			else if( vWD_fnMode.opEgal(4) )
			{
				mWD_STATUS_R.setValeur("Time");
			}
			else if( vWD_fnMode.opEgal(2) )
			{
				mWD_STATUS_R.setValeur("Attr");
			}
			else if( vWD_fnMode.opEgal(1) )
			{
				mWD_STATUS_R.setValeur("Size");
			}
			else
			{
				// A mode outside 1 to 6 clears [R].
				mWD_STATUS_R.setValeur("");
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Explore le répertoire de la ligne donnée :
	 * on ajoute dans le combo le nouveau répertoire, puis on le liste.
	 */
	public void fWD_yaffsExplore(WDObjet valParam)
	{
		initExecProcLocale("YaffsExplore");
		WDObjet sTextLigne = new WDChaineU();
		try
		{
			WDObjet nLigne = null;
			nLigne = WDParametre.traiterParametre(valParam, 1, false, 8);
			// Zero or a negative line leaves the combo and the image RID as they are, and only
			// relists the current directory.
			if( nLigne.opSup(0) )
			{
				sTextLigne.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM.get(nLigne));
				vWD_fnImageRID.setValeur(mWD_ZR_ITEM.mWD_ATT_REPID.get(nLigne));
				vWD_fsSubPathImage.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_getObjectFullPath(vWD_fnImageRID));
				WDAPIListe.listeAjoute(mWD_CB_REP.getNom(), WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fnImageRID).getString()).opPlus(sTextLigne).getString());
				mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fnImageRID));
			}
			fWD_yaffs2LS();
			fWD_displayList();
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
