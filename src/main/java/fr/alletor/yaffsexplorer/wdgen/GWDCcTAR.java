/*
 * Reads a tar archive header by header, keeps one record per entry with its type, size, owner,
 * offsets and folder, and extracts either one entry or the whole archive. parse opens the file,
 * calls getHeader in a loop until it returns false, then calls getFolders to build the sorted
 * folder list and link each entry to its folder index. getHeader reads one 512-byte block at the
 * current file position, decodes the ustar fields into the shared header object, converts the type
 * flag through flagToType and skips the entry's data so the next call lands on the next header.
 * The handle, offset and counters are members shared by these methods, so getHeader only works
 * while parse or isTAR holds the file open. extractFullImage relies on the offsets and sizes that
 * parse recorded.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

class GWDCcTAR extends fr.pcsoft.wdjava.framework.poo.WDClasse
{
	
		public WDObjet mWD__ver = new WDChaineU();
		/**
		 * Path and byte size of the last archive parse read; together they let parse skip
		 * re-reading the same file.
		 */
		public WDObjet mWD_sFilePath = new WDChaineU();
		public WDObjet mWD_nFileSize = new WDEntier8();
		/**
		 * Message set by extractFullImage when it gives up; parse clears it before reading.
		 */
		public WDObjet mWD_last_error = new WDChaineU();
		/**
		 * Entry counters filled by getHeader in detail mode; after a parse nb_object equals nb_dir
		 * plus nb_fic, since each counted entry goes into exactly one of the two.
		 */
		public WDObjet mWD_nb_object = new WDEntier();
		public WDObjet mWD_nb_dir = new WDEntier();
		public WDObjet mWD_nb_fic = new WDEntier();
		/**
		 * Decoded fields of the most recent header block; getHeader overwrites it on every call,
		 * so it only describes the last entry read.
		 */
		public WDObjet mWD_header = WDVarNonAllouee.ref;
		/**
		 * One GWDCTAR_OBJ per archive entry, in archive order; the allocator creates a GWDCTAR_OBJ
		 * for each new element, and parse empties the array before each read.
		 */
		public WDObjet mWD_obj_tags = new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur()
		{
			public fr.pcsoft.wdjava.framework.WDObjet creerInstance()
			{
				return new GWDCTAR_OBJ();
			}
			
			public Class getClasseWD()
			{
				return GWDCTAR_OBJ.class;
			}
			
			public int getTypeWL()
			{
				return 36;
			}
			
			public boolean isDynamique()
			{
				return false;
			}
		});
		/**
		 * Sorted folder paths, each ending in a separator, built by getFolders; an entry's parent
		 * field is a 1-based index into this array.
		 */
		public WDObjet mWD_folders = new WDTableauSimple(1,new int[]{0},0,16);
		public WDObjet mWD_sLstFic = new WDChaineU();
		/**
		 * Raw block last read by getHeader; parse empties it when done.
		 */
		public WDObjet mWD_data = new WDBuffer();
		/**
		 * Archive handle; 0 means no file is open, while fOuvre returns -1 when opening fails.
		 */
		private WDObjet mWD_hFic = new WDEntier();
		/**
		 * Position recorded by getHeader: the start of the header block being read, then the
		 * position reached after its data is skipped.
		 */
		private WDObjet mWD_cur_offset = new WDEntier8();
	
	
	public GWDCcTAR()
	{
		mWD_header = new GWDCTAR_HEAD();
		
		// Initialisation de la classe.
		initExecConstructeurClasse();
		// The finally keeps finExecConstructeurClasse paired with initExecConstructeurClasse even
		// if setting the version throws.
		try
		{
			mWD__ver.setValeur("1.0.0");
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}
	
	
	@Override
	protected WDObjet getMembreByName(String nom)
	{
		// Resolves a member from its lower-case script name; names not listed fall back to the
		// superclass, so a new member needs an entry here to be reachable by name.
		return nom.equals("_ver")?mWD__ver:
		 nom.equals("sfilepath")?mWD_sFilePath:
		 nom.equals("nfilesize")?mWD_nFileSize:
		 nom.equals("last_error")?mWD_last_error:
		 nom.equals("nb_object")?mWD_nb_object:
		 nom.equals("nb_dir")?mWD_nb_dir:
		 nom.equals("nb_fic")?mWD_nb_fic:
		 nom.equals("header")?mWD_header:
		 nom.equals("obj_tags")?mWD_obj_tags:
		 nom.equals("folders")?mWD_folders:
		 nom.equals("slstfic")?mWD_sLstFic:
		 nom.equals("data")?mWD_data:
		 nom.equals("hfic")?mWD_hFic:
		 nom.equals("cur_offset")?mWD_cur_offset:super.getMembreByName(nom);
	}
	
	
		@Override
		protected boolean getMembreByIndex(int index, Membre refMembreADecrire) 
		{
			// Describes members by position: 0 to 13 are this class's fields, and any higher index
			// is shifted down by 14 and passed to the superclass, so adding a field means
			// renumbering the cases and changing that offset.
			switch(index)
			{
				case 0:
					refMembreADecrire.m_refMembre = mWD__ver;
					refMembreADecrire.m_strNomMembre= "mWD__ver";
					refMembreADecrire.m_bStatique = false;
					break;
				case 1:
					refMembreADecrire.m_refMembre = mWD_sFilePath;
					refMembreADecrire.m_strNomMembre= "mWD_sFilePath";
					refMembreADecrire.m_bStatique = false;
					break;
				case 2:
					refMembreADecrire.m_refMembre = mWD_nFileSize;
					refMembreADecrire.m_strNomMembre= "mWD_nFileSize";
					refMembreADecrire.m_bStatique = false;
					break;
				case 3:
					refMembreADecrire.m_refMembre = mWD_last_error;
					refMembreADecrire.m_strNomMembre= "mWD_last_error";
					refMembreADecrire.m_bStatique = false;
					break;
				case 4:
					refMembreADecrire.m_refMembre = mWD_nb_object;
					refMembreADecrire.m_strNomMembre= "mWD_nb_object";
					refMembreADecrire.m_bStatique = false;
					break;
				case 5:
					refMembreADecrire.m_refMembre = mWD_nb_dir;
					refMembreADecrire.m_strNomMembre= "mWD_nb_dir";
					refMembreADecrire.m_bStatique = false;
					break;
				case 6:
					refMembreADecrire.m_refMembre = mWD_nb_fic;
					refMembreADecrire.m_strNomMembre= "mWD_nb_fic";
					refMembreADecrire.m_bStatique = false;
					break;
				case 7:
					refMembreADecrire.m_refMembre = mWD_header;
					refMembreADecrire.m_strNomMembre= "mWD_header";
					refMembreADecrire.m_bStatique = false;
					break;
				case 8:
					refMembreADecrire.m_refMembre = mWD_obj_tags;
					refMembreADecrire.m_strNomMembre= "mWD_obj_tags";
					refMembreADecrire.m_bStatique = false;
					break;
				case 9:
					refMembreADecrire.m_refMembre = mWD_folders;
					refMembreADecrire.m_strNomMembre= "mWD_folders";
					refMembreADecrire.m_bStatique = false;
					break;
				case 10:
					refMembreADecrire.m_refMembre = mWD_sLstFic;
					refMembreADecrire.m_strNomMembre= "mWD_sLstFic";
					refMembreADecrire.m_bStatique = false;
					break;
				case 11:
					refMembreADecrire.m_refMembre = mWD_data;
					refMembreADecrire.m_strNomMembre= "mWD_data";
					refMembreADecrire.m_bStatique = false;
					break;
				case 12:
					refMembreADecrire.m_refMembre = mWD_hFic;
					refMembreADecrire.m_strNomMembre= "mWD_hFic";
					refMembreADecrire.m_bStatique = false;
					break;
				case 13:
					refMembreADecrire.m_refMembre = mWD_cur_offset;
					refMembreADecrire.m_strNomMembre= "mWD_cur_offset";
					refMembreADecrire.m_bStatique = false;
					break;
					default:return super.getMembreByIndex(index - 14,refMembreADecrire);
			}
			return true;
		}
	
	// Methode particuliere utilisée pour le destructeur de la classe.
	@Override
	protected void destructeur()
	{
		// Destruction des ressources de la classe.
			if(mWD_hFic.opDiff(0))
			{
				// Closes a handle left open by a method that returned early, and resets it to 0 so
				// the close is not repeated.
				WDAPIFichier.fFerme(mWD_hFic.getInt());
				mWD_hFic.setValeur(0);
			}
		
	}
	
	
	/**
	 * Returns true only when the file opens and its first header block carries the ustar magic;
	 * the handle is closed and reset to 0 before that result is returned.
	 */
	public WDObjet fWD_isTAR(WDObjet nFileName)
	{
	initExecMethodeClasse("isTAR");
	WDObjet bIsTar = new WDBooleen();
	try
	{
		// parametre 1
		nFileName = fr.pcsoft.wdjava.framework.projet.WDParametre.traiterParametre(nFileName,1,false,16);
		
		mWD_hFic.setValeur(WDAPIFichier.fOuvre(nFileName.getString(),1));
{
Label_5:
do {
if (mWD_hFic.opEgal(-1))
{
return new WDBooleen(false);
}
bIsTar.setValeur(true);
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_magic.setValeur("");
// The magic field is cleared first, so when getHeader stops before decoding (short read or empty
// name) the test below sees an empty string and reports false. Detail mode is off, so no entry is
// recorded and no message is shown.
fWD_getHeader(new WDBooleen(false));
// Spaces are trimmed from the eight characters read from the magic field before comparing with
// "ustar".
if (WDAPIChaine.sansEspace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_magic).opDiff("ustar"))
{
bIsTar.setValeur(false);
}
WDAPIFichier.fFerme(mWD_hFic.getInt());
mWD_hFic.setValeur(0);
break;
} while (true);
}
	}
	finally
	{
		finExecMethodeClasse();
	}
	return bIsTar;
	}
	
	/**
	 * Reads every header of the file and returns the entry count, or -1 when the file cannot be
	 * opened.
	 */
	public WDObjet fWD_parse(WDObjet nFileName)
	{
	initExecMethodeClasse("parse");
	WDObjet ntick = new WDEntier();
	try
	{
		// parametre 1
		nFileName = fr.pcsoft.wdjava.framework.projet.WDParametre.traiterParametre(nFileName,1,false,16);
		
		
// if (nFileName = sFilePath) AND file(nFileName).size = nFileSize => nFileName was already parsed...
Label_8:
do {
// A second call with the same path and an unchanged size returns the stored count without
// reopening the file.
if (nFileName.opEgal(mWD_sFilePath) && WDAPIFichier.fTaille(nFileName.getString()).opEgal(mWD_nFileSize))
{
return mWD_nb_object;
}
// save filename
mWD_sFilePath.setValeur(nFileName);
// The size is stored before opening so the test above can match on the next call.
mWD_nFileSize.setValeur(WDAPIFichier.fTaille(nFileName.getString()));
// Previous entries are dropped here, while the counters are reset only after the file opens, so on
// failure they keep their old values.
WDAPITableau.tableauSupprimeTout(mWD_obj_tags);
mWD_hFic.setValeur(WDAPIFichier.fOuvre(mWD_sFilePath.getString(),1));
if (mWD_hFic.opEgal(-1))
{
GWDCPHelper.fWD_info(WDAPIVM.erreurInfo());
// Clearing the path makes the test at the top fail next time, so a later call retries the open.
mWD_sFilePath.setValeur("");
return new WDEntier(-1);
}
// Progress is counted in kilobytes: a 3 MiB file gives 3072 ticks.
ntick.setValeur(mWD_nFileSize.opDiv(1024));

mWD_nb_object.setValeur(0);
mWD_cur_offset.setValeur(0);
mWD_nb_dir.setValeur(0);
mWD_nb_fic.setValeur(0);
mWD_last_error.setValeur("");
Label_31:
do {
// The loop ends on the first false from getHeader: a short block, an empty name, or a type flag
// that flagToType rejects.
if (!(fWD_getHeader().getBoolean()))
{
break Label_31;
}
// The gauge is redrawn only when the count is a multiple of 13 (13, 26, 39...), once every 13
// entries.
if (mWD_nb_object.opMod(13).getBoolean())
{
continue Label_31;
}
// Both gauge values are in kilobytes, so the bar shows how far the read position has moved through
// the file.
WDAPIDivers.jauge(mWD_cur_offset.opDiv(1024).getInt(),ntick.getInt());
} while (true);
// Folders are built only after all entries exist, since getFolders walks the whole entry list.
fWD_getFolders();
WDAPIFichier.fFerme(mWD_hFic.getInt());
mWD_hFic.setValeur(0);
WDAPIDivers.jauge();
// Emptying the buffer drops the last header block; the handle was closed and reset to 0 just
// above, so the destructor has nothing left to close.
mWD_data.setValeur("");
return mWD_nb_object;
		} while (true);
	}
	finally
	{
		finExecMethodeClasse();
	}
	}
	
	/**
	 * Reads the header at the current file position; returns true after skipping the entry's data,
	 * false when no usable header is found. With nbDetail false it stops after the skip, without
	 * decoding the other fields or recording the entry.
	 */
	public WDObjet fWD_getHeader(WDObjet nbDetail)
	{
	initExecMethodeClasse("getHeader");
	WDVarNonAllouee refNonAllouee = WDVarNonAllouee.ref;
	WDObjet npos = new WDEntier();
	WDObjet nSize = new WDEntier();
	try
	{
		// parametre 1
		nbDetail = fr.pcsoft.wdjava.framework.projet.WDParametre.traiterParametre(nbDetail,1,false,1);
		
		// position curseur
		mWD_cur_offset.setValeur(WDAPIFichier.fPositionne(mWD_hFic.getInt(),0L,1));
// lire une partie du header
		mWD_data.setValeur(WDAPIFichier.fLit(mWD_hFic.getInt(),512));
// The current position is recorded first as this header's offset; a read shorter than 512 bytes,
// as at end of file, ends the scan.
if (WDAPIChaine.taille(mWD_data).opDiff(512))
{
return new WDBooleen(false);
}
// A new record is built for each header; it is added to obj_tags only at the end of the detail
// path.
WDObjet tarObj = new GWDCTAR_OBJ();
// parse le header
npos.setValeur(1);
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_name.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),99));
// an empty name marks the end of the archive (the zero blocks that close it)
if (WDAPIChaine.sansEspace(WDAPIChaine.remplace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_name,WDAPIChaine.caract(0),new WDChaineU(""))).opEgal(""))
{
return new WDBooleen(false);
}
// Fields are read at 1-based positions in the ustar layout; npos steps by each field's full width
// while fewer characters may be taken, e.g. 99 of the 100-byte name. npos goes 1, 101, 109, 117,
// 125, 137, 149, 157, 158, 258, 266, 298, 330, 338, 346 and ends at 501 after the 155-byte prefix.
npos.setValeur(npos.opPlus(100));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_mode.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),7));
npos.setValeur(npos.opPlus(8));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_uid.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),7));
npos.setValeur(npos.opPlus(8));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_gid.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),7));
npos.setValeur(npos.opPlus(8));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_size.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),11));
npos.setValeur(npos.opPlus(12));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_mtime.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),11));
npos.setValeur(npos.opPlus(12));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_chksum.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),7));
npos.setValeur(npos.opPlus(8));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_typeflag.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),1));
npos.setValeur(npos.opPlus(1));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_linkname.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),100));
npos.setValeur(npos.opPlus(100));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_magic.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),8));
npos.setValeur(npos.opPlus(8));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_uname.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),32));
npos.setValeur(npos.opPlus(32));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_gname.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),32));
npos.setValeur(npos.opPlus(32));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_devmaj.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),8));
npos.setValeur(npos.opPlus(8));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_devmin.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),8));
npos.setValeur(npos.opPlus(8));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_prefix.setValeur(mWD_data.extrairePartieChaine(npos.getInt(),155));
npos.setValeur(npos.opPlus(155));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_size.setValeur(WDAPIChaine.val(WDAPIChaine.sansEspace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_size),new WDChaineU("o")));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_type.setValeur(fWD_flagToType(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_typeflag,nbDetail));
// error with type
if (((GWDCTAR_OBJ) tarObj.getValeur()).mWD_type.opEgal("?"))
{
// This false is the same one used for the end of the archive, so a rejected flag stops parse from
// reading any further entries.
return new WDBooleen(false);
}
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_offset_h.setValeur(mWD_cur_offset);
// skip data
if (((GWDCTAR_OBJ) tarObj.getValeur()).mWD_type.opDiff("d"))
{
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_offset_f.setValeur(mWD_cur_offset.opPlus(512));
}
// offset_h keeps the header start and, for any type but "d", offset_f points to the data 512 bytes
// later. The size field is octal, so "00000001750" gives 1000 bytes; 1000 mod 512 is 488, the
// padding nSize is 24, and the pointer moves 1024 bytes to the next header. A multiple of 512
// leaves nSize at 0, and a size of 0 skips nothing.
Label_357:
do {
if (!(((GWDCTAR_OBJ) tarObj.getValeur()).mWD_size.opSup(0)))
{
break Label_357;
}
// pad the data up to the next 512-byte block
if (((GWDCTAR_OBJ) tarObj.getValeur()).mWD_size.opMod(512).getBoolean())
{
nSize.setValeur(new WDEntier(512).opMoins(((GWDCTAR_OBJ) tarObj.getValeur()).mWD_size.opMod(512)));
}
mWD_cur_offset.setValeur(WDAPIFichier.fPositionne(mWD_hFic.getInt(),((GWDCTAR_OBJ) tarObj.getValeur()).mWD_size.opPlus(nSize).getLong(),1));
break;
} while (true);
if (!(nbDetail.getBoolean()))
{
// The light mode ends here. Below, the numeric fields are parsed, rdev becomes devmaj * 256 +
// devmin (major 8, minor 1 give 2049), NUL bytes are stripped from the text fields, and the path
// goes through decompleteRep before being split into name and folder.
return new WDBooleen(true);
}
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_mode.setValeur(WDAPIChaine.val(WDAPIChaine.sansEspace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_mode),new WDChaineU("x")));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_uid.setValeur(WDAPIChaine.val(WDAPIChaine.sansEspace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_uid),new WDChaineU("o")));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_gid.setValeur(WDAPIChaine.val(WDAPIChaine.sansEspace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_gid),new WDChaineU("o")));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_owner.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_uname,WDAPIChaine.caract(0),new WDChaineU(""))));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_group.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_gname,WDAPIChaine.caract(0),new WDChaineU(""))));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_tm_m.setValeur(WDAPIChaine.val(WDAPIChaine.sansEspace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_mtime),new WDChaineU("o")));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_rdev.setValeur(WDAPIChaine.val(WDAPIChaine.sansEspace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_devmaj),new WDChaineU("o"))
.opMult(256));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_rdev.setValeur(((GWDCTAR_OBJ) tarObj.getValeur()).mWD_rdev.opPlus(WDAPIChaine.val(WDAPIChaine.sansEspace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_devmin),new WDChaineU("o"))));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_link.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_linkname,WDAPIChaine.caract(0),new WDChaineU(""))));
((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_name.setValeur(WDAPIChaine.decompleteRep(WDAPIChaine.sansEspace(WDAPIChaine.remplace(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_name,WDAPIChaine.caract(0),new WDChaineU(""))).getString()));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_name.setValeur(WDAPIFichier.fExtraitChemin(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_name.getString(),12));
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_rep.setValeur(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_name.extraireDebutChaine(WDAPIChaine.taille(((GWDCTAR_HEAD) mWD_header.getValeur()).mWD_name).opMoins(WDAPIChaine.taille(((GWDCTAR_OBJ) tarObj.getValeur()).mWD_name)).getInt()));
// rep is the start of the path, its length being the path length minus the name length; when it
// does not begin with "/", "." or "\", a "/" is prepended, so a rep of "etc/" becomes "/etc/".
// getFolders matches entries to folders on this string.
if (!(((GWDCTAR_OBJ) tarObj.getValeur()).mWD_rep.extraireChaine(1).opDans(new WDObjet[]{new WDChaineU("/"),new WDChaineU("."),new WDChaineU("\\")})))
{
((GWDCTAR_OBJ) tarObj.getValeur()).mWD_rep.setValeur(new WDChaineU("/").opPlus(((GWDCTAR_OBJ) tarObj.getValeur()).mWD_rep));
}
// Only entries reaching this point are counted; each goes to nb_dir when its type is "d" and to
// nb_fic otherwise, links and devices included.
mWD_nb_object.opInc();
if (((GWDCTAR_OBJ) tarObj.getValeur()).mWD_type.opEgal("d"))
{
mWD_nb_dir.opInc();
}
else
{
mWD_nb_fic.opInc();
}
WDAPITableau.tableauAjoute(mWD_obj_tags,tarObj);
return new WDBooleen(true);
	}
	finally
	{
		finExecMethodeClasse();
	}
	}
	
	public WDObjet fWD_getHeader()
	{
		// Defaults to detail mode, the mode parse uses.
		return fWD_getHeader(new WDBooleen(true));
	}
	
	/**
	 * Maps a one-character tar type flag to the one-letter type stored on an entry; "?" means the
	 * flag is not handled, and getHeader treats it as an error.
	 */
	public WDObjet fWD_flagToType(WDObjet typeflag, WDObjet nbDetail)
	{
	initExecMethodeClasse("FlagToType");
	try
	{
		// parametre 1
		typeflag = fr.pcsoft.wdjava.framework.projet.WDParametre.traiterParametre(typeflag,1,true,16);
		
		Label_5:
do {
// Regular files, hard links (1), contiguous files (7), the old NUL flag and "l" all become "-".
if (typeflag.opEgal("0") || typeflag.opEgal("1") || typeflag.opEgal("l") || typeflag.opEgal("7") || typeflag.opEgal(WDAPIChaine.caract(0)))
{
return new WDChaineU("-");
}
// Flags 2, 3, 4 and 5 give l, c, b and d for symbolic links, character devices, block devices and
// directories; 6 gives "s".
if (typeflag.opEgal("2"))
{
return new WDChaineU("l");
}
if (typeflag.opEgal("3"))
{
return new WDChaineU("c");
}
if (typeflag.opEgal("4"))
{
return new WDChaineU("b");
}
if 
(
typeflag.opEgal("5"))
{
return new WDChaineU("d");
}
if (typeflag.opEgal("6"))
{
return new WDChaineU("s");
}
// Extension flags such as L and K and the pax flags g and x are returned unchanged; getHeader then
// counts them as files and skips their data like any other entry.
if (typeflag.opEgal("L"))
{
return typeflag;
}
if (typeflag.opEgal("K"))
{
return typeflag;
}
if (typeflag.opEgal("D"))
{
return typeflag;
}
if (typeflag.opEgal("M"))
{
return typeflag;
}
if (typeflag.opEgal("N"))
{
return typeflag;
}
if (typeflag.opEgal("S"))
{
return typeflag;
}
if (typeflag.opEgal("V"))
{
return typeflag;
}
if (typeflag.opEgal("g"))
{
return typeflag;
}
if (typeflag.opEgal("x"))
{
return typeflag;
}
// The message appears only in detail mode, so isTAR, which passes false, stays silent on unknown
// flags.
if (nbDetail.getBoolean())
{
GWDCPHelper.fWD_info(new WDChaineU("Unknown Flag : ").opPlus(typeflag));
}
// or TAR type not implem.
return new WDChaineU("?");
		} while (true);
	}
	finally
	{
		finExecMethodeClasse();
	}
	}
	
	public WDObjet fWD_flagToType(WDObjet typeflag)
	{
		// Defaults to detail mode, so an unknown flag is reported to the user.
		return fWD_flagToType(typeflag, new WDBooleen(true));
	}
	
	/**
	 * Builds the sorted list of every folder path that holds an entry, plus their ancestor paths
	 * and the root, then stores on each entry the index of its folder.
	 */
	public void fWD_getFolders()
	{
	initExecMethodeClasse("getFolders");
	WDObjet srep = new WDChaineU();
	WDObjet sf = new WDChaineU();
	WDVarNonAllouee refNonAllouee = WDVarNonAllouee.ref;
	WDObjet nI = new WDEntier();
	WDBooleen bdone = new WDBooleen();
	WDObjet gI = new WDEntier();
	WDObjet gII = new WDEntier();
	try
	{
		// aTempo serves as a set keyed by path; the root "/" is always present, even for an empty
		// archive.
		WDObjet aTempo = new WDTableauAssociatif(0,new WDChaineU(""),16,0,1);
aTempo.get("/").setValeur(1);
// Entries are visited from last to first; the order does not change the resulting set, which is
// sorted later.
nI.setValeur(mWD_obj_tags.getOccurrence());
Label_7:
do {
if (!(nI.opSupEgal(1)))
{
break Label_7;
}
sf.setValeur(WDAPIChaine.decompleteRep(((GWDCTAR_OBJ) mWD_obj_tags.get(nI).getValeur()).mWD_rep.getString()));
Label_43:
do {
if (sf.opEgal(""))
{
sf.setValeur("/");
}
// Only a path not yet in the set is walked upward; the walk marks each parent, mapping an empty
// result to "/", and stops once srep is empty or "/".
if (!(aTempo.get(sf).getBoolean()))
{
aTempo.get(sf).setValeur(1);
srep.setValeur(WDAPIFichier.fExtraitChemin(sf.getString(),2));
Label_69:
do {
if (srep.opDans(new WDObjet[]{new WDChaineU(""),new WDChaineU("/")}))
{
break Label_69;
}
sf.setValeur(WDAPIChaine.decompleteRep(srep.getString()));
if (sf.opEgal(""))
{
sf.setValeur("/");
}
aTempo.get(sf).setValeur(1);
srep.setValeur(WDAPIFichier.fExtraitChemin(sf.getString(),2));
} while (true);
}
break Label_43;
} while (true);
nI.setValeur(nI.opPlus(-1));
} while (true);
// The folder list is rebuilt from scratch on each call.
WDAPITableau.tableauSupprimeTout(mWD_folders);
IWDParcours parcours = null;
try 
{
// Each iteration fills srep with one path of the set, stored with the separator that completeRep
// adds.
parcours = fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory.pourTout(aTempo,bdone,srep,null,null,2);
while(parcours.testParcours()) {
WDAPITableau.tableauAjoute(mWD_folders,WDAPIChaine.completeRep(srep.getString()));
}
} 
finally
{
if (parcours != null)
{
parcours.finParcours();
}
}
// Sorting happens before the parent indexes are assigned, so the indexes refer to sorted
// positions.
WDAPITableau.tableauTrie(mWD_folders);
WDEntier nbTags = new WDEntier(mWD_obj_tags.getOccurrence());
// For each entry a linear search finds the first folder equal to its rep, so the cost is entries
// times folders; an entry with no equal folder keeps its previous parent value.
gII.setValeur(1);
Label_205:
do {
if (!(gII.opInfEgal(nbTags)))
{
break Label_205;
}
WDEntier nbFolders = new WDEntier(mWD_folders.getOccurrence());
gI.setValeur(1);
Label_181:
do {
if (!(gI.opInfEgal(nbFolders)))
{
break Label_181;
}
if 
(
((GWDCTAR_OBJ) mWD_obj_tags.get(gII).getValeur()).mWD_rep.opEgal(mWD_folders.get(gI)))
{
((GWDCTAR_OBJ) mWD_obj_tags.get(gII).getValeur()).mWD_parent.setValeur(gI);
// saute la boucle
break Label_181;
}
gI.opInc();
} while (true);
gII.opInc();
} while (true);
	}
	finally
	{
		finExecMethodeClasse();
	}
	}
	
	/**
	 * Extracts into sPath: the whole archive through busybox tar when nTagNumber is 0, or the data
	 * of the single entry at that 1-based index when it is in range and has a data offset. Returns
	 * a report starting with the output directory, or "" with last_error set on failure.
	 */
	public WDObjet fWD_extractFullImage(WDObjet sDstPath, WDObjet nTagNumber)
	{
	initExecMethodeClasse("ExtractFullImage");
	WDObjet sPath = new WDChaineU();
	WDObjet sTty = new WDChaineU();
	try
	{
		// parametre 1
		sDstPath = fr.pcsoft.wdjava.framework.projet.WDParametre.traiterParametre(sDstPath,1,false,16);
		
		// parametre 2
		nTagNumber = fr.pcsoft.wdjava.framework.projet.WDParametre.traiterParametre(nTagNumber,2,false,8);
		
		Label_7:
do {
if (sDstPath.opEgal(""))
{
// With no destination, a folder named "_tar_" followed by part of the archive path is used.
sPath.setValeur(new WDChaineU("_tar_").opPlus(WDAPIFichier.fExtraitChemin(mWD_sFilePath.getString(),4)));
}
else
{
sPath.setValeur(sDstPath);
}
// Shell output is scanned for text, not an exit code: "denied" after mkdir aborts the extraction.
sTty.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mkdir ").opPlus(GWDCPNativeProc.fWD_quoteFileName(sPath))));
if 
(
WDAPIChaine.position(sTty,new WDChaineU("denied")).getBoolean())
{
mWD_last_error.setValeur(sTty);
return new WDChaineU("");
}
// The cd output is appended to sTty, which carries the mkdir and cd text into the final report
// unless a later step replaces it.
sTty.setValeur(sTty.opPlus(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(sPath)))));
if 
(
WDAPIChaine.position(sTty,new WDChaineU("can't cd")).getBoolean())
{
mWD_last_error.setValeur(sTty);
return new WDChaineU("");
}
// The chmod output is not checked.
GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod 775 ").opPlus(GWDCPNativeProc.fWD_quoteFileName(sPath)));
// Full extraction needs the global busybox path; the cd is repeated inside the tar command line so
// tar runs in sPath within that single command, and its verbose listing replaces sTty.
if (nTagNumber.opEgal(0))
{
if 
(
GWDPYaffsExplorer.vWD_gsBusybox.opEgal(""))
{
mWD_last_error.setValeur("error : full extraction requires busybox tar");
return new WDChaineU("");
}
sTty.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(sPath)).opPlus("; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" tar -xpvf ").opPlus(GWDCPNativeProc.fWD_quoteFileName(mWD_sFilePath))));
break;
}
// A negative index, one beyond the entry count, or an entry whose offset_f is not above 0 extracts
// nothing, yet the method still returns the output directory report.
if (nTagNumber.opSup(0))
{
if 
(
nTagNumber.opInfEgal(mWD_obj_tags.getOccurrence()))
{
if 
(
((GWDCTAR_OBJ) mWD_obj_tags.get(nTagNumber).getValeur()).mWD_offset_f.opSup(0))
{
// The user confirms through a prompt showing the entry name, destination, data offset and size; a
// refusal sets last_error to "aborted".
if 
(
!(WDAPIDialogue.ouiNon(new WDChaineU("Extract ").opPlus(((GWDCTAR_OBJ) mWD_obj_tags.get(nTagNumber).getValeur()).mWD_name).opPlus(" to ").opPlus(sPath).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(((GWDCTAR_OBJ) mWD_obj_tags.get(nTagNumber).getValeur()).mWD_offset_f).opPlus(" size=").opPlus(((GWDCTAR_OBJ) mWD_obj_tags.get(nTagNumber).getValeur()).mWD_size).opPlus(" ?").getString()).getBoolean()))
{
mWD_last_error.setValeur("aborted");
return new WDChaineU("");
}
// The archive is reopened here because parse closes it after reading; on failure the handle is set
// back to 0 so the destructor does not try to close it.
mWD_hFic.setValeur(WDAPIFichier.fOuvre(mWD_sFilePath.getString(),1));
if (mWD_hFic.opEgal(-1))
{
mWD_hFic.setValeur(0);
mWD_last_error.setValeur(WDAPIVM.erreurInfo());
return new WDChaineU("");
}
// Positions at the entry's data offset and reads exactly size bytes in one call, leaving out the
// padding, then writes them as sPath plus a separator plus the entry name.
WDAPIFichier.fPositionne(mWD_hFic.getInt(),((GWDCTAR_OBJ) mWD_obj_tags.get(nTagNumber).getValeur()).mWD_offset_f.getLong(),0);
if 
(
!(WDAPIFichier.fSauveTexte(WDAPIChaine.completeRep(sPath.getString()).opPlus(((GWDCTAR_OBJ) mWD_obj_tags.get(nTagNumber).getValeur()).mWD_name).getString(),WDAPIFichier.fLit(mWD_hFic.getInt(),((GWDCTAR_OBJ) mWD_obj_tags.get(nTagNumber).getValeur()).mWD_size.getInt()))).getBoolean())
{
WDAPIFichier.fFerme(mWD_hFic.getInt());
mWD_hFic.setValeur(0);
mWD_last_error.setValeur(WDAPIVM.erreurInfo());
return new WDChaineU("");
}
// On success the report lists the extracted name.
sTty.setValeur(((GWDCTAR_OBJ) mWD_obj_tags.get(nTagNumber).getValeur()).mWD_name);
WDAPIFichier.fFerme(mWD_hFic.getInt());
mWD_hFic.setValeur(0);
}
}
}
} while (false);
// Every path that does not return "" ends here, including full extraction, which breaks out of the
// block.
return new WDChaineU("Output directory : ").opPlus(sPath).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(sTty);
	}
	finally
	{
		finExecMethodeClasse();
	}
	}
	
	public WDObjet fWD_extractFullImage()
	{
		// With no arguments the default folder and full extraction are used.
		return fWD_extractFullImage(new WDChaineU(""), new WDEntier(0));
	}
	
	public WDObjet fWD_extractFullImage(WDObjet sDstPath)
	{
		// Index 0 selects full extraction into the given folder.
		return fWD_extractFullImage(sDstPath, new WDEntier(0));
	}
	
	
}
