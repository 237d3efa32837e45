package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIThread;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFMain extends WDFenetre
{
	/**
	 * Context menu of file actions in the main window. Each option acts on the file returned by
	 * fWD_getSelectedFic.
	 */
	class GWDMMENU_Fichier extends WDMenuContextuel
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMain.this.getWDFenetreThis());
			setNom("MENU_Fichier");
			setType(40001);
			setStyleOptionRepos(-16777215, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, rf.creerPolice("Tahoma", -11.0, 0));
			initialiserSousObjets();
		}
		/**
		 * Builds "<selection>.zip" from the selected file or folder on a worker thread, with a
		 * progress gauge.
		 */
		class GWDMOPT_Create_Zip extends WDOptionMenu
		{
			public GWDMOPT_Create_Zip(boolean asBaseTypeCall)
			{
				super(asBaseTypeCall);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setGroupe(mWD_GR_OPT_FILE);
				setQuid(3283267712086415518L);
				setNom("OPT_Create_Zip");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Create Zip Archive", "Cr"+ (char) 233 +"er Archive Zip"));
				setEtat(0);
				setImage(""+ "");
				setVisible(true);
				setCochee(false);
				setNumero(101);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vWD_l_wait = new WDChaineU();
				WDObjet vWD_l_fname = new WDChaineU();
				WDObjet vWD_l_filesize = new WDEntier();
				try
				{
					
					// The current title is kept so the finally block can restore it.
					vWD_l_wait.setValeur(WDContexte.getMaFenetre().getTitre());
					WDContexte.getMaFenetre().setTitre("  Please Wait...");
					WDAPIVM.multitache(4);
					WDAPIDivers.sablier(true);
					vWD_l_fname.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false)));
					
					// Size in KB drives the gauge range, e.g. a 3 072-byte file gives 3. A zero
					// result, as for a folder, falls back to the folder size, then to 100, so the
					// gauge maximum is never 0.
					vWD_l_filesize.setValeur(WDAPIFichier.fTaille(vWD_l_fname.getString()).opDiv(1024));
					if(vWD_l_filesize.opEgal(0))
					{
						vWD_l_filesize.setValeur(WDAPIFichier.fRepTaille(vWD_l_fname.getString(), 1).opDiv(1024));
						if(vWD_l_filesize.opEgal(0))
						{
							vWD_l_filesize.setValeur(100);
						}
					}
					
					WDAPIDivers.jauge(0, vWD_l_filesize.getInt());
					// The thread reports failure through this shared string. It must be empty
					// before the thread starts, so any text found after it ends is its error.
					GWDPYaffsExplorer.vWD_fsResPopup.setValeur("");
					// The thread name "zipping" is what threadAttend polls below. The TAR option
					// uses the same name, so the two cannot run side by side under distinct names.
					WDAPIThread.threadExecute("zipping", 0, new WDChaineU("fWD_zipCreateThread"), new WDObjet [] {vWD_l_fname, vWD_l_fname.opPlus(".zip")});
					// Polls every 10 ms until the thread ends. Each pass sets the gauge to 1 plus
					// the KB written so far, e.g. a 2 048-byte archive gives 3.
					while(WDAPIThread.threadAttend("zipping", 10).getBoolean()!=true)
					{
						
						WDAPIVM.multitache(75);
						WDAPIDivers.jauge((new WDEntier(1).opPlus(WDAPIFichier.fTaille(vWD_l_fname.opPlus(".zip").getString()).opDiv(1024))).getInt(), vWD_l_filesize.getInt());
					}
					
					WDAPIDivers.jauge();
					// Only a clean run refreshes the listing onto the new archive.
					if(GWDPYaffsExplorer.vWD_fsResPopup.opDiff(""))
					{
						GWDCPHelper.fWD_error(GWDPYaffsExplorer.vWD_fsResPopup);
					}
					else
					{
						
						GWDFMain.this.fWD_refreshDir(vWD_l_fname.opPlus(".zip"));
					}
				}
				finally
				{
					WDAPIDivers.sablier(false);					
					WDContexte.getMaFenetre().setTitre(vWD_l_wait.getString());
				}
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
		/**
		 * Builds "<selection>.tar" in the same way as the Zip option.
		 */
		class GWDMOPT_Create_Tar extends WDOptionMenu
		{
			public GWDMOPT_Create_Tar(boolean asBaseTypeCall)
			{
				super(asBaseTypeCall);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setGroupe(mWD_GR_OPT_FILE);
				setGroupe(mWD_GR_BB_ONLY);
				setQuid(3285741920348544984L);
				setNom("OPT_Create_Tar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Create TAR Archive", "Cr"+ (char) 233 +"er Archive TAR"));
				setEtat(0);
				setImage(""+ "");
				setVisible(true);
				setCochee(false);
				setNumero(27);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vWD_l_wait = new WDChaineU();
				WDObjet vWD_l_fname = new WDChaineU();
				WDObjet vWD_l_filesize = new WDEntier();
				try
				{
					
					vWD_l_wait.setValeur(WDContexte.getMaFenetre().getTitre());
					WDContexte.getMaFenetre().setTitre("  Please Wait...");
					WDAPIVM.multitache(4);
					WDAPIDivers.sablier(true);
					vWD_l_fname.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false)));
					
					// Same sizing as the Zip option: KB of the file, else of the folder, else 100.
					vWD_l_filesize.setValeur(WDAPIFichier.fTaille(vWD_l_fname.getString()).opDiv(1024));
					if(vWD_l_filesize.opEgal(0))
					{
						vWD_l_filesize.setValeur(WDAPIFichier.fRepTaille(vWD_l_fname.getString(), 1).opDiv(1024));
						if(vWD_l_filesize.opEgal(0))
						{
							vWD_l_filesize.setValeur(100);
						}
					}
					
					WDAPIDivers.jauge(0, vWD_l_filesize.getInt());
					GWDPYaffsExplorer.vWD_fsResPopup.setValeur("");
					// Runs under the name "zipping", shared with the Zip option, and writes next
					// to the selection with ".tar" appended.
					WDAPIThread.threadExecute("zipping", 0, new WDChaineU("fWD_tarCreateThread"), new WDObjet [] {vWD_l_fname, vWD_l_fname.opPlus(".tar")});
					while(WDAPIThread.threadAttend("zipping", 10).getBoolean()!=true)
					{
						
						WDAPIVM.multitache(75);
						WDAPIDivers.jauge((new WDEntier(1).opPlus(WDAPIFichier.fTaille(vWD_l_fname.opPlus(".tar").getString()).opDiv(1024))).getInt(), vWD_l_filesize.getInt());
					}
					
					WDAPIDivers.jauge();
					if(GWDPYaffsExplorer.vWD_fsResPopup.opDiff(""))
					{
						GWDCPHelper.fWD_error(GWDPYaffsExplorer.vWD_fsResPopup);
					}
					else
					{
						
						GWDFMain.this.fWD_refreshDir(vWD_l_fname.opPlus(".tar"));
					}
				}
				finally
				{
					WDAPIDivers.sablier(false);					
					WDContexte.getMaFenetre().setTitre(vWD_l_wait.getString());
				}
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
		/**
		 * Shows CRC32 and MD5 of the selected file in an info box.
		 */
		class GWDMOPT_Checksum extends WDOptionMenu
		{
			public GWDMOPT_Checksum(boolean asBaseTypeCall)
			{
				super(asBaseTypeCall);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setGroupe(mWD_GR_OPT_FILE);
				setQuid(3282325992732564474L);
				setNom("OPT_Checksum");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Checksum", "Checksum"));
				setEtat(0);
				setImage(""+ "");
				setVisible(true);
				setCochee(false);
				setNumero(94);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vWD_l_fname = new WDChaineU();
				WDObjet vWD_l_outCRC = new WDChaineU();
				WDObjet vWD_l_outMD5 = new WDChaineU();
				WDObjet vWD_l_crc = new WDEntier8();
				
				WDAPIVM.multitache(3);
				vWD_l_fname.setValeur(GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false)));
				WDAPIDivers.sablier(true);
				// Pre-fills 16 NUL characters so the 16-step loop below always has a character to
				// read, even if nothing writes a digest.
				GWDCPNativeProc.vWD_resultMd5sum.setValeur(WDAPIChaine.repete(WDAPIChaine.caract(0), 16));
				// Returns the CRC32 and fills vWD_resultMd5sum with the 16 raw MD5 bytes.
				vWD_l_crc.setValeur(GWDCPNativeProc.crcMd5File(vWD_l_fname.getString()));
				// CRC shown as 8 zero-padded hex digits.
				vWD_l_outCRC.setValeur(GWDPYaffsExplorer.vWD_CR.opPlus("CRC32:").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPINum.numeriqueVersChaine(vWD_l_crc, "08x")).opPlus(GWDPYaffsExplorer.vWD_CR));
				vWD_l_outMD5.setValeur(GWDPYaffsExplorer.vWD_CR.opPlus("MD5:").opPlus(GWDPYaffsExplorer.vWD_CR));
				// Each of the 16 bytes becomes 2 hex digits, 32 in all.
				for(WDObjet i=new WDEntier(1); i.opInfEgal(16); i.opInc())
				{
					vWD_l_outMD5.setValeur(vWD_l_outMD5.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(GWDCPNativeProc.vWD_resultMd5sum.extraireChaine(i.getInt())), "02x")));
				}
				// A CRC of 0 with a busybox path set switches to busybox md5sum. The CRC line is
				// dropped and the file name is cut from the command output.
				if(vWD_l_crc.opEgal(0)&GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
				{
					vWD_l_outCRC.setValeur("");
					vWD_l_outMD5.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" md5sum ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_l_fname))));
					vWD_l_outMD5.setValeur(GWDPYaffsExplorer.vWD_CR.opPlus("MD5:").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(WDAPIChaine.sansEspace(WDAPIChaine.remplace(vWD_l_outMD5, vWD_l_fname, new WDChaineU("")))));
				}
				WDAPIDivers.sablier(false);
				GWDCPHelper.fWD_info(vWD_l_fname.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(vWD_l_outCRC).opPlus(vWD_l_outMD5));
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
		class GWDMOPT_CheckCRC extends WDOptionMenu
		{
			public GWDMOPT_CheckCRC(boolean asBaseTypeCall)
			{
				super(asBaseTypeCall);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setGroupe(mWD_GR_OPT_FILE);
				setGroupe(mWD_GR_OPT_INDISPO);
				setQuid(3287564592204558157L);
				setNom("OPT_CheckCRC");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Check archive", "Check archive"));
				setEtat(0);
				setImage(""+ "");
				setVisible(true);
				setCochee(false);
				setNumero(103);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Opens the CRC window as a child, passing the selected file name as its only
				// parameter.
				WDAPIFenetre.ouvreFille(GWDPYaffsExplorer.ms_Project.mWD_FEN_CRC, new WDObjet [] {GWDFMain.this.fWD_getSelectedFic(new WDBooleen(false))});
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}
	public WDGroupe mWD_GR_BB_ONLY;
	public WDGroupe mWD_GR_OPT_FILE;
	public WDGroupe mWD_GR_OPT_INDISPO;
}
