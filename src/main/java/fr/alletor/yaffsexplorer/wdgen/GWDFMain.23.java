package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/*
 * Main window GWDFMain: menu options, toolbar buttons and the bottom drawer,
 * which handle folder creation, refresh, favorites, search, comparison and
 * display mode switching. The other members of the class are declared in its
 * other parts.
 */
public class GWDFMain extends WDFenetre
{
    
    /**
     * Toolbar button that cycles the display mode on click. Its long-press context menu is
     * MENU_Mode.
     */
    class GWDBTN_Attr extends WDBouton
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
            setGroupe(mWD_GR_LOOPBACK);
            setQuid(3277582706101467534L);
            setChecksum("1151373513");
            setNom("BTN_Attr");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(mWD_MENU_Mode);
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(424, 0);
            setTailleInitiale(59, 42);
            setPlan(1);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(32);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(4);
            setLettreAppel(0);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("images\\attributes.png", "images\\attributes.png"), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
            activerEcoute();
            
            terminerInitialisation();
        }
        
        
        
        
        
        @Override 
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            fWD_rotateMode();
        }
        
        @Override 
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    
    /**
     * Toolbar button: a click refreshes the folder and re-docks the drawer. Pressing it prepares
     * the MENU_Refresh context menu.
     */
    class GWDBTN_Tool extends WDBouton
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
            setGroupe(mWD_GR_LOOPBACK);
            setQuid(3277582706101336462L);
            setChecksum("1151242441");
            setNom("BTN_Tool");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(mWD_MENU_Refresh);
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(365, 0);
            setTailleInitiale(59, 42);
            setPlan(1);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(31);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(3);
            setLettreAppel(0);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("images\\refresh.png", "images\\refresh.png"), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
            activerEcoute();
            
            terminerInitialisation();
        }
        
        
        
        @Override 
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            fWD_refreshDir();
            // After the refresh the drawer is placed vWD_gnImgAncre above the bottom of the main
            // window. For a height of 800 and an anchor of 60, its row is 740. It is also
            // stretched to the current window width.
            mWD_SC_TiroirBas.setLigne(GWDPYaffsExplorer.ms_Project.mWD_Main.getHauteur().opMoins(vWD_gnImgAncre).getInt());
            mWD_SC_TiroirBas.setLargeur(WDContexte.getMaFenetre().getLargeur().getInt());
            // Brought to the foreground by the full name of its anchor image. Without this, the
            // repositioned drawer can stay under the refreshed list.
            GWDCPNativeProc.MetAuPremierPlan(mWD_SC_TiroirBas.mWD_IMG_Ancre.getNomComplet().getString());
        }
        
        
        @Override 
        public void appuiSurBoutonGauche()
        {
            super.appuiSurBoutonGauche();
            WDObjet fic = new WDChaineU();
            WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
            fic.setValeur(fWD_getSelectedFic(new WDBooleen(true), new WDBooleen(false)));
            WDObjet items = new WDTableauSimple(1, new int[]{0}, 0, 16);
            // The selected file names arrive as one string separated by GWDPYaffsExplorer.vWD_CR.
            // Each line becomes one array element.
            WDAPITableau.chaineVersTableau(fic, items, GWDPYaffsExplorer.vWD_CR.getString());
            // Rebuilds the label as its first word plus the item count, so "Delete (2)" becomes
            // "Delete (3)" for three selected files.
            mWD_MENU_Refresh.mWD_OPT_DeleteMulti.setLibelle(WDAPIChaine.extraitChaine(mWD_MENU_Refresh.mWD_OPT_DeleteMulti.getLibelle(), 1, new WDChaineU(" ")).opPlus(" (").opPlus(items.getOccurrence()).opPlus(")").getString());
            // Multi-delete is offered only when vWD_fnModeImage is 0 and at least one element was
            // split out.
            mWD_MENU_Refresh.mWD_OPT_DeleteMulti.setVisible(vWD_fnModeImage.opEgal(0) && items.getOccurrence().opSup(0));
            // An empty selection string splits into one empty element, which the test above would
            // count as one item. This hides the option in that case.
            if (items.getOccurrence().opEgal(1) && items.get(1).opEgal("")) {
                mWD_MENU_Refresh.mWD_OPT_DeleteMulti.setVisible(false);
            }
        }
        
        @Override 
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    
    /**
     * Main menu. Several options belong to groups (GR_OPT_FILE, GR_OPT_IMAGE, GR_OPT_INDISPO) so
     * they can be shown or hidden together.
     */
    class GWDM_Menu extends WDMenuPrincipal
    {
        
        class GWDMCompare extends WDOptionMenu
        {
            public GWDMCompare(boolean pbCallSuper)
            {
            	super(pbCallSuper, true);
            }
            
            
            @Override 
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setGroupe(mWD_GR_OPT_IMAGE);
                setQuid(3277582706102974862L);
                setNom("Compare");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Compare", "Comparer"));
                setEtat(0);
                setImage("images\\ic_menu_config.png");
                // Hidden at start. As a member of GR_OPT_IMAGE, it is expected to be shown with
                // that group.
                setVisible(false);
                setCochee(false);
                setNumero(52);
                setAffichageDansActionBar(false);
                activerEcoute();
                
            }
            
            
            @Override 
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet savePath = new WDChaineU();
                // The current path is captured before the popup opens, because the popup may
                // change it. Comparing against this copy afterwards shows whether a new folder was
                // chosen.
                savePath.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                // The image sub-path and image path are passed as the popup's parameters, in that
                // order.
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Compare.getNom(), new WDObjet[]{vWD_fsSubPathImage, vWD_fsCheminImage});
                // Busy-waits until fenEtat reports 8 for the popup. multitache(10) yields so
                // pending events, including the popup's own, can run. Without it the loop would
                // hold the interface and the popup could never reach that state.
                while (WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_POP_Compare.getNomComplet()).opDiff(8)) {
                    WDAPIVM.multitache(10);
                }
                // A non-empty compare path takes precedence. A changed current path is only acted
                // on when no comparison was requested.
                if (GWDPYaffsExplorer.vWD_fsCheminCompare.opDiff("")) {
                    fWD_compareImageToFolder();
                } else if (savePath.opDiff(GWDPYaffsExplorer.vWD_fsCheminEnCours)) {
                    fWD_updateCBREP();
                    mWD_CB_REP.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                    fWD_displayList();
                }
            }
            
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        
        class GWDMOPT_EXIT extends WDOptionMenu
        {
            public GWDMOPT_EXIT(boolean pbCallSuper)
            {
            	super(pbCallSuper, true);
            }
            
            
            @Override 
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setQuid(3277582706102843790L);
                setNom("OPT_EXIT");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Exit", "Quitter"));
                setEtat(0);
                setImage("images\\ic_menu_quitter.png");
                setVisible(true);
                setCochee(false);
                setNumero(5);
                setAffichageDansActionBar(false);
                activerEcoute();
                
            }
            
            
            @Override 
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // The current folder is written to the ini file as SESSION/LAST_DIR before the
                // exit action runs. Reversing the order would lose the last folder.
                WDAPIReg.iniEcrit("SESSION", new WDChaineU("LAST_DIR"), GWDPYaffsExplorer.vWD_fsCheminEnCours, GWDPYaffsExplorer.vWD_gsIniFic.getString());
                WDActionPredefinie.executeActionPredefinie(1, null);
            }
            
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        
        class GWDMRefresh extends WDOptionMenu
        {
            public GWDMRefresh(boolean pbCallSuper)
            {
            	super(pbCallSuper, true);
            }
            
            
            @Override 
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setGroupe(mWD_GR_OPT_INDISPO);
                setQuid(3277780538334842585L);
                setNom("Refresh");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Refresh", "Actualiser"));
                setEtat(0);
                setImage("images\\ic_menu_refresh.png");
                // Hidden at start and placed in GR_OPT_INDISPO.
                setVisible(false);
                setCochee(false);
                setNumero(17);
                setAffichageDansActionBar(false);
                activerEcoute();
                
            }
            
            
            @Override 
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                fWD_refreshDir();
            }
            
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        
        class GWDMFavorites extends WDOptionMenu
        {
            public GWDMFavorites(boolean pbCallSuper)
            {
            	super(pbCallSuper, true);
            }
            
            
            @Override 
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setQuid(3277582706103040398L);
                setNom("Favorites");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Favorites", "Favoris"));
                setEtat(0);
                setImage("images\\ic_menu_fav.png");
                setVisible(true);
                setCochee(false);
                setNumero(26);
                setAffichageDansActionBar(false);
                activerEcoute();
                
            }
            
            
            @Override 
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet cheminEncours = new WDChaineU();
                cheminEncours.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Favorites.getNom());
                while (WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_POP_Favorites.getNomComplet()).opDiff(8)) {
                    WDAPIVM.multitache(10);
                }
                // Navigates only when the Favorites popup actually changed the current path.
                // Closing it without a choice leaves the view untouched.
                if (cheminEncours.opDiff(GWDPYaffsExplorer.vWD_fsCheminEnCours)) {
                    fWD_gotoFolder(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                }
            }
            
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        
        class GWDMOPT_Settings extends WDOptionMenu
        {
            public GWDMOPT_Settings(boolean pbCallSuper)
            {
            	super(pbCallSuper, true);
            }
            
            
            @Override 
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setQuid(3277582706102778254L);
                setNom("OPT_Settings");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Settings", "Préférences"));
                setEtat(0);
                setImage("images\\ic_menu_tools.png");
                setVisible(true);
                setCochee(false);
                setNumero(10);
                setAffichageDansActionBar(false);
                activerEcoute();
                
            }
            
            
            @Override 
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDActionPredefinie.executeActionPredefinie(3, new WDObjet[]{new WDChaineU("FEN_Settings")});
            }
            
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        
        class GWDMSearch extends WDOptionMenu
        {
            public GWDMSearch(boolean pbCallSuper)
            {
            	super(pbCallSuper, true);
            }
            
            
            @Override 
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3277582706102909326L);
                setNom("Search");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Search", "Recherche"));
                setEtat(0);
                setImage("images\\ic_menu_search.png");
                setVisible(true);
                setCochee(false);
                setNumero(28);
                setAffichageDansActionBar(false);
                activerEcoute();
                
            }
            
            
            @Override 
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Reuses the search key field's own processing instead of repeating the search
                // logic here.
                WDAPIVM.executeTraitement(mWD_Key_Search, 18);
            }
            
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        
        class GWDMNew_Folder extends WDOptionMenu
        {
            public GWDMNew_Folder(boolean pbCallSuper)
            {
                super(pbCallSuper, true);
            }
            
            
            @Override 
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3277582706103171470L);
                setNom("New_Folder");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("New Folder", "Créer Dossier"));
                setEtat(0);
                setImage("images\\ic_menu_archive.png");
                setVisible(true);
                setCochee(false);
                setNumero(14);
                setAffichageDansActionBar(false);
                activerEcoute();
                
            }
            
            
            @Override 
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet oldTitre = new WDChaineU();
                WDChaineU nomDossier = new WDChaineU();
                WDObjet retour = new WDChaineU();
                try
                {
                    oldTitre.setValeur(WDContexte.getMaFenetre().getTitre());
                    // While the name prompt is open, the title is cut to its first space-separated
                    // word, so "A B C" shows as "A".
                    WDContexte.getMaFenetre().setTitre(WDAPIChaine.extraitChaine(WDContexte.getMaFenetre().getTitre(), 1, new WDChaineU(" ")).getString());
                    if (WDAPIDialogue.saisie("Folder name", nomDossier).getBoolean()) {
                        // The new name is appended to the current path with no separator added, so
                        // the current path must already end with one. The whole path is quoted as
                        // a single mkdir argument.
                        retour.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mkdir ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(nomDossier)))));
                        // Failure is detected only by the word "failed" in the command output. Any
                        // other output counts as success and refreshes the listing with the new
                        // folder passed in.
                        if (WDAPIChaine.position(retour, new WDChaineU("failed")).getBoolean()) {
                            GWDCPHelper.fWD_error(retour);
                        } else {
                            fWD_refreshDir(nomDossier);
                        }
                    }
                } finally {
                    // The window title is restored whatever the outcome
                    WDContexte.getMaFenetre().setTitre(oldTitre.getString());
                }
            }
            
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
    }
    
    
    /**
     * Bottom drawer holding a text label, an anchor image and a photo image. Its row is computed
     * from the main window height.
     */
    class GWDSC_TiroirBas extends WDSuperChamp
    {
        public GWDLB_TIROIR mWD_LB_TIROIR = new GWDLB_TIROIR();
        public GWDIMG_Ancre mWD_IMG_Ancre = new GWDIMG_Ancre();
        public GWDIMG_Photo mWD_IMG_Photo = new GWDIMG_Photo();
        
        
        /**
         * Fills the drawer label with the entries from vWD_fnScrollStart up to the last one, with
         * the bounds inclusive. Each entry is its raw text cut by extraireFinChaine at vWD_fnCol,
         * followed by vWD_CR.
         */
        public void fWD_slideDroit()
        {
            // Paired with finExecProcLocale in the finally block, so the local procedure context
            // is closed even if the loop throws.
            initExecProcLocale("SlideDroit");
            WDObjet txt = new WDChaineU();
            WDObjet i = new WDEntier();
            try {
                // The column is reset to 42 on every call, overwriting whatever value vWD_fnCol
                // held before.
                GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnCol.setValeur(42);
                WDEntier nbLignes = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
                i.setValeur(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnScrollStart);
                // With a start of 5 and 12 entries, 8 lines are built. A start past the entry
                // count leaves the label empty.
                while (i.opInfEgal(nbLignes)) {
                    txt.setValeur(txt.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_raw.extraireFinChaine(GWDPYaffsExplorer.ms_Project.mWD_Main.vWD_fnCol.getInt()).opPlus(GWDPYaffsExplorer.vWD_CR)));
                    i.opInc();
                }
                mWD_LB_TIROIR.setValeur(txt);
            } finally {
                finExecProcLocale();
            }
        }
        
    }
    
    public GWDCB_REP mWD_CB_REP;
    public WDGroupe mWD_GR_LOOPBACK;
    public WDGroupe mWD_GR_OPT_FILE;
    public WDGroupe mWD_GR_OPT_IMAGE;
    public WDGroupe mWD_GR_OPT_INDISPO;
    public GWDKey_Search mWD_Key_Search;
    public GWDMMENU_Mode mWD_MENU_Mode;
    public GWDMMENU_Refresh mWD_MENU_Refresh;
    public GWDSC_TiroirBas mWD_SC_TiroirBas;
    /**
     * These fields stay unallocated until assigned elsewhere. Reading them earlier returns the
     * shared unallocated reference.
     */
    public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
    public WDObjet vWD_fsCheminImage = WDVarNonAllouee.ref;
    public WDObjet vWD_fsSubPathImage = WDVarNonAllouee.ref;
    public WDObjet vWD_gnImgAncre = WDVarNonAllouee.ref;
    
}
