/*
 * Keeps per-device disk counters gathered from /proc/diskstats in framework arrays that other code
 * reads by name or position. fWD_updateStat runs GWDCPNativeProc.sysExecute with "cat" on that
 * file and squeezes repeated spaces to single ones. It then splits the text into lines and each
 * line into fields. Lines with at least fourteen fields and some completed reads or writes become
 * GWDCREC_STAT records appended to tStats, with their device names appended in the same order to
 * tDevMap. The count of accepted lines lands in nbLines. getMembreByName and getMembreByIndex
 * expose the four members to the framework, delegating anything else to WDClasse.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;

/**
 * The constructor runs after the field initialisers below, so the arrays already exist when the
 * framework's constructor bracket is called.
 */
class GWDCcDiskStat extends WDClasse {
    // /////////////////////////////////////////////////////////////
    // Constructeur
    // /////////////////////////////////////////////////////////////
    /**
     * Constructeur GWDCcDiskStat
     */
    public GWDCcDiskStat() {
        // Appeler l'initialisation héritée.
        initExecConstructeurClasse();

        // Appeler la finalisation héritée.
        finExecConstructeurClasse();
    }

    // /////////////////////////////////////////////////////////////
    // Membres
    // /////////////////////////////////////////////////////////////
    public WDObjet mWD_tLastStats = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
        // Tells the array how to build its elements: each one is a fresh GWDCREC_STAT, with a
        // non-dynamic allocation.
        @Override
        public WDObjet creerInstance() {
            return new GWDCREC_STAT();
        }

        @Override
        public Class getClasseWD() {
            return GWDCREC_STAT.class;
        }

        @Override
        public int getTypeWL() {
            return 36;
        }

        @Override
        public boolean isDynamique() {
            return false;
        }
    });
    /**
     * tStats starts empty (one dimension of size 0). fWD_updateStat clears it and then appends one
     * record per accepted line.
     */
    public WDObjet mWD_tStats = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
        @Override
        public WDObjet creerInstance() {
            return new GWDCREC_STAT();
        }

        @Override
        public Class getClasseWD() {
            return GWDCREC_STAT.class;
        }

        @Override
        public int getTypeWL() {
            return 36;
        }

        @Override
        public boolean isDynamique() {
            return false;
        }
    });
    /**
     * Receives the device name of each record appended to tStats, so tDevMap at position i names
     * the device whose counters are in tStats at position i.
     */
    public WDObjet mWD_tDevMap = new WDTableauSimple(1, new int[]{0}, 0, 16);
    /**
     * The number of records appended by the last completed update. It is set to 0 first and stays
     * 0 if the update stops early.
     */
    public WDObjet mWD_nbLines = new WDEntier();

    // /////////////////////////////////////////////////////////////
    // API
    // /////////////////////////////////////////////////////////////

    @Override
    protected WDObjet getMembreByName(String p_strName) {
        WDObjet membre = null;

        // Keys are lowercase forms of the field names without the mWD_ prefix, compared
        // case-sensitively.
        if (p_strName.equals("tlaststats")) { //$NON-NLS-1$
            membre = mWD_tLastStats;
        } else if (p_strName.equals("tstats")) { //$NON-NLS-1$
            membre = mWD_tStats;
        } else if (p_strName.equals("tdevmap")) { //$NON-NLS-1$
            membre = mWD_tDevMap;
        } else if (p_strName.equals("nblines")) { //$NON-NLS-1$
            membre = mWD_nbLines;
        } else {
            membre = super.getMembreByName(p_strName);
        }

        return membre;
    }

    @Override
    protected boolean getMembreByIndex(int p_iIndex, Membre p_infoComposant) {
        boolean bTrouve = true;

        // Positions 0 to 3 follow declaration order and report the Java field names with the mWD_
        // prefix.
        switch (p_iIndex) {
            case 0 : {
                p_infoComposant.m_refMembre = mWD_tLastStats;
                p_infoComposant.m_strNomMembre = "mWD_tLastStats"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 1 : {
                p_infoComposant.m_refMembre = mWD_tStats;
                p_infoComposant.m_strNomMembre = "mWD_tStats"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 2 : {
                p_infoComposant.m_refMembre = mWD_tDevMap;
                p_infoComposant.m_strNomMembre = "mWD_tDevMap"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 3 : {
                p_infoComposant.m_refMembre = mWD_nbLines;
                p_infoComposant.m_strNomMembre = "mWD_nbLines"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            default : {
                // Removes the four local positions before asking WDClasse; for example, index 5
                // arrives there as 1.
                bTrouve = super.getMembreByIndex(p_iIndex - 4, p_infoComposant);
            }
            break;
        }

        return bTrouve;
    }

    /**
     * Destructeur GWDCcDiskStat
     */
    @Override
    protected void destructeur() {
    }

    // /////////////////////////////////////////////////////////////
    // Méthodes
    // /////////////////////////////////////////////////////////////

    /**
     * PROCEDURE UpdateStat()
     * <p>
     * Reads /proc/diskstats and rebuilds tStats and tDevMap with one entry per
     * device that has completed reads or writes; nbLines receives the count.
     */
    public void fWD_updateStat() {
        // Must be paired with finExecMethodeClasse, which the outer finally guarantees even on the
        // early return below.
        initExecMethodeClasse("UpdateStat"); //$NON-NLS-1$
        // Déclarer les variables locales.
        WDObjet MyStatList = new WDChaineU();
        WDObjet Stats = new WDChaineU();
        WDObjet statTime = new WDChaineU();
        WDVarNonAllouee unallocated1 = WDVarNonAllouee.ref;
        WDVarNonAllouee unallocated2 = WDVarNonAllouee.ref;
        WDObjet Items = new WDEntier();
        try {
            // Character 10 is the line feed, used later as the separator that cuts the command
            // output into one piece per diskstats line.
            MyStatList.setValeur(WDAPIChaine.caract(10));
            // The first pass turns each run of three spaces into one; runs of other lengths are
            // finished by the loop below.
            Stats.setValeur(WDAPIChaine.remplace(new WDChaineU(GWDCPNativeProc.sysExecute("cat", "", "/proc/diskstats", "")), new WDChaineU("   "), new WDChaineU(" ")));
            // Computed once before the loop, so every record from a single call carries the same
            // update-time value.
            statTime.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.maintenant()));
            // Reused for each line: chaineVersTableau refills it, and fields.get(1) is the first
            // field.
            WDObjet fields = new WDTableauSimple(1, new int[]{0}, 0, 16);
            // A single record that is reset and refilled for every line, then appended to tStats.
            WDObjet InspectedLine = new GWDCREC_STAT();
            // Repeats until no double space is left; position returns 0 when the substring is
            // absent. For example, five spaces become three after the first replace above, then
            // two, then one.
            while (WDAPIChaine.position(Stats, new WDChaineU("  ")).opSup(0)) {
                Stats.setValeur(WDAPIChaine.remplace(Stats, new WDChaineU("  "), new WDChaineU(" ")));
            }
            // Zeroed before the error check, so a failed read leaves nbLines at 0.
            mWD_nbLines.setValeur(0);
            // On an output of "-1" or empty text, the method shows an error dialog with the
            // framework's last error information and returns. It does this before the arrays are
            // cleared, so they keep their previous contents.
            if (Stats.opDans(new WDObjet[]{new WDChaineU("-1"), new WDChaineU("")})) {
                WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
                return;
            }
            // Both arrays are emptied together so their positions stay aligned as records and
            // device names are appended in step.
            WDAPITableau.tableauSupprimeTout(mWD_tStats);
            WDAPITableau.tableauSupprimeTout(mWD_tDevMap);
            IWDParcours wdparDevices = null;
            try {
                // Walks Stats one piece at a time, cut at each line feed held in MyStatList.
                wdparDevices = WDParcoursSousChaine.pourTout(new WDChaineU(), Stats.getString(), MyStatList.getString(), 2);
                while (wdparDevices.testParcours()) {
                    // Clears the previous line's values so a skipped or partial line cannot
                    // inherit them.
                    WDAPIVM.variableRAZ(InspectedLine);
                    // Leading and trailing spaces are trimmed first, so the split starts at the
                    // first counter. The indices below depend on this: field 1 and field 2 feed
                    // nDev and nIndex, and field 3 is the device name.
                    WDAPITableau.chaineVersTableau(WDAPIChaine.sansEspace(wdparDevices.getVariableParcours()), fields, " ");
                    // The || stops at the count test, so fields 4 and 8 are read only when at
                    // least 14 fields exist, which also makes fields.get(14) below valid. A line
                    // is skipped when it has fewer fields, or when both reads completed and writes
                    // completed are "0". The empty then-branch is that skip.
                    if (WDAPITableau.tableauOccurrence(fields).opInf(14) || (fields.get(4).opEgal("0") & fields.get(8).opEgal("0"))) {
                    } else {
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nDev.setValeur(fields.get(1));
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nIndex.setValeur(fields.get(2));
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_sDevice.setValeur(fields.get(3));
                        // Reads completed successfully
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nReadsCompl.setValeur(fields.get(4));
                        // reads merged
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nReadsMerged.setValeur(fields.get(5));
                        // sectors read
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nReadsSectors.setValeur(fields.get(6));
                        // time spent reading
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nReadsTime.setValeur(fields.get(7));
                        // writes completed
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nWriteCompl.setValeur(fields.get(8));
                        // writes merged
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nWriteMerged.setValeur(fields.get(9));
                        // sectors Write
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nWriteSectors.setValeur(fields.get(10));
                        // time spent writing
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nWriteTime.setValeur(fields.get(11));
                        // I/Os currently in progress
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nCurIO.setValeur(fields.get(12));
                        // time spent doing I/Os
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nIOTime.setValeur(fields.get(13));
                        //  weighted time spent doing I/Os
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_nIOWTime.setValeur(fields.get(14));
                        ((GWDCREC_STAT) InspectedLine.getValeur()).mWD_sUpdateTime.setValeur(statTime);
                        // The record and its device name are appended back to back so tStats and
                        // tDevMap grow in lock step.
                        WDAPITableau.tableauAjoute(mWD_tStats, InspectedLine);
                        WDAPITableau.tableauAjoute(mWD_tDevMap, fields.get(3));
                        // Counts only accepted lines. For example, a file of ten lines where four
                        // devices show no reads or writes gives 6.
                        Items.opInc();
                    }
                }
            } finally {
                // The walk is ended even when an exception leaves the loop, releasing the
                // iteration started by pourTout.
                if (wdparDevices != null) {
                    wdparDevices.finParcours();
                }
            }
            // Reached only when the whole walk succeeds; after an exception, nbLines keeps the 0
            // set earlier.
            mWD_nbLines.setValeur(Items);
        } finally {
            // Runs on every exit path, including the early return after the error dialog.
            finExecMethodeClasse();
        }
    }
}
