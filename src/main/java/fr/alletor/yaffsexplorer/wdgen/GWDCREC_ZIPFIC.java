/*
 * Holds one record of seven fields: an integer id, four Unicode strings and two integers. The
 * framework reads and writes these fields by name or by position, not through the Java fields
 * directly. getMembreByName answers lowercase keys and getMembreByIndex answers positions 0 to 6.
 * Both hand back the same field objects, so a value set through one route is seen through the
 * other. Anything neither method recognises goes on to WDStructure, so this class's own members
 * always win over inherited ones.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCREC_ZIPFIC extends WDStructure {
    // /////////////////////////////////////////////////////////////
    // Constructeur
    // /////////////////////////////////////////////////////////////

    /**
     * Constructeur GWDCREC_ZIPFIC
     */
    public GWDCREC_ZIPFIC() {
    }

    // /////////////////////////////////////////////////////////////
    // Membres
    // /////////////////////////////////////////////////////////////
    public WDObjet mWD_id = new WDEntier();
    /**
     * The members are declared in the order that getMembreByIndex numbers them, with mWD_id above
     * at position 0. Keep the declarations, the name chain and the switch in step when adding a
     * field.
     */
    public WDObjet mWD_name = new WDChaineU();
    public WDObjet mWD_rep = new WDChaineU();
    /**
     * date and time are plain strings, not date types, so any parsing or formatting is up to the
     * code that fills or reads them.
     */
    public WDObjet mWD_date = new WDChaineU();
    public WDObjet mWD_time = new WDChaineU();
    public WDObjet mWD_size = new WDEntier();
    public WDObjet mWD_csiz = new WDEntier();

    // /////////////////////////////////////////////////////////////
    // API
    // /////////////////////////////////////////////////////////////

    @Override
    protected WDObjet getMembreByName(String p_strName) {
        // Every branch of the chain below assigns this, so the initial null is never returned by
        // this method itself.
        WDObjet membre = null;

        // Keys are compared case-sensitively against lowercase names, so a caller must pass
        // "name", not "Name" or "mWD_name". Any other spelling falls through to the superclass.
        if (p_strName.equals("id")) { //$NON-NLS-1$
            membre = mWD_id;
        } else if (p_strName.equals("name")) { //$NON-NLS-1$
            membre = mWD_name;
        } else if (p_strName.equals("rep")) { //$NON-NLS-1$
            membre = mWD_rep;
        } else if (p_strName.equals("date")) { //$NON-NLS-1$
            membre = mWD_date;
        } else if (p_strName.equals("time")) { //$NON-NLS-1$
            membre = mWD_time;
        } else if (p_strName.equals("size")) { //$NON-NLS-1$
            membre = mWD_size;
        } else if (p_strName.equals("csiz")) { //$NON-NLS-1$
            membre = mWD_csiz;
        } else {
            // An unknown name is resolved by WDStructure, and its answer is returned unchanged.
            membre = super.getMembreByName(p_strName);
        }

        return membre;
    }

    @Override
    protected boolean getMembreByIndex(int p_iIndex, WDClasse.Membre p_infoComposant) {
        // Stays true for the seven positions handled here; only the default branch can turn it
        // false, by taking the superclass's answer.
        boolean bTrouve = true;

        // Each case reports the Java field name with its mWD_ prefix, not the lowercase key used
        // by getMembreByName, and marks the member as an instance member.
        switch (p_iIndex) {
            case 0 : {
                p_infoComposant.m_refMembre = mWD_id;
                p_infoComposant.m_strNomMembre = "mWD_id"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 1 : {
                p_infoComposant.m_refMembre = mWD_name;
                p_infoComposant.m_strNomMembre = "mWD_name"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 2 : {
                p_infoComposant.m_refMembre = mWD_rep;
                p_infoComposant.m_strNomMembre = "mWD_rep"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 3 : {
                p_infoComposant.m_refMembre = mWD_date;
                p_infoComposant.m_strNomMembre = "mWD_date"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 4 : {
                p_infoComposant.m_refMembre = mWD_time;
                p_infoComposant.m_strNomMembre = "mWD_time"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 5 : {
                p_infoComposant.m_refMembre = mWD_size;
                p_infoComposant.m_strNomMembre = "mWD_size"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 6 : {
                p_infoComposant.m_refMembre = mWD_csiz;
                p_infoComposant.m_strNomMembre = "mWD_csiz"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            default : {
                // Shifts the index past the seven local members so the superclass numbers its own
                // members from 0. For example, index 9 reaches it as 2. This 7 must equal the
                // number of cases above.
                bTrouve = super.getMembreByIndex(p_iIndex - 7, p_infoComposant);
            }
            break;
        }

        return bTrouve;
    }
}
