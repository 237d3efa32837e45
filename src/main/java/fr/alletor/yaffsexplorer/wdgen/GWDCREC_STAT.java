/*
 * Groups fifteen values: two WDEntier members, two WDChaineU strings and eleven WDEntier8 members.
 * The constructor creates every member. getMembreByName and getMembreByIndex expose the members to
 * the framework by lower-case key or by position 0 to 14 in declaration order. Anything else goes
 * to WDStructure.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.poo.WDClasse;

class GWDCREC_STAT extends fr.pcsoft.wdjava.framework.poo.WDStructure
{
   public GWDCREC_STAT()
   {
      super();
      // mWD_nDev and mWD_nIndex are the only WDEntier members; every other numeric member is
      // WDEntier8.
      mWD_nDev = new fr.pcsoft.wdjava.framework.WDEntier();
      mWD_nIndex = new fr.pcsoft.wdjava.framework.WDEntier();
      mWD_sDevice = new fr.pcsoft.wdjava.framework.WDChaineU();
      // The read group and the write group each have four WDEntier8 members in the same order,
      // which the index lookup mirrors at positions 3 to 6 and 7 to 10.
      mWD_nReadsCompl = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nReadsMerged = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nReadsSectors = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nReadsTime = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nWriteCompl = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nWriteMerged = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nWriteSectors = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nWriteTime = new fr.pcsoft.wdjava.framework.WDEntier8();
      // The last three numeric members follow the write group at positions 11 to 13.
      mWD_nCurIO = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nIOTime = new fr.pcsoft.wdjava.framework.WDEntier8();
      mWD_nIOWTime = new fr.pcsoft.wdjava.framework.WDEntier8();
      // mWD_sUpdateTime is held as text, unlike the numeric members created before it.
      mWD_sUpdateTime = new fr.pcsoft.wdjava.framework.WDChaineU();
   }

   /**
    * Each public field is the same object that the two lookups hand out, so writing through the
    * field or through a lookup reference changes one value.
    */
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nDev;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nIndex;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_sDevice;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nReadsCompl;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nReadsMerged;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nReadsSectors;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nReadsTime;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nWriteCompl;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nWriteMerged;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nWriteSectors;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nWriteTime;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nCurIO;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nIOTime;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nIOWTime;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_sUpdateTime;

   @Override
   protected fr.pcsoft.wdjava.framework.WDObjet getMembreByName(String p_sNomMembre)
   {
       fr.pcsoft.wdjava.framework.WDObjet membre = null;

     // Keys are the field names without the mWD_ prefix, in lower case; for example,
     // 'nreadssectors' returns mWD_nReadsSectors. equals is case-sensitive, so 'nReadsSectors' is
     // not found here and goes to the superclass.
     if(p_sNomMembre.equals("ndev"))
     		membre = mWD_nDev;
     else 		if(p_sNomMembre.equals("nindex"))
     					membre = mWD_nIndex;
     				else     					if(p_sNomMembre.equals("sdevice"))
     									membre = mWD_sDevice;
     								else     									if(p_sNomMembre.equals("nreadscompl"))
     													membre = mWD_nReadsCompl;
     												else     													if(p_sNomMembre.equals("nreadsmerged"))
     																	membre = mWD_nReadsMerged;
     																else     																	if(p_sNomMembre.equals("nreadssectors"))
     																					membre = mWD_nReadsSectors;
     																				else     																					if(p_sNomMembre.equals("nreadstime"))
     																									membre = mWD_nReadsTime;
     																								else     																									if(p_sNomMembre.equals("nwritecompl"))
     																													membre = mWD_nWriteCompl;
     																												else     																													if(p_sNomMembre.equals("nwritemerged"))
     																																	membre = mWD_nWriteMerged;
     																																else     																																	if(p_sNomMembre.equals("nwritesectors"))
     																																					membre = mWD_nWriteSectors;
     																																				else     																																					if(p_sNomMembre.equals("nwritetime"))
     																																									membre = mWD_nWriteTime;
     																																								else     																																									if(p_sNomMembre.equals("ncurio"))
     																																													membre = mWD_nCurIO;
     																																												else     																																													if(p_sNomMembre.equals("niotime"))
     																																																	membre = mWD_nIOTime;
     																																																else     																																																	if(p_sNomMembre.equals("niowtime"))
     																																																					membre = mWD_nIOWTime;
     																																																				else     																																																					if(p_sNomMembre.equals("supdatetime"))
     																																																									membre = mWD_sUpdateTime;
                                                                                                                                                            else
                                                                                                                                                                membre = super.getMembreByName(p_sNomMembre);
                                                                                                                                            // This holds a local field for the fifteen keys
                                                                                                                                            // above, or otherwise whatever the superclass lookup
                                                                                                                                            // returned.
                                                                                                                                            return membre;
   }

   /**
    * Reports a member's object, its mWD_ field name and that it is not static; the name differs
    * from the lower-case keys of getMembreByName.
    */
   @Override
   protected boolean getMembreByIndex(int p_nIndice,    WDClasse.Membre p_aMembre)
   {
       // Stays true for positions 0 to 14; only the superclass call can change it.
       boolean retour = true;

       switch(p_nIndice)
       {
       // Case order matches the field declarations, so position 2 is mWD_sDevice and position 14
       // is mWD_sUpdateTime.
       case 0:
       	p_aMembre.m_refMembre    = mWD_nDev;
       	p_aMembre.m_strNomMembre = "mWD_nDev";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 1:
       	p_aMembre.m_refMembre    = mWD_nIndex;
       	p_aMembre.m_strNomMembre = "mWD_nIndex";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 2:
       	p_aMembre.m_refMembre    = mWD_sDevice;
       	p_aMembre.m_strNomMembre = "mWD_sDevice";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 3:
       	p_aMembre.m_refMembre    = mWD_nReadsCompl;
       	p_aMembre.m_strNomMembre = "mWD_nReadsCompl";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 4:
       	p_aMembre.m_refMembre    = mWD_nReadsMerged;
       	p_aMembre.m_strNomMembre = "mWD_nReadsMerged";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 5:
       	p_aMembre.m_refMembre    = mWD_nReadsSectors;
       	p_aMembre.m_strNomMembre = "mWD_nReadsSectors";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 6:
       	p_aMembre.m_refMembre    = mWD_nReadsTime;
       	p_aMembre.m_strNomMembre = "mWD_nReadsTime";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 7:
       	p_aMembre.m_refMembre    = mWD_nWriteCompl;
       	p_aMembre.m_strNomMembre = "mWD_nWriteCompl";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 8:
       	p_aMembre.m_refMembre    = mWD_nWriteMerged;
       	p_aMembre.m_strNomMembre = "mWD_nWriteMerged";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 9:
       	p_aMembre.m_refMembre    = mWD_nWriteSectors;
       	p_aMembre.m_strNomMembre = "mWD_nWriteSectors";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 10:
       	p_aMembre.m_refMembre    = mWD_nWriteTime;
       	p_aMembre.m_strNomMembre = "mWD_nWriteTime";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 11:
       	p_aMembre.m_refMembre    = mWD_nCurIO;
       	p_aMembre.m_strNomMembre = "mWD_nCurIO";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 12:
       	p_aMembre.m_refMembre    = mWD_nIOTime;
       	p_aMembre.m_strNomMembre = "mWD_nIOTime";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 13:
       	p_aMembre.m_refMembre    = mWD_nIOWTime;
       	p_aMembre.m_strNomMembre = "mWD_nIOWTime";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 14:
       	p_aMembre.m_refMembre    = mWD_sUpdateTime;
       	p_aMembre.m_strNomMembre = "mWD_sUpdateTime";
       	p_aMembre.m_bStatique 	 = false;
       	break;

       default:
          // Positions past 14 are shifted down by fifteen for the superclass; for example, 16
          // becomes 1. A new member needs its own case here, a name branch above and this offset
          // raised.
          retour = super.getMembreByIndex(p_nIndice-15,p_aMembre);
       }

          // For positions outside this structure, this is whatever the superclass reported.
          return retour;
   }

}
