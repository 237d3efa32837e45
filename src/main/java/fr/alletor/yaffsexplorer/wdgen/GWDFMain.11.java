package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFMain extends WDFenetre {
    /**
     * Each of these starts as WDVarNonAllouee.ref and only gets a real value in declarerGlobale.
     */
    public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
    public WDObjet vWD_fnImageRID = WDVarNonAllouee.ref;
    public WDObjet vWD_fbRefreshing = WDVarNonAllouee.ref;
    public WDObjet vWD_fsCheminImage = WDVarNonAllouee.ref;
    public WDObjet vWD_fsSubPathImage = WDVarNonAllouee.ref;
    public WDObjet vWD_oCompareLS = WDVarNonAllouee.ref;
    public WDObjet vWD_fnMode = WDVarNonAllouee.ref;
    public WDObjet vWD_fnSort = WDVarNonAllouee.ref;
    public WDObjet vWD_fsFicsCopyPaste = WDVarNonAllouee.ref;
    public WDObjet vWD_fnModeCopyPaste = WDVarNonAllouee.ref;
    public WDObjet vWD_fnLineHaut = WDVarNonAllouee.ref;
    public WDObjet vWD_fbHomePressed = WDVarNonAllouee.ref;
    public WDObjet vWD_fbListLoaded = WDVarNonAllouee.ref;
    public WDObjet vWD_fbSlider = WDVarNonAllouee.ref;
    public WDObjet vWD_fhTiroirShow = WDVarNonAllouee.ref;
    public WDObjet vWD_gnYDebutGeste = WDVarNonAllouee.ref;
    public WDObjet vWD_gnImgAncre = WDVarNonAllouee.ref;
    public WDObjet vWD_fsSysOrientation = WDVarNonAllouee.ref;
    public WDObjet vWD_fnScrollStart = WDVarNonAllouee.ref;
    public WDObjet vWD_fnCol = WDVarNonAllouee.ref;
    public WDGroupe mWD_GR_OPT_FILE;
    public WDGroupe mWD_GR_OPT_IMAGE;
    public WDGroupe mWD_GR_ROOT_BB;
    public WDGroupe mWD_GR_LOOPBACK;
    public WDGroupe mWD_GR_OPT_INDISPO;
    public WDGroupe mWD_GR_ROOT_ONLY;
    public WDGroupe mWD_GR_BB_ONLY;
    public WDGroupe mWD_GR_BT_COLOR;
    public WDGroupe mWD_GR_LB_COLOR;
    public GWDZR_ITEM mWD_ZR_ITEM;
    public GWDCB_REP mWD_CB_REP;
    public GWDKey_Back mWD_Key_Back;
    public GWDKey_Search mWD_Key_Search;
    public GWDBTN_Reset_Filter mWD_BTN_Reset_Filter;
    public GWDED_FILTER mWD_ED_FILTER;
    public GWDBTN_Search mWD_BTN_Search;
    public GWDVol mWD_Vol;
    public GWDVolPlus mWD_VolPlus;
    public GWDHome mWD_Home;
    public GWDIMG_REPERTOIRE mWD_IMG_REPERTOIRE;
    public GWDIMG_FICHIER mWD_IMG_FICHIER;
    public GWDIMG_IMAGE mWD_IMG_IMAGE;
    public GWDIMG_TEXTE mWD_IMG_TEXTE;
    public GWDIMG_LINK mWD_IMG_LINK;
    public GWDIMG_ARCHIVE mWD_IMG_ARCHIVE;
    public GWDIMG_IMG mWD_IMG_IMG;
    public GWDIMG_MUSIC mWD_IMG_MUSIC;
    public GWDIMG_BLOCK mWD_IMG_BLOCK;
    public GWDIMG_SHELL mWD_IMG_SHELL;
    public GWDIMG_BINARY mWD_IMG_BINARY;
    public GWDIMG_ZIP mWD_IMG_ZIP;
    public GWDIMG_CRC mWD_IMG_CRC;
    public GWDIMG_Ancre2 mWD_IMG_Ancre2;
    public GWDIMG_Ancre1 mWD_IMG_Ancre1;
    public GWDSTATUS_C mWD_STATUS_C;
    public GWDSTATUS_R mWD_STATUS_R;
    public GWDSTATUS mWD_STATUS;
    public GWDIMG_VIDEO mWD_IMG_VIDEO;
    public GWDSC_TiroirBas mWD_SC_TiroirBas;
    public GWDBTN_Tool mWD_BTN_Tool;
    public GWDBTN_Attr mWD_BTN_Attr;
    public GWDM_Menu mWD__Menu;
    public GWDMMENU_Fichier mWD_MENU_Fichier;
    public GWDMMENU_Mode mWD_MENU_Mode;
    public GWDMMENU_Refresh mWD_MENU_Refresh;
    public GWDMMENU_Combo mWD_MENU_Combo;

    @Override
    public void declarerGlobale(WDObjet[] arWDParamLoc) {
        WDObjet vWD_fsFIC_INI_UPDATE = new WDChaineU();
        WDObjet vWD_fsLAST_DIR = new WDChaineU();
        GWDCPNativeProc.Log("YaffsExplorer", "CheckGlobalVars..", 4);
        // The window globals are only allocated in this branch, which is taken either in the
        // Android simulator or when the native check passes. Otherwise every vWD_ field keeps
        // WDVarNonAllouee.ref.
        if (WDAPIVM.enModeSimulateurAndroid().getBoolean()
        || GWDCPNativeProc.CheckGlobalVars()) {
            // When no current path is set yet, restore it from SESSION/FOCUS_DIR in
            // YaffsExplorer.ini under the current directory, defaulting to "/". completeRep adds
            // the trailing separator, so a stored "/sdcard" becomes "/sdcard/".
            if (GWDPYaffsExplorer.vWD_fsCheminEnCours.opEgal("")) {
                GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(WDAPIReg.iniLit("SESSION", "FOCUS_DIR", "/", WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()).opPlus("YaffsExplorer.ini").getString()).getString()));
                GWDCPNativeProc.Log("YaffsExplorer", new WDChaineU("ReinitGlobalVars: using FOCUS_DIR=").opPlus(GWDPYaffsExplorer.vWD_fsCheminEnCours).getString(), 4);
            }
            GWDCPNativeProc.Log("YaffsExplorer", "CheckGlobalVars:ok", 4);
            this.vWD_fnModeImage = new WDEntier();
            ajouterVariableGlobale("fnModeImage", this.vWD_fnModeImage);
            this.vWD_fnImageRID = new WDEntier();
            ajouterVariableGlobale("fnImageRID", this.vWD_fnImageRID);
            this.vWD_fbRefreshing = new WDBooleen();
            ajouterVariableGlobale("fbRefreshing", this.vWD_fbRefreshing);
            this.vWD_fsCheminImage = new WDChaineU();
            ajouterVariableGlobale("fsCheminImage", this.vWD_fsCheminImage);
            this.vWD_fsSubPathImage = new WDChaineU();
            ajouterVariableGlobale("fsSubPathImage", this.vWD_fsSubPathImage);
            this.vWD_oCompareLS = new WDInstance(new GWDCcLS());
            ajouterVariableGlobale("oCompareLS", this.vWD_oCompareLS);
            this.vWD_fnMode = new WDEntier();
            // fnMode, fnSort, fnScrollStart and fnCol start at 1. The other globals keep their
            // type's default of zero, empty or false.
            this.vWD_fnMode.setValeur(1);
            ajouterVariableGlobale("fnMode", this.vWD_fnMode);
            this.vWD_fnSort = new WDEntier();
            this.vWD_fnSort.setValeur(1);
            ajouterVariableGlobale("fnSort", this.vWD_fnSort);
            this.vWD_fsFicsCopyPaste = new WDChaineU();
            ajouterVariableGlobale("fsFicsCopyPaste", this.vWD_fsFicsCopyPaste);
            this.vWD_fnModeCopyPaste = new WDEntier();
            ajouterVariableGlobale("fnModeCopyPaste", this.vWD_fnModeCopyPaste);
            this.vWD_fnLineHaut = new WDEntier();
            ajouterVariableGlobale("fnLineHaut", this.vWD_fnLineHaut);
            this.vWD_fbHomePressed = new WDBooleen();
            ajouterVariableGlobale("fbHomePressed", this.vWD_fbHomePressed);
            this.vWD_fbListLoaded = new WDBooleen();
            ajouterVariableGlobale("fbListLoaded", this.vWD_fbListLoaded);
            // fbSlider is registered as an integer, not a boolean.
            this.vWD_fbSlider = new WDEntier();
            ajouterVariableGlobale("fbSlider", this.vWD_fbSlider);
            this.vWD_fhTiroirShow = new WDEntier();
            ajouterVariableGlobale("fhTiroirShow", this.vWD_fhTiroirShow);
            this.vWD_gnYDebutGeste = new WDEntier();
            // The registered name carries an accent that the field name lacks. Lookups by name
            // must use the registered spelling.
            ajouterVariableGlobale("gnYDébutGeste", this.vWD_gnYDebutGeste);
            this.mWD_SC_TiroirBas.setVisible(false);
            this.vWD_gnImgAncre = new WDEntier();
            // The anchor value is captured from IMG_Ancre2's height at the moment the globals are
            // declared.
            this.vWD_gnImgAncre.setValeur(this.mWD_IMG_Ancre2.getHauteur());
            ajouterVariableGlobale("gnImgAncre", this.vWD_gnImgAncre);
            this.vWD_fsSysOrientation = new WDChaineU();
            ajouterVariableGlobale("fsSysOrientation", this.vWD_fsSysOrientation);
            // In the simulator the orientation is never read, so fsSysOrientation stays an empty
            // string.
            if (!WDAPIVM.enModeSimulateurAndroid().getBoolean()) {
                this.vWD_fsSysOrientation.setValeur(WDAPISys.sysOrientationEcran());
            }
            this.vWD_fnScrollStart = new WDEntier();
            this.vWD_fnScrollStart.setValeur(1);
            ajouterVariableGlobale("fnScrollStart", this.vWD_fnScrollStart);
            this.vWD_fnCol = new WDEntier();
            this.vWD_fnCol.setValeur(1);
            ajouterVariableGlobale("fnCol", this.vWD_fnCol);
            this.mWD_MENU_Fichier.mWD_OPT_Paste.setVisible(false);
            this.mWD_MENU_Refresh.mWD_OPT_Paste2.setVisible(false);
            this.mWD_GR_OPT_INDISPO.setVisible(false);
            // The window-exists flag is set last, after every global has been registered.
            GWDPYaffsExplorer.vWD_gbFenExiste.setValeur(true);
        } else {
            WDContexte.getMaFenetre().setTitre("Reloading...");
            GWDCPNativeProc.Log("YaffsExplorer", "CheckGlobalVars:fail", 5);
            vWD_fsFIC_INI_UPDATE.setValeur(WDAPIReg.iniLit("SESSION", "FOCUS_DIR", "", WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()).opPlus("YaffsExplorer.ini").getString()));
            vWD_fsLAST_DIR.setValeur(WDAPIReg.iniLit("SESSION", "LAST_DIR", "", WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()).opPlus("YaffsExplorer.ini").getString()));
            // LAST_DIR is overwritten with the FOCUS_DIR value for the duration of
            // ReinitGlobalVars and put back afterwards. For example, with FOCUS_DIR=/sdcard/ and
            // LAST_DIR=/data/, LAST_DIR reads /sdcard/ during the reinit and /data/ again once it
            // returns.
            WDAPIReg.iniEcrit("SESSION", new WDChaineU("LAST_DIR"), vWD_fsFIC_INI_UPDATE, WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()).opPlus("YaffsExplorer.ini").getString());
            GWDCPNativeProc.Log("YaffsExplorer", "ReinitGlobalVars", 4);
            // A failed reinit is only logged. LAST_DIR is still restored below, and the window
            // globals stay unallocated in this branch.
            if (!GWDCPNativeProc.ReinitGlobalVars()) {
                GWDCPNativeProc.Log("YaffsExplorer", "ReinitGlobalVars:unable to resume...", 2);
            }
            GWDCPNativeProc.Log("YaffsExplorer", "ReinitGlobalVars:saving LAST_DIR", 4);
            WDAPIReg.iniEcrit("SESSION", new WDChaineU("LAST_DIR"), vWD_fsLAST_DIR, WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()).opPlus("YaffsExplorer.ini").getString());
        }
    }

    @Override
    public void init() {
        boolean vWD_fbMotoMode;
        super.init();
        if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean()) {
            this.mWD_GR_LB_COLOR.setCouleur(0);
        } else {
            // Moto mode needs both SDK 8 and the MOTO brand.
            vWD_fbMotoMode = GWDPYaffsExplorer.vWD_fnSDK.opEgal(8) && GWDPYaffsExplorer.vWD_fsBrand.opEgal("MOTO");
            // The single & evaluates all three operands. The colour changes only when the device
            // is not MIUI, the mod version is empty and moto mode holds.
            if (!GWDPYaffsExplorer.vWD_gbMIUI.getBoolean() & (GWDPYaffsExplorer.vWD_fsModVer.opEgal("") & vWD_fbMotoMode)) {
                this.mWD_GR_BT_COLOR.setCouleur(13668416);
            }
        }
        this.mWD_ZR_ITEM.mWD_LIB_ACCESS.setVisible(true);

        // get user line height from config, defaulting to the current row height
        this.vWD_fnLineHaut.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("OPTIONS", "LINE_HEIGHT", new WDChaineU("").opPlus(this.mWD_ZR_ITEM.getHauteurLigne()).getString(), GWDPYaffsExplorer.vWD_gsIniFic.getString())));
        // Rescale only when the configured height differs from the list's current row height.
        if (this.vWD_fnLineHaut.opDiff(this.mWD_ZR_ITEM.getHauteurLigne())) fWD_setZoom(this.vWD_fnLineHaut, new WDBooleen(false));
        fWD_initCBRep();

        // UI specifics
        if (GWDPYaffsExplorer.vWD_gbMIUI.getBoolean()) {
            // MIUI
            this.mWD_CB_REP.setLigne(this.mWD_CB_REP.getLigne().opMoins(1).getInt());
            // On MIUI the combo is moved up one line and left three columns.
            this.mWD_CB_REP.setColonne(this.mWD_CB_REP.getColonne().opMoins(3).getInt());
        } else if (GWDPYaffsExplorer.vWD_fnSDK.opDans(new WDObjet[]{new WDEntier(8), new WDEntier(9)}) && GWDPYaffsExplorer.vWD_fsBrand.opEgal("MOTO")) {
            this.mWD_BTN_Tool.setLigne(this.mWD_BTN_Tool.getLigne().opMoins(1).getInt());
            this.mWD_BTN_Attr.setLigne(this.mWD_BTN_Attr.getLigne().opMoins(1).getInt());
            this.mWD_BTN_Search.setLigne(this.mWD_BTN_Search.getLigne().opMoins(1).getInt());
        }

        WDContexte.getMaFenetre().setPlan(1);
        // Focus goes to the VolPlus control when the window opens.
        WDAPIDivers.ecranPremier(this.mWD_VolPlus.getNom());
        // A zero handle means no refresh timer is running yet. The check keeps init and
        // orientation changes from starting a second timer.
        if (this.vWD_fhTiroirShow.opEgal(0)) {
            this.vWD_fhTiroirShow.setValeur(WDAPITimer.timerSys(new WDChaineU("fWD_tiroirRefresh"), 100));
        }
    }

    @Override
    public void perteDeFocus() {
        super.perteDeFocus();
        // The current path is saved as SESSION/FOCUS_DIR in gsIniFic each time the window loses
        // focus.
        WDAPIReg.iniEcrit("SESSION", new WDChaineU("FOCUS_DIR"), GWDPYaffsExplorer.vWD_fsCheminEnCours, GWDPYaffsExplorer.vWD_gsIniFic.getString());
    }


    @Override
    public void changementOrientation() {
        super.changementOrientation();
        // The bottom drawer is hidden on rotation and then reshown by fWD_tiroirRefresh, whose
        // timer is started only if none is already running.
        this.mWD_SC_TiroirBas.setVisible(false);
        if (this.vWD_fhTiroirShow.opEgal(0)) {
            this.vWD_fhTiroirShow.setValeur(WDAPITimer.timerSys(new WDChaineU("fWD_tiroirRefresh"), 100));
        }
    }

    @Override
    public void activerEcoute() {
        // Only the focus listener is enabled, which is what lets perteDeFocus run.
        activerEcouteurFocus();
    }

    @Override
    protected void creerChamps() {
        this.mWD_GR_OPT_FILE = new WDGroupe();
        this.mWD_GR_OPT_IMAGE = new WDGroupe();
        this.mWD_GR_ROOT_BB = new WDGroupe();
        this.mWD_GR_LOOPBACK = new WDGroupe();
        this.mWD_GR_OPT_INDISPO = new WDGroupe();
        this.mWD_GR_ROOT_ONLY = new WDGroupe();
        this.mWD_GR_BB_ONLY = new WDGroupe();
        this.mWD_GR_BT_COLOR = new WDGroupe();
        this.mWD_GR_LB_COLOR = new WDGroupe();
        this.mWD_ZR_ITEM = new GWDZR_ITEM();
        this.mWD_CB_REP = new GWDCB_REP();
        this.mWD_Key_Back = new GWDKey_Back();
        this.mWD_Key_Search = new GWDKey_Search();
        this.mWD_BTN_Reset_Filter = new GWDBTN_Reset_Filter();
        this.mWD_ED_FILTER = new GWDED_FILTER();
        this.mWD_BTN_Search = new GWDBTN_Search();
        this.mWD_Vol = new GWDVol();
        this.mWD_VolPlus = new GWDVolPlus();
        this.mWD_Home = new GWDHome();
        this.mWD_IMG_REPERTOIRE = new GWDIMG_REPERTOIRE();
        this.mWD_IMG_FICHIER = new GWDIMG_FICHIER();
        this.mWD_IMG_IMAGE = new GWDIMG_IMAGE();
        this.mWD_IMG_TEXTE = new GWDIMG_TEXTE();
        this.mWD_IMG_LINK = new GWDIMG_LINK();
        this.mWD_IMG_ARCHIVE = new GWDIMG_ARCHIVE();
        this.mWD_IMG_IMG = new GWDIMG_IMG();
        this.mWD_IMG_MUSIC = new GWDIMG_MUSIC();
        this.mWD_IMG_BLOCK = new GWDIMG_BLOCK();
        this.mWD_IMG_SHELL = new GWDIMG_SHELL();
        this.mWD_IMG_BINARY = new GWDIMG_BINARY();
        this.mWD_IMG_ZIP = new GWDIMG_ZIP();
        this.mWD_IMG_CRC = new GWDIMG_CRC();
        this.mWD_IMG_Ancre2 = new GWDIMG_Ancre2();
        this.mWD_IMG_Ancre1 = new GWDIMG_Ancre1();
        this.mWD_STATUS_C = new GWDSTATUS_C();
        this.mWD_STATUS_R = new GWDSTATUS_R();
        this.mWD_STATUS = new GWDSTATUS();
        this.mWD_IMG_VIDEO = new GWDIMG_VIDEO();
        this.mWD_SC_TiroirBas = new GWDSC_TiroirBas();
        this.mWD_BTN_Tool = new GWDBTN_Tool();
        this.mWD_BTN_Attr = new GWDBTN_Attr();
        this.mWD__Menu = new GWDM_Menu();
        this.mWD_MENU_Fichier = new GWDMMENU_Fichier();
        this.mWD_MENU_Mode = new GWDMMENU_Mode();
        this.mWD_MENU_Refresh = new GWDMMENU_Refresh();
        this.mWD_MENU_Combo = new GWDMMENU_Combo();
    }

}
