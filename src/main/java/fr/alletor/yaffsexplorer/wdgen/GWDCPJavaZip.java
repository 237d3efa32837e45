/*
 * Compresses a single file into a new zip archive and lists the entries of an existing archive as
 * text. Both procedures report failure by storing the exception text in the shared vWD_psLastError
 * holder, which init creates, and by returning 0 or an empty string.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class GWDCPJavaZip extends WDCollProcAndroid
 {
  /**
   * Holds the unallocated placeholder until init replaces it with a Unicode string.
   */
  public static WDObjet vWD_psLastError = WDVarNonAllouee.ref;
  
  // *********************************************************************
  // ** Getion des variables globales de la collection de procédures **
  public static void init()
   {
    vWD_psLastError = new WDChaineU();
   }
    
  /*  J A V A Z I P   */
  public static int doZip(String chemin, String cheminzip) 
   {
    FileInputStream in = null;
    ZipOutputStream zos = null;
    try
     {
 byte[] buffer = new byte[8192];  // Create a buffer for reading the      files
 in = new FileInputStream(chemin);
 
          CRC32 crc = new CRC32();
     zos = new ZipOutputStream(new FileOutputStream(cheminzip));
     zos.setLevel(6);
     
     // The entry is named with the source path exactly as passed, not its base name.
     ZipEntry ze = new ZipEntry(chemin);
     crc.reset();
      
      zos.putNextEntry(ze);
      int len;
      long filesize = 0;
      while ((len = in.read(buffer, 0,buffer.length)) > 0) 
       {
 crc.update(buffer);
 zos.write(buffer, 0, len);
 filesize+=len;
       }
    ze.setSize(filesize);
    ze.setCrc(crc.getValue());
    zos.finish(); 
    zos.close();
    
   return 1;
     }catch (Exception E) 
        {
 vWD_psLastError.setValeur(E.toString()); 
 return 0;
        }
    finally
     {
      // These run after a failure part way through as well, so the input file is always released.
      if (in != null) try { in.close(); } catch (Exception e) {}
      if (zos != null) try { zos.close(); } catch (Exception e) {}
     }
   }
    
  /**
   * Builds one line per entry: name, size and modification time in seconds, separated by tabs, so
   * a.txt of 12 bytes with a time of 5000 ms gives "a.txt\t12\t5\n". The size is -1 when the
   * archive does not record it.
   */
  public static String javaListZip(String filezip) 
    {
     StringBuilder sb = new StringBuilder(4096);
     JarFile jarFile = null;
     try
      {
             jarFile = new JarFile(filezip);
            Enumeration<JarEntry> enums = jarFile.entries();
            while (enums.hasMoreElements()) 
             {
              JarEntry entry = (JarEntry) enums.nextElement();
              sb.append(entry.getName() + "\t");
              sb.append(entry.getSize() + "\t");
              sb.append(entry.getTime() / 1000 + "\n");
             }
      }catch (Exception E) 
        {
 vWD_psLastError.setValeur(E.toString()); 
 return "";
        }
     finally
      {
       if (jarFile != null) try { jarFile.close(); } catch (Exception e) {}
      }
     return  sb.toString();
    }

 }
