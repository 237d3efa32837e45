/*
 * Holds sixteen named fields as a framework structure: ten framework integers and six Unicode
 * strings. The framework reaches them by lowercase key through getMembreByName or by position 0 to
 * 15 through getMembreByIndex. Both return the same field objects, so either route sees the
 * other's writes. Names and positions outside this set go to WDStructure, with positions shifted
 * down by 16. Unlike GWDCTAR_HEAD, where the same-named mode, uid, gid and size are strings, here
 * they are integers, so filling one record from the other requires conversion.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCTAR_OBJ extends WDStructure {
    // /////////////////////////////////////////////////////////////
    // Constructeur
    // /////////////////////////////////////////////////////////////

    /**
     * Constructeur GWDCTAR_OBJ
     */
    public GWDCTAR_OBJ() {
    }

    // /////////////////////////////////////////////////////////////
    // Membres
    // /////////////////////////////////////////////////////////////
    public WDObjet mWD_id = new WDEntier();
    /**
     * type is text while the members around it are integers.
     */
    public WDObjet mWD_type = new WDChaineU();
    /**
     * parent is an integer like id.
     */
    public WDObjet mWD_parent = new WDEntier();
    /**
     * mode, uid and gid are integers here, so a textual value from a GWDCTAR_HEAD record has to be
     * converted before it is stored.
     */
    public WDObjet mWD_mode = new WDEntier();
    public WDObjet mWD_uid = new WDEntier();
    public WDObjet mWD_gid = new WDEntier();
    /**
     * owner and group are the text members placed after the numeric uid and gid.
     */
    public WDObjet mWD_owner = new WDChaineU();
    public WDObjet mWD_group = new WDChaineU();
    public WDObjet mWD_tm_m = new WDEntier();
    public WDObjet mWD_rdev = new WDEntier();
    /**
     * size is numeric, so arithmetic can be done on it directly, unlike the string size in
     * GWDCTAR_HEAD.
     */
    public WDObjet mWD_size = new WDEntier();
    /**
     * offset_h and offset_f are two separate integers that follow size in declaration order.
     */
    public WDObjet mWD_offset_h = new WDEntier();
    public WDObjet mWD_offset_f = new WDEntier();
    /**
     * The last three members, name, link and rep, are all strings and sit at positions 13 to 15.
     */
    public WDObjet mWD_name = new WDChaineU();
    public WDObjet mWD_link = new WDChaineU();
    public WDObjet mWD_rep = new WDChaineU();

    // /////////////////////////////////////////////////////////////
    // API
    // /////////////////////////////////////////////////////////////

    @Override
    protected WDObjet getMembreByName(String p_strName) {
        // Assigned on every branch below, so the initial null never reaches the return by itself.
        WDObjet membre = null;

        // Keys are the field names without the mWD_ prefix and are compared case-sensitively. For
        // example, "offset_h" finds mWD_offset_h, but "Offset_H" falls through to the superclass.
        if (p_strName.equals("id")) { //$NON-NLS-1$
            membre = mWD_id;
        } else if (p_strName.equals("type")) { //$NON-NLS-1$
            membre = mWD_type;
        } else if (p_strName.equals("parent")) { //$NON-NLS-1$
            membre = mWD_parent;
        } else if (p_strName.equals("mode")) { //$NON-NLS-1$
            membre = mWD_mode;
        } else if (p_strName.equals("uid")) { //$NON-NLS-1$
            membre = mWD_uid;
        } else if (p_strName.equals("gid")) { //$NON-NLS-1$
            membre = mWD_gid;
        } else if (p_strName.equals("owner")) { //$NON-NLS-1$
            membre = mWD_owner;
        } else if (p_strName.equals("group")) { //$NON-NLS-1$
            membre = mWD_group;
        } else if (p_strName.equals("tm_m")) { //$NON-NLS-1$
            membre = mWD_tm_m;
        } else if (p_strName.equals("rdev")) { //$NON-NLS-1$
            membre = mWD_rdev;
        } else if (p_strName.equals("size")) { //$NON-NLS-1$
            membre = mWD_size;
        } else if (p_strName.equals("offset_h")) { //$NON-NLS-1$
            membre = mWD_offset_h;
        } else if (p_strName.equals("offset_f")) { //$NON-NLS-1$
            membre = mWD_offset_f;
        } else if (p_strName.equals("name")) { //$NON-NLS-1$
            membre = mWD_name;
        } else if (p_strName.equals("link")) { //$NON-NLS-1$
            membre = mWD_link;
        } else if (p_strName.equals("rep")) { //$NON-NLS-1$
            membre = mWD_rep;
        } else {
            // Unknown names are answered by WDStructure, and its result is returned untouched.
            membre = super.getMembreByName(p_strName);
        }

        return membre;
    }

    @Override
    protected boolean getMembreByIndex(int p_iIndex, WDClasse.Membre p_infoComposant) {
        // Only the default branch can make this false.
        boolean bTrouve = true;

        // Positions follow declaration order; each case records the field object, its Java name
        // with the mWD_ prefix, and that it is not static. Reordering the field list without this
        // switch would make positional and named access point at different members.
        switch (p_iIndex) {
            case 0 : {
                p_infoComposant.m_refMembre = mWD_id;
                p_infoComposant.m_strNomMembre = "mWD_id"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 1 : {
                p_infoComposant.m_refMembre = mWD_type;
                p_infoComposant.m_strNomMembre = "mWD_type"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 2 : {
                p_infoComposant.m_refMembre = mWD_parent;
                p_infoComposant.m_strNomMembre = "mWD_parent"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 3 : {
                p_infoComposant.m_refMembre = mWD_mode;
                p_infoComposant.m_strNomMembre = "mWD_mode"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 4 : {
                p_infoComposant.m_refMembre = mWD_uid;
                p_infoComposant.m_strNomMembre = "mWD_uid"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 5 : {
                p_infoComposant.m_refMembre = mWD_gid;
                p_infoComposant.m_strNomMembre = "mWD_gid"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 6 : {
                p_infoComposant.m_refMembre = mWD_owner;
                p_infoComposant.m_strNomMembre = "mWD_owner"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 7 : {
                p_infoComposant.m_refMembre = mWD_group;
                p_infoComposant.m_strNomMembre = "mWD_group"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 8 : {
                p_infoComposant.m_refMembre = mWD_tm_m;
                p_infoComposant.m_strNomMembre = "mWD_tm_m"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 9 : {
                p_infoComposant.m_refMembre = mWD_rdev;
                p_infoComposant.m_strNomMembre = "mWD_rdev"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 10 : {
                p_infoComposant.m_refMembre = mWD_size;
                p_infoComposant.m_strNomMembre = "mWD_size"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 11 : {
                p_infoComposant.m_refMembre = mWD_offset_h;
                p_infoComposant.m_strNomMembre = "mWD_offset_h"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 12 : {
                p_infoComposant.m_refMembre = mWD_offset_f;
                p_infoComposant.m_strNomMembre = "mWD_offset_f"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 13 : {
                p_infoComposant.m_refMembre = mWD_name;
                p_infoComposant.m_strNomMembre = "mWD_name"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 14 : {
                p_infoComposant.m_refMembre = mWD_link;
                p_infoComposant.m_strNomMembre = "mWD_link"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 15 : {
                p_infoComposant.m_refMembre = mWD_rep;
                p_infoComposant.m_strNomMembre = "mWD_rep"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            default : {
                // Subtracts the sixteen local positions before delegating. For example, index 16
                // becomes the superclass's position 0. The 16 must track the case count above.
                bTrouve = super.getMembreByIndex(p_iIndex - 16, p_infoComposant);
            }
            break;
        }

        return bTrouve;
    }
}
