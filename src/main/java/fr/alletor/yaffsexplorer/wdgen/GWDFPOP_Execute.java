/*
 * A popup window that runs a shell command typed by the user and keeps a record of each run.
 * declarerGlobale takes the command and a root flag as optional parameters and places fnCurCmdId
 * on the newest cmd_history record, and init copies those values into the controls. BT_PREV and
 * BT_NEXT move fnCurCmdId through cmd_history by id. BT_EXEC builds a script that starts from the
 * current folder and runs it on a thread named threadExec under su or sh. It polls the
 * GWDCPNativeProc buffers while the thread runs, then appends the command to cmd_history and its
 * output to cmd_results, and shows the result either in LIB_RESULT or through a list helper.
 * fnCurCmdId is the state that navigation and execution share.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * The nested control classes are inner classes, and they reach the window's fields through
 * GWDFPOP_Execute.this. initialiserObjet dereferences every control field, so creerChamps must run
 * before it or the first init call fails on a null field.
 */
public class GWDFPOP_Execute extends WDFenetre
{
	@Override
	public boolean isMaximisee()
	{
		return false;
	}
	
	// DECLARATION DES GROUPES
	public WDGroupe mWD_GR_LOOPBACK;
	public WDGroupe mWD_GR_BT_COLOR;
	public WDGroupe mWD_GR_NAV;
	public WDGroupe mWD_GR_LB_COLOR;
	
	/**
	 * These flag overrides set the window chrome: no title bar and no action bar, but it keeps the
	 * system bar and automatic scrolling. isMaximisee above keeps the window from being maximised.
	 */
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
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
	 * The activity does not hold a window reference. It asks the project singleton for its
	 * mWD_POP_Execute field each time, so it follows whichever instance the project stores there.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		public WDActiviteFenetre()
		{
			super();
		}
		
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_POP_Execute;
		}
	}
	
	// VARIABLES GLOBALES
	public WDObjet vWD_sCommand = WDVarNonAllouee.ref;
	/**
	 * This field and sCommand above both hold the shared unallocated reference until
	 * declarerGlobale assigns them, so init and the click handlers assume declarerGlobale has
	 * already run.
	 */
	public WDObjet vWD_bAsRoot = WDVarNonAllouee.ref;
	/**
	 * Holds the id of the cmd_history record the window is positioned on. It keeps its freshly
	 * created WDEntier value when the history is empty. That value fails BT_EXEC's
	 * greater-than-zero test, so no record is deleted before the first append.
	 */
	public WDObjet vWD_fnCurCmdId = WDVarNonAllouee.ref;
	
	@Override
	public void declarerGlobale(WDObjet[] p_tabParam)
	{
		super.declarerGlobale(p_tabParam);
		// A null parameter array counts as zero parameters, so both defaults below apply.
		int pWD_NbParam = p_tabParam != null ? p_tabParam.length : 0;
		
		// With no first parameter, the command falls back to the project-wide last command.
		// BT_EXEC overwrites that value on every non-empty run, so a popup opened without
		// arguments shows the previous command.
		if (pWD_NbParam > 0)
		{
			vWD_sCommand = p_tabParam[0];
		}
		else
		{
			vWD_sCommand = GWDPYaffsExplorer.vWD_gsLastCommand;
		}
		ajouterVariableGlobale("sCommand", vWD_sCommand);
		// The root flag is the second parameter. Without it the window starts with a new false
		// boolean, and init then leaves the root switch at its initial unchecked state.
		if (1 < pWD_NbParam)
		{
			vWD_bAsRoot = p_tabParam[1];
		}
		else
		{
			vWD_bAsRoot = new WDBooleen(false);
		}
		ajouterVariableGlobale("bAsRoot", vWD_bAsRoot);
		vWD_sCommand = WDParametre.traiterParametre(vWD_sCommand, 1, false, 16);
		vWD_bAsRoot = WDParametre.traiterParametre(vWD_bAsRoot, 2, false, 1);
		// LES VARIABLES SUIVANTES SONT DECLAREES EN GLOBAL DE POP
		vWD_fnCurCmdId = new WDEntier();
		// fnCurCmdId is registered as a window global under the same name, alongside sCommand and
		// bAsRoot.
		ajouterVariableGlobale("fnCurCmdId", vWD_fnCurCmdId);
		
		// Se positionner sur la dernière commande de l'historique
		WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
		// hLitDernier reads the last record, and hEnDehors is true only when there was none to
		// read, for example when the file is empty. Only a real record gives fnCurCmdId its id, so
		// the first click on BT_PREV steps back from the newest entry.
		if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_history")).getBoolean())
		{
			vWD_fnCurCmdId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("id"));
		}
	}
	
	@Override
	public void init()
	{
		super.init();
		// Initialiser les boutons en fonction de la couleur de la fenêtre
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
		{
			// When the project flag for light buttons is set, both the action-button group and the
			// navigation group get colour 0. The switches' group is handled separately under the
			// light-background flag, so the two flags act independently.
			mWD_GR_LOOPBACK.setCouleur(0);
			mWD_GR_NAV.setCouleur(0);
		}
		if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean())
		{
			mWD_GR_LB_COLOR.setCouleur(0);
		}
		// Sous le SDK 10, décaler le bouton de 4 colonnes
		if (GWDPYaffsExplorer.vWD_fnSDK.opEgal(10))
		{
			mWD_BT_EXEC.opIncProp(EWDPropriete.PROP_COLONNE, new WDEntier(4));
		}
		// The command goes into the edit after super.init, so it replaces the field's empty
		// initial value. The caret then goes to position 1, the start of the text.
		mWD_ED_COMMAND.setValeur(vWD_sCommand);
		mWD_ED_COMMAND.setCurseur(1);
		// The switch is only ever set to true here. A false flag relies on the switch's initial
		// value of "0".
		if (vWD_bAsRoot.getBoolean())
		{
			mWD_INTER_ROOT.setValeur(true);
		}
	}
	
	@Override
	protected void creerChamps()
	{
		// Groups are created first, but they get no members here. Each control joins its group
		// from its own initialiserObjet: BT_EXEC and BT_STOPEXEC join LOOPBACK, BT_PREV and
		// BT_NEXT join NAV, and INTER_ROOT and INTER_LST join LB_COLOR.
		mWD_GR_LOOPBACK = new WDGroupe();
		mWD_GR_BT_COLOR = new WDGroupe();
		mWD_GR_NAV = new WDGroupe();
		mWD_GR_LB_COLOR = new WDGroupe();
		// This only constructs the controls. initialiserObjet configures each one and registers it
		// by name.
		mWD_INTER_LST = new GWDINTER_LST();
		mWD_ED_COMMAND = new GWDED_COMMAND();
		mWD_LIB_RESULT = new GWDLIB_RESULT();
		mWD_Executer = new GWDExecuter();
		mWD_INTER_ROOT = new GWDINTER_ROOT();
		mWD_Output = new GWDOutput();
		mWD_BT_EXEC = new GWDBT_EXEC();
		mWD_BT_STOPEXEC = new GWDBT_STOPEXEC();
		mWD_LIB_COUNT = new GWDLIB_COUNT();
		mWD_BT_NEXT = new GWDBT_NEXT();
		mWD_BT_PREV = new GWDBT_PREV();
	}
	
	@Override
	public void initialiserObjet()
	{
		// Window properties are set first. Then each group is initialised and registered, then
		// each control, and terminerInitialisation runs last. The groups must come before the
		// controls, because the controls' initialiserObjet passes those group objects to
		// setGroupe.
		setQuid(3277179237305303311L);
		setChecksum("1586300775");
		setNom("POP_Execute");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(311, 309);
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
		activerEcoute();
		mWD_GR_LOOPBACK.init("GR_LOOPBACK");
		ajouter("GR_LOOPBACK", mWD_GR_LOOPBACK);
		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
		mWD_GR_NAV.init("GR_NAV");
		ajouter("GR_NAV", mWD_GR_NAV);
		mWD_GR_LB_COLOR.init("GR_LB_COLOR");
		ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);
		mWD_INTER_LST.initialiserObjet();
		ajouter("INTER_LST", mWD_INTER_LST);
		mWD_ED_COMMAND.initialiserObjet();
		ajouter("ED_COMMAND", mWD_ED_COMMAND);
		mWD_LIB_RESULT.initialiserObjet();
		ajouter("LIB_RESULT", mWD_LIB_RESULT);
		mWD_Executer.initialiserObjet();
		// The label is registered under the accented name "Exécuter", which matches the setNom
		// inside its class.
		ajouter("Exécuter", mWD_Executer);
		mWD_INTER_ROOT.initialiserObjet();
		ajouter("INTER_ROOT", mWD_INTER_ROOT);
		mWD_Output.initialiserObjet();
		ajouter("Output", mWD_Output);
		mWD_BT_EXEC.initialiserObjet();
		ajouter("BT_EXEC", mWD_BT_EXEC);
		mWD_BT_STOPEXEC.initialiserObjet();
		ajouter("BT_STOPEXEC", mWD_BT_STOPEXEC);
		mWD_LIB_COUNT.initialiserObjet();
		ajouter("LIB_COUNT", mWD_LIB_COUNT);
		mWD_BT_NEXT.initialiserObjet();
		ajouter("BT_NEXT", mWD_BT_NEXT);
		mWD_BT_PREV.initialiserObjet();
		ajouter("BT_PREV", mWD_BT_PREV);
		
		terminerInitialisation();
	}
	
	/**
	 * No window-level listeners. All event handling lives in the control classes, each of which
	 * enables its own listeners.
	 */
	@Override
	public void activerEcoute()
	{
	}
	
	// DECLARATION DES CHAMPS
	public GWDExecuter mWD_Executer;
	public GWDLIB_COUNT mWD_LIB_COUNT;
	public GWDLIB_RESULT mWD_LIB_RESULT;
	public GWDBT_PREV mWD_BT_PREV;
	public GWDBT_NEXT mWD_BT_NEXT;
	public GWDOutput mWD_Output;
	public GWDBT_STOPEXEC mWD_BT_STOPEXEC;
	public GWDBT_EXEC mWD_BT_EXEC;
	public GWDINTER_ROOT mWD_INTER_ROOT;
	public GWDINTER_LST mWD_INTER_LST;
	public GWDED_COMMAND mWD_ED_COMMAND;
	
	/**
	 * A static caption above the command edit. It enables no listeners, so it reacts to nothing.
	 */
	class GWDExecuter extends WDLibelle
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setQuid(3277179795662519847L);
			setChecksum("1594369320");
			setNom("Exécuter");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString(" Shell command :", " Exécuter :"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 1);
			setTailleInitiale(307, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans", -7.0, 1), 3);
			setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * A label that BT_EXEC clears at the start of each run. It then receives the running line
	 * count from GWDCPNativeProc on every polling pass and once more after the thread ends.
	 */
	class GWDLIB_COUNT extends WDLibelle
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setQuid(3278195639708207079L);
			setChecksum("-24556849");
			setNom("LIB_COUNT");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(201, 188);
			setTailleInitiale(93, 21);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -7.0, 1), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * A multiline field that shows output. It is not navigable and never brings up the keyboard.
	 * BT_EXEC fills it with the partial stdout while polling, and with the tidied final result
	 * only when INTER_LST is unchecked.
	 */
	class GWDLIB_RESULT extends WDChampSaisieMultiLigne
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 312, 107);
			setQuid(3277179237305696527L);
			setChecksum("1583301752");
			setNom("LIB_RESULT");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-1, 205);
			setTailleInitiale(312, 111);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(9);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(-1);
			setModeAscenseur(0, 0);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(false);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans Mono", -7.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne(4, -1, 1644825, 0, 4, 4);
			setStyleSaisie(8388608, 14737632, creerPolice("Consolas", -5.0, 0));
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			// Without the focus listener, entreeChamp below would never be called and the keyboard
			// would not be hidden.
			activerEcouteurFocus();
		}
		
		@Override
		public void entreeChamp()
		{
			super.entreeChamp();
			WDAPIDivers.clavierVisible(false); // Cacher le clavier virtuel
		}
	}
	
	/**
	 * An arrow button in the NAV group that loads the previous history entry into the edit and the
	 * root switch.
	 */
	class GWDBT_PREV extends WDBouton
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Execute.this.mWD_GR_NAV);
			setQuid(3299737594773854489L);
			setChecksum("1112172053");
			setNom("BT_PREV");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(256, 26);
			setTailleInitiale(46, 34);
			setPlan(0);
			setAncrage(4);
			setImageEtat(3);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(6);
			setLettreAppel(0);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("haut.png?E3", "haut.png?E3"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(4, 4243711, -251658240, -218103808, 4, 4);
			setImageFond9Images(new int[]{ 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// It seeks fnCurCmdId on the id key, then steps back on that same key. If the seek
			// fails, or the step goes past the oldest record, the fields and fnCurCmdId stay as
			// they were. For example, with ids 3, 5 and 8 and a current id of 5, it loads record 3
			// and sets the current id to 3. From 3, it changes nothing.
			super.clicSurBoutonGauche();
			// Charger la commande précédant la commande en cours dans l'historique
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), GWDFPOP_Execute.this.vWD_fnCurCmdId);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("cmd_history")).getBoolean())
			{
				WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
				if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_history")).getBoolean())
				{
					GWDFPOP_Execute.this.mWD_ED_COMMAND.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("cmd"));
					// Option 1 of the root switch takes the stored root flag, so the next BT_EXEC
					// run uses the same shell as the recorded command.
					GWDFPOP_Execute.this.mWD_INTER_ROOT.get(1).setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("root"));
					GWDFPOP_Execute.this.vWD_fnCurCmdId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("id"));
				}
			}
		}
	}
	
	/**
	 * The mirror of BT_PREV: it steps forward on the id key instead of back.
	 */
	class GWDBT_NEXT extends WDBouton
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Execute.this.mWD_GR_NAV);
			setQuid(3299736830266941572L);
			setChecksum("1109437646");
			setNom("BT_NEXT");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(256, 64);
			setTailleInitiale(46, 34);
			setPlan(0);
			setAncrage(4);
			setImageEtat(3);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(5);
			setLettreAppel(0);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("bas.png?E3", "bas.png?E3"), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(4, 4243711, -251658240, -218103808, 4, 4);
			setImageFond9Images(new int[]{ 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// For example, with ids 3, 5 and 8 and a current id of 5, it loads record 8. From 8,
			// the read goes past the end and nothing changes. The edit, the switch and fnCurCmdId
			// are updated together so that they stay consistent.
			super.clicSurBoutonGauche();
			// Charger la commande suivant la commande en cours dans l'historique
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), GWDFPOP_Execute.this.vWD_fnCurCmdId);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("cmd_history")).getBoolean())
			{
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
				if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_history")).getBoolean())
				{
					GWDFPOP_Execute.this.mWD_ED_COMMAND.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("cmd"));
					GWDFPOP_Execute.this.mWD_INTER_ROOT.get(1).setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("root"));
					GWDFPOP_Execute.this.vWD_fnCurCmdId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("id"));
				}
			}
		}
	}
	
	/**
	 * The caption above the output area. Its layout values place it at the same vertical position
	 * as LIB_COUNT.
	 */
	class GWDOutput extends WDLibelle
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setQuid(3277179237305565455L);
			setChecksum("1583163278");
			setNom("Output");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString(" Output", " Sortie"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(0, 188);
			setTailleInitiale(307, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(9);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans", -7.0, 1), 3);
			setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * A button in the LOOPBACK group that stops a running command and closes the popup. BT_EXEC
	 * also stops threadExec itself, but only when a new run starts.
	 */
	class GWDBT_STOPEXEC extends WDBouton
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Execute.this.mWD_GR_LOOPBACK);
			setQuid(3278188604398029659L);
			setChecksum("-178304603");
			setNom("BT_STOPEXEC");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-175, 115);
			setTailleInitiale(112, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(27);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{ 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Interrompre l'exécution en cours puis fermer la fenêtre
			if (WDAPIThread.threadEtat("threadExec").opDiff(-1))
			{
				// The thread is stopped only when its state differs from -1, and the "interrupted"
				// info goes with the stop. The window is closed in either case.
				GWDCPHelper.ThreadArrete("threadExec");
				GWDCPHelper.fWD_info(new WDChaineU("interrupted"));
			}
			// The window closed is the one named by the current context, which here is the popup
			// that owns the button.
			WDAPIFenetre.ferme(WDContexte.getMaFenetre().getNom());
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	
	/**
	 * The main action. It stops any earlier thread, runs the command, polls for progress, and then
	 * records the run and shows the result.
	 */
	class GWDBT_EXEC extends WDBouton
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Execute.this.mWD_GR_LOOPBACK);
			setQuid(3277179237305630991L);
			setChecksum("1583229270");
			setNom("BT_EXEC");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Go", "Go"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(191, 106);
			setTailleInitiale(112, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(0);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -8.0, 1));
			setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -8.0, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{ 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// toTextFile stays empty unless the output is larger than 16384 characters. The
			// display branch at the end tests it to choose between the in-memory result and the
			// file.
			WDObjet result = new WDChaineU();
			WDObjet pWD_script = new WDChaineU();
			WDObjet pWD_toTextFile = new WDChaineU();
			
			// Interrompre une exécution encore en cours
			if (WDAPIThread.threadEtat("threadExec").opDiff(-1))
			{
				// After the stop, multitache(20) pauses briefly before a new thread is started
				// under the same name threadExec.
				GWDCPHelper.ThreadArrete("threadExec");
				WDAPIVM.multitache(20);
				GWDCPHelper.fWD_info(new WDChaineU("interrupted"));
			}

			// An empty command does nothing further: no thread is started, no history is written
			// and the output is left as it was.
			if (GWDFPOP_Execute.this.mWD_ED_COMMAND.opDiff(""))
			{
				GWDFPOP_Execute.this.mWD_LIB_COUNT.setValeur("");
				GWDPYaffsExplorer.vWD_gsLastCommand.setValeur(GWDFPOP_Execute.this.mWD_ED_COMMAND); // Mémoriser la commande pour l'afficher par défaut

				// The thread fills these GWDCPNativeProc statics, and the polling loop reads them
				// while it runs. They are reset first so that output from an earlier run does not
				// show through.
				GWDCPNativeProc.vWD_psStdOut.setValeur("");
				GWDCPNativeProc.vWD_psLastError.setValeur("");
				GWDCPNativeProc.vWD_pnLineCount.setValeur(0);
				
				// Faire commencer le script au dossier en cours
				pWD_script.setValeur(new WDChaineU("cd ")
				.opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours))
				.opPlus(GWDPYaffsExplorer.vWD_CR)
				.opPlus(GWDFPOP_Execute.this.mWD_ED_COMMAND)
				.opPlus(GWDPYaffsExplorer.vWD_CR)
				.opPlus("echo \\# ready."));
				
				// The script built just above is three lines. For folder /sdcard and command ls,
				// it is cd followed by the quoted /sdcard, then ls, then echo \# ready., separated
				// by vWD_CR. The last line makes the shell print "# ready." after the command's
				// own output. The timer and hourglass started here are only ended after the
				// history writes.
				WDAPIVM.chronoDebut();
				WDAPIDivers.sablier(true);
				// Lancer le script dans un thread, avec su ou sh selon l'option root
				if (GWDFPOP_Execute.this.mWD_INTER_ROOT.get(1).getBoolean())
				{
					// The two calls differ only in the shell passed to fWD_runShScript, which is
					// su when option 1 of the root switch is checked and sh otherwise.
					WDAPIThread.threadExecute("threadExec", 0, new WDChaineU("GWDCPNativeProc.fWD_runShScript"), new WDObjet[]{ pWD_script, new WDChaineU("su"), new WDBooleen(true) });
				}
				else
				{
					WDAPIThread.threadExecute("threadExec", 0, new WDChaineU("GWDCPNativeProc.fWD_runShScript"), new WDObjet[]{ pWD_script, new WDChaineU("sh"), new WDBooleen(true) });
				}
				
				// Afficher la progression tant que le thread tourne
				while (!WDAPIThread.threadAttend("threadExec", 30).getBoolean())
				{
					// The loop runs until threadAttend reports that the thread is done. Each pass
					// copies the live line count and stdout into the window, and multitache(50)
					// then lets the display refresh. This handler does not return until the
					// command finishes or is stopped.
					GWDFPOP_Execute.this.mWD_LIB_COUNT.setValeur(GWDCPNativeProc.vWD_pnLineCount);
					GWDFPOP_Execute.this.mWD_LIB_RESULT.setValeur(GWDCPNativeProc.vWD_psStdOut);
					WDAPIVM.multitache(50);
				}
				
				// The final result is stdout, then vWD_CR, then the last error text.
				result.setValeur(GWDCPNativeProc.vWD_psStdOut
				.opPlus(new WDChaineOptionnelle(GWDPYaffsExplorer.vWD_CR))
				.opPlus(GWDCPNativeProc.vWD_psLastError));
				
				GWDFPOP_Execute.this.mWD_LIB_COUNT.setValeur(GWDCPNativeProc.vWD_pnLineCount);
				
				// This read puts the newest id in the buffer. The condition below compares that id
				// with fnCurCmdId.
				WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
				
				// Si la commande en cours n'est pas la dernière de l'historique, la supprimer avant de la réajouter
				if (GWDFPOP_Execute.this.vWD_fnCurCmdId.opSup(0) && GWDFPOP_Execute.this.vWD_fnCurCmdId.opDiff(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("id")) && !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("cmd_history")).getBoolean())
				{
					// This branch runs only when the window sits on an older entry, reached
					// through BT_PREV or BT_NEXT. That entry is deleted so the re-run appears
					// once, at the end. For example, with ids 3, 5 and 8 and a current id of 5,
					// record 5 is removed. The test compares ids only, not the command text. When
					// the current id equals the newest id, nothing is removed and a new record is
					// added next to it.
					WDAPIHF.hLitRechercheDernier(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), new WDChaineU("id"), GWDFPOP_Execute.this.vWD_fnCurCmdId);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("cmd_history")).getBoolean())
					{
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
					}
					
					// The search is cancelled and the last record reread by id, so the file is
					// back on its id ordering after the search and the delete.
					WDAPIHF.hAnnuleRecherche(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), new WDChaineU("id"));
					WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
				}
				
				// hRaz clears the buffer, which still holds the record just read. Without it, any
				// item not assigned below would carry over from that record into the new one.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
				WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("cmd").setValeur(GWDFPOP_Execute.this.mWD_ED_COMMAND);
				WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("root").setValeur(GWDFPOP_Execute.this.mWD_INTER_ROOT.get(1));
				// The date item gets the system date concatenated with the system time.
				WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
				// Mémoriser aussi le répertoire d'où la commande a été exécutée
				WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("folder").setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
				// The record is reread last by id to pick up the id the add produced. This relies
				// on the new record sorting last on that key.
				WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
				
				GWDFPOP_Execute.this.vWD_fnCurCmdId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("cmd_history").getRubriqueSansCasseNiAccent("id"));
				
				// The cmd_results row is linked to the history entry through id_history, using the
				// id just read.
				WDAPIHF.getFichierSansCasseNiAccent("cmd_results").getRubriqueSansCasseNiAccent("id_history").setValeur(GWDFPOP_Execute.this.vWD_fnCurCmdId);
				// Un résultat volumineux passe par un fichier texte
				if (WDAPIChaine.taille(result).opSup(16384))
				{
					// For output over 16384 characters, the full text is saved to a file named
					// from gsRepFiles, ".result_" and the id. For id 42, that is gsRepFiles
					// followed by ".result_42".
					pWD_toTextFile.setValeur(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus(".result_").opPlus(GWDFPOP_Execute.this.vWD_fnCurCmdId));
					WDAPIFichier.fSauveTexte(pWD_toTextFile.getString(), result);
					// The in-memory result is cut to its first 4096 characters plus vWD_CR and
					// "...". The database row still gets the full text, reloaded from the file on
					// the next line.
					result.setValeur(result.extraireDebutChaine(4096).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("..."));
					WDAPIHF.getFichierSansCasseNiAccent("cmd_results").getRubriqueSansCasseNiAccent("cmd_result").setValeur(WDAPIFichier.fChargeTexte(pWD_toTextFile.getString()));
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_results"));
					// The item is cleared after the add so the large text does not stay in the
					// cmd_results buffer.
					WDAPIHF.getFichierSansCasseNiAccent("cmd_results").getRubriqueSansCasseNiAccent("cmd_result").setValeur("");
				}
				else
				{
					// Output of 16384 characters or fewer is stored directly, with no file
					// written.
					WDAPIHF.getFichierSansCasseNiAccent("cmd_results").getRubriqueSansCasseNiAccent("cmd_result").setValeur(result);
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("cmd_results"));
					WDAPIHF.getFichierSansCasseNiAccent("cmd_results").getRubriqueSansCasseNiAccent("cmd_result").setValeur("");
				}
				
				WDAPIVM.chronoFin();
				WDAPIDivers.sablier(false);
				// Setting the project result flag to "CHANGED" tells whatever reads vWD_fsResPopup
				// that history and results were updated.
				GWDPYaffsExplorer.vWD_fsResPopup.setValeur("CHANGED");
				
				// When option 1 of INTER_LST is checked, the output goes to a list helper instead
				// of LIB_RESULT.
				if (GWDFPOP_Execute.this.mWD_INTER_LST.get(1).getBoolean())
				{
					if (pWD_toTextFile.opEgal(""))
					{
						GWDCPHelper.fWD_infoListe(result, new WDChaineU("Shell command"));
					}
					else
					{
						// For large output the helper gets the file path, so it shows the full
						// text rather than the 4096-character cut.
						GWDCPHelper.fWD_infoListeFic(pWD_toTextFile, new WDChaineU("Shell command"));
					}
				}
				else
				{
					// This replacement removes the line break that directly follows the "# ready."
					// marker, joining the marker to whatever comes after it.
					result.setValeur(WDAPIChaine.remplace(result, new WDChaineU("# ready.").opPlus(GWDPYaffsExplorer.vWD_CR), new WDChaineU("# ready.")));
					result.setValeur(WDAPIChaine.remplace(result, new WDChaineU("# ready.").opPlus(GWDPYaffsExplorer.vWD_CR), new WDChaineU("# ready.")));
					// Every occurrence of the gsRepFiles path is removed from the displayed text.
					// For large output, the field shows the cut text ending in "...".
					GWDFPOP_Execute.this.mWD_LIB_RESULT.setValeur(WDAPIChaine.remplace(result, GWDPYaffsExplorer.vWD_gsRepFiles, new WDChaineU("")));
				}
				// A short pause at the end of the handler.
				WDAPIVM.multitache(5);
			}
		}
	}
	
	/**
	 * A switch with a single option, which the code reads as get(1). BT_EXEC uses it to pick su or
	 * sh, and BT_PREV and BT_NEXT set it from history.
	 */
	class GWDINTER_ROOT extends WDInterrupteur
	{
		/**
		 * The option is created with the switch, but it is only attached in initialiserSousObjets.
		 */
		public GWDINTER_ROOT_Option_0 mWD_INTER_ROOT_Option_0 = new GWDINTER_ROOT_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_INTER_ROOT_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Execute.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 169, 39);
			setQuid(3277180113493319354L);
			setChecksum("1597589909");
			setNom("INTER_ROOT");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(4, 106);
			setTailleInitiale(169, 39);
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(true);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(14737632, creerPolice("Droid Sans", -8.0, 0), 2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);
			activerEcoute();
			// initialiserSousObjets is called here, after the properties and listeners are set and
			// before terminerInitialisation, so the option is attached and positioned before the
			// switch finishes initialising.
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		class GWDINTER_ROOT_Option_0 extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString(" As root", " Mode root"));
				setHauteurOption(0);
				setStyleLibelleOption(14737632, rf.creerPolice("Droid Sans", -8.0, 1));
				terminerInitialisation();
			}
		}
		
		@Override
		public void modification()
		{
			super.modification();
			boolean l_as_root;
			l_as_root = get(1).getBoolean();
			if ((! GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean()) & l_as_root)
			{
			}
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurModification();
		}
	}
	
	/**
	 * The multiline edit holding the command. Its value is read by BT_EXEC and replaced by init,
	 * BT_PREV and BT_NEXT.
	 */
	class GWDED_COMMAND extends WDChampSaisieMultiLigne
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
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setRectCompPrincipal(3, 2, 306, 82);
			setQuid(3277179464945373660L);
			setChecksum("1589712250");
			setNom("ED_COMMAND");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("Command :", "Commande :"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-3, 20);
			setTailleInitiale(309, 86);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(10);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", ""));
			setNumTab(1);
			setModeAscenseur(2, 2);
			// With automatic clearing on and the keyboard shown on entry, this field is set up for
			// typing, unlike LIB_RESULT.
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -7.0, 0), 2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne(4, -1, 1644825, 0, 4, 4);
			setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -7.0, 0));
			activerEcoute();
			terminerInitialisation();
		}
		
		// Les boutons de navigation sont masqués pendant la saisie
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// The NAV group is hidden on the first edit and shown again when the field loses
			// focus. The history arrows therefore cannot overwrite text while it is being changed.
			GWDFPOP_Execute.this.mWD_GR_NAV.setVisible(true);
		}
		
		@Override
		public void modification()
		{
			super.modification();
			GWDFPOP_Execute.this.mWD_GR_NAV.setVisible(false);
		}
		
		@Override
		public void activerEcoute()
		{
			// Both listeners are needed. Without the focus listener, sortieChamp never runs and
			// the NAV group would stay hidden after the first edit.
			activerEcouteurFocus();
			activerEcouteurModification();
		}
	}
	
	/**
	 * A switch with a single option that chooses where the output is shown. It enables no
	 * listeners, so its value matters only when BT_EXEC reads option 1 after a run.
	 */
	class GWDINTER_LST extends WDInterrupteur
	{
		public GWDINTER_LST_Option_0 mWD_INTER_LST_Option_0 = new GWDINTER_LST_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterOption(mWD_INTER_LST_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Execute.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Execute.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 183, 39);
			setQuid(3277180766339313817L);
			setChecksum("1608555532");
			setNom("INTER_LST");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(4, 145);
			setTailleInitiale(183, 39);
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(4);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(true);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -8.0, 0), 2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);
			activerEcoute();
			// As in INTER_ROOT, the option is attached between the property setup and
			// terminerInitialisation.
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		class GWDINTER_LST_Option_0 extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString(" In new window", " Fenêtre séparée"));
				setHauteurOption(0);
				setStyleLibelleOption(14737632, rf.creerPolice("Droid Sans", -8.0, 1));
				terminerInitialisation();
			}
		}
	}
}
