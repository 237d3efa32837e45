package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

/**
 * Main window. Each menu option is a nested class that configures itself in initialiserObjet and
 * acts in selectionOptionMenu.
 */
public class GWDFMain extends WDFenetre
{
	class GWDM_Menu extends WDMenuPrincipal
	{
		/**
		 * Tools submenu. Its options are the classes nested below.
		 */
		class GWDMTools extends WDOptionMenu
		{
			class GWDMOPT_SEARCH_SUB0 extends WDOptionMenu
			{
				// name: OPT_SEARCH
				// ID: 3277582706103368078
				public GWDMOPT_SEARCH_SUB0(boolean pUtiliserHandlerParent)
				{
					super(pUtiliserHandlerParent);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();

					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDM_Menu.this);
					// This option belongs to mWD_GR_OPT_FILE, and those in mWD_GR_ROOT_BB and
					// mWD_GR_OPT_INDISPO belong to their groups the same way.
					setGroupe(mWD_GR_OPT_FILE);
					setQuid(3277582706103368078l);
					setNom("OPT_SEARCH");
					setType(40001);
					// The first string is the English label and the second the French one.
					setLibelle(WDChaineMultilangue.getString("Find *.img", "Chercher *.img"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(49);
					setAffichageDansActionBar(false);
					// Each option enables its selection listener as the last step of its own
					// setup.
					activerEcoute();
				}

				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}

				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDObjet foundFiles=new WDChaineU();
					// no search from an empty path or the root folder
					if(GWDPYaffsExplorer.vWD_fsCheminEnCours.opDans(new WDObjet[] {new WDChaineU(""), new WDChaineU("/")}))
					{
						GWDCPHelper.fWD_info(new WDChaineU("Sorry, i can't search in root folder"));
					}
					else
					{
						// Clear the previous results first, so the list shown afterwards holds
						// only this search's finds.
						WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftImagesFound);
						// The hourglass stays on until the search thread has ended.
						WDAPIDivers.sablier(true);
						// search for *.img files in the thread "Recherche"
						WDAPIThread.threadExecute("Recherche",0,new WDChaineU("fWD_rechercheFichiers"),new WDObjet[] {WDAPIChaine.completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()).opPlus("*.img")});
						// wait for the search thread to finish
						while (!WDAPIThread.threadAttend("Recherche",10).getBoolean())
						{
							// The wait is a poll loop: each pass asks the thread for a short time,
							// then pauses, until the search thread has ended.
							WDAPIVM.multitache(50);
						}
						WDAPIDivers.sablier(false);
						// read the search result, then delete its file
						foundFiles.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString()));
						// Deleting the file after reading means a later search cannot pick up this
						// result if no new file is written.
						WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("search.txt").getString());
						// An empty result means no .img file was found; the list is then left as
						// cleared above.
						if(foundFiles.opDiff(""))
						{
							GWDCPHelper.fWD_infoMax(foundFiles,new WDChaineU(".img files found in :"));
							// Refresh the window's list only when something was found.
							GWDFMain.this.fWD_displayList();
						}
						else
						{
							GWDCPHelper.fWD_info(new WDChaineU("No .img files found in sub-directories"));
						}
					}
				}
			}

			class GWDMGetprop_SUB0 extends WDOptionMenu
			{
				// name: Getprop
				// ID: 3277582706103433614
				public GWDMGetprop_SUB0(boolean pUtiliserHandlerParent)
				{
					super(pUtiliserHandlerParent);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();

					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDM_Menu.this);
					setQuid(3277582706103433614l);
					setNom("Getprop");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Getprop", "Getprop"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(56);
					setAffichageDansActionBar(false);
					activerEcoute();
				}

				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}

				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDObjet output=new WDChaineU();
					WDAPIDivers.sablier(true);
					// run getprop
					output.setValeur(GWDCPNativeProc.sysExecute("getprop","","",""));
					WDAPIDivers.sablier(false);
					// show the output as a list
					GWDCPHelper.fWD_infoListe(output,new WDChaineU("getprop output"));
				}
			}
			
			class GWDMAndroid_Dumpsys_SUB0 extends WDOptionMenu
			{
				// name: Android_Dumpsys
				// ID: 3378587904920237060
				public GWDMAndroid_Dumpsys_SUB0(boolean pUtiliserHandlerParent)
				{
					super(pUtiliserHandlerParent);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();

					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDM_Menu.this);
					setGroupe(mWD_GR_ROOT_BB);
					setQuid(3378587904920237060l);
					setNom("Android_Dumpsys");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Android Dumpsys", "Android Dumpsys"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(107);
					setAffichageDansActionBar(false);
					activerEcoute();
				}

				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}

				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDObjet output=new WDChaineU();
					WDAPIDivers.sablier(true);
					// run dumpsys
					output.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("dumpsys")));
					WDAPIDivers.sablier(false);
					// show the output as a list
					GWDCPHelper.fWD_infoListe(output,new WDChaineU("dumpsys output"));
				}
			}
			
			class GWDMTelnet_Server_SUB0 extends WDOptionMenu
			{
				// name: Telnet_Server
				// ID: 3277582706103630222
				public GWDMTelnet_Server_SUB0(boolean pUtiliserHandlerParent)
				{
					super(pUtiliserHandlerParent);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();

					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDM_Menu.this);
					setGroupe(mWD_GR_OPT_INDISPO);
					setQuid(3277582706103630222l);
					setNom("Telnet_Server");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Telnet Server", "Serveur Telnet"));
					setEtat(0);
					setImage("");
					// This option is created hidden.
					setVisible(false);
					setCochee(false);
					setNumero(38);
					setAffichageDansActionBar(false);
					activerEcoute();
				}

				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}

				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// ouvreFille(POP_TelnetSrv)
					WDAPIFenetre.ouvreFille(new WDChaineU("POP_TelnetSrv"));
				}
			}
			
			class GWDMDump_Kernel_SUB0 extends WDOptionMenu
			{
				// name: Dump_Kernel
				// ID: 3281278503667675343
				public GWDMDump_Kernel_SUB0(boolean pUtiliserHandlerParent)
				{
					super(pUtiliserHandlerParent);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();

					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDM_Menu.this);
					setGroupe(mWD_GR_ROOT_BB);
					setQuid(3281278503667675343l);
					setNom("Dump_Kernel");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Dump Kernel...", "Dump Kernel..."));
					setEtat(0);
					setImage("");
					setVisible(false);
					setCochee(false);
					setNumero(96);
					setAffichageDansActionBar(false);
					activerEcoute();
				}

				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}

				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// ouvreFille(POP_Boot)
					WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_Boot.getNom());
				}
			}
			
			class GWDMDump_SUB0 extends WDOptionMenu
			{
				// name: Dump
				// ID: 3277582706103695774
				public GWDMDump_SUB0(boolean pUtiliserHandlerParent)
				{
					super(pUtiliserHandlerParent);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();

					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDM_Menu.this);
					setGroupe(mWD_GR_ROOT_BB);
					setQuid(3277582706103695774l);
					setNom("Dump");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Dump Partitions...", "Dump Partitions..."));
					setEtat(0);
					setImage("");
					setVisible(false);
					setCochee(false);
					setNumero(51);
					setAffichageDansActionBar(false);
					activerEcoute();
				}

				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}

				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// ouvreFille(POP_DD)
					WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_DD.getNom());
				}
			}

			class GWDMBench_SUB0 extends WDOptionMenu
			{
				// name: Bench
				// ID: 3277582706103761310
				public GWDMBench_SUB0(boolean pUtiliserHandlerParent)
				{
					super(pUtiliserHandlerParent);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();

					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDM_Menu.this);
					setQuid(3277582706103761310l);
					setNom("Bench");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Bench LS", "Bench LS"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(57);
					setAffichageDansActionBar(false);
					activerEcoute();
				}

				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}

				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					WDObjet report=new WDChaineU();
					WDObjet path=new WDChaineU();
					WDObjet output=new WDChaineU();
					WDObjet step=new WDEntier();
					WDObjet stepCount=new WDEntier();
					WDObjet loopCount=new WDEntier();
					// Every timed block lists this same path, so the results can be compared.
					path.setValeur("/system/.");
					stepCount.setValeur(10);
					loopCount.setValeur(8);
					WDAPIDivers.sablier(true);
					// Short pause before the first run, after the hourglass is set.
					WDAPIVM.multitache(5);
					// first run, outside the timing
					output.setValeur(GWDCPNativeProc.sysExecute("ls","-l",path.getString(),""));
					// direct ls
					WDAPIVM.chronoDebut();
					// The counter starts at 1 and runs while it is at most loopCount, so with
					// loopCount = 8 each timed block runs ls 8 times.
					WDObjet directCounter=new WDEntier(1);
					while(directCounter.opInfEgal(loopCount))
					{
						output.setValeur(GWDCPNativeProc.sysExecute("ls","-l",path.getString(),""));
						directCounter.opInc();
					}
					// Each report line is the label, the elapsed time from fWD_chronoMs, "sec
					// sz:", then the size of the last output. For example, "direct ls:" + time +
					// "sec sz:" + size + vWD_CR.
					report.setValeur(report.opPlus(new WDChaineU("direct ls:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
					// step counts finished blocks; the gauge shows step out of stepCount.
					step.opInc();
					WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
					WDAPIVM.multitache(2);
					// ls through a sh script
					WDAPIVM.chronoDebut();
					WDObjet shCounter=new WDEntier(1);
					while(shCounter.opInfEgal(loopCount))
					{
						output.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("ls -l ").opPlus(path),new WDChaineU("sh")));
						shCounter.opInc();
					}
					report.setValeur(report.opPlus(new WDChaineU("Sh Script:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
					step.opInc();
					WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
					WDAPIVM.multitache(2);
					// ls through a su script, in root mode only
					if(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
					{
						WDAPIVM.chronoDebut();
						WDObjet suScriptCounter=new WDEntier(1);
						while(suScriptCounter.opInfEgal(loopCount))
						{
							output.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("ls -l ").opPlus(path),new WDChaineU("su")));
							suScriptCounter.opInc();
						}
						report.setValeur(report.opPlus(new WDChaineU("Su Script:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
					}
					// The step counter moves on whether or not the root block above ran, so the
					// gauge advances by one per block in both modes.
					step.opInc();
					WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
					WDAPIVM.multitache(2);
					// ls through a su command, in root mode only
					if(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
					{
						WDAPIVM.chronoDebut();
						WDObjet suCommandCounter=new WDEntier(1);
						while(suCommandCounter.opInfEgal(loopCount))
						{
							output.setValeur(GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("ls -l ").opPlus(path)));
							suCommandCounter.opInc();
						}
						report.setValeur(report.opPlus(new WDChaineU("Su Test:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
					}
					step.opInc();
					WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
					WDAPIVM.multitache(2);
					// busybox ls through sh
					WDAPIVM.chronoDebut();
					WDObjet busyboxShCounter=new WDEntier(1);
					while(busyboxShCounter.opInfEgal(loopCount))
					{
						output.setValeur(GWDCPNativeProc.fWD_runShScript(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" ls -l ").opPlus(path),new WDChaineU("sh")));
						busyboxShCounter.opInc();
					}
					report.setValeur(report.opPlus(new WDChaineU("Busybox sh:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
					step.opInc();
					WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
					WDAPIVM.multitache(2);
					// busybox ls through su, in root mode only
					if(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
					{
						WDAPIVM.chronoDebut();
						WDObjet busyboxSuCounter=new WDEntier(1);
						while(busyboxSuCounter.opInfEgal(loopCount))
						{
							output.setValeur(GWDCPNativeProc.fWD_runShScript(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" ls -l ").opPlus(path),new WDChaineU("su")));
							busyboxSuCounter.opInc();
						}
						report.setValeur(report.opPlus(new WDChaineU("Busybox su:").opPlus(GWDFMain.this.fWD_chronoMs(WDAPIChaine.val(WDAPIVM.chronoFin()))).opPlus("sec sz:").opPlus(WDAPIChaine.taille(output)).opPlus(GWDPYaffsExplorer.vWD_CR)));
					}
					step.opInc();
					WDAPIDivers.jauge(step.getInt(),stepCount.getInt());
					WDAPIVM.multitache(2);
					report.setValeur(report.opPlus("\r\n(for 10x ls -l /system/)"));
					// jauge()
					WDAPIDivers.jauge();
					// The hourglass is cleared before the report is shown.
					WDAPIDivers.sablier(false);
					GWDCPHelper.fWD_info(report);
				}
			}

			class GWDMHide_icons_SUB0 extends WDOptionMenu
			{
				// name: Hide_icons
				// ID: 3311984900155715241
				public GWDMHide_icons_SUB0(boolean pUtiliserHandlerParent)
				{
					super(pUtiliserHandlerParent);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();

					setFenetre(GWDFMain.this.getWDFenetreThis());
					setConteneurMenu(GWDM_Menu.this);
					setGroupe(mWD_GR_OPT_INDISPO);
					setQuid(3311984900155715241l);
					setNom("Hide_icons");
					setType(40001);
					setLibelle(WDChaineMultilangue.getString("Hide icons", "Hide icons"));
					setEtat(0);
					setImage("");
					setVisible(true);
					setCochee(false);
					setNumero(19);
					setAffichageDansActionBar(false);
					activerEcoute();
				}

				public void activerEcoute()
				{
					activerEcouteurSelectionMenu();
				}

				public void selectionOptionMenu()
				{
					super.selectionOptionMenu();
					// hide the icons and labels of the list rows
					mWD_ZR_ITEM.mWD_IMG_LINK.setVisible(false);
					mWD_ZR_ITEM.mWD_IMG_ICONE.setVisible(false);
					mWD_ZR_ITEM.mWD_LIB_SELECT.setVisible(false);
					mWD_ZR_ITEM.mWD_LIB_ACCESS.setVisible(false);
					// This is the window's own IMG_LINK, not the one inside the ZR_ITEM row.
					mWD_IMG_LINK.setVisible(false);
					mWD_ZR_ITEM.mWD_LIB_SELECT.setVisible(false);
					mWD_ZR_ITEM.mWD_LIB_ACCESS.setVisible(false);
					// redraw the list
					WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_ITEM,new WDChaineU("P"));
				}
			}
		}
	}

	/**
	 * These groups are set on menu options in their initialiserObjet.
	 */
	public WDGroupe mWD_GR_OPT_FILE;
	public WDGroupe mWD_GR_OPT_INDISPO;
	public WDGroupe mWD_GR_ROOT_BB;
	/**
	 * This is the window-level IMG_LINK, which Hide icons hides together with the row controls.
	 */
	public GWDIMG_LINK mWD_IMG_LINK;
	public GWDZR_ITEM mWD_ZR_ITEM;
}
