/*
 * Holds fourteen members, mostly WDEntier integers with type, name, link and rep as WDChaineU
 * strings. The framework reaches them through getMembreByName using short names or through
 * getMembreByIndex using zero-based positions. Both paths return the same field objects, so
 * changes made through either are visible everywhere, and anything not matched is delegated to the
 * superclass.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCCPIO_OBJ extends WDStructure
{
 public WDObjet mWD_id= new WDEntier();
 public WDObjet mWD_type= new WDChaineU();
 public WDObjet mWD_parent= new WDEntier();
 public WDObjet mWD_mode= new WDEntier();
 public WDObjet mWD_uid= new WDEntier();
 public WDObjet mWD_gid= new WDEntier();
 public WDObjet mWD_tm_m= new WDEntier();
 public WDObjet mWD_rdev= new WDEntier();
 /**
  * size and the two offset members are WDEntier, not WDEntier8 as filesize is in the binary header
  * structures, so values copied between them change type.
  */
 public WDObjet mWD_size= new WDEntier();
 public WDObjet mWD_offset_h= new WDEntier();
 public WDObjet mWD_offset_f= new WDEntier();
 public WDObjet mWD_name= new WDChaineU();
 public WDObjet mWD_link= new WDChaineU();
 public WDObjet mWD_rep= new WDChaineU();

 public GWDCCPIO_OBJ()
 {
 }

 /**
  * Keys such as "offset_h" and "tm_m" are matched exactly, underscore and case included; an
  * unknown key such as "offset" goes to the superclass, and a null key throws
  * NullPointerException.
  */
 protected WDObjet getMembreByName(String vStrNomMembre)
 {
  return (vStrNomMembre.equals("id")?mWD_id:vStrNomMembre.equals("type")?mWD_type:vStrNomMembre.equals("parent")?mWD_parent:vStrNomMembre.equals("mode")?mWD_mode:vStrNomMembre.equals("uid")?mWD_uid:vStrNomMembre.equals("gid")?mWD_gid:vStrNomMembre.equals("tm_m")?mWD_tm_m:vStrNomMembre.equals("rdev")?mWD_rdev:vStrNomMembre.equals("size")?mWD_size:vStrNomMembre.equals("offset_h")?mWD_offset_h:vStrNomMembre.equals("offset_f")?mWD_offset_f:vStrNomMembre.equals("name")?mWD_name:vStrNomMembre.equals("link")?mWD_link:vStrNomMembre.equals("rep")?mWD_rep:super.getMembreByName(vStrNomMembre));
 }

 /**
  * Positions 0x0 to 0xD follow declaration order and write the field, its prefixed Java name and a
  * non-static flag into the caller's Membre; for example 0x9 reports mWD_offset_h. Own positions
  * return true, and any other position returns the superclass result.
  */
 protected boolean getMembreByIndex(int vIndiceMembreDansTrie, WDClasse.Membre vRefMembre)
 {
  boolean bRet= true;
 	switch(vIndiceMembreDansTrie)
 	{
 		case 0x0:
 			vRefMembre.m_refMembre= mWD_id;
 			vRefMembre.m_strNomMembre= "mWD_id";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x1:
 			vRefMembre.m_refMembre= mWD_type;
 			vRefMembre.m_strNomMembre= "mWD_type";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x2:
 			vRefMembre.m_refMembre= mWD_parent;
 			vRefMembre.m_strNomMembre= "mWD_parent";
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
 			vRefMembre.m_refMembre= mWD_tm_m;
 			vRefMembre.m_strNomMembre= "mWD_tm_m";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x7:
 			vRefMembre.m_refMembre= mWD_rdev;
 			vRefMembre.m_strNomMembre= "mWD_rdev";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x8:
 			vRefMembre.m_refMembre= mWD_size;
 			vRefMembre.m_strNomMembre= "mWD_size";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0x9:
 			vRefMembre.m_refMembre= mWD_offset_h;
 			vRefMembre.m_strNomMembre= "mWD_offset_h";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xA:
 			vRefMembre.m_refMembre= mWD_offset_f;
 			vRefMembre.m_strNomMembre= "mWD_offset_f";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xB:
 			vRefMembre.m_refMembre= mWD_name;
 			vRefMembre.m_strNomMembre= "mWD_name";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xC:
 			vRefMembre.m_refMembre= mWD_link;
 			vRefMembre.m_strNomMembre= "mWD_link";
 			vRefMembre.m_bStatique= false;
 			break;
 		case 0xD:
 			vRefMembre.m_refMembre= mWD_rep;
 			vRefMembre.m_strNomMembre= "mWD_rep";
 			vRefMembre.m_bStatique= false;
 			break;
 		// Fourteen own members make 0xE superclass position 0; the subtraction, the case list and
 		// the name chain must all change together when a member is added or removed.
 		default:
 			// indices past this structure's own members belong to the superclass
 			bRet= super.getMembreByIndex(vIndiceMembreDansTrie-0xE, vRefMembre);
 			break;
 	}
  return(bRet);
 }
}
