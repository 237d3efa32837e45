/*
 * Reads a "newc" cpio archive, lists its entries and extracts them. fWD_parse opens the file and
 * calls fWD_getHeader once per entry. Each call decodes one 110-byte text header through the
 * shared handle mWD_hFic into the reused mWD_header, appends one GWDCCPIO_OBJ to mWD_obj_tags and
 * leaves the file position on the next header. When the scan stops, fWD_getFolders builds the
 * sorted folder list mWD_folders and gives each entry the index of its folder.
 * fWD_extractFullImage then uses the offsets and sizes recorded by parsing, either running busybox
 * cpio on the whole archive or copying one entry's bytes into an output directory, while
 * fWD_isCPIO is a standalone magic check that needs no prior call.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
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
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * State kept between calls: sFilePath and sFileSize identify the archive last parsed and act as a
 * cache key, the counters and obj_tags hold its result, and hFic holds the open handle, set back
 * to 0 after each close so the destructor does not close it again.
 */
class GWDCcCPIO extends WDClasse
  {
    public WDObjet mWD__ver = new WDChaineU();
    public WDObjet mWD_sFilePath = new WDChaineU();
    /**
     * Size in bytes of the parsed archive; besides serving as a cache key it bounds name sizes in
     * fWD_getHeader and entry sizes at extraction.
     */
    public WDObjet mWD_sFileSize = new WDEntier8();
    /**
     * Message of the last failure, cleared at each parse; callers read it when
     * fWD_extractFullImage returns an empty string.
     */
    public WDObjet mWD_last_error = new WDChaineU();
    /**
     * nb_dir counts entries typed "d" and nb_fic every other type, links and devices included, so
     * after a parse nb_object equals nb_dir + nb_fic.
     */
    public WDObjet mWD_nb_object = new WDEntier();
    public WDObjet mWD_nb_dir = new WDEntier();
    public WDObjet mWD_nb_fic = new WDEntier();
    /**
     * Replaced in the constructor by a single GWDCCPIO_HEAD_BIN that is overwritten field by field
     * for each entry, so after parsing it holds the last entry's values; nlink, written only
     * conditionally, may keep an earlier entry's value.
     */
    public WDObjet mWD_header = WDVarNonAllouee.ref;
    /**
     * One GWDCCPIO_OBJ per archive entry in file order, indexed from 1; the allocator makes the
     * array create GWDCCPIO_OBJ elements.
     */
    public WDObjet mWD_obj_tags = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
      {
        public WDObjet creerInstance()
        {
          return new GWDCCPIO_OBJ();
        }

        public Class getClasseWD()
        {
          return GWDCCPIO_OBJ.class;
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
     * Sorted folder paths, each ending with a separator; an entry's mWD_parent is an index into
     * this array.
     */
    public WDObjet mWD_folders = new WDTableauSimple(1, new int[] { 0 }, 0, 16);
    public WDObjet mWD_sLstFic = new WDChaineU();
    /**
     * Scratch buffer holding the raw bytes of the header being decoded; emptied at the end of
     * fWD_parse.
     */
    public WDObjet mWD_data = new WDBuffer();

    /**
     * Handle shared by fWD_parse, fWD_getHeader and single-entry extraction; 0 means there is
     * nothing to close.
     */
    private WDObjet mWD_hFic = new WDEntier();
    /**
     * Offset of the header currently being read; it feeds offset_h, offset_f and the progress
     * gauge.
     */
    private WDObjet mWD_cur_offset = new WDEntier8();

    /**
     * The shared header object is allocated before the execution context starts; the finally makes
     * sure finExecConstructeurClasse runs even if setting the version fails.
     */
    public GWDCcCPIO()
    {
      this.mWD_header = new GWDCCPIO_HEAD_BIN();

      initExecConstructeurClasse();
      try
      {
        this.mWD__ver.setValeur("1.0.0");
      } finally {
        finExecConstructeurClasse();
      }
    }

    /**
     * Looks members up by lower-case name, the private handle and offset included; any other name
     * is passed on to WDClasse.
     */
    protected WDObjet getMembreByName(String name)
    {
      return name.equals("_ver") ? this.mWD__ver : name.equals("sfilepath") ? this.mWD_sFilePath : name.equals("sfilesize") ? this.mWD_sFileSize : name.equals("last_error") ? this.mWD_last_error : name.equals("nb_object") ? this.mWD_nb_object : name.equals("nb_dir") ? this.mWD_nb_dir : name.equals("nb_fic") ? this.mWD_nb_fic : name.equals("header") ? this.mWD_header : name.equals("obj_tags") ? this.mWD_obj_tags : name.equals("folders") ? this.mWD_folders : name.equals("slstfic") ? this.mWD_sLstFic : name.equals("data") ? this.mWD_data : name.equals("hfic") ? this.mWD_hFic : name.equals("cur_offset") ? this.mWD_cur_offset : super.getMembreByName(name);
    }

    /**
     * Indices 0 to 13 map to this class's fields in declaration order; a higher index is shifted
     * down by 14 and resolved by the superclass, so adding a field means renumbering the cases and
     * the offset.
     */
    protected boolean getMembreByIndex(int index, WDClasse.Membre member)
    {
      boolean found = true;
      switch (index)
      {
      case 0:
        member.m_refMembre = this.mWD__ver;
        member.m_strNomMembre = "mWD__ver";
        member.m_bStatique = false; break;
      case 1:
        member.m_refMembre = this.mWD_sFilePath;
        member.m_strNomMembre = "mWD_sFilePath";
        member.m_bStatique = false; break;
      case 2:
        member.m_refMembre = this.mWD_sFileSize;
        member.m_strNomMembre = "mWD_sFileSize";
        member.m_bStatique = false; break;
      case 3:
        member.m_refMembre = this.mWD_last_error;
        member.m_strNomMembre = "mWD_last_error";
        member.m_bStatique = false; break;
      case 4:
        member.m_refMembre = this.mWD_nb_object;
        member.m_strNomMembre = "mWD_nb_object";
        member.m_bStatique = false; break;
      case 5:
        member.m_refMembre = this.mWD_nb_dir;
        member.m_strNomMembre = "mWD_nb_dir";
        member.m_bStatique = false; break;
      case 6:
        member.m_refMembre = this.mWD_nb_fic;
        member.m_strNomMembre = "mWD_nb_fic";
        member.m_bStatique = false; break;
      case 7:
        member.m_refMembre = this.mWD_header;
        member.m_strNomMembre = "mWD_header";
        member.m_bStatique = false; break;
      case 8:
        member.m_refMembre = this.mWD_obj_tags;
        member.m_strNomMembre = "mWD_obj_tags";
        member.m_bStatique = false; break;
      case 9:
        member.m_refMembre = this.mWD_folders;
        member.m_strNomMembre = "mWD_folders";
        member.m_bStatique = false; break;
      case 10:
        member.m_refMembre = this.mWD_sLstFic;
        member.m_strNomMembre = "mWD_sLstFic";
        member.m_bStatique = false; break;
      case 11:
        member.m_refMembre = this.mWD_data;
        member.m_strNomMembre = "mWD_data";
        member.m_bStatique = false; break;
      case 12:
        member.m_refMembre = this.mWD_hFic;
        member.m_strNomMembre = "mWD_hFic";
        member.m_bStatique = false; break;
      case 13:
        member.m_refMembre = this.mWD_cur_offset;
        member.m_strNomMembre = "mWD_cur_offset";
        member.m_bStatique = false; break;
      default:
        found = super.getMembreByIndex(index - 14, member);
      }

      return found;
    }

    /**
     * Releases a handle still held; relies on every close of mWD_hFic in this class resetting it
     * to 0 to avoid closing twice.
     */
    protected void destructeur()
    {
      if (this.mWD_hFic.opDiff(0))
      {
        WDAPIFichier.fFerme(this.mWD_hFic.getInt());
        this.mWD_hFic.setValeur(0);
      }
    }

    /**
     * Returns true only when the file opens and its first six bytes equal the magic; it uses a
     * local handle, so a parse in progress is not disturbed, and closes it before returning.
     */
    public WDObjet fWD_isCPIO(WDObjet pathParam)
    {
      initExecMethodeClasse("isCPIO");
      try
      {
        WDObjet handle = new WDEntier();

        WDObjet result = new WDBooleen();

        WDObjet magic = new WDBuffer();

        handle.setValeur(WDAPIFichier.fOuvre(WDParametre.traiterParametre(pathParam, 1, false, 16).getString(), 1));

        // A file that cannot be opened is reported as not cpio rather than as an error.
        if (handle.opEgal(-1))
        {
          return new WDBooleen(false);
        }

        result.setValeur(true);

        // "newc" cpio archives start with this magic
        magic.setValeur(WDAPIFichier.fLit(handle.getInt(), 6));

        if (magic.opDiff("070701"))
        {
          result.setValeur(false);
        }

        WDAPIFichier.fFerme(handle.getInt());
        return result;
      } finally {
        finExecMethodeClasse();
      }
    }

    /**
     * Returns the entry count, or -1 when the file cannot be opened; in that case the error is
     * shown through GWDCPHelper.fWD_info and sFilePath is cleared so the next call cannot hit the
     * cache.
     */
    public WDObjet fWD_parse(WDObjet pathParam)
    {
      initExecMethodeClasse("parse");
      try
      {
        WDObjet sizeKb = new WDEntier();

        WDObjet path = WDParametre.traiterParametre(pathParam, 1, false, 16);

        // same file already parsed: keep the previous result
        if ((path.opEgal(this.mWD_sFilePath)) && (WDAPIFichier.fTaille(path.getString()).opEgal(this.mWD_sFileSize)))
        {
          // The cache needs both the same path and the same current size, so a rewritten file of
          // another size is read again; obj_tags, folders and the file are left untouched here.
          return this.mWD_nb_object;
        }

        this.mWD_sFilePath.setValeur(path);
        this.mWD_sFileSize.setValeur(WDAPIFichier.fTaille(path.getString()));
        // Entries of a previous archive are dropped before opening, so a failed open leaves an
        // empty list.
        WDAPITableau.tableauSupprimeTout(this.mWD_obj_tags);

        this.mWD_hFic.setValeur(WDAPIFichier.fOuvre(this.mWD_sFilePath.getString(), 1));
        if (this.mWD_hFic.opEgal(-1))
        {
          GWDCPHelper.fWD_info(WDAPIVM.erreurInfo());
          this.mWD_sFilePath.setValeur("");
          return new WDEntier(-1);
        }

        // Total size in kilobytes is the gauge maximum; offsets are divided by 1024 the same way
        // so both use one unit.
        sizeKb.setValeur(WDAPIFichier.fTaille(this.mWD_sFilePath.getString()).opDiv(1024));
        this.mWD_nb_object.setValeur(0);
        this.mWD_cur_offset.setValeur(0);
        this.mWD_nb_dir.setValeur(0);
        this.mWD_nb_fic.setValeur(0);
        this.mWD_last_error.setValeur("");

        // Each true result means one entry was appended and the position advanced; false ends the
        // scan at the trailer or at an invalid header.
        while (fWD_getHeader().getBoolean())
        {
          // The gauge is updated only when the count is a multiple of 13, e.g. after entries 13,
          // 26 and 39, which limits UI calls.
          if (!this.mWD_nb_object.opMod(13).getBoolean())
          {
            WDAPIDivers.jauge(this.mWD_cur_offset.opDiv(1024).getInt(), sizeKb.getInt());
          }
        }
        // Folders can only be built after the scan, once every entry and its rep path exist.
        fWD_getFolders();
        WDAPIFichier.fFerme(this.mWD_hFic.getInt());
        this.mWD_hFic.setValeur(0);
        // The call without arguments closes the gauge; data is cleared to drop the last header
        // bytes.
        WDAPIDivers.jauge();
        this.mWD_data.setValeur("");

        return this.mWD_nb_object;
      } finally {
        finExecMethodeClasse();
      }
    }

    /**
     * Requires mWD_hFic open and positioned on a header boundary, which the start of the file and
     * the skip at the end of the previous call provide. Returns false without appending when the
     * name size is 0 or larger than the archive, or at "TRAILER!!!"; otherwise it appends the
     * entry, leaves the position on the next header and returns true.
     */
    public WDObjet fWD_getHeader()
    {
      initExecMethodeClasse("getHeader");
      try
      {
        WDVarNonAllouee headerRef = WDVarNonAllouee.ref;
        WDVarNonAllouee objRef = WDVarNonAllouee.ref;
        WDObjet position = new WDEntier();

        // Moves by zero bytes and keeps the returned position as this header's offset.
        this.mWD_cur_offset.setValeur(WDAPIFichier.fPositionne(this.mWD_hFic.getInt(), 0L, 1));

        // fixed 110-byte "newc" header made of hexadecimal text fields
        this.mWD_data.setValeur(WDAPIFichier.fLit(this.mWD_hFic.getInt(), 110));

        WDObjet rawHeader = new GWDCCPIO_HEAD_01();
        WDObjet entry = new GWDCCPIO_OBJ();

        // Fields are cut at 1-based positions: the 6-byte magic, then thirteen 8-character fields,
        // 6 + 13 × 8 = 110, matching the bytes read.
        position.setValeur(1);
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_magic.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 6));

        position.setValeur(position.opPlus(6));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_ino.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_mode.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_uid.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_gid.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_nlink.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_mtime.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_filesize.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_devmaj.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_devmin.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_rdevmaj.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_rdevmin.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_namesize.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));

        position.setValeur(position.opPlus(8));
        ((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_check.setValeur(this.mWD_data.extrairePartieChaine(position.getInt(), 8));
        // The final advance leaves position at 111, one past the header.
        position.setValeur(position.opPlus(8));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_id.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_ino, new WDChaineU("x")));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_mode.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_mode, new WDChaineU("x")));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_mode.setValeur(WDAPIChaine.val(WDAPINum.numeriqueVersChaine(((GWDCCPIO_OBJ)entry.getValeur()).mWD_mode, "o"), new WDChaineU("x")));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_uid.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_uid, new WDChaineU("x")));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_gid.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_gid, new WDChaineU("x")));

        // nlink is copied into the shared header only when it is above 1; otherwise the value from
        // an earlier entry stays.
        if (((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_nlink.opSup(1))
        {
          ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_nlink.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_nlink, new WDChaineU("x")));
        }

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_tm_m.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_mtime, new WDChaineU("x")));

        ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_filesize, new WDChaineU("x")));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_size.setValeur(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize);

        ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_devmaj.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_devmaj, new WDChaineU("x")));

        ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_devmin.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_devmin, new WDChaineU("x")));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_rdev.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_rdevmaj, new WDChaineU("x")).opMult(256));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_rdev.setValeur(((GWDCCPIO_OBJ)entry.getValeur()).mWD_rdev.opPlus(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_rdevmin, new WDChaineU("x"))));

        ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_namesize, new WDChaineU("x")));

        ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_check.setValeur(WDAPIChaine.val(((GWDCCPIO_HEAD_01)rawHeader.getValeur()).mWD_check, new WDChaineU("x")));

        // A name size beyond the whole archive cannot belong to a valid header; testing it before
        // padding keeps fLit from being asked for such a length.
        boolean nameTooLong = ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.opSup(this.mWD_sFileSize);

        // A zero or oversized name size ends the scan with no entry added. Past this test the size
        // is padded so that 110 + size is a multiple of 4: 11 gives 121, 121 mod 4 = 1, so 3 is
        // added and 14 bytes are read, NUL bytes then removed from the name.
        if ((((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.opEgal(0)) | nameTooLong)
        {
          return new WDBooleen(false);
        }
        // header + name are padded to a multiple of 4 bytes
        if (((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.opPlus(110).opMod(4).getBoolean())
        {
          ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.setValeur(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.opPlus(new WDEntier(4).opMoins(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.opPlus(110).opMod(4))));
        }

        ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_name.setValeur(WDAPIChaine.remplace(WDAPIFichier.fLit(this.mWD_hFic.getInt(), ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.getInt()), WDAPIChaine.caract(0), new WDChaineU("")));
        // The trailer marks the end of the archive and is neither counted nor stored.
        if (((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_name.opEgal("TRAILER!!!"))
        {
          return new WDBooleen(false);
        }

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_name.setValeur(WDAPIFichier.fExtraitChemin(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_name.getString(), 12));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_rep.setValeur(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_name.extraireDebutChaine(WDAPIChaine.taille(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_name).opMoins(WDAPIChaine.taille(((GWDCCPIO_OBJ)entry.getValeur()).mWD_name)).getInt()));

        // name is the final path part and rep is what precedes it, cut as the full length minus
        // name's length. Example: "bin/sh" gives name "sh" and rep "bin/", which lacks a leading
        // "/", "." or "\" and becomes "/bin/"; a bare "init" gives an empty rep that becomes "/".
        if (!((GWDCCPIO_OBJ)entry.getValeur()).mWD_rep.extraireChaine(1).opDans(new WDObjet[] { new WDChaineU("/"), new WDChaineU("."), new WDChaineU("\\") }))
        {
          ((GWDCCPIO_OBJ)entry.getValeur()).mWD_rep.setValeur(new WDChaineU("/").opPlus(((GWDCCPIO_OBJ)entry.getValeur()).mWD_rep));
        }

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_type.setValeur(fWD_modeToType(((GWDCCPIO_OBJ)entry.getValeur()).mWD_mode));

        ((GWDCCPIO_OBJ)entry.getValeur()).mWD_offset_h.setValeur(this.mWD_cur_offset);
        // Only non-directories get a data offset: header offset + 110 + padded name size, e.g. a
        // header at 0 with a padded name of 14 puts data at 124; extraction requires offset_f > 0.
        if (((GWDCCPIO_OBJ)entry.getValeur()).mWD_type.opDiff("d"))
        {
          ((GWDCCPIO_OBJ)entry.getValeur()).mWD_offset_f.setValeur(this.mWD_cur_offset.opPlus(110).opPlus(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize));

        }

        boolean isLink = ((GWDCCPIO_OBJ)entry.getValeur()).mWD_type.opEgal("l");

        // short symbolic link: the data is the link target
        if ((((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.opInf(1024)) & isLink)
        {
          // For a link under 1024 bytes the target is read here, padded to 4 bytes and
          // NUL-stripped; size and the header's filesize are then zeroed so the skip below does
          // not move past bytes already consumed. Longer links keep their size and are skipped
          // like data, with no target stored.
          if (((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.opMod(4).getBoolean())
          {
            ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.setValeur(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.opPlus(new WDEntier(4).opMoins(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.opMod(4))));
          }

          ((GWDCCPIO_OBJ)entry.getValeur()).mWD_link.setValeur(WDAPIChaine.remplace(WDAPIFichier.fLit(this.mWD_hFic.getInt(), ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.getInt()), WDAPIChaine.caract(0), new WDChaineU("")));

          ((GWDCCPIO_OBJ)entry.getValeur()).mWD_size.setValeur(0);
          ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.setValeur(0);
        }

        // Every stored entry is counted; any type other than "d" counts as a file.
        this.mWD_nb_object.opInc();
        if (((GWDCCPIO_OBJ)entry.getValeur()).mWD_type.opEgal("d"))
        {
          this.mWD_nb_dir.opInc();
        }
        else {
          this.mWD_nb_fic.opInc();
        }
        WDAPITableau.tableauAjoute(this.mWD_obj_tags, entry);

        // Re-tests the bound after padding added up to 3 bytes; the entry is already stored, but
        // the scan stops.
        if (((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_namesize.opSup(this.mWD_sFileSize))
        {
          return new WDBooleen(false);
        }

        // skip the padded file data to reach the next header
        if (((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.opSup(0))
        {
          // Data is padded to 4 bytes like the name and then skipped from the current position,
          // e.g. size 5 becomes 8. With size 0 no seek is needed, as the position is already on
          // the next header.
          if (((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.opMod(4).getBoolean())
          {
            ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.setValeur(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.opPlus(new WDEntier(4).opMoins(((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.opMod(4))));
          }

          WDAPIFichier.fPositionne(this.mWD_hFic.getInt(), ((GWDCCPIO_HEAD_BIN)this.mWD_header.getValeur()).mWD_filesize.getLong(), 1);
        }
        return new WDBooleen(true);
      } finally {
        finExecMethodeClasse();
      }
    }

    /**
     * Expects a mode prepared as in fWD_getHeader, with octal digits reread as hex. The mask
     * 268431360 (0x0FFFF000) clears the three lowest hex digits, which hold the three lowest octal
     * digits, and keeps those above. Example: 0x40755 becomes 0x40000 = 262144, giving "d";
     * 0x120777 becomes 0x120000 = 1179648, giving "l"; any unmatched value gives "-".
     */
    public WDObjet fWD_modeToType(WDObjet modeParam)
    {
      initExecMethodeClasse("ModeToType");
      try
      {
        WDObjet mode = WDParametre.traiterParametre(modeParam, 1, true, 8);

        mode.setValeur(mode.opEtBinaire(268431360));

        if (mode.opEgal(262144))
        {
          return new WDChaineU("d");
        }if (mode.opEgal(393216))
        {
          return new WDChaineU("b");
        }if (mode.opEgal(131072))
        {
          return new WDChaineU("c");
        }if (mode.opEgal(65536))
        {
          return new WDChaineU("p");
        }if (mode.opEgal(1179648))
        {
          return new WDChaineU("l");
        }
        return new WDChaineU("-");
      } finally {
        finExecMethodeClasse();
      }
    }

    /**
     * Builds mWD_folders from the rep of every entry plus all their ancestor directories and "/",
     * using associative-array keys to drop duplicates, then stores in each entry's parent the
     * 1-based index of its folder in the sorted list.
     */
    public void fWD_getFolders()
    {
      initExecMethodeClasse("getFolders");
      try
      {
        WDObjet dir = new WDChaineU();

        WDObjet parentDir = new WDChaineU();

        WDVarNonAllouee folderRef = WDVarNonAllouee.ref;

        WDObjet objIndex = new WDEntier();

        WDBooleen present = new WDBooleen();

        WDObjet folderIdx = new WDEntier();

        WDObjet objIdx = new WDEntier();

        WDObjet seenDirs = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 1);

        seenDirs.get("/").setValeur(1);

        // Walks the entries from last to first; the order does not matter, since only a set of
        // paths is built.
        objIndex.setValeur(this.mWD_obj_tags.getOccurrence());

        // collect every directory and all of its parents
        while (objIndex.opSupEgal(1))
        {
          // The trailing separator is removed so "/bin/" and "/bin" share one key; an empty result
          // stands for the root.
          dir.setValeur(WDAPIChaine.decompleteRep(((GWDCCPIO_OBJ)this.mWD_obj_tags.get(objIndex).getValeur()).mWD_rep.getString()));
          if (dir.opEgal("")) {
            dir.setValeur("/");
          }
          // An already seen directory skips the climb, because its ancestors were marked when it
          // was first added.
          if (!seenDirs.get(dir).getBoolean())
          {
            seenDirs.get(dir).setValeur(1);
            parentDir.setValeur(WDAPIFichier.fExtraitChemin(dir.getString(), 2));

            // Climbs one level per pass until the parent is empty or "/"; e.g. "/usr/lib" marks
            // "/usr" and then stops at "/".
            while (!parentDir.opDans(new WDObjet[] { new WDChaineU(""), new WDChaineU("/") }))
            {
              dir.setValeur(WDAPIChaine.decompleteRep(parentDir.getString()));
              if (dir.opEgal("")) {
                dir.setValeur("/");
              }
              seenDirs.get(dir).setValeur(1);

              parentDir.setValeur(WDAPIFichier.fExtraitChemin(dir.getString(), 2));
            }
          }
          objIndex.setValeur(objIndex.opPlus(-1));
        }
        WDAPITableau.tableauSupprimeTout(this.mWD_folders);

        IWDParcours parcours = null;
        try
        {
          // The loop uses parentDir as each key of seenDirs and adds it back with a trailing
          // separator, so it matches the rep format.
          parcours = WDParcoursFactory.pourTout(seenDirs, present, parentDir, null, null, 2);
          while (parcours.testParcours())
          {
            WDAPITableau.tableauAjoute(this.mWD_folders, WDAPIChaine.completeRep(parentDir.getString()));
          }
        }
        finally
        {
          if (parcours != null) parcours.finParcours();
        }
        // Sorting fixes the indices written to mWD_parent below; any later change to mWD_folders
        // makes them stale.
        WDAPITableau.tableauTrie(this.mWD_folders);

        // link each object to the index of its folder
        WDEntier objCount = new WDEntier(this.mWD_obj_tags.getOccurrence());
        // For each entry a linear search takes the first folder equal to its rep, costing entries
        // × folders comparisons; an entry matching no folder keeps its previous parent value.
        objIdx.setValeur(1);
        while (objIdx.opInfEgal(objCount))
        {
          WDEntier folderCount = new WDEntier(this.mWD_folders.getOccurrence());

          folderIdx.setValeur(1);
          while (folderIdx.opInfEgal(folderCount))
          {
            if (((GWDCCPIO_OBJ)this.mWD_obj_tags.get(objIdx).getValeur()).mWD_rep.opEgal(this.mWD_folders.get(folderIdx)))
            {
              ((GWDCCPIO_OBJ)this.mWD_obj_tags.get(objIdx).getValeur()).mWD_parent.setValeur(folderIdx);
              break;
            }
            folderIdx.opInc();
          }
          objIdx.opInc();
        }
      } finally {
        finExecMethodeClasse();
      }
    }

    /**
     * On success returns "Output directory : ", the directory, CR and then either the command
     * output or the extracted name; on failure returns an empty string with last_error set. Index
     * 0 extracts everything through busybox, and an index from 1 to the count whose entry has a
     * data offset extracts that one entry. Any other index only creates the directory and still
     * returns the success text, holding the mkdir and cd output.
     */
    public WDObjet fWD_extractFullImage(WDObjet outDirParam, WDObjet indexParam)
    {
      initExecMethodeClasse("ExtractFullImage");
      try
      {
        WDObjet outDir = new WDChaineU();

        WDObjet output = new WDChaineU();

        WDObjet requestedDir = WDParametre.traiterParametre(outDirParam, 1, false, 16);

        WDObjet index = WDParametre.traiterParametre(indexParam, 2, false, 8);

        if (requestedDir.opEgal(""))
        {
          // The default directory is "_cpio_" followed by the file name part of the archive path.
          outDir.setValeur(new WDChaineU("_cpio_").opPlus(WDAPIFichier.fExtraitChemin(this.mWD_sFilePath.getString(), 4)));
        }
        else
        {
          outDir.setValeur(requestedDir);
        }
        output.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mkdir ").opPlus(GWDCPNativeProc.fWD_quoteFileName(outDir))));
        // Failure is detected only by searching the command output for text; the mkdir output is
        // kept and the cd output is appended to it.
        if (WDAPIChaine.position(output, new WDChaineU("denied")).getBoolean())
        {
          this.mWD_last_error.setValeur(output);
          return new WDChaineU("");
        }

        output.setValeur(output.opPlus(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(outDir)))));

        if (WDAPIChaine.position(output, new WDChaineU("can't cd")).getBoolean())
        {
          this.mWD_last_error.setValeur(output);
          return new WDChaineU("");
        }

        // The chmod result is not checked.
        GWDCPNativeProc.fWD_runCommand(new WDChaineU("chmod 775 ").opPlus(GWDCPNativeProc.fWD_quoteFileName(outDir)));

        // index 0: extract the whole archive with busybox, otherwise only the given object
        if (index.opEgal(0))
        {
          // An empty busybox path stops full extraction before any cpio command runs.
          if (GWDPYaffsExplorer.vWD_gsBusybox.opEgal(""))
          {
            this.mWD_last_error.setValeur("error : full extraction requires busybox");
            return new WDChaineU("");
          }

          // The command string itself begins with cd, so that cpio extracts inside outDir; the -v
          // listing becomes the returned output.
          output.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cd ").opPlus(GWDCPNativeProc.fWD_quoteFileName(outDir)).opPlus("; ").opPlus(GWDPYaffsExplorer.vWD_gsBusybox).opPlus(" cpio -i -v < ").opPlus(GWDCPNativeProc.fWD_quoteFileName(this.mWD_sFilePath))));
        }
        else if ((index.opSup(0)) && (index.opInfEgal(this.mWD_obj_tags.getOccurrence())) && ((((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_offset_f.opSup(0))))
        {
          // The user confirms with a yes/no dialog showing the name, data offset and size;
          // answering no sets "aborted".
          if (!WDAPIDialogue.ouiNon(new WDChaineU("Extract ").opPlus(((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_name).opPlus(" to ").opPlus(outDir).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_offset_f).opPlus(" size=").opPlus(((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_size).opPlus(" ?").getString()).getBoolean())
          {
            this.mWD_last_error.setValeur("aborted");
            return new WDChaineU("");
          }

          // the entry data must lie inside the archive file
          WDObjet entrySize = ((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_size;
          // Example: with a 1000-byte archive and offset_f 900, sizes 0 to 100 pass and 101 fails.
          if (entrySize.opInf(0) || entrySize.opSup(this.mWD_sFileSize.opMoins(((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_offset_f)))
          {
            this.mWD_last_error.setValeur("error : invalid entry size");
            return new WDChaineU("");
          }

          // The file is reopened, as parse closed it; on each exit below the handle is closed
          // where needed and reset to 0.
          this.mWD_hFic.setValeur(WDAPIFichier.fOuvre(this.mWD_sFilePath.getString(), 1));
          if (this.mWD_hFic.opEgal(-1))
          {
            this.mWD_hFic.setValeur(0);
            this.mWD_last_error.setValeur(WDAPIVM.erreurInfo());
            return new WDChaineU("");
          }
          // Positions absolutely at the start of the entry's data.
          WDAPIFichier.fPositionne(this.mWD_hFic.getInt(), ((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_offset_f.getLong(), 0);

          // The file is saved as outDir plus the entry name only, so the entry's folder path is
          // not recreated.
          if (!WDAPIFichier.fSauveTexte(WDAPIChaine.completeRep(outDir.getString()).opPlus(((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_name).getString(), WDAPIFichier.fLit(this.mWD_hFic.getInt(), ((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_size.getInt())).getBoolean())
          {
            WDAPIFichier.fFerme(this.mWD_hFic.getInt());
            this.mWD_hFic.setValeur(0);
            this.mWD_last_error.setValeur(WDAPIVM.erreurInfo());

            return new WDChaineU("");
          }

          // On success the output part of the returned text is the entry name.
          output.setValeur(((GWDCCPIO_OBJ)this.mWD_obj_tags.get(index).getValeur()).mWD_name);
          WDAPIFichier.fFerme(this.mWD_hFic.getInt());
          this.mWD_hFic.setValeur(0);
        }
        return new WDChaineU("Output directory : ").opPlus(outDir).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(output);
      } finally {
        finExecMethodeClasse();
      }
    }

    /**
     * Extracts the whole archive into the default directory.
     */
    public WDObjet fWD_extractFullImage()
    {
      return fWD_extractFullImage(new WDChaineU(""), new WDEntier(0));
    }

    /**
     * Extracts the whole archive into the given directory; an empty string still selects the
     * default.
     */
    public WDObjet fWD_extractFullImage(WDObjet outDirParam)
    {
      return fWD_extractFullImage(outDirParam, new WDEntier(0));
    }
  }
