/*
 * Holds sixteen named fields, every one a Unicode string, as a framework structure reachable by
 * lowercase key or by position. getMembreByName maps each key to its field, and getMembreByIndex
 * maps positions 0 to 15 to the same fields in declaration order. The two methods therefore always
 * expose identical objects. Requests for any other name or a position past 15 are forwarded to
 * WDStructure with the position shifted down by 16. No member here is numeric, so values such as
 * size, uid or mtime are held as text, and any conversion to numbers is left to the code that uses
 * the record.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCTAR_HEAD extends WDStructure {
    // /////////////////////////////////////////////////////////////
    // Constructeur
    // /////////////////////////////////////////////////////////////

    /**
     * Constructeur GWDCTAR_HEAD
     */
    public GWDCTAR_HEAD() {
    }

    // /////////////////////////////////////////////////////////////
    // Membres
    // /////////////////////////////////////////////////////////////
    public WDObjet mWD_name = new WDChaineU();
    /**
     * Every member from here on is a WDChaineU, even those whose names suggest numbers, so
     * arithmetic on them needs an explicit conversion by the caller.
     */
    public WDObjet mWD_mode = new WDChaineU();
    public WDObjet mWD_uid = new WDChaineU();
    public WDObjet mWD_gid = new WDChaineU();
    /**
     * size is kept as a string here, whereas the record in GWDCTAR_OBJ holds its size as an
     * integer, so copying between the two records passes through a conversion.
     */
    public WDObjet mWD_size = new WDChaineU();
    public WDObjet mWD_mtime = new WDChaineU();
    /**
     * chksum is stored only as text; nothing in this class computes or checks it.
     */
    public WDObjet mWD_chksum = new WDChaineU();
    public WDObjet mWD_typeflag = new WDChaineU();
    public WDObjet mWD_linkname = new WDChaineU();
    public WDObjet mWD_magic = new WDChaineU();
    public WDObjet mWD_uname = new WDChaineU();
    public WDObjet mWD_gname = new WDChaineU();
    public WDObjet mWD_devmaj = new WDChaineU();
    public WDObjet mWD_devmin = new WDChaineU();
    public WDObjet mWD_prefix = new WDChaineU();
    /**
     * padding is the last declared member and therefore position 15 in getMembreByIndex.
     */
    public WDObjet mWD_padding = new WDChaineU();

    // /////////////////////////////////////////////////////////////
    // API
    // /////////////////////////////////////////////////////////////

    @Override
    protected WDObjet getMembreByName(String p_strName) {
        // Assigned on every branch of the chain, so this initial null never reaches the return by
        // itself.
        WDObjet membre = null;

        // The chain tests up to sixteen case-sensitive equals calls in declaration order, so
        // "padding" is found only after fifteen misses. Keys must be lowercase and without the
        // mWD_ prefix; "Name" or "mWD_name" fall through to the superclass.
        if (p_strName.equals("name")) { //$NON-NLS-1$
            membre = mWD_name;
        } else if (p_strName.equals("mode")) { //$NON-NLS-1$
            membre = mWD_mode;
        } else if (p_strName.equals("uid")) { //$NON-NLS-1$
            membre = mWD_uid;
        } else if (p_strName.equals("gid")) { //$NON-NLS-1$
            membre = mWD_gid;
        } else if (p_strName.equals("size")) { //$NON-NLS-1$
            membre = mWD_size;
        } else if (p_strName.equals("mtime")) { //$NON-NLS-1$
            membre = mWD_mtime;
        } else if (p_strName.equals("chksum")) { //$NON-NLS-1$
            membre = mWD_chksum;
        } else if (p_strName.equals("typeflag")) { //$NON-NLS-1$
            membre = mWD_typeflag;
        } else if (p_strName.equals("linkname")) { //$NON-NLS-1$
            membre = mWD_linkname;
        } else if (p_strName.equals("magic")) { //$NON-NLS-1$
            membre = mWD_magic;
        } else if (p_strName.equals("uname")) { //$NON-NLS-1$
            membre = mWD_uname;
        } else if (p_strName.equals("gname")) { //$NON-NLS-1$
            membre = mWD_gname;
        } else if (p_strName.equals("devmaj")) { //$NON-NLS-1$
            membre = mWD_devmaj;
        } else if (p_strName.equals("devmin")) { //$NON-NLS-1$
            membre = mWD_devmin;
        } else if (p_strName.equals("prefix")) { //$NON-NLS-1$
            membre = mWD_prefix;
        } else if (p_strName.equals("padding")) { //$NON-NLS-1$
            membre = mWD_padding;
        } else {
            // Names not listed above are answered by WDStructure, and its result is returned
            // unchanged.
            membre = super.getMembreByName(p_strName);
        }

        return membre;
    }

    @Override
    protected boolean getMembreByIndex(int p_iIndex, WDClasse.Membre p_infoComposant) {
        // Remains true for positions 0 to 15; only the default branch can replace it with the
        // superclass's answer.
        boolean bTrouve = true;

        // Positions follow field declaration order, and each case records the field object, its
        // Java name with the mWD_ prefix and a non-static flag. A new member must be added to the
        // field list, the name chain, this switch and the offset below together, or the two
        // lookups will disagree.
        switch (p_iIndex) {
            case 0 : {
                p_infoComposant.m_refMembre = mWD_name;
                p_infoComposant.m_strNomMembre = "mWD_name"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 1 : {
                p_infoComposant.m_refMembre = mWD_mode;
                p_infoComposant.m_strNomMembre = "mWD_mode"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 2 : {
                p_infoComposant.m_refMembre = mWD_uid;
                p_infoComposant.m_strNomMembre = "mWD_uid"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 3 : {
                p_infoComposant.m_refMembre = mWD_gid;
                p_infoComposant.m_strNomMembre = "mWD_gid"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 4 : {
                p_infoComposant.m_refMembre = mWD_size;
                p_infoComposant.m_strNomMembre = "mWD_size"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 5 : {
                p_infoComposant.m_refMembre = mWD_mtime;
                p_infoComposant.m_strNomMembre = "mWD_mtime"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 6 : {
                p_infoComposant.m_refMembre = mWD_chksum;
                p_infoComposant.m_strNomMembre = "mWD_chksum"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 7 : {
                p_infoComposant.m_refMembre = mWD_typeflag;
                p_infoComposant.m_strNomMembre = "mWD_typeflag"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 8 : {
                p_infoComposant.m_refMembre = mWD_linkname;
                p_infoComposant.m_strNomMembre = "mWD_linkname"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 9 : {
                p_infoComposant.m_refMembre = mWD_magic;
                p_infoComposant.m_strNomMembre = "mWD_magic"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 10 : {
                p_infoComposant.m_refMembre = mWD_uname;
                p_infoComposant.m_strNomMembre = "mWD_uname"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 11 : {
                p_infoComposant.m_refMembre = mWD_gname;
                p_infoComposant.m_strNomMembre = "mWD_gname"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 12 : {
                p_infoComposant.m_refMembre = mWD_devmaj;
                p_infoComposant.m_strNomMembre = "mWD_devmaj"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 13 : {
                p_infoComposant.m_refMembre = mWD_devmin;
                p_infoComposant.m_strNomMembre = "mWD_devmin"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 14 : {
                p_infoComposant.m_refMembre = mWD_prefix;
                p_infoComposant.m_strNomMembre = "mWD_prefix"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            case 15 : {
                p_infoComposant.m_refMembre = mWD_padding;
                p_infoComposant.m_strNomMembre = "mWD_padding"; //$NON-NLS-1$
                p_infoComposant.m_bStatique = false;
            }
            break;
            default : {
                // Removes the sixteen local positions so the superclass counts from 0. For
                // example, index 20 reaches WDStructure as 4. The 16 must stay equal to the number
                // of cases above.
                bTrouve = super.getMembreByIndex(p_iIndex - 16, p_infoComposant);
            }
            break;
        }

        return bTrouve;
    }
}
