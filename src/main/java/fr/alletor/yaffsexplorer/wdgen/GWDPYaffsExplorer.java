/*
 * Sets up the application project object. A static singleton registers window instances and
 * resource files when it is constructed. `main` then initialises the project and its procedure
 * collections and launches the "Main" window. `initProjet` creates the global variables the
 * windows share and registers each one by name. It reads device properties, loads saved settings,
 * optionally probes `su`, and records the executable version in both the `settings` data file and
 * the INI file. Closing runs `term`, which deletes temporary files, and then sets the singleton to
 * null.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.alletor.yaffsexplorer.R;

public class GWDPYaffsExplorer
        extends WDProjet
{
   /**
    * Each global starts as the shared placeholder `WDVarNonAllouee.ref`. `initProjet` replaces it
    * with a typed object and registers it with `ajouterVariableGlobale`. Until that happens,
    * reading one of these fields gives the placeholder, not a usable value.
    */
   public static WDObjet vWD_CR = WDVarNonAllouee.ref;
   public static WDObjet vWD_gsRepFiles = WDVarNonAllouee.ref;
   public static WDObjet vWD_gsIniFic = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbShowHidden = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbFolderOneTap = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbUseCache = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbBusyboxLS = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbFilterDir = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbModeROOT = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbNonSuLS = WDVarNonAllouee.ref;
   public static WDObjet vWD_gsBusybox = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbJavaParser = WDVarNonAllouee.ref;
   public static WDObjet vWD_gsRepSD = WDVarNonAllouee.ref;
   public static WDObjet vWD_gsRepTemp = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbFenExiste = WDVarNonAllouee.ref;
   public static WDObjet vWD_gnPIDtelnet = WDVarNonAllouee.ref;
   public static WDObjet vWD_gsLastCommand = WDVarNonAllouee.ref;
   public static WDObjet vWD_fnBuild = WDVarNonAllouee.ref;
   public static WDObjet vWD_fnSDK = WDVarNonAllouee.ref;
   public static WDObjet vWD_fsBrand = WDVarNonAllouee.ref;
   public static WDObjet vWD_fsModel = WDVarNonAllouee.ref;
   public static WDObjet vWD_fsModVer = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbCyanogen = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbMIUI = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbBoutonsClair = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbFondFenClair = WDVarNonAllouee.ref;
   /**
    * These five fields hold `WDInstance` wrappers around new `GWDCcLS`, `GWDCcYaffs2`, `GWDCcZip`,
    * `GWDCcCPIO` and `GWDCcTAR` objects, created once in `initProjet` and shared by the windows.
    */
   public static WDObjet vWD_oLS = WDVarNonAllouee.ref;
   public static WDObjet vWD_oYaffs = WDVarNonAllouee.ref;
   public static WDObjet vWD_oZip = WDVarNonAllouee.ref;
   public static WDObjet vWD_oCPIO = WDVarNonAllouee.ref;
   public static WDObjet vWD_oTAR = WDVarNonAllouee.ref;
   public static WDObjet vWD_fsCheminEnCours = WDVarNonAllouee.ref;
   public static WDObjet vWD_fbResizing = WDVarNonAllouee.ref;
   public static WDObjet vWD_fsCheminCompare = WDVarNonAllouee.ref;
   public static WDObjet vWD_fnOptionCompare = WDVarNonAllouee.ref;
   public static WDObjet vWD_fsResPopup = WDVarNonAllouee.ref;
   /**
    * `ftHistory` and `ftMountPoints` become simple arrays, while `ftImagesFound` and
    * `ftMountModes` become associative arrays. All four are allocated near the end of
    * `initProjet`.
    */
   public static WDObjet vWD_ftHistory = WDVarNonAllouee.ref;
   public static WDObjet vWD_ftImagesFound = WDVarNonAllouee.ref;
   public static WDObjet vWD_ftMountPoints = WDVarNonAllouee.ref;
   public static WDObjet vWD_ftMountModes = WDVarNonAllouee.ref;

   /**
    * Déclaration du projet.
    */
   public static GWDPYaffsExplorer ms_Project = new GWDPYaffsExplorer();

   /**
    * Déclaration des fenêtres du projet.
    */
   public GWDFPOP_Perm mWD_POP_Perm = new GWDFPOP_Perm();
   /**
    * Field initialisers run before the constructor body, so every window instance already exists
    * when the constructor passes it to `ajouterFenetre`.
    */
   public GWDFPOP_Boot mWD_POP_Boot = new GWDFPOP_Boot();
   public GWDFPOP_History mWD_POP_History = new GWDFPOP_History();
   public GWDFFEN_PopupHTML mWD_FEN_PopupHTML = new GWDFFEN_PopupHTML();
   public GWDFPOP_Favorites mWD_POP_Favorites = new GWDFPOP_Favorites();
   public GWDFPOP_About mWD_POP_About = new GWDFPOP_About();
   public GWDFPOP_MkImage mWD_POP_MkImage = new GWDFPOP_MkImage();
   public GWDFFEN_CRC mWD_FEN_CRC = new GWDFFEN_CRC();
   public GWDFPOP_DD mWD_POP_DD = new GWDFPOP_DD();
   public GWDFFEN_PopupListe mWD_FEN_PopupListe = new GWDFFEN_PopupListe();
   public GWDFPOP_Compare mWD_POP_Compare = new GWDFPOP_Compare();
   public GWDFFEN_PopupTexte mWD_FEN_PopupTexte = new GWDFFEN_PopupTexte();
   /**
    * "Main" is the window that `main` opens through `lancerProjet("Main")`.
    */
   public GWDFMain mWD_Main = new GWDFMain();
   public GWDFPOP_IO mWD_POP_IO = new GWDFPOP_IO();
   public GWDFPOP_Execute mWD_POP_Execute = new GWDFPOP_Execute();
   public GWDFFEN_CmdLibrary mWD_FEN_CmdLibrary = new GWDFFEN_CmdLibrary();
   public GWDFFEN_Settings mWD_FEN_Settings = new GWDFFEN_Settings();

   /**
    * Static initialisers run in textual order, and `ms_Project` is declared above this block, so
    * it is already constructed here. The numeric arguments to `setLangueProjet` are used as given.
    * The six collection names are declared here, but `GWDPYaffsExplorer_InitProjet` calls `init()`
    * on only four of them.
    */
   static
   {
      ms_Project.setLangueProjet(new int[]{2, 1}, new int[]{238, 0}, 2);
      ms_Project.setNomAnalyseProjet("explorer");
      ms_Project.setModeGestionFichier(false);
      ms_Project.setCreationAutomatiqueFichierDonnees(true);
      ms_Project.setNomCollectionProcedure(new String[]{"GWDCPBinaryXML", "GWDCPHelper", "GWDCPNativeProc", "GWDCPMultiTouch", "GWDCPJavaZip", "GWDCPSlideProc"});
   }

   /**
    * Each getter below calls `verifierOuverte` on its window field and then returns that same
    * instance. Because the windows are created once with the project, repeated calls always return
    * the same object.
    */
   public GWDFPOP_Perm getPOP_Perm()
   {
      mWD_POP_Perm.verifierOuverte();
      return mWD_POP_Perm;
   }

   public GWDFPOP_Boot getPOP_Boot()
   {
      mWD_POP_Boot.verifierOuverte();
      return mWD_POP_Boot;
   }

   public GWDFPOP_History getPOP_History()
   {
      mWD_POP_History.verifierOuverte();
      return mWD_POP_History;
   }

   public GWDFFEN_PopupHTML getFEN_PopupHTML()
   {
      mWD_FEN_PopupHTML.verifierOuverte();
      return mWD_FEN_PopupHTML;
   }

   public GWDFPOP_Favorites getPOP_Favorites()
   {
      mWD_POP_Favorites.verifierOuverte();
      return mWD_POP_Favorites;
   }

   public GWDFPOP_About getPOP_About()
   {
      mWD_POP_About.verifierOuverte();
      return mWD_POP_About;
   }

   public GWDFPOP_MkImage getPOP_MkImage()
   {
      mWD_POP_MkImage.verifierOuverte();
      return mWD_POP_MkImage;
   }

   public GWDFFEN_CRC getFEN_CRC()
   {
      mWD_FEN_CRC.verifierOuverte();
      return mWD_FEN_CRC;
   }

   public GWDFPOP_DD getPOP_DD()
   {
      mWD_POP_DD.verifierOuverte();
      return mWD_POP_DD;
   }

   public GWDFFEN_PopupListe getFEN_PopupListe()
   {
      mWD_FEN_PopupListe.verifierOuverte();
      return mWD_FEN_PopupListe;
   }

   public GWDFPOP_Compare getPOP_Compare()
   {
      mWD_POP_Compare.verifierOuverte();
      return mWD_POP_Compare;
   }

   public GWDFFEN_PopupTexte getFEN_PopupTexte()
   {
      mWD_FEN_PopupTexte.verifierOuverte();
      return mWD_FEN_PopupTexte;
   }

   public GWDFMain getMain()
   {
      mWD_Main.verifierOuverte();
      return mWD_Main;
   }

   public GWDFPOP_IO getPOP_IO()
   {
      mWD_POP_IO.verifierOuverte();
      return mWD_POP_IO;
   }

   public GWDFPOP_Execute getPOP_Execute()
   {
      mWD_POP_Execute.verifierOuverte();
      return mWD_POP_Execute;
   }

   public GWDFFEN_CmdLibrary getFEN_CmdLibrary()
   {
      mWD_FEN_CmdLibrary.verifierOuverte();
      return mWD_FEN_CmdLibrary;
   }

   public GWDFFEN_Settings getFEN_Settings()
   {
      mWD_FEN_Settings.verifierOuverte();
      return mWD_FEN_Settings;
   }

   /**
    * Order matters throughout this method: some globals are computed from ones created earlier,
    * and the settings load can only touch globals that already exist.
    */
   @Override
   public void initProjet()
   {
      // `suResult` is local and only holds the output of the `su` command during the root probe
      // further down.
      WDObjet suResult = new WDChaineU();
      vWD_CR = new WDChaineU();
      // `CR` holds the character with code 10, a line feed.
      vWD_CR.setValeur(WDAPIChaine.caract(10));
      ajouterVariableGlobale("CR", vWD_CR);
      vWD_gsRepFiles = new WDChaineU();
      // `completeRep` is applied so that file names can be appended directly. `term` builds
      // "shexec.sh" and "suexec.sh" paths this way.
      vWD_gsRepFiles.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()));
      ajouterVariableGlobale("gsRepFiles", vWD_gsRepFiles);
      vWD_gsIniFic = new WDChaineU();
      // The INI path is based on the current directory from `fRepEnCours`, not on the data
      // directory held in `gsRepFiles`.
      vWD_gsIniFic.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()).opPlus("YaffsExplorer.ini"));
      ajouterVariableGlobale("gsIniFic", vWD_gsIniFic);
      vWD_gbShowHidden = new WDBooleen();
      ajouterVariableGlobale("gbShowHidden", vWD_gbShowHidden);
      vWD_gbFolderOneTap = new WDBooleen();
      ajouterVariableGlobale("gbFolderOneTap", vWD_gbFolderOneTap);
      vWD_gbUseCache = new WDBooleen();
      ajouterVariableGlobale("gbUseCache", vWD_gbUseCache);
      vWD_gbBusyboxLS = new WDBooleen();
      ajouterVariableGlobale("gbBusyboxLS", vWD_gbBusyboxLS);
      vWD_gbFilterDir = new WDBooleen();
      // `gbFilterDir` is explicitly set to true. The other flags above keep whatever value a new
      // `WDBooleen` has, unless the settings load changes them.
      vWD_gbFilterDir.setValeur(true);
      ajouterVariableGlobale("gbFilterDir", vWD_gbFilterDir);
      vWD_gbModeROOT = new WDBooleen();
      ajouterVariableGlobale("gbModeROOT", vWD_gbModeROOT);
      vWD_gbNonSuLS = new WDBooleen();
      ajouterVariableGlobale("gbNonSuLS", vWD_gbNonSuLS);
      vWD_gsBusybox = new WDChaineU();
      ajouterVariableGlobale("gsBusybox", vWD_gsBusybox);
      // At this point `gbShowHidden` through `gsBusybox` are allocated. Every global created after
      // this line is still the unallocated placeholder while `fWD_settingsLoad` runs.
      GWDCPHelper.fWD_settingsLoad();
      // A `gsBusybox` value that is non-empty after loading is kept. Only an empty one is replaced
      // by the result of `fWD_findBusybox`.
      if(vWD_gsBusybox.opEgal(""))
      {
         vWD_gsBusybox.setValeur(GWDCPHelper.fWD_findBusybox());
      }
      vWD_gbJavaParser = new WDBooleen();
      // `gbJavaParser` is created after the settings load and set to true straight away.
      vWD_gbJavaParser.setValeur(true);
      ajouterVariableGlobale("gbJavaParser", vWD_gbJavaParser);
      vWD_gsRepSD = new WDChaineU();
      ajouterVariableGlobale("gsRepSD", vWD_gsRepSD);
      vWD_gsRepTemp = new WDChaineU();
      // The fixed path /tmp/yaffs.explorer is tried first. If `fRepCree` reports failure,
      // `gsRepTemp` takes the value of `gsRepFiles` instead.
      vWD_gsRepTemp.setValeur("/tmp/yaffs.explorer");
      ajouterVariableGlobale("gsRepTemp", vWD_gsRepTemp);
      if(!WDAPIFichier.fRepCree(vWD_gsRepTemp.getString()).getBoolean())
      {
         vWD_gsRepTemp.setValeur(vWD_gsRepFiles);
      }
      // `completeRep` runs on both branches, so `gsRepTemp` can have file names appended to it
      // whichever directory was chosen.
      vWD_gsRepTemp.setValeur(WDAPIChaine.completeRep(vWD_gsRepTemp.getString()));
      vWD_gbFenExiste = new WDBooleen();
      vWD_gbFenExiste.setValeur(false);
      ajouterVariableGlobale("gbFenExiste", vWD_gbFenExiste);
      vWD_gnPIDtelnet = new WDEntier();
      ajouterVariableGlobale("gnPIDtelnet", vWD_gnPIDtelnet);
      vWD_gsLastCommand = new WDChaineU();
      ajouterVariableGlobale("gsLastCommand", vWD_gsLastCommand);
      vWD_fnBuild = new WDEntier8();
      // The build date is read into a `WDEntier8`, an 8-byte integer. The SDK level goes into a
      // plain `WDEntier`.
      vWD_fnBuild.setValeur(GWDCPNativeProc.fWD_getProp(new WDChaineU("ro.build.date.utc")));
      ajouterVariableGlobale("fnBuild", vWD_fnBuild);
      vWD_fnSDK = new WDEntier();
      vWD_fnSDK.setValeur(GWDCPNativeProc.fWD_getProp(new WDChaineU("ro.build.version.sdk")));
      ajouterVariableGlobale("fnSDK", vWD_fnSDK);
      vWD_fsBrand = new WDChaineU();
      vWD_fsBrand.setValeur(GWDCPNativeProc.fWD_getProp(new WDChaineU("ro.product.brand")));
      ajouterVariableGlobale("fsBrand", vWD_fsBrand);
      vWD_fsModel = new WDChaineU();
      vWD_fsModel.setValeur(GWDCPNativeProc.fWD_getProp(new WDChaineU("ro.product.model")));
      ajouterVariableGlobale("fsModel", vWD_fsModel);
      vWD_fsModVer = new WDChaineU();
      vWD_fsModVer.setValeur(GWDCPNativeProc.fWD_getProp(new WDChaineU("ro.modversion")));
      ajouterVariableGlobale("fsModVer", vWD_fsModVer);
      vWD_gbCyanogen = new WDBooleen();
      vWD_gbCyanogen.setValeur(WDAPIChaine.position(vWD_fsModVer, new WDChaineU("Cyano"), 1, 4));
      ajouterVariableGlobale("gbCyanogen", vWD_gbCyanogen);
      vWD_gbMIUI = new WDBooleen();
      vWD_gbMIUI.setValeur(WDAPIChaine.position(vWD_fsModVer, new WDChaineU("MIUI"), 1, 4));
      ajouterVariableGlobale("gbMIUI", vWD_gbMIUI);
      vWD_gbBoutonsClair = new WDBooleen();
      vWD_gbBoutonsClair.setValeur(true);
      ajouterVariableGlobale("gbBoutonsClair", vWD_gbBoutonsClair);
      vWD_gbFondFenClair = new WDBooleen();
      // `gbFondFenClair` copies `gbMIUI`, so it must be assigned after `gbMIUI` has been computed.
      vWD_gbFondFenClair.setValeur(vWD_gbMIUI);
      ajouterVariableGlobale("gbFondFenClair", vWD_gbFondFenClair);
      vWD_oLS = new WDInstance(new GWDCcLS());
      ajouterVariableGlobale("oLS", vWD_oLS);
      vWD_oYaffs = new WDInstance(new GWDCcYaffs2());
      ajouterVariableGlobale("oYaffs", vWD_oYaffs);
      vWD_oZip = new WDInstance(new GWDCcZip());
      ajouterVariableGlobale("oZip", vWD_oZip);
      vWD_oCPIO = new WDInstance(new GWDCcCPIO());
      ajouterVariableGlobale("oCPIO", vWD_oCPIO);
      vWD_oTAR = new WDInstance(new GWDCcTAR());
      ajouterVariableGlobale("oTAR", vWD_oTAR);
      vWD_fsCheminEnCours = new WDChaineU();
      ajouterVariableGlobale("fsCheminEnCours", vWD_fsCheminEnCours);
      vWD_fbResizing = new WDBooleen();
      ajouterVariableGlobale("fbResizing", vWD_fbResizing);
      vWD_fsCheminCompare = new WDChaineU();
      ajouterVariableGlobale("fsCheminCompare", vWD_fsCheminCompare);
      vWD_fnOptionCompare = new WDEntier();
      ajouterVariableGlobale("fnOptionCompare", vWD_fnOptionCompare);
      vWD_fsResPopup = new WDChaineU();
      ajouterVariableGlobale("fsResPopup", vWD_fsResPopup);
      vWD_ftHistory = new WDTableauSimple(1, new int[]{0}, 0, 16);
      ajouterVariableGlobale("ftHistory", vWD_ftHistory);
      vWD_ftImagesFound = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
      ajouterVariableGlobale("ftImagesFound", vWD_ftImagesFound);
      vWD_ftMountPoints = new WDTableauSimple(1, new int[]{0}, 0, 16);
      ajouterVariableGlobale("ftMountPoints", vWD_ftMountPoints);
      vWD_ftMountModes = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
      ajouterVariableGlobale("ftMountModes", vWD_ftMountModes);
      // The shell output of "getprop persist.sys.language" is searched for "fr". Any output
      // containing those two letters calls `nation` with the value shown, which changes the
      // runtime language.
      if(WDAPIChaine.position(GWDCPNativeProc.fWD_runShScript(new WDChaineU("getprop persist.sys.language"), new WDChaineU("sh")), new WDChaineU("fr")).getBoolean())
      {
         WDAPIVM.nation(5);
      }
      // The root probe runs only when `gbModeROOT` is true at this point. Otherwise the flag and
      // the INI ROOT entry are left untouched.
      if(vWD_gbModeROOT.getBoolean())
      {
         // ROOT is written as "0" before the probe. If the process ends while `su` is running, the
         // INI is therefore left saying root mode is off.
         WDAPIReg.iniEcrit("OPTIONS", new WDChaineU("ROOT"), new WDChaineU("0"), vWD_gsIniFic.getString());
         try
         {
            // The output of "id 2>&1" is run through `su`. A result of exactly "-1" or "-2" clears
            // `gbModeROOT`, and so does a `WDException` thrown by the call. `WDException.reset` in
            // the finally block runs on every path.
            suResult.setValeur(GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("id 2>&1")));
            if(suResult.opDans(new WDObjet[]{new WDChaineU("-1"), new WDChaineU("-2")}))
            {
               vWD_gbModeROOT.setValeur(false);
            }
         }
         catch(WDException e)
         {
            vWD_gbModeROOT.setValeur(false);
         }
         finally
         {
            WDException.reset();
         }
         // The final flag is appended to an empty string so that it is stored as text in the INI
         // ROOT entry.
         WDAPIReg.iniEcrit("OPTIONS", new WDChaineU("ROOT"), new WDChaineU("").opPlus(vWD_gbModeROOT), vWD_gsIniFic.getString());
      }
      // The `settings` data file is created if it is missing, and then a record whose `key` is
      // "VERSION" is searched for.
      WDAPIHF.hCreationSiInexistant(new WDChaineU("settings"));
      WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("settings"), WDAPIHF.getRubriqueSansCasseNiAccent("key"), new WDChaineU("VERSION"));
      // When no VERSION record is found, `hRaz` clears the record buffer, `key` is set, and
      // `hAjoute` adds the record. Either way a VERSION record is in place before `val` is
      // written.
      if(! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("settings")).getBoolean())
      {
         WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("settings"));
         WDAPIHF.getFichierSansCasseNiAccent("settings").getRubriqueSansCasseNiAccent("key").setValeur("VERSION");
         WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("settings"));
      }
      // `val` receives the executable's version from `exeInfo`, and `hModifie` saves the change.
      WDAPIHF.getFichierSansCasseNiAccent("settings").getRubriqueSansCasseNiAccent("val").setValeur(WDAPIExe.exeInfo("VERSION"));
      WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("settings"));
      // The same version is also written to the SESSION section of the INI file at `gsIniFic`.
      WDAPIReg.iniEcrit("SESSION", new WDChaineU("VERSION"), WDAPIExe.exeInfo("VERSION"), vWD_gsIniFic.getString());
   }

   /**
    * `term` runs from `GWDPYaffsExplorer_TermineProjet` before `ms_Project` is set to null. The
    * globals it reads must still be allocated at that point.
    */
   public void term()
   {
      // Only the fixed path /tmp/yaffs.explorer is checked. When `gsRepTemp` fell back to
      // `gsRepFiles`, that directory is left in place.
      if(WDAPIFichier.fRepertoireExiste("/tmp/yaffs.explorer").getBoolean())
      {
         WDAPIFichier.fRepSupprime("/tmp/yaffs.explorer", 1);
      }
      // Each script file is deleted only if it exists. The file names are appended directly to
      // `gsRepFiles`, which relies on the trailing separator added in `initProjet`.
      if(WDAPIFichier.fFichierExiste(vWD_gsRepFiles.opPlus("shexec.sh").getString()).getBoolean())
      {
         WDAPIFichier.fSupprime(vWD_gsRepFiles.opPlus("shexec.sh").getString());
      }
      if(WDAPIFichier.fFichierExiste(vWD_gsRepFiles.opPlus("suexec.sh").getString()).getBoolean())
      {
         WDAPIFichier.fSupprime(vWD_gsRepFiles.opPlus("suexec.sh").getString());
      }
   }

   /**
    * Returns a fixed version string; it is not read from `exeInfo`.
    */
   @Override
   public String getVersionApplication()
   {
      return "2.3.3.0";
   }

   @Override
   public String getNomApplication()
   {
      return "Yaffs Explorer";
   }

   @Override
   public boolean isModeAnsi()
   {
      return false;
   }

   @Override
   public String getPackageRacine()
   {
      return "fr.alletor.yaffsexplorer";
   }

   @Override
   public int getIdIconeApplication()
   {
      return R.drawable.yaffs72_1;
   }

   /**
    * Returns fixed values for the listed platform metrics; any other enum value gives 0. For
    * example, `LARGEUR_ECRAN` returns 320 and `HAUTEUR_ECRAN` returns 569, while an unlisted entry
    * falls to default and returns the initial 0.
    */
   @Override
   public int getInfoPlateforme(EWDInfoPlateforme _eInfoPlateforme)
   {
      int _iValeur = 0;
      switch(_eInfoPlateforme)
      {
         case DPI_ECRAN:
            _iValeur = 240;
            break;
         case HAUTEUR_BARRE_SYSTEME:
            _iValeur = 25;
            break;
         case HAUTEUR_BARRE_TITRE:
            _iValeur = 20;
            break;
         case HAUTEUR_ACTION_BAR:
            _iValeur = 56;
            break;
         case HAUTEUR_ECRAN:
            _iValeur = 569;
            break;
         case LARGEUR_ECRAN:
            _iValeur = 320;
            break;
         default :
            break;
      }
      return _iValeur;
   }

   /**
    * `WDChaineMultilangue.getString` takes one string per project language. The first mask is
    * year-first with dashes and the second is day-first with slashes.
    */
   @Override
   public String getFormatMasqueDate()
   {
      return WDChaineMultilangue.getString("YYYY-MM-DD", "JJ/MM/AAAA");
   }

   @Override
   public String getFormatMasqueHeure()
   {
      return WDChaineMultilangue.getString("HH:MM", "HH:MM:SS");
   }

   @Override
   public String getJourSemaine()
   {
      return WDChaineMultilangue.getString("Mon;Tue;Wed;Thu;Fri;Sat;Sun", null);
   }

   @Override
   public String getMoisAnnee()
   {
      return WDChaineMultilangue.getString("Jan;Feb;Mar;Apr;May;Jun;Jul;Aug;Sep;Oct;Nov;Dec", null);
   }

   /**
    * The constructor registers each window under the name later code uses to look it up; "Main" is
    * the one `main` launches. It then maps resource names to Android resource ids in `R`. The
    * suffixes after "?" in the names are used as given.
    */
   public GWDPYaffsExplorer()
   {
      super();
      ajouterFenetre("POP_Perm", mWD_POP_Perm);
      ajouterFenetre("POP_Boot", mWD_POP_Boot);
      ajouterFenetre("POP_History", mWD_POP_History);
      ajouterFenetre("FEN_PopupHTML", mWD_FEN_PopupHTML);
      ajouterFenetre("POP_Favorites", mWD_POP_Favorites);
      ajouterFenetre("POP_About", mWD_POP_About);
      ajouterFenetre("POP_MkImage", mWD_POP_MkImage);
      ajouterFenetre("FEN_CRC", mWD_FEN_CRC);
      ajouterFenetre("POP_DD", mWD_POP_DD);
      ajouterFenetre("FEN_PopupListe", mWD_FEN_PopupListe);
      ajouterFenetre("POP_Compare", mWD_POP_Compare);
      ajouterFenetre("FEN_PopupTexte", mWD_FEN_PopupTexte);
      ajouterFenetre("Main", mWD_Main);
      ajouterFenetre("POP_IO", mWD_POP_IO);
      ajouterFenetre("POP_Execute", mWD_POP_Execute);
      ajouterFenetre("FEN_CmdLibrary", mWD_FEN_CmdLibrary);
      ajouterFenetre("FEN_Settings", mWD_FEN_Settings);
      ajouterFichierAssocie("HAUT.PNG?E3", fr.alletor.yaffsexplorer.R.drawable.haut_39_selector);
      ajouterFichierAssocie("BAS.PNG?E3", fr.alletor.yaffsexplorer.R.drawable.bas_38_selector);
      ajouterFichierAssocie("IMAGES\\ACTIVANDROID_PROGBAR_BG.PNG?_3NP_4_4_4_4", fr.alletor.yaffsexplorer.R.drawable.activandroid_progbar_bg_37_np3_4_4_4_4);
      ajouterFichierAssocie("IMAGES\\ACTIVANDROID_PROGBAR_ACTIV.PNG?_3NP_4_4_4_4", fr.alletor.yaffsexplorer.R.drawable.activandroid_progbar_activ_36_np3_4_4_4_4);
      ajouterFichierAssocie("IMAGES\\LAPIN2.PNG", fr.alletor.yaffsexplorer.R.drawable.lapin2_35);
      ajouterFichierAssocie("IMAGES\\CM2.PNG", fr.alletor.yaffsexplorer.R.drawable.cm2_34);
      ajouterFichierAssocie("IMG_TYPES\\VIDEO.PNG", fr.alletor.yaffsexplorer.R.drawable.video_33);
      ajouterFichierAssocie("IMG_TYPES\\TXT.PNG", fr.alletor.yaffsexplorer.R.drawable.txt_32);
      ajouterFichierAssocie("IMG_TYPES\\SHELL.PNG", fr.alletor.yaffsexplorer.R.drawable.shell_31);
      ajouterFichierAssocie("IMG_TYPES\\MUSIC.PNG", fr.alletor.yaffsexplorer.R.drawable.music_30);
      ajouterFichierAssocie("IMG_TYPES\\IMGREPERTOIRE.PNG", fr.alletor.yaffsexplorer.R.drawable.imgrepertoire_29);
      ajouterFichierAssocie("IMG_TYPES\\IMGFICHIER.PNG", fr.alletor.yaffsexplorer.R.drawable.imgfichier_28);
      ajouterFichierAssocie("IMG_TYPES\\IMGARCHIVE.PNG", fr.alletor.yaffsexplorer.R.drawable.imgarchive_27);
      ajouterFichierAssocie("IMG_TYPES\\IMG.PNG", fr.alletor.yaffsexplorer.R.drawable.img_26);
      ajouterFichierAssocie("IMG_TYPES\\IMAGE.PNG", fr.alletor.yaffsexplorer.R.drawable.image_25);
      ajouterFichierAssocie("IMG_TYPES\\CRC.PNG", fr.alletor.yaffsexplorer.R.drawable.crc_24);
      ajouterFichierAssocie("IMG_TYPES\\BINARY.PNG", fr.alletor.yaffsexplorer.R.drawable.binary_23);
      ajouterFichierAssocie("IMG_TYPES\\ARCHIVE.PNG", fr.alletor.yaffsexplorer.R.drawable.archive_22);
      ajouterFichierAssocie("IMAGES\\REFRESH.PNG", fr.alletor.yaffsexplorer.R.drawable.refresh_21);
      ajouterFichierAssocie("IMAGES\\IC_TIROIR.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_tiroir_20);
      ajouterFichierAssocie("IMAGES\\IC_MENU_TOOLS.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_menu_tools_19);
      ajouterFichierAssocie("IMAGES\\IC_MENU_SEARCH.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_menu_search_18);
      ajouterFichierAssocie("IMAGES\\IC_MENU_FAV.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_menu_fav_17);
      ajouterFichierAssocie("IMAGES\\IC_MENU_CONFIG.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_menu_config_16);
      ajouterFichierAssocie("IMAGES\\IC_MENU_ARCHIVE.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_menu_archive_15);
      ajouterFichierAssocie("IMAGES\\BLOCK.PNG", fr.alletor.yaffsexplorer.R.drawable.block_14);
      ajouterFichierAssocie("IMAGES\\ATTRIBUTES.PNG", fr.alletor.yaffsexplorer.R.drawable.attributes_13);
      ajouterFichierAssocie("FLECHE.PNG", fr.alletor.yaffsexplorer.R.drawable.fleche_12);
      ajouterFichierAssocie("IMAGES\\IC_MENU_QUITTER.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_menu_quitter_11);
      ajouterFichierAssocie("IMAGES\\IC_MENU_SAVE.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_menu_save_10);
      ajouterFichierAssocie("IMAGES\\IC_MENU_REFRESH.PNG", fr.alletor.yaffsexplorer.R.drawable.ic_menu_refresh_9);
      ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\YAFFS EXPLORER\\BT_EDGE.PNG?E5_3NP_9_6_10_10", fr.alletor.yaffsexplorer.R.drawable.bt_edge_8_np3_9_6_10_10_selector);
      ajouterFichierAssocie("IMAGES\\COMBO_EDGE.PNG?E5_3NP_4_4_16_4", fr.alletor.yaffsexplorer.R.drawable.combo_edge_7_np3_4_4_16_4_selector);
      ajouterFichierAssocie("IMAGES\\BT_EDGE.PNG?E5_3NP_9_6_10_10", fr.alletor.yaffsexplorer.R.drawable.bt_edge_6_np3_9_6_10_10_selector);
      ajouterFichierAssocie("ACTIVANDROID_EDT.PNG?E5_3NP_12_8_6_6", fr.alletor.yaffsexplorer.R.drawable.activandroid_edt_5_np3_12_8_6_6_selector);
      // The last three entries map bare names to raw resources rather than drawables.
      ajouterFichierAssocie("parseyaffs", R.raw.parseyaffs_4);
      ajouterFichierAssocie("mkyaffs2image", R.raw.mkyaffs2image_3);
      ajouterFichierAssocie("unyaffs", R.raw.unyaffs_2);
   }

   /**
    * `initialiserProjet` must run before the collection `init` calls. Only `GWDCPBinaryXML`,
    * `GWDCPNativeProc`, `GWDCPJavaZip` and `GWDCPSlideProc` are initialised here.
    */
   protected static void GWDPYaffsExplorer_InitProjet(String[] astrArgs)
   {
      ms_Project.initialiserProjet("YaffsExplorer", "Yaffs Explorer", astrArgs);
      GWDCPBinaryXML.init();
      GWDCPNativeProc.init();
      GWDCPJavaZip.init();
      GWDCPSlideProc.init();
   }

   /**
    * Cleanup runs before `super.fermerProjet`. Once this returns, `ms_Project` is null, and any
    * later access through it throws `NullPointerException`.
    */
   @Override
   public void fermerProjet()
   {
      GWDPYaffsExplorer_TermineProjet();
      super.fermerProjet();
   }

   /**
    * `term` must run before `ms_Project` is cleared, because it is called through that reference.
    */
   protected static void GWDPYaffsExplorer_TermineProjet()
   {
      ms_Project.term();
      ms_Project = null;
   }

   /**
    * `WDLanceur` gives the framework a launcher entry point, and its `main` calls the static
    * `main` with an empty argument array.
    */
   public static class WDLanceur
         extends WDAbstractLanceur
   {
      @Override
      public void main()
      {
         GWDPYaffsExplorer.main(new String[] {});
      }

   }

   /**
    * Starts the project: initialise it first, then open the window registered under "Main" in the
    * constructor.
    */
   public static void main(String[] astrArgs)
   {
      GWDPYaffsExplorer_InitProjet(astrArgs);
      ms_Project.lancerProjet("Main");
   }
}
