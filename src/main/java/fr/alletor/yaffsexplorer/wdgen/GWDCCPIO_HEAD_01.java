/*
 * Holds fourteen string-valued members in a WDStructure and lets the framework reach each one
 * either by its short name through getMembreByName or by a zero-based position through
 * getMembreByIndex. Both lookups hand back the field objects themselves, so a value written
 * through one path is seen through the other and through direct field access. Names or positions
 * this structure does not own are passed on to WDStructure, which is why the offset subtracted in
 * the default branch must equal the member count.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCCPIO_HEAD_01 extends WDStructure
{
 /**
  * Every member starts as its own fresh WDChaineU and is typed as WDObjet, so the lookups below
  * can return the field object itself rather than a copy of its value.
  */
 public WDObjet mWD_magic= new WDChaineU();
 public WDObjet mWD_ino= new WDChaineU();
 public WDObjet mWD_mode= new WDChaineU();
 public WDObjet mWD_uid= new WDChaineU();
 public WDObjet mWD_gid= new WDChaineU();
 public WDObjet mWD_nlink= new WDChaineU();
 public WDObjet mWD_mtime= new WDChaineU();
 public WDObjet mWD_filesize= new WDChaineU();
 public WDObjet mWD_devmaj= new WDChaineU();
 public WDObjet mWD_devmin= new WDChaineU();
 public WDObjet mWD_rdevmaj= new WDChaineU();
 public WDObjet mWD_rdevmin= new WDChaineU();
 public WDObjet mWD_namesize= new WDChaineU();
 public WDObjet mWD_check= new WDChaineU();

 public GWDCCPIO_HEAD_01()
 {
 }

 /**
  * Keys are the field names without the mWD_ prefix, tested in declaration order and matched
  * exactly, case included; for example "filesize" yields mWD_filesize while "FileSize" or
  * "mWD_filesize" fall through to the superclass. A null name throws NullPointerException at the
  * first equals call.
  */
 protected WDObjet getMembreByName(String vStrNomMembre)
 {
  return (vStrNomMembre.equals("magic")?mWD_magic:vStrNomMembre.equals("ino")?mWD_ino:vStrNomMembre.equals("mode")?mWD_mode:vStrNomMembre.equals("uid")?mWD_uid:vStrNomMembre.equals("gid")?mWD_gid:vStrNomMembre.equals("nlink")?mWD_nlink:vStrNomMembre.equals("mtime")?mWD_mtime:vStrNomMembre.equals("filesize")?mWD_filesize:vStrNomMembre.equals("devmaj")?mWD_devmaj:vStrNomMembre.equals("devmin")?mWD_devmin:vStrNomMembre.equals("rdevmaj")?mWD_rdevmaj:vStrNomMembre.equals("rdevmin")?mWD_rdevmin:vStrNomMembre.equals("namesize")?mWD_namesize:vStrNomMembre.equals("check")?mWD_check:super.getMembreByName(vStrNomMembre));
 }

 /**
  * Positions 0x0 to 0xD follow declaration order and fill the supplied Membre in place; the
  * reported name keeps the mWD_ prefix, unlike the keys accepted by getMembreByName. Own members
  * return true, while any other position returns whatever the superclass reports.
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
 			vRefMembre.m_refMembre= mWD_ino;
 			vRefMembre.m_strNomMembre= "mWD_ino";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x2:
 			vRefMembre.m_refMembre= mWD_mode;
 			vRefMembre.m_strNomMembre= "mWD_mode";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x3:
 			vRefMembre.m_refMembre= mWD_uid;
 			vRefMembre.m_strNomMembre= "mWD_uid";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x4:
 			vRefMembre.m_refMembre= mWD_gid;
 			vRefMembre.m_strNomMembre= "mWD_gid";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x5:
 			vRefMembre.m_refMembre= mWD_nlink;
 			vRefMembre.m_strNomMembre= "mWD_nlink";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x6:
 			vRefMembre.m_refMembre= mWD_mtime;
 			vRefMembre.m_strNomMembre= "mWD_mtime";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x7:
 			vRefMembre.m_refMembre= mWD_filesize;
 			vRefMembre.m_strNomMembre= "mWD_filesize";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x8:
 			vRefMembre.m_refMembre= mWD_devmaj;
 			vRefMembre.m_strNomMembre= "mWD_devmaj";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x9:
 			vRefMembre.m_refMembre= mWD_devmin;
 			vRefMembre.m_strNomMembre= "mWD_devmin";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xA:
 			vRefMembre.m_refMembre= mWD_rdevmaj;
 			vRefMembre.m_strNomMembre= "mWD_rdevmaj";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xB:
 			vRefMembre.m_refMembre= mWD_rdevmin;
 			vRefMembre.m_strNomMembre= "mWD_rdevmin";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xC:
 			vRefMembre.m_refMembre= mWD_namesize;
 			vRefMembre.m_strNomMembre= "mWD_namesize";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xD:
 			vRefMembre.m_refMembre= mWD_check;
 			vRefMembre.m_strNomMembre= "mWD_check";
 			vRefMembre.m_bStatique= false;
 			break;
 		// With fourteen own members, position 0xE becomes superclass position 0 and 0x10 becomes
 		// 2; adding or removing a field means updating the case list, this subtraction and
 		// getMembreByName together.
 		default:
 			// indices past this structure's own members belong to the superclass
 			bRet= super.getMembreByIndex(vIndiceMembreDansTrie-0xE, vRefMembre);
 			break;
 	}
  return(bRet);
 }
}
