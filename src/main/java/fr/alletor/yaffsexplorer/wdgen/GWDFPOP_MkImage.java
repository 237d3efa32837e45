/*
 * A pop-up window that builds an image file from a folder chosen in a combo list by running the
 * external mkyaffs2image tool, and that can also delete an image it made. Opening the window sets
 * up the shared dump path and extracts the tool, then fills the combo from the current path,
 * favorites and history, with no duplicates. Selecting a combo line sets vWD_sDumpPath to a file
 * under the SD folder with an ".img" suffix. BT_COPY runs the tool on a worker thread and tracks
 * the growing file on the gauge. BT_CLEAN removes that file with a shell "rm".
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDJauge;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;

@SuppressWarnings("all")
public class GWDFPOP_MkImage extends WDFenetre
{
	/**
	 * Accesseur du composant GR_LOOPBACK de la fenêtre FPOP_MkImage
	 */
	public WDGroupe		mWD_GR_LOOPBACK;
	/**
	 * Accesseur du composant GR_BT_COLOR de la fenêtre FPOP_MkImage
	 */
	public WDGroupe		mWD_GR_BT_COLOR;
	/**
	 * Accesseur du composant GR_LB_COLOR de la fenêtre FPOP_MkImage
	 */
	public WDGroupe		mWD_GR_LB_COLOR;
	/**
	 * Accesseur du composant Select_Partition de la fenêtre FPOP_MkImage
	 */
	public GWDSelect_Partition mWD_Select_Partition;

	/**
	 * Static label with the caption "Source Folder" over the combo; it has no event handlers.
	 */
	class GWDSelect_Partition extends WDLibelle
	{
	/**
	 * Initialisation des sous-objets du champ Select_Partition
	 */
		public void initialiserSousObjets()
{
	super.initialiserSousObjets();

}

	/**
	 * Initialisation du champ Select_Partition
	 */
		public void initialiserObjet()
	{
		super.initialiserObjet();

	setFenetre(GWDFPOP_MkImage.this.getWDFenetreThis());
	// mWD_GR_LB_COLOR must already exist when this runs, so creerChamps has to be called before
	// initialiserObjet.
	setGroupe(mWD_GR_LB_COLOR);
	setQuid(3277120338226970366l);
	setChecksum("-608915477");
	setNom("Select_Partition");
	setType(3);

	setTypeSaisie(0);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
	setLibelle(WDChaineMultilangue.getString("Source Folder", "Répertoire source"));
	setNote(WDChaineMultilangue.getString("", ""));

	setEtatInitial(0);
	setPositionInitiale(12, 8);
	setTailleInitiale(200, 21);
	setPlan(0);
	setCadrageHorizontal(0);
	setCadrageVertical(0);
	setAncrage(0);

	setTailleMin(0, 0);
	setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(1);
	setTauxAncrage(1000,1000,1000,1000);
	setEllipse(0);

	setPresenceLibelle(true);
	setStyleLibelle(16777215, -1, creerPolice("Droid Sans",-8.0000, 0), 3);
	setCadreExterieur(1, -1, 1644825, 0, 4, 4);

	activerEcoute();

	terminerInitialisation();
}

		public void activerEcoute()
{
}
	
	} // fin classe GWDSelect_Partition

	/**
	 * Accesseur du composant BT_COPY de la fenêtre FPOP_MkImage
	 */
	public GWDBT_COPY	mWD_BT_COPY;

	/**
	 * Button that builds the image; its click handler is the only place the mkyaffs2image tool is
	 * run.
	 */
	class GWDBT_COPY extends WDBouton
	{
	/**
	 * Initialisation des sous-objets du champ BT_COPY
	 */
		public void initialiserSousObjets()
{
	super.initialiserSousObjets();

}

	/**
	 * Initialisation du champ BT_COPY
	 */
		public void initialiserObjet()
	{
		super.initialiserObjet();

	setFenetre(GWDFPOP_MkImage.this.getWDFenetreThis());
	setGroupe(mWD_GR_LOOPBACK);
	setQuid(3277120338227035902l);
	setChecksum("-608849485");
	setNom("BT_COPY");
	setType(4);

	setLibelle(WDChaineMultilangue.getString("Create on SD Card", "Créer sur Carte SD"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("", ""));
	setNavigable(true);
	// The button starts in state 4, and the combo's selectionLigne handler sets it to state 0
	// whenever a line is selected.
	setEtatInitial(4);
	setPositionInitiale(9, 80);
	setTailleInitiale(177, 48);
	setPlan(0);
	setAncrage(0);
	setImageEtat(1);
	setImageFondEtat(5);

	setTailleMin(0, 0);
	setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(2);
	setTauxAncrage(1000,1000,1000,1000);
	setNumTab(1);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);

	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("", ""), 0, 2);
	setLibelleVAlign(1);
	setLibelleHAlign(1);
	setStyleLibelleRepos(13553358,creerPolice("Droid Sans",-7.0000, 1));
	setStyleLibelleSurvol(13553358,creerPolice("Droid Sans",-7.0000, 1));
	setStyleLibelleEnfonce(13553358,creerPolice("Droid Sans",-7.0000, 1));
	setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
	setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
	setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
	int[] WD_tabImagesFond =
	{
		1,
		4,
		1,
		2,
		2,
		2,
		1,
		4,
		1
	};
	setImageFond9Images(WD_tabImagesFond, 10, 10, 6, 9);
	setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);

	activerEcoute();

	terminerInitialisation();
}

		public void activerEcoute()
{
	activerEcouteurClic();
}

	
	/**
	 * Runs the tool on thread "ThreadMk" and polls until that thread ends, keeping the UI alive
	 * through multitache. It then loads the redirected tool output into LIB_RESULT and appends the
	 * image path and size when the file exists.
	 */
	public void clicSurBoutonGauche()  
	{
		super.clicSurBoutonGauche();
	// COD début.BT_COPY.clicSurBouton.clicSurBoutonGauche du BT_COPY
	WDObjet WD_V_sTempFolder = new WDChaineU();

	// vWD_sDumpPath is only filled by the combo's selectionLigne handler, so it is still empty if
	// no line has been selected.
	if(vWD_sDumpPath.opEgal("")) {
		GWDCPHelper.fWD_info(new WDChaineU("Please select folder"));
	} else {
	    WDAPIDivers.sablier(false);
		WDAPIDivers.sablier(true);
		
		// The temp folder string is used as a direct prefix for both the tool and mk.log, with no
		// separator added between them.
		WD_V_sTempFolder.setValeur(GWDPYaffsExplorer.vWD_gsRepTemp);

		// The command is the temp folder joined to "mkyaffs2image ", then the combo's stored
		// value, a space, the dump path, and " >" with temp/mk.log, each path passed through
		// fWD_quoteFileName. The shell redirect sends the tool's stdout into mk.log, which is read
		// back below.
		WDAPIThread.threadExecute("ThreadMk", 0, new WDChaineU("runCommand"), new WDObjet[] {WD_V_sTempFolder.opPlus("mkyaffs2image ").opPlus(GWDCPNativeProc.fWD_quoteFileName(mWD_CB_LOOPBACK.getValeurMemorisee())).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sDumpPath)).opPlus(" >").opPlus(GWDCPNativeProc.fWD_quoteFileName(WD_V_sTempFolder.opPlus("mk.log")))});
		WDAPIVM.multitache(5);
		
		// Progression : taille de l'image en Mo
		mWD_Jauge1.setBorneMax(new WDEntier(350));
		// threadAttend waits up to 10 for ThreadMk and returns false while the thread is still
		// running, so each pass updates the gauge and then yields for 75.
		while (!WDAPIThread.threadAttend("ThreadMk", 10).getBoolean()) {
			// Gauge value is the current image size in whole megabytes, for example 52,428,800
			// bytes / 1,048,576 = 50, which shows 50 of the 350 maximum.
			mWD_Jauge1.setValeur(WDAPIFichier.fTaille(vWD_sDumpPath.getString()).opDiv(1024*1024));
			WDAPIVM.multitache(75);
						
		}
		
		WDAPIVM.multitache(25);
	    WDAPIDivers.sablier(false);
		// Resets the gauge after the thread ends so a later run starts from zero.
		mWD_Jauge1.setValeur(0);
		
		GWDCPNativeProc.fWD_runCommand(new WDChaineU("sync"));
		// mk.log's mode is changed to 666 before it is loaded and deleted on the next two lines.
		GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod 666 ").opPlus(GWDCPNativeProc.fWD_quoteFileName(WD_V_sTempFolder.opPlus("mk.log"))));
		// The whole tool output replaces whatever LIB_RESULT held, such as the output of an
		// earlier clean.
		mWD_LIB_RESULT.setValeur(WDAPIFichier.fChargeTexte(WD_V_sTempFolder.opPlus("mk.log").getString()));
		// mk.log is deleted only after its text has been loaded, so each run starts with no old
		// log.
		WDAPIFichier.fSupprime(WD_V_sTempFolder.opPlus("mk.log").getString());
		WDAPIVM.multitache(15);

		// If the tool did not produce the image, only the log text is shown.
		if(WDAPIFichier.fFichierExiste(vWD_sDumpPath.getString()).getBoolean()) {
			mWD_LIB_RESULT.setValeur(mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(vWD_sDumpPath).opPlus(": ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(WDAPIFichier.fTaille(vWD_sDumpPath.getString())))));
	    }
	}
	// COD fin.BT_COPY.clicSurBouton.clicSurBoutonGauche du BT_COPY
	}

	
	} // fin classe GWDBT_COPY

	/**
	 * Accesseur du composant Log1 de la fenêtre FPOP_MkImage
	 */
	public GWDLog1		mWD_Log1;

	/**
	 * Caption label " Log" placed above the LIB_RESULT output area; it has no event handlers.
	 */
	class GWDLog1 extends WDLibelle
	{
	/**
	 * Initialisation des sous-objets du champ Log1
	 */
		public void initialiserSousObjets()
{
	super.initialiserSousObjets();

}

	/**
	 * Initialisation du champ Log1
	 */
		public void initialiserObjet()
	{
		super.initialiserObjet();

	setFenetre(GWDFPOP_MkImage.this.getWDFenetreThis());
	setQuid(3277120338227101438l);
	setChecksum("-608784405");
	setNom("Log1");
	setType(3);

	setTypeSaisie(0);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
	setLibelle(WDChaineMultilangue.getString(" Log", " Log"));
	setNote(WDChaineMultilangue.getString("", ""));

	setEtatInitial(0);
	setPositionInitiale(0, 215);
	setTailleInitiale(312, 21);
	setPlan(0);
	setCadrageHorizontal(0);
	setCadrageVertical(1);
	setAncrage(8);

	setTailleMin(0, 0);
	setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(3);
	setTauxAncrage(1000,1000,1000,1000);
	setEllipse(0);

	setPresenceLibelle(true);
	setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans",-7.0000, 1), 3);
	setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);

	activerEcoute();

	terminerInitialisation();
}

		public void activerEcoute()
{
}
	
	} // fin classe GWDLog1

	/**
	 * Accesseur du composant BT_CLEAN de la fenêtre FPOP_MkImage
	 */
	public GWDBT_CLEAN	mWD_BT_CLEAN;

	/**
	 * Button that deletes the current image file through a shell command and then runs a combo
	 * handler again.
	 */
	class GWDBT_CLEAN extends WDBouton
	{
	/**
	 * Initialisation des sous-objets du champ BT_CLEAN
	 */
		public void initialiserSousObjets()
{
	super.initialiserSousObjets();

}

	/**
	 * Initialisation du champ BT_CLEAN
	 */
		public void initialiserObjet()
	{
		super.initialiserObjet();

	setFenetre(GWDFPOP_MkImage.this.getWDFenetreThis());
	setGroupe(mWD_GR_LOOPBACK);
	setQuid(3277120338227166974l);
	setChecksum("-608718413");
	setNom("BT_CLEAN");
	setType(4);

	setLibelle(WDChaineMultilangue.getString("Clean SD", "Suppr."));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("", ""));
	setNavigable(true);
	setEtatInitial(4);
	setPositionInitiale(195, 80);
	setTailleInitiale(96, 48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);

	setTailleMin(0, 0);
	setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(4);
	setTauxAncrage(1000,1000,1000,1000);
	setNumTab(2);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);

	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("", ""), 0, 2);
	setLibelleVAlign(1);
	setLibelleHAlign(1);
	setStyleLibelleRepos(13553358,creerPolice("Droid Sans",-7.0000, 1));
	setStyleLibelleSurvol(13553358,creerPolice("Droid Sans",-7.0000, 1));
	setStyleLibelleEnfonce(13553358,creerPolice("Droid Sans",-7.0000, 1));
	setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
	setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
	setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
	int[] WD_tabImagesFond =
	{
		1,
		4,
		1,
		2,
		2,
		2,
		1,
		4,
		1
	};
	setImageFond9Images(WD_tabImagesFond, 10, 10, 6, 9);
	setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);

	activerEcoute();

	terminerInitialisation();
}

		public void activerEcoute()
{
	activerEcouteurClic();
}

	
	public void clicSurBoutonGauche()  
	{
		super.clicSurBoutonGauche();
	// COD début.BT_CLEAN.clicSurBouton.clicSurBoutonGauche du BT_CLEAN
	if(WDAPIChaine.taille(vWD_sDumpPath).opSup(10)) {
		WDAPIDivers.sablier(true);
		
		// "2>&1" merges rm's error output into the captured text, and the trailing "echo done"
		// makes the output end with "done" even when rm prints nothing. The script runs with "sh",
		// and its output replaces LIB_RESULT.
		mWD_LIB_RESULT.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("rm ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sDumpPath)).opPlus(" 2>&1; echo done"), new WDChaineU("sh")));
		WDAPIVM.multitache(50);
		
		// Relance la sélection de la combo pour rafraîchir l'affichage
		WDAPIVM.executeTraitement(mWD_CB_LOOPBACK.getNom(), 33);
		WDAPIDivers.sablier(false);
	}	
	// COD fin.BT_CLEAN.clicSurBouton.clicSurBoutonGauche du BT_CLEAN
	}

	
	} // fin classe GWDBT_CLEAN

	/**
	 * Accesseur du composant LIB_RESULT de la fenêtre FPOP_MkImage
	 */
	public GWDLIB_RESULT	mWD_LIB_RESULT;

	/**
	 * Multi-line text field, not reachable by tab, where the copy and clean handlers write command
	 * output.
	 */
	class GWDLIB_RESULT extends WDChampSaisieMultiLigne
	{
	/**
	 * Initialisation des sous-objets du champ LIB_RESULT
	 */
		public void initialiserSousObjets()
{
	super.initialiserSousObjets();

}

	/**
	 * Initialisation du champ LIB_RESULT
	 */
		public void initialiserObjet()
	{
		super.initialiserObjet();

	setFenetre(GWDFPOP_MkImage.this.getWDFenetreThis());
	setRectCompPrincipal(0, 2, 307, 191);
	setQuid(3277120338227232510l);
	setChecksum("-608645931");
	setNom("LIB_RESULT");
	setType(20001);

	setLibelle(WDChaineMultilangue.getString("", ""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("", ""));
	setTaille(0);
	setNavigable(false);
	setEtatInitial(1);
	setPositionInitiale(-1, 233);
	setTailleInitiale(307, 195);
	setValeurInitiale(WDChaineMultilangue.getString("", ""));
	setPlan(0);
	setCadrageHorizontal(0);
	setMotDePasse(false);
	setAncrage(10);
	setTypeSaisie(0);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));

	setTailleMin(0, 0);
	setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(5);
	setTauxAncrage(1000,1000,1000,1000);
	setEllipse(0);
	setIndication(WDChaineMultilangue.getString("", ""));
	setNumTab(-1);
	setModeAscenseur(0, 0);
	setEffacementAutomatique(false);
	setFinSaisieAutomatique(false);
	setLettreAppel(65535);
	setSelectionEnAffichage(true);
	setPersistant(false);
	setClavierEnSaisie(true);
	setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));

	setPresenceLibelle(false);
	setStyleLibelle(16777215, creerPolice("Droid Sans Mono",-7.0000, 0), -2);
	setCadreExterieur(1, -1, 1644825, 0, 4, 4);
	setCadreInterne(4, -1, 1644825, 0, 4, 4);
	setStyleSaisie(8388608, 14737632, creerPolice("Consolas",-5.0000, 0));

	activerEcoute();

	terminerInitialisation();
}

		public void activerEcoute()
{
}
	
	} // fin classe GWDLIB_RESULT

	/**
	 * Accesseur du composant LIB_DUMP de la fenêtre FPOP_MkImage
	 */
	public GWDLIB_DUMP	mWD_LIB_DUMP;

	/**
	 * Label that shows the computed image path, with a note on a second line when the file already
	 * exists.
	 */
	class GWDLIB_DUMP extends WDLibelle
	{
	/**
	 * Initialisation des sous-objets du champ LIB_DUMP
	 */
		public void initialiserSousObjets()
{
	super.initialiserSousObjets();

}

	/**
	 * Initialisation du champ LIB_DUMP
	 */
		public void initialiserObjet()
	{
		super.initialiserObjet();

	setFenetre(GWDFPOP_MkImage.this.getWDFenetreThis());
	setGroupe(mWD_GR_LB_COLOR);
	setQuid(3277120338227298046l);
	setChecksum("-608587797");
	setNom("LIB_DUMP");
	setType(3);

	setTypeSaisie(0);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
	setLibelle(WDChaineMultilangue.getString("", ""));
	setNote(WDChaineMultilangue.getString("", ""));

	setEtatInitial(0);
	setPositionInitiale(14, 130);
	setTailleInitiale(288, 38);
	setPlan(0);
	setCadrageHorizontal(0);
	setCadrageVertical(0);
	setAncrage(8);

	setTailleMin(0, 0);
	setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(6);
	setTauxAncrage(1000,1000,1000,1000);
	setEllipse(0);

	setPresenceLibelle(true);
	setStyleLibelle(14737632, -1, creerPolice("Droid Sans",-5.0000, 0), 3);
	setCadreExterieur(1, -1, 1644825, 0, 4, 4);

	activerEcoute();

	terminerInitialisation();
}

		public void activerEcoute()
{
}
	
	} // fin classe GWDLIB_DUMP

	/**
	 * Accesseur du composant Jauge1 de la fenêtre FPOP_MkImage
	 */
	public GWDJauge1	mWD_Jauge1;

	/**
	 * Progress gauge; its maximum is set to 350 by the copy handler before each run, and it is
	 * reset to 0 when the run ends.
	 */
	class GWDJauge1 extends WDJauge
	{
	/**
	 * Initialisation des sous-objets du champ Jauge1
	 */
		public void initialiserSousObjets()
{
	super.initialiserSousObjets();

}

	/**
	 * Initialisation du champ Jauge1
	 */
		public void initialiserObjet()
	{
		super.initialiserObjet();

	setFenetre(GWDFPOP_MkImage.this.getWDFenetreThis());
	setRectCompPrincipal(0, 0, 277, 16);
	setQuid(3277120338227363582l);
	setChecksum("-608519069");
	setNom("Jauge1");
	setType(10);

	setLibelle(WDChaineMultilangue.getString("Progress Bar", "Progress Bar"));
	setNote(WDChaineMultilangue.getString("", ""));
	setNavigable(false);
	setEtatInitial(0);
	setPositionInitiale(12, 182);
	setTailleInitiale(277, 16);
	setPlan(0);
	setAncrage(8);

	setTailleMin(0, 0);
	setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(7);
	setTauxAncrage(1000,1000,1000,1000);
	setNumTab(-1);

	setPresenceLibelle(false);
	setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0000, 0), 4);
	setCadreExterieur(1, -1, 1644825, 0, 4, 4);
	setCadreInterne(23, 1644825, 1644825, 0, 4, 4);

	setParamJauge(0, 100, 0, 0, false);
	setImage(WDChaineMultilangue.getString("images\\ActivAndroid_PROGBAR_Activ.png?_3NP_4_4_4_4", "images\\ActivAndroid_PROGBAR_Activ.png?_3NP_4_4_4_4"), 3, 0, 1);
	setImageFond(WDChaineMultilangue.getString("images\\ActivAndroid_PROGBAR_Bg.png?_3NP_4_4_4_4", "images\\ActivAndroid_PROGBAR_Bg.png?_3NP_4_4_4_4"), 3, 0, 1);
	setStyleJauge(49152, 255, 47102, 1644825, true);

	activerEcoute();

	terminerInitialisation();
}

		public void activerEcoute()
{
}
	
	} // fin classe GWDJauge1

	/**
	 * Accesseur du composant CB_LOOPBACK de la fenêtre FPOP_MkImage
	 */
	public GWDCB_LOOPBACK	mWD_CB_LOOPBACK;

	/**
	 * Combo of candidate source folders filled by fWD_remplitComboRep; its stored value is the
	 * folder passed to the tool.
	 */
	class GWDCB_LOOPBACK extends WDCombo
	{
	/**
	 * Initialisation des sous-objets du champ CB_LOOPBACK
	 */
		public void initialiserSousObjets()
{
	super.initialiserSousObjets();

}

	/**
	 * Initialisation du champ CB_LOOPBACK
	 */
		public void initialiserObjet()
	{
		super.initialiserObjet();

	setFenetre(GWDFPOP_MkImage.this.getWDFenetreThis());
	setRectCompPrincipal(0, 2, 284, 48);
	setNom("CB_LOOPBACK");
	setType(10002);

	setLibelle(WDChaineMultilangue.getString("", ""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("", ""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(9, 26);
	setTailleInitiale(284, 52);
	setValeurInitiale(WDChaineMultilangue.getString("", ""));
	setPlan(0);
	setCadrageHorizontal(0);
	setAncrage(8);
	setContenuInitial(WDChaineMultilangue.getString("", ""));
	setTriee(false);

	setTailleMin(0, 0);
	setTailleMax(134217727, 134217727);
	setVisibleInitial(true);
	setAltitude(8);
	setTauxAncrage(1000,1000,1000,1000);
	setNumTab(3);
	setLettreAppel(65535);
	setRetourneValeurProgrammation(true);
	setPersistant(false);

	setPresenceLibelle(false);
	setStyleLibelle(-251658240,creerPolice("Trebuchet MS",-11.0000, 0), 4);
	setCadreExterieur(1, -1, 6908265, 0, 4, 4);
	int[] WD_tabImagesFond =
	{
		1,
		4,
		1,
		2,
		2,
		2,
		1,
		4,
		1
	};
	setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4", WD_tabImagesFond, new int[] {4,16,4,4}, 3, 5);
	setStyleElement(15461355, 5592405, creerPolice("Trebuchet MS",-11.0000, 0), 44);
	setStyleSelection(16777215, 9467981, creerPolice("Trebuchet MS",-11.0000, 0));

	activerEcoute();

	terminerInitialisation();
}

		public void activerEcoute()
{
	activerEcouteurSelection();
}

	
	/**
	 * Recomputes the image path for the selected folder and updates LIB_DUMP. The copy and clean
	 * handlers read the vWD_sDumpPath it sets.
	 */
	public void selectionLigne()  
	{
		super.selectionLigne();
	// COD début.CB_LOOPBACK.selectionLigne.selectionLigne du CB_LOOPBACK
	WDObjet WD_V_sActualPath = new WDChaineU();
	// Both action buttons are moved from their initial state 4 to state 0 on any selection, even
	// one that leads to a path that already exists.
	mWD_BT_COPY.setEtat(0);
	mWD_BT_CLEAN.setEtat(0);
	
	// Keeps the part of the selected path that fExtraitChemin returns for selector 4; this part
	// becomes the image file name under the SD folder.
	WD_V_sActualPath.setValeur(WDAPIFichier.fExtraitChemin(this.getValeurMemorisee().getString(), 4));
	vWD_sDumpPath.setValeur(GWDPYaffsExplorer.vWD_gsRepSD.opPlus(WD_V_sActualPath));
	
	// When that part is empty, the image is named "root" instead, so the path becomes the SD
	// folder followed by "root.img".
	if(WD_V_sActualPath.opEgal("")) {
    	WD_V_sActualPath.setValeur("/");	
    	vWD_sDumpPath.setValeur(GWDPYaffsExplorer.vWD_gsRepSD.opPlus("root"));
	}
	
	// ".img" is added after both branches, so every dump path ends with it.
	vWD_sDumpPath.setValeur(vWD_sDumpPath.opPlus(".img"));
	mWD_LIB_DUMP.setValeur(vWD_sDumpPath);
	
	// If the image already exists, a hint is added on a new line so the user can clean it before
	// building again.
	if(WDAPIFichier.fFichierExiste(vWD_sDumpPath.getString()).getBoolean())
		mWD_LIB_DUMP.setValeur(mWD_LIB_DUMP.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("File already exists, Click on clean.")));
		
	// COD fin.CB_LOOPBACK.selectionLigne.selectionLigne du CB_LOOPBACK
	}

	
	} // fin classe GWDCB_LOOPBACK

	/**
	 * Accesseur de la variable vWD_sDumpPath de la fenêtre de type FPOP_MkImage
	 */
	public WDObjet	vWD_sDumpPath = WDVarNonAllouee.ref;

	/**
	 * Déclaration des variables globales de la fenêtre de type FPOP_MkImage
	 */
	public void declarerGlobale(WDObjet[] parametres)
	{
		// Creates the shared dump path variable and registers it as the window global "sDumpPath".
		// It also extracts the tool and closes this window if that fails.
		super.declarerGlobale(parametres);

		// COD début.FPOP_MkImage..globale.FPOP_MkImage
		if(parametres != null)
		{
			int WD_nbParametres = parametres.length;
		}
		// Replaces the unallocated placeholder reference, so the handlers that read vWD_sDumpPath
		// rely on this running first.
		vWD_sDumpPath = new WDChaineU();
		ajouterVariableGlobale("sDumpPath", vWD_sDumpPath);
		
		//Helper extraction
		if(!GWDCPHelper.fWD_extraitRessourceTool(new WDChaineU("mkyaffs2image")).getBoolean()) {
		    // Without the extracted tool the copy command could not run, so the window is closed
		    // right after the error message.
		    GWDCPHelper.fWD_error(new WDChaineU("Unable to extract tool to create images"));
	        WDAPIFenetre.ferme(GWDPYaffsExplorer.ms_Project.mWD_POP_MkImage.getNom());
		}
		// COD fin.FPOP_MkImage..globale.FPOP_MkImage
	}

	/**
	 * Initialisation de la fenêtre de type FPOP_MkImage
	 */
	public void init()
	{
		// Applies the theme flags to the group colors, fills the combo, and activates the group
		// when the combo has at least one entry.
		super.init();

		// COD début.FPOP_MkImage..init du FPOP_MkImage
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
			mWD_GR_LOOPBACK.setCouleur(0);
		// Each theme flag only changes the color of its own group; a false flag keeps the color
		// set at design time.
		if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean())
			mWD_GR_LB_COLOR.setCouleur(0);
		
		// The combo is filled before it is tested for emptiness on the next check.
		fWD_remplitComboRep();
		
		// When the combo has entries, handler 33 is run on it and GR_LOOPBACK is set to state 0;
		// when it is empty, the buttons keep their initial state.
		if(!mWD_CB_LOOPBACK.getVide().getBoolean()) {
			WDAPIVM.executeTraitement(mWD_CB_LOOPBACK, 33);
			mWD_GR_LOOPBACK.setEtat(0);
		}
		
		// COD fin.FPOP_MkImage..init du FPOP_MkImage
	}

	/**
	 * Ecouteurs implicites de la fenêtre de type FPOP_MkImage
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Only allocates the group and control objects; they are configured later in initialiserObjet.
	 */
	protected void creerChamps()
	{
		mWD_GR_LOOPBACK = new WDGroupe();
		mWD_GR_BT_COLOR = new WDGroupe();
		mWD_GR_LB_COLOR = new WDGroupe();
		mWD_Select_Partition = new GWDSelect_Partition();
		mWD_BT_COPY = new GWDBT_COPY();
		mWD_Log1 = new GWDLog1();
		mWD_BT_CLEAN = new GWDBT_CLEAN();
		mWD_LIB_RESULT = new GWDLIB_RESULT();
		mWD_LIB_DUMP = new GWDLIB_DUMP();
		mWD_Jauge1 = new GWDJauge1();
		mWD_CB_LOOPBACK = new GWDCB_LOOPBACK();
	}

	/**
	 * Initialisation de la fenêtre.
	 */
	public void initialiserObjet()
	{
		setQuid(3277120338226839294l);
		setChecksum("-604531908");
		setNom("POP_MkImage");
		setType(1);
		
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(306, 421);
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);		
		activerEcoute();
		// The three groups are initialized and added before the controls, because the controls'
		// initialiserObjet calls setGroupe with these group objects.
		mWD_GR_LOOPBACK.init("GR_LOOPBACK");
		ajouter("GR_LOOPBACK", mWD_GR_LOOPBACK);
		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
		mWD_GR_LB_COLOR.init("GR_LB_COLOR");
		ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);
		mWD_Select_Partition.initialiserObjet();
		ajouter("Select_Partition", mWD_Select_Partition);
		mWD_BT_COPY.initialiserObjet();
		ajouter("BT_COPY", mWD_BT_COPY);
		mWD_Log1.initialiserObjet();
		ajouter("Log1", mWD_Log1);
		mWD_BT_CLEAN.initialiserObjet();
		ajouter("BT_CLEAN", mWD_BT_CLEAN);
		mWD_LIB_RESULT.initialiserObjet();
		ajouter("LIB_RESULT", mWD_LIB_RESULT);
		mWD_LIB_DUMP.initialiserObjet();
		ajouter("LIB_DUMP", mWD_LIB_DUMP);
		mWD_Jauge1.initialiserObjet();
		ajouter("Jauge1", mWD_Jauge1);
		mWD_CB_LOOPBACK.initialiserObjet();
		ajouter("CB_LOOPBACK", mWD_CB_LOOPBACK);
		
		terminerInitialisation();
	}

	
	/**
	 * Clears the combo and adds the current path, then the favorites, then the history. An
	 * associative array keyed by each normalized path skips entries that were already added. Both
	 * loops close their iterator in a finally block, and the outer finally always calls
	 * finExecProcLocale.
	 */
	public void fWD_remplitComboRep() {
	initExecProcLocale("RemplitComboRep");
	WDVarNonAllouee WD_V_ti_unused = WDVarNonAllouee.ref;
	// COD début.FPOP_MkImage.RemplitCombo.RemplitComboRep
	WDObjet WD_V_sFav = new WDChaineU();
	IWDParcours WD_V_parcours = null;
	
	try {
		// Chemins déjà ajoutés à la combo
		WDObjet WD_V_vDico = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
		
		// Clearing first means that calling this again rebuilds the list instead of adding to it.
		WDAPIListe.listeSupprimeTout(mWD_CB_LOOPBACK.getNom());
	    // The root path "/" is added and recorded as-is, while any other current path is passed
	    // through decompleteRep before it is added and recorded.
	    if(GWDPYaffsExplorer.vWD_fsCheminEnCours.opEgal("/")) {
		    WDAPIListe.listeAjoute(mWD_CB_LOOPBACK.getNom(), "/");
			WD_V_vDico.get("/").setValeur(1);
	    } else {
		    WDAPIListe.listeAjoute(mWD_CB_LOOPBACK.getNom(), WDAPIChaine.decompleteRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).getString());
			WD_V_vDico.get(WDAPIChaine.decompleteRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString())).setValeur(1);
	    }
		// The combo value is set through decompleteRep in both branches, including the "/" case.
		mWD_CB_LOOPBACK.setValeur(WDAPIChaine.decompleteRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
		// The favorites are a single string that the loop below splits on vWD_CR.
		WD_V_sFav.setValeur(GWDPYaffsExplorer.ms_Project.getMain().fWD_favoritesLoad());		
		WD_V_parcours = null;
		try {
			// Iterates over each CR-separated piece of the favorites string, each piece in turn
			// becoming the loop variable.
			WD_V_parcours = WDParcoursSousChaine.pourTout(new WDChaineU(), WD_V_sFav.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
			while(WD_V_parcours.testParcours()) {
				// An empty piece or a path already in the array is skipped. For example, a
				// favorite equal to the current path is not added again, because its key was set
				// to 1 above.
				if(WD_V_parcours.getVariableParcours().opEgal("") || WD_V_vDico.get(WDAPIChaine.decompleteRep(WD_V_parcours.getVariableParcours().getString())).getBoolean());
				else {
				    WDAPIListe.listeAjoute(mWD_CB_LOOPBACK.getNom(), WDAPIChaine.decompleteRep(WD_V_parcours.getVariableParcours().getString()).getString());
					WD_V_vDico.get(WDAPIChaine.decompleteRep(WD_V_parcours.getVariableParcours().getString())).setValeur(1);
				}
			}
		} finally {
			// finParcours runs even if an exception leaves the loop early.
			if(WD_V_parcours != null) {
				WD_V_parcours.finParcours();
			}
		}
		
		// Ajout des chemins de l'historique
		WD_V_parcours = null;
		try {
			// Creates a loop variable of the type vWD_ftHistory needs, then iterates over the
			// history entries.
			WDObjet vWD_ftHistoryTmp=WDParcoursFactory.creerVariableParcours(GWDPYaffsExplorer.vWD_ftHistory);
			WD_V_parcours=WDParcoursFactory.pourTout(GWDPYaffsExplorer.vWD_ftHistory,vWD_ftHistoryTmp,null,null,null,2);
		
			while(WD_V_parcours.testParcours()) {
				// History entries are checked after sansEspace, so an entry of only spaces is
				// skipped here, while the favorites loop only skips pieces that are truly empty.
				if(WDAPIChaine.sansEspace(WD_V_parcours.getVariableParcours()).opEgal("") || WD_V_vDico.get(WDAPIChaine.decompleteRep(WD_V_parcours.getVariableParcours().getString())).getBoolean());
				else {
				    WDAPIListe.listeAjoute(mWD_CB_LOOPBACK.getNom(), WDAPIChaine.decompleteRep(WD_V_parcours.getVariableParcours().getString()).getString());
					WD_V_vDico.get(WDAPIChaine.decompleteRep(WD_V_parcours.getVariableParcours().getString())).setValeur(1);
				}
			}
		} finally {
			if(WD_V_parcours != null) {
				WD_V_parcours.finParcours();
			}
		}		
	} finally {
		// Matches initExecProcLocale at the start of the method, even when the body throws.
		finExecProcLocale();
	}
	// COD fin.FPOP_MkImage.RemplitCombo.RemplitComboRep
	}

	/**
	 * Activity wrapper whose getFenetre always returns the project's mWD_POP_MkImage instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_POP_MkImage;
		}
	}

	// Information sur la fenêtre.
	public boolean isMaximisee()
	{
		// These fixed answers describe the window: not maximized, no title bar, with system bar
		// and automatic scrollbars, no action bar, and no template name.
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
}
