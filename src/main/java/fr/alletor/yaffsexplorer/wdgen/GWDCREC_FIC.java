/*
 * Holds one record of twelve WDChaineU strings and six integer members, all created in the
 * constructor so that none starts out null. getMembreByName and getMembreByIndex let the framework
 * reach the members by lower-case key or by position 0 to 17 in declaration order. Both hand any
 * other name or position to WDStructure. GWDCREC_CACHE uses this type as the element type of its
 * content array.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.poo.WDClasse;

class GWDCREC_FIC extends fr.pcsoft.wdjava.framework.poo.WDStructure
{
   public GWDCREC_FIC()
   {
      super();
      // mWD_nb and mWD_size are strings like the other text members; only the last six members
      // created here are integers.
      mWD_raw = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_attr = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_nb = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_owner = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_group = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_size = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_date = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_time = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_name = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_link = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_type = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_ext = new fr.pcsoft.wdjava.framework.WDChaineU();
      mWD_nMode = new fr.pcsoft.wdjava.framework.WDEntier();
      mWD_nAcces = new fr.pcsoft.wdjava.framework.WDEntier();
      // mWD_nSize and mWD_crc32 are WDEntier8, unlike the other four integer members, which are
      // WDEntier.
      mWD_nSize = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nIdImg = new fr.pcsoft.wdjava.framework.WDEntier();
      mWD_nSelect = new fr.pcsoft.wdjava.framework.WDEntier();
      mWD_crc32 = new fr.pcsoft.wdjava.framework.WDEntier8();
   }

   /**
    * The lookups below return these same objects, so a value changed through a field or through a
    * lookup reference is the same value.
    */
   public fr.pcsoft.wdjava.framework.WDObjet mWD_raw;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_attr;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nb;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_owner;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_group;
   /**
    * This string is separate from mWD_nSize, and nothing in this class keeps the two in step.
    */
   public fr.pcsoft.wdjava.framework.WDObjet mWD_size;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_date;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_time;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_name;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_link;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_type;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_ext;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nMode;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nAcces;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nSize;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nIdImg;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nSelect;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_crc32;

   @Override
   protected fr.pcsoft.wdjava.framework.WDObjet getMembreByName(String p_sNomMembre)
   {
       fr.pcsoft.wdjava.framework.WDObjet membre = null;

     // Keys are the field names without the mWD_ prefix, in lower case; for example, 'nidimg'
     // returns mWD_nIdImg. equals is case-sensitive, so 'nIdImg' finds nothing here and goes to
     // the superclass.
     if(p_sNomMembre.equals("raw"))
     		membre = mWD_raw;
     else 		if(p_sNomMembre.equals("attr"))
     					membre = mWD_attr;
     				else     					if(p_sNomMembre.equals("nb"))
     									membre = mWD_nb;
     								else     									if(p_sNomMembre.equals("owner"))
     													membre = mWD_owner;
     												else     													if(p_sNomMembre.equals("group"))
     																	membre = mWD_group;
     																else     																	if(p_sNomMembre.equals("size"))
     																					membre = mWD_size;
     																				else     																					if(p_sNomMembre.equals("date"))
     																									membre = mWD_date;
     																								else     																									if(p_sNomMembre.equals("time"))
     																													membre = mWD_time;
     																												else     																													if(p_sNomMembre.equals("name"))
     																																	membre = mWD_name;
     																																else     																																	if(p_sNomMembre.equals("link"))
     																																					membre = mWD_link;
     																																				else     																																					if(p_sNomMembre.equals("type"))
     																																									membre = mWD_type;
     																																								else     																																									if(p_sNomMembre.equals("ext"))
     																																													membre = mWD_ext;
     																																												else     																																													if(p_sNomMembre.equals("nmode"))
     																																																	membre = mWD_nMode;
     																																																else     																																																	if(p_sNomMembre.equals("nacces"))
     																																																					membre = mWD_nAcces;
     																																																				else     																																																					if(p_sNomMembre.equals("nsize"))
     																																																									membre = mWD_nSize;
     																																																								else     																																																									if(p_sNomMembre.equals("nidimg"))
     																																																													membre = mWD_nIdImg;
     																																																												else     																																																													if(p_sNomMembre.equals("nselect"))
     																																																																	membre = mWD_nSelect;
     																																																																else     																																																																	if(p_sNomMembre.equals("crc32"))
     																																																																					membre = mWD_crc32;
                                                                                                                                                            else
                                                                                                                                                                membre = super.getMembreByName(p_sNomMembre);
                                                                                                                                            // This holds a local field for the eighteen keys
                                                                                                                                            // above, or otherwise whatever the superclass lookup
                                                                                                                                            // returned.
                                                                                                                                            return membre;
   }

   /**
    * Fills p_aMembre with the member object, its mWD_ field name (not the lower-case key used by
    * getMembreByName) and a non-static flag.
    */
   @Override
   protected boolean getMembreByIndex(int p_nIndice,    WDClasse.Membre p_aMembre)
   {
       // Stays true for the eighteen local positions; only the superclass call in the default
       // branch can change it.
       boolean retour = true;

       // Positions follow declaration order: 0 to 11 are the string members and 12 to 17 are the
       // integer ones.
       switch(p_nIndice)
       {
       // Position 0 is the first string member; each later case moves one field down the
       // declaration list.
       case 0:
       	p_aMembre.m_refMembre    = mWD_raw;
       	p_aMembre.m_strNomMembre = "mWD_raw";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 1:
       	p_aMembre.m_refMembre    = mWD_attr;
       	p_aMembre.m_strNomMembre = "mWD_attr";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 2:
       	p_aMembre.m_refMembre    = mWD_nb;
       	p_aMembre.m_strNomMembre = "mWD_nb";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 3:
       	p_aMembre.m_refMembre    = mWD_owner;
       	p_aMembre.m_strNomMembre = "mWD_owner";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 4:
       	p_aMembre.m_refMembre    = mWD_group;
       	p_aMembre.m_strNomMembre = "mWD_group";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 5:
       	p_aMembre.m_refMembre    = mWD_size;
       	p_aMembre.m_strNomMembre = "mWD_size";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 6:
       	p_aMembre.m_refMembre    = mWD_date;
       	p_aMembre.m_strNomMembre = "mWD_date";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 7:
       	p_aMembre.m_refMembre    = mWD_time;
       	p_aMembre.m_strNomMembre = "mWD_time";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 8:
       	p_aMembre.m_refMembre    = mWD_name;
       	p_aMembre.m_strNomMembre = "mWD_name";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 9:
       	p_aMembre.m_refMembre    = mWD_link;
       	p_aMembre.m_strNomMembre = "mWD_link";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 10:
       	p_aMembre.m_refMembre    = mWD_type;
       	p_aMembre.m_strNomMembre = "mWD_type";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 11:
       	p_aMembre.m_refMembre    = mWD_ext;
       	p_aMembre.m_strNomMembre = "mWD_ext";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       // Position 12 is the first integer member, mWD_nMode.
       case 12:
       	p_aMembre.m_refMembre    = mWD_nMode;
       	p_aMembre.m_strNomMembre = "mWD_nMode";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 13:
       	p_aMembre.m_refMembre    = mWD_nAcces;
       	p_aMembre.m_strNomMembre = "mWD_nAcces";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 14:
       	p_aMembre.m_refMembre    = mWD_nSize;
       	p_aMembre.m_strNomMembre = "mWD_nSize";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 15:
       	p_aMembre.m_refMembre    = mWD_nIdImg;
       	p_aMembre.m_strNomMembre = "mWD_nIdImg";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 16:
       	p_aMembre.m_refMembre    = mWD_nSelect;
       	p_aMembre.m_strNomMembre = "mWD_nSelect";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       // Position 17 is the last local member; anything higher belongs to the superclass.
       case 17:
       	p_aMembre.m_refMembre    = mWD_crc32;
       	p_aMembre.m_strNomMembre = "mWD_crc32";
       	p_aMembre.m_bStatique 	 = false;
       	break;

       default:
          // Positions from 18 upward are renumbered from zero for the superclass; for example, 20
          // becomes 2. Adding a member means a new case, a new name branch and a larger offset
          // here.
          retour = super.getMembreByIndex(p_nIndice-18,p_aMembre);
       }

          // For positions outside this structure, this is whatever the superclass reported.
          return retour;
   }

}
