/*
 * Record with a directory string, an array of GWDCREC_FIC elements and three integer members. The
 * framework reaches these five members through two lookups, both deferring to WDStructure for
 * anything they do not recognise. getMembreByName maps lower-case names to fields.
 * getMembreByIndex maps positions 0 to 4 to the same fields in declaration order.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.poo.WDClasse;

class GWDCREC_CACHE extends fr.pcsoft.wdjava.framework.poo.WDStructure
{
   public GWDCREC_CACHE()
   {
      super();
      mWD_Directory = new fr.pcsoft.wdjava.framework.WDChaineU();
      // Starts as an empty one-dimensional array whose allocator creates a new GWDCREC_FIC for
      // each element added.
      mWD_Content = new fr.pcsoft.wdjava.framework.WDTableauSimple( 1, new int[]{ 0 }, 0, new fr.pcsoft.wdjava.framework.allocation.IWDAllocateur(){ public fr.pcsoft.wdjava.framework.WDObjet creerInstance(){ return new GWDCREC_FIC();} public java.lang.Class getClasseWD(){ return GWDCREC_FIC.class;} public int getTypeWL(){ return 36;} public boolean isDynamique(){ return false;}} );
      mWD_nbFic = new fr.pcsoft.wdjava.framework.WDEntier();
      mWD_nbDir = new fr.pcsoft.wdjava.framework.WDEntier();
      mWD_crc = new fr.pcsoft.wdjava.framework.WDEntier();
   }

   public fr.pcsoft.wdjava.framework.WDObjet mWD_Directory;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_Content;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nbFic;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_nbDir;
   public fr.pcsoft.wdjava.framework.WDObjet mWD_crc;

   @Override
   protected fr.pcsoft.wdjava.framework.WDObjet getMembreByName(String p_sNomMembre)
   {
       fr.pcsoft.wdjava.framework.WDObjet membre = null;

     // The match is exact and case-sensitive, so only these lower-case keys resolve here;
     // 'Directory' falls through to the superclass lookup.
     if(p_sNomMembre.equals("directory"))
     		membre = mWD_Directory;
     else 		if(p_sNomMembre.equals("content"))
     					membre = mWD_Content;
     				else     					if(p_sNomMembre.equals("nbfic"))
     									membre = mWD_nbFic;
     								else     									if(p_sNomMembre.equals("nbdir"))
     													membre = mWD_nbDir;
     												else     													if(p_sNomMembre.equals("crc"))
     																	membre = mWD_crc;
                                                                                    else
                                                                                        membre = super.getMembreByName(p_sNomMembre);
                                                                        return membre;
   }

   @Override
   protected boolean getMembreByIndex(int p_nIndice,    WDClasse.Membre p_aMembre)
   {
       boolean retour = true;

       switch(p_nIndice)
       {
       case 0:
       	p_aMembre.m_refMembre    = mWD_Directory;
       	p_aMembre.m_strNomMembre = "mWD_Directory";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 1:
       	p_aMembre.m_refMembre    = mWD_Content;
       	p_aMembre.m_strNomMembre = "mWD_Content";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 2:
       	p_aMembre.m_refMembre    = mWD_nbFic;
       	p_aMembre.m_strNomMembre = "mWD_nbFic";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 3:
       	p_aMembre.m_refMembre    = mWD_nbDir;
       	p_aMembre.m_strNomMembre = "mWD_nbDir";
       	p_aMembre.m_bStatique 	 = false;
       	break;


       case 4:
       	p_aMembre.m_refMembre    = mWD_crc;
       	p_aMembre.m_strNomMembre = "mWD_crc";
       	p_aMembre.m_bStatique 	 = false;
       	break;

       default:
          // Positions past the five local members are shifted down by five before the superclass
          // sees them; for example, 7 becomes 2. A new field needs its own case here, a name
          // branch above and a larger offset here.
          retour = super.getMembreByIndex(p_nIndice-5,p_aMembre);
       }

          return retour;
   }

}
