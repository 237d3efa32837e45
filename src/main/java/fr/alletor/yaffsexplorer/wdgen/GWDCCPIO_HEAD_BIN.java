/*
 * Holds thirteen integer-typed members plus a trailing name string, and exposes them to the
 * WDStructure framework by short name and by zero-based position. mtime and filesize are WDEntier8
 * while the other numbers are WDEntier. Unlike the string-based GWDCCPIO_HEAD_01, it has no magic
 * member and carries the name itself. Both lookups return the field objects themselves, and
 * unmatched names or positions go to the superclass.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCCPIO_HEAD_BIN extends WDStructure
{
 public WDObjet mWD_ino= new WDEntier();
 public WDObjet mWD_mode= new WDEntier();
 public WDObjet mWD_uid= new WDEntier();
 public WDObjet mWD_gid= new WDEntier();
 public WDObjet mWD_nlink= new WDEntier();
 /**
  * Callers reading mtime or filesize through getMembreByName receive WDEntier8 objects rather than
  * WDEntier, so code that treats all numeric members alike must allow for both types.
  */
 public WDObjet mWD_mtime= new WDEntier8();
 public WDObjet mWD_filesize= new WDEntier8();
 public WDObjet mWD_devmaj= new WDEntier();
 public WDObjet mWD_devmin= new WDEntier();
 public WDObjet mWD_rdevmaj= new WDEntier();
 public WDObjet mWD_rdevmin= new WDEntier();
 public WDObjet mWD_namesize= new WDEntier();
 public WDObjet mWD_check= new WDEntier();
 /**
  * name is the only string member here and takes the last own position, 0xD.
  */
 public WDObjet mWD_name= new WDChaineU();

 public GWDCCPIO_HEAD_BIN()
 {
 }

 /**
  * Matches the unprefixed name exactly and case-sensitively; "magic" is not a member here, so it
  * falls through to the superclass lookup, and a null name throws NullPointerException.
  */
 protected WDObjet getMembreByName(String vStrNomMembre)
 {
  return (vStrNomMembre.equals("ino")?mWD_ino:vStrNomMembre.equals("mode")?mWD_mode:vStrNomMembre.equals("uid")?mWD_uid:vStrNomMembre.equals("gid")?mWD_gid:vStrNomMembre.equals("nlink")?mWD_nlink:vStrNomMembre.equals("mtime")?mWD_mtime:vStrNomMembre.equals("filesize")?mWD_filesize:vStrNomMembre.equals("devmaj")?mWD_devmaj:vStrNomMembre.equals("devmin")?mWD_devmin:vStrNomMembre.equals("rdevmaj")?mWD_rdevmaj:vStrNomMembre.equals("rdevmin")?mWD_rdevmin:vStrNomMembre.equals("namesize")?mWD_namesize:vStrNomMembre.equals("check")?mWD_check:vStrNomMembre.equals("name")?mWD_name:super.getMembreByName(vStrNomMembre));
 }

 /**
  * Positions follow declaration order starting with ino at 0x0, so each shared member sits one
  * position lower than in GWDCCPIO_HEAD_01; for example check is 0xC here and 0xD there.
  */
 protected boolean getMembreByIndex(int vIndiceMembreDansTrie, WDClasse.Membre vRefMembre)
 {
  boolean bRet= true;
 	switch(vIndiceMembreDansTrie)
 	{
 		case 0x0:
 			vRefMembre.m_refMembre= mWD_ino;
 			vRefMembre.m_strNomMembre= "mWD_ino";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x1:
 			vRefMembre.m_refMembre= mWD_mode;
 			vRefMembre.m_strNomMembre= "mWD_mode";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x2:
 			vRefMembre.m_refMembre= mWD_uid;
 			vRefMembre.m_strNomMembre= "mWD_uid";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x3:
 			vRefMembre.m_refMembre= mWD_gid;
 			vRefMembre.m_strNomMembre= "mWD_gid";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x4:
 			vRefMembre.m_refMembre= mWD_nlink;
 			vRefMembre.m_strNomMembre= "mWD_nlink";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x5:
 			vRefMembre.m_refMembre= mWD_mtime;
 			vRefMembre.m_strNomMembre= "mWD_mtime";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x6:
 			vRefMembre.m_refMembre= mWD_filesize;
 			vRefMembre.m_strNomMembre= "mWD_filesize";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x7:
 			vRefMembre.m_refMembre= mWD_devmaj;
 			vRefMembre.m_strNomMembre= "mWD_devmaj";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x8:
 			vRefMembre.m_refMembre= mWD_devmin;
 			vRefMembre.m_strNomMembre= "mWD_devmin";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x9:
 			vRefMembre.m_refMembre= mWD_rdevmaj;
 			vRefMembre.m_strNomMembre= "mWD_rdevmaj";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xA:
 			vRefMembre.m_refMembre= mWD_rdevmin;
 			vRefMembre.m_strNomMembre= "mWD_rdevmin";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xB:
 			vRefMembre.m_refMembre= mWD_namesize;
 			vRefMembre.m_strNomMembre= "mWD_namesize";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xC:
 			vRefMembre.m_refMembre= mWD_check;
 			vRefMembre.m_strNomMembre= "mWD_check";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xD:
 			vRefMembre.m_refMembre= mWD_name;
 			vRefMembre.m_strNomMembre= "mWD_name";
 			vRefMembre.m_bStatique= false;
 			break;
 		// Fourteen own members (0x0 to 0xD) mean position 0xE maps to superclass position 0 and
 		// 0xF to 1.
 		default:
 			// indices past this structure's own members belong to the superclass
 			bRet= super.getMembreByIndex(vIndiceMembreDansTrie-0xE, vRefMembre);
 			break;
 	}
  return(bRet);
 }
}
