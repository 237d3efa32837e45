package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

// Main window of the explorer.
public class GWDFMain extends WDFenetre {
	public GWDCB_REP mWD_CB_REP;
	public GWDED_FILTER mWD_ED_FILTER;
	public WDGroupe mWD_GR_BB_ONLY;
	public WDGroupe mWD_GR_OPT_FILE;
	public WDGroupe mWD_GR_OPT_IMAGE;
	public WDGroupe mWD_GR_ROOT_BB;
	public WDGroupe mWD_GR_ROOT_ONLY;
	public GWDIMG_ARCHIVE mWD_IMG_ARCHIVE;
	public GWDIMG_BINARY mWD_IMG_BINARY;
	public GWDIMG_BLOCK mWD_IMG_BLOCK;
	public GWDIMG_CRC mWD_IMG_CRC;
	public GWDIMG_FICHIER mWD_IMG_FICHIER;
	public GWDIMG_IMAGE mWD_IMG_IMAGE;
	public GWDIMG_IMG mWD_IMG_IMG;
	public GWDIMG_LINK mWD_IMG_LINK;
	public GWDIMG_MUSIC mWD_IMG_MUSIC;
	public GWDIMG_REPERTOIRE mWD_IMG_REPERTOIRE;
	public GWDIMG_SHELL mWD_IMG_SHELL;
	public GWDIMG_TEXTE mWD_IMG_TEXTE;
	public GWDIMG_VIDEO mWD_IMG_VIDEO;
	public GWDIMG_ZIP mWD_IMG_ZIP;
	public GWDSC_TiroirBas mWD_SC_TiroirBas;
	public GWDSTATUS mWD_STATUS;
	public GWDSTATUS_C mWD_STATUS_C;
	public GWDSTATUS_R mWD_STATUS_R;
	public GWDZR_ITEM mWD_ZR_ITEM;

	/**
	 * fnModeImage 0 means file-system browsing. fnMode selects the attribute column: 2 attr, 3
	 * date, 4 time, 5 owner, 6 group, 10 owner:group, 11 date and time, and any other value the
	 * size.
	 */
	public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
	public WDObjet vWD_fsSubPathImage = WDVarNonAllouee.ref;
	public WDObjet vWD_fnMode = WDVarNonAllouee.ref;
	public WDObjet vWD_fnSort = WDVarNonAllouee.ref;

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
}
