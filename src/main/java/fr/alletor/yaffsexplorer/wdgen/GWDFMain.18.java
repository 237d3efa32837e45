package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/*
 * Main window. The file menu and its options (checksum verification, delete,
 * rename and properties) act on the entry selected in the item list.
 */
public class GWDFMain extends WDFenetre
{
  public WDObjet vWD_fnModeImage = WDVarNonAllouee.ref;
	public WDGroupe mWD_GR_OPT_FILE;
	public GWDZR_ITEM mWD_ZR_ITEM;
	class GWDMMENU_Fichier extends WDMenuContextuel
  {
		
		class GWDMOPT_CheckMD5 extends WDOptionMenu
    {
			public GWDMOPT_CheckMD5(final boolean bModele)
      {
				super(bModele);
			}
			@Override
			public void initialiserObjet()
      {
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setQuid(3300089389422160470L);
				setNom("OPT_CheckMD5");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Check MD5", "Check MD5"));
				setEtat(0);
				setImage("");
				setVisible(false);
				setCochee(false);
				setNumero(106);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
      {
				super.selectionOptionMenu();
				WDObjet fileName;
				WDObjet isSfVfile;
				WDObjet savedTitle;
				WDObjet index;
				WDChaineU lineValue;
				WDObjet reportErrors;
				WDObjet lineText;
				WDObjet entryName;
				WDObjet expectedHash;
				WDObjet currentHash;
				WDObjet currentHashText;
				WDObjet crc;
				WDObjet numberOfLines;
				WDObjet modeHexa;
				WDObjet jaugeMax;
				fileName = new WDChaineU();
				fileName.setValeur(fWD_getSelectedFic(new WDBooleen(false)));
				isSfVfile = new WDBooleen();
				// The selected file is read as an SFV list when the extracted path part loosely
				// equals ".sfv"; any other file is read as an md5sum-style list with the hash
				// first and the name after it.
				isSfVfile.setValeur(WDAPIFichier.fExtraitChemin(fileName.getString(), 8).opEgalSouple(".sfv"));
				WDAPIDivers.sablier(true);
				savedTitle = new WDChaineU();
				savedTitle.setValeur(WDContexte.getMaFenetre().getTitre());
				index = new WDEntier();
				index.setValeur(mWD_ZR_ITEM.getOccurrence());
				// Clears the selection mark on every row, last to first, so that after the check
				// only the entries that failed are marked.
				while (index.opSupEgal(1))
				{
					mWD_ZR_ITEM.get(index).get("ATT_SELECT").setValeur(false);
					index.setValeur(index.opPlus(-(1)));;
				}
				// fileName now holds the whole list's text rather than its path.
				fileName.setValeur(WDAPIFichier.fChargeTexte(fileName.getString()));
				// Carriage returns are removed before the lines are counted and split on vWD_CR.
				fileName.setValeur(WDAPIChaine.remplace(fileName, WDAPIChaine.caract(13), new WDChaineU("")));
				lineValue = new WDChaineU();
				reportErrors = new WDChaineU();
				lineText = new WDChaineU();
				entryName = new WDChaineU();
				expectedHash = new WDChaineU();
				currentHash = new WDChaineU();
				currentHashText = new WDChaineU();
				crc = new WDEntier8();
				numberOfLines = new WDEntier();
				modeHexa = new WDEntier();
				jaugeMax = new WDEntier();
				// The gauge maximum is the separator count plus one, so a text holding 2
				// separators gives 3 lines.
				jaugeMax.setValeur(WDAPIChaine.chaineOccurrence(fileName, GWDPYaffsExplorer.vWD_CR).opPlus(1));;
				WDAPIDivers.jauge(1, jaugeMax.getInt());
				IWDParcours parcoursParcourssouschaine2 = WDParcoursSousChaine.pourTout(lineValue, fileName.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
				try
				{
					while (parcoursParcourssouschaine2.testParcours())
					{
						// Skips empty lines and lines whose first non-blank character is # or ;.
						// Skipped lines are neither counted nor checked.
						if (! parcoursParcourssouschaine2.getVariableParcours().opEgalSouple("") && ! WDAPIChaine.sansEspace(parcoursParcourssouschaine2.getVariableParcours()).extraireChaine(1).opDans(new WDObjet[]{new WDChaineU("#"), new WDChaineU(";")}))
						{
							numberOfLines.opInc();
							// Tabs become spaces and double spaces are halved, so the hash and the
							// name can be split on a single space.
							lineText.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(parcoursParcourssouschaine2.getVariableParcours(), new WDChaineU("\t"), new WDChaineU(" "))));
							lineText.setValeur(WDAPIChaine.remplace(lineText, new WDChaineU("  "), new WDChaineU(" ")));
							if (isSfVfile.getBoolean())
							{
								expectedHash.setValeur(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(lineText, new WDEntier8(-(2147483645L)).getInt(), new WDChaineU(" "))));
								// The name is everything before the trailing hash, trimmed. For
								// example, "file.bin 1a2b3c4d" (17 chars) minus the 8-char hash
								// keeps "file.bin ", which is then trimmed to "file.bin".
								entryName.setValeur(WDAPIChaine.sansEspace(lineText.extraireDebutChaine(WDAPIChaine.taille(lineText).opMoins(WDAPIChaine.taille(expectedHash)).getInt())));
								WDContexte.getMaFenetre().setTitre(new WDChaineU("  ").opPlus(entryName).getString());
								// Resets the native result buffer to 16 NUL characters before each
								// file.
								GWDCPNativeProc.vWD_resultMd5sum.setValeur(WDAPIChaine.repete(WDAPIChaine.caract(0), 16));
								crc.setValeur(GWDCPNativeProc.crcMd5File(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName).getString()));
								// The CRC is compared as 8 lowercase hex digits, with leading
								// zeros kept.
								currentHashText.setValeur(WDAPIChaine.minuscule(WDAPINum.numeriqueVersChaine(crc, "08x")));
								// A zero CRC is reported as a read error, not as a mismatch.
								if (crc.opEgal(0))
								{
									// Read errors carry the ": read error" suffix, while
									// mismatches list only the name.
									reportErrors.setValeur(reportErrors.opPlus(entryName.opPlus(": read error").opPlus(GWDPYaffsExplorer.vWD_CR)));
								}
								else
								{
									if (expectedHash.opDiff(currentHashText))
									{
										reportErrors.setValeur(reportErrors.opPlus(entryName.opPlus(GWDPYaffsExplorer.vWD_CR)));
										//Cherche l'occurence du fichier en erreur et le coche :
										index.setValeur(mWD_ZR_ITEM.getOccurrence());
										while (index.opSupEgal(1))
										{
											if (mWD_ZR_ITEM.mWD_ATT_ITEM.get(index).opEgal(entryName))
											{
												mWD_ZR_ITEM.mWD_ATT_SELECT.get(index).setValeur(true);
												break;
											}
											index.setValeur(index.opPlus(-(1)));;
										}
									}
								}
							}
							else
							{
								expectedHash.setValeur(WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(lineText, 1, new WDChaineU(" "))));
								// The name is the rest of the line after the hash and its
								// separating space, trimmed.
								entryName.setValeur(WDAPIChaine.sansEspace(lineText.extraireFinChaine(WDAPIChaine.taille(expectedHash).opPlus(1).getInt())));
								WDContexte.getMaFenetre().setTitre(new WDChaineU("  ").opPlus(entryName).getString());
								// Zero-length files are not hashed; the fixed digest of empty
								// input is used instead.
								if (WDAPIFichier.fTaille(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName).getString()).opEgal(0))
								{
									currentHash.setValeur("d41d8cd98f00b204e9800998ecf8427e");
								}
								else
								{
									GWDCPNativeProc.vWD_resultMd5sum.setValeur(WDAPIChaine.repete(WDAPIChaine.caract(0), 16));
									// The digest itself comes back as 16 raw bytes in
									// vWD_resultMd5sum. The return value here only tells whether
									// it failed (0).
									crc.setValeur(fWD_threadMD5(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName)));
									currentHash.setValeur("");
									modeHexa.setValeur(1);
									// Each of the 16 bytes becomes 2 lowercase hex digits, giving
									// the usual 32-character text.
									while (modeHexa.opInfEgal(16))
									{
										currentHash.setValeur(currentHash.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(GWDCPNativeProc.vWD_resultMd5sum.extraireChaine(modeHexa.getInt())), "02x")));
										modeHexa.opInc();
									}
								}
								// When the native hash returned 0 and a busybox path is set,
								// md5sum is run through the shell instead.
								if (crc.opEgal(0) & GWDPYaffsExplorer.vWD_gsBusybox.opDiff(""))
								{
									//gsBusybox défini ET résultat nul --> on lance le calcul de md5sum :
									currentHashText.setValeur("");
									currentHash.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" md5sum ").opPlus(GWDCPNativeProc.fWD_quoteFileName(GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName)))));
									// Removes the full path from the command output, so that only
									// the hash and blanks remain.
									currentHash.setValeur(WDAPIChaine.remplace(currentHash, GWDPYaffsExplorer.vWD_fsCheminEnCours.opPlus(entryName), new WDChaineU("")));
									//1st : trim garbage and CR
									currentHash.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(currentHash, GWDPYaffsExplorer.vWD_CR, new WDChaineU(""))));
								}
								// Any remaining occurrence of the entry name is stripped as well,
								// leaving just the hash text.
								currentHash.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(currentHash, entryName, new WDChaineU(""))));
								// An empty result counts as a read error.
								if (currentHash.opDans(new WDObjet[]{new WDChaineU(""), WDAPIChaine.repete(WDAPIChaine.caract(0), 16)}))
								{
									reportErrors.setValeur(reportErrors.opPlus(entryName.opPlus(": read error").opPlus(GWDPYaffsExplorer.vWD_CR)));
								}
								else
								{
									if (expectedHash.opDiff(currentHash))
									{
										reportErrors.setValeur(reportErrors.opPlus(entryName.opPlus(GWDPYaffsExplorer.vWD_CR)));
										//Cherche l'occurence du fichier en erreur et le coche :
										index.setValeur(mWD_ZR_ITEM.getOccurrence());
										while (index.opSupEgal(1))
										{
											if (mWD_ZR_ITEM.mWD_ATT_ITEM.get(index).opEgal(entryName))
											{
												mWD_ZR_ITEM.mWD_ATT_SELECT.get(index).setValeur(true);
												break;
											}
											index.setValeur(index.opPlus(-(1)));;
										}
									}
								}
							}
							// Moves the gauge forward once per checked line, not per line of text.
							WDAPIDivers.jauge(numberOfLines.opMoins(1).getInt(), jaugeMax.getInt());
							// Gives the interface a short pause so the title and the gauge can
							// repaint during long runs.
							WDAPIVM.multitache(5);
						}
					}
				}
				finally
				{
					// The iteration is ended even when a check throws.
					if (parcoursParcourssouschaine2 != null)
					{
						parcoursParcourssouschaine2.finParcours();
					}
				}
				WDAPIDivers.jauge();
				WDContexte.getMaFenetre().setTitre(savedTitle.getString());
				if (reportErrors.opDiff(""))
				{
					//There are errors :
					GWDCPHelper.fWD_infoListe(reportErrors, new WDChaineU("Differences :"));
					// Redisplays the list so that the rows marked as mismatched show up.
					WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_ITEM, new WDChaineU("P"));
				}
				else
				{
					// "Success" is shown only if at least one line was checked. A list of nothing
					// but comments shows no message.
					if (numberOfLines.opSup(0))
					{
						GWDCPHelper.fWD_info(new WDChaineU("Success"));
					}
				}
				WDAPIDivers.sablier(false);
			}
			public void activerEcoute()
      {
				activerEcouteurSelectionMenu();
			}
		}
		/**
		 * Delete option, in the file option group. It asks for confirmation and refreshes the
		 * listing only if the delete succeeded.
		 */
		class GWDMDelete1 extends WDOptionMenu
    {
			public GWDMDelete1(final boolean bModele)
      {
				super(bModele);
			}
			@Override
			public void initialiserObjet()
      {
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
				setQuid(3277582706105203102L);
				setNom("Delete1");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Delete", "Supprimer"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(4);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
      {
				super.selectionOptionMenu();
				WDObjet savedTitle;
				WDObjet fileName;
				savedTitle = new WDChaineU();
				savedTitle.setValeur(WDContexte.getMaFenetre().getTitre());
				fileName = new WDChaineU();
				fileName.setValeur(fWD_getSelectedFic(new WDBooleen(false)));
				// The window title reads "Confirm" while the yes/no question is open.
				WDContexte.getMaFenetre().setTitre("Confirm");
				if (WDAPIDialogue.ouiNon(new WDChaineU("Delete that :").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(fileName).getString()).getBoolean())
				{
					// Restores the title before deleting, so any error message appears under the
					// usual title.
					WDContexte.getMaFenetre().setTitre(savedTitle.getString());
					if (fWD_fileDelete(fileName).getBoolean())
					{
						fWD_refreshDir();
					}
				}
			}
			public void activerEcoute()
      {
				activerEcouteurSelectionMenu();
			}
		}
		/**
		 * Rename option, in the file option group. The new value may be a plain name or a
		 * destination path.
		 */
		class GWDMRename extends WDOptionMenu
    {
			public GWDMRename(final boolean bModele)
      {
				super(bModele);
			}
			@Override
			public void initialiserObjet()
      {
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setGroupe(GWDFMain.this.mWD_GR_OPT_FILE);
				setQuid(3277582706105137566L);
				setNom("Rename");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Rename", "Renommer"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(15);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
      {
				super.selectionOptionMenu();
				WDObjet savedTitle;
				WDObjet oldName;
				WDObjet newName;
				WDObjet retour;
				savedTitle = new WDChaineU();
				savedTitle.setValeur(WDContexte.getMaFenetre().getTitre());
				oldName = new WDChaineU();
				oldName.setValeur(fWD_getSelectedFic());
				WDContexte.getMaFenetre().setTitre(WDAPIFichier.fExtraitChemin(fWD_getSelectedFic().getString(), 12).getString());
				newName = new WDChaineU();
				// Prefills the input with the current name.
				newName.setValeur(oldName);
				if (WDAPIDialogue.saisie("New name or destination :", newName).getBoolean())
				{
					WDContexte.getMaFenetre().setTitre(savedTitle.getString());
					// If the library rename fails, the shell mv command is tried with both names
					// quoted.
					if (WDAPIFichier.fRenomme(oldName.getString(), newName.getString()).getBoolean())
					{
						fWD_refreshDir(newName);
					}
					else
					{
						//Fall back to the shell mv command :
						retour = new WDChaineU();
						retour.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("mv ").opPlus(GWDCPNativeProc.fWD_quoteFileName(oldName)).opPlus(" ").opPlus(GWDCPNativeProc.fWD_quoteFileName(newName))));
						// mv output holding "failed", or "error" at the searched position, is
						// shown to the user. The listing is refreshed either way.
						if (WDAPIChaine.position(retour, new WDChaineU("failed")).getBoolean() || WDAPIChaine.position(retour, new WDChaineU("error"), 1, 4).getBoolean())
						{
							GWDCPHelper.fWD_error(retour);
						}
						fWD_refreshDir(newName);
					}
				}
				else
				{
					WDContexte.getMaFenetre().setTitre(savedTitle.getString());
				}
			}
			public void activerEcoute()
      {
				activerEcouteurSelectionMenu();
			}
		}
		/**
		 * Properties option. It builds a text description of the selected entry from the current
		 * listing.
		 */
		class GWDMProperties extends WDOptionMenu
    {
			public GWDMProperties(final boolean bModele)
      {
				super(bModele);
			}
			@Override
			public void initialiserObjet()
      {
				super.initialiserObjet();
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setConteneurMenu(GWDMMENU_Fichier.this);
				setQuid(3277582706105006494L);
				setNom("Properties");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Properties", "Propriétés"));
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(8);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
      {
				super.selectionOptionMenu();
				WDObjet tdesc;
				WDObjet mOctets;
				WDObjet fileName;
				WDVarNonAllouee ref = WDVarNonAllouee.ref;
				WDObjet i;
				WDObjet nbre;
				WDObjet desc;
				tdesc = new WDChaineU();
				mOctets = new WDChaineU();
				fileName = new WDChaineU();
				//compteur
				i = new WDEntier();
				fileName.setValeur(WDAPIFichier.fExtraitChemin(fWD_getSelectedFic(new WDBooleen(false)).getString(), 12));
				desc = new GWDCREC_FIC();
				nbre = new WDEntier(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.getOccurrence());
				i.setValeur(1);
				// Every entry is scanned with no early exit, so if several names match, the last
				// one wins. When none matches, an empty text is shown.
				while (i.opInfEgal(nbre))
				{
					if (((GWDCREC_FIC) ((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i).getValeur()).mWD_name.opEgal(fileName))
					{
						desc.setValeur(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_tEntries.get(i));
						// In mode 2 the owner and group are shown as root.
						if (GWDFMain.this.vWD_fnModeImage.opEgal(2))
						{
							((GWDCREC_FIC) desc.getValeur()).mWD_owner.setValeur("root");
							((GWDCREC_FIC) desc.getValeur()).mWD_group.setValeur("root");
						}
						mOctets.setValeur("");
						// A size is shown only when the type character is none of d, l, c, b, p or
						// s.
						if (! ((GWDCREC_FIC) desc.getValeur()).mWD_attr.extraireChaine(1).opDans(new WDObjet[]{new WDChaineU("d"), new WDChaineU("l"), new WDChaineU("c"), new WDChaineU("b"), new WDChaineU("p"), new WDChaineU("s")}))
						{
							mOctets.setValeur(((GWDCREC_FIC) desc.getValeur()).mWD_nSize.opPlus(" bytes (").opPlus(GWDCPHelper.fWD_myTailleVersChaine(((GWDCREC_FIC) desc.getValeur()).mWD_nSize)).opPlus(")"));
						}
						tdesc.setValeur(((GWDCREC_FIC) desc.getValeur()).mWD_name.opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_owner).opPlus(":").opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_group).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_attr).opPlus(" (").opPlus(WDAPINum.numeriqueVersChaine(((GWDCREC_FIC) desc.getValeur()).mWD_nMode, "03x")).opPlus(")").opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(mOctets).opPlus(GWDPYaffsExplorer.vWD_CR).opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_date).opPlus(" ").opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_time).opPlus(GWDPYaffsExplorer.vWD_CR));
						if (((GWDCREC_FIC) desc.getValeur()).mWD_link.opDiff(""))
						{
							tdesc.setValeur(tdesc.opPlus(new WDChaineU("target :").opPlus(((GWDCREC_FIC) desc.getValeur()).mWD_link)));
						}
						// busybox stat output is appended only when busybox is set and the mode is
						// 0.
						if (GWDPYaffsExplorer.vWD_gsBusybox.opDiff("") && GWDFMain.this.vWD_fnModeImage.opEgal(0))
						{
							tdesc.setValeur(tdesc.opPlus(GWDPYaffsExplorer.vWD_CR.opPlus(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" stat ").opPlus(GWDCPNativeProc.fWD_quoteFileName(WDAPIChaine.completeRep(((GWDCcLS) GWDPYaffsExplorer.vWD_oLS.getValeur()).mWD_sCurrentDir.getString()).opPlus(fileName)))))));
						}
					}
					i.opInc();
				}
				GWDCPHelper.fWD_info(tdesc);
			}
			public void activerEcoute()
      {
				activerEcouteurSelectionMenu();
			}
		}
	}
}
