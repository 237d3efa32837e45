package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the AndroidManifest.xml of an .apk or .jar and lists its components with their intent
 * filters as readable text. Compiled manifests are in Android's binary XML format; a plain text
 * manifest is shown as it is. The last failure is kept in vWD_psLastError.
 */
class GWDCPBinaryXML extends WDCollProcAndroid
 {
  public static WDObjet vWD_psLastError = WDVarNonAllouee.ref;

  // *********************************************************************
  // ** Variables globales de la collection de procédures **
  public static void init()
   {
    vWD_psLastError = new WDChaineU();
   }

  /** Manifests larger than this are not read. */
  private static final int TAILLE_MAX = 8 * 1024 * 1024;

  // Chunk types of the binary XML format.
  private static final int RES_STRING_POOL = 0x0001;
  private static final int RES_XML = 0x0003;
  private static final int RES_XML_START_NAMESPACE = 0x0100;
  private static final int RES_XML_END_NAMESPACE = 0x0101;
  private static final int RES_XML_START_ELEMENT = 0x0102;
  private static final int RES_XML_END_ELEMENT = 0x0103;
  private static final int RES_XML_RESOURCE_MAP = 0x0180;
  private static final int UTF8_FLAG = 1 << 8;

  // Types of typed attribute values.
  private static final int TYPE_NULL = 0x00;
  private static final int TYPE_REFERENCE = 0x01;
  private static final int TYPE_ATTRIBUTE = 0x02;
  private static final int TYPE_STRING = 0x03;
  private static final int TYPE_FLOAT = 0x04;
  private static final int TYPE_INT_DEC = 0x10;
  private static final int TYPE_INT_HEX = 0x11;
  private static final int TYPE_INT_BOOLEAN = 0x12;

  /**
   * Attribute names by resource id, for manifests whose string pool leaves attribute names empty:
   * the resource map then gives the android attribute.
   */
  private static final int[] ATTRIBUTS_ID = {
      android.R.attr.name, android.R.attr.exported, android.R.attr.permission,
      android.R.attr.enabled, android.R.attr.priority, android.R.attr.authorities,
      android.R.attr.targetActivity, android.R.attr.mimeType, android.R.attr.scheme,
      android.R.attr.host, android.R.attr.port, android.R.attr.path,
      android.R.attr.pathPrefix, android.R.attr.pathPattern, android.R.attr.versionName,
      android.R.attr.versionCode};
  private static final String[] ATTRIBUTS_NOM = {
      "name", "exported", "permission", "enabled", "priority", "authorities", "targetActivity",
      "mimeType", "scheme", "host", "port", "path", "pathPrefix", "pathPattern", "versionName",
      "versionCode"};

  /** Elements listed as components. */
  private static final String[] COMPOSANTS = {"activity", "activity-alias", "service", "receiver", "provider"};

  /**
   * Text describing the manifest of the archive sPath: one line per component (type and class,
   * with exported, permission, authorities or target when given), then, indented, each intent
   * filter and its actions, categories and data. A short message when the file cannot be read.
   */
  public static WDObjet getJarIntents(String sPath)
   {
    return new WDChaineU(lireManifeste(sPath));
   }

  static String lireManifeste(String sPath)
   {
    String nom = new File(sPath).getName();
    ZipFile zip;
    try { zip = new ZipFile(sPath); }
    catch (Exception e)
     {
      vWD_psLastError.setValeur(e.toString());
      return new File(sPath).isFile() ? "Not a zip archive: " + nom : "Unable to open " + sPath;
     }
    try
     {
      ZipEntry entree = zip.getEntry("AndroidManifest.xml");
      if (entree == null)
       {
        // A plain jar has no Android manifest, only the jar manifest: it is shown instead.
        ZipEntry jar = zip.getEntry("META-INF/MANIFEST.MF");
        if (jar != null) return "No AndroidManifest.xml in " + nom + ". META-INF/MANIFEST.MF:\n\n" + new String(lire(zip, jar), "UTF-8");
        return "No AndroidManifest.xml in " + nom;
       }
      byte[] donnees = lire(zip, entree);
      if (donnees.length >= 8 && u16(donnees, 0) == RES_XML)
        return new Decodeur(donnees).decoder();
      // A text manifest (some jars carry the source one) is shown as it is.
      return new String(donnees, "UTF-8");
     }
    catch (Exception e)
     {
      vWD_psLastError.setValeur(e.toString());
      return "Unreadable AndroidManifest.xml in " + nom + ": " + (e.getMessage() != null ? e.getMessage() : e.toString());
     }
    finally
     {
      try { zip.close(); } catch (Exception e) { }
     }
   }

  private static byte[] lire(ZipFile zip, ZipEntry entree) throws Exception
   {
    if (entree.getSize() > TAILLE_MAX) throw new Exception("manifest too large");
    InputStream in = zip.getInputStream(entree);
    try
     {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int lus;
      while ((lus = in.read(buffer)) > 0)
       {
        out.write(buffer, 0, lus);
        if (out.size() > TAILLE_MAX) throw new Exception("manifest too large");
       }
      return out.toByteArray();
     }
    finally { in.close(); }
   }

  static int u16(byte[] b, int pos)
   {
    return (b[pos] & 0xFF) | ((b[pos + 1] & 0xFF) << 8);
   }

  static int u32(byte[] b, int pos)
   {
    return (b[pos] & 0xFF) | ((b[pos + 1] & 0xFF) << 8) | ((b[pos + 2] & 0xFF) << 16) | ((b[pos + 3] & 0xFF) << 24);
   }

  /** One element with its attributes by name and its child elements. */
  private static final class Element
   {
    final String nom;
    final Map<String, String> attributs = new LinkedHashMap<String, String>();
    final List<Element> enfants = new ArrayList<Element>();

    Element(String nom) { this.nom = nom; }

    String attr(String cle)
     {
      String v = attributs.get(cle);
      return v == null ? "" : v;
     }
   }

  /** Decodes the chunks of a binary XML file into an element tree, then writes the report. */
  private static final class Decodeur
   {
    private final byte[] b;
    private String[] chaines = new String[0];
    private int[] idsRessources = new int[0];

    Decodeur(byte[] b) { this.b = b; }

    String decoder() throws Exception
     {
      int fin = Math.min(b.length, u32(b, 4));
      int pos = u16(b, 2);
      Element racine = null;
      List<Element> pile = new ArrayList<Element>();
      while (pos + 8 <= fin)
       {
        int type = u16(b, pos);
        int tailleEntete = u16(b, pos + 2);
        int taille = u32(b, pos + 4);
        if (taille < 8 || pos + taille > fin) throw new Exception("bad chunk at " + pos);
        switch (type)
         {
          case RES_STRING_POOL:
            lirePoolChaines(pos);
            break;
          case RES_XML_RESOURCE_MAP:
            idsRessources = new int[(taille - tailleEntete) / 4];
            for (int i = 0; i < idsRessources.length; i++) idsRessources[i] = u32(b, pos + tailleEntete + 4 * i);
            break;
          case RES_XML_START_ELEMENT:
           {
            Element e = lireElement(pos, tailleEntete);
            if (pile.isEmpty()) { if (racine == null) racine = e; }
            else pile.get(pile.size() - 1).enfants.add(e);
            pile.add(e);
            break;
           }
          case RES_XML_END_ELEMENT:
            if (!pile.isEmpty()) pile.remove(pile.size() - 1);
            break;
          case RES_XML_START_NAMESPACE:
          case RES_XML_END_NAMESPACE:
          default:
            // Namespaces only qualify attribute names, which are shown without prefix; text
            // (CDATA) and unknown chunks carry nothing the report needs.
            break;
         }
        pos += taille;
       }
      if (racine == null || !racine.nom.equals("manifest")) throw new Exception("no manifest element");
      return rapport(racine);
     }

    private void lirePoolChaines(int debut) throws Exception
     {
      int tailleEntete = u16(b, debut + 2);
      int nombre = u32(b, debut + 8);
      int drapeaux = u32(b, debut + 16);
      int debutChaines = u32(b, debut + 20);
      boolean utf8 = (drapeaux & UTF8_FLAG) != 0;
      if (nombre < 0 || nombre > (b.length - debut) / 4) throw new Exception("bad string pool");
      chaines = new String[nombre];
      for (int i = 0; i < nombre; i++)
       {
        int p = debut + debutChaines + u32(b, debut + tailleEntete + 4 * i);
        chaines[i] = utf8 ? chaineUtf8(p) : chaineUtf16(p);
       }
     }

    /** UTF-8 entry: length in characters, length in bytes (1 or 2 bytes each), then the bytes. */
    private String chaineUtf8(int p)
     {
      if ((b[p] & 0x80) != 0) p += 2; else p += 1;
      int longueur = b[p] & 0xFF;
      if ((longueur & 0x80) != 0) { longueur = ((longueur & 0x7F) << 8) | (b[p + 1] & 0xFF); p += 2; }
      else p += 1;
      return new String(b, p, longueur, Charset.forName("UTF-8"));
     }

    /** UTF-16 entry: length in code units (1 or 2 units), then the units. */
    private String chaineUtf16(int p)
     {
      int longueur = u16(b, p);
      if ((longueur & 0x8000) != 0) { longueur = ((longueur & 0x7FFF) << 16) | u16(b, p + 2); p += 4; }
      else p += 2;
      char[] c = new char[longueur];
      for (int i = 0; i < longueur; i++) c[i] = (char) u16(b, p + 2 * i);
      return new String(c);
     }

    private String chaine(int index)
     {
      return index >= 0 && index < chaines.length ? chaines[index] : "";
     }

    /** Name of attribute index: from the string pool, else from the resource map. */
    private String nomAttribut(int index)
     {
      String nom = chaine(index);
      if (!nom.equals("") || index < 0 || index >= idsRessources.length) return nom;
      for (int i = 0; i < ATTRIBUTS_ID.length; i++)
        if (ATTRIBUTS_ID[i] == idsRessources[index]) return ATTRIBUTS_NOM[i];
      return String.format(Locale.US, "0x%08x", idsRessources[index]);
     }

    private Element lireElement(int debut, int tailleEntete)
     {
      int p = debut + tailleEntete;
      Element e = new Element(chaine(u32(b, p + 4)));
      int debutAttributs = u16(b, p + 8);
      int tailleAttribut = u16(b, p + 10);
      int nombre = u16(b, p + 12);
      for (int i = 0; i < nombre; i++)
       {
        int a = p + debutAttributs + i * tailleAttribut;
        String nom = nomAttribut(u32(b, a + 4));
        int brut = u32(b, a + 8);
        int typeValeur = b[a + 15] & 0xFF;
        int donnee = u32(b, a + 16);
        e.attributs.put(nom, brut != -1 ? chaine(brut) : valeur(typeValeur, donnee));
       }
      return e;
     }

    /** Typed value as text. */
    private String valeur(int type, int donnee)
     {
      switch (type)
       {
        case TYPE_NULL: return "";
        case TYPE_REFERENCE: return String.format(Locale.US, "@0x%08x", donnee);
        case TYPE_ATTRIBUTE: return String.format(Locale.US, "?0x%08x", donnee);
        case TYPE_STRING: return chaine(donnee);
        case TYPE_FLOAT: return String.valueOf(Float.intBitsToFloat(donnee));
        case TYPE_INT_DEC: return String.valueOf(donnee);
        case TYPE_INT_HEX: return String.format(Locale.US, "0x%x", donnee);
        case TYPE_INT_BOOLEAN: return donnee != 0 ? "true" : "false";
        default: return String.format(Locale.US, "0x%08x", donnee);
       }
     }
   }

  /** Report of the manifest tree. */
  private static String rapport(Element manifeste)
   {
    String paquet = manifeste.attr("package");
    StringBuilder sb = new StringBuilder();
    sb.append("package: ").append(paquet);
    if (!manifeste.attr("versionName").equals("")) sb.append(" ").append(manifeste.attr("versionName"));
    if (!manifeste.attr("versionCode").equals("")) sb.append(" (").append(manifeste.attr("versionCode")).append(")");
    sb.append("\n");
    int nombre = 0;
    for (Element application : manifeste.enfants)
     {
      if (!application.nom.equals("application")) continue;
      for (Element composant : application.enfants)
       {
        boolean connu = false;
        for (String c : COMPOSANTS) if (c.equals(composant.nom)) connu = true;
        if (!connu) continue;
        nombre++;
        if (nombre == 1) sb.append("\n");
        sb.append(composant.nom).append(" ").append(nomClasse(paquet, composant.attr("name")));
        if (!composant.attr("targetActivity").equals("")) sb.append(" -> ").append(nomClasse(paquet, composant.attr("targetActivity")));
        if (!composant.attr("authorities").equals("")) sb.append(" authorities=").append(composant.attr("authorities"));
        if (!composant.attr("exported").equals("")) sb.append(" exported=").append(composant.attr("exported"));
        if (!composant.attr("enabled").equals("")) sb.append(" enabled=").append(composant.attr("enabled"));
        if (!composant.attr("permission").equals("")) sb.append(" permission=").append(composant.attr("permission"));
        sb.append("\n");
        for (Element filtre : composant.enfants)
         {
          if (!filtre.nom.equals("intent-filter")) continue;
          sb.append("  intent-filter");
          if (!filtre.attr("priority").equals("")) sb.append(" priority=").append(filtre.attr("priority"));
          sb.append("\n");
          for (Element item : filtre.enfants)
           {
            if (item.nom.equals("action") || item.nom.equals("category"))
              sb.append("    ").append(item.nom).append(" ").append(item.attr("name")).append("\n");
            else if (item.nom.equals("data"))
             {
              sb.append("    data");
              for (Map.Entry<String, String> a : item.attributs.entrySet())
                sb.append(" ").append(a.getKey()).append("=").append(a.getValue());
              sb.append("\n");
             }
           }
         }
       }
     }
    sb.append("\n").append(nombre).append(nombre == 1 ? " component" : " components").append("\n");
    return sb.toString();
   }

  /** Class names starting with "." or without a package belong to the manifest's package. */
  private static String nomClasse(String paquet, String nom)
   {
    if (nom.startsWith(".")) return paquet + nom;
    if (!nom.contains(".") && !nom.equals("") && !paquet.equals("")) return paquet + "." + nom;
    return nom;
   }
 }
