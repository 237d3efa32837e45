/*
 * Shows a window that lists per-device read and write sector counts from a GWDCcDiskStat object
 * and keeps that list current. declarerGlobale creates the stats object and the timer handle. init
 * fills the list once, then starts a system timer that calls fWD_refreshStats by name, and
 * fermetureFenetre stops it through the stored handle. Each refresh asks the stats object to
 * update, clears LST_STAT, and adds one tab-separated row per stats entry. The Refresh button
 * triggers the same path by hand, and the Close button runs a predefined action.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.poo.WDInstance;

public class GWDFPOP_IO extends WDFenetre
{
	public WDGroupe mWD_GR_BT_COLOR;
	public GWDBouton1 mWD_Bouton1;
	public GWDLST_STAT mWD_LST_STAT;
	public GWDBT_CLOSE mWD_BT_CLOSE;

	/**
	 * Holds the GWDCcDiskStat instance once declarerGlobale has run. Every method that casts its
	 * value depends on that call having happened first.
	 */
	public WDObjet vWD_oStat = WDVarNonAllouee.ref;
	/**
	 * Holds the value returned by WDAPITimer.timerSys, so that fermetureFenetre can pass it back
	 * to finTimerSys.
	 */
	public WDObjet vWD_hTimer = WDVarNonAllouee.ref;

	public void fWD_refreshStats()
	{
		// Pairs with finExecProcLocale in the finally block, so the local procedure context is
		// closed even when a cast or list call throws.
		initExecProcLocale("RefreshStats");
		WDObjet i = WDVarNonAllouee.ref;
		WDObjet l = WDVarNonAllouee.ref;
		try
		{
			// A single GWDCREC_STAT holder that each loop pass reuses through setValeur.
			l = new GWDCREC_STAT();

			((GWDCcDiskStat) vWD_oStat.getValeur()).fWD_updateStat();

			// The list is emptied before refilling, so repeated timer ticks replace the rows
			// instead of appending to them.
			WDAPIListe.listeSupprimeTout(mWD_LST_STAT);

			// The bound is read once, after fWD_updateStat, so the loop uses the line count from
			// this update.
			WDObjet simpleExpr = new WDEntier(((GWDCcDiskStat) vWD_oStat.getValeur()).mWD_nbLines);
			// Indexes run from 1 to mWD_nbLines inclusive, so mWD_tStats is addressed one-based. A
			// count of 0 adds no rows and leaves the list empty.
			for (i = new WDEntier(1); i.opInfEgal(simpleExpr); i.opInc())
			{
				l.setValeur(((GWDCcDiskStat) vWD_oStat.getValeur()).mWD_tStats.get(i));

				// The row is the device, a tab, "R:" and the read sectors, a tab, then "W:" and
				// the write sectors. For example, device "mtdblock0" with 12 reads and 3 writes
				// gives "mtdblock0\tR:12\tW:3".
				WDAPIListe.listeAjoute(
						mWD_LST_STAT,
						((GWDCREC_STAT) l.getValeur()).mWD_sDevice.opPlus("\t").opPlus("R:")
								.opPlus(((GWDCREC_STAT) l.getValeur()).mWD_nReadsSectors).opPlus("\t").opPlus("W:")
								.opPlus(((GWDCREC_STAT) l.getValeur()).mWD_nWriteSectors).getString());

			}

		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(WDObjet param[])
	{
		// Registered under the names "oStat" and "hTimer", so the framework can find these
		// variables by name.
		vWD_oStat = new WDInstance(new GWDCcDiskStat());
		ajouterVariableGlobale("oStat", vWD_oStat);

		vWD_hTimer = new WDEntier();
		ajouterVariableGlobale("hTimer", vWD_hTimer);

	}

	/**
	 * Returns the project's POP_IO window as the window this activity hosts.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_POP_IO;
		}
	}

	@Override
	public void init()
	{
		super.init();

		// refresh/init stats
		fWD_refreshStats();

		// When the project-wide gbBoutonsClair flag is true, the button group's colour is set to
		// 0.
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
		{
			mWD_GR_BT_COLOR.setCouleur(0);
		}

		// periodic refresh through a system timer
		vWD_hTimer.setValeur(WDAPITimer.timerSys(new WDChaineU("fWD_refreshStats"), 50));
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();

		// Stops the timer started in init, so no refresh runs against this window after it closes.
		WDAPITimer.finTimerSys(vWD_hTimer.getInt());
	}

	/**
	 * The window itself registers no listeners. Only the two buttons enable click listening.
	 */
	@Override
	public void activerEcoute()
	{

	}

	@Override
	protected void creerChamps()
	{
		// Must run before initialiserObjet, which calls initialiserObjet and ajouter on these four
		// fields.
		mWD_GR_BT_COLOR = new WDGroupe();
		mWD_Bouton1 = new GWDBouton1();
		mWD_LST_STAT = new GWDLST_STAT();
		mWD_BT_CLOSE = new GWDBT_CLOSE();
	}

	@Override
	public void initialiserObjet()
	{
		setQuid(3395101974617804449l);
		setChecksum("887743948");
		setNom("POP_IO");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0x000000);
		setCouleurFond(0x191919);
		setPositionInitiale(0, 0);
		setTailleInitiale(480, 750);
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);

		setPersistant(true);
		setGFI(true);

		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);

		// Called before the child controls are initialised and added. terminerInitialisation comes
		// last, after all four are registered.
		activerEcoute();

		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);

		mWD_Bouton1.initialiserObjet();
		ajouter("Bouton1", mWD_Bouton1);

		mWD_LST_STAT.initialiserObjet();
		ajouter("LST_STAT", mWD_LST_STAT);

		mWD_BT_CLOSE.initialiserObjet();
		ajouter("BT_CLOSE", mWD_BT_CLOSE);

		terminerInitialisation();
	}

	class GWDBT_CLOSE extends WDBouton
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
			// Binds the button to the enclosing window instance, as the list and Refresh button
			// also do.
			setFenetre(GWDFPOP_IO.this.getWDFenetreThis());
			setQuid(3395683969166734911l);
			setChecksum("1590419955");
			setNom("BT_CLOSE");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Close", "Fermer"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(322, 699);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
			setTypeBouton(0);
			// Set to 1, matching the action number that clicking the button executes.
			setTypeActionPredefinie(1);

			setBoutonOnOff(false);
			setPresenceLibelle(true);

			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xffffff, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleSurvol(0xffffff, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleEnfonce(0xffffff, creerPolice("Droid Sans", -7.0, 1));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);

			setImageFond9Images(new int[]
			{ 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"),
					1, 0, 1, 1);

			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Passes null as the second argument and runs predefined action 1, with no handling of
			// its own.
			WDActionPredefinie.executeActionPredefinie(1, null);
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	class GWDLST_STAT extends WDListe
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
			setFenetre(GWDFPOP_IO.this.getWDFenetreThis());
			setQuid(3395618865350421256l);
			setChecksum("888365278");
			setNom("LST_STAT");
			setType(7);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 2);
			setTailleInitiale(476, 682);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setAncrage(10);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setMultiSelection(false);
			setModeAscenseur(1, 1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(false);

			// Uses a monospaced font for rows, so the tab-separated columns built in
			// fWD_refreshStats line up.
			setStyleLibelle(0xffffff, creerPolice("Droid Sans Mono", -7.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setStyleElement(0xffffff, 0x191919, creerPolice("Droid Sans Mono", -5.0, 0), 16);
			setStyleSelection(0x000000, 0xb7fe, creerPolice("Droid Sans Mono", -5.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDBouton1 extends WDBouton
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
			setFenetre(GWDFPOP_IO.this.getWDFenetreThis());
			setQuid(3395102021866060417l);
			setChecksum("883381486");
			setNom("Bouton1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Refresh", "Rafraîchir"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 699);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 500, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);

			setBoutonOnOff(false);
			setPresenceLibelle(true);

			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xffffff, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleSurvol(0xffffff, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleEnfonce(0xffffff, creerPolice("Droid Sans", -7.0, 1));
			setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);

			setImageFond9Images(new int[]
			{ 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"),
					1, 0, 1, 1);

			activerEcoute();

			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// fWD_refreshStats also calls fWD_updateStat, so each click updates the stats twice
			// before redrawing the list.
			super.clicSurBoutonGauche();
			((GWDCcDiskStat) GWDFPOP_IO.this.vWD_oStat.getValeur()).fWD_updateStat();
			GWDFPOP_IO.this.fWD_refreshStats();

		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Fixed answers the framework reads for window chrome: maximised, with a title bar and system
	 * bar, and without auto scrollbars or an action bar.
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

	/**
	 * Returns the fixed template name string "150 ActivAndroid 2".
	 */
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}

}
