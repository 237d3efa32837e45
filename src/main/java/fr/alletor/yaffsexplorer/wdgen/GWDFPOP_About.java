/*
 * Builds the "About" popup window and fills it with the tool's name, version, data-folder size,
 * two images, an Ok button and two link buttons. creerChamps() creates every control object, then
 * initialiserObjet() sets the window's own properties and, for each control in turn, runs its
 * initialiserObjet() and registers it by name with ajouter(), ending with
 * terminerInitialisation(). init() then fills the info label from the size of a folder and clears
 * the colour of the two groups when the matching global flags are set. Each inner class sets one
 * control's position, size, style and two-language caption. Only the buttons register a click
 * listener; the link buttons open an address through the associated application and show any error
 * in a dialog.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFPOP_About extends WDFenetre
{
	/**
	 * Colour groups: init() can reset each one's colour from a global flag. Labels join
	 * GR_LB_COLOR by calling setGroupe in their own initialiserObjet, so both groups must exist
	 * before those labels are set up.
	 */
	public WDGroupe mWD_GR_BT_COLOR;
	public WDGroupe mWD_GR_LB_COLOR;
	/**
	 * One field per control, each an instance of the inner class below that configures it; all are
	 * created in creerChamps() and stay null until then.
	 */
	public GWDLib_Version3 mWD_Lib_Version3;
	public GWDcm2 mWD_cm2;
	public GWDLibInfo mWD_LibInfo;
	public GWDLib_Version2 mWD_Lib_Version2;
	public GWDlapin mWD_lapin;
	public GWDYaffs_Explorer mWD_Yaffs_Explorer;
	public GWDOk mWD_Ok;
	public GWDLib_Version mWD_Lib_Version;
	public GWDLib_Version1 mWD_Lib_Version1;
	public GWDLienDonate mWD_LienDonate;
	public GWDLien1 mWD_Lien1;
	/**
	 * Runs after super.init() and dereferences mWD_LibInfo and both groups, so it depends on
	 * creerChamps() having filled these fields.
	 */
	public void init()
	{
		super.init();
		// Builds "Data : " + formatted size + "bytes". The size is taken on the global files
		// folder with "../" appended, so for a folder such as "/x/files/" the measured path is
		// "/x/files/../", its parent. The label is filled here although it is created hidden
		// (setVisibleInitial(false)).
		mWD_LibInfo.setValeur(new WDChaineU("Data : ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(WDAPIFichier.fRepTaille((GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("../")).getString()))).opPlus("bytes"
				));
		// The two flags act independently: each one clears only its own group's colour, and when a
		// flag is false that group keeps the colour it was given at creation.
		if ((GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean()))
		{
			mWD_GR_BT_COLOR.setCouleur(0);
		}
		if ((GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean()))
		{
			// GR_LB_COLOR holds the five labels that call setGroupe(mWD_GR_LB_COLOR):
			// Lib_Version3, Lib_Version2, Yaffs_Explorer, Lib_Version and Lib_Version1. LibInfo is
			// not among them, so this reset does not touch it.
			mWD_GR_LB_COLOR.setCouleur(0);
		}
	}
	/**
	 * The window itself listens for no events; the buttons register their own click listeners in
	 * their own activerEcoute().
	 */
	public void activerEcoute()
	{
	}
	/**
	 * The inner control classes are non-static, so each is created through this window instance.
	 * This must run before initialiserObjet(), which dereferences every field it sets.
	 */
	protected void creerChamps()
	{
		mWD_GR_BT_COLOR = new WDGroupe();
		mWD_GR_LB_COLOR = new WDGroupe();
		mWD_Lib_Version3 = new GWDLib_Version3();
		mWD_cm2 = new GWDcm2();
		mWD_LibInfo = new GWDLibInfo();
		mWD_Lib_Version2 = new GWDLib_Version2();
		mWD_lapin = new GWDlapin();
		mWD_Yaffs_Explorer = new GWDYaffs_Explorer();
		mWD_Ok = new GWDOk();
		mWD_Lib_Version = new GWDLib_Version();
		mWD_Lib_Version1 = new GWDLib_Version1();
		mWD_LienDonate = new GWDLienDonate();
		mWD_Lien1 = new GWDLien1();
	}
	/**
	 * The order matters. The window properties come first, then the two groups are named with
	 * init(name) before any label calls setGroupe on them, then each control is initialised and
	 * added under the same name it gives itself in setNom. terminerInitialisation() closes the
	 * sequence.
	 */
	public void initialiserObjet()
	{
		setQuid(3277830953906678174l);
		setChecksum("-150190663");
		setNom("POP_About");
		setType(1);  // Fenetre
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		// 288 by 259 is the space the controls are laid out in; for example the Ok button at (5,
		// 203), sized 273 by 48, ends at x 278 and y 251, inside both bounds.
		setTailleInitiale(288, 259);
		setTitre(WDChaineMultilangue.getString("About", "About"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		// Marks the window as persistent.
		setPersistant(true); 
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
		// Called before the controls are added, so it runs while the window has no registered
		// controls.
		activerEcoute();
		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
		mWD_GR_LB_COLOR.init("GR_LB_COLOR");
		ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);
		mWD_Lib_Version3.initialiserObjet();
		ajouter("Lib_Version3", mWD_Lib_Version3);
		mWD_cm2.initialiserObjet();
		ajouter("cm2", mWD_cm2);
		mWD_LibInfo.initialiserObjet();
		ajouter("LibInfo", mWD_LibInfo);
		mWD_Lib_Version2.initialiserObjet();
		ajouter("Lib_Version2", mWD_Lib_Version2);
		mWD_lapin.initialiserObjet();
		ajouter("lapin", mWD_lapin);
		mWD_Yaffs_Explorer.initialiserObjet();
		ajouter("Yaffs_Explorer", mWD_Yaffs_Explorer);
		mWD_Ok.initialiserObjet();
		ajouter("Ok", mWD_Ok);
		mWD_Lib_Version.initialiserObjet();
		ajouter("Lib_Version", mWD_Lib_Version);
		mWD_Lib_Version1.initialiserObjet();
		ajouter("Lib_Version1", mWD_Lib_Version1);
		mWD_LienDonate.initialiserObjet();
		ajouter("LienDonate", mWD_LienDonate);
		mWD_Lien1.initialiserObjet();
		ajouter("Lien1", mWD_Lien1);
		terminerInitialisation();
	}
	/**
	 * These overrides return fixed answers about the window's frame: not maximised, no title bar,
	 * a system bar, automatic scrollbars, no action bar, and an empty template name.
	 */
	public boolean isMaximisee()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "";
	}


	/**
	 * Activity wrapper whose getFenetre() returns the window instance held by the project object
	 * GWDPYaffsExplorer.ms_Project, so the activity shows that shared instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_POP_About;
		}
	}

	/**
	 * Label on the row at y = 188, alongside Lib_Version2; it belongs to GR_LB_COLOR, so init()
	 * may reset its colour.
	 */
	class GWDLib_Version3 extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Ties the control to the enclosing window instance; every inner class does this
			// first, right after super.initialiserObjet().
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setGroupe(mWD_GR_LB_COLOR);
			setQuid(3298397632519984160l);
			setChecksum("-65135453");
			setNom("Lib_Version3");
			setType(3);  // Libellé
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// Each WDChaineMultilangue.getString call here carries two variants of a caption, one
			// English and one French, and returns one of them.
			setLibelle(WDChaineMultilangue.getString("CyanogenMod Compatible", "Compatible CyanogenMod"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(9, 188);
			setTailleInitiale(130, 23);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(12632064, -1, creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * 64 by 64 image at (9, 121), loaded from a relative path under the images folder. It joins no
	 * colour group.
	 */
	class GWDcm2 extends WDImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setQuid(3298397580980102499l);
			setChecksum("-65407294");
			setNom("cm2");
			setType(8);  // Image
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(9, 121);
			setTailleInitiale(64, 64);
			setValeurInitiale(WDChaineMultilangue.getString("images\\cm2.png", "images\\cm2.png"));
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 2500);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	class GWDLib_Version2 extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setGroupe(mWD_GR_LB_COLOR);
			setQuid(3277830953906743710l);
			setChecksum("-153001768");
			setNom("Lib_Version2");
			setType(3);  // Libellé
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Optimized for Motorola Defy", "Optimisé pour Motorola Defy"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(135, 188);
			setTailleInitiale(136, 23);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Text label filled at run time by the window's init(); its own caption is left empty here. It
	 * is created hidden and is outside both colour groups.
	 */
	class GWDLibInfo extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setQuid(3279786681343581366l);
			setChecksum("1041155754");
			setNom("LibInfo");
			setType(3);  // Libellé
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(12, 166);
			setTailleInitiale(212, 34);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Image shown at (180, 51), sized 104 by 128. Unlike the other controls, it is given its own
	 * anchoring values and an anchor rate starting with 0.
	 */
	class GWDlapin extends WDImage
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setQuid(3277830953906809246l);
			setChecksum("-152933952");
			setNom("lapin");
			setType(8);  // Image
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(180, 51);
			setTailleInitiale(104, 128);
			setValeurInitiale(WDChaineMultilangue.getString("images\\Lapin2.png", "images\\Lapin2.png"));
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(0, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 2500);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Title label in the top-left corner. It uses a larger bold font than the other labels and
	 * belongs to GR_LB_COLOR.
	 */
	class GWDYaffs_Explorer extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setGroupe(mWD_GR_LB_COLOR);
			setQuid(3277830953906874782l);
			setChecksum("-152870696");
			setNom("Yaffs_Explorer");
			setType(3);  // Libellé
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Yaffs Explorer", "Yaffs Explorer"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(5, 2);
			setTailleInitiale(140, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -9.0, 1), 4);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Full-width button along the bottom of the window; its predefined action type is set to 1,
	 * and its click handler runs the same action code.
	 */
	class GWDOk extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setQuid(3277830953906940318l);
			setChecksum("-152804704");
			setNom("Ok");
			setType(4);  // Bouton
			setLibelle(WDChaineMultilangue.getString("Ok", "Ok"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(5, 203);
			setTailleInitiale(273, 48);
			setPlan(0);
			setAncrage(9);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			// The tab numbers 1, 2 and 3 put Ok first, then LienDonate, then Lien1 in keyboard
			// order.
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(1);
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
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * Lets the base class handle the click first, then runs predefined action 1 with a null
		 * argument. This code must stay equal to the value passed to setTypeActionPredefinie so
		 * that the button's declared action and the action it runs agree.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDActionPredefinie.executeActionPredefinie(1, null);
		}
		/**
		 * Only the three buttons register a click listener, and they are the only controls that
		 * override clicSurBoutonGauche.
		 */
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	/**
	 * Version label in the top-right corner. Its caption is left empty because init() writes its
	 * value at run time.
	 */
	class GWDLib_Version extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setGroupe(mWD_GR_LB_COLOR);
			setQuid(3277830953907071390l);
			setChecksum("-152674088");
			setNom("Lib_Version");
			setType(3);  // Libellé
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(199, 4);
			setTailleInitiale(76, 21);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * WDContexte.getMoiMeme() returns the control whose code is running, which here is this
		 * label, so the value is written into itself.
		 */
		public void init()
		{
			super.init();
			// Prefixes the executable's VERSION information with "v", for example "v1.0" or
			// "v2.10".
			WDContexte.getMoiMeme().setValeur(new WDChaineU("v").opPlus(WDAPIExe.exeInfo("VERSION")));
			// Drop a trailing ".0" from the displayed version
			if ((WDAPIChaine.droite(WDContexte.getMoiMeme(), 2).opEgal(".0")))
			{
				// Keeps all but the last two characters: "v1.0" has length 4, so 4 - 2 = 2
				// characters remain, giving "v1". "v2.10" ends in "10" and is left unchanged. The
				// test runs once, so "v1.0.0" becomes "v1.0".
				WDContexte.getMoiMeme().setValeur(WDContexte.getMoiMeme().extraireDebutChaine(WDAPIChaine.taille(WDContexte.getMoiMeme()).opMoins(2).getInt())
						);
			}
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Credit line under the title at (7, 23), part of GR_LB_COLOR.
	 */
	class GWDLib_Version1 extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setGroupe(mWD_GR_LB_COLOR);
			setQuid(3277830953907136926l);
			setChecksum("-152608552");
			setNom("Lib_Version1");
			setType(3);  // Libellé
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("© Alex Martin - 2012", "© Alex Martin - 2012"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(7, 23);
			setTailleInitiale(119, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -5.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * On/off button with a text caption and no image. Its click opens a fixed address in whatever
	 * application the system associates with it.
	 */
	class GWDLienDonate extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setQuid(3307917447465858093l);
			setChecksum("-1603465039");
			setNom("LienDonate");
			setType(4);  // Bouton
			setLibelle(WDChaineMultilangue.getString("Donate for this Tool", "Effectuer un Don..."));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(6, 85);
			setTailleInitiale(187, 40);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			// The link buttons are on/off buttons (setBoutonOnOff(true)), while Ok is set to
			// false.
			setBoutonOnOff(true);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(0);
			setStyleLibelleRepos(13421619, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleSurvol(13421619, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleEnfonce(13421619, creerPolice("Droid Sans", -7.0, 1));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * super is called first, then the launch. ErreurDetectee is read right after the launch
		 * call, and when it is set, the message from erreurInfo() is shown in an error dialog
		 * instead of the failure passing silently.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIDiversSTD.lanceAppliAssociee("http://forum.xda-developers.com/donatetome.php?u=USER_ID");
			if ((WDObjet.ErreurDetectee.getBoolean()))
			{
				WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
			}
		}
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	/**
	 * Link button whose caption is an address, drawn in a monospaced font. The click handler opens
	 * whatever the caption holds.
	 */
	class GWDLien1 extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_About.this.getWDFenetreThis());
			setQuid(3378564568848584465l);
			setChecksum("1607723204");
			setNom("Lien1");
			setType(4);  // Bouton
			setLibelle(WDChaineMultilangue.getString("http://yaffs-author.example", "http://yaffs-author.example"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(6, 26);
			setTailleInitiale(193, 40);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(true);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(0);
			setStyleLibelleRepos(16749355, creerPolice("Droid Sans Mono", -7.0, 1));
			setStyleLibelleSurvol(16749355, creerPolice("Droid Sans Mono", -7.0, 1));
			setStyleLibelleEnfonce(16749355, creerPolice("Droid Sans Mono", -7.0, 1));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}
		/**
		 * The caption is read at click time, so a caption changed by setLibelle after
		 * initialisation changes the target that gets opened. A launch failure is reported the
		 * same way as in LienDonate.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the link shown as the button's caption
			WDAPIDiversSTD.lanceAppliAssociee(WDContexte.getMoiMeme().getLibelle().getString());
			if ((WDObjet.ErreurDetectee.getBoolean()))
			{
				WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
			}
		}
		/**
		 * Without this registration, the button is set up like the others but has no click
		 * listener attached through this method.
		 */
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
}
