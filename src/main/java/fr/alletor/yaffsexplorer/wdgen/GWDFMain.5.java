package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPICollection;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFMain extends WDFenetre {
  public GWDCB_REP mWD_CB_REP;
  public GWDED_FILTER mWD_ED_FILTER;

  public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
  public WDObjet vWD_fbRefreshing = WDVarNonAllouee.ref;

  public WDObjet vWD_oCompareLS = WDVarNonAllouee.ref;

  public void fWD_compareImageToFolder() {
    initExecProcLocale("CompareImageToFolder");

    WDObjet wFound = new WDBooleen();
    WDObjet wResult = new fr.pcsoft.wdjava.framework.WDChaineU();
    WDObjet wCompare = new fr.pcsoft.wdjava.framework.WDChaineU();
    WDObjet wJ = new fr.pcsoft.wdjava.framework.WDEntier();
    WDObjet wCompareDate = new fr.pcsoft.wdjava.framework.WDBooleen();
    WDObjet wCompareMetadata = new fr.pcsoft.wdjava.framework.WDBooleen();
    WDObjet wLS = WDVarNonAllouee.ref;

    try {
      ((GWDCcLS)vWD_oCompareLS.getValeur()).fWD_getOutput(GWDPYaffsExplorer.vWD_fsCheminCompare);
      wCompareDate.setValeur(!GWDPYaffsExplorer.vWD_fnOptionCompare.opEtBinaire(1).getBoolean());
      wCompareMetadata.setValeur(!GWDPYaffsExplorer.vWD_fnOptionCompare.opEtBinaire(2).getBoolean());

      WDObjet wCREC_FILE = new GWDCREC_FIC();
      WDAPIDivers.sablier(true);
      WDAPIDivers.jauge(0,((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence().getInt());
      WDObjet wMax = new fr.pcsoft.wdjava.framework.WDEntier(((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
      for (wJ.setValeur(1) ; wJ.opInfEgal(wMax) ; wJ.opInc()) {
        wFound.setValeur(false);
        wCompare.setValeur("");

        WDObjet wI = new WDEntier(((GWDCcLS)vWD_oCompareLS.getValeur()).mWD_tEntries.getOccurrence());
        while(wI.opSupEgal(1))
        {
          wCREC_FILE.setValeur(((GWDCcLS)vWD_oCompareLS.getValeur()).mWD_tEntries.get(wI));
          if (! ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_name.opEgal(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name))
          {
            wI.setValeur(wI.opPlus(-1));
            continue;
          }

          // on a trouvé un fichier portant le même nom

          wFound.setValeur(true);
          if (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_type.opDiff("d") && ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_nSize.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_nSize))
          {
            wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" size ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_nSize).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_nSize));
          }
          else if (! ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_type.opDans(new fr.pcsoft.wdjava.framework.WDObjet[] {new fr.pcsoft.wdjava.framework.WDChaineU("d"), new fr.pcsoft.wdjava.framework.WDChaineU("-")}) && ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_size.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_size))
          {
            wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" dev ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_size).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_size));
          }
          else if (( wCompareMetadata.getBoolean()) && (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_attr.extraireFinChaine(2).opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_attr.extraireFinChaine(2))))
          {
            wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" attr ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_attr).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_attr));
          }
          else if (( wCompareMetadata.getBoolean()) && (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_group.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_group)))
          {
            wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" group ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_group).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_group));
          }
          else if (( wCompareMetadata.getBoolean()) && (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_owner.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_owner)))
          {
            wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" owner ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_owner).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_owner));
          }
          else if (((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_type.opEgal("l") && ((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_link.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_link))
          {
            wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" link ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_link).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_link));
          }
          else if (( wCompareDate.getBoolean()) && (((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_date.opDiff(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_date)))
          {
            wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" date ").opPlus(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_date).opPlus(" <> ").opPlus(((GWDCREC_FIC)wCREC_FILE.getValeur()).mWD_date));
          }

          break;

        }
        if (! wFound.getBoolean())
        {
          wCompare.setValeur(((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_name.opPlus(" NOT FOUND"));
        }

        if (wCompare.opDiff(""))
        {
          wResult.setValeur(wResult.opPlus(wCompare.opPlus(GWDPYaffsExplorer.vWD_CR)));
          ((GWDCREC_FIC)((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(wJ).getValeur()).mWD_nSelect.setValeur(true);
        }

        if (wJ.opMod(7).opEgal(0))
        {
          WDAPIDivers.jauge(wJ.getInt(),((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence().getInt());
        }
      }
      WDAPIDivers.jauge();
      WDAPIDivers.sablier(false);
      if (wResult.opDiff(""))
      {
        GWDCPHelper.fWD_infoListe(wResult, new fr.pcsoft.wdjava.framework.WDChaineU("Compare results"));
        fWD_displayList();
      }
      else
      {
        GWDCPHelper.fWD_info(new fr.pcsoft.wdjava.framework.WDChaineU("No difference found"));
      }

    } finally {
      finExecProcLocale();
    }
  }

  public void fWD_gotoFolder(WDObjet pWD_psPathName) {
    initExecProcLocale("GotoFolder");

    try {
      pWD_psPathName = WDParametre.traiterParametre(pWD_psPathName,1,false,16);
      vWD_fnModeImage.setValeur(0);
      GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(pWD_psPathName.getString()));

      fWD_updateCBREP();
      mWD_CB_REP.setValeur(GWDPYaffsExplorer.vWD_fsCheminEnCours);
      ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_clearCache(new fr.pcsoft.wdjava.framework.WDBooleen(true));
      ((GWDCcLS)GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur("");
      fWD_displayList();
    } finally {
      finExecProcLocale();
    }
  }

  public void fWD_thread_parser(WDObjet pWD_psFileName) {
    initExecProcLocale("thread_parser");

    try {
      pWD_psFileName = WDParametre.traiterParametre(pWD_psFileName,1,false,16);
      GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parseyaffs ").opPlus(GWDCPNativeProc.fWD_quoteFileName(pWD_psFileName)).opPlus(" >").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("parser_result.txt"))));
    } finally {
      finExecProcLocale();
    }
  }

  public void fWD_getMountPoints() {
    initExecProcLocale("GetMountPoints");

    WDObjet wResult = new fr.pcsoft.wdjava.framework.WDChaineU();
    WDObjet wDevice = new fr.pcsoft.wdjava.framework.WDChaineU();
    WDObjet wMountPoint = new fr.pcsoft.wdjava.framework.WDChaineU();
    WDObjet wFSType = new fr.pcsoft.wdjava.framework.WDChaineU();
    WDObjet wOption = new fr.pcsoft.wdjava.framework.WDChaineU();
    WDObjet wOptions = new fr.pcsoft.wdjava.framework.WDChaineU();

    try {
      if (! WDAPIVM.enModeSimulateurAndroid().getBoolean())
      {
        wResult.setValeur(GWDCPNativeProc.sysExecute("cat", "", "/proc/mounts", ""));
      }
      WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftMountPoints);
      WDAPITableau.tableauSupprimeTout(GWDPYaffsExplorer.vWD_ftMountModes);
      IWDParcours wParcours = null;
      try {
        wParcours = (WDParcoursSousChaine.pourTout(new WDChaineU(), wResult.getString(), GWDPYaffsExplorer.vWD_CR.getString(),2));

        while (wParcours.testParcours()) {
          if (wParcours.getVariableParcours().opEgal("")) continue;

          // first field of the line, then the following ones
          wDevice.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483648L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
          wMountPoint.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483647L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
          wFSType.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483647L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
          wOption.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483647L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
          wOptions.setValeur("");
          while(((wOption.opDiff("\u0004"))))
          {
            wOptions.setValeur(wOptions.opPlus(wOption.opPlus(" ")));
            wOption.setValeur(WDAPIChaine.extraitChaine(wParcours.getVariableParcours(),new WDEntier8(-2147483647L).getInt(), new fr.pcsoft.wdjava.framework.WDChaineU(" ")));
          }
          WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftMountPoints, wMountPoint.opPlus("\t").opPlus(wFSType).opPlus("\t").opPlus(wDevice).opPlus("\t").opPlus(wOptions));
          wOptions.setValeur(WDAPIChaine.remplace(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("remount-r"), new fr.pcsoft.wdjava.framework.WDChaineU("")));
          if (WDAPIChaine.position(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("ro"), 1, 2).getBoolean()) {
            GWDPYaffsExplorer.vWD_ftMountModes.get(WDAPIChaine.completeRep(wMountPoint.getString())).setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Only ").opPlus(wFSType));
          }
          else
          {
            GWDPYaffsExplorer.vWD_ftMountModes.get(WDAPIChaine.completeRep(wMountPoint.getString())).setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Write ").opPlus(wFSType));
          }
          if (( wMountPoint.opEgal("/mnt/sdcard") ))
          {
            WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftMountPoints, new fr.pcsoft.wdjava.framework.WDChaineU("/sdcard\t").opPlus(wFSType).opPlus("\t").opPlus(wDevice).opPlus("\t").opPlus(wOptions));
            if (WDAPIChaine.position(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("ro"), 1, 2).getBoolean()) {
              GWDPYaffsExplorer.vWD_ftMountModes.get("/sdcard/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Only ").opPlus(wFSType));
            }
            else
            {
              GWDPYaffsExplorer.vWD_ftMountModes.get("/sdcard/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Write ").opPlus(wFSType));
            }
          }
          else if (( wMountPoint.opEgal("/mnt/sdcard-ext") ))
          {
            WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftMountPoints, new fr.pcsoft.wdjava.framework.WDChaineU("/sdcard-ext\t").opPlus(wFSType).opPlus("\t").opPlus(wDevice).opPlus("\t").opPlus(wOptions));
            if (WDAPIChaine.position(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("ro"), 1, 2).getBoolean()) {
              GWDPYaffsExplorer.vWD_ftMountModes.get("/sdcard-ext/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Only ").opPlus(wFSType));
            }
            else
            {
              GWDPYaffsExplorer.vWD_ftMountModes.get("/sdcard-ext/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Write ").opPlus(wFSType));
            }
          }
          else if (( wMountPoint.opEgal("/mnt/sd-ext") ))
          {
            WDAPITableau.tableauAjoute(GWDPYaffsExplorer.vWD_ftMountPoints, new fr.pcsoft.wdjava.framework.WDChaineU("/sd-ext\t").opPlus(wFSType).opPlus("\t").opPlus(wDevice).opPlus("\t").opPlus(wOptions));
            if (WDAPIChaine.position(wOptions, new fr.pcsoft.wdjava.framework.WDChaineU("ro"), 1, 2).getBoolean()) {
              GWDPYaffsExplorer.vWD_ftMountModes.get("/sd-ext/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Only ").opPlus(wFSType));
            }
            else
            {
              GWDPYaffsExplorer.vWD_ftMountModes.get("/sd-ext/").setValeur(new fr.pcsoft.wdjava.framework.WDChaineU("Read-Write ").opPlus(wFSType));
            }
          }
        }
      } finally {
        if (wParcours != null) {
          wParcours.finParcours();
        }
      }
      WDAPICollection.trie(GWDPYaffsExplorer.vWD_ftMountPoints);
    } finally {
      finExecProcLocale();
    }
  }

  public void fWD_initCBRep() {
    initExecProcLocale("InitCBRep");

    WDObjet wVal = new fr.pcsoft.wdjava.framework.WDChaineU();

    try {
      WDAPIListe.listeSupprimeTout(mWD_CB_REP.getNom());
      WDAPIListe.listeAjoute(mWD_CB_REP.getNom(), new fr.pcsoft.wdjava.framework.WDChaineU("/").opPlus(WDAPIDessin.gLien("/")).getString());

      // ajout de l'item Unité de stockage secondaire sur android
      if (! WDAPIVM.enModeSimulateurAndroid().getBoolean())
      {
        if (WDAPISys.sysEtatCarteStockage().opDiff(0))
        {
          GWDPYaffsExplorer.vWD_gsRepSD.setValeur(WDAPIChaine.completeRep(WDAPISys.sysRepCarteStockage().getString()));
          if (( GWDPYaffsExplorer.vWD_gsRepSD.opEgal("/mnt/sdcard/") ) && (WDAPIFichier.fRepertoireExiste("/sdcard").getBoolean()))
          {
            GWDPYaffsExplorer.vWD_gsRepSD.setValeur("/sdcard/");
          }
          WDAPIListe.listeAjoute(mWD_CB_REP.getNom(), new fr.pcsoft.wdjava.framework.WDChaineU("sdcard").opPlus(WDAPIDessin.gLien(GWDPYaffsExplorer.vWD_gsRepSD.getString())).getString());
          mWD_CB_REP.setValeur(GWDPYaffsExplorer.vWD_gsRepSD);
        }
        else
        {
          mWD_CB_REP.setValeur("/");
        }
      }
      else
      {
        mWD_CB_REP.setValeur("/");
      }

      wVal.setValeur(WDAPIReg.iniLit("SESSION", "FOCUS_DIR", "", GWDPYaffsExplorer.vWD_gsIniFic.getString()));
      if ((wVal.opDiff("")) && (WDAPIFichier.fRepertoireExiste(wVal.getString()).getBoolean()) | GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
      {
        fWD_gotoFolder(wVal);
      }
      else
      {
        WDAPIVM.executeTraitement(mWD_CB_REP.getNom(), 33);
      }
    } finally {
      finExecProcLocale();
    }
  }

  public void fWD_zoomRemplit() {
    initExecProcLocale("ZoomRemplit");


    finExecProcLocale();
  }

  public void fWD_timerSearch() {
    initExecProcLocale("TimerSearch");

    try {
      if (! vWD_fbRefreshing.getBoolean())
      {
        WDAPIVM.executeTraitement(mWD_CB_REP, 33);
        WDAPITimer.finTimerSys();
        mWD_ED_FILTER.setNote("");
      }
    } finally {
      finExecProcLocale();
    }
  }
}
