package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

public class GWDFMain extends WDFenetre
{
	public WDGroupe mWD_GR_BT_COLOR;
	public GWDIMG_LINK mWD_IMG_LINK;
	public GWDMMENU_Combo mWD_MENU_Combo;
	public GWDMMENU_Fichier mWD_MENU_Fichier;
	public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
	public WDObjet vWD_fnImageRID = WDVarNonAllouee.ref;
	public WDObjet vWD_fbRefreshing = WDVarNonAllouee.ref;
	public WDObjet vWD_fsSubPathImage = WDVarNonAllouee.ref;
	public WDObjet vWD_fbSlider = WDVarNonAllouee.ref;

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
	}


}
