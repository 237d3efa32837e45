package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFMain extends WDFenetre {

    public GWDM_Menu mWD__Menu;
    public GWDMMENU_Mode mWD_MENU_Mode;
    public GWDMMENU_Refresh mWD_MENU_Refresh;
    public GWDMMENU_Combo mWD_MENU_Combo;
    public GWDMMENU_Fichier mWD_MENU_Fichier;
    public GWDBTN_Search mWD_BTN_Search;
    public GWDBTN_Reset_Filter mWD_BTN_Reset_Filter;
    public GWDSTATUS mWD_STATUS;
    public GWDSTATUS_C mWD_STATUS_C;
    public GWDSTATUS_R mWD_STATUS_R;
    public GWDCB_REP mWD_CB_REP;
    public GWDBTN_Tool mWD_BTN_Tool;
    public GWDIMG_SHELL mWD_IMG_SHELL;
    public GWDIMG_FICHIER mWD_IMG_FICHIER;
    public WDGroupe mWD_GR_ROOT_ONLY;
    public WDGroupe mWD_GR_ROOT_BB;
    public WDGroupe mWD_GR_BB_ONLY;
    public GWDBTN_Attr mWD_BTN_Attr;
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
    public GWDIMG_LINK mWD_IMG_LINK;
    public WDGroupe mWD_GR_LOOPBACK;
    public GWDIMG_ARCHIVE mWD_IMG_ARCHIVE;
    public GWDIMG_ZIP mWD_IMG_ZIP;
    public GWDIMG_Ancre2 mWD_IMG_Ancre2;
    public WDGroupe mWD_GR_BT_COLOR;
    public WDGroupe mWD_GR_LB_COLOR;
    public WDGroupe mWD_GR_OPT_FILE;
    public WDGroupe mWD_GR_OPT_INDISPO;
    public WDGroupe mWD_GR_OPT_IMAGE;
    public GWDHome mWD_Home;
    public GWDSC_TiroirBas mWD_SC_TiroirBas;
    public GWDVol mWD_Vol;
    public GWDVolPlus mWD_VolPlus;

    //fnModeImage
    public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
    //ImageRID
    public WDObjet vWD_fnImageRID = WDVarNonAllouee.ref;
    //fbRefreshing
    public WDObjet vWD_fbRefreshing = WDVarNonAllouee.ref;
    //fsCheminImage
    public WDObjet vWD_fsCheminImage = WDVarNonAllouee.ref;
    //fsSubPathImage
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
    public WDObjet vWD_fnModeCopyPaste = WDVarNonAllouee.ref;
    //fnLineHaut
    public WDObjet vWD_fnLineHaut = WDVarNonAllouee.ref;
    //fbHomePressed
    public WDObjet vWD_fbHomePressed = WDVarNonAllouee.ref;
    //fbListLoaded
    public WDObjet vWD_fbListLoaded = WDVarNonAllouee.ref;
    //fbSlider
    public WDObjet vWD_fbSlider = WDVarNonAllouee.ref;
    //fhTiroirShow
    public WDObjet vWD_fhTiroirShow = WDVarNonAllouee.ref;
    //gnYDebutGeste
    public WDObjet vWD_gnYDebutGeste = WDVarNonAllouee.ref;
    //gnImgAncre
    public WDObjet vWD_gnImgAncre = WDVarNonAllouee.ref;
    //fsSysOrientation
    public WDObjet vWD_fsSysOrientation = WDVarNonAllouee.ref;
    //fnScrollStart
    public WDObjet vWD_fnScrollStart = WDVarNonAllouee.ref;
    //fnCol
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

}
