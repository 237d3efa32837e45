package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

// Main window: the bottom drawer container and the image handlers that slide the
// drawer and scroll the listing shown in it.
public class GWDFMain extends WDFenetre
{
	public  GWDIMG_Ancre1 mWD_IMG_Ancre1;

	public  GWDIMG_Ancre2 mWD_IMG_Ancre2;

	public  GWDSC_TiroirBas mWD_SC_TiroirBas;

	/**
	 * Row where the last anchor press started, in window coordinates.
	 */
	public WDObjet vWD_gnYDebutGeste = WDVarNonAllouee.ref ;
	
	/**
	 * Height of the anchor image; the closed drawer top is window height minus this value.
	 */
	public WDObjet vWD_gnImgAncre = WDVarNonAllouee.ref ;
	
	/**
	 * First entry (1-based) shown in the listing; the slide methods keep it at least 1.
	 */
	public WDObjet vWD_fnScrollStart = WDVarNonAllouee.ref ;
	
	/**
	 * Column passed to extraireFinChaine for every listed line.
	 */
	public WDObjet vWD_fnCol = WDVarNonAllouee.ref ;

	class GWDSC_TiroirBas extends WDSuperChamp
	{
		public GWDLB_TIROIR mWD_LB_TIROIR = new GWDLB_TIROIR();

		public GWDIMG_Ancre mWD_IMG_Ancre = new GWDIMG_Ancre();

		public GWDIMG_Photo mWD_IMG_Photo = new GWDIMG_Photo();

		public void fWD_slideGauche( )
		{
			initExecProcLocale("SlideGauche");
			WDObjet vWD_sTemp = new WDChaineU();
			WDObjet vWD_i = new WDEntier();
			
			try
			{
				// A left swipe resets the column to 1 before rebuilding.
				GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnCol.setValeur(1);
				WDEntier vWD_nTemp = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
				vWD_i.setValeur(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart);
				// Lists entries from vWD_fnScrollStart through the last one inclusive; an empty
				// table leaves the listing empty.
				while (vWD_i.opInfEgal(vWD_nTemp))
				{
					vWD_sTemp.setValeur(vWD_sTemp.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_raw.extraireFinChaine(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnCol.getInt()).opPlus(GWDPYaffsExplorer.vWD_CR)));
					vWD_i.opInc();
				}
				mWD_LB_TIROIR.setValeur(vWD_sTemp);
			}
			finally
			{
				finExecProcLocale();
			}
		}

		public void fWD_slideBas( )
		{
			initExecProcLocale("SlideBas");
			WDObjet vWD_sTemp = new WDChaineU();
			WDObjet vWD_i = new WDEntier();
			
			try
			{
				// Swiping down at the first entry closes the drawer and resets the anchor image,
				// scroll start and column instead of scrolling.
				if (GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.opInfEgal(1))
				{
					setLigne(((GWDPYaffsExplorer.ms_Project.mWD_Main.getHauteur().opMoins(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre)).getInt()));
					mWD_IMG_Ancre.setValeur(GWDFMain.this.mWD_IMG_Ancre1);
					GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.setValeur(1);
					GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnCol.setValeur(1);
				}
				else
				{
					// Moves back 40 entries, then clamps to 1..count-5; min is applied before max,
					// so with fewer than 6 entries the start becomes 1. With 100 entries, start 81
					// gives 41 and start 30 gives 1.
					GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.setValeur(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.opMoins(40));
					GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.setValeur(WDAPINum.min(new WDObjet[] {GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart, ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence().opMoins(5)}));
					GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.setValeur(WDAPINum.max(new WDObjet[] {GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart, new WDEntier(1)}));
					WDEntier vWD_nTemp = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
					vWD_i.setValeur(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart);
					while (vWD_i.opInfEgal(vWD_nTemp))
					{
						vWD_sTemp.setValeur(vWD_sTemp.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_raw.extraireFinChaine(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnCol.getInt()).opPlus(GWDPYaffsExplorer.vWD_CR)));
						vWD_i.opInc();
					}
					mWD_LB_TIROIR.setValeur(vWD_sTemp);
				}
			}
			finally
			{
				finExecProcLocale();
			}
		}

		public void fWD_slideHaut( )
		{
			initExecProcLocale("SlideHaut");
			WDObjet vWD_sTemp = new WDChaineU();
			WDObjet vWD_i = new WDEntier();
			
			try
			{
				// Moves forward 40 entries, capped at count-5 then raised to at least 1. With 100
				// entries, start 41 gives 81 and start 81 gives 95, so at least 6 entries stay
				// listed.
				GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.setValeur(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.opPlus(40));
				GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.setValeur(WDAPINum.min(new WDObjet[] {GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart, ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence().opMoins(5)}));
				GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.setValeur(WDAPINum.max(new WDObjet[] {GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart, new WDEntier(1)}));
				WDEntier vWD_nTemp = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
				vWD_i.setValeur(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart);
				while (vWD_i.opInfEgal(vWD_nTemp))
				{
					vWD_sTemp.setValeur(vWD_sTemp.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_raw.extraireFinChaine(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnCol.getInt()).opPlus(GWDPYaffsExplorer.vWD_CR)));
					vWD_i.opInc();
				}
				mWD_LB_TIROIR.setValeur(vWD_sTemp);
			}
			finally
			{
				finExecProcLocale();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LB_TIROIR.initialiserObjet();
			// The names given here are the ones used for lookups by name, such as "LB_TIROIR" in
			// init.
			ajouter("LB_TIROIR", mWD_LB_TIROIR);
			mWD_IMG_Ancre.initialiserObjet();
			ajouter("IMG_Ancre", mWD_IMG_Ancre);
			mWD_IMG_Photo.initialiserObjet();
			ajouter("IMG_Photo", mWD_IMG_Photo);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMain.this.getWDFenetreThis());
			setQuid(3311991063656535298L);
			setChecksum("1316678293");
			setNom("SC_TiroirBas");
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("",""));
			setNumTab(6);
			setEtatInitial(0);
			setPositionInitiale(2, 536);
			setTailleInitiale(480, 726);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(9);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(30);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setPersistant(false);
			setTailleUtile(480, 726);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Empty override: the drawer takes no input itself; its anchor and photo images do.
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		// Initialisation du controle
		@Override
		public void init( )
		{
			super.init();
			// Relies on the listing having been registered as "LB_TIROIR" in
			// initialiserSousObjets.
			GWDCPNativeProc.setPoliceMonoSpace("LB_TIROIR", false);
		}

		@Override
		public void activerEcoute()
		{
		}

		class GWDIMG_Ancre extends WDImage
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
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3311991063656600834L);
				setChecksum("1316729237");
				setNom("IMG_Ancre");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuel(null);
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(1, 506);
				setTailleInitiale(480, 60);
				setValeurInitiale(WDChaineMultilangue.getString("images\\ic_tiroir.png","images\\ic_tiroir.png"));
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(393217, 0, true, 2500);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(255, creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(7, -1, -251658240, -218103808, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void survolSouris( )
			{
				super.survolSouris();
				WDObjet vWD_x = new WDEntier();
				WDObjet vWD_y = new WDEntier();
				
				vWD_x.setValeur(WDAPIDivers.sourisPosX());
				// Drags only from the central third of the anchor width; with a 480-wide drawer
				// that is x from 160 to 320.
				if (vWD_x.opInf(mWD_SC_TiroirBas.getLargeur().opDiv(3)) || vWD_x.opSup((mWD_SC_TiroirBas.getLargeur().opMult(2)).opDiv(3)))
				{
					// Outside the central third of the anchor: ignored
				}
				else
				{
					// Places the anchor's middle under the finger, clamped to 0..window height
					// minus anchor height so the anchor never leaves the window.
					vWD_y.setValeur(WDAPIDivers.sourisPosY().opPlus(mWD_SC_TiroirBas.getLigne()).opMoins(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre.opDiv(2)));
					if (vWD_y.opSup(GWDPYaffsExplorer.ms_Project.mWD_Main.getHauteur().opMoins(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre)))
					{
						vWD_y.setValeur(GWDPYaffsExplorer.ms_Project.mWD_Main.getHauteur().opMoins(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre));
					}
					if (vWD_y.opInf(0))
					{
						vWD_y.setValeur(0);
					}
					mWD_SC_TiroirBas.setLigne((vWD_y.getInt()));
				}
			}

			@Override
			public void appuiSurBoutonGauche( )
			{
				super.appuiSurBoutonGauche();
				WDObjet vWD_x = new WDEntier();
				WDObjet vWD_sTemp = new WDChaineU();
				WDObjet vWD_i = new WDEntier();
				
				vWD_x.setValeur(WDAPIDivers.sourisPosX());
				if (vWD_x.opInf(mWD_SC_TiroirBas.getLargeur().opDiv(3)) || vWD_x.opSup((mWD_SC_TiroirBas.getLargeur().opMult(2)).opDiv(3)))
				{
					// Outside the central third of the anchor: ignored
				}
				else
				{
					// Chrono 10 times the press; relacheBoutonGauche reads the same chrono, so
					// both numbers must stay equal.
					WDAPIVM.chronoDebut(10);
					// Gesture start is the anchor's middle in window rows, measured the same way
					// as the release position.
					GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnYDebutGeste.setValeur(mWD_SC_TiroirBas.getLigne().opPlus(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre.opDiv(2)));
					WDEntier vWD_nTemp = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
					vWD_i.setValeur(1);
					while (vWD_i.opInfEgal(vWD_nTemp))
					{
						// On press the listing is rebuilt from entry 1 with full raw lines, unlike
						// the slide methods which start at vWD_fnScrollStart and cut at vWD_fnCol.
						vWD_sTemp.setValeur(vWD_sTemp.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_raw.opPlus(GWDPYaffsExplorer.vWD_CR)));
						vWD_i.opInc();
					}
					mWD_LB_TIROIR.setValeur(vWD_sTemp);
					setValeur(GWDFMain.this.mWD_IMG_Ancre2);
				}
			}

			@Override
			public void relacheBoutonGauche( )
			{
				super.relacheBoutonGauche();
				WDObjet vWD_x = new WDEntier();
				WDObjet vWD_c = new WDEntier();
				WDObjet vWD_y = new WDEntier();
				
				vWD_x.setValeur(WDAPIDivers.sourisPosX());
				if (vWD_x.opInf(mWD_SC_TiroirBas.getLargeur().opDiv(3)) || vWD_x.opSup((mWD_SC_TiroirBas.getLargeur().opMult(2)).opDiv(3)))
				{
					// Outside the central third of the anchor: ignored
				}
				else
				{
					// Any release inside the anchor resets the listing view to the first entry and
					// column 1.
					GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart.setValeur(1);
					GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnCol.setValeur(1);
					vWD_y.setValeur(mWD_SC_TiroirBas.getLigne().opPlus(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre.opDiv(2)));
					vWD_c.setValeur(WDAPIVM.chronoFin(10));
					// A quick flick (chrono under 200, moved at least a tenth of sysYRes) snaps
					// the drawer closed when moving down and fully open when moving up.
					if (vWD_c.opInf(200) && ((WDAPIMath.abs(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnYDebutGeste.opMoins(vWD_y))).opSupEgal((WDAPISys.sysYRes()).opDiv(10))))
					{
						if (vWD_y.opSup(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnYDebutGeste))
						{
							mWD_SC_TiroirBas.setLigne((GWDPYaffsExplorer.ms_Project.mWD_Main.getHauteur().opMoins(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre)).getInt());
						}
						else
						{
							mWD_SC_TiroirBas.setLigne(0);
						}
					}
					// The half-height test decides the final state; a flick-closed drawer has its
					// top at height minus anchor, so top plus anchor equals the height and it
					// stays closed.
					if ((mWD_SC_TiroirBas.getLigne().opPlus(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre)).opSup(GWDPYaffsExplorer.ms_Project.mWD_Main.getHauteur().opDiv(2)))
					{
						mWD_SC_TiroirBas.setLigne((GWDPYaffsExplorer.ms_Project.mWD_Main.getHauteur().opMoins(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_gnImgAncre)).getInt());
						setValeur(GWDFMain.this.mWD_IMG_Ancre1);
					}
					else
					{
						mWD_SC_TiroirBas.setLigne(0);
						// When open, the drawer is twice the window height.
						mWD_SC_TiroirBas.setHauteur((GWDPYaffsExplorer.ms_Project.mWD_Main.getHauteur().opMult(2)).getInt());
						setValeur(GWDFMain.this.mWD_IMG_Ancre2);
					}
				}
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
				activerEcouteurMouvement();
			}
		}

		class GWDIMG_Photo extends WDImage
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
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3312018017172181936L);
				setChecksum("-382433082");
				setNom("IMG_Photo");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("",""));
				setEtatInitial(0);
				setPositionInitiale(24, 591);
				setTailleInitiale(443, 650);
				setValeurInitiale(WDChaineMultilangue.getString("",""));
				setPlan(0);
				setAncrage(10);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(1, 1, true, 2500);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(2, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void appuiSurBoutonGauche( )
			{
				super.appuiSurBoutonGauche();
				WDObjet vWD_x = new WDEntier();
				WDObjet vWD_y = new WDEntier();
				
				// Converts the press to window coordinates by adding the drawer's column and row
				// offsets.
				vWD_x.setValeur(WDAPIDivers.sourisPosX().opPlus(mWD_SC_TiroirBas.getColonne()));
				vWD_y.setValeur(WDAPIDivers.sourisPosY().opPlus(mWD_SC_TiroirBas.getLigne()));
				// The "PHOTO" name must match the one passed to fWD_gestuelleArreteDetection and
				// fWD_gestuelleMouvement.
				GWDCPSlideProc.fWD_gestuelleLanceDetection(new WDChaineU("PHOTO"), vWD_x, vWD_y);
			}

			@Override
			public void relacheBoutonGauche( )
			{
				super.relacheBoutonGauche();
				WDObjet vWD_x = new WDEntier();
				WDObjet vWD_y = new WDEntier();
				
				// These offsets come from the control currently running the event, not from the
				// drawer.
				vWD_x.setValeur(WDAPIDivers.sourisPosX().opPlus(WDContexte.getMoiMeme().getColonne()));
				vWD_y.setValeur(WDAPIDivers.sourisPosY().opPlus(WDContexte.getMoiMeme().getLigne()));
				GWDCPSlideProc.fWD_gestuelleArreteDetection(new WDChaineU("PHOTO"), vWD_x, vWD_y);
				WDObjet vWD_id = GWDCPSlideProc.fWD_gestuelleMouvement(new WDChaineU("PHOTO"));
				// Gesture codes: 2 left, 4 right, 1 up, 3, 7 and 8 down; 0, 5 and 6 do nothing.
				if (vWD_id.opEgal(2))
				{
					GWDSC_TiroirBas.this.fWD_slideGauche();
				}
				else if (vWD_id.opEgal(4))
				{
					GWDSC_TiroirBas.this.fWD_slideDroit();
				}
				else if (vWD_id.opEgal(1))
				{
					GWDSC_TiroirBas.this.fWD_slideHaut();
				}
				else if (vWD_id.opEgal(3))
				{
					GWDSC_TiroirBas.this.fWD_slideBas();
				}
				else if (vWD_id.opEgal(5) || vWD_id.opEgal(6))
				{
					//On fait rien
				}
				else if (vWD_id.opEgal(7))
				{
					GWDSC_TiroirBas.this.fWD_slideBas();
				}
				else if (vWD_id.opEgal(8))
				{
					GWDSC_TiroirBas.this.fWD_slideBas();
				}
				else if (vWD_id.opEgal(0))
				{
					//On fait rien
				}
			}

			@Override
			public void scroll( )
			{
				super.scroll();
				// Each scroll event adds a label line above the existing listing text.
				mWD_LB_TIROIR.setValeur(new WDChaineU("Scroll normal").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(mWD_LB_TIROIR));
			}

			@Override
			public void fling( )
			{
				super.fling();
				mWD_LB_TIROIR.setValeur(new WDChaineU("Scroll interniel").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(mWD_LB_TIROIR));
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
				activerEcouteurGeste();
			}
		}
	}
}
