package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

/**
 * Main window. Its menu GWDM_Menu holds a logs submenu, a kernel-info submenu and an option that
 * opens the Yaffs2 image window. Each leaf option either shows the output of a shell command or
 * opens a child window.
 */
public class GWDFMain extends WDFenetre
{
    /**
     * Group given to the Create Yaffs2 Image option in its initialiserObjet.
     */
    public WDGroupe mWD_GR_OPT_FILE;

    /**
     * Top-level menu. Its nested classes are the submenus and options, and they reach the window
     * through GWDFMain.this.
     */
    class GWDM_Menu extends WDMenuPrincipal
    {
        /**
         * Logs submenu: five options that dump dmesg and the logcat buffers.
         */
        class GWDMAndroid_MenuLogs extends WDOptionMenu
        {
            class GWDMLog_dmesg_SUB0 extends WDOptionMenu
            {
                public GWDMLog_dmesg_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Log dmesg"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    // The container is the top-level GWDM_Menu, not the submenu whose
                    // initialiserSousObjets adds this option; every option in this file does the
                    // same.
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313003011901335488L);
                    this.setNom("Log_dmesg");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Log dmesg","Journal dmesg"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(110);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    // The base handler runs before the command, as in every option here.
                    super.selectionOptionMenu();
                    //Exécuter la commande : dmesg
                    GWDCPHelper.fWD_infoListe(new WDChaineU(GWDCPNativeProc.sysExecute("dmesg 2>&1","","","")),new WDChaineU("dmesg"));
                }


                /**
                 * Hooks the selection listener so selectionOptionMenu runs when the option is
                 * chosen; it is called last in initialiserObjet, after the properties are set.
                 */
                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }


            class GWDMAndroid_Log_SUB0 extends WDOptionMenu
            {
                public GWDMAndroid_Log_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Android Log"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313003046261213009L);
                    this.setNom("Android_Log");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Android Log","Logs Android"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(112);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : Android Log
                    //logcat -d -v brief 2>&1
                    WDObjet wdvarResution=new WDChaineU();
                    WDObjet wdvarDate=new WDBooleen();

                    //Construction de la ligne de commande
                    wdvarResution.setValeur("logcat -d -v brief 2>&1");
                    
                    // Nothing assigns wdvarDate after it is created, so its initial value alone
                    // decides between the brief and the time-stamped logcat format.
                    if(wdvarDate.getBoolean())
                    {
                        wdvarResution.setValeur("logcat -d -v time 2>&1");
                    }
                    // The same WDChaineU is passed to fWD_runCommand and, as third argument, to
                    // fWD_infoListe, so it must already hold the final command line when this
                    // runs.
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarResution),new WDChaineU("logcat"),wdvarResution);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMRadio_SUB0 extends WDOptionMenu
            {
                public GWDMRadio_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Radio"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313002968939528446L);
                    this.setNom("Radio");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Radio","Radio"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(111);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : Radio
                    //logcat -b radio -d -v brief 2>&1
                    WDObjet wdvarResult=new WDChaineU();
                    WDObjet wdvarTime=new WDBooleen();

                    //Construction de la ligne de commande
                    wdvarResult.setValeur("logcat -b radio -d -v brief 2>&1");
                    
                    // wdvarTime is never assigned here, so its initial value alone picks the
                    // format.
                    if(wdvarTime.getBoolean())
                    {
                        wdvarResult.setValeur("logcat -b radio -d -v time 2>&1");
                    }
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarResult),new WDChaineU("logcat"),wdvarResult);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMEvents_SUB0 extends WDOptionMenu
            {
                public GWDMEvents_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Events"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313003218060337923L);
                    this.setNom("Events");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Events","Evénements"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(113);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : Events
                    //logcat -b events -d -v brief 2>&1
                    WDObjet wdvarResult=new WDChaineU();
                    WDObjet wdvarTime=new WDBooleen();

                    //Construction de la ligne de commande
                    wdvarResult.setValeur("logcat -b events -d -v brief 2>&1");
                    
                    // wdvarTime is never assigned here, so its initial value alone picks the
                    // format.
                    if(wdvarTime.getBoolean())
                    {
                        wdvarResult.setValeur("logcat -b events -d -v time 2>&1");
                    }
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarResult),new WDChaineU("logcat"),wdvarResult);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMSystem_SUB0 extends WDOptionMenu
            {
                public GWDMSystem_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "System"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(2313003265305120296L);
                    this.setNom("System");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("System","Système"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(114);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : System
                    WDObjet wdvarCmd=new WDChaineU();
                    WDObjet wdvarTime=new WDBooleen();

                    //Construction de la ligne de commande
                    wdvarCmd.setValeur("logcat -b system -d -v brief 2>&1");
                    
                    // wdvarTime is never assigned here, so its initial value alone picks the
                    // format.
                    if(wdvarTime.getBoolean())
                    {
                        //Utiliser le timestamp dans les résultats
                        wdvarCmd.setValeur("logcat -b system -d -v time 2>&1");
                    }
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarCmd),new WDChaineU("logcat"),wdvarCmd);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            public GWDMLog_dmesg_SUB0 mWD_Log_dmesg_SUB0;
            public GWDMAndroid_Log_SUB0 mWD_Android_Log_SUB0;
            public GWDMRadio_SUB0 mWD_Radio_SUB0;
            public GWDMEvents_SUB0 mWD_Events_SUB0;
            public GWDMSystem_SUB0 mWD_System_SUB0;

            /**
             * Sub-options are created here but hold none of the properties from their
             * initialiserObjet until initialiserSousObjets runs from this submenu's
             * initialiserObjet.
             */
            public GWDMAndroid_MenuLogs(boolean bAvecInitConteneur)
            {
                super(bAvecInitConteneur,true);
                this.mWD_Log_dmesg_SUB0=new GWDMLog_dmesg_SUB0(true);
                this.mWD_Android_Log_SUB0=new GWDMAndroid_Log_SUB0(true);
                this.mWD_Radio_SUB0=new GWDMRadio_SUB0(true);
                this.mWD_Events_SUB0=new GWDMEvents_SUB0(true);
                this.mWD_System_SUB0=new GWDMSystem_SUB0(true);
            }

            @Override
            public void initialiserSousObjets()
            {
                // Each option is initialised before being handed to ajouterOptionMenu, so it is
                // added with its name, label and listener already set.
                this.mWD_Log_dmesg_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Log_dmesg_SUB0);
                this.mWD_Android_Log_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Android_Log_SUB0);
                this.mWD_Radio_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Radio_SUB0);
                this.mWD_Events_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Events_SUB0);
                this.mWD_System_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_System_SUB0);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                //Affectation des propriétés du menu : "Journaux..."
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDM_Menu.this);
                this.setQuid(2313002547982434379L);
                this.setNom("Android_MenuLogs");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Journaux...","Logs..."));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(109);
                this.setAffichageDansActionBar(false);
                //Activer les écouteurs du menu
                GWDFMain.this.activerEcoute();
                //Initialiser les sous-menu
                this.initialiserSousObjets();
            }
        }


        /**
         * Kernel info submenu: options that read /proc files, list mount points or open POP_IO.
         */
        class GWDMkernel_info extends WDOptionMenu
        {
            class GWDMOPT_Kern_cpuinfo_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Kern_cpuinfo_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Infos CPU"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278696073278452709L);
                    this.setNom("OPT_Kern_cpuinfo");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("CPU Info","Infos CPU"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(87);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : /proc/cpuinfo
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runShScript(new WDChaineU("cat /proc/cpuinfo 2>&1")),new WDChaineU("/proc/cpuinfo"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }


            class GWDMModules_SUB0 extends WDOptionMenu
            {
                public GWDMModules_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Modules"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278695111148668313L);
                    this.setNom("Modules");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Modules","Modules"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(85);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : Kernel modules
                    //echo "Loaded kernel modules :" ; cat /proc/modules ; echo ; for module in $(ls /system/lib/modules/); do modinfo $module; done
                    WDObjet wdvarCmd=new WDChaineU();

                    //Construction de la ligne de commande
                    wdvarCmd.setValeur("echo \"Loaded kernel modules :\" ; cat /proc/modules ; echo ; for module in $(ls /system/lib/modules/); do modinfo $module; done");
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(wdvarCmd),new WDChaineU("Kernel modules"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMMount_Points_SUB0 extends WDOptionMenu
            {
                public GWDMMount_Points_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Points de Montage"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3277735422257513956L);
                    this.setNom("Mount_Points");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Mount Points","Points de Montage"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(72);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Appel de la procédure de la fenêtre : fWD_getMountPoints
                    GWDFMain.this.fWD_getMountPoints();
                    //Exécuter la procédure stockée : Afficher liste
                    GWDCPHelper.fWD_infoListe(WDAPITableau.tableauVersChaine(GWDPYaffsExplorer.vWD_ftMountPoints,GWDPYaffsExplorer.vWD_CR.getString()),new WDChaineU("Mounted devices"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMPartitions_SUB0 extends WDOptionMenu
            {
                public GWDMPartitions_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Partitions"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278694703108002902L);
                    this.setNom("Partitions");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Partitions","Partitions"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(84);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : /proc/partitions
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat /proc/partitions 2>&1")),new WDChaineU("Partitions"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMOpt_Kern_devices_SUB0 extends WDOptionMenu
            {
                public GWDMOpt_Kern_devices_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Devices"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3277735057174657515L);
                    this.setNom("Opt_Kern_devices");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Devices","Devices"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(71);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    // Collects the output of both device files before anything is displayed.
                    WDObjet tfDevices=new WDChaineU();

                    //Bloc fonctionnel
                    {
                        //Exécuter la commande : /proc/devices
                        tfDevices.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat /proc/devices 2>&1")));
                        //Addition de chaînes
                        tfDevices.setValeur(tfDevices.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("Misc devices:").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat /proc/misc 2>&1")))));
                    }
                    //Afficher un descriptif multiligne
                    GWDCPHelper.fWD_infoListe(tfDevices,new WDChaineU("Devices"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMOpt_Kern_diskstats_SUB0 extends WDOptionMenu
            {
                public GWDMOpt_Kern_diskstats_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Stat. Disques"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278695721052909657L);
                    this.setNom("Opt_Kern_diskstats");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Disk Stats","Stat. Disques"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(86);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Ouvrir fenêtre fille : POP_IO
                    WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_IO);
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            class GWDMOpt_Kern_filesystems_SUB0 extends WDOptionMenu
            {
                public GWDMOpt_Kern_filesystems_SUB0(boolean bAvecInitConteneur)
                {
                    super(bAvecInitConteneur);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    //Affectation des propriétés du menu : "Systemes de fichier"
                    this.setFenetre(GWDFMain.this.getWDFenetreThis());
                    this.setConteneurMenu(GWDM_Menu.this);
                    this.setQuid(3278694054539478185L);
                    this.setNom("Opt_Kern_filesystems");
                    this.setType(40001);
                    this.setLibelle(WDChaineMultilangue.getString("Filesystems","Systemes de fichier"));
                    this.setEtat(0);
                    this.setImage("");
                    this.setVisible(true);
                    this.setCochee(false);
                    this.setNumero(83);
                    this.setAffichageDansActionBar(false);
                    //Activer les écouteurs du menu
                    this.activerEcoute();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    //Exécuter la commande : /proc/filesystems
                    GWDCPHelper.fWD_infoListe(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat /proc/filesystems 2>&1")),new WDChaineU("/proc/filesystems"));
                }

                public void activerEcoute()
                {
                    this.activerEcouteurSelectionMenu();
                }
            }

            public GWDMOPT_Kern_cpuinfo_SUB0 mWD_OPT_Kern_cpuinfo_SUB0;
            public GWDMModules_SUB0 mWD_Modules_SUB0;
            public GWDMMount_Points_SUB0 mWD_Mount_Points_SUB0;
            public GWDMPartitions_SUB0 mWD_Partitions_SUB0;
            public GWDMOpt_Kern_devices_SUB0 mWD_Opt_Kern_devices_SUB0;
            public GWDMOpt_Kern_diskstats_SUB0 mWD_Opt_Kern_diskstats_SUB0;
            public GWDMOpt_Kern_filesystems_SUB0 mWD_Opt_Kern_filesystems_SUB0;

            /**
             * Sub-options are created here but stay uninitialised until initialiserSousObjets runs
             * from this submenu's initialiserObjet.
             */
            public GWDMkernel_info(boolean bAvecInitConteneur)
            {
                super(bAvecInitConteneur,true);
                this.mWD_OPT_Kern_cpuinfo_SUB0=new GWDMOPT_Kern_cpuinfo_SUB0(true);
                this.mWD_Modules_SUB0=new GWDMModules_SUB0(true);
                this.mWD_Mount_Points_SUB0=new GWDMMount_Points_SUB0(true);
                this.mWD_Partitions_SUB0=new GWDMPartitions_SUB0(true);
                this.mWD_Opt_Kern_devices_SUB0=new GWDMOpt_Kern_devices_SUB0(true);
                this.mWD_Opt_Kern_diskstats_SUB0=new GWDMOpt_Kern_diskstats_SUB0(true);
                this.mWD_Opt_Kern_filesystems_SUB0=new GWDMOpt_Kern_filesystems_SUB0(true);
            }

            @Override
            public void initialiserSousObjets()
            {
                // Each option is initialised before being handed to ajouterOptionMenu, so it is
                // added with its name, label and listener already set.
                this.mWD_OPT_Kern_cpuinfo_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_OPT_Kern_cpuinfo_SUB0);
                this.mWD_Modules_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Modules_SUB0);
                this.mWD_Mount_Points_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Mount_Points_SUB0);
                this.mWD_Partitions_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Partitions_SUB0);
                this.mWD_Opt_Kern_devices_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Opt_Kern_devices_SUB0);
                this.mWD_Opt_Kern_diskstats_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Opt_Kern_diskstats_SUB0);
                this.mWD_Opt_Kern_filesystems_SUB0.initialiserObjet();
                this.ajouterOptionMenu(this.mWD_Opt_Kern_filesystems_SUB0);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                //Affectation des propriétés du menu : "Infos Kernel..."
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDM_Menu.this);
                this.setQuid(3277735001339611087L);
                this.setNom("kernel_info");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Kernel info...","Infos Kernel..."));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(70);
                this.setAffichageDansActionBar(false);
                //Activer les écouteurs du menu
                GWDFMain.this.activerEcoute();
                //Initialiser les sous-menu
                this.initialiserSousObjets();
            }
        }


        /**
         * Top-level option with no sub-options; it is placed in the mWD_GR_OPT_FILE group.
         */
        class GWDMCreate_Yaffs2_Image extends WDOptionMenu
        {
            public GWDMCreate_Yaffs2_Image(boolean bAvecInitConteneur)
            {
                super(bAvecInitConteneur,true);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                //Affectation des propriétés du menu : "Créer Image Yaffs2"
                this.setFenetre(GWDFMain.this.getWDFenetreThis());
                this.setConteneurMenu(GWDM_Menu.this);
                // mWD_GR_OPT_FILE is read when this runs, so that field must be assigned before
                // this option is initialised; a null there reaches setGroupe unchanged.
                this.setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
                this.setQuid(3277582706103237006L);
                this.setNom("Create_Yaffs2_Image");
                this.setType(40001);
                this.setLibelle(WDChaineMultilangue.getString("Create Yaffs2 Image","Créer Image Yaffs2"));
                this.setEtat(0);
                this.setImage("");
                this.setVisible(true);
                this.setCochee(false);
                this.setNumero(13);
                this.setAffichageDansActionBar(false);
                //Activer les écouteurs du menu
                this.activerEcoute();
            }

            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                //Ouvrir fenêtre fille : Créer image Yaffs2
                WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_POP_MkImage.getNom());
            }

            public void activerEcoute()
            {
                this.activerEcouteurSelectionMenu();
            }
        }

    }

}
