/*
 * Shows and edits the owner, group and permission bits of one file in a pop-up window, then
 * applies the changes by passing chown and chmod command strings to a native helper.
 * declarerGlobale takes the file path, the file record and an optional write flag. It copies the
 * record's mode into vWD_nMode and fills both combos from the shared user list. init then selects
 * the current owner and group and draws the switches through affichePerm. Each switch edit calls
 * calculeMode, which rebuilds vWD_nMode from the twelve check boxes, while vWD_stFic is only read
 * and stays the baseline that the Set button compares against to decide which commands to run.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Traduction en Java d'une fenêtre WinDev.
 */
public class GWDFPOP_Perm
extends WDFenetre
{
	/**
	 * Control fields are built in creerChamps and initialised in initialiserObjet; the three rwx
	 * switches and the three single-box switches (SUID, SGID, sticky) are read and written by
	 * affichePerm and calculeMode through get(1..3).
	 */
	public GWDCB_OWNER mWD_CB_OWNER;
	public GWDProprietaire mWD_Proprietaire;
	public GWDGroupe mWD_Groupe;
	public GWDCB_GROUP mWD_CB_GROUP;
	public GWDINTER_OWNER mWD_INTER_OWNER;
	public GWDINTER_GROUP mWD_INTER_GROUP;
	public GWDINTER_OTHER mWD_INTER_OTHER;
	public GWDOwner1 mWD_Owner1;
	public GWDGroup1 mWD_Group1;
	public GWDOthers mWD_Others;
	public GWDLIB_PERM mWD_LIB_PERM;
	public GWDINTER_STICKY mWD_INTER_STICKY;
	public GWDINTER_SGID mWD_INTER_SGID;
	public GWDINTER_SUID mWD_INTER_SUID;
	public GWDLIB_FILE mWD_LIB_FILE;
	public GWDSet mWD_Set;
	public WDGroupe mWD_GR_BT_COLOR;
	public WDGroupe mWD_GR_LB_COLOR;
	/**
	 * The four window globals start unallocated and are assigned in declarerGlobale: the path
	 * text, the file record (read for its attr, nMode, owner and group members), the
	 * write-permission flag and the editable mode copy.
	 */
	public WDObjet vWD_sFicPath = WDVarNonAllouee.ref;
	public WDObjet vWD_stFic = WDVarNonAllouee.ref;
	public WDObjet vWD_bAllowWrite = WDVarNonAllouee.ref;
	public WDObjet vWD_nMode = WDVarNonAllouee.ref;
	
	/**
	 * Links the hosting activity to the single window instance held by the project object, so the
	 * activity always renders mWD_POP_Perm rather than a new window.
	 */
	public static class WDActiviteFenetre
	extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_POP_Perm;
		}
	}
	
	/**
	 * Pushes the current vWD_nMode onto the screen. It renders the mode as an ls-style string,
	 * writes "old attr > new string" into LIB_PERM, sets every rwx and special-bit box from that
	 * string's characters, then relabels the three special boxes. It reads vWD_stFic, so it must
	 * run after declarerGlobale.
	 */
	public void fWD_affichePerm()
	{
		// Every local procedure opens with initExecProcLocale and closes with finExecProcLocale in
		// the finally block, so the pair stays balanced even if a step throws.
		initExecProcLocale("AffichePerm");
		try
		{
			// sUgo receives modeToString's output for vWD_nMode, with the first character of the
			// record's attr passed as the type character. Indexing below is 1-based: position 1 is
			// that type slot, and positions 2 to 10 are three rwx triplets.
			WDObjet vWDLocal_sUgo = new WDChaineU();
			// *************************************************************
			// *    Procédure  AffichePerm                                 *
			// *************************************************************
			//Chaîne des permissions calculée à partir du mode courant
			vWDLocal_sUgo.setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(vWD_nMode, vWD_stFic.getMembre("attr").extraireChaine(1)));
			//Affichage de la ligne de permission
			mWD_LIB_PERM.setValeur(vWD_stFic.getMembre("attr").opPlus(" > ").opPlus(vWDLocal_sUgo));
			//Valeurs de la matrice rwx
			mWD_INTER_OWNER.get(1).setValeur(vWDLocal_sUgo.extraireChaine(2).opDiff("-"));
			// Positions 2 to 4 feed owner options 1 to 3 (r, w, x), 5 to 7 the group options and 8
			// to 10 the others. A read or write position counts as set whenever it is not a dash.
			mWD_INTER_OWNER.get(2).setValeur(vWDLocal_sUgo.extraireChaine(3).opDiff("-"));
			// The owner execute box must exclude uppercase S as well as the dash, because S in
			// this slot means setuid without execute. With "-rwSr-xr-x", position 4 is S, so owner
			// x stays unchecked.
			mWD_INTER_OWNER.get(3).setValeur(vWDLocal_sUgo.extraireChaine(4).opDiff("-") & vWDLocal_sUgo.extraireChaine(4).opDiff("S"));
			mWD_INTER_GROUP.get(1).setValeur(vWDLocal_sUgo.extraireChaine(5).opDiff("-"));
			mWD_INTER_GROUP.get(2).setValeur(vWDLocal_sUgo.extraireChaine(6).opDiff("-"));
			// Same rule for group execute: an uppercase S at position 7 is setgid without execute,
			// so the box stays cleared.
			mWD_INTER_GROUP.get(3).setValeur(vWDLocal_sUgo.extraireChaine(7).opDiff("-") & vWDLocal_sUgo.extraireChaine(7).opDiff("S"));
			mWD_INTER_OTHER.get(1).setValeur(vWDLocal_sUgo.extraireChaine(8).opDiff("-"));
			mWD_INTER_OTHER.get(2).setValeur(vWDLocal_sUgo.extraireChaine(9).opDiff("-"));
			// Other execute uses T instead of S, since position 10 carries the sticky marker;
			// "drwxrwxrwT" leaves other x unchecked.
			mWD_INTER_OTHER.get(3).setValeur(vWDLocal_sUgo.extraireChaine(10).opDiff("-") & vWDLocal_sUgo.extraireChaine(10).opDiff("T"));
			//Valeurs des SUID, SGID et sticky
			mWD_INTER_SUID.get(1).setValeur(vWDLocal_sUgo.extraireChaine(4).opEgalSouple("s"));
			// Special bits come from the same execute slots with a flexible comparison, so both
			// lowercase and uppercase letters count. In "-rwSr-xr-x", SUID is checked even though
			// owner x is not.
			mWD_INTER_SGID.get(1).setValeur(vWDLocal_sUgo.extraireChaine(7).opEgalSouple("s"));
			// Sticky reads position 10 against "t" the same way, so both t and T turn the sticky
			// box on.
			mWD_INTER_STICKY.get(1).setValeur(vWDLocal_sUgo.extraireChaine(10).opEgalSouple("t"));
			//Mise à jour des libellés SUID, SGID et sticky
			if (mWD_INTER_OWNER.get(3).getBoolean())
			{
				// Each special box's caption follows the matching execute box: lowercase when
				// execute is on and uppercase when off, mirroring how the permission string writes
				// them. The check above reads the owner x box just set, so the order of these
				// blocks matters.
				mWD_INTER_SUID.get(1).setLibelle("s");
			}
			else
			{
				mWD_INTER_SUID.get(1).setLibelle("S");
			}
			// Group execute drives the SGID caption with the same s/S rule.
			if (mWD_INTER_GROUP.get(3).getBoolean())
			{
				mWD_INTER_SGID.get(1).setLibelle("s");
			}
			else
			{
				mWD_INTER_SGID.get(1).setLibelle("S");
			}
			// Other execute drives the sticky caption, using t/T instead of s/S.
			if (mWD_INTER_OTHER.get(3).getBoolean())
			{
				mWD_INTER_STICKY.get(1).setLibelle("t");
			}
			else
			{
				mWD_INTER_STICKY.get(1).setLibelle("T");
			}
		}
		finally
		{
			// Closes the local-procedure frame opened at entry, on both normal and exceptional
			// exit.
			finExecProcLocale();
		}
	}	
	
	/**
	 * Rebuilds a mode number from the twelve boxes and also refreshes LIB_PERM with it. It does
	 * not start from vWD_nMode, so bits outside the twelve boxes never survive. Callers assign the
	 * result back to vWD_nMode.
	 */
	public WDObjet fWD_calculeMode()
	{
		initExecProcLocale("CalculeMode");
		// Accumulator for the bits added below. Each checked box adds its own constant, and no two
		// constants overlap, so addition acts as a bitwise OR.
		WDObjet vWDLocal_nRetour = new WDEntier();
		try
		{
			//Génère le mode pour la ligne de commande
			if (mWD_INTER_OWNER.get(1).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0400)); }
			// Each hexadecimal digit holds one class, with r=4, w=2, x=1: digit 3 is the owner,
			// digit 2 the group and digit 1 the others. For example, owner rw, group r and others
			// r give 0x400+0x200+0x40+0x4 = 0x644.
			if (mWD_INTER_OWNER.get(2).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0200)); }
			if (mWD_INTER_OWNER.get(3).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0100)); }
			if (mWD_INTER_GROUP.get(1).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0040)); }
			if (mWD_INTER_GROUP.get(2).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0020)); }
			if (mWD_INTER_GROUP.get(3).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0010)); }
			if (mWD_INTER_OTHER.get(1).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0004)); }
			if (mWD_INTER_OTHER.get(2).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0002)); }
			if (mWD_INTER_OTHER.get(3).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x0001)); }
			// The fourth digit holds the special bits: SUID 4, SGID 2, sticky 1. Adding SUID to
			// the 0x644 example gives 0x4644, which Set later prints as "4644" for chmod.
			if (mWD_INTER_SUID.get(1).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x4000)); }
			if (mWD_INTER_SGID.get(1).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x2000)); }
			if (mWD_INTER_STICKY.get(1).getBoolean()) { vWDLocal_nRetour.setValeur(vWDLocal_nRetour.opPlus((int) 0x1000)); }
			//Affichage de la ligne de permission
			mWD_LIB_PERM.setValeur(vWD_stFic.getMembre("attr").opPlus(" > ").opPlus(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_modeToString(vWDLocal_nRetour, vWD_stFic.getMembre("attr").extraireChaine(1))));

		}
		finally
		{
			// Paired with the initExecProcLocale at entry. The return happens after the finally
			// block, so the value is returned only if the body did not throw.
			finExecProcLocale();
		}
		// Before returning, the body has already written "attr > string" into LIB_PERM from this
		// value, so the label line is current even for handlers that do not call affichePerm
		// afterwards.
		return vWDLocal_nRetour;
	}	
	
	/**
	 * Receives the window parameters, builds the editable mode copy, and fills both owner and
	 * group combos. Parameters 1 (path) and 2 (file record) are required; parameter 3 (allow
	 * write) defaults to true. It runs before init, which relies on the combo contents and
	 * vWD_nMode set here.
	 */
	@Override
	public void declarerGlobale(WDObjet[] occurence)
	{
		//Initialisation des variables globales
		super.declarerGlobale(occurence);
		int vWDLocal_NbParam;
		IWDParcours vWDLocal_parcours = null;
		// sUser and sGroup are loop variables for the traversal below; sGroup is reused in the
		// second loop to hold the value extracted from each entry.
		WDObjet vWDLocal_sUser = new WDChaineU();
		WDObjet vWDLocal_sGroup = new WDChaineU();
		WDObjet vWDLocal_tList = WDVarNonAllouee.ref;
		
		// Initialisation des variables globales liées aux paramètres
		if (occurence != null)
		{
			// A null parameter array counts as zero parameters, so both required-parameter
			// branches below report an error instead of indexing the array.
			vWDLocal_NbParam = occurence.length;
		}
		else
		{
			vWDLocal_NbParam = 0;
		}
		// The path is mandatory. Without it the field is set to null and the framework's parameter
		// error is raised for position 0.
		if (0 < vWDLocal_NbParam)
		{
			this.vWD_sFicPath = occurence[0];
		}
		else
		{
			this.vWD_sFicPath = null;
			erreurPassageParametreFenetre(vWDLocal_NbParam, 0);
		}
		
		ajouterVariableGlobale("sFicPath", this.vWD_sFicPath);
		// The file record is mandatory as well. Later steps read its members, so a missing record
		// leaves nothing to derive the mode, owner or group from.
		if (1 < vWDLocal_NbParam)
		{
			this.vWD_stFic = occurence[1];
		}
		else
		{
			this.vWD_stFic = null;
			erreurPassageParametreFenetre(vWDLocal_NbParam, 1);
		}
		
		ajouterVariableGlobale("stFic", this.vWD_stFic);
		// Only the write flag is optional. When fewer than three parameters arrive, it becomes a
		// true boolean, so Set stays visible by default.
		if (2 < vWDLocal_NbParam)
		{
			this.vWD_bAllowWrite = occurence[2];
		}
		else
		{
			this.vWD_bAllowWrite = new WDBooleen(true);
		}
		
		// Each parameter is also registered by name as a window global, so code that looks globals
		// up by name sees the same objects as these fields.
		ajouterVariableGlobale("bAllowWrite", this.vWD_bAllowWrite);
			
		// ****** INITIALISATION ***********
		// Sauvegarde du mode séparément afin de le modifier
		// Affichage du chemin de fichier
		this.vWD_sFicPath = WDParametre.traiterParametre(this.vWD_sFicPath, 1, false, 16);
		// The mode is copied into a separate 8-byte integer so the switches can change it while
		// vWD_stFic's nMode keeps the original for Set's comparison. It is registered as a global
		// so handlers outside AffichePerm can reach it.
		this.vWD_nMode = new WDEntier8();
		this.vWD_nMode.setValeur(vWD_stFic.getMembre("nMode"));
		//Garde nMode en global pour réutilisation hors d'AffichePerm()
		ajouterVariableGlobale("nMode", vWD_nMode);
		// The processed path is shown at the top of the window.
		this.mWD_LIB_FILE.setValeur(this.vWD_sFicPath);
		// In read-only mode the Set button is hidden, which leaves no way to trigger the chown and
		// chmod commands.
		if (! vWD_bAllowWrite.getBoolean())
		{
			this.mWD_Set.setVisible(false);
		}
		// ***** populate combo owner/group *****
		vWDLocal_tList = new WDTableauSimple(1, new int []{0}, 0, 16);
		try
		{
			// Traverses the shared user list, binding sUser and sGroup as loop variables on each
			// pass.
			vWDLocal_parcours = WDParcoursFactory.pourTout(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tUserList, vWDLocal_sUser, vWDLocal_sGroup, null, null, 2);
			while (vWDLocal_parcours.testParcours())
			{
				// Each entry is the second loop variable, then ": ", then the current traversal
				// value.
				WDAPITableau.tableauAjoute(vWDLocal_tList, vWDLocal_sGroup.opPlus(": ").opPlus(vWDLocal_parcours.getVariableParcours()));
			}
		}
		finally
		{
			// The traversal is closed and dropped in finally, so an exception while adding entries
			// does not leave it open before the next loop reuses the variable.
			if (vWDLocal_parcours != null)
			{
				vWDLocal_parcours.finParcours();
				vWDLocal_parcours = null;
			}
		}
		// Sorting happens once here. Both combos are created unsorted, so they keep this order,
		// and any entry appended later by init goes at the end.
		WDAPITableau.tableauTrie(vWDLocal_tList, 1);
		try
		{
			// Second pass over the sorted entries; only the element variable is bound this time.
			vWDLocal_parcours = WDParcoursFactory.pourTout(vWDLocal_tList, vWDLocal_sUser, null, null, null, 2);
			while (vWDLocal_parcours.testParcours())
			{
				// Takes the text after the first colon and trims the spaces. For an entry "shell:
				// 2000" this gives "2000".
				vWDLocal_sGroup.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(vWDLocal_parcours.getVariableParcours(), 2, new WDChaineU(":"))));
				// The full entry is displayed, and the trimmed part is attached with gLien as the
				// entry's stored value. getValeurMemorisee later returns that stored value, which
				// init and Set compare with the record's owner and group.
				WDAPIListe.listeAjoute(this.mWD_CB_OWNER.getNom(), vWDLocal_parcours.getVariableParcours().opPlus(WDAPIDessin.gLien(vWDLocal_sGroup.getString())).getString());
				// The group combo gets exactly the same entries as the owner combo, so both pick
				// from one shared list.
				WDAPIListe.listeAjoute(this.mWD_CB_GROUP.getNom(), vWDLocal_parcours.getVariableParcours().opPlus(WDAPIDessin.gLien(vWDLocal_sGroup.getString())).getString());
			}
		}
		finally
		{
			if (vWDLocal_parcours != null)
			{
				vWDLocal_parcours.finParcours();
				vWDLocal_parcours = null;
			}
		}
		
		// Yields briefly so the framework can process pending events after filling the lists.
		WDAPIVM.multitache(2);
	}
	
	/**
	 * Constructs every control object. The two colour groups are created first because the label
	 * and switch controls join mWD_GR_LB_COLOR when they are initialised.
	 */
	@Override
	protected void creerChamps()
	{
		// Création des champs
		this.mWD_GR_BT_COLOR = new WDGroupe();
		this.mWD_GR_LB_COLOR = new WDGroupe();
		this.mWD_CB_OWNER = new GWDCB_OWNER();
		this.mWD_Proprietaire = new GWDProprietaire();
		this.mWD_Groupe = new GWDGroupe();
		this.mWD_CB_GROUP = new GWDCB_GROUP();
		this.mWD_INTER_OWNER = new GWDINTER_OWNER();
		this.mWD_INTER_GROUP = new GWDINTER_GROUP();
		this.mWD_INTER_OTHER = new GWDINTER_OTHER();
		this.mWD_Owner1 = new GWDOwner1();
		this.mWD_Group1 = new GWDGroup1();
		this.mWD_Others = new GWDOthers();
		this.mWD_LIB_PERM = new GWDLIB_PERM();
		this.mWD_INTER_STICKY = new GWDINTER_STICKY();
		this.mWD_INTER_SGID = new GWDINTER_SGID();
		this.mWD_INTER_SUID = new GWDINTER_SUID();
		this.mWD_LIB_FILE = new GWDLIB_FILE();
		this.mWD_Set = new GWDSet();
	}
	
	/**
	 * Sets the window's own appearance, then initialises and registers each control under its
	 * name. The colour groups are initialised and added before any control that calls setGroupe on
	 * them.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3274804521086999034L);
		setChecksum("-1443559233");
		setNom("POP_Perm");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(0x191919);
		setPositionInitiale(0, 0);
		setTailleInitiale(246, 439);
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
		activerEcoute();
		// Groups must be registered before the controls below; each label and switch control
		// refers to mWD_GR_LB_COLOR during its own initialisation.
		this.mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", this.mWD_GR_BT_COLOR);
		this.mWD_GR_LB_COLOR.init("GR_LB_COLOR");
		ajouter("GR_LB_COLOR", this.mWD_GR_LB_COLOR);
		this.mWD_CB_OWNER.initialiserObjet();
		ajouter("CB_OWNER", this.mWD_CB_OWNER);
		this.mWD_Proprietaire.initialiserObjet();
		ajouter("Propri\u00e9taire", this.mWD_Proprietaire);
		this.mWD_Groupe.initialiserObjet();
		ajouter("Groupe", this.mWD_Groupe);
		this.mWD_CB_GROUP.initialiserObjet();
		ajouter("CB_GROUP", this.mWD_CB_GROUP);
		this.mWD_INTER_OWNER.initialiserObjet();
		ajouter("INTER_OWNER", this.mWD_INTER_OWNER);
		this.mWD_INTER_GROUP.initialiserObjet();
		ajouter("INTER_GROUP", this.mWD_INTER_GROUP);
		this.mWD_INTER_OTHER.initialiserObjet();
		ajouter("INTER_OTHER", this.mWD_INTER_OTHER);
		this.mWD_Owner1.initialiserObjet();
		ajouter("Owner1", this.mWD_Owner1);
		this.mWD_Group1.initialiserObjet();
		ajouter("Group1", this.mWD_Group1);
		this.mWD_Others.initialiserObjet();
		ajouter("Others", this.mWD_Others);
		this.mWD_LIB_PERM.initialiserObjet();
		ajouter("LIB_PERM", this.mWD_LIB_PERM);
		this.mWD_INTER_STICKY.initialiserObjet();
		ajouter("INTER_STICKY", this.mWD_INTER_STICKY);
		this.mWD_INTER_SGID.initialiserObjet();
		ajouter("INTER_SGID", this.mWD_INTER_SGID);
		this.mWD_INTER_SUID.initialiserObjet();
		ajouter("INTER_SUID", this.mWD_INTER_SUID);
		this.mWD_LIB_FILE.initialiserObjet();
		ajouter("LIB_FILE", this.mWD_LIB_FILE);
		this.mWD_Set.initialiserObjet();
		ajouter("Set", this.mWD_Set);
		// Called only after every control has been added, so finishing the window covers the full
		// set.
		terminerInitialisation();
	}
	
	/**
	 * The presentation overrides below are fixed: never maximised, no title bar or action bar,
	 * system bar present, automatic scrolling on, and an empty template name.
	 */
	@Override
	public boolean isMaximisee()
	{
		return false;
	}
	
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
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
		return "";
	}
	
	/**
	 * Runs after declarerGlobale. It adjusts colours, selects the record's owner and group in the
	 * combos (adding them when missing), and draws the permission switches from vWD_nMode.
	 */
	@Override
	public void init()
	{
		// The base init runs first so the controls are ready before their values and colours are
		// changed here.
		super.init();
		// *******INITIALISATION *********
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
		{
			// Under the project's light-button flag, the button colour group is set to colour 0.
			this.mWD_GR_BT_COLOR.setCouleur(0);
		}
		
		// Under the light-window-background flag, every control in the label colour group, which
		// covers the labels and switches, is set to colour 0.
		if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean())
		{
			this.mWD_GR_LB_COLOR.setCouleur(0);
		}
		
		// After a short yield, each combo is selected by the record's name. If the stored value
		// then differs, the name was not in the list, so the raw name is appended and selected
		// again. The combo is then guaranteed to hold the record's current value before Set
		// compares against it.
		WDAPIVM.multitache(3);
		//****** REGLE NOM DE L'OWNER **********
		this.mWD_CB_OWNER.setValeur(vWD_stFic.getMembre("owner"));
		//Si on n'a pas trouvé l'utilisateur dans la liste :
		if (this.mWD_CB_OWNER.getValeurMemorisee().opDiff(vWD_stFic.getMembre("owner")))
		{
			//on l'ajoute dedans ...
			WDAPIListe.listeAjoute(this.mWD_CB_OWNER.getNom(), vWD_stFic.getMembre("owner").getString());
			//..et le resélectionne
			this.mWD_CB_OWNER.setValeur(vWD_stFic.getMembre("owner"));
		}
		
		//****** REGLE NOM DE GROUP **********
		this.mWD_CB_GROUP.setValeur(vWD_stFic.getMembre("group"));
		// Group rule, same as owner. For example, a record group absent from the user list is
		// appended as a bare name, whose stored value equals the name, so the reselection matches.
		if (this.mWD_CB_GROUP.getValeurMemorisee().opDiff(vWD_stFic.getMembre("group")))
		{
			//Si on n'a pas trouvé le groupe dans la liste :
			//on l'ajoute dedans
			WDAPIListe.listeAjoute(this.mWD_CB_GROUP.getNom(), vWD_stFic.getMembre("group").getString());
			//et le resélectionne
			this.mWD_CB_GROUP.setValeur(vWD_stFic.getMembre("group"));
		}
		
		// Yield again before the permission display.
		WDAPIVM.multitache(3);
		//******* ECRIT LES PERMISSIONS *********
		fWD_affichePerm();
		// affichePerm is run twice, each time after a yield; both calls redraw from the same
		// vWD_nMode, so the result is the same either way.
		WDAPIVM.multitache(3);
		//******* ECRIT LES PERMISSIONS *************
		fWD_affichePerm();
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * Static caption over the group column of the rwx switches; it carries no handlers.
	 */
	class GWDGroup1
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			// Joining mWD_GR_LB_COLOR lets init recolour this caption together with the other
			// labels and switches.
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setQuid(3274818539880490845L);
			setChecksum("-1427952943");
			setNom("Group1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Group", "Group"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(94, 166);
			setTailleInitiale(64, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xFFFFFF, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		public GWDGroup1()
		{
			super();
		}
	}
	
	/**
	 * Static caption over the owner column of the rwx switches.
	 */
	class GWDOwner1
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setQuid(3274818509815581764L);
			setChecksum("-1428090959");
			setNom("Owner1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Owner", "Owner"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(30, 166);
			setTailleInitiale(65, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xFFFFFF, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		public GWDOwner1()
		{
			super();
		}
	}
	
	/**
	 * Static caption over the others column of the rwx switches.
	 */
	class GWDOthers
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setQuid(3274818544175590323L);
			setChecksum("-1427820760");
			setNom("Others");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Others", "Others"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(163, 166);
			setTailleInitiale(86, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xFFFFFF, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Caption above the group combo, with a separate text for each of the two languages.
	 */
	class GWDGroupe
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setQuid(3274804826031451923L);
			setChecksum("-1446418930");
			setNom("Groupe");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Groupe", "Group"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(10, 94);
			setTailleInitiale(116, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xFFFFFF, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Three-box switch for the others' r, w and x bits. Its values are read by calculateMode at
	 * 0x4, 0x2 and 0x1, and written by affichePerm from string positions 8 to 10.
	 */
	class GWDINTER_OTHER
	extends WDInterrupteur
	{
		//Atributs Options
		public GWDINTER_OTHER_Option_0 mWD_INTER_OTHER_Option_0 = new GWDINTER_OTHER_Option_0();
		public GWDINTER_OTHER_Option_1 mWD_INTER_OTHER_Option_1 = new GWDINTER_OTHER_Option_1();
		public GWDINTER_OTHER_Option_2 mWD_INTER_OTHER_Option_2 = new GWDINTER_OTHER_Option_2();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The add order fixes the 1-based indices used by get(): 1 is r, 2 is w, 3 is x.
			// Reordering these calls would swap the bits that calculeMode and affichePerm map.
			this.ajouterOption(mWD_INTER_OTHER_Option_0);
			this.ajouterOption(mWD_INTER_OTHER_Option_1);
			this.ajouterOption(mWD_INTER_OTHER_Option_2);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 65, 119);
			setQuid(3274806642813527016L);
			setChecksum("-1435508710");
			setNom("INTER_OTHER");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(164, 189);
			setTailleInitiale(65, 119);
			// All boxes start cleared; the real state only appears when init calls affichePerm.
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(5);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(false);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);
			activerEcoute();
			// Sub-options are attached during the switch's own initialisation, after its listener
			// is enabled and before initialisation is finished.
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * Any box change rebuilds vWD_nMode from all twelve boxes, then redraws through
		 * affichePerm. That refreshes the s/S or t/T captions, which depend on the execute boxes.
		 */
		@Override
		public void modification()
		{
			super.modification();
			vWD_nMode.setValeur(fWD_calculeMode());
			fWD_affichePerm();
		}
		
		@Override
		public void activerEcoute()
		{
			// Subscribes to modification events; without this, modification above would never be
			// triggered.
			activerEcouteurModification();
		}
	
		// ************************************
		// **Sous-Objet du champ: INTER_OTHER**
		// ************************************
		class GWDINTER_OTHER_Option_0
		extends WDCaseACocher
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
				// Caption r for index 1; w and x follow as indices 2 and 3.
				setLibelle(WDChaineMultilangue.getString("r", "r"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_OTHER_Option_0()
			{
				super();
			}
		} //defin d'une option GWDINTER_OTHER_Option_0.

		class GWDINTER_OTHER_Option_1
		extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString("w", "w"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_OTHER_Option_1()
			{
				super();
			}
		} //defin d'une option GWDINTER_OTHER_Option_1.

		class GWDINTER_OTHER_Option_2
		extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString("x", "x"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_OTHER_Option_2()
			{
				super();
			}
		} //defin d'une option GWDINTER_OTHER_Option_2.


		public GWDINTER_OTHER()
		{
			super();
		}
		
	}//Définition du champ: GWDINTER_OTHER.

	/**
	 * Three-box switch for the group's r, w and x bits, mapped to 0x40, 0x20 and 0x10 and to
	 * string positions 5 to 7.
	 */
	class GWDINTER_GROUP
	extends WDInterrupteur
	{
		//Atributs Options
		public GWDINTER_GROUP_Option_0 mWD_INTER_GROUP_Option_0 = new GWDINTER_GROUP_Option_0();
		public GWDINTER_GROUP_Option_1 mWD_INTER_GROUP_Option_1 = new GWDINTER_GROUP_Option_1();
		public GWDINTER_GROUP_Option_2 mWD_INTER_GROUP_Option_2 = new GWDINTER_GROUP_Option_2();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The same r, w, x order as the others' switch gives indices 1, 2 and 3.
			this.ajouterOption(mWD_INTER_GROUP_Option_0);
			this.ajouterOption(mWD_INTER_GROUP_Option_1);
			this.ajouterOption(mWD_INTER_GROUP_Option_2);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 65, 119);
			setQuid(3274806621338161186L);
			setChecksum("-1436038065");
			setNom("INTER_GROUP");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(97, 189);
			setTailleInitiale(65, 119);
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(4);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(false);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * The handler is the same as INTER_OTHER's: it recomputes the mode, then redraws, so the
		 * SGID caption follows the group x box.
		 */
		@Override
		public void modification()
		{
			super.modification();
			vWD_nMode.setValeur(fWD_calculeMode());
			fWD_affichePerm();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurModification();
		}
	
		// ************************************
		// **Sous-Objet du champ: INTER_GROUP**
		// ************************************
		class GWDINTER_GROUP_Option_0
		extends WDCaseACocher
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
				// Option captions are fixed single letters and are not translated.
				setLibelle(WDChaineMultilangue.getString("r", "r"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_GROUP_Option_0()
			{
				super();
			}
		} //defin d'une option GWDINTER_GROUP_Option_0.

		class GWDINTER_GROUP_Option_1
		extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString("w", "w"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_GROUP_Option_1()
			{
				super();
			}
		} //defin d'une option GWDINTER_GROUP_Option_1.

		class GWDINTER_GROUP_Option_2
		extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString("x", "x"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_GROUP_Option_2()
			{
				super();
			}
		} //defin d'une option GWDINTER_GROUP_Option_2.


		public GWDINTER_GROUP()
		{
			super();
		}
		
	}//Définition du champ: GWDINTER_GROUP.

	/**
	 * Three-box switch for the owner's r, w and x bits, mapped to 0x400, 0x200 and 0x100 and to
	 * string positions 2 to 4.
	 */
	class GWDINTER_OWNER
	extends WDInterrupteur
	{
		//Atributs Options
		public GWDINTER_OWNER_Option_0 mWD_INTER_OWNER_Option_0 = new GWDINTER_OWNER_Option_0();
		public GWDINTER_OWNER_Option_1 mWD_INTER_OWNER_Option_1 = new GWDINTER_OWNER_Option_1();
		public GWDINTER_OWNER_Option_2 mWD_INTER_OWNER_Option_2 = new GWDINTER_OWNER_Option_2();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The r, w, x add order defines get(1) to get(3), which both mode procedures depend
			// on.
			this.ajouterOption(mWD_INTER_OWNER_Option_0);
			this.ajouterOption(mWD_INTER_OWNER_Option_1);
			this.ajouterOption(mWD_INTER_OWNER_Option_2);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 65, 119);
			setQuid(3274804916229324755L);
			setChecksum("-1442858381");
			setNom("INTER_OWNER");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(30, 189);
			setTailleInitiale(65, 119);
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(false);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * The handler is the same as the other rwx switches': it recomputes, then redraws, so the
		 * SUID caption tracks the owner x box.
		 */
		@Override
		public void modification()
		{
			super.modification();
			vWD_nMode.setValeur(fWD_calculeMode());
			fWD_affichePerm();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurModification();
		}
	
		// ************************************
		// **Sous-Objet du champ: INTER_OWNER**
		// ************************************
		class GWDINTER_OWNER_Option_0
		extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString("r", "r"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_OWNER_Option_0()
			{
				super();
			}
		} //defin d'une option GWDINTER_OWNER_Option_0.

		class GWDINTER_OWNER_Option_1
		extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString("w", "w"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_OWNER_Option_1()
			{
				super();
			}
		} //defin d'une option GWDINTER_OWNER_Option_1.

		class GWDINTER_OWNER_Option_2
		extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString("x", "x"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_OWNER_Option_2()
			{
				super();
			}
		} //defin d'une option GWDINTER_OWNER_Option_2.


		public GWDINTER_OWNER()
		{
			super();
		}
		
	}//Définition du champ: GWDINTER_OWNER.

	/**
	 * Caption above the owner combo, with separate texts for the two languages.
	 */
	class GWDProprietaire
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setQuid(3274804787376474599L);
			setChecksum("-1446690599");
			setNom("Propri\u00e9taire");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Propri\u00e9taire", "Owner"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(10, 31);
			setTailleInitiale(147, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xFFFFFF, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		public GWDProprietaire()
		{
			super();
		}
	}
	
	/**
	 * Line showing the record's attr followed by " > " and the string for the edited mode. It is
	 * written by both affichePerm and calculeMode.
	 */
	class GWDLIB_PERM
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setQuid(3274818784694798251L);
			setChecksum("-1426781352");
			setNom("LIB_PERM");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			// Starts as a dash until the first affichePerm call replaces it.
			setLibelle(WDChaineMultilangue.getString("-", "-"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 353);
			setTailleInitiale(240, 21);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			// Unlike the other captions, this one is centred both ways and anchored, so the
			// permission line stays placed when the window is resized.
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xFFFFFF, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		public GWDLIB_PERM()
		{
			super();
		}
	}
	
	/**
	 * Owner picker. Entries are filled in declarerGlobale, its stored value is read back with
	 * getValeurMemorisee, and it has no change handler, so picking a name has no effect until Set
	 * is pressed.
	 */
	class GWDCB_OWNER
	extends WDCombo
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 225, 42);
			setNom("CB_OWNER");
			setType(10002);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 47);
			setTailleInitiale(225, 46);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setAncrage(0);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			// Left unsorted so the order from declarerGlobale is kept, with the fallback owner
			// from init at the end.
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(true);
			setPersistant(false);
			setPresenceLibelle(false);
			setStyleLibelle(-251658240, creerPolice("Trebuchet MS", -11.0, 0), 4);
			setCadreExterieur(1, -1, 0x696969, 0, 4, 4);
			setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4", new int []{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int []{4, 16, 4, 4}, 3, 5);
			setStyleElement(0xEBEBEB, 0x555555, creerPolice("Trebuchet MS", -11.0, 0), 44);
			setStyleSelection(0xFFFFFF, 0x90784D, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	/**
	 * Applies the edits and closes the window. It is hidden in declarerGlobale when writing is not
	 * allowed.
	 */
	class GWDSet
	extends WDBouton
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setQuid(3274805556185040800L);
			setChecksum("-1437269747");
			setNom("Set");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Set", "Appliquer"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(45, 379);
			setTailleInitiale(156, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(16);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(9);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xFFFFFF, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleSurvol(0xFFFFFF, creerPolice("Droid Sans", -7.0, 1));
			setStyleLibelleEnfonce(0xFFFFFF, creerPolice("Droid Sans", -7.0, 1));
			setStyleCadreRepos(2, 0xCECECE, 0x191919, 0, 4, 4);
			setStyleCadreSurvol(2, 0xCECECE, 0x191919, 0, 4, 4);
			setStyleCadreEnfonce(2, 0xCECECE, 0x191919, 0, 4, 4);
			setImageFond9Images(new int []{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			// Only the click listener is enabled; clicking runs clicSurBoutonGauche below.
			activerEcouteurClic();
		}
		
		public GWDSet()
		{
			super();
		}
		
		/**
		 * Compares the combos and the edited mode with the original record, then runs at most one
		 * chown and then one chmod. An output containing "Unable" is kept as the error and
		 * suppresses the chmod. Any error is shown, any success message goes to a toast, and the
		 * window closes in every case.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// ************************************
			// ****             SET              ****
			// ************************************
			// ******** DECLARATIONS *********
			WDObjet vWDLocal_sMsg = new WDChaineU();
			// sErr holds the first failing command output, sMsg accumulates success lines, and
			// sOutput receives each command's result.
			WDObjet vWDLocal_sErr = new WDChaineU();
			WDObjet vWDLocal_sOutput = new WDChaineU();
			WDObjet vWDLocal_sChown = new WDChaineU();
			WDObjet vWDLocal_sChmod = new WDChaineU();
			vWDLocal_sChown.setValeur("chown");
			vWDLocal_sChmod.setValeur("chmod");
			//SI LE GROUPE A CHANGE
			if (vWD_stFic.getMembre("group").opDiff(mWD_CB_GROUP.getValeurMemorisee()))
			{
				//et que le propriétaire a aussi changé : chown PROPRIETAIRE.GROUPE fichier
				if (vWD_stFic.getMembre("owner").opDiff(mWD_CB_OWNER.getValeurMemorisee()))
				{
					// Owner and group both changed, so one chown sets both as "owner.group". For
					// example, owner "app" and group "shell" produce "chown " + quoted "app.shell"
					// + " " + quoted path.
					vWDLocal_sOutput.setValeur(GWDCPNativeProc.fWD_runSuCommand(vWDLocal_sChown.opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(mWD_CB_OWNER.getValeurMemorisee().opPlus(".").opPlus(mWD_CB_GROUP.getValeurMemorisee()))).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sFicPath))));
					// A non-zero position means the substring was found. Any output containing
					// "Unable" is treated as a failure and kept whole as the error text.
					if (WDAPIChaine.position(vWDLocal_sOutput, new WDChaineU("Unable")).getBoolean())
					{
						vWDLocal_sErr.setValeur(vWDLocal_sOutput);
					}
					else
					{
						// The first success message has no line-break prefix; in this branch sMsg
						// is still empty.
						vWDLocal_sMsg.setValeur(vWDLocal_sMsg.opPlus(new WDChaineU("Setting owner/group to ").opPlus(mWD_CB_OWNER.getValeurMemorisee()).opPlus(".").opPlus(mWD_CB_GROUP.getValeurMemorisee())));
					}
				}
				else //PROPRIETAIRE PAS CHANGE
				{
					// Only the group changed, so the record's original owner is combined with the
					// new group; the owner part never comes from the combo here.
					vWDLocal_sOutput.setValeur(GWDCPNativeProc.fWD_runSuCommand(vWDLocal_sChown.opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_stFic.getMembre("owner").opPlus(".").opPlus(mWD_CB_GROUP.getValeurMemorisee()))).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sFicPath))));
					if (WDAPIChaine.position(vWDLocal_sOutput, new WDChaineU("Unable")).getBoolean())
					{
						vWDLocal_sErr.setValeur(vWDLocal_sOutput);
					}
					else
					{
						// This message and the later ones are prefixed with the project's
						// line-break value so that messages stack on separate lines; here the text
						// may start with that break.
						vWDLocal_sMsg.setValeur(vWDLocal_sMsg.opPlus(new WDChaineOptionnelle(GWDPYaffsExplorer.vWD_CR).opPlus(new WDChaineU("Setting group to ").opPlus(mWD_CB_GROUP.getValeurMemorisee()))));
					}
				}
			}
			else // GROUP PAS CHANGE
			{
				// The group is unchanged, so a chown runs only if the owner combo differs. If
				// neither changed, no chown is issued at all.
				if (vWD_stFic.getMembre("owner").opDiff(mWD_CB_OWNER.getValeurMemorisee()))
				{
					// Only the owner changes, so the argument is the bare owner name, which leaves
					// the file's group as it is.
					vWDLocal_sOutput.setValeur(GWDCPNativeProc.fWD_runSuCommand(vWDLocal_sChown.opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(mWD_CB_OWNER.getValeurMemorisee())).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sFicPath))));
					if (WDAPIChaine.position(vWDLocal_sOutput, new WDChaineU("Unable")).getBoolean())
					{
						vWDLocal_sErr.setValeur(vWDLocal_sOutput);
					}
					else
					{
						// Owner-only success message, on its own line after the line-break prefix.
						vWDLocal_sMsg.setValeur(vWDLocal_sMsg.opPlus(new WDChaineOptionnelle(GWDPYaffsExplorer.vWD_CR).opPlus(new WDChaineU("Setting owner to ").opPlus(mWD_CB_OWNER.getValeurMemorisee()))));
					}
				}
			}
			//*************** MODE CHANGE ********************
			//SI LE MODE A CHANGE
			//SI PAS D'ERREUR SUR LES PRECEDENTS CHOWN
			if (vWDLocal_sErr.opEgal("") && WDAPIMath.etBinaire(vWD_stFic.getMembre("nMode").getInt(), 0x7777).opDiff(WDAPIMath.etBinaire(vWD_nMode.getInt(), 0x7777)))
			{
				//On applique le chmod
				vWDLocal_sOutput.setValeur(GWDCPNativeProc.fWD_runSuCommand(vWDLocal_sChmod.opPlus(" ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.etBinaire(vWD_nMode.getInt(), 0x7777), "03x")).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sFicPath))));
				// The chmod above runs only when no earlier chown failed and the two modes differ
				// after masking with 0x7777, which keeps just the four digits that calculeMode
				// builds. Its argument prints the masked value in hex with at least three digits:
				// 0x644 gives "644" and 0x4644 gives "4644". Success here is judged on "Unable
				// to", a narrower match than the chown checks.
				if (WDAPIChaine.position(vWDLocal_sOutput, new WDChaineU("Unable to")).getBoolean())
				{
					vWDLocal_sErr.setValeur(vWDLocal_sOutput);
				}
				else
				{
					// The success line reports both masked modes in the same hex format, for
					// example "Mode from 755 to 4644".
					vWDLocal_sMsg.setValeur(vWDLocal_sMsg.opPlus(new WDChaineOptionnelle(GWDPYaffsExplorer.vWD_CR).opPlus(new WDChaineU("Mode from ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.etBinaire(vWD_stFic.getMembre("nMode").getInt(), 0x7777), "03x")).opPlus(" to ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.etBinaire(vWD_nMode.getInt(), 0x7777), "03x")))));
				}
			}
			// The error is shown before the toast, so when the chown succeeded but the chmod
			// failed, the user sees the error and then the partial success message.
			if (vWDLocal_sErr.opDiff(""))
			{
				GWDCPHelper.fWD_error(vWDLocal_sErr);
			}
			if (vWDLocal_sMsg.opDiff(""))
			{
				WDAPIToast.toastAffiche(vWDLocal_sMsg.getString(), 0, 2);
			}
			// The window closes after every click, whether or not any command ran or failed.
			WDAPIFenetre.ferme();
		}
	}
	
	/**
	 * Group picker, filled with the same entries as the owner combo; like it, it has no change
	 * handler.
	 */
	class GWDCB_GROUP
	extends WDCombo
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 225, 42);
			setNom("CB_GROUP");
			setType(10002);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7, 110);
			setTailleInitiale(225, 46);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setAncrage(0);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			// Unsorted for the same reason as the owner combo: the sorted order and the appended
			// fallback group are kept.
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(true);
			setPersistant(false);
			setPresenceLibelle(false);
			setStyleLibelle(-251658240, creerPolice("Trebuchet MS", -11.0, 0), 4);
			setCadreExterieur(1, -1, 0x696969, 0, 4, 4);
			setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4", new int []{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int []{4, 16, 4, 4}, 3, 5);
			setStyleElement(0xEBEBEB, 0x555555, creerPolice("Trebuchet MS", -11.0, 0), 44);
			setStyleSelection(0xFFFFFF, 0x90784D, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	/**
	 * Single-box switch for the setgid bit, value 0x2000. affichePerm sets it from string position
	 * 7, and its caption shows s or S to match group execute.
	 */
	class GWDINTER_SGID
	extends WDInterrupteur
	{
		//Atributs Options
		public GWDINTER_SGID_Option_0 mWD_INTER_SGID_Option_0 = new GWDINTER_SGID_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The single option becomes get(1), the index both mode procedures use.
			this.ajouterOption(mWD_INTER_SGID_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 65, 39);
			setQuid(3274857780985658864L);
			setChecksum("856008869");
			setNom("INTER_SGID");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(97, 310);
			setTailleInitiale(65, 39);
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(13);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(7);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(false);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * Only the mode is recomputed, without a redraw; calculeMode still refreshes LIB_PERM, and
		 * the s/S caption depends on group x, not on this box.
		 */
		@Override
		public void modification()
		{
			super.modification();
			vWD_nMode.setValeur(fWD_calculeMode());
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurModification();
		}
	
		// ********************************
		// **Sous-Objet du champ: INTER_SGID**
		// ********************************
		class GWDINTER_SGID_Option_0
		extends WDCaseACocher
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
				setLibelle(WDChaineMultilangue.getString("s", "s"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_SGID_Option_0()
			{
				super();
			}
		} //defin d'une option GWDINTER_SGID_Option_0.

		public GWDINTER_SGID()
		{
			super();
		}
		
	}//Définition du champ: GWDINTER_SGID.

	/**
	 * Label showing the file path set in declarerGlobale; it starts as a dash.
	 */
	class GWDLIB_FILE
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
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setQuid(3274868767530419838L);
			setChecksum("874428321");
			setNom("LIB_FILE");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("-", "-"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(3, 1);
			setTailleInitiale(236, 36);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(15);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0xFFFFFF, -1, creerPolice("Droid Sans", -7.0, 0), 3);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		public GWDLIB_FILE()
		{
			super();
		}
	}
	
	/**
	 * Single-box switch for the sticky bit, value 0x1000. affichePerm sets it from string position
	 * 10, and its caption shows t or T to match other execute.
	 */
	class GWDINTER_STICKY
	extends WDInterrupteur
	{
		//Atributs Options
		public GWDINTER_STICKY_Option_0 mWD_INTER_STICKY_Option_0 = new GWDINTER_STICKY_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.ajouterOption(mWD_INTER_STICKY_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 65, 39);
			setQuid(3274857411616877737L);
			setChecksum("854415112");
			setNom("INTER_STICKY");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(164, 310);
			setTailleInitiale(65, 39);
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(8);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(false);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * Same as SGID: the change recomputes vWD_nMode, and LIB_PERM is updated inside
		 * calculeMode.
		 */
		@Override
		public void modification()
		{
			super.modification();
			vWD_nMode.setValeur(fWD_calculeMode());
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurModification();
		}
	
		// ********************************
		// **Sous-Objet du champ: INTER_STICKY**
		// ********************************
		class GWDINTER_STICKY_Option_0
		extends WDCaseACocher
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
				// Caption t; affichePerm later replaces it with t or T based on the others'
				// execute box.
				setLibelle(WDChaineMultilangue.getString("t", "t"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_STICKY_Option_0()
			{
				super();
			}
		} //defin d'une option GWDINTER_STICKY_Option_0.

		public GWDINTER_STICKY()
		{
			super();
		}
		
	}//Définition du champ: GWDINTER_STICKY.

	/**
	 * Single-box switch for the setuid bit, value 0x4000. affichePerm sets it from string position
	 * 4, and its caption shows s or S to match owner execute.
	 */
	class GWDINTER_SUID
	extends WDInterrupteur
	{
		//Atributs Options
		public GWDINTER_SUID_Option_0 mWD_INTER_SUID_Option_0 = new GWDINTER_SUID_Option_0();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Its only option is get(1), read by calculeMode and written by affichePerm.
			this.ajouterOption(mWD_INTER_SUID_Option_0);
			positionnerOptions();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Perm.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Perm.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 65, 39);
			setQuid(3274857815345929036L);
			setChecksum("856540681");
			setNom("INTER_SUID");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(30, 310);
			setTailleInitiale(65, 39);
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(14);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(6);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(false);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(0xFFFFFF, creerPolice("Droid Sans", -9.0, 0), 2);
			setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * Only recomputes the mode; the caption is left as last drawn, since it follows owner
		 * execute rather than this box.
		 */
		@Override
		public void modification()
		{
			super.modification();
			vWD_nMode.setValeur(fWD_calculeMode());
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurModification();
		}
	
		// ********************************
		// **Sous-Objet du champ: INTER_SUID**
		// ********************************
		class GWDINTER_SUID_Option_0
		extends WDCaseACocher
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
				// Initial caption s; affichePerm overwrites it on every redraw.
				setLibelle(WDChaineMultilangue.getString("s", "s"));
				setHauteurOption(0);
				setStyleLibelleOption(0xFFFFFF, rf.creerPolice("Droid Sans", -9.0, 0));
				terminerInitialisation();
			}
			
			public GWDINTER_SUID_Option_0()
			{
				super();
			}
		} //defin d'une option GWDINTER_SUID_Option_0.

		public GWDINTER_SUID()
		{
			super();
		}
		
	}//Définition du champ: GWDINTER_SUID.
}
