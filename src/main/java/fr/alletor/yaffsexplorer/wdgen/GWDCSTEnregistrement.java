/*
 * Holds one record of four integers and one Unicode string as a framework structure. The framework
 * reaches these fields either by lowercase key through getMembreByName or by position 0 to 4
 * through getMembreByIndex. Both routes return the same field objects. Names and positions this
 * class lacks are handed to WDStructure, which numbers its own members after these five.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCSTEnregistrement extends WDStructure {
    // /////////////////////////////////////////////////////////////
    // Constructeur
    // /////////////////////////////////////////////////////////////

    /**
     * Constructeur GWDCSTEnregistrement
     */
    public GWDCSTEnregistrement() {
    }

    // /////////////////////////////////////////////////////////////
    // Membres
    // /////////////////////////////////////////////////////////////
    public WDObjet mWD_nXDebut = new WDEntier();
    /**
     * The four integers are declared in the order that getMembreByIndex numbers them; mWD_nXDebut
     * above is position 0 and mWD_sIdentifiant is position 4.
     */
    public WDObjet mWD_nYDebut = new WDEntier();
    public WDObjet mWD_nXFin = new WDEntier();
    public WDObjet mWD_nYFin = new WDEntier();
    /**
     * The only text member; the other four start as framework integers.
     */
    public WDObjet mWD_sIdentifiant = new WDChaineU();

    // /////////////////////////////////////////////////////////////
    // API
    // /////////////////////////////////////////////////////////////

    @Override
    protected WDObjet getMembreByName(String p_strName) {
        WDObjet membre = null;

        // Keys are the field names without the mWD_ prefix and folded to lowercase, such as
        // "nxdebut" for mWD_nXDebut. equals is case-sensitive, so "nXDebut" is not matched here
        // and goes to the superclass.
        if (p_strName.equals("nxdebut")) { //$NON-NLS-1$
            membre = mWD_nXDebut;
        } else if (p_strName.equals("nydebut")) { //$NON-NLS-1$
            membre = mWD_nYDebut;
        } else if (p_strName.equals("nxfin")) { //$NON-NLS-1$
            membre = mWD_nXFin;
        } else if (p_strName.equals("nyfin")) { //$NON-NLS-1$
            membre = mWD_nYFin;
        } else if (p_strName.equals("sidentifiant")) { //$NON-NLS-1$
            membre = mWD_sIdentifiant;
        } else {
            // Whatever WDStructure returns for a name not listed above is passed back as is.
            membre = super.getMembreByName(p_strName);
        }

        return membre;
    }

    @Override
    protected boolean getMembreByIndex(int p_iIndex, WDClasse.Membre p_infoComposant) {
        // Only the default branch can turn this false.
        boolean bTrouve = true;

        // Positions follow declaration order; the reported name keeps the mWD_ prefix and original
        // casing, unlike the lookup keys above.
        switch (p_iIndex) {
            case 0 : {
                p_infoComposant.m_refMembre = mWD_nXDebut;
                p_infoComposant.m_strNomMembre = "mWD_nXDebut"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 1 : {
                p_infoComposant.m_refMembre = mWD_nYDebut;
                p_infoComposant.m_strNomMembre = "mWD_nYDebut"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 2 : {
                p_infoComposant.m_refMembre = mWD_nXFin;
                p_infoComposant.m_strNomMembre = "mWD_nXFin"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 3 : {
                p_infoComposant.m_refMembre = mWD_nYFin;
                p_infoComposant.m_strNomMembre = "mWD_nYFin"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 4 : {
                p_infoComposant.m_refMembre = mWD_sIdentifiant;
                p_infoComposant.m_strNomMembre = "mWD_sIdentifiant"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            default : {
                // Removes the five local positions before asking the superclass. For example,
                // index 6 arrives there as 1. The 5 must match the case count if members are
                // added.
                bTrouve = super.getMembreByIndex(p_iIndex - 5, p_infoComposant);
            }
            break;
        }

        return bTrouve;
    }
}
