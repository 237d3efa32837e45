package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFMain extends WDFenetre
{
	public WDGroupe mWD_GR_OPT_FILE;
	public WDGroupe mWD_GR_ROOT_ONLY;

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
	}
}
