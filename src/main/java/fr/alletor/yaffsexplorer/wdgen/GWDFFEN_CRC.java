/*
 * Describes one window that holds a grid image, a text label and a main menu with one option, and
 * draws a lattice of lines on the image. The lattice is drawn when the window starts and again on
 * every resize. The window also keeps one global value, sFic, which it takes from the first
 * parameter it receives. creerChamps must create the three child objects before initialiserObjet
 * runs, because initialiserObjet initialises and registers each of them and then calls
 * terminerInitialisation.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFFEN_CRC extends WDFenetre
{
	public GWDFFEN_CRC()
	{
		super();
	}
	
	public void fWD_refreshGrid()
	{
		// The local-procedure context opened here is closed in the finally block, so it is
		// released even if drawing throws.
		initExecProcLocale("RefreshGrid");
		try {
			WDObjet wdvarx = null;
			WDObjet wdvarey = null;
			WDAPIDessin.dDebutDessin(mWD_IM_GRID,1);
			WDAPIDessin.dStylo(12632256);
			// The width is read once before the loop, so the loop's upper bound stays fixed while
			// the lines are drawn.
			WDObjet wdvarx_ = new WDEntier(mWD_IM_GRID.getLargeur());
			wdvarx = new WDEntier(0);
			while (wdvarx.opInfEgal(wdvarx_))
			{
				// Each vertical line starts at y = 1, while the horizontal lines below start at x
				// = 1.
				WDAPIDessin.dLigne(wdvarx.getInt(),1,wdvarx.getInt(),mWD_IM_GRID.getHauteur().getInt());
				wdvarx.setValeur(wdvarx.opPlus(5));
			}
			WDAPIDessin.dStylo(8421504);
			WDObjet wdvary = new WDEntier(mWD_IM_GRID.getHauteur());
			wdvarey = new WDEntier(0);
			while (wdvarey.opInfEgal(wdvary))
			{
				WDAPIDessin.dLigne(1,wdvarey.getInt(),mWD_IM_GRID.getLargeur().getInt(),wdvarey.getInt());
				wdvarey.setValeur(wdvarey.opPlus(6));
			}
		} finally {
			finExecProcLocale();
		}
	}
	
	@Override
	public void declarerGlobale(WDObjet[] param) {
		super.declarerGlobale(param);
		// If the parameter array is null or empty, sFic falls back to an empty string.
		if ((param!=null?param.length:0)>0)
		{
			vWD_sFic=param[0];
		} else {
			vWD_sFic=new WDChaineU("");
		}
		// The value registered under "sFic" is the one held before traiterParametre runs; the
		// field is then set to whatever traiterParametre returns.
		ajouterVariableGlobale("sFic",vWD_sFic);
		vWD_sFic= WDParametre.traiterParametre(vWD_sFic,1,false,16);
	}
	
	public void init() {
		super.init();
		// The grid is redrawn here and on every resize because the number of lines depends on the
		// image's current width and height.
		WDAPIVM.multitache(10);
		fWD_refreshGrid();
	}
	
	public void changementTailleFenetre() {
		super.changementTailleFenetre();
		WDAPIVM.multitache(10);
		fWD_refreshGrid();
	}
	
	@Override
	public void activerEcoute() {
		activerEcouteurChamp();
	}
	
	
	/**
	 * Returns the window instance stored in the project object's mWD_FEN_CRC field, not this
	 * class's own instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre() {
			return GWDPYaffsExplorer.ms_Project.mWD_FEN_CRC;
		}
	}
	
	
	protected void creerChamps() {
		mWD_IM_GRID = new GWDIM_GRID();
		mWD_Under_construction = new GWDUnder_construction();
		mWD__Menu = new GWDM_Menu();
	}
	
	// Variables globales
	public WDObjet vWD_sFic  = WDVarNonAllouee.ref;
	
	// Champs
	public GWDIM_GRID mWD_IM_GRID;
	public GWDUnder_construction mWD_Under_construction;
	public GWDM_Menu mWD__Menu;
	
	
	
	public void initialiserObjet() {
		// The window is 320x524; both children sit 2 pixels from each side (2 + 316 + 2 = 320),
		// and the label ends at 498 + 21 = 519, inside the height.
		setQuid(3287562238527132068l);
			setChecksum("979004637");
		setNom("FEN_CRC");
		setType(1);
			setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		
		
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 524);
		
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		
		
		
		setAnimationFenetre(0);
		
		
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
		
		activerEcoute();
		
		
		// Each child is initialised before it is added, and terminerInitialisation runs only after
		// all three are in place.
		mWD_IM_GRID.initialiserObjet();
		ajouter("IM_GRID", mWD_IM_GRID);
		
		mWD_Under_construction.initialiserObjet();
		ajouter("Under_construction", mWD_Under_construction);
		
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		
		
		terminerInitialisation();
	}
	
	/**
	 * All five of these flags return constants, so the properties they report never change at run
	 * time.
	 */
	public boolean isMaximisee() {
		return true;
	}
	
	public boolean isAvecBarreDeTitre() {
		return true;
	}
	
	public boolean isAvecBarreSysteme() {
		return true;
	}
	
	public boolean isAvecAscenseurAuto() {
		return true;
	}
	
	public boolean isAvecActionBar() {
		return false;
	}
	
	public String getNomGabarit() {
		return "150 ActivAndroid 2";
	}
	
	
	/**
	 * initialiserObjet sets the window and option styles, then initialiserSousObjets initialises
	 * and attaches the single option. The option is created when this menu object is constructed.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		public GWDM_Menu()
		{
			super();
		}
		
		public void initialiserSousObjets()
		{
			mWD_Menu.initialiserObjet();
			ajouterMenu(mWD_Menu);
		}
		
		class GWDMMenu extends WDOptionMenu
		{
			public GWDMMenu(boolean isRacine)
			{
				// Passes the root flag through and always passes true as the second argument.
				super(isRacine, true);
			}
			
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				setFenetre(GWDFFEN_CRC.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3287562238527394228l);				setNom("Menu");
				setType(40001);				setLibelle(WDChaineMultilangue.getString("Menu", "Menu"));
				setEtat(0);
				setImage("");
				setVisible(true);
				
				setCochee(false);
				setNumero(1);
				setAffichageDansActionBar(false);
				
				// Calls the enclosing window's activerEcoute, which turns on field listening
				// through activerEcouteurChamp.
				GWDFFEN_CRC.this.activerEcoute();
				
				
			}
		}
		public GWDMMenu mWD_Menu = new GWDMMenu(true);
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_CRC.this.getWDFenetreThis());
			setNom("_Menu");
			setType(40001);
			
			setStyleOptionRepos(-150994944, 0xff000001, rf.creerPolice("Tahoma", -22.0, 0));
			setStyleOptionSurvol(-150994944, 0xff000001, rf.creerPolice("Tahoma", -22.0, 0));
			
			initialiserSousObjets();
		}
	}
	
	class GWDUnder_construction extends WDLibelle
	{
		public GWDUnder_construction()
		{
			super();
		}
		
		public void initialiserSousObjets()
		{	super.initialiserSousObjets();		}
		
		
		
		/**
		 * Overridden with an empty body, so the activerEcoute call in initialiserObjet below does
		 * nothing for this label.
		 */
		public void activerEcoute(){}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CRC.this.getWDFenetreThis());
			setQuid(3300090008024472389l);			setChecksum("-588667139");			setNom("Under_construction");
			setType(3);
			
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));		setLibelle(WDChaineMultilangue.getString("Under construction", "Under construction"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			
			setPositionInitiale(2, 498);
			setTailleInitiale(316, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(0, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
					setStyleLibelle(0xffffff, -1, creerPolice("Droid Sans", -9.0, 0), 3);
					setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			
			
			
			
			activerEcoute();
			
			
			terminerInitialisation();
		}
	}
	
	class GWDIM_GRID extends WDImage
	{
		public GWDIM_GRID()
		{
			super();
		}
		
		public void initialiserSousObjets()
		{	super.initialiserSousObjets();		}
		
		
		
		/**
		 * Overridden with an empty body, as in the label, so the image registers no listeners of
		 * its own.
		 */
		public void activerEcoute(){}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_CRC.this.getWDFenetreThis());
			setQuid(3287563037419415432l);			setChecksum("1001814770");			setNom("IM_GRID");
			setType(30001);
			
			setLibelle(WDChaineMultilangue.getString("", ""));
					setMenuContextuelSysteme();		setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			
			// The image is placed 2 pixels in from the top-left corner and measures 316x198, the
			// size used in the worked grid example above.
			setPositionInitiale(2, 2);
			setTailleInitiale(316, 198);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(0x7fffffff, 0x7fffffff);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 2500);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
				setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			
			
			
			activerEcoute();
			
			
			terminerInitialisation();
		}
	}
}
