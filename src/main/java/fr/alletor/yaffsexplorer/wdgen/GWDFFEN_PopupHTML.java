/*
 * Shows a block of text, or the text of a file, in an HTML control inside a popup window. The
 * caller passes up to three arguments: content (required), title (defaults to empty) and mode
 * (defaults to "TXT"); in "FIC" mode the content is a path and is replaced by the file's text.
 * creerChamps builds the child controls, initialiserObjet configures and registers them, and
 * declarerGlobale reads the arguments and fills the HTML control. The list button hands the same
 * content and title to the list popup and closes this window; init recolours two control groups
 * from project-wide flags.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFFEN_PopupHTML extends WDFenetre
{
	/**
	 * The three parameter variables stay unallocated until declarerGlobale assigns them from the
	 * call arguments.
	 */
	public GWDFFEN_PopupHTML()
	{
		vWD_sContenu=WDVarNonAllouee.ref;
		vWD_sLibTitre=WDVarNonAllouee.ref;
		vWD_sMode=WDVarNonAllouee.ref;
	}

	@Override
	public void declarerGlobale(WDObjet[] poParametreAppel)
	{
		super.declarerGlobale(poParametreAppel);

		int [] nNbRecu=new int [1];

		// Number of arguments received; a null argument array counts as zero, so every parameter
		// falls to its missing-argument branch.
		nNbRecu[0]=poParametreAppel==null ? 0:poParametreAppel.length;
		// Traitement de : sContenu
		if (nNbRecu[0]>0)
		{
			// sContenu is the only required parameter: with zero arguments it becomes null and the
			// framework's parameter error is raised with the received count and index 0.
			vWD_sContenu=poParametreAppel[0];
		}
		else
		{
			vWD_sContenu=null;
			erreurPassageParametreFenetre(nNbRecu[0], 0);
		}
		ajouterVariableGlobale("sContenu", vWD_sContenu);
		// Fin -- Traitement de : sContenu

		// Traitement de : sLibTitre
		if (1<nNbRecu[0])
		{
			// Optional title; for example, with two arguments the title comes from index 1 and
			// sMode falls back to "TXT".
			vWD_sLibTitre=poParametreAppel[1];
		}
		else
		{
			vWD_sLibTitre=new WDChaineU("");
		}
		ajouterVariableGlobale("sLibTitre", vWD_sLibTitre);
		// Fin -- Traitement de : sLibTitre

		// Traitement de : sMode
		if (2<nNbRecu[0])
		{
			vWD_sMode=poParametreAppel[2];
		}
		else
		{
			vWD_sMode=new WDChaineU("TXT"); // defaut = "TXT"
		}
		ajouterVariableGlobale("sMode", vWD_sMode);
		// Fin -- Traitement de : sMode

		vWD_sContenu=WDParametre.traiterParametre(vWD_sContenu, 1, false, 16);
		vWD_sLibTitre=WDParametre.traiterParametre(vWD_sLibTitre, 2, true, 16);
		vWD_sMode=WDParametre.traiterParametre(vWD_sMode, 3, true, 16);

		// Runs after processing, so the default empty string gives an empty window title.
		WDContexte.getMaFenetre().setTitre(vWD_sLibTitre.getString());

		// Only the exact mode "FIC" loads a file; any other mode, including the default "TXT",
		// shows sContenu as given. setValeur changes the shared sContenu object, so the list
		// button later passes on the loaded text rather than the path.
		if (vWD_sMode.opEgal("FIC"))
		{
			vWD_sContenu.setValeur(WDAPIFichier.fChargeTexte(vWD_sContenu.getString()));
		}

		// mWD_HTM must already exist here, so the controls are created before this runs.
		mWD_HTM.setValeur(vWD_sContenu);
	}

	@Override
	public void init()
	{
		super.init();
		// The flags are read from the project class; when set, the group colour becomes 0, which
		// applies to every control placed in that group.
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
		{
			mWD_GR_BT_COLOR.setCouleur(0);
		}
		if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean())
		{
			mWD_GR_LB_COLOR.setCouleur(0);
		}
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		// Only creates the objects; each is configured and registered later in initialiserObjet,
		// which dereferences these fields.
		mWD_GR_BT_COLOR=new WDGroupe();
		mWD_GR_LB_COLOR=new WDGroupe();
		mWD_BT_LIST=new GWDBT_LIST();
		mWD_Vol2=new GWDVol2();
		mWD_Vol=new GWDVol();
		mWD_LIB_INFO_LINE=new GWDLIB_INFO_LINE();
		mWD_HTM=new GWDHTM();
	}

	@Override
	public void initialiserObjet()
	{
		setQuid(3282935211376922605l);
		setChecksum("-2070256492");
		setNom("FEN_PopupHTML");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		// Same dark background as the button frames below.
		setCouleurFond(0x191919);
		setPositionInitiale(0,0);
		setTailleInitiale(320,471);
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""),4,0,1);

		// This window's activerEcoute override is empty, so no window-level listeners are
		// attached.
		activerEcoute();

		// The groups are initialised and registered before BT_LIST and LIB_INFO_LINE, which join
		// them during their own initialisation.
		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);

		mWD_GR_LB_COLOR.init("GR_LB_COLOR");
		ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);

		mWD_BT_LIST.initialiserObjet();
		ajouter("BT_LIST", mWD_BT_LIST);

		mWD_Vol2.initialiserObjet();
		ajouter("Vol2", mWD_Vol2);

		mWD_Vol.initialiserObjet();
		ajouter("Vol", mWD_Vol);

		mWD_LIB_INFO_LINE.initialiserObjet();
		ajouter("LIB_INFO_LINE", mWD_LIB_INFO_LINE);

		mWD_HTM.initialiserObjet();
		ajouter("HTM", mWD_HTM);

		// Called once every child control has been added.
		terminerInitialisation();
	}

	/**
	 * The window always reports itself maximised, whatever its 320x471 initial size.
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
	 * Joins GR_BT_COLOR, so init's light-button setting recolours it.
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
			setFenetre(GWDFFEN_PopupHTML.this.getWDFenetreThis());
			setGroupe(GWDFFEN_PopupHTML.this.mWD_GR_BT_COLOR);
			setQuid(3282935211377053677l);
			setChecksum("-2075153605");
			setNom("BT_LIST");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("List View", "Vue Liste"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			// Sits at the bottom right, below the 425-pixel-high HTML control, beside
			// LIB_INFO_LINE.
			setPositionInitiale(221,426);
			setTailleInitiale(98,48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(0,1000,1000,1000);
			setNumTab(-1);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xcecece, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleSurvol(0xcecece, creerPolice("Droid Sans", -8d, 1));
			setStyleLibelleEnfonce(0xcecece, creerPolice("Droid Sans", -8d, 1));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,6,9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"),1,0,1,1);

			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// The only control in this window that registers a listener, and only for clicks.
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the list popup as a sibling, passing content and title but not mode, then
			// closes this window by its full name, so only one of the two popups stays open.
			WDAPIFenetre.ouvreSoeur(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe.getNom(), new WDObjet[] { GWDFFEN_PopupHTML.this.vWD_sContenu, GWDFFEN_PopupHTML.this.vWD_sLibTitre });
			WDAPIFenetre.ferme(WDContexte.getMaFenetre().getNomComplet());
		}
	}

	/**
	 * Vol2 and Vol register no listeners, so in this class clicking them does nothing.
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
			setFenetre(GWDFFEN_PopupHTML.this.getWDFenetreThis());
			setQuid(3282935211377119213l);
			setChecksum("-2075088069");
			setNom("Vol2");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Vol+", "Vol+"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			// A negative x places the button left of the window's origin, outside the 320-pixel
			// width.
			setPositionInitiale(-109,-6);
			setTailleInitiale(63,48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setNumTab(-1);
			setLettreAppel(0x75);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,6,9);
			setImageFond(WDChaineMultilangue.getString("", ""),1,0,1,1);

			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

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
			setFenetre(GWDFFEN_PopupHTML.this.getWDFenetreThis());
			setQuid(3282935211377184749l);
			setChecksum("-2075022533");
			setNom("Vol");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Vol-", "Vol-"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			// Placed 53 pixels below Vol2 at the same negative x.
			setPositionInitiale(-108,47);
			setTailleInitiale(63,48);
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
			setLettreAppel(0x76);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""),0,2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9d, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9d, 0));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,6,9);
			setImageFond(WDChaineMultilangue.getString("", ""),1,0,1,1);

			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Joins GR_LB_COLOR, so init's light-background setting recolours it; nothing in this class
	 * writes its text.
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
			setFenetre(GWDFFEN_PopupHTML.this.getWDFenetreThis());
			setGroupe(GWDFFEN_PopupHTML.this.mWD_GR_LB_COLOR);
			setQuid(3282935211377250285l);
			setChecksum("-2074957453");
			setNom("LIB_INFO_LINE");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			// Bottom-left strip at y 434, next to BT_LIST at x 221.
			setPositionInitiale(2,434);
			setTailleInitiale(223,35);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(9);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xe0e0e0, -1, creerPolice("Droid Sans Mono", -5d, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);

			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Fills the 319x425 area above the bottom row and receives the content set in declarerGlobale.
	 */
	class GWDHTM extends WDChampHTML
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
			setFenetre(GWDFFEN_PopupHTML.this.getWDFenetreThis());
			setQuid(3282935292982959379l);
			setChecksum("-2073617844");
			setNom("HTM");
			setType(23);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0,0);
			// The height stops above the bottom row at y 426.
			setTailleInitiale(319,425);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setAncrage(10);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			setSecuriteHTML(false);
			setParamZoom(true);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -6d, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);

			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * getFenetre returns the window instance held by the project object rather than creating a new
	 * one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupHTML;
		}
	}

	/**
	 * Assigned in creerChamps; null until then.
	 */
	public GWDBT_LIST mWD_BT_LIST;
	public GWDHTM mWD_HTM;
	public GWDLIB_INFO_LINE mWD_LIB_INFO_LINE;
	public GWDVol mWD_Vol;
	public GWDVol2 mWD_Vol2;

	/**
	 * Shared groups that init recolours as a whole.
	 */
	public WDGroupe mWD_GR_BT_COLOR;
	public WDGroupe mWD_GR_LB_COLOR;

	// Variables globales
	public WDObjet vWD_sContenu;
	/**
	 * Each holds the raw call argument or default, then the value returned by traiterParametre.
	 */
	public WDObjet vWD_sLibTitre;
	public WDObjet vWD_sMode;
}
