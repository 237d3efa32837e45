/*
 * Scans a flash image file as fixed 2112-byte records and builds an in-memory table of object
 * headers, from which it derives full paths, a sorted folder list and shell extraction commands.
 * parse reads the file in blocks of 1000 records into cache, while parse_chunks seeks only to the
 * record numbers that setChunks stored. Both copy one record at a time into data and call
 * getPacketTags, which decodes it with getInt32 and getString and appends a GWDCOBJ to obj_tags
 * when the record is a header. getObjectFullPath, ndxObject and getFolders read only obj_tags, so
 * one of the parse methods must run first. The stored path and size let a repeated parse of an
 * unchanged file return the earlier count without rereading.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

class GWDCcYaffs2 extends WDClasse
{
	public WDObjet mWD__ver = new WDChaineU();
	/**
	 * Path and size of the last parsed file, shared by both parse methods as the key of their
	 * early return; a failed open clears the path so the next call is not skipped.
	 */
	public WDObjet mWD_sFilePath = new WDChaineU();
	public WDObjet mWD_sFileSize = new WDEntier8();
	public WDObjet mWD_last_error = new WDChaineU();
	/**
	 * Counts header records appended to obj_tags since the last reset; nb_dir and nb_fic split
	 * that count by whether the header type is 3.
	 */
	public WDObjet mWD_nb_object = new WDEntier();
	public WDObjet mWD_nb_dir = new WDEntier();
	public WDObjet mWD_nb_fic = new WDEntier();
	/**
	 * Decoded headers, one GWDCOBJ per header record, appended in file order by getPacketTags and
	 * searched by id with ndxObject.
	 */
	public WDObjet mWD_obj_tags = new WDTableauSimple( 1, new int[] {0}, 0, new IWDAllocateur() {
	public WDObjet creerInstance() {
	return new GWDCOBJ();
	} public Class getClasseWD() {
	return GWDCOBJ.class;
	} public int getTypeWL() {
	return 36;
	} public boolean isDynamique() {
	return false;
	}
	});
	/**
	 * Record numbers as text, one per entry, filled by setChunks and consumed by parse_chunks.
	 */
	public WDObjet mWD_chunks = new WDTableauSimple( 1, new int[] {0}, 0, 16);
	/**
	 * Directory paths rebuilt and sorted by getFolders.
	 */
	public WDObjet mWD_folders = new WDTableauSimple( 1, new int[] {0}, 0, 16);
	public WDObjet mWD_sLstFic = new WDChaineU();
	/**
	 * Current record; every offset given to getInt32 and getString is a 1-based position inside
	 * it.
	 */
	public WDObjet mWD_data = new WDBuffer();
	/**
	 * Block read by parse, up to 2112000 bytes or 1000 records, sliced into data one record at a
	 * time; read_chunk slices from it too.
	 */
	private WDObjet mWD_cache = new WDBuffer();
	/**
	 * Open file handle, 0 when no file is open; the destructor uses that to decide whether to
	 * close.
	 */
	private WDObjet mWD_hFic = new WDEntier();
	/**
	 * Record being decoded, copied into each header's offset: 0-based in parse (sl + nl * 1000)
	 * but the listed 1-based number in parse_chunks.
	 */
	private WDObjet mWD_cur_offset = new WDEntier8();

	public GWDCcYaffs2()
	{
		initExecConstructeurClasse();
		try
		{
			this.mWD__ver.setValeur(new WDChaineU("1.0.0"));
			// data starts as 2112 zero characters, so decoding before any parse reads a
			// full-length record of zeros.
			this.mWD_data.setValeur(WDAPIChaine.repete(WDAPIChaine.caract(0),2112));
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}

	@Override
	protected WDObjet getMembreByName(String p_strNom)
	{
		// Lookup by lower-case member name for the runtime; unknown names fall through to the base
		// class.
		return p_strNom.equals("_ver")?this.mWD__ver:p_strNom.equals("sfilepath")?this.mWD_sFilePath:p_strNom.equals("sfilesize")?this.mWD_sFileSize:p_strNom.equals("last_error")?this.mWD_last_error:p_strNom.equals("nb_object")?this.mWD_nb_object:p_strNom.equals("nb_dir")?this.mWD_nb_dir:p_strNom.equals("nb_fic")?this.mWD_nb_fic:p_strNom.equals("obj_tags")?this.mWD_obj_tags:p_strNom.equals("chunks")?this.mWD_chunks:p_strNom.equals("folders")?this.mWD_folders:p_strNom.equals("slstfic")?this.mWD_sLstFic:p_strNom.equals("data")?this.mWD_data:p_strNom.equals("cache")?this.mWD_cache:p_strNom.equals("hfic")?this.mWD_hFic:p_strNom.equals("cur_offset")?this.mWD_cur_offset:super.getMembreByName(p_strNom);
	}

	@Override
	protected boolean getMembreByIndex(int p_iIndice, Membre p_aInfoMembre)
	{
		boolean result = true;
		// Indices 0 to 14 map to this class's 15 members in declaration order, and higher indices
		// are shifted by 15 for the base class, so adding a member means renumbering the cases and
		// that offset.
		switch(p_iIndice) {
			case 0:
				p_aInfoMembre.m_refMembre = this.mWD__ver;
				p_aInfoMembre.m_strNomMembre = "mWD__ver";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 1:
				p_aInfoMembre.m_refMembre = this.mWD_sFilePath;
				p_aInfoMembre.m_strNomMembre = "mWD_sFilePath";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 2:
				p_aInfoMembre.m_refMembre = this.mWD_sFileSize;
				p_aInfoMembre.m_strNomMembre = "mWD_sFileSize";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 3:
				p_aInfoMembre.m_refMembre = this.mWD_last_error;
				p_aInfoMembre.m_strNomMembre = "mWD_last_error";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 4:
				p_aInfoMembre.m_refMembre = this.mWD_nb_object;
				p_aInfoMembre.m_strNomMembre = "mWD_nb_object";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 5:
				p_aInfoMembre.m_refMembre = this.mWD_nb_dir;
				p_aInfoMembre.m_strNomMembre = "mWD_nb_dir";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 6:
				p_aInfoMembre.m_refMembre = this.mWD_nb_fic;
				p_aInfoMembre.m_strNomMembre = "mWD_nb_fic";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 7:
				p_aInfoMembre.m_refMembre = this.mWD_obj_tags;
				p_aInfoMembre.m_strNomMembre = "mWD_obj_tags";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 8:
				p_aInfoMembre.m_refMembre = this.mWD_chunks;
				p_aInfoMembre.m_strNomMembre = "mWD_chunks";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 9:
				p_aInfoMembre.m_refMembre = this.mWD_folders;
				p_aInfoMembre.m_strNomMembre = "mWD_folders";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 10:
				p_aInfoMembre.m_refMembre = this.mWD_sLstFic;
				p_aInfoMembre.m_strNomMembre = "mWD_sLstFic";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 11:
				p_aInfoMembre.m_refMembre = this.mWD_data;
				p_aInfoMembre.m_strNomMembre = "mWD_data";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 12:
				p_aInfoMembre.m_refMembre = this.mWD_cache;
				p_aInfoMembre.m_strNomMembre = "mWD_cache";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 13:
				p_aInfoMembre.m_refMembre = this.mWD_hFic;
				p_aInfoMembre.m_strNomMembre = "mWD_hFic";
				p_aInfoMembre.m_bStatique = false;
				break;
			case 14:
				p_aInfoMembre.m_refMembre = this.mWD_cur_offset;
				p_aInfoMembre.m_strNomMembre = "mWD_cur_offset";
				p_aInfoMembre.m_bStatique = false;
				break;
			default:
				result = super.getMembreByIndex(p_iIndice - 15, p_aInfoMembre);
		}
		return result;
	}

	@Override
	protected void destructeur()
	{
		// Both parse methods reset the handle to 0 after closing, so this only closes a handle
		// left open by an interrupted parse.
		if(this.mWD_hFic.opDiff(new WDEntier(0)))
		{
			WDAPIFichier.fFerme(this.mWD_hFic.getInt());
			this.mWD_hFic.setValeur(new WDEntier(0));
		}
	}

	public WDObjet fWD_read_chunk(WDObjet _wdParamnumero)
	{
		initExecMethodeClasse("read_chunk");
		try
		{
			WDObjet vWD_numero = WDParametre.traiterParametre(_wdParamnumero,1,false, 8);
			// Record numero (0-based) starts at position 1 + numero * 2112 of cache; numero 2
			// reads positions 4225 to 6336.
			this.mWD_data.setValeur(this.mWD_cache.extrairePartieChaine(new WDEntier(1).opPlus(vWD_numero.opMult(new WDEntier(2112))).getInt(),new WDEntier(2112).getInt()));
			// An empty slice means the record lies past the end of the current cache and is
			// reported as -1.
			if(this.mWD_data.opEgal(""))
			{
				return new WDEntier(-1);
			}
			return new WDEntier(2112);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_parse(WDObjet _wdParamfilepath)
	{
		initExecMethodeClasse("parse");
		WDObjet vWD_read_len = new WDEntier();
		WDObjet vWD_nbloop = new WDEntier();
		WDObjet vWD_nl = new WDEntier();
		WDObjet vWD_sl = new WDEntier();
		final WDObjet vWD_max_sl = new WDEntier();
		try
		{
			WDObjet vWD_filepath = WDParametre.traiterParametre(_wdParamfilepath,1,false, 16);
			// Same path and same current size means obj_tags still holds the earlier result, so
			// the stored count is returned without opening the file.
			if(vWD_filepath.opEgal(this.mWD_sFilePath) && WDAPIFichier.fTaille(vWD_filepath.getString()).opEgal(this.mWD_sFileSize))
			{
				return this.mWD_nb_object;
			}
			this.mWD_sFilePath.setValeur(vWD_filepath);
			this.mWD_sFileSize.setValeur(WDAPIFichier.fTaille(vWD_filepath.getString()));
			WDAPITableau.tableauSupprimeTout(this.mWD_obj_tags);
			// Opening errors are detected through ErreurDetectee rather than the returned handle.
			// Path and size are already stored at this point, so a failed open clears the path
			// and the next call parses again.
			this.mWD_hFic.setValeur(WDAPIFichier.fOuvre(this.mWD_sFilePath.getString(),1));
			if(WDObjet.ErreurDetectee.getBoolean())
			{
				GWDCPHelper.fWD_info(WDAPIVM.erreurInfo());
				this.mWD_sFilePath.setValeur("");
				return new WDEntier(-1);
			}
			// Counters are reset only after a successful open.
			this.mWD_nb_object.setValeur(new WDEntier(0));
			this.mWD_cur_offset.setValeur(new WDEntier(0));
			this.mWD_nb_dir.setValeur(new WDEntier(0));
			this.mWD_nb_fic.setValeur(new WDEntier(0));
			// 2112000 bytes is exactly 1000 records of 2112, which is why max_sl starts at 999 and
			// nl is weighted by 1000.
			vWD_read_len.setValeur(new WDEntier(2112000));
			// Gauge total is size / 21120 (read_len / 100), matching the cur_offset / 10 progress
			// below: a file of N records has size N * 2112, so the total is N / 10.
			vWD_nbloop.setValeur(WDAPIFichier.fTaille(this.mWD_sFilePath.getString()).opDiv(vWD_read_len.opDiv(new WDEntier(100))));
			WDAPIDivers.jauge(new WDEntier(0).getInt(),vWD_nbloop.getInt());
			vWD_nl.setValeur(new WDEntier(0));
			vWD_sl.setValeur(new WDEntier(0));
			vWD_max_sl.setValeur(new WDEntier(999));
			// The first block is loaded before the loop so data can start at slot 0.
			this.mWD_cache.setValeur(WDAPIFichier.fLit(this.mWD_hFic.getInt(),vWD_read_len.getInt()));
			this.mWD_last_error.setValeur("");
			this.mWD_data.setValeur(this.mWD_cache.extraireDebutChaine(new WDEntier(2112).getInt()));
			// Stops at 10000 headers, or when a slice comes back empty, which happens past the end
			// of a block shorter than 2112000 bytes.
			while(this.mWD_nb_object.opInf(new WDEntier(10000)) && this.mWD_data.opDiff(""))
			{
				// nl counts blocks already consumed and sl is the slot in the current one; nl 2
				// with sl 15 gives record 2015.
				this.mWD_cur_offset.setValeur(vWD_sl.opPlus(vWD_nl.opMult(new WDEntier(1000))));
				// Decoding happens before the slot checks, so slot 999 of a full block is
				// processed before the refill replaces cache.
				this.fWD_getPacketTags();
				GWDCPNativeProc.Log("cyaffs",new WDChaineU("nbobject = ").opPlus(this.mWD_nb_object).getString(),new WDEntier(4).getInt());
				// At the last slot the next block replaces cache and the slot counter restarts at
				// 0.
				if(vWD_sl.opEgal(vWD_max_sl))
				{
					this.mWD_cache.setValeur(WDAPIFichier.fLit(this.mWD_hFic.getInt(),vWD_read_len.getInt()));
					// A failed or short read lowers max_sl to the last slot actually read: 211200
					// bytes give 211200 / 2112 - 1 = 99, and an empty read gives -1.
					if(WDObjet.ErreurDetectee.getBoolean() || WDAPIChaine.taille(this.mWD_cache).opDiff(vWD_read_len))
					{
						vWD_max_sl.setValeur(WDAPIChaine.taille(this.mWD_cache).opDiv(new WDEntier(2112)).opMoins(new WDEntier(1)));
					}
					WDAPIDivers.jauge(this.mWD_cur_offset.opDiv(new WDEntier(10)).getInt(),vWD_nbloop.getInt());
					GWDPYaffsExplorer.ms_Project.mWD_Main.setTitre(new WDChaineU("  Parsing... ").opPlus(this.mWD_nb_object).getString());
					WDAPIVM.multitache(new WDEntier(1).getInt());
					vWD_nl.opInc();
					vWD_sl.setValeur(new WDEntier(0));
				}
				else if(vWD_sl.opSupEgal(vWD_max_sl))
				{
					break;
				}
				else
				{
					vWD_sl.opInc();
				}
				// Slices the slot for the next pass; after a refill this is slot 0 of the new
				// block.
				this.mWD_data.setValeur(this.mWD_cache.extrairePartieChaine(new WDEntier(1).opPlus(vWD_sl.opMult(new WDEntier(2112))).getInt(),new WDEntier(2112).getInt()));
			}

			// The handle is reset to 0 after closing so the destructor does not close it again,
			// and both buffers are emptied to release the block.
			WDAPIFichier.fFerme(this.mWD_hFic.getInt());
			this.mWD_hFic.setValeur(new WDEntier(0));
			WDAPIDivers.jauge();
			this.mWD_cache.setValeur("");
			this.mWD_data.setValeur("");
			return this.mWD_nb_object;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public void fWD_getPacketTags()
	{
		initExecMethodeClasse("getPacketTags");
		WDObjet vWD_OffSetCurPacket = new WDEntier();
		WDObjet vWD_name = new WDChaineA();
		WDObjet vWD_tPacketTagsObjectInfo = null;
		WDObjet vWD_chunk_id = new WDEntier();
		WDObjet vWD_b = new WDEntier();
		try
		{
			// The tag area starts at position 2049, just after the first 2048 bytes of the record;
			// the value at 2061 (tag offset 12) decides whether the record is a header.
			vWD_OffSetCurPacket.setValeur(new WDEntier(2049));
			vWD_chunk_id.setValeur(this.fWD_getInt32(vWD_OffSetCurPacket.opPlus(new WDEntier(12))));
			// Only records holding 65535 there are decoded; any other record leaves obj_tags and
			// the counters unchanged.
			if(vWD_chunk_id.opEgal(new WDEntier(65535)))
			{
				// b = 1 makes header fields positions from the start of data, so size is read at
				// 293 and parent at 5.
				vWD_b.setValeur(new WDEntier(1));
				// A fresh GWDCOBJ per header gives each one its own table entry; id (position
				// 2053) and seq (2049) come from the tag area, the other fields from the header at
				// the record start, with mode kept as an octal string.
				vWD_tPacketTagsObjectInfo = new GWDCOBJ();
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_offset.setValeur(this.mWD_cur_offset);
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_id.setValeur(this.fWD_getInt32(vWD_OffSetCurPacket.opPlus(new WDEntier(4))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_seq.setValeur(this.fWD_getInt32(vWD_OffSetCurPacket.opPlus(new WDEntier(0))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_size.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(292))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_parent.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(4))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_type.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(0))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_mode.setValeur(WDAPINum.numeriqueVersChaine(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(268))),"o"));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_uid.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(272))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_gid.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(276))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_tm_m.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(284))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_tm_c.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(288))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_rdev.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(460))));
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_eqId.setValeur(this.fWD_getInt32(vWD_b.opPlus(new WDEntier(296))));
				// Name is up to 255 characters from position 11, with getString dropping the zero
				// padding.
				vWD_name.setValeur(this.fWD_getString(vWD_b.opPlus(new WDEntier(10)),new WDEntier(255)));
				// Type 3 counts toward nb_dir; every other type counts toward nb_fic, and types 2
				// and 4 also get " > " plus up to 159 characters read from position 301.
				if(((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_type.opEgal(new WDEntier(3)))
				{
					this.mWD_nb_dir.opInc();
				}
				else
				{
					this.mWD_nb_fic.opInc();
					if(((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_type.opEgal(new WDEntier(1)))
					{
						vWD_name.setValeur(vWD_name);
					}
					else if(((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_type.opEgal(new WDEntier(2)))
					{
						vWD_name.setValeur(vWD_name.opPlus(" > ").opPlus(this.fWD_getString(vWD_b.opPlus(new WDEntier(300)),new WDEntier(159))));
					}
					else if(((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_type.opEgal(new WDEntier(4)))
					{
						vWD_name.setValeur(vWD_name.opPlus(" > ").opPlus(this.fWD_getString(vWD_b.opPlus(new WDEntier(300)),new WDEntier(159))));
					}
				}
				((GWDCOBJ)vWD_tPacketTagsObjectInfo.getValeur()).mWD_name.setValeur(WDAPIChaine.ansiVersUnicode(vWD_name,65001));
				// nb_object is incremented right after the append, so it stays equal to the number
				// of entries added since the last reset.
				WDAPITableau.tableauAjoute(this.mWD_obj_tags,vWD_tPacketTagsObjectInfo);
				this.mWD_nb_object.opInc();
			}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_getInt32(WDObjet _wdParamoffset)
	{
		initExecMethodeClasse("GetInt32");
		WDObjet vWD_value = new WDEntier();
		try
		{
			WDObjet vWD_offset = WDParametre.traiterParametre(_wdParamoffset,1,false, 8);
			// Builds a little-endian value from four bytes, lowest at offset: bytes 0x10, 0x02,
			// 0x00, 0x00 at offset to offset + 3 give 16 + 2 * 256 = 528.
			vWD_value.setValeur(WDAPIChaine.asc(this.mWD_data.extraireChaine(vWD_offset.opPlus(new WDEntier(3)).getInt())).opMult(new WDEntier(16777216)));
			vWD_value.setValeur(vWD_value.opPlus(WDAPIChaine.asc(this.mWD_data.extraireChaine(vWD_offset.opPlus(new WDEntier(2)).getInt())).opMult(new WDEntier(65536))));
			vWD_value.setValeur(vWD_value.opPlus(WDAPIChaine.asc(this.mWD_data.extraireChaine(vWD_offset.opPlus(new WDEntier(1)).getInt())).opMult(new WDEntier(256))));
			vWD_value.setValeur(vWD_value.opPlus(WDAPIChaine.asc(this.mWD_data.extraireChaine(vWD_offset.getInt()))));
		}
		finally
		{
			finExecMethodeClasse();
		}
		return vWD_value;
	}

	public WDObjet fWD_getString(WDObjet _wdParamoffset,WDObjet _wdParamlen)
	{
		initExecMethodeClasse("GetString");
		WDObjet vWD_Result = new WDBuffer();
		try
		{
			WDObjet vWD_offset = WDParametre.traiterParametre(_wdParamoffset,1,false, 8);
			WDObjet vWD_len = WDParametre.traiterParametre(_wdParamlen,2,false, 8);
			vWD_Result.setValeur(this.mWD_data.extrairePartieChaine(vWD_offset.getInt(),vWD_len.getInt()));
			// Every zero character is removed, not only trailing ones, so "abc" followed by
			// padding becomes "abc".
			vWD_Result.setValeur(WDAPIChaine.remplace(vWD_Result,WDAPIChaine.caract(0),new WDChaineU("")));
		}
		finally
		{
			finExecMethodeClasse();
		}
		return vWD_Result;
	}

	public void fWD_tryMount(WDObjet _wdParammount_point)
	{
		initExecMethodeClasse("TryMount");
		try
		{
			WDObjet vWD_mount_point = WDParametre.traiterParametre(_wdParammount_point,1,false, 16);
			// Creates the mount point, then mounts the last parsed file there; both commands go
			// through runSuCommand with quoted names.
			GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("mkdir ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_mount_point)));
			GWDCPNativeProc.fWD_runSuCommand(new WDChaineU("mount ").opPlus(GWDCPNativeProc.fWD_quoteFileName(this.mWD_sFilePath)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_mount_point)));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_parse_chunks(WDObjet _wdParamfilepath)
	{
		initExecMethodeClasse("parse_chunks");
		WDObjet vWD_nbTot = new WDEntier();
		WDObjet vWD_pos = new WDEntier();
		try
		{
			WDObjet vWD_filepath = WDParametre.traiterParametre(_wdParamfilepath,1,false, 16);
			// The same key check as parse, so a file already handled by parse returns that count
			// here without reading the listed records.
			if(vWD_filepath.opEgal(this.mWD_sFilePath) && WDAPIFichier.fTaille(vWD_filepath.getString()).opEgal(this.mWD_sFileSize))
			{
				return this.mWD_nb_object;
			}
			this.mWD_sFilePath.setValeur(vWD_filepath);
			this.mWD_sFileSize.setValeur(WDAPIFichier.fTaille(vWD_filepath.getString()));
			this.mWD_hFic.setValeur(WDAPIFichier.fOuvre(this.mWD_sFilePath.getString(),1));
			if(WDObjet.ErreurDetectee.getBoolean())
			{
				GWDCPHelper.fWD_info(WDAPIVM.erreurInfo());
				this.mWD_sFilePath.setValeur("");
				return new WDEntier(-1);
			}
			// Here obj_tags is cleared only after the open succeeds.
			WDAPITableau.tableauSupprimeTout(this.mWD_obj_tags);
			this.mWD_nb_object.setValeur(new WDEntier(0));
			this.mWD_cur_offset.setValeur(new WDEntier(0));
			this.mWD_nb_dir.setValeur(new WDEntier(0));
			this.mWD_nb_fic.setValeur(new WDEntier(0));
			// Gauge total is the number of listed record numbers, not headers.
			vWD_nbTot.setValeur(this.mWD_chunks.getOccurrence());
			WDContexte.getMaFenetre().setTitre("  Reading...");
			WDAPIDivers.jauge(new WDEntier(0).getInt(),vWD_nbTot.getInt());
			this.mWD_last_error.setValeur("");
			IWDParcours p1 = null;
			try
			{
				WDObjet vWD_i = WDParcoursFactory.creerVariableParcours(this.mWD_chunks);
				p1 = WDParcoursFactory.pourTout(this.mWD_chunks, vWD_i, null, null, null, 2);
				while(p1.testParcours())
				{
					// Each entry is converted with val and taken as a 1-based record number: entry
					// "3" seeks to 2112 * 2 = 4224.
					this.mWD_cur_offset.setValeur(WDAPIChaine.val(p1.getVariableParcours()));
					vWD_pos.setValeur(new WDEntier(2112).opMult(this.mWD_cur_offset.opMoins(new WDEntier(1))));
					WDAPIFichier.fPositionne(this.mWD_hFic.getInt(),vWD_pos.getLong(),0);
					// 5 + 48 = 53, so the gauge and title refresh whenever nb_object is a multiple
					// of 53, including 0; records that are not headers leave nb_object unchanged,
					// so the refresh repeats until the next header.
					if(this.mWD_nb_object.opMod(new WDEntier(5).opPlus(new WDEntier(48))).opEgal(new WDEntier(0)))
					{
						WDAPIDivers.jauge(this.mWD_nb_object.getInt(),vWD_nbTot.getInt());
						WDContexte.getMaFenetre().setTitre(new WDChaineU("").opPlus("  Reading objects... ").opPlus(this.mWD_nb_object).getString());
						WDAPIVM.multitache(new WDEntier(1).getInt());
					}
					// Exactly one record is read into data so getPacketTags decodes it the same
					// way as in parse.
					this.mWD_data.setValeur(WDAPIFichier.fLit(this.mWD_hFic.getInt(),new WDEntier(2112).getInt()));
					vWD_pos.setValeur(vWD_pos.opPlus(new WDEntier(2112)));
					this.fWD_getPacketTags();
				}
			}
			finally
			{
				if(p1 != null)
				{
					p1.finParcours();
				}
			}

			// Closing and zeroing the handle keeps the destructor from closing it again.
			WDAPIFichier.fFerme(this.mWD_hFic.getInt());
			this.mWD_hFic.setValeur(new WDEntier(0));
			WDAPIDivers.jauge();
			this.mWD_data.setValeur("");
			return this.mWD_nb_object;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_setChunks(WDObjet _wdParamsChunks)
	{
		initExecMethodeClasse("setChunks");
		try
		{
			WDObjet vWD_sChunks = WDParametre.traiterParametre(_wdParamsChunks,1,false, 16);
			// Splits the text on the project's line separator, replacing any previous list.
			WDAPITableau.chaineVersTableau(vWD_sChunks,this.mWD_chunks,GWDPYaffsExplorer.vWD_CR.getString());
			// Trimming runs only with more than one entry, and each later step rechecks the count,
			// so it never removes the last remaining entry; entries "5", "9", "" end as 2 entries.
			if(this.mWD_chunks.getOccurrence().opSup(new WDEntier(1)))
			{
				if(this.mWD_chunks.get(this.mWD_chunks.getOccurrence()).opEgal(""))
				{
					WDAPITableau.tableauSupprime(this.mWD_chunks,this.mWD_chunks.getOccurrence());
				}
				// A last entry containing "total" is dropped, then a first entry containing a
				// fixed marker string.
				if(this.mWD_chunks.getOccurrence().opSup(new WDEntier(1)) && WDAPIChaine.position(this.mWD_chunks.get(this.mWD_chunks.getOccurrence()),new WDChaineU("total")).getBoolean())
				{
					WDAPITableau.tableauSupprime(this.mWD_chunks,this.mWD_chunks.getOccurrence());
				}
				if(this.mWD_chunks.getOccurrence().opSup(new WDEntier(1)) && WDAPIChaine.position(this.mWD_chunks.get(new WDEntier(1)),new WDChaineU("jsmith")).getBoolean())
				{
					WDAPITableau.tableauSupprime(this.mWD_chunks,new WDEntier(1));
				}
			}
			return this.mWD_chunks.getOccurrence();
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_isYaffs(WDObjet _wdParamfilepath)
	{
		initExecMethodeClasse("isYaffs");
		WDObjet vWD_hf = new WDEntier();
		WDObjet vWD_ret = new WDBooleen();
		WDObjet vWD_Header = new WDBuffer();
		WDObjet vWD_headerId = new WDBuffer();
		try
		{
			WDObjet vWD_filepath = WDParametre.traiterParametre(_wdParamfilepath,1,false, 16);
			vWD_hf.setValeur(WDAPIFichier.fOuvre(vWD_filepath.getString(),1));
			// Only a -1 handle is treated as an open failure here.
			if(vWD_hf.opEgal(new WDEntier(-1)))
			{
				return new WDBooleen(false);
			}
			vWD_ret.setValeur(true);
			// The handle is closed right after reading 10 bytes; a shorter file yields a shorter
			// buffer and cannot equal the fixed 10-byte signature.
			vWD_Header.setValeur(WDAPIFichier.fLit(vWD_hf.getInt(),new WDEntier(10).getInt()));
			WDAPIFichier.fFerme(vWD_hf.getInt());
			vWD_headerId.setValeur(WDAPIChaine.caract(3).opPlus(WDAPIChaine.caract(0)).opPlus(WDAPIChaine.caract(0)).opPlus(WDAPIChaine.caract(0)).opPlus(WDAPIChaine.caract(1)).opPlus(WDAPIChaine.caract(0)).opPlus(WDAPIChaine.caract(0)).opPlus(WDAPIChaine.caract(0)).opPlus(WDAPIChaine.caract(255)).opPlus(WDAPIChaine.caract(255)));
			if(vWD_headerId.opDiff(vWD_Header))
			{
				vWD_ret.setValeur(false);
			}
			return vWD_ret;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_getObjectFullPath(WDObjet _wdParamobject_id)
	{
		initExecMethodeClasse("getObjectFullPath");
		WDObjet vWD_fullpath = new WDChaineU();
		WDObjet vWD_parentId2 = new WDEntier();
		WDObjet vWD_safe = new WDEntier();
		WDObjet vWD_objIndex = new WDEntier();
		try
		{
			// The id is walked up through parent ids while it is above 1, prepending each name
			// followed by a slash.
			WDObjet vWD_parentId = WDParametre.traiterParametre(_wdParamobject_id,1,true, 8);
			// safe caps the walk at 100 steps.
			vWD_safe.setValeur(new WDEntier(100));
			// Object 5 named "b" with parent 4, and 4 named "a" with parent 1, gives "b/", then
			// "a/b/", then the walk stops at 1.
			while(vWD_parentId.opSup(new WDEntier(1)) && vWD_safe.getBoolean())
			{
				vWD_objIndex.setValeur(this.fWD_ndxObject(vWD_parentId));
				if(vWD_objIndex.opEgal(new WDEntier(0)))
				{
					break;
				}
				vWD_fullpath.setValeur(((GWDCOBJ)this.mWD_obj_tags.get(vWD_objIndex).getValeur()).mWD_name.opPlus("/").opPlus(vWD_fullpath));
				vWD_parentId.setValeur(((GWDCOBJ)this.mWD_obj_tags.get(vWD_objIndex).getValeur()).mWD_parent);
				// The walk also stops when the new parent id equals the one from the previous
				// step.
				if(vWD_parentId2.opDiff(vWD_parentId))
				{
					vWD_parentId2.setValeur(vWD_parentId);
					vWD_safe.opDec();
				}
				else
				{
					break;
				}
			}

			// A leading slash is always added, so an id of 1 or less, or an unknown id, yields
			// "/".
			vWD_fullpath.setValeur(new WDChaineU("/").opPlus(vWD_fullpath));
			return vWD_fullpath;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_ndxObject(WDObjet _wdParamobject_id)
	{
		initExecMethodeClasse("ndxObject");
		try
		{
			WDObjet vWD_object_id = WDParametre.traiterParametre(_wdParamobject_id,1,false, 8);
			WDObjet vWD_i = new WDEntier(this.mWD_obj_tags.getOccurrence());
			WDObjet vWD_ndx = new WDEntier(1);
			// Linear search from index 1, returning the first entry with that id, or 0 when none
			// matches; each step of getObjectFullPath pays this full scan.
			for (;vWD_ndx.opInfEgal(vWD_i);vWD_ndx.opInc())
			{
				if(vWD_object_id.opEgal(((GWDCOBJ)this.mWD_obj_tags.get(vWD_ndx).getValeur()).mWD_id))
				{
					return vWD_ndx;
				}
			}

			return new WDEntier(0);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_extractFullImage(WDObjet _wdParamPath,WDObjet _wdParamid)
	{
		initExecMethodeClasse("ExtractFullImage");
		WDObjet vWD_sOutputPath = new WDChaineU();
		WDObjet vWD_res = new WDChaineU();
		try
		{
			WDObjet vWD_Path = WDParametre.traiterParametre(_wdParamPath,1,false, 16);
			WDObjet vWD_id = WDParametre.traiterParametre(_wdParamid,2,false, 8);
			// Puts the unyaffs tool in place before it is run from the temp folder below.
			GWDCPHelper.fWD_extraitRessourceTool(new WDChaineU("unyaffs"));
			if(vWD_Path.opEgal(""))
			{
				// Without a path, the output folder name is "_yaffs_" plus the part of the parsed
				// file path that fExtraitChemin returns for option 4.
				vWD_sOutputPath.setValeur(new WDChaineU("_yaffs_").opPlus(WDAPIFichier.fExtraitChemin(this.mWD_sFilePath.getString(),4)));
			}
			else
			{
				vWD_sOutputPath.setValeur(vWD_Path);
			}
			vWD_res.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mkdir ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sOutputPath))));
			// Command output containing "denied" after mkdir, or "can't cd" after the cd test, is
			// returned as is and nothing is extracted.
			if(WDAPIChaine.position(vWD_res,new WDChaineU("denied")).getBoolean())
			{
				return vWD_res;
			}
			vWD_res.setValeur(vWD_res.opPlus(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sOutputPath)))));
			if(WDAPIChaine.position(vWD_res,new WDChaineU("can't cd")).getBoolean())
			{
				return vWD_res;
			}
			GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod 775 ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sOutputPath)));
			// Id 0 extracts the whole image; any other id is passed to the tool with -id.
			if(vWD_id.opEgal(new WDEntier(0)))
			{
				vWD_res.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sOutputPath)).opPlus("; ").opPlus(GWDPYaffsExplorer.vWD_gsRepTemp).opPlus("unyaffs ").opPlus(GWDCPNativeProc.fWD_quoteFileName(this.mWD_sFilePath))));
			}
			else
			{
				vWD_res.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sOutputPath)).opPlus("; ").opPlus(GWDPYaffsExplorer.vWD_gsRepTemp).opPlus("unyaffs ").opPlus(GWDCPNativeProc.fWD_quoteFileName(this.mWD_sFilePath)).opPlus(" -id ").opPlus(vWD_id)));
			}
			// The returned text starts with the output folder, then a line break and the tool's
			// output.
			return new WDChaineU("Output directory : ").opPlus(vWD_sOutputPath).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(vWD_res);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_extractFullImage()
	{
		// Defaults to the derived output folder and a full extraction.
		return fWD_extractFullImage(new WDChaineU(""),new WDEntier(0));
	}

	public WDObjet fWD_extractFullImage(WDObjet _wdParamPath)
	{
		// Defaults to a full extraction into the given folder.
		return fWD_extractFullImage(_wdParamPath,new WDEntier(0));
	}

	public void fWD_getFolders()
	{
		initExecMethodeClasse("getFolders");
		WDObjet vWD_fp = new WDChaineU();
		WDObjet vWD_k = new WDChaineU();
		WDObjet vWD_v = WDVarNonAllouee.ref;
		WDObjet vWD_i = new WDEntier();
		WDObjet vWD_pp = new WDBooleen();
		try
		{
			// Keys are directory paths, used as a set; "/" is always present.
			WDObjet vWD_folders = new WDTableauAssociatif(0, new WDChaineU(""), 16,0,1);
			vWD_folders.get(new WDChaineU("/")).setValeur(new WDEntier(1));
			// Entries are scanned from last to first, and only type 3 headers contribute.
			for (vWD_i.setValeur(this.mWD_obj_tags.getOccurrence());vWD_i.opSupEgal(new WDEntier(1));vWD_i.setValeur(vWD_i.opPlus(new WDEntier(-1))))
			{
				if(((GWDCOBJ)this.mWD_obj_tags.get(vWD_i).getValeur()).mWD_type.opEgal(new WDEntier(3)))
				{
					vWD_fp.setValeur(this.fWD_getObjectFullPath(((GWDCOBJ)this.mWD_obj_tags.get(vWD_i).getValeur()).mWD_id));
					if(vWD_fp.opEgal(""))
					{
						vWD_fp.setValeur("/");
					}
					// A path already in the set is skipped, so its ancestors are not walked again.
					if(!vWD_folders.get(vWD_fp).getBoolean())
					{
						vWD_folders.get(vWD_fp).setValeur(new WDEntier(1));
						vWD_k.setValeur(WDAPIFichier.fExtraitChemin(vWD_fp.getString(),2));
						// Each ancestor of a new path is added until fExtraitChemin yields "" or
						// "/", so folders with no header of their own still appear.
						while(!(vWD_k.opDans(new WDObjet[]{new WDChaineU(""),new WDChaineU("/")})))
						{
							vWD_fp.setValeur(WDAPIChaine.decompleteRep(vWD_k.getString()));
							if(vWD_fp.opEgal(""))
							{
								vWD_fp.setValeur("/");
							}
							vWD_folders.get(WDAPIChaine.completeRep(vWD_fp.getString())).setValeur(new WDEntier(1));
							vWD_k.setValeur(WDAPIFichier.fExtraitChemin(vWD_fp.getString(),2));
						}
					}
				}
			}

			// The member table is emptied first so repeated calls do not accumulate entries.
			WDAPITableau.tableauSupprimeTout(this.mWD_folders);
			IWDParcours p1 = null;
			try
			{
				// Only keys are used; each one is added with completeRep applied.
				p1 = WDParcoursFactory.pourTout(vWD_folders, vWD_pp, vWD_k, null, null, 2);
				while(p1.testParcours())
				{
					WDAPITableau.tableauAjoute(this.mWD_folders,WDAPIChaine.completeRep(vWD_k.getString()));
				}
			}
			finally
			{
				if(p1 != null)
				{
					p1.finParcours();
				}
			}

			// Sorted so the list comes out in order regardless of the set's iteration order.
			WDAPITableau.tableauTrie(this.mWD_folders);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
}
