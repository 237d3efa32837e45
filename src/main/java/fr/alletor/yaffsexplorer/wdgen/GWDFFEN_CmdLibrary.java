/*
 * Shows a list of shell commands taken either from the history file "cmd_history" or from the
 * library file "cmd_library", and lets the user add, edit and delete library entries. The mode
 * string fsMode picks the source. fWD_remplitListe rebuilds the list control LST_DATA together
 * with the array tID, which holds the record id for each row. Selecting a row sets fnCurLibID and
 * fills the name, command and category inputs, which the save and delete buttons then act on. The
 * category combo is filled from "cmd_category", and context menus add or remove categories and
 * copy or export the listed commands.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * \"Command Library\" GWDFFEN_CmdLibrary Android fenêtre.
 */
public class GWDFFEN_CmdLibrary extends WDFenetre
{

	/**
	 * Child controls and menus. creerChamps creates them and initialiserObjet configures them; the
	 * inner control classes reach them and the window variables below through the enclosing
	 * instance.
	 */
	public GWDBT_DEL mWD_BT_DEL;
	public GWDBT_SAVE mWD_BT_SAVE;
	public GWDBT_TOGGLE mWD_BT_TOGGLE;
	public GWDCB_CATEGORY mWD_CB_CATEGORY;
	public GWDED_COMMAND mWD_ED_COMMAND;
	public GWDED_NAME mWD_ED_NAME;
	public WDGroupe mWD_GR_BT_COLOR;
	public WDGroupe mWD_GR_LB_COLOR;
	public GWDKey_Search mWD_Key_Search;
	public GWDLST_DATA mWD_LST_DATA;
	public GWDMMENU_COPY mWD_MENU_COPY;
	public GWDMMENU_Combo mWD_MENU_Combo;
	public GWDTITLE_COMMAND mWD_TITLE_COMMAND;
	public GWDTITLE_HISTDICO mWD_TITLE_HISTDICO;
	public GWDVol mWD_Vol;
	public GWDVol2 mWD_Vol2;
	/**
	 * Text the user typed in the search prompt. An empty filter lets every non-empty command
	 * through in fWD_remplitListe.
	 */
	public WDObjet vWD_fsFilter = WDVarNonAllouee.ref;
	/**
	 * Id of the library record chosen by the last row selection. It is 0 when nothing from the
	 * library is selected, and the update path of BT_SAVE looks up its record by this id.
	 */
	public WDObjet vWD_fnCurLibID = WDVarNonAllouee.ref;
	/**
	 * Either "HIST" or "DICO". declarerGlobale starts it at "HIST"; BT_TOGGLE flips it, and a
	 * successful add from history sets it to "DICO".
	 */
	public WDObjet vWD_fsMode = WDVarNonAllouee.ref;
	/**
	 * Window title captured in declarerGlobale. fWD_remplitListe appends the library record count
	 * to it, so the suffix does not pile up on repeated refreshes.
	 */
	public WDObjet vWD_fsTitre = WDVarNonAllouee.ref;

	/**
	 * Kept parallel to LST_DATA: element i holds the id of the record shown on row i. Row handlers
	 * read it by the selected row number, so every list add must be paired with exactly one array
	 * add.
	 */
	public WDObjet vWD_tID = WDVarNonAllouee.ref;

	/**
	 * Rebuilds LST_DATA and tID from the file chosen by fsMode, applying fsFilter. It also resets
	 * the title label, the save button caption and state, and in library mode the window title.
	 * Every button that changes data or mode calls it at the end.
	 */
	public void fWD_remplitListe()
	{
		// Paired with finExecProcLocale in the finally block, so the local procedure context is
		// closed even if a file call throws.
		initExecProcLocale("RemplitListe");
		try
		{
			// List and id array are cleared together so their rows stay aligned once refilled.
			WDAPIListe.listeSupprimeTout(mWD_LST_DATA.getNom());
			WDAPITableau.tableauSupprimeTout(vWD_tID);
			if (vWD_fsMode.opEgal("HIST"))
			{
				mWD_TITLE_HISTDICO.setValeur(WDChaineMultilangue.getString(" Select from History", " Sélection dans l'historique"));
				mWD_BT_SAVE.setLibelle(WDChaineMultilangue.getString("Add to library", "Ajouter au dico."));
				// The file is walked from its last record backwards with hLitPrecedent until
				// hEnDehors reports the pointer is out of the file, so rows appear in reverse
				// record order.
				WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
				while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_history")).getBoolean())
				{
					// A record is listed when its cmd is non-empty and no filter is set, or when
					// position finds fsFilter in cmd. Example: with filter "mount", "cat
					// /proc/mounts" is listed and "ls" is not; with an empty filter, only an empty
					// cmd is skipped.
					if (!WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("cmd").opEgal("") && !vWD_fsFilter.opDiff("") || WDAPIChaine.position(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("cmd"), vWD_fsFilter, 1, 4).getBoolean())
					{
						WDAPIListe.listeAjoute(mWD_LST_DATA.getNom(), WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("cmd").getString());
						WDAPITableau.tableauAjoute(vWD_tID, WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("id"));
						// Both branches step back one record; without that the loop would never
						// reach hEnDehors.
						WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
					}
					else
					{
						WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
					}
				}
				// In history mode the save button keeps state 0 whether or not anything was
				// listed.
				mWD_BT_SAVE.setEtat(0);
			}
			else
			{
				mWD_TITLE_HISTDICO.setValeur(WDChaineMultilangue.getString(" Library", " Dictionnaire"));
				mWD_BT_SAVE.setLibelle("Update");
				WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"));
				while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_library")).getBoolean())
				{
					// Same filter rule as the history branch, applied to library records.
					if (!WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("cmd").opEgal("") && !vWD_fsFilter.opDiff("") || WDAPIChaine.position(WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("cmd"), vWD_fsFilter, 1, 4).getBoolean())
					{
						WDAPIListe.listeAjoute(mWD_LST_DATA.getNom(), WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("cmd").getString());
						WDAPITableau.tableauAjoute(vWD_tID, WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("id"));
						WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"));
					}
					else
					{
						WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"));
					}
				}
				mWD_BT_SAVE.setEtat(0);
				// With an empty list, the button state depends on whether the read pointer ended
				// outside the file. Since the loop above only stops on hEnDehors, that check picks
				// state 4 here.
				if (mWD_LST_DATA.getVide().getBoolean())
				{
					if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_library")).getBoolean())
					{
						mWD_BT_SAVE.setEtat(4);
					}
					else
					{
						mWD_BT_SAVE.setEtat(0);
					}
				}
				// The count comes from hNbEnr over the whole library file, not from the filtered
				// rows. For example, a title "Command Library" with 12 records becomes "Command
				// Library (12)".
				WDContexte.getMaFenetre().setTitre(vWD_fsTitre.opPlus(" (").opPlus(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"))).opPlus(")").getString());
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Activity wrapper that hands the runtime the project's single instance of this window.
	 */
	public static class WDActiviteFenetre
			extends
			WDActivite
	{

		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_FEN_CmdLibrary;
		}
	}

	/**
	 * Context menu attached to CB_CATEGORY, with one option to delete the shown category and one
	 * to add a new one.
	 */
	class GWDMMENU_Combo
			extends
			WDMenuContextuel
	{
		public GWDMSupprimer mWD_Supprimer;
		public GWDMAdd_Category mWD_Add_Category;

		public GWDMMENU_Combo()
		{
			// Options are created here but only configured and added in initialiserSousObjets,
			// which runs at the end of initialiserObjet.
			mWD_Supprimer = new GWDMSupprimer(true);
			mWD_Add_Category = new GWDMAdd_Category(true);
		}

		public void initialiserSousObjets()
		{
			mWD_Supprimer.initialiserObjet();
			ajouterMenu(mWD_Supprimer);
			mWD_Add_Category.initialiserObjet();
			ajouterMenu(mWD_Add_Category);

		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setNom("MENU_Combo");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, rf.creerPolice("Tahoma", -22.000000, 0));
			setStyleOptionSurvol(-16777215, -16777215, rf.creerPolice("Tahoma", -22.000000, 0));

			initialiserSousObjets();
		}

		/**
		 * Menu option that prompts for a category label and appends it to "cmd_category".
		 */
		class GWDMAdd_Category
				extends
				WDOptionMenu
		{

			public GWDMAdd_Category(boolean bDefaut)
			{
				super(bDefaut);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Combo.this);
				setQuid(3299816057145530300L);
				setNom("Add_Category");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Add category...", "Ajouter catégorie..."));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(9);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Receives the user's input from the saisie prompt; it stays empty if nothing is
				// typed.
				WDObjet vWD_fsCatLabel = new WDChaineU();
				WDAPIDialogue.saisie("Category label :", vWD_fsCatLabel);
				// An empty label adds nothing, so cancelling or confirming a blank prompt leaves
				// the file unchanged.
				if (!vWD_fsCatLabel.opEgal(""))
				{
					// hRaz clears the record buffer first, so no field from an earlier read is
					// written into the new category.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
					WDAPIHF.getFichierSansCasseNiAccent("cmd_category").getRubriqueSansCasseNiAccent("category").setValeur(vWD_fsCatLabel);
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
					// After adding, the combo's processing is triggered through executeTraitement.
					WDAPIVM.executeTraitement(mWD_CB_CATEGORY.getNom(), 14);
				}
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Menu option that removes the category currently shown in CB_CATEGORY from
		 * "cmd_category".
		 */
		class GWDMSupprimer
				extends
				WDOptionMenu
		{

			public GWDMSupprimer(boolean bDefaut)
			{
				super(bDefaut);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Combo.this);
				setQuid(3299752597523309255L);
				setNom("Supprimer");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Delete Category", "Supprimer Catégorie"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(8);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				IWDParcours parcoursCategorie = null;
				WDObjet vWD_fsCmd = new WDChaineU();
				// The shown combo text is copied before the loop, so the comparison uses one fixed
				// value while the file pointer moves.
				vWD_fsCmd.setValeur(mWD_CB_CATEGORY.getValeurAffichee());
				try
				{
					// Iterates over every record of "cmd_category", comparing the category field
					// with the saved text.
					parcoursCategorie = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"), null, false);
					while (parcoursCategorie.testParcours())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("cmd_category").getRubriqueSansCasseNiAccent("category").opEgal(vWD_fsCmd))
						{
							WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
							// Only the first matching record is deleted; duplicates with the same
							// label stay.
							break;
						}
					}
				}
				finally
				{
					// finParcours runs on the break path and on exceptions alike, so the file
					// iteration is always closed.
					if (parcoursCategorie != null)
					{
						parcoursCategorie.finParcours();
					}
				}
				WDAPIVM.executeTraitement(mWD_CB_CATEGORY.getNom(), 14);

			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}

	class GWDMMENU_COPY
			extends
			WDMenuContextuel
	{
		public GWDMOPT_CopyAll mWD_OPT_CopyAll;
		public GWDMOPT_CopyLine mWD_OPT_CopyLine;
		public GWDMExport_to_SDCard mWD_Export_to_SDCard;

		public GWDMMENU_COPY()
		{
			mWD_OPT_CopyAll = new GWDMOPT_CopyAll(true);
			mWD_OPT_CopyLine = new GWDMOPT_CopyLine(true);
			mWD_Export_to_SDCard = new GWDMExport_to_SDCard(true);
		}

		public void initialiserSousObjets()
		{
			mWD_OPT_CopyAll.initialiserObjet();
			ajouterMenu(mWD_OPT_CopyAll);
			mWD_OPT_CopyLine.initialiserObjet();
			ajouterMenu(mWD_OPT_CopyLine);
			mWD_Export_to_SDCard.initialiserObjet();
			ajouterMenu(mWD_Export_to_SDCard);

		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setNom("MENU_COPY");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, rf.creerPolice("Tahoma", -22.000000, 0));
			setStyleOptionSurvol(-16777215, -16777215, rf.creerPolice("Tahoma", -22.000000, 0));

			initialiserSousObjets();
		}

		/**
		 * Menu option that writes every listed command to "yaffs_cmd.txt" in the directory held by
		 * gsRepSD.
		 */
		class GWDMExport_to_SDCard
				extends
				WDOptionMenu
		{

			public GWDMExport_to_SDCard(boolean bDefaut)
			{
				super(bDefaut);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_COPY.this);
				setQuid(3299749801438197178L);
				setNom("Export_to_SDCard");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Export to SDCard", "Export sur Carte SD"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(6);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vWD_fsColsToSave = new WDChaineU();
				WDObjet vWD_i = new WDEntier();
				WDAPIVM.multitache(3);
				WDAPIDivers.sablier(true);
				// The row count is read once before the loop; rows are numbered from 1 to that
				// count.
				WDEntier vWD_t = new WDEntier(mWD_LST_DATA.getOccurrence());
				vWD_i.setValeur(1);
				while (vWD_i.opInfEgal(vWD_t))
				{
					// Each row is followed by vWD_CR. For example, rows "ls" and "df" produce "ls"
					// CR "df" CR, and an empty list produces an empty text.
					vWD_fsColsToSave.setValeur(vWD_fsColsToSave.opPlus(mWD_LST_DATA.get(vWD_i).opPlus(GWDPYaffsExplorer.vWD_CR)));
					vWD_i.opInc();
				}
				// The target path is gsRepSD with the file name appended directly, so gsRepSD must
				// already end with a separator.
				if (WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepSD.opPlus("yaffs_cmd.txt").getString(), vWD_fsColsToSave).getBoolean())
				{
					WDAPIDivers.sablier(false);
					GWDCPHelper.fWD_info(new WDChaineU("Saved as ").opPlus(GWDPYaffsExplorer.vWD_gsRepSD).opPlus("yaffs_cmd.txt"));
				}
				else
				{
					// On failure the error text comes from erreurInfo. The hourglass is cleared
					// after the dialog here and before the info message on success, so it is
					// switched off on both paths.
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
					WDAPIDivers.sablier(false);
				}
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Menu option that puts the selected row's displayed text on the clipboard.
		 */
		class GWDMOPT_CopyLine
				extends
				WDOptionMenu
		{

			public GWDMOPT_CopyLine(boolean bDefaut)
			{
				super(bDefaut);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_COPY.this);
				setQuid(3299749801438066106L);
				setNom("OPT_CopyLine");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Copy Line", "Copier ligne"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(4);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIDiversSTD.versPressePapier(mWD_LST_DATA.getValeurAffichee());
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Menu option that joins all rows, each ended by vWD_CR, and copies the result to the
		 * clipboard; it is the same loop as the export without the file write.
		 */
		class GWDMOPT_CopyAll
				extends
				WDOptionMenu
		{

			public GWDMOPT_CopyAll(boolean bDefaut)
			{
				super(bDefaut);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_COPY.this);
				setQuid(3299749801438000570L);
				setNom("OPT_CopyAll");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Copy All to Clipboard", "Copier tout dans presse-papier"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vWD_sAll = new WDChaineU();
				WDObjet vWD_i = new WDEntier();
				WDEntier vWD_t = new WDEntier(mWD_LST_DATA.getOccurrence());
				vWD_i.setValeur(1);
				while (vWD_i.opInfEgal(vWD_t))
				{
					vWD_sAll.setValeur(vWD_sAll.opPlus(mWD_LST_DATA.get(vWD_i).opPlus(GWDPYaffsExplorer.vWD_CR)));
					vWD_i.opInc();
				}
				WDAPIDiversSTD.versPressePapier(vWD_sAll);
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}

	class GWDBT_SAVE
			extends
			WDBouton
	{

		public GWDBT_SAVE()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setGroupe(mWD_GR_BT_COLOR);
			setQuid(3299749801437476282L);
			setChecksum("1478741456");
			setNom("BT_SAVE");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Add to library", "Ajouter au dico."));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(195, 151);
			setTailleInitiale(124, 48);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrage(0, 1000, 1000, 1000);
			setNumTab(4);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();

			terminerInitialisation();
		}

		/**
		 * Adds a new library record in history mode, or updates the selected one in library mode,
		 * then refreshes the list.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// An empty command only shows an error; nothing is written and the list is not
			// refreshed.
			if (mWD_ED_COMMAND.opEgal(""))
			{
				GWDCPHelper.fWD_error(new WDChaineU("Empty command"));
			}
			else
			{
				if (vWD_fsMode.opEgal("HIST"))
				{
					// In history mode a new record is always appended; hRaz resets the buffer so
					// the record gets fresh values and none are left from a previous read.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"));
					// The stored date is the system date concatenated with the system time.
					WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
					WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("name").setValeur(mWD_ED_NAME);
					WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("cmd").setValeur(mWD_ED_COMMAND);
					WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("category").setValeur(mWD_CB_CATEGORY.getValeurAffichee());
					// Only a successful add clears the inputs, switches to library mode and resets
					// fnCurLibID to 0. As a result, the refresh below shows the library containing
					// the new entry.
					if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_library")).getBoolean())
					{
						mWD_ED_COMMAND.setValeur("");
						mWD_ED_NAME.setValeur("");
						vWD_fsMode.setValeur("DICO");
						vWD_fnCurLibID.setValeur(0);
					}
				}
				else
				{
					// Update path: the record is located by fnCurLibID, which is set when a
					// library row is selected. The fields are then overwritten in the buffer and
					// written back with hModifie only when the record was found.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_fnCurLibID);
					// Fields are assigned after the search, because a successful read fills the
					// buffer and would overwrite values set earlier.
					WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
					WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("name").setValeur(mWD_ED_NAME);
					WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("cmd").setValeur(mWD_ED_COMMAND);
					WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("category").setValeur(mWD_CB_CATEGORY.getValeurAffichee());
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("cmd_library")).getBoolean())
					{
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"));
					}
				}
				// Called after both paths, so the list and title reflect the add, the update or a
				// failed write.
				fWD_remplitListe();
			}

		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * List of commands; its context menu is MENU_COPY, and its row selection drives the editing
	 * state.
	 */
	class GWDLST_DATA
			extends
			WDListe
	{

		public GWDLST_DATA()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setQuid(3299768270483575477L);
			setChecksum("-2129493777");
			setNom("LST_DATA");
			setType(7);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuel(mWD_MENU_COPY);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-1, 226);
			setTailleInitiale(321, 197);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setAncrage(10);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setMultiSelection(false);
			setModeAscenseur(2, 0);
			setLettreAppel(0);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans Mono", -9.0, 0), 3);
			setCadreExterieur(1, 0x191919, 0x191919, 0, 4, 4);
			setStyleElement(0xffffff, 0x191919, creerPolice("Droid Sans", -5.0, 0), 14);
			setStyleSelection(0, 47102, creerPolice("Droid Sans", -5.0, 0));
			activerEcoute();

			terminerInitialisation();
		}

		/**
		 * Handles a row selection. In library mode it loads the record into the inputs; in history
		 * mode it copies the command text and derives a name from it.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			// Compares the selected row number with 1 and with the size of tID. A row outside that
			// range, such as no selection, is ignored, which keeps tID.get in bounds.
			if (!opInfEgal(0) && !opSup(vWD_tID.getOccurrence()))
			{
				// The id is read for the same row number in both modes; the history branch below
				// resets it to 0.
				vWD_fnCurLibID.setValeur(vWD_tID.get(this));
				// Delete is shown only in library mode and only for a positive id. The `&`
				// evaluates both sides with no short-circuit, which is harmless here because
				// neither side has side effects.
				mWD_BT_DEL.setVisible(vWD_fsMode.opEgal("DICO") & vWD_fnCurLibID.opSup(0));
				WDObjet vWD_fsCurMode = vWD_fsMode;
				if (vWD_fsCurMode.opEgal("DICO"))
				{
					if (vWD_fnCurLibID.opSup(0))
					{
						// The record is looked up by id instead of by row, and the inputs change
						// only if hTrouve confirms a match.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_fnCurLibID);
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("cmd_library")).getBoolean())
						{
							mWD_CB_CATEGORY.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("category"));
							mWD_ED_NAME.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("name"));
							mWD_ED_COMMAND.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_library").getRubriqueSansCasseNiAccent("cmd"));
						}
					}

				}
				else
				{
					if (vWD_fsCurMode.opEgal("HIST"))
					{
						// Reset to 0 because a history row has no library record.
						vWD_fnCurLibID.setValeur(0);
						mWD_ED_COMMAND.setValeur(getValeurAffichee());
						// Takes the text up to the first space and passes it to fExtraitChemin
						// with option 4. For example, "/system/bin/ls -l" gives "/system/bin/ls"
						// as the input.
						mWD_ED_NAME.setValeur(WDAPIFichier.fExtraitChemin(WDAPIChaine.extraitChaine(getValeurAffichee(), 1, new WDChaineU(" ")).getString(), 4));
					}

				}

			}

		}

		public void activerEcoute()
		{
			activerEcouteurSelection();
		}
	}

	class GWDTITLE_HISTDICO
			extends
			WDLibelle
	{

		public GWDTITLE_HISTDICO()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setQuid(3299762828433161495L);
			setChecksum("1838620478");
			setNom("TITLE_HISTDICO");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString(" Select from History", " Sélection dans l'historique"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 202);
			setTailleInitiale(316, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xffffff, 0x808080, creerPolice("Droid Sans", -7.0, 1), 3);
			setCadreExterieur(1, 0x808080, 0x191919, 0, 4, 4);
			activerEcoute();

			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Delete button, hidden at start and shown only by a library row selection.
	 */
	class GWDBT_DEL
			extends
			WDBouton
	{

		public GWDBT_DEL()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setGroupe(mWD_GR_BT_COLOR);
			setQuid(3299758331480507479L);
			setChecksum("1716724783");
			setNom("BT_DEL");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Del", "Suppr"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(133, 151);
			setTailleInitiale(61, 48);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(false);
			setAltitude(9);
			setTauxAncrage(0, 1000, 1000, 1000);
			setNumTab(5);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();

			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same row-range guard as selectionLigne; the id is read again from tID for the
			// current row and not taken from the last selection.
			if (!mWD_LST_DATA.opInfEgal(0) && !mWD_LST_DATA.opSup(vWD_tID.getOccurrence()))
			{
				vWD_fnCurLibID.setValeur(vWD_tID.get(mWD_LST_DATA));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_fnCurLibID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("cmd_library")).getBoolean())
				{
					// The record is deleted only if the lookup by id found it.
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("cmd_library"));
				}
				// The refresh runs only when the guard passed, so a click with no valid row
				// changes nothing.
				fWD_remplitListe();
			}

		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	class GWDBT_TOGGLE
			extends
			WDBouton
	{

		public GWDBT_TOGGLE()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setGroupe(mWD_GR_BT_COLOR);
			setQuid(3299757193281992181L);
			setChecksum("1684542660");
			setNom("BT_TOGGLE");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("History / Lib.", "Histo. / Dico."));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 151);
			setTailleInitiale(132, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(0, 1000, 1000, 1000);
			setNumTab(6);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(0xcecece, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();

			terminerInitialisation();
		}

		/**
		 * Switches between history and library mode. Delete is hidden in both branches and is
		 * shown again only by a library row selection.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			if (vWD_fsMode.opEgal("HIST"))
			{
				vWD_fsMode.setValeur("DICO");
				mWD_BT_DEL.setVisible(false);
			}
			else
			{
				vWD_fsMode.setValeur("HIST");
				mWD_BT_DEL.setVisible(false);
			}
			// The refresh applies the new mode's title, caption and data source.
			fWD_remplitListe();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	class GWDTITLE_COMMAND
			extends
			WDLibelle
	{

		public GWDTITLE_COMMAND()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setQuid(3299751601058618192L);
			setChecksum("1508586305");
			setNom("TITLE_COMMAND");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString(" Category", " Catégorie"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 3);
			setTailleInitiale(316, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xffffff, 0x808080, creerPolice("Droid Sans", -7.0, 1), 3);
			setCadreExterieur(1, 0x808080, 0x191919, 0, 4, 4);
			activerEcoute();

			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	class GWDCB_CATEGORY
			extends
			WDCombo
	{

		public GWDCB_CATEGORY()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setRectCompPrincipal(2, 2, 172, 47);
			setNom("CB_CATEGORY");
			setType(10002);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuel(mWD_MENU_Combo);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-1, 24);
			setTailleInitiale(174, 51);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setAncrage(8);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(0);
			setRetourneValeurProgrammation(true);
			setPersistant(true);
			setPresenceLibelle(false);
			setStyleLibelle(0xf1000000, creerPolice("Trebuchet MS", -11.0, 0), 4);
			setCadreExterieur(1, 0xffffffff, 0x696969, 0, 4, 4);
			setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 16, 4, 4 }, 3, 5);
			setStyleElement(0xebebeb, 0x333333, creerPolice("Trebuchet MS", -11.0, 0), 44);
			setStyleSelection(0xffffff, 0x90784d, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();

			terminerInitialisation();
		}

		/**
		 * Refills the combo: a fixed "Default" entry first, then every "cmd_category" record in id
		 * order. Each entry is the label followed by gLien of that label.
		 */
		public void init()
		{
			super.init();
			WDAPIListe.listeSupprimeTout(getNom());
			// "Default" is added only to the combo and is never stored in "cmd_category", so the
			// Delete Category option finds no record for it.
			WDAPIListe.listeAjoute(getNom(), new WDChaineU("Default").opPlus(WDAPIDessin.gLien("")).getString());
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
			// An out-of-file pointer right after hLitPremier means the file is empty. In that case
			// four starter categories are written, each after hRaz so no previous value carries
			// over.
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_category")).getBoolean())
			{
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
				WDAPIHF.getFichierSansCasseNiAccent("cmd_category").getRubriqueSansCasseNiAccent("category").setValeur("Archive");
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
				WDAPIHF.getFichierSansCasseNiAccent("cmd_category").getRubriqueSansCasseNiAccent("category").setValeur("Systeme");
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
				WDAPIHF.getFichierSansCasseNiAccent("cmd_category").getRubriqueSansCasseNiAccent("category").setValeur("Log");
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
				WDAPIHF.getFichierSansCasseNiAccent("cmd_category").getRubriqueSansCasseNiAccent("category").setValeur("User");
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"));
				// Reading the first record again puts the pointer back at the start so the loop
				// below lists the records just added. On first run the combo reads Default,
				// Archive, Systeme, Log, User.
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
			}
			while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_category")).getBoolean())
			{
				WDAPIListe.listeAjoute(this, WDAPIHF.getFichierSansCasseNiAccent("cmd_category").getRubriqueSansCasseNiAccent("category").opPlus(WDAPIDessin.gLien(WDAPIHF.getFichierSansCasseNiAccent("cmd_category").getRubriqueSansCasseNiAccent("category").getString())).getString());
				// Advancing on the same id key keeps the order used by hLitPremier; the loop ends
				// when hEnDehors is true.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("cmd_category"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
			}
		}

		public void activerEcoute()
		{
		}
	}

	class GWDED_COMMAND
			extends
			WDChampSaisieMultiLigne
	{

		public GWDED_COMMAND()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 317, 76);
			setQuid(3299751412078636186L);
			setChecksum("1507172681");
			setNom("ED_COMMAND");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("Command :", "Commande :"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(1, 72);
			setTailleInitiale(317, 80);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(2);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(0xffff);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(false);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -7.0, 0), 2);
			setCadreExterieur(1, 0xffffffff, 0x191919, 0, 4, 4);
			setCadreInterne(4, 0xffffffff, 0x191919, 0, 4, 4);
			setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -7.0, 0));
			activerEcoute();

			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Button that asks for filter text and refreshes the list with it.
	 */
	class GWDKey_Search
			extends
			WDBouton
	{

		public GWDKey_Search()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setQuid(3299749801437738426L);
			setChecksum("1479003600");
			setNom("Key_Search");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Search", "Search"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-214, -31);
			setTailleInitiale(65, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(0x8a);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();

			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// saisie writes straight into fsFilter. The list is rebuilt only when the dialog
			// returns true; an empty answer clears the filter so every non-empty command is
			// listed.
			if (WDAPIDialogue.saisie("Enter some text to filter list...", vWD_fsFilter).getBoolean())
			{
				fWD_remplitListe();
			}

		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Button that moves the list selection to row 1 when the list has rows.
	 */
	class GWDVol2
			extends
			WDBouton
	{

		public GWDVol2()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setQuid(3299749801437607354L);
			setChecksum("1478872528");
			setNom("Vol2");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Vol+", "Vol+"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-108, -29);
			setTailleInitiale(63, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(0x75);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();

			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The empty check avoids positioning a list that has no rows.
			if (!mWD_LST_DATA.getVide().getBoolean())
			{
				WDAPIListe.listePosition(mWD_LST_DATA.getNom(), 1);
			}
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Button that moves the list selection to its last row, using the row count as the position.
	 */
	class GWDVol
			extends
			WDBouton
	{

		public GWDVol()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setQuid(3299749801437541818L);
			setChecksum("1478806992");
			setNom("Vol");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Vol-", "Vol-"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-107, 24);
			setTailleInitiale(63, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(0x76);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();

			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			if (!mWD_LST_DATA.getVide().getBoolean())
			{
				WDAPIListe.listePosition(mWD_LST_DATA.getNom(), mWD_LST_DATA.getOccurrence().getInt());
			}

		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	class GWDED_NAME
			extends
			WDChampSaisieSimple
	{

		public GWDED_NAME()
		{
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CmdLibrary.this.getWDFenetreThis());
			setGroupe(mWD_GR_LB_COLOR);
			setRectLibelle(0, 2, 44, 45);
			setRectCompPrincipal(44, 2, 101, 45);
			setQuid(3299789616804079085L);
			setChecksum("-1796448599");
			setNom("ED_NAME");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("Name :", "Nom :"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(173, 27);
			setTailleInitiale(145, 49);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(3);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(0xffff);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(true);
			setStyleLibelle(0xffffff, creerPolice("Droid Sans", -7.0, 0), -2);
			setCadreExterieur(1, 0xffffffff, 0x191919, 0, 4, 4);
			setCadreInterne9Images("ActivAndroid_Edt.png?E5_3NP_12_8_6_6", new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 6, 6, 8, 12 }, 1, 5);
			setStyleSaisie(0, 0xffffffff, creerPolice("Trebuchet MS", -8.0, 0));
			activerEcoute();

			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Creates the window-level variables and registers them by name. The fields above hold
	 * WDVarNonAllouee.ref until this runs, and fWD_remplitListe and the handlers rely on the
	 * values set here.
	 */
	public void declarerGlobale(WDObjet[] tabVariablesGlobales)
	{
		super.declarerGlobale(tabVariablesGlobales);
		if (tabVariablesGlobales != null)
		{
			int nb = tabVariablesGlobales.length;

		}
		vWD_fsFilter = new WDChaineU();
		ajouterVariableGlobale("fsFilter", vWD_fsFilter);

		vWD_fnCurLibID = new WDEntier();
		ajouterVariableGlobale("fnCurLibID", vWD_fnCurLibID);

		vWD_fsMode = new WDChaineU();
		// Starting in history mode means the first refresh reads "cmd_history".
		vWD_fsMode.setValeur("HIST");
		ajouterVariableGlobale("fsMode", vWD_fsMode);

		vWD_fsTitre = new WDChaineU();
		// Captures the title of the current window at declaration time; fWD_remplitListe later
		// uses it as the prefix for the record count.
		vWD_fsTitre.setValeur(WDContexte.getMaFenetre().getTitre());
		ajouterVariableGlobale("fsTitre", vWD_fsTitre);

		// Starts as an empty one-dimensional array; tableauAjoute grows it one id per listed row.
		vWD_tID = new WDTableauSimple(1, new int[] { 0 }, 0, 8);
		ajouterVariableGlobale("tID", vWD_tID);

		WDAPIVM.multitache(5);
	}

	/**
	 * Applies the colour choices from project variables to the two control groups, then fills the
	 * list for the initial mode.
	 */
	public void init()
	{
		super.init();
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
		{
			// Group colours are changed only when the matching project flag is true; otherwise the
			// groups keep their default colour.
			mWD_GR_BT_COLOR.setCouleur(0);
		}
		if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean())
		{
			mWD_GR_LB_COLOR.setCouleur(0);
		}
		// Needs fsMode, fsFilter and tID from declarerGlobale already in place.
		fWD_remplitListe();
	}

	public void activerEcoute()
	{
	}

	/**
	 * Creates every control and menu object without configuring it. Because the menus already
	 * exist here, LST_DATA and CB_CATEGORY can pass them to setMenuContextuel during
	 * initialiserObjet, before the menus' own initialiserObjet runs.
	 */
	protected void creerChamps()
	{
		mWD_GR_BT_COLOR = new WDGroupe();
		mWD_GR_LB_COLOR = new WDGroupe();
		mWD_ED_NAME = new GWDED_NAME();
		mWD_Vol = new GWDVol();
		mWD_Vol2 = new GWDVol2();
		mWD_Key_Search = new GWDKey_Search();
		mWD_ED_COMMAND = new GWDED_COMMAND();
		mWD_CB_CATEGORY = new GWDCB_CATEGORY();
		mWD_TITLE_COMMAND = new GWDTITLE_COMMAND();
		mWD_BT_TOGGLE = new GWDBT_TOGGLE();
		mWD_BT_DEL = new GWDBT_DEL();
		mWD_TITLE_HISTDICO = new GWDTITLE_HISTDICO();
		mWD_LST_DATA = new GWDLST_DATA();
		mWD_BT_SAVE = new GWDBT_SAVE();
		mWD_MENU_COPY = new GWDMMENU_COPY();
		mWD_MENU_Combo = new GWDMMENU_Combo();
	}

	/**
	 * Sets the window properties, then initializes each control and registers it under its name,
	 * and finally initializes and registers the two context menus.
	 */
	public void initialiserObjet()
	{
		setQuid(3299749801436886458L);
		setChecksum("1482749817");
		setNom("FEN_CmdLibrary");
		setType(1);
		setMenuContextuel(mWD_MENU_COPY);
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(0x191919);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 428);
		setTitre(WDChaineMultilangue.getString("Command Library", "Dictionnaire de Commandes"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);

		activerEcoute();

		// The groups are initialized first because the buttons and ED_NAME call setGroupe with
		// them during their own initialization.
		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
		mWD_GR_LB_COLOR.init("GR_LB_COLOR");
		ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);
		mWD_ED_NAME.initialiserObjet();
		ajouter("ED_NAME", mWD_ED_NAME);
		mWD_Vol.initialiserObjet();
		ajouter("Vol", mWD_Vol);
		mWD_Vol2.initialiserObjet();
		ajouter("Vol2", mWD_Vol2);
		mWD_Key_Search.initialiserObjet();
		ajouter("Key_Search", mWD_Key_Search);
		mWD_ED_COMMAND.initialiserObjet();
		ajouter("ED_COMMAND", mWD_ED_COMMAND);
		mWD_CB_CATEGORY.initialiserObjet();
		ajouter("CB_CATEGORY", mWD_CB_CATEGORY);
		mWD_TITLE_COMMAND.initialiserObjet();
		ajouter("TITLE_COMMAND", mWD_TITLE_COMMAND);
		mWD_BT_TOGGLE.initialiserObjet();
		ajouter("BT_TOGGLE", mWD_BT_TOGGLE);
		mWD_BT_DEL.initialiserObjet();
		ajouter("BT_DEL", mWD_BT_DEL);
		mWD_TITLE_HISTDICO.initialiserObjet();
		ajouter("TITLE_HISTDICO", mWD_TITLE_HISTDICO);
		mWD_LST_DATA.initialiserObjet();
		ajouter("LST_DATA", mWD_LST_DATA);
		mWD_BT_SAVE.initialiserObjet();
		ajouter("BT_SAVE", mWD_BT_SAVE);
		// Menu options are configured only when the menu's initialiserObjet calls
		// initialiserSousObjets, so until this point the menus exist without their options.
		mWD_MENU_COPY.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_COPY);
		mWD_MENU_Combo.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_Combo);
		terminerInitialisation();
	}

	public GWDFFEN_CmdLibrary()
	{
	}

	/**
	 * Fixed window traits: maximised, with title and system bars, without automatic scrollbars or
	 * an action bar.
	 */
	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "";
	}
}
