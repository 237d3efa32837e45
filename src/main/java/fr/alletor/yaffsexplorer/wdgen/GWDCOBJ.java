/*
 * Describes a record of fifteen values for the framework's structure machinery: thirteen integers
 * and two Unicode strings. Each value is a framework object created with the instance. The
 * framework can reach a value in two ways: by a short lowercase key through getMembreByName, or by
 * a position from 0 to 14 through getMembreByIndex. Both paths hand back the field object itself,
 * not a copy. The two lookups must stay in step whenever a field is added, removed or reordered.
 */
package fr.alletor.yaffsexplorer.wdgen;

 class GWDCOBJ extends fr.pcsoft.wdjava.framework.poo.WDStructure
  {
   /**
    * Each instance builds its own WDEntier objects here, so two records never share a value
    * object; the thirteen integer fields run from mWD_id through mWD_offset.
    */
   public fr.pcsoft.wdjava.framework.WDObjet mWD_id = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_seq = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_type = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_parent = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_eqId = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_mode = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_uid = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_gid = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_tm_m = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_tm_c = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_rdev = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_size = new fr.pcsoft.wdjava.framework.WDEntier();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_offset = new fr.pcsoft.wdjava.framework.WDEntier();
   /**
    * Only mWD_name and mWD_rep are WDChaineU strings; they sit at positions 13 and 14 in the index
    * lookup.
    */
   public fr.pcsoft.wdjava.framework.WDObjet mWD_name = new fr.pcsoft.wdjava.framework.WDChaineU();
   public fr.pcsoft.wdjava.framework.WDObjet mWD_rep = new fr.pcsoft.wdjava.framework.WDChaineU();

   /**
    * The body is empty because the field initializers already run before it and create every
    * member.
    */
   public GWDCOBJ()
    {
    }//Constructeur

   @Override
   protected fr.pcsoft.wdjava.framework.WDObjet getMembreByName(String p_sNomMembre)
    {
      // Keys are matched with case-sensitive equals, so "eqid" finds mWD_eqId but "eqId" falls
      // through to the superclass; a null key throws NullPointerException on the first comparison.
      if(p_sNomMembre.equals("id"))
       return mWD_id;
      else if(p_sNomMembre.equals("seq"))
       return mWD_seq;
      else if(p_sNomMembre.equals("type"))
       return mWD_type;
      else if(p_sNomMembre.equals("parent"))
       return mWD_parent;
      else if(p_sNomMembre.equals("eqid"))
       return mWD_eqId;
      else if(p_sNomMembre.equals("mode"))
       return mWD_mode;
      else if(p_sNomMembre.equals("uid"))
       return mWD_uid;
      else if(p_sNomMembre.equals("gid"))
       return mWD_gid;
      else if(p_sNomMembre.equals("tm_m"))
       return mWD_tm_m;
      else if(p_sNomMembre.equals("tm_c"))
       return mWD_tm_c;
      else if(p_sNomMembre.equals("rdev"))
       return mWD_rdev;
      else if(p_sNomMembre.equals("size"))
       return mWD_size;
      else if(p_sNomMembre.equals("offset"))
       return mWD_offset;
      else if(p_sNomMembre.equals("name"))
       return mWD_name;
      else if(p_sNomMembre.equals("rep"))
       return mWD_rep;
      else return super.getMembreByName(p_sNomMembre);
    }//Méthode

   @Override
   protected boolean getMembreByIndex(int p_indexMembre, fr.pcsoft.wdjava.framework.poo.WDClasse.Membre p_memberInfo)
    {
      // Every case handled locally reports success, so only the superclass call in the default
      // branch can make this method return false.
      boolean bRet = true;

      // Case numbers follow the order the fields are declared in, so index 5 is the sixth field,
      // mWD_mode. Unlike the name lookup, the name written into p_memberInfo is the Java field
      // name, for example "mWD_mode" rather than "mode".
      switch(p_indexMembre)
          {
           // Each case fills the caller's Membre in place: the live field reference, its name, and
           // a false static flag, since all fifteen members are instance fields.
           case 0:p_memberInfo.m_refMembre=mWD_id;
                  p_memberInfo.m_strNomMembre="mWD_id";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 1:p_memberInfo.m_refMembre=mWD_seq;
                  p_memberInfo.m_strNomMembre="mWD_seq";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 2:p_memberInfo.m_refMembre=mWD_type;
                  p_memberInfo.m_strNomMembre="mWD_type";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 3:p_memberInfo.m_refMembre=mWD_parent;
                  p_memberInfo.m_strNomMembre="mWD_parent";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 4:p_memberInfo.m_refMembre=mWD_eqId;
                  p_memberInfo.m_strNomMembre="mWD_eqId";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 5:p_memberInfo.m_refMembre=mWD_mode;
                  p_memberInfo.m_strNomMembre="mWD_mode";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 6:p_memberInfo.m_refMembre=mWD_uid;
                  p_memberInfo.m_strNomMembre="mWD_uid";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 7:p_memberInfo.m_refMembre=mWD_gid;
                  p_memberInfo.m_strNomMembre="mWD_gid";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 8:p_memberInfo.m_refMembre=mWD_tm_m;
                  p_memberInfo.m_strNomMembre="mWD_tm_m";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 9:p_memberInfo.m_refMembre=mWD_tm_c;
                  p_memberInfo.m_strNomMembre="mWD_tm_c";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 10:p_memberInfo.m_refMembre=mWD_rdev;
                  p_memberInfo.m_strNomMembre="mWD_rdev";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 11:p_memberInfo.m_refMembre=mWD_size;
                  p_memberInfo.m_strNomMembre="mWD_size";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 12:p_memberInfo.m_refMembre=mWD_offset;
                  p_memberInfo.m_strNomMembre="mWD_offset";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 13:p_memberInfo.m_refMembre=mWD_name;
                  p_memberInfo.m_strNomMembre="mWD_name";
                  p_memberInfo.m_bStatique=false;
           break;
    
           case 14:p_memberInfo.m_refMembre=mWD_rep;
                  p_memberInfo.m_strNomMembre="mWD_rep";
                  p_memberInfo.m_bStatique=false;
           break;
    
           // indexes past this structure's 15 members belong to the parent
           default:return super.getMembreByIndex(p_indexMembre - 15,p_memberInfo);
          }//switch

      // For index 0 to 14 the Membre has been filled above; the default branch returns directly
      // and never reaches this line.
      return bRet;
    }//Méthode
  }//Classe
