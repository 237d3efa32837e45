/*
 * Holds the integer-typed counterpart of GWDCCPIO_HEAD_07: the same eleven members in the same
 * order, now WDEntier or WDEntier8, plus a trailing name string. It is reached through the
 * WDStructure framework by short name or by zero-based position. Both paths return the field
 * objects themselves, with everything unmatched handed to the superclass.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCCPIO_HEAD_BIN07 extends WDStructure
{
 public WDObjet mWD_magic= new WDEntier();
 public WDObjet mWD_dev= new WDEntier();
 public WDObjet mWD_ino= new WDEntier();
 public WDObjet mWD_mode= new WDEntier();
 public WDObjet mWD_uid= new WDEntier();
 public WDObjet mWD_gid= new WDEntier();
 public WDObjet mWD_nlink= new WDEntier();
 public WDObjet mWD_rdev= new WDEntier();
 /**
  * As in GWDCCPIO_HEAD_BIN, mtime and filesize are WDEntier8 while every other numeric member is
  * WDEntier.
  */
 public WDObjet mWD_mtime= new WDEntier8();
 public WDObjet mWD_namesize= new WDEntier();
 public WDObjet mWD_filesize= new WDEntier8();
 /**
  * name has no counterpart in GWDCCPIO_HEAD_07 and takes position 0xB.
  */
 public WDObjet mWD_name= new WDChaineU();

 public GWDCCPIO_HEAD_BIN07()
 {
 }

 /**
  * Exact, case-sensitive match on the unprefixed name in declaration order; "magic" returns the
  * integer mWD_magic here, not a string as in GWDCCPIO_HEAD_07.
  */
 protected WDObjet getMembreByName(String vStrNomMembre)
 {
  return (vStrNomMembre.equals("magic")?mWD_magic:vStrNomMembre.equals("dev")?mWD_dev:vStrNomMembre.equals("ino")?mWD_ino:vStrNomMembre.equals("mode")?mWD_mode:vStrNomMembre.equals("uid")?mWD_uid:vStrNomMembre.equals("gid")?mWD_gid:vStrNomMembre.equals("nlink")?mWD_nlink:vStrNomMembre.equals("rdev")?mWD_rdev:vStrNomMembre.equals("mtime")?mWD_mtime:vStrNomMembre.equals("namesize")?mWD_namesize:vStrNomMembre.equals("filesize")?mWD_filesize:vStrNomMembre.equals("name")?mWD_name:super.getMembreByName(vStrNomMembre));
 }

 /**
  * Positions 0x0 to 0xA line up with GWDCCPIO_HEAD_07 member for member, so the same index names
  * the same field in both; 0xB adds name. Own positions return true.
  */
 protected boolean getMembreByIndex(int vIndiceMembreDansTrie, WDClasse.Membre vRefMembre)
 {
  boolean bRet= true;
 	switch(vIndiceMembreDansTrie)
 	{
 		case 0x0:
 			vRefMembre.m_refMembre= mWD_magic;
 			vRefMembre.m_strNomMembre= "mWD_magic";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x1:
 			vRefMembre.m_refMembre= mWD_dev;
 			vRefMembre.m_strNomMembre= "mWD_dev";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x2:
 			vRefMembre.m_refMembre= mWD_ino;
 			vRefMembre.m_strNomMembre= "mWD_ino";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x3:
 			vRefMembre.m_refMembre= mWD_mode;
 			vRefMembre.m_strNomMembre= "mWD_mode";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x4:
 			vRefMembre.m_refMembre= mWD_uid;
 			vRefMembre.m_strNomMembre= "mWD_uid";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x5:
 			vRefMembre.m_refMembre= mWD_gid;
 			vRefMembre.m_strNomMembre= "mWD_gid";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x6:
 			vRefMembre.m_refMembre= mWD_nlink;
 			vRefMembre.m_strNomMembre= "mWD_nlink";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x7:
 			vRefMembre.m_refMembre= mWD_rdev;
 			vRefMembre.m_strNomMembre= "mWD_rdev";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x8:
 			vRefMembre.m_refMembre= mWD_mtime;
 			vRefMembre.m_strNomMembre= "mWD_mtime";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x9:
 			vRefMembre.m_refMembre= mWD_namesize;
 			vRefMembre.m_strNomMembre= "mWD_namesize";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xA:
 			vRefMembre.m_refMembre= mWD_filesize;
 			vRefMembre.m_strNomMembre= "mWD_filesize";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xB:
 			vRefMembre.m_refMembre= mWD_name;
 			vRefMembre.m_strNomMembre= "mWD_name";
 			vRefMembre.m_bStatique= false;
 			break;
 		// Twelve own members put the first superclass position at 0xC; for example 0xD becomes
 		// superclass position 1.
 		default:
 			// indices past this structure's own members belong to the superclass
 			bRet= super.getMembreByIndex(vIndiceMembreDansTrie-0xC, vRefMembre);
 			break;
 	}
  return(bRet);
 }
}
