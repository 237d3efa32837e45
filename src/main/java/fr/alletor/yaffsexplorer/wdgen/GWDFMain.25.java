package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Main window: a folder list (CB_REP) with a search/filter row on plan 2, driven by the Search,
 * Back and Reset buttons.
 */
public class GWDFMain extends WDFenetre
{
	public GWDBTN_Reset_Filter mWD_BTN_Reset_Filter;
	public GWDCB_REP mWD_CB_REP;
	public GWDED_FILTER mWD_ED_FILTER;
	// Les groupes de la fenêtre
	public WDGroupe mWD_GR_BT_COLOR; // Groupe BT_COLOR
	public WDGroupe mWD_GR_LOOPBACK; // Groupe LOOPBACK
	public GWDKey_Back mWD_Key_Back;
	/**
	 * The mode starts unallocated. A value of 0 selects folder navigation for Back, and any other
	 * value selects image mode.
	 */
	public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;

	class GWDBTN_Search extends WDBouton
	{
		// Initialisation des sous-objets
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Initialisation de l'objet visuel
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMain.this.getWDFenetreThis());
			// The button is placed in both LOOPBACK and BT_COLOR, so actions on either group
			// affect it.
			setGroupe(mWD_GR_LOOPBACK);
			setGroupe(mWD_GR_BT_COLOR);
			setQuid(3277582706101533070L);
			setChecksum("1151439049");
			setNom("BTN_Search");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Search", "Search")); //$NON-NLS-1$      //$NON-NLS-2$
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(372, 0);
			setTailleInitiale(108, 42);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(5);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2); //$NON-NLS-1$      //$NON-NLS-2$
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1); //$NON-NLS-1$      //$NON-NLS-2$
			activerEcoute();
			terminerInitialisation();
		}

		// Evénements associés à l'objet
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			final WDObjet vWD_wlSearchResultList = new WDChaineU();
			final WDVarNonAllouee vWD_waSearchResultArray = WDVarNonAllouee.ref;
			// With an empty filter there is nothing to search, so the click runs the same routine
			// (0x12) as Key_Back instead.
			if (mWD_ED_FILTER.opEgal("")) //$NON-NLS-1$
			{
				WDAPIVM.executeTraitement(mWD_Key_Back, 0x12);
			}
			else
			{
				WDAPIDivers.clavierVisible(false);
				// A search is refused only when gsBusybox is empty and the current path is "" or
				// "/". With a non-empty gsBusybox, the root can be searched.
				if (GWDPYaffsExplorer.vWD_gsBusybox.opEgal("") && GWDPYaffsExplorer.vWD_fsCheminEnCours.opDans(new WDObjet[] {new WDChaineU(""), new WDChaineU("/")})) //$NON-NLS-1$      //$NON-NLS-2$      //$NON-NLS-3$
				{
					GWDCPHelper.fWD_info(new WDChaineU("Sorry, i can't search in root folder")); //$NON-NLS-1$
				}
				else
				{
					// The list of found images is emptied before each search, so it holds only
					// this run's results.
					WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftImagesFound);
					// Any old search.txt is deleted before the thread starts, so results from an
					// earlier search can never be read below.
					WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString()); //$NON-NLS-1$
					WDAPIDivers.sablier(true);
					// The search thread gets the current path completed by completeRep plus the
					// filter text, and leaves its results in search.txt under gsRepFiles.
					WDAPIThread.threadExecute("thwait", 0, new WDChaineU("fWD_rechercheFichiers"), new WDObjet[] {WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()), mWD_ED_FILTER.getValeur()}); //$NON-NLS-1$
					// No timeout: the handler yields to the UI every pass and loops until the
					// "thwait" thread ends, so the window stays responsive while it is blocked
					// here.
					while (WDAPIThread.threadAttend("thwait", 10).getBoolean()==false) //$NON-NLS-1$
					{
						// Bloquer l'exécution de l'application tant que la fonction
						// fWD_rechercheFichiers n'est pas terminée
						WDAPIVM.multitache(50);
					}
					WDAPIDivers.sablier(false);
					WDAPIVM.multitache(10);
					vWD_wlSearchResultList.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString())); //$NON-NLS-1$
					// The file is deleted again once read, so none is left behind between
					// searches.
					WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString()); //$NON-NLS-1$
					final WDObjet vLoc_wlSearchFoldersArray = new WDTableauSimple(1, new int[] {0}, 0, 16);
					// The result text is split on vWD_CR and only used for the count. For example,
					// three lines give 3 entries, so the message reads "Found in 3 sub-directories
					// :".
					WDAPITableau.chaineVersTableau(vWD_wlSearchResultList, vLoc_wlSearchFoldersArray, GWDPYaffsExplorer.vWD_CR.getString());
					// The empty test is on the raw text, not the array count, so an empty file
					// always gives the "No files found" message.
					if (vWD_wlSearchResultList.opDiff("")) //$NON-NLS-1$
					{
						// s'il y a des résultats
						GWDCPHelper.fWD_infoListe(vWD_wlSearchResultList, new WDChaineU("Found in ").opPlus(vLoc_wlSearchFoldersArray.getOccurrence()).opPlus(" sub-directories :")); //$NON-NLS-1$      //$NON-NLS-2$
					}
					else
					{
						// aucun résultat
						GWDCPHelper.fWD_info(new WDChaineU("No files found in sub-directories")); //$NON-NLS-1$
					}
					// The filter row sits on plan 2, so switching to plan 1 hides it after every
					// completed search.
					WDContexte.getMaFenetre().setPlan(1);
					// An empty filter was already handled above, so the else branch runs only if
					// the field was cleared while the loop was yielding.
					if (mWD_ED_FILTER.opDiff("")) //$NON-NLS-1$
					{
						mWD_ED_FILTER.setValeur(""); //$NON-NLS-1$
						WDAPIVM.executeTraitement(mWD_CB_REP, 0x21);
					}
					else
					{
						GWDFMain.this.fWD_displayList();
					}
				}
			}
		}

		// Activation des écouteurs
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	class GWDED_FILTER extends WDChampSaisieSimple
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Initialisation de l'objet visuel
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMain.this.getWDFenetreThis());
			setRectLibelle(0, 2, 2, 43);
			setRectCompPrincipal(2, 2, 369, 43);
			setQuid(3277582706099501454L);
			setChecksum("1149406521");
			setNom("ED_FILTER");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(371, 47);
			setValeurInitiale(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0"))); //$NON-NLS-1$      //$NON-NLS-2$
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
			setNumTab(2);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(0);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", ""))); //$NON-NLS-1$      //$NON-NLS-2$
			setPresenceLibelle(true);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("ActivAndroid_Edt.png?E5_3NP_12_8_6_6", new int[] {1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[] {6, 6, 8, 12}, 1, 5); //$NON-NLS-1$      //$NON-NLS-2$      //$NON-NLS-3$
			setStyleSaisie(0, -1, creerPolice("Droid Sans Mono", -8.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		public void init()
		{
			super.init();
			// Links the keyboard of ED_FILTER to the BTN_Search_Filter action, so the keyboard
			// action key can start the search.
			GWDCPNativeProc.PersonnaliseClavier("ED_FILTER", "Main.BTN_Search_Filter", 3); //$NON-NLS-1$      //$NON-NLS-2$
		}

		public void modification()
		{
			super.modification();
			// The note is used as a flag, so only the first edit starts TimerSearch. Until
			// something else clears the note, later keystrokes do not start another timer.
			if (getNote().opDiff("TimerEnabled")) //$NON-NLS-1$
			{
				setNote("TimerEnabled"); //$NON-NLS-1$
				WDAPITimer.timerSys(new WDChaineU("TimerSearch"), 90); //$NON-NLS-1$
			}
		}

		public void activerEcoute()
		{
			activerEcouteurModification();
		}
	}

	class GWDBTN_Reset_Filter extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Initialisation de l'objet visuel
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMain.this.getWDFenetreThis());
			setQuid(3277582706099566990L);
			setChecksum("1149472969");
			setNom("BTN_Reset_Filter");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("X", "X")); //$NON-NLS-1$      //$NON-NLS-2$
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(494, -99);
			setTailleInitiale(48, 48);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(-1);
			setLettreAppel(0);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2); //$NON-NLS-1$      //$NON-NLS-2$
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1); //$NON-NLS-1$      //$NON-NLS-2$
			activerEcoute();
			terminerInitialisation();
		}

		// Evénements associés à l'objet
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Reset always returns to plan 1. The field is cleared and CB_REP refreshed only when
			// a filter was actually set.
			WDContexte.getMaFenetre().setPlan(1);
			if (mWD_ED_FILTER.opDiff("")) //$NON-NLS-1$
			{
				WDAPIDivers.clavierVisible(false);
				mWD_ED_FILTER.setValeur(""); //$NON-NLS-1$
				WDAPIVM.executeTraitement(mWD_CB_REP, 0x21);
			}
		}

		// Activation des écouteurs
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	class GWDKey_Search extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Initialisation de l'objet visuel
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMain.this.getWDFenetreThis());
			setQuid(3277582706099435918L);
			setChecksum("1149341897");
			setNom("Key_Search");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Search", "Search")); //$NON-NLS-1$      //$NON-NLS-2$
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-145, -96);
			setTailleInitiale(65, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(-1);
			setLettreAppel(138);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2); //$NON-NLS-1$      //$NON-NLS-2$
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1); //$NON-NLS-1$      //$NON-NLS-2$
			activerEcoute();
			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Key_Search works as a toggle. On plan 2 it acts like Back. Otherwise it opens plan 2
			// with the keyboard and focus in ED_FILTER.
			if (WDContexte.getMaFenetre().getPlan().opEgal(2))
			{
				WDAPIDivers.clavierVisible(false);
				WDAPIVM.executeTraitement(mWD_Key_Back, 0x12);
			}
			else
			{
				WDContexte.getMaFenetre().setPlan(2);
				WDAPIDivers.clavierVisible(true);
				WDAPIDivers.ecranPremier(mWD_ED_FILTER.getNom());
			}
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	class GWDKey_Back extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		// Initialisation de l'objet visuel
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMain.this.getWDFenetreThis());
			setQuid(3277582706099370382L);
			setChecksum("1149276361");
			setNom("Key_Back");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Back", "Back")); //$NON-NLS-1$      //$NON-NLS-2$
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-216, -96);
			setTailleInitiale(63, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(-1);
			setLettreAppel(27);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2); //$NON-NLS-1$      //$NON-NLS-2$
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1); //$NON-NLS-1$      //$NON-NLS-2$
			activerEcoute();
			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Back runs in priority order: first close the filter plan, then navigate folders,
			// then step back in image mode.
			if (WDContexte.getMaFenetre().getPlan().opEgal(2))
			{
				WDAPIDivers.clavierVisible(false);
				WDAPIVM.executeTraitement(mWD_BTN_Reset_Filter, 0x12);
			}
			else if (vWD_fnModeImage.opEgal(0))
			{
				// Only the exact path "/" closes the window. Any other path, including "", goes up
				// one level.
				if (GWDPYaffsExplorer.vWD_fsCheminEnCours.opEgal("/")) //$NON-NLS-1$
				{
					WDAPIFenetre.ferme();
				}
				else
				{
					GWDFMain.this.fWD_gotoUp();
				}
			}
			else
			{
				// In image mode, with more than one entry, the entry just before the last is
				// selected. For example, with 4 entries, entry 3 is selected. With one entry,
				// CB_REP is only refreshed.
				if (mWD_CB_REP.getOccurrence().opSup(1))
				{
					mWD_CB_REP.setValeur(mWD_CB_REP.get(mWD_CB_REP.getOccurrence().opMoins(1)));
				}
				WDAPIVM.executeTraitement(mWD_CB_REP, 0x21);
			}
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
}
