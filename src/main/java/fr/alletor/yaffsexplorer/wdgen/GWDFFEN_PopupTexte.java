/*
 * Shows a block of text in a multi-line edit field inside a maximised window, with buttons to jump
 * to either end of the text and to search it, and menu options to toggle the soft keyboard, reload
 * the file and save it back. declarerGlobale runs first with up to three parameters (content,
 * title or path, mode) and fills the field; init then decides whether the text may be edited and
 * shows the Save and Reload options only in that case. Saving runs shell commands through
 * GWDCPNativeProc: the target is renamed to a .bak copy, then written directly or staged in a
 * files directory and copied over, with its earlier mode, owner and group applied again. The three
 * parameters are the state every handler shares, and they are passed on unchanged when switching
 * to the list view window.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFFEN_PopupTexte extends WDFenetre
{
	/**
	 * Text shown in the editor; set from the first window parameter in declarerGlobale and
	 * replaced by init in FIC mode and by the Reload option.
	 */
	public WDObjet vWD_sContenu = WDVarNonAllouee.ref;
	/**
	 * Window title and, after init in FIC mode, the file path; Save, Reload, the existence check
	 * and the extension check all use it as the path of the file.
	 */
	public WDObjet vWD_sLibTitre = WDVarNonAllouee.ref;
	/**
	 * Either "TXT", the default when no third parameter is given, or "FIC", in which case the
	 * first parameter is a path to load rather than the text itself.
	 */
	public WDObjet vWD_sMode = WDVarNonAllouee.ref;
	/**
	 * Soft keyboard state flipped by the Keyboard option; created as a new WDBooleen in
	 * declarerGlobale, while init hides the keyboard.
	 */
	public WDObjet vWD_fbClavierToggle = WDVarNonAllouee.ref;
	/**
	 * Holds the string typed in the search dialog; it is a window field, so it keeps its value
	 * from one search to the next.
	 */
	public WDObjet vWD_fsSearch = WDVarNonAllouee.ref;
	/**
	 * Button group whose colour init sets to 0 when the project-wide vWD_gbBoutonsClair flag is
	 * on.
	 */
	public WDGroupe mWD_GR_BT_COLOR;

	class GWDED_TEXT extends WDChampSaisieMultiLigne
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 328, 428);
			setQuid(3273988973743330205L);
			setChecksum("1072955775");
			setNom("ED_TEXT");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-3, -4);
			setTailleInitiale(328, 432);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(10);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(-1);
			setModeAscenseur(2, 0);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(0);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(false);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -5.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne(1, -1, 1644825, 0, 4, 4);
			setStyleSaisie(14737632, 0, creerPolice("Droid Sans Mono", -5.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * No listeners are activated, so every change to this field's value, cursor or selection
		 * comes from the window's other handlers.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	public GWDED_TEXT mWD_ED_TEXT;

	/**
	 * Button that replaces this window with the list view window, handing over the same content,
	 * title and mode.
	 */
	class GWDBT_LIST extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
			setQuid(3277625017881364264L);
			setChecksum("-1086520098");
			setNom("BT_LIST");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("List View", "Vue Liste"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(224, 426);
			setTailleInitiale(98, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(0, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -7.0, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The list window receives the same three parameter objects this window received, so
			// it shows the same content under the same title and mode.
			WDAPIFenetre.ouvreSoeur(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe.getNom(), new WDObjet[] { vWD_sContenu, vWD_sLibTitre, vWD_sMode });
			// Closes the window running this code, taken from the context, so only the list view
			// stays open.
			WDAPIFenetre.ferme(WDContexte.getMaFenetre().getNomComplet());
		}

		@Override
		public void activerEcoute()
		{
			// Evènements :
			activerEcouteurClic();
		}
	}

	public GWDBT_LIST mWD_BT_LIST;

	/**
	 * Button labelled Vol+ whose click sends the cursor to the start of the text.
	 */
	class GWDVol2 extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
			setQuid(3282701061593396035L);
			setChecksum("1168177564");
			setNom("Vol2");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Vol+", "Vol+"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-109, -6);
			setTailleInitiale(63, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(117);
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
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Position 1 is the first character, so the editor goes back to the top of the text.
			mWD_ED_TEXT.setCurseur(1);
		}

		@Override
		public void activerEcoute()
		{
			// Evènements :
			activerEcouteurClic();
		}
	}

	public GWDVol2 mWD_Vol2;

	/**
	 * Button labelled Vol- whose click sends the cursor to the end of the text.
	 */
	class GWDVol extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
			setQuid(3282701061593527107L);
			setChecksum("1168308636");
			setNom("Vol");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Vol-", "Vol-"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-108, 47);
			setTailleInitiale(63, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(118);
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
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The cursor is set twice, first one character before the end and then one past it;
			// with a 100-character text the calls pass 99 and then 101.
			mWD_ED_TEXT.setCurseur(mWD_ED_TEXT.getTaille().opMoins(1).getInt());
			mWD_ED_TEXT.setCurseur(mWD_ED_TEXT.getTaille().opPlus(1).getInt());
		}

		@Override
		public void activerEcoute()
		{
			// Evènements :
			activerEcouteurClic();
		}
	}

	public GWDVol mWD_Vol;

	/**
	 * Status line under the editor; init writes READ ONLY there when editing is disabled,
	 * otherwise it keeps its empty initial text.
	 */
	class GWDLIB_INFO_LINE extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
			setQuid(3282701280640711525L);
			setChecksum("1172160553");
			setNom("LIB_INFO_LINE");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(6, 434);
			setTailleInitiale(219, 35);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(9);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(12632256, -1, creerPolice("Droid Sans Mono", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	public GWDLIB_INFO_LINE mWD_LIB_INFO_LINE;

	/**
	 * Button that asks for a string and selects its next occurrence after the cursor.
	 */
	class GWDKey_Search extends WDBouton
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
			setQuid(3305199762413251755L);
			setChecksum("1144480119");
			setNom("Key_Search");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Search", "Search"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-217, -24);
			setTailleInitiale(65, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(138);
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
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Receives the position of the match; the selection below changes only when this is
			// above 0.
			WDObjet fsSearchPos = new WDEntier();
			// The string typed is read back from vWD_fsSearch; when the dialog returns false, the
			// cursor and selection stay as they were.
			if (WDAPIDialogue.saisie("Search string :", vWD_fsSearch).getBoolean())
			{
				// Search after the cursor, ignoring carriage returns
				fsSearchPos.setValeur(WDAPIChaine.position(WDAPIChaine.remplace(mWD_ED_TEXT, WDAPIChaine.caract(13), new WDChaineU("")), vWD_fsSearch, mWD_ED_TEXT.getCurseur().opPlus(1)
						.getInt()));
				// Positions are counted on the text with character 13 removed and then applied to
				// the field. Example: cursor at 10 and "abc" first found at 25 give cursor 25 and
				// selection end 28, that is 25 plus the 3 characters of the string.
				if (fsSearchPos.opSup(0))
				{
					mWD_ED_TEXT.setCurseur(fsSearchPos.getInt());
					mWD_ED_TEXT.setFinCurseur(fsSearchPos.opPlus(WDAPIChaine.taille(vWD_fsSearch)).getInt());
					// Brings the editor to the front so the new selection can be seen.
					WDAPIDivers.ecranPremier(mWD_ED_TEXT.getNom());
				}
			}

		}

		@Override
		public void activerEcoute()
		{
			// Evènements :
			activerEcouteurClic();
		}
	}

	public GWDKey_Search mWD_Key_Search;

	/**
	 * Main menu with three options, added in the order Save, Keyboard, Reload, while their menu
	 * numbers are 1, 3 and 2.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{

		/**
		 * Save option, visible only when init found the text editable.
		 */
		class GWDMMenuSave extends WDOptionMenu
		{
			public GWDMMenuSave(boolean bInitVariablesMembres)
			{
				super(bInitVariablesMembres, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3300078510163657050L);
				setNom("MenuSave");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Save", "Enregistrer"));
				setEtat(0);
				setImage("images\\ic_menu_save.png");
				setVisible(true);
				setCochee(false);
				setNumero(1);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Option Save

				WDVarNonAllouee tmp = WDVarNonAllouee.ref;

				// Local text to write, separate from the window's vWD_sContenu.
				WDObjet sContenu = new WDChaineU();
				WDObjet sBackup = new WDChaineU();
				WDObjet sResult = new WDChaineU();

				WDObjet w_REC_FIC = new GWDCREC_FIC();

				// Reads the target's attributes into a GWDCREC_FIC record before anything is
				// changed; its mode, owner and group fields are applied again after a shell copy.
				GWDCPHelper.fWD_getFileAttributes(vWD_sLibTitre, w_REC_FIC);

				// Character 13 is stripped, so the file is written with line feeds only.
				sContenu.setValeur(WDAPIChaine.remplace(mWD_ED_TEXT, WDAPIChaine.caract(13), new WDChaineU("")));
				// The current file is first renamed to name.bak; if the direct write below
				// succeeds, that .bak copy is left beside the new file.
				GWDCPNativeProc.fWD_runCommand(new WDChaineU("mv ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre)).opPlus(" ")
						.opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre.opPlus(".bak"))));
				// First attempt: write the text straight to the target path.
				if (WDAPIFichier.fSauveTexte(vWD_sLibTitre.getString(), sContenu).getBoolean())
				{
					GWDCPHelper.fWD_info(new WDChaineU("Saved as ").opPlus(vWD_sLibTitre));
				}
				else
				{
					// Fallback when the direct write fails: a staging path is built in the
					// vWD_gsRepFiles directory from the part of the target path extracted with
					// flag 12, and the text is written there.
					sBackup.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_gsRepFiles.getString()).opPlus(WDAPIFichier.fExtraitChemin(vWD_sLibTitre.getString(), 12)));
					if (WDAPIFichier.fSauveTexte(sBackup.getString(), sContenu).getBoolean())
					{
						// The staged file is copied over the target with the shell cp, and the
						// command's output is kept to detect a failure.
						sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cp ").opPlus(GWDCPNativeProc.fWD_quoteFileName(sBackup)).opPlus(" ")
								.opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre))));
						// Output containing "err" or "can't" counts as a failed copy; any other
						// output counts as success.
						if (WDAPIChaine.position(sResult, new WDChaineU("err"), 1, 4).getBoolean() || WDAPIChaine.position(sResult, new WDChaineU("can't"), 1, 4).getBoolean())
						{
							// On a failed copy the user may move the staged file to the
							// vWD_gsRepSD directory; if they decline, the staged file stays where
							// it is.
							if (WDAPIDialogue.ouiNon(new WDChaineU("Unable to save here, copy to SDCard ?\r\n\r\n").opPlus(WDAPIVM.erreurInfo()).getString()).getBoolean())
								WDAPIFichier.fDeplaceFichier(sBackup.getString(), WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_gsRepSD.getString())
										.opPlus(WDAPIFichier.fExtraitChemin(vWD_sLibTitre.getString(), 12)).getString());
						}
						else
						{
							// After a successful copy, the mode formatted with "x", then the owner
							// and the group read at the start are applied to the target again,
							// because the original was moved away and cp made a new file.
							GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) w_REC_FIC.getValeur()).mWD_nMode, "x")).opPlus(" ")
									.opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre)));
							GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) w_REC_FIC.getValeur()).mWD_owner).opPlus(" ")
									.opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre)));
							GWDCPNativeProc.fWD_runCommand(new WDChaineU("chgrp ").opPlus(((GWDCREC_FIC) w_REC_FIC.getValeur()).mWD_group).opPlus(" ")
									.opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre)));
							GWDCPHelper.fWD_info(new WDChaineU("Saved as ").opPlus(vWD_sLibTitre).opPlus("\r\n").opPlus(sResult));

							// The staged copy is deleted only after the target has been rewritten
							// and its attributes applied.
							WDAPIFichier.fSupprime(sBackup.getString());
						}
					}
					else
					{
						// Both writes failed, so the .bak copy made earlier is renamed back to the
						// original name before the error is shown.
						GWDCPNativeProc.fWD_runCommand(new WDChaineU("mv ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre)).opPlus(".bak ")
								.opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre)));
						GWDCPHelper.fWD_error(new WDChaineU("Unable to save file\r\n").opPlus(WDAPIVM.erreurInfo()));
					}
				}

			}

			public void activerEcoute()
			{
				// Evenements
				activerEcouteurSelectionMenu();
			}
		}

		public GWDMMenuSave mWD_MenuSave = new GWDMMenuSave(true);

		/**
		 * Keyboard option that shows or hides the soft keyboard on each selection.
		 */
		class GWDMClavier extends WDOptionMenu
		{
			public GWDMClavier(boolean bInitVariablesMembres)
			{
				super(bInitVariablesMembres, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3423739332229803004L);
				setNom("Clavier");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Keyboard", "Clavier"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Option Clavier
				vWD_fbClavierToggle.setValeur(!vWD_fbClavierToggle.getBoolean());
				// Example: the first selection flips false to true and shows the keyboard, and the
				// next one hides it again.
				WDAPIDivers.clavierVisible(vWD_fbClavierToggle.getBoolean());
			}

			public void activerEcoute()
			{
				// Evenements
				activerEcouteurSelectionMenu();
			}
		}

		public GWDMClavier mWD_Clavier = new GWDMClavier(true);

		/**
		 * Reload option, shown only together with Save; it reads the target path again and
		 * replaces any unsaved edits.
		 */
		class GWDMMenuReload extends WDOptionMenu
		{
			public GWDMMenuReload(boolean bInitVariablesMembres)
			{
				super(bInitVariablesMembres, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3300109814522427694L);
				setNom("MenuReload");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Reload", "Recharger"));
				setEtat(0);
				setImage("images\\ic_menu_refresh.png");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Option Reload
				vWD_sContenu.setValeur(WDAPIFichier.fChargeTexte(vWD_sLibTitre.getString()));
				// Fall back to reading the file through the shell
				if (vWD_sContenu.opEgal(""))
					vWD_sContenu.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre))));
				// The field gets the new text, and the cursor and the selection end are both set
				// to 1, so nothing is selected and the view returns to the top.
				mWD_ED_TEXT.setValeur(vWD_sContenu);
				mWD_ED_TEXT.setCurseur(1);
				mWD_ED_TEXT.setFinCurseur(1);

			}

			public void activerEcoute()
			{
				// Evenements
				activerEcouteurSelectionMenu();
			}
		}

		public GWDMMenuReload mWD_MenuReload = new GWDMMenuReload(true);

		/**
		 * Each option is initialised before it is added to the menu; this runs from
		 * initialiserObjet once the option styles are set.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_MenuSave.initialiserObjet();
			ajouterMenu(mWD_MenuSave);
			mWD_Clavier.initialiserObjet();
			ajouterMenu(mWD_Clavier);
			mWD_MenuReload.initialiserObjet();
			ajouterMenu(mWD_MenuReload);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFEN_PopupTexte.this.getWDFenetreThis());
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(-150994944, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-150994944, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
			initialiserSousObjets();
		}
	}

	public GWDM_Menu mWD__Menu;

	/**
	 * Receives the window parameters in order: content (required), title or path (default empty)
	 * and mode (default "TXT"), registers each one as a window global and loads the content into
	 * the editor.
	 */
	@Override
	public void declarerGlobale(WDObjet[] param)
	{
		super.declarerGlobale(param);
		int nNbreParam = (param != null) ? param.length : 0;
		if (nNbreParam > 0)
		{
			vWD_sContenu = param[0];
		}
		else
		{
			// With no first parameter the value is set to null and the parameter error is
			// reported.
			vWD_sContenu = null;
			erreurPassageParametreFenetre(nNbreParam, 0);
		}
		ajouterVariableGlobale("sContenu", vWD_sContenu);
		if (1 < nNbreParam)
		{
			vWD_sLibTitre = param[1];
		}
		else
		{
			vWD_sLibTitre = new WDChaineU("");
		}
		ajouterVariableGlobale("sLibTitre", vWD_sLibTitre);
		if (2 < nNbreParam)
		{
			vWD_sMode = param[2];
		}
		else
		{
			vWD_sMode = new WDChaineU("TXT");
		}
		ajouterVariableGlobale("sMode", vWD_sMode);

		// Traitement des parametres
		vWD_sContenu = WDParametre.traiterParametre(vWD_sContenu, 1, false, 16);
		vWD_sLibTitre = WDParametre.traiterParametre(vWD_sLibTitre, 2, true, 16);
		vWD_sMode = WDParametre.traiterParametre(vWD_sMode, 3, true, 16);

		// The title is set here, before init, so in FIC mode it keeps the second parameter even
		// after init replaces vWD_sLibTitre with the path.
		WDContexte.getMaFenetre().setTitre(vWD_sLibTitre.getString());

		// Cursor and selection end both at 1, so the text opens at the top with nothing selected.
		mWD_ED_TEXT.setValeur(vWD_sContenu);
		mWD_ED_TEXT.setCurseur(1);
		mWD_ED_TEXT.setFinCurseur(1);

		// The keyboard flag and the search string are created here, after the parameters, and
		// registered as globals for the handlers.
		vWD_fbClavierToggle = new WDBooleen();
		ajouterVariableGlobale("fbClavierToggle", vWD_fbClavierToggle);
		vWD_fsSearch = new WDChaineU();
		ajouterVariableGlobale("fsSearch", vWD_fsSearch);

	}

	/**
	 * Decides whether the text is editable and sets the menu options and the status line to match;
	 * runs after declarerGlobale.
	 */
	@Override
	public void init()
	{
		super.init();

		WDObjet bEditable = new WDBooleen();

		// Fenetre Init
		WDAPIDivers.clavierVisible(false);
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
			mWD_GR_BT_COLOR.setCouleur(0);

		// Editing starts allowed only when a title or path was given; each check below can only
		// turn it off.
		bEditable.setValeur(vWD_sLibTitre.opDiff(""));
		// In FIC mode the first parameter is a path: it becomes vWD_sLibTitre and the text is
		// loaded from it, so the checks below and Save work on that file, while bEditable was
		// already computed from the title given.
		if (vWD_sMode.opEgal("FIC"))
		{
			vWD_sLibTitre.setValeur(vWD_sContenu);
			vWD_sContenu.setValeur(WDAPIFichier.fChargeTexte(vWD_sContenu.getString()));
		}

		// Text that does not match an existing file, such as a TXT-mode title that is not a path,
		// cannot be saved or reloaded.
		if (!WDAPIFichier.fFichierExiste(vWD_sLibTitre.getString()).getBoolean())
			bEditable.setValeur(false);

		// Hex dumps and compressed files are read only
		if (vWD_sContenu.extraireDebutChaine(5).opEgal("0000 ") || vWD_sContenu.extraireDebutChaine(9).opEgal("00000000 "))
			bEditable.setValeur(false);
		// The extension extracted with flag 8 is compared with compressed-file suffixes; a path
		// ending in ".log.gz" yields ".gz" and turns editing off.
		if (WDAPIFichier.fExtraitChemin(vWD_sLibTitre.getString(), 8).opDans(new WDObjet[] { new WDChaineU(".gz"), new WDChaineU(".bz2"), new WDChaineU(".lzma"), new WDChaineU(".lzo"), new WDChaineU(".xz") }))
			bEditable.setValeur(false);

		// Save and Reload share one visibility; the Keyboard option stays visible in every case.
		mWD__Menu.mWD_MenuSave.setVisible(bEditable.getBoolean());
		mWD__Menu.mWD_MenuReload.setVisible(bEditable.getBoolean());

		if (!bEditable.getBoolean())
			mWD_LIB_INFO_LINE.setValeur(WDChaineMultilangue.getString("READ ONLY", "LECTURE SEULE"));

	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Creates every control object; initialiserObjet uses these fields afterwards, so they must
	 * exist before it runs.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_BT_COLOR = new WDGroupe();
		mWD_ED_TEXT = new GWDED_TEXT();
		mWD_BT_LIST = new GWDBT_LIST();
		mWD_Vol2 = new GWDVol2();
		mWD_Vol = new GWDVol();
		mWD_LIB_INFO_LINE = new GWDLIB_INFO_LINE();
		mWD_Key_Search = new GWDKey_Search();
		mWD__Menu = new GWDM_Menu();
	}

	/**
	 * Sets the window properties, then initialises each control and registers it under its name,
	 * with the group first and the main menu last.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3273988789058316283L);
		setChecksum("1076556777");
		setNom("FEN_PopupTexte");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 471);
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
		activerEcoute();
		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
		mWD_ED_TEXT.initialiserObjet();
		ajouter("ED_TEXT", mWD_ED_TEXT);
		mWD_BT_LIST.initialiserObjet();
		ajouter("BT_LIST", mWD_BT_LIST);
		mWD_Vol2.initialiserObjet();
		ajouter("Vol2", mWD_Vol2);
		mWD_Vol.initialiserObjet();
		ajouter("Vol", mWD_Vol);
		mWD_LIB_INFO_LINE.initialiserObjet();
		ajouter("LIB_INFO_LINE", mWD_LIB_INFO_LINE);
		mWD_Key_Search.initialiserObjet();
		ajouter("Key_Search", mWD_Key_Search);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		terminerInitialisation();
	}

	/**
	 * The window opens maximised, with title and system bars, automatic scrollbars and no action
	 * bar.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	/**
	 * Activity entry that returns the instance of this window held by the project.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupTexte;
		}

	}// WDActiviteFenetre
}
