package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFMain extends WDFenetre
{

	public WDGroupe mWD_GR_OPT_FILE;
	public WDGroupe mWD_GR_OPT_IMAGE;

	/**
	 * vWD_fnModeImage selects the archive handler used by Extract and Info: 1 yaffs, 2 zip, 3
	 * cpio, 4 tar. Info also handles 0.
	 */
	public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
	/**
	 * vWD_fsCheminImage is the image path; the default extraction directory is built from part of
	 * it.
	 */
	public WDObjet vWD_fsCheminImage = WDVarNonAllouee.ref;

	public GWDZR_ITEM mWD_ZR_ITEM;

	/**
	 * This is the context menu of the file list. Copy and Cut belong to mWD_GR_OPT_FILE, while
	 * Extract and Info Archive belong to mWD_GR_OPT_IMAGE. Paste, Extract All, Delete and Info
	 * Archive start hidden.
	 */
	class GWDMMENU_Refresh extends WDMenuContextuel
	{

		/**
		 * Only this option is kept as a field, because the delete handler hides it again through
		 * this reference.
		 */
		public GWDMOPT_DeleteMulti mWD_OPT_DeleteMulti=new GWDMOPT_DeleteMulti(true);

		class GWDMCopy1 extends WDOptionMenu
		{

			public GWDMCopy1(boolean _bInitOptions)
			{
				super(_bInitOptions);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFMain.this.getWDFenetreThis());
				this.setConteneurMenu(GWDMMENU_Refresh.this);
				this.setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
				this.setQuid(3277651077592587910L);
				this.setNom("Copy1");
				this.setType(40001);
				this.setLibelle(WDChaineMultilangue.getString("Copy", "Copier"));
				this.setEtat(0);
				this.setImage("");
				this.setVisible(true);
				this.setCochee(false);
				this.setNumero(68);
				this.setAffichageDansActionBar(false);
				this.activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				GWDFMain.this.fWD_fileCopy(new WDBooleen(false));
			}

			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}

		}

		class GWDMCut1 extends WDOptionMenu
		{

			public GWDMCut1(boolean _bInitOptions)
			{
				super(_bInitOptions);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFMain.this.getWDFenetreThis());
				this.setConteneurMenu(GWDMMENU_Refresh.this);
				this.setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
				this.setQuid(3277651103362529336L);
				this.setNom("Cut1");
				this.setType(40001);
				this.setLibelle(WDChaineMultilangue.getString("Cut", "Couper"));
				this.setEtat(0);
				this.setImage("");
				this.setVisible(true);
				this.setCochee(false);
				this.setNumero(69);
				this.setAffichageDansActionBar(false);
				this.activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				GWDFMain.this.fWD_fileCut(new WDBooleen(false));
			}

			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}

		}

		class GWDMOPT_Select_All extends WDOptionMenu
		{

			public GWDMOPT_Select_All(boolean _bInitOptions)
			{
				super(_bInitOptions);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFMain.this.getWDFenetreThis());
				this.setConteneurMenu(GWDMMENU_Refresh.this);
				this.setQuid(3277649539690243525L);
				this.setNom("OPT_Select_All");
				this.setType(40001);
				this.setLibelle(WDChaineMultilangue.getString("Select All", "Tout s\u00e9l\u00e9ctionner"));
				this.setEtat(0);
				this.setImage("");
				this.setVisible(true);
				this.setCochee(false);
				this.setNumero(66);
				this.setAffichageDansActionBar(false);
				this.activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet valeur = new WDEntier();
				valeur.setValeur(true);
				// Entries are indexed from 1 to the count inclusive, and an empty list skips the
				// loop. The data model is marked first, then every row of the repeated zone.
				WDEntier nb = new WDEntier(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
				WDObjet i = new WDEntier(1);
				while (i.opInfEgal(nb))
				{
					((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nSelect.setValeur(valeur);
					i.opInc();
				}
				WDEntier nbZones = new WDEntier(GWDFMain.this.mWD_ZR_ITEM.getOccurrence());
				WDObjet j = new WDEntier(1);
				while (j.opInfEgal(nbZones))
				{
					// The zone's ATT_SELECT attribute is set as well as the entry flag, so the
					// display and the model agree before the redraw below.
					GWDFMain.this.mWD_ZR_ITEM.mWD_ATT_SELECT.get(j).setValeur(valeur);
					j.opInc();
				}
				WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFMain.this.mWD_ZR_ITEM, new WDChaineU("P"));
			}

			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}

		}

		class GWDMUnselect_All extends WDOptionMenu
		{

			public GWDMUnselect_All(boolean _bInitOptions)
			{
				super(_bInitOptions);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFMain.this.getWDFenetreThis());
				this.setConteneurMenu(GWDMMENU_Refresh.this);
				this.setQuid(3277650794068843702L);
				this.setNom("Unselect_All");
				this.setType(40001);
				this.setLibelle(WDChaineMultilangue.getString("Unselect All", "Tout d\u00e9s\u00e9lectionner"));
				this.setEtat(0);
				this.setImage("");
				this.setVisible(true);
				this.setCochee(false);
				this.setNumero(67);
				this.setAffichageDansActionBar(false);
				this.activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet valeur = new WDEntier();
				valeur.setValeur(false);
				// This mirrors Select All with false, clearing both the entry flags and the zone
				// attribute.
				WDEntier nb = new WDEntier(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
				WDObjet i = new WDEntier(1);
				while (i.opInfEgal(nb))
				{
					((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nSelect.setValeur(valeur);
					i.opInc();
				}
				WDEntier nbZones = new WDEntier(GWDFMain.this.mWD_ZR_ITEM.getOccurrence());
				WDObjet j = new WDEntier(1);
				while (j.opInfEgal(nbZones))
				{
					GWDFMain.this.mWD_ZR_ITEM.mWD_ATT_SELECT.get(j).setValeur(valeur);
					j.opInc();
				}
				WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFMain.this.mWD_ZR_ITEM, new WDChaineU("P"));
			}

			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}

		}

		class GWDMOPT_Paste2 extends WDOptionMenu
		{

			public GWDMOPT_Paste2(boolean _bInitOptions)
			{
				super(_bInitOptions);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFMain.this.getWDFenetreThis());
				this.setConteneurMenu(GWDMMENU_Refresh.this);
				this.setQuid(3277630919429554377L);
				this.setNom("OPT_Paste2");
				this.setType(40001);
				this.setLibelle(WDChaineMultilangue.getString("Paste", "Coller"));
				this.setEtat(0);
				this.setImage("");
				this.setVisible(false);
				this.setCochee(false);
				this.setNumero(50);
				this.setAffichageDansActionBar(false);
				this.activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				GWDFMain.this.fWD_filePaste();
			}

			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}

		}

		class GWDMOPT_ExtractFull extends WDOptionMenu
		{

			public GWDMOPT_ExtractFull(boolean _bInitOptions)
			{
				super(_bInitOptions);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFMain.this.getWDFenetreThis());
				this.setConteneurMenu(GWDMMENU_Refresh.this);
				this.setGroupe(GWDFMain.this.mWD_GR_OPT_IMAGE);
				this.setQuid(3279386851816120725L);
				this.setNom("OPT_ExtractFull");
				this.setType(40001);
				this.setLibelle(WDChaineMultilangue.getString("Extract All...", "Extraire tout..."));
				this.setEtat(0);
				this.setImage("");
				this.setVisible(false);
				this.setCochee(false);
				this.setNumero(90);
				this.setAffichageDansActionBar(false);
				this.activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet cheminSortie = new WDChaineU();
				WDObjet titreOriginal = new WDChaineU();
				WDObjet resultat = new WDChaineU();
				WDObjet erreur = new WDChaineU();
				WDObjet codeRetour = new WDEntier();
				// The proposed output directory is vWD_gsRepSD followed by part of the image path,
				// with a trailing separator added by completeRep. Cancelling the input dialog
				// skips the whole extraction.
				cheminSortie.setValeur(GWDPYaffsExplorer.vWD_gsRepSD.opPlus(WDAPIChaine.completeRep(WDAPIFichier.fExtraitChemin(GWDFMain.this.vWD_fsCheminImage.getString(), 4).getString())));
				if (WDAPIDialogue.saisie("Output directory", cheminSortie).getBoolean())
				{
					titreOriginal.setValeur(WDContexte.getMaFenetre().getTitre());
					WDContexte.getMaFenetre().setTitre("  Extraction...");
					// This yields to the UI once so the "Extraction..." title can be painted
					// before the wait loop starts.
					WDAPIVM.multitache(3);
					// The new run reuses the thread name "extract", so a thread under that name
					// whose state is not -1 is stopped first.
					if (WDAPIThread.threadEtat("extract").opDiff(-1))
					{
						GWDCPHelper.ThreadArrete("extract");
					}
					WDAPIDivers.sablier(true);
					// The mode is read once into a local so every branch tests the same value. A
					// mode outside 1 to 4 starts no thread but still runs the cleanup below.
					WDObjet vWD_fnModeImage = GWDFMain.this.vWD_fnModeImage;
					if (vWD_fnModeImage.opEgal(1))
					{
						WDAPIThread.threadExecute("extract", 0, new WDChaineU("fWD_yaffsExtractThread"), new WDObjet[]{cheminSortie, new WDEntier(0)});
						// The extraction runs in a thread while this handler polls for its end.
						// multitache keeps the window processing events between polls.
						while (!WDAPIThread.threadAttend("extract", 10).getBoolean())
						{
							WDAPIVM.multitache(60);
						}
						resultat.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
						// For yaffs, the result text is shown to the user and the return code is
						// forced to 0, so this mode always takes the success branch.
						codeRetour.setValeur(0);
						WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe, new WDObjet[]{resultat,new WDChaineU("Result")});
						while (WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupTexte.getNom()).opDiff(8))
						{
							WDAPIVM.multitache(30);
						}
					}
					else if (vWD_fnModeImage.opEgal(2))
					{
						WDAPIThread.threadExecute("extract", 0, new WDChaineU("fWD_zipExtractThread"), new WDObjet[]{cheminSortie, new WDEntier(0)});
						while (!WDAPIThread.threadAttend("extract", 10).getBoolean())
						{
							WDAPIVM.multitache(60);
						}
						// For zip, extract.txt holds the return code as text and val turns it into
						// a number. 0 is treated as success, and any other value shows the zip
						// object's error.
						codeRetour.setValeur(WDAPIChaine.val(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString())));
						erreur.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError);
					}
					else if (vWD_fnModeImage.opEgal(3))
					{
						WDAPIThread.threadExecute("extract", 0, new WDChaineU("fWD_cpio_ExtractThread"), new WDObjet[]{cheminSortie, new WDEntier(0)});
						while (!WDAPIThread.threadAttend("extract", 10).getBoolean())
						{
							WDAPIVM.multitache(60);
						}
						codeRetour.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
						erreur.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_last_error);
					}
					else if (vWD_fnModeImage.opEgal(4))
					{
						WDAPIThread.threadExecute("extract", 0, new WDChaineU("fWD_tar_ExtractThread"), new WDObjet[]{cheminSortie, new WDEntier(0)});
						while (!WDAPIThread.threadAttend("extract", 10).getBoolean())
						{
							WDAPIVM.multitache(60);
						}
						codeRetour.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
						erreur.setValeur(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_last_error);
					}
					// The title, the hourglass and extract.txt are reset in every mode. Deleting
					// extract.txt keeps the next run from reading output left by this one.
					WDContexte.getMaFenetre().setTitre(titreOriginal.getString());
					WDAPIDivers.sablier(false);
					WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString());
					// On success the user may jump to the output folder. Otherwise the error text
					// taken from the archive object is shown.
					if (codeRetour.opEgal(0))
					{
						if (WDAPIDialogue.ouiNon(new WDChaineU("Go to ").opPlus(cheminSortie).opPlus(" ?").getString()).getBoolean())
						{
							GWDFMain.this.fWD_gotoFolder(cheminSortie);
						}
					}
					else
					{
						GWDCPHelper.fWD_error(erreur);
					}
				}
			}

			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}

		}

		class GWDMOPT_DeleteMulti extends WDOptionMenu
		{

			public GWDMOPT_DeleteMulti(boolean _bInitOptions)
			{
				super(_bInitOptions);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFMain.this.getWDFenetreThis());
				this.setConteneurMenu(GWDMMENU_Refresh.this);
				this.setQuid(3284035630254184056L);
				this.setNom("OPT_DeleteMulti");
				this.setType(40001);
				this.setLibelle(WDChaineMultilangue.getString("Delete", "Supprimer"));
				this.setEtat(0);
				this.setImage("");
				this.setVisible(false);
				this.setCochee(false);
				this.setNumero(102);
				this.setAffichageDansActionBar(false);
				this.activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet elements = new WDChaineU();
				WDVarNonAllouee ref = WDVarNonAllouee.ref;
				WDObjet nbSupprimes = new WDEntier();
				elements.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(true), new WDBooleen(false)));
				WDObjet tableau = new WDTableauSimple(1, new int[]{0}, 0, 16);
				WDAPITableau.chaineVersTableau(elements, tableau, GWDPYaffsExplorer.vWD_CR.getString());
				// Splitting an empty selection string can give either no element or one empty
				// element, so both cases count as nothing selected and nothing is deleted.
				if (tableau.getOccurrence().opEgal(0) || (tableau.getOccurrence().opEgal(1) && tableau.get(1).opEgal("")))
				{
					GWDCPHelper.fWD_error(new WDChaineU("Nothing selected"));
				}
				else if (WDAPIDialogue.ouiNon(new WDChaineU("Delete these items :").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(elements).getString()).getBoolean())
				{
					// The gauge range is the number of split lines, including any that are
					// skipped.
					WDAPIDivers.jauge(0, tableau.getOccurrence().getInt());
					WDAPIDivers.sablier(true);
					WDEntier nb = new WDEntier(tableau.getOccurrence());
					for (WDObjet i=new WDEntier(1);i.opInfEgal(nb);i.opInc())
					{
						// Empty, "." and ".." lines are never passed to fWD_fileDelete, but they
						// still count toward the gauge total.
						if (!tableau.get(i).opDans(new WDObjet[]{new WDChaineU(""), new WDChaineU("."), new WDChaineU("..")}))
						{
							// The gauge advances by the running sum returned from fWD_fileDelete,
							// not by the loop index. With 5 lines, one of them "..", the gauge can
							// reach at most 4 of 5.
							nbSupprimes.setValeur(nbSupprimes.opPlus(GWDFMain.this.fWD_fileDelete(tableau.get(i))));
							WDAPIDivers.jauge(nbSupprimes.getInt(), tableau.getOccurrence().getInt());
						}
					}
					// Calling jauge with no arguments ends the progress display before the
					// hourglass is cleared.
					WDAPIDivers.jauge();
					WDAPIDivers.sablier(false);
					// The directory is reloaded only when the sum is non-zero. A run where every
					// delete returns 0 leaves the view as it was.
					if (nbSupprimes.getBoolean())
					{
						GWDFMain.this.fWD_refreshDir();
					}
					// The option is hidden only after a confirmed delete run, even if nothing was
					// removed. It stays visible when the user declines or nothing was selected.
					GWDMMENU_Refresh.this.mWD_OPT_DeleteMulti.setVisible(false);
				}
			}

			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}

		}

		class GWDMOPT_Info_Archive extends WDOptionMenu
		{

			public GWDMOPT_Info_Archive(boolean _bInitOptions)
			{
				super(_bInitOptions);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFMain.this.getWDFenetreThis());
				this.setConteneurMenu(GWDMMENU_Refresh.this);
				this.setGroupe(GWDFMain.this.mWD_GR_OPT_IMAGE);
				this.setQuid(3279356504632217012L);
				this.setNom("OPT_Info_Archive");
				this.setType(40001);
				this.setLibelle(WDChaineMultilangue.getString("Info Archive", "Info Archive"));
				this.setEtat(0);
				this.setImage("");
				this.setVisible(false);
				this.setCochee(false);
				this.setNumero(88);
				this.setAffichageDansActionBar(false);
				this.activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet selection = new WDChaineU();
				WDObjet vWD_fnModeImage = GWDFMain.this.vWD_fnModeImage;
				// In mode 0 only the selected entry is passed to fWD_zipInfo. The other modes list
				// the whole archive content plus its directories.
				if (vWD_fnModeImage.opEgal(0))
				{
					selection.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false)));
					GWDFMain.this.fWD_zipInfo(selection);
				}
				else if (vWD_fnModeImage.opEgal(2))
				{
					GWDCPHelper.fWD_infoListe(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders, GWDPYaffsExplorer.vWD_CR.getString())), new WDChaineU("Archive content:"));
				}
				else if (vWD_fnModeImage.opEgal(3))
				{
					GWDCPHelper.fWD_infoListe(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_folders, GWDPYaffsExplorer.vWD_CR.getString())), new WDChaineU("Archive content:"));
				}
				else if (vWD_fnModeImage.opEgal(4))
				{
					GWDCPHelper.fWD_infoListe(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders, GWDPYaffsExplorer.vWD_CR.getString())), new WDChaineU("Archive content:"));
				}
				else if (vWD_fnModeImage.opEgal(1))
				{
					((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_getFolders();
					GWDCPHelper.fWD_infoListe(((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_folders, GWDPYaffsExplorer.vWD_CR.getString())), new WDChaineU("Archive content:"));
				}
			}

			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}

		}

	}

}
