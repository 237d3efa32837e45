/*
 * Runs shell commands and scripts through sh or su, reads system properties, checksums files,
 * adjusts views and the keyboard, and shares a file through a chooser. The fWD_ procedures bracket
 * their work with initExecProcGlobale and finExecProcGlobale and hand the work to plain-Java
 * helpers. Errors, script progress and checksum results come back through the static holders that
 * init creates. Scripts are saved to a shexec.sh file that the shell sources.
 */
package fr.alletor.yaffsexplorer.wdgen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.kf;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

class GWDCPNativeProc extends WDCollProcAndroid
 {
  /**
   * Each holder starts as the shared placeholder; init gives each its own typed value.
   */
  public static WDObjet vWD_psLastError = WDVarNonAllouee.ref;
  public static WDObjet vWD_pnLineCount = WDVarNonAllouee.ref;
  public static WDObjet vWD_pnStatusMD5 = WDVarNonAllouee.ref;
  public static WDObjet vWD_pnResultCRC = WDVarNonAllouee.ref;
  public static WDObjet vWD_psStdOut = WDVarNonAllouee.ref;
  public static WDObjet vWD_psStdErr = WDVarNonAllouee.ref;
  public static WDObjet vWD_resultMd5sum = WDVarNonAllouee.ref;
  
  // *********************************************************************
  // ** Getion des variables globales de la collection de procédures **
  public static void init()
   {
    vWD_psLastError = new WDChaineU();
    vWD_pnLineCount = new WDEntier();
    vWD_pnStatusMD5 = new WDEntier8();
    vWD_pnResultCRC = new WDEntier8();
    vWD_psStdOut = new WDChaineU();
    vWD_psStdErr = new WDChaineU();
    vWD_resultMd5sum = new WDBuffer();
   }
    
  /**
   * Runs a program without a shell and returns its standard output, each line ended by a newline.
   * The argument array is picked by comparing arg4, then arg2, then arg3 against the empty
   * literal, so fWD_getProp's call ("getprop", "", name, "") runs {getprop, name}. Any exception
   * stores its text and returns "-1".
   */
  public static String sysExecute(String arg1, String arg2, String arg3, String arg4) 
   {
    StringBuilder sb = new StringBuilder(8192);
    try
      {
       java.lang.Process p;
       if (arg4 != "" )
  p = Runtime.getRuntime().exec(new String [] {arg1, arg2, arg3, arg4});
        else {
   if (arg2 != "") 
    p = Runtime.getRuntime().exec(new String [] {arg1, arg2, arg3});
   else {
     if (arg3 != "") 
      p = Runtime.getRuntime().exec(new String [] {arg1, arg3});
     else
      p = Runtime.getRuntime().exec(arg1);
        }
       }
       BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"),8192);
        String line;
        StringBuilder result = sb;
        while ((line = stdInput.readLine()) != null)
         {
   result.append(line + "\n"); 
         }
       stdInput.close();
      }catch(Exception e) 
        {
         vWD_psLastError.setValeur(e.toString()); 
         return "-1";
        }
     return  sb.toString();
   }

  /**
   * Returns the content of test.txt, "NOT FOUND" when it is absent, or an empty string after
   * storing the error when reading fails.
   */
  public static String sysfRead(String InputDir) 
   {
    String inline = "";
    File file = new File("test.txt");
    if (!file.exists())
  inline = "NOT FOUND";
    else
       {
        try
         {
          FileInputStream fstream = new FileInputStream(file);
          byte[] buffer = new byte[1024];
          int read;
          while ((read = fstream.read(buffer)) > 0)
           {
     inline += new String(buffer, 0, read);  
            }
          fstream.close();
    }catch (IOException e) 
        {
         vWD_psLastError.setValeur(e.toString());  
         inline = "";
        }
       }
  return inline;
   }
   
  /**
   * Types 1 to 5 map to debug, error, info, verbose and warning; any other value logs at info
   * level.
   */
  public static void Log(String tag,String message,int type)
   {
    switch (type)
     {
      case 1:Log.d(tag,message); break;//DEBUG
             case 2:Log.e(tag,message); break;//ERROR
             case 3:Log.i(tag,message); break;//INFO
             case 4:Log.v(tag,message); break;//VERBOSE
             case 5:Log.w(tag,message); break;//WARNING
      default: Log.i(tag,message);          
     }
   }
   
  /**
   * When the chosen action key is pressed, hides the soft keyboard and clicks the named button if
   * it exists. The listener returns true only for that action id, so other editor actions keep
   * their default handling.
   */
  public static void PersonnaliseClavier( final String nomclavier, final String bouton,final int taction)
   {
       EditText edittext = (EditText) getView(nomclavier);
       edittext.setImeOptions(taction);
       edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() 
        {
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
          {
           boolean handled = false;
           if (actionId == taction)
            {
       InputMethodManager imm = (InputMethodManager)getContexteApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
       imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
       Button b = (Button) getView(bouton);
       if (b != null)
        b.performClick();
       handled = true;
       }
           return handled;
          }
        });
   }
   
  /**
   * Runs the text through su in root mode and sh otherwise, then removes every carriage return
   * from the output; in the simulator it returns "" without running anything.
   */
  public static WDObjet fWD_runCommand(WDObjet param1) 
   {
    initExecProcGlobale("runCommand");WDObjet resu = new WDChaineU();
    try
     {
      param1 = WDParametre.traiterParametre(param1,1,false,16);
      if (WDAPIVM.enModeSimulateurAndroid().getBoolean()) return new WDChaineU("");
      
      if (GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
       resu.setValeur(fWD_runShScript(param1,new WDChaineU("su")));
      else resu.setValeur(fWD_runShScript(param1));
      
      //Nettoyage des fins de ligne
      return WDAPIChaine.remplace(resu,WDAPIChaine.caract(13),new WDChaineU(""));
     }
    finally {  finExecProcGlobale(); }
   }
   
  /**
   * Outside Android this returns "0" instead of running id.
   */
  public static WDObjet fWD_getAppID() 
   {
    initExecProcGlobale("getAppID");
    try
     {
      if (WDAPIVM.enModeAndroid().getBoolean())  return fWD_runCommand(new WDChaineU("id"));
      else  return new WDChaineU("0");
     }
    finally {  finExecProcGlobale();  }
   }

  /**
   * Returns runShCommandAsync's status: 0 once started, -2 if the script could not be saved, -1 if
   * the shell could not start.
   */
  public static WDObjet fWD_runCommandAsync(WDObjet param1) 
   {
    initExecProcGlobale("runCommandAsync");
    try
     {
      param1 = WDParametre.traiterParametre(param1,1,false,16);
      if (WDAPIVM.enModeSimulateurAndroid().getBoolean()) return new WDChaineU("");
        
      if (GWDPYaffsExplorer.vWD_gbModeROOT.getBoolean())
       return new WDEntier(runShCommandAsync(param1.getString(),"su"));
      else return new WDEntier(runShCommandAsync(param1.getString(),"sh"));
     }
    finally {  finExecProcGlobale();   }
   }
   
  /**
   * Overwrites shexec.sh in the private files directory with the commands, then starts the shell
   * sourcing it. It does not wait for the process or read its output.
   */
  public static int runShCommandAsync(String commands,String su) 
   {
    int status = 0;
    String filespath = getContexteApplication().getFilesDir().getAbsolutePath();
 
 try
  {
   DataOutputStream os = new DataOutputStream(getContexteApplication().openFileOutput("shexec.sh",Context.MODE_PRIVATE));
             os.writeBytes(commands);
   os.close();
  }
 catch (Exception E)  
  { 
   vWD_psLastError.setValeur(E.toString()); 
   return -2; 
  }
  // With su "su" and files directory /f, this is {"su", "-c", ". /f/shexec.sh"}.
  String[] args = {su, "-c" , ". "+ filespath + "/shexec.sh"};
 try 
  {
   java.lang.Process p= Runtime.getRuntime().exec(args);
  }
 catch (Exception E)  
  { 
   vWD_psLastError.setValeur(E.toString());
   return -1;
  }
 return  status;
   }
  public static WDObjet fWD_runSuCommand(WDObjet param1,WDObjet psuType) 
   {
    initExecProcGlobale("runSuCommand");
    try
     {
      param1 = WDParametre.traiterParametre(param1,1,true,16);
      return fWD_runShScript(param1, psuType);
     }
    finally {  finExecProcGlobale(); }

   }
  /**
   * The one-argument form runs the script through su.
   */
  public static WDObjet  fWD_runSuCommand(WDObjet param1) {  return fWD_runSuCommand(param1,new WDChaineU("su")); }

  /**
   * Starts bash -c ". spath" and gathers standard output line by line. When skipoutputs is true,
   * the text so far and the line count are published every 50 lines and once more at the end, so
   * 120 lines give updates at 50, 100 and 120. A start failure returns "-1"; a read failure
   * returns the text read so far.
   */
  public static String runShCommandPrepared(String spath,String bash, boolean skipoutputs) 
   {
    int nline = 0;
    java.lang.StringBuilder sb = new StringBuilder(8192);
    if (skipoutputs) vWD_psStdOut.setValeur("");
    java.lang.Process p;
    try
      {p = Runtime.getRuntime().exec(new String[] { bash, "-c", ". "+spath } ); } catch (Exception E)  {    vWD_psLastError.setValeur(E.toString()); return "-1"; }
    try
     {
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream(),"UTF-8"),4096);
            java.lang.String line;
            while ((line = stdInput.readLine()) != null)
             {
     sb.append(line + "\n"); 
     if (skipoutputs)  
      { nline++;
         if (nline % 50 == 0) 
          { 
           vWD_psStdOut.setValeur(sb.toString());
   vWD_pnLineCount.setValeur(nline); 
          }
      }
             }
            stdInput.close();
      }catch(Exception e) 
        { 
         vWD_psLastError.setValeur(e.toString()); 
         return  sb.toString(); 
        }
      finally  
       {
        // Runs after a read failure too, so the final count and text are still published.
        if (skipoutputs) 
         {
   vWD_pnLineCount.setValeur(nline);
           vWD_psStdOut.setValeur(sb.toString()); 
         }
       }
            
 return  sb.toString();
   }

  /**
   * Saves param1 as UTF-8 to shexec.sh in the project files directory and sources it with the
   * chosen shell. The path passed on is "<dir>shexec.sh  2>&1", so error output is mixed into the
   * result. Real output always ends with a newline, so "-1" can only mean the shell failed to
   * start; that error is reported and "" returned.
   */
  public static WDObjet fWD_runShScript(WDObjet param1,WDObjet psuType,WDObjet pbskipoutputs) 
   {
    WDObjet va_sResultat = new WDChaineU();
    initExecProcGlobale("runShScript");
    try
     {
      param1 = WDParametre.traiterParametre(param1,1,false,16);
      if (WDAPIVM.enModeSimulateurAndroid().getBoolean()) return new WDChaineU("");
      // The script is written to the files directory, then sourced by the shell
      WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("shexec.sh").getString(), WDAPIChaine.chaineVersUTF8(param1));
      String shpath = GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("shexec.sh ").opPlus(" 2>&1").getString();    
      va_sResultat.setValeur(runShCommandPrepared(shpath,psuType.getString(),pbskipoutputs.getBoolean())); 
    
      if (!va_sResultat.opEgal("-1")) return va_sResultat;
      
      GWDCPHelper.fWD_error(vWD_psLastError);
      
      return new WDChaineU("");
     }
    finally {  finExecProcGlobale(); }
   }
  /**
   * Defaults to sh with no progress publishing.
   */
  public static WDObjet fWD_runShScript(WDObjet param1) { return fWD_runShScript(param1,new WDChaineU("sh"),new WDBooleen(false)); }
  public static WDObjet fWD_runShScript(WDObjet param1, WDObjet psuType) { return fWD_runShScript(param1,psuType,new WDBooleen(false)); }
  public static WDObjet fWD_getProp(WDObjet param1) 
   {
          initExecProcGlobale("getProp");
          WDObjet ret = new WDChaineU();
    try
     {
      param1 = WDParametre.traiterParametre(param1,1,false,16);
      if (WDAPIVM.enModeSimulateurAndroid().getBoolean()) return new WDChaineU("");
      ret.setValeur(sysExecute("getprop","",param1.getString(),"") );
      // Drops the last character when it equals vWD_CR: a 4-character result ending in it keeps
      // its first 3.
      if (WDAPIChaine.droite(ret,1).opEgal(GWDPYaffsExplorer.vWD_CR)) ret.setValeur(ret.extraireDebutChaine(WDAPIChaine.taille(ret).opMoins(1).getInt()));
     }
    finally { finExecProcGlobale(); }
   return ret;
   }

  /**
   * Returns true only if vWD_CR can be read without an exception.
   */
  public static boolean CheckGlobalVars()
   {
    boolean ok = false;
    try { GWDPYaffsExplorer.vWD_CR.getString();
    ok = true; 
          }catch (Exception E) 
        {   
   ok = false;
  
          }
   return ok;
   }
   
  /**
   * Captures the active window, reruns the project's main entry, then closes the captured window.
   * It is captured first so that the window closed is the one active beforehand. A failure is
   * logged and returns false.
   */
  public static boolean ReinitGlobalVars()
   {
          boolean ok = false;
    try 
     {
      kf WDfenetreActive = WDContexte.getMaFenetre();
      GWDPYaffsExplorer.main(new String[0]);
            WDAPIFenetre.ferme( WDfenetreActive);ok = true;
     }catch (Exception E) 
        {   
         Log.e("YaffsExplorer","ReinitGlobalVars " +E);
        }
       
          return ok;
   }

    
  /**
   * Uses double quotes when the path already holds a single quote: my file becomes 'my file', it's
   * becomes "it's".
   */
  public static WDObjet fWD_quoteFileName(WDObjet param1)
   { //Need a quoted chain if the path contain a white space 
    WDObjet resu = new WDChaineU();
          initExecProcGlobale("QuoteFileName");
    try
     {
      param1 = WDParametre.traiterParametre(param1,1,false,16);
      if (WDAPIChaine.position(param1,new WDChaineU("'")).getBoolean())
       resu.setValeur(new WDChaineU("\"").opPlus(param1).opPlus("\""));
      else resu.setValeur(new WDChaineU("'").opPlus(param1).opPlus("'"));
     }
    finally { finExecProcGlobale(); }
   return resu;
   }

  /**
   * Feeds each chunk to both a CRC32 and an MD5 digest in one pass. After every read it stores the
   * byte count in vWD_pnStatusMD5. The digest goes to vWD_resultMd5sum, and the CRC is stored and
   * returned.
   */
  public static long crcMd5File(String myFileName)
   {
    Checksum checksum = new CRC32();// computations can also be performed via a Checksum object
    int numRead;
    byte[] buff = new byte[8 * 1024];
    if (myFileName != "")
     {
      try
       {
  long totalmordu  = 0;
  MessageDigest digest = MessageDigest.getInstance("MD5");
  BufferedInputStream is = new BufferedInputStream (new FileInputStream(myFileName));
  while ((numRead = is.read(buff)) >= 0)
   {
    checksum.update(buff,0,numRead);
    digest.update(buff,0,numRead);
    // Report status
    totalmordu += numRead;
    vWD_pnStatusMD5.setValeur(totalmordu);
   }
  is.close();
  byte[] md5_result = digest.digest();
  WDChaine resultSum = new WDChaine (md5_result);
  vWD_resultMd5sum.setValeur(resultSum);
       }catch (NoSuchAlgorithmException nsae)
        {
        // getInstance throws before any read, so this pass computes the CRC from scratch and
        // leaves the MD5 result empty.
        try
         {
    BufferedInputStream is = new BufferedInputStream (new FileInputStream(myFileName));
    while ((numRead = is.read(buff)) >= 0)  { checksum.update(buff,0,numRead); }
    vWD_resultMd5sum.setValeur("");
    is.close();
         }catch( IOException E) {} 
        }catch( IOException E) {} 
      }
        // After an I/O error this is the CRC of the bytes read so far, 0 if the file never opened.
        long result = checksum.getValue();
        vWD_pnResultCRC.setValeur(result);
        return result ;
   }

  /**
   * Views that are not TextViews, including a null view, are left unchanged.
   */
  public static void setPoliceMonoSpace(String vueNom, boolean boolean_italic) 
   {
    View view = getView(vueNom);
    if (view instanceof TextView)
     {
      if (boolean_italic)
       {
                setPoliceMonoSpace(vueNom, false);
       }
      ((TextView)view).getTypeface();
      Typeface val_police = Typeface.MONOSPACE;
      int style_police = val_police.getStyle();
      ((TextView)view).setTypeface(val_police,style_police);
     }
    return ;
   }

     
  public static WDObjet fWD_cRCMD5FileWD(WDObjet pFile)
   {
    initExecProcGlobale("CRCMD5FileWD");
    try
     {
      pFile = WDParametre.traiterParametre(pFile,1,false,16);
      // Only the CRC is returned; the MD5 and progress stay in the shared holders.
      return new WDEntier8(crcMd5File(pFile.getString()) );
     }
    finally { finExecProcGlobale(); }
   }
   
  /**
   * Raises the view's parent, not the view itself, within the parent's own container.
   */
  public static void MetAuPremierPlan(String nomvue)
   {
    View viewChild = (View)getView(nomvue);
    View viewParent = (View) viewChild.getParent(); 
    viewParent.bringToFront();
   }

  public static void SetIcon(java.lang.String widgetname,java.lang.String path)
   {
  }
   
  public static int sysSendFile(String filename, String mime)
   {
    int result = 0;
    Activity activity = getActiviteEnCours();
    File f;
    try {f = new File(filename);}catch(Exception E) { return 0;}
    Intent share = new Intent();
    share.setAction(Intent.ACTION_SEND);
    share.setType(mime); 
    share.putExtra(Intent.EXTRA_SUBJECT,filename);
    share.putExtra(Intent.EXTRA_STREAM,Uri.parse("content://fr.alletor.yaffsexplorer" + f.getAbsolutePath()) );
    Intent chooser = Intent.createChooser(share ,"Send");
    try
     { 
      activity.startActivity(chooser); 
      result = 1;
     }
    catch (ActivityNotFoundException ex)  
     {
      result = 0;
     }
    return result;
   } 
 }
