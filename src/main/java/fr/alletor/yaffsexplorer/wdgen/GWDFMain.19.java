package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

/**
 * Main window. fnModeImage selects between two behaviours in the Extract and Permissions options:
 * zero or nonzero.
 */
public class GWDFMain extends WDFenetre
{
	/**
	 * Only ever compared with 0 here. Zero means shell decompression and full-path permission
	 * editing. Any other value takes the other branches.
	 */
	public WDObjet vWD_fnModeImage		= WDVarNonAllouee.ref;
	/**
	 * Set to true only after the user list has been loaded once. Later Permissions calls skip the
	 * reload.
	 */
	public WDObjet vWD_fbListLoaded		= WDVarNonAllouee.ref;

	public WDGroupe			mWD_GR_OPT_IMAGE;
	public WDGroupe			mWD_GR_OPT_FILE;
	public GWDZR_ITEM			mWD_ZR_ITEM;

	/**
	 * Context menu for the listed items. Each option attaches itself to this window and menu, sets
	 * its properties, and registers its selection listener last.
	 */
	class GWDMMENU_Fichier extends WDMenuContextuel
	{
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
				// The user list is fetched only once, with the hourglass shown. The flag is set
				// only after fWD_getUserList returns.
				if(vWD_fbListLoaded.getBoolean()==false)
				{
					WDAPIDivers.sablier(true);
					((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_getUserList();
					vWD_fbListLoaded.setValeur(true);
					WDAPIDivers.sablier(false);
				}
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

		class GWDMOPT_Paste extends WDOptionMenu
		{
			public GWDMOPT_Paste(boolean bVirtuel)
			{
				super(bVirtuel);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setQuid(3277582706104809886L); //Quid unique
				setNom("OPT_Paste");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Paste\tCtrl+V","Coller\tCtrl+V"));
				setEtat(0);
				setImage("");
				// Starts hidden.
				setVisible(false);
				setCochee(false);
				setNumero(16);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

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
	}
}
