package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPICollection;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.api.WDZIP.WDAPIZip;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Main window of the explorer.
 *
 * Fenêtre principale de l'application
 * contenant l'explorateur Yaffs2.
 *
 * Main window. vWD_fsCheminImage and vWD_fsSubPathImage together form the "image$subpath" key used
 * both as the combo entry link and as the combo value.
 *
 * Window state for the explorer: fsSubPathImage keeps a trailing "/", fnImageRID indexes folders,
 * and fhTiroirShow is the drawer timer handle, 0 when none.
 *
 * Main window. It holds two context menus whose options call back into this window, or open other
 * windows of the project through GWDPYaffsExplorer.ms_Project.
 *
 * Window class holding two context menus as inner classes. Every option reaches the window through
 * GWDFMain.this, so an option can only exist attached to a window instance.
 *
 * Main window. The file menu and its options (checksum verification, delete,
 * rename and properties) act on the entry selected in the item list.
 *
 * Main window. fnModeImage selects between two behaviours in the Extract and Permissions options:
 * zero or nonzero.
 *
 * Main window: the file context menu and the main menu with its tools
 * submenu, and the actions attached to their options.
 *
 * Main window. Each menu option is a nested class that configures itself in initialiserObjet and
 * acts in selectionOptionMenu.
 *
 * Main window. Its menu GWDM_Menu holds a logs submenu, a kernel-info submenu and an option that
 * opens the Yaffs2 image window. Each leaf option either shows the output of a shell command or
 * opens a child window.
 *
 * Main window GWDFMain: menu options, toolbar buttons and the bottom drawer,
 * which handle folder creation, refresh, favorites, search, comparison and
 * display mode switching.
 *
 * Main window: the bottom drawer container and the image handlers that slide the
 * drawer and scroll the listing shown in it.
 *
 * Main window: a folder list (CB_REP) with a search/filter row on plan 2, driven by the Search,
 * Back and Reset buttons.
 *
 * Main window. Its repeater GWDZR_ITEM builds each row from seven child controls, and its
 * attributes bind row data to properties of those controls.
 */
public class GWDFMain extends WDFenetre {

    public GWDM_Menu mWD__Menu;
    public GWDMMENU_Mode mWD_MENU_Mode;
    public GWDMMENU_Refresh mWD_MENU_Refresh;
    public GWDMMENU_Combo mWD_MENU_Combo;
    public GWDMMENU_Fichier mWD_MENU_Fichier;
    public GWDBTN_Search mWD_BTN_Search;
    public GWDBTN_Reset_Filter mWD_BTN_Reset_Filter;
    public GWDSTATUS mWD_STATUS;
    // Declaration Champ : STATUS_C
    public GWDSTATUS_C mWD_STATUS_C;
    // Declaration Champ : STATUS_R
    public GWDSTATUS_R mWD_STATUS_R;
    // Declaration Champ : CB_REP
    public GWDCB_REP mWD_CB_REP;
    public GWDBTN_Tool mWD_BTN_Tool;
    public GWDIMG_SHELL mWD_IMG_SHELL;
    public GWDIMG_FICHIER mWD_IMG_FICHIER;
    public GWDBTN_Attr mWD_BTN_Attr;
    // Declaration Champ : ZR_ITEM
    public GWDZR_ITEM mWD_ZR_ITEM;
    public GWDED_FILTER mWD_ED_FILTER;
    public GWDKey_Back mWD_Key_Back;
    public GWDKey_Search mWD_Key_Search;
    public GWDIMG_Ancre1 mWD_IMG_Ancre1;
    public GWDIMG_IMG mWD_IMG_IMG;
    public GWDIMG_TEXTE mWD_IMG_TEXTE;
    public GWDIMG_BINARY mWD_IMG_BINARY;
    public GWDIMG_REPERTOIRE mWD_IMG_REPERTOIRE;
    public GWDIMG_MUSIC mWD_IMG_MUSIC;
    public GWDIMG_IMAGE mWD_IMG_IMAGE;
    public GWDIMG_VIDEO mWD_IMG_VIDEO;
    public GWDIMG_BLOCK mWD_IMG_BLOCK;
    public GWDIMG_CRC mWD_IMG_CRC;
    /**
     * This is the window-level IMG_LINK, which Hide icons hides together with the row controls.
     *
     * Inside GWDZR_ITEM, the name mWD_IMG_LINK refers to the row's own field, which hides this
     * window-level one.
     */
    public GWDIMG_LINK mWD_IMG_LINK;
    public GWDIMG_ARCHIVE mWD_IMG_ARCHIVE;
    public GWDIMG_ZIP mWD_IMG_ZIP;
    public GWDIMG_Ancre2 mWD_IMG_Ancre2;
    public GWDHome mWD_Home;
    public GWDSC_TiroirBas mWD_SC_TiroirBas;
    public GWDVol mWD_Vol;
    public GWDVolPlus mWD_VolPlus;

    // Les groupes de la fenêtre
    public WDGroupe mWD_GR_ROOT_ONLY;
    public WDGroupe mWD_GR_BB_ONLY;
    public WDGroupe mWD_GR_LOOPBACK; // Groupe LOOPBACK
    public WDGroupe mWD_GR_BT_COLOR; // Groupe BT_COLOR
    public WDGroupe mWD_GR_LB_COLOR;
    public WDGroupe mWD_GR_OPT_IMAGE;
    /**
     * These groups are set on menu options in their initialiserObjet.
     */
    public WDGroupe mWD_GR_OPT_INDISPO;
    public WDGroupe mWD_GR_ROOT_BB;
    /**
     * Group given to the Create Yaffs2 Image option in its initialiserObjet.
     */
    public WDGroupe mWD_GR_OPT_FILE;

    /*
     * Each of these starts as WDVarNonAllouee.ref and only gets a real value in declarerGlobale.
     * These fields stay unallocated until assigned elsewhere. Reading them earlier returns the
     * shared unallocated reference.
     */

    //fnModeImage
    /**
     * fnModeImage 0 means file-system browsing. fnMode selects the attribute column: 2 attr, 3
     * date, 4 time, 5 owner, 6 group, 10 owner:group, 11 date and time, and any other value the
     * size.
     *
     * Mode 0 means browsing real folders, which is the only case where going up changes the
     * current path.
     *
     * vWD_fnModeImage selects the archive handler used by Extract and Info: 1 yaffs, 2 zip, 3
     * cpio, 4 tar. Info also handles 0.
     *
     * The Extract and Permissions options only ever compare it with 0. Zero means shell
     * decompression and full-path permission editing. Any other value takes the other branches.
     *
     * The mode starts unallocated. A value of 0 selects folder navigation for Back, and any other
     * value selects image mode.
     */
    public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
    //ImageRID
    /**
     * Identifier of the parent whose children fWD_yaffs2LS lists.
     */
    public WDObjet vWD_fnImageRID = WDVarNonAllouee.ref;
    //fbRefreshing
    public WDObjet vWD_fbRefreshing = WDVarNonAllouee.ref;
    //fsCheminImage
    /**
     * vWD_fsCheminImage is the image path; the default extraction directory is built from part of
     * it.
     */
    public WDObjet vWD_fsCheminImage = WDVarNonAllouee.ref;
    //fsSubPathImage
    /**
     * Set to "/" whenever a CPIO image is opened. It selects which objects Cpio2LS lists.
     */
    public WDObjet vWD_fsSubPathImage = WDVarNonAllouee.ref;
    //oCompareLS
    public WDObjet vWD_oCompareLS = WDVarNonAllouee.ref;
    //fnMode
    public WDObjet vWD_fnMode = WDVarNonAllouee.ref;
    //fnSort
    public WDObjet vWD_fnSort = WDVarNonAllouee.ref;
    //fsFicsCopyPaste
    public WDObjet vWD_fsFicsCopyPaste = WDVarNonAllouee.ref;
    //fnModeCopyPaste
    // 0 = copy, 1 = cut
    public WDObjet vWD_fnModeCopyPaste = WDVarNonAllouee.ref;
    //fnLineHaut
    public WDObjet vWD_fnLineHaut = WDVarNonAllouee.ref;
    //fbHomePressed
    public WDObjet vWD_fbHomePressed = WDVarNonAllouee.ref;
    //fbListLoaded
    /**
     * Set to true only after the user list has been loaded once. Later Permissions calls skip the
     * reload.
     */
    public WDObjet vWD_fbListLoaded = WDVarNonAllouee.ref;
    //fbSlider
    /**
     * Starts as the shared unallocated reference. The repeater writes false into it on every
     * left-button release.
     */
    public WDObjet vWD_fbSlider = WDVarNonAllouee.ref;
    //fhTiroirShow
    public WDObjet vWD_fhTiroirShow = WDVarNonAllouee.ref;
    //gnYDebutGeste
    /**
     * Row where the last anchor press started, in window coordinates.
     */
    public WDObjet vWD_gnYDebutGeste = WDVarNonAllouee.ref;
    //gnImgAncre
    /**
     * Height of the anchor image; the closed drawer top is window height minus this value.
     */
    public WDObjet vWD_gnImgAncre = WDVarNonAllouee.ref;
    //fsSysOrientation
    public WDObjet vWD_fsSysOrientation = WDVarNonAllouee.ref;
    //fnScrollStart
    /**
     * First entry (1-based) shown in the listing; the slide methods keep it at least 1.
     */
    public WDObjet vWD_fnScrollStart = WDVarNonAllouee.ref;
    //fnCol
    /**
     * Column passed to extraireFinChaine for every listed line.
     */
    public WDObjet vWD_fnCol = WDVarNonAllouee.ref;

    public void fWD_onSelectFic(WDObjet pWD_Ligne)
    {
        initExecProcLocale("onSelectFic");
        try
        {
            pWD_Ligne=WDParametre.traiterParametre(pWD_Ligne,1,true,8);
            // Rows outside 1 to the occurrence count, such as 0 or one past the last row, are ignored.
            if(pWD_Ligne.opInfEgal(0) || pWD_Ligne.opSup(mWD_ZR_ITEM.getOccurrence()))
                return;

            /*sans ouverture en un clic, un élément (hors type "A") non sélectionné est d'abord seulement sélectionné*/
            if( ! GWDPYaffsExplorer.vWD_gbFolderOneTap.getBoolean()
            && mWD_ZR_ITEM.mWD_ATT_TYPE_ITEM.get(pWD_Ligne).opDiff("A")
            && ! mWD_ZR_ITEM.get(pWD_Ligne).get("ATT_SELECT").getBoolean())
            {
                // Without one-tap opening, the first tap on an unselected row only selects it and the
                // next tap opens it. Rows of type "A" skip this step.
                mWD_ZR_ITEM.get(pWD_Ligne).get("ATT_SELECT").setValeur(true);
                WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_ITEM.getNom(),new WDChaineU("P"));
            }
            else
            {
                if(mWD_ZR_ITEM.mWD_ATT_TYPE_ITEM.get(pWD_Ligne).opEgal("D"))
                {
                    // The current path has to be set before fWD_updateCBREP, because that method
                    // rebuilds the combo from it. The selected folder gets a trailing separator added,
                    // which keeps the item split ending on an empty item.
                    GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(fWD_getSelectedFic(new WDBooleen(false)).getString()));
                    // On plane 2 the filter is cleared, plane 1 restored and the keyboard hidden
                    // before browsing, so the new folder is shown without the old filter.
                    if(WDContexte.getMaFenetre().getPlan().opEgal(2))
                    {
                        mWD_ED_FILTER.setValeur("");
                        WDContexte.getMaFenetre().setPlan(1);
                        WDAPIDivers.clavierVisible(false);
                    }
                    // The order matters: the combo and item list are rebuilt, the combo value is set
                    // to the new path, and the emptied list is only refilled at the end.
                    fWD_updateCBREP();
                    mWD_CB_REP.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                    fWD_displayList();
                }
                else
                {
                    if(mWD_ZR_ITEM.mWD_ATT_TYPE_ITEM.get(pWD_Ligne).opEgal("ID"))
                    {
                        // Image entries are dispatched by the loaded image mode, 1 to 4. Any other
                        // value, including 0, does nothing.
                        if(vWD_fnModeImage.opEgal(1))
                            fWD_yaffsExplore(pWD_Ligne);
                        else
                        if(vWD_fnModeImage.opEgal(2))
                            fWD_zipExplore(pWD_Ligne);
                        else
                        if(vWD_fnModeImage.opEgal(3))
                            fWD_cpio_Explore(pWD_Ligne);
                        else
                        if(vWD_fnModeImage.opEgal(4))
                            fWD_tar_Explore(pWD_Ligne);
                    }
                    else
                    {
                        if(mWD_ZR_ITEM.mWD_ATT_TYPE_ITEM.get(pWD_Ligne).opEgal("FY"))
                        {
                        /*une image est déjà chargée : on extrait la sélection*/
                            if(vWD_fnModeImage.opDiff(0))
                            {
                                fWD_extraitSelection();
                            }
                            else
                            {
                            /*cliqué sur sélecteur de fichier image yaffs*/
                                vWD_fsCheminImage.setValeur(fWD_getSelectedFic(new WDBooleen(false)));
                                // The mode is set before the open call. On failure both the path and
                                // the mode go back to "" and 0, so the next tap behaves as if no image
                                // were loaded.
                                vWD_fnModeImage.setValeur(1);
                                if(!fWD_yaffsOuvreImage().getBoolean())
                                {
                                    GWDCPHelper.fWD_error(new WDChaineU("Unknown yaffs format"));
                                    vWD_fsCheminImage.setValeur("");
                                    vWD_fnModeImage.setValeur(0);
                                }
                            }
                        }
                        else
                        if(mWD_ZR_ITEM.mWD_ATT_TYPE_ITEM.get(pWD_Ligne).opEgal("FT"))
                        {
                        /*une image est déjà chargée : on extrait la sélection*/
                            if(vWD_fnModeImage.opDiff(0))
                            {
                                fWD_extraitSelection();
                            }
                            else
                            {
                            /*cliqué sur sélecteur de fichier image tar*/
                                vWD_fsCheminImage.setValeur(fWD_getSelectedFic(new WDBooleen(false)));
                                vWD_fnModeImage.setValeur(4);
                                if( ! fWD_tar_OuvreImage().getBoolean())
                                {
                                    GWDCPHelper.fWD_error(new WDChaineU("Unknown TAR format"));
                                    vWD_fsCheminImage.setValeur("");
                                    vWD_fnModeImage.setValeur(0);
                                }
                            }

                        }
                        else
                        {
                            if(vWD_fnModeImage.opDiff(0))
                            {
                            /*une image est déjà chargée : on extrait la sélection*/
                                fWD_extraitSelection();
                            }
                            else
                            {
                            /*fichier déjà sélectionné : on tente de l'ouvrir comme archive selon son extension*/
                                if(mWD_ZR_ITEM.mWD_ATT_SELECT.getBoolean())
                                {
                                    vWD_fsCheminImage.setValeur(fWD_getSelectedFic(new WDBooleen(false)));
                                    // The extension is lowercased, so "ZIP" and "zip" are handled
                                    // alike.
                                    WDObjet vWD_Extension = WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(mWD_ZR_ITEM.mWD_ATT_ITEM.getString(),8)).extraireFinChaine(2 );

                                    if(vWD_Extension.opEgal("cpio"))
                                    {
                                        vWD_fnModeImage.setValeur(3);
                                        if(!fWD_cpio_OuvreImage().getBoolean())
                                        {
                                            GWDCPHelper.fWD_error(new WDChaineU("Unknown cpio format"));
                                            vWD_fsCheminImage.setValeur("");
                                            vWD_fnModeImage.setValeur(0);
                                        }

                                    }
                                    else
                                        if (vWD_Extension.opEgal("tar") || vWD_Extension.opEgal("win")) {
                                            vWD_fnModeImage.setValeur(4);
                                            if (!fWD_tar_OuvreImage().getBoolean()) {
                                                GWDCPHelper.fWD_error(new WDChaineU("Unknown TAR format"));
                                                vWD_fsCheminImage.setValeur("");
                                                vWD_fnModeImage.setValeur(0);
                                            }

                                        }
                                        else
                                            if(vWD_Extension.opEgal("apk") || vWD_Extension.opEgal("jar") || vWD_Extension.opEgal("zip"))
                                            {
                                                // "apk", "jar" and "zip" all use the zip reader under
                                                // mode 2.
                                                vWD_fnModeImage.setValeur(2);
                                                if(!fWD_zipOuvreImage().getBoolean())
                                                {
                                                    GWDCPHelper.fWD_error(new WDChaineU("Unknown archive format"));
                                                    vWD_fsCheminImage.setValeur("");
                                                    vWD_fnModeImage.setValeur(0);
                                                }
                                            }
                                            else
                                            {
                                                /*on inverse l'état de la sélection*/
                                                mWD_ZR_ITEM.mWD_ATT_SELECT.setValeur( ! mWD_ZR_ITEM.mWD_ATT_SELECT.getBoolean());
                                                WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_ITEM.getNom(),new WDChaineU("P"));

                                            }
                                }
                                else
                                {
                                /*on inverse l'état de la sélection*/
                                    mWD_ZR_ITEM.mWD_ATT_SELECT.setValeur( ! mWD_ZR_ITEM.mWD_ATT_SELECT.getBoolean());
                                    WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_ITEM.getNom(),new WDChaineU("P"));
                                }
                            }
                        }
                    }
                }
            }
        }
        finally
        {
            // This runs on every exit, including the early return for an out-of-range row, so it
            // always matches initExecProcLocale.
            finExecProcLocale();
        }
    }

    public void fWD_updateCBREP()
    {
        initExecProcLocale("UpdateCBREP");
        WDObjet vWD_Repertoire = new WDChaineU();
        WDObjet vWD_CheminA = new WDChaineU();
        WDObjet vWD_I = new WDEntier();
        try
        {
            // Item 1 is skipped because the path starts with "/", so its first "/"-separated item is
            // empty. For "/sdcard/Download/" the items read are "sdcard", "Download", then "" which
            // ends the loop.
            vWD_I.setValeur(2);
            // This also empties the item list, not only the combo, so callers must refill it
            // afterwards, as onSelectFic does through fWD_displayList.
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_ITEM.getNom());
            WDAPIListe.listeSupprimeTout(mWD_CB_REP);
            // The root entry is always first and links to "/", even when the current path is only "/".
            WDAPIListe.listeAjoute(mWD_CB_REP,(new WDChaineU("/").opPlus(WDAPIDessin.gLien("/"))).getString());
            vWD_Repertoire.setValeur(WDAPIChaine.extraitChaine(GWDPYaffsExplorer.vWD_fsCheminEnCours,2,new WDChaineU("/")));
            // The scan stops at the first empty item or at the character with code 4. A doubled
            // separator such as "/a//b/" therefore stops after "a", and deeper folders are not listed.
            while(!vWD_Repertoire.opDans(new WDObjet[]{new WDChaineU(""),new WDChaineU(""+((char)4))}))
            {
                // The prefix grows with each folder, giving "/sdcard" and then "/sdcard/Download".
                // Each combo entry then links to that prefix plus "/".
                vWD_CheminA.setValeur(vWD_CheminA.opPlus(new WDChaineU("/").opPlus(vWD_Repertoire)));
                if(vWD_Repertoire.opDiff(""))
                {
                    WDAPIListe.listeAjoute(mWD_CB_REP,(vWD_Repertoire.opPlus(WDAPIDessin.gLien((vWD_CheminA.opPlus("/")).getString()))).getString());
                }
                vWD_I.opInc();
                vWD_Repertoire.setValeur(WDAPIChaine.extraitChaine(GWDPYaffsExplorer.vWD_fsCheminEnCours,vWD_I.getInt(),new WDChaineU("/")));
            }
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Remplit la liste des éléments du répertoire en cours, puis met à jour
     * le titre, le statut et la visibilité des groupes.
     *
     * @param bRefresh
     *            booléen optionnel : change le titre pendant le rafraîchissement
     */
    public void fWD_displayList(WDObjet bRefresh) {
         // Paired with finExecProcLocale in the finally block, so the local frame is closed even
         // when an exception is thrown.
         initExecProcLocale("DisplayList");
         // Déclaration des variables locales
        WDObjet vPATH=new WDChaineU();
        WDObjet vFILTER=new WDChaineU();
        WDObjet vFOUND=new WDChaineU();
        WDObjet vEXT=new WDChaineU();
        WDObjet vSIZE=new WDMonetaire();
        WDObjet vTYPE=new WDChaineU();
        WDObjet vNAME=new WDChaineU();
        WDChaineU vCR8=new WDChaineU();
        WDObjet vCOLOR=new WDEntier();
        WDObjet vSELECT=new WDEntier();
        WDObjet vTOTAL=new WDEntier8();
        WDObjet vIDIMG=new WDEntier();
        WDObjet i=new WDEntier();
        WDObjet vATTR=new WDChaineU();
        WDObjet vPATHMAIN=new WDChaineU();
        WDObjet vIMG=new WDChaineU();
        WDObjet vTRIKEY=new WDChaineU();
        WDObjet vDATESYS=new WDChaineU();
        WDObjet vSTATUS=new WDChaineU();
        try {
             // Initialise le paramètre
            bRefresh = WDParametre.traiterParametre(bRefresh,1,false,1);
             // Initialisation
            mWD_STATUS.setValeur("");
            mWD_STATUS_R.setValeur("");
            vFILTER.setValeur(mWD_ED_FILTER);
            vCOLOR.setValeur(32768);
             // Ajuste la largeur du tiroir bas à celle de la fenêtre
            mWD_SC_TiroirBas.setLargeur(WDContexte.getMaFenetre().getLargeur().getInt());
             // Historique
            if (GWDPYaffsExplorer.vWD_ftHistory.getOccurrence().opEgal(0) || GWDPYaffsExplorer.vWD_ftHistory.get(GWDPYaffsExplorer.vWD_ftHistory.getOccurrence()).opDiff(GWDPYaffsExplorer.vWD_fsCheminEnCours)) {
                 // Ajoute à l'historique seulement si différent, sauf chemin vide ou racine
                if (!(GWDPYaffsExplorer.vWD_fsCheminEnCours.opDans(new WDObjet[]{new WDChaineU(""), new WDChaineU("/")}))) {
                    WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftHistory, GWDPYaffsExplorer.vWD_fsCheminEnCours);
                }
            }
             // Efface la liste
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_ITEM.getNom());
             // Change le nom de la fenêtre le temps du refresh
            if (bRefresh.getBoolean()) {
                 // Change le titre de la fenêtre
                {
                    WDObjet modeImage=this.vWD_fnModeImage;
                    if (modeImage.opEgal(0)) {
                        // The title prefix follows fnModeImage: 0 shows the path, 1 yaffs, 2 zip,
                        // 3 cpio, 4 tar, and any other value also shows the path.
                        WDContexte.getMaFenetre().setTitre(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus("...").getString());
                    }
                    else if (modeImage.opEgal(1)) {
                        WDContexte.getMaFenetre().setTitre(new WDChaineU("yaffs:").opPlus(vWD_fsSubPathImage).opPlus("...").getString());
                    }
                    else if (modeImage.opEgal(2)) {
                        WDContexte.getMaFenetre().setTitre(new WDChaineU("zip:").opPlus(vWD_fsSubPathImage).opPlus("...").getString());
                    }
                    else if (modeImage.opEgal(3)) {
                        WDContexte.getMaFenetre().setTitre(new WDChaineU("cpio:").opPlus(vWD_fsSubPathImage).opPlus("...").getString());
                    }
                    else if (modeImage.opEgal(4)) {
                        WDContexte.getMaFenetre().setTitre(new WDChaineU("tar:").opPlus(vWD_fsSubPathImage).opPlus("...").getString());
                    }
                    else {
                        WDContexte.getMaFenetre().setTitre(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus("...").getString());
                    }
                }
                 // Rafraichi l'ecran d'abord
                WDAPIVM.multitache(4);
            }
             // Récupère le listing
            if (this.vWD_fnModeImage.opEgal(0)) {
                if (mWD_CB_REP.opDiff("/")) {
                    vPATH.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours );
                }
                else {
                    vPATH.setValeur("/");
                }
                if (GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean() && GWDPYaffsExplorer.vWD_gbNonSuLS.getBoolean()) {
                     // Essaie d'abord le LS sans su
                    ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bModeRoot.setValeur(false);
                    // Before the retry the flag goes back to root, so a non-root listing that
                    // returns 0 is run again as root; a nonzero result keeps the non-root listing.
                    // "." is appended to the path, e.g. "/system/" becomes "/system/.".
                    i.setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getOutput(vPATH.opPlus(".")));
                    ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bModeRoot.setValeur(true);
                    if (i.opEgal(0)) {
                         // Échec : on relance en mode root
                        ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur("");
                        ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getOutput(vPATH.opPlus("."));
                    }
                }
                else {
                    ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bModeRoot.setValeur(GWDPYaffsExplorer.vWD_gbModeROOT);
                    ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getOutput(vPATH.opPlus("."));
                }
            }
            // With a trailing separator, name lookups can simply append the entry name.
            vPATHMAIN.setValeur(WDAPIChaine.completeRep(vPATH.getString()));
            i.setValeur(1);
             // Lit la liste
            WDEntier entryCount=new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
            while (i.opInfEgal(entryCount)) {
                {
                    WDObjet mode=this.vWD_fnMode;
                    if (mode.opEgal(3)) {
                        vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_date);
                    }
                    else if (mode.opEgal(4)) {
                        vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_time);
                    }
                    else if (mode.opEgal(2)) {
                        vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_attr);
                    }
                    else if (mode.opEgal(5)) {
                        vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_owner);
                    }
                    else if (mode.opEgal(6)) {
                        vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_group);
                    }
                    else if (mode.opEgal(10)) {
                        vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_owner.opPlus(":").opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_group));
                    }
                    else if (mode.opEgal(11)) {
                        vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_date.opPlus(" ").opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_time));
                    }
                    else {
                        // Only the default attribute mode shows the size and adds to the total.
                        // The total is displayed only in mode 1, and it sums the raw nSize, not
                        // the formatted text.
                        vSIZE.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_size);
                        vATTR.setValeur(GWDCPHelper.fWD_myTailleVersChaine(vSIZE));
                        vTOTAL.setValeur(vTOTAL.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nSize));
                         // Somme pour le rep en cours
                    }
                }

                vSELECT.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nSelect);
                 // Clé de tri selon le mode de tri
                {
                    WDObjet sort=this.vWD_fnSort;
                    if (sort.opEgal(1)) {
                        // Sort 1 uses no key because the name sort below orders by the type and
                        // item columns instead.
                        vTRIKEY.setValeur("");
                    }
                    else if (sort.opEgal(3)) {
                        // Size is zero-padded to 12 digits so that text order matches numeric
                        // order, e.g. 4096 gives "000000004096". Entries are grouped by type
                        // first. A size longer than 12 digits would sort out of order.
                        vTRIKEY.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_type.opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nSize,"012d")));
                    }
                    else if (sort.opEgal(2)) {
                        vTRIKEY.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_date.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_time));
                    }
                    else if (sort.opEgal(4)) {
                        vTRIKEY.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_type.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_ext));
                    }
                }
                 // Vérif droits lecture / écriture
                vCOLOR.setValeur(32768);
                // The read bit (4) is tested before the write bit (2), so an entry with neither
                // right gets the no-read colour. The colour is reset for every entry so it does
                // not carry over.
                if (!(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nAcces.opEtBinaire(4).getBoolean())) {
                    vCOLOR.setValeur(255);
                }
                else if (!(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nAcces.opEtBinaire(2).getBoolean())) {
                    vCOLOR.setValeur(16711680);
                }
                 // / Répertoire
                if (((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_type.opEgal("d")) {
                    vFOUND.setValeur("");
                    vNAME.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_name);
                    // A folder is flagged FOUND when an image was recorded under its full path.
                    if (GWDPYaffsExplorer.vWD_ftImagesFound.get(vPATHMAIN.opPlus(vNAME)).opDiff("")) {
                        vFOUND.setValeur("FOUND");
                    }
                    if (this.vWD_fnMode.opEgal(1)) {
                         // Taille pas de somme
                        if (vATTR.opEgal("0")) {
                            vATTR.setValeur("");
                        }
                        else {
                            vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_size);
                        }
                    }
                     // Existe t'il un filtre ?, o:faire que sur les repertoire comme les fichiers
                     // N:Toujours
                    if (!(GWDPYaffsExplorer.vWD_gbFilterDir.getBoolean()) || vFILTER.opEgal("") || WDAPIChaine.position(vNAME, vFILTER, 1, 4).opSup(0)) {
                        if (this.vWD_fnModeImage.getBoolean()) {
                            vIDIMG.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nIdImg);
                            // In image mode folder rows carry type "ID" and the entry's image id.
                            // Otherwise they carry "D" and id 0.
                            WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_ITEM, new WDObjet[]{vTRIKEY,new WDChaineU("ID"), vNAME, mWD_IMG_REPERTOIRE, vATTR, new WDChaineU(""), vCOLOR,vIDIMG,vSELECT,vFOUND,vCR8});
                        }
                        else {
                            WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_ITEM, new WDObjet[]{vTRIKEY,new WDChaineU("D"), vNAME, mWD_IMG_REPERTOIRE, vATTR, new WDChaineU(""), vCOLOR,new WDEntier(0),vSELECT,vFOUND,vCR8});
                        }
                    }
                }
                else {
                     // Fichier
                    if ((((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_type.opDans(new WDObjet[]{new WDChaineU("b"), new WDChaineU("c"), new WDChaineU("p"), new WDChaineU("s")})) & (this.vWD_fnMode.opEgal(1))) {
                         // Bloc, character, pipe, socket : affiche la taille brute
                        vATTR.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_size);
                    }
                    vNAME.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_name);
                     // Type de ligne selon le mode image
                    if (this.vWD_fnModeImage.getBoolean()) {
                        vTYPE.setValeur("IF");
                        vIDIMG.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nIdImg);
                    }
                    else {
                        vTYPE.setValeur("F");
                        vIDIMG.setValeur(0);
                    }
                     // Filtre Ok?
                    if (vFILTER.opEgal("") || WDAPIChaine.position(vNAME, vFILTER, 1, 4).opSup(0)) {
                        if (((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_type.opDans(new WDObjet[]{new WDChaineU("b"), new WDChaineU("c"), new WDChaineU("p"), new WDChaineU("s")})) {
                             // Block special & character special & pipe & socket
                            vIMG.setValeur(mWD_IMG_FICHIER);
                            WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_ITEM, new WDObjet[]{vTRIKEY,vTYPE, vNAME, vIMG, vATTR, mWD_IMG_BLOCK, vCOLOR,vIDIMG,vSELECT});
                        }
                        else if (((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_type.opEgal("l")) {
                             // Link, Vérifie que c'est un répertoire
                            if (this.vWD_fnMode.opEgal(1)) {
                                vATTR.setValeur("");
                            }
                            // A link is shown as a folder if its target ends with "/" or the name
                            // exists as a folder, either as given or under the listed path. It is
                            // displayed as "name > target".
                            if (WDAPIChaine.droite(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_link, 1).opEgal("/") || WDAPIFichier.fRepertoireExiste(vNAME.getString()).getBoolean() || WDAPIFichier.fRepertoireExiste(vPATHMAIN.opPlus(vNAME).getString()).getBoolean()) {
                                vIMG.setValeur(mWD_IMG_REPERTOIRE);
                                vTYPE.setValeur("D");
                            }
                            WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_ITEM, new WDObjet[]{vTRIKEY,vTYPE, vNAME.opPlus(" > ").opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_link), vIMG, vATTR, mWD_IMG_LINK, vCOLOR,vIDIMG,vSELECT,new WDChaineU(""),vCR8});
                        }
                        else {
                             // Vérifie si c'est une image possible en Yaffs
                            vEXT.setValeur(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_ext);
                            if (vEXT.opDans(new WDObjet[]{new WDChaineU("img"), new WDChaineU("raw"), new WDChaineU("yaffs")}) && ((vFILTER.opEgal("") || WDAPIChaine.position(vNAME, vFILTER, 1, 4).opSup(0)))) {
                                // Only img/raw/yaffs files are probed, first as Yaffs and then as
                                // TAR. A match is stored in ftImagesFound under its full path, so
                                // the containing folder is flagged FOUND on later listings.
                                if ((((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_isYaffs(vPATHMAIN.opPlus(vNAME)).getBoolean())) {
                                    GWDPYaffsExplorer.vWD_ftImagesFound.get(vPATHMAIN.opPlus(vNAME)).setValeur(vNAME);
                                    vTYPE.setValeur("FY");
                                     // ligne de type image Yaffs
                                    WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_ITEM, new WDObjet[]{vTRIKEY,vTYPE, vNAME, mWD_IMG_IMAGE, vATTR, new WDChaineU(""), vCOLOR,vIDIMG,vSELECT,new WDChaineU("FOUND"),vCR8});
                                }
                                else {
                                     //Sinon vérifie si c'est TAR
                                    if ((((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_isTAR(vPATHMAIN.opPlus(vNAME)).getBoolean())) {
                                        vIMG.setValeur(mWD_IMG_ZIP);
                                        GWDPYaffsExplorer.vWD_ftImagesFound.get(vPATHMAIN.opPlus(vNAME)).setValeur(vNAME);
                                        vTYPE.setValeur("FT");
                                         // ligne de type image TAR
                                        WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_ITEM, new WDObjet[]{vTRIKEY,vTYPE, vNAME, mWD_IMG_IMAGE, vATTR, new WDChaineU(""), vCOLOR,vIDIMG,vSELECT,new WDChaineU("FOUND"),vCR8});
                                    }
                                }
                            }
                            // vTYPE is set again for every entry above, so only a detected Yaffs
                            // or TAR image skips the generic row.
                            if (!(vTYPE.opDans(new WDObjet[]{new WDChaineU("FT"), new WDChaineU("FY")}))) {
                                 // Icône selon l'extension
                                if (vEXT.opEgal("")) {
                                     // Icon BINARY selon le mode
                                    vIMG.setValeur(mWD_IMG_FICHIER);
                                    // True when any of bits 0x100, 0x10 or 0x1 of the mode is set
                                    // (273 = 0x111). Only files with no extension get the binary
                                    // icon.
                                    if (((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nMode.opEtBinaire(273).getBoolean()) {
                                        vIMG.setValeur(mWD_IMG_BINARY);
                                    }
                                }
                                else if (vEXT.opEgal("cpio") || vEXT.opEgal("tar") || vEXT.opEgal("win")) {
                                    vIMG.setValeur(mWD_IMG_ZIP);
                                }
                                else if (vEXT.opEgal("apk") || vEXT.opEgal("jar") || vEXT.opEgal("zip")) {
                                    vIMG.setValeur(mWD_IMG_ZIP);
                                }
                                else if (vEXT.opEgal("bz2") || vEXT.opEgal("gz") || vEXT.opEgal("lzma") || vEXT.opEgal("lzo") || vEXT.opEgal("rar") || vEXT.opEgal("tgz") || vEXT.opEgal("xz") || vEXT.opEgal("z")) {
                                    vIMG.setValeur(mWD_IMG_ARCHIVE);
                                }
                                else if (vEXT.opEgal("cfg") || vEXT.opEgal("css") || vEXT.opEgal("conf") || vEXT.opEgal("htm") || vEXT.opEgal("html") || vEXT.opEgal("js") || vEXT.opEgal("ini") || vEXT.opEgal("pdf") || vEXT.opEgal("rc") || vEXT.opEgal("txt") || vEXT.opEgal("prop") || vEXT.opEgal("xml")) {
                                    vIMG.setValeur(mWD_IMG_TEXTE);
                                }
                                else if (vEXT.opEgal("md5") || vEXT.opEgal("md5sum") || vEXT.opEgal("sfv")) {
                                    vIMG.setValeur(mWD_IMG_CRC);
                                }
                                else if (vEXT.opEgal("bmp") || vEXT.opEgal("gif") || vEXT.opEgal("jpg") || vEXT.opEgal("ico") || vEXT.opEgal("png") || vEXT.opEgal("tif") || vEXT.opEgal("svg") || vEXT.opEgal("svgz")) {
                                    vIMG.setValeur(mWD_IMG_IMG);
                                }
                                else if (vEXT.opEgal("m4a") || vEXT.opEgal("mid") || vEXT.opEgal("mod") || vEXT.opEgal("mp3") || vEXT.opEgal("ogg") || vEXT.opEgal("wav") || vEXT.opEgal("wma")) {
                                    vIMG.setValeur(mWD_IMG_MUSIC);
                                }
                                else if (vEXT.opEgal("avi") || vEXT.opEgal("flv") || vEXT.opEgal("m4v") || vEXT.opEgal("mkv") || vEXT.opEgal("mp4") || vEXT.opEgal("mpg") || vEXT.opEgal("ogm") || vEXT.opEgal("wmv")) {
                                    vIMG.setValeur(mWD_IMG_VIDEO);
                                }
                                else if (vEXT.opEgal("sh")) {
                                    vIMG.setValeur(mWD_IMG_SHELL);
                                }
                                else {
                                    vIMG.setValeur(mWD_IMG_FICHIER);
                                }
                                // In any image mode the zip icon is replaced by the archive icon.
                                if (this.vWD_fnModeImage.opDiff(0) && vIMG.opEgal(mWD_IMG_ZIP)) {
                                     // en mode image, l'icône zip devient l'icône archive
                                    vIMG.setValeur(mWD_IMG_ARCHIVE);
                                }
                                WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_ITEM, new WDObjet[]{vTRIKEY,vTYPE, vNAME, vIMG, vATTR, new WDChaineU(""), vCOLOR,vIDIMG,vSELECT,new WDChaineU(""),vCR8});
                            }
                        }
                    }
                }
                i.opInc();
            }
            {
                WDObjet sort=this.vWD_fnSort;
                if (sort.opEgal(1)) {
                     // Nom
                    WDAPIZoneRepetee.zoneRepeteeTrie("+ATT_TYPE_ITEM" + "\t" + "+ATT_ITEM");
                }
                else if (sort.opEgal(2) || sort.opEgal(3)) {
                    WDAPIZoneRepetee.zoneRepeteeTrie("-ATT_TRI");
                }
                else {
                    WDAPIZoneRepetee.zoneRepeteeTrie("+ATT_TRI");
                }
            }
            WDAPIZoneRepetee.zoneRepeteeTrie(mWD_ZR_ITEM, false);
             // Change le titre de la fenêtre
            {
                WDObjet modeImage=this.vWD_fnModeImage;
                if (modeImage.opEgal(0)) {
                    WDContexte.getMaFenetre().setTitre(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString());
                }
                else if (modeImage.opEgal(1)) {
                    WDContexte.getMaFenetre().setTitre(new WDChaineU("yaffs:").opPlus(vWD_fsSubPathImage).getString());
                }
                else if (modeImage.opEgal(2)) {
                    WDContexte.getMaFenetre().setTitre(new WDChaineU("zip:").opPlus(vWD_fsSubPathImage).getString());
                }
                else if (modeImage.opEgal(3)) {
                    WDContexte.getMaFenetre().setTitre(new WDChaineU("cpio:").opPlus(vWD_fsSubPathImage).getString());
                }
                else if (modeImage.opEgal(4)) {
                    WDContexte.getMaFenetre().setTitre(new WDChaineU("tar:").opPlus(vWD_fsSubPathImage).getString());
                }
                else {
                    WDContexte.getMaFenetre().setTitre(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString());
                }
            }
            // Today's date as year-month-day is only needed for date modes 3 and 11. Its 10
            // characters are compared with the first 10 of each row's attribute.
            if (this.vWD_fnMode.opDans(new WDObjet[]{new WDEntier(3), new WDEntier(11)})) {
                vDATESYS.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(),"AAAA-MM-JJ"));
            }
             // Couleurs des lignes
            WDEntier itemCount=new WDEntier(this.mWD_ZR_ITEM.getOccurrence());
            i.setValeur(1);
            while (i.opInfEgal(itemCount)) {
                // FOUND highlighting takes precedence over the grey name of dot-prefixed entries.
                // It is skipped entirely while no image has been found.
                if (!(GWDPYaffsExplorer.vWD_ftImagesFound.getOccurrence().opEgal(0)) && this.mWD_ZR_ITEM.mWD_ATT_FOUND.get(i).opEgal("FOUND")) {
                    this.mWD_ZR_ITEM.get(i).setCouleurFond(3355443);
                    this.mWD_ZR_ITEM.get(i).get("LIB_SIZE").setCouleur(12303291);
                }
                else if (this.mWD_ZR_ITEM.mWD_ATT_ITEM.get(i).extraireChaine(1).opEgal(".")) {
                    this.mWD_ZR_ITEM.get(i).get("LIB_ELEMENT").setCouleur(12303291);
                }
                 // Met en valeur les tailles en Mo/Go ou les dates du jour
                if (this.vWD_fnMode.opEgal(1) && WDAPIChaine.droite(this.mWD_ZR_ITEM.mWD_ATT_ATTR.get(i), 1).opDans(new WDObjet[]{new WDChaineU("M"), new WDChaineU("G")})) {
                    this.mWD_ZR_ITEM.get(i).get("LIB_SIZE").setCouleur(16777215);
                }
                else if (this.vWD_fnMode.opDans(new WDObjet[]{new WDEntier(3), new WDEntier(11)}) && this.mWD_ZR_ITEM.mWD_ATT_ATTR.get(i).extraireDebutChaine(10).opEgal(vDATESYS)) {
                    this.mWD_ZR_ITEM.get(i).get("LIB_SIZE").setCouleur(16777215);
                }
                i.opInc();
            }
             // MAJ Status
            if ((((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir.getBoolean())) {
                vSTATUS.setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir.opPlus(" dir"));
            }
            if ((((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic.getBoolean())) {
                if (vSTATUS.opDiff("")) {
                    vSTATUS.setValeur(vSTATUS.opPlus(", "));
                }
                vSTATUS.setValeur(vSTATUS.opPlus(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic.opPlus(" files")));
            }
            mWD_STATUS.setValeur(vSTATUS);
            if (this.vWD_fnModeImage.opEgal(0)) {
                if (WDAPIChaine.position(this.mWD_STATUS_C, new WDChaineU("Read")).getBoolean()) {
                    this.mWD_STATUS_C.setValeur("");
                }
                // Mount modes are loaded on first use only, when the table is still empty.
                if (GWDPYaffsExplorer.vWD_ftMountModes.getOccurrence().opEgal(0)) {
                    fWD_getMountPoints();
                }
                // This runs after the final title is set, so the mode and free space are appended
                // to the plain path. The trailing separator is removed before the free-space
                // query.
                if (GWDPYaffsExplorer.vWD_ftMountModes.get(GWDPYaffsExplorer.vWD_fsCheminEnCours).opDiff("")) {
                     // Point de montage : ajoute le mode et l'espace libre au titre
                    fWD_getMountPoints();
                    WDContexte.getMaFenetre().opIncProp(EWDPropriete.PROP_TITRE, new WDChaineU(" ").opPlus(GWDPYaffsExplorer.vWD_ftMountModes.get(GWDPYaffsExplorer.vWD_fsCheminEnCours)).opPlus(" ").opPlus(fWD_diskFree(WDAPIChaine.decompleteRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()))));
                }
            }
            if (this.vWD_fnMode.opEgal(1)) {
                mWD_STATUS_R.setValeur(new WDChaineU("total: ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(vTOTAL)));
            }
             // Affiche les groupes liés au BusyBox
            if (GWDPYaffsExplorer.vWD_gsBusybox.opDiff("")) {
                mWD_GR_BB_ONLY.setVisible(true);
            }
            mWD_GR_OPT_FILE.setVisible(new WDEntier(0).opEgal(this.vWD_fnModeImage));
            mWD_GR_ROOT_ONLY.setVisible(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean());
            mWD_GR_OPT_IMAGE.setVisible(this.vWD_fnModeImage.opSup(0));
            mWD_GR_ROOT_BB.setVisible(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean() & (GWDPYaffsExplorer.vWD_gsBusybox.opDiff("")));
            if (GWDPYaffsExplorer.vWD_gsBusybox.opEgal("")) {
                mWD_GR_BB_ONLY.setVisible(false);
            }
        }
        finally {
            finExecProcLocale();
        }
    }

    public void fWD_displayList()
    {
        fWD_displayList(new WDBooleen(true));
    }

    /**
     * Ouvre l'image $sCheminImage$ : lit depuis le cache si l'image est déjà chargée,
     * sinon l'analyse (parser java ou outil externe), puis affiche sa racine.
     * Les informations de statut sont mises à jour dans tous les cas.
     */
    public WDObjet fWD_yaffsOuvreImage()
    {
        initExecProcLocale("YaffsOuvreImage");
        try
        {
            WDObjet bOK = new WDEntier();
            WDObjet sFileName = new WDChaineU();
            WDObjet sB = new WDChaineU();
            WDObjet nSize = new WDEntier();
            WDObjet sResult = new WDChaineU();
            try
            {
                if( GWDCPHelper.fWD_extraitRessourceTool(new WDChaineU("parseyaffs")).getBoolean() == false )
                {
                    GWDCPHelper.fWD_error(new WDChaineU("Unable to extract tool for parsing..."));
                    return new WDBooleen( false);
                }
                // The hourglass is always turned off again in the finally block.
                WDAPIDivers.sablier(true);
                sFileName.setValeur(WDAPIFichier.fExtraitChemin(vWD_fsCheminImage.getString(), 12));
                WDAPIVM.chronoDebut();
                // The sub-path is reset to the root before any check, so it stays "/" even when
                // the open fails.
                vWD_fsSubPathImage.setValeur("/");
                // The cache is reused only when both the path and the file size match the loaded
                // image; any other image is parsed again from scratch.
                if( vWD_fsCheminImage.opEgal(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_sFilePath) && WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opEgal(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_sFileSize) )
                {
                    // already data in the mem cache (chunks list and objects list)
                    WDContexte.getMaFenetre().setTitre("  From cache...");
                }
                else
                {
                    // A file that is not Yaffs2 returns false without changing the cache or the
                    // combo.
                    if( ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_isYaffs(vWD_fsCheminImage).getBoolean() == false )
                    {
                        return new WDBooleen( false);
                    }
                    if( GWDPYaffsExplorer.vWD_gbJavaParser.getBoolean() )
                    {
                        // Yaffs2 and ready for parse
                        bOK.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_parse(vWD_fsCheminImage));
                    }
                    else
                    {
                        // external parser runs in a subthread
                        WDContexte.getMaFenetre().setTitre("  Parsing...");
                        WDAPIThread.threadExecute("parser", 0, new WDChaineU("thread_parser"), new WDObjet [] {vWD_fsCheminImage});
                        // Gauge maximum is the image size divided by 21120, so a 2,112,000-byte
                        // image gives a maximum of 100.
                        nSize.setValeur(WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opDiv(21120));
                        // gauge max
                        WDAPIDivers.jauge(0, nSize.getInt());
                        // initial loop time for thread activation
                        WDAPIVM.multitache(1);
                        // till thread don't ends...
                        while( WDAPIThread.threadAttend("parser", 10).getBoolean() == false )
                        {
                            // slows down the loop for multitasking and refresh of objects
                            WDAPIVM.multitache(75);
                            // gets the parser progress...
                            sB.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_stat.txt").getString()));
                            // ... and refresh the gauge
                            WDAPIDivers.jauge(WDAPIChaine.val(sB).opDiv(10).getInt(), nSize.getInt());
                        }
                        // dont' forget to delete temporary file
                        WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_stat.txt").getString());
                        // loads result to get only the chunks list (global to all objects)
                        sResult.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_result.txt").getString()));
                        ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_setChunks(sResult);
                        if( ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_chunks.getOccurrence().opEgal(0) || WDAPIChaine.position(sResult, new WDChaineU("segment"), 1, 4).getBoolean())
                        {
                            // no chunks or "segment" in the result: informs and switches to the java parser
                            GWDCPHelper.fWD_info(new WDChaineU("parser incompatible with your device, trying alternative...."));
                            // This flag is global, so every later image opened in this session
                            // goes straight to the Java parser without trying the external tool
                            // again.
                            GWDPYaffsExplorer.vWD_gbJavaParser.setValeur(true);
                            bOK.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_parse(vWD_fsCheminImage));
                        }
                        else
                        {
                            // deletes the result file, then maps the chunks returned by the parser
                            WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_result.txt").getString());
                            // The result file is deleted only on this path. On the fallback path
                            // above it stays in the temp directory.
                            bOK.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_parse_chunks(vWD_fsCheminImage));
                        }
                    }
                }
                fWD_loadUserList();
                ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur(vWD_fsCheminImage);
                // The image root is always shown as RID 1. The combo value is the image path, "$"
                // and the RID, for example "/data/img.bin$1".
                vWD_fnImageRID.setValeur(1);
                // The link key uses the same path$RID format that the combo value uses below and
                // that fWD_yaffsExplore adds, so each entry leads back to its own directory.
                WDAPIListe.listeAjoute(mWD_CB_REP, sFileName.opPlus(WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fnImageRID).getString())).getString());
                mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fnImageRID));
                // get ls to display
                fWD_yaffs2LS();
                fWD_displayList();
                return new WDBooleen( true);
            }
            finally
            {
                WDAPIDivers.sablier(false);
                // Shows the object count and the elapsed time in seconds rounded to one decimal,
                // so 2345 ms shows as "2.3 sec". This finally block also runs after the early
                // returns.
                mWD_STATUS_C.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_nb_object.opPlus(" obj. ").opPlus(WDAPIMath.arrondi(WDAPIChaine.val(WDAPIVM.chronoFin()).opDiv(1000), 1)).opPlus(" sec"));
                mWD_STATUS_R.setValeur(GWDCPHelper.fWD_myTailleVersChaine(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_sFileSize));
            }
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Passe au mode d'affichage suivant (6 modes) si le paramètre vaut 0,
     * sinon applique le mode donné.
     */
    public void fWD_rotateMode(WDObjet valParam)
    {
        initExecProcLocale("RotateMode");
        try
        {
            WDObjet nValeur = null;
            nValeur = WDParametre.traiterParametre(valParam, 1, false, 8);
            if( nValeur.opEgal(0) )
            {
                // Cycles through modes 1 to 6: mode 6 wraps to 1, mode 3 becomes 4, and an unset
                // or 0 mode becomes 1.
                this.vWD_fnMode.setValeur(this.vWD_fnMode.opMod(6).opPlus(1));
            }
            else
            {
                this.vWD_fnMode.setValeur(nValeur);
            }
            this.fWD_displayList(new WDBooleen( false));
            this.fWD_updateStatusR();
        }
        finally
        {
            finExecProcLocale();
        }
    }

    public void fWD_rotateMode()
    {
        fWD_rotateMode(new WDEntier(0));
    }

    /**
     * Shows the raw lines of the current listing.
     */
    public WDObjet fWD_rawOutput()
    {
        initExecProcLocale("RawOutput");
        WDObjet sOutput = new WDChaineU();
        WDObjet n = new WDEntier();
        try
        {
            // The entry count is read once before the loop. An empty listing shows an empty text.
            WDEntier nc = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
            n.setValeur(1);
            while( n.opInfEgal(nc) )
            {
                // Every raw line is followed by a CR, including the last one.
                sOutput.setValeur(sOutput.opPlus(((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(n).getValeur()).mWD_raw.opPlus(GWDPYaffsExplorer.vWD_CR)));
                n.opInc();
            }
            GWDCPHelper.fWD_infoMax(sOutput, new WDChaineU("Raw output"));
            return new WDBooleen( true);
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Affiche le champ contrôleur au tri suivant, et incrémente automatiquement
     * si le paramètre vaut 0. 4 tris : aucun, par date, par taille, par ext.
     * Le mode de la liste est défini en conséquence.
     */
    public void fWD_rotateTri(WDObjet valParam)
    {
        initExecProcLocale("RotateTri");
        try
        {
            WDObjet nValeur = null;
            nValeur = WDParametre.traiterParametre(valParam, 1, false, 8);
            if( nValeur.opEgal(0) )
            {
                // Cycles through sorts 1 to 4: sort 4 wraps to 1, and an unset or 0 sort becomes
                // 1.
                this.vWD_fnSort.setValeur(this.vWD_fnSort.opMod(4).opPlus(1));
            }
            else
            {
                this.vWD_fnSort.setValeur(nValeur);
            }
            // 4 sorts, 6 presentation/modes
            if( vWD_fnSort.opEgal(2) )
            {
                // by date, mode date
                vWD_fnMode.setValeur(3);
            }
            else if( vWD_fnSort.opEgal(3) )
            {
                // by size, mode size
                vWD_fnMode.setValeur(1);
            }
            else
            {
                // Sorts 1 and 4, and any other value, fall back to the size mode. Changing the
                // sort therefore always replaces the mode the user chose.
                vWD_fnMode.setValeur(1);
            }
            this.fWD_displayList(new WDBooleen( false));
            this.fWD_updateStatusR();
        }
        finally
        {
            finExecProcLocale();
        }
    }

    public void fWD_rotateTri()
    {
        fWD_rotateTri(new WDEntier(0));
    }

    /**
     * Informations sur tri et mode en [C] et [R]
     */
    public void fWD_updateStatusR()
    {
        initExecProcLocale("UpdateStatusR");
        try
        {
            // A sort value outside 1 to 4 leaves the previous text in [C].
            if( vWD_fnSort.opEgal(1) )
            {
                mWD_STATUS_C.setValeur("");
            }
            else if( vWD_fnSort.opEgal(2) )
            {
                mWD_STATUS_C.setValeur("Sort by date");
            }
            else if( vWD_fnSort.opEgal(3) )
            {
                mWD_STATUS_C.setValeur("Sort by size");
            }
            else if( vWD_fnSort.opEgal(4) )
            {
                mWD_STATUS_C.setValeur("Sort by ext.");
            }
            if( vWD_fnMode.opEgal(5) )
            {
                mWD_STATUS_R.setValeur("Owner");
            }
            else if( vWD_fnMode.opEgal(6) )
            {
                mWD_STATUS_R.setValeur("Group");
            }
            else if( vWD_fnMode.opEgal(3) )
            {
                mWD_STATUS_R.setValeur("Date");
            }
            else if( vWD_fnMode.opEgal(4) )
            {
                mWD_STATUS_R.setValeur("Time");
            }
            else if( vWD_fnMode.opEgal(2) )
            {
                mWD_STATUS_R.setValeur("Attr");
            }
            else if( vWD_fnMode.opEgal(1) )
            {
                mWD_STATUS_R.setValeur("Size");
            }
            else
            {
                // A mode outside 1 to 6 clears [R].
                mWD_STATUS_R.setValeur("");
            }
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Explore le répertoire de la ligne donnée :
     * on ajoute dans le combo le nouveau répertoire, puis on le liste.
     */
    public void fWD_yaffsExplore(WDObjet valParam)
    {
        initExecProcLocale("YaffsExplore");
        WDObjet sTextLigne = new WDChaineU();
        try
        {
            WDObjet nLigne = null;
            nLigne = WDParametre.traiterParametre(valParam, 1, false, 8);
            // Zero or a negative line leaves the combo and the image RID as they are, and only
            // relists the current directory.
            if( nLigne.opSup(0) )
            {
                sTextLigne.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM.get(nLigne));
                vWD_fnImageRID.setValeur(mWD_ZR_ITEM.mWD_ATT_REPID.get(nLigne));
                vWD_fsSubPathImage.setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_getObjectFullPath(vWD_fnImageRID));
                WDAPIListe.listeAjoute(mWD_CB_REP.getNom(), WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fnImageRID).getString()).opPlus(sTextLigne).getString());
                mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fnImageRID));
            }
            fWD_yaffs2LS();
            fWD_displayList();
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * The user list is fetched only once, with the hourglass shown: for Permissions, and before
     * image entries are listed, whose owner and group are uid and gid numbers. The flag is set
     * only after fWD_getUserList returns.
     */
    public void fWD_loadUserList()
    {
        initExecProcLocale("LoadUserList");
        try
        {
            if(vWD_fbListLoaded.getBoolean()==false)
            {
                WDAPIDivers.sablier(true);
                ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getUserList();
                vWD_fbListLoaded.setValeur(true);
                WDAPIDivers.sablier(false);
            }
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Remplit le tableau des entrées avec les objets de l'image
     * dont le parent est fnImageRID
     * Note: le type est stocké sous la forme "d", "-", "l" ou "c"
     * et la date sous forme de chaîne "AAAA-MM-JJ"
     */
     public void fWD_yaffs2LS() {
        // Paired with finExecProcLocale in the finally block, so the local procedure context is
        // closed even when an exception is thrown.
        initExecProcLocale("Yaffs2LS");
        WDObjet vWD_fsNomFic = WDVarNonAllouee.ref;
        WDObjet vWD_viNbFic = new WDEntier();
        WDObjet vWD_viNbDir = new WDEntier();
        WDObjet vWD_viCptObj = new WDEntier();
        WDObjet vWD_viNbObj = new WDEntier();
        WDObjet vWD_dhDate = new WDDateHeure();
        WDObjet vWD_dhBase = new WDDateHeure();
        WDObjet vWD_nTagDefaut = WDVarNonAllouee.ref;

        try {
           WDObjet vWD_recFic = new GWDCREC_FIC();
           vWD_dhBase.setValeur("197001010000");
           // The entry list is emptied first, so it only ever holds the children of the folder being
           // listed.
           WDAPITableau.tableauSupprimeTout(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS
                   .getValeur()).mWD_tEntries);
           WDObjet vWD_rDefautYaffs = new GWDCOBJ();
           WDEntier vWD_iMax = new WDEntier(
                   ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur())
                           .mWD_obj_tags.getOccurrence());
           vWD_viCptObj.setValeur(1);
           // Object tags are scanned from 1 up to the occurrence count taken before the loop, and
           // only children of vWD_fnImageRID are listed.
           while (vWD_viCptObj.opInfEgal(vWD_iMax)) {
              if (((GWDCOBJ) ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur())
                      .mWD_obj_tags.get(vWD_viCptObj).getValeur()).mWD_parent
                      .opEgal(vWD_fnImageRID)) {
                 // Resetting the record keeps fields that only some branches set, such as nSize and
                 // link, from carrying over from the previous object.
                 WDAPIVM.variableRAZ(vWD_recFic);
                 vWD_rDefautYaffs
                         .setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs
                                 .getValeur()).mWD_obj_tags.get(vWD_viCptObj));
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_raw.setValeur(
                         ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name
                                 .opPlus(":")
                                 .opPlus(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_id)
                                 .opPlus(":")
                                 .opPlus(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_offset));
                 vWD_viNbObj.opInc();
                 // Starts again from the base date for each object, so the increment below never
                 // builds up across iterations.
                 vWD_dhDate.setValeur(vWD_dhBase);
                 vWD_dhDate.opIncProp(
                         EWDPropriete.PROP_SECONDE,
                         WDAPINum.max(new WDObjet[] {
                                 new WDEntier(0),
                                 ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_tm_m }));
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_owner
                         .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                                 .fWD_getUserName(((GWDCOBJ) vWD_rDefautYaffs
                                         .getValeur()).mWD_uid));
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_group
                         .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                                 .fWD_getGroupName(((GWDCOBJ) vWD_rDefautYaffs
                                         .getValeur()).mWD_gid));
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_nMode.setValeur(WDAPIChaine
                         .val(new WDChaineU("")
                                 .opPlus(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_mode),
                                 new WDChaineU("x")));
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_nAcces
                         .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                                 .fWD_extraitModeUser(vWD_recFic));
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_date
                         .setValeur(WDAPIDate.dateVersChaine(
                                 vWD_dhDate.getPartieDate(), "AAAA-MM-JJ"));
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_time.setValeur(WDAPIDate
                         .heureVersChaine(vWD_dhDate.getPartieHeure())
                         .extraireDebutChaine(5));
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name
                         .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name);
                 ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_nIdImg
                         .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_id);
                 if (((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_type.opEgal(3)) {
                    ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("d");
                    ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_attr
                            .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                                    .fWD_modeToString(((GWDCREC_FIC) vWD_recFic
                                            .getValeur()).mWD_nMode));
                    ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name
                            .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name);
                    if (((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name.opDiff("")) {
                       WDAPITableau
                               .tableauAjoute(
                                       ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,
                                       vWD_recFic);
                       vWD_viNbDir.opInc();
                    }
                 } else {
                    // Types 2 and 4 are split on " > " into the name and the link target. Any type
                    // other than 1 to 5 is also shown as "l", with the type number as its size.
                    WDObjet vWD_vId = ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_type;
                    if (vWD_vId.opEgal(1)) {
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("-");
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_nSize
                               .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_size);
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size
                               .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_size);
                    } else if (vWD_vId.opEgal(2) || vWD_vId.opEgal(4)) {
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("l");
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size.setValeur("");
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_link
                               .setValeur(WDAPIChaine.extraitChaine(
                                       ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name, 2,
                                       new WDChaineU(" > ")));
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name
                               .setValeur(WDAPIChaine.extraitChaine(
                                       ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name, 1,
                                       new WDChaineU(" > ")));
                    } else if (vWD_vId.opEgal(5)) {
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("c");
                       // Major and minor come from the low 32 bits: the mask clears the low 8 bits,
                       // so rdev 2049 (0x801) shows as "8,1". A zero rdev leaves the size empty.
                       if (((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_rdev.opSup(0)) {
                          // Taille affichée sous la forme "majeur,mineur" du périphérique
                          ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size
                                  .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_rdev
                                          .opEtBinaire(4294967040L).opDiv(256).opPlus(",")
                                          .opPlus(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_rdev
                                                  .opEtBinaire(255)));
                       } else {
                          ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size.setValeur("");
                       }
                    } else {
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("l");
                       ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size
                               .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_type);
                    }
                    ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_attr
                            .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                                    .fWD_modeToString(((GWDCREC_FIC) vWD_recFic
                                            .getValeur()).mWD_nMode,
                                            ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type));
                    ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_ext
                            .setValeur(WDAPIChaine
                                    .minuscule(WDAPIFichier
                                            .fExtraitChemin(
                                                    ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name
                                                            .getString(), 8)
                                            .extraireFinChaine(2)));
                    WDAPITableau
                            .tableauAjoute(
                                    ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,
                                    vWD_recFic);
                    vWD_viNbFic.opInc();
                 }
              }
              vWD_viCptObj.opInc();
           }
           ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir
                   .setValeur(vWD_viNbDir);
           ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic
                   .setValeur(vWD_viNbFic);

        } finally {
           finExecProcLocale();
        }
     }

    /**
    * Renvoie la zone sélectionée dans la colonne en
    * incluant si besoin le chemin de la zone répétée
    * @param paramDossiers
    * @param paramFichiers
    */
    public WDObjet fWD_getSelectedFic(WDObjet paramDossiers, WDObjet paramFichiers) {
       int vWD_bVrai = 1;
       WDObjet bNoDir;
       WDObjet bNoFile;

       initExecProcLocale("getSelectedFic");

       WDObjet vWD_sFic = new WDChaineU();
       WDObjet vWD_flResultat = new WDChaineU();
       WDObjet vWD_v1 = new WDEntier();

       try {
          bNoDir = WDParametre.traiterParametre(paramDossiers, 1, false, 1);
          bNoFile = WDParametre.traiterParametre(paramFichiers, 2, false, 1);

          if (bNoDir.getBoolean()) {
             WDEntier vWD_i = new WDEntier(mWD_ZR_ITEM.getOccurrence());
             vWD_v1.setValeur(1);
             while (vWD_v1.opInfEgal(vWD_i)) {
                if (mWD_ZR_ITEM.get(vWD_v1).get("ATT_SELECT").getBoolean()) {
                   vWD_sFic.setValeur(mWD_ZR_ITEM.get(vWD_v1).get("ATT_ITEM"));
                   // Each item kept is appended after the current path prefix. An item containing
                   // " > " contributes only the part before it; "", "." and ".." add nothing.
                   if (WDAPIChaine.position(vWD_sFic, new WDChaineU(" > ")).getBoolean()) {
                      vWD_flResultat
                              .setValeur(vWD_flResultat.opPlus(WDAPIChaine
                                      .completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()))
                                      .opPlus(WDAPIChaine.extraitChaine(vWD_sFic, 1,
                                              new WDChaineU(" > "))
                                              .opPlus(GWDPYaffsExplorer.vWD_CR)));
                   } else if (!WDAPIChaine.sansEspace(vWD_sFic)
                           .opDans(new WDObjet[] { new WDChaineU(""),
                                   new WDChaineU("."), new WDChaineU("..") })) {
                      vWD_flResultat.setValeur(vWD_flResultat.opPlus(WDAPIChaine
                              .completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()))
                              .opPlus(vWD_sFic.opPlus(GWDPYaffsExplorer.vWD_CR)));
                   }
                }
                vWD_v1.opInc();
             }
          }
          if (bNoFile.getBoolean()) {
             vWD_sFic.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM);
             // An empty current item adds nothing. With no selected rows, the result is then an
             // empty string.
             if (vWD_sFic.opDiff("")) {
                if (WDAPIChaine.position(vWD_sFic, new WDChaineU(" > ")).getBoolean()) {
                   vWD_sFic.setValeur(WDAPIChaine
                           .completeRep(
                                   GWDPYaffsExplorer.vWD_fsCheminEnCours.getString())
                           .opPlus(WDAPIChaine.extraitChaine(vWD_sFic, 1,
                                   new WDChaineU(" > "))));
                } else if (!WDAPIChaine.sansEspace(vWD_sFic)
                        .opDans(new WDObjet[] { new WDChaineU(""),
                                new WDChaineU("."), new WDChaineU("..") })) {
                   vWD_sFic.setValeur(WDAPIChaine
                           .completeRep(
                                   GWDPYaffsExplorer.vWD_fsCheminEnCours.getString())
                           .opPlus(vWD_sFic));
                }
                // L'élément courant n'est ajouté que s'il est valide et pas déjà dans le résultat
                int vWD_bValide = !WDAPIChaine.sansEspace(vWD_sFic).opDans(
                        new WDObjet[] { new WDChaineU(""), new WDChaineU("."),
                                new WDChaineU("..") }) ? 1 : 0;
                // Both the result and the candidate are wrapped in vWD_CR so that only a whole line
                // counts as a duplicate: "/a/b" is still added when the result only holds "/a/bc".
                // The entry is added only when it is not already there and is not "", "." or "..".
                if (((WDAPIChaine
                        .position(GWDPYaffsExplorer.vWD_CR.opPlus(vWD_flResultat)
                                .opPlus(GWDPYaffsExplorer.vWD_CR),
                                GWDPYaffsExplorer.vWD_CR.opPlus(vWD_sFic)
                                        .opPlus(GWDPYaffsExplorer.vWD_CR))
                        .getBoolean() ? 0 : vWD_bVrai) & vWD_bValide) != 0) {
                   vWD_flResultat.setValeur(vWD_flResultat.opPlus(vWD_sFic));
                }
             }
          }
          // Removes a single trailing separator, measured with the length of vWD_CR, so the result
          // never ends with one.
          if (WDAPIChaine
                  .droite(vWD_flResultat,
                          WDAPIChaine.taille(GWDPYaffsExplorer.vWD_CR).getInt())
                  .opEgal(GWDPYaffsExplorer.vWD_CR)) {
             vWD_flResultat.setValeur(vWD_flResultat.extraireDebutChaine(WDAPIChaine
                     .taille(vWD_flResultat)
                     .opMoins(WDAPIChaine.taille(GWDPYaffsExplorer.vWD_CR)).getInt()));
          }

          return vWD_flResultat;

       } finally {
          finExecProcLocale();
       }
    }

    /**
    * Renvoie la zone sélectionée dans la colonne en
    * incluant si besoin le chemin de la zone répétée
    */
    public WDObjet fWD_getSelectedFic() {
       // By default only the current row is returned, not the selected folders.
       return fWD_getSelectedFic(new WDBooleen(false), new WDBooleen(
               true));
    }

    /**
    * Renvoie la zone sélectionée dans la colonne en
    * incluant si besoin le chemin de la zone répétée
    * @param paramDossiers
    */
    public WDObjet fWD_getSelectedFic(WDObjet paramDossiers) {
       // The current row is always included unless paramFichiers is false.
       return fWD_getSelectedFic(paramDossiers, new WDBooleen(true));
    }

    /**
    * Rafraîchissement d'une liste de fichier
    */
    public void fWD_refreshDir(WDObjet paramParam) {
       initExecProcLocale("RefreshDir");

       WDObjet vWD_v1 = new WDEntier();
       WDObjet vWD_v2 = new WDEntier();

       try {
          // The current row is saved before the cache is cleared and the list is reloaded, so it
          // can be restored afterwards.
          vWD_v2.setValeur(WDAPIZoneRepetee.zoneRepeteePosition(mWD_ZR_ITEM.getNom()));
          ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_clearCache(new WDBooleen(false));
          ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur("");
          WDAPIVM.executeTraitement(mWD_CB_REP, 33);
          // Repositioning happens only when the list holds more than 10 rows. Otherwise the list
          // keeps the position set by the reload.
          if (mWD_ZR_ITEM.getOccurrence().opSup(10)) {
             if (paramParam.opDiff("")) {
                vWD_v1.setValeur(WDAPIZoneRepetee.zoneRepeteeCherche(mWD_ZR_ITEM.
                                mWD_ATT_ITEM, WDAPIFichier.fExtraitChemin(
                        paramParam.getString(), 12).getString()));
                if (vWD_v1.opSup(1)) {
                   vWD_v2.setValeur(vWD_v1.opMoins(1));
                } else if (vWD_v1.opSup(0)) {
                   vWD_v2.setValeur(vWD_v1);
                }
             }
             WDAPIZoneRepetee.zoneRepeteePosition(mWD_ZR_ITEM.getNom(), vWD_v2
                     .getInt());
          }

       } finally {
          finExecProcLocale();
       }
    }

    /**
    * Rafraîchissement d'une liste de fichier
    */
    public void fWD_refreshDir() {
       // An empty name reloads the list and restores the previous position without searching.
       fWD_refreshDir(
               new WDChaineU(""));
    }

    /**
    * Recherche d'un fichier dans l'image :
    * sauvegarde de la liste dans le fichier search.txt
    * @param paramFiltre
    * @param paramVrai
    */
    public void fWD_rechercheFichiers(WDObjet paramFiltre, WDObjet paramVrai) {
       initExecProcLocale("RechercheFichiers");

       WDObjet vWD_zNbFic = new WDEntier();
       WDObjet vWD_sFind = new WDChaineU();
       WDObjet vWD_sHome = new WDChaineU();
       WDObjet vWD_sTexteAEcrire = new WDChaineU();
       WDObjet vWD_tColRep = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
       WDObjet vWD_filtre = new WDChaineU();
       WDObjet vWD_dir = new WDChaineU();
       WDObjet vWD_sLine = new WDChaineU();

       try {
          WDObjet than_sFiltre = WDParametre.traiterParametre(paramFiltre, 1, false, 16);
          WDObjet than_sVrai = WDParametre.traiterParametre(paramVrai, 2, false, 16);

          WDTableauSimple vWD_tList = new WDTableauSimple(1, new int[] { 0 }, 0, 16);

          // The shell search runs only when a search text is given and the busybox file exists.
          // Otherwise the files are listed directly.
          if (than_sVrai.opDiff("")
                  && WDAPIFichier.fFichierExiste(
                          GWDPYaffsExplorer.vWD_gsBusybox.getString()).getBoolean()) {
             // A filter containing "*" is replaced by the part extracted from it by fExtraitChemin,
             // with a trailing separator added, so the "cd" targets a folder.
             if (WDAPIChaine.position(than_sFiltre, new WDChaineU("*")).getBoolean()) {
                than_sFiltre
                        .setValeur(WDAPIChaine.completeRep(WDAPIFichier
                                .fExtraitChemin(than_sFiltre.getString(), 2)
                                .getString()));
             }
             // Both the folder and the search text are quoted, and grep -i matches without regard
             // to case.
             vWD_filtre.setValeur(new WDChaineU("cd ").opPlus(
                             GWDCPNativeProc.fWD_quoteFileName(than_sFiltre)).
                     opPlus("; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(
                             " find . | ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).
                     opPlus(" grep -i ").opPlus(GWDCPNativeProc.
                     fWD_quoteFileName(than_sVrai)));
             vWD_sFind.setValeur(GWDCPNativeProc
                     .fWD_runCommand(vWD_filtre));
             IWDParcours parcours = null;
             try {
                parcours = WDParcoursSousChaine.pourTout(new WDChaineU(),
                      vWD_sFind.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
                while (parcours.testParcours()) {
                   if (! parcours.getVariableParcours().opEgal("")) {
                      vWD_sLine
                              .setValeur(WDAPIChaine
                                      .decompleteRep(WDAPIFichier
                                              .fExtraitChemin(
                                                      parcours.getVariableParcours()
                                                              .getString(), 2)
                                              .getString()));
                      // A hit is kept only when its extracted path does not contain the search text
                      // followed by "/".
                      if (WDAPIChaine
                              .position(vWD_sLine,
                                      than_sVrai.opPlus("/"), 1, 4)
                              .opInfEgal(0)) {
                         // The associative array is keyed by the path itself, so several hits under
                         // the same path collapse into one entry.
                         vWD_tColRep.get(vWD_sLine).setValeur(vWD_sLine);
                         vWD_zNbFic.opInc();
                      }
                   }
                }
             } finally {
                if (parcours != null) {
                   parcours.finParcours();
                }
             }

          } else {
             vWD_sFind.setValeur(WDAPIFichier.fListeFichier(than_sFiltre
                     .getString(), new WDEntier(5)));
             WDAPITableau.chaineVersTableau(vWD_sFind, vWD_tList,
                     GWDPYaffsExplorer.vWD_CR.getString());
             IWDParcours parcours = null;
             try {
                parcours = WDParcoursFactory.pourTout(
                      vWD_tList,
                      WDParcoursFactory.creerVariableParcours(vWD_tList), null, null, null, 2);
                while (parcours.testParcours()) {
                   // An empty search text keeps every listed file. Otherwise a file is kept only
                   // when the search text is found in its path.
                   if (!parcours.getVariableParcours().opEgal("")
                           && (!than_sVrai.opDiff("")
                                   || WDAPIChaine
                                   .position(parcours.getVariableParcours(), than_sVrai, 1, 4)
                                   .getBoolean())) {
                      vWD_sLine
                              .setValeur(WDAPIChaine
                                      .decompleteRep(WDAPIFichier
                                              .fExtraitChemin(
                                                      parcours.getVariableParcours()
                                                              .getString(), 2)
                                              .getString()));
                      vWD_tColRep.get(vWD_sLine).setValeur(vWD_sLine);
                   }
                }
             } finally {
                if (parcours != null) {
                   parcours.finParcours();
                }
             }
          }
          vWD_sHome.setValeur(WDAPIChaine.decompleteRep(
                  GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
          IWDParcours parcours = null;
          try {
             parcours = WDParcoursFactory.pourTout(
                   vWD_tColRep,
                   WDParcoursFactory.creerVariableParcours(vWD_tColRep), null, null, null, 2);
             while (parcours.testParcours()) {
                if (!parcours.getVariableParcours().opEgal("")) {
                   vWD_dir.setValeur(parcours.getVariableParcours());
                   // Paths beginning with "." are rebased onto the filter by dropping their first
                   // two characters. With filter "/data/", "./app/x" becomes "/data/app/x".
                   if (vWD_dir.extraireChaine(1).opEgal(".")) {
                      vWD_dir.setValeur(than_sFiltre.opPlus(vWD_dir
                              .extraireFinChaine(3)));
                   }
                   vWD_sTexteAEcrire.setValeur(vWD_sTexteAEcrire.opPlus(vWD_dir.opPlus(
                           GWDPYaffsExplorer.vWD_CR)));
                   // Every matched path is flagged with "1" in vWD_ftImagesFound.
                   GWDPYaffsExplorer.vWD_ftImagesFound.get(vWD_dir)
                           .setValeur("1");
                   // Marque aussi chaque répertoire parent jusqu'au répertoire en cours
                   vWD_sLine.setValeur(vWD_dir);
                   // Walks up through fRepParent, marking each ancestor as found. It stops at "",
                   // "/" or the current folder, with its trailing separator removed.
                   while (!vWD_sLine.opDans(new WDObjet[] {
                           new WDChaineU(""),
                           new WDChaineU("/"), vWD_sHome })) {
                      vWD_sLine
                              .setValeur(WDAPIFichier
                                      .fRepParent(vWD_sLine.getString()));
                      GWDPYaffsExplorer.vWD_ftImagesFound.get(vWD_sLine)
                              .setValeur("1");
                   }
                }
             }
          } finally {
             if (parcours != null) {
                parcours.finParcours();
             }
          }

          // Drops the final separator (vWD_CR).
          if (vWD_sTexteAEcrire.opDiff("")) {
             vWD_sTexteAEcrire.setValeur(vWD_sTexteAEcrire.extraireDebutChaine(WDAPIChaine
                     .taille(vWD_sTexteAEcrire).opMoins(WDAPIChaine.taille(GWDPYaffsExplorer.vWD_CR)).getInt()));
          }
          // The file is written even when nothing matched, so search.txt then holds an empty text.
          WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus(
                          "search.txt").getString(), vWD_sTexteAEcrire);

       } finally {
          finExecProcLocale();
       }
    }

    /**
    * Recherche d'un fichier dans l'image :
    * sauvegarde de la liste dans le fichier search.txt
    */
    public void fWD_rechercheFichiers(WDObjet paramFiltre) {
       // An empty search text always takes the direct file listing path.
       fWD_rechercheFichiers(paramFiltre,
               new WDChaineU(""));
    }

    public void fWD_compareImageToFolder() {
      initExecProcLocale("CompareImageToFolder");

      WDObjet wFound = new WDBooleen();
      WDObjet wResult = new fr.pcsoft.wdjava.framework.WDChaineU();
      WDObjet wCompare = new fr.pcsoft.wdjava.framework.WDChaineU();
      WDObjet wJ = new fr.pcsoft.wdjava.framework.WDEntier();
      WDObjet wCompareDate = new fr.pcsoft.wdjava.framework.WDBooleen();
      WDObjet wCompareMetadata = new fr.pcsoft.wdjava.framework.WDBooleen();
      WDObjet wLS = WDVarNonAllouee.ref;

      try {
        ((GWDCcLS)vWD_oCompareLS.getValeur()).fWD_getOutput(GWDPYaffsExplorer.vWD_fsCheminCompare);
        wCompareDate.setValeur(!GWDPYaffsExplorer.vWD_fnOptionCompare.opEtBinaire(1).getBoolean());
        wCompareMetadata.setValeur(!GWDPYaffsExplorer.vWD_fnOptionCompare.opEtBinaire(2).getBoolean());

        WDObjet wCREC_FILE = new GWDCREC_FIC();
        WDAPIDivers.sablier(true);
        WDAPIDivers.jauge(0,((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence().getInt());
        WDObjet wMax = new fr.pcsoft.wdjava.framework.WDEntier(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
        for (wJ.setValeur(1) ; wJ.opInfEgal(wMax) ; wJ.opInc()) {
          wFound.setValeur(false);
          wCompare.setValeur("");

          WDObjet wI = new WDEntier(((GWDCcLS)vWD_oCompareLS.getValeur()).mWD_tEntries.getOccurrence());
          while(wI.opSupEgal(1))
          {
            wCREC_FILE.setValeur(((GWDCcLS)vWD_oCompareLS.getValeur()).mWD_tEntries.get(wI));
            if (! ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_name.opEgal(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name))
            {
              wI.setValeur(wI.opPlus(-1));
              continue;
            }

            // on a trouvé un fichier portant le même nom

            wFound.setValeur(true);
            if (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_type.opDiff("d") && ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_nSize.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_nSize))
            {
              wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" size ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_nSize).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_nSize));
            }
            else if (! ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_type.opDans(new fr.pcsoft.wdjava.framework.WDObjet[] {new fr.pcsoft.wdjava.framework.WDChaineU("d"), new fr.pcsoft.wdjava.framework.WDChaineU("-")}) && ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_size.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_size))
            {
              wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" dev ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_size).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_size));
            }
            else if (( wCompareMetadata.getBoolean()) && (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_attr.extraireFinChaine(2).opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_attr.extraireFinChaine(2))))
            {
              wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" attr ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_attr).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_attr));
            }
            else if (( wCompareMetadata.getBoolean()) && (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_group.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_group)))
            {
              wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" group ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_group).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_group));
            }
            else if (( wCompareMetadata.getBoolean()) && (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_owner.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_owner)))
            {
              wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" owner ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_owner).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_owner));
            }
            else if (((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_type.opEgal("l") && ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_link.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_link))
            {
              wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" link ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_link).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_link));
            }
            else if (( wCompareDate.getBoolean()) && (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_date.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_date)))
            {
              wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" date ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_date).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_date));
            }

            break;

          }
          if (! wFound.getBoolean())
          {
            wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" NOT FOUND"));
          }

          if (wCompare.opDiff(""))
          {
            wResult.setValeur(wResult.opPlus(wCompare.opPlus(GWDPYaffsExplorer.vWD_CR)));
            ((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_nSelect.setValeur(true);
          }

          if (wJ.opMod(7).opEgal(0))
          {
            WDAPIDivers.jauge(wJ.getInt(),((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence().getInt());
          }
        }
        WDAPIDivers.jauge();
        WDAPIDivers.sablier(false);
        if (wResult.opDiff(""))
        {
          GWDCPHelper.fWD_infoListe(wResult, new fr.pcsoft.wdjava.framework.WDChaineU("Compare results"));
          fWD_displayList();
        }
        else
        {
          GWDCPHelper.fWD_info(new fr.pcsoft.wdjava.framework.WDChaineU("No difference found"));
        }

      } finally {
        finExecProcLocale();
      }
    }

    public void fWD_gotoFolder(WDObjet pWD_psPathName) {
      initExecProcLocale("GotoFolder");

      try {
        pWD_psPathName = WDParametre.traiterParametre(pWD_psPathName,1,false,16);
        vWD_fnModeImage.setValeur(0);
        GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(pWD_psPathName.getString()));

        fWD_updateCBREP();
        mWD_CB_REP.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
        ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_clearCache(new fr.pcsoft.wdjava.framework.WDBooleen(true));
        ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur("");
        fWD_displayList();
      } finally {
        finExecProcLocale();
      }
    }

    public void fWD_thread_parser(WDObjet pWD_psFileName) {
      initExecProcLocale("thread_parser");

      try {
        pWD_psFileName = WDParametre.traiterParametre(pWD_psFileName,1,false,16);
        GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parseyaffs ").opPlus(GWDCPNativeProc.fWD_quoteFileName(pWD_psFileName)).opPlus(" >").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_result.txt"))));
      } finally {
        finExecProcLocale();
      }
    }

    public void fWD_getMountPoints() {
      initExecProcLocale("GetMountPoints");

      WDObjet wResult = new fr.pcsoft.wdjava.framework.WDChaineU();
      WDObjet wDevice = new fr.pcsoft.wdjava.framework.WDChaineU();
      WDObjet wMountPoint = new fr.pcsoft.wdjava.framework.WDChaineU();
      WDObjet wFSType = new fr.pcsoft.wdjava.framework.WDChaineU();
      WDObjet wOption = new fr.pcsoft.wdjava.framework.WDChaineU();
      WDObjet wOptions = new fr.pcsoft.wdjava.framework.WDChaineU();

      try {
        if (! WDAPIVM.enModeSimulateurAndroid().getBoolean())
        {
          wResult.setValeur(GWDCPNativeProc.sysExecute("cat", "", "/proc/mounts", ""));
        }
        WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftMountPoints);
        WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftMountModes);
        IWDParcours wParcours = null;
        try {
          wParcours = (WDParcoursSousChaine.pourTout(new WDChaineU(), wResult.getString(), GWDPYaffsExplorer.vWD_CR.getString(),2));

          while (wParcours.testParcours()) {
            if (wParcours.getVariableParcours().opEgal("")) continue;

            // first field of the line, then the following ones
            wDevice.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483648L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
            wMountPoint.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483647L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
            wFSType.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483647L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
            wOption.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483647L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
            wOptions.setValeur("");
            while(((wOption.opDiff("\u0004"))))
            {
              wOptions.setValeur(wOptions.opPlus(wOption.opPlus(" ")));
              wOption.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483647L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
            }
            WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftMountPoints, wMountPoint.opPlus("\t").opPlus(wFSType).opPlus("\t").opPlus(wDevice).opPlus("\t").opPlus(wOptions));
            wOptions.setValeur(WDAPIChaine.remplace(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("remount-r"), new fr.pcsoft.wdjava.framework.WDChaineU("")));
            if (WDAPIChaine.position(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("ro"), 1, 2).getBoolean()) {
              GWDPYaffsExplorer.vWD_ftMountModes.get(WDAPIChaine.completeRep(wMountPoint.getString())).setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Only ").opPlus(wFSType));
            }
            else
            {
              GWDPYaffsExplorer.vWD_ftMountModes.get(WDAPIChaine.completeRep(wMountPoint.getString())).setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Write ").opPlus(wFSType));
            }
            if (( wMountPoint.opEgal("/mnt/sdcard") ))
            {
              WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftMountPoints, new fr.pcsoft.wdjava.framework.WDChaineU("/sdcard\t").opPlus(wFSType).opPlus("\t").opPlus(wDevice).opPlus("\t").opPlus(wOptions));
              if (WDAPIChaine.position(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("ro"), 1, 2).getBoolean()) {
                GWDPYaffsExplorer.vWD_ftMountModes.get("/sdcard/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Only ").opPlus(wFSType));
              }
              else
              {
                GWDPYaffsExplorer.vWD_ftMountModes.get("/sdcard/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Write ").opPlus(wFSType));
              }
            }
            else if (( wMountPoint.opEgal("/mnt/sdcard-ext") ))
            {
              WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftMountPoints, new fr.pcsoft.wdjava.framework.WDChaineU("/sdcard-ext\t").opPlus(wFSType).opPlus("\t").opPlus(wDevice).opPlus("\t").opPlus(wOptions));
              if (WDAPIChaine.position(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("ro"), 1, 2).getBoolean()) {
                GWDPYaffsExplorer.vWD_ftMountModes.get("/sdcard-ext/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Only ").opPlus(wFSType));
              }
              else
              {
                GWDPYaffsExplorer.vWD_ftMountModes.get("/sdcard-ext/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Write ").opPlus(wFSType));
              }
            }
            else if (( wMountPoint.opEgal("/mnt/sd-ext") ))
            {
              WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftMountPoints, new fr.pcsoft.wdjava.framework.WDChaineU("/sd-ext\t").opPlus(wFSType).opPlus("\t").opPlus(wDevice).opPlus("\t").opPlus(wOptions));
              if (WDAPIChaine.position(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("ro"), 1, 2).getBoolean()) {
                GWDPYaffsExplorer.vWD_ftMountModes.get("/sd-ext/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Only ").opPlus(wFSType));
              }
              else
              {
                GWDPYaffsExplorer.vWD_ftMountModes.get("/sd-ext/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Write ").opPlus(wFSType));
              }
            }
          }
        } finally {
          if (wParcours != null) {
            wParcours.finParcours();
          }
        }
        WDAPICollection.trie(GWDPYaffsExplorer.vWD_ftMountPoints);
      } finally {
        finExecProcLocale();
      }
    }

    public void fWD_initCBRep() {
      initExecProcLocale("InitCBRep");

      WDObjet wVal = new fr.pcsoft.wdjava.framework.WDChaineU();

      try {
        WDAPIListe.listeSupprimeTout(mWD_CB_REP.getNom());
        WDAPIListe.listeAjoute(mWD_CB_REP.getNom(), new fr.pcsoft.wdjava.framework.WDChaineU("/").opPlus(WDAPIDessin.gLien("/")).getString());

        // ajout de l'item Unité de stockage secondaire sur android
        if (! WDAPIVM.enModeSimulateurAndroid().getBoolean())
        {
          if (WDAPISys.sysEtatCarteStockage().opDiff(0))
          {
            GWDPYaffsExplorer.vWD_gsRepSD.setValeur(WDAPIChaine.completeRep(WDAPISys.sysRepCarteStockage().getString()));
            if (( GWDPYaffsExplorer.vWD_gsRepSD.opEgal("/mnt/sdcard/") ) && (WDAPIFichier.fRepertoireExiste("/sdcard").getBoolean()))
            {
              GWDPYaffsExplorer.vWD_gsRepSD.setValeur("/sdcard/");
            }
            WDAPIListe.listeAjoute(mWD_CB_REP.getNom(), new fr.pcsoft.wdjava.framework.WDChaineU("sdcard").opPlus(WDAPIDessin.gLien(GWDPYaffsExplorer.vWD_gsRepSD.getString())).getString());
            mWD_CB_REP.setValeur(GWDPYaffsExplorer.vWD_gsRepSD);
          }
          else
          {
            mWD_CB_REP.setValeur("/");
          }
        }
        else
        {
          mWD_CB_REP.setValeur("/");
        }

        wVal.setValeur(WDAPIReg.iniLit("SESSION", "FOCUS_DIR", "", GWDPYaffsExplorer.vWD_gsIniFic.getString()));
        if ((wVal.opDiff("")) && (WDAPIFichier.fRepertoireExiste(wVal.getString()).getBoolean()) | GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
        {
          fWD_gotoFolder(wVal);
        }
        else
        {
          WDAPIVM.executeTraitement(mWD_CB_REP.getNom(), 33);
        }
      } finally {
        finExecProcLocale();
      }
    }

    public void fWD_zoomRemplit() {
      initExecProcLocale("ZoomRemplit");


      finExecProcLocale();
    }

    public void fWD_timerSearch() {
      initExecProcLocale("TimerSearch");

      try {
        if (! vWD_fbRefreshing.getBoolean())
        {
          WDAPIVM.executeTraitement(mWD_CB_REP, 33);
          WDAPITimer.finTimerSys();
          mWD_ED_FILTER.setNote("");
        }
      } finally {
        finExecProcLocale();
      }
    }

    /**
     * Pastes the paths in vWD_fsFicsCopyPaste into the current directory, copying or moving
     * according to vWD_fnModeCopyPaste. The hourglass is shown for the whole operation and turned
     * off on every exit.
     */
    public void fWD_filePaste() {
        initExecProcLocale("FilePaste");
        try
        {
            WDObjet vlWD_sOldPath=new WDChaineU();
            WDObjet vlWD_sNewPath=new WDChaineU();
            WDObjet vlWD_sResult=new WDChaineU();
            WDObjet vlWD_rec_Attribs=WDVarNonAllouee.ref;
            WDObjet vlWD_cmdOpt=new WDChaineU();
            vlWD_sOldPath.setValeur(vWD_fsFicsCopyPaste);
            vlWD_rec_Attribs=new GWDCREC_FIC();
            // When a busybox path is set, cp runs through it; mv, rm, chmod and chown are always
            // run directly.
            if (GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
            {
                vlWD_cmdOpt.setValeur(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" cp"));
            }
            else
            {
                vlWD_cmdOpt.setValeur("cp");
            }
            if (vWD_fnModeCopyPaste.opEgal(0))
            {
                WDAPIDivers.sablier(true);
                // A separator in the stored string means several paths; without one it is a single
                // path.
                if (WDAPIChaine.position(vlWD_sOldPath,GWDPYaffsExplorer.vWD_CR).getBoolean())
                {
                    vlWD_sNewPath.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
                    IWDParcours vlWD_parMulti=null;
                    try
                    {
                        vlWD_parMulti= WDParcoursSousChaine.pourTout(new WDChaineU(),vlWD_sOldPath.getString(),GWDPYaffsExplorer.vWD_CR.getString(),2);
                        while(vlWD_parMulti.testParcours())
                        {
                            // Empty entries, such as one after a trailing separator, are skipped.
                            if (!vlWD_parMulti.getVariableParcours().opEgal(""))
                            {
                                GWDCPHelper.fWD_getDirAttributes(vlWD_parMulti.getVariableParcours(),vlWD_rec_Attribs);
                                // The target is the current directory itself, so cp places each
                                // item inside it under its own name.
                                vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(vlWD_cmdOpt.opPlus(" -R ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_parMulti.getVariableParcours())).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
                                // Success is judged only from the command's text output: any
                                // "fail" or "error" in it counts as failure.
                                if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
                                {
                                    GWDCPHelper.fWD_error(vlWD_sResult);
                                }
                                else
                                {
                                    // Mode and owner were read from the source before the command;
                                    // they are reapplied only when its group is not sdcard_rw.
                                    if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group.opDiff("sdcard_rw"))
                                    {
                                        GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_nMode,"x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath.opPlus(WDAPIFichier.fExtraitChemin(vlWD_parMulti.getVariableParcours().getString(),12)))));
                                        GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_owner).opPlus(".").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath.opPlus(WDAPIFichier.fExtraitChemin(vlWD_parMulti.getVariableParcours().getString(),12)))));
                                    }
                                }
                            }
                        }
                    }
                    finally
                    {
                        if(vlWD_parMulti != null) vlWD_parMulti.finParcours();
                    }
                }
                else
                {
                    GWDCPHelper.fWD_getDirAttributes(vlWD_sOldPath,vlWD_rec_Attribs);
                    // The destination is the current directory plus the name taken from the source
                    // path.
                    vlWD_sNewPath.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).opPlus(WDAPIFichier.fExtraitChemin(vlWD_sOldPath.getString(),12)));
                    // Pasting into the source's own directory would copy a path onto itself, so
                    // the name is suffixed, e.g. /sdcard/a.txt pasted into /sdcard/ becomes
                    // "/sdcard/a.txt - copy".
                    if (vlWD_sNewPath.opEgal(vlWD_sOldPath))
                    {
                        vlWD_sNewPath.setValeur(vlWD_sNewPath.opPlus(" - copy"));
                    }
                    vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(vlWD_cmdOpt.opPlus(" -R -p ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sOldPath)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
                    if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
                    {
                        GWDCPHelper.fWD_error(vlWD_sResult);
                    }
                    else
                    {
                        if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group.opDiff("sdcard_rw"))
                        {
                            GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_nMode,"x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
                            GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_owner).opPlus(".").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
                        }
                    }
                }
                fWD_refreshDir(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
                WDAPIDivers.sablier(false);
            }
            else
            {
                WDAPIDivers.sablier(true);
                if (WDAPIChaine.position(vlWD_sOldPath,GWDPYaffsExplorer.vWD_CR).getBoolean())
                {
                    vlWD_sNewPath.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
                    IWDParcours vlWD_parMulti=null;
                    try
                    {
                        vlWD_parMulti= WDParcoursSousChaine.pourTout(new WDChaineU(),vlWD_sOldPath.getString(),GWDPYaffsExplorer.vWD_CR.getString(),2);
                        while(vlWD_parMulti.testParcours())
                        {
                            if (!vlWD_parMulti.getVariableParcours().opEgal(""))
                            {
                                GWDCPHelper.fWD_getDirAttributes(vlWD_parMulti.getVariableParcours(),vlWD_rec_Attribs);
                                // Directories always go through shell mv; a file first tries
                                // fDeplaceFichier and falls back to mv -f only if that fails. The
                                // type test comes first, so fDeplaceFichier never runs on a
                                // directory.
                                if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_type.opEgal("d") || !WDAPIFichier.fDeplaceFichier(vlWD_parMulti.getVariableParcours().getString(),vlWD_sNewPath.getString()).getBoolean())
                                {
                                    vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mv -f ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_parMulti.getVariableParcours())).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
                                    if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
                                    {
                                        // only a cross-device link error falls back to copy then delete
                                        if ((!WDAPIChaine.position(vlWD_sResult,new WDChaineU("cross"),1,4).getBoolean()) || (!WDAPIChaine.position(vlWD_sResult,new WDChaineU("link"),1,4).getBoolean()))
                                        {
                                            WDAPIDivers.sablier(false);
                                            GWDCPHelper.fWD_error(vlWD_sResult);
                                            // Returning here leaves the remaining entries of the
                                            // selection unprocessed; the finally blocks still end
                                            // the iteration and the procedure.
                                            return;
                                        }
                                        vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(vlWD_cmdOpt.opPlus(" -R -p ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_parMulti.getVariableParcours())).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
                                        if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
                                        {
                                            WDAPIDivers.sablier(false);
                                            GWDCPHelper.fWD_error(vlWD_sResult);
                                            return;
                                        }
                                        // rm -r runs only after the copy reported no failure, so
                                        // the source is never removed before a copy exists.
                                        vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("rm -r ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_parMulti.getVariableParcours()))));
                                        fWD_refreshDir(vlWD_sNewPath);
                                    }
                                }
                                // Attributes are reapplied whichever way the move succeeded.
                                if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group.opDiff("sdcard_rw"))
                                {
                                    GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_nMode,"x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath.opPlus(WDAPIFichier.fExtraitChemin(vlWD_parMulti.getVariableParcours().getString(),12)))));
                                    GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_owner).opPlus(".").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath.opPlus(WDAPIFichier.fExtraitChemin(vlWD_parMulti.getVariableParcours().getString(),12)))));
                                }
                            }
                        }
                    }
                    finally
                    {
                        if(vlWD_parMulti != null) vlWD_parMulti.finParcours();
                    }
                }
                else
                {
                    vlWD_sNewPath.setValeur(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).opPlus(WDAPIFichier.fExtraitChemin(vlWD_sOldPath.getString(),12)));
                    GWDCPHelper.fWD_getDirAttributes(vlWD_sOldPath,vlWD_rec_Attribs);
                    if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_type.opEgal("d") || !WDAPIFichier.fDeplaceFichier(vlWD_sOldPath.getString(),vlWD_sNewPath.getString()).getBoolean())
                    {
                        vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mv -f ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sOldPath)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
                        if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
                        {
                            // only a cross-device link error falls back to copy then delete
                            if ((!WDAPIChaine.position(vlWD_sResult,new WDChaineU("cross"),1,4).getBoolean()) || (!WDAPIChaine.position(vlWD_sResult,new WDChaineU("link"),1,4).getBoolean()))
                            {
                                WDAPIDivers.sablier(false);
                                GWDCPHelper.fWD_error(vlWD_sResult);
                                return;
                            }
                            vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(vlWD_cmdOpt.opPlus(" -R ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sOldPath)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath))));
                            if (WDAPIChaine.position(vlWD_sResult,new WDChaineU("fail"),1,4).getBoolean() || WDAPIChaine.position(vlWD_sResult,new WDChaineU("error"),1,4).getBoolean())
                            {
                                WDAPIDivers.sablier(false);
                                GWDCPHelper.fWD_error(vlWD_sResult);
                                return;
                            }
                            vlWD_sResult.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("rm -r ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sOldPath))));
                        }
                    }
                    if (((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group.opDiff("sdcard_rw"))
                    {
                        GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod ").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_nMode,"x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
                        GWDCPNativeProc.fWD_runCommand(new WDChaineU("chown ").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_owner).opPlus(".").opPlus(((GWDCREC_FIC) vlWD_rec_Attribs.getValeur()).mWD_group).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vlWD_sNewPath)));
                    }
                    // After a single-item cut the source is gone, so the stored paths are cleared
                    // and both Paste entries hidden.
                    mWD_MENU_Fichier.mWD_OPT_Paste.setVisible(false);
                    mWD_MENU_Refresh.mWD_OPT_Paste2.setVisible(false);
                    vWD_fsFicsCopyPaste.setValeur("");
                }
                fWD_refreshDir(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
                WDAPIDivers.sablier(false);
            }
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Stores the selected paths for a later paste in copy mode, also puts them on the system
     * clipboard, and shows both Paste entries with the item count.
     */
    public void fWD_fileCopy(WDObjet param_p) {
        initExecProcLocale("FileCopy");
        try
        {
            WDObjet vlWD_sCP=new WDChaineU();
            WDObjet vlWD_sTmpTab=WDVarNonAllouee.ref;
            WDObjet vlWD_bSilent=WDParametre.traiterParametre(param_p,1,false,1);
            vlWD_sCP.setValeur(fWD_getSelectedFic(new WDBooleen(true),vlWD_bSilent));
            WDAPIDiversSTD.versPressePapier(vlWD_sCP);
            vWD_fsFicsCopyPaste.setValeur(vlWD_sCP);
            // fWD_filePaste reads this mode.
            vWD_fnModeCopyPaste.setValeur(0);
            vlWD_sTmpTab=new WDTableauSimple(1,new int[] {0},0,16);
            WDAPITableau.chaineVersTableau(vlWD_sCP,vlWD_sTmpTab,GWDPYaffsExplorer.vWD_CR.getString());
            // An empty selection splits into either no element or one empty element; both count as
            // nothing selected.
            if (vlWD_sTmpTab.getOccurrence().opEgal(0) || (vlWD_sTmpTab.getOccurrence().opEgal(1) && vlWD_sTmpTab.get(1).opEgal("")))
            {
                GWDCPHelper.fWD_error(new WDChaineU("Nothing selected"));
                return;
            }
            // Only the label's text before the first space is kept, so repeated calls do not stack
            // counts, e.g. "Paste (2)" with 3 items becomes "Paste (3)".
            mWD_MENU_Fichier.mWD_OPT_Paste.setLibelle(WDAPIChaine.extraitChaine(mWD_MENU_Fichier.mWD_OPT_Paste.getLibelle(),1,new WDChaineU(" ")).opPlus(" (").opPlus(vlWD_sTmpTab.getOccurrence()).opPlus(")").getString());
            // The context menu entry mirrors the main menu label.
            mWD_MENU_Refresh.mWD_OPT_Paste2.setLibelle(mWD_MENU_Fichier.mWD_OPT_Paste.getLibelle().getString());
            mWD_MENU_Fichier.mWD_OPT_Paste.setVisible(true);
            mWD_MENU_Refresh.mWD_OPT_Paste2.setVisible(true);
        }
        finally
        {
            finExecProcLocale();
        }
    }

    public void fWD_fileCopy() {
        fWD_fileCopy(new WDBooleen(true));
    }

    /**
     * Same as fWD_fileCopy but sets cut mode.
     */
    public void fWD_fileCut(WDObjet param_p) {
        initExecProcLocale("FileCut");
        try
        {
            WDObjet vlWD_sCP=new WDChaineU();
            WDObjet vlWD_sTmpTab=WDVarNonAllouee.ref;
            WDObjet vlWD_bSilent=WDParametre.traiterParametre(param_p,1,false,1);
            vlWD_sCP.setValeur(fWD_getSelectedFic(new WDBooleen(true),vlWD_bSilent));
            WDAPIDiversSTD.versPressePapier(vlWD_sCP);
            vWD_fsFicsCopyPaste.setValeur(vlWD_sCP);
            vWD_fnModeCopyPaste.setValeur(1);
            vlWD_sTmpTab=new WDTableauSimple(1,new int[] {0},0,16);
            WDAPITableau.chaineVersTableau(vlWD_sCP,vlWD_sTmpTab,GWDPYaffsExplorer.vWD_CR.getString());
            if (vlWD_sTmpTab.getOccurrence().opEgal(0) || (vlWD_sTmpTab.getOccurrence().opEgal(1) && vlWD_sTmpTab.get(1).opEgal("")))
            {
                GWDCPHelper.fWD_error(new WDChaineU("Nothing selected"));
                return;
            }
            mWD_MENU_Fichier.mWD_OPT_Paste.setLibelle(WDAPIChaine.extraitChaine(mWD_MENU_Fichier.mWD_OPT_Paste.getLibelle(),1,new WDChaineU(" ")).opPlus(" (").opPlus(vlWD_sTmpTab.getOccurrence()).opPlus(")").getString());
            mWD_MENU_Refresh.mWD_OPT_Paste2.setLibelle(mWD_MENU_Fichier.mWD_OPT_Paste.getLibelle().getString());
            mWD_MENU_Fichier.mWD_OPT_Paste.setVisible(true);
            mWD_MENU_Refresh.mWD_OPT_Paste2.setVisible(true);
        }
        finally
        {
            finExecProcLocale();
        }
    }

    public void fWD_fileCut() {
        fWD_fileCut(new WDBooleen(true));
    }

    /**
     * Converts a duration by dividing it by a divisor and rounding to 2 decimals, e.g. 1534 with
     * the default divisor 1000 gives 1.534, rounded to 1.53. The divisor must not be zero.
     */
    public WDObjet fWD_chronoMs(WDObjet param_p, WDObjet paramOptionnel1_p, WDObjet paramOptionnel2_p) {
        initExecProcLocale("ChronoMs");
        try
        {
            WDObjet vlWD_sResult=new WDChaineU();
            WDObjet vlWD_nMs=WDParametre.traiterParametre(param_p,1,true,8);
            WDObjet vlWD_rDiv=WDParametre.traiterParametre(paramOptionnel1_p,2,true,8);
            WDObjet vlWD_bSecs=WDParametre.traiterParametre(paramOptionnel2_p,3,true,1);
            if (vlWD_bSecs.getBoolean())
            {
                vlWD_sResult.setValeur(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(vlWD_nMs.opDiv(vlWD_rDiv),2),".2fS"));
            }
            else
            {
                vlWD_sResult.setValeur(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(vlWD_nMs.opDiv(vlWD_rDiv),2),".2fS"));
            }
            return vlWD_sResult;
        }

        finally
        {
            finExecProcLocale();
        }
    }

    public WDObjet fWD_chronoMs(WDObjet param_p) {
        // Defaults are divisor 1000 and bSecs true.
        return fWD_chronoMs(param_p,new WDEntier(1000),new WDBooleen(true));
    }

    public WDObjet fWD_chronoMs(WDObjet param_p, WDObjet paramOptionnel1_p) {
        return fWD_chronoMs(param_p,paramOptionnel1_p,new WDBooleen(true));
    }

    /**
     * Applies a row height to the list. When the second argument is true, the height is also saved
     * to the ini file.
     */
    public void fWD_setZoom(WDObjet param_p, WDObjet paramOptionnel1_p) {
        initExecProcLocale("SetZoom");
        try
        {
            WDObjet vlWD_nSize=WDParametre.traiterParametre(param_p,1,false,8);
            vWD_fnLineHaut.setValeur(vlWD_nSize);
            mWD_ZR_ITEM.setHauteurLigne(vlWD_nSize.getInt());
            // The selection label is kept 3 smaller than the row, e.g. 40 gives 37.
            mWD_ZR_ITEM.mWD_LIB_SELECT.setHauteur(vlWD_nSize.opMoins(3).getInt());
            // Rows of 48 or more turn ellipsis off (0); smaller rows use mode 16384.
            if (vlWD_nSize.opSupEgal(48))
            {
                mWD_ZR_ITEM.mWD_LIB_ELEMENT.setEllipse(0);
            }
            else
            {
                mWD_ZR_ITEM.mWD_LIB_ELEMENT.setEllipse(16384);
            }
            if (paramOptionnel1_p.getBoolean())
            {
                // Only the saved value is raised to 33 when under 20; the row height just applied
                // stays nSize.
                if (vWD_fnLineHaut.opInf(20))
                {
                    vWD_fnLineHaut.setValeur(33);
                }
                WDAPIReg.iniEcrit("OPTIONS",new WDChaineU("LINE_HEIGHT"),vWD_fnLineHaut,GWDPYaffsExplorer.vWD_gsIniFic.getString());
                WDAPIVM.executeTraitement(mWD_CB_REP, 33);
            }

        }
        finally
        {
            finExecProcLocale();
        }
    }

    public void fWD_setZoom(WDObjet param_p) {
        fWD_setZoom(param_p,new WDBooleen(true));
    }

    public void fWD_addToFavorites(WDObjet param_p) {
        initExecProcLocale("AddToFavorites");
        try
        {
            WDObjet vlWD_sTmp=new WDChaineU();
            WDObjet vlWD_sDirName=WDParametre.traiterParametre(param_p,1,false,16);
            if (WDAPIFichier.fFichierExiste(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString()).getBoolean())
            {
                vlWD_sTmp.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString()));
                // Carriage returns (char 13) are removed from the loaded text before matching.
                vlWD_sTmp.setValeur(WDAPIChaine.remplace(vlWD_sTmp,WDAPIChaine.caract(13),new WDChaineU("")));
            }
            // Both the list and the candidate are wrapped in separators so only whole lines match,
            // e.g. "/sdcard" does not match inside "/sdcard/DCIM". decompleteRep drops a trailing
            // separator, so "/a/" and "/a" count as the same entry.
            if (!(WDAPIChaine.position(GWDPYaffsExplorer.vWD_CR.opPlus(vlWD_sTmp).opPlus(GWDPYaffsExplorer.vWD_CR),GWDPYaffsExplorer.vWD_CR.opPlus(WDAPIChaine.decompleteRep(vlWD_sDirName.getString())).opPlus(GWDPYaffsExplorer.vWD_CR))).getBoolean())
            {
                // If the list does not already end with a separator, one is added before the new
                // entry is appended.
                if (WDAPIChaine.droite(vlWD_sTmp,WDAPIChaine.taille(GWDPYaffsExplorer.vWD_CR).getInt()).opDiff(GWDPYaffsExplorer.vWD_CR))
                {
                    vlWD_sTmp.setValeur(vlWD_sTmp.opPlus(GWDPYaffsExplorer.vWD_CR));
                }
                vlWD_sTmp.setValeur(vlWD_sTmp.opPlus(WDAPIChaine.decompleteRep(vlWD_sDirName.getString()).opPlus(GWDPYaffsExplorer.vWD_CR)));
            }
            // The file is rewritten even when the entry was already present.
            WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString(),vlWD_sTmp);
        }
        finally
        {
            finExecProcLocale();
        }
    }

    public WDObjet fWD_favoritesLoad(){
        initExecProcLocale("FavoritesLoad");
        WDObjet vWD_sFavs=new WDChaineU();
        try
        {
            if(WDAPIFichier.fFichierExiste(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString()).getBoolean())
            {
                vWD_sFavs.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString()));
                // Drop CR characters so only LF separates the favorites. If the file is missing,
                // the result is an empty string.
                vWD_sFavs.setValeur(WDAPIChaine.remplace(vWD_sFavs,WDAPIChaine.caract(13),new WDChaineU("")));

            }

        }
        finally
        {
            finExecProcLocale();
        }
        return vWD_sFavs;
    }

    public void fWD_zipInfo(WDObjet vWD_sFileName){
        initExecProcLocale("ZipInfo");
        WDVarNonAllouee vWD_oResult=WDVarNonAllouee.ref;
        try
        {
            vWD_sFileName=WDParametre.traiterParametre(vWD_sFileName,1,false,16);
            WDObjet vWD_oZipTemp=new WDInstance(new GWDCcZip());
            // The content is shown only when parsing returns more than 0.
            if(((GWDCcZip)vWD_oZipTemp.getValeur()).fWD_parse(vWD_sFileName).opSup(0)){
                GWDCPHelper.fWD_infoListe(((GWDCcZip)vWD_oZipTemp.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcZip)vWD_oZipTemp.getValeur()).mWD_folders,GWDPYaffsExplorer.vWD_CR.getString())),new WDChaineU("Archive content:"));
            }

        }
        finally
        {
            finExecProcLocale();
        }
    }

    public WDObjet fWD_zipOuvreImage(){
        initExecProcLocale("ZipOuvreImage");
        WDObjet vWD_bResult;
        WDObjet vWD_sTempFileName=new WDChaineU();
        try
        {
            WDAPIDivers.sablier(true);
            WDAPIVM.chronoDebut();
            // Opening an image always starts at the archive root.
            vWD_fsSubPathImage.setValeur("/");
            // Re-parsing is skipped only when both the path and the file size match the archive
            // already parsed. A file changed in place at the same size is still served from the
            // cache.
            if(vWD_fsCheminImage.opEgal(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sFilePath) && WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opEgal(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sFileSize)){
                WDContexte.getMaFenetre().setTitre("  From cache...");
            }
            else
            {
                WDContexte.getMaFenetre().setTitre("  Please wait...");
                WDAPIVM.multitache(1);
                WDAPIThread.threadExecute("parser",0,new WDChaineU("fWD_zipThread"),new WDObjet[] {vWD_fsCheminImage});
                // Poll the parser thread in 10 ms waits and yield between checks so the window
                // keeps handling events. The loop only ends when the thread has finished.
                while(!(WDAPIThread.threadAttend("parser",10).getBoolean()))
                {
                    WDAPIVM.multitache(60);
                }
                WDAPIVM.multitache(5);
            }

            ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur(vWD_fsCheminImage);
            vWD_fnImageRID.setValeur(1);
            vWD_sTempFileName.setValeur(WDAPIFichier.fExtraitChemin(vWD_fsCheminImage.getString(),12));
            WDAPIListe.listeAjoute(mWD_CB_REP,vWD_sTempFileName.opPlus(WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString())).getString());
            // The combo value has the form "<image path>$<sub-path>".
            mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));
            fWD_zip2LS();
            fWD_displayList();
            vWD_bResult=new WDBooleen(true);
        }
        finally
        {
            try
            {
                WDAPIDivers.sablier(false);
                // This runs in the finally block, so the status bar is updated even if opening
                // fails. The timer value is divided by 1000 and rounded to one decimal, so 2345
                // shows as 2.3 sec.
                mWD_STATUS_C.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_nb_object.opPlus(" obj. ").opPlus(WDAPIMath.arrondi(WDAPIChaine.val(WDAPIVM.chronoFin()).opDiv(1000),1)).opPlus(" sec"));
                mWD_STATUS_R.setValeur(GWDCPHelper.fWD_myTailleVersChaine(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sFileSize));
            }
            finally
            {
                finExecProcLocale();
            }
        }
        return vWD_bResult;
    }

    public void fWD_zip2LS(){
        initExecProcLocale("Zip2LS");
        WDVarNonAllouee vWD_ZIPFIC=WDVarNonAllouee.ref;
        WDObjet vWD_i=new WDEntier();
        WDObjet vWD_nFic=new WDEntier();
        WDObjet vWD_nDir=new WDEntier();
        WDObjet vWD_nId=new WDEntier();
        try
        {
            WDObjet vWD_Rec=new GWDCREC_FIC();
            // The listing is rebuilt from scratch. The directory and file counts are recomputed
            // below.
            WDAPITableau.tableauSupprimeTout(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries);
            //Ajout des rep
            WDEntier vWD_max=new WDEntier(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.getOccurrence());
            for (vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_max) ; vWD_i.opInc() ) {
                // Position 1 means the folder starts with the current sub-path. The root "/" is
                // never listed as an entry.
                if(!(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.get(vWD_i).opEgal("/")) && WDAPIChaine.position(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.get(vWD_i),vWD_fsSubPathImage).opEgal(1)){
                    // Reset the record each time so fields set for an earlier entry do not carry
                    // into this one.
                    WDAPIVM.variableRAZ(vWD_Rec);
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.get(vWD_i).extraireFinChaine(WDAPIChaine.taille(vWD_fsSubPathImage).opPlus(1).getInt()));
                    // Keep only direct children. With sub-path "/a/", folder "/a/b/" leaves "b/",
                    // which becomes "b" and is kept. Folder "/a/b/c/" leaves "b/c", which still
                    // contains "/" and is dropped.
                    if(!(WDAPIChaine.position(WDAPIChaine.decompleteRep(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.getString()),new WDChaineU("/")).getBoolean())){
                        ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_type.setValeur("d");
                        ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nMode.setValeur(1911);//dir
                        ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nIdImg.setValeur(new WDEntier(0).opMoins(vWD_i));
                        ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nMode,new WDChaineU("d")));
                        // An empty name means the folder is the current sub-path itself, so it is
                        // not listed.
                        if(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.opDiff("")){
                            WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_Rec);
                            vWD_nDir.opInc();
                        }
                    }
                }
            }
            //Ajout des fichiers
            WDEntier vWD_max1=new WDEntier(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.getOccurrence());
            for (vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_max1) ; vWD_i.opInc() ) {
                // The entry's folder must start with the sub-path and contain no "/" after it. A
                // position of 0 means not found, so only files directly inside the sub-path pass.
                // A folder entry ("docs/") has an empty name: the folder loop lists it.
                if(WDAPIChaine.position(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_rep,vWD_fsSubPathImage).opEgal(1) && !(WDAPIChaine.position(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_rep,new WDChaineU("/"),WDAPIChaine.taille(vWD_fsSubPathImage).opPlus(1).getInt()).getBoolean()) && ((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_name.opDiff("")){
                    WDAPIVM.variableRAZ(vWD_Rec);
                    vWD_nId.opInc();
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nMode.setValeur(1638);//tous acces pour tout le monde
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_date.setValeur(WDAPIDate.dateVersChaine(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_date,"AAAA-MM-JJ"));
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_time.setValeur(WDAPIDate.heureVersChaine(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_time).extraireDebutChaine(5));
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.setValeur(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_name);
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nIdImg.setValeur(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_id);
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_type.setValeur("-");//file
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nSize.setValeur(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_size);
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_size.setValeur(((GWDCREC_ZIPFIC)((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_obj_list.get(vWD_i).getValeur()).mWD_size);
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_nMode,((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_type));
                    ((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_ext.setValeur(WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(((GWDCREC_FIC)vWD_Rec.getValeur()).mWD_name.getString(),8).extraireFinChaine(2)));
                    WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_Rec);
                    vWD_nFic.opInc();
                }
            }
            ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir.setValeur(vWD_nDir);
            ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic.setValeur(vWD_nFic);

        }
        finally
        {
            finExecProcLocale();
        }
    }

    public WDObjet fWD_zipExplore(WDObjet vWD_idItem){
        initExecProcLocale("ZipExplore");
        WDObjet vWD_sNewCtx=new WDChaineU();
        try
        {
            vWD_idItem=WDParametre.traiterParametre(vWD_idItem,1,false,8);
            // With no positive item id, the current sub-path is simply listed again.
            if(vWD_idItem.opSup(0))
            {
                vWD_sNewCtx.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM.get(vWD_idItem));
                // Directory rows store their folder index negated, so negating REPID back gives
                // the folder index. For example, -3 gives folder 3. A result of 0 means the item
                // carries no folder index.
                vWD_fnImageRID.setValeur(new WDEntier(0).opMoins(mWD_ZR_ITEM.mWD_ATT_REPID.get(vWD_idItem)));
                if(vWD_fnImageRID.opEgal(0))
                {
                    GWDCPHelper.fWD_error(new WDChaineU("entry not found in archive"));
                    return new WDBooleen(false);
                }

                vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders.get(vWD_fnImageRID).getString()));
                WDAPIListe.listeAjoute(mWD_CB_REP.getNom(),WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString()).opPlus(vWD_sNewCtx).getString());
                mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));
            }
            fWD_zip2LS();
            fWD_displayList();
            return new WDBooleen(true);
        }
        finally
        {
            finExecProcLocale();
        }
    }

    public void fWD_extraitSelection(){
        initExecProcLocale("ExtraitSelection");
        WDObjet vWD_resultFileName=new WDChaineU();
        WDObjet vWD_sOutDir=new WDChaineU();
        WDObjet vWD_id=new WDEntier();
        WDObjet vWD_OldTitre=new WDChaineU();
        WDObjet vWD_sErr=new WDChaineU();
        WDObjet vWD_nError=new WDEntier();

        try
        {
            vWD_id.setValeur(mWD_ZR_ITEM.mWD_ATT_REPID);
            // An id of 0 or less selects no single entry. The whole image is extracted only if the
            // user agrees.
            if(vWD_id.opInfEgal(0) && !WDAPIDialogue.ouiNon("Item has no ID, extract full image ?").getBoolean())
            {
                return ;
            }

            vWD_sOutDir.setValeur(GWDPYaffsExplorer.vWD_gsRepSD);
            if(!WDAPIDialogue.saisie("Output directory",vWD_sOutDir).getBoolean())
            {
                return ;
            }

            // Strip the trailing separator before creating the output directory.
            WDAPIFichier.fRepCree(WDAPIChaine.decompleteRep(vWD_sOutDir.getString()).getString());
            vWD_OldTitre.setValeur(WDContexte.getMaFenetre().getTitre());
            WDContexte.getMaFenetre().setTitre("  Extraction...");
            WDAPIVM.multitache(3);

            // A thread already registered as "extract" (any state other than -1) is stopped first,
            // so the new one can reuse the name.
            if(WDAPIThread.threadEtat("extract").opDiff(-1)){
                GWDCPHelper.ThreadArrete("extract");
            }
            WDAPIDivers.sablier(true);
            //**************************************************************
            if(vWD_fnModeImage.opEgal(1))
            {
                WDAPIThread.threadExecute("extract",0,new WDChaineU("fWD_yaffsExtractThread"),new WDObjet[] {vWD_sOutDir,vWD_id});
                while(!(WDAPIThread.threadAttend("extract",10).getBoolean()))
                {
                    WDAPIVM.multitache(60);
                }
                // In mode 1, extract.txt holds the result listing shown in the popup, and the
                // error code is forced to 0.
                vWD_resultFileName.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
                vWD_nError.setValeur(0);
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe,new WDObjet[] {vWD_resultFileName,new WDChaineU("Result")});
                //attend la fermeture
                while(WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe.getNom()).opDiff(8))
                {
                    WDAPIVM.multitache(30);
                }
            }
            //**************************************************************
            else if(vWD_fnModeImage.opEgal(2))
            {
                //>> ZIP ZIP ZIP ZIP ZIP ZIP
                WDAPIThread.threadExecute("extract",0,new WDChaineU("fWD_zipExtractThread"),new WDObjet[] {vWD_sOutDir,vWD_id});
                while(!(WDAPIThread.threadAttend("extract",10).getBoolean()))
                {
                    WDAPIVM.multitache(60);
                }
                // For the archive modes, extract.txt holds an error code, where 0 means success.
                // Otherwise the parser's last error is shown.
                vWD_nError.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
                vWD_sErr.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError);

            }
            //**************************************************************
            else if(vWD_fnModeImage.opEgal(3))
            {
                //>> CPIO CPIO CPIO CPIO CPIO CPIO
                WDAPIThread.threadExecute("extract",0,new WDChaineU("fWD_cpio_ExtractThread"),new WDObjet[] {vWD_sOutDir,vWD_id});
                while(!(WDAPIThread.threadAttend("extract",10).getBoolean()))
                {
                    WDAPIVM.multitache(60);
                }
                vWD_nError.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
                vWD_sErr.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_last_error);

            }
            //**************************************************************
            else if(vWD_fnModeImage.opEgal(4))
            {
                //>> TAR TAR TAR TAR TAR TAR TAR
                WDAPIThread.threadExecute("extract",0,new WDChaineU("fWD_tar_ExtractThread"),new WDObjet[] {vWD_sOutDir,vWD_id});
                while(!(WDAPIThread.threadAttend("extract",10).getBoolean()))
                {
                    WDAPIVM.multitache(60);
                }
                vWD_nError.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
                vWD_sErr.setValeur(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_last_error);

            }
            // Delete the temporary result file after reading so the next extraction does not pick
            // up this one.
            WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString());
            WDContexte.getMaFenetre().setTitre(vWD_OldTitre.getString());
            WDAPIDivers.sablier(false);
            //**************************************************************
            if(vWD_nError.opEgal(0)){
                if(WDAPIDialogue.ouiNon(new WDChaineU("Go to ").opPlus(vWD_sOutDir).opPlus(" ?").getString()).getBoolean()){
                    fWD_gotoFolder(vWD_sOutDir);
                }
            }
            else
            {
                GWDCPHelper.fWD_error(vWD_sErr);
            }
        }
        finally
        {
            finExecProcLocale();
        }
    }

    public void fWD_zipThread(WDObjet vWD_imgPath){
        initExecProcLocale("ZipThread");
        try
        {
            // This runs on the "parser" thread. It fills the shared archive object that
            // fWD_zipOuvreImage reads once the thread ends.
            vWD_imgPath=WDParametre.traiterParametre(vWD_imgPath,1,true,16);
            ((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).fWD_parse(vWD_imgPath);

        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Exécution : extraction complète de l'archive zip
     */
    public void fWD_zipExtractThread(WDObjet vWD_dest, WDObjet vWD_mode) {
        // Each initExecProcLocale must be matched by the finExecProcLocale in the finally block,
        // including on early returns.
        initExecProcLocale("ZipExtractThread");
        WDObjet vWD_strDuree = new WDChaineU();
        try {
            vWD_dest = WDParametre.traiterParametre(vWD_dest, 1, true, 16);
            vWD_mode = WDParametre.traiterParametre(vWD_mode, 2, true, 8);

            // Extraction des fichiers dans le répertoire de destination
            vWD_strDuree.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).fWD_extractFullImage(vWD_dest, vWD_mode));

            // Test d'existence du dossier
            if(!(WDAPIFichier.fRepertoireExiste(vWD_dest.getString()).getBoolean()))
            {
                // The folder is checked after extraction, so a missing destination forces "-1"
                // whatever the extractor returned.
                vWD_strDuree.setValeur("-1");
                if(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError.opEgal(""))
                {
                    // Both tests are always evaluated. The busybox fallback is only tried in mode
                    // 0, with a busybox path set and no error already recorded.
                    if(GWDPYaffsExplorer.vWD_gsBusybox.opEgal("") | vWD_mode.opDiff(0))
                    {
                        ((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError.setValeur("Can't create output directory");
                    }
                    else if(vWD_mode.opEgal(0))
                    {
                        // Repli : création du dossier puis décompression avec busybox
                        GWDCPNativeProc.fWD_runCommand(new WDChaineU("mkdir ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_dest)));
                        ((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_dest)).opPlus(" && ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" unzip ").opPlus(GWDCPNativeProc.fWD_quoteFileName(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sFilePath))));
                        // The fallback counts as a success only when the unzip output mentions
                        // "inflating" and never mentions "error". The whole output stays in
                        // mSError either way.
                        if(WDAPIChaine.position(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError, new WDChaineU("inflating"), 1, 4).getBoolean()
                            && !WDAPIChaine.position(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError, new WDChaineU("error"), 1, 4).getBoolean())
                        {
                            // "0" replaces "-1" in extract.txt, which marks the fallback
                            // extraction as a success.
                            vWD_strDuree.setValeur("0");
                        }
                    }
                }
            }
            // Ecriture du résultat dans extract.txt du répertoire temporaire
            WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(), vWD_strDuree);
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Exécution : extraction complète de l'image YAFFS2
     */
    public void fWD_yaffsExtractThread(WDObjet vWD_dest, WDObjet vWD_mode) {
        initExecProcLocale("YaffsExtractThread");
        WDObjet vWD_strDuree = new WDChaineU();
        try {
            vWD_dest = WDParametre.traiterParametre(vWD_dest, 1, true, 16);
            vWD_mode = WDParametre.traiterParametre(vWD_mode, 2, true, 8);

            // Extraction des fichiers dans le répertoire de destination
            vWD_strDuree.setValeur(((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_extractFullImage(vWD_dest, vWD_mode));

            // Ecriture du résultat dans extract.txt du répertoire temporaire
            WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(), vWD_strDuree);
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Opération : Retour sur répertoire parent
     */
    public void fWD_gotoUp() {
        initExecProcLocale("GotoUp");
        try {
            // Only mode 0 walks up the real folder tree. Other modes just redisplay the list.
            if((vWD_fnModeImage.opEgal(0)))
            {
                GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepParent(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).getString()));
                // The combo items are refreshed before the new path is selected in it.
                this.fWD_updateCBREP();
                mWD_CB_REP.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
            }
            this.fWD_displayList();
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Fonction : CalculeFileCRC32 - ouvre puis referme le fichier, le résultat vaut toujours 0
     */
    public WDObjet fWD_calculeFileCRC32(WDObjet vWD_full_path) {
        initExecProcLocale("CalculeFileCRC32");
        WDObjet vWD_nHandle = new WDEntier();

        WDEntier vWD_result = new WDEntier();

        try {
            vWD_nHandle.setValeur(WDAPIFichier.fOuvre(WDParametre.traiterParametre(vWD_full_path, 1, true, 16).getString(), 1));
            if((vWD_nHandle.opSup(0)))
            {
                WDAPIFichier.fFerme(vWD_nHandle.getInt());
            }
        }
        finally
        {
            finExecProcLocale();
        }
        return vWD_result;
    }

    /**
     * Fonction : cpio_OuvreImage
     */
    public WDObjet fWD_cpio_OuvreImage() {
        initExecProcLocale("Cpio_OuvreImage");
        WDObjet vWD_strDuree = new WDChaineU();

        try {
            try {
                // Ouvre l'image CPIO dans l'objet associé, parcourt la liste d'objets et renseigne la liste de la fenêtre

                // Vérification de l'image, ou reprise depuis le cache si elle est déjà chargée
                vWD_fsSubPathImage.setValeur("/");
                // vWD_strDuree holds a part of the image path here. It is the label prefix of the
                // combo entry, not a duration.
                vWD_strDuree.setValeur(WDAPIFichier.fExtraitChemin(vWD_fsCheminImage.getString(), 12));
                // The timer starts before the cache test and the parse, so the status time in the
                // finally block covers them. It is also shown when the function returns false.
                WDAPIVM.chronoDebut();
                // A cache hit needs both the same path and the same size. A file rewritten in
                // place with an identical size is therefore served from the cache.
                if(vWD_fsCheminImage.opEgal(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_sFilePath)
                    && WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opEgal(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_sFileSize))
                {
                    WDContexte.getMaFenetre().setTitre("  From cache...");
                }
                else
                {
                    if(!((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).fWD_isCPIO(vWD_fsCheminImage).getBoolean())
                    {
                        GWDCPHelper.fWD_error(new WDChaineU("Not a recent CPIO archive"));
                        // Returning here still runs the finally block, so the status bar shows the
                        // object count and size held by the CPIO object from its previous load.
                        return new WDBooleen(false);
                    }
                    if(!((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).fWD_parse(vWD_fsCheminImage).getBoolean())
                    {
                        return new WDBooleen(false);
                    }
                }
                // Renseigner le répertoire courant et la combo

                fWD_loadUserList();
                ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur(vWD_fsCheminImage);
                WDAPIListe.listeAjoute(mWD_CB_REP, vWD_strDuree.opPlus(WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString())).getString());
                // The combo value has the form "<image path>$<sub-path>", e.g.
                // "/data/ramdisk.cpio$/".
                mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));


                // Objets -> List
                this.fWD_cpio2LS();
                this.fWD_displayList();


                return new WDBooleen(true);
            }
            finally
            {
                // The timer value is divided by 1000 and rounded to one decimal, e.g. 1234 becomes
                // "1.2 sec".
                mWD_STATUS_C.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_nb_object.opPlus(" obj. ").opPlus(WDAPIMath.arrondi(WDAPIChaine.val(WDAPIVM.chronoFin()).opDiv(1000), 1)).opPlus(" sec"));
                // The right-hand status always shows the size recorded in the CPIO object, even on
                // a failed open.
                mWD_STATUS_R.setValeur(GWDCPHelper.fWD_myTailleVersChaine(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_sFileSize));
            }
        }
        finally
        {
            finExecProcLocale();
        }
    }

    /**
     * Procédure : Cpio2LS - remplit la liste LS avec les objets CPIO du sous-répertoire courant
     */
    public void fWD_cpio2LS() {
        initExecProcLocale("Cpio2LS");
        WDObjet vWD_myRec = WDVarNonAllouee.ref;

        WDObjet vWD_iIdx = new WDEntier();
        WDObjet vWD_occ = new WDEntier();
        WDObjet vWD_cpt = new WDEntier();
        WDObjet vWD_cptRep = new WDEntier();
        WDObjet vWD_valDate = new WDDateHeure();
        WDObjet vWD_dateSrc = new WDDateHeure();
        WDObjet vWD_chrtmp = WDVarNonAllouee.ref;
        try {
            WDObjet vWD_ptrObj = new GWDCREC_FIC();


            // This is the epoch base that the modification seconds are added to.
            vWD_dateSrc.setValeur("197001010000");
            WDAPITableau.tableauSupprimeTout(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries);
            WDObjet vWD_pImg = new GWDCCPIO_OBJ();

            vWD_occ.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.getOccurrence());
            // Object indices are 1-based and the bound is inclusive.
            for (vWD_iIdx.setValeur(1); vWD_iIdx.opInfEgal(vWD_occ); vWD_iIdx.opInc())
            {
                // Only objects whose parent path equals the current sub-path are listed.
                if(((GWDCCPIO_OBJ)((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.get(vWD_iIdx).getValeur()).mWD_rep.opEgal(vWD_fsSubPathImage))
                {
                    // One record object is reused for every entry, so it is reset first. Otherwise
                    // fields set only for some types, such as link or nSize, would carry over from
                    // the previous entry.
                    WDAPIVM.variableRAZ(vWD_ptrObj);
                    vWD_pImg.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.get(vWD_iIdx));
                    // valDate is restored to the epoch on each pass because opIncProp adds to its
                    // current value. For example, tm_m = 90061 gives 1970-01-02 01:01.
                    vWD_valDate.setValeur(vWD_dateSrc);

                    // Date de modification : secondes depuis 1970, les valeurs négatives sont ramenées à 0
                    vWD_valDate.opIncProp(EWDPropriete.PROP_SECONDE, WDAPINum.max(new WDObjet[]{new WDEntier(0), ((GWDCCPIO_OBJ)((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.get(vWD_iIdx).getValeur()).mWD_tm_m}));
                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_owner.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getUserName(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_uid));
                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_group.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getGroupName(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_gid));
                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nMode.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_mode);

                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nAcces.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_extraitModeUser(vWD_ptrObj));

                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_date.setValeur(WDAPIDate.dateVersChaine(vWD_valDate.getPartieDate(), "AAAA-MM-JJ"));
                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_time.setValeur(WDAPIDate.heureVersChaine(vWD_valDate.getPartieHeure()).extraireDebutChaine(5));
                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_name);
                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nIdImg.setValeur(vWD_iIdx);
                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type.setValeur(((GWDCCPIO_OBJ)((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_obj_tags.get(vWD_iIdx).getValeur()).mWD_type);

                    // For directories, the size column shows the parent path instead of a byte
                    // count.
                    if((((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type.opEgal("d")))
                    {
                        ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nMode, ((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_type));
                        ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_name);
                        ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rep);
                        // Les répertoires portent l'indice négatif de leur entrée dans la table des dossiers
                        ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nIdImg.setValeur(new WDEntier(0).opMoins(WDAPITableau.tableauCherche(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_folders, 2, new WDObjet[]{((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rep.opPlus(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_name).opPlus("/")})));
                        // Entries named "" or "." are built but not added, so the counters count
                        // only listed entries.
                        if(!(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.opDans(new WDObjet[]{new WDChaineU(""), new WDChaineU(".")})))
                        {
                            WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries, vWD_ptrObj);
                            vWD_cptRep.opInc();
                        }

                    }
                    else
                    {
                        vWD_chrtmp = ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type;
                        if((vWD_chrtmp.opEgal("-")))
                        {
                            ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nSize.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_size);
                            ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_size);

                        }
                        else
                        {
                            if((vWD_chrtmp.opEgal("l")))
                            {
                                ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur("");
                                ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_link.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_link);

                            }
                            else
                            {
                                // Pipes and sockets go through the device branch too. With rdev at
                                // 0 their size column stays empty.
                                if((vWD_chrtmp.opEgal("b")) | (vWD_chrtmp.opEgal("c")) | (vWD_chrtmp.opEgal("p")) | (vWD_chrtmp.opEgal("s")))
                                {
                                    // Périphériques : affichage "majeur,mineur"
                                    if((((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rdev.opSup(0)))
                                    {
                                        ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rdev.opEtBinaire(0xFFFFFF00L).opDiv(256).opPlus(",").opPlus(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_rdev.opEtBinaire(0x000000FF)));

                                    }
                                    else
                                    {
                                        ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur("");

                                    }

                                }
                                else
                                {
                                    // The dialog appears once for each unhandled entry, and the
                                    // size column then shows the raw type.
                                    WDAPIDialogue.erreur(new WDChaineU("Type non g\u00e9r\u00e9 :").opPlus(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type).getString());
                                    ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_size.setValeur(((GWDCCPIO_OBJ)vWD_pImg.getValeur()).mWD_type);

                                }

                            }

                        }

                        ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_nMode, ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_type));



                        ((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_ext.setValeur(WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.getString(), 8).extraireFinChaine(2)));
                        if(!(((GWDCREC_FIC)vWD_ptrObj.getValeur()).mWD_name.opDans(new WDObjet[]{new WDChaineU(""), new WDChaineU(".")})))
                        {
                            WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries, vWD_ptrObj);
                            vWD_cpt.opInc();
                        }

                    }

                }

            }
            ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir.setValeur(vWD_cptRep);
            ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic.setValeur(vWD_cpt);
        }
        finally
        {
            finExecProcLocale();
        }
    }

    public WDObjet fWD_cpio_Explore(WDObjet vWDParam0) {
      initExecProcLocale("Cpio_Explore");
      WDObjet vWD_fsLabel = new WDChaineU();
      try {
        WDObjet vWD_RID = WDParametre.traiterParametre(vWDParam0, 1, false, 8);

        // A RID of 0 or less skips navigation and only rebuilds the list for the current sub path.
        if (vWD_RID.opSup(0)) {
          vWD_fsLabel.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM.get(vWD_RID));
          // Folder ids are stored negated in the repeater
          vWD_fnImageRID.setValeur(new WDEntier(0).opMoins(mWD_ZR_ITEM.mWD_ATT_REPID.get(vWD_RID)));
          // A negated id of 0 or less means there is no folder to enter. For example, a stored -7
          // gives folder 7, while a stored 0 or a positive value is rejected.
          if (vWD_fnImageRID.opInfEgal(0)) {
            GWDCPHelper.fWD_error(new WDChaineU("empty folder"));
            return new WDBooleen(false);
          }
          vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(((GWDCcCPIO) GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_folders.get(vWD_fnImageRID).getString()));
          // The link text is the same "image$subpath" key that is set as the value on the next line,
          // so picking the entry later leads back to this folder.
          WDAPIListe.listeAjoute(mWD_CB_REP.getNom(), WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString()).opPlus(vWD_fsLabel).getString());
          mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));
        }
        fWD_cpio2LS();
        fWD_displayList();
        return new WDBooleen(true);
      } finally {
        finExecProcLocale();
      }
    }

    /**
     * Every normal return writes extract.txt in the temp folder: the warnings, or "0" when there
     * were none. If the extraction throws, no file is written.
     */
    public void fWD_cpio_ExtractThread(WDObjet vWDParam0, WDObjet vWDParam1) {
      initExecProcLocale("Cpio_ExtractThread");
      WDObjet vWD_fsWarnings = new WDChaineU();
      try {
        WDObjet vWD_CPIO_Path = WDParametre.traiterParametre(vWDParam0, 1, true, 16);
        WDObjet vWD_DestDir = WDParametre.traiterParametre(vWDParam1, 2, true, 8);

        vWD_fsWarnings.setValeur(((GWDCcCPIO) GWDPYaffsExplorer.vWD_oCPIO.getValeur()).fWD_extractFullImage(vWD_CPIO_Path, vWD_DestDir));
        if (vWD_fsWarnings.opDiff("")) {
          WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(), vWD_fsWarnings);
        }
        else {
          WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(), new WDChaineU("0"));
        }
      } finally {
        finExecProcLocale();
      }
    }

    /**
     * All zip calls go through the archive name "sFic", so two of these threads must not run at the
     * same time. Errors are reported only through vWD_fsResPopup.
     */
    public void fWD_zipCreateThread(WDObjet vWDParam0, WDObjet vWDParam1) {
      initExecProcLocale("ZipCreateThread");
      WDObjet vWD_fhZip = new WDEntier();
      try {
        WDObjet vWD_PathSource = WDParametre.traiterParametre(vWDParam0, 1, false, 16);
        WDObjet vWD_FicZip = WDParametre.traiterParametre(vWDParam1, 2, false, 16);

        vWD_fhZip.setValeur(WDAPIZip.zipCree("sFic", vWD_FicZip.getString()));
        // zipCree returns 0 on success; any other value is an error code for zipMsgErreur.
        if (vWD_fhZip.opDiff(0)) {
          { GWDPYaffsExplorer.vWD_fsResPopup.setValeur(WDAPIZip.zipMsgErreur(vWD_fhZip.getInt())); }
          return;
        }
        else {
          // Folders are added recursively, single files directly. Both use the same current-path
          // argument.
          if (WDAPIFichier.fRepertoireExiste(vWD_PathSource.getString()).getBoolean()) {
            vWD_fhZip.setValeur(WDAPIZip.zipAjouteRepertoire("sFic", vWD_PathSource.getString(), true, GWDPYaffsExplorer.vWD_fsCheminEnCours));
          }
          else {
            vWD_fhZip.setValeur(WDAPIZip.zipAjouteFichier("sFic", vWD_PathSource.getString(), GWDPYaffsExplorer.vWD_fsCheminEnCours));
          }
          if (vWD_fhZip.opDiff(0)) {
            { GWDPYaffsExplorer.vWD_fsResPopup.setValeur(WDAPIZip.zipMsgErreur(vWD_fhZip.getInt())); }
            { WDAPIZip.zipFerme("sFic"); }
            // Drop the incomplete archive
            WDAPIFichier.fSupprime(vWD_FicZip.getString());
            return;
          }
          else {
            // On success the archive is closed and kept; only the error path deletes it.
            WDAPIZip.zipFerme("sFic");
          }
        }
      } finally {
        finExecProcLocale();
      }
    }

    /**
     * Returns 1 on success and 0 on failure. The hourglass is reset in the finally block, so every
     * return clears it.
     */
    public WDObjet fWD_fileDelete(WDObjet vWDParam0) {
      initExecProcLocale("FileDelete");
      WDVarNonAllouee vWD_unallocatedRef = WDVarNonAllouee.ref;
      WDObjet vWD_fsRes = new WDChaineU();
      try {
        WDObjet vWD_FIC = WDParametre.traiterParametre(vWDParam0, 1, true, 16);

        try {
          WDAPIDivers.sablier(true);
          WDObjet vWD_recFic = new GWDCREC_FIC();
          // Reads the entry type so that folders can be removed with "rm -r" and files with a direct
          // delete first.
          GWDCPHelper.fWD_getDirAttributes(vWD_FIC, vWD_recFic, new WDBooleen(true));
          if (((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.opEgal("d")) {
            vWD_fsRes.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("rm -r ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_FIC))));
            // Output containing "failed" or "error" counts as failure. Any other output, including
            // empty output, counts as success.
            if (WDAPIChaine.position(vWD_fsRes, new WDChaineU("failed")).getBoolean() || WDAPIChaine.position(vWD_fsRes, new WDChaineU("error"), 1, 4).getBoolean()) {
              GWDCPHelper.fWD_error(vWD_fsRes);
              return new WDEntier(0);
            }
            else {
              return new WDEntier(1);
            }
          }
          else if (WDAPIFichier.fSupprime(vWD_FIC.getString()).getBoolean()) {
            return new WDEntier(1);
          }
          else {
            // Fall back to the shell when the direct delete fails
            GWDCPNativeProc.vWD_psLastError.setValeur("");
            vWD_fsRes.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("rm ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_FIC))));
            if (WDAPIChaine.position(vWD_fsRes, new WDChaineU("failed")).getBoolean() || WDAPIChaine.position(vWD_fsRes, new WDChaineU("error"), 1, 4).getBoolean()) {
              // psLastError was cleared before the command ran, so the text appended here belongs
              // only to this delete.
              GWDCPHelper.fWD_error(vWD_fsRes.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(GWDCPNativeProc.vWD_psLastError));
              return new WDEntier(0);
            }
            else {
              return new WDEntier(1);
            }
          }
        } finally {
          WDAPIDivers.sablier(false);
        }
      } finally {
        finExecProcLocale();
      }
    }

    /**
     * Returns "Free:<size>", "Use:<n>%", or an empty string when no df line matches the mount.
     */
    public WDObjet fWD_diskFree(WDObjet vWDParam0) {
      initExecProcLocale("DiskFree");
      WDObjet vWD_fsRes = new WDChaineU();
      WDChaineU vWD_sLine = new WDChaineU();
      WDObjet vWD_fsLig = new WDChaineU();
      WDObjet vWD_fsFree = new WDChaineU();
      WDObjet vWD_fsFS = new WDChaineU();
      WDObjet vWD_fsUse = new WDChaineU();
      WDVarNonAllouee vWD_unallocatedRef = WDVarNonAllouee.ref;
      WDObjet vWD_fsLs = new WDChaineU();
      try {
        WDObjet vWD_DirMount = WDParametre.traiterParametre(vWDParam0, 1, true, 16);

        WDObjet vWD_fsRowsDF = new WDTableauSimple(1, new int[]{0}, 0, 16);
        vWD_fsLs.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("df")));
        // The short sdcard names are swapped for their /mnt form only when a mount mode is recorded
        // for that /mnt path.
        if (vWD_DirMount.opEgal("/sdcard") && GWDPYaffsExplorer.vWD_ftMountModes.get("/mnt/sdcard/").opDiff("")) {
          vWD_DirMount.setValeur("/mnt/sdcard");
        }
        else if (vWD_DirMount.opEgal("/sdcard-ext") && GWDPYaffsExplorer.vWD_ftMountModes.get("/mnt/sdcard-ext/").opDiff("")) {
          vWD_DirMount.setValeur("/mnt/sdcard-ext");
        }
        else if (vWD_DirMount.opEgal("/sd-ext") && GWDPYaffsExplorer.vWD_ftMountModes.get("/mnt/sd-ext/").opDiff("")) {
          vWD_DirMount.setValeur("/mnt/sd-ext");
        }
        if (!GWDPYaffsExplorer.vWD_gbCyanogen.getBoolean()) {
          IWDParcours parcours = null;
          try {
            parcours = WDParcoursSousChaine.pourTout(vWD_sLine, vWD_fsLs.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
            while (parcours.testParcours()) {
              if (!parcours.getVariableParcours().opEgal("")) {
                // The mount must be followed directly by ":" or a space, so "/data" does not match a
                // "/data2" line.
                if (WDAPIChaine.gauche(parcours.getVariableParcours(), WDAPIChaine.taille(vWD_DirMount).getInt()).opEgal(vWD_DirMount) & parcours.getVariableParcours().extraireChaine(WDAPIChaine.taille(vWD_DirMount).opPlus(1).getInt()).opDans(new WDObjet[]{new WDChaineU(":"), new WDChaineU(" ")})) {
                  vWD_fsLig.setValeur(WDAPIChaine.remplace(parcours.getVariableParcours(), new WDChaineU("\t"), new WDChaineU(" ")));
                  // Runs of spaces are collapsed so that splitting on a single space gives one array
                  // entry per column.
                  while (WDAPIChaine.position(vWD_fsLig, new WDChaineU("  ")).getBoolean()) {
                    vWD_fsLig.setValeur(WDAPIChaine.remplace(vWD_fsLig, new WDChaineU("  "), new WDChaineU(" ")));
                  }
                  // "mount: size used free blksize" layout versus "mount size used free" layout
                  if (vWD_fsLig.extraireChaine(WDAPIChaine.taille(vWD_DirMount).opPlus(1).getInt()).opEgal(":")) {
                    vWD_fsLig.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(vWD_fsLig, 2, new WDChaineU(":"))));
                    WDAPITableau.chaineVersTableau(vWD_fsLig, vWD_fsRowsDF, " ");
                    // Tokens 1, 3 and 5 are read, so at least 6 are required. Shorter lines are
                    // skipped and the scan continues.
                    if (vWD_fsRowsDF.getOccurrence().opSupEgal(6)) {
                      vWD_fsFS.setValeur(vWD_fsRowsDF.get(1));
                      vWD_fsUse.setValeur(vWD_fsRowsDF.get(3));
                      vWD_fsFree.setValeur(vWD_fsRowsDF.get(5));
                      // Only K values longer than 4 characters are converted. For example, "20480K"
                      // becomes 20480×1024 = 20971520 bytes before formatting, while "512K" is kept
                      // as is.
                      if (WDAPIChaine.droite(vWD_fsFree, 1).opEgal("K") & WDAPIChaine.taille(vWD_fsFree).opSup(4)) {
                        vWD_fsFree.setValeur(GWDCPHelper.fWD_myTailleVersChaine(WDAPIChaine.val(vWD_fsFree).opMult(1024)));
                      }
                      vWD_fsRes.setValeur(new WDChaineU("Free:").opPlus(vWD_fsFree));
                      // The first line that matches ends the scan.
                      break;
                    }
                  }
                  else {
                    vWD_fsLig.setValeur(WDAPIChaine.sansEspace(vWD_fsLig.extraireFinChaine(WDAPIChaine.taille(vWD_DirMount).opPlus(1).getInt())));
                    WDAPITableau.chaineVersTableau(vWD_fsLig, vWD_fsRowsDF, " ");
                    // In this layout the size, used and free values are the first three tokens after
                    // the mount path.
                    if (vWD_fsRowsDF.getOccurrence().opSupEgal(3)) {
                      vWD_fsFS.setValeur(vWD_fsRowsDF.get(1));
                      vWD_fsUse.setValeur(vWD_fsRowsDF.get(2));
                      vWD_fsFree.setValeur(vWD_fsRowsDF.get(3));
                      if (WDAPIChaine.droite(vWD_fsFree, 1).opEgal("G")) {
                        // Converts G to bytes. For example, "2G" becomes 2×1024×1024×1024 =
                        // 2147483648.
                        vWD_fsFree.setValeur(GWDCPHelper.fWD_myTailleVersChaine(WDAPIChaine.val(vWD_fsFree).opMult(1024).opMult(1024).opMult(1024)));
                      }
                      if (WDAPIChaine.droite(vWD_fsFree, 1).opEgal("M")) {
                        vWD_fsFree.setValeur(GWDCPHelper.fWD_myTailleVersChaine(WDAPIChaine.val(vWD_fsFree).opMult(1024).opMult(1024)));
                      }
                      if (WDAPIChaine.droite(vWD_fsFree, 1).opEgal("K") & WDAPIChaine.taille(vWD_fsFree).opSup(4)) {
                        vWD_fsFree.setValeur(GWDCPHelper.fWD_myTailleVersChaine(WDAPIChaine.val(vWD_fsFree).opMult(1024)));
                      }
                      vWD_fsRes.setValeur(new WDChaineU("Free:").opPlus(vWD_fsFree));
                      break;
                    }
                  }
                }
              }
            }
          } finally {
            if (parcours != null) {
              parcours.finParcours();
            }
          }
        }
        else {
          // Busybox df: only the usage percentage is reported
          IWDParcours parcours = null;
          try {
            parcours = WDParcoursSousChaine.pourTout(vWD_sLine, vWD_fsLs.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
            while (parcours.testParcours()) {
              if (!parcours.getVariableParcours().opEgal("")) {
                // Each line is split at "%": one part is compared with the mount path and the other
                // holds the usage figure.
                vWD_fsLig.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 1, new WDChaineU("%"), 1)));
                parcours.getVariableParcours().setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 1, new WDChaineU("%"), 0)));
                if (vWD_fsLig.opEgal(vWD_DirMount)) {
                  vWD_fsUse.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 1, new WDChaineU(" "), 1)));
                  vWD_fsRes.setValeur(new WDChaineU("Use:").opPlus(vWD_fsUse).opPlus("%"));
                  break;
                }
              }
            }
          } finally {
            if (parcours != null) {
              parcours.finParcours();
            }
          }
        }
      } finally {
        finExecProcLocale();
      }
      return vWD_fsRes;
    }

    /**
     * With no argument, the root mount "/" is used.
     */
    public WDObjet fWD_diskFree() {
      return fWD_diskFree(new WDChaineU("/"));
    }

    public WDObjet fWD_tar_OuvreImage() {
      initExecProcLocale("Tar_OuvreImage");
      WDObjet vWD_fsTarName = new WDChaineU();
      try {
        try {
          // Opening an archive always starts at its root.
          vWD_fsSubPathImage.setValeur("/");
          vWD_fsTarName.setValeur(WDAPIFichier.fExtraitChemin(vWD_fsCheminImage.getString(), 12));
          WDAPIVM.chronoDebut();
          // Reuse the parsed archive when the same unchanged file is opened again
          if (vWD_fsCheminImage.opEgal(((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_sFilePath) && WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opEgal(((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nFileSize)) {
            { WDContexte.getMaFenetre().setTitre("  From cache..."); }
          }
          else {
            if (!((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_isTAR(vWD_fsCheminImage).getBoolean()) {
              GWDCPHelper.fWD_error(new WDChaineU("Not a compatible TAR archive"));
              return new WDBooleen(false);
            }
            else if (!((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_parse(vWD_fsCheminImage).getBoolean()) {
              // The parse failure is returned without a message of its own here.
              return new WDBooleen(false);
            }
          }
          fWD_loadUserList();
          { ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur(vWD_fsCheminImage); }
          WDAPIListe.listeAjoute(mWD_CB_REP, vWD_fsTarName.opPlus(WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString())).getString());
          mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));
          fWD_tar2LS();
          fWD_displayList();
          return new WDBooleen(true);
        } finally {
          {
            // This runs in the finally block, so the status is updated on failure returns too. The
            // elapsed time is in ms, divided by 1000 and rounded to one decimal; for example, 2345
            // ms shows as "2.3 sec".
            mWD_STATUS_C.setValeur(((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nb_object.opPlus(" obj. ").opPlus(WDAPIMath.arrondi(WDAPIChaine.val(WDAPIVM.chronoFin()).opDiv(1000), 1)).opPlus(" sec"));
            mWD_STATUS_R.setValeur(GWDCPHelper.fWD_myTailleVersChaine(((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nFileSize));
          }
        }
      } finally {
        finExecProcLocale();
      }
    }

    public void fWD_tar2LS()
        {
        initExecProcLocale("Tar2LS");
        try
            {
            // ******************************************************************************
            // This procedure generates a ls information listing from the TAR1 class
            // in a listing object LS instance.
            // An existing LS instance must exists coherent with tar1 instance
            // ******************************************************************************
            WDObjet vWD_oCREC_FIC=new GWDCREC_FIC();
            WDObjet vWD_oCTAR_OBJ=WDVarNonAllouee.ref;
            WDObjet vWD_nIndexTar=new WDEntier();
            WDObjet vWD_nNbDir=new WDEntier();
            WDObjet vWD_nNbFic=new WDEntier();
            WDObjet vWD_dtStd=new WDDateHeure();
            WDObjet vWD_dtTime=new WDDateHeure();
            WDObjet vWD_tInfoFile=WDVarNonAllouee.ref;


            vWD_dtStd.setValeur("197001010000");

            // The LS entries are emptied first, so the listing only ever holds the current
            // subpath.
            WDAPITableau.tableauSupprimeTout(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries);
            vWD_oCTAR_OBJ=new GWDCTAR_OBJ();

            // read the entire folder set
            if (((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nb_dir.opEgal(0))
                {
                // Folders without a tar entry of their own are added only when the tar holds no
                // directory entries.
                WDObjet vWD_nLimCrRep=new WDEntier(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.getOccurrence());
                for(WDObjet vWD_nCrRep=new WDEntier(1);vWD_nCrRep.opInfEgal(vWD_nLimCrRep);vWD_nCrRep.opInc())
                    {
                    if (!((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.get(vWD_nCrRep).opEgal("/"))
                        {
                        // N'accept que les répertoires immédiats de vWD_fsSubPathImage
                        if (WDAPIChaine.position(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.get(vWD_nCrRep),vWD_fsSubPathImage).opEgal(1))
                            {
                            WDAPIVM.variableRAZ(vWD_oCREC_FIC);
                            ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.setValeur(WDAPIChaine.decompleteRep(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.get(vWD_nCrRep).extraireFinChaine(WDAPIChaine.taille(vWD_fsSubPathImage).opPlus(1).getInt()).getString()));
                            // A name that still holds "/" lies deeper than one level below the
                            // subpath and is skipped.
                            if (!WDAPIChaine.position(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name,new WDChaineU("/")).getBoolean())
                                {
                                ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.setValeur("d");
                                ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_owner.setValeur("");
                                ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_group.setValeur("");
                                ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode.setValeur(1911);
                                ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nIdImg.setValeur(new WDEntier(0).opMoins(vWD_nCrRep));
                                ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode,new WDChaineU("d")));
                                // A folder equal to the subpath itself leaves an empty name and is
                                // not listed.
                                if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.opDiff(""))
                                    {
                                    WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_oCREC_FIC);
                                    vWD_nNbDir.opInc();
                                    }
                                }
                            }
                        }
                    }
                }

            // Read the entire file listing
            WDObjet vWD_nLimCrRep=new WDEntier(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.getOccurrence());
            for(vWD_nIndexTar.setValeur(1);vWD_nIndexTar.opInfEgal(vWD_nLimCrRep);vWD_nIndexTar.opInc())
                {
                // Only entries whose rep is exactly the current subpath are listed, which means
                // direct children only.
                if (((GWDCTAR_OBJ)((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.get(vWD_nIndexTar).getValeur()).mWD_rep.opEgal(vWD_fsSubPathImage))
                    {
                    // Fill the file record
                    WDAPIVM.variableRAZ(vWD_oCREC_FIC);
                    vWD_oCTAR_OBJ.setValeur(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.get(vWD_nIndexTar));
                    // Restart from the 1970-01-01 00:00 base for each entry so the previous
                    // entry's offset never carries over.
                    vWD_dtTime.setValeur(vWD_dtStd);
                    vWD_dtTime.opIncProp(EWDPropriete.PROP_SECONDE,WDAPINum.max(new WDObjet[] { new WDEntier(0),((GWDCTAR_OBJ)((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.get(vWD_nIndexTar).getValeur()).mWD_tm_m}));
                    // An owner of "" or "0" means no readable name, so names are looked up from
                    // uid and gid instead.
                    if (((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_owner.opDans(new WDObjet[] { new WDChaineU(""),new WDChaineU("0")}))
                        {
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_owner.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getUserName(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_uid));
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_group.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getGroupName(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_gid));
                        }
                    else
                        {
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_owner.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_owner);
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_group.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_group);
                        }
                    ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_mode);
                    ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nAcces.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_extraitModeUser(vWD_oCREC_FIC));

                    ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_date.setValeur(WDAPIDate.dateVersChaine(vWD_dtTime.getPartieDate(),"AAAA-MM-JJ"));
                    ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_time.setValeur(WDAPIDate.heureVersChaine(vWD_dtTime.getPartieHeure()).extraireDebutChaine(5));

                    ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_name);
                    ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nIdImg.setValeur(vWD_nIndexTar);

                    ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.setValeur(((GWDCTAR_OBJ)((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_obj_tags.get(vWD_nIndexTar).getValeur()).mWD_type);

                    if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("d"))
                        {
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode,((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_type));
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_name);

                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rep);
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nIdImg.setValeur(new WDEntier(0).opMoins(WDAPITableau.tableauCherche(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders,2,new WDObjet[] { ((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rep.opPlus(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_name).opPlus("/")})));
                        // add the folder unless its name is empty or "."
                        if (!((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.opDans(new WDObjet[] { new WDChaineU(""),new WDChaineU(".")}))
                            {
                            WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_oCREC_FIC);
                            vWD_nNbDir.opInc();
                            }
                        }
                    else
                        {
                        if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("-"))
                            {
                            ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nSize.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_size);
                            ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_size);
                            }
                        else
                            {
                            if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("l"))
                                {
                                ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur("");
                                ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_link.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_link);
                                }
                            else
                                {
                                if (((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("b") || ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("c") || ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("p") || ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type.opEgal("s"))
                                    {
                                    if (((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rdev.opSup(0))
                                        {
                                        // summarize into major,minor
                                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rdev.opEtBinaire(0xFFFFFF00L).opDiv(256).opPlus(",").opPlus(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_rdev.opEtBinaire(0xFF)));
                                        }
                                    else
                                        {
                                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur("");
                                        }
                                    }
                                else
                                    {
                                    // Unknown types raise an error dialog, yet the entry is still
                                    // listed with its type letter shown as its size.
                                    WDAPIDialogue.erreur(new WDChaineU("Type non géré :").opPlus(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type).getString());
                                    ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_size.setValeur(((GWDCTAR_OBJ)vWD_oCTAR_OBJ.getValeur()).mWD_type);
                                    }
                                }
                            }
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_attr.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_nMode,((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_type));
                        ((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_ext.setValeur(WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.getString(),8).extraireFinChaine(2)));

                        // Entries named "" or "." are dropped and left out of the file count.
                        if (!((GWDCREC_FIC)vWD_oCREC_FIC.getValeur()).mWD_name.opDans(new WDObjet[] { new WDChaineU(""),new WDChaineU(".")}))
                            {
                            WDAPITableau.tableauAjoute(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,vWD_oCREC_FIC);
                            vWD_nNbFic.opInc();
                            }
                        }
                    }
                }
            ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir.setValeur(vWD_nNbDir);
            ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic.setValeur(vWD_nNbFic);
            }
        finally
            {
            finExecProcLocale();
            }

        }

    public WDObjet fWD_tar_Explore(WDObjet vWD_pItem)
        {
        initExecProcLocale("Tar_Explore");
        try
            {
            // Remplace le répertoire du TAR1 à partir d'un indice répertoire
            WDObjet vWD_sItemSel=new WDChaineU();

            vWD_pItem=WDParametre.traiterParametre(vWD_pItem,1,false,8);


            // With no item selected, the current subpath is listed again without navigating.
            if (vWD_pItem.opSup(0))
                {
                vWD_sItemSel.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM.get(vWD_pItem));
                // Negating the row id again gives back the folders index. Zero or a negative
                // result means the row is not a folder, so the listing is left unchanged.
                vWD_fnImageRID.setValeur(new WDEntier(0).opMoins(mWD_ZR_ITEM.mWD_ATT_REPID.get(vWD_pItem)));
                if (vWD_fnImageRID.opInfEgal(0))
                    {
                    GWDCPHelper.fWD_error(new WDChaineU("empty folder"));
                    return new WDBooleen(false);
                    }

                // The trailing "/" is required because Tar2LS compares rep with this value and
                // tests folder paths against it as a prefix.
                vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders.get(vWD_fnImageRID).getString()));
                // Add a folder pathway
                WDAPIListe.listeAjoute(mWD_CB_REP.getNom(),WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString()).opPlus(vWD_sItemSel).getString());

                // change the pathway in the current combo box
                mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));

                }
            // sub set the tar listing in the LS listing class
            fWD_tar2LS();
            // display LS listing
            fWD_displayList();



            return new WDBooleen(true);
            }
        finally
            {
            finExecProcLocale();
            }

        }

    public void fWD_tar_ExtractThread(WDObjet vWD_psTAR,WDObjet vWD_psRepDest)
        {
        initExecProcLocale("Tar_ExtractThread");
        try
            {
            // Prépare l'extraction de la sauvegarde TAR vers un répertoire hôte
            WDObjet vWD_sFileTag=new WDChaineU();

            vWD_psTAR=WDParametre.traiterParametre(vWD_psTAR,1,true,16);
            vWD_psRepDest=WDParametre.traiterParametre(vWD_psRepDest,2,true,8);


            vWD_sFileTag.setValeur(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_extractFullImage(vWD_psTAR,vWD_psRepDest));

            // The outcome goes through extract.txt in the temporary folder, where "0" stands for
            // an empty result.
            if (vWD_sFileTag.opDiff(""))// OK
                {
                // Write the result to the temporary folder
                WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(),vWD_sFileTag);
                }
            else
                {
                WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(),new WDChaineU("0"));
                }
            }
        finally
            {
            finExecProcLocale();
            }

        }

    public void fWD_tarCreateThread(WDObjet vWD_psRepSrc,WDObjet vWD_psTarFile)
        {
        initExecProcLocale("TarCreateThread");
        try
            {
            WDObjet vWD_bOk=new WDEntier();
            WDObjet vWD_sRepTar=new WDChaineU();
            WDObjet vWD_sCmd=new WDChaineU();

            vWD_psRepSrc=WDParametre.traiterParametre(vWD_psRepSrc,1,false,16);
            vWD_psTarFile=WDParametre.traiterParametre(vWD_psTarFile,2,false,16);



            // Writing an empty file first proves the tar target can be created. On failure the
            // error text goes to fsResPopup and no command runs.
            vWD_bOk.setValeur(WDAPIFichier.fSauveTexte(vWD_psTarFile.getString(),new WDChaineU("")));
            if (!vWD_bOk.getBoolean())
                {
                GWDPYaffsExplorer.vWD_fsResPopup.setValeur(WDAPIVM.erreurInfo());
                return;
                }

            vWD_sRepTar.setValeur(WDAPIFichier.fExtraitChemin(vWD_psTarFile.getString(),2));
            vWD_psTarFile.setValeur(WDAPIFichier.fExtraitChemin(vWD_psTarFile.getString(),12));
            vWD_psRepSrc.setValeur(WDAPIFichier.fExtraitChemin(vWD_psRepSrc.getString(),12));



            // All three paths are quoted because they are joined into one shell line that changes
            // directory and then runs busybox tar.
            vWD_sCmd.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sRepTar)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -cpf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_psTarFile)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_psRepSrc.opPlus("/")))));
            // Command output is shown only when it is more than blanks or a bare line break.
            if (!WDAPIChaine.sansEspace(vWD_sCmd).opDans(new WDObjet[] { new WDChaineU(""),GWDPYaffsExplorer.vWD_CR,new WDChaineU("\r\n")}))
                WDAPIDialogue.info(vWD_sCmd.getString());
            }
        finally
            {
            finExecProcLocale();
            }

        }

    public WDObjet fWD_threadMD5(WDObjet vWD_gimg)
        {
        initExecProcLocale("threadMD5");
        try
            {
            // uses CRCMD5FileWD

            WDObjet vWD_sThreadName=new WDChaineU();
            WDObjet vWD_n64TailleFicMo_RES=new WDEntier8();

            vWD_gimg=WDParametre.traiterParametre(vWD_gimg,1,false,16);



            // The thread name is "MD5" plus part of the system time.
            vWD_sThreadName.setValeur((new WDChaineU("MD5")).opPlus(WDAPIDate.heureSys().extrairePartieChaine(2,4)));
            WDAPIThread.threadExecute(vWD_sThreadName.getString(),0,new WDChaineU("CRCMD5FileWD"),new WDObjet[] { vWD_gimg});
            WDAPIThread.threadPriorite(vWD_sThreadName.getString(),2);

            // A short pause lets the thread start before the file size is read.
            WDAPIVM.multitache(5);

            // Size and progress are both measured in MiB (1048576 bytes), so a 300 MiB file gives
            // a gauge maximum of 300. A file under 1 MiB gives a maximum of 0.
            vWD_n64TailleFicMo_RES.setValeur(WDAPIFichier.fTaille(vWD_gimg.getString()).opDiv(1048576));

            // barre de progression évoluant en fonction de la variable GWDCPNativeProc.vWD_pnStatusMD5
            while (!WDAPIThread.threadAttend(vWD_sThreadName.getString(),10).getBoolean())
                {
                WDAPIDivers.jauge(GWDCPNativeProc.vWD_pnStatusMD5.opDiv(1048576).getInt(),vWD_n64TailleFicMo_RES.getInt());
                WDAPIVM.multitache(200);
                }



            WDAPIVM.multitache(25);

            // With no argument the gauge is cleared once the thread has ended.
            WDAPIDivers.jauge();

            // retourne le code de fin
            return GWDCPNativeProc.vWD_pnResultCRC;

            }
        finally
            {
            finExecProcLocale();
            }

        }

    public void fWD_threadLoadUserList()
        {
        initExecProcLocale("threadLoadUserList");
        try
            {
            WDObjet vWD_oLS_THREAD=WDVarNonAllouee.ref;

            // The thread works on its own LS instance, copying only the busybox settings, so the
            // shared vWD_oLS is never touched.
            vWD_oLS_THREAD=new WDInstance(new GWDCcLS());

            ((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_bBusybox.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bBusybox);
            ((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_sBinLS.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sBinLS);
            ((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_bBusyboxType.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bBusyboxType);

            ((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_bUseCache.setValeur(false);
            ((GWDCcLS)vWD_oLS_THREAD.getValeur()).mWD_bModeRoot.setValeur(true);

            // cmd_results
            WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("cmd_results"));

            // cmd_results is recreated on every run, while user_list is created only if it does
            // not exist yet.
            WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("user_list"));
            // Fill the ARRAY
            ((GWDCcLS)vWD_oLS_THREAD.getValeur()).fWD_getUserList();
            // TRANSFORM IN HYPER FIC
            ((GWDCcLS)vWD_oLS_THREAD.getValeur()).fWD_userListToDB();
            }
        finally
            {
            finExecProcLocale();
            }

        }

    public void fWD_tiroirRefresh()
        {
        initExecProcLocale("TiroirRefresh");
        try
            {
            if (vWD_fhTiroirShow.opDiff(0))
                {
                // Any pending drawer timer is stopped before the handle is cleared.
                WDAPITimer.finTimerSys(vWD_fhTiroirShow.getInt());
                }
            mWD_SC_TiroirBas.setVisible(false);
            mWD_SC_TiroirBas.setLargeur(GWDPYaffsExplorer.ms_Project.mWD_Main.getLargeur().getInt());
            // Resetting the handle to 0 keeps a later call from stopping a timer twice.
            vWD_fhTiroirShow.setValeur(0);
            }
        finally
            {
            finExecProcLocale();
            }

        }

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

    /**
     * Sets the window properties, then registers groups, controls and menus, and ends with
     * terminerInitialisation after everything is added. Every field is dereferenced here, so none
     * may be null when this runs.
     */
    public void initialiserObjet()
    {
        setQuid(3277582706095176063L);
        setChecksum("1151140227");
        setNom("Main");
        setType(1);
        // Passing null gives the window no context menu of its own here. The context menus are
        // registered further down.
        setMenuContextuel(null);
        setNote(WDChaineMultilangue.getString("",""));
        setCouleur(0);
        setCouleurFond(1644825);
        setPositionInitiale(0,0);
        // 480 x 558 lies within the minimum of 100 x 100 and the maximum of 20000 x 20000 set just
        // below.
        setTailleInitiale(480,558);
        setTitre(WDChaineMultilangue.getString("Yaffs Explorer - Android Explorer","Yaffs Explorer - Android Explorer"));
        setTailleMin(100,100);
        setTailleMax(20000,20000);
        setVisibleInitial(true);
        setPersistant(true);
        setGFI(true);
        setAnimationFenetre(0);
        setImageFond(WDChaineMultilangue.getString("",""),1,0,1);

        // Listening is switched on before any group or control is added.
        activerEcoute();

        // Déclaration des Groupes
        mWD_GR_OPT_FILE.init("GR_OPT_FILE");
        // Each group is initialised and then registered under the same name string, which is its
        // field name without the mWD_ prefix. If the strings differ, the group is registered under
        // another name.
        ajouter("GR_OPT_FILE", mWD_GR_OPT_FILE);
        mWD_GR_OPT_IMAGE.init("GR_OPT_IMAGE");
        ajouter("GR_OPT_IMAGE", mWD_GR_OPT_IMAGE);
        mWD_GR_ROOT_BB.init("GR_ROOT_BB");
        ajouter("GR_ROOT_BB", mWD_GR_ROOT_BB);
        mWD_GR_LOOPBACK.init("GR_LOOPBACK");
        ajouter("GR_LOOPBACK", mWD_GR_LOOPBACK);
        mWD_GR_OPT_INDISPO.init("GR_OPT_INDISPO");
        ajouter("GR_OPT_INDISPO", mWD_GR_OPT_INDISPO);
        mWD_GR_ROOT_ONLY.init("GR_ROOT_ONLY");
        ajouter("GR_ROOT_ONLY", mWD_GR_ROOT_ONLY);
        mWD_GR_BB_ONLY.init("GR_BB_ONLY");
        ajouter("GR_BB_ONLY", mWD_GR_BB_ONLY);
        mWD_GR_BT_COLOR.init("GR_BT_COLOR");
        ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
        mWD_GR_LB_COLOR.init("GR_LB_COLOR");
        ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);

        // Déclaration des Controles
        mWD_ZR_ITEM.initialiserObjet();
        // Each control runs initialiserObjet before ajouter, so it is already set up when it is
        // registered. The name string again mirrors the field name.
        ajouter("ZR_ITEM", mWD_ZR_ITEM);
        mWD_CB_REP.initialiserObjet();
        ajouter("CB_REP", mWD_CB_REP);
        mWD_Key_Back.initialiserObjet();
        ajouter("Key_Back", mWD_Key_Back);
        mWD_Key_Search.initialiserObjet();
        ajouter("Key_Search", mWD_Key_Search);
        mWD_BTN_Reset_Filter.initialiserObjet();
        ajouter("BTN_Reset_Filter", mWD_BTN_Reset_Filter);
        mWD_ED_FILTER.initialiserObjet();
        ajouter("ED_FILTER", mWD_ED_FILTER);
        mWD_BTN_Search.initialiserObjet();
        ajouter("BTN_Search", mWD_BTN_Search);
        mWD_Vol.initialiserObjet();
        ajouter("Vol", mWD_Vol);
        mWD_VolPlus.initialiserObjet();
        ajouter("VolPlus", mWD_VolPlus);
        mWD_Home.initialiserObjet();
        ajouter("Home", mWD_Home);
        mWD_IMG_REPERTOIRE.initialiserObjet();
        ajouter("IMG_REPERTOIRE", mWD_IMG_REPERTOIRE);
        mWD_IMG_FICHIER.initialiserObjet();
        ajouter("IMG_FICHIER", mWD_IMG_FICHIER);
        mWD_IMG_IMAGE.initialiserObjet();
        ajouter("IMG_IMAGE", mWD_IMG_IMAGE);
        mWD_IMG_TEXTE.initialiserObjet();
        ajouter("IMG_TEXTE", mWD_IMG_TEXTE);
        mWD_IMG_LINK.initialiserObjet();
        ajouter("IMG_LINK", mWD_IMG_LINK);
        mWD_IMG_ARCHIVE.initialiserObjet();
        ajouter("IMG_ARCHIVE", mWD_IMG_ARCHIVE);
        mWD_IMG_IMG.initialiserObjet();
        ajouter("IMG_IMG", mWD_IMG_IMG);
        mWD_IMG_MUSIC.initialiserObjet();
        ajouter("IMG_MUSIC", mWD_IMG_MUSIC);
        mWD_IMG_BLOCK.initialiserObjet();
        ajouter("IMG_BLOCK", mWD_IMG_BLOCK);
        mWD_IMG_SHELL.initialiserObjet();
        ajouter("IMG_SHELL", mWD_IMG_SHELL);
        mWD_IMG_BINARY.initialiserObjet();
        ajouter("IMG_BINARY", mWD_IMG_BINARY);
        mWD_IMG_ZIP.initialiserObjet();
        ajouter("IMG_ZIP", mWD_IMG_ZIP);
        mWD_IMG_CRC.initialiserObjet();
        ajouter("IMG_CRC", mWD_IMG_CRC);
        mWD_IMG_Ancre2.initialiserObjet();
        ajouter("IMG_Ancre2", mWD_IMG_Ancre2);
        mWD_IMG_Ancre1.initialiserObjet();
        ajouter("IMG_Ancre1", mWD_IMG_Ancre1);
        mWD_STATUS_C.initialiserObjet();
        ajouter("STATUS_C", mWD_STATUS_C);
        mWD_STATUS_R.initialiserObjet();
        ajouter("STATUS_R", mWD_STATUS_R);
        mWD_STATUS.initialiserObjet();
        ajouter("STATUS", mWD_STATUS);
        mWD_IMG_VIDEO.initialiserObjet();
        ajouter("IMG_VIDEO", mWD_IMG_VIDEO);
        mWD_SC_TiroirBas.initialiserObjet();
        ajouter("SC_TiroirBas", mWD_SC_TiroirBas);
        mWD_BTN_Tool.initialiserObjet();
        ajouter("BTN_Tool", mWD_BTN_Tool);
        mWD_BTN_Attr.initialiserObjet();
        ajouter("BTN_Attr", mWD_BTN_Attr);

        // Déclaration des Menus
        mWD__Menu.initialiserObjet();
        // Only _Menu becomes the main menu. The four MENU_ entries below are registered as context
        // menus.
        ajouterMenuPrincipal(mWD__Menu);
        mWD_MENU_Fichier.initialiserObjet();
        ajouterMenuContextuel(mWD_MENU_Fichier);
        mWD_MENU_Mode.initialiserObjet();
        ajouterMenuContextuel(mWD_MENU_Mode);
        mWD_MENU_Refresh.initialiserObjet();
        ajouterMenuContextuel(mWD_MENU_Refresh);
        mWD_MENU_Combo.initialiserObjet();
        ajouterMenuContextuel(mWD_MENU_Combo);
        // FIN de la déclaration des Controles
        terminerInitialisation();
    }

    /**
     * These flags are constant: the window is always maximised, with a title bar and system bar,
     * and never has an automatic scrollbar or an action bar.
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
     * The empty string means the window names no template.
     */
    public String getNomGabarit()
    {
        return "";
    }

    /**
     * The activity does not build its own window. getFenetre returns the Main instance held by the
     * project's static ms_Project, so that field must be set before the activity asks for it.
     */
    public static class WDActiviteFenetre extends WDActivite
    {
        protected WDFenetre getFenetre()
        {
            return GWDPYaffsExplorer.ms_Project.mWD_Main;
        }
    }

    class GWDMMENU_Combo extends WDMenuContextuel
    {
        public GWDMOPT_COPYPATH mWD_OPT_COPYPATH				= new GWDMOPT_COPYPATH(true);
        public GWDMHistory1 mWD_History1						= new GWDMHistory1(true);
        public GWDMGo_to_folder mWD_Go_to_folder				= new GWDMGo_to_folder(true);
        public GWDMAjouter_aux_Favoris mWD_Ajouter_aux_Favoris	= new GWDMAjouter_aux_Favoris(true);
        public GWDMOPT_Favorites mWD_OPT_Favorites				= new GWDMOPT_Favorites(true);
        public GWDMRemount mWD_Remount							= new GWDMRemount(true);

        @Override
        public void initialiserSousObjets()
        {
            // Each option is initialised before being added, and options are added in the order
            // written here.
            mWD_OPT_COPYPATH.initialiserObjet();
            ajouterMenu(mWD_OPT_COPYPATH);
            mWD_History1.initialiserObjet();
            ajouterMenu(mWD_History1);
            mWD_Go_to_folder.initialiserObjet();
            ajouterMenu(mWD_Go_to_folder);
            mWD_Ajouter_aux_Favoris.initialiserObjet();
            ajouterMenu(mWD_Ajouter_aux_Favoris);
            mWD_OPT_Favorites.initialiserObjet();
            ajouterMenu(mWD_OPT_Favorites);
            mWD_Remount.initialiserObjet();
            ajouterMenu(mWD_Remount);
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setNom("MENU_Combo");
            setType(40001);
            setStyleOptionRepos(-16777215, -16777215, rf.creerPolice("Tahoma", -22.0, 0));
            setStyleOptionSurvol(-16777215, -16777215, rf.creerPolice("Tahoma", -22.0, 0));
            initialiserSousObjets();
        }

        /**
         * Option held by GWDMMENU_Combo for command [Remount R/W...]
         *
         */
        class GWDMRemount extends WDOptionMenu
        {
            public GWDMRemount(boolean actif)
            {
                super(actif);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Combo.this);
                // Places this option in the root-only group.
                setGroupe(GWDFMain.this.mWD_GR_ROOT_ONLY);
                setQuid(3278610073140151811L);
                setNom("Remount");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Remount R/W...", "Remount R/W..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(43);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            /**
             * Builds a "mount -o <ro|rw>,remount<extras> -t <type> <device> <point>" command from
             * the mount entry of the current path and runs it in the execute popup.
             */
            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet ligne = new WDChaineU();
                WDObjet point = new WDChaineU();
                WDObjet typeFs = new WDChaineU();
                WDObjet peripherique = new WDChaineU();
                WDObjet options = new WDChaineU();
                WDObjet modeRw = new WDChaineU();
                WDObjet optionsSup = new WDChaineU();
                // Refreshes the mount tables before the lookup below.
                fWD_getMountPoints();
                // The mode table is keyed by the current path with a trailing separator. An empty
                // result means there is no entry, which leads to the info message in the else
                // branch.
                ligne.setValeur(GWDPYaffsExplorer.vWD_ftMountModes.get(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString())));
                if (!ligne.opEgal(""))
                {
                    // Non-root paths lose their trailing separator to match the mount point
                    // column, while root stays "/" because stripping it would leave an empty
                    // string.
                    if (GWDPYaffsExplorer.vWD_fsCheminEnCours.opDiff("/"))
                    {
                        point.setValeur(WDAPIChaine.decompleteRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
                    } else
                    {
                        point.setValeur("/");
                    }
                    // Scans from the last entry down to the first and stops at the first match, so
                    // the last-listed entry for this point wins.
                    for (WDObjet indice = new WDEntier(GWDPYaffsExplorer.vWD_ftMountPoints.getOccurrence()); indice.opSupEgal(1); indice.setValeur(indice.opPlus(-1)))
                    {
                        ligne.setValeur(GWDPYaffsExplorer.vWD_ftMountPoints.get(indice));
                        // Appending the tab makes the match exact, so "/data" does not also match
                        // "/data2".
                        if (ligne.opCommencePar(point.opPlus("\t")))
                        {
                            // Reads the four tab-separated fields in sequence into point, typeFs,
                            // peripherique and options. If no line matches, all four stay empty
                            // and the command is still built from them.
                            point.setValeur(WDAPIChaine.extraitChaine(ligne, new WDEntier8(-2147483648L).getInt(), new WDChaineU("\t")));
                            typeFs.setValeur(WDAPIChaine.extraitChaine(ligne, new WDEntier8(-2147483647L).getInt(), new WDChaineU("\t")));
                            peripherique.setValeur(WDAPIChaine.extraitChaine(ligne, new WDEntier8(-2147483647L).getInt(), new WDChaineU("\t")));
                            options.setValeur(WDAPIChaine.extraitChaine(ligne, new WDEntier8(-2147483647L).getInt(), new WDChaineU("\t")));
                            break;
                        }
                    }
                    // The mode is toggled: when "rw" is found in the current options the
                    // filesystem is remounted "ro", otherwise "rw". Empty options therefore give
                    // "rw".
                    if (WDAPIChaine.position(options, new WDChaineU("rw"), 1, 2).getBoolean())
                    {
                        modeRw.setValeur("ro");
                    } else
                    {
                        modeRw.setValeur("rw");
                    }
                    // Substring tests, each adding a leading comma so the extras chain after
                    // ",remount". Example: options "rw,nosuid,noatime" give optionsSup
                    // ",nosuid,noatime" and "-o ro,remount,nosuid,noatime".
                    if (WDAPIChaine.position(options, new WDChaineU("nosuid")).getBoolean())
                    {
                        optionsSup.setValeur(optionsSup.opPlus(",nosuid"));
                    }
                    if (WDAPIChaine.position(options, new WDChaineU("nodev")).getBoolean())
                    {
                        optionsSup.setValeur(optionsSup.opPlus(",nodev"));
                    }
                    if (WDAPIChaine.position(options, new WDChaineU("noatime")).getBoolean())
                    {
                        optionsSup.setValeur(optionsSup.opPlus(",noatime"));
                    }
                    if (WDAPIChaine.position(options, new WDChaineU("nodiratime")).getBoolean())
                    {
                        optionsSup.setValeur(optionsSup.opPlus(",nodiratime"));
                    }
                    if (WDAPIChaine.position(options, new WDChaineU("errors=continue")).getBoolean())
                    {
                        optionsSup.setValeur(optionsSup.opPlus(",errors=continue"));
                    }
                    // Cleared before opening the popup so that a "CHANGED" left by an earlier run
                    // cannot trigger a refresh.
                    GWDPYaffsExplorer.vWD_fsResPopup.setValeur("");
                    WDAPIFenetre.ouvreFille(
                        GWDPYaffsExplorer.ms_Project.mWD_POP_Execute.getNom(),
                        new WDObjet[] {
                            WDAPIChaine.sansEspace(new WDChaineU("mount -o ").opPlus(modeRw).opPlus(",remount").opPlus(optionsSup).opPlus(" -t ").opPlus(
                                typeFs).opPlus(" ").opPlus(peripherique)
                                .opPlus(" ").opPlus(point)), new WDBooleen(true)
                        });
                    // If the popup is already in state 8 right after opening, there is no wait and
                    // no refresh check.
                    if (WDAPIFenetre.fenEtat(new WDChaineU("POP_Execute")).opDiff(8))
                    {
                        // Polls every 50 ms, yielding to the UI, until the popup state reaches 8.
                        while (WDAPIFenetre.fenEtat(new WDChaineU("POP_Execute")).opDiff(8))
                        {
                            WDAPIVM.multitache(50);
                        }
                        // The directory is reloaded only when the popup reports "CHANGED".
                        if (GWDPYaffsExplorer.vWD_fsResPopup.opEgal("CHANGED"))
                        {
                            WDAPIDivers.sablier(true);
                            fWD_refreshDir();
                            WDAPIDivers.sablier(false);
                        }
                    }
                } else
                {
                    GWDCPHelper.fWD_info(new WDChaineU("No mount information available on this directory"));
                }
            }

            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        /**
         * Option held by GWDMMENU_Combo for command [Favorites...]
         *
         */
        class GWDMOPT_Favorites extends WDOptionMenu
        {
            public GWDMOPT_Favorites(boolean actif)
            {
                super(actif);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Combo.this);
                setQuid(3277628329350548364L);
                setNom("OPT_Favorites");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Favorites...", "Favoris..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(42);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // The popup may change the global current path itself, so the old value is kept to
                // detect a change.
                WDObjet ancienChemin = new WDChaineU();
                ancienChemin.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Favorites.getNom());
                // Polls every 10 ms, yielding to the UI, until the favorites popup state reaches
                // 8.
                while (WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_POP_Favorites.getNomComplet()).opDiff(8))
                {
                    WDAPIVM.multitache(10);
                }
                // Navigates only when the popup changed the current path.
                if (ancienChemin.opDiff(GWDPYaffsExplorer.vWD_fsCheminEnCours))
                {
                    fWD_gotoFolder(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                }
            }

            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        /**
         * Option held by GWDMMENU_Combo for command [Add to Favorites]
         *
         */
        class GWDMAjouter_aux_Favoris extends WDOptionMenu
        {
            public GWDMAjouter_aux_Favoris(boolean actif)
            {
                super(actif);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Combo.this);
                setQuid(3277622432189667818L);
                setNom("Ajouter_aux_Favoris");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Add to Favorites", "Ajouter aux Favoris"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(41);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                fWD_addToFavorites(GWDPYaffsExplorer.vWD_fsCheminEnCours);
            }

            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        /**
         * Option held by GWDMMENU_Combo for command [Go to folder...]
         *
         */
        class GWDMGo_to_folder extends WDOptionMenu
        {
            public GWDMGo_to_folder(boolean actif)
            {
                super(actif);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Combo.this);
                setQuid(3279763784587493526L);
                setNom("Go_to_folder");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Go to folder...", "Aller au dossier..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(93);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet chemin = new WDChaineU();
                // Pre-fills the prompt with the current path minus its trailing separator.
                // Navigation happens only if the dialog is confirmed.
                chemin.setValeur(WDAPIChaine.decompleteRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
                if (WDAPIDialogue.saisie("Enter folder path", chemin).getBoolean())
                {
                    fWD_gotoFolder(chemin);
                }
            }

            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        /**
         * Option held by GWDMMENU_Combo for command [History...]
         *
         */
        class GWDMHistory1 extends WDOptionMenu
        {
            public GWDMHistory1(boolean actif)
            {
                super(actif);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Combo.this);
                setQuid(3277622251782780143L);
                setNom("History1");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("History...", "Historique..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(40);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // The history popup may rewrite the global current path, so the previous value is
                // saved for comparison.
                WDObjet ancienChemin = new WDChaineU();
                ancienChemin.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_History.getNom());
                // Polls every 10 ms, yielding to the UI, until the history popup state reaches 8.
                while (WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_POP_History.getNomComplet()).opDiff(8))
                {
                    WDAPIVM.multitache(10);
                }
                // Navigates only when a different path was picked.
                if (ancienChemin.opDiff(GWDPYaffsExplorer.vWD_fsCheminEnCours))
                {
                    fWD_gotoFolder(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                }
            }

            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        /**
         * Option held by GWDMMENU_Combo for command [Copy path to Clipboard]
         *
         */
        class GWDMOPT_COPYPATH extends WDOptionMenu
        {
            public GWDMOPT_COPYPATH(boolean actif)
            {
                super(actif);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Combo.this);
                setQuid(3277613708694739940L);
                setNom("OPT_COPYPATH");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Copy path to Clipboard", "Chemin vers Presse-Papier"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(36);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDAPIDiversSTD.versPressePapier(GWDPYaffsExplorer.vWD_fsCheminEnCours);
            }

            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
    }

    /**
     * This is the context menu of the file list. Copy and Cut belong to mWD_GR_OPT_FILE, while
     * Extract and Info Archive belong to mWD_GR_OPT_IMAGE. Paste, Extract All, Delete and Info
     * Archive start hidden.
     */
    class GWDMMENU_Refresh extends WDMenuContextuel
    {
        public GWDMExecute_Command mWD_Execute_Command	= new GWDMExecute_Command(true);
        public GWDMCommand_Library mWD_Command_Library	= new GWDMCommand_Library(true);
        public GWDMOPT_Select_All mWD_OPT_Select_All	= new GWDMOPT_Select_All(true);
        public GWDMUnselect_All mWD_Unselect_All		= new GWDMUnselect_All(true);
        public GWDMCopy1 mWD_Copy1						= new GWDMCopy1(true);
        public GWDMCut1 mWD_Cut1						= new GWDMCut1(true);
        public GWDMOPT_Paste2 mWD_OPT_Paste2			= new GWDMOPT_Paste2(true);
        public GWDMOPT_DeleteMulti mWD_OPT_DeleteMulti	= new GWDMOPT_DeleteMulti(true);
        public GWDMOPT_ExtractFull mWD_OPT_ExtractFull	= new GWDMOPT_ExtractFull(true);
        public GWDMOPT_Info_Archive mWD_OPT_Info_Archive	= new GWDMOPT_Info_Archive(true);
        public GWDMCreate_File mWD_Create_File			= new GWDMCreate_File(true);

        @Override
        public void initialiserSousObjets()
        {
            // Each option is initialised before being added, and options are added in the order
            // written here.
            mWD_Execute_Command.initialiserObjet();
            ajouterMenu(mWD_Execute_Command);
            mWD_Command_Library.initialiserObjet();
            ajouterMenu(mWD_Command_Library);
            mWD_OPT_Select_All.initialiserObjet();
            ajouterMenu(mWD_OPT_Select_All);
            mWD_Unselect_All.initialiserObjet();
            ajouterMenu(mWD_Unselect_All);
            mWD_Copy1.initialiserObjet();
            ajouterMenu(mWD_Copy1);
            mWD_Cut1.initialiserObjet();
            ajouterMenu(mWD_Cut1);
            mWD_OPT_Paste2.initialiserObjet();
            ajouterMenu(mWD_OPT_Paste2);
            mWD_OPT_DeleteMulti.initialiserObjet();
            ajouterMenu(mWD_OPT_DeleteMulti);
            mWD_OPT_ExtractFull.initialiserObjet();
            ajouterMenu(mWD_OPT_ExtractFull);
            mWD_OPT_Info_Archive.initialiserObjet();
            ajouterMenu(mWD_OPT_Info_Archive);
            mWD_Create_File.initialiserObjet();
            ajouterMenu(mWD_Create_File);
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setNom("MENU_Refresh");
            setType(40001);
            setStyleOptionRepos(-16777215, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
            setStyleOptionSurvol(-16777215, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
            initialiserSousObjets();
        }

        /**
         * Option held by GWDMMENU_Refresh for command [Paste]
         *
         */
        class GWDMOPT_Paste2 extends WDOptionMenu
        {
            public GWDMOPT_Paste2(boolean actif)
            {
                super(actif);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Refresh.this);
                setQuid(3277630919429554377L);
                setNom("OPT_Paste2");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Paste", "Coller"));
                setEtat(0);
                setImage("");
                // Starts hidden.
                setVisible(false);
                setCochee(false);
                setNumero(50);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                fWD_filePaste();
            }

            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        /**
         * Option held by GWDMMENU_Refresh for command [Create File...]
         *
         */
        class GWDMCreate_File extends WDOptionMenu
        {
            public GWDMCreate_File(boolean actif)
            {
                super(actif);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Refresh.this);
                // Places this option in the file-options group.
                setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
                setQuid(3309727178414690036L);
                setNom("Create_File");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Create File...", "Créer Fichier..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(18);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDChaineU nomFichier = new WDChaineU();
                WDObjet titreSauve = new WDChaineU();
                // The window title is swapped for this option's label while the input dialog is
                // shown, then restored in both branches.
                titreSauve.setValeur(WDContexte.getMaFenetre().getTitre());
                WDContexte.getMaFenetre().setTitre(WDContexte.getMoiMeme().getLibelle().getString());
                if (WDAPIDialogue.saisie("Enter filename...", nomFichier).getBoolean())
                {
                    WDContexte.getMaFenetre().setTitre(titreSauve.getString());
                    // The full path is the current folder with a trailing separator plus the
                    // entered name, quoted before being passed to the shell. An empty name leaves
                    // just the folder path.
                    GWDCPNativeProc.fWD_runCommand(new WDChaineU("echo '' > ").opPlus(GWDCPNativeProc.fWD_quoteFileName(WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).opPlus(
                        nomFichier))));
                    // A short yield before re-reading the folder so the new file can be listed.
                    WDAPIVM.multitache(15);
                    fWD_refreshDir(nomFichier);
                }
                else
                {
                    WDContexte.getMaFenetre().setTitre(titreSauve.getString());
                }
            }

            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMCopy1 extends WDOptionMenu
        {

            public GWDMCopy1(boolean _bInitOptions)
            {
                super(_bInitOptions);
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDMMENU_Refresh.this);
                this.setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
                this.setQuid(3277651077592587910L);
                this.setNom("Copy1");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Copy", "Copier"));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(68);
                this.setAffichageDansActionBar(false);
                this.activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                GWDFMain.this.fWD_fileCopy(new WDBooleen(false));
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }

        }

        class GWDMCut1 extends WDOptionMenu
        {

            public GWDMCut1(boolean _bInitOptions)
            {
                super(_bInitOptions);
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDMMENU_Refresh.this);
                this.setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
                this.setQuid(3277651103362529336L);
                this.setNom("Cut1");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Cut", "Couper"));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(69);
                this.setAffichageDansActionBar(false);
                this.activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                GWDFMain.this.fWD_fileCut(new WDBooleen(false));
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }

        }

        class GWDMOPT_Select_All extends WDOptionMenu
        {

            public GWDMOPT_Select_All(boolean _bInitOptions)
            {
                super(_bInitOptions);
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDMMENU_Refresh.this);
                this.setQuid(3277649539690243525L);
                this.setNom("OPT_Select_All");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Select All", "Tout s\u00e9l\u00e9ctionner"));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(66);
                this.setAffichageDansActionBar(false);
                this.activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet valeur = new WDEntier();
                valeur.setValeur(true);
                // Entries are indexed from 1 to the count inclusive, and an empty list skips the
                // loop. The data model is marked first, then every row of the repeated zone.
                WDEntier nb = new WDEntier(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
                WDObjet i = new WDEntier(1);
                while (i.opInfEgal(nb))
                {
                    ((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nSelect.setValeur(valeur);
                    i.opInc();
                }
                WDEntier nbZones = new WDEntier(GWDFMain.this.mWD_ZR_ITEM.getOccurrence());
                WDObjet j = new WDEntier(1);
                while (j.opInfEgal(nbZones))
                {
                    // The zone's ATT_SELECT attribute is set as well as the entry flag, so the
                    // display and the model agree before the redraw below.
                    GWDFMain.this.mWD_ZR_ITEM.mWD_ATT_SELECT.get(j).setValeur(valeur);
                    j.opInc();
                }
                WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFMain.this.mWD_ZR_ITEM, new WDChaineU("P"));
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }

        }

        class GWDMUnselect_All extends WDOptionMenu
        {

            public GWDMUnselect_All(boolean _bInitOptions)
            {
                super(_bInitOptions);
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDMMENU_Refresh.this);
                this.setQuid(3277650794068843702L);
                this.setNom("Unselect_All");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Unselect All", "Tout d\u00e9s\u00e9lectionner"));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(67);
                this.setAffichageDansActionBar(false);
                this.activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet valeur = new WDEntier();
                valeur.setValeur(false);
                // This mirrors Select All with false, clearing both the entry flags and the zone
                // attribute.
                WDEntier nb = new WDEntier(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
                WDObjet i = new WDEntier(1);
                while (i.opInfEgal(nb))
                {
                    ((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_nSelect.setValeur(valeur);
                    i.opInc();
                }
                WDEntier nbZones = new WDEntier(GWDFMain.this.mWD_ZR_ITEM.getOccurrence());
                WDObjet j = new WDEntier(1);
                while (j.opInfEgal(nbZones))
                {
                    GWDFMain.this.mWD_ZR_ITEM.mWD_ATT_SELECT.get(j).setValeur(valeur);
                    j.opInc();
                }
                WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFMain.this.mWD_ZR_ITEM, new WDChaineU("P"));
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }

        }

        class GWDMOPT_ExtractFull extends WDOptionMenu
        {

            public GWDMOPT_ExtractFull(boolean _bInitOptions)
            {
                super(_bInitOptions);
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDMMENU_Refresh.this);
                this.setGroupe(GWDFMain.this.mWD_GR_OPT_IMAGE);
                this.setQuid(3279386851816120725L);
                this.setNom("OPT_ExtractFull");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Extract All...", "Extraire tout..."));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(false);
                this.setCochee(false);
                this.setNumero(90);
                this.setAffichageDansActionBar(false);
                this.activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet cheminSortie = new WDChaineU();
                WDObjet titreOriginal = new WDChaineU();
                WDObjet resultat = new WDChaineU();
                WDObjet erreur = new WDChaineU();
                WDObjet codeRetour = new WDEntier();
                // The proposed output directory is vWD_gsRepSD followed by part of the image path,
                // with a trailing separator added by completeRep. Cancelling the input dialog
                // skips the whole extraction.
                cheminSortie.setValeur(GWDPYaffsExplorer.vWD_gsRepSD.opPlus(WDAPIChaine.completeRep(WDAPIFichier.fExtraitChemin(GWDFMain.this.vWD_fsCheminImage.getString(), 4).getString())));
                if (WDAPIDialogue.saisie("Output directory", cheminSortie).getBoolean())
                {
                    titreOriginal.setValeur(WDContexte.getMaFenetre().getTitre());
                    WDContexte.getMaFenetre().setTitre("  Extraction...");
                    // This yields to the UI once so the "Extraction..." title can be painted
                    // before the wait loop starts.
                    WDAPIVM.multitache(3);
                    // The new run reuses the thread name "extract", so a thread under that name
                    // whose state is not -1 is stopped first.
                    if (WDAPIThread.threadEtat("extract").opDiff(-1))
                    {
                        GWDCPHelper.ThreadArrete("extract");
                    }
                    WDAPIDivers.sablier(true);
                    // The mode is read once into a local so every branch tests the same value. A
                    // mode outside 1 to 4 starts no thread but still runs the cleanup below.
                    WDObjet vWD_fnModeImage = GWDFMain.this.vWD_fnModeImage;
                    if (vWD_fnModeImage.opEgal(1))
                    {
                        WDAPIThread.threadExecute("extract", 0, new WDChaineU("fWD_yaffsExtractThread"), new WDObjet[]{cheminSortie, new WDEntier(0)});
                        // The extraction runs in a thread while this handler polls for its end.
                        // multitache keeps the window processing events between polls.
                        while (!WDAPIThread.threadAttend("extract", 10).getBoolean())
                        {
                            WDAPIVM.multitache(60);
                        }
                        resultat.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
                        // For yaffs, the result text is shown to the user and the return code is
                        // forced to 0, so this mode always takes the success branch.
                        codeRetour.setValeur(0);
                        WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe, new WDObjet[]{resultat,new WDChaineU("Result")});
                        while (WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe.getNom()).opDiff(8))
                        {
                            WDAPIVM.multitache(30);
                        }
                    }
                    else if (vWD_fnModeImage.opEgal(2))
                    {
                        WDAPIThread.threadExecute("extract", 0, new WDChaineU("fWD_zipExtractThread"), new WDObjet[]{cheminSortie, new WDEntier(0)});
                        while (!WDAPIThread.threadAttend("extract", 10).getBoolean())
                        {
                            WDAPIVM.multitache(60);
                        }
                        // For zip, extract.txt holds the return code as text and val turns it into
                        // a number. 0 is treated as success, and any other value shows the zip
                        // object's error.
                        codeRetour.setValeur(WDAPIChaine.val(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString())));
                        erreur.setValeur(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sError);
                    }
                    else if (vWD_fnModeImage.opEgal(3))
                    {
                        WDAPIThread.threadExecute("extract", 0, new WDChaineU("fWD_cpio_ExtractThread"), new WDObjet[]{cheminSortie, new WDEntier(0)});
                        while (!WDAPIThread.threadAttend("extract", 10).getBoolean())
                        {
                            WDAPIVM.multitache(60);
                        }
                        codeRetour.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
                        erreur.setValeur(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_last_error);
                    }
                    else if (vWD_fnModeImage.opEgal(4))
                    {
                        WDAPIThread.threadExecute("extract", 0, new WDChaineU("fWD_tar_ExtractThread"), new WDObjet[]{cheminSortie, new WDEntier(0)});
                        while (!WDAPIThread.threadAttend("extract", 10).getBoolean())
                        {
                            WDAPIVM.multitache(60);
                        }
                        codeRetour.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString()));
                        erreur.setValeur(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_last_error);
                    }
                    // The title, the hourglass and extract.txt are reset in every mode. Deleting
                    // extract.txt keeps the next run from reading output left by this one.
                    WDContexte.getMaFenetre().setTitre(titreOriginal.getString());
                    WDAPIDivers.sablier(false);
                    WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString());
                    // On success the user may jump to the output folder. Otherwise the error text
                    // taken from the archive object is shown.
                    if (codeRetour.opEgal(0))
                    {
                        if (WDAPIDialogue.ouiNon(new WDChaineU("Go to ").opPlus(cheminSortie).opPlus(" ?").getString()).getBoolean())
                        {
                            GWDFMain.this.fWD_gotoFolder(cheminSortie);
                        }
                    }
                    else
                    {
                        GWDCPHelper.fWD_error(erreur);
                    }
                }
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }

        }

        class GWDMOPT_DeleteMulti extends WDOptionMenu
        {

            public GWDMOPT_DeleteMulti(boolean _bInitOptions)
            {
                super(_bInitOptions);
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDMMENU_Refresh.this);
                this.setQuid(3284035630254184056L);
                this.setNom("OPT_DeleteMulti");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Delete", "Supprimer"));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(false);
                this.setCochee(false);
                this.setNumero(102);
                this.setAffichageDansActionBar(false);
                this.activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet elements = new WDChaineU();
                WDVarNonAllouee ref = WDVarNonAllouee.ref;
                WDObjet nbSupprimes = new WDEntier();
                elements.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(true), new WDBooleen(false)));
                WDObjet tableau = new WDTableauSimple(1, new int[]{0}, 0, 16);
                WDAPITableau.chaineVersTableau(elements, tableau, GWDPYaffsExplorer.vWD_CR.getString());
                // Splitting an empty selection string can give either no element or one empty
                // element, so both cases count as nothing selected and nothing is deleted.
                if (tableau.getOccurrence().opEgal(0) || (tableau.getOccurrence().opEgal(1) && tableau.get(1).opEgal("")))
                {
                    GWDCPHelper.fWD_error(new WDChaineU("Nothing selected"));
                }
                else if (WDAPIDialogue.ouiNon(new WDChaineU("Delete these items :").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(elements).getString()).getBoolean())
                {
                    // The gauge range is the number of split lines, including any that are
                    // skipped.
                    WDAPIDivers.jauge(0, tableau.getOccurrence().getInt());
                    WDAPIDivers.sablier(true);
                    WDEntier nb = new WDEntier(tableau.getOccurrence());
                    for (WDObjet i=new WDEntier(1);i.opInfEgal(nb);i.opInc())
                    {
                        // Empty, "." and ".." lines are never passed to fWD_fileDelete, but they
                        // still count toward the gauge total.
                        if (!tableau.get(i).opDans(new WDObjet[]{new WDChaineU(""), new WDChaineU("."), new WDChaineU("..")}))
                        {
                            // The gauge advances by the running sum returned from fWD_fileDelete,
                            // not by the loop index. With 5 lines, one of them "..", the gauge can
                            // reach at most 4 of 5.
                            nbSupprimes.setValeur(nbSupprimes.opPlus(GWDFMain.this.fWD_fileDelete(tableau.get(i))));
                            WDAPIDivers.jauge(nbSupprimes.getInt(), tableau.getOccurrence().getInt());
                        }
                    }
                    // Calling jauge with no arguments ends the progress display before the
                    // hourglass is cleared.
                    WDAPIDivers.jauge();
                    WDAPIDivers.sablier(false);
                    // The directory is reloaded only when the sum is non-zero. A run where every
                    // delete returns 0 leaves the view as it was.
                    if (nbSupprimes.getBoolean())
                    {
                        GWDFMain.this.fWD_refreshDir();
                    }
                    // The option is hidden only after a confirmed delete run, even if nothing was
                    // removed. It stays visible when the user declines or nothing was selected.
                    GWDMMENU_Refresh.this.mWD_OPT_DeleteMulti.setVisible(false);
                }
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }

        }

        class GWDMOPT_Info_Archive extends WDOptionMenu
        {

            public GWDMOPT_Info_Archive(boolean _bInitOptions)
            {
                super(_bInitOptions);
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDMMENU_Refresh.this);
                this.setGroupe(GWDFMain.this.mWD_GR_OPT_IMAGE);
                this.setQuid(3279356504632217012L);
                this.setNom("OPT_Info_Archive");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Info Archive", "Info Archive"));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(false);
                this.setCochee(false);
                this.setNumero(88);
                this.setAffichageDansActionBar(false);
                this.activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet selection = new WDChaineU();
                WDObjet vWD_fnModeImage = GWDFMain.this.vWD_fnModeImage;
                // In mode 0 only the selected entry is passed to fWD_zipInfo. The other modes list
                // the whole archive content plus its directories.
                if (vWD_fnModeImage.opEgal(0))
                {
                    selection.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false)));
                    GWDFMain.this.fWD_zipInfo(selection);
                }
                else if (vWD_fnModeImage.opEgal(2))
                {
                    GWDCPHelper.fWD_infoListe(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcZip)GWDPYaffsExplorer.vWD_oZip.getValeur()).mWD_folders, GWDPYaffsExplorer.vWD_CR.getString())), new WDChaineU("Archive content:"));
                }
                else if (vWD_fnModeImage.opEgal(3))
                {
                    GWDCPHelper.fWD_infoListe(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcCPIO)GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_folders, GWDPYaffsExplorer.vWD_CR.getString())), new WDChaineU("Archive content:"));
                }
                else if (vWD_fnModeImage.opEgal(4))
                {
                    GWDCPHelper.fWD_infoListe(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_folders, GWDPYaffsExplorer.vWD_CR.getString())), new WDChaineU("Archive content:"));
                }
                else if (vWD_fnModeImage.opEgal(1))
                {
                    ((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_getFolders();
                    GWDCPHelper.fWD_infoListe(((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_sLstFic.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Directories : ").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPITableau.tableauVersChaine(((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).mWD_folders, GWDPYaffsExplorer.vWD_CR.getString())), new WDChaineU("Archive content:"));
                }
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }

        }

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

    /**
     * Context menu for display settings. One parent option picks the shown attribute through
     * fWD_rotateMode; the other picks the sort order through fWD_rotateTri.
     */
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


        /**
         * Parent option whose six children each call fWD_rotateMode with a distinct integer from 1
         * to 6.
         */
        class GWDMView_attribute extends WDOptionMenu {
            public GWDMView_attribute(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Mode.this);
                setQuid(3278251850671750640L);
                setNom("View_attribute");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("View attribute...", "Voir attribut..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(75);
                setAffichageDansActionBar(false);
                GWDFMain.this.activerEcoute();
                // Children are configured only after this option's own setup has finished.
                initialiserSousObjets();
            }

            public void initialiserSousObjets() {
                // Children are attached with ajouterOptionMenu under this option, not with
                // ajouterMenu on the menu itself. The call order is the order in which they are
                // attached.
                mWD_Default_Size_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Default_Size_SUB0);
                mWD_Display_Attributes1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Attributes1_SUB0);
                mWD_Display_Date1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Date1_SUB0);
                mWD_Display_Time1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Time1_SUB0);
                mWD_Display_Owner1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Owner1_SUB0);
                mWD_Display_Group1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Group1_SUB0);
            }

            /**
             * These fields are declared below the method that uses them. Java still runs field
             * initialisers during construction, so they are non-null by the time initialiserObjet
             * reaches initialiserSousObjets.
             */
            public GWDMDefault_Size_SUB0 mWD_Default_Size_SUB0 = new GWDMDefault_Size_SUB0(true);
            public GWDMDisplay_Attributes1_SUB0 mWD_Display_Attributes1_SUB0 = new GWDMDisplay_Attributes1_SUB0(true);
            public GWDMDisplay_Date1_SUB0 mWD_Display_Date1_SUB0 = new GWDMDisplay_Date1_SUB0(true);
            public GWDMDisplay_Time1_SUB0 mWD_Display_Time1_SUB0 = new GWDMDisplay_Time1_SUB0(true);
            public GWDMDisplay_Owner1_SUB0 mWD_Display_Owner1_SUB0 = new GWDMDisplay_Owner1_SUB0(true);
            public GWDMDisplay_Group1_SUB0 mWD_Display_Group1_SUB0 = new GWDMDisplay_Group1_SUB0(true);


            class GWDMDefault_Size_SUB0 extends WDOptionMenu {
                public GWDMDefault_Size_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    // The container is the top-level GWDMMENU_Mode, not the parent View_attribute
                    // option. The nesting comes only from ajouterOptionMenu.
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251897916860851L);
                    setNom("Default_Size");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Default Display (Size)", "D\u00e9faut (Taille)"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(77);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 1 for the default (size) display. The integer is all that
                    // fWD_rotateMode receives to tell the six options apart, so the values 1 to 6
                    // must stay distinct. A new WDEntier is built on every selection.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(1));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Attributes1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Attributes1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251915096865248L);
                    setNom("Display_Attributes1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Attributes", "Attributs"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(78);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 2 for attributes.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(2));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Date1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Date1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251932276869473L);
                    setNom("Display_Date1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Date", "Date"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(79);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 3 for date.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(3));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Time1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Time1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251949456873666L);
                    setNom("Display_Time1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Time", "Heure"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(80);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 4 for time.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(4));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Owner1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Owner1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251970931846359L);
                    setNom("Display_Owner1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Owner", "Owner"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(81);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 5 for owner.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(5));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Group1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Group1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278252018176563182L);
                    setNom("Display_Group1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Group", "Groupe"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(82);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 6 for group.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(6));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }
        }

        /**
         * Parent option whose four children call fWD_rotateTri with 1 to 4. It has the same
         * structure as View_attribute.
         */
        class GWDMSort_by extends WDOptionMenu {
            public GWDMSort_by(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Mode.this);
                setQuid(3277582706105923998L);
                setNom("Sort_by");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Sort by...", "Trier par..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(58);
                setAffichageDansActionBar(false);
                GWDFMain.this.activerEcoute();
                initialiserSousObjets();
            }

            /**
             * Children are attached under this option in this order with ajouterOptionMenu.
             */
            public void initialiserSousObjets() {
                mWD_Default_alpha_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Default_alpha_SUB0);
                mWD_Sort_by_Date1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Sort_by_Date1_SUB0);
                mWD_Sort_by_Size1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Sort_by_Size1_SUB0);
                mWD_Sort_by_Extension2_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Sort_by_Extension2_SUB0);
            }

            /**
             * As with View_attribute, these field initialisers run at construction, before
             * initialiserSousObjets uses them.
             */
            public GWDMDefault_alpha_SUB0 mWD_Default_alpha_SUB0 = new GWDMDefault_alpha_SUB0(true);
            public GWDMSort_by_Date1_SUB0 mWD_Sort_by_Date1_SUB0 = new GWDMSort_by_Date1_SUB0(true);
            public GWDMSort_by_Size1_SUB0 mWD_Sort_by_Size1_SUB0 = new GWDMSort_by_Size1_SUB0(true);
            public GWDMSort_by_Extension2_SUB0 mWD_Sort_by_Extension2_SUB0 = new GWDMSort_by_Extension2_SUB0(true);


            class GWDMDefault_alpha_SUB0 extends WDOptionMenu {
                public GWDMDefault_alpha_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    // As with the View_attribute children, the container is the menu itself; the
                    // nesting comes from ajouterOptionMenu.
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3277582706106186142L);
                    setNom("Default_alpha");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Default (alpha)", "D\u00e9faut (alpha)"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(60);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 1 for default alphabetical order. The integer is all that
                    // fWD_rotateTri receives to tell the four options apart, so the values must
                    // stay distinct.
                    GWDFMain.this.fWD_rotateTri(new WDEntier(1));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMSort_by_Date1_SUB0 extends WDOptionMenu {
                public GWDMSort_by_Date1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3277582706106251678L);
                    setNom("Sort_by_Date1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Sort by Date", "Trier par Date"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(63);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 2 for date.
                    GWDFMain.this.fWD_rotateTri(new WDEntier(2));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMSort_by_Size1_SUB0 extends WDOptionMenu {
                public GWDMSort_by_Size1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3277582706106317214L);
                    setNom("Sort_by_Size1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Sort by Size", "Trier par Taille"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(64);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 3 for size.
                    GWDFMain.this.fWD_rotateTri(new WDEntier(3));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMSort_by_Extension2_SUB0 extends WDOptionMenu {
                public GWDMSort_by_Extension2_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3277582706106382750L);
                    setNom("Sort_by_Extension2");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Sort by Extension", "Trier par Extension"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(65);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 4 for extension.
                    GWDFMain.this.fWD_rotateTri(new WDEntier(4));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }
        }
    }

    /**
     * Context menu for file entries. Its options are built by field initialisers when the menu is
     * constructed, but they are configured and attached only in initialiserSousObjets.
     *
     * Context menu of file actions in the main window. Each option acts on the file returned by
     * fWD_getSelectedFic.
     *
     * Context menu for the listed items. Each option attaches itself to this window and menu, sets
     * its properties, and registers its selection listener last.
     *
     * Context menu for the selected item; its handlers read the path from fWD_getSelectedFic().
     */
    class GWDMMENU_Fichier extends WDMenuContextuel {
        public GWDMOPT_Open mWD_OPT_Open = new GWDMOPT_Open(true);
        public GWDMOPT_TextView mWD_OPT_TextView = new GWDMOPT_TextView(true);
        public GWDMExecuter mWD_Executer = new GWDMExecuter(true);
        public GWDMOPT_Share mWD_OPT_Share = new GWDMOPT_Share(true);
        public GWDMOPT_Mount mWD_OPT_Mount = new GWDMOPT_Mount(true);
        public GWDMSerialize_Structure mWD_Serialize_Structure = new GWDMSerialize_Structure(true);
        public GWDMOPT_Manifest mWD_OPT_Manifest = new GWDMOPT_Manifest(true);
        public GWDMOPT_TAR_Info mWD_OPT_TAR_Info = new GWDMOPT_TAR_Info(true);
        public GWDMOPT_Extract mWD_OPT_Extract = new GWDMOPT_Extract(true);
        public GWDMOPT_ToggleSelect mWD_OPT_ToggleSelect = new GWDMOPT_ToggleSelect(true);
        public GWDMCopy mWD_Copy = new GWDMCopy(true);
        public GWDMCut mWD_Cut = new GWDMCut(true);
        public GWDMOPT_Paste mWD_OPT_Paste = new GWDMOPT_Paste(true);
        public GWDMOPT_Permissions mWD_OPT_Permissions = new GWDMOPT_Permissions(true);
        public GWDMProperties mWD_Properties = new GWDMProperties(true);
        public GWDMRename mWD_Rename = new GWDMRename(true);
        public GWDMDelete1 mWD_Delete1 = new GWDMDelete1(true);
        public GWDMOPT_CheckMD5 mWD_OPT_CheckMD5 = new GWDMOPT_CheckMD5(true);
        public GWDMOPT_CheckCRC mWD_OPT_CheckCRC = new GWDMOPT_CheckCRC(true);
        public GWDMOPT_Checksum mWD_OPT_Checksum = new GWDMOPT_Checksum(true);
        public GWDMOPT_Create_Tar mWD_OPT_Create_Tar = new GWDMOPT_Create_Tar(true);
        public GWDMOPT_Create_Zip mWD_OPT_Create_Zip = new GWDMOPT_Create_Zip(true);

        /**
         * Each option runs initialiserObjet before it is passed to ajouterMenu, so its window and
         * container are already set when it is added. The call order here is the order in which
         * options are handed to the menu. To reorder, move each initialise/add pair together.
         */
        public void initialiserSousObjets() {
            mWD_OPT_Open.initialiserObjet();
            ajouterMenu(mWD_OPT_Open);
            mWD_OPT_TextView.initialiserObjet();
            ajouterMenu(mWD_OPT_TextView);
            mWD_Executer.initialiserObjet();
            ajouterMenu(mWD_Executer);
            mWD_OPT_Share.initialiserObjet();
            ajouterMenu(mWD_OPT_Share);
            mWD_OPT_Mount.initialiserObjet();
            ajouterMenu(mWD_OPT_Mount);
            mWD_Serialize_Structure.initialiserObjet();
            ajouterMenu(mWD_Serialize_Structure);
            mWD_OPT_Manifest.initialiserObjet();
            ajouterMenu(mWD_OPT_Manifest);
            mWD_OPT_TAR_Info.initialiserObjet();
            ajouterMenu(mWD_OPT_TAR_Info);
            mWD_OPT_Extract.initialiserObjet();
            ajouterMenu(mWD_OPT_Extract);
            mWD_OPT_ToggleSelect.initialiserObjet();
            ajouterMenu(mWD_OPT_ToggleSelect);
            mWD_Copy.initialiserObjet();
            ajouterMenu(mWD_Copy);
            mWD_Cut.initialiserObjet();
            ajouterMenu(mWD_Cut);
            mWD_OPT_Paste.initialiserObjet();
            ajouterMenu(mWD_OPT_Paste);
            mWD_OPT_Permissions.initialiserObjet();
            ajouterMenu(mWD_OPT_Permissions);
            mWD_Properties.initialiserObjet();
            ajouterMenu(mWD_Properties);
            mWD_Rename.initialiserObjet();
            ajouterMenu(mWD_Rename);
            mWD_Delete1.initialiserObjet();
            ajouterMenu(mWD_Delete1);
            mWD_OPT_CheckMD5.initialiserObjet();
            ajouterMenu(mWD_OPT_CheckMD5);
            mWD_OPT_CheckCRC.initialiserObjet();
            ajouterMenu(mWD_OPT_CheckCRC);
            mWD_OPT_Checksum.initialiserObjet();
            ajouterMenu(mWD_OPT_Checksum);
            mWD_OPT_Create_Tar.initialiserObjet();
            ajouterMenu(mWD_OPT_Create_Tar);
            mWD_OPT_Create_Zip.initialiserObjet();
            ajouterMenu(mWD_OPT_Create_Zip);
        }

        /**
         * Mount option: starts hidden and belongs to the mWD_GR_OPT_INDISPO group. It calls the
         * window's activerEcoute rather than one of its own and does not override
         * selectionOptionMenu, so choosing it runs only the inherited behaviour.
         */
        class GWDMOPT_Mount extends WDOptionMenu {
            public GWDMOPT_Mount(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                // Puts this option in the window's mWD_GR_OPT_INDISPO group; Serialize_Structure
                // is in the same group.
                setGroupe(GWDFMain.this.mWD_GR_OPT_INDISPO);
                setQuid(3277582706104416670L);
                setNom("OPT_Mount");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Mount", "Mount"));
                setEtat(0);
                setImage("");
                setVisible(false);
                setCochee(false);
                setNumero(23);
                setAffichageDansActionBar(false);
                // This is the window's activerEcoute, qualified through GWDFMain.this, not a
                // listener set up on this option.
                GWDFMain.this.activerEcoute();
            }
        }

        /**
         * Serialize_Structure option: set up the same way as OPT_Mount, with the same group,
         * hidden at start and no selection override.
         */
        class GWDMSerialize_Structure extends WDOptionMenu {
            public GWDMSerialize_Structure(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(GWDFMain.this.mWD_GR_OPT_INDISPO);
                setQuid(3277582706104482206L);
                setNom("Serialize_Structure");
                setType(40001);
                // The two strings are the label in two languages. The trailing ellipsis is part of
                // the label text in both.
                setLibelle(WDChaineMultilangue.getString("Serialize Structure...", "Serialize Structure..."));
                setEtat(0);
                setImage("");
                setVisible(false);
                setCochee(false);
                setNumero(31);
                setAffichageDansActionBar(false);
                GWDFMain.this.activerEcoute();
            }
        }

        /**
         * Paste option: not put in any group. Unlike Mount, it has its own activerEcoute and
         * selectionOptionMenu, and its selection calls the window's fWD_filePaste.
         */
        class GWDMOPT_Paste extends WDOptionMenu {
            public GWDMOPT_Paste(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setQuid(3277582706104809886L);
                setNom("OPT_Paste");
                setType(40001);
                // A tab character separates the label from the "Ctrl+V" text in both language
                // variants. If the label is edited, keep the tab in both.
                setLibelle(WDChaineMultilangue.getString("Paste\tCtrl+V", "Coller\tCtrl+V"));
                setEtat(0);
                setImage("");
                // Starts hidden, like the other options in this menu shown here.
                setVisible(false);
                setCochee(false);
                setNumero(16);
                setAffichageDansActionBar(false);
                // Java resolves this unqualified call to the activerEcoute override declared in
                // this class below, not to the window's method used by OPT_Mount.
                activerEcoute();
            }

            /**
             * Superclass selection handling runs first, then the paste action on the window.
             */
            public void selectionOptionMenu() {
                super.selectionOptionMenu();
                GWDFMain.this.fWD_filePaste();
            }

            public void activerEcoute() {
                activerEcouteurSelectionMenu();
            }
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setNom("MENU_Fichier");
            setType(40001);
            setStyleOptionRepos(-16777215, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
            setStyleOptionSurvol(-16777215, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
            initialiserSousObjets();
        }
        /**
         * Builds "<selection>.zip" from the selected file or folder on a worker thread, with a
         * progress gauge.
         */
        class GWDMOPT_Create_Zip extends WDOptionMenu
        {
            public GWDMOPT_Create_Zip(boolean asBaseTypeCall)
            {
                super(asBaseTypeCall);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3283267712086415518L);
                setNom("OPT_Create_Zip");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Create Zip Archive", "Cr"+ (char) 233 +"er Archive Zip"));
                setEtat(0);
                setImage(""+ "");
                setVisible(true);
                setCochee(false);
                setNumero(101);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_l_wait = new WDChaineU();
                WDObjet vWD_l_fname = new WDChaineU();
                WDObjet vWD_l_filesize = new WDEntier();
                try
                {

                    // The current title is kept so the finally block can restore it.
                    vWD_l_wait.setValeur(WDContexte.getMaFenetre().getTitre());
                    WDContexte.getMaFenetre().setTitre("  Please Wait...");
                    WDAPIVM.multitache(4);
                    WDAPIDivers.sablier(true);
                    vWD_l_fname.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false)));

                    // Size in KB drives the gauge range, e.g. a 3 072-byte file gives 3. A zero
                    // result, as for a folder, falls back to the folder size, then to 100, so the
                    // gauge maximum is never 0.
                    vWD_l_filesize.setValeur(WDAPIFichier.fTaille(vWD_l_fname.getString()).opDiv(1024));
                    if(vWD_l_filesize.opEgal(0))
                    {
                        vWD_l_filesize.setValeur(WDAPIFichier.fRepTaille(vWD_l_fname.getString(), 1).opDiv(1024));
                        if(vWD_l_filesize.opEgal(0))
                        {
                            vWD_l_filesize.setValeur(100);
                        }
                    }

                    WDAPIDivers.jauge(0, vWD_l_filesize.getInt());
                    // The thread reports failure through this shared string. It must be empty
                    // before the thread starts, so any text found after it ends is its error.
                    GWDPYaffsExplorer.vWD_fsResPopup.setValeur("");
                    // The thread name "zipping" is what threadAttend polls below. The TAR option
                    // uses the same name, so the two cannot run side by side under distinct names.
                    WDAPIThread.threadExecute("zipping", 0, new WDChaineU("fWD_zipCreateThread"), new WDObjet [] {vWD_l_fname, vWD_l_fname.opPlus(".zip")});
                    // Polls every 10 ms until the thread ends. Each pass sets the gauge to 1 plus
                    // the KB written so far, e.g. a 2 048-byte archive gives 3.
                    while(WDAPIThread.threadAttend("zipping", 10).getBoolean()!=true)
                    {

                        WDAPIVM.multitache(75);
                        WDAPIDivers.jauge((new WDEntier(1).opPlus(WDAPIFichier.fTaille(vWD_l_fname.opPlus(".zip").getString()).opDiv(1024))).getInt(), vWD_l_filesize.getInt());
                    }

                    WDAPIDivers.jauge();
                    // Only a clean run refreshes the listing onto the new archive.
                    if(GWDPYaffsExplorer.vWD_fsResPopup.opDiff(""))
                    {
                        GWDCPHelper.fWD_error(GWDPYaffsExplorer.vWD_fsResPopup);
                    }
                    else
                    {

                        GWDFMain.this.fWD_refreshDir(vWD_l_fname.opPlus(".zip"));
                    }
                }
                finally
                {
                    WDAPIDivers.sablier(false);
                    WDContexte.getMaFenetre().setTitre(vWD_l_wait.getString());
                }
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        /**
         * Builds "<selection>.tar" in the same way as the Zip option.
         */
        class GWDMOPT_Create_Tar extends WDOptionMenu
        {
            public GWDMOPT_Create_Tar(boolean asBaseTypeCall)
            {
                super(asBaseTypeCall);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setGroupe(mWD_GR_BB_ONLY);
                setQuid(3285741920348544984L);
                setNom("OPT_Create_Tar");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Create TAR Archive", "Cr"+ (char) 233 +"er Archive TAR"));
                setEtat(0);
                setImage(""+ "");
                setVisible(true);
                setCochee(false);
                setNumero(27);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_l_wait = new WDChaineU();
                WDObjet vWD_l_fname = new WDChaineU();
                WDObjet vWD_l_filesize = new WDEntier();
                try
                {

                    vWD_l_wait.setValeur(WDContexte.getMaFenetre().getTitre());
                    WDContexte.getMaFenetre().setTitre("  Please Wait...");
                    WDAPIVM.multitache(4);
                    WDAPIDivers.sablier(true);
                    vWD_l_fname.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false)));

                    // Same sizing as the Zip option: KB of the file, else of the folder, else 100.
                    vWD_l_filesize.setValeur(WDAPIFichier.fTaille(vWD_l_fname.getString()).opDiv(1024));
                    if(vWD_l_filesize.opEgal(0))
                    {
                        vWD_l_filesize.setValeur(WDAPIFichier.fRepTaille(vWD_l_fname.getString(), 1).opDiv(1024));
                        if(vWD_l_filesize.opEgal(0))
                        {
                            vWD_l_filesize.setValeur(100);
                        }
                    }

                    WDAPIDivers.jauge(0, vWD_l_filesize.getInt());
                    GWDPYaffsExplorer.vWD_fsResPopup.setValeur("");
                    // Runs under the name "zipping", shared with the Zip option, and writes next
                    // to the selection with ".tar" appended.
                    WDAPIThread.threadExecute("zipping", 0, new WDChaineU("fWD_tarCreateThread"), new WDObjet [] {vWD_l_fname, vWD_l_fname.opPlus(".tar")});
                    while(WDAPIThread.threadAttend("zipping", 10).getBoolean()!=true)
                    {

                        WDAPIVM.multitache(75);
                        WDAPIDivers.jauge((new WDEntier(1).opPlus(WDAPIFichier.fTaille(vWD_l_fname.opPlus(".tar").getString()).opDiv(1024))).getInt(), vWD_l_filesize.getInt());
                    }

                    WDAPIDivers.jauge();
                    if(GWDPYaffsExplorer.vWD_fsResPopup.opDiff(""))
                    {
                        GWDCPHelper.fWD_error(GWDPYaffsExplorer.vWD_fsResPopup);
                    }
                    else
                    {

                        GWDFMain.this.fWD_refreshDir(vWD_l_fname.opPlus(".tar"));
                    }
                }
                finally
                {
                    WDAPIDivers.sablier(false);
                    WDContexte.getMaFenetre().setTitre(vWD_l_wait.getString());
                }
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        /**
         * Shows CRC32 and MD5 of the selected file in an info box.
         */
        class GWDMOPT_Checksum extends WDOptionMenu
        {
            public GWDMOPT_Checksum(boolean asBaseTypeCall)
            {
                super(asBaseTypeCall);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3282325992732564474L);
                setNom("OPT_Checksum");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Checksum", "Checksum"));
                setEtat(0);
                setImage(""+ "");
                setVisible(true);
                setCochee(false);
                setNumero(94);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_l_fname = new WDChaineU();
                WDObjet vWD_l_outCRC = new WDChaineU();
                WDObjet vWD_l_outMD5 = new WDChaineU();
                WDObjet vWD_l_crc = new WDEntier8();

                WDAPIVM.multitache(3);
                vWD_l_fname.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false)));
                WDAPIDivers.sablier(true);
                // Pre-fills 16 NUL characters so the 16-step loop below always has a character to
                // read, even if nothing writes a digest.
                GWDCPNativeProc.vWD_resultMd5sum.setValeur(WDAPIChaine.repete(WDAPIChaine.caract(0), 16));
                // Returns the CRC32 and fills vWD_resultMd5sum with the 16 raw MD5 bytes.
                vWD_l_crc.setValeur(GWDCPNativeProc.crcMd5File(vWD_l_fname.getString()));
                // CRC shown as 8 zero-padded hex digits.
                vWD_l_outCRC.setValeur(GWDPYaffsExplorer.vWD_CR.opPlus("CRC32:").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPINum.numeriqueVersChaine(vWD_l_crc, "08x")).opPlus(GWDPYaffsExplorer.vWD_CR));
                vWD_l_outMD5.setValeur(GWDPYaffsExplorer.vWD_CR.opPlus("MD5:").opPlus(GWDPYaffsExplorer.vWD_CR));
                // Each of the 16 bytes becomes 2 hex digits, 32 in all.
                for(WDObjet i=new WDEntier(1); i.opInfEgal(16); i.opInc())
                {
                    vWD_l_outMD5.setValeur(vWD_l_outMD5.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(GWDCPNativeProc.vWD_resultMd5sum.extraireChaine(i.getInt())), "02x")));
                }
                // A CRC of 0 with a busybox path set switches to busybox md5sum. The CRC line is
                // dropped and the file name is cut from the command output.
                if(vWD_l_crc.opEgal(0)&GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                {
                    vWD_l_outCRC.setValeur("");
                    vWD_l_outMD5.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" md5sum ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_l_fname))));
                    vWD_l_outMD5.setValeur(GWDPYaffsExplorer.vWD_CR.opPlus("MD5:").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPIChaine.sansEspace(WDAPIChaine.remplace(vWD_l_outMD5, vWD_l_fname, new WDChaineU("")))));
                }
                WDAPIDivers.sablier(false);
                GWDCPHelper.fWD_info(vWD_l_fname.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(vWD_l_outCRC).opPlus(vWD_l_outMD5));
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        class GWDMOPT_CheckCRC extends WDOptionMenu
        {
            public GWDMOPT_CheckCRC(boolean asBaseTypeCall)
            {
                super(asBaseTypeCall);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setGroupe(mWD_GR_OPT_INDISPO);
                setQuid(3287564592204558157L);
                setNom("OPT_CheckCRC");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Check archive", "Check archive"));
                setEtat(0);
                setImage(""+ "");
                setVisible(true);
                setCochee(false);
                setNumero(103);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Opens the CRC window as a child, passing the selected file name as its only
                // parameter.
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_CRC, new WDObjet [] {GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false))});
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }


        class GWDMOPT_CheckMD5 extends WDOptionMenu
    {
                  public GWDMOPT_CheckMD5(final boolean bModele)
            {
                      super(bModele);
                  }
                  @Override
                  public void initialiserObjet()
            {
                      super.initialiserObjet();
                      setFenetre(GWDFMain.this.getWDFenetreThis());
                      setConteneurMenu(GWDMMENU_Fichier.this);
                      setQuid(3300089389422160470L);
                      setNom("OPT_CheckMD5");
                      setType(40001);
                      setLibelle(WDChaineMultilangue.getString("Check MD5", "Check MD5"));
                      setEtat(0);
                      setImage("");
                      setVisible(false);
                      setCochee(false);
                      setNumero(106);
                      setAffichageDansActionBar(false);
                      activerEcoute();
                  }
                  @Override
                  public void selectionOptionMenu()
            {
                      super.selectionOptionMenu();
                      WDObjet fileName;
                      WDObjet isSfVfile;
                      WDObjet savedTitle;
                      WDObjet index;
                      WDChaineU lineValue;
                      WDObjet reportErrors;
                      WDObjet lineText;
                      WDObjet entryName;
                      WDObjet expectedHash;
                      WDObjet currentHash;
                      WDObjet currentHashText;
                      WDObjet crc;
                      WDObjet numberOfLines;
                      WDObjet modeHexa;
                      WDObjet jaugeMax;
                      fileName = new WDChaineU();
                      fileName.setValeur(fWD_getSelectedFic(new WDBooleen(false)));
                      isSfVfile = new WDBooleen();
                      // The selected file is read as an SFV list when the extracted path part loosely
                      // equals ".sfv"; any other file is read as an md5sum-style list with the hash
                      // first and the name after it.
                      isSfVfile.setValeur(WDAPIFichier.fExtraitChemin(fileName.getString(), 8).opEgalSouple(".sfv"));
                      WDAPIDivers.sablier(true);
                      savedTitle = new WDChaineU();
                      savedTitle.setValeur(WDContexte.getMaFenetre().getTitre());
                      index = new WDEntier();
                      index.setValeur(mWD_ZR_ITEM.getOccurrence());
                      // Clears the selection mark on every row, last to first, so that after the check
                      // only the entries that failed are marked.
                      while (index.opSupEgal(1))
                      {
                          mWD_ZR_ITEM.get(index).get("ATT_SELECT").setValeur(false);
                          index.setValeur(index.opPlus(-(1)));;
                      }
                      // fileName now holds the whole list's text rather than its path.
                      fileName.setValeur(WDAPIFichier.fChargeTexte(fileName.getString()));
                      // Carriage returns are removed before the lines are counted and split on vWD_CR.
                      fileName.setValeur(WDAPIChaine.remplace(fileName, WDAPIChaine.caract(13), new WDChaineU("")));
                      lineValue = new WDChaineU();
                      reportErrors = new WDChaineU();
                      lineText = new WDChaineU();
                      entryName = new WDChaineU();
                      expectedHash = new WDChaineU();
                      currentHash = new WDChaineU();
                      currentHashText = new WDChaineU();
                      crc = new WDEntier8();
                      numberOfLines = new WDEntier();
                      modeHexa = new WDEntier();
                      jaugeMax = new WDEntier();
                      // The gauge maximum is the separator count plus one, so a text holding 2
                      // separators gives 3 lines.
                      jaugeMax.setValeur(WDAPIChaine.chaineOccurrence(fileName, GWDPYaffsExplorer.vWD_CR).opPlus(1));;
                      WDAPIDivers.jauge(1, jaugeMax.getInt());
                      IWDParcours parcoursParcourssouschaine2 = WDParcoursSousChaine.pourTout(lineValue, fileName.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
                      try
                      {
                          while (parcoursParcourssouschaine2.testParcours())
                          {
                              // Skips empty lines and lines whose first non-blank character is # or ;.
                              // Skipped lines are neither counted nor checked.
                              if (! parcoursParcourssouschaine2.getVariableParcours().opEgalSouple("") && ! WDAPIChaine.sansEspace(parcoursParcourssouschaine2.getVariableParcours()).extraireChaine(1).opDans(new WDObjet[]{new WDChaineU("#"), new WDChaineU(";")}))
                              {
                                  numberOfLines.opInc();
                                  // Tabs become spaces and double spaces are halved, so the hash and the
                                  // name can be split on a single space.
                                  lineText.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(parcoursParcourssouschaine2.getVariableParcours(), new WDChaineU("\t"), new WDChaineU(" "))));
                                  lineText.setValeur(WDAPIChaine.remplace(lineText, new WDChaineU("  "), new WDChaineU(" ")));
                                  if (isSfVfile.getBoolean())
                                  {
                                      expectedHash.setValeur(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(lineText, new WDEntier8(-(2147483645L)).getInt(), new WDChaineU(" "))));
                                      // The name is everything before the trailing hash, trimmed. For
                                      // example, "file.bin 1a2b3c4d" (17 chars) minus the 8-char hash
                                      // keeps "file.bin ", which is then trimmed to "file.bin".
                                      entryName.setValeur(WDAPIChaine.sansEspace(lineText.extraireDebutChaine(WDAPIChaine.taille(lineText).opMoins(WDAPIChaine.taille(expectedHash)).getInt())));
                                      WDContexte.getMaFenetre().setTitre(new WDChaineU("  ").opPlus(entryName).getString());
                                      // Resets the native result buffer to 16 NUL characters before each
                                      // file.
                                      GWDCPNativeProc.vWD_resultMd5sum.setValeur(WDAPIChaine.repete(WDAPIChaine.caract(0), 16));
                                      crc.setValeur(GWDCPNativeProc.crcMd5File(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName).getString()));
                                      // The CRC is compared as 8 lowercase hex digits, with leading
                                      // zeros kept.
                                      currentHashText.setValeur(WDAPIChaine.minuscule(WDAPINum.numeriqueVersChaine(crc, "08x")));
                                      // A zero CRC is reported as a read error, not as a mismatch.
                                      if (crc.opEgal(0))
                                      {
                                          // Read errors carry the ": read error" suffix, while
                                          // mismatches list only the name.
                                          reportErrors.setValeur(reportErrors.opPlus(entryName.opPlus(": read error").opPlus(GWDPYaffsExplorer.vWD_CR)));
                                      }
                                      else
                                      {
                                          if (expectedHash.opDiff(currentHashText))
                                          {
                                              reportErrors.setValeur(reportErrors.opPlus(entryName.opPlus(GWDPYaffsExplorer.vWD_CR)));
                                              //Cherche l'occurence du fichier en erreur et le coche :
                                              index.setValeur(mWD_ZR_ITEM.getOccurrence());
                                              while (index.opSupEgal(1))
                                              {
                                                  if (mWD_ZR_ITEM.mWD_ATT_ITEM.get(index).opEgal(entryName))
                                                  {
                                                      mWD_ZR_ITEM.mWD_ATT_SELECT.get(index).setValeur(true);
                                                      break;
                                                  }
                                                  index.setValeur(index.opPlus(-(1)));;
                                              }
                                          }
                                      }
                                  }
                                  else
                                  {
                                      expectedHash.setValeur(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(lineText, 1, new WDChaineU(" "))));
                                      // The name is the rest of the line after the hash and its
                                      // separating space, trimmed.
                                      entryName.setValeur(WDAPIChaine.sansEspace(lineText.extraireFinChaine(WDAPIChaine.taille(expectedHash).opPlus(1).getInt())));
                                      WDContexte.getMaFenetre().setTitre(new WDChaineU("  ").opPlus(entryName).getString());
                                      // Zero-length files are not hashed; the fixed digest of empty
                                      // input is used instead.
                                      if (WDAPIFichier.fTaille(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName).getString()).opEgal(0))
                                      {
                                          currentHash.setValeur("d41d8cd98f00b204e9800998ecf8427e");
                                      }
                                      else
                                      {
                                          GWDCPNativeProc.vWD_resultMd5sum.setValeur(WDAPIChaine.repete(WDAPIChaine.caract(0), 16));
                                          // The digest itself comes back as 16 raw bytes in
                                          // vWD_resultMd5sum. The return value here only tells whether
                                          // it failed (0).
                                          crc.setValeur(fWD_threadMD5(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName)));
                                          currentHash.setValeur("");
                                          modeHexa.setValeur(1);
                                          // Each of the 16 bytes becomes 2 lowercase hex digits, giving
                                          // the usual 32-character text.
                                          while (modeHexa.opInfEgal(16))
                                          {
                                              currentHash.setValeur(currentHash.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(GWDCPNativeProc.vWD_resultMd5sum.extraireChaine(modeHexa.getInt())), "02x")));
                                              modeHexa.opInc();
                                          }
                                      }
                                      // When the native hash returned 0 and a busybox path is set,
                                      // md5sum is run through the shell instead.
                                      if (crc.opEgal(0) & GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                                      {
                                          //gsBusybox défini ET résultat nul --> on lance le calcul de md5sum :
                                          currentHashText.setValeur("");
                                          currentHash.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" md5sum ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName)))));
                                          // Removes the full path from the command output, so that only
                                          // the hash and blanks remain.
                                          currentHash.setValeur(WDAPIChaine.remplace(currentHash, GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName), new WDChaineU("")));
                                          //1st : trim garbage and CR
                                          currentHash.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(currentHash, GWDPYaffsExplorer.vWD_CR, new WDChaineU(""))));
                                      }
                                      // Any remaining occurrence of the entry name is stripped as well,
                                      // leaving just the hash text.
                                      currentHash.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(currentHash, entryName, new WDChaineU(""))));
                                      // An empty result counts as a read error.
                                      if (currentHash.opDans(new WDObjet[]{new WDChaineU(""), WDAPIChaine.repete(WDAPIChaine.caract(0), 16)}))
                                      {
                                          reportErrors.setValeur(reportErrors.opPlus(entryName.opPlus(": read error").opPlus(GWDPYaffsExplorer.vWD_CR)));
                                      }
                                      else
                                      {
                                          if (expectedHash.opDiff(currentHash))
                                          {
                                              reportErrors.setValeur(reportErrors.opPlus(entryName.opPlus(GWDPYaffsExplorer.vWD_CR)));
                                              //Cherche l'occurence du fichier en erreur et le coche :
                                              index.setValeur(mWD_ZR_ITEM.getOccurrence());
                                              while (index.opSupEgal(1))
                                              {
                                                  if (mWD_ZR_ITEM.mWD_ATT_ITEM.get(index).opEgal(entryName))
                                                  {
                                                      mWD_ZR_ITEM.mWD_ATT_SELECT.get(index).setValeur(true);
                                                      break;
                                                  }
                                                  index.setValeur(index.opPlus(-(1)));;
                                              }
                                          }
                                      }
                                  }
                                  // Moves the gauge forward once per checked line, not per line of text.
                                  WDAPIDivers.jauge(numberOfLines.opMoins(1).getInt(), jaugeMax.getInt());
                                  // Gives the interface a short pause so the title and the gauge can
                                  // repaint during long runs.
                                  WDAPIVM.multitache(5);
                              }
                          }
                      }
                      finally
                      {
                          // The iteration is ended even when a check throws.
                          if (parcoursParcourssouschaine2 != null)
                          {
                              parcoursParcourssouschaine2.finParcours();
                          }
                      }
                      WDAPIDivers.jauge();
                      WDContexte.getMaFenetre().setTitre(savedTitle.getString());
                      if (reportErrors.opDiff(""))
                      {
                          //There are errors :
                          GWDCPHelper.fWD_infoListe(reportErrors, new WDChaineU("Differences :"));
                          // Redisplays the list so that the rows marked as mismatched show up.
                          WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_ITEM, new WDChaineU("P"));
                      }
                      else
                      {
                          // "Success" is shown only if at least one line was checked. A list of nothing
                          // but comments shows no message.
                          if (numberOfLines.opSup(0))
                          {
                              GWDCPHelper.fWD_info(new WDChaineU("Success"));
                          }
                      }
                      WDAPIDivers.sablier(false);
                  }
                  public void activerEcoute()
            {
                      activerEcouteurSelectionMenu();
                  }
        }
        /**
         * Delete option, in the file option group. It asks for confirmation and refreshes the
         * listing only if the delete succeeded.
         */
        class GWDMDelete1 extends WDOptionMenu
    {
                  public GWDMDelete1(final boolean bModele)
            {
                      super(bModele);
                  }
                  @Override
                  public void initialiserObjet()
            {
                      super.initialiserObjet();
                      setFenetre(GWDFMain.this.getWDFenetreThis());
                      setConteneurMenu(GWDMMENU_Fichier.this);
                      setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
                      setQuid(3277582706105203102L);
                      setNom("Delete1");
                      setType(40001);
                      setLibelle(WDChaineMultilangue.getString("Delete", "Supprimer"));
                      setEtat(0);
                      setImage("");
                      setVisible(true);
                      setCochee(false);
                      setNumero(4);
                      setAffichageDansActionBar(false);
                      activerEcoute();
                  }
                  @Override
                  public void selectionOptionMenu()
            {
                      super.selectionOptionMenu();
                      WDObjet savedTitle;
                      WDObjet fileName;
                      savedTitle = new WDChaineU();
                      savedTitle.setValeur(WDContexte.getMaFenetre().getTitre());
                      fileName = new WDChaineU();
                      fileName.setValeur(fWD_getSelectedFic(new WDBooleen(false)));
                      // The window title reads "Confirm" while the yes/no question is open.
                      WDContexte.getMaFenetre().setTitre("Confirm");
                      if (WDAPIDialogue.ouiNon(new WDChaineU("Delete that :").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(fileName).getString()).getBoolean())
                      {
                          // Restores the title before deleting, so any error message appears under the
                          // usual title.
                          WDContexte.getMaFenetre().setTitre(savedTitle.getString());
                          if (fWD_fileDelete(fileName).getBoolean())
                          {
                              fWD_refreshDir();
                          }
                      }
                      else
                      {
                          WDContexte.getMaFenetre().setTitre(savedTitle.getString());
                      }
                  }
                  public void activerEcoute()
            {
                      activerEcouteurSelectionMenu();
                  }
        }
        /**
         * Rename option, in the file option group. The new value may be a plain name or a
         * destination path.
         */
        class GWDMRename extends WDOptionMenu
    {
                  public GWDMRename(final boolean bModele)
            {
                      super(bModele);
                  }
                  @Override
                  public void initialiserObjet()
            {
                      super.initialiserObjet();
                      setFenetre(GWDFMain.this.getWDFenetreThis());
                      setConteneurMenu(GWDMMENU_Fichier.this);
                      setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
                      setQuid(3277582706105137566L);
                      setNom("Rename");
                      setType(40001);
                      setLibelle(WDChaineMultilangue.getString("Rename", "Renommer"));
                      setEtat(0);
                      setImage("");
                      setVisible(true);
                      setCochee(false);
                      setNumero(15);
                      setAffichageDansActionBar(false);
                      activerEcoute();
                  }
                  @Override
                  public void selectionOptionMenu()
            {
                      super.selectionOptionMenu();
                      WDObjet savedTitle;
                      WDObjet oldName;
                      WDObjet newName;
                      WDObjet retour;
                      savedTitle = new WDChaineU();
                      savedTitle.setValeur(WDContexte.getMaFenetre().getTitre());
                      oldName = new WDChaineU();
                      oldName.setValeur(fWD_getSelectedFic());
                      WDContexte.getMaFenetre().setTitre(WDAPIFichier.fExtraitChemin(fWD_getSelectedFic().getString(), 12).getString());
                      newName = new WDChaineU();
                      // Prefills the input with the current name.
                      newName.setValeur(oldName);
                      if (WDAPIDialogue.saisie("New name or destination :", newName).getBoolean())
                      {
                          WDContexte.getMaFenetre().setTitre(savedTitle.getString());
                          // If the library rename fails, the shell mv command is tried with both names
                          // quoted.
                          if (WDAPIFichier.fRenomme(oldName.getString(), newName.getString()).getBoolean())
                          {
                              fWD_refreshDir(newName);
                          }
                          else
                          {
                              //Fall back to the shell mv command :
                              retour = new WDChaineU();
                              retour.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mv ").opPlus(GWDCPNativeProc.fWD_quoteFileName(oldName)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(newName))));
                              // mv output holding "failed", or "error" at the searched position, is
                              // shown to the user. The listing is refreshed either way.
                              if (WDAPIChaine.position(retour, new WDChaineU("failed")).getBoolean() || WDAPIChaine.position(retour, new WDChaineU("error"), 1, 4).getBoolean())
                              {
                                  GWDCPHelper.fWD_error(retour);
                              }
                              fWD_refreshDir(newName);
                          }
                      }
                      else
                      {
                          WDContexte.getMaFenetre().setTitre(savedTitle.getString());
                      }
                  }
                  public void activerEcoute()
            {
                      activerEcouteurSelectionMenu();
                  }
        }
        /**
         * Properties option. It builds a text description of the selected entry from the current
         * listing.
         */
        class GWDMProperties extends WDOptionMenu
    {
                  public GWDMProperties(final boolean bModele)
            {
                      super(bModele);
                  }
                  @Override
                  public void initialiserObjet()
            {
                      super.initialiserObjet();
                      setFenetre(GWDFMain.this.getWDFenetreThis());
                      setConteneurMenu(GWDMMENU_Fichier.this);
                      setQuid(3277582706105006494L);
                      setNom("Properties");
                      setType(40001);
                      setLibelle(WDChaineMultilangue.getString("Properties", "Propriétés"));
                      setEtat(0);
                      setImage("");
                      setVisible(true);
                      setCochee(false);
                      setNumero(8);
                      setAffichageDansActionBar(false);
                      activerEcoute();
                  }
                  @Override
                  public void selectionOptionMenu()
            {
                      super.selectionOptionMenu();
                      WDObjet tdesc;
                      WDObjet mOctets;
                      WDObjet fileName;
                      WDVarNonAllouee ref = WDVarNonAllouee.ref;
                      WDObjet i;
                      WDObjet nbre;
                      WDObjet desc;
                      tdesc = new WDChaineU();
                      mOctets = new WDChaineU();
                      fileName = new WDChaineU();
                      //compteur
                      i = new WDEntier();
                      fileName.setValeur(WDAPIFichier.fExtraitChemin(fWD_getSelectedFic(new WDBooleen(false)).getString(), 12));
                      desc = new GWDCREC_FIC();
                      nbre = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
                      i.setValeur(1);
                      // Every entry is scanned with no early exit, so if several names match, the last
                      // one wins. When none matches, an empty text is shown.
                      while (i.opInfEgal(nbre))
                      {
                          if (((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_name.opEgal(fileName))
                          {
                              desc.setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i));
                              // In mode 2 the owner and group are shown as root.
                              if (GWDFMain.this.vWD_fnModeImage.opEgal(2))
                              {
                                  ((GWDCREC_FIC) desc.getValeur()).mWD_owner.setValeur("root");
                                  ((GWDCREC_FIC) desc.getValeur()).mWD_group.setValeur("root");
                              }
                              mOctets.setValeur("");
                              // A size is shown only when the type character is none of d, l, c, b, p or
                              // s.
                              if (! ((GWDCREC_FIC) desc.getValeur()).mWD_attr.extraireChaine(1).opDans(new WDObjet[]{new WDChaineU("d"), new WDChaineU("l"), new WDChaineU("c"), new WDChaineU("b"), new WDChaineU("p"), new WDChaineU("s")}))
                              {
                                  mOctets.setValeur(((GWDCREC_FIC) desc.getValeur()).mWD_nSize.opPlus(" bytes (").opPlus(GWDCPHelper.fWD_myTailleVersChaine(((GWDCREC_FIC) desc.getValeur()).mWD_nSize)).opPlus(")"));
                              }
                              tdesc.setValeur(((GWDCREC_FIC) desc.getValeur()).mWD_name.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_owner).opPlus(":").opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_group).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_attr).opPlus(" (").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) desc.getValeur()).mWD_nMode, "03x")).opPlus(")").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(mOctets).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_date).opPlus(" ").opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_time).opPlus(GWDPYaffsExplorer.vWD_CR));
                              if (((GWDCREC_FIC) desc.getValeur()).mWD_link.opDiff(""))
                              {
                                  tdesc.setValeur(tdesc.opPlus(new WDChaineU("target :").opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_link)));
                              }
                              // busybox stat output is appended only when busybox is set and the mode is
                              // 0.
                              if (GWDPYaffsExplorer.vWD_gsBusybox.opDiff("") && GWDFMain.this.vWD_fnModeImage.opEgal(0))
                              {
                                  tdesc.setValeur(tdesc.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" stat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(WDAPIChaine.completeRep(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.getString()).opPlus(fileName)))))));
                              }
                          }
                          i.opInc();
                      }
                      GWDCPHelper.fWD_info(tdesc);
                  }
                  public void activerEcoute()
            {
                      activerEcouteurSelectionMenu();
                  }
        }

        class GWDMOPT_Permissions extends WDOptionMenu
        {
            public GWDMOPT_Permissions(boolean bVirtuel)
            {
                super(bVirtuel);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setQuid(3277582706104940958L); //Quid unique
                setNom("OPT_Permissions");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Permissions","Permissions"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(12);
                setAffichageDansActionBar(false);
                // Called after every property is set, so selections are only heard once the option
                // is fully configured.
                activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_fsElemSel = new WDChaineU();
                // The selected path is reduced with fExtraitChemin(...,12) to the form compared
                // against mWD_name below.
                vWD_fsElemSel.setValeur(WDAPIFichier.fExtraitChemin(fWD_getSelectedFic(new WDBooleen(false)).getString(),12));
                fWD_loadUserList();
                WDObjet vWD_oFICHIER = new GWDCREC_FIC();
                WDObjet vWD_i = new WDEntier(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
                WDObjet vWD_x = new WDEntier(1);
                // Linear 1-based scan up to the entry count; the first matching name wins. If
                // nothing matches, oFICHIER keeps the newly created record.
                while(vWD_x.opInfEgal(vWD_i))
                {
                    if(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(vWD_x).getValeur()).mWD_name.opEgal(vWD_fsElemSel))
                    {
                        vWD_oFICHIER.setValeur(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(vWD_x));
                        break;
                    }
                    vWD_x.opInc();
                }
                if(vWD_fnModeImage.opEgal(0))
                {
                    // Mode 0 passes a full path and the root flag. completeRep adds a trailing
                    // separator to the current directory before the name is appended.
                    WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Perm,new WDObjet[]{WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).opPlus(((GWDCREC_FIC)vWD_oFICHIER.getValeur()).mWD_name),vWD_oFICHIER,GWDPYaffsExplorer.vWD_gbModeROOT});
                    // wait until the permissions window is closed
                    while(WDAPIFenetre.fenEtat(GWDPYaffsExplorer.ms_Project.mWD_POP_Perm.getNomComplet()).opDiff(8))
                    {
                        // multitache(30) keeps the event loop running between polls, so the child
                        // window stays usable while this loop waits.
                        WDAPIVM.multitache(30);
                    }
                    // The refresh comes only after the window is closed, so changed permissions
                    // are read back.
                    fWD_refreshDir();
                }
                else
                {
                    // Other modes pass the bare name with root mode off, and neither wait nor
                    // refresh.
                    WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Perm,new WDObjet[]{((GWDCREC_FIC)vWD_oFICHIER.getValeur()).mWD_name,vWD_oFICHIER,new WDBooleen(false)});
                }
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMCut extends WDOptionMenu
        {
            public GWDMCut(boolean bVirtuel)
            {
                super(bVirtuel);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                // Cut, Copy and Toggle Select all belong to mWD_GR_OPT_FILE.
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3277582706104744350L); //Quid unique
                setNom("Cut");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Cut\tCtrl+X","Couper\tCtrl+X"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(9);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                fWD_fileCut();
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMCopy extends WDOptionMenu
        {
            public GWDMCopy(boolean bVirtuel)
            {
                super(bVirtuel);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3277582706104678814L); //Quid unique
                setNom("Copy");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Copy\tCtrl+C","Copier\tCtrl+C"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(7);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                fWD_fileCopy();
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMOPT_ToggleSelect extends WDOptionMenu
        {
            public GWDMOPT_ToggleSelect(boolean bVirtuel)
            {
                super(bVirtuel);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3277582706104613278L); //Quid unique
                setNom("OPT_ToggleSelect");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Toggle Select","(D\u00e9)s\u00e9lection"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(24);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Flips the selection attribute of the current row. The row must be redisplayed
                // for the change to show.
                mWD_ZR_ITEM.mWD_ATT_SELECT.setValeur(!mWD_ZR_ITEM.mWD_ATT_SELECT.getBoolean());
                WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_ITEM,new WDChaineU("P"));
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMOPT_Extract extends WDOptionMenu
        {
            public GWDMOPT_Extract(boolean bVirtuel)
            {
                super(bVirtuel);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_IMAGE);
                setQuid(3279169213595185709L); //Quid unique
                setNom("OPT_Extract");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Extract item...","Extraire..."));
                setEtat(0);
                setImage("");
                // Starts hidden; unlike Cut and Copy, it belongs to mWD_GR_OPT_IMAGE.
                setVisible(false);
                setCochee(false);
                setNumero(30);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_fsSrc = new WDChaineU();
                WDObjet vWD_fsDest = new WDChaineU();
                WDObjet vWD_fsCMD = new WDChaineU();
                // A nonzero mode hands off to fWD_extraitSelection. The shell decompression below
                // runs only in mode 0.
                if(vWD_fnModeImage.opDiff(0))
                {
                    fWD_extraitSelection();
                }
                else
                {
                    vWD_fsSrc.setValeur(fWD_getSelectedFic(new WDBooleen(false)));
                    // extraireFinChaine(2) drops the first character. The extension is therefore
                    // compared without its dot, and in lower case.
                    WDObjet vWD_fsExt = WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(vWD_fsSrc.getString(),8)).extraireFinChaine(2);
                    if(vWD_fsExt.opEgal("bz2"))
                    {
                        // Every branch needs a busybox path. Without one, no command is built.
                        if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                        {
                            // ".tar.bz2" is 8 characters. taille > 8 keeps the base name
                            // non-empty, and extraireFinChaine(taille-7) reads the last 8
                            // characters. Example: "a.tar.bz2" (9 characters) matches, and the
                            // destination becomes "a".
                            if(WDAPIChaine.taille(vWD_fsSrc).opSup(8)&&vWD_fsSrc.extraireFinChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(7).getInt()).opEgal(".tar.bz2"))
                            {
                                vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(8).getInt()));
                                // The cd makes tar extract into the current directory. Every path
                                // passes through fWD_quoteFileName before it enters the shell
                                // line.
                                vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -xpjvf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc))));
                            }
                            else
                            {
                                vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(4).getInt()));
                                vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" bzcat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc)).opPlus(" > ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsDest))));
                            }
                        }
                    }
                    else if(vWD_fsExt.opEgal("gz"))
                    {
                        if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                        {
                            // ".tar.gz" is 7 characters, so the same length rule uses 7 and
                            // taille-6. A plain ".gz" strips 3 characters.
                            if(WDAPIChaine.taille(vWD_fsSrc).opSup(7)&&vWD_fsSrc.extraireFinChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(6).getInt()).opEgal(".tar.gz"))
                            {
                                vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(7).getInt()));
                                vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -xpzvf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc))));
                            }
                            else
                            {
                                vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(3).getInt()));
                                vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" zcat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc)).opPlus(" > ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsDest))));
                            }
                        }
                    }
                    else if(vWD_fsExt.opEgal("xz"))
                    {
                        if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                        {
                            if(WDAPIChaine.taille(vWD_fsSrc).opSup(7)&&vWD_fsSrc.extraireFinChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(6).getInt()).opEgal(".tar.xz"))
                            {
                                vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(7).getInt()));
                                vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -xpavf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc))));
                            }
                            else
                            {
                                vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(3).getInt()));
                                vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" xzcat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc)).opPlus(" > ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsDest))));
                            }
                        }
                    }
                    else if(vWD_fsExt.opEgal("lzma"))
                    {
                        if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                        {
                            // ".tar.lzma" is 9 characters. A plain ".lzma" strips 5 characters.
                            if(WDAPIChaine.taille(vWD_fsSrc).opSup(9)&&vWD_fsSrc.extraireFinChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(8).getInt()).opEgal(".tar.lzma"))
                            {
                                vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(9).getInt()));
                                vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -xpavf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc))));
                            }
                            else
                            {
                                vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(5).getInt()));
                                vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" lzcat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc)).opPlus(" > ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsDest))));
                            }
                        }
                    }
                    else if(vWD_fsExt.opEgal("lzo"))
                    {
                        if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                        {
                            vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(4).getInt()));
                            vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" lzopcat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc)).opPlus(" > ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsDest))));
                        }
                    }
                    else if(vWD_fsExt.opEgal("tar"))
                    {
                        if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                        {
                            vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(4).getInt()));
                            vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -xpvf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc))));
                        }
                    }
                    else if(vWD_fsExt.opEgal("tbz2"))
                    {
                        if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                        {
                            vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(5).getInt()));
                            vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -xpjvf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc))));
                        }
                    }
                    else if(vWD_fsExt.opEgal("tgz"))
                    {
                        if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                        {
                            vWD_fsDest.setValeur(vWD_fsSrc.extraireDebutChaine(WDAPIChaine.taille(vWD_fsSrc).opMoins(4).getInt()));
                            vWD_fsCMD.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours)).opPlus(" ; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -xpzvf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_fsSrc))));
                        }
                    }
                    else
                    {
                        // Any other extension stops here, before the result checks.
                        GWDCPHelper.fWD_error(new WDChaineU("Extension not supported"));
                        return;
                    }
                    // A non-empty file at fsDest means a single-file decompression worked. For the
                    // tar cases, fsDest is the archive name without its suffix and is tested as a
                    // directory below.
                    if(WDAPIFichier.fFichierExiste(vWD_fsDest.getString()).getBoolean()&&WDAPIFichier.fTaille(vWD_fsDest.getString()).opSup(0))
                    {
                        fWD_refreshDir(vWD_fsDest);
                    }
                    else
                    {
                        if(vWD_fsCMD.opDiff(""))
                        {
                            if(WDAPIFichier.fRepertoireExiste(vWD_fsDest.getString()).getBoolean())
                            {
                                fWD_refreshDir(vWD_fsDest);
                            }
                            else
                            {
                                // show the command output and drop an empty result file
                                GWDCPHelper.fWD_info(vWD_fsCMD);
                                // The shell creates the redirect target before the decompressor
                                // runs, so a failed cat command leaves an empty file behind. Only
                                // a zero-length file is deleted.
                                if(WDAPIFichier.fFichierExiste(vWD_fsDest.getString()).getBoolean()&&WDAPIFichier.fTaille(vWD_fsDest.getString()).opEgal(0))
                                {
                                    WDAPIFichier.fSupprime(vWD_fsDest.getString());
                                }
                            }
                        }
                    }
                }
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMOPT_TAR_Info extends WDOptionMenu
        {
            public GWDMOPT_TAR_Info(boolean bVirtuel)
            {
                super(bVirtuel);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setQuid(3282602459522421206L); //Quid unique
                setNom("OPT_TAR_Info");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("TAR Info","TAR Info"));
                setEtat(0);
                setImage("");
                // Starts hidden.
                setVisible(false);
                setCochee(false);
                setNumero(100);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_fsSrc = new WDChaineU();
                vWD_fsSrc.setValeur(fWD_getSelectedFic());
                // fWD_parse runs only on a file recognised as TAR. A parse failure shows no
                // message.
                if(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_isTAR(vWD_fsSrc).getBoolean())
                {
                    if(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_parse(vWD_fsSrc).getBoolean())
                    {
                        GWDCPHelper.fWD_info(new WDChaineU("objets : ").opPlus(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nb_object).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("dir. : ").opPlus(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nb_dir).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("files : ").opPlus(((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nb_fic));
                    }
                }
                else
                {
                    // The message carries the magic field held in the TAR object's header.
                    GWDCPHelper.fWD_error(new WDChaineU("Not a TAR archive ").opPlus(((GWDCTAR_HEAD)((GWDCcTAR)GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_header.getValeur()).mWD_magic));
                }
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }


        class GWDMOPT_Manifest extends WDOptionMenu
        {
            public GWDMOPT_Manifest(boolean cond) { super(cond); }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3282323707665776980l);
                setNom("OPT_Manifest");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Inspect Manifest","Inspecter Manifest"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(97);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_idxprev = new WDChaineU();
                WDObjet vWD_out = new WDChaineU();
                vWD_idxprev.setValeur(fWD_getSelectedFic());
                // The manifest intents are read from the selected file. They are shown under a "Manifest: "
                // title built from its path.
                vWD_out.setValeur(GWDCPBinaryXML.getJarIntents(vWD_idxprev.getString()));
                GWDCPHelper.fWD_infoMax(vWD_out, new WDChaineU("Manifest: ").opPlus(WDAPIFichier.fExtraitChemin(vWD_idxprev.getString(), 12)));
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        class GWDMOPT_Share extends WDOptionMenu
        {
            public GWDMOPT_Share(boolean cond) { super(cond); }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                // No group is set, so this option belongs to neither mWD_GR_OPT_FILE nor mWD_GR_OPT_INDISPO.
                setQuid(3405125738174097397l);
                setNom("OPT_Share");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Share...","Partager..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(108);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_idxprev = new WDChaineU();
                vWD_idxprev.setValeur(fWD_getSelectedFic());
                // The selected path is passed unchanged to fWD_sendFile.
                GWDCPHelper.fWD_sendFile(vWD_idxprev);
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        class GWDMExecuter extends WDOptionMenu
        {
            public GWDMExecuter(boolean cond) { super(cond); }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3277582706104220062l);
                setNom("Executer");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Execute...","Exécuter..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(55);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Opens the execute popup prefilled with "./" followed by the part of the selected path that
                // fExtraitChemin returns.
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Execute.getNom(),new WDObjet[]{new WDChaineU("./").opPlus(WDAPIFichier.fExtraitChemin(fWD_getSelectedFic(new WDBooleen(false)).getString(), 12))});
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        class GWDMOPT_Open extends WDOptionMenu
        {
            public GWDMOPT_Open(boolean cond) { super(cond); }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3277582706104088990l);
                setNom("OPT_Open");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Open...","Ouvrir..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(2);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_idxprev = new WDChaineU();
                vWD_idxprev.setValeur(fWD_getSelectedFic());
                // Rows whose type attribute is "D" get a trailing slash before the path goes to the associated
                // application.
                if(mWD_ZR_ITEM.mWD_ATT_TYPE_ITEM.get(mWD_ZR_ITEM).opEgal("D"))
                    vWD_idxprev.setValeur(vWD_idxprev.opPlus("/"));
                WDAPIDiversSTD.lanceAppliAssociee(vWD_idxprev.getString());
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
        /**
         * Shows the selected file in a popup list as text, gunzipped text or a hex dump. Empty paths and
         * the device and kernel paths listed below are skipped without a message.
         */
        class GWDMOPT_TextView extends WDOptionMenu
        {
            public GWDMOPT_TextView(boolean cond) { super(cond); }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(mWD_GR_OPT_FILE);
                setQuid(3277582706104154526l);
                setNom("OPT_TextView");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("View as Text","Afficher Texte"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(20);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                WDObjet vWD_idxprev = new WDChaineU();
                WDObjet vWD_out = new WDChaineU();
                WDObjet vWD_fLabel = new WDChaineU();
                WDObjet vWD_hdl = new WDEntier();
                vWD_idxprev.setValeur(fWD_getSelectedFic());
                // Device and kernel files that must not be read as text
                if(!vWD_idxprev.opEgal("") && !vWD_idxprev.opEgal("/proc/kmsg") && !vWD_idxprev.opEgal("/proc/kallsyms") && !vWD_idxprev.opEgal("/proc/kpagecount") && !vWD_idxprev.opEgal("/proc/kpageflags"))
                    if(!vWD_idxprev.opEgal("/dev/mtp") && !vWD_idxprev.opEgal("/dev/mem") && !vWD_idxprev.opEgal("/dev/cpcap_batt") && !vWD_idxprev.opEgal("/dev/null") && !vWD_idxprev.opEgal("/dev/urandom") && !vWD_idxprev.opEgal("/dev/zero"))
                    {
                        // Label passed to the popup with the output; it becomes "HEX" whenever the output is a
                        // hex dump.
                        vWD_fLabel.setValeur("TXT");
                        // Files up to 1048576 bytes (1 MiB) are read whole as text; larger files only get a
                        // partial view in the else branch.
                        if(WDAPIFichier.fTaille(vWD_idxprev.getString()).opInfEgal(1048576))
                        {
                            // A .gz name is decompressed straight away, but only when a busybox path is set;
                            // without one the file is loaded as plain text.
                            if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff("") && WDAPIChaine.droite(vWD_idxprev, 3).opEgal(".gz"))
                            {
                                vWD_out.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" zcat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_idxprev))));
                                vWD_idxprev.setValeur(vWD_idxprev.opPlus(" (gzip)"));
                            }
                            else
                            {
                                vWD_out.setValeur(WDAPIFichier.fChargeTexte(vWD_idxprev.getString()));
                                // When loading returns an empty text, the file is read again through a shell
                                // cat on the quoted path.
                                if(WDAPIChaine.taille(vWD_out).opEgal(0))
                                    vWD_out.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_idxprev))));
                                // gzip magic header
                                if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff("") && vWD_out.extraireDebutChaine(3).opEgal(WDAPIChaine.caract(31).opPlus(WDAPIChaine.caract(139)).opPlus(WDAPIChaine.caract(8))))
                                {
                                    // Content starting with the bytes 31, 139, 8 is decompressed even when the
                                    // name does not end in .gz.
                                    vWD_out.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" zcat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_idxprev))));
                                    vWD_idxprev.setValeur(vWD_idxprev.opPlus(" (gzip)"));
                                }
                            }
                            // Binary content: show a hex dump instead
                            if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff("") && (WDAPIChaine.taille(vWD_out).opInf(WDAPIFichier.fTaille(vWD_idxprev.getString()).opMoins(4)) || WDAPIChaine.position(vWD_out, WDAPIChaine.caract(0)).getBoolean()))
                            {
                                // Reached when the text came back more than 4 characters shorter than the file
                                // size, or holds a NUL. A 100-byte file loaded as 90 characters gives 90 < 96,
                                // so it is dumped. Only the first 65536 bytes go into the dump.
                                vWD_out.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" hexdump -n 65536 -C ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_idxprev))));
                                vWD_fLabel.setValeur("HEX");
                            }
                        }
                        else
                        {
                            // Over 1 MiB, busybox gives a hex dump of the first 65536 bytes; without busybox,
                            // at most 524288 bytes (512 KiB) are read raw.
                            if(GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
                            {
                                vWD_out.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" hexdump -n 65536 -C ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_idxprev))));
                                vWD_fLabel.setValeur("HEX");
                            }
                            else
                            {
                                vWD_hdl.setValeur(WDAPIFichier.fOuvre(vWD_idxprev.getString(), 1));
                                // fOuvre gives -1 when the file cannot be opened. The handle is read and
                                // closed only after a successful open.
                                if(vWD_hdl.opDiff(-1))
                                {
                                    vWD_out.setValeur(WDAPIFichier.fLit(vWD_hdl.getInt(), 524288));
                                    WDAPIFichier.fFerme(vWD_hdl.getInt());
                                }
                                else
                                    GWDCPHelper.fWD_info(new WDChaineU("Sorry, this file is too big."));
                            }
                        }
                        // Empty output opens no popup, so a file that yields nothing ends with nothing shown.
                        if(WDAPIChaine.taille(vWD_out).opSup(0))
                            WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe,new WDObjet[]{vWD_out, vWD_idxprev, vWD_fLabel});
                    }
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }
    }

    /**
     * Top-level menu. Its nested classes are the submenus and options, and they reach the window
     * through GWDFMain.this.
     *
     * Main menu. Several options belong to groups (GR_OPT_FILE, GR_OPT_IMAGE, GR_OPT_INDISPO) so
     * they can be shown or hidden together.
     */
    class GWDM_Menu extends WDMenuPrincipal
    {
        public GWDMOPT_EXIT mWD_OPT_EXIT = new GWDMOPT_EXIT(true);
        public GWDMSearch mWD_Search = new GWDMSearch(true);
        public GWDMCompare mWD_Compare = new GWDMCompare(true);
        public GWDMOPT_Settings mWD_OPT_Settings = new GWDMOPT_Settings(true);
        public GWDMFavorites mWD_Favorites = new GWDMFavorites(true);
        public GWDMNew_Folder mWD_New_Folder = new GWDMNew_Folder(true);
        public GWDMRefresh mWD_Refresh = new GWDMRefresh(true);
        public GWDMCreate_Yaffs2_Image mWD_Create_Yaffs2_Image = new GWDMCreate_Yaffs2_Image(true);
        public GWDMkernel_info mWD_kernel_info = new GWDMkernel_info(false);
        public GWDMAndroid_MenuLogs mWD_Android_MenuLogs = new GWDMAndroid_MenuLogs(false);
        public GWDMTools mWD_Tools = new GWDMTools(false);
        public GWDMExecute1 mWD_Execute1 = new GWDMExecute1(true);
        public GWDMA_Propos mWD_A_Propos = new GWDMA_Propos(true);

        /**
         * Each option is initialised before it is added to the menu.
         */
        public void initialiserSousObjets()
        {
            mWD_OPT_EXIT.initialiserObjet();
            ajouterMenu(mWD_OPT_EXIT);
            mWD_Search.initialiserObjet();
            ajouterMenu(mWD_Search);
            mWD_Compare.initialiserObjet();
            ajouterMenu(mWD_Compare);
            mWD_OPT_Settings.initialiserObjet();
            ajouterMenu(mWD_OPT_Settings);
            mWD_Favorites.initialiserObjet();
            ajouterMenu(mWD_Favorites);
            mWD_New_Folder.initialiserObjet();
            ajouterMenu(mWD_New_Folder);
            mWD_Refresh.initialiserObjet();
            ajouterMenu(mWD_Refresh);
            mWD_Create_Yaffs2_Image.initialiserObjet();
            ajouterMenu(mWD_Create_Yaffs2_Image);
            mWD_kernel_info.initialiserObjet();
            ajouterMenu(mWD_kernel_info);
            mWD_Android_MenuLogs.initialiserObjet();
            ajouterMenu(mWD_Android_MenuLogs);
            mWD_Tools.initialiserObjet();
            ajouterMenu(mWD_Tools);
            mWD_Execute1.initialiserObjet();
            ajouterMenu(mWD_Execute1);
            mWD_A_Propos.initialiserObjet();
            ajouterMenu(mWD_A_Propos);
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre(GWDFMain.this.getWDFenetreThis());
            setNom("_Menu");
            setType(40001);
            setStyleOptionRepos(0xf7000000,0xff000001,rf.creerPolice("Tahoma", -11.0, 0));
            setStyleOptionSurvol(0xf7000000,0xff000001,rf.creerPolice("Tahoma", -11.0, 0));
            initialiserSousObjets();
        }

        class GWDMA_Propos extends WDOptionMenu
        {
            public GWDMA_Propos(boolean cond) { super(cond, true); }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setQuid(3277582706103957918l);
                setNom("A_Propos");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("About","A Propos"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(3);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Opens POP_About through a predefined action rather than through ouvreFille.
                WDActionPredefinie.executeActionPredefinie(3, new WDObjet[]{new WDChaineU("POP_About")});
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMExecute1 extends WDOptionMenu
        {
            public GWDMExecute1(boolean cond) { super(cond, true); }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setQuid(3277582706103892382l);
                setNom("Execute1");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Run command","Exécuter"));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(54);
                setAffichageDansActionBar(false);
                activerEcoute();
            }
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Unlike the context-menu Execute option, this opens the popup with no parameters.
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Execute.getNom());
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
        }

        /**
         * Tools submenu; it holds the search, property, dump, bench and listing options.
         *
         * Tools submenu. Its options are the classes nested below.
         */
        class GWDMTools extends WDOptionMenu
        {
            public GWDMOPT_SEARCH_SUB0 mWD_OPT_SEARCH_SUB0 = new GWDMOPT_SEARCH_SUB0(true);
            public GWDMGetprop_SUB0 mWD_Getprop_SUB0 = new GWDMGetprop_SUB0(true);
            public GWDMTelnet_Server_SUB0 mWD_Telnet_Server_SUB0 = new GWDMTelnet_Server_SUB0(true);
            public GWDMAndroid_Dumpsys_SUB0 mWD_Android_Dumpsys_SUB0 = new GWDMAndroid_Dumpsys_SUB0(true);
            public GWDMDump_SUB0 mWD_Dump_SUB0 = new GWDMDump_SUB0(true);
            public GWDMDump_Kernel_SUB0 mWD_Dump_Kernel_SUB0 = new GWDMDump_Kernel_SUB0(true);
            public GWDMBench_SUB0 mWD_Bench_SUB0 = new GWDMBench_SUB0(true);
            public GWDMHide_icons_SUB0 mWD_Hide_icons_SUB0 = new GWDMHide_icons_SUB0(true);
            public GWDMRaw_LS_SUB0 mWD_Raw_LS_SUB0 = new GWDMRaw_LS_SUB0(true);
            public GWDMTools(boolean cond) { super(cond, true); }
            public void initialiserSousObjets()
            {
                mWD_OPT_SEARCH_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_OPT_SEARCH_SUB0);
                mWD_Getprop_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Getprop_SUB0);
                mWD_Telnet_Server_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Telnet_Server_SUB0);
                mWD_Android_Dumpsys_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Android_Dumpsys_SUB0);
                mWD_Dump_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Dump_SUB0);
                mWD_Dump_Kernel_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Dump_Kernel_SUB0);
                mWD_Bench_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Bench_SUB0);
                mWD_Hide_icons_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Hide_icons_SUB0);
                mWD_Raw_LS_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Raw_LS_SUB0);
            }
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setQuid(3277582706103302542l);
                setNom("Tools");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Tools...","Outils..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(37);
                setAffichageDansActionBar(false);
                GWDFMain.this.activerEcoute();
                // Sub-options are built only after this option's own properties are set.
                initialiserSousObjets();
            }

            /**
             * Hidden and in mWD_GR_OPT_INDISPO; when selected it calls fWD_rawOutput().
             */
            class GWDMRaw_LS_SUB0 extends WDOptionMenu
            {
                public GWDMRaw_LS_SUB0(boolean cond) { super(cond); }
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    setGroupe(mWD_GR_OPT_INDISPO);
                    setQuid(3277582706103826846l);
                    setNom("Raw_LS");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Raw LS","Raw LS"));
                    setEtat(0);
                    setImage("");
                    setVisible(false);
                    setCochee(false);
                    setNumero(48);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    fWD_rawOutput();
                }
                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMOPT_SEARCH_SUB0 extends WDOptionMenu
            {
                // name: OPT_SEARCH
                // ID: 3277582706103368078
                public GWDMOPT_SEARCH_SUB0(boolean pUtiliserHandlerParent)
                {
                    super(pUtiliserHandlerParent);
                }

                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    // This option belongs to mWD_GR_OPT_FILE, and those in mWD_GR_ROOT_BB and
                    // mWD_GR_OPT_INDISPO belong to their groups the same way.
                    setGroupe(mWD_GR_OPT_FILE);
                    setQuid(3277582706103368078l);
                    setNom("OPT_SEARCH");
                    setType(40001);
                    // The first string is the English label and the second the French one.
                    setLibelle(WDChaineMultilangue.getString("Find *.img", "Chercher *.img"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(49);
                    setAffichageDansActionBar(false);
                    // Each option enables its selection listener as the last step of its own
                    // setup.
                    activerEcoute();
                }

                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    WDObjet foundFiles=new WDChaineU();
                    // no search from an empty path or the root folder
                    if(GWDPYaffsExplorer.vWD_fsCheminEnCours.opDans(new WDObjet[] {new WDChaineU(""), new WDChaineU("/")}))
                    {
                        GWDCPHelper.fWD_info(new WDChaineU("Sorry, i can't search in root folder"));
                    }
                    else
                    {
                        // Clear the previous results first, so the list shown afterwards holds
                        // only this search's finds.
                        WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftImagesFound);
                        // The hourglass stays on until the search thread has ended.
                        WDAPIDivers.sablier(true);
                        // search for *.img files in the thread "Recherche"
                        WDAPIThread.threadExecute("Recherche",0,new WDChaineU("fWD_rechercheFichiers"),new WDObjet[] {WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).opPlus("*.img")});
                        // wait for the search thread to finish
                        while (!WDAPIThread.threadAttend("Recherche",10).getBoolean())
                        {
                            // The wait is a poll loop: each pass asks the thread for a short time,
                            // then pauses, until the search thread has ended.
                            WDAPIVM.multitache(50);
                        }
                        WDAPIDivers.sablier(false);
                        // read the search result, then delete its file
                        foundFiles.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString()));
                        // Deleting the file after reading means a later search cannot pick up this
                        // result if no new file is written.
                        WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString());
                        // An empty result means no .img file was found; the list is then left as
                        // cleared above.
                        if(foundFiles.opDiff(""))
                        {
                            GWDCPHelper.fWD_infoMax(foundFiles,new WDChaineU(".img files found in :"));
                            // Refresh the window's list only when something was found.
                            GWDFMain.this.fWD_displayList();
                        }
                        else
                        {
                            GWDCPHelper.fWD_info(new WDChaineU("No .img files found in sub-directories"));
                        }
                    }
                }
            }

            class GWDMGetprop_SUB0 extends WDOptionMenu
            {
                // name: Getprop
                // ID: 3277582706103433614
                public GWDMGetprop_SUB0(boolean pUtiliserHandlerParent)
                {
                    super(pUtiliserHandlerParent);
                }

                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    setQuid(3277582706103433614l);
                    setNom("Getprop");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Getprop", "Getprop"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(56);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    WDObjet output=new WDChaineU();
                    WDAPIDivers.sablier(true);
                    // run getprop
                    output.setValeur(GWDCPNativeProc.sysExecute("getprop","","",""));
                    WDAPIDivers.sablier(false);
                    // show the output as a list
                    GWDCPHelper.fWD_infoListe(output,new WDChaineU("getprop output"));
                }
            }

            class GWDMAndroid_Dumpsys_SUB0 extends WDOptionMenu
            {
                // name: Android_Dumpsys
                // ID: 3378587904920237060
                public GWDMAndroid_Dumpsys_SUB0(boolean pUtiliserHandlerParent)
                {
                    super(pUtiliserHandlerParent);
                }

                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    setGroupe(mWD_GR_ROOT_BB);
                    setQuid(3378587904920237060l);
                    setNom("Android_Dumpsys");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Android Dumpsys", "Android Dumpsys"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(107);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    WDObjet output=new WDChaineU();
                    WDAPIDivers.sablier(true);
                    // run dumpsys
                    output.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("dumpsys")));
                    WDAPIDivers.sablier(false);
                    // show the output as a list
                    GWDCPHelper.fWD_infoListe(output,new WDChaineU("dumpsys output"));
                }
            }

            class GWDMTelnet_Server_SUB0 extends WDOptionMenu
            {
                // name: Telnet_Server
                // ID: 3277582706103630222
                public GWDMTelnet_Server_SUB0(boolean pUtiliserHandlerParent)
                {
                    super(pUtiliserHandlerParent);
                }

                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    setGroupe(mWD_GR_OPT_INDISPO);
                    setQuid(3277582706103630222l);
                    setNom("Telnet_Server");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Telnet Server", "Serveur Telnet"));
                    setEtat(0);
                    setImage("");
                    // This option is created hidden.
                    setVisible(false);
                    setCochee(false);
                    setNumero(38);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    // ouvreFille(POP_TelnetSrv)
                    WDAPIFenetre.ouvreFille(new WDChaineU("POP_TelnetSrv"));
                }
            }

            class GWDMDump_Kernel_SUB0 extends WDOptionMenu
            {
                // name: Dump_Kernel
                // ID: 3281278503667675343
                public GWDMDump_Kernel_SUB0(boolean pUtiliserHandlerParent)
                {
                    super(pUtiliserHandlerParent);
                }

                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    setGroupe(mWD_GR_ROOT_BB);
                    setQuid(3281278503667675343l);
                    setNom("Dump_Kernel");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Dump Kernel...", "Dump Kernel..."));
                    setEtat(0);
                    setImage("");
                    setVisible(false);
                    setCochee(false);
                    setNumero(96);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    // ouvreFille(POP_Boot)
                    WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Boot.getNom());
                }
            }

            class GWDMDump_SUB0 extends WDOptionMenu
            {
                // name: Dump
                // ID: 3277582706103695774
                public GWDMDump_SUB0(boolean pUtiliserHandlerParent)
                {
                    super(pUtiliserHandlerParent);
                }

                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    setGroupe(mWD_GR_ROOT_BB);
                    setQuid(3277582706103695774l);
                    setNom("Dump");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Dump Partitions...", "Dump Partitions..."));
                    setEtat(0);
                    setImage("");
                    setVisible(false);
                    setCochee(false);
                    setNumero(51);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    // ouvreFille(POP_DD)
                    WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_DD.getNom());
                }
            }

            class GWDMBench_SUB0 extends WDOptionMenu
            {
                // name: Bench
                // ID: 3277582706103761310
                public GWDMBench_SUB0(boolean pUtiliserHandlerParent)
                {
                    super(pUtiliserHandlerParent);
                }

                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    setQuid(3277582706103761310l);
                    setNom("Bench");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Bench LS", "Bench LS"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(57);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    WDObjet report=new WDChaineU();
                    WDObjet path=new WDChaineU();
                    WDObjet output=new WDChaineU();
                    WDObjet step=new WDEntier();
                    WDObjet stepCount=new WDEntier();
                    WDObjet loopCount=new WDEntier();
                    // Every timed block lists this same path, so the results can be compared.
                    path.setValeur("/system/.");
                    stepCount.setValeur(10);
                    loopCount.setValeur(8);
                    WDAPIDivers.sablier(true);
                    // Short pause before the first run, after the hourglass is set.
                    WDAPIVM.multitache(5);
                    // first run, outside the timing
                    output.setValeur(GWDCPNativeProc.sysExecute("ls","-l",path.getString(),""));
                    // direct ls
                    WDAPIVM.chronoDebut();
                    // The counter starts at 1 and runs while it is at most loopCount, so with
                    // loopCount = 8 each timed block runs ls 8 times.
                    WDObjet directCounter=new WDEntier(1);
                    while(directCounter.opInfEgal(loopCount))
                    {
                        output.setValeur(GWDCPNativeProc.sysExecute("ls","-l",path.getString(),""));
                        directCounter.opInc();
                    }
                    // Each report line is the label, the elapsed time from fWD_chronoMs, "sec
                    // sz:", then the size of the last output. For example, "direct ls:" + time +
                    // "sec sz:" + size + vWD_CR.
                    report.setValeur(report.opPlus(new WDChaineU("direct ls:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
                    // step counts finished blocks; the gauge shows step out of stepCount.
                    step.opInc();
                    WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
                    WDAPIVM.multitache(2);
                    // ls through a sh script
                    WDAPIVM.chronoDebut();
                    WDObjet shCounter=new WDEntier(1);
                    while(shCounter.opInfEgal(loopCount))
                    {
                        output.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("ls -l ").opPlus(path),new WDChaineU("sh")));
                        shCounter.opInc();
                    }
                    report.setValeur(report.opPlus(new WDChaineU("Sh Script:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
                    step.opInc();
                    WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
                    WDAPIVM.multitache(2);
                    // ls through a su script, in root mode only
                    if(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
                    {
                        WDAPIVM.chronoDebut();
                        WDObjet suScriptCounter=new WDEntier(1);
                        while(suScriptCounter.opInfEgal(loopCount))
                        {
                            output.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("ls -l ").opPlus(path),new WDChaineU("su")));
                            suScriptCounter.opInc();
                        }
                        report.setValeur(report.opPlus(new WDChaineU("Su Script:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
                    }
                    // The step counter moves on whether or not the root block above ran, so the
                    // gauge advances by one per block in both modes.
                    step.opInc();
                    WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
                    WDAPIVM.multitache(2);
                    // ls through a su command, in root mode only
                    if(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
                    {
                        WDAPIVM.chronoDebut();
                        WDObjet suCommandCounter=new WDEntier(1);
                        while(suCommandCounter.opInfEgal(loopCount))
                        {
                            output.setValeur(GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("ls -l ").opPlus(path)));
                            suCommandCounter.opInc();
                        }
                        report.setValeur(report.opPlus(new WDChaineU("Su Test:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
                    }
                    step.opInc();
                    WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
                    WDAPIVM.multitache(2);
                    // busybox ls through sh
                    WDAPIVM.chronoDebut();
                    WDObjet busyboxShCounter=new WDEntier(1);
                    while(busyboxShCounter.opInfEgal(loopCount))
                    {
                        output.setValeur(GWDCPNativeProc.fWD_runShScript(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" ls -l ").opPlus(path),new WDChaineU("sh")));
                        busyboxShCounter.opInc();
                    }
                    report.setValeur(report.opPlus(new WDChaineU("Busybox sh:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
                    step.opInc();
                    WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
                    WDAPIVM.multitache(2);
                    // busybox ls through su, in root mode only
                    if(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
                    {
                        WDAPIVM.chronoDebut();
                        WDObjet busyboxSuCounter=new WDEntier(1);
                        while(busyboxSuCounter.opInfEgal(loopCount))
                        {
                            output.setValeur(GWDCPNativeProc.fWD_runShScript(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" ls -l ").opPlus(path),new WDChaineU("su")));
                            busyboxSuCounter.opInc();
                        }
                        report.setValeur(report.opPlus(new WDChaineU("Busybox su:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
                    }
                    step.opInc();
                    WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
                    WDAPIVM.multitache(2);
                    report.setValeur(report.opPlus("\r\n(for 10x ls -l /system/)"));
                    // jauge()
                    WDAPIDivers.jauge();
                    // The hourglass is cleared before the report is shown.
                    WDAPIDivers.sablier(false);
                    GWDCPHelper.fWD_info(report);
                }
            }

            class GWDMHide_icons_SUB0 extends WDOptionMenu
            {
                // name: Hide_icons
                // ID: 3311984900155715241
                public GWDMHide_icons_SUB0(boolean pUtiliserHandlerParent)
                {
                    super(pUtiliserHandlerParent);
                }

                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDM_Menu.this);
                    setGroupe(mWD_GR_OPT_INDISPO);
                    setQuid(3311984900155715241l);
                    setNom("Hide_icons");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Hide icons", "Hide icons"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(19);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    // hide the icons and labels of the list rows
                    mWD_ZR_ITEM.mWD_IMG_LINK.setVisible(false);
                    mWD_ZR_ITEM.mWD_IMG_ICONE.setVisible(false);
                    mWD_ZR_ITEM.mWD_LIB_SELECT.setVisible(false);
                    mWD_ZR_ITEM.mWD_LIB_ACCESS.setVisible(false);
                    // This is the window's own IMG_LINK, not the one inside the ZR_ITEM row.
                    mWD_IMG_LINK.setVisible(false);
                    mWD_ZR_ITEM.mWD_LIB_SELECT.setVisible(false);
                    mWD_ZR_ITEM.mWD_LIB_ACCESS.setVisible(false);
                    // redraw the list
                    WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_ITEM,new WDChaineU("P"));
                }
            }
        }

        /**
         * Logs submenu: five options that dump dmesg and the logcat buffers.
         */
        class GWDMAndroid_MenuLogs extends WDOptionMenu
        {
            class GWDMLog_dmesg_SUB0 extends WDOptionMenu
            {
                public GWDMLog_dmesg_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Log dmesg"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    // The container is the top-level GWDM_Menu, not the submenu whose
                    // initialiserSousObjets adds this option; every option in this file does the
                    // same.
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313003011901335488L);
                    this.setNom("Log_dmesg");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Log dmesg","Journal dmesg"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(110);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    // The base handler runs before the command, as in every option here.
                    super.selectionOptionMenu();
                    //Exécuter la commande : dmesg
                    GWDCPHelper.fWD_infoListe(new WDChaineU(GWDCPNativeProc.sysExecute("dmesg 2>&1","","","")),new WDChaineU("dmesg"));
                }


                /**
                 * Hooks the selection listener so selectionOptionMenu runs when the option is
                 * chosen; it is called last in initialiserObjet, after the properties are set.
                 */
                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }


            class GWDMAndroid_Log_SUB0 extends WDOptionMenu
            {
                public GWDMAndroid_Log_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Android Log"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313003046261213009L);
                    this.setNom("Android_Log");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Android Log","Logs Android"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(112);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : Android Log
                    //logcat -d -v brief 2>&1
                    WDObjet wdvarResution=new WDChaineU();
                    WDObjet wdvarDate=new WDBooleen();

                    //Construction de la ligne de commande
                    wdvarResution.setValeur("logcat -d -v brief 2>&1");

                    // Nothing assigns wdvarDate after it is created, so its initial value alone
                    // decides between the brief and the time-stamped logcat format.
                    if(wdvarDate.getBoolean())
                    {
                        wdvarResution.setValeur("logcat -d -v time 2>&1");
                    }
                    // The same WDChaineU is passed to fWD_runCommand and, as third argument, to
                    // fWD_infoListe, so it must already hold the final command line when this
                    // runs.
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarResution),new WDChaineU("logcat"),wdvarResution);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMRadio_SUB0 extends WDOptionMenu
            {
                public GWDMRadio_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Radio"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313002968939528446L);
                    this.setNom("Radio");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Radio","Radio"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(111);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : Radio
                    //logcat -b radio -d -v brief 2>&1
                    WDObjet wdvarResult=new WDChaineU();
                    WDObjet wdvarTime=new WDBooleen();

                    //Construction de la ligne de commande
                    wdvarResult.setValeur("logcat -b radio -d -v brief 2>&1");

                    // wdvarTime is never assigned here, so its initial value alone picks the
                    // format.
                    if(wdvarTime.getBoolean())
                    {
                        wdvarResult.setValeur("logcat -b radio -d -v time 2>&1");
                    }
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarResult),new WDChaineU("logcat"),wdvarResult);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMEvents_SUB0 extends WDOptionMenu
            {
                public GWDMEvents_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Events"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313003218060337923L);
                    this.setNom("Events");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Events","Evénements"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(113);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : Events
                    //logcat -b events -d -v brief 2>&1
                    WDObjet wdvarResult=new WDChaineU();
                    WDObjet wdvarTime=new WDBooleen();

                    //Construction de la ligne de commande
                    wdvarResult.setValeur("logcat -b events -d -v brief 2>&1");

                    // wdvarTime is never assigned here, so its initial value alone picks the
                    // format.
                    if(wdvarTime.getBoolean())
                    {
                        wdvarResult.setValeur("logcat -b events -d -v time 2>&1");
                    }
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarResult),new WDChaineU("logcat"),wdvarResult);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMSystem_SUB0 extends WDOptionMenu
            {
                public GWDMSystem_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "System"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313003265305120296L);
                    this.setNom("System");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("System","Système"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(114);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : System
                    WDObjet wdvarCmd=new WDChaineU();
                    WDObjet wdvarTime=new WDBooleen();

                    //Construction de la ligne de commande
                    wdvarCmd.setValeur("logcat -b system -d -v brief 2>&1");

                    // wdvarTime is never assigned here, so its initial value alone picks the
                    // format.
                    if(wdvarTime.getBoolean())
                    {
                        //Utiliser le timestamp dans les résultats
                        wdvarCmd.setValeur("logcat -b system -d -v time 2>&1");
                    }
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarCmd),new WDChaineU("logcat"),wdvarCmd);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            public GWDMLog_dmesg_SUB0 mWD_Log_dmesg_SUB0;
            public GWDMAndroid_Log_SUB0 mWD_Android_Log_SUB0;
            public GWDMRadio_SUB0 mWD_Radio_SUB0;
            public GWDMEvents_SUB0 mWD_Events_SUB0;
            public GWDMSystem_SUB0 mWD_System_SUB0;

            /**
             * Sub-options are created here but hold none of the properties from their
             * initialiserObjet until initialiserSousObjets runs from this submenu's
             * initialiserObjet.
             */
            public GWDMAndroid_MenuLogs(boolean bAvecInitConteneur)
            {
                super(bAvecInitConteneur,true);
                this.mWD_Log_dmesg_SUB0=new GWDMLog_dmesg_SUB0(true);
                this.mWD_Android_Log_SUB0=new GWDMAndroid_Log_SUB0(true);
                this.mWD_Radio_SUB0=new GWDMRadio_SUB0(true);
                this.mWD_Events_SUB0=new GWDMEvents_SUB0(true);
                this.mWD_System_SUB0=new GWDMSystem_SUB0(true);
            }

            @Override
            public void initialiserSousObjets()
            {
                // Each option is initialised before being handed to ajouterOptionMenu, so it is
                // added with its name, label and listener already set.
                this.mWD_Log_dmesg_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Log_dmesg_SUB0);
                this.mWD_Android_Log_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Android_Log_SUB0);
                this.mWD_Radio_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Radio_SUB0);
                this.mWD_Events_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Events_SUB0);
                this.mWD_System_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_System_SUB0);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                //Affectation des propriétés du menu : "Journaux..."
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDM_Menu.this);
                this.setQuid(2313002547982434379L);
                this.setNom("Android_MenuLogs");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Journaux...","Logs..."));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(109);
                this.setAffichageDansActionBar(false);
                //Activer les écouteurs du menu
                GWDFMain.this.activerEcoute();
                //Initialiser les sous-menu
                this.initialiserSousObjets();
            }
        }


        /**
         * Kernel info submenu: options that read /proc files, list mount points or open POP_IO.
         */
        class GWDMkernel_info extends WDOptionMenu
        {
            class GWDMOPT_Kern_cpuinfo_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Kern_cpuinfo_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Infos CPU"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278696073278452709L);
                    this.setNom("OPT_Kern_cpuinfo");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("CPU Info","Infos CPU"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(87);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : /proc/cpuinfo
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runShScript(new WDChaineU("cat /proc/cpuinfo 2>&1")),new WDChaineU("/proc/cpuinfo"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }


            class GWDMModules_SUB0 extends WDOptionMenu
            {
                public GWDMModules_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Modules"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278695111148668313L);
                    this.setNom("Modules");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Modules","Modules"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(85);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : Kernel modules
                    //echo "Loaded kernel modules :" ; cat /proc/modules ; echo ; for module in $(ls /system/lib/modules/); do modinfo $module; done
                    WDObjet wdvarCmd=new WDChaineU();

                    //Construction de la ligne de commande
                    wdvarCmd.setValeur("echo \"Loaded kernel modules :\" ; cat /proc/modules ; echo ; for module in $(ls /system/lib/modules/); do modinfo $module; done");
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarCmd),new WDChaineU("Kernel modules"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMMount_Points_SUB0 extends WDOptionMenu
            {
                public GWDMMount_Points_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Points de Montage"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3277735422257513956L);
                    this.setNom("Mount_Points");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Mount Points","Points de Montage"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(72);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Appel de la procédure de la fenêtre : fWD_getMountPoints
                    GWDFMain.this.fWD_getMountPoints();
                    //Exécuter la procédure stockée : Afficher liste
                    GWDCPHelper.fWD_infoListe(WDAPITableau.tableauVersChaine(GWDPYaffsExplorer.vWD_ftMountPoints,GWDPYaffsExplorer.vWD_CR.getString()),new WDChaineU("Mounted devices"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMPartitions_SUB0 extends WDOptionMenu
            {
                public GWDMPartitions_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Partitions"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278694703108002902L);
                    this.setNom("Partitions");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Partitions","Partitions"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(84);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : /proc/partitions
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat /proc/partitions 2>&1")),new WDChaineU("Partitions"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMOpt_Kern_devices_SUB0 extends WDOptionMenu
            {
                public GWDMOpt_Kern_devices_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Devices"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3277735057174657515L);
                    this.setNom("Opt_Kern_devices");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Devices","Devices"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(71);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    // Collects the output of both device files before anything is displayed.
                    WDObjet tfDevices=new WDChaineU();

                    //Bloc fonctionnel
                    {
                        //Exécuter la commande : /proc/devices
                        tfDevices.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat /proc/devices 2>&1")));
                        //Addition de chaînes
                        tfDevices.setValeur(tfDevices.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("Misc devices:").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat /proc/misc 2>&1")))));
                    }
                    //Afficher un descriptif multiligne
                    GWDCPHelper.fWD_infoListe(tfDevices,new WDChaineU("Devices"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMOpt_Kern_diskstats_SUB0 extends WDOptionMenu
            {
                public GWDMOpt_Kern_diskstats_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Stat. Disques"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278695721052909657L);
                    this.setNom("Opt_Kern_diskstats");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Disk Stats","Stat. Disques"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(86);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Ouvrir fenêtre fille : POP_IO
                    WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_IO);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMOpt_Kern_filesystems_SUB0 extends WDOptionMenu
            {
                public GWDMOpt_Kern_filesystems_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Systemes de fichier"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278694054539478185L);
                    this.setNom("Opt_Kern_filesystems");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Filesystems","Systemes de fichier"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(83);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : /proc/filesystems
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat /proc/filesystems 2>&1")),new WDChaineU("/proc/filesystems"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            public GWDMOPT_Kern_cpuinfo_SUB0 mWD_OPT_Kern_cpuinfo_SUB0;
            public GWDMModules_SUB0 mWD_Modules_SUB0;
            public GWDMMount_Points_SUB0 mWD_Mount_Points_SUB0;
            public GWDMPartitions_SUB0 mWD_Partitions_SUB0;
            public GWDMOpt_Kern_devices_SUB0 mWD_Opt_Kern_devices_SUB0;
            public GWDMOpt_Kern_diskstats_SUB0 mWD_Opt_Kern_diskstats_SUB0;
            public GWDMOpt_Kern_filesystems_SUB0 mWD_Opt_Kern_filesystems_SUB0;

            /**
             * Sub-options are created here but stay uninitialised until initialiserSousObjets runs
             * from this submenu's initialiserObjet.
             */
            public GWDMkernel_info(boolean bAvecInitConteneur)
            {
                super(bAvecInitConteneur,true);
                this.mWD_OPT_Kern_cpuinfo_SUB0=new GWDMOPT_Kern_cpuinfo_SUB0(true);
                this.mWD_Modules_SUB0=new GWDMModules_SUB0(true);
                this.mWD_Mount_Points_SUB0=new GWDMMount_Points_SUB0(true);
                this.mWD_Partitions_SUB0=new GWDMPartitions_SUB0(true);
                this.mWD_Opt_Kern_devices_SUB0=new GWDMOpt_Kern_devices_SUB0(true);
                this.mWD_Opt_Kern_diskstats_SUB0=new GWDMOpt_Kern_diskstats_SUB0(true);
                this.mWD_Opt_Kern_filesystems_SUB0=new GWDMOpt_Kern_filesystems_SUB0(true);
            }

            @Override
            public void initialiserSousObjets()
            {
                // Each option is initialised before being handed to ajouterOptionMenu, so it is
                // added with its name, label and listener already set.
                this.mWD_OPT_Kern_cpuinfo_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_OPT_Kern_cpuinfo_SUB0);
                this.mWD_Modules_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Modules_SUB0);
                this.mWD_Mount_Points_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Mount_Points_SUB0);
                this.mWD_Partitions_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Partitions_SUB0);
                this.mWD_Opt_Kern_devices_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Opt_Kern_devices_SUB0);
                this.mWD_Opt_Kern_diskstats_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Opt_Kern_diskstats_SUB0);
                this.mWD_Opt_Kern_filesystems_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Opt_Kern_filesystems_SUB0);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                //Affectation des propriétés du menu : "Infos Kernel..."
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDM_Menu.this);
                this.setQuid(3277735001339611087L);
                this.setNom("kernel_info");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Kernel info...","Infos Kernel..."));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(70);
                this.setAffichageDansActionBar(false);
                //Activer les écouteurs du menu
                GWDFMain.this.activerEcoute();
                //Initialiser les sous-menu
                this.initialiserSousObjets();
            }
        }


        /**
         * Top-level option with no sub-options; it is placed in the mWD_GR_OPT_FILE group.
         */
        class GWDMCreate_Yaffs2_Image extends WDOptionMenu
        {
            public GWDMCreate_Yaffs2_Image(boolean bAvecInitConteneur)
            {
                super(bAvecInitConteneur,true);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                //Affectation des propriétés du menu : "Créer Image Yaffs2"
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDM_Menu.this);
                // mWD_GR_OPT_FILE is read when this runs, so that field must be assigned before
                // this option is initialised; a null there reaches setGroupe unchanged.
                this.setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
                this.setQuid(3277582706103237006L);
                this.setNom("Create_Yaffs2_Image");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Create Yaffs2 Image","Créer Image Yaffs2"));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(13);
                this.setAffichageDansActionBar(false);
                //Activer les écouteurs du menu
                this.activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                //Ouvrir fenêtre fille : Créer image Yaffs2
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_MkImage.getNom());
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }
        }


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
                    vWD_fnModeImage.setValeur(0);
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

        /**
         * Multi-line listing of the drawer. The slide methods and the anchor fill it with the raw
         * entry lines of the current folder, and init gives it a monospace font.
         */
        class GWDLB_TIROIR extends WDLibelle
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
                setQuid(3311991063656666370L);
                setChecksum("1316794773");
                setNom("LB_TIROIR");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("", ""));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(2, 566);
                setTailleInitiale(476, 675);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(10);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(1);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -7.0, 0), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);
                activerEcoute();
                terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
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

    class GWDBTN_Search extends WDBouton
    {
        // Initialisation des sous-objets
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        // Initialisation de l'objet visuel
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            // The button is placed in both LOOPBACK and BT_COLOR, so actions on either group
            // affect it.
            setGroupe(mWD_GR_LOOPBACK);
            setGroupe(mWD_GR_BT_COLOR);
            setQuid(3277582706101533070L);
            setChecksum("1151439049");
            setNom("BTN_Search");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Search", "Search")); //$NON-NLS-1$      //$NON-NLS-2$
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(372, 0);
            setTailleInitiale(108, 42);
            setPlan(2);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(7);
            setTauxAncrage(1000,1000,1000,1000);
            setNumTab(5);
            setLettreAppel(0);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2); //$NON-NLS-1$      //$NON-NLS-2$
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 1));
            setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 1));
            setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 1));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1); //$NON-NLS-1$      //$NON-NLS-2$
            activerEcoute();
            terminerInitialisation();
        }

        // Evénements associés à l'objet
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            final WDObjet vWD_wlSearchResultList = new WDChaineU();
            final WDVarNonAllouee vWD_waSearchResultArray = WDVarNonAllouee.ref;
            // With an empty filter there is nothing to search, so the click runs the same routine
            // (0x12) as Key_Back instead.
            if (mWD_ED_FILTER.opEgal("")) //$NON-NLS-1$
            {
                WDAPIVM.executeTraitement(mWD_Key_Back, 0x12);
            }
            else
            {
                WDAPIDivers.clavierVisible(false);
                // A search is refused only when gsBusybox is empty and the current path is "" or
                // "/". With a non-empty gsBusybox, the root can be searched.
                if (GWDPYaffsExplorer.vWD_gsBusybox.opEgal("") && GWDPYaffsExplorer.vWD_fsCheminEnCours.opDans(new WDObjet[] {new WDChaineU(""), new WDChaineU("/")})) //$NON-NLS-1$      //$NON-NLS-2$      //$NON-NLS-3$
                {
                    GWDCPHelper.fWD_info(new WDChaineU("Sorry, i can't search in root folder")); //$NON-NLS-1$
                }
                else
                {
                    // The list of found images is emptied before each search, so it holds only
                    // this run's results.
                    WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftImagesFound);
                    // Any old search.txt is deleted before the thread starts, so results from an
                    // earlier search can never be read below.
                    WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString()); //$NON-NLS-1$
                    WDAPIDivers.sablier(true);
                    // The search thread gets the current path completed by completeRep plus the
                    // filter text, and leaves its results in search.txt under gsRepFiles.
                    WDAPIThread.threadExecute("thwait", 0, new WDChaineU("fWD_rechercheFichiers"), new WDObjet[] {WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()), mWD_ED_FILTER.getValeur()}); //$NON-NLS-1$
                    // No timeout: the handler yields to the UI every pass and loops until the
                    // "thwait" thread ends, so the window stays responsive while it is blocked
                    // here.
                    while (WDAPIThread.threadAttend("thwait", 10).getBoolean()==false) //$NON-NLS-1$
                    {
                        // Bloquer l'exécution de l'application tant que la fonction
                        // fWD_rechercheFichiers n'est pas terminée
                        WDAPIVM.multitache(50);
                    }
                    WDAPIDivers.sablier(false);
                    WDAPIVM.multitache(10);
                    vWD_wlSearchResultList.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString())); //$NON-NLS-1$
                    // The file is deleted again once read, so none is left behind between
                    // searches.
                    WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString()); //$NON-NLS-1$
                    final WDObjet vLoc_wlSearchFoldersArray = new WDTableauSimple(1, new int[] {0}, 0, 16);
                    // The result text is split on vWD_CR and only used for the count. For example,
                    // three lines give 3 entries, so the message reads "Found in 3 sub-directories
                    // :".
                    WDAPITableau.chaineVersTableau(vWD_wlSearchResultList, vLoc_wlSearchFoldersArray, GWDPYaffsExplorer.vWD_CR.getString());
                    // The empty test is on the raw text, not the array count, so an empty file
                    // always gives the "No files found" message.
                    if (vWD_wlSearchResultList.opDiff("")) //$NON-NLS-1$
                    {
                        // s'il y a des résultats
                        GWDCPHelper.fWD_infoListe(vWD_wlSearchResultList, new WDChaineU("Found in ").opPlus(vLoc_wlSearchFoldersArray.getOccurrence()).opPlus(" sub-directories :")); //$NON-NLS-1$      //$NON-NLS-2$
                    }
                    else
                    {
                        // aucun résultat
                        GWDCPHelper.fWD_info(new WDChaineU("No files found in sub-directories")); //$NON-NLS-1$
                    }
                    // The filter row sits on plan 2, so switching to plan 1 hides it after every
                    // completed search.
                    WDContexte.getMaFenetre().setPlan(1);
                    // An empty filter was already handled above, so the else branch runs only if
                    // the field was cleared while the loop was yielding.
                    if (mWD_ED_FILTER.opDiff("")) //$NON-NLS-1$
                    {
                        mWD_ED_FILTER.setValeur(""); //$NON-NLS-1$
                        WDAPIVM.executeTraitement(mWD_CB_REP, 0x21);
                    }
                    else
                    {
                        GWDFMain.this.fWD_displayList();
                    }
                }
            }
        }

        // Activation des écouteurs
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    class GWDED_FILTER extends WDChampSaisieSimple
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        // Initialisation de l'objet visuel
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setRectLibelle(0, 2, 2, 43);
            setRectCompPrincipal(2, 2, 369, 43);
            setQuid(3277582706099501454L);
            setChecksum("1149406521");
            setNom("ED_FILTER");
            setType(20001);
            setLibelle(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
            setTaille(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 0);
            setTailleInitiale(371, 47);
            setValeurInitiale(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
            setPlan(2);
            setCadrageHorizontal(0);
            setMotDePasse(false);
            setAncrage(8);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0"))); //$NON-NLS-1$      //$NON-NLS-2$
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(6);
            setTauxAncrage(1000,1000,1000,1000);
            setEllipse(0);
            setIndication(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
            setNumTab(2);
            setModeAscenseur(2, 2);
            setEffacementAutomatique(true);
            setFinSaisieAutomatique(false);
            setLettreAppel(0);
            setSelectionEnAffichage(true);
            setPersistant(false);
            setClavierEnSaisie(true);
            setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", ""))); //$NON-NLS-1$      //$NON-NLS-2$
            setPresenceLibelle(true);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -2);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            setCadreInterne9Images("ActivAndroid_Edt.png?E5_3NP_12_8_6_6", new int[] {1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[] {6, 6, 8, 12}, 1, 5); //$NON-NLS-1$      //$NON-NLS-2$      //$NON-NLS-3$
            setStyleSaisie(0, -1, creerPolice("Droid Sans Mono", -8.0, 0));
            activerEcoute();
            terminerInitialisation();
        }

        public void init()
        {
            super.init();
            // Links the keyboard of ED_FILTER to the BTN_Search action, so the keyboard
            // action key can start the search.
            GWDCPNativeProc.PersonnaliseClavier("ED_FILTER", "Main.BTN_Search", 3); //$NON-NLS-1$      //$NON-NLS-2$
        }

        public void modification()
        {
            super.modification();
            // The note is used as a flag, so only the first edit starts TimerSearch. Until
            // something else clears the note, later keystrokes do not start another timer.
            if (getNote().opDiff("TimerEnabled")) //$NON-NLS-1$
            {
                setNote("TimerEnabled"); //$NON-NLS-1$
                WDAPITimer.timerSys(new WDChaineU("TimerSearch"), 90); //$NON-NLS-1$
            }
        }

        public void activerEcoute()
        {
            activerEcouteurModification();
        }
    }

    class GWDBTN_Reset_Filter extends WDBouton
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        // Initialisation de l'objet visuel
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099566990L);
            setChecksum("1149472969");
            setNom("BTN_Reset_Filter");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("X", "X")); //$NON-NLS-1$      //$NON-NLS-2$
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(494, -99);
            setTailleInitiale(48, 48);
            setPlan(2);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(5);
            setTauxAncrage(1000,1000,1000,1000);
            setNumTab(-1);
            setLettreAppel(0);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2); //$NON-NLS-1$      //$NON-NLS-2$
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleSurvol(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans", -8.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1); //$NON-NLS-1$      //$NON-NLS-2$
            activerEcoute();
            terminerInitialisation();
        }

        // Evénements associés à l'objet
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Reset always returns to plan 1. The field is cleared and CB_REP refreshed only when
            // a filter was actually set.
            WDContexte.getMaFenetre().setPlan(1);
            if (mWD_ED_FILTER.opDiff("")) //$NON-NLS-1$
            {
                WDAPIDivers.clavierVisible(false);
                mWD_ED_FILTER.setValeur(""); //$NON-NLS-1$
                WDAPIVM.executeTraitement(mWD_CB_REP, 0x21);
            }
        }

        // Activation des écouteurs
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    class GWDKey_Search extends WDBouton
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        // Initialisation de l'objet visuel
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099435918L);
            setChecksum("1149341897");
            setNom("Key_Search");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Search", "Search")); //$NON-NLS-1$      //$NON-NLS-2$
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(-145, -96);
            setTailleInitiale(65, 48);
            setPlan(0);
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(4);
            setTauxAncrage(1000,1000,1000,1000);
            setNumTab(-1);
            setLettreAppel(138);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2); //$NON-NLS-1$      //$NON-NLS-2$
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1); //$NON-NLS-1$      //$NON-NLS-2$
            activerEcoute();
            terminerInitialisation();
        }

        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Key_Search works as a toggle. On plan 2 it acts like Back. Otherwise it opens plan 2
            // with the keyboard and focus in ED_FILTER.
            if (WDContexte.getMaFenetre().getPlan().opEgal(2))
            {
                WDAPIDivers.clavierVisible(false);
                WDAPIVM.executeTraitement(mWD_Key_Back, 0x12);
            }
            else
            {
                WDContexte.getMaFenetre().setPlan(2);
                WDAPIDivers.clavierVisible(true);
                WDAPIDivers.ecranPremier(mWD_ED_FILTER.getNom());
            }
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    class GWDKey_Back extends WDBouton
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        // Initialisation de l'objet visuel
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099370382L);
            setChecksum("1149276361");
            setNom("Key_Back");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Back", "Back")); //$NON-NLS-1$      //$NON-NLS-2$
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "")); //$NON-NLS-1$      //$NON-NLS-2$
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(-216, -96);
            setTailleInitiale(63, 48);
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
            setLettreAppel(27);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2); //$NON-NLS-1$      //$NON-NLS-2$
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1); //$NON-NLS-1$      //$NON-NLS-2$
            activerEcoute();
            terminerInitialisation();
        }

        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Back runs in priority order: first close the filter plan, then navigate folders,
            // then step back in image mode.
            if (WDContexte.getMaFenetre().getPlan().opEgal(2))
            {
                WDAPIDivers.clavierVisible(false);
                WDAPIVM.executeTraitement(mWD_BTN_Reset_Filter, 0x12);
            }
            else if (vWD_fnModeImage.opEgal(0))
            {
                // Only the exact path "/" closes the window. Any other path, including "", goes up
                // one level.
                if (GWDPYaffsExplorer.vWD_fsCheminEnCours.opEgal("/")) //$NON-NLS-1$
                {
                    WDAPIFenetre.ferme();
                }
                else
                {
                    GWDFMain.this.fWD_gotoUp();
                }
            }
            else
            {
                // In image mode, with more than one entry, the entry just before the last is
                // selected. For example, with 4 entries, entry 3 is selected. With one entry,
                // CB_REP is only refreshed.
                if (mWD_CB_REP.getOccurrence().opSup(1))
                {
                    mWD_CB_REP.setValeur(mWD_CB_REP.get(mWD_CB_REP.getOccurrence().opMoins(1)));
                }
                WDAPIVM.executeTraitement(mWD_CB_REP, 0x21);
            }
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }

    class GWDCB_REP extends WDCombo
    {

        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setGroupe(mWD_GR_BT_COLOR);
            setRectCompPrincipal(0,2,366,42);
            setNom("CB_REP");
            setType(10002);
            setLibelle(WDChaineMultilangue.getString("",""));
            setMenuContextuel(mWD_MENU_Combo);
            setNote(WDChaineMultilangue.getString("",""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(-1,-2);
            setTailleInitiale(366,46);
            setValeurInitiale(WDChaineMultilangue.getString("",""));
            setPlan(1);
            setCadrageHorizontal(0);
            setAncrage(8);
            setContenuInitial(WDChaineMultilangue.getString("",""));
            setTriee(false);
            setTailleMin(0,0);
            setTailleMax(134217727,134217727);
            setVisibleInitial(true);
            setAltitude(2);
            setTauxAncrage(1000,1000,1000,1000);
            setNumTab(-1);
            setLettreAppel(0);
            setRetourneValeurProgrammation(true);
            setPersistant(false);
            setPresenceLibelle(false);
            setStyleLibelle( -251658240 ,creerPolice("Trebuchet MS", -11.0, 0),4);
            setCadreExterieur(1, -1, 6908265, 0, 4, 4);
            setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,16,4,4},3,5);
            setStyleElement( 15461355 , 3355443 ,creerPolice("Trebuchet MS", -11.0, 0),44);
            setStyleSelection( 16777215 , 9467981 ,creerPolice("Trebuchet MS", -11.0, 0));
            activerEcoute();
            terminerInitialisation();
        }

        public void selectionLigne()
        {
            super.selectionLigne();
            WDObjet wittab_local = new WDChaineU();
            WDObjet wtloc_ComboCount = new WDEntier();
            try {
                // Raised for the whole handler and lowered in the finally block, so it is cleared
                // even if an explore call throws.
                vWD_fbRefreshing.setValeur(true);
                // An image mode is only kept while the remembered value has the "$"-separated
                // form; a plain path drops back to mode 0 and takes the directory branch below.
                if (vWD_fnModeImage.getBoolean()&&!WDAPIChaine.position(getValeurMemorisee(),new WDChaineU("$")).getBoolean())
                {
                    vWD_fnModeImage.setValeur(0);
                }
                if (vWD_fnModeImage.opDiff(0))
                {
                    // The second "$"-separated field is the item key in the image. It is a YAFFS
                    // object id in mode 1 and a path inside the archive in modes 2 to 4.
                    wittab_local.setValeur(WDAPIChaine.extraitChaine(getValeurMemorisee(),2,new WDChaineU("$")));
                    wtloc_ComboCount.setValeur(getOccurrence());
                    // drop trailing entries until the last one points to the selected item
                    while(wtloc_ComboCount.opSupEgal(2)&&WDAPIChaine.extraitChaine(get(getOccurrence()),2,new WDChaineU("$")).opDiff(wittab_local))
                    {
                        WDAPIListe.listeSupprime(getNom(),getOccurrence().getInt());
                        wtloc_ComboCount.setValeur(wtloc_ComboCount.opPlus(-1));
                    }
                    // Short pause between trimming the list and starting the exploration.
                    WDAPIVM.multitache(4);
                    if (vWD_fnModeImage.opEgal(1))
                    {
                        // Mode 1 resolves the id to a full path through the YAFFS object. The
                        // other modes use the key as the path directly. completeRep gives the sub
                        // path a trailing separator.
                        vWD_fnImageRID.setValeur(wittab_local);
                        vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(((GWDCcYaffs2)GWDPYaffsExplorer.vWD_oYaffs.getValeur()).fWD_getObjectFullPath(vWD_fnImageRID).getString()));
                        fWD_yaffsExplore(new WDEntier(0));
                    }
                    else
                    {
                        if (vWD_fnModeImage.opEgal(2))
                        {
                            vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(wittab_local.getString()));
                            fWD_zipExplore(new WDEntier(0));
                        }
                        else
                        {
                            if (vWD_fnModeImage.opEgal(3))
                            {
                                vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(wittab_local.getString()));
                                fWD_cpio_Explore(new WDEntier(0));
                            }
                            else
                            {
                                // A mode above 4 explores nothing, but the combo has already been
                                // trimmed.
                                if (vWD_fnModeImage.opEgal(4))
                                {
                                    vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(wittab_local.getString()));
                                    fWD_tar_Explore(new WDEntier(0));
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Directory mode: the chosen text becomes the current path before the combo
                    // list is rebuilt from it.
                    GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(getValeur());
                    fWD_updateCBREP();
                    // The path is selected again after the rebuild, so the combo shows the
                    // directory being listed.
                    setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
                    fWD_displayList();
                }
            } finally {
                vWD_fbRefreshing.setValeur(false);
            }
        }

        public void activerEcoute()
        {
            activerEcouteurSelection();
        }

    }

    /**
     * Repeating zone listing the entries of the current directory or image. Each attribute maps
     * one column value onto a property of a row field.
     */
    class GWDZR_ITEM extends WDZoneRepetee
    {

        class GWDATT_REPID extends WDAttributZR
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom("ATT_REPID");
                // This and ATT_ACCESS both bind LIB_ACCESS: this one drives its note, ATT_ACCESS
                // its background colour.
                setChampAssocie(GWDZR_ITEM.this.mWD_LIB_ACCESS);
                setProprieteAssocie(EWDPropriete.PROP_NOTE);
                GWDZR_ITEM.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_ACCESS extends WDAttributZR
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom("ATT_ACCESS");
                setChampAssocie(GWDZR_ITEM.this.mWD_LIB_ACCESS);
                setProprieteAssocie(EWDPropriete.PROP_COULEURFOND);
                GWDZR_ITEM.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_LINK extends WDAttributZR
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom("ATT_LINK");
                setChampAssocie(GWDZR_ITEM.this.mWD_IMG_LINK);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_ITEM.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_ATTR extends WDAttributZR
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom("ATT_ATTR");
                setChampAssocie(GWDZR_ITEM.this.mWD_LIB_SIZE);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_ITEM.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_ICONE extends WDAttributZR
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom("ATT_ICONE");
                setChampAssocie(GWDZR_ITEM.this.mWD_IMG_ICONE);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_ITEM.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_ITEM extends WDAttributZR
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom("ATT_ITEM");
                setChampAssocie(GWDZR_ITEM.this.mWD_LIB_ELEMENT);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_ITEM.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_TYPE_ITEM extends WDAttributZR
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom("ATT_TYPE_ITEM");
                setChampAssocie(GWDZR_ITEM.this.mWD_LIB_TYPE_ITEM);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_ITEM.this.activerEcoute();
                terminerInitialisation();
            }
        }

        class GWDATT_TRI extends WDAttributZR
        {

            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
            }

            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom("ATT_TRI");
                // LIB_SIZE carries two attributes: ATT_ATTR sets its value and this one sets its
                // note.
                setChampAssocie(GWDZR_ITEM.this.mWD_LIB_SIZE);
                setProprieteAssocie(EWDPropriete.PROP_NOTE);
                GWDZR_ITEM.this.activerEcoute();
                terminerInitialisation();
            }
        }

        /**
         * All attributes and fields are built here as field initialisers. Their initialiserObjet
         * runs later, from initialiserSousObjets, so an attribute may name a field declared after
         * it.
         */
        public GWDATT_TRI mWD_ATT_TRI = new GWDATT_TRI();
        public GWDATT_TYPE_ITEM mWD_ATT_TYPE_ITEM = new GWDATT_TYPE_ITEM();
        public GWDATT_ITEM mWD_ATT_ITEM = new GWDATT_ITEM();
        public GWDATT_ICONE mWD_ATT_ICONE = new GWDATT_ICONE();
        public GWDATT_ATTR mWD_ATT_ATTR = new GWDATT_ATTR();
        public GWDATT_LINK mWD_ATT_LINK = new GWDATT_LINK();
        public GWDATT_ACCESS mWD_ATT_ACCESS = new GWDATT_ACCESS();
        public GWDATT_REPID mWD_ATT_REPID = new GWDATT_REPID();
        public GWDATT_SELECT mWD_ATT_SELECT = new GWDATT_SELECT();
        public GWDATT_FOUND mWD_ATT_FOUND = new GWDATT_FOUND();
        public GWDATT_SEC mWD_ATT_SEC = new GWDATT_SEC();
        public GWDLIB_SELECT mWD_LIB_SELECT = new GWDLIB_SELECT();
        public GWDLIB_TYPE_ITEM mWD_LIB_TYPE_ITEM = new GWDLIB_TYPE_ITEM();
        public GWDIMG_ICONE mWD_IMG_ICONE = new GWDIMG_ICONE();
        public GWDIMG_LINK mWD_IMG_LINK = new GWDIMG_LINK();
        public GWDLIB_ACCESS mWD_LIB_ACCESS = new GWDLIB_ACCESS();
        public GWDLIB_SIZE mWD_LIB_SIZE = new GWDLIB_SIZE();
        public GWDLIB_ELEMENT mWD_LIB_ELEMENT = new GWDLIB_ELEMENT();

        /**
         * Each attribute or field is initialised before it is added to the zone. creerAttributAuto
         * runs only after all of them are registered.
         */
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            mWD_ATT_TRI.initialiserObjet();
            ajouterAttributZR(mWD_ATT_TRI);
            mWD_ATT_TYPE_ITEM.initialiserObjet();
            ajouterAttributZR(mWD_ATT_TYPE_ITEM);
            mWD_ATT_ITEM.initialiserObjet();
            ajouterAttributZR(mWD_ATT_ITEM);
            mWD_ATT_ICONE.initialiserObjet();
            ajouterAttributZR(mWD_ATT_ICONE);
            mWD_ATT_ATTR.initialiserObjet();
            ajouterAttributZR(mWD_ATT_ATTR);
            mWD_ATT_LINK.initialiserObjet();
            ajouterAttributZR(mWD_ATT_LINK);
            mWD_ATT_ACCESS.initialiserObjet();
            ajouterAttributZR(mWD_ATT_ACCESS);
            mWD_ATT_REPID.initialiserObjet();
            ajouterAttributZR(mWD_ATT_REPID);
            mWD_ATT_SELECT.initialiserObjet();
            ajouterAttributZR(mWD_ATT_SELECT);
            mWD_ATT_FOUND.initialiserObjet();
            ajouterAttributZR(mWD_ATT_FOUND);
            mWD_ATT_SEC.initialiserObjet();
            ajouterAttributZR(mWD_ATT_SEC);
            mWD_LIB_SELECT.initialiserObjet();
            ajouterChamp("LIB_SELECT", mWD_LIB_SELECT);
            mWD_LIB_TYPE_ITEM.initialiserObjet();
            ajouterChamp("LIB_TYPE_ITEM", mWD_LIB_TYPE_ITEM);
            mWD_IMG_ICONE.initialiserObjet();
            ajouterChamp("IMG_ICONE", mWD_IMG_ICONE);
            mWD_IMG_LINK.initialiserObjet();
            ajouterChamp("IMG_LINK", mWD_IMG_LINK);
            mWD_LIB_ACCESS.initialiserObjet();
            ajouterChamp("LIB_ACCESS", mWD_LIB_ACCESS);
            mWD_LIB_SIZE.initialiserObjet();
            ajouterChamp("LIB_SIZE", mWD_LIB_SIZE);
            mWD_LIB_ELEMENT.initialiserObjet();
            ajouterChamp("LIB_ELEMENT", mWD_LIB_ELEMENT);
            creerAttributAuto();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setRectCompPrincipal(1,1,471,22);
            setQuid(3277582706100091278L);
            setChecksum("1150009113");
            setNom("ZR_ITEM");
            setType(30);
            setLibelle(WDChaineMultilangue.getString("",""));
            setMenuContextuel(mWD_MENU_Fichier);
            setNote(WDChaineMultilangue.getString("",""));
            setNavigable(true);
            setEtatInitial(1);
            setPositionInitiale(2,43);
            setTailleInitiale(476,491);
            setValeurInitiale("");
            setPlan(0);
            setAncrage(10);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(1);
            setTauxAncrage(1000,1000,1000,1000);
            setNumTab(1);
            setModeAscenseur(2,0);
            setModeSelection(4);
            setSaisieEnCascade(false);
            setLettreAppel(0);
            setEnregistrementSortieLigne(false);
            setPersistant(false);
            setParamAffichage(0,1,471,22);
            setBtnEnrouleDeroule(false);
            setPresenceLibelle(false);
            setStyleLibelle( 16777215 ,creerPolice("Droid Sans", -9.0, 0),0);
            setCadreExterieur(2, 1644825, 1644825, 0, 4, 4);
            setStyleSeparateurVerticaux(true, 1644825);
            setStyleSeparateurHorizontaux(0, 16777215);
            setCouleurCellule( 1644825 ,1644825,0, 47102);
            setDessinerLigneVide(false);
            activerEcoute();
            // Sub-objects are set up after listening starts and before the zone finishes its own
            // initialisation.
            initialiserSousObjets();
            terminerInitialisation();
        }


        public void selectionLigne()
        {
            super.selectionLigne();
            // A value of 0 means no row is selected, so nothing is opened.
            if (getValeur().opSup(0))
            {
                GWDFMain.this.fWD_onSelectFic(getValeur());
            }
        }

        public void appuiSurBoutonGauche()
        {
            super.appuiSurBoutonGauche();
            WDObjet wtloc_info = new WDEntier();
            // row under the mouse pointer
            wtloc_info.setValeur(WDAPIZoneRepetee.zoneRepeteeInfoXY(this,1,WDAPIDivers.sourisPosX().getInt(),WDAPIDivers.sourisPosY().getInt()));
            // Only a row index between 1 and the row count is a hit. A click below the last row or
            // outside the rows falls to the else branch.
            if (wtloc_info.opSup(0)&wtloc_info.opInfEgal(getOccurrence()))
            {
                // Selection toggling is offered only in directory mode, for a row that is already
                // selected or whose type is not "F".
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_ToggleSelect.setVisible(GWDFMain.this.vWD_fnModeImage.opEgal(0)&&(mWD_ATT_SELECT.get(wtloc_info).getBoolean()||mWD_ATT_TYPE_ITEM.get(wtloc_info).opDiff("F")));
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_TextView.setVisible(GWDFMain.this.vWD_fnModeImage.opEgal(0)&&mWD_ATT_TYPE_ITEM.get(wtloc_info).opDiff("D"));
                // Checksum, Manifest, TAR info, MD5 and CRC all depend on TextView, so they show
                // only in directory mode for rows whose type is not "D".
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_Checksum.setVisible(GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_TextView.getVisible().getBoolean());
                // The extension is lowercased before the match, so ".APK" counts as ".apk".
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_Manifest.setVisible(GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_TextView.getVisible().getBoolean()&&WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(mWD_ATT_ITEM.get(wtloc_info).getString(),8)).opDans(new WDObjet[]{new WDChaineU(".apk"),new WDChaineU(".jar")}));
                // && binds tighter than ||. Any image mode shows Extract for every row. Directory
                // mode needs a non-empty busybox setting and one of the listed extensions.
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_Extract.setVisible(GWDFMain.this.vWD_fnModeImage.opDiff(0)||GWDPYaffsExplorer.vWD_gsBusybox.opDiff("")&&WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(mWD_ATT_ITEM.get(wtloc_info).getString(),8)).opDans(new WDObjet[]{new WDChaineU(".bz2"),new WDChaineU(".gz"),new WDChaineU(".lzma"),new WDChaineU(".lzo"),new WDChaineU(".lzop"),new WDChaineU(".tgz"),new WDChaineU(".tar"),new WDChaineU(".tbz2"),new WDChaineU(".xz"),new WDChaineU(".win")}));
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_TAR_Info.setVisible(GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_TextView.getVisible().getBoolean()&&WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(mWD_ATT_ITEM.get(wtloc_info).getString(),8)).opDans(new WDObjet[]{new WDChaineU(".tar"),new WDChaineU(".win")}));
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_CheckMD5.setVisible(GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_TextView.getVisible().getBoolean()&&WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(mWD_ATT_ITEM.get(wtloc_info).getString(),8)).opDans(new WDObjet[]{new WDChaineU(".md5"),new WDChaineU(".md5sum"),new WDChaineU(".sfv")}));
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_CheckCRC.setVisible(GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_TextView.getVisible().getBoolean()&&WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(mWD_ATT_ITEM.get(wtloc_info).getString(),8)).opDans(new WDObjet[]{new WDChaineU(".apk"),new WDChaineU(".zip"),new WDChaineU(".jar")}));
                // Building a tar is offered only for directory rows in directory mode, and only
                // when busybox is set.
                GWDFMain.this.mWD_MENU_Fichier.mWD_OPT_Create_Tar.setVisible(GWDPYaffsExplorer.vWD_gsBusybox.opDiff("")&&GWDFMain.this.vWD_fnModeImage.opEgal(0)&&mWD_ATT_TYPE_ITEM.get(wtloc_info).opEgal("D"));
            }
            else
            {
                GWDFMain.this.vWD_fbSlider.setValeur(true);
            }
        }

        @Override
        public void relacheBoutonGauche()
        {
            // The base release handling runs first, and the slider flag is cleared only after it returns.
            super.relacheBoutonGauche();
        vWD_fbSlider.setValeur(false);

        }


        /**
         * Row text label. ATT_ITEM writes its value and ATT_SEC writes its note, so two attributes
         * feed this one control.
         */
        class GWDLIB_ELEMENT
          extends WDLibelle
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

                // Every row control attaches to the enclosing window before its geometry, style
                // and listeners are set.
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setQuid(3277582706100812174L);
                setChecksum("1150717697");
                setNom("LIB_ELEMENT");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("", ""));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(24, 3);
                // Spans x 24 to 403, so it overlaps LIB_SIZE (x 240 to 470) between 240 and 403.
                setTailleInitiale(379, 17);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(8);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(7);
                setTauxAncrage(1000, 1000, 1000, 1000);
                // This is the only row label that sets an ellipsis value other than 0.
                setEllipse(32768);
                setPresenceLibelle(true);
                setStyleLibelle(14737632, -1, creerPolice("Tahoma", -7.0, 0), 3);
                setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

                // This control's activerEcoute is empty, so the label adds no listener; clicks and
                // selection are enabled on the repeater itself.
                activerEcoute();

                // terminerInitialisation stays last, after every property and the listener step.
                terminerInitialisation();
            }

            public void activerEcoute()
            {

            }
        }
        /**
         * ATT_ATTR fills this label's value and ATT_TRI fills its note.
         */
        class GWDLIB_SIZE
          extends WDLibelle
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
                setQuid(3277582706100877710L);
                setChecksum("1150783233");
                setNom("LIB_SIZE");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("Size", "Size"));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(240, 3);
                setTailleInitiale(230, 17);
                setPlan(0);
                setCadrageHorizontal(2);
                setCadrageVertical(0);
                setAncrage(4);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(6);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(8421504, -1, creerPolice("Tahoma", -7.0, 0), 3);
                setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

                activerEcoute();

                terminerInitialisation();
            }

            public void activerEcoute()
            {

            }
        }
        /**
         * A 4 by 4 label that is hidden at start. It carries ATT_REPID in its note and ATT_ACCESS
         * in its background colour, so it holds row data rather than visible text.
         */
        class GWDLIB_ACCESS
          extends WDLibelle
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
                setQuid(3277582706101205390L);
                setChecksum("1151110913");
                setNom("LIB_ACCESS");
                setType(3);
                setTypeSaisie(1);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("9", "9")));
                setLibelle(WDChaineMultilangue.getString("", ""));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(1);
                setPositionInitiale(3, 3);
                setTailleInitiale(4, 4);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(false);
                setAltitude(5);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(14737632, -1, creerPolice("Tahoma", -7.0, 0), 3);
                setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

                activerEcoute();

                terminerInitialisation();
            }

            public void activerEcoute()
            {

            }
        }
        /**
         * Shares the x 0 to 24 column with IMG_ICONE, and its image comes from ATT_LINK.
         */
        class GWDIMG_LINK
          extends WDImage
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
                setQuid(3277582706101139854L);
                setChecksum("1151047657");
                setNom("IMG_LINK");
                setType(8);
                setLibelle(WDChaineMultilangue.getString("", ""));
                setMenuContextuel(null);
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(0, 4);
                setTailleInitiale(24, 18);
                setValeurInitiale(WDChaineMultilangue.getString("", ""));
                setPlan(0);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(4);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setTransparence(1);
                // 65537 is 0x10001 and IMG_ICONE passes 1, so the two images differ only in bit
                // 0x10000 of this first argument.
                setParamImage(65537, 0, true, 2500);
                setZoneClicage(false);
                setPCodeMultitouch(false);
                setSymetrie(0);
                setPresenceLibelle(false);
                setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);

                activerEcoute();

                terminerInitialisation();
            }

            public void activerEcoute()
            {

            }
        }
        /**
         * ATT_ICONE sets this image's value and ATT_FOUND sets its note.
         */
        class GWDIMG_ICONE
          extends WDImage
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
                setQuid(3277582706101074318L);
                setChecksum("1150982121");
                setNom("IMG_ICONE");
                setType(8);
                setLibelle(WDChaineMultilangue.getString("", ""));
                setMenuContextuel(null);
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                // A y of -1 puts the 24-high icon one unit above the row's top edge, while
                // IMG_LINK starts at y 4 with height 18.
                setPositionInitiale(0, -1);
                setTailleInitiale(24, 24);
                setValeurInitiale(WDChaineMultilangue.getString("", ""));
                setPlan(0);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(3);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setTransparence(1);
                setParamImage(1, 0, true, 2500);
                setZoneClicage(false);
                setPCodeMultitouch(false);
                setSymetrie(0);
                setPresenceLibelle(false);
                setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);

                activerEcoute();

                terminerInitialisation();
            }

            public void activerEcoute()
            {

            }
        }
        /**
         * Hidden at start. It holds ATT_TYPE_ITEM and sits at x 16 to 26, overlapping the left
         * edge of LIB_ELEMENT.
         */
        class GWDLIB_TYPE_ITEM
          extends WDLibelle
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
                setQuid(3277582706100943246L);
                setChecksum("1150848769");
                setNom("LIB_TYPE_ITEM");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("", ""));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(16, 1);
                setTailleInitiale(10, 21);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(false);
                setAltitude(2);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -9.0, 0), 3);
                setCadreExterieur(1, -1, 1644825, 0, 4, 4);

                activerEcoute();

                terminerInitialisation();
            }

            public void activerEcoute()
            {

            }
        }
        /**
         * Full-width band (x 0 to 478) with the lowest altitude in the row. It starts hidden, and
         * its visibility follows ATT_SELECT row by row.
         */
        class GWDLIB_SELECT
          extends WDLibelle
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
                setQuid(3282931637833146181L);
                setChecksum("2088695179");
                setNom("LIB_SELECT");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                setLibelle(WDChaineMultilangue.getString("", ""));
                setNote(WDChaineMultilangue.getString("", ""));
                setEtatInitial(0);
                setPositionInitiale(0, 1);
                setTailleInitiale(478, 20);
                setPlan(0);
                setCadrageHorizontal(1);
                setCadrageVertical(1);
                setAncrage(10);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(false);
                setAltitude(1);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(false);
                setStyleLibelle(14737632, 3219588, creerPolice("Tahoma", -7.0, 0), 3);
                setCadreExterieur(1, 3219588, 14737632, 8421504, 4, 4);

                activerEcoute();

                terminerInitialisation();
            }

            public void activerEcoute()
            {

            }
        }

        /**
         * Turns on click and selection listeners for the whole repeater. The row controls' own
         * activerEcoute methods add none.
         */
        public void activerEcoute()
        {
            activerEcouteurClic();
            activerEcouteurSelection();
        }

        /**
         * Each attribute below gives a name to one row value and binds it to one property of one
         * child control. LIB_ELEMENT, LIB_SIZE, LIB_ACCESS and IMG_ICONE each receive two
         * attributes on different properties, so changing a binding must keep the pairs apart.
         */
        class GWDATT_SEC
          extends WDAttributZR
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
                                setNom("ATT_SEC");
                setChampAssocie(mWD_LIB_ELEMENT);
                setProprieteAssocie(EWDPropriete.PROP_NOTE);

                // This calls the repeater's activerEcoute, not the attribute's own, so the
                // repeater listeners are switched on again each time any attribute initialises.
                GWDZR_ITEM.this.activerEcoute();

                terminerInitialisation();
            }


        }
        class GWDATT_FOUND
          extends WDAttributZR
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
                                setNom("ATT_FOUND");
                setChampAssocie(mWD_IMG_ICONE);
                setProprieteAssocie(EWDPropriete.PROP_NOTE);

                GWDZR_ITEM.this.activerEcoute();

                terminerInitialisation();
            }


        }
        class GWDATT_SELECT
          extends WDAttributZR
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
                                setNom("ATT_SELECT");
                setChampAssocie(mWD_LIB_SELECT);
                setProprieteAssocie(EWDPropriete.PROP_VISIBLE);

                GWDZR_ITEM.this.activerEcoute();

                terminerInitialisation();
            }


        }
    }

    /**
     * Hidden key button for the Vol- key (118), placed off the window like Key_Back. Nothing in
     * the window reads a click on it, so it has no click code.
     */
    class GWDVol extends WDBouton
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        // Initialisation de l'objet visuel
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099632526L);
            setChecksum("1149538505");
            setNom("Vol");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Vol-", "Vol-"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(-216, -40);
            setTailleInitiale(63, 48);
            setPlan(0);
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(8);
            setTauxAncrage(1000,1000,1000,1000);
            setNumTab(-1);
            setLettreAppel(118);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Hidden key button for the Vol+ key (117). The window's init gives it the focus, so no
     * input control takes it when the window opens; it has no click code.
     */
    class GWDVolPlus extends WDBouton
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        // Initialisation de l'objet visuel
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099698062L);
            setChecksum("1149604041");
            setNom("VolPlus");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Vol+", "Vol+"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(-145, -40);
            setTailleInitiale(65, 48);
            setPlan(0);
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(9);
            setTauxAncrage(1000,1000,1000,1000);
            setNumTab(-1);
            setLettreAppel(117);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Hidden key button for the Home key. fbHomePressed is registered as a window global but
     * nothing reads it, so the button has no click code.
     */
    class GWDHome extends WDBouton
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        // Initialisation de l'objet visuel
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099763598L);
            setChecksum("1149669577");
            setNom("Home");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Home", "Home"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(-74, -96);
            setTailleInitiale(63, 48);
            setPlan(0);
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(10);
            setTauxAncrage(1000,1000,1000,1000);
            setNumTab(-1);
            setLettreAppel(36);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Folder icon, copied into the rows of folders and of links to folders.
     */
    class GWDIMG_REPERTOIRE extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099829134L);
            setChecksum("1149735113");
            setNom("IMG_REPERTOIRE");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(4, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\IMGREPERTOIRE.PNG", "IMG_TYPES\\IMGREPERTOIRE.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(11);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Generic file icon, for unknown extensions and special files.
     */
    class GWDIMG_FICHIER extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099894670L);
            setChecksum("1149800649");
            setNom("IMG_FICHIER");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(30, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\IMGFICHIER.PNG", "IMG_TYPES\\IMGFICHIER.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(12);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of the rows of files recognised as Yaffs or TAR images.
     */
    class GWDIMG_IMAGE extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706099960206L);
            setChecksum("1149866185");
            setNom("IMG_IMAGE");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(56, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\IMAGE.PNG", "IMG_TYPES\\IMAGE.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(13);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of text files (cfg, conf, htm, ini, txt, xml ...).
     */
    class GWDIMG_TEXTE extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100025742L);
            setChecksum("1149931721");
            setNom("IMG_TEXTE");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(82, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\TXT.PNG", "IMG_TYPES\\TXT.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(14);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Window-level link badge, copied into the row's IMG_LINK for symbolic links.
     */
    class GWDIMG_LINK extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100156814L);
            setChecksum("1150062793");
            setNom("IMG_LINK");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(108, 508);
            setTailleInitiale(24, 18);
            setValeurInitiale(WDChaineMultilangue.getString("FLECHE.PNG", "FLECHE.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(15);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(65537, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of compressed files (bz2, gz, xz ...) and, in image mode, of archives.
     */
    class GWDIMG_ARCHIVE extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100222350L);
            setChecksum("1150128329");
            setNom("IMG_ARCHIVE");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(134, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\IMGARCHIVE.PNG", "IMG_TYPES\\IMGARCHIVE.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(16);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of picture files (bmp, gif, jpg, png ...).
     */
    class GWDIMG_IMG extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100287886L);
            setChecksum("1150193865");
            setNom("IMG_IMG");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(160, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\IMG.PNG", "IMG_TYPES\\IMG.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(17);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of audio files (mp3, ogg, wav ...).
     */
    class GWDIMG_MUSIC extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100353422L);
            setChecksum("1150259401");
            setNom("IMG_MUSIC");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(186, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\MUSIC.PNG", "IMG_TYPES\\MUSIC.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(18);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Badge copied into the row's IMG_LINK for block, character, pipe and socket files.
     */
    class GWDIMG_BLOCK extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100418958L);
            setChecksum("1150324937");
            setNom("IMG_BLOCK");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(212, 508);
            setTailleInitiale(24, 18);
            setValeurInitiale(WDChaineMultilangue.getString("IMAGES\\BLOCK.PNG", "IMAGES\\BLOCK.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(19);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(65537, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of shell scripts (sh).
     */
    class GWDIMG_SHELL extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100484494L);
            setChecksum("1150390473");
            setNom("IMG_SHELL");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(238, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\SHELL.PNG", "IMG_TYPES\\SHELL.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(20);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of executable files without extension.
     */
    class GWDIMG_BINARY extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100550030L);
            setChecksum("1150456009");
            setNom("IMG_BINARY");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(264, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\BINARY.PNG", "IMG_TYPES\\BINARY.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(21);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of archives the explorer opens (zip, apk, jar, tar, cpio). Its value must differ
     * from IMG_ARCHIVE's, since image mode swaps it for that one by comparing values.
     */
    class GWDIMG_ZIP extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100615566L);
            setChecksum("1150521545");
            setNom("IMG_ZIP");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(290, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\ARCHIVE.PNG", "IMG_TYPES\\ARCHIVE.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(22);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of checksum files (md5, md5sum, sfv).
     */
    class GWDIMG_CRC extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100681102L);
            setChecksum("1150587081");
            setNom("IMG_CRC");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(316, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\CRC.PNG", "IMG_TYPES\\CRC.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(23);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Drawer anchor image shown while the drawer is open (BAS). Its height is the window's
     * gnImgAncre: the closed drawer keeps that many pixels visible at the bottom of the window.
     */
    class GWDIMG_Ancre2 extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706100746638L);
            setChecksum("1150652617");
            setNom("IMG_Ancre2");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(240, 536);
            setTailleInitiale(48, 22);
            setValeurInitiale(WDChaineMultilangue.getString("BAS.PNG?E3", "BAS.PNG?E3"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(24);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(393217, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Drawer anchor image shown while the drawer is closed (HAUT).
     */
    class GWDIMG_Ancre1 extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706101008782L);
            setChecksum("1150914761");
            setNom("IMG_Ancre1");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(192, 536);
            setTailleInitiale(48, 22);
            setValeurInitiale(WDChaineMultilangue.getString("HAUT.PNG?E3", "HAUT.PNG?E3"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(25);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(393217, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Status bar, centre part: object count and load time of an image, or the sort order.
     */
    class GWDSTATUS_C extends WDLibelle
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setGroupe(mWD_GR_LB_COLOR);
            setQuid(3277582706101270926L);
            setChecksum("1151176905");
            setNom("STATUS_C");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString("", ""));
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(172, 536);
            setTailleInitiale(140, 20);
            setPlan(0);
            setCadrageHorizontal(1);
            setCadrageVertical(1);
            setAncrage(1);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(26);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -7.0, 0), 3);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Status bar, right part: total size, image size or the shown attribute.
     */
    class GWDSTATUS_R extends WDLibelle
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setGroupe(mWD_GR_LB_COLOR);
            setQuid(3277582706101401998L);
            setChecksum("1151307977");
            setNom("STATUS_R");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString("", ""));
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(312, 536);
            setTailleInitiale(166, 20);
            setPlan(0);
            setCadrageHorizontal(2);
            setCadrageVertical(1);
            setAncrage(5);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(27);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -7.0, 0), 3);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Status bar, left part: the text built by fWD_displayList.
     */
    class GWDSTATUS extends WDLibelle
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setGroupe(mWD_GR_LB_COLOR);
            setQuid(3277582706101598606L);
            setChecksum("1151504585");
            setNom("STATUS");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString("", ""));
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(2, 536);
            setTailleInitiale(170, 20);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(1);
            setAncrage(1);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(28);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -7.0, 0), 3);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }

    /**
     * Icon of video files (avi, mkv, mp4 ...).
     */
    class GWDIMG_VIDEO extends WDImage
    {
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
        }

        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(GWDFMain.this.getWDFenetreThis());
            setQuid(3277582706101664142L);
            setChecksum("1151570121");
            setNom("IMG_VIDEO");
            setType(8);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuel(null);
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(342, 508);
            setTailleInitiale(24, 24);
            setValeurInitiale(WDChaineMultilangue.getString("IMG_TYPES\\VIDEO.PNG", "IMG_TYPES\\VIDEO.PNG"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(false);
            setAltitude(29);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(1, 0, true, 2500);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
        }
    }
}
