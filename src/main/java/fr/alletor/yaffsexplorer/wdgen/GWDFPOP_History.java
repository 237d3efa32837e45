/*
 * Shows a popup listing the folders stored in the project-wide array
 * GWDPYaffsExplorer.vWD_ftHistory in a combo box, with one button to go to the chosen folder and
 * another to empty the history. When the window's globals are declared, fWD_remplitCBHistory
 * rebuilds the combo from that array and sets the GR_FAVORIS group's state. The group state is
 * shared: selecting a combo line or a successful refill enables it, and an empty history greys it
 * out. Go_to_Folder belongs to the group, while Clear does not. creerChamps builds the controls,
 * then initialiserObjet initialises and registers the groups before the controls that refer to
 * them.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;

public class GWDFPOP_History extends WDFenetre
{

	public static class WDActiviteFenetre extends WDActivite {

		/**
		 * Returns the POP_History instance held by the project object, so the activity is bound to
		 * that single shared window rather than to a new one.
		 */
		@Override
		protected WDFenetre getFenetre() {
			return GWDPYaffsExplorer.ms_Project.mWD_POP_History;
		}

	}

	class GWDCB_HISTORY extends WDCombo {

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			// Uses the enclosing window instance, so this combo must be created and initialised
			// from within a GWDFPOP_History.
			setFenetre(GWDFPOP_History.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 269, 48);
			setNom("CB_HISTORY");
			setType(10002);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(13, 30);
			setTailleInitiale(269, 52);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setAncrage(8);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(0x07FFFFFF, 0x07FFFFFF);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(true);
			setPersistant(false);
			setPresenceLibelle(false);
			setStyleLibelle(-251658240, creerPolice("Trebuchet MS", -11.0, 0), 4);
			setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4", new int[]{ 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[]{ 4, 16, 4, 4 }, 0x3, 0x5);
			setStyleElement(15461355, 5592405, creerPolice("Trebuchet MS", -11.0, 0), 0x2C);
			setStyleSelection(16777215, 9467981, creerPolice("Trebuchet MS", -11.0, 0));
			// Must run before terminerInitialisation so the selection listener is in place once
			// the combo is live.
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			// Only the selection listener is registered, so selectionLigne is the only event this
			// combo reacts to here.
			activerEcouteurSelection();
		}

		@Override
		public void selectionLigne() {
			super.selectionLigne();
			/* Evenement selection combo: enable the action buttons */
			mWD_GR_FAVORIS.setEtat(0);
		}

	}

	class GWDGo_to_Folder extends WDBouton {

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			setFenetre(GWDFPOP_History.this.getWDFenetreThis());
			// Linking the button to GR_FAVORIS lets the group's setEtat calls enable or grey it
			// out. The group must already exist, which creerChamps ensures by creating it first.
			setGroupe(GWDFPOP_History.this.mWD_GR_FAVORIS);
			setQuid(3275497924873384835L);
			setChecksum("1343251109");
			setNom("Go_to_Folder");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Go to Folder", "Aller au dossier"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			// The button starts in state 4, the greyed-out state used for an empty history. It
			// stays that way until a refill finds entries or a combo line is selected.
			setEtatInitial(4);
			setPositionInitiale(14, 91);
			setTailleInitiale(152, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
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
			setImageFond9Images(new int[]{ 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			/* Evenement clic gauche: open the selected folder and close the popup */
			GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(mWD_CB_HISTORY.getString()));
			// The folder is stored before the window closes. completeRep adds the separator back
			// that decompleteRep removed when the combo was filled, so a shown "/sdcard/DCIM" is
			// stored as "/sdcard/DCIM/".
			WDAPIFenetre.ferme();
		}

	}

	class GWDClear extends WDBouton {

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			setFenetre(GWDFPOP_History.this.getWDFenetreThis());
			setQuid(3275497924873319299L);
			setChecksum("1343185573");
			setNom("Clear");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Clear", "Vider"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			// Clear has no setGroupe call, so it stays enabled even when GR_FAVORIS is greyed out.
			setEtatInitial(0);
			setPositionInitiale(179, 91);
			setTailleInitiale(102, 48);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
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
			setImageFond9Images(new int[]{ 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			/* Evenement clic gauche: empty the history and refresh the combo */
			WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftHistory);
			// Refilling after the array is emptied leaves the combo empty, so fWD_remplitCBHistory
			// then greys out GR_FAVORIS.
			fWD_remplitCBHistory();
		}

	}

	class GWDHistory extends WDLibelle {

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			setFenetre(GWDFPOP_History.this.getWDFenetreThis());
			setQuid(3275497924873253763L);
			setChecksum("1343119581");
			setNom("History");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString(" History", " Historique"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(1, 1);
			setTailleInitiale(290, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xFFFFFF, 0x808080, creerPolice("Droid Sans", -7.0, 1), 3);
			setCadreExterieur(1, 0x808080, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * The label registers no listeners and therefore handles no events.
		 */
		@Override
		public void activerEcoute() {
		}

	}

	public GWDCB_HISTORY mWD_CB_HISTORY;
	public GWDClear mWD_Clear;
	public WDGroupe mWD_GR_BT_COLOR;
	public WDGroupe mWD_GR_FAVORIS;
	public GWDGo_to_Folder mWD_Go_to_Folder;
	public GWDHistory mWD_History;

	/**
	 * Rebuilds the combo from vWD_ftHistory in array order, then sets the group state from the
	 * result. It is called when globals are declared and after Clear, so the combo always reflects
	 * the array at those points.
	 */
	public void fWD_remplitCBHistory() {
		// Paired with finExecProcLocale in the outer finally, so the local procedure context is
		// closed even if filling throws.
		initExecProcLocale("RemplitCBHistory");
		
		WDChaineU sElement = new WDChaineU();;
		try {
			// The list is emptied first, so repeated calls never append duplicate entries to the
			// old contents.
			WDAPIListe.listeSupprimeTout(mWD_CB_HISTORY.getNom());
			IWDParcours parcours = null;
			try {
				// Each history element is copied into sElement in turn and read back through
				// getVariableParcours.
				parcours = WDParcoursFactory.pourTout(GWDPYaffsExplorer.vWD_ftHistory, sElement, null, null, null, 2);
				while (parcours.testParcours()) {
					{
						/* Blank entries are skipped */
						if (WDAPIChaine.sansEspace(parcours.getVariableParcours()).opEgal("")) {
							// An entry made only of spaces trims to "" and is skipped, so blank
							// slots in the array never appear in the combo.
							continue;
						}
						/* The trailing separator is removed, except for the root folder */
						if (parcours.getVariableParcours().opDiff("/")) {
							// For example, "/sdcard/DCIM/" is shown as "/sdcard/DCIM".
							WDAPIListe.listeAjoute(mWD_CB_HISTORY.getNom(), WDAPIChaine.decompleteRep(parcours.getVariableParcours().getString()).getString());
						} else {
							WDAPIListe.listeAjoute(mWD_CB_HISTORY.getNom(), parcours.getVariableParcours().getString());
						}
					}
				}
			} finally {
				if (parcours != null) {
					// Ends the iteration in a finally block, so it is released even when adding an
					// entry fails part-way.
					parcours.finParcours();
				}
			}
			/* Buttons are greyed out when the history is empty, otherwise the first entry is selected */
			if (mWD_CB_HISTORY.getVide().getBoolean()) {
				mWD_GR_FAVORIS.setEtat(4);
			} else {
				// Combo indices start at 1, so get(1) is the first added entry. Giving the combo a
				// value means Go to Folder has a path to use straight away.
				mWD_CB_HISTORY.setValeur(mWD_CB_HISTORY.get(1));
				mWD_GR_FAVORIS.setEtat(0);
			}
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Déclaration des variables globales
	 */
	@Override
	public void declarerGlobale(WDObjet[] pVariablesLocalesWL) {
		// The combo is filled while globals are declared, so it already holds the history when the
		// popup appears.
		fWD_remplitCBHistory();
	}

	/**
	 * Initialisation fenêtre
	 */
	@Override
	public void init() {
		super.init();

		// The buttons' colour is changed only when the project-wide flag vWD_gbBoutonsClair is
		// set.
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean()) {
			mWD_GR_FAVORIS.setCouleur(0);
		}
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		// Groups are created before the controls, because Go_to_Folder's initialisation reads
		// mWD_GR_FAVORIS.
		mWD_GR_FAVORIS = new WDGroupe();
		mWD_GR_BT_COLOR = new WDGroupe();
		mWD_History = new GWDHistory();
		mWD_Clear = new GWDClear();
		mWD_Go_to_Folder = new GWDGo_to_Folder();
		mWD_CB_HISTORY = new GWDCB_HISTORY();
	}

	@Override
	public void initialiserObjet() {
		setQuid(3275497924873122691L);
		setChecksum("1344824150");
		setNom("POP_History");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(297, 154);
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		// The window is set as persistent, unlike the combo, which is set as not persistent.
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
		activerEcoute();
		// The groups are initialised and registered before any control. Go_to_Folder's setGroupe
		// then refers to an already initialised group.
		mWD_GR_FAVORIS.init("GR_FAVORIS");
		ajouter("GR_FAVORIS", mWD_GR_FAVORIS);
		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
		mWD_History.initialiserObjet();
		ajouter("History", mWD_History);
		mWD_Clear.initialiserObjet();
		ajouter("Clear", mWD_Clear);
		mWD_Go_to_Folder.initialiserObjet();
		ajouter("Go_to_Folder", mWD_Go_to_Folder);
		// The combo is initialised last, after the buttons its selection and refill logic act on.
		mWD_CB_HISTORY.initialiserObjet();
		ajouter("CB_HISTORY", mWD_CB_HISTORY);

		// Called only after every control has been added, which completes the window's setup.
		terminerInitialisation();
	}

	@Override
	public boolean isMaximisee() {
		// This popup is never maximised, so it keeps the 297 by 154 size set in initialiserObjet.
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		// No title bar is shown, and the History label serves as the visible heading.
		return false;
	}

	@Override
	public boolean isAvecBarreSysteme() {
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		// Automatic scrolling is enabled for content larger than the popup.
		return true;
	}

	@Override
	public boolean isAvecActionBar() {
		return false;
	}

	@Override
	public String getNomGabarit() {
		// An empty name means no template is applied to this window.
		return "";
	}

}
