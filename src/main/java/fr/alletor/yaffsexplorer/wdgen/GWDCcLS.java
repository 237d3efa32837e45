/*
 * Lists directories by running an ls command through GWDCPNativeProc and turns each output line
 * into a GWDCREC_FIC record in tEntries, counting directories and files in nbDir and nbFic. The
 * constructor takes its settings from GWDPYaffsExplorer globals and decides whether the busybox
 * column layout applies. fWD_getOutput then either reuses the current listing, restores one from
 * the per-directory cache tCache, or runs and parses ls, storing the result in the cache when
 * caching is on. While parsing, numeric owners and groups become names through tUserList, which
 * fWD_getUserList fills, and permission strings become mode bit values through fWD_extraitMode and
 * fWD_extraitModeUser; fWD_modeToString turns the bits back into text. The sort methods rebuild
 * tEntries in place, ordered by name or by size.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

class GWDCcLS extends WDClasse
{
	// Constructeur
	public GWDCcLS()
	{
		// All eighteen members are allocated here, before the user constructor code below reads or
		// writes any of them.
		mWD_bModeRoot=new WDBooleen();
		mWD_bUseCache=new WDBooleen();
		mWD_bHidden=new WDBooleen();
		mWD_bBusybox=new WDBooleen();
		mWD_bBusyboxType=new WDBooleen();
		mWD_CR=new WDChaineU();
		mWD_sRepTemp=new WDChaineU();
		mWD_sRepFiles=new WDChaineU();
		mWD_sBinLS=new WDChaineU();
		mWD_sCurrentDir=new WDChaineU();
		// tEntries starts as an empty one-dimensional array whose elements the allocator creates
		// as GWDCREC_FIC records; tCache below is built the same way for GWDCREC_CACHE records.
		mWD_tEntries=new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
public WDObjet creerInstance() {return new GWDCREC_FIC();} 
public Class getClasseWD() {return GWDCREC_FIC.class;} 
public int getTypeWL() {return 36;} 
public boolean isDynamique() {return false;}
			} );
		mWD_nbDir=new WDEntier();
		mWD_nbFic=new WDEntier();
		mWD_crc=new WDEntier();
		mWD_tCache=new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
public WDObjet creerInstance() {return new GWDCREC_CACHE();} 
public Class getClasseWD() {return GWDCREC_CACHE.class;} 
public int getTypeWL() {return 36;} 
public boolean isDynamique() {return false;}
			} );
		mWD_sApp_uid=new WDChaineU();
		mWD_tUserList=new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
		mWD_tBBMonths=new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
		// Opens the constructor's execution context; the finally block closes it with
		// finExecConstructeurClasse even when a step below throws.
		initExecConstructeurClasse();
		try
		{
			//Initialisations automatiques
			mWD_sBinLS.setValeur("ls");

			//Constructeur utilisateur
		mWD_sRepTemp.setValeur(GWDPYaffsExplorer.vWD_gsRepTemp);
		// File names are later appended to sRepTemp and sRepFiles with no separator added, e.g.
		// sRepFiles + "userlist.txt".
		mWD_sRepFiles.setValeur(GWDPYaffsExplorer.vWD_gsRepFiles);
		mWD_bHidden.setValeur(GWDPYaffsExplorer.vWD_gbShowHidden);
		mWD_bUseCache.setValeur(GWDPYaffsExplorer.vWD_gbUseCache);
		mWD_bModeRoot.setValeur(GWDPYaffsExplorer.vWD_gbModeROOT);
		mWD_bBusybox.setValeur(GWDPYaffsExplorer.vWD_gbBusyboxLS);
		
		// bBusyboxType selects the busybox column layout in fWD_getOutput; it is true when
		// gbCyanogen is set, and only when gbCyanogen is false does the short-circuit call
		// fWD_checkTypeLS, which starts a shell for ls --help.
		mWD_bBusyboxType.setValeur(((GWDPYaffsExplorer.vWD_gbCyanogen.getBoolean() || fWD_checkTypeLS().opEgal("busybox"))?true:false));
		// line separator: LF
		mWD_CR.setValeur(WDAPIChaine.caract(10));
		
		// tBBMonths maps the three-letter month names found in busybox dates to two-digit months
		// for fWD_convertBBDate, e.g. "Jan" gives "01".
		this.mWD_tBBMonths.get("Jan").setValeur("01");
		this.mWD_tBBMonths.get("Feb").setValeur("02");
		this.mWD_tBBMonths.get("Mar").setValeur("03");
		this.mWD_tBBMonths.get("Apr").setValeur("04");
		this.mWD_tBBMonths.get("May").setValeur("05");
		this.mWD_tBBMonths.get("Jun").setValeur("06");
		this.mWD_tBBMonths.get("Jul").setValeur("07");
		this.mWD_tBBMonths.get("Aug").setValeur("08");
		this.mWD_tBBMonths.get("Sep").setValeur("09");
		this.mWD_tBBMonths.get("Oct").setValeur("10");
		this.mWD_tBBMonths.get("Nov").setValeur("11");
		this.mWD_tBBMonths.get("Dec").setValeur("12");
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}

	// Data members
		//Variable d'instance n°1: bModeRoot
		public WDObjet mWD_bModeRoot;

		//Variable d'instance n°2: bUseCache
		public WDObjet mWD_bUseCache;

		//Variable d'instance n°3: bHidden
		public WDObjet mWD_bHidden;

		//Variable d'instance n°4: bBusybox
		public WDObjet mWD_bBusybox;

		//Variable d'instance n°5: bBusyboxType
		public WDObjet mWD_bBusyboxType;

		//Variable d'instance n°6: CR
		public WDObjet mWD_CR;

		//Variable d'instance n°7: sRepTemp
		public WDObjet mWD_sRepTemp;

		//Variable d'instance n°8: sRepFiles
		public WDObjet mWD_sRepFiles;

		//Variable d'instance n°9: sBinLS
		public WDObjet mWD_sBinLS;

		//Variable d'instance n°10: sCurrentDir
		public WDObjet mWD_sCurrentDir;

		//Variable d'instance n°11: tEntries
		public WDObjet mWD_tEntries;

		//Variable d'instance n°12: nbDir
		public WDObjet mWD_nbDir;

		//Variable d'instance n°13: nbFic
		public WDObjet mWD_nbFic;

		//Variable d'instance n°14: crc
		public WDObjet mWD_crc;

		//Variable d'instance n°15: tCache
		public WDObjet mWD_tCache;

		//Variable d'instance n°16: sApp_uid
		public WDObjet mWD_sApp_uid;

		//Variable d'instance n°17: tUserList
		public WDObjet mWD_tUserList;

		//Variable d'instance n°18: tBBMonths
		public WDObjet mWD_tBBMonths;

	/**
	 * Resolves a member from its all-lowercase name, e.g. "tentries" gives mWD_tEntries; any other
	 * spelling, mixed case included, falls through to the superclass lookup.
	 */
	protected WDObjet getMembreByName(String nom)
	{
		return nom.equals("bmoderoot") ? mWD_bModeRoot:
			nom.equals("busecache") ? mWD_bUseCache:
			nom.equals("bhidden") ? mWD_bHidden:
			nom.equals("bbusybox") ? mWD_bBusybox:
			nom.equals("bbusyboxtype") ? mWD_bBusyboxType:
			nom.equals("cr") ? mWD_CR:
			nom.equals("sreptemp") ? mWD_sRepTemp:
			nom.equals("srepfiles") ? mWD_sRepFiles:
			nom.equals("sbinls") ? mWD_sBinLS:
			nom.equals("scurrentdir") ? mWD_sCurrentDir:
			nom.equals("tentries") ? mWD_tEntries:
			nom.equals("nbdir") ? mWD_nbDir:
			nom.equals("nbfic") ? mWD_nbFic:
			nom.equals("crc") ? mWD_crc:
			nom.equals("tcache") ? mWD_tCache:
			nom.equals("sapp_uid") ? mWD_sApp_uid:
			nom.equals("tuserlist") ? mWD_tUserList:
			nom.equals("tbbmonths") ? mWD_tBBMonths:
		super.getMembreByName(nom);
	}

	/**
	 * Fills membre for indexes 0 to 17 in declaration order and returns true; the static flag is
	 * false for each of them.
	 */
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		switch(indice)
		{
			case 0:
			membre.m_refMembre=mWD_bModeRoot;
			membre.m_strNomMembre="mWD_bModeRoot";
			membre.m_bStatique=false;
			break;
			case 1:
			membre.m_refMembre=mWD_bUseCache;
			membre.m_strNomMembre="mWD_bUseCache";
			membre.m_bStatique=false;
			break;
			case 2:
			membre.m_refMembre=mWD_bHidden;
			membre.m_strNomMembre="mWD_bHidden";
			membre.m_bStatique=false;
			break;
			case 3:
			membre.m_refMembre=mWD_bBusybox;
			membre.m_strNomMembre="mWD_bBusybox";
			membre.m_bStatique=false;
			break;
			case 4:
			membre.m_refMembre=mWD_bBusyboxType;
			membre.m_strNomMembre="mWD_bBusyboxType";
			membre.m_bStatique=false;
			break;
			case 5:
			membre.m_refMembre=mWD_CR;
			membre.m_strNomMembre="mWD_CR";
			membre.m_bStatique=false;
			break;
			case 6:
			membre.m_refMembre=mWD_sRepTemp;
			membre.m_strNomMembre="mWD_sRepTemp";
			membre.m_bStatique=false;
			break;
			case 7:
			membre.m_refMembre=mWD_sRepFiles;
			membre.m_strNomMembre="mWD_sRepFiles";
			membre.m_bStatique=false;
			break;
			case 8:
			membre.m_refMembre=mWD_sBinLS;
			membre.m_strNomMembre="mWD_sBinLS";
			membre.m_bStatique=false;
			break;
			case 9:
			membre.m_refMembre=mWD_sCurrentDir;
			membre.m_strNomMembre="mWD_sCurrentDir";
			membre.m_bStatique=false;
			break;
			case 10:
			membre.m_refMembre=mWD_tEntries;
			membre.m_strNomMembre="mWD_tEntries";
			membre.m_bStatique=false;
			break;
			case 11:
			membre.m_refMembre=mWD_nbDir;
			membre.m_strNomMembre="mWD_nbDir";
			membre.m_bStatique=false;
			break;
			case 12:
			membre.m_refMembre=mWD_nbFic;
			membre.m_strNomMembre="mWD_nbFic";
			membre.m_bStatique=false;
			break;
			case 13:
			membre.m_refMembre=mWD_crc;
			membre.m_strNomMembre="mWD_crc";
			membre.m_bStatique=false;
			break;
			case 14:
			membre.m_refMembre=mWD_tCache;
			membre.m_strNomMembre="mWD_tCache";
			membre.m_bStatique=false;
			break;
			case 15:
			membre.m_refMembre=mWD_sApp_uid;
			membre.m_strNomMembre="mWD_sApp_uid";
			membre.m_bStatique=false;
			break;
			case 16:
			membre.m_refMembre=mWD_tUserList;
			membre.m_strNomMembre="mWD_tUserList";
			membre.m_bStatique=false;
			break;
			case 17:
			membre.m_refMembre=mWD_tBBMonths;
			membre.m_strNomMembre="mWD_tBBMonths";
			membre.m_bStatique=false;
			break;
			default:
			// Indexes from 18 up are shifted down by 18 and passed to the superclass, so its
			// members follow these eighteen, e.g. index 20 becomes the superclass's index 2.
			return super.getMembreByIndex(indice - 18, membre);
		}
		return true;
	}

	// Destructeur
	protected void destructeur()
	{
	}

	// Methods
	/* Lists a directory with ls and fills tEntries; returns the number of entries */
		public WDObjet fWD_getOutput( WDObjet vP_sDirectory, WDObjet vP_bNoWait/*=false*/)
		{
			// Returns the number of entries now in tEntries, or 0 when the first output line
			// reports an error; bNoWait true suppresses the wait title even for long outputs.
			initExecMethodeClasse("getOutput");

			WDObjet v_bWait=new WDBooleen();
			WDVarNonAllouee v_b2ndTry=WDVarNonAllouee.ref;
			WDObjet v_sOutput=new WDChaineU();
			WDObjet v_sCommand=new WDChaineU();
			WDObjet v_sTaskSave=new WDChaineU();
			WDObjet v_sTempLine=new WDChaineU();
			WDObjet v_nLen=new WDEntier();
			WDObjet v_sTemp=new WDChaineU();
			WDChaineU v_sSubStr=new WDChaineU();
			WDEntier vResult=new WDEntier();
			try
			{
				WDObjet vP_sDirectory2=WDParametre.traiterParametre(vP_sDirectory,1,false,16);
				WDObjet vP_bNoWait2=WDParametre.traiterParametre(vP_bNoWait,2,false,1);
				
				try
				{
				// A repeated request for the same directory returns tEntries as it stands, without
				// running ls or checking the cache; to reread it, sCurrentDir has to differ from
				// the requested path.
				if (!this.mWD_sCurrentDir.opDiff(vP_sDirectory2)) {
					vResult=this.mWD_tEntries.getOccurrence();
				}
				else {
					// sCurrentDir is set before the listing succeeds. It is cleared again when the
					// output reports an error below, so the next call for this directory runs ls
					// again.
					this.mWD_sCurrentDir.setValeur(vP_sDirectory2);
					// The cache is only consulted when bUseCache is set; on a hit
					// fWD_loadFromCache has already replaced tEntries, nbDir, nbFic and crc, so
					// the count is read straight from tEntries.
					if (this.mWD_bUseCache.getBoolean() && 
							fWD_loadFromCache(vP_sDirectory2).getBoolean()) {
						vResult=this.mWD_tEntries.getOccurrence();
					}
					else {
						// One GWDCREC_FIC record is refilled for every output line and then
						// appended; ext and link are reset each time, while fields a layout does
						// not parse, such as nb outside busybox mode, keep what the previous line
						// left in this record.
						WDObjet v_temp=new GWDCREC_FIC();
						WDAPITableau.tableauSupprimeTout(this.mWD_tEntries);
						this.mWD_nbDir.setValeur(0);
						this.mWD_nbFic.setValeur(0);
						
						boolean m=this.mWD_bBusyboxType.getBoolean();
						// Three command forms: bBusyboxType without bBusybox runs the system ls
						// with busybox options, bBusybox runs ls behind the gsBusybox prefix,
						// otherwise sBinLS -l is used; only the first two get -e and -w 160, and
						// hidden entries are requested with -A there but with -a in the plain
						// form.
						if (!this.mWD_bBusybox.getBoolean() & m) {
							v_sCommand.setValeur("ls -l -e -w 160");
							if (this.mWD_bHidden.getBoolean()) { v_sCommand.setValeur(v_sCommand.opPlus(" -A")); }
						}
						else if (this.mWD_bBusybox.getBoolean()) {
							v_sCommand.setValeur(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" ls -l -e -w 160"));
							if (this.mWD_bHidden.getBoolean()) { v_sCommand.setValeur(v_sCommand.opPlus(" -A")); }
						}
						else {
							v_sCommand.setValeur(this.mWD_sBinLS.opPlus(" -l"));
							if (this.mWD_bHidden.getBoolean()) { v_sCommand.setValeur(v_sCommand.opPlus(" -a")); }
						}
						// The quoted directory is appended to the command, which is run with "su"
						// as the shell in root mode and "sh" otherwise; the returned text becomes
						// v_sOutput.
						if (this.mWD_bModeRoot.getBoolean()) {
							v_sOutput.setValeur(GWDCPNativeProc.fWD_runShScript(
									v_sCommand.opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vP_sDirectory2))
									, new WDChaineU("su")));
						}
						else {
							v_sOutput.setValeur(GWDCPNativeProc.fWD_runShScript(
									v_sCommand.opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vP_sDirectory2))
									, new WDChaineU("sh")));
						}
						// Carriage returns are removed so that splitting on the LF in CR leaves no
						// character 13 at line ends, where it would end up in the parsed names.
						v_sOutput.setValeur(WDAPIChaine.remplace(v_sOutput,
								WDAPIChaine.caract(13),new WDChaineU("")));
						// The wait display applies only when a window exists, bNoWait is false and
						// the output is longer than 15000 characters; the old title is saved here
						// and put back in the outer finally block, also after the early returns
						// below.
						v_bWait.setValeur((GWDPYaffsExplorer.vWD_gbFenExiste.getBoolean() && !vP_bNoWait2.getBoolean())
								&& WDAPIChaine.taille(v_sOutput).opSup(15000));
						if (v_bWait.getBoolean()) {
							v_sTaskSave.setValeur(WDContexte.getMaFenetre().getTitre());
							WDContexte.getMaFenetre().setTitre("Please wait...");
							WDAPIVM.multitache(4);
						}
						
						// Error management
						v_sTempLine.setValeur(WDAPIChaine.extraitChaine(v_sOutput, 
								1, this.mWD_CR));
						// Only the first output line is checked for "failed" or "denied"; on a
						// match 0 is returned with tEntries already emptied and both counters at
						// 0.
						if (WDAPIChaine.position(v_sTempLine,
								new WDChaineU("failed"),1,2).getBoolean()
								|| WDAPIChaine.position(v_sTempLine,
								new WDChaineU("denied"),1,2).getBoolean()) {
							v_sOutput.setValeur("");
							this.mWD_sCurrentDir.setValeur("");
							vResult=new WDEntier(0);
							return new WDEntier(0);
						}
						
						// With an empty separator the output cannot be split into lines, so an
						// error dialog is shown and 0 is returned with tEntries empty.
						if ( WDAPIChaine.taille(this.mWD_CR).opEgal(0) )
						{
							WDAPIDialogue.erreur("Bad separator");
							vResult=new WDEntier(0);
							return new WDEntier(0);		}
							
						IWDParcours v_p0Info=null;
						try {
							// Walks the output one LF-separated line at a time; the finally block
							// below ends the walk even when a step throws or the loop is left
							// early.
							v_p0Info=WDParcoursSousChaine.pourTout(v_sSubStr,v_sOutput.getString(),this.mWD_CR.getString(),2);
							while (v_p0Info.testParcours())
							{
								// Each line is trimmed first, and a line that is empty after
								// trimming adds nothing.
								v_sTemp.setValeur(WDAPIChaine.sansEspace(v_p0Info.getVariableParcours()));
									
								// Fields are cut off the front of v_sTemp one by one: the token up
								// to the first space is stored, then v_sTemp restarts after that
								// token's length and is trimmed, so padding between columns does
								// no harm; "-rw-r--r-- root root 12 2015-01-05 12:34 a.txt" gives
								// attr "-rw-r--r--", owner and group "root", size "12", date
								// "2015-01-05", time "12:34" and name "a.txt".
								if( !v_sTemp.opEgal("")) {
									((GWDCREC_FIC) v_temp.getValeur()).mWD_ext.setValeur("");
									((GWDCREC_FIC) v_temp.getValeur()).mWD_raw.setValeur(v_sTemp);
									
									// right ls field
									((GWDCREC_FIC) v_temp.getValeur()).mWD_attr.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 1, new WDChaineU(" ")));
									v_sTemp.setValeur(WDAPIChaine.sansEspace(v_sTemp.extraireFinChaine(WDAPIChaine.taille(((GWDCREC_FIC) v_temp.getValeur()).mWD_attr).opPlus(1).getInt())));
									// In the busybox layouts the "total" summary line is
									// recognised by its first field and skipped before a record is
									// completed.
									if ((this.mWD_bBusyboxType.getBoolean() | this.mWD_bBusybox.getBoolean()) && ((GWDCREC_FIC) v_temp.getValeur()).mWD_attr.opEgal("total")) {
										// skip the "total" line
										continue;
									}
									// Busybox layouts have a link-count column between the
									// permissions and the owner; it is kept in nb and later gives
									// the child count of directories.
									if (this.mWD_bBusyboxType.getBoolean() | this.mWD_bBusybox.getBoolean()) {
										// number of childs
										((GWDCREC_FIC) v_temp.getValeur()).mWD_nb.setValeur(WDAPIChaine.extraitChaine(v_sTemp,1, new WDChaineU(" ")));
										v_sTemp.setValeur(WDAPIChaine.sansEspace(v_sTemp.extraireFinChaine(WDAPIChaine.taille(((GWDCREC_FIC) v_temp.getValeur()).mWD_nb).opPlus(1).getInt())));
									}
									
									// owner ls field
									((GWDCREC_FIC) v_temp.getValeur()).mWD_owner.setValeur(WDAPIChaine.extraitChaine(v_sTemp,1, new WDChaineU(" ")));
									v_sTemp.setValeur(WDAPIChaine.sansEspace(v_sTemp.extraireFinChaine(WDAPIChaine.taille(((GWDCREC_FIC) v_temp.getValeur()).mWD_owner).opPlus(1).getInt())));
									
									// group ls field
									((GWDCREC_FIC) v_temp.getValeur()).mWD_group.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 1, new WDChaineU(" ")));
									v_sTemp.setValeur(WDAPIChaine.sansEspace(v_sTemp.extraireFinChaine(WDAPIChaine.taille(((GWDCREC_FIC) v_temp.getValeur()).mWD_group).opPlus(1).getInt())));
									
									((GWDCREC_FIC) v_temp.getValeur()).mWD_type.setValeur(((GWDCREC_FIC) v_temp.getValeur()).mWD_attr.extraireChaine(1));
									
									// A size column is parsed for every entry in the busybox
									// layouts, but in the plain layout only for regular files and
									// block or character devices; other plain entries get an empty
									// size.
									if ( (this.mWD_bBusyboxType.getBoolean() | this.mWD_bBusybox.getBoolean()) ||  ((GWDCREC_FIC) v_temp.getValeur()).mWD_type.opDans(new WDObjet[]{new WDChaineU("-"),new WDChaineU("b"),new WDChaineU("c")}) ) {
										// file size: first half
										((GWDCREC_FIC) v_temp.getValeur()).mWD_size.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 1, new WDChaineU(" ")));
										v_sTemp.setValeur(WDAPIChaine.sansEspace(v_sTemp.extraireFinChaine(WDAPIChaine.taille(((GWDCREC_FIC) v_temp.getValeur()).mWD_size).opPlus(1).getInt())));
										// file size: second half
										if ( ((GWDCREC_FIC) v_temp.getValeur()).mWD_type.opDans(new WDObjet[]{new WDChaineU("b"),new WDChaineU("c")}) ) {
											((GWDCREC_FIC) v_temp.getValeur()).mWD_size.setValeur(((GWDCREC_FIC) v_temp.getValeur()).mWD_size.opPlus(WDAPIChaine.extraitChaine(v_sTemp,1, new WDChaineU(" "))));
											// A device shows two numbers, e.g. "10, 62", so the
											// second token is appended to the first to give
											// "10,62" before v_sTemp is cut past it.
											v_sTemp.setValeur(WDAPIChaine.sansEspace(v_sTemp.extraireFinChaine(WDAPIChaine.taille(WDAPIChaine.extraitChaine(v_sTemp, 1, new WDChaineU(" "))).opPlus(1).getInt())));
											((GWDCREC_FIC) v_temp.getValeur()).mWD_link.setValeur(((GWDCREC_FIC) v_temp.getValeur()).mWD_size);
										}
										
										if (this.mWD_bBusyboxType.getBoolean() | this.mWD_bBusybox.getBoolean()) {
											// For a busybox directory the size shows its link
											// count minus 2 with a plus sign, e.g. nb "5" gives
											// "+3".
											if ((((GWDCREC_FIC) v_temp.getValeur()).mWD_type.opEgal("d"))) {
												// child counter
												((GWDCREC_FIC) v_temp.getValeur()).mWD_nSize.setValeur(((GWDCREC_FIC) v_temp.getValeur()).mWD_nb);
												((GWDCREC_FIC) v_temp.getValeur()).mWD_nSize.setValeur(((GWDCREC_FIC) v_temp.getValeur()).mWD_nSize.opMoins(2));
												((GWDCREC_FIC) v_temp.getValeur()).mWD_size.setValeur((new WDChaineU("+")).opPlus(((GWDCREC_FIC) v_temp.getValeur()).mWD_nSize));
											}
										}
									}
									else {
										((GWDCREC_FIC) v_temp.getValeur()).mWD_size.setValeur("");
									}
										
									// date: first half
									((GWDCREC_FIC) v_temp.getValeur()).mWD_date.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 1, new WDChaineU(":")));
									// The date is taken up to the first colon, the one inside the
									// time, and its last three characters, the space and hour
									// digits, are dropped; for the busybox line part "Mon Jan  5
									// 12:34:56 2015 x" this is "Mon Jan  5 12", nLen 13, and the
									// date becomes "Mon Jan  5".
									v_nLen.setValeur(WDAPIChaine.taille(((GWDCREC_FIC) v_temp.getValeur()).mWD_date));
									((GWDCREC_FIC) v_temp.getValeur()).mWD_date.setValeur(WDAPIChaine.sansEspace(((GWDCREC_FIC) v_temp.getValeur()).mWD_date.extraireDebutChaine(v_nLen.opMoins(3).getInt())));
									//date: second half
									v_sTemp.setValeur(v_sTemp.extraireFinChaine(v_nLen.opMoins(1).getInt()));
									((GWDCREC_FIC) v_temp.getValeur()).mWD_time.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 1, new WDChaineU(" ")));
									// v_sTemp restarted at position nLen - 1, so it begins with
									// the hour digits; the time is its first token and nLen now
									// points past it, e.g. "12:34:56" gives 9.
									v_nLen.setValeur(WDAPIChaine.taille(((GWDCREC_FIC) v_temp.getValeur()).mWD_time).opPlus(1));
									
									// Busybox prints the year after the time, so the date keeps
									// its text from position 5, dropping the weekday, and gets the
									// five characters at nLen: "Jan  5" plus " 2015" gives "Jan  5
									// 2015", converted to "2015-01-05", and nLen moves to 14.
									if (this.mWD_bBusybox.getBoolean() | this.mWD_bBusyboxType.getBoolean()) {
										// complete year
										((GWDCREC_FIC) v_temp.getValeur()).mWD_date.setValeur(((GWDCREC_FIC) v_temp.getValeur()).mWD_date.extraireFinChaine(5).opPlus(
												v_sTemp.extrairePartieChaine(v_nLen.getInt(), 5)));
												v_nLen.setValeur(v_nLen.opPlus(5));
										((GWDCREC_FIC) v_temp.getValeur()).mWD_date.setValeur(fWD_convertBBDate(((GWDCREC_FIC) v_temp.getValeur()).mWD_date));
										
										// An owner that reads as a number above 0, or is exactly
										// "0", is replaced by its name through fWD_getUserName;
										// any other owner is kept, except that the shortened forms
										// "sdcard_r" and "bluetoot" are expanded.
										boolean bb=(((GWDCREC_FIC) v_temp.getValeur()).mWD_owner.opEgal("0"));
										if ((WDAPIChaine.val( ((GWDCREC_FIC) v_temp.getValeur()).mWD_owner).opSup(0)) | bb) {
											((GWDCREC_FIC) v_temp.getValeur()).mWD_owner.setValeur(fWD_getUserName(((GWDCREC_FIC) v_temp.getValeur()).mWD_owner));
										}
										else {
											WDObjet v_owner=((GWDCREC_FIC) v_temp.getValeur()).mWD_owner;
											if (v_owner.opEgal("sdcard_r")) { ((GWDCREC_FIC) v_temp.getValeur()).mWD_owner.setValeur("sdcard_rw"); }
											else if (v_owner.opEgal("bluetoot")) { ((GWDCREC_FIC) v_temp.getValeur()).mWD_owner.setValeur("bluetooth"); }
										}
										// The group gets the same treatment as the owner above.
										bb=(((GWDCREC_FIC) v_temp.getValeur()).mWD_group.opEgal("0"));
										if ((WDAPIChaine.val( ((GWDCREC_FIC) v_temp.getValeur()).mWD_group).opSup(0)) | bb) {
											((GWDCREC_FIC) v_temp.getValeur()).mWD_group.setValeur(fWD_getUserName(((GWDCREC_FIC) v_temp.getValeur()).mWD_group));
										}
										else {
											WDObjet v_group=((GWDCREC_FIC) v_temp.getValeur()).mWD_group;
											if (v_group.opEgal("sdcard_r")) { ((GWDCREC_FIC) v_temp.getValeur()).mWD_group.setValeur("sdcard_rw"); }
											else if (v_group.opEgal("bluetoot")) { ((GWDCREC_FIC) v_temp.getValeur()).mWD_group.setValeur("bluetooth"); }
										}
									}
																		
									// name
									((GWDCREC_FIC) v_temp.getValeur()).mWD_name.setValeur(v_sTemp.extraireFinChaine(v_nLen.opPlus(1).getInt()));
									
									// The name starts one character past nLen, e.g. position 15 of
									// "12:34:56 2015 x" gives "x"; entries named "." or ".." are
									// parsed but never appended or counted. nMode is set below
									// before fWD_extraitModeUser runs, because that method reads
									// the record's nMode and group.
									if (! ((GWDCREC_FIC) v_temp.getValeur()).mWD_name.opDans(new WDObjet[]{new WDChaineU("."),new WDChaineU("..")}) ) {	// omit "." and ".."
										// get link
										((GWDCREC_FIC) v_temp.getValeur()).mWD_link.setValeur("");
										// A link's name text has the form "name -> target": the
										// target goes to link, the name keeps the part before the
										// arrow, and the extension is taken from the target,
										// lowercased, without its first character; regular files
										// take it from their own name.
										if ( ((GWDCREC_FIC) v_temp.getValeur()).mWD_type.opEgal("l") ) {
											((GWDCREC_FIC) v_temp.getValeur()).mWD_link.setValeur( WDAPIChaine.extraitChaine( ((GWDCREC_FIC) v_temp.getValeur()).mWD_name, 2, new WDChaineU(" -> ")));
										
											((GWDCREC_FIC) v_temp.getValeur()).mWD_name.setValeur( WDAPIChaine.extraitChaine( ((GWDCREC_FIC) v_temp.getValeur()).mWD_name, 1, new WDChaineU(" -> ")));
										
											((GWDCREC_FIC) v_temp.getValeur()).mWD_ext.setValeur( WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(((GWDCREC_FIC) v_temp.getValeur()).mWD_link.getString(),8).extraireFinChaine(2)));
										}
										else if ( ((GWDCREC_FIC) v_temp.getValeur()).mWD_type.opEgal("-") ) {
											((GWDCREC_FIC) v_temp.getValeur()).mWD_ext.setValeur( WDAPIChaine.minuscule(WDAPIFichier.fExtraitChemin(((GWDCREC_FIC) v_temp.getValeur()).mWD_name.getString(),8).extraireFinChaine(2)));
										}
									
										((GWDCREC_FIC) v_temp.getValeur()).mWD_nMode.setValeur(fWD_extraitMode(((GWDCREC_FIC) v_temp.getValeur()).mWD_attr));
										((GWDCREC_FIC) v_temp.getValeur()).mWD_nAcces.setValeur(this.fWD_extraitModeUser(v_temp));
									
										((GWDCREC_FIC) v_temp.getValeur()).mWD_nSize.setValeur(((GWDCREC_FIC) v_temp.getValeur()).mWD_size);
										// nSize starts from the size text; block and character
										// devices, pipes and sockets get 0 instead.
										if (((GWDCREC_FIC) v_temp.getValeur()).mWD_type.opDans(
												new WDObjet[]{new WDChaineU("b"),new WDChaineU("c"),
												new WDChaineU("p"),new WDChaineU("s")})
												) {
											((GWDCREC_FIC) v_temp.getValeur()).mWD_nSize.setValeur(0);
										}
									
										// Anything that is not a directory, links included, counts
										// as a file.
										if (((GWDCREC_FIC) v_temp.getValeur()).mWD_type.opEgal("d")) { this.mWD_nbDir.opInc(); }
										else { this.mWD_nbFic.opInc(); }
									
										if (v_bWait.getBoolean()) {
											// While the wait display is on, the title shows the
											// running total every 37 entries, e.g. at 37, 74 and
											// 111, followed by a multitache call.
											if ((this.mWD_nbFic.opPlus(this.mWD_nbDir).opMod(37).opEgal(0))) {
												WDContexte.getMaFenetre().setTitre((new WDChaineU("Please wait... "))
																						.opPlus(this.mWD_nbFic.opPlus(this.mWD_nbDir)).getString());
												WDAPIVM.multitache(2);
											}
										}
									
										// Only entries that passed the "." and ".." check reach
										// this append.
										WDAPITableau.tableauAjoute(this.mWD_tEntries,v_temp);
										}
								}
							}
								
						} finally {if (v_p0Info != null) { v_p0Info.finParcours(); }}
						
						// A listing is cached only when it has at least one entry; here
						// fWD_addToCache is reached only after fWD_loadFromCache missed, so this
						// path adds one record per directory.
						if (this.mWD_bUseCache.getBoolean() && this.mWD_tEntries.getOccurrence().getBoolean()) {
							this.fWD_addToCache();
						}
						vResult=this.mWD_tEntries.getOccurrence();
						
					}
				}
				}
				finally
				{
					// restore the window title
					if (v_bWait.getBoolean()) {
						// Runs on every exit from the listing, including the early returns for
						// error output and a bad separator.
						WDContexte.getMaFenetre().setTitre(v_sTaskSave.getString());
					}
				}
						
			}
			finally
			{
				finExecMethodeClasse();
			}
			return vResult;
		} // fWD_getOutput
		/**
		 * Lists with bNoWait false, so long outputs can show the wait title.
		 */
		public WDObjet fWD_getOutput( WDObjet vP_sDirectory)
		{
			return fWD_getOutput(vP_sDirectory, new WDBooleen(false));
		}

	/* Converts the ls permission string (e.g. drwxr-x--x) into a mode value */
		public WDObjet fWD_extraitMode( WDObjet vP_sMode)
		{
			initExecMethodeClasse("ExtraitMode");

			WDObjet vResult=new WDEntier();
			WDObjet v_sPermW=new WDChaineU(); // Owner permission
			WDObjet v_sPermX=new WDChaineU(); // Group permission
			WDObjet v_sPermY=new WDChaineU(); // Other permission
			try
			{
				WDObjet vP_sMode2=WDParametre.traiterParametre(vP_sMode,1,true,16);
				
				// The three-character groups are read from positions 2, 5 and 8, so the type
				// character at position 1 is ignored; "drwxr-x--x" gives "rwx", "r-x" and "--x".
				v_sPermW.setValeur(vP_sMode2.extrairePartieChaine(2,3));		v_sPermX.setValeur(vP_sMode2.extrairePartieChaine(5,3));
				v_sPermY.setValeur(vP_sMode2.extrairePartieChaine(8,3));
				
				// owner permission
				if (v_sPermW.extraireChaine(1).opEgal("r")) { vResult.setValeur(vResult.opPlus(1024)); } // READ
				// Owner bits are 1024, 512 and 256; a lowercase "s" also counts as execute, while
				// an uppercase "S" only adds the SETUID bit below.
				if (v_sPermW.extraireChaine(2).opEgal("w")) { vResult.setValeur(vResult.opPlus(512)); } // WRITE
				if (v_sPermW.extraireChaine(3).opDans(new WDObjet[]{new WDChaineU("x"),new WDChaineU("s")})) { vResult.setValeur(vResult.opPlus(256)); } // EXECUTE
				
				// group permission
				if (v_sPermX.extraireChaine(1).opEgal("r") ) { vResult.setValeur(vResult.opPlus(64)); } // READ
				// Group bits are 64, 32 and 16, tested the same way as the owner's.
				if (v_sPermX.extraireChaine(2).opEgal("w") ) { vResult.setValeur(vResult.opPlus(32)); } // WRITE
				if (v_sPermX.extraireChaine(3).opDans(new WDObjet[]{new WDChaineU("x"),new WDChaineU("s")}) ) { vResult.setValeur(vResult.opPlus(16)); } // EXECUTE
				
				// other users permission
				if (v_sPermY.extraireChaine(1).opEgal("r") ) { vResult.setValeur(vResult.opPlus(4)); } // READ
				// Other bits are 4, 2 and 1, where "t" also counts as execute; "drwxr-x--x" thus
				// gives 1024+512+256+64+16+1 = 1873.
				if (v_sPermY.extraireChaine(2).opEgal("w")) { vResult.setValeur(vResult.opPlus(2)); } // WRITE
				if (v_sPermY.extraireChaine(3).opDans(new WDObjet[]{new WDChaineU("x"),new WDChaineU("t")}) ) { vResult.setValeur(vResult.opPlus(1)); } // EXECUTE
				
				// special cases: SETUID, SETGID, Sticky
				if ( v_sPermW.extraireChaine(3).opDans(new WDObjet[]{new WDChaineU("s"),new WDChaineU("S")}) ) { vResult.setValeur( vResult.opPlus(16384)); } // SETUID
				// SETUID 16384, SETGID 8192 and STICKY 4096 come from the third character of each
				// group in either case, e.g. "rws" adds 16384 on top of 256 while "rwS" adds 16384
				// alone.
				if ( v_sPermX.extraireChaine(3).opDans(new WDObjet[]{new WDChaineU("s"),new WDChaineU("S") }) ) { vResult.setValeur( vResult.opPlus(8192)); } // SETGID
				if ( v_sPermY.extraireChaine(3).opDans(new WDObjet[]{new WDChaineU("t"),new WDChaineU("T")}) ) { vResult.setValeur( vResult.opPlus(4096)); } // STICKY
				
			}
			finally
			{
				finExecMethodeClasse();
			}
			return vResult;
		} // fWD_extraitMode

	/* Access bits of an entry, chosen by its group */
		public WDObjet fWD_extraitModeUser( WDObjet vP_temp)
		{
			// Returns access bits in the 4, 2, 1 positions, picked from the record's nMode
			// according to its group.
			initExecMethodeClasse("ExtraitModeUser");

			WDObjet v_nAcces=new WDEntier();
			try
			{
				WDObjet vP_temp2=WDParametre.traiterParametre(vP_temp,1,true,0);
				
				// The group and nMode are read by member name, so the argument must be a record
				// that has both, such as a GWDCREC_FIC.
				WDObjet m=vP_temp2.getMembre("group");
				if (
						(m.opEgal("system"))
						|| (m.opEgal("1000"))
						|| (m.opEgal("root"))
						|| (m.opEgal("0"))
						) {
					// For the system and root groups, by name or number, the other-users bits are
					// used, e.g. nMode 1873 gives 1.
					v_nAcces.setValeur(vP_temp2.getMembre("nMode").opEtBinaire( 15));
				}
				else
				{
					if ( m.opEgal("sdcard_rw")) {
						// For sdcard_rw the group bits are shifted down by dividing by 16 and
						// merged with the other bits: 1873 & 240 = 80, 80 / 16 = 5, 5 | 1873 =
						// 1877, and 1877 & 15 = 5, read and execute.
						v_nAcces.setValeur(vP_temp2.getMembre("nMode").opEtBinaire( 240).opDiv(16));
						v_nAcces.setValeur(v_nAcces.opOuBinaire(vP_temp2.getMembre("nMode")).opEtBinaire( 15));
					}
					else
					{
						// Any other group that differs from sApp_uid gets the other-users bits; a
						// group equal to sApp_uid leaves the result at its initial 0.
						if ( !m.opEgal(mWD_sApp_uid)) {
							v_nAcces.setValeur(vP_temp2.getMembre("nMode").opEtBinaire( 15));
						}
					}
				}
			}
			finally
			{
				finExecMethodeClasse();
			}
			return v_nAcces;
		} // fWD_extraitModeUser

	/* Builds the ls permission string from a mode value;
	the first character is "d" for a directory, else the given special character */
		public WDObjet fWD_modeToString( WDObjet vP_nLSMode, WDObjet vP_sSpecialChar/*="-"*/)
		{
			// Builds the type character followed by nine permission characters from the bits
			// fWD_extraitMode sets, so 1873 with the default "-" gives "-rwxr-x--x".
			initExecMethodeClasse("ModeToString");

			WDObjet vResult=new WDChaineU();
			try
			{
				WDObjet vP_nLSMode2=WDParametre.traiterParametre(vP_nLSMode,1,true,8);
				
				// "d" is used only when the bits under mask 268369920 equal exactly 262144; the
				// mask covers none of the permission or special bits, all of which are below
				// 65536.
				if ( vP_nLSMode2.opEtBinaire(268369920).opEgal(262144) ) {
					vResult.setValeur(vResult.opPlus("d"));
				}
				else
				{
					vResult.setValeur(vResult.opPlus(vP_sSpecialChar));
				}
				
				// owner permission
				if ( vP_nLSMode2.opEtBinaire(1024).getBoolean() ) {
					vResult.setValeur(vResult.opPlus("r"));
				} // READ
				else {
					vResult.setValeur(vResult.opPlus("-"));
				}
				
				if ( vP_nLSMode2.opEtBinaire(512).getBoolean() ) {
					vResult.setValeur(vResult.opPlus("w"));
				} // WRITE
				else {
					vResult.setValeur(vResult.opPlus("-"));
				}
				
				// SETUID
				if ( vP_nLSMode2.opEtBinaire(16384).getBoolean() ) {
					// With SETUID set, the owner execute place shows "s" when bit 256 is also set
					// and "S" when it is not; without SETUID it is "x" or "-".
					if ( vP_nLSMode2.opEtBinaire(256).getBoolean() ) {
						vResult.setValeur(vResult.opPlus("s"));
					} // set(x)
					else {
						vResult.setValeur(vResult.opPlus("S"));
					} // unset(x)
					
				}
				else
				{
					if ( vP_nLSMode2.opEtBinaire(256).getBoolean() ) {
						vResult.setValeur(vResult.opPlus("x"));
					} // EXECUTE
					else {
						vResult.setValeur(vResult.opPlus("-"));
					}
				}
				
				// group permission
				if ( vP_nLSMode2.opEtBinaire(64).getBoolean() )
				{
					vResult.setValeur(vResult.opPlus("r"));
				} // READ
				else
				{
					vResult.setValeur(vResult.opPlus("-"));
				}
				
				if ( vP_nLSMode2.opEtBinaire(32).getBoolean() )
				{
					vResult.setValeur(vResult.opPlus("w"));
				} // WRITE
				else
				{
					vResult.setValeur(vResult.opPlus("-"));
				}
				
				// SETGID
				if ( vP_nLSMode2.opEtBinaire(8192).getBoolean() )
				{
					// SETGID 8192 marks the group execute place the same way, using bit 16.
					if ( vP_nLSMode2.opEtBinaire(16).getBoolean() )
					{
						vResult.setValeur(vResult.opPlus("s"));
					} // set(x)
					else
					{
						vResult.setValeur(vResult.opPlus("S"));
					} // no eXecute
					
				}
				else
				{
					if ( vP_nLSMode2.opEtBinaire(16).getBoolean() )
					{
						vResult.setValeur(vResult.opPlus("x"));
					} // EXECUTE
					else
					{
						vResult.setValeur(vResult.opPlus("-"));
					}
				}
				
				// other users permission
				if ( vP_nLSMode2.opEtBinaire(4).getBoolean() )
				{
					vResult.setValeur(vResult.opPlus("r"));
				} // READ
				else
				{
					vResult.setValeur(vResult.opPlus("-"));
				}
				
				if ( vP_nLSMode2.opEtBinaire(2).getBoolean() )
				{
					vResult.setValeur(vResult.opPlus("w"));
				} // WRITE
				else
				{
					vResult.setValeur(vResult.opPlus("-"));
				}
				
				// STICKY
				if ( vP_nLSMode2.opEtBinaire(4096).getBoolean() )
				{
					// STICKY 4096 marks the others execute place with "t" or "T" depending on bit
					// 1.
					if ( vP_nLSMode2.opEtBinaire(1).getBoolean() )
					{
						vResult.setValeur(vResult.opPlus("t"));
					} // set(x)
					else
					{
						vResult.setValeur(vResult.opPlus("T"));
					} // unset(x)
					
				} // Sticky bit
				else
				{
					if ( vP_nLSMode2.opEtBinaire(1).getBoolean() )
					{
						vResult.setValeur(vResult.opPlus("x"));
					} // EXECUTE
					else
					{
						vResult.setValeur(vResult.opPlus("-"));
					}
				}
			}
			finally
			{
				finExecMethodeClasse();
			}
			return vResult;
		} // fWD_modeToString
		/**
		 * Uses "-" as the type character for anything the mask test does not mark as a directory.
		 */
		public WDObjet fWD_modeToString( WDObjet vP_nLSMode)
		{
			return fWD_modeToString(vP_nLSMode, new WDChaineU("-"));
		}

	/* stores the current listing in the cache */
		public void fWD_addToCache()
		{
			// Saves the current listing as a cache record keyed by sCurrentDir, so it must run
			// while tEntries, nbDir, nbFic and crc still belong to that directory.
			initExecMethodeClasse("AddToCache");

			WDVarNonAllouee v_h8=WDVarNonAllouee.ref;
			WDObjet v_i0=new WDEntier();
			try
			{
				WDObjet v_temp=new GWDCREC_CACHE();
				((GWDCREC_CACHE) v_temp.getValeur()).mWD_Directory.setValeur(this.mWD_sCurrentDir);
				
				// Entries are appended in their current order, so a listing sorted before caching
				// comes back sorted from fWD_loadFromCache.
				WDEntier nb=new WDEntier(this.mWD_tEntries.getOccurrence());
				for( v_i0.setValeur(1); v_i0.opInfEgal(nb); v_i0.opInc())
				{
					WDAPITableau.tableauAjoute(((GWDCREC_CACHE) v_temp.getValeur()).mWD_Content,
						this.mWD_tEntries.get(v_i0));
				}
				
				((GWDCREC_CACHE) v_temp.getValeur()).mWD_nbDir.setValeur(this.mWD_nbDir);
				((GWDCREC_CACHE) v_temp.getValeur()).mWD_nbFic.setValeur(this.mWD_nbFic);
				((GWDCREC_CACHE) v_temp.getValeur()).mWD_crc.setValeur(this.mWD_crc);
				
				// No existing record for the same directory is looked for or replaced; a second
				// call for one directory adds a second record, and fWD_loadFromCache uses the
				// first.
				WDAPITableau.tableauAjoute(this.mWD_tCache,v_temp);
				
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_addToCache

		/* restores the listing of a directory from the cache; false if not cached */
		public WDObjet fWD_loadFromCache( WDObjet vP_sDir)
		{
			// Scans tCache from the first record and restores the first whose Directory equals the
			// path exactly; on a miss it returns false without touching tEntries or the counters.
			initExecMethodeClasse("LoadFromCache");

			WDObjet v_j0=new WDEntier();
			WDObjet v_j1=new WDEntier();
			try
			{
				WDObjet vP_sDir2=WDParametre.traiterParametre(vP_sDir,1,false,16);
				
				WDEntier nb=new WDEntier(this.mWD_tCache.getOccurrence());
				for( v_j0.setValeur(1); v_j0.opInfEgal(nb); v_j0.opInc())
				{
					if (((GWDCREC_CACHE) this.mWD_tCache.get(v_j0).getValeur()).mWD_Directory.opEgal(vP_sDir2)) {
						// tEntries is emptied only once a match is found, then refilled from the
						// record's Content in stored order along with the saved counts, crc and
						// directory.
						WDAPITableau.tableauSupprimeTout(this.mWD_tEntries);
						this.mWD_nbDir.setValeur( ((GWDCREC_CACHE) this.mWD_tCache.get(v_j0).getValeur()).mWD_nbDir);
						this.mWD_nbFic.setValeur(((GWDCREC_CACHE) this.mWD_tCache.get(v_j0).getValeur()).mWD_nbFic);
						this.mWD_crc.setValeur(((GWDCREC_CACHE) this.mWD_tCache.get(v_j0).getValeur()).mWD_crc);
						
						this.mWD_sCurrentDir.setValeur(((GWDCREC_CACHE) this.mWD_tCache.get(v_j0).getValeur()).mWD_Directory);
						
						WDEntier nm=new WDEntier(((GWDCREC_CACHE) this.mWD_tCache.get(v_j0).getValeur()).mWD_Content.getOccurrence());
						for( v_j1.setValeur(1); v_j1.opInfEgal(nm); v_j1.opInc())
						{
							WDAPITableau.tableauAjoute(this.mWD_tEntries,
								((GWDCREC_CACHE) this.mWD_tCache.get(v_j0).getValeur()).mWD_Content.get(v_j1));
						}
						
						return new WDBooleen(true);
					}
				}
				return new WDBooleen(false);
				
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_loadFromCache

	/* clears the whole cache, or only the entry of the current directory */
		public void fWD_clearCache( WDObjet vP_bAllCache/*=true*/)
		{
			// With bAllCache false only a record for sCurrentDir is removed, searched from the
			// last one back so the most recently added match goes; with true every record goes.
			// Neither case touches tEntries or sCurrentDir.
			initExecMethodeClasse("ClearCache");

			WDObjet v_i0=new WDEntier();
			try
			{
				WDObjet vP_bAllCache2=WDParametre.traiterParametre(vP_bAllCache,1,false,1);
				
				if (!vP_bAllCache2.getBoolean()) {
					// Counting down keeps the indexes valid around the removal, and the break ends
					// the loop right after the first one.
					for( v_i0.setValeur(this.mWD_tCache.getOccurrence()); v_i0.opSupEgal(1); v_i0.setValeur(v_i0.opPlus(-1)))
					{
						if (((GWDCREC_CACHE) this.mWD_tCache.get(v_i0).getValeur()).mWD_Directory.opEgal(this.mWD_sCurrentDir)) {
							WDAPITableau.tableauSupprime(this.mWD_tCache,v_i0);
							break;
						}
					}
				}
				else
				{
					WDAPITableau.tableauSupprimeTout(this.mWD_tCache);
				}
				
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_clearCache
		/**
		 * Without an argument the whole cache is cleared.
		 */
		public void fWD_clearCache()
		{
			fWD_clearCache( new WDBooleen(true));
		}

		/**
		 * Resolves a group id to a name like fWD_getUserName, but without its check for
		 * non-numeric input.
		 */
		public  WDObjet fWD_getGroupName( WDObjet vP_nGroup)
		{
			initExecMethodeClasse("GetGroupName");

			try
			{
				WDObjet vP_nGroup2=WDParametre.traiterParametre(vP_nGroup,1,true,16);
				
				// Ids above 10000 become "app_" plus the id minus 10000, e.g. "10057" gives
				// "app_57"; exactly 10000 goes to the list lookup.
				if ( WDAPIChaine.val(vP_nGroup2).opSup(10000) ) { return (new WDChaineU("app_")).opPlus(WDAPIChaine.val(vP_nGroup2).opMoins(10000)); }
				// When tUserList holds no non-empty name for the id, the id is returned unchanged.
				if ( ! this.mWD_tUserList.get(vP_nGroup2).opDiff("") ) { return vP_nGroup2; }
				
				return this.mWD_tUserList.get(vP_nGroup2);	
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_getGroupName

		public WDObjet fWD_getUserList()
		{
			// Fills tUserList with id-to-name pairs; returns true on every path.
			initExecMethodeClasse("GetUserList");

			WDObjet v_sTemp=new WDChaineU();
			WDVarNonAllouee v_sCol1=WDVarNonAllouee.ref;
			WDObjet v_sTempCommand=new WDChaineU();
			WDObjet v_i0=new WDEntier();
			WDChaineU v_hSub=new WDChaineU();
			WDObjet v_sBuff=new WDChaineU();
			WDObjet v_sSuCommand=new WDChaineU();
			try
			{
				// default
				this.mWD_tUserList.get("0").setValeur("root");
					
				// The fixed ids are entered first on every path, so lookups work even when nothing
				// else can be read.
				this.mWD_tUserList.get("1000").setValeur("system");
				this.mWD_tUserList.get("1001").setValeur("radio");
				this.mWD_tUserList.get("1002").setValeur("bluetooth");
				this.mWD_tUserList.get("1003").setValeur("graphics");
				this.mWD_tUserList.get("1004").setValeur("input");
				this.mWD_tUserList.get("1005").setValeur("audio");
				this.mWD_tUserList.get("1006").setValeur("camera");
				this.mWD_tUserList.get("1007").setValeur("log");
				this.mWD_tUserList.get("1008").setValeur("compass");
				this.mWD_tUserList.get("1009").setValeur("mount");
				this.mWD_tUserList.get("1010").setValeur("wifi");
				this.mWD_tUserList.get("1011").setValeur("adb");
				this.mWD_tUserList.get("1012").setValeur("install");
				this.mWD_tUserList.get("1013").setValeur("media");
				this.mWD_tUserList.get("1014").setValeur("dhcp");
				this.mWD_tUserList.get("1015").setValeur("sdcard_rw");
				this.mWD_tUserList.get("1016").setValeur("vpn");
				this.mWD_tUserList.get("1017").setValeur("keystore");
				this.mWD_tUserList.get("2000").setValeur("shell");
				this.mWD_tUserList.get("2001").setValeur("cache");
				this.mWD_tUserList.get("2002").setValeur("diag");
				
				WDTableauSimple v_tBuff=new WDTableauSimple(1, new int[] { 0 }, 
														0, 16);
				
				// A saved list is read only in root mode and only if userlist.txt in sRepFiles
				// carries today's date; otherwise the list is rebuilt below.
				if ( this.mWD_bModeRoot.getBoolean() && WDAPIFichier.fFichierExiste(this.mWD_sRepFiles.opPlus("userlist.txt").getString()).getBoolean() && 
					 WDAPIFichier.fDate(this.mWD_sRepFiles.opPlus("userlist.txt").getString()).opEgal(WDAPIDate.dateSys()) ) {
					v_sBuff.setValeur(WDAPIFichier.fChargeTexte(this.mWD_sRepFiles.opPlus("userlist.txt").getString()));
					v_sBuff.setValeur(WDAPIChaine.remplace(v_sBuff, WDAPIChaine.caract(13), new WDChaineU("")));
					IWDParcours v_p0Info=null;
					try {
						// Each non-empty line has the form "id:name", e.g. "1015:sdcard_rw" sets
						// tUserList["1015"]; only the text between the first and second colon
						// becomes the name.
						v_p0Info=WDParcoursSousChaine.pourTout(v_hSub,v_sBuff.getString(),this.mWD_CR.getString(),2);
						while (v_p0Info.testParcours())
						{
							if( !v_p0Info.getVariableParcours().opEgal("")) {
								v_sTemp.setValeur(WDAPIChaine.extraitChaine(v_p0Info.getVariableParcours(), 
									1, new WDChaineU(":")));
								this.mWD_tUserList.get(v_sTemp).setValeur( WDAPIChaine.extraitChaine(v_p0Info.getVariableParcours(), 
									2, new WDChaineU(":")));
							}
						}
					} finally {if (v_p0Info != null) { v_p0Info.finParcours(); }}
					
					return new WDBooleen(true);
				} // if a list saved today exists
				else
				{
					
					// The id text is cut field by field: for a result such as "uid=10057(app_57)
					// gid=...", the part after the first "=" is cut at the first space to
					// "10057(app_57)", sApp_uid becomes "10057" and tUserList["10057"] becomes
					// "app_57".
					v_sTemp.setValeur(GWDCPNativeProc.fWD_getAppID());
					v_sTemp.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 
						2, new WDChaineU("=")));
					v_sTemp.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 
						1, new WDChaineU(" ")));
					this.mWD_sApp_uid.setValeur( WDAPIChaine.extraitChaine(v_sTemp, 
						1, new WDChaineU("(")));
					v_sTemp.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 
						2, new WDChaineU("(")));
					v_sTemp.setValeur(WDAPIChaine.extraitChaine(v_sTemp, 
						1, new WDChaineU(")")));
					this.mWD_tUserList.get( this.mWD_sApp_uid).setValeur(v_sTemp);
					
					// Without root mode a few more fixed ids are added and the method returns
					// without touching any file.
					if (!this.mWD_bModeRoot.getBoolean()) {
						this.mWD_tUserList.get("3001").setValeur("net_bt_admin");
						this.mWD_tUserList.get("3002").setValeur("net_bt");
						this.mWD_tUserList.get("3003").setValeur("inet");
						this.mWD_tUserList.get("3004").setValeur("net_raw");
						this.mWD_tUserList.get("3005").setValeur("net_admin");
						
						this.mWD_tUserList.get("9998").setValeur("misc");
						this.mWD_tUserList.get("9999").setValeur("nobody");
						
						return new WDBooleen(true);
					}
					
					// user list
					// create folder
					WDAPIFichier.fRepCree(this.mWD_sRepTemp.opPlus("").getString());
					v_sSuCommand.setValeur("chown");
					for( v_i0.setValeur(2000); v_i0.opInfEgal(2009); v_i0.opInc())
					{
						// create empty files
						WDAPIFichier.fSauveTexte(this.mWD_sRepTemp.opPlus(v_i0).getString(), new WDChaineU(""));
						v_sTempCommand.setValeur(v_sTempCommand.opPlus(v_sSuCommand.opPlus(" ").opPlus(v_i0).opPlus(" ").opPlus(this.mWD_sRepTemp).opPlus(v_i0).opPlus("; ")));
					}
					for( v_i0.setValeur(3000); v_i0.opInfEgal(3009); v_i0.opInc())
					{
						WDAPIFichier.fSauveTexte(this.mWD_sRepTemp.opPlus(v_i0).getString(), new WDChaineU(""));
						v_sTempCommand.setValeur(v_sTempCommand.opPlus(v_sSuCommand.opPlus(" ").opPlus(v_i0).opPlus(" ").opPlus(this.mWD_sRepTemp).opPlus(v_i0).opPlus("; ")));
					}
					// This range steps by 1000, so it covers only 4000, 5000, 6000, 7000 and 8000.
					for( v_i0.setValeur(4000); v_i0.opInfEgal(8000); v_i0.setValeur(v_i0.opPlus(1000)))
					{
						WDAPIFichier.fSauveTexte(this.mWD_sRepTemp.opPlus(v_i0).getString(), new WDChaineU(""));
						v_sTempCommand.setValeur(v_sTempCommand.opPlus(v_sSuCommand.opPlus(" ").opPlus(v_i0).opPlus(" ").opPlus(this.mWD_sRepTemp).opPlus(v_i0).opPlus("; ")));
					}
					for( v_i0.setValeur(9000); v_i0.opInfEgal(9015); v_i0.opInc())
					{
						WDAPIFichier.fSauveTexte(this.mWD_sRepTemp.opPlus(v_i0).getString(), new WDChaineU(""));
						v_sTempCommand.setValeur(v_sTempCommand.opPlus(v_sSuCommand.opPlus(" ").opPlus(v_i0).opPlus(" ").opPlus(this.mWD_sRepTemp).opPlus(v_i0).opPlus("; ")));
					}		
					for( v_i0.setValeur(9995); v_i0.opInfEgal(9999); v_i0.opInc())
					{
						WDAPIFichier.fSauveTexte(this.mWD_sRepTemp.opPlus(v_i0).getString(), new WDChaineU(""));
						v_sTempCommand.setValeur(v_sTempCommand.opPlus(v_sSuCommand.opPlus(" ").opPlus(v_i0).opPlus(" ").opPlus(this.mWD_sRepTemp).opPlus(v_i0).opPlus("; ")));
					}
					// All chown steps run in one su call; the owners the files then have are what
					// the listing below reads back.
					GWDCPNativeProc.fWD_runSuCommand(v_sTempCommand, new WDChaineU("su"));
					
					// check files
					if (fWD_getOutput(this.mWD_sRepTemp.opPlus("/."), new WDBooleen(true)).opSup(0)) {
						// The listing above went through fWD_getOutput with bNoWait true, which
						// replaced tEntries, nbDir, nbFic and sCurrentDir and, with bUseCache on,
						// added the temp folder to tCache; "0:root" heads the saved list whenever
						// that listing has entries.
						WDAPITableau.tableauAjoute(v_tBuff,new WDChaineU("0:root"));
						WDEntier nb=new WDEntier(this.mWD_tEntries.getOccurrence());
						for( v_i0.setValeur(1); v_i0.opInfEgal(nb); v_i0.opInc())
						{
							// A file is kept only when its owner differs from its name, its name
							// is a number above 0 and its owner does not start with "app_", so the
							// listing turned its id into a name; file "1015" owned by "sdcard_rw"
							// gives "1015:sdcard_rw".
							if (((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_owner.opDiff(((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_name)
								&& WDAPIChaine.val(((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_name).opSup(0)
								&& !WDAPIChaine.position(((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_owner, 
								new WDChaineU("app_")).opEgal(1)) {
								this.mWD_tUserList.get( ((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_name).setValeur(((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_owner);
								WDObjet m=((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_owner;
								if (m.opEgal("sdcard_r")) { ((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_owner.setValeur("sdcard_rw"); }
								else if (m.opEgal("bluetoot")) { ((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_owner.setValeur("bluetooth"); }
								// The saved line uses the owner after the shortened forms are
								// expanded.
								WDAPITableau.tableauAjoute(v_tBuff,((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_name.opPlus(":").opPlus(((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_owner));
							}
						}
					}
					// The temp folder and the chowned files in it are removed through su, and the
					// folder is then created again empty.
					GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("rm -r ").opPlus(this.mWD_sRepTemp).opPlus(""), new WDChaineU("su"));
					WDAPIFichier.fRepCree(this.mWD_sRepTemp.getString());
					
					// Lines are joined with the global CR, so a later root-mode call on the same
					// day reads them back through the branch above.
					WDAPIFichier.fSauveTexte(this.mWD_sRepFiles.opPlus("userlist.txt").getString(),
						WDAPITableau.tableauVersChaine(v_tBuff,
						GWDPYaffsExplorer.vWD_CR.getString()));
					
				}
			}
			finally
			{
				finExecMethodeClasse();
			}
			return new WDBooleen(true);
		} // fWD_getUserList

		/**
		 * Turns a numeric user id into a name, returning the input unchanged whenever no name
		 * applies.
		 */
		public WDObjet fWD_getUserName( WDObjet vP_nUser)
		{
			initExecMethodeClasse("GetUserName");

			WDObjet v_nBuff=new WDEntier();
			try
			{
				WDObjet vP_nUser2=WDParametre.traiterParametre(vP_nUser,1,true,16);
				
				v_nBuff.setValeur( WDAPIChaine.val(vP_nUser2));
				
				// infos pour les app
				if ( v_nBuff.opSup(10000) ) { return (new WDChaineU("app_")).opPlus(WDAPIChaine.val(vP_nUser2).opMoins(10000)); }
				
				// Input whose value is not above 0 and that is not exactly "0" is returned
				// unchanged, so "0" is the one non-positive id that is looked up.
				if (! v_nBuff.opSup(0) && !vP_nUser2.opEgal("0") ) { return vP_nUser2; }
				// A missing or empty entry in tUserList leaves the id as it is, e.g. "1000" stays
				// "1000" until fWD_getUserList has run.
				if ( ! this.mWD_tUserList.get(vP_nUser2).opDiff("") ) { return vP_nUser2; }
				
				return this.mWD_tUserList.get(vP_nUser2);
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_getUserName

	/* sets the selection value of the named entry; false if not found */
		public WDObjet fWD_setSelect( WDObjet vP_sFile, WDObjet vP_nValue/*=true*/)
		{
			initExecMethodeClasse("SetSelect");

			try
			{
				WDObjet vP_sFile2=WDParametre.traiterParametre(vP_sFile,1,false,16);
				WDObjet vP_nValue2=WDParametre.traiterParametre(vP_nValue,2,false,8);
				
				// Names are compared exactly from the first entry on, and only the first match
				// gets nSelect; later entries with the same name are left alone.
				WDEntier nb=new WDEntier(this.mWD_tEntries.getOccurrence());
				for( WDObjet v_i0=new WDEntier(1); v_i0.opInfEgal(nb); v_i0.opInc())
				{
					if (vP_sFile2.opEgal( ((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_name)) {
						((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_nSelect.setValeur(vP_nValue2);
						return new WDBooleen(true);
					}
				}
				return new WDBooleen(false);
					
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_setSelect
		/**
		 * The one-argument form passes true as the selection value.
		 */
		public WDObjet fWD_setSelect( WDObjet vP_sFile)
		{
			return fWD_setSelect(vP_sFile, new WDEntier(true));
		}

	/* converts a busybox date (month name, day, year) to year-month-day;
	returns the input unchanged when no year before it can be read */
		public WDObjet fWD_convertBBDate( WDObjet vP_sDate)
		{
			initExecMethodeClasse("ConvertBBDate");

			WDObjet v_sYear=new WDChaineU();
			try
			{
				WDObjet vP_sDate2=WDParametre.traiterParametre(vP_sDate,1,true,16);
				
				// The year is the last four characters, e.g. "Jan  5 2015" gives "2015"; a value
				// below 1970 returns the input unchanged.
				v_sYear.setValeur(WDAPIChaine.droite(vP_sDate2, 4));
				
				if (WDAPIChaine.val(v_sYear).opInf(1970)) { return vP_sDate2; }
				// The month comes from tBBMonths by the first three characters and the day from
				// positions 5 and 6, trimmed and left-padded with "0" to two digits: "Jan  5 2015"
				// gives "2015-01-05" and "Dec 25 1999" gives "1999-12-25".
				v_sYear.setValeur( v_sYear.opPlus(new WDChaineU("-").opPlus(this.mWD_tBBMonths.get(vP_sDate2.extraireDebutChaine(3))).opPlus("-"
									).opPlus(WDAPIChaine.droite(
									(new WDChaineU("0")).opPlus(WDAPIChaine.sansEspace( vP_sDate2.extrairePartieChaine(5, 2))), 2))));
				
			}
			finally
			{
				finExecMethodeClasse();
			}
			return v_sYear;
		} // fWD_convertBBDate

	/* tells whether the system ls is the busybox one */
		public WDObjet fWD_checkTypeLS()
		{
			initExecMethodeClasse("CheckTypeLS");

			WDObjet v_sTemp=new WDChaineU();
			try
			{
				// The result sets bBusyboxType in the constructor, and with it the command form
				// and column layout fWD_getOutput uses.
				v_sTemp.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("ls --help")));
				// Any output containing "BusyBox" gives "busybox"; everything else, empty output
				// included, gives "android".
				if (WDAPIChaine.position(v_sTemp, new WDChaineU("BusyBox")).getBoolean()) { return new WDChaineU("busybox"); }
				else { return new WDChaineU("android"); }
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_checkTypeLS

		public WDObjet fWD_userListToDB()
		{
			initExecMethodeClasse("UserListToDB");

			WDObjet v_err=new WDChaineU();
			WDEntier vResult=new WDEntier();
			try
			{
				if (v_err.opDiff("") && WDAPIChaine.position(v_err, new WDChaineU("constraint")).opEgal(0)) {
					GWDCPHelper.fWD_error(v_err);
				}
			}
			finally
			{
				finExecMethodeClasse();
			}
			return vResult;	
		} // fWD_userListToDB

		public WDObjet fWD_dBToUserList()
		{
			initExecMethodeClasse("DBToUserList");

			WDEntier vResult=new WDEntier();
			finExecMethodeClasse();
			return vResult;
		} // fWD_dBToUserList

	/* sorts tEntries by name */
		public void fWD_sortByName()
		{
			// Reorders tEntries by sorting key strings and then rebuilding the array from a copy,
			// rather than moving records during the sort.
			initExecMethodeClasse("sortByName");

			WDVarNonAllouee v_tBuffRef=WDVarNonAllouee.ref;
			WDObjet v_i0=new WDEntier();
			WDObjet v_nBuff=new WDEntier();
			WDVarNonAllouee v_hSub=WDVarNonAllouee.ref;
			try
			{
				// sort keys: name, tab, original index
				WDObjet v_tBuff=new WDTableauSimple(1, new int[] { 0 }, 0, 16);
				
				WDEntier nb=new WDEntier(this.mWD_tEntries.getOccurrence());
				for( v_i0.setValeur(1); v_i0.opInfEgal(nb); v_i0.opInc())
				{
					// Each key is the name, a tab and the entry's 1-based index, e.g. "data\t3";
					// the name leads so the sort follows it, and equal names are ordered by the
					// index as text.
					WDAPITableau.tableauAjoute(v_tBuff,((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_name.opPlus("\t").opPlus(v_i0));
				}
				
				// tableauTrie orders the keys as strings, so the result follows character
				// comparison of the names.
				WDAPITableau.tableauTrie(v_tBuff);
				
				WDObjet v_tTemp=new WDTableauSimple(1, new int[] { 0 }, 
														0, new IWDAllocateur() {
public WDObjet creerInstance() {return new GWDCREC_FIC();} 
public Class getClasseWD() {return GWDCREC_FIC.class;} 
public int getTypeWL() {return 36;} 
public boolean isDynamique() {return false;}
			} );
				// The entries are copied to v_tTemp before tEntries is emptied, because the
				// rebuild reads each record from the copy by its old index.
				WDAPITableau.tableauCopie(this.mWD_tEntries,v_tTemp);
				WDAPITableau.tableauSupprimeTout(this.mWD_tEntries);
				
				WDEntier nbt=new WDEntier(v_tBuff.getOccurrence());
				for( v_i0.setValeur(1); v_i0.opInfEgal(nbt); v_i0.opInc())
				{
					// The old index is read back as the second tab-separated field of the sorted
					// key, so names must contain no tab for this to find it.
					v_nBuff.setValeur( WDAPIChaine.val(WDAPIChaine.extraitChaine(v_tBuff.get(v_i0), 
							2, new WDChaineU("\t"))));
					WDAPITableau.tableauAjoute(this.mWD_tEntries,v_tTemp.get(v_nBuff));
				}
				
					
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_sortByName

	/* sorts tEntries by size */
		public void fWD_sortBySize()
		{
			// Rebuilds tEntries the same way as fWD_sortByName, with keys built from the size.
			initExecMethodeClasse("sortBySize");

			WDVarNonAllouee v_tBuffRef=WDVarNonAllouee.ref;
			WDObjet v_i0=new WDEntier();
			WDObjet v_nBuff=new WDEntier();
			WDVarNonAllouee v_hSub=WDVarNonAllouee.ref;
			try
			{
				// sort keys: hexadecimal size, size, tab, original index
				WDObjet v_tBuff=new WDTableauSimple(1, new int[] { 0 }, 0, 16);
				WDEntier nb=new WDEntier(this.mWD_tEntries.getOccurrence());
				for( v_i0.setValeur(1); v_i0.opInfEgal(nb); v_i0.opInc())
				{
					// Keys start with nSize as eight zero-padded lowercase hex digits, so string
					// order follows numeric order: 255 gives "000000ff" and 4096 gives "00001000",
					// which sorts after it; the size text, a tab and the original index follow.
					WDAPITableau.tableauAjoute(v_tBuff,(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_nSize,"08x")).opPlus(((GWDCREC_FIC) this.mWD_tEntries.get(v_i0).getValeur()).mWD_size).opPlus("\t")
						.opPlus(v_i0));
				}
				
				
				WDAPITableau.tableauTrie(v_tBuff);
				
				WDObjet v_tTemp=new WDTableauSimple(1, new int[] { 0 }, 
														0, new IWDAllocateur() {
public WDObjet creerInstance() {return new GWDCREC_FIC();} 
public Class getClasseWD() {return GWDCREC_FIC.class;} 
public int getTypeWL() {return 36;} 
public boolean isDynamique() {return false;}
			} );
				// The copy is needed because records are fetched from v_tTemp by their old index
				// while tEntries is refilled.
				WDAPITableau.tableauCopie(this.mWD_tEntries,v_tTemp);
				WDAPITableau.tableauSupprimeTout(this.mWD_tEntries);
				WDEntier nbt=new WDEntier(v_tBuff.getOccurrence());
				for( v_i0.setValeur(1); v_i0.opInfEgal(nbt); v_i0.opInc())
				{
					// The original index is read back after the tab and that record is appended
					// from the v_tTemp copy.
					v_nBuff.setValeur( WDAPIChaine.val(WDAPIChaine.extraitChaine(v_tBuff.get(v_i0), 
							2, new WDChaineU("\t"))));
					WDAPITableau.tableauAjoute(this.mWD_tEntries,v_tTemp.get(v_nBuff));
				}
				
					
			}
			finally
			{
				finExecMethodeClasse();
			}
		} // fWD_sortBySize

}
