package fr.alletor.yaffsexplorer.wdgen;

import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.framework.Conv;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.projet.WDParametre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Helpers shared by the windows: messages, list and text popups, readable sizes, bundled tools,
 * file attributes, busybox lookup, settings, transactions, sharing and thread stop. The collection
 * holds no global of its own, so it needs no init().
 */
class GWDCPHelper extends WDCollProcAndroid
 {
  /** Month abbreviations of busybox "ls -e" dates, in calendar order. */
  private static final String[] MOIS_BB = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

  /** Usual places of busybox on a device, tried before the folders of PATH. */
  private static final String[] CHEMINS_BUSYBOX = {"/system/xbin/busybox","/system/bin/busybox","/sbin/busybox","/system/sbin/busybox","/data/local/bin/busybox"};

  /**
   * Information message. It can be called from a worker thread: fWD_runShScript reports its
   * failures here while it runs in POP_Execute's "threadExec" thread.
   */
  public static void fWD_info(WDObjet pMessage)
   {
    initExecProcGlobale("info");
    try
     {
      pMessage = WDParametre.traiterParametre(pMessage,1,false,16);
      WDAPIDialogue.info(pMessage.getString());
     }
    finally { finExecProcGlobale(); }
   }

  /** Error message; like fWD_info it can be reached from a worker thread. */
  public static void fWD_error(WDObjet pMessage)
   {
    initExecProcGlobale("error");
    try
     {
      pMessage = WDParametre.traiterParametre(pMessage,1,false,16);
      WDAPIDialogue.erreur(pMessage.getString());
     }
    finally { finExecProcGlobale(); }
   }

  /**
   * Shows a text in FEN_PopupListe, one list row per line, and returns at once: the caller goes on
   * while the list is open. pCommand is the command that produced the text (the list's Refresh runs
   * it again), "" when there is none.
   */
  public static void fWD_infoListe(WDObjet pText, WDObjet pTitle, WDObjet pCommand)
   {
    initExecProcGlobale("infoListe");
    try
     {
      pText = WDParametre.traiterParametre(pText,1,false,16);
      pTitle = WDParametre.traiterParametre(pTitle,2,false,16);
      pCommand = WDParametre.traiterParametre(pCommand,3,false,16);
      // The window keeps its parameters as its own variables and writes into them, so it gets
      // copies, never the caller's variables.
      WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe.getNom(),
              new WDObjet[]{copie(pText), copie(pTitle), new WDChaineU("TXT"), copie(pCommand)});
     }
    finally { finExecProcGlobale(); }
   }
  public static void fWD_infoListe(WDObjet pText, WDObjet pTitle) { fWD_infoListe(pText, pTitle, new WDChaineU("")); }

  /** Like fWD_infoListe for the content of a file: FEN_PopupListe loads it ("FIC" mode). */
  public static void fWD_infoListeFic(WDObjet pFile, WDObjet pTitle)
   {
    initExecProcGlobale("infoListeFic");
    try
     {
      pFile = WDParametre.traiterParametre(pFile,1,false,16);
      pTitle = WDParametre.traiterParametre(pTitle,2,false,16);
      // In FIC mode the list replaces its first parameter with the file's text: a copy is passed.
      WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe.getNom(),
              new WDObjet[]{copie(pFile), copie(pTitle), new WDChaineU("FIC")});
     }
    finally { finExecProcGlobale(); }
   }

  /**
   * Shows a long text in FEN_PopupTexte without waiting. The titles given by the callers are not
   * file paths, so the text window opens read only.
   */
  public static void fWD_infoMax(WDObjet pText, WDObjet pTitle)
   {
    initExecProcGlobale("infoMax");
    try
     {
      pText = WDParametre.traiterParametre(pText,1,false,16);
      pTitle = WDParametre.traiterParametre(pTitle,2,false,16);
      WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupTexte.getNom(),
              new WDObjet[]{copie(pText), copie(pTitle)});
     }
    finally { finExecProcGlobale(); }
   }

  /**
   * Size in bytes as short text: "0", bytes below 1024 as a whole number, then K, M, G or T (powers
   * of 1024) with at most one decimal and no space, e.g. "512", "1.5K", "12.3M", "2G". Callers add
   * their unit word themselves ("Data : 12.3Mbytes" in POP_About) and test the last letter for M or
   * G (Main's size column). The compact form matches the df values ("512K") shown in the same
   * "Free:" title.
   */
  public static WDObjet fWD_myTailleVersChaine(WDObjet pTaille)
   {
    initExecProcGlobale("myTailleVersChaine");
    try
     {
      // Sizes come as integers, reals (a df value in G times 1024^3) or text ("1234", "254,0"):
      // the leading number is taken.
      return new WDChaineU(tailleVersChaine(pTaille.getDouble()));
     }
    finally { finExecProcGlobale(); }
   }

  static String tailleVersChaine(double taille)
   {
    if (taille < 1024)
     {
      // Negative values (fTaille's -1) and small sizes are written as they are.
      return String.valueOf((long) taille);
     }
    final String unites = "KMGT";
    double v = taille / 1024;
    int u = 0;
    while (v >= 1024 && u < unites.length() - 1) { v /= 1024; u++; }
    // 1023.96K would read "1024K": it becomes "1M".
    if (Math.round(v * 10) >= 10240 && u < unites.length() - 1) { v /= 1024; u++; }
    String s = String.format(Locale.US, "%.1f", v);
    if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
    return s + unites.charAt(u);
   }

  /**
   * Copies the raw resource registered under pName (ajouterFichierAssocie in GWDPYaffsExplorer,
   * e.g. "unyaffs") to gsRepTemp + pName and makes it executable by all (755). True when the tool
   * is in place.
   */
  public static WDObjet fWD_extraitRessourceTool(WDObjet pName)
   {
    initExecProcGlobale("extraitRessourceTool");
    try
     {
      pName = WDParametre.traiterParametre(pName,1,false,16);
      String nom = pName.getString();
      int idRessource = WDProjet.getIdFichierAssocieStatique(nom);
      if (nom.equals("") || idRessource == 0) return new WDBooleen(false);

      File dest = new File(GWDPYaffsExplorer.vWD_gsRepTemp.getString() + nom);
      // Written beside the target then renamed over it: a copy of the tool that is still running
      // is never opened for writing.
      File temp = new File(dest.getPath() + ".part");
      InputStream in = null;
      OutputStream out = null;
      try
       {
        in = getContexteApplication().getResources().openRawResource(idRessource);
        out = new FileOutputStream(temp);
        byte[] buffer = new byte[8192];
        int lus;
        while ((lus = in.read(buffer)) > 0) out.write(buffer, 0, lus);
        out.close();
        out = null;
        temp.setReadable(true, false);
        temp.setExecutable(true, false);
        if (!temp.renameTo(dest))
         {
          temp.delete();
          // The tool already there stays usable when it could not be replaced.
          return new WDBooleen(dest.isFile() && dest.canExecute());
         }
       }
      catch (Exception e)
       {
        GWDCPNativeProc.vWD_psLastError.setValeur(e.toString());
        temp.delete();
        return new WDBooleen(false);
       }
      finally
       {
        try { if (in != null) in.close(); } catch (Exception e) { }
        try { if (out != null) out.close(); } catch (Exception e) { }
       }
      return new WDBooleen(dest.isFile() && dest.canExecute());
     }
    finally { finExecProcGlobale(); }
   }

  /**
   * Fills a GWDCREC_FIC with the attributes of one file or folder (the folder itself, not its
   * content): attr, type, nb, owner, group, size/nSize, date, time, name, link, ext, nMode (the
   * hex-digit encoding of GWDCcLS.fWD_extraitMode, so numeriqueVersChaine(nMode, "x") gives the
   * chmod value) and nAcces. It reads one "ls -l -d" line, run and parsed as GWDCcLS.fWD_getOutput
   * does (same ls, same root mode). Returns true when the line was read; otherwise the record is
   * left empty and, unless pbSilent, the error is shown.
   */
  public static WDObjet fWD_getDirAttributes(WDObjet pPath, WDObjet pRec, WDObjet pbSilent)
   {
    initExecProcGlobale("getDirAttributes");
    try
     {
      pPath = WDParametre.traiterParametre(pPath,1,false,16);
      pbSilent = WDParametre.traiterParametre(pbSilent,3,false,1);
      // The record is filled in place: it is the caller's variable.
      WDObjet rec = pRec.getValeur();
      if (!(rec instanceof GWDCREC_FIC)) return new WDBooleen(false);
      String erreur = lireAttributs(pPath.getString(), (GWDCREC_FIC) rec);
      if (erreur == null) return new WDBooleen(true);
      if (!pbSilent.getBoolean())
        fWD_error(new WDChaineU("Unable to read attributes of ").opPlus(pPath).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(erreur));
      return new WDBooleen(false);
     }
    finally { finExecProcGlobale(); }
   }
  public static WDObjet fWD_getDirAttributes(WDObjet pPath, WDObjet pRec) { return fWD_getDirAttributes(pPath, pRec, new WDBooleen(false)); }

  /**
   * fWD_getDirAttributes for a file, without message: its callers go on with their own checks when
   * the attributes cannot be read (FEN_Settings when fTaille fails, FEN_PopupTexte before saving).
   */
  public static WDObjet fWD_getFileAttributes(WDObjet pPath, WDObjet pRec)
   {
    return fWD_getDirAttributes(pPath, pRec, new WDBooleen(true));
   }

  /** Runs ls for one path and fills the record; null when done, else the reason. */
  private static String lireAttributs(String chemin, GWDCREC_FIC rec)
   {
    rec.razVariable();
    GWDCcLS ls;
    if (GWDPYaffsExplorer.vWD_oLS instanceof WDInstance) ls = (GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur();
    else ls = new GWDCcLS();
    boolean bBusybox = ls.mWD_bBusybox.getBoolean();
    // Busybox output has a link-count column, the size on every line and "-e" dates.
    boolean bFormatBB = bBusybox || ls.mWD_bBusyboxType.getBoolean();

    String commande;
    if (bBusybox) commande = GWDPYaffsExplorer.vWD_gsBusybox.getString() + " ls -l -e -d ";
    else if (bFormatBB) commande = "ls -l -e -d ";
    else commande = "ls -l -d ";
    WDObjet sortie = GWDCPNativeProc.fWD_runShScript(new WDChaineU(commande).opPlus(GWDCPNativeProc.fWD_quoteFileName(new WDChaineU(chemin))),
            new WDChaineU(GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean() ? "su" : "sh"));

    String ligne = "";
    for (String l : sortie.getString().replace("\r", "").split("\n"))
     {
      String t = l.trim();
      if (t.equals("") || t.startsWith("total ")) continue;
      ligne = t;
      break;
     }
    if (ligne.equals("")) return "no output";
    String minuscule = ligne.toLowerCase(Locale.US);
    // A line that starts with a mode column is a listing line, whatever words its name holds.
    if (!ligne.matches("[-dlcbps][-rwxsStT]{9}\\S* .*")
            && (minuscule.contains("failed") || minuscule.contains("denied") || minuscule.contains("no such")
            || "-dlcbps".indexOf(ligne.charAt(0)) < 0))
      return ligne;

    Lecteur lecteur = new Lecteur(ligne);
    String attr = lecteur.mot();
    String type = attr.substring(0, 1);
    String nb = bFormatBB ? lecteur.mot() : "";
    String owner = lecteur.mot();
    String group = lecteur.mot();
    String taille = "";
    if (bFormatBB || "-bc".contains(type))
     {
      taille = lecteur.mot();
      // Devices show "major, minor" in place of the size.
      if ("bc".contains(type)) taille = taille + lecteur.mot();
     }
    String date;
    String heure;
    if (bFormatBB)
     {
      // "Sat Jan  5 10:30:00 2012": weekday, month, day, time, year.
      lecteur.mot();
      String mois = lecteur.mot();
      String jour = lecteur.mot();
      heure = lecteur.mot();
      String annee = lecteur.mot();
      int m = 0;
      for (int i = 0; i < MOIS_BB.length; i++) if (MOIS_BB[i].equals(mois)) m = i + 1;
      date = annee + "-" + (m < 10 ? "0" : "") + m + "-" + (jour.length() < 2 ? "0" : "") + jour;
     }
    else
     {
      // "2012-01-05 10:30"
      date = lecteur.mot();
      heure = lecteur.mot();
     }
    String nomAffiche = lecteur.reste();
    String lien = "";
    if (type.equals("l"))
     {
      int fleche = nomAffiche.indexOf(" -> ");
      if (fleche >= 0) lien = nomAffiche.substring(fleche + 4);
     }

    if (bFormatBB)
     {
      // Numeric ids become names, and names cut to eight characters are restored, as in
      // GWDCcLS.fWD_getOutput.
      owner = nomUtilisateur(ls, owner);
      group = nomUtilisateur(ls, group);
     }

    String nom = chemin;
    while (nom.length() > 1 && nom.endsWith("/")) nom = nom.substring(0, nom.length() - 1);
    if (nom.lastIndexOf('/') >= 0 && nom.length() > 1) nom = nom.substring(nom.lastIndexOf('/') + 1);

    rec.mWD_raw.setValeur(ligne);
    rec.mWD_attr.setValeur(attr);
    rec.mWD_type.setValeur(type);
    rec.mWD_nb.setValeur(nb);
    rec.mWD_owner.setValeur(owner);
    rec.mWD_group.setValeur(group);
    rec.mWD_size.setValeur(taille);
    rec.mWD_date.setValeur(date);
    rec.mWD_time.setValeur(heure);
    rec.mWD_name.setValeur(nom);
    rec.mWD_link.setValeur(lien);
    rec.mWD_ext.setValeur(extension(type.equals("l") ? lien : nom));
    rec.mWD_nMode.setValeur(ls.fWD_extraitMode(new WDChaineU(attr)));
    rec.mWD_nAcces.setValeur(ls.fWD_extraitModeUser(rec));
    // Devices, pipes and sockets count as size 0, as in the listing.
    if ("bcps".contains(type)) rec.mWD_nSize.setValeur(0);
    else rec.mWD_nSize.setValeur(Math.max(0L, Conv.toLong(taille)));
    return null;
   }

  private static String nomUtilisateur(GWDCcLS ls, String id)
   {
    if (id.equals("0") || (id.length() > 0 && id.matches("[0-9]+")))
      return ls.fWD_getUserName(new WDChaineU(id)).getString();
    if (id.equals("sdcard_r")) return "sdcard_rw";
    if (id.equals("bluetoot")) return "bluetooth";
    return id;
   }

  /** Lower-case extension of the last path element, without the dot ("" when none). */
  private static String extension(String chemin)
   {
    String nom = chemin.substring(chemin.lastIndexOf('/') + 1);
    int point = nom.lastIndexOf('.');
    if (point < 0) return "";
    return nom.substring(point + 1).toLowerCase(Locale.US);
   }

  /** Reads the space-separated columns of an ls line; runs of spaces count as one. */
  private static final class Lecteur
   {
    private final String ligne;
    private int pos;

    Lecteur(String ligne) { this.ligne = ligne; }

    String mot()
     {
      while (pos < ligne.length() && ligne.charAt(pos) == ' ') pos++;
      int debut = pos;
      while (pos < ligne.length() && ligne.charAt(pos) != ' ') pos++;
      return ligne.substring(debut, pos);
     }

    /** The rest after the separator that follows the last column read (a name may hold spaces). */
    String reste()
     {
      while (pos < ligne.length() && ligne.charAt(pos) == ' ') pos++;
      return ligne.substring(pos);
     }
   }

  /**
   * Path of busybox, "" when there is none: the usual places on a device first, then every folder
   * of PATH (what "which busybox" answers).
   */
  public static WDObjet fWD_findBusybox()
   {
    initExecProcGlobale("findBusybox");
    try
     {
      for (String chemin : CHEMINS_BUSYBOX)
        if (estExecutable(chemin)) return new WDChaineU(chemin);
      String path = System.getenv("PATH");
      if (path != null)
        for (String rep : path.split(":"))
          if (!rep.equals("") && estExecutable(rep + "/busybox")) return new WDChaineU(rep + "/busybox");
      return new WDChaineU("");
     }
    finally { finExecProcGlobale(); }
   }

  private static boolean estExecutable(String chemin)
   {
    File f = new File(chemin);
    return f.isFile() && f.canExecute();
   }

  /** True when pPath names an existing file (not a folder). */
  public static WDObjet fWD_busyboxExiste(WDObjet pPath)
   {
    initExecProcGlobale("busyboxExiste");
    try
     {
      pPath = WDParametre.traiterParametre(pPath,1,false,16);
      String chemin = pPath.getString().trim();
      return new WDBooleen(!chemin.equals("") && new File(chemin).isFile());
     }
    finally { finExecProcGlobale(); }
   }

  /**
   * Reads the options FEN_Settings writes in gsIniFic into the globals: OPTIONS ROOT, NONSU_LS,
   * USE_CACHE, FOLDER_TAP, HIDDEN, USE_BBLS ("1"/"0") and BUSYBOX PATH. A missing key leaves its
   * global as it is. It runs inside initProjet, where only the globals declared before its call
   * exist: it touches no other.
   */
  public static void fWD_settingsLoad()
   {
    initExecProcGlobale("settingsLoad");
    try
     {
      String ini = GWDPYaffsExplorer.vWD_gsIniFic.getString();
      lireOption(ini, "ROOT", GWDPYaffsExplorer.vWD_gbModeROOT);
      lireOption(ini, "NONSU_LS", GWDPYaffsExplorer.vWD_gbNonSuLS);
      lireOption(ini, "USE_CACHE", GWDPYaffsExplorer.vWD_gbUseCache);
      lireOption(ini, "FOLDER_TAP", GWDPYaffsExplorer.vWD_gbFolderOneTap);
      lireOption(ini, "HIDDEN", GWDPYaffsExplorer.vWD_gbShowHidden);
      lireOption(ini, "USE_BBLS", GWDPYaffsExplorer.vWD_gbBusyboxLS);
      GWDPYaffsExplorer.vWD_gsBusybox.setValeur(WDAPIReg.iniLit("BUSYBOX", "PATH", GWDPYaffsExplorer.vWD_gsBusybox.getString(), ini));
     }
    finally { finExecProcGlobale(); }
   }

  private static void lireOption(String ini, String cle, WDObjet global)
   {
    // The current value, written the way FEN_Settings writes booleans, is the default.
    String defaut = new WDChaineU("").opPlus(global).getString();
    global.setValeur(Conv.toBoolean(WDAPIReg.iniLit("OPTIONS", cle, defaut, ini).getString()));
   }

  /** No parameter (or 0) starts a transaction on the HF files, 1 commits it, -1 rolls it back. */
  public static void fWD_sQLiteTransaction(WDObjet pnMode)
   {
    initExecProcGlobale("SQLiteTransaction");
    try
     {
      pnMode = WDParametre.traiterParametre(pnMode,1,false,8);
      int mode = pnMode.getInt();
      if (mode == 0) WDAPIHF.hTransactionDebut();
      else if (mode > 0) WDAPIHF.hTransactionFin();
      else WDAPIHF.hTransactionAnnule();
     }
    finally { finExecProcGlobale(); }
   }
  public static void fWD_sQLiteTransaction() { fWD_sQLiteTransaction(new WDEntier(0)); }

  /**
   * Offers the file to the applications that receive shared files (ACTION_SEND through a chooser,
   * GWDCPNativeProc.sysSendFile), with the MIME type of its extension. False, with a message, when
   * none can take it.
   */
  public static WDObjet fWD_sendFile(WDObjet pPath)
   {
    initExecProcGlobale("sendFile");
    try
     {
      pPath = WDParametre.traiterParametre(pPath,1,false,16);
      String chemin = pPath.getString();
      if (chemin.equals("")) return new WDBooleen(false);
      String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(chemin));
      if (mime == null) mime = "application/octet-stream";
      if (GWDCPNativeProc.sysSendFile(chemin, mime) == 1) return new WDBooleen(true);
      fWD_error(new WDChaineU("No application can share ").opPlus(chemin));
      return new WDBooleen(false);
     }
    finally { finExecProcGlobale(); }
   }

  /** Stops the named thread started by threadExecute; an unknown or ended thread is left alone. */
  public static void ThreadArrete(String sName)
   {
    // An empty name would end the whole application.
    if (sName == null || sName.equals("")) return;
    WDAPIThread.threadArrete(sName);
   }

  /** Copy of a value, so that a window cannot change the caller's variable through it. */
  private static WDObjet copie(WDObjet valeur)
   {
    return valeur.getValeur().getClone();
   }
 }
