package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;

public class GWDFMain extends WDFenetre
{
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
	public GWDIMG_VIDEO mWD_IMG_VIDEO;
	public GWDSTATUS_C mWD_STATUS_C;
	public GWDSTATUS_R mWD_STATUS_R;
	public GWDSTATUS mWD_STATUS;
	public GWDSC_TiroirBas mWD_SC_TiroirBas;
	public GWDZR_ITEM mWD_ZR_ITEM;
	public GWDVolPlus mWD_VolPlus;
	public GWDVol mWD_Vol;
	public GWDHome mWD_Home;
	public GWDBTN_Tool mWD_BTN_Tool;
	public GWDBTN_Attr mWD_BTN_Attr;
	public GWDBTN_Search mWD_BTN_Search;
	public GWDED_FILTER mWD_ED_FILTER;
	public GWDBTN_Reset_Filter mWD_BTN_Reset_Filter;
	public GWDKey_Search mWD_Key_Search;
	public GWDKey_Back mWD_Key_Back;
	public GWDCB_REP mWD_CB_REP;
	public GWDM_Menu mWD__Menu;
	public GWDMMENU_Fichier mWD_MENU_Fichier;
	public GWDMMENU_Mode mWD_MENU_Mode;
	public GWDMMENU_Refresh mWD_MENU_Refresh;
	public GWDMMENU_Combo mWD_MENU_Combo;
	public WDGroupe mWD_GR_OPT_FILE;
	public WDGroupe mWD_GR_OPT_IMAGE;
	public WDGroupe mWD_GR_ROOT_BB;
	public WDGroupe mWD_GR_LOOPBACK;
	public WDGroupe mWD_GR_OPT_INDISPO;
	public WDGroupe mWD_GR_ROOT_ONLY;
	public WDGroupe mWD_GR_BB_ONLY;
	public WDGroupe mWD_GR_BT_COLOR;
	public WDGroupe mWD_GR_LB_COLOR;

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
}
