package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDJauge;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Partition dumper (Tools > "Dump Partitions...", shown with root and busybox): lists the block
 * partitions with their size and label, copies the chosen one whole to the SD card as
 * "<label>.img" with busybox dd in a thread, and removes the dump on Clean.
 */
public class GWDFPOP_DD extends WDFenetre {

    public GWDBT_CLEAN mWD_BT_CLEAN;
    public GWDBT_COPY mWD_BT_COPY;
    public GWDSelect_Partition mWD_Select_Partition;
    public GWDJauge1 mWD_Jauge1;
    public GWDCB_LOOPBACK mWD_CB_LOOPBACK;
    public GWDLIB_RESULT mWD_LIB_RESULT;
    public GWDLIB_DUMP mWD_LIB_DUMP;

    public WDGroupe mWD_GR_LOOPBACK;
    public WDGroupe mWD_GR_BT_COLOR;
    public WDGroupe mWD_GR_LB_COLOR;

    public WDObjet vWD_oLSB = WDVarNonAllouee.ref;
    public WDObjet vWD_tLabels = WDVarNonAllouee.ref;
    public WDObjet vWD_tSizes = WDVarNonAllouee.ref;
    public WDObjet vWD_tNames = WDVarNonAllouee.ref;
    public WDObjet vWD_sDumpPath = WDVarNonAllouee.ref;
    public WDObjet vWD_fnBlockSize = WDVarNonAllouee.ref;


    class GWDCB_LOOPBACK extends WDCombo {
        GWDCB_LOOPBACK() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_DD.this.getWDFenetreThis());
            setRectCompPrincipal(0, 2, 284, 48);
            setQuid(3283590412867213102L);
            setChecksum("917304402");
            setNom("CB_LOOPBACK");
            setType(10002);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(9, 26);
            setTailleInitiale(284, 52);
            setValeurInitiale(WDChaineMultilangue.getString("", ""));
            setPlan(0);
            setCadrageHorizontal(0);
            setAncrage(8);
            setContenuInitial(WDChaineMultilangue.getString("", ""));
            setTriee(false);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(2);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(3);
            setLettreAppel(65535);
            setRetourneValeurProgrammation(true);
            setPersistant(false);
            setPresenceLibelle(false);
            setStyleLibelle(-251658240, creerPolice("Trebuchet MS", -11.0d, 0), 4);
            setCadreExterieur(1, -1, 6908265, 0, 4, 4);
            setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 16, 4, 4}, 3, 5);
            setStyleElement(15461355, 5592405, creerPolice("Trebuchet MS", -11.0d, 0), 44);
            setStyleSelection(16777215, 9467981, creerPolice("Trebuchet MS", -11.0d, 0));
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
            activerEcouteurSelection();
        }

        @Override
        public void selectionLigne() {
            super.selectionLigne();

            WDObjet vWD_sPartition = new WDChaineU();
            WDObjet vWD_sLabel = new WDChaineU();

            GWDFPOP_DD.this.mWD_BT_COPY.setEtat(0);
            GWDFPOP_DD.this.mWD_BT_CLEAN.setEtat(0);

            vWD_sPartition.setValeur(WDAPIChaine.extraitChaine(getValeurAffichee(), 1, new WDChaineU(" ")));
            if (!vWD_sPartition.opEgal("")) {
                // The dump is named after the partition's label, or after the partition itself
                // when it has none
                vWD_sLabel.setValeur(GWDFPOP_DD.this.vWD_tLabels.get(vWD_sPartition));
                if (vWD_sLabel.opEgal("")) {
                    vWD_sLabel.setValeur(vWD_sPartition);
                }
                GWDFPOP_DD.this.vWD_sDumpPath.setValeur(GWDPYaffsExplorer.vWD_gsRepSD.opPlus(fWD_nomFichier(vWD_sLabel)).opPlus(".img"));

                GWDFPOP_DD.this.mWD_LIB_DUMP.setValeur(new WDChaineU("Dump to ").opPlus(GWDFPOP_DD.this.vWD_sDumpPath));
                if (WDAPIFichier.fFichierExiste(GWDFPOP_DD.this.vWD_sDumpPath.getString()).getBoolean()) {
                    GWDFPOP_DD.this.mWD_LIB_DUMP.setValeur(GWDFPOP_DD.this.mWD_LIB_DUMP.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("File already exists, Click on clean.")));
                }
            }
        }
    }

    class GWDSelect_Partition extends WDLibelle {
        GWDSelect_Partition() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_DD.this.getWDFenetreThis());
            setGroupe(GWDFPOP_DD.this.mWD_GR_LB_COLOR);
            setQuid(3283590412867213103L);
            setChecksum("917370938");
            setNom("Select_Partition");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString("Partition to dump", "Partition à copier"));
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(12, 7);
            setTailleInitiale(279, 21);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(1);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -8.0d, 0), 3);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    class GWDBT_COPY extends WDBouton {
        GWDBT_COPY() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_DD.this.getWDFenetreThis());
            setGroupe(GWDFPOP_DD.this.mWD_GR_LOOPBACK);
            setQuid(3283590412867213104L);
            setChecksum("917436474");
            setNom("BT_COPY");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Copy to SD Card", "Copier sur Carte SD"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(4);
            setPositionInitiale(9, 82);
            setTailleInitiale(180, 48);
            setPlan(0);
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(3);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(1);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            WDObjet vWD_sLog = new WDChaineU();

            if (GWDFPOP_DD.this.vWD_sDumpPath.opEgal("")) {
                GWDCPHelper.fWD_info(new WDChaineU("Please select partition"));
                return;
            }
            // dd would write over an earlier dump: the user confirms first
            if (WDAPIFichier.fFichierExiste(GWDFPOP_DD.this.vWD_sDumpPath.getString()).getBoolean()) {
                if (!WDAPIDialogue.ouiNon(GWDFPOP_DD.this.vWD_sDumpPath.opPlus(" already exists.").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("Overwrite it?").getString()).getBoolean()) {
                    return;
                }
            }
            WDAPIDivers.sablier(true);
            GWDFPOP_DD.this.mWD_LIB_RESULT.setValeur("");
            vWD_sLog.setValeur(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("dd.log"));

            // Copy the whole partition in a thread; dd's report (it writes it on its error
            // output) goes to dd.log
            WDAPIThread.threadExecute("ThreadDD", 0, new WDChaineU("runSuCommand"),
                    new WDObjet[]{GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" dd if=").opPlus(GWDFPOP_DD.this.mWD_CB_LOOPBACK.getValeurMemorisee()).opPlus(" of=").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDFPOP_DD.this.vWD_sDumpPath)).opPlus(" bs=").opPlus(GWDFPOP_DD.this.vWD_fnBlockSize).opPlus(" >").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLog)).opPlus(" 2>&1")});
            WDAPIVM.multitache(5);
            // Partition sizes are in 1024-byte blocks, as the gauge counts
            GWDFPOP_DD.this.mWD_Jauge1.setBorneMax(GWDFPOP_DD.this.vWD_tSizes.get(WDAPIChaine.extraitChaine(GWDFPOP_DD.this.mWD_CB_LOOPBACK.getValeurAffichee(), 1, new WDChaineU(" "))));
            while (!WDAPIThread.threadAttend("ThreadDD", 10).getBoolean()) {
                GWDFPOP_DD.this.mWD_Jauge1.setValeur(WDAPIFichier.fTaille(GWDFPOP_DD.this.vWD_sDumpPath.getString()).opDiv(1024));
                WDAPIVM.multitache(75);
            }
            WDAPIVM.multitache(25);
            GWDCPNativeProc.fWD_runSuCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" chmod 666 ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDFPOP_DD.this.vWD_sDumpPath)));
            GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("sync"));
            GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("chmod 666 ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLog)));
            WDAPIDivers.sablier(false);
            GWDFPOP_DD.this.mWD_Jauge1.setValeur(0);

            GWDFPOP_DD.this.mWD_LIB_RESULT.setValeur(WDAPIFichier.fChargeTexte(vWD_sLog.getString()));
            WDAPIFichier.fSupprime(vWD_sLog.getString());
            if (WDAPIFichier.fFichierExiste(GWDFPOP_DD.this.vWD_sDumpPath.getString()).getBoolean()) {
                GWDFPOP_DD.this.mWD_LIB_RESULT.setValeur(GWDFPOP_DD.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDFPOP_DD.this.vWD_sDumpPath).opPlus(": ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(WDAPIFichier.fTaille(GWDFPOP_DD.this.vWD_sDumpPath.getString())))));
            }
            // Shows the dump as existing
            WDAPIVM.executeTraitement(GWDFPOP_DD.this.mWD_CB_LOOPBACK.getNom(), 33);
        }

        @Override
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    class GWDBT_CLEAN extends WDBouton {
        GWDBT_CLEAN() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_DD.this.getWDFenetreThis());
            setGroupe(GWDFPOP_DD.this.mWD_GR_LOOPBACK);
            setQuid(3283590412867213105L);
            setChecksum("917502010");
            setNom("BT_CLEAN");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Clean SD", "Suppr."));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(4);
            setPositionInitiale(196, 82);
            setTailleInitiale(96, 48);
            setPlan(0);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(4);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(2);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
            activerEcouteurClic();
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // Only a full dump path (SD card folder + name) is ever removed
            if (WDAPIChaine.taille(GWDFPOP_DD.this.vWD_sDumpPath).opSup(10)) {
                WDAPIDivers.sablier(true);
                GWDFPOP_DD.this.mWD_LIB_RESULT.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("rm ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDFPOP_DD.this.vWD_sDumpPath)).opPlus(" ; echo done"), new WDChaineU("sh")));
                WDAPIVM.multitache(50);
                WDAPIVM.executeTraitement(GWDFPOP_DD.this.mWD_CB_LOOPBACK.getNom(), 33);
                WDAPIDivers.sablier(false);
            }
        }
    }

    class GWDJauge1 extends WDJauge {
        GWDJauge1() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_DD.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 277, 16);
            setQuid(3283590412867213106L);
            setChecksum("917567546");
            setNom("Jauge1");
            setType(10);
            setLibelle(WDChaineMultilangue.getString("Progress Bar", "Progress Bar"));
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(12, 183);
            setTailleInitiale(277, 16);
            setPlan(0);
            setAncrage(8);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(6);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(-1);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0d, 0), 4);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            setCadreInterne(23, 1644825, 1644825, 0, 4, 4);
            setParamJauge(0, 100, 0, 0, false);
            setImage(WDChaineMultilangue.getString("images\\ActivAndroid_PROGBAR_Activ.png?_3NP_4_4_4_4", "images\\ActivAndroid_PROGBAR_Activ.png?_3NP_4_4_4_4"), 3, 0, 1);
            setImageFond(WDChaineMultilangue.getString("images\\ActivAndroid_PROGBAR_Bg.png?_3NP_4_4_4_4", "images\\ActivAndroid_PROGBAR_Bg.png?_3NP_4_4_4_4"), 3, 0, 1);
            setStyleJauge(49152, 255, 47102, 1644825, true);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    class GWDLIB_DUMP extends WDLibelle {
        GWDLIB_DUMP() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_DD.this.getWDFenetreThis());
            setGroupe(GWDFPOP_DD.this.mWD_GR_LB_COLOR);
            setQuid(3283590412867213107L);
            setChecksum("917633082");
            setNom("LIB_DUMP");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString("", ""));
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(14, 134);
            setTailleInitiale(288, 38);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setAncrage(8);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(5);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -5.0d, 0), 3);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    class GWDLIB_RESULT extends WDChampSaisieMultiLigne {
        GWDLIB_RESULT() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_DD.this.getWDFenetreThis());
            setRectCompPrincipal(0, 2, 305, 210);
            setQuid(3283590412867213108L);
            setChecksum("917698618");
            setNom("LIB_RESULT");
            setType(20001);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setTaille(0);
            setNavigable(false);
            setEtatInitial(1);
            setPositionInitiale(-2, 207);
            setTailleInitiale(305, 214);
            setValeurInitiale(WDChaineMultilangue.getString("", ""));
            setPlan(0);
            setCadrageHorizontal(0);
            setMotDePasse(false);
            setAncrage(10);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(7);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setIndication(WDChaineMultilangue.getString("", ""));
            setNumTab(-1);
            setModeAscenseur(0, 0);
            setEffacementAutomatique(false);
            setFinSaisieAutomatique(false);
            setLettreAppel(65535);
            setSelectionEnAffichage(true);
            setPersistant(false);
            setClavierEnSaisie(true);
            setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans Mono", -7.0d, 0), -2);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            setCadreInterne(4, -1, 1644825, 0, 4, 4);
            setStyleSaisie(8388608, 14737632, creerPolice("Consolas", -5.0d, 0));
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    public GWDFPOP_DD() {
    }

    @Override
    public void declarerGlobale(WDObjet[] parameters) {
        super.declarerGlobale(parameters);
        if (parameters != null) {
            int length = parameters.length;
        }
        WDObjet vWD_sLine = new WDChaineU();
        WDChaineU vWD_sItem = new WDChaineU();
        WDObjet vWD_sPartitions = new WDChaineU();
        WDObjet vWD_sName = new WDChaineU();
        this.vWD_oLSB = new WDInstance(new GWDCcLS());
        ajouterVariableGlobale("oLSB", this.vWD_oLSB);
        this.vWD_tLabels = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
        ajouterVariableGlobale("tLabels", this.vWD_tLabels);
        this.vWD_tSizes = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
        ajouterVariableGlobale("tSizes", this.vWD_tSizes);
        this.vWD_tNames = new WDTableauSimple(1, new int[]{0}, 0, 16);
        ajouterVariableGlobale("tNames", this.vWD_tNames);
        this.vWD_sDumpPath = new WDChaineU();
        ajouterVariableGlobale("sDumpPath", this.vWD_sDumpPath);
        this.vWD_fnBlockSize = new WDEntier();
        this.vWD_fnBlockSize.setValeur(131072);
        ajouterVariableGlobale("fnBlockSize", this.vWD_fnBlockSize);
        // Read /proc/partitions ("major minor #blocks name [label]"): size, label and order of
        // each partition; the heading line has no number of blocks and is skipped
        vWD_sPartitions.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("cat /proc/partitions 2>&1"), new WDChaineU("sh")));
        vWD_sPartitions.setValeur(WDAPIChaine.remplace(vWD_sPartitions, new WDChaineU("\t"), new WDChaineU(" ")));
        while (WDAPIChaine.position(vWD_sPartitions, new WDChaineU("  ")).getBoolean()) {
            vWD_sPartitions.setValeur(WDAPIChaine.remplace(vWD_sPartitions, new WDChaineU("  "), new WDChaineU(" ")));
        }
        IWDParcours parcours = null;
        try {
            parcours = WDParcoursSousChaine.pourTout(vWD_sItem, vWD_sPartitions.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
            while (parcours.testParcours()) {
                vWD_sLine.setValeur(WDAPIChaine.sansEspace(parcours.getVariableParcours()));
                if (!vWD_sLine.opEgal("") && WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_sLine, 3, new WDChaineU(" "))).opSup(0)) {
                    vWD_sName.setValeur(WDAPIChaine.extraitChaine(vWD_sLine, 4, new WDChaineU(" ")));
                    this.vWD_tSizes.get(vWD_sName).setValeur(WDAPIChaine.extraitChaine(vWD_sLine, 3, new WDChaineU(" ")));
                    this.vWD_tLabels.get(vWD_sName).setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(vWD_sLine, 5, new WDChaineU(" ")), new WDChaineU("\u0004"), new WDChaineU(""))));
                    WDAPITableau.tableauAjoute(this.vWD_tNames, vWD_sName);
                }
            }
        } finally {
            if (parcours != null) {
                parcours.finParcours();
            }
        }
    }

    @Override
    public void init() {
        super.init();
        WDObjet vWD_i = new WDEntier();
        WDObjet vWD_sName = new WDChaineU();
        WDObjet vWD_sFirst = new WDChaineU();
        WDObjet vWD_tBlocks = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);

        if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean()) {
            this.mWD_GR_LOOPBACK.setCouleur(0);
        }
        if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean()) {
            this.mWD_GR_LB_COLOR.setCouleur(0);
        }

        if (GWDPYaffsExplorer.vWD_gsBusybox.opEgal("")) {
            this.mWD_LIB_RESULT.setValeur("busybox is needed to dump partitions: set its path in Settings.");
            return;
        }

        // Labels of the by-name links, for partitions /proc/partitions leaves unnamed
        fWD_labelsParNom();

        // Block devices present in /dev/block
        ((GWDCcLS) this.vWD_oLSB.getValeur()).fWD_getOutput(new WDChaineU("/dev/block/."));
        WDEntier vWD_nCount = new WDEntier(((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.getOccurrence().getInt());
        vWD_i.setValeur(1);
        while (vWD_i.opInfEgal(vWD_nCount)) {
            if (((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_type.opEgal("b")) {
                vWD_tBlocks.get(((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_name).setValeur("b");
            }
            vWD_i.opInc();
        }

        // Fill the combo in /proc/partitions order: "name size label", the device path as
        // stored value; loop and RAM disks are not partitions
        vWD_nCount = new WDEntier(this.vWD_tNames.getOccurrence().getInt());
        vWD_i.setValeur(1);
        while (vWD_i.opInfEgal(vWD_nCount)) {
            vWD_sName.setValeur(this.vWD_tNames.get(vWD_i));
            if (vWD_tBlocks.get(vWD_sName).opEgal("b") &&
                    !WDAPIChaine.gauche(vWD_sName, 4).opDans(new WDObjet[]{new WDChaineU("loop"), new WDChaineU("zram")}) &&
                    !WDAPIChaine.gauche(vWD_sName, 3).opEgal("ram")) {
                WDAPIListe.listeAjoute(this.mWD_CB_LOOPBACK, vWD_sName.opPlus(" ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(new WDEntier(1024).opMult(this.vWD_tSizes.get(vWD_sName)))).opPlus(" ").opPlus(this.vWD_tLabels.get(vWD_sName)).opPlus(WDAPIDessin.gLien(new WDChaineU("/dev/block/").opPlus(vWD_sName).getString())).getString());
                if (vWD_sFirst.opEgal("")) {
                    vWD_sFirst.setValeur(new WDChaineU("/dev/block/").opPlus(vWD_sName));
                }
            }
            vWD_i.opInc();
        }
        if (vWD_sFirst.opEgal("")) {
            this.mWD_LIB_RESULT.setValeur("No partition found in /dev/block");
            return;
        }
        this.mWD_CB_LOOPBACK.setValeur(vWD_sFirst);
        if (!this.mWD_CB_LOOPBACK.getVide().getBoolean() &&
                this.mWD_CB_LOOPBACK.getValeurMemorisee().opDiff("")) {
            this.mWD_GR_LOOPBACK.setEtat(0);
            WDAPIVM.executeTraitement(this.mWD_CB_LOOPBACK.getNom(), 33);
        }
    }

    /**
     * Adds to tLabels the names of the links in the by-name folders (e.g. by-name/boot ->
     * ../mmcblk0p8), for partitions that have no label yet.
     */
    public void fWD_labelsParNom() {
        List<File> vWD_tReps = new ArrayList<File>();
        vWD_tReps.add(new File("/dev/block/by-name"));
        vWD_tReps.add(new File("/dev/block/bootdevice/by-name"));
        File[] vWD_tPlateformes = new File("/dev/block/platform").listFiles();
        if (vWD_tPlateformes != null) {
            for (File vWD_plateforme : vWD_tPlateformes) {
                vWD_tReps.add(new File(vWD_plateforme, "by-name"));
                File[] vWD_tSous = vWD_plateforme.listFiles();
                if (vWD_tSous != null) {
                    for (File vWD_sous : vWD_tSous) {
                        vWD_tReps.add(new File(vWD_sous, "by-name"));
                    }
                }
            }
        }
        for (File vWD_rep : vWD_tReps) {
            File[] vWD_tLiens = vWD_rep.listFiles();
            if (vWD_tLiens == null) {
                continue;
            }
            for (File vWD_lien : vWD_tLiens) {
                try {
                    String vWD_sCible = vWD_lien.getCanonicalFile().getName();
                    if (this.vWD_tLabels.get(vWD_sCible).opEgal("")) {
                        this.vWD_tLabels.get(vWD_sCible).setValeur(vWD_lien.getName());
                    }
                } catch (Exception e) {
                    // an unreadable link gives no label
                }
            }
        }
    }

    /** The label as a file name: characters other than letters, digits, ".", "_" and "-" become "_". */
    public static WDObjet fWD_nomFichier(WDObjet vWD_sLabel) {
        return new WDChaineU(vWD_sLabel.getString().replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    @Override
    public void activerEcoute() {
    }

    @Override
    protected void creerChamps() {
        this.mWD_GR_LOOPBACK = new WDGroupe();
        this.mWD_GR_BT_COLOR = new WDGroupe();
        this.mWD_GR_LB_COLOR = new WDGroupe();
        this.mWD_Select_Partition = new GWDSelect_Partition();
        this.mWD_CB_LOOPBACK = new GWDCB_LOOPBACK();
        this.mWD_BT_COPY = new GWDBT_COPY();
        this.mWD_BT_CLEAN = new GWDBT_CLEAN();
        this.mWD_LIB_DUMP = new GWDLIB_DUMP();
        this.mWD_Jauge1 = new GWDJauge1();
        this.mWD_LIB_RESULT = new GWDLIB_RESULT();
    }

    @Override
    public void initialiserObjet() {
        setQuid(3283590412867213101L);
        setChecksum("917238866");
        setNom("POP_DD");
        setType(1);
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCouleur(0);
        setCouleurFond(1644825);
        setPositionInitiale(0, 0);
        setTailleInitiale(306, 421);
        setTitre(WDChaineMultilangue.getString("", ""));
        setTailleMin(-1, -1);
        setTailleMax(20000, 20000);
        setVisibleInitial(true);
        setPersistant(true);
        setGFI(true);
        setAnimationFenetre(0);
        setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
        activerEcoute();
        this.mWD_GR_LOOPBACK.init("GR_LOOPBACK");
        ajouter("GR_LOOPBACK", this.mWD_GR_LOOPBACK);
        this.mWD_GR_BT_COLOR.init("GR_BT_COLOR");
        ajouter("GR_BT_COLOR", this.mWD_GR_BT_COLOR);
        this.mWD_GR_LB_COLOR.init("GR_LB_COLOR");
        ajouter("GR_LB_COLOR", this.mWD_GR_LB_COLOR);
        this.mWD_Select_Partition.initialiserObjet();
        ajouter("Select_Partition", this.mWD_Select_Partition);
        this.mWD_BT_COPY.initialiserObjet();
        ajouter("BT_COPY", this.mWD_BT_COPY);
        this.mWD_BT_CLEAN.initialiserObjet();
        ajouter("BT_CLEAN", this.mWD_BT_CLEAN);
        this.mWD_LIB_DUMP.initialiserObjet();
        ajouter("LIB_DUMP", this.mWD_LIB_DUMP);
        this.mWD_Jauge1.initialiserObjet();
        ajouter("Jauge1", this.mWD_Jauge1);
        this.mWD_LIB_RESULT.initialiserObjet();
        ajouter("LIB_RESULT", this.mWD_LIB_RESULT);
        // The combo comes last: its selection code uses BT_COPY, BT_CLEAN and LIB_DUMP
        this.mWD_CB_LOOPBACK.initialiserObjet();
        ajouter("CB_LOOPBACK", this.mWD_CB_LOOPBACK);
        terminerInitialisation();
    }

    @Override
    public boolean isMaximisee() {
        return false;
    }

    @Override
    public boolean isAvecBarreDeTitre() {
        return false;
    }

    @Override
    public boolean isAvecBarreSysteme() {
        return true;
    }

    @Override
    public boolean isAvecAscenseurAuto() {
        return true;
    }

    @Override
    public boolean isAvecActionBar() {
        return false;
    }

    @Override
    public String getNomGabarit() {
        return "";
    }

    public static class WDActiviteFenetre extends WDActivite {
        @Override
        protected WDFenetre getFenetre() {
            return GWDPYaffsExplorer.ms_Project.mWD_POP_DD;
        }
    }
}
