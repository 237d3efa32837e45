package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFMain extends WDFenetre {

   public GWDCB_REP mWD_CB_REP;
   public GWDZR_ITEM mWD_ZR_ITEM;
   /**
    * Identifier of the parent whose children fWD_yaffs2LS lists.
    */
   public WDObjet vWD_fnImageRID = WDVarNonAllouee.ref;

  /**
   * Remplit le tableau des entrées avec les objets de l'image
   * dont le parent est fnImageRID
   * Note: le type est stocké sous la forme "d", "-", "l" ou "c"
   * et la date sous forme de chaîne "AAAA-MM-JJ"
   */
   public void fWD_yaffs2LS() {
      // Paired with finExecProcLocale in the finally block, so the local procedure context is
      // closed even when an exception is thrown.
      initExecProcLocale("Yaffs2LS");
      WDObjet vWD_fsNomFic = WDVarNonAllouee.ref;
      WDObjet vWD_viNbFic = new WDEntier();
      WDObjet vWD_viNbDir = new WDEntier();
      WDObjet vWD_viCptObj = new WDEntier();
      WDObjet vWD_viNbObj = new WDEntier();
      WDObjet vWD_dhDate = new WDDateHeure();
      WDObjet vWD_dhBase = new WDDateHeure();
      WDObjet vWD_nTagDefaut = WDVarNonAllouee.ref;

      try {
         WDObjet vWD_recFic = new GWDCREC_FIC();
         vWD_dhBase.setValeur("197001010000");
         // The entry list is emptied first, so it only ever holds the children of the folder being
         // listed.
         WDAPITableau.tableauSupprimeTout(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS
                 .getValeur()).mWD_tEntries);
         WDObjet vWD_rDefautYaffs = new GWDCOBJ();
         WDEntier vWD_iMax = new WDEntier(
                 ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur())
                         .mWD_obj_tags.getOccurrence());
         vWD_viCptObj.setValeur(1);
         // Object tags are scanned from 1 up to the occurrence count taken before the loop, and
         // only children of vWD_fnImageRID are listed.
         while (vWD_viCptObj.opInfEgal(vWD_iMax)) {
            if (((GWDCOBJ) ((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs.getValeur())
                    .mWD_obj_tags.get(vWD_viCptObj).getValeur()).mWD_parent
                    .opEgal(vWD_fnImageRID)) {
               // Resetting the record keeps fields that only some branches set, such as nSize and
               // link, from carrying over from the previous object.
               WDAPIVM.variableRAZ(vWD_recFic);
               vWD_rDefautYaffs
                       .setValeur(((GWDCcYaffs2) GWDPYaffsExplorer.vWD_oYaffs
                               .getValeur()).mWD_obj_tags.get(vWD_viCptObj));
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_raw.setValeur(
                       ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name
                               .opPlus(":")
                               .opPlus(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_id)
                               .opPlus(":")
                               .opPlus(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_offset));
               vWD_viNbObj.opInc();
               // Starts again from the base date for each object, so the increment below never
               // builds up across iterations.
               vWD_dhDate.setValeur(vWD_dhBase);
               vWD_dhDate.opIncProp(
                       EWDPropriete.PROP_SECONDE,
                       WDAPINum.min(new WDObjet[] {
                               new WDEntier(0),
                               ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_tm_m }));
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_owner
                       .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                               .fWD_getUserName(((GWDCOBJ) vWD_rDefautYaffs
                                       .getValeur()).mWD_uid));
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_group
                       .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                               .fWD_getGroupName(((GWDCOBJ) vWD_rDefautYaffs
                                       .getValeur()).mWD_gid));
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_nMode.setValeur(WDAPIChaine
                       .val(new WDChaineU("")
                               .opPlus(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_mode),
                               new WDChaineU("x")));
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_nAcces
                       .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                               .fWD_extraitModeUser(vWD_recFic));
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_date
                       .setValeur(WDAPIDate.dateVersChaine(
                               vWD_dhDate.getPartieDate(), "AAAA-MM-JJ"));
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_time.setValeur(WDAPIDate
                       .heureVersChaine(vWD_dhDate.getPartieHeure())
                       .extraireDebutChaine(5));
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name
                       .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name);
               ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_nIdImg
                       .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_id);
               if (((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_type.opEgal(3)) {
                  ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("d");
                  ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_attr
                          .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                                  .fWD_modeToString(((GWDCREC_FIC) vWD_recFic
                                          .getValeur()).mWD_nMode));
                  ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name
                          .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name);
                  if (((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name.opDiff("")) {
                     WDAPITableau
                             .tableauAjoute(
                                     ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,
                                     vWD_recFic);
                     vWD_viNbDir.opInc();
                  }
               } else {
                  // Types 2 and 4 are split on " > " into the name and the link target. Any type
                  // other than 1 to 5 is also shown as "l", with the type number as its size.
                  WDObjet vWD_vId = ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_type;
                  if (vWD_vId.opEgal(1)) {
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("-");
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_nSize
                             .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_size);
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size
                             .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_size);
                  } else if (vWD_vId.opEgal(2) || vWD_vId.opEgal(4)) {
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("l");
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size.setValeur("");
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_link
                             .setValeur(WDAPIChaine.extraitChaine(
                                     ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name, 2,
                                     new WDChaineU(" > ")));
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name
                             .setValeur(WDAPIChaine.extraitChaine(
                                     ((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_name, 1,
                                     new WDChaineU(" > ")));
                  } else if (vWD_vId.opEgal(5)) {
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("c");
                     // Major and minor come from the low 32 bits: the mask clears the low 8 bits,
                     // so rdev 2049 (0x801) shows as "8,1". A zero rdev leaves the size empty.
                     if (((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_rdev.opSup(0)) {
                        // Taille affichée sous la forme "majeur,mineur" du périphérique
                        ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size
                                .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_rdev
                                        .opEtBinaire(4294967040L).opDiv(256).opPlus(",")
                                        .opPlus(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_rdev
                                                .opEtBinaire(255)));
                     } else {
                        ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size.setValeur("");
                     }
                  } else {
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type.setValeur("l");
                     ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_size
                             .setValeur(((GWDCOBJ) vWD_rDefautYaffs.getValeur()).mWD_type);
                  }
                  ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_attr
                          .setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur())
                                  .fWD_modeToString(((GWDCREC_FIC) vWD_recFic
                                          .getValeur()).mWD_nMode,
                                          ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_type));
                  ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_ext
                          .setValeur(WDAPIChaine
                                  .minuscule(WDAPIFichier
                                          .fExtraitChemin(
                                                  ((GWDCREC_FIC) vWD_recFic.getValeur()).mWD_name
                                                          .getString(), 8)
                                          .extraireFinChaine(2)));
                  WDAPITableau
                          .tableauAjoute(
                                  ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries,
                                  vWD_recFic);
                  vWD_viNbFic.opInc();
               }
            }
            vWD_viCptObj.opInc();
         }
         ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbDir
                 .setValeur(vWD_viNbDir);
         ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_nbFic
                 .setValeur(vWD_viNbFic);

      } finally {
         finExecProcLocale();
      }
   }

   /**
   * Renvoie la zone sélectionée dans la colonne en
   * incluant si besoin le chemin de la zone répétée
   * @param paramDossiers
   * @param paramFichiers
   */
   public WDObjet fWD_getSelectedFic(WDObjet paramDossiers, WDObjet paramFichiers) {
      int vWD_bVrai = 1;
      WDObjet bNoDir;
      WDObjet bNoFile;

      initExecProcLocale("getSelectedFic");

      WDObjet vWD_sFic = new WDChaineU();
      WDObjet vWD_flResultat = new WDChaineU();
      WDObjet vWD_v1 = new WDEntier();

      try {
         bNoDir = WDParametre.traiterParametre(paramDossiers, 1, false, 1);
         bNoFile = WDParametre.traiterParametre(paramFichiers, 2, false, 1);

         if (bNoDir.getBoolean()) {
            WDEntier vWD_i = new WDEntier(mWD_ZR_ITEM.getOccurrence());
            vWD_v1.setValeur(1);
            while (vWD_v1.opInfEgal(vWD_i)) {
               if (mWD_ZR_ITEM.get(vWD_v1).get("ATT_SELECT").getBoolean()) {
                  // The current path prefix is appended before the item is checked, once for each
                  // selected row.
                  vWD_flResultat
                          .setValeur(vWD_flResultat.opPlus(WDAPIChaine
                                  .completeRep(GWDPYaffsExplorer.vWD_fsCheminEnCours
                                          .getString())));
                  vWD_sFic.setValeur(mWD_ZR_ITEM.get(vWD_v1).get("ATT_ITEM"));
                  // An item containing " > " contributes only the part before it.
                  if (WDAPIChaine.position(vWD_sFic, new WDChaineU(" > ")).getBoolean()) {
                     vWD_flResultat
                             .setValeur(vWD_flResultat
                                     .opPlus(WDAPIChaine.extraitChaine(vWD_sFic, 1,
                                             new WDChaineU(" > "))
                                             .opPlus(GWDPYaffsExplorer.vWD_CR)));
                  } else if (!WDAPIChaine.sansEspace(vWD_sFic)
                          .opDans(new WDObjet[] { new WDChaineU(""),
                                  new WDChaineU("."), new WDChaineU("..") })) {
                     vWD_flResultat.setValeur(vWD_flResultat.opPlus(vWD_sFic
                             .opPlus(GWDPYaffsExplorer.vWD_CR)));
                  }
               }
               vWD_v1.opInc();
            }
         }
         if (bNoFile.getBoolean()) {
            vWD_sFic.setValeur(mWD_ZR_ITEM.mWD_ATT_ITEM);
            // An empty current item adds nothing. With no selected rows, the result is then an
            // empty string.
            if (vWD_sFic.opDiff("")) {
               if (WDAPIChaine.position(vWD_sFic, new WDChaineU(" > ")).getBoolean()) {
                  vWD_sFic.setValeur(WDAPIChaine
                          .completeRep(
                                  GWDPYaffsExplorer.vWD_fsCheminEnCours.getString())
                          .opPlus(WDAPIChaine.extraitChaine(vWD_sFic, 1,
                                  new WDChaineU(" > "))));
               } else if (!WDAPIChaine.sansEspace(vWD_sFic)
                       .opDans(new WDObjet[] { new WDChaineU(""),
                               new WDChaineU("."), new WDChaineU("..") })) {
                  vWD_sFic.setValeur(WDAPIChaine
                          .completeRep(
                                  GWDPYaffsExplorer.vWD_fsCheminEnCours.getString())
                          .opPlus(vWD_sFic));
               }
               // L'élément courant n'est ajouté que s'il est valide et pas déjà dans le résultat
               int vWD_bValide = !WDAPIChaine.sansEspace(vWD_sFic).opDans(
                       new WDObjet[] { new WDChaineU(""), new WDChaineU("."),
                               new WDChaineU("..") }) ? 1 : 0;
               // Both the result and the candidate are wrapped in vWD_CR so that only a whole line
               // counts as a duplicate: "/a/b" is still added when the result only holds "/a/bc".
               // The entry is added only when it is not already there and is not "", "." or "..".
               if (((WDAPIChaine
                       .position(GWDPYaffsExplorer.vWD_CR.opPlus(vWD_flResultat)
                               .opPlus(GWDPYaffsExplorer.vWD_CR),
                               GWDPYaffsExplorer.vWD_CR.opPlus(vWD_sFic)
                                       .opPlus(GWDPYaffsExplorer.vWD_CR))
                       .getBoolean() ? 0 : vWD_bVrai) & vWD_bValide) != 0) {
                  vWD_flResultat.setValeur(vWD_flResultat.opPlus(vWD_sFic));
               }
            }
         }
         // Removes a single trailing separator, measured with the length of vWD_CR, so the result
         // never ends with one.
         if (WDAPIChaine
                 .droite(vWD_flResultat,
                         WDAPIChaine.taille(GWDPYaffsExplorer.vWD_CR).getInt())
                 .opEgal(GWDPYaffsExplorer.vWD_CR)) {
            vWD_flResultat.setValeur(vWD_flResultat.extraireDebutChaine(WDAPIChaine
                    .taille(vWD_flResultat)
                    .opMoins(WDAPIChaine.taille(GWDPYaffsExplorer.vWD_CR)).getInt()));
         }

         return vWD_flResultat;

      } finally {
         finExecProcLocale();
      }
   }

   /**
   * Renvoie la zone sélectionée dans la colonne en
   * incluant si besoin le chemin de la zone répétée
   */
   public WDObjet fWD_getSelectedFic() {
      // By default only the current row is returned, not the selected folders.
      return fWD_getSelectedFic(new WDBooleen(false), new WDBooleen(
              true));
   }

   /**
   * Renvoie la zone sélectionée dans la colonne en
   * incluant si besoin le chemin de la zone répétée
   * @param paramDossiers
   */
   public WDObjet fWD_getSelectedFic(WDObjet paramDossiers) {
      // The current row is always included unless paramFichiers is false.
      return fWD_getSelectedFic(paramDossiers, new WDBooleen(true));
   }

   /**
   * Rafraîchissement d'une liste de fichier
   */
   public void fWD_refreshDir(WDObjet paramParam) {
      initExecProcLocale("RefreshDir");

      WDObjet vWD_v1 = new WDEntier();
      WDObjet vWD_v2 = new WDEntier();

      try {
         // The current row is saved before the cache is cleared and the list is reloaded, so it
         // can be restored afterwards.
         vWD_v2.setValeur(WDAPIZoneRepetee.zoneRepeteePosition(mWD_ZR_ITEM.getNom()));
         ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).fWD_clearCache(new WDBooleen(false));
         ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.setValeur("");
         WDAPIVM.executeTraitement(mWD_CB_REP, 33);
         // Repositioning happens only when the list holds more than 10 rows. Otherwise the list
         // keeps the position set by the reload.
         if (mWD_ZR_ITEM.getOccurrence().opSup(10)) {
            if (paramParam.opDiff("")) {
               vWD_v1.setValeur(WDAPIZoneRepetee.zoneRepeteeCherche(mWD_ZR_ITEM.
                               mWD_ATT_ITEM, WDAPIFichier.fExtraitChemin(
                       paramParam.getString(), 12).getString()));
               if (vWD_v1.opSup(1)) {
                  vWD_v2.setValeur(vWD_v1.opMoins(1));
               } else if (vWD_v1.opSup(0)) {
                  vWD_v2.setValeur(vWD_v1);
               }
            }
            WDAPIZoneRepetee.zoneRepeteePosition(mWD_ZR_ITEM.getNom(), vWD_v2
                    .getInt());
         }

      } finally {
         finExecProcLocale();
      }
   }

   /**
   * Rafraîchissement d'une liste de fichier
   */
   public void fWD_refreshDir() {
      // An empty name reloads the list and restores the previous position without searching.
      fWD_refreshDir(
              new WDChaineU(""));
   }

   /**
   * Recherche d'un fichier dans l'image :
   * sauvegarde de la liste dans le fichier search.txt
   * @param paramFiltre
   * @param paramVrai
   */
   public void fWD_rechercheFichiers(WDObjet paramFiltre, WDObjet paramVrai) {
      initExecProcLocale("RechercheFichiers");

      WDObjet vWD_zNbFic = new WDEntier();
      WDObjet vWD_sFind = new WDChaineU();
      WDObjet vWD_sHome = new WDChaineU();
      WDObjet vWD_sTexteAEcrire = new WDChaineU();
      WDObjet vWD_tColRep = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
      WDObjet vWD_filtre = new WDChaineU();
      WDObjet vWD_dir = new WDChaineU();
      WDObjet vWD_sLine = new WDChaineU();

      try {
         WDObjet than_sFiltre = WDParametre.traiterParametre(paramFiltre, 1, false, 16);
         WDObjet than_sVrai = WDParametre.traiterParametre(paramVrai, 2, false, 16);

         WDTableauSimple vWD_tList = new WDTableauSimple(1, new int[] { 0 }, 0, 16);

         // The shell search runs only when a search text is given and the busybox file exists.
         // Otherwise the files are listed directly.
         if (than_sVrai.opDiff("")
                 && WDAPIFichier.fFichierExiste(
                         GWDPYaffsExplorer.vWD_gsBusybox.getString()).getBoolean()) {
            // A filter containing "*" is replaced by the part extracted from it by fExtraitChemin,
            // with a trailing separator added, so the "cd" targets a folder.
            if (WDAPIChaine.position(than_sFiltre, new WDChaineU("*")).getBoolean()) {
               than_sFiltre
                       .setValeur(WDAPIChaine.completeRep(WDAPIFichier
                               .fExtraitChemin(than_sFiltre.getString(), 2)
                               .getString()));
            }
            // Both the folder and the search text are quoted, and grep -i matches without regard
            // to case.
            vWD_filtre.setValeur(new WDChaineU("cd ").opPlus(
                            GWDCPNativeProc.fWD_quoteFileName(than_sFiltre)).
                    opPlus("; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(
                            " find . | ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).
                    opPlus(" grep -i ").opPlus(GWDCPNativeProc.
                    fWD_quoteFileName(than_sVrai)));
            vWD_sFind.setValeur(GWDCPNativeProc
                    .fWD_runCommand(vWD_filtre));
            IWDParcours parcours = null;
            try {
               parcours = WDParcoursSousChaine.pourTout(new WDChaineU(),
                     vWD_sFind.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
               while (parcours.testParcours()) {
                  if (! parcours.getVariableParcours().opEgal("")) {
                     vWD_sLine
                             .setValeur(WDAPIChaine
                                     .decompleteRep(WDAPIFichier
                                             .fExtraitChemin(
                                                     parcours.getVariableParcours()
                                                             .getString(), 2)
                                             .getString()));
                     // A hit is kept only when its extracted path does not contain the search text
                     // followed by "/".
                     if (WDAPIChaine
                             .position(vWD_sLine,
                                     than_sVrai.opPlus("/"), 1, 4)
                             .opInfEgal(0)) {
                        // The associative array is keyed by the path itself, so several hits under
                        // the same path collapse into one entry.
                        vWD_tColRep.get(vWD_sLine).setValeur(vWD_sLine);
                        vWD_zNbFic.opInc();
                     }
                  }
               }
            } finally {
               if (parcours != null) {
                  parcours.finParcours();
               }
            }

         } else {
            vWD_sFind.setValeur(WDAPIFichier.fListeFichier(than_sFiltre
                    .getString(), new WDEntier(5)));
            WDAPITableau.chaineVersTableau(vWD_sFind, vWD_tList,
                    GWDPYaffsExplorer.vWD_CR.getString());
            IWDParcours parcours = null;
            try {
               parcours = WDParcoursFactory.pourTout(
                     vWD_tList,
                     WDParcoursFactory.creerVariableParcours(vWD_tList), null, null, null, 2);
               while (parcours.testParcours()) {
                  // An empty search text keeps every listed file. Otherwise a file is kept only
                  // when the search text is found in its path.
                  if (!parcours.getVariableParcours().opEgal("")
                          && (!than_sVrai.opDiff("")
                                  || WDAPIChaine
                                  .position(parcours.getVariableParcours(), than_sVrai, 1, 4)
                                  .getBoolean())) {
                     vWD_sLine
                             .setValeur(WDAPIChaine
                                     .decompleteRep(WDAPIFichier
                                             .fExtraitChemin(
                                                     parcours.getVariableParcours()
                                                             .getString(), 2)
                                             .getString()));
                     vWD_tColRep.get(vWD_sLine).setValeur(vWD_sLine);
                  }
               }
            } finally {
               if (parcours != null) {
                  parcours.finParcours();
               }
            }
         }
         vWD_sHome.setValeur(WDAPIChaine.decompleteRep(
                 GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
         IWDParcours parcours = null;
         try {
            parcours = WDParcoursFactory.pourTout(
                  vWD_tColRep,
                  WDParcoursFactory.creerVariableParcours(vWD_tColRep), null, null, null, 2);
            while (parcours.testParcours()) {
               if (!parcours.getVariableParcours().opEgal("")) {
                  vWD_dir.setValeur(parcours.getVariableParcours());
                  // Paths beginning with "." are rebased onto the filter by dropping their first
                  // two characters. With filter "/data/", "./app/x" becomes "/data/app/x".
                  if (vWD_dir.extraireChaine(1).opEgal(".")) {
                     vWD_dir.setValeur(than_sFiltre.opPlus(vWD_dir
                             .extraireFinChaine(3)));
                  }
                  vWD_sTexteAEcrire.setValeur(vWD_sTexteAEcrire.opPlus(vWD_dir.opPlus(
                          GWDPYaffsExplorer.vWD_CR)));
                  // Every matched path is flagged with "1" in vWD_ftImagesFound.
                  GWDPYaffsExplorer.vWD_ftImagesFound.get(vWD_dir)
                          .setValeur("1");
                  // Marque aussi chaque répertoire parent jusqu'au répertoire en cours
                  vWD_sLine.setValeur(vWD_dir);
                  // Walks up through fRepParent, marking each ancestor as found. It stops at "",
                  // "/" or the current folder, with its trailing separator removed.
                  while (!vWD_sLine.opDans(new WDObjet[] {
                          new WDChaineU(""),
                          new WDChaineU("/"), vWD_sHome })) {
                     vWD_sLine
                             .setValeur(WDAPIFichier
                                     .fRepParent(vWD_sLine.getString()));
                     GWDPYaffsExplorer.vWD_ftImagesFound.get(vWD_sLine)
                             .setValeur("1");
                  }
               }
            }
         } finally {
            if (parcours != null) {
               parcours.finParcours();
            }
         }

         // Drops the last two characters to remove the final separator. This matches only when
         // vWD_CR is two characters long.
         if (vWD_sTexteAEcrire.opDiff("")) {
            vWD_sTexteAEcrire.setValeur(vWD_sTexteAEcrire.extraireDebutChaine(WDAPIChaine
                    .taille(vWD_sTexteAEcrire).opMoins(2).getInt()));
         }
         // The file is written even when nothing matched, so search.txt then holds an empty text.
         WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus(
                         "search.txt").getString(), vWD_sTexteAEcrire);

      } finally {
         finExecProcLocale();
      }
   }

   /**
   * Recherche d'un fichier dans l'image :
   * sauvegarde de la liste dans le fichier search.txt
   */
   public void fWD_rechercheFichiers(WDObjet paramFiltre) {
      // An empty search text always takes the direct file listing path.
      fWD_rechercheFichiers(paramFiltre, 
              new WDChaineU(""));
   }

}
