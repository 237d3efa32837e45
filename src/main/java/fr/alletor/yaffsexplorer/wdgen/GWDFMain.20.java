package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;

/**
 * Main window: the file context menu and the main menu with its tools
 * submenu, and the actions attached to their options.
 */
public class GWDFMain extends WDFenetre
{
	public WDGroupe mWD_GR_OPT_FILE;
	public WDGroupe mWD_GR_OPT_INDISPO;

	/**
	 * Context menu for the selected item; its handlers read the path from fWD_getSelectedFic().
	 */
	class GWDMMENU_Fichier extends WDMenuContextuel
	{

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
/**
 * Hidden, in mWD_GR_OPT_INDISPO, and has no selection handler of its own.
 */
class GWDMSerialize_Structure extends WDOptionMenu
{
public GWDMSerialize_Structure(boolean cond) { super(cond); }
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFMain.this.getWDFenetreThis());
	setConteneurMenu(GWDMMENU_Fichier.this);
	setGroupe(mWD_GR_OPT_INDISPO);
	setQuid(3277582706104482206l);
	setNom("Serialize_Structure");
	setType(40001);
	setLibelle(WDChaineMultilangue.getString("Serialize Structure...","Serialize Structure..."));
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
 * Hidden, in mWD_GR_OPT_INDISPO, and has no selection handler of its own.
 */
class GWDMOPT_Mount extends WDOptionMenu
{
public GWDMOPT_Mount(boolean cond) { super(cond); }
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFMain.this.getWDFenetreThis());
	setConteneurMenu(GWDMMENU_Fichier.this);
	setGroupe(mWD_GR_OPT_INDISPO);
	setQuid(3277582706104416670l);
	setNom("OPT_Mount");
	setType(40001);
	setLibelle(WDChaineMultilangue.getString("Mount","Mount"));
	setEtat(0);
	setImage("");
	setVisible(false);
	setCochee(false);
	setNumero(23);
	setAffichageDansActionBar(false);
	GWDFMain.this.activerEcoute();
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
			vWD_fLabel.setValeur("FIC");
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

	public GWDZR_ITEM mWD_ZR_ITEM;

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
}
	}
}
