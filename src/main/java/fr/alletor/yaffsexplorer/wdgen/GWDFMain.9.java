package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.api.WDZIP.WDAPIZip;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Main window. vWD_fsCheminImage and vWD_fsSubPathImage together form the "image$subpath" key used
 * both as the combo entry link and as the combo value.
 */
public class GWDFMain extends WDFenetre {
  public GWDCB_REP mWD_CB_REP;
  public GWDSTATUS_C mWD_STATUS_C;
  public GWDSTATUS_R mWD_STATUS_R;
  public GWDZR_ITEM mWD_ZR_ITEM;
  public WDObjet vWD_fnImageRID = WDVarNonAllouee.ref;
  public WDObjet vWD_fsCheminImage = WDVarNonAllouee.ref;
  public WDObjet vWD_fsSubPathImage = WDVarNonAllouee.ref;

  public WDObjet fWD_cpio_Explore(WDObjet vWDParam0) {
    initExecProcLocale("Cpio_Explore");
    WDObjet vWD_fsLabel = new WDChaineU();
    try {
      WDObjet vWD_RID = WDParametre.traiterParametre(vWDParam0, 1, false, 8);

      // A RID of 0 or less skips navigation and only rebuilds the list for the current sub path.
      if (vWD_RID.opSup(0)) {
        vWD_fsLabel.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM.get(vWD_RID));
        // Folder ids are stored negated in the repeater
        vWD_fnImageRID.setValeur(new WDEntier(0).opMoins(mWD_ZR_ITEM.mWD_ATT_REPID.get(vWD_RID)));
        // A negated id of 0 or less means there is no folder to enter. For example, a stored -7
        // gives folder 7, while a stored 0 or a positive value is rejected.
        if (vWD_fnImageRID.opInfEgal(0)) {
          GWDCPHelper.fWD_error(new WDChaineU("empty folder"));
          return new WDBooleen(false);
        }
        vWD_fsSubPathImage.setValeur(WDAPIChaine.completeRep(((GWDCcCPIO) GWDPYaffsExplorer.vWD_oCPIO.getValeur()).mWD_folders.get(vWD_fnImageRID).getString()));
        // The link text is the same "image$subpath" key that is set as the value on the next line,
        // so picking the entry later leads back to this folder.
        WDAPIListe.listeAjoute(mWD_CB_REP.getNom(), WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString()).opPlus(vWD_fsLabel).getString());
        mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));
      }
      fWD_cpio2LS();
      fWD_displayList();
      return new WDBooleen(true);
    } finally {
      finExecProcLocale();
    }
  }

  /**
   * Every normal return writes extract.txt in the temp folder: the warnings, or "0" when there
   * were none. If the extraction throws, no file is written.
   */
  public void fWD_cpio_ExtractThread(WDObjet vWDParam0, WDObjet vWDParam1) {
    initExecProcLocale("Cpio_ExtractThread");
    WDObjet vWD_fsWarnings = new WDChaineU();
    try {
      WDObjet vWD_CPIO_Path = WDParametre.traiterParametre(vWDParam0, 1, true, 16);
      WDObjet vWD_DestDir = WDParametre.traiterParametre(vWDParam1, 2, true, 8);

      vWD_fsWarnings.setValeur(((GWDCcCPIO) GWDPYaffsExplorer.vWD_oCPIO.getValeur()).fWD_extractFullImage(vWD_CPIO_Path, vWD_DestDir));
      if (vWD_fsWarnings.opDiff("")) {
        WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(), vWD_fsWarnings);
      }
      else {
        WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("extract.txt").getString(), new WDChaineU("0"));
      }
    } finally {
      finExecProcLocale();
    }
  }

  /**
   * All zip calls go through the archive name "sFic", so two of these threads must not run at the
   * same time. Errors are reported only through vWD_fsResPopup.
   */
  public void fWD_zipCreateThread(WDObjet vWDParam0, WDObjet vWDParam1) {
    initExecProcLocale("ZipCreateThread");
    WDObjet vWD_fhZip = new WDEntier();
    try {
      WDObjet vWD_PathSource = WDParametre.traiterParametre(vWDParam0, 1, false, 16);
      WDObjet vWD_FicZip = WDParametre.traiterParametre(vWDParam1, 2, false, 16);

      vWD_fhZip.setValeur(WDAPIZip.zipCree("sFic", vWD_FicZip.getString()));
      // zipCree returns 0 on success; any other value is an error code for zipMsgErreur.
      if (vWD_fhZip.opDiff(0)) {
        { GWDPYaffsExplorer.vWD_fsResPopup.setValeur(WDAPIZip.zipMsgErreur(vWD_fhZip.getInt())); }
        return;
      }
      else {
        // Folders are added recursively, single files directly. Both use the same current-path
        // argument.
        if (WDAPIFichier.fRepertoireExiste(vWD_PathSource.getString()).getBoolean()) {
          vWD_fhZip.setValeur(WDAPIZip.zipAjouteRepertoire("sFic", vWD_PathSource.getString(), true, GWDPYaffsExplorer.vWD_fsCheminEnCours));
        }
        else {
          vWD_fhZip.setValeur(WDAPIZip.zipAjouteFichier("sFic", vWD_PathSource.getString(), GWDPYaffsExplorer.vWD_fsCheminEnCours));
        }
        if (vWD_fhZip.opDiff(0)) {
          { GWDPYaffsExplorer.vWD_fsResPopup.setValeur(WDAPIZip.zipMsgErreur(vWD_fhZip.getInt())); }
          { WDAPIZip.zipFerme("sFic"); }
          // Drop the incomplete archive
          WDAPIFichier.fSupprime(vWD_FicZip.getString());
          return;
        }
        else {
          // On success the archive is closed and kept; only the error path deletes it.
          WDAPIZip.zipFerme("sFic");
        }
      }
    } finally {
      finExecProcLocale();
    }
  }

  /**
   * Returns 1 on success and 0 on failure. The hourglass is reset in the finally block, so every
   * return clears it.
   */
  public WDObjet fWD_fileDelete(WDObjet vWDParam0) {
    initExecProcLocale("FileDelete");
    WDVarNonAllouee vWD_unallocatedRef = WDVarNonAllouee.ref;
    WDObjet vWD_fsRes = new WDChaineU();
    try {
      WDObjet vWD_FIC = WDParametre.traiterParametre(vWDParam0, 1, true, 16);

      try {
        WDAPIDivers.sablier(true);
        WDObjet vWD_recFic = new GWDCREC_FIC();
        // Reads the entry type so that folders can be removed with "rm -r" and files with a direct
        // delete first.
        GWDCPHelper.fWD_getDirAttributes(vWD_FIC, vWD_recFic, new WDBooleen(true));
        if (((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.opEgal("d")) {
          vWD_fsRes.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("rm -r ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_FIC))));
          // Output containing "failed" or "error" counts as failure. Any other output, including
          // empty output, counts as success.
          if (WDAPIChaine.position(vWD_fsRes, new WDChaineU("failed")).getBoolean() || WDAPIChaine.position(vWD_fsRes, new WDChaineU("error"), 1, 4).getBoolean()) {
            GWDCPHelper.fWD_error(vWD_fsRes);
            return new WDEntier(0);
          }
          else {
            return new WDEntier(1);
          }
        }
        else if (WDAPIFichier.fSupprime(vWD_FIC.getString()).getBoolean()) {
          return new WDEntier(1);
        }
        else {
          // Fall back to the shell when the direct delete fails
          GWDCPNativeProc.vWD_psLastError.setValeur("");
          vWD_fsRes.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("rm ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_FIC))));
          if (WDAPIChaine.position(vWD_fsRes, new WDChaineU("failed")).getBoolean() || WDAPIChaine.position(vWD_fsRes, new WDChaineU("error"), 1, 4).getBoolean()) {
            // psLastError was cleared before the command ran, so the text appended here belongs
            // only to this delete.
            GWDCPHelper.fWD_error(vWD_fsRes.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(GWDCPNativeProc.vWD_psLastError));
            return new WDEntier(0);
          }
          else {
            return new WDEntier(1);
          }
        }
      } finally {
        WDAPIDivers.sablier(false);
      }
    } finally {
      finExecProcLocale();
    }
  }

  /**
   * Returns "Free:<size>", "Use:<n>%", or an empty string when no df line matches the mount.
   */
  public WDObjet fWD_diskFree(WDObjet vWDParam0) {
    initExecProcLocale("DiskFree");
    WDObjet vWD_fsRes = new WDChaineU();
    WDChaineU vWD_sLine = new WDChaineU();
    WDObjet vWD_fsLig = new WDChaineU();
    WDObjet vWD_fsFree = new WDChaineU();
    WDObjet vWD_fsFS = new WDChaineU();
    WDObjet vWD_fsUse = new WDChaineU();
    WDVarNonAllouee vWD_unallocatedRef = WDVarNonAllouee.ref;
    WDObjet vWD_fsLs = new WDChaineU();
    try {
      WDObjet vWD_DirMount = WDParametre.traiterParametre(vWDParam0, 1, true, 16);

      WDObjet vWD_fsRowsDF = new WDTableauSimple(1, new int[]{0}, 0, 16);
      vWD_fsLs.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("df")));
      // The short sdcard names are swapped for their /mnt form only when a mount mode is recorded
      // for that /mnt path.
      if (vWD_DirMount.opEgal("/sdcard") && GWDPYaffsExplorer.vWD_ftMountModes.get("/mnt/sdcard/").opDiff("")) {
        vWD_DirMount.setValeur("/mnt/sdcard");
      }
      else if (vWD_DirMount.opEgal("/sdcard-ext") && GWDPYaffsExplorer.vWD_ftMountModes.get("/mnt/sdcard-ext/").opDiff("")) {
        vWD_DirMount.setValeur("/mnt/sdcard-ext");
      }
      else if (vWD_DirMount.opEgal("/sd-ext") && GWDPYaffsExplorer.vWD_ftMountModes.get("/mnt/sd-ext/").opDiff("")) {
        vWD_DirMount.setValeur("/mnt/sd-ext");
      }
      if (!GWDPYaffsExplorer.vWD_gbCyanogen.getBoolean()) {
        IWDParcours parcours = null;
        try {
          parcours = WDParcoursSousChaine.pourTout(vWD_sLine, vWD_fsLs.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
          while (parcours.testParcours()) {
            if (!parcours.getVariableParcours().opEgal("")) {
              // The mount must be followed directly by ":" or a space, so "/data" does not match a
              // "/data2" line.
              if (WDAPIChaine.gauche(parcours.getVariableParcours(), WDAPIChaine.taille(vWD_DirMount).getInt()).opEgal(vWD_DirMount) & parcours.getVariableParcours().extraireChaine(WDAPIChaine.taille(vWD_DirMount).opPlus(1).getInt()).opDans(new WDObjet[]{new WDChaineU(":"), new WDChaineU(" ")})) {
                vWD_fsLig.setValeur(WDAPIChaine.remplace(parcours.getVariableParcours(), new WDChaineU("\t"), new WDChaineU(" ")));
                // Runs of spaces are collapsed so that splitting on a single space gives one array
                // entry per column.
                while (WDAPIChaine.position(vWD_fsLig, new WDChaineU("  ")).getBoolean()) {
                  vWD_fsLig.setValeur(WDAPIChaine.remplace(vWD_fsLig, new WDChaineU("  "), new WDChaineU(" ")));
                }
                // "mount: size used free blksize" layout versus "mount size used free" layout
                if (vWD_fsLig.extraireChaine(WDAPIChaine.taille(vWD_DirMount).opPlus(1).getInt()).opEgal(":")) {
                  vWD_fsLig.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(vWD_fsLig, 2, new WDChaineU(":"))));
                  WDAPITableau.chaineVersTableau(vWD_fsLig, vWD_fsRowsDF, " ");
                  // Tokens 1, 3 and 5 are read, so at least 6 are required. Shorter lines are
                  // skipped and the scan continues.
                  if (vWD_fsRowsDF.getOccurrence().opSupEgal(6)) {
                    vWD_fsFS.setValeur(vWD_fsRowsDF.get(1));
                    vWD_fsUse.setValeur(vWD_fsRowsDF.get(3));
                    vWD_fsFree.setValeur(vWD_fsRowsDF.get(5));
                    // Only K values longer than 4 characters are converted. For example, "20480K"
                    // becomes 20480×1024 = 20971520 bytes before formatting, while "512K" is kept
                    // as is.
                    if (WDAPIChaine.droite(vWD_fsFree, 1).opEgal("K") & WDAPIChaine.taille(vWD_fsFree).opSup(4)) {
                      vWD_fsFree.setValeur(GWDCPHelper.fWD_myTailleVersChaine(WDAPIChaine.val(vWD_fsFree).opMult(1024)));
                    }
                    vWD_fsRes.setValeur(new WDChaineU("Free:").opPlus(vWD_fsFree));
                    // The first line that matches ends the scan.
                    break;
                  }
                }
                else {
                  vWD_fsLig.setValeur(WDAPIChaine.sansEspace(vWD_fsLig.extraireFinChaine(WDAPIChaine.taille(vWD_DirMount).opPlus(1).getInt())));
                  WDAPITableau.chaineVersTableau(vWD_fsLig, vWD_fsRowsDF, " ");
                  // In this layout the size, used and free values are the first three tokens after
                  // the mount path.
                  if (vWD_fsRowsDF.getOccurrence().opSupEgal(3)) {
                    vWD_fsFS.setValeur(vWD_fsRowsDF.get(1));
                    vWD_fsUse.setValeur(vWD_fsRowsDF.get(2));
                    vWD_fsFree.setValeur(vWD_fsRowsDF.get(3));
                    if (WDAPIChaine.droite(vWD_fsFree, 1).opEgal("G")) {
                      // Converts G to bytes. For example, "2G" becomes 2×1024×1024×1024 =
                      // 2147483648.
                      vWD_fsFree.setValeur(GWDCPHelper.fWD_myTailleVersChaine(WDAPIChaine.val(vWD_fsFree).opMult(1024).opMult(1024).opMult(1024)));
                    }
                    if (WDAPIChaine.droite(vWD_fsFree, 1).opEgal("M")) {
                      vWD_fsFree.setValeur(GWDCPHelper.fWD_myTailleVersChaine(WDAPIChaine.val(vWD_fsFree).opMult(1024).opMult(1024)));
                    }
                    if (WDAPIChaine.droite(vWD_fsFree, 1).opEgal("K") & WDAPIChaine.taille(vWD_fsFree).opSup(4)) {
                      vWD_fsFree.setValeur(GWDCPHelper.fWD_myTailleVersChaine(WDAPIChaine.val(vWD_fsFree).opMult(1024)));
                    }
                    vWD_fsRes.setValeur(new WDChaineU("Free:").opPlus(vWD_fsFree));
                    break;
                  }
                }
              }
            }
          }
        } finally {
          if (parcours != null) {
            parcours.finParcours();
          }
        }
      }
      else {
        // Busybox df: only the usage percentage is reported
        IWDParcours parcours = null;
        try {
          parcours = WDParcoursSousChaine.pourTout(vWD_sLine, vWD_fsLs.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
          while (parcours.testParcours()) {
            if (!parcours.getVariableParcours().opEgal("")) {
              // Each line is split at "%": one part is compared with the mount path and the other
              // holds the usage figure.
              vWD_fsLig.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 1, new WDChaineU("%"), 1)));
              parcours.getVariableParcours().setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 1, new WDChaineU("%"), 0)));
              if (vWD_fsLig.opEgal(vWD_DirMount)) {
                vWD_fsUse.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 1, new WDChaineU(" "), 1)));
                vWD_fsRes.setValeur(new WDChaineU("Use:").opPlus(vWD_fsUse).opPlus("%"));
                break;
              }
            }
          }
        } finally {
          if (parcours != null) {
            parcours.finParcours();
          }
        }
      }
    } finally {
      finExecProcLocale();
    }
    return vWD_fsRes;
  }

  /**
   * With no argument, the root mount "/" is used.
   */
  public WDObjet fWD_diskFree() {
    return fWD_diskFree(new WDChaineU("/"));
  }

  public WDObjet fWD_tar_OuvreImage() {
    initExecProcLocale("Tar_OuvreImage");
    WDObjet vWD_fsTarName = new WDChaineU();
    try {
      try {
        // Opening an archive always starts at its root.
        vWD_fsSubPathImage.setValeur("/");
        vWD_fsTarName.setValeur(WDAPIFichier.fExtraitChemin(vWD_fsCheminImage.getString(), 12));
        WDAPIVM.chronoDebut();
        // Reuse the parsed archive when the same unchanged file is opened again
        if (vWD_fsCheminImage.opEgal(((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_sFilePath) && WDAPIFichier.fTaille(vWD_fsCheminImage.getString()).opEgal(((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nFileSize)) {
          { WDContexte.getMaFenetre().setTitre("  From cache..."); }
        }
        else {
          if (!((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_isTAR(vWD_fsCheminImage).getBoolean()) {
            GWDCPHelper.fWD_error(new WDChaineU("Not a compatible TAR archive"));
            return new WDBooleen(false);
          }
          else if (!((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).fWD_parse(vWD_fsCheminImage).getBoolean()) {
            // The parse failure is returned without a message of its own here.
            return new WDBooleen(false);
          }
        }
        { ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur(vWD_fsCheminImage); }
        WDAPIListe.listeAjoute(mWD_CB_REP, vWD_fsTarName.opPlus(WDAPIDessin.gLien(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage).getString())).getString());
        mWD_CB_REP.setValeur(vWD_fsCheminImage.opPlus("$").opPlus(vWD_fsSubPathImage));
        fWD_tar2LS();
        fWD_displayList();
        return new WDBooleen(true);
      } finally {
        {
          // This runs in the finally block, so the status is updated on failure returns too. The
          // elapsed time is in ms, divided by 1000 and rounded to one decimal; for example, 2345
          // ms shows as "2.3 sec".
          mWD_STATUS_C.setValeur(((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nb_object.opPlus(" obj. ").opPlus(WDAPIMath.arrondi(WDAPIChaine.val(WDAPIVM.chronoFin()).opDiv(1000), 1)).opPlus(" sec"));
          mWD_STATUS_R.setValeur(GWDCPHelper.fWD_myTailleVersChaine(((GWDCcTAR) GWDPYaffsExplorer.vWD_oTAR.getValeur()).mWD_nFileSize));
        }
      }
    } finally {
      finExecProcLocale();
    }
  }
}
