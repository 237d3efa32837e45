package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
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

public class GWDFPOP_Boot extends WDFenetre {

    public GWDBT_CLEAN mWD_BT_CLEAN;
    public GWDBT_COPY mWD_BT_COPY;
    public GWDConfirm_bootimg_Partition mWD_Confirm_bootimg_Partition;
    public GWDJauge1 mWD_Jauge1;
    public GWDCB_LOOPBACK mWD_CB_LOOPBACK;
    public GWDLIB_RESULT mWD_LIB_RESULT;
    public GWDLIB_DUMP mWD_LIB_DUMP;
    public GWDLog1 mWD_Log1;

    public WDGroupe mWD_GR_LOOPBACK;
    public WDGroupe mWD_GR_BT_COLOR;
    public WDGroupe mWD_GR_LB_COLOR;

    public WDObjet vWD_oLSB = WDVarNonAllouee.ref;
    public WDObjet vWD_tLabels = WDVarNonAllouee.ref;
    public WDObjet vWD_tSizes = WDVarNonAllouee.ref;
    public WDObjet vWD_sDumpPath = WDVarNonAllouee.ref;
    public WDObjet vWD_fnKernelBlocks = WDVarNonAllouee.ref;
    public WDObjet vWD_fnInitRamBlocks = WDVarNonAllouee.ref;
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
            setFenetre(GWDFPOP_Boot.this.getWDFenetreThis());
            setRectCompPrincipal(0, 2, 284, 48);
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
            setAltitude(1);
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

            WDObjet vWD_nHeaderLen = new WDEntier();
            WDObjet vWD_nKernelSize = new WDEntier();
            WDObjet vWD_nRamdiskSize = new WDEntier();
            WDObjet vWD_nPageSize = new WDEntier();
            WDObjet vWD_bHeader = new WDBuffer();
            WDObjet vWD_oBootImg = WDVarNonAllouee.ref;
            WDObjet vWD_nAddr = new WDEntier8();

            GWDFPOP_Boot.this.mWD_BT_COPY.setEtat(0);
            GWDFPOP_Boot.this.mWD_BT_CLEAN.setEtat(0);

            vWD_sPartition.setValeur(WDAPIChaine.extraitChaine(getValeurAffichee(),
                    1, new WDChaineU(" ")));
            if (!vWD_sPartition.opEgal("")) {
                GWDFPOP_Boot.this.vWD_sDumpPath.setValeur(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("boot.hdr"));

                // Dump the first two 2048-byte blocks of the partition to read the boot.img header
                GWDCPNativeProc.fWD_runSuCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" dd if=/dev/block/").opPlus(vWD_sPartition).
                        opPlus(" of=").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDFPOP_Boot.this.vWD_sDumpPath)).
                        opPlus(" bs=2048 count=2 conv=notrunc"));

                GWDCPNativeProc.fWD_runSuCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" chmod +rw ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDFPOP_Boot.this.vWD_sDumpPath)));

                vWD_nHeaderLen.setValeur(8);

                vWD_bHeader.setValeur(WDAPIFichier.fChargeTexte(GWDFPOP_Boot.this.vWD_sDumpPath.getString()));
                if (vWD_bHeader.extraireDebutChaine(vWD_nHeaderLen.getInt()).opDiff("ANDROID!")) {
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur("Not an android boot.img partition header !");
                    GWDFPOP_Boot.this.mWD_BT_COPY.setEtat(4);
                } else {
                    vWD_oBootImg = new WDInstance(new GWDCcYaffs2());
                    ((GWDCcYaffs2) vWD_oBootImg.getValeur()).mWD_data.setValeur(vWD_bHeader);

                    vWD_nKernelSize.setValeur(((GWDCcYaffs2) vWD_oBootImg.getValeur()).fWD_getInt32(vWD_nHeaderLen.opPlus(1).opPlus(0)));
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(new WDChaineU("kernel_size=").opPlus(vWD_nKernelSize));

                    vWD_nAddr.setValeur(((GWDCcYaffs2) vWD_oBootImg.getValeur()).fWD_getInt32(vWD_nHeaderLen.opPlus(1).opPlus(4)));
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("kernel_addr=0x").opPlus(WDAPINum.numeriqueVersChaine(vWD_nAddr, "08x"))));

                    vWD_nRamdiskSize.setValeur(((GWDCcYaffs2) vWD_oBootImg.getValeur()).fWD_getInt32(vWD_nHeaderLen.opPlus(1).opPlus(8)));
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("ramdisk_size=").opPlus(vWD_nRamdiskSize)));

                    vWD_nAddr.setValeur(((GWDCcYaffs2) vWD_oBootImg.getValeur()).fWD_getInt32(vWD_nHeaderLen.opPlus(1).opPlus(12)));
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("ramdisk_addr=0x").opPlus(WDAPINum.numeriqueVersChaine(vWD_nAddr, "08x"))));

                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("second_size=").opPlus(((GWDCcYaffs2) vWD_oBootImg.getValeur()).fWD_getInt32(vWD_nHeaderLen.opPlus(1).opPlus(16)))));

                    vWD_nAddr.setValeur(((GWDCcYaffs2) vWD_oBootImg.getValeur()).fWD_getInt32(vWD_nHeaderLen.opPlus(1).opPlus(20)));
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("second_addr=0x").opPlus(WDAPINum.numeriqueVersChaine(vWD_nAddr, "08x"))));

                    vWD_nAddr.setValeur(((GWDCcYaffs2) vWD_oBootImg.getValeur()).fWD_getInt32(vWD_nHeaderLen.opPlus(1).opPlus(24)));
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("tags_addr=0x").opPlus(WDAPINum.numeriqueVersChaine(vWD_nAddr, "08x"))));

                    vWD_nPageSize.setValeur(((GWDCcYaffs2) vWD_oBootImg.getValeur()).fWD_getInt32(vWD_nHeaderLen.opPlus(1).opPlus(28)));
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("page_size=").opPlus(vWD_nPageSize)));

                    GWDFPOP_Boot.this.vWD_fnBlockSize.setValeur(vWD_nPageSize);
                    // Round sizes up to whole pages
                    GWDFPOP_Boot.this.vWD_fnKernelBlocks.setValeur(vWD_nKernelSize.opPlus(vWD_nPageSize).opMoins(1).opDiv(vWD_nPageSize));
                    GWDFPOP_Boot.this.vWD_fnInitRamBlocks.setValeur(vWD_nRamdiskSize.opPlus(vWD_nPageSize).opMoins(1).opDiv(vWD_nPageSize));

                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus("kernel blocks=").opPlus(GWDFPOP_Boot.this.vWD_fnKernelBlocks)));
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus("ramdisk blocks=").opPlus(GWDFPOP_Boot.this.vWD_fnInitRamBlocks)));
                    WDAPIFichier.fSupprime(GWDFPOP_Boot.this.vWD_sDumpPath.getString());
                }

                GWDFPOP_Boot.this.mWD_LIB_DUMP.setValeur("");
                GWDFPOP_Boot.this.vWD_sDumpPath.setValeur(GWDPYaffsExplorer.vWD_gsRepSD.opPlus("kernel"));
                if (WDAPIFichier.fFichierExiste(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-zImage").getString()).getBoolean()) {
                    GWDFPOP_Boot.this.mWD_LIB_DUMP.setValeur(GWDFPOP_Boot.this.mWD_LIB_DUMP.opPlus(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-zImage already exists, Click on clean.")));
                }
                if (WDAPIFichier.fFichierExiste(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-ramfs.cpio.gz").getString()).getBoolean()) {
                    GWDFPOP_Boot.this.mWD_LIB_DUMP.setValeur(GWDFPOP_Boot.this.mWD_LIB_DUMP.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio.gz already exists, Click on clean.")));
                }
                if (WDAPIFichier.fFichierExiste(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-ramfs.cpio").getString()).getBoolean()) {
                    GWDFPOP_Boot.this.mWD_LIB_DUMP.setValeur(GWDFPOP_Boot.this.mWD_LIB_DUMP.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio already exists, Click on clean.")));
                }
            }
        }
    }

    class GWDConfirm_bootimg_Partition extends WDLibelle {
        GWDConfirm_bootimg_Partition() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_Boot.this.getWDFenetreThis());
            setGroupe(GWDFPOP_Boot.this.mWD_GR_LB_COLOR);
            setQuid(3281278194423077485L);
            setChecksum("828117223");
            setNom("Confirm_bootimg_Partition");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString("Confirm boot.img Partition", "Confirm boot.img Partition"));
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
            setAltitude(2);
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
            setFenetre(GWDFPOP_Boot.this.getWDFenetreThis());
            setGroupe(GWDFPOP_Boot.this.mWD_GR_LOOPBACK);
            setQuid(3281278194423143021L);
            setChecksum("828183215");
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

            if (GWDFPOP_Boot.this.vWD_sDumpPath.opEgal("")) {
                GWDCPHelper.fWD_info(new WDChaineU("Please select partition"));
            } else {
                WDAPIDivers.sablier(true);

                // Copy the kernel (zImage) in a thread, updating the gauge while it runs
                WDAPIThread.threadExecute("ThreadDD", 0, new WDChaineU("runSuCommand"),
                        new WDObjet[]{GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" dd if=").opPlus(GWDFPOP_Boot.this.mWD_CB_LOOPBACK.getValeurMemorisee()).opPlus(" of=").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-zImage ibs=").opPlus(GWDFPOP_Boot.this.vWD_fnBlockSize).opPlus(" obs=").opPlus(GWDFPOP_Boot.this.vWD_fnBlockSize).opPlus(" skip=1 count=").opPlus(GWDFPOP_Boot.this.vWD_fnKernelBlocks).opPlus(" conv=notrunc >").opPlus(GWDPYaffsExplorer.vWD_gsRepTemp).opPlus("dd.log 2>&1")});
                WDAPIVM.multitache(5);
                GWDFPOP_Boot.this.mWD_Jauge1.setBorneMax(GWDFPOP_Boot.this.vWD_tSizes.get(WDAPIChaine.extraitChaine(GWDFPOP_Boot.this.mWD_CB_LOOPBACK.getValeurAffichee(), 1, new WDChaineU(" "))));
                while (!WDAPIThread.threadAttend("ThreadDD", 10).getBoolean()) {
                    GWDFPOP_Boot.this.mWD_Jauge1.setValeur(WDAPIFichier.fTaille(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-zImage").getString()).opDiv(1024));
                    WDAPIVM.multitache(75);
                }
                WDAPIVM.multitache(25);
                GWDCPNativeProc.fWD_runSuCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" chmod 666 ").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-zImage"));

                // Copy the ramdisk, which starts after the header page and the kernel blocks
                WDAPIThread.threadExecute("ThreadDD", 0, new WDChaineU("runSuCommand"),
                        new WDObjet[]{GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" dd if=").opPlus(GWDFPOP_Boot.this.mWD_CB_LOOPBACK.getValeurMemorisee()).opPlus(" of=").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio.gz ibs=").opPlus(GWDFPOP_Boot.this.vWD_fnBlockSize).opPlus(" obs=").opPlus(GWDFPOP_Boot.this.vWD_fnBlockSize).opPlus(" skip=").opPlus(new WDEntier(1).opPlus(GWDFPOP_Boot.this.vWD_fnKernelBlocks)).opPlus(" count=").opPlus(GWDFPOP_Boot.this.vWD_fnInitRamBlocks).opPlus(" conv=notrunc >").opPlus(GWDPYaffsExplorer.vWD_gsRepTemp).opPlus("dd.log 2>&1")});
                WDAPIVM.multitache(5);
                GWDFPOP_Boot.this.mWD_Jauge1.setBorneMax(GWDFPOP_Boot.this.vWD_tSizes.get(WDAPIChaine.extraitChaine(GWDFPOP_Boot.this.mWD_CB_LOOPBACK.getValeurAffichee(), 1, new WDChaineU(" "))));
                while (!WDAPIThread.threadAttend("ThreadDD", 10).getBoolean()) {
                    GWDFPOP_Boot.this.mWD_Jauge1.setValeur(WDAPIFichier.fTaille(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-zImage").getString()).opPlus(WDAPIFichier.fTaille(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-ramfs.cpio.gz").getString())).opDiv(1024));
                    WDAPIVM.multitache(75);
                }
                WDAPIVM.multitache(25);
                GWDCPNativeProc.fWD_runSuCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" chmod 666 ").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio.gz"));
                GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("sync"));
                GWDCPNativeProc.fWD_runSuCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" zcat ").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio.gz >").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio"));
                GWDCPNativeProc.fWD_runSuCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" chmod 666 ").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio"));
                WDAPIDivers.sablier(false);
                GWDFPOP_Boot.this.mWD_Jauge1.setValeur(0);
                GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("sync"));
                GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("chmod 666 ").opPlus(GWDPYaffsExplorer.vWD_gsRepTemp).opPlus("dd.log"));
                GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(WDAPIFichier.fChargeTexte(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("dd.log").getString()));
                WDAPIFichier.fSupprime(GWDPYaffsExplorer.vWD_gsRepTemp.opPlus("dd.log").getString());

                WDAPIVM.multitache(15);
                if (WDAPIFichier.fFichierExiste(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-zImage").getString()).getBoolean()) {
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-zImage").opPlus(": ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(WDAPIFichier.fTaille(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-zImage").getString())))));
                }
                if (WDAPIFichier.fFichierExiste(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-ramfs.cpio.gz").getString()).getBoolean()) {
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio.gz").opPlus(": ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(WDAPIFichier.fTaille(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-ramfs.cpio.gz").getString())))));
                }
                if (WDAPIFichier.fFichierExiste(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-ramfs.cpio").getString()).getBoolean()) {
                    GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio").opPlus(": ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(WDAPIFichier.fTaille(GWDFPOP_Boot.this.vWD_sDumpPath.opPlus("-ramfs.cpio").getString())))));
                }
            }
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
            setFenetre(GWDFPOP_Boot.this.getWDFenetreThis());
            setGroupe(GWDFPOP_Boot.this.mWD_GR_LOOPBACK);
            setQuid(3281278194423274093L);
            setChecksum("828314287");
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
            setAltitude(5);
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

            if (WDAPIChaine.taille(GWDFPOP_Boot.this.vWD_sDumpPath).opSup(10)) {
                WDAPIDivers.sablier(true);
                GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDCPNativeProc.fWD_runShScript(new WDChaineU("rm ").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-zImage"), new WDChaineU("sh")));
                GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDCPNativeProc.fWD_runShScript(new WDChaineU("rm ").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio"), new WDChaineU("sh")))));
                GWDFPOP_Boot.this.mWD_LIB_RESULT.setValeur(GWDFPOP_Boot.this.mWD_LIB_RESULT.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDCPNativeProc.fWD_runShScript(new WDChaineU("rm ").opPlus(GWDFPOP_Boot.this.vWD_sDumpPath).opPlus("-ramfs.cpio.gz").opPlus(" ; echo done"), new WDChaineU("sh")))));
                WDAPIVM.multitache(50);
                WDAPIVM.executeTraitement(GWDFPOP_Boot.this.mWD_CB_LOOPBACK.getNom(), 33);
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
            setFenetre(GWDFPOP_Boot.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 277, 16);
            setQuid(3281278194423470701L);
            setChecksum("828513631");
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
            setAltitude(8);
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
            setFenetre(GWDFPOP_Boot.this.getWDFenetreThis());
            setGroupe(GWDFPOP_Boot.this.mWD_GR_LB_COLOR);
            setQuid(3281278194423405165L);
            setChecksum("828444903");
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
            setAltitude(7);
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
            setFenetre(GWDFPOP_Boot.this.getWDFenetreThis());
            setRectCompPrincipal(0, 2, 305, 191);
            setQuid(3281278194423339629L);
            setChecksum("828386769");
            setNom("LIB_RESULT");
            setType(20001);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setTaille(0);
            setNavigable(false);
            setEtatInitial(1);
            setPositionInitiale(-2, 233);
            setTailleInitiale(305, 195);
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
            setAltitude(6);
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

    class GWDLog1 extends WDLibelle {
        GWDLog1() {
        }

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_Boot.this.getWDFenetreThis());
            setQuid(3281278194423208557L);
            setChecksum("828248295");
            setNom("Log1");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString(" Log", " Log"));
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(0, 215);
            setTailleInitiale(303, 21);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(1);
            setAncrage(8);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(4);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans", -7.0d, 1), 3);
            setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    public GWDFPOP_Boot() {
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
        this.vWD_oLSB = new WDInstance(new GWDCcLS());
        ajouterVariableGlobale("oLSB", this.vWD_oLSB);
        this.vWD_tLabels = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
        ajouterVariableGlobale("tLabels", this.vWD_tLabels);
        this.vWD_tSizes = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
        ajouterVariableGlobale("tSizes", this.vWD_tSizes);
        this.vWD_sDumpPath = new WDChaineU();
        ajouterVariableGlobale("sDumpPath", this.vWD_sDumpPath);
        this.vWD_fnKernelBlocks = new WDEntier();
        ajouterVariableGlobale("fnKernelBlocks", this.vWD_fnKernelBlocks);
        this.vWD_fnInitRamBlocks = new WDEntier();
        ajouterVariableGlobale("fnInitRamBlocks", this.vWD_fnInitRamBlocks);
        this.vWD_fnBlockSize = new WDEntier();
        this.vWD_fnBlockSize.setValeur(2048);
        ajouterVariableGlobale("fnBlockSize", this.vWD_fnBlockSize);
        // Read /proc/partitions and store size and label per partition name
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
                if (!vWD_sLine.opEgal("")) {
                    this.vWD_tSizes.get(WDAPIChaine.extraitChaine(vWD_sLine, 4, new WDChaineU(" "))).setValeur(WDAPIChaine.extraitChaine(vWD_sLine, 3, new WDChaineU(" ")));
                    this.vWD_tLabels.get(WDAPIChaine.extraitChaine(vWD_sLine, 4, new WDChaineU(" "))).setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(vWD_sLine, 5, new WDChaineU(" ")), new WDChaineU("\u0004"), new WDChaineU(""))));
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
        WDObjet vWD_nSize = new WDEntier();

        if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean()) {
            this.mWD_GR_LOOPBACK.setCouleur(0);
        }
        if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean()) {
            this.mWD_GR_LB_COLOR.setCouleur(0);
        }

        ((GWDCcLS) this.vWD_oLSB.getValeur()).fWD_getOutput(new WDChaineU("/dev/block/."));

        // Default partition labels for known Motorola models
        if (GWDPYaffsExplorer.vWD_fsBrand.opEgal("MOTO")) {
            if (GWDPYaffsExplorer.vWD_fsModel.opEgal("MB860")) {
                if (this.vWD_tLabels.get("mmcblk0p1").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p1").setValeur("loader");
                if (this.vWD_tLabels.get("mmcblk0p2").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p2").setValeur("cdt");
                if (this.vWD_tLabels.get("mmcblk0p3").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p3").setValeur("pds");
                if (this.vWD_tLabels.get("mmcblk0p4").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p4").setValeur("ebr");
                if (this.vWD_tLabels.get("mmcblk0p5").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p5").setValeur("sp");
                if (this.vWD_tLabels.get("mmcblk0p6").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p6").setValeur("cid");
                if (this.vWD_tLabels.get("mmcblk0p7").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p7").setValeur("misc");
                if (this.vWD_tLabels.get("mmcblk0p8").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p8").setValeur("logo");
                if (this.vWD_tLabels.get("mmcblk0p9").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p9").setValeur("kpanic");
                if (this.vWD_tLabels.get("mmcblk0p10").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p10").setValeur("recovery");
                if (this.vWD_tLabels.get("mmcblk0p11").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p11").setValeur("boot");
                if (this.vWD_tLabels.get("mmcblk0p12").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p12").setValeur("system");
                if (this.vWD_tLabels.get("mmcblk0p13").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p13").setValeur("osh");
                if (this.vWD_tLabels.get("mmcblk0p14").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p14").setValeur("cdrom");
                if (this.vWD_tLabels.get("mmcblk0p15").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p15").setValeur("cache");
                if (this.vWD_tLabels.get("mmcblk0p16").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p16").setValeur("data");
                if (this.vWD_tLabels.get("mmcblk0p17").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p17").setValeur("preinstall");
                if (this.vWD_tLabels.get("mmcblk0p18").opEgal(""))
                    this.vWD_tLabels.get("mmcblk0p18").setValeur("emmc");
            } else if (GWDPYaffsExplorer.vWD_fsModel.extraireDebutChaine(4).opDans(new WDObjet[]{new WDChaineU("MB52"), new WDChaineU("ME52")}) |
                    this.vWD_tLabels.get("mmcblk1p7").opEgal("pds") &&
                            this.vWD_tLabels.get("mmcblk1p15").opEgal("boot")) {
                if (this.vWD_tLabels.get("mmcblk1p1").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p1").setValeur("mbmloader");
                if (this.vWD_tLabels.get("mmcblk1p2").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p2").setValeur("mbm");
                if (this.vWD_tLabels.get("mmcblk1p3").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p3").setValeur("mbmbackup");
                if (this.vWD_tLabels.get("mmcblk1p4").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p4").setValeur("ebr");
                if (this.vWD_tLabels.get("mmcblk1p5").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p5").setValeur("bploader");
                if (this.vWD_tLabels.get("mmcblk1p6").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p6").setValeur("cdt");
                if (this.vWD_tLabels.get("mmcblk1p7").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p7").setValeur("pds");
                if (this.vWD_tLabels.get("mmcblk1p8").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p8").setValeur("lbl");
                if (this.vWD_tLabels.get("mmcblk1p9").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p9").setValeur("lbl_backup");
                if (this.vWD_tLabels.get("mmcblk1p10").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p10").setValeur("logo");
                if (this.vWD_tLabels.get("mmcblk1p11").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p11").setValeur("sp");
                if (this.vWD_tLabels.get("mmcblk1p12").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p12").setValeur("devtree");
                if (this.vWD_tLabels.get("mmcblk1p13").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p13").setValeur("devtree_backup");
                if (this.vWD_tLabels.get("mmcblk1p14").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p14").setValeur("bpsw");
                if (this.vWD_tLabels.get("mmcblk1p15").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p15").setValeur("boot");
                if (this.vWD_tLabels.get("mmcblk1p21").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p21").setValeur("system");
                if (this.vWD_tLabels.get("mmcblk1p24").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p24").setValeur("cache");
                if (this.vWD_tLabels.get("mmcblk1p25").opEgal(""))
                    this.vWD_tLabels.get("mmcblk1p25").setValeur("data");
            }
        }

        ((GWDCcLS) this.vWD_oLSB.getValeur()).fWD_sortBySize();

        // Fill the combo with block devices and preselect the boot partition
        WDEntier vWD_nCount = new WDEntier(((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.getOccurrence());
        vWD_i.setValeur(1);
        while (vWD_i.opInfEgal(vWD_nCount)) {
            if (WDAPIChaine.gauche(((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_name, 3).opDans(new WDObjet[]{new WDChaineU("mmc"), new WDChaineU("ndd"), new WDChaineU("nan")})) {
                vWD_nSize.setValeur(this.vWD_tSizes.get(((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_name));
                WDAPIListe.listeAjoute(this.mWD_CB_LOOPBACK, ((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_name.opPlus(" ").opPlus(GWDCPHelper.fWD_myTailleVersChaine(new WDEntier(1024).opMult(vWD_nSize))).opPlus(" ").opPlus(this.vWD_tLabels.get(((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_name)).opPlus(WDAPIDessin.gLien(new WDChaineU("/dev/block/").opPlus(((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_name).getString())).getString());
                if (WDAPIChaine.position(this.vWD_tLabels.get(((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_name), new WDChaineU("boot"), 1, 4).getBoolean()) {
                    this.mWD_CB_LOOPBACK.setValeur(new WDChaineU("/dev/block/").opPlus(((GWDCREC_FIC) ((GWDCcLS) this.vWD_oLSB.getValeur()).mWD_tEntries.get(vWD_i).getValeur()).mWD_name));
                }
            }
            vWD_i.opInc();
        }
        if (!this.mWD_CB_LOOPBACK.getVide().getBoolean() &&
                this.mWD_CB_LOOPBACK.getValeurMemorisee().opDiff("")) {
            this.mWD_GR_LOOPBACK.setEtat(0);
            WDAPIVM.executeTraitement(this.mWD_CB_LOOPBACK.getNom(), 33);
        }
    }

    @Override
    public void activerEcoute() {
    }

    @Override
    protected void creerChamps() {
        this.mWD_GR_LOOPBACK = new WDGroupe();
        this.mWD_GR_BT_COLOR = new WDGroupe();
        this.mWD_GR_LB_COLOR = new WDGroupe();
        this.mWD_CB_LOOPBACK = new GWDCB_LOOPBACK();
        this.mWD_Confirm_bootimg_Partition = new GWDConfirm_bootimg_Partition();
        this.mWD_BT_COPY = new GWDBT_COPY();
        this.mWD_Log1 = new GWDLog1();
        this.mWD_BT_CLEAN = new GWDBT_CLEAN();
        this.mWD_LIB_RESULT = new GWDLIB_RESULT();
        this.mWD_LIB_DUMP = new GWDLIB_DUMP();
        this.mWD_Jauge1 = new GWDJauge1();
    }

    @Override
    public void initialiserObjet() {
        setQuid(3281278194422946398L);
        setChecksum("832500777");
        setNom("POP_Boot");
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
        this.mWD_CB_LOOPBACK.initialiserObjet();
        ajouter("CB_LOOPBACK", this.mWD_CB_LOOPBACK);
        this.mWD_Confirm_bootimg_Partition.initialiserObjet();
        ajouter("Confirm_bootimg_Partition", this.mWD_Confirm_bootimg_Partition);
        this.mWD_BT_COPY.initialiserObjet();
        ajouter("BT_COPY", this.mWD_BT_COPY);
        this.mWD_Log1.initialiserObjet();
        ajouter("Log1", this.mWD_Log1);
        this.mWD_BT_CLEAN.initialiserObjet();
        ajouter("BT_CLEAN", this.mWD_BT_CLEAN);
        this.mWD_LIB_RESULT.initialiserObjet();
        ajouter("LIB_RESULT", this.mWD_LIB_RESULT);
        this.mWD_LIB_DUMP.initialiserObjet();
        ajouter("LIB_DUMP", this.mWD_LIB_DUMP);
        this.mWD_Jauge1.initialiserObjet();
        ajouter("Jauge1", this.mWD_Jauge1);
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
            return GWDPYaffsExplorer.ms_Project.mWD_POP_Boot;
        }
    }
}
