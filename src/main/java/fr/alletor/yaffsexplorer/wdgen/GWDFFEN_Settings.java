/*
 * Settings screen: one pane toggles explorer and root options, the other locates a busybox binary,
 * and each choice is written to the ini file named by GWDPYaffsExplorer.vWD_gsIniFic. An accepted
 * busybox path fills LIB_INFO_BB with the binary's own output, which fWD_bB_CheckFeatures then
 * scans to build the applet report in ED_BB_FEATURES. fWD_dB_SaveFeatures hashes the binary and
 * stores it, with its applet list, in the busybox and bb_feature data files inside one
 * transaction. init copies shared GWDPYaffsExplorer globals into the switches, and Back reloads
 * settings into the shared LS object before closing.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Window object whose controls are inner classes. The fields below are constructed in creerChamps
 * and must exist before initialiserObjet initialises and registers them.
 */
public class GWDFFEN_Settings extends WDFenetre
{
	/**
	 * Back button, registered directly on the window rather than on a tab pane.
	 */
	public GWDBack mWD_Back;
	/**
	 * Tab control that owns every input the procedures of this window read, so most code reaches
	 * controls as mWD_TABS.mWD_... regardless of which pane shows them.
	 */
	public GWDTABS mWD_TABS;
	/**
	 * Window menu, attached with ajouterMenuPrincipal rather than ajouter.
	 */
	public GWDM_Menu mWD__Menu;
	/**
	 * Group joined by BT_TODB and BT_AllApplets in their initialiserObjet. init and
	 * ED_BUSYBOX.modification switch its state between 0 and 4, so both buttons follow whether a
	 * busybox binary is accepted.
	 */
	public WDGroupe mWD_GR_BB;
	/**
	 * Group joined by LIB_INFO_BB in its initialiserObjet; no code in this window changes the
	 * group's own state.
	 */
	public WDGroupe mWD_GR_LB_COLOR;

	/**
	 * Rebuilds the ED_BB_FEATURES report from scratch: the first assignment replaces any old text
	 * and every later one appends. Every name is looked up in LIB_INFO_BB, so callers must fill
	 * that label with the binary's output first, as init and ED_BUSYBOX.modification do. Applets
	 * the app calls itself go through fWD_bB_FeatureReq, every other name through
	 * fWD_bB_FeatureChk.
	 */
	public void fWD_bB_CheckFeatures()
	{
		// Paired with finExecProcLocale in the finally block, so the local-procedure context is
		// closed on every exit, including an exception thrown by a lookup.
		initExecProcLocale("BB_CheckFeatures");
		WDObjet fileSize = new WDEntier();
		// Stays unallocated unless the size fallback below needs a record to fill.
		WDObjet fileAttributes = WDVarNonAllouee.ref;

		try
		{
			// Size of the file named by the ED_BUSYBOX field text; the global vWD_gsBusybox is not
			// read here, so the field must already hold the path.
			fileSize.setValeur(WDAPIFichier.fTaille(mWD_TABS.mWD_ED_BUSYBOX.getString()));

			// A size of -1 is taken as failure of fTaille; the size then comes from the record
			// filled by GWDCPHelper.fWD_getFileAttributes instead, so the report still shows a
			// number.
			if (fileSize.opEgal(-1))
			{
				// The record object is created here and handed to the helper, which fills it; its
				// mWD_nSize field becomes the reported size.
				fileAttributes = new GWDCREC_FIC();
				GWDCPHelper.fWD_getFileAttributes(mWD_TABS.mWD_ED_BUSYBOX,
						fileAttributes);
				fileSize
						.setValeur(((GWDCREC_FIC) fileAttributes.getValeur()).mWD_nSize);
			}

			// The first write replaces any previous report. The result reads 'Size : ' plus the
			// size formatted by fWD_myTailleVersChaine, then ', ' and the bbconfig entry appended
			// next, for example a size text followed by ', bbconfig' or ', NO bbconfig'.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(new WDChaineU("Size : ").opPlus(
							GWDCPHelper.fWD_myTailleVersChaine(fileSize))
							.opPlus(", "));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES.opPlus(fWD_bB_FeatureChk(new WDChaineU(
							"bbconfig"))));
			// Starts the line of applets the app itself runs. These use fWD_bB_FeatureReq, so a
			// present applet reads 'find ok' while a missing one reads 'NO find'.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(GWDPYaffsExplorer.vWD_CR
									.opPlus("Used in app. : ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureReq(new WDChaineU("find"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureReq(new WDChaineU("grep"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureReq(new WDChaineU("hexdump"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureReq(new WDChaineU("stat"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureReq(new WDChaineU("strings"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureReq(new WDChaineU("which"))
									.opPlus(", ")));
			// The last entry of each section takes no trailing ', ', so every section ends without
			// a separator; keep that shape when adding or moving an applet at the end of a
			// section.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureReq(new WDChaineU("zcat"))));
			// Two vWD_CR values leave a blank line between the app's own list and the first '-
			// Compress : ' section.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(GWDPYaffsExplorer.vWD_CR
									.opPlus(GWDPYaffsExplorer.vWD_CR)
									.opPlus("- Compress : ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("cpio"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("tar"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("gzip"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("gunzip"))
									.opPlus(", ")));
			// zcat is looked up a second time here with fWD_bB_FeatureChk, so it appears as 'zcat
			// ok' in the app list and as plain 'zcat' in this section; both read the same
			// LIB_INFO_BB text.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("zcat"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("bzip2"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("bunzip2"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("bzcat"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("unlzma"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("lzcat"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("xz"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("unxz"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("xzcat"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("lzop"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("unlzop"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("lzopcat"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("unzip"))));
			// Each following section begins on a new line with a '- Name : ' heading, then its
			// comma-separated entries in the order written here.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(GWDPYaffsExplorer.vWD_CR
									.opPlus("- Applets : ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("adjtimex"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ash"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("awk"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("cp"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ln"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ls"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("mkdir"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("mv"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("rm"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("rmdir"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("chattr"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("cmp"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("comm"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("cut"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("date"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("dc"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("dirname"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("diff"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("du"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ed"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("egrep"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("env"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("expr"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("expand"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("fgrep"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("fuser"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("unexpand"))
									.opPlus(", ")));
			// head is checked with fWD_bB_FeatureReq, so within this section it reads 'head ok' or
			// 'NO head' while its neighbours show the bare name.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureReq(new WDChaineU("head"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("id"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("less"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("login"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("kill"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("killall"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("lsof"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("mesg"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("more"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("nohup"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("od"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("patch"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("pgrep"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("pidof"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("pkill"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("printenv"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("printf"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ps"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("readlink"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("realpath"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sed"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("seq"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sh"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sleep"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("usleep"))
									.opPlus(", ")));
			// stat is looked up twice: once in the app list as 'stat ok' and here in the plain
			// form.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("stat"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("split"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sort"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("su"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sulogin"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sync"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("tail"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("taskset"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("tee"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("test"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("time"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("timeout"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("touch"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("tr"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("uniq"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("unix2dos"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("dos2unix"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("vi"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("watch"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("who"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("wc"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("xargs"))));
			// The hash, kernel and net sections follow the same pattern: a vWD_CR and heading,
			// comma-joined entries, and no separator after the last one.
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(GWDPYaffsExplorer.vWD_CR
									.opPlus("- Hash : ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("md5sum"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sha1sum"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sha256sum"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sha512sum"))));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(GWDPYaffsExplorer.vWD_CR
									.opPlus("- Kernel and devices : ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("blkid"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("dd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("devmem"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("df"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("dmesg"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("fdisk"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("free"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("fsync"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("init"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("insmod"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("logread"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("losetup"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("lsmod"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("lsusb"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("mknod"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("modprobe"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("mount"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("mountpoint"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("openvt"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("umount"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("rdev"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("sysctl"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("rmmod"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("stty"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("tty"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ttysize"))));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(GWDPYaffsExplorer.vWD_CR
									.opPlus("- Net : ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("arp"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("arping"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("brctl"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ftpd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ftpget"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ftpput"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("httpd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ifconfig"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ifdown"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ifenslave"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ifplugd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ifup"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("inetd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ip"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ipaddr"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ipcalc"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("iplink"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("iproute"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("nameif"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("nc"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("netstat"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("nmeter"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("nslookup"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ping"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("ping6"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("pscan"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("slattach"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("tcpsvd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("telnet"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("telnetd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("traceroute"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("tftp"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("tftpd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("route"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("udhcpc"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("udpsvd"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("vconfig"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("wget"))
									.opPlus(", ")));
			mWD_TABS.mWD_ED_BB_FEATURES
					.setValeur(mWD_TABS.mWD_ED_BB_FEATURES
							.opPlus(fWD_bB_FeatureChk(new WDChaineU("zcip"))));

			// Runs only after every lookup, so all of them search the full output. position gives
			// 0 when 'See source' is absent, which getBoolean reads as false, leaving the label as
			// it is.
			if (WDAPIChaine.position(mWD_TABS.mWD_LIB_INFO_BB,
					new WDChaineU("See source")).getBoolean())
			{
				// Keeps only the text before the marker: if 'See source' starts at position 40,
				// position minus 1 is 39 and extraireDebutChaine(39) keeps characters 1 to 39.
				mWD_TABS.mWD_LIB_INFO_BB.setValeur(mWD_TABS.mWD_LIB_INFO_BB
						.extraireDebutChaine(WDAPIChaine.position(
								mWD_TABS.mWD_LIB_INFO_BB,
								new WDChaineU("See source")).opMoins(1)
								.getInt()));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Returns the name unchanged when LIB_INFO_BB contains it, otherwise 'NO ' plus the name; for
	 * example 'tar' yields 'tar' or 'NO tar'. The search starts at position 1 with option value 2,
	 * and any non-zero position counts as found.
	 */
	public WDObjet fWD_bB_FeatureChk(WDObjet pram_Feature)
	{
		initExecProcLocale("BB_FeatureChk");

		try
		{
			// The parameter is passed through WDParametre.traiterParametre and replaced by what it
			// returns, so the lookup and the returned text use that object.
			pram_Feature = WDParametre.traiterParametre(pram_Feature, 1, false,
					16);

			// Searches the label's current text, so the result depends on what init, ED_BUSYBOX or
			// ED_BB_FEATURES last wrote there.
			if (WDAPIChaine.position(mWD_TABS.mWD_LIB_INFO_BB, pram_Feature, 1,
					2).getBoolean())
			{
				return (pram_Feature);
			}
			else
			{
				return (new WDChaineU("NO ").opPlus(pram_Feature));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Same lookup as fWD_bB_FeatureChk, but a hit is marked with ' ok': 'grep' yields 'grep ok'
	 * when found and 'NO grep' otherwise.
	 */
	public WDObjet fWD_bB_FeatureReq(WDObjet pram_Feature)
	{
		initExecProcLocale("BB_FeatureReq");

		try
		{
			pram_Feature = WDParametre.traiterParametre(pram_Feature, 1, false,
					16);

			if (WDAPIChaine.position(mWD_TABS.mWD_LIB_INFO_BB, pram_Feature, 1,
					2).getBoolean())
			{
				return (pram_Feature.opPlus(" ok"));
			}
			else
			{
				return (new WDChaineU("NO ").opPlus(pram_Feature));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Records the binary named in ED_BUSYBOX by its MD5. A known hash only refreshes its busybox
	 * row; a new hash inserts a row and replaces that hash's bb_feature rows with one row per
	 * applet from '--list', all in one transaction. Both Back and BT_TODB call this.
	 */
	public void fWD_dB_SaveFeatures()
	{
		initExecProcLocale("DB_SaveFeatures");
		WDObjet busyboxPath = new WDChaineU();
		WDObjet added = new WDBooleen();
		WDObjet hasBbconfig = new WDBooleen();
		WDObjet md5Hex = new WDChaineU();
		WDObjet md5Result = new WDEntier();
		WDObjet appletCount = new WDEntier();
		WDObjet appletList = new WDChaineU();

		try
		{
			// Creates any data file that does not yet exist, so the searches and inserts below
			// have files to work on.
			WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
			// The path comes from the ED_BUSYBOX field text, not from vWD_gsBusybox, so the two
			// can differ after an edit that failed the 'multi-call' test.
			busyboxPath.setValeur(mWD_TABS.mWD_ED_BUSYBOX);
			// The shared vWD_resultMd5sum is preset to 16 characters of code 0 before crcMd5File
			// runs; the loop below reads those 16 positions after the call, so the digest is taken
			// from this global, not from md5Result.
			GWDCPNativeProc.vWD_resultMd5sum.setValeur(WDAPIChaine.repete(WDAPIChaine.caract(0),
					16));
			// md5Result is only compared with 0 below; zero stops the save.
			md5Result.setValeur(GWDCPNativeProc
					.crcMd5File(busyboxPath.getString()));
			md5Hex.setValeur("");
			// 1-based index over positions 1 to 16 of the digest string.
			WDObjet index = new WDEntier(1);

			// Convert the 16 raw digest bytes to hex
			while (index.opInfEgal(16))
			{
				// Each character's code is formatted with '02x' and appended: code 10 gives '0a',
				// code 171 gives 'ab', so 16 characters always give a 32-character lowercase hex
				// string.
				md5Hex
						.setValeur(md5Hex
								.opPlus(WDAPINum.numeriqueVersChaine(
										WDAPIChaine.asc(GWDCPNativeProc.vWD_resultMd5sum.extraireChaine(index.getInt())),
										"02x")));
				index.opInc();
			}

			// A result of 0 returns here, after the hex string was built but before any ini entry
			// or record is written.
			if (md5Result.opEgal(0))
			{
				return;
			}

			// MD5 and SIZE are written to the ini's BUSYBOX section before the branch, so both the
			// update path and the insert path store them.
			WDAPIReg.iniEcrit("BUSYBOX", new WDChaineU("MD5"), md5Hex,
					GWDPYaffsExplorer.vWD_gsIniFic.getString());
			WDAPIReg.iniEcrit("BUSYBOX", new WDChaineU("SIZE"),
					WDAPIFichier.fTaille(busyboxPath.getString()),
					GWDPYaffsExplorer.vWD_gsIniFic.getString());
			// Searches the busybox file on its md5 key with the new hex string; hTrouve below
			// tells whether a row with this hash exists.
			WDAPIHF.hLitRecherchePremier(new WDChaineU("busybox"),
					new WDChaineU("md5"), md5Hex);

			// Known hash: the found row is overwritten with the current path, version, size and
			// hash and saved with hModifie, then the method returns. No transaction is opened on
			// this path and the bb_feature rows for this hash are left as they are.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("busybox")).getBoolean())
			{
				WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("location")
						.setValeur(busyboxPath);
				// Version is the first piece of LIB_INFO_BB cut at vWD_CR, so it depends on that
				// label still holding the binary's output.
				WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("version")
						.setValeur(WDAPIChaine.extraitChaine(mWD_TABS.mWD_LIB_INFO_BB,
								1, GWDPYaffsExplorer.vWD_CR));
				WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("filesize")
						.setValeur(WDAPIFichier
								.fTaille(busyboxPath.getString()));
				// md5 and md5full both receive the same 32-character hex string.
				WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("md5")
						.setValeur(md5Hex);
				WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("md5full")
						.setValeur(md5Hex);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("busybox"));
				return;
			}

			// Begins the transaction that each branch below ends through the same helper, passing
			// 1 or -1.
			GWDCPHelper.fWD_sQLiteTransaction();
			// hRaz clears the record buffer, so no value read by the earlier search is carried
			// into the new row.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("busybox"));
			WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("location")
					.setValeur(busyboxPath);
			WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("version")
					.setValeur(WDAPIChaine.extraitChaine(mWD_TABS.mWD_LIB_INFO_BB,
							1, GWDPYaffsExplorer.vWD_CR));
			WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("filesize")
					.setValeur(WDAPIFichier.fTaille(busyboxPath.getString()));
			WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("md5")
					.setValeur(md5Hex);
			WDAPIHF.getFichierSansCasseNiAccent("busybox").getRubriqueSansCasseNiAccent("md5full")
					.setValeur(md5Hex);
			// added records whether the busybox insert succeeded; it later also carries the applet
			// import's outcome to the final transaction call.
			added.setValeur(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("busybox")));

			if (added.getBoolean())
			{
				// Walks bb_feature backwards from the last row carrying this md5, deleting each;
				// hLitPrecedent stays on the md5 key, so the loop ends once no further row with
				// this hash is found and older imports of the same hash are replaced, not doubled.
				WDAPIHF.hLitRechercheDernier(WDAPIHF.getFichierSansCasseNiAccent("bb_feature"),
						new WDChaineU("md5"), md5Hex);

				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bb_feature")).getBoolean())
				{
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("bb_feature"));
					WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("bb_feature"),
							new WDChaineU("md5"));
				}

				// Runs the binary with ' --list'; the output is treated as one applet name per
				// line.
				appletList.setValeur(GWDCPNativeProc
						.fWD_runCommand(busyboxPath
								.opPlus(" --list")));
				// Removes every character 13 from the output before it is split on vWD_CR, so no
				// stored name ends with that character.
				appletList
						.setValeur(WDAPIChaine.remplace(appletList, WDAPIChaine
								.caract(13), new WDChaineU("")));

				// Declared outside the try so the finally block can end the iteration when the
				// loop finishes, breaks or throws.
				IWDParcours lines = null;

				try
				{
					// Iterates the substrings of appletList separated by vWD_CR, each exposed
					// through getVariableParcours.
					lines = WDParcoursSousChaine
							.pourTout(new WDChaineU(), appletList
									.getString(), GWDPYaffsExplorer.vWD_CR
									.getString(), 2);

					while (lines.testParcours())
					{
						// Empty pieces, such as one after a final separator, add no row.
						if (lines.getVariableParcours().opEgal(""))
						{
							continue;
						}

						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("bb_feature"));
						WDAPIHF.getFichierSansCasseNiAccent("bb_feature").getRubriqueSansCasseNiAccent("md5")
								.setValeur(md5Hex);
						WDAPIHF.getFichierSansCasseNiAccent("bb_feature").getRubriqueSansCasseNiAccent("type")
								.setValeur("applet");
						// sansEspace trims the name, so ' ls ' is stored as 'ls'.
						WDAPIHF.getFichierSansCasseNiAccent("bb_feature").getRubriqueSansCasseNiAccent("applet")
								.setValeur(WDAPIChaine
										.sansEspace(lines.getVariableParcours()));

						if (WDAPIHF.getFichierSansCasseNiAccent("bb_feature").getRubriqueSansCasseNiAccent("applet")
								.opEgal("bbconfig"))
						{
							hasBbconfig.setValeur(true);
						}

						// Every imported row carries the current hash, type 'applet' and present
						// set to 1.
						WDAPIHF.getFichierSansCasseNiAccent("bb_feature").getRubriqueSansCasseNiAccent("present")
								.setValeur(1);

						// The first failed hAjoute reports hErreurInfo and stops the import. The
						// transaction call after the loop then passes -1, so the busybox record
						// and the rows added before the failure are undone.
						if (!(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("bb_feature"))
								.getBoolean()))
						{
							GWDCPHelper.fWD_error(WDAPIHF.hErreurInfo());
							added.setValeur(false);
							break;
						}
						else
						{
							appletCount.opInc();
						}
					}
				}
				finally
				{
					// finParcours releases the iteration on every exit from the loop above.
					if (lines != null)
					{
						lines.finParcours();
					}
				}

				// Passes 1 when added is still true after the loop, -1 when an applet insert
				// failed.
				GWDCPHelper.fWD_sQLiteTransaction(new WDEntier(added.getBoolean() ? 1 : -1));
			}
			else
			{
				// Failed busybox insert: the transaction is ended with -1 and the HF error text is
				// then shown; no bb_feature row is touched.
				GWDCPHelper.fWD_sQLiteTransaction(new WDEntier(-1));
				GWDCPHelper.fWD_error(WDAPIHF.hErreurInfo());
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Selects pane 1 of the tab control; GWDTABS adds Volet1, the Explorer pane, first, so the
	 * window opens on it.
	 */
	@Override
	public void declarerGlobale(WDObjet[] parrayGlobales)
	{
		mWD_TABS.setValeur(1);
	}

	/**
	 * Runs when the window opens: loads the switches from the globals, prepares a directory, then
	 * resolves and checks the busybox binary, filling LIB_INFO_BB and the feature report when it
	 * is valid. The binary's path is written to the ini at the end in every case.
	 */
	@Override
	public void init()
	{
		// super.init runs first so the controls exist before their values are set.
		super.init();

		// Switch options are 1-based in the order initialiserSousObjets adds them: 1 hidden files,
		// 2 one-tap folders, 3 cache, 4 busybox ls. INTER_OPTIONS.modification writes the same
		// indexes to HIDDEN, FOLDER_TAP, USE_CACHE and USE_BBLS.
		mWD_TABS.mWD_INTER_OPTIONS.get(3).setValeur(
				GWDPYaffsExplorer.vWD_gbUseCache);
		mWD_TABS.mWD_INTER_OPTIONS.get(2).setValeur(
				GWDPYaffsExplorer.vWD_gbFolderOneTap);
		mWD_TABS.mWD_INTER_OPTIONS.get(1).setValeur(
				GWDPYaffsExplorer.vWD_gbShowHidden);
		mWD_TABS.mWD_INTER_OPTIONS.get(4).setValeur(
				GWDPYaffsExplorer.vWD_gbBusyboxLS);
		// INTER_ROOT option 1 holds root mode and option 2 the non-su ls choice, both loaded from
		// their globals.
		mWD_TABS.mWD_INTER_ROOT.get(1).setValeur(
				GWDPYaffsExplorer.vWD_gbModeROOT);
		mWD_TABS.mWD_INTER_ROOT.get(2).setValeur(
				GWDPYaffsExplorer.vWD_gbNonSuLS);

		// Option 2 gets state 4 whenever root mode is off, the same rule INTER_ROOT.modification
		// applies after each change.
		if (!GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
		{
			mWD_TABS.mWD_INTER_ROOT.get(2).setEtat(4);
		}

		// The rmdir is run before the existence test, so the mkdir below runs only when the
		// directory is still absent afterwards; the name goes through fWD_quoteFileName before
		// reaching the shell.
		GWDCPNativeProc.fWD_runCommand(new WDChaineU("rmdir ")
				.opPlus(GWDCPNativeProc.fWD_quoteFileName(new WDChaineU(
						"/data/local/bin*"))));

		if (!(WDAPIFichier.fRepertoireExiste("/data/local/bin").getBoolean()))
		{
			// Creates the directory and sets its mode and owner in one shell line, only when
			// fRepertoireExiste reports it missing.
			GWDCPNativeProc.fWD_runCommand(new WDChaineU(
					"mkdir /data/local/bin; chmod 775 /data/local/bin; chown 1000.2000 /data/local/bin"));
		}

		// An empty stored path triggers a search through fWD_findBusybox; that result may itself
		// be empty, which the next test handles.
		if (GWDPYaffsExplorer.vWD_gsBusybox.opEgal(""))
		{
			GWDPYaffsExplorer.vWD_gsBusybox.setValeur(GWDCPHelper
					.fWD_findBusybox());
		}

		if (GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
		{
			// A stored path that fails fWD_busyboxExiste shows the download button, clears the
			// info label and sets BT_AllApplets' colour; the path itself stays in the global and
			// is written to the ini below.
			if (!(GWDCPHelper.fWD_busyboxExiste(
					GWDPYaffsExplorer.vWD_gsBusybox).getBoolean()))
			{
				mWD_TABS.mWD_LienBusybox.setVisible(true);
				mWD_TABS.mWD_LIB_INFO_BB.setValeur("");
				mWD_TABS.mWD_BT_AllApplets.setCouleur(8421504);
			}
			else
			{
				// ED_BUSYBOX is filled first because fWD_bB_CheckFeatures reads the size from that
				// field, and LIB_INFO_BB next because every feature lookup searches its text.
				mWD_TABS.mWD_ED_BUSYBOX.setValeur(GWDPYaffsExplorer.vWD_gsBusybox);
				mWD_TABS.mWD_LienBusybox.setVisible(false);
				// ' 2>&1' sends the binary's standard error into the captured output as well as
				// its standard output.
				mWD_TABS.mWD_LIB_INFO_BB
						.setValeur(GWDCPNativeProc
								.fWD_runCommand(mWD_TABS.mWD_ED_BUSYBOX
										.opPlus(" 2>&1")));
				WDAPIVM.multitache(5);
				fWD_bB_CheckFeatures();
				mWD_TABS.mWD_BT_AllApplets.setCouleur(16777215);
				// GR_BB goes to state 0 only on this path, so BT_TODB and BT_AllApplets leave
				// their initial states only once a binary has passed fWD_busyboxExiste.
				mWD_GR_BB.setEtat(0);
			}
		}
		else
		{
			// No path at all: the download button is shown and the info label cleared, leaving the
			// feature report empty.
			mWD_TABS.mWD_LienBusybox.setVisible(true);
			mWD_TABS.mWD_LIB_INFO_BB.setValeur("");
		}

		// PATH is written on every open, including an empty value when no binary was found.
		WDAPIReg.iniEcrit("BUSYBOX", new WDChaineU("PATH"),
				GWDPYaffsExplorer.vWD_gsBusybox, GWDPYaffsExplorer.vWD_gsIniFic
						.getString());
		// Hides the on-screen keyboard once setup ends.
		WDAPIDivers.clavierVisible(false);
	}

	/**
	 * The window itself registers no listener; each control registers its own in its
	 * activerEcoute.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Only constructs the objects; none is initialised until initialiserObjet. Constructing TABS
	 * also constructs every control of both panes through GWDTABS's constructor.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_BB = new WDGroupe();
		mWD_GR_LB_COLOR = new WDGroupe();
		mWD_Back = new GWDBack();
		mWD_TABS = new GWDTABS();
		mWD__Menu = new GWDM_Menu();
	}

	/**
	 * Sets window properties, then initialises and registers each child in order;
	 * terminerInitialisation comes last, after the menu is attached.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3274066529979980391L);
		setChecksum("-1204685911");
		setNom("FEN_Settings");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 481);
		setTitre(WDChaineMultilangue.getString("Settings", "Préférences"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);

		activerEcoute();

		// The groups are initialised and registered before TABS.initialiserObjet runs, because
		// LIB_INFO_BB, BT_TODB and BT_AllApplets call setGroupe on them during that call.
		mWD_GR_BB.init("GR_BB");
		ajouter("GR_BB", mWD_GR_BB);
		mWD_GR_LB_COLOR.init("GR_LB_COLOR");
		ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);
		mWD_Back.initialiserObjet();
		ajouter("Back", mWD_Back);
		mWD_TABS.initialiserObjet();
		ajouter("TABS", mWD_TABS);
		mWD__Menu.initialiserObjet();
		// The menu is attached with ajouterMenuPrincipal; the other children go through ajouter
		// under their names.
		ajouterMenuPrincipal(mWD__Menu);
		terminerInitialisation();
	}

	/**
	 * Fixed window traits read by the framework: maximised, with title bar, system bar and
	 * automatic scroll bars, and no action bar.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}

	/**
	 * Activity wrapper: getFenetre returns the settings window stored on
	 * GWDPYaffsExplorer.ms_Project, so the activity and the project share that one instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_FEN_Settings;
		}
	}

	/**
	 * Back button: saves the busybox data, refreshes shared settings, then closes the window.
	 */
	class GWDBack extends WDBouton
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
			setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
			setQuid(3274522431838075764L);
			setChecksum("-1540148383");
			setNom("Back");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Back", "Back"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-104, -24);
			setTailleInitiale(63, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(8);
			setTypeBouton(3);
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
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10,
					10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Saving runs first, so every Back press re-hashes the binary named in ED_BUSYBOX and
			// updates or inserts its records.
			GWDFFEN_Settings.this.fWD_dB_SaveFeatures();

			// fWD_settingsLoad runs before the four copies, so the LS object receives the globals
			// as that call leaves them; INTER_OPTIONS.modification itself only writes the ini.
			GWDCPHelper.fWD_settingsLoad();
			((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bHidden
					.setValeur(GWDPYaffsExplorer.vWD_gbShowHidden);
			((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bUseCache
					.setValeur(GWDPYaffsExplorer.vWD_gbUseCache);
			((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bModeRoot
					.setValeur(GWDPYaffsExplorer.vWD_gbModeROOT);
			((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_bBusybox
					.setValeur(GWDPYaffsExplorer.vWD_gbBusyboxLS);

			// Closes the window by name only when fenEtat returns something other than 8.
			if (WDAPIFenetre.fenEtat(
					GWDPYaffsExplorer.ms_Project.mWD_FEN_Settings.getNom())
					.opDiff(8))
			{
				WDAPIFenetre
						.ferme(GWDPYaffsExplorer.ms_Project.mWD_FEN_Settings.getNom());
			}
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Tab control with two panes; all controls of both panes are its fields, so code in either
	 * pane can reach the others directly.
	 */
	class GWDTABS extends WDOnglet
	{
		public GWDExplorer mWD_Explorer;
		public GWDINTER_OPTIONS mWD_INTER_OPTIONS;
		public GWDOptions_root mWD_Options_root;
		public GWDINTER_ROOT mWD_INTER_ROOT;
		public GWDTABS_Volet1 mWD_TABS_Volet1;
		public GWDLIB_INFO_BB mWD_LIB_INFO_BB;
		public GWDED_BB_FEATURES mWD_ED_BB_FEATURES;
		public GWDED_BUSYBOX mWD_ED_BUSYBOX;
		public GWDBusybox_find_grep mWD_Busybox_find_grep;
		public GWDLienBusybox mWD_LienBusybox;
		public GWDLien mWD_Lien;
		public GWDBT_AllApplets mWD_BT_AllApplets;
		public GWDBT_TODB mWD_BT_TODB;
		public GWDTABS_Volet2 mWD_TABS_Volet2;

		/**
		 * Constructs every child up front; each pane adds its controls as children later, in its
		 * initialiserSousObjets.
		 */
		public GWDTABS()
		{
			super();
			mWD_Explorer = new GWDExplorer();
			mWD_INTER_OPTIONS = new GWDINTER_OPTIONS();
			mWD_Options_root = new GWDOptions_root();
			mWD_INTER_ROOT = new GWDINTER_ROOT();
			mWD_TABS_Volet1 = new GWDTABS_Volet1();
			mWD_LIB_INFO_BB = new GWDLIB_INFO_BB();
			mWD_ED_BB_FEATURES = new GWDED_BB_FEATURES();
			mWD_ED_BUSYBOX = new GWDED_BUSYBOX();
			mWD_Busybox_find_grep = new GWDBusybox_find_grep();
			mWD_LienBusybox = new GWDLienBusybox();
			mWD_Lien = new GWDLien();
			mWD_BT_AllApplets = new GWDBT_AllApplets();
			mWD_BT_TODB = new GWDBT_TODB();
			mWD_TABS_Volet2 = new GWDTABS_Volet2();
		}

		/**
		 * Pane order fixes the tab numbers: Volet1 becomes 1 and Volet2 becomes 2, which
		 * declarerGlobale relies on.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_TABS_Volet1.initialiserObjet();
			ajouterVolet(mWD_TABS_Volet1);
			mWD_TABS_Volet2.initialiserObjet();
			ajouterVolet(mWD_TABS_Volet2);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
			setQuid(3280145457531003470L);
			setChecksum("1430563256");
			setNom("TABS");
			setType(16);
			setLibelle(WDChaineMultilangue.getString("Tab", "Onglet"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCouleurFond(-1);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 481);
			setValeurInitiale(1);
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setPersistant(false);
			setPresenceLibelle(false);
			setStyleVoletActif(8421504, 16777215, creerPolice("@Arial Unicode MS", -9.0, 0), 1, 2, 0);
			setStyleVoletInactif(12632256, 8421504, creerPolice("@Arial Unicode MS", -9.0, 0), 1,2, 0);
			setImage(WDChaineMultilangue.getString("", ""), false);
			activerEcoute();
			// initialiserSousObjets is called after the tab's own properties are set, so panes and
			// their controls exist before terminerInitialisation.
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Explorer pane: the explorer heading and options switch, then the super-user heading and
		 * root switch, added in that order.
		 */
		class GWDTABS_Volet1 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_Explorer.initialiserObjet();
				ajouterFils("Explorer", mWD_Explorer);
				mWD_INTER_OPTIONS.initialiserObjet();
				ajouterFils("INTER_OPTIONS", mWD_INTER_OPTIONS);
				mWD_Options_root.initialiserObjet();
				ajouterFils("Options_root", mWD_Options_root);
				mWD_INTER_ROOT.initialiserObjet();
				ajouterFils("INTER_ROOT", mWD_INTER_ROOT);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDTABS.this.getWDOngletThis());
				setLibelle(WDChaineMultilangue.getString("Explorer",
						"Explorateur"));
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();
				terminerInitialisation();
			}
		}

		/**
		 * Root switch with two options: 1 enables root mode, 2 chooses a non-su ls first. Option 2
		 * is in state 0 only while root mode is on.
		 */
		class GWDINTER_ROOT extends WDInterrupteur
		{
			public GWDINTER_ROOT_Option_0 mWD_INTER_ROOT_Option_0;
			public GWDINTER_ROOT_Option_1 mWD_INTER_ROOT_Option_1;

			public GWDINTER_ROOT()
			{
				super();
				mWD_INTER_ROOT_Option_0 = new GWDINTER_ROOT_Option_0();
				mWD_INTER_ROOT_Option_1 = new GWDINTER_ROOT_Option_1();
			}

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Options are numbered from 1 in add order, so Option_0 is get(1) and Option_1 is
				// get(2).
				ajouterOption(mWD_INTER_ROOT_Option_0);
				ajouterOption(mWD_INTER_ROOT_Option_1);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0, 305, 84);
				setQuid(3280145573496458166L);
				setChecksum("1431895971");
				setNom("INTER_ROOT");
				setType(5);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(6, 300);
				setTailleInitiale(305, 84);
				setValeurInitiale("0");
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(5);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(true);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 2);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				setImageCoche(WDChaineMultilangue.getString("", ""), 6);
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurModification();
			}

			/**
			 * On each change it re-checks root only when option 1 differs from vWD_gbModeROOT,
			 * then always syncs option 2's state and global and writes both ini keys.
			 */
			@Override
			public void modification()
			{
				super.modification();

				WDObjet idOutput = new WDChaineU();

				if (get(1).getValeur()
						.opDiff(GWDPYaffsExplorer.vWD_gbModeROOT))
				{
					// Turning root on runs 'id' through su and decides from its output, so the
					// switch reflects what su actually allowed.
					if (get(1).getValeur().getBoolean())
					{
						idOutput
								.setValeur(GWDCPNativeProc
										.fWD_runShScript(new WDChaineU("id"),
												new WDChaineU("su")));
						// Root is accepted if the output contains 'root', 'id=0' or 'granted', the
						// last searched with option value 4; '|' evaluates all three tests.
						// Example: 'uid=0(root) gid=0(root)' contains 'root', so root mode becomes
						// true.
						GWDPYaffsExplorer.vWD_gbModeROOT
								.setValeur(WDAPIChaine
										.position(idOutput,
												new WDChaineU("root"))
										.opSup(0)
										| WDAPIChaine.position(
												idOutput,
												new WDChaineU("id=0")).opSup(0)
										| WDAPIChaine.position(
												idOutput,
												new WDChaineU("granted"), 1, 4)
												.opSup(0));

						// A refused check shows an error, then option 1 is set back to the result,
						// so a refused su leaves the box unticked and the global false.
						if (!(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean()))
						{
							GWDCPHelper.fWD_error(new WDChaineU(
									"Unable to get root Access"));
						}

						get(1).setValeur(GWDPYaffsExplorer.vWD_gbModeROOT);
					}
					else
					{
						// Turning root off runs no command; only the global changes.
						GWDPYaffsExplorer.vWD_gbModeROOT.setValeur(false);
					}
				}

				// Runs after every change, so option 2 follows the final root value, including
				// after a refused su.
				if (!(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean()))
				{
					get(2).setEtat(4);
				}
				else
				{
					get(2).setEtat(0);
				}

				// vWD_gbNonSuLS follows option 2's value even while that option is in state 4.
				GWDPYaffsExplorer.vWD_gbNonSuLS.setValeur(get(2).getValeur());
				// Values are stored as text by appending them to an empty string; ROOT holds the
				// final root flag and NONSU_LS option 2's value.
				WDAPIReg.iniEcrit("OPTIONS", new WDChaineU("ROOT"),
						new WDChaineU("")
								.opPlus(GWDPYaffsExplorer.vWD_gbModeROOT),
						GWDPYaffsExplorer.vWD_gsIniFic.getString());
				WDAPIReg.iniEcrit("OPTIONS", new WDChaineU("NONSU_LS"),
						new WDChaineU("").opPlus(get(2).getValeur()),
						GWDPYaffsExplorer.vWD_gsIniFic.getString());
			}

			/**
			 * Second option, get(2): label and font only; its value is read by the switch's
			 * modification.
			 */
			class GWDINTER_ROOT_Option_1 extends WDCaseACocher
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
					setLibelle(WDChaineMultilangue.getString(
							" Try normal ls first (faster)",
							" Essayer non-su ls"));
					setHauteurOption(0);
					setStyleLibelleOption(16777215, rf.creerPolice(
							"Droid Sans", -9.0, 0));
					terminerInitialisation();
				}
			}

			/**
			 * First option, get(1): root mode; the switch's modification may reset it after
			 * running su.
			 */
			class GWDINTER_ROOT_Option_0 extends WDCaseACocher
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
					setLibelle(WDChaineMultilangue.getString(
							" Enable root access", " Activer le mode root"));
					setHauteurOption(0);
					setStyleLibelleOption(16777215, rf.creerPolice(
							"Droid Sans", -9.0, 0));
					terminerInitialisation();
				}
			}
		}

		/**
		 * Heading label above the root switch; it registers no listener.
		 */
		class GWDOptions_root extends WDLibelle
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setQuid(3280145573496196022L);
				setChecksum("1431632915");
				setNom("Options_root");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
						"0", "0")));
				setLibelle(WDChaineMultilangue.getString(
						" Super-user options", " Options super-utilisateur"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(0, 271);
				setTailleInitiale(330, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans",
						-7.0, 1), 3);
				setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Four explorer toggles; init lists the 1-based index of each and the global it is loaded
		 * from.
		 */
		class GWDINTER_OPTIONS extends WDInterrupteur
		{
			public GWDINTER_OPTIONS_Option_0 mWD_INTER_OPTIONS_Option_0;
			public GWDINTER_OPTIONS_Option_1 mWD_INTER_OPTIONS_Option_1;
			public GWDINTER_OPTIONS_Option_2 mWD_INTER_OPTIONS_Option_2;
			public GWDINTER_OPTIONS_Option_3 mWD_INTER_OPTIONS_Option_3;

			public GWDINTER_OPTIONS()
			{
				super();
				mWD_INTER_OPTIONS_Option_0 = new GWDINTER_OPTIONS_Option_0();
				mWD_INTER_OPTIONS_Option_1 = new GWDINTER_OPTIONS_Option_1();
				mWD_INTER_OPTIONS_Option_2 = new GWDINTER_OPTIONS_Option_2();
				mWD_INTER_OPTIONS_Option_3 = new GWDINTER_OPTIONS_Option_3();
			}

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption(mWD_INTER_OPTIONS_Option_0);
				ajouterOption(mWD_INTER_OPTIONS_Option_1);
				ajouterOption(mWD_INTER_OPTIONS_Option_2);
				ajouterOption(mWD_INTER_OPTIONS_Option_3);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0, 305, 169);
				setQuid(3280145573495802791L);
				setChecksum("1431240596");
				setNom("INTER_OPTIONS");
				setType(5);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(6, 95);
				setTailleInitiale(305, 169);
				setValeurInitiale("0");
				setPlan(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(4);
				setNombreColonne(1);
				setLettreAppel(65535);
				setColonneProportionnelle(true);
				setPersistant(false);
				setLibelleMultiligne(true);
				setHauteurOptionAuto(true);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 2);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				setImageCoche(WDChaineMultilangue.getString("", ""), 6);
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurModification();
			}

			/**
			 * Writes all four options to the OPTIONS section on every change, not only the one
			 * that changed. The shared globals are not touched here; Back's click reloads them
			 * through fWD_settingsLoad.
			 */
			@Override
			public void modification()
			{
				super.modification();

				WDAPIReg.iniEcrit("OPTIONS", new WDChaineU("USE_CACHE"),
						new WDChaineU("").opPlus(get(3).getValeur()),
						GWDPYaffsExplorer.vWD_gsIniFic.getString());
				WDAPIReg.iniEcrit("OPTIONS", new WDChaineU("FOLDER_TAP"),
						new WDChaineU("").opPlus(get(2).getValeur()),
						GWDPYaffsExplorer.vWD_gsIniFic.getString());
				WDAPIReg.iniEcrit("OPTIONS", new WDChaineU("HIDDEN"),
						new WDChaineU("").opPlus(get(1).getValeur()),
						GWDPYaffsExplorer.vWD_gsIniFic.getString());
				WDAPIReg.iniEcrit("OPTIONS", new WDChaineU("USE_BBLS"),
						new WDChaineU("").opPlus(get(4).getValeur()),
						GWDPYaffsExplorer.vWD_gsIniFic.getString());
			}

			/**
			 * Fourth option, get(4): busybox ls, stored as USE_BBLS and loaded from
			 * vWD_gbBusyboxLS.
			 */
			class GWDINTER_OPTIONS_Option_3 extends WDCaseACocher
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
					setLibelle(WDChaineMultilangue.getString(
							" Use busybox ls", " Utiliser busybox ls"));
					setHauteurOption(0);
					setStyleLibelleOption(16777215, rf.creerPolice(
							"Droid Sans", -9.0, 0));
					terminerInitialisation();
				}
			}

			/**
			 * Third option, get(3): folder caching, stored as USE_CACHE and loaded from
			 * vWD_gbUseCache.
			 */
			class GWDINTER_OPTIONS_Option_2 extends WDCaseACocher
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
					setLibelle(WDChaineMultilangue.getString(
							" Cache folders content",
							" Mise en cache des dossiers"));
					setHauteurOption(0);
					setStyleLibelleOption(16777215, rf.creerPolice(
							"Droid Sans", -9.0, 0));
					terminerInitialisation();
				}
			}

			/**
			 * Second option, get(2): one tap opens folders, stored as FOLDER_TAP and loaded from
			 * vWD_gbFolderOneTap.
			 */
			class GWDINTER_OPTIONS_Option_1 extends WDCaseACocher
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
					setLibelle(WDChaineMultilangue.getString(
							" One tap to enter folders",
							" Simple clic sur les dossiers"));
					setHauteurOption(0);
					setStyleLibelleOption(16777215, rf.creerPolice(
							"Droid Sans", -9.0, 0));
					terminerInitialisation();
				}
			}

			/**
			 * First option, get(1): hidden files, stored as HIDDEN and loaded from
			 * vWD_gbShowHidden.
			 */
			class GWDINTER_OPTIONS_Option_0 extends WDCaseACocher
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
					setLibelle(WDChaineMultilangue.getString(" Show Hidden Files",
							" Voir fichiers cachés"));
					setHauteurOption(0);
					setStyleLibelleOption(16777215, rf.creerPolice(
							"Droid Sans", -9.0, 0));
					terminerInitialisation();
				}
			}
		}

		/**
		 * Heading label for the Explorer pane; it registers no listener.
		 */
		class GWDExplorer extends WDLibelle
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setQuid(3280145573495409559L);
				setChecksum("1430846452");
				setNom("Explorer");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0",
						"0")));
				setLibelle(WDChaineMultilangue.getString(" Explorer",
						" Explorateur"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(0, 65);
				setTailleInitiale(330, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans",
						-7.0, 1), 3);
				setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Heading label for the busybox path field; it registers no listener.
		 */
		class GWDBusybox_find_grep extends WDLibelle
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setQuid(3280148764728549809L);
				setChecksum("1503286517");
				setNom("Busybox_find_grep");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
						"0", "0")));
				setLibelle(WDChaineMultilangue
						.getString(" Busybox Location (find/grep)",
								" Location Busybox (find/grep)"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(0, 65);
				setTailleInitiale(328, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans",
						-7.0, 1), 3);
				setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Path field for the busybox binary; its modification handler checks the path and
		 * refreshes the Busybox pane.
		 */
		class GWDED_BUSYBOX extends WDChampSaisieSimple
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setRectLibelle(0, 0, 322, 18);
				setRectCompPrincipal(0, 18, 322, 41);
				setQuid(3280148764728418721L);
				setChecksum("1503154973");
				setNom("ED_BUSYBOX");
				setType(20001);
				setLibelle(WDChaineMultilangue.getString("", "Location"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(0, 71);
				setTailleInitiale(322, 61);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(8);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
						"0", "0")));
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(-1);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(true);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue
						.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -7.0, 0), 2);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				setCadreInterne9Images("ActivAndroid_Edt.png?E5_3NP_12_8_6_6",
						new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 6,
								6, 8, 12 }, 5, 5);
				setStyleSaisie(0, -1, creerPolice("Trebuchet MS", -8.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurModification();
			}

			/**
			 * Runs on each edit: empty text resets the pane and the ini, an existing binary is
			 * probed, and anything else shows the download button.
			 */
			@Override
			public void modification()
			{
				super.modification();

				// Empty input: the global becomes empty too, LIB_INFO_BB and the report are
				// cleared, ini PATH is emptied and GR_BB goes to state 4 so its two buttons
				// follow.
				if (this.opEgal(""))
				{
					GWDPYaffsExplorer.vWD_gsBusybox.setValeur(this);
					mWD_LIB_INFO_BB.setValeur("");
					mWD_ED_BB_FEATURES.setValeur("");
					WDAPIReg.iniEcrit("BUSYBOX", new WDChaineU("PATH"),
							new WDChaineU(""),
							GWDPYaffsExplorer.vWD_gsIniFic.getString());
					GWDFFEN_Settings.this.mWD_GR_BB.setEtat(4);
					mWD_BT_AllApplets.setCouleur(8421504);
					mWD_LienBusybox.setVisible(true);
					mWD_LIB_INFO_BB.setValeur("");
				}
				else if (GWDCPHelper.fWD_busyboxExiste(this).getBoolean())
				{
					mWD_LienBusybox.setVisible(false);
					// The binary is run through fWD_runShScript and every occurrence of
					// vWD_gsRepFiles is removed from the output before it is shown.
					mWD_LIB_INFO_BB.setValeur(WDAPIChaine
							.remplace(GWDCPNativeProc
									.fWD_runShScript(this),
									GWDPYaffsExplorer.vWD_gsRepFiles,
									new WDChaineU("")));

					// Only output containing 'multi-call' is accepted: the path is then stored in
					// the global and ini, GR_BB returns to state 0 and the report is rebuilt.
					// Without it, the label shows the output but the global and ini keep the old
					// path.
					if (WDAPIChaine.position(mWD_LIB_INFO_BB,
							new WDChaineU("multi-call")).getBoolean())
					{
						GWDPYaffsExplorer.vWD_gsBusybox.setValeur(this);
						WDAPIReg.iniEcrit("BUSYBOX", new WDChaineU("PATH"),
								GWDPYaffsExplorer.vWD_gsBusybox,
								GWDPYaffsExplorer.vWD_gsIniFic.getString());
						GWDFFEN_Settings.this.mWD_GR_BB.setEtat(0);
						mWD_BT_AllApplets.setCouleur(16777215);
						// Called last, after LIB_INFO_BB holds the new output, since every lookup
						// searches that text.
						GWDFFEN_Settings.this.fWD_bB_CheckFeatures();
					}
				}
				else
				{
					// A path that fails fWD_busyboxExiste clears the label and shows the download
					// button, while the global keeps its previous value.
					mWD_LienBusybox.setVisible(true);
					mWD_LIB_INFO_BB.setValeur("");
				}
			}
		}

		/**
		 * Multi-line report filled by fWD_bB_CheckFeatures; it listens to focus changes and edits.
		 */
		class GWDED_BB_FEATURES extends WDChampSaisieMultiLigne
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setRectLibelle(0, 0, 322, 13);
				setRectCompPrincipal(0, 13, 322, 270);
				setQuid(3280148764728156561L);
				setChecksum("1502900671");
				setNom("ED_BB_FEATURES");
				setType(20001);
				setLibelle(WDChaineMultilangue.getString("Features Check",
						"Vérification des applets"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setTaille(0);
				setNavigable(true);
				setEtatInitial(1);
				setPositionInitiale(2, 163);
				setTailleInitiale(322, 285);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(10);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
						"0", "0")));
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				setNumTab(2);
				setModeAscenseur(2, 2);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0);
				setSelectionEnAffichage(true);
				setPersistant(false);
				setClavierEnSaisie(false);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue
						.getString("", "")));
				setPresenceLibelle(true);
				setStyleLibelle(14737632, creerPolice("Droid Sans", -5.0, 0), 2);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				setCadreInterne(4, -1, 1644825, 0, 4, 4);
				setStyleSaisie(14737632, -1, creerPolice("Trebuchet MS", -5.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}

			/**
			 * On leaving the field, LIB_INFO_BB is refilled: 'Busybox not found' when no file
			 * exists at the ED_BUSYBOX path, otherwise the output of running that path.
			 */
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();

				if (!(WDAPIFichier.fFichierExiste(mWD_ED_BUSYBOX.getString())
						.getBoolean()))
				{
					mWD_LIB_INFO_BB.setValeur("Busybox not found");
				}
				else
				{
					mWD_LIB_INFO_BB.setValeur(GWDCPNativeProc
							.fWD_runCommand(mWD_ED_BUSYBOX));
				}
			}

			/**
			 * Edits here update the busybox path from ED_BUSYBOX, not from this field: empty
			 * clears the global and ini PATH, an existing file is stored, run and written. A
			 * non-empty path with no file changes nothing.
			 */
			@Override
			public void modification()
			{
				super.modification();

				if (mWD_ED_BUSYBOX.opEgal(""))
				{
					GWDPYaffsExplorer.vWD_gsBusybox.setValeur(mWD_ED_BUSYBOX);
					mWD_LIB_INFO_BB.setValeur("");
					WDAPIReg.iniEcrit("BUSYBOX", new WDChaineU("PATH"),
							new WDChaineU(""),
							GWDPYaffsExplorer.vWD_gsIniFic.getString());
				}
				else if (WDAPIFichier.fFichierExiste(mWD_ED_BUSYBOX.getString())
						.getBoolean())
				{
					GWDPYaffsExplorer.vWD_gsBusybox.setValeur(mWD_ED_BUSYBOX);
					mWD_LIB_INFO_BB.setValeur(GWDCPNativeProc
							.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox));
					WDAPIReg.iniEcrit("BUSYBOX", new WDChaineU("PATH"),
							GWDPYaffsExplorer.vWD_gsBusybox,
							GWDPYaffsExplorer.vWD_gsIniFic.getString());
				}
			}
		}

		/**
		 * Label holding the busybox output; feature lookups, the version field, the 'multi-call'
		 * test and the 'See source' cut all work on its text.
		 */
		class GWDLIB_INFO_BB extends WDLibelle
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				// Joins GR_LB_COLOR, which the window's initialiserObjet registers before TABS, so
				// the group already exists here.
				setGroupe(GWDFFEN_Settings.this.mWD_GR_LB_COLOR);
				setQuid(3280148764728287649L);
				setChecksum("1503024357");
				setNom("LIB_INFO_BB");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
						"0", "0")));
				setLibelle(WDChaineMultilangue.getString("", ""));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(8, 126);
				setTailleInitiale(331, 39);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice("Droid Sans", -5.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Hidden at start; a click saves the binary and its applet list to the data files.
		 */
		class GWDBT_TODB extends WDBouton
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				// Belongs to GR_BB, so init and ED_BUSYBOX.modification change its state together
				// with BT_AllApplets.
				setGroupe(GWDFFEN_Settings.this.mWD_GR_BB);
				setQuid(3284506331047205521L);
				setChecksum("1378618060");
				setNom("BT_TODB");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("DB", "DB"));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(107, 436);
				setTailleInitiale(89, 44);
				setPlan(0);
				setAncrage(5);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(8);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(3);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""), 0, 2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(14737632, creerPolice("Droid Sans", -7.0,
						1));
				setStyleLibelleSurvol(14737632, creerPolice("Droid Sans", -7.0,
						1));
				setStyleLibelleEnfonce(14737632, creerPolice("Droid Sans",
						-7.0, 1));
				setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
				setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
						10, 10, 6, 9);
				setImageFond(WDChaineMultilangue.getString(
						"images\\BT_Edge.png?E5_3NP_9_6_10_10",
						"images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				GWDFFEN_Settings.this.fWD_dB_SaveFeatures();
			}
		}

		/**
		 * Button that shows the binary's full usage text.
		 */
		class GWDBT_AllApplets extends WDBouton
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setGroupe(GWDFFEN_Settings.this.mWD_GR_BB);
				setQuid(3280148764728025489L);
				setChecksum("1502762653");
				setNom("BT_AllApplets");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("All applets...",
						"Afficher tout..."));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				// Starts in state 4; GR_BB.setEtat(0) in init or ED_BUSYBOX.modification is what
				// changes it once a binary is accepted.
				setEtatInitial(4);
				setPositionInitiale(196, 436);
				setTailleInitiale(128, 44);
				setPlan(0);
				setAncrage(5);
				setImageEtat(1);
				setImageFondEtat(5);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(7);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""), 0, 2);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setStyleLibelleRepos(14737632, creerPolice("Droid Sans", -7.0,
						1));
				setStyleLibelleSurvol(14737632, creerPolice("Droid Sans", -7.0,
						1));
				setStyleLibelleEnfonce(14737632, creerPolice("Droid Sans",
						-7.0, 1));
				setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
				setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
						10, 10, 6, 9);
				setImageFond(WDChaineMultilangue.getString(
						"images\\BT_Edge.png?E5_3NP_9_6_10_10",
						"images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				// Shows the binary's usage text in a dialog titled with the path plus ' (usage)'.
				WDObjet usage = new WDChaineU();
				WDAPIVM.multitache(3);
				// Runs vWD_gsBusybox, the stored path, rather than the ED_BUSYBOX text.
				usage
						.setValeur(GWDCPNativeProc
								.fWD_runShScript(GWDPYaffsExplorer.vWD_gsBusybox,
										new WDChaineU("sh")));
				// Joins wrapped list lines: ',' plus vWD_CR plus a tab becomes ', ', so 'ash,'
				// followed by vWD_CR, a tab and 'awk' reads 'ash, awk'.
				usage
						.setValeur(WDAPIChaine
								.remplace(
										usage,
										new WDChaineU(",")
												.opPlus(
														GWDPYaffsExplorer.vWD_CR)
												.opPlus("\t"),
										new WDChaineU(", ")));

				// Drops trailing text one character at a time while the last character equals
				// vWD_CR, so the dialog ends on text rather than empty lines.
				while (WDAPIChaine.droite(usage, 1).opEgal(
						GWDPYaffsExplorer.vWD_CR))
				{
					usage.setValeur(usage
							.extraireDebutChaine(WDAPIChaine.taille(
									usage).opMoins(1).getInt()));
				}

				GWDCPHelper.fWD_infoMax(usage,
						GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" (usage)"));
			}
		}

		/**
		 * Download button, hidden at start; init and ED_BUSYBOX.modification show it when no
		 * usable binary is found. A click opens an external location with the associated
		 * application.
		 */
		class GWDLienBusybox extends WDBouton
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setQuid(3300612894752114467L);
				setChecksum("-359387085");
				setNom("LienBusybox");
				setType(4);
				setLibelle(WDChaineMultilangue.getString(
						"Click here to Download Busybox...",
						"Télécharger Busybox..."));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(4, 121);
				setTailleInitiale(316, 40);
				setPlan(0);
				setAncrage(8);
				setImageEtat(1);
				setImageFondEtat(1);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(false);
				setAltitude(5);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(2);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(true);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""), 0, 1);
				setLibelleVAlign(1);
				setLibelleHAlign(0);
				setStyleLibelleRepos(16749355, creerPolice("Droid Sans", -7.0,
						0));
				setStyleLibelleSurvol(16749355, creerPolice("Droid Sans", -7.0,
						0));
				setStyleLibelleEnfonce(16749355, creerPolice("Droid Sans",
						-7.0, 0));
				setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
				setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
				setImageFond9Images(
						new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
						10,
						10,
						6,
						9);
				setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				WDAPIDiversSTD
						.lanceAppliAssociee("http://downloads.example/busybox/");

				// ErreurDetectee is tested right after the launch, so the error text shown is the
				// one left by that call.
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
				}
			}
		}

		/**
		 * Help button; same launch-and-report pattern as LienBusybox, but visible from the start.
		 */
		class GWDLien extends WDBouton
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
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setQuid(3280158230952641531L);
				setChecksum("1619460515");
				setNom("Lien");
				setType(4);
				setLibelle(WDChaineMultilangue.getString("Online help...",
						"Aide en ligne..."));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", ""));
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(4, 438);
				setTailleInitiale(181, 40);
				setPlan(0);
				setAncrage(1);
				setImageEtat(1);
				setImageFondEtat(1);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setNumTab(2);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(true);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("", ""), 0, 1);
				setLibelleVAlign(1);
				setLibelleHAlign(0);
				setStyleLibelleRepos(16749355, creerPolice("Droid Sans", -7.0,
						0));
				setStyleLibelleSurvol(16749355, creerPolice("Droid Sans", -7.0,
						0));
				setStyleLibelleEnfonce(16749355, creerPolice("Droid Sans",
						-7.0, 0));
				setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
				setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
				setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
				setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
						10, 10, 6, 9);
				setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				WDAPIDiversSTD
						.lanceAppliAssociee("http://www.busybox.net/downloads/BusyBox.html");

				// Same check as in LienBusybox: the framework error text is shown only when the
				// launch itself reported an error.
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
				}
			}
		}

		/**
		 * Busybox pane; its children are the fields created in GWDTABS's constructor, initialised
		 * and added here.
		 */
		class GWDTABS_Volet2 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LIB_INFO_BB.initialiserObjet();
				ajouterFils("LIB_INFO_BB", mWD_LIB_INFO_BB);
				mWD_ED_BB_FEATURES.initialiserObjet();
				ajouterFils("ED_BB_FEATURES", mWD_ED_BB_FEATURES);
				mWD_ED_BUSYBOX.initialiserObjet();
				ajouterFils("ED_BUSYBOX", mWD_ED_BUSYBOX);
				mWD_Busybox_find_grep.initialiserObjet();
				ajouterFils("Busybox_find_grep", mWD_Busybox_find_grep);
				mWD_LienBusybox.initialiserObjet();
				ajouterFils("LienBusybox", mWD_LienBusybox);
				mWD_Lien.initialiserObjet();
				ajouterFils("Lien", mWD_Lien);
				mWD_BT_AllApplets.initialiserObjet();
				ajouterFils("BT_AllApplets", mWD_BT_AllApplets);
				mWD_BT_TODB.initialiserObjet();
				ajouterFils("BT_TODB", mWD_BT_TODB);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDTABS.this.getWDOngletThis());
				setLibelle(WDChaineMultilangue.getString("Busybox", "Busybox"));
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
	}

	/**
	 * Window menu with two options: purge the command history and reset all stored settings.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		public GWDMOPT_Clean mWD_OPT_Clean;
		public GWDMClean_Cmd_History mWD_Clean_Cmd_History;

		public GWDM_Menu()
		{
			super();
			// Both options are built in the constructor and only initialised and added in
			// initialiserSousObjets.
			mWD_OPT_Clean = new GWDMOPT_Clean(true);
			mWD_Clean_Cmd_History = new GWDMClean_Cmd_History(true);
		}

		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Clean.initialiserObjet();
			ajouterMenu(mWD_OPT_Clean);
			mWD_Clean_Cmd_History.initialiserObjet();
			ajouterMenu(mWD_Clean_Cmd_History);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(-150994944, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-150994944, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
			initialiserSousObjets();
		}

		class GWDMClean_Cmd_History extends WDOptionMenu
		{
			public GWDMClean_Cmd_History(boolean pram_isInstanceParDefaut)
			{
				super(pram_isInstanceParDefaut, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3299743861270092912L);
				setNom("Clean_Cmd_History");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Purge Cmd History", "Vider Historique Cmd"));
				setEtat(0);
				setImage("images\\ic_menu_quitter.png");
				setVisible(true);
				setCochee(false);
				setNumero(1);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			/**
			 * Recreates the cmd_history data file through hCreation, which leaves it without rows;
			 * nothing else is reset.
			 */
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();

				WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("cmd_history"));
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Reset option: removes stored files and data, then offers a restart.
		 */
		class GWDMOPT_Clean extends WDOptionMenu
		{
			public GWDMOPT_Clean(boolean pram_isInstanceParDefaut)
			{
				super(pram_isInstanceParDefaut, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Settings.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3277591223411571669L);
				setNom("OPT_Clean");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Clean Settings", "Nettoyer Settings"));
				setEtat(0);
				setImage("images\\ic_menu_refresh.png");
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();

				// Deletes the .txt, .xml, .ini and .sh files in vWD_gsRepFiles; the .ini mask
				// includes the files that every iniEcrit call in this window writes into.
				WDAPIFichier.fSupprime(
						GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("*.txt")
								.getString());
				WDAPIFichier.fSupprime(
						GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("*.xml")
								.getString());
				WDAPIFichier.fSupprime(
						GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("*.ini")
								.getString());
				WDAPIFichier.fSupprime(
						GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("*.sh")
								.getString());
				// Recreates four data files, busybox and bb_feature included, so every saved
				// busybox record and applet row is lost. Because user_list is recreated too, the
				// user list is rebuilt right after through the LS object's fWD_getUserList.
				WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("bb_feature"));
				WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("busybox"));
				WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("settings"));
				WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("user_list"));
				((GWDCcLS) (GWDPYaffsExplorer.vWD_oLS.getValeur())).fWD_getUserList();

				// Answering yes opens the Main window through WDAPIFenetre.utilise; answering no
				// leaves this window open with the reset already done.
				if ((WDAPIDialogue.ouiNon("Restart App ?")).getBoolean())
				{
					WDAPIFenetre.utilise(new WDChaineU("Main"));
				}
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}
}
