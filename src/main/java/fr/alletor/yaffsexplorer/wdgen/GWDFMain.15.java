package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;

/**
 * Main window. It holds two context menus whose options call back into this window, or open other
 * windows of the project through GWDPYaffsExplorer.ms_Project.
 */
public class GWDFMain extends WDFenetre
{		
	class GWDMMENU_Refresh extends WDMenuContextuel
	{	
		class GWDMCommand_Library extends WDOptionMenu		
		{
			public GWDMCommand_Library(boolean _bInitialisationEncours_)
			{
				super(_bInitialisationEncours_);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Refresh.this);
				setQuid(3299754513133958076L);
				setNom("Command_Library");
				setType(40001);
				// The English label is given first and the French one second. WDChaineMultilangue
				// picks the one for the running language.
				setLibelle(WDChaineMultilangue.getString("Command Library...", "Dictionnaire de Commandes..."));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				// Each option carries its own number (104 here, 32 for Execute_Command). Copying
				// an option means giving the copy a new one.
				setNumero(104);
				setAffichageDansActionBar(false);
				
				// Listening is switched on last, after every property is set, so a selection is
				// never handled by a half-built option.
				activerEcoute();
			}
			
			@Override
			public void selectionOptionMenu()
			{
				
				// The base handler runs before the action, so whatever it does is done before the
				// child window opens.
				super.selectionOptionMenu();
				// This opens the child window by passing the window object itself. Execute_Command
				// passes the window name instead.
				WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_CmdLibrary);
			}
			
			// fonction d'activation de l'écoute des évenements
			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}
		}
		
		class GWDMExecute_Command extends WDOptionMenu		
		{
			public GWDMExecute_Command(boolean _bInitialisationEncours_)
			{
				super(_bInitialisationEncours_);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Refresh.this);
				setQuid(3277582706106448286L);
				setNom("Execute_Command");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Execute Command...", "Exécuter Commande..."));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(32);
				setAffichageDansActionBar(false);
				
				activerEcoute();
			}
			
			@Override
			public void selectionOptionMenu()
			{
				
				super.selectionOptionMenu();
				// The child window is opened by its name, read from the project's window object.
				WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Execute.getNom());
			}
			
			// fonction d'activation de l'écoute des évenements
			public void activerEcoute()
			{
				this.activerEcouteurSelectionMenu();
			}
		}
	}
	
	class GWDMMENU_Mode extends WDMenuContextuel
	{
		// Tous les sous-menus
		class GWDMGrouped_Attr extends WDOptionMenu
		{
			class GWDMShow_Date_Time_SUB0 extends WDOptionMenu
			{
				public GWDMShow_Date_Time_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3277582706106055070L);
					setNom("Show_Date_Time");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Show Date+Time", "Date+Heure"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(61);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					// The two options of this submenu differ only by the code sent to
					// fWD_rotateMode, 11 here and 10 for Owner+Group. Each code must stay unique
					// within the submenu.
					GWDFMain.this.fWD_rotateMode(new WDEntier(11));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			class GWDMShow_Owner_Group_SUB0 extends WDOptionMenu
			{
				public GWDMShow_Owner_Group_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3277582706106120606L);
					setNom("Show_Owner_Group");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Show Owner+Group", "Owner+Groupe"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(62);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					GWDFMain.this.fWD_rotateMode(new WDEntier(10));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			// Variables Wx1 du menu
			public GWDMShow_Date_Time_SUB0 mWD_Show_Date_Time_SUB0 = new GWDMShow_Date_Time_SUB0(true);
			public GWDMShow_Owner_Group_SUB0 mWD_Show_Owner_Group_SUB0 = new GWDMShow_Owner_Group_SUB0(true);
			
			/**
			 * First-level option holding the two grouped-attribute display modes.
			 */
			public GWDMGrouped_Attr(boolean _bInitialisationEncours_)
			{
				super(_bInitialisationEncours_);
			}
			
			@Override
			public void initialiserSousObjets()
			{
				// Attention à la construction des menus:
				// il faut d'abord construire les menus "deuxieme niveau"
				mWD_Show_Date_Time_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD_Show_Date_Time_SUB0);
				mWD_Show_Owner_Group_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD_Show_Owner_Group_SUB0);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Mode.this);
				setQuid(3277582706105989534L);
				setNom("Grouped_Attr");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Double attributes...", "Double attributs..."));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(59);
				setAffichageDansActionBar(false);
				
				GWDFMain.this.activerEcoute();
				// Sub-options are built after this option's own properties, so they join a parent
				// that is already complete.
				initialiserSousObjets();
			}
		}
		
		/**
		 * First-level option listing the available line heights. Each sub-option sends its pixel
		 * value to fWD_setZoom.
		 */
		class GWDMLine_Height extends WDOptionMenu
		{
			class GWDMzoom_25px_SUB0 extends WDOptionMenu
			{
				public GWDMzoom_25px_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					// The container is the top-level MENU_Mode even for a second-level option. Its
					// place under Line_Height comes from ajouterOptionMenu in the parent.
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3279452717127507246L);
					setNom("zoom_25px");
					setType(40001);
					// The labels tie height to density at about 0.14 px per dpi: 25/180 ≈ 0.139,
					// 28/200 = 0.14, 33/240 ≈ 0.1375. A new density entry can be sized the same
					// way.
					setLibelle(WDChaineMultilangue.getString("25px (180dpi)", "25px (180dpi)"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(92);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					// The integer passed must match the px count in the label, or the menu shows
					// one height and applies another.
					GWDFMain.this.fWD_setZoom(new WDEntier(25));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			/**
			 * Go by the value passed to fWD_setZoom and the label, not the class name: this option
			 * sets 28, and GWDM_8px_SUB0 sets 48.
			 */
			class GWDM_8px1_SUB0 extends WDOptionMenu
			{
				public GWDM_8px1_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3279437590149554546L);
					setNom("_8px1");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("28px (200dpi)", "28px (200dpi)"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(91);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					GWDFMain.this.fWD_setZoom(new WDEntier(28));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			class GWDMOPT_Zoom1_SUB0 extends WDOptionMenu
			{
				public GWDMOPT_Zoom1_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3278252323140021215L);
					setNom("OPT_Zoom1");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("33px (240dpi)", "33px (240dpi)"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(39);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					GWDFMain.this.fWD_setZoom(new WDEntier(33));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			class GWDMOPT_Zoom15_SUB0 extends WDOptionMenu
			{
				public GWDMOPT_Zoom15_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3278252383269708150L);
					setNom("OPT_Zoom15");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("36px", "36px"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(44);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					GWDFMain.this.fWD_setZoom(new WDEntier(36));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			class GWDMOPT_Zoom2_SUB0 extends WDOptionMenu
			{
				public GWDMOPT_Zoom2_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3278252610972823553L);
					setNom("OPT_Zoom2");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("40px", "40px"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(45);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					GWDFMain.this.fWD_setZoom(new WDEntier(40));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			class GWDM_8px_SUB0 extends WDOptionMenu
			{
				public GWDM_8px_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3278255639230542766L);
					setNom("_8px");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("48px", "48px"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(46);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					GWDFMain.this.fWD_setZoom(new WDEntier(48));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			class GWDMOPT_Zoom3_SUB0 extends WDOptionMenu
			{
				public GWDMOPT_Zoom3_SUB0(boolean _bInitialisationEncours_)
				{
					super(_bInitialisationEncours_);
				}
				
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDMMENU_Mode.this);
					setQuid(3278255991508776199L);
					setNom("OPT_Zoom3");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("66px", "66px"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(47);
					setAffichageDansActionBar(false);
					
					activerEcoute();
				}
				
				@Override
				public void selectionOptionMenu()
				{
					
					super.selectionOptionMenu();
					GWDFMain.this.fWD_setZoom(new WDEntier(66));
				}
				
				// fonction d'activation de l'écoute des évenements
				public void activerEcoute()
				{
					this.activerEcouteurSelectionMenu();
				}
			}
			
			// Variables Wx1 du menu
			public GWDMzoom_25px_SUB0 mWD_zoom_25px_SUB0 = new GWDMzoom_25px_SUB0(true);
			public GWDM_8px1_SUB0 mWD__8px1_SUB0 = new GWDM_8px1_SUB0(true);
			public GWDMOPT_Zoom1_SUB0 mWD_OPT_Zoom1_SUB0 = new GWDMOPT_Zoom1_SUB0(true);
			public GWDMOPT_Zoom15_SUB0 mWD_OPT_Zoom15_SUB0 = new GWDMOPT_Zoom15_SUB0(true);
			public GWDMOPT_Zoom2_SUB0 mWD_OPT_Zoom2_SUB0 = new GWDMOPT_Zoom2_SUB0(true);
			/**
			 * The instance name follows its class name; its value is 48, not 8.
			 */
			public GWDM_8px_SUB0 mWD__8px_SUB0 = new GWDM_8px_SUB0(true);
			public GWDMOPT_Zoom3_SUB0 mWD_OPT_Zoom3_SUB0 = new GWDMOPT_Zoom3_SUB0(true);
			
			public GWDMLine_Height(boolean _bInitialisationEncours_)
			{
				super(_bInitialisationEncours_);
			}
			
			@Override
			public void initialiserSousObjets()
			{
				// Attention à la construction des menus:
				// il faut d'abord construire les menus "deuxieme niveau"
				mWD_zoom_25px_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD_zoom_25px_SUB0);
				mWD__8px1_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD__8px1_SUB0);
				mWD_OPT_Zoom1_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD_OPT_Zoom1_SUB0);
				mWD_OPT_Zoom15_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD_OPT_Zoom15_SUB0);
				mWD_OPT_Zoom2_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD_OPT_Zoom2_SUB0);
				mWD__8px_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD__8px_SUB0);
				mWD_OPT_Zoom3_SUB0.initialiserObjet();
				this.ajouterOptionMenu(mWD_OPT_Zoom3_SUB0);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Mode.this);
				setQuid(3278252288779946870L);
				setNom("Line_Height");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Line Height...", "Hauteur Lignes..."));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(33);
				setAffichageDansActionBar(false);
				
				GWDFMain.this.activerEcoute();
				initialiserSousObjets();
			}
		}
		
		// Variables Wx1 du menu
		public GWDMSort_by mWD_Sort_by = new GWDMSort_by(false);
		public GWDMView_attribute mWD_View_attribute = new GWDMView_attribute(false);
		public GWDMGrouped_Attr mWD_Grouped_Attr = new GWDMGrouped_Attr(false);
		public GWDMLine_Height mWD_Line_Height = new GWDMLine_Height(false);
		
		@Override
		public void initialiserSousObjets()
		{
			// Attention à la construction des menus:
			// il faut d'abord construire les menus "deuxieme niveau"
			mWD_Sort_by.initialiserObjet();
			this.ajouterMenu(mWD_Sort_by);
			mWD_View_attribute.initialiserObjet();
			this.ajouterMenu(mWD_View_attribute);
			mWD_Grouped_Attr.initialiserObjet();
			this.ajouterMenu(mWD_Grouped_Attr);
			mWD_Line_Height.initialiserObjet();
			this.ajouterMenu(mWD_Line_Height);
		}
		
		/**
		 * Top-level context menu for display mode. It has no entry number or label of its own,
		 * only a name, a style and its entries.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMain.this.getWDFenetreThis());
			setNom("MENU_Mode");
			setType(40001);
			
			// The rest and hover styles get identical colours and font, so an option looks the
			// same under the pointer as at rest. Change both lines together to keep them matched.
			setStyleOptionRepos(-16777215, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
			// Entries are built only after the menu's window and style are set.
			initialiserSousObjets();
		}
	}
}
