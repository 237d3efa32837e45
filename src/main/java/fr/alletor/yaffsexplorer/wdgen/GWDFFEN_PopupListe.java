/*
 * Shows a block of multi-line text, such as a file's contents or the output of dmesg,
 * /proc/last_kmsg or logcat, in a maximised list. Rows are coloured by log level, and the window
 * adds a line counter, an error counter, filtering, searching, a hexdump or strings view of
 * binaries and a copy/export context menu. declarerGlobale stores the window parameters and
 * allocates the shared vWD_ globals. init loads a file when the mode is "FIC" and calls
 * fWD_repaintList, which picks the view and fills LST_DATA through fWD_remplitListe or
 * fWD_remplitHexDump; buttons and menu options change the shared filter, search and mode values
 * and call those fill routines again. A thin image at the right edge acts as a navigation bar:
 * system timers whose handles live in vWD_hNaviShow and vWD_hNaviHide draw it from the row colours
 * and hide it soon after, with 0 meaning "no timer" in every test on those handles.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITimer;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Window class: its m-prefixed fields are the controls, each an inner class that configures itself
 * in initialiserObjet, and its vWD_ fields are the window globals that declarerGlobale allocates;
 * the fill and navigation-bar methods below read and write both sets.
 */
public class GWDFFEN_PopupListe extends WDFenetre
{

/**
 * Starts hidden; declarerGlobale shows it only for the titles "dmesg" and "logcat".
 */
public GWDBT_CLEAR	mWD_BT_CLEAR;
public GWDBT_FILTER	mWD_BT_FILTER;
public GWDBT_LIST	mWD_BT_LIST;
/**
 * After declarerGlobale it is visible only for the three log titles, where it is moved onto
 * BT_CLEAR's row.
 */
public GWDBT_REFRESH	mWD_BT_REFRESH;
/**
 * Shown by fWD_repaintList only when it has built a hexdump or strings view, and hidden again for
 * plain text or ready-made dumps.
 */
public GWDBT_STRINGS	mWD_BT_STRINGS;
/**
 * Both groups get colour 0 in declarerGlobale when GWDPYaffsExplorer.vWD_gbBoutonsClair or
 * vWD_gbFondFenClair is true; LIB_FILTRE belongs to GR_LB_COLOR.
 */
public WDGroupe	mWD_GR_BT_COLOR;
public WDGroupe	mWD_GR_LB_COLOR;
/**
 * Drawing surface of the navigation bar: fWD_naviRefreshBar resizes it and paints marks from the
 * row colours, fWD_naviUpdateTimeout shows it and fWD_naviHideBar hides it.
 */
public GWDIMG_SCROLL	mWD_IMG_SCROLL;
public GWDLIB_FILTRE	mWD_LIB_FILTRE;
/**
 * fWD_remplitListe never touches this field; GWDLST_DATA.selectionLigne fills it with the selected
 * row's text and places it over the bottom of the list.
 */
public GWDLIB_INFO_LINE	mWD_LIB_INFO_LINE;
public GWDLIB_TOT	mWD_LIB_TOT;
/**
 * Receives "Err: N" from fWD_remplitListe, or is cleared when no error rows were seen.
 */
public GWDLIB_TOTW	mWD_LIB_TOTW;
/**
 * The only list in the window; every fill routine clears it first, and the counters, search,
 * navigation bar and copy options all read its rows.
 */
public GWDLST_DATA	mWD_LST_DATA;
public GWDMMENU_COPY	mWD_MENU_COPY;
/**
 * Jumps to the last row; GWDVol2 jumps to the first.
 */
public GWDVol	mWD_Vol;
public GWDVol2	mWD_Vol2;

// Remplit la liste
public void  fWD_remplitListe () {
	
// Rebuilds LST_DATA from vWD_sContenu one line at a time: each line is filtered, classified (dmesg
// level prefix, logcat level letter, comment, module or device header) and added with an optional
// colour. Afterwards the line and error labels and the filter label are updated, and the
// fWD_naviRefreshBar timer is armed when none is running. initExecProcLocale here and
// finExecProcLocale in the outer finally bracket the whole routine, so an exception in the loop
// still closes it.
initExecProcLocale("RemplitListe");

	// True when the title is exactly "Kernel modules" or "Devices"; these flags turn on the
	// "filename:" and trailing-colon highlighting further down.
	WDObjet vWD_bModule = new WDBooleen();
	WDObjet vWD_bDevice = new WDBooleen();
	// Declared outside the loop, so vWD_Temp keeps the last logcat time stamp from one line to the
	// next, while vWD_Temp2 holds the current message part.
	WDObjet vWD_Temp = new WDChaineU();
	WDObjet vWD_Temp2 = new WDChaineU();
	// vWD_iColor is the colour chosen for the current row (0 means none); vWD_nCountW counts error
	// rows for LIB_TOTW.
	WDObjet vWD_iColor = new WDEntier();
	WDObjet vWD_nCountW = new WDEntier();

	try
	{
	// Efface le contenu de la liste
	WDAPIListe.listeSupprimeTout(mWD_LST_DATA);

	// module: linux et ko:filename  device: liste du dir et 0770
	vWD_bModule.setValeur(new WDChaineU("Kernel modules").opEgal(vWD_sLibTitre));
	vWD_bDevice.setValeur(new WDChaineU("Devices").opEgal(vWD_sLibTitre));

	// Remplit la liste
	vWD_iColor.setValeur(0);
	vWD_nCountW.setValeur(0);
	{
	// Kept null until pourTout succeeds, so the finally block calls finParcours only on an
	// iteration that exists.
	IWDParcours vWD_Parcours = null;
	try
	{
		WDObjet vWD_Ligne = new WDChaineU();
		// Splits vWD_sContenu on GWDPYaffsExplorer.vWD_CR; each piece goes into vWD_Ligne and is
		// also read back through getVariableParcours, and a continue moves straight to the next
		// piece.
		for (vWD_Parcours = WDParcoursSousChaine.pourTout(vWD_Ligne, vWD_sContenu.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2); vWD_Parcours.testParcours(); )
		{
			// test filtre (inversé si filtre inverse)
			if ((vWD_fsFilter.opDiff("")) && (WDAPIChaine.position(vWD_Parcours.getVariableParcours(), vWD_fsFilter, 1, 4).getBoolean()?vWD_fbReverseFilter.getBoolean():!vWD_fbReverseFilter.getBoolean()))
			{
				// Skips the line when a filter is set and the match test disagrees with the mode:
				// with filter "usb" and no reversal, "usb attach" is kept and "wifi up" skipped,
				// while with vWD_fbReverseFilter true the opposite happens; an empty filter keeps
				// every line.
				continue;
			}

			// Si la ligne a plus de 3 caractères
			if (WDAPIChaine.taille(vWD_Parcours.getVariableParcours()).opSup(3))
			{
				// Reset for each line so a colour never carries over. Lines of three characters or
				// fewer bypass the whole classification below and are added unchanged and
				// uncoloured, though they were still filtered.
				vWD_iColor.setValeur(0);

				// Si la ligne commence par un niveau dmesg <n>
				if ((vWD_Parcours.getVariableParcours().extraireChaine(1).opEgal("<")) && (vWD_Parcours.getVariableParcours().extraireChaine(3).opEgal(">")))
				{
					// Only the second character is read, so only one-digit levels are recognised;
					// "<12>..." fails the test on the third character and falls through to the
					// other branches. The three-character prefix is dropped when the row is added,
					// so "<3>oops" is listed as "oops" in red.
					WDObjet vWD_nNiveau = WDAPIChaine.val(vWD_Parcours.getVariableParcours().extraireChaine(2));

					// Levels 0 to 3 are red and counted as errors, 4 is yellow, and 7 gets
					// the grey used for comments. Levels 5 and 6 stay uncoloured.
					if ((vWD_nNiveau.opEgal(0)) || (vWD_nNiveau.opEgal(1)) || (vWD_nNiveau.opEgal(2)) || (vWD_nNiveau.opEgal(3)))
					{
						vWD_iColor.setValeur(vWD_iRouge);
						vWD_nCountW.opInc();
					}
					else if ((vWD_nNiveau.opEgal(4)))
					{
						vWD_iColor.setValeur(vWD_iJaune);
					}
					else if ((vWD_nNiveau.opEgal(7)))
					{
						vWD_iColor.setValeur(12632256);
					}

					//  Ajoute une occurrence dans une liste
					WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Parcours.getVariableParcours().extraireFinChaine(4).getString());
				}
				// Sinon si les logcat
				else if (vWD_fbLogCat.getBoolean())
				{
					// sans date mémorisée, une ligne sans date ni heure est gardée entière
					if ((!vWD_Temp.opDiff("")) && ((!vWD_Ligne.extraireChaine(3).opEgal("-")) || (!vWD_Parcours.getVariableParcours().extraireChaine(6).opEgal(" "))))
					{
						// The stamp test looks for '-' at character 3 and ' ' at character 6. Once
						// a stamped line has set vWD_Temp, every later line takes the else branch
						// and is cut at the same fixed columns, stamped or not. With the default
						// "-v brief" command no line has that shape, so vWD_Temp stays empty and
						// each whole line becomes the message.
						vWD_Temp2.setValeur(vWD_Ligne);
					}
					else
					{
						// The first 18 characters become the stamp and the message starts at
						// character 20, so character 19 is dropped.
						vWD_Temp.setValeur(vWD_Ligne.extraireDebutChaine(18));
						vWD_Temp2.setValeur(vWD_Ligne.extraireFinChaine(20));
					}

					// si la ligne commence par un code de niveau de log
					if (vWD_Temp2.extraireChaine(2).opEgal("/"))
					{
						// A '/' in second place means the message begins with a level letter: E is
						// red and counted, W yellow, D grey, and any other letter uncoloured. The
						// row shows six characters of vWD_Temp from position 7 followed by the
						// message from its third character, so "E/tag: boom" with no stamp is
						// listed as "tag: boom".
						WDObjet vWD_sNiveau = vWD_Temp2.extraireChaine(1);

						if (vWD_sNiveau.opEgal("E"))
						{
							vWD_iColor.setValeur(vWD_iRouge);
							vWD_nCountW.opInc();
						}
						else if (vWD_sNiveau.opEgal("W"))
						{
							vWD_iColor.setValeur(vWD_iJaune);
						}
						else if (vWD_sNiveau.opEgal("D"))
						{
							vWD_iColor.setValeur(12632256);
						}

						//  Ajoute une occurrence dans une liste
						WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Temp.extrairePartieChaine(7, 6).opPlus(vWD_Temp2.extraireFinChaine(3)).getString());
					}
					else
					{
						//  Ajoute une occurrence dans une liste
						WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Temp.extrairePartieChaine(7, 6).opPlus(vWD_Temp2).getString());
					}
				}
				// Commentaire
				else if (vWD_Parcours.getVariableParcours().extraireChaine(1).opEgal("#")==true || vWD_Parcours.getVariableParcours().extraireDebutChaine(2).opEgal(" #")==true)
				{
					// Checked after the dmesg and logcat branches, so in logcat mode a '#' line is
					// not greyed; only a '#' in first place or after exactly one leading space
					// counts.
					vWD_iColor.setValeur(12632256);

					//  Ajoute une occurrence dans une liste
					WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Parcours.getVariableParcours().getString());
				}
				// si on est sur la liste des modules
				else if (vWD_bModule.getBoolean() && vWD_Parcours.getVariableParcours().extraireDebutChaine(9).opEgal("filename:"))
				{
					// Reached only when the title is "Kernel modules": rows starting with
					// "filename:" are yellow.
					vWD_iColor.setValeur(vWD_iJaune);

					//  Ajoute une occurrence dans une liste
					WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Parcours.getVariableParcours().getString());
				}
				// sinon si on est sur une ligne de répertoire des devices
				else if (vWD_bDevice.getBoolean() && WDAPIChaine.droite(vWD_Parcours.getVariableParcours(), 1).opEgal(":"))
				{
					// Reached only when the title is "Devices": rows whose last character is ':',
					// such as "/dev/block:", are yellow.
					vWD_iColor.setValeur(vWD_iJaune);

					//  Ajoute une occurrence dans une liste
					WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Parcours.getVariableParcours().getString());
				}
				else
				{
					//  Ajoute une occurrence dans une liste
					WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Parcours.getVariableParcours().getString());
				}

				// Si un element a une couleur
				if (vWD_iColor.opDiff(0))
				{
					// getOccurrence is the row count, which is also the index of the row just
					// added, so the colour lands on the current line.
					mWD_LST_DATA.get(mWD_LST_DATA.getOccurrence()).setCouleur(vWD_iColor.getInt());
				}
			}
			else
			{
				//  Ajoute une occurrence dans une liste
				WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Parcours.getVariableParcours().getString());
			}
		}
	}
	finally
	{
		// finParcours runs even when the loop leaves through an exception, releasing the substring
		// iteration.
		if (vWD_Parcours!=null)
		{
			vWD_Parcours.finParcours();
		}
	}
	}

	// compte le nbre (sans la dernière ligne vide)
	if ((!mWD_LST_DATA.getVide().getBoolean()) && (mWD_LST_DATA.get(mWD_LST_DATA.getOccurrence()).opEgal("")))
	{
		// The last row is left out of the total when it is empty: 120 rows ending with an empty
		// one show "119 lines".
		mWD_LIB_TOT.setValeur(mWD_LST_DATA.getOccurrence().opMoins(1).opPlus(" lines"));
	}
	else if (!mWD_LST_DATA.getVide().getBoolean())
	{
		mWD_LIB_TOT.setValeur(mWD_LST_DATA.getOccurrence().opPlus(" lines"));
	}
	else
	{
		// An empty list clears the label instead of showing "0 lines".
		mWD_LIB_TOT.setValeur("");
	}

	// compte les erreurs
	if (vWD_nCountW.opSup(0))
	{
		// Only dmesg levels 0 to 3 and logcat E lines increase this count.
		mWD_LIB_TOTW.setValeur(new WDChaineU("Err: ").opPlus(vWD_nCountW));
	}
	else
	{
		mWD_LIB_TOTW.setValeur("");
	}

	// lance l'affichage de la barre de navigation
	if ((vWD_hNaviShow.opEgal(0)))
	{
		//  Exécute un traitement à intervalles réguliers
		vWD_hNaviShow.setValeur(WDAPITimer.timerSys(new WDChaineU("fWD_naviRefreshBar"), 100));
	}
	// si filtrage active
	if (vWD_fsFilter.opEgal(""))
	{
		// LIB_FILTRE names only the filter mode, never the filter text.
		mWD_LIB_FILTRE.setValeur("");
	}
	else
	{
		if (vWD_fbReverseFilter.getBoolean())
		{
			mWD_LIB_FILTRE.setValeur(WDChaineMultilangue.getString("REVERSE FILTER", "FILTRE INVERSE"));
		}
		else
		{
			mWD_LIB_FILTRE.setValeur(WDChaineMultilangue.getString("FILTER", "FILTRE"));
		}
	}
	}
	finally
	{
	finExecProcLocale();
	}
}

// Remplit la liste de hexdump
public void  fWD_remplitHexDump () {
	
// Hexdump variant of fWD_remplitListe: it splits vWD_sContenu on the same separator, applies the
// filter in the normal sense only, strips the leading offset digits described below, sets every
// row to a monospace font and rebuilds LIB_TOT. It assigns no row colours and does not arm the
// navigation-bar timer.
initExecProcLocale("RemplitHexDump");

	// Here vWD_Temp serves only as the loop variable of the substring walk.
	WDObjet vWD_Temp = new WDChaineU();
	WDObjet vWD_nCountW = new WDEntier();

	try
	{
	// Efface le contenu de la liste
	WDAPIListe.listeSupprimeTout(mWD_LST_DATA.getNom());

	// Remplit la liste
	vWD_nCountW.setValeur(0);
	{
	IWDParcours vWD_Parcours = null;
	try
	{
		// Lines starting with "0000" are listed from their fifth character, so "00000010  41 42"
		// shows as "0010  41 42". A dump cut by -n 65536 ends with the offset line "00010000",
		// whose first four characters are "0001", so that line keeps all eight digits.
		for (vWD_Parcours = WDParcoursSousChaine.pourTout(vWD_Temp, vWD_sContenu.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2); vWD_Parcours.testParcours(); )
		{
			// test filtre
			if ((vWD_fsFilter.opEgal(""))==false && (WDAPIChaine.position(vWD_Parcours.getVariableParcours(), vWD_fsFilter, 1, 4).getBoolean())==false)
			{
				// Unlike fWD_remplitListe, vWD_fbReverseFilter is ignored: a line is kept only
				// when it contains the filter text.
				continue;
			}

			// si la ligne commence par 0000 pour supprimer le offset du dump
			if (vWD_Parcours.getVariableParcours().extraireDebutChaine(4).opEgal("0000")!=false)
			{
				//  Ajoute une occurrence dans une liste
				WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Parcours.getVariableParcours().extraireFinChaine(5).getString());
			}
			else
			{
				//  Ajoute une occurrence dans une liste
				WDAPIListe.listeAjoute(mWD_LST_DATA, vWD_Parcours.getVariableParcours().getString());
			}

			// en monoespace
			mWD_LST_DATA.get(mWD_LST_DATA.getOccurrence()).setPoliceNom("MONOSPACE");
		}
	}
	finally
	{
		if (vWD_Parcours!=null)
		{
			vWD_Parcours.finParcours();
		}
	}
	}

	// compte (sans la dernière ligne vide)
	if ((!mWD_LST_DATA.getVide().getBoolean()) && (mWD_LST_DATA.get(mWD_LST_DATA.getOccurrence()).opEgal("")))
	{
		// Same trailing-empty-row rule as fWD_remplitListe: a dump ending with an empty line
		// counts one row less.
		mWD_LIB_TOT.setValeur(mWD_LST_DATA.getOccurrence().opMoins(1).opPlus(" lines"));
	}
	else if (!mWD_LST_DATA.getVide().getBoolean())
	{
		mWD_LIB_TOT.setValeur(mWD_LST_DATA.getOccurrence().opPlus(" lines"));
	}
	else
	{
		mWD_LIB_TOT.setValeur("");
	}

	// compte les erreurs
	if (vWD_nCountW.opSup(0))
	{
		mWD_LIB_TOTW.setValeur(new WDChaineU("Err: ").opPlus(vWD_nCountW));
	}
	}
	finally
	{
	finExecProcLocale();
	}
}

// Montre les infos de navigation
public void  fWD_naviRefreshBar () {
	
// Timer callback, armed under the name "fWD_naviRefreshBar" by fWD_remplitListe, fWD_repaintList
// and changementOrientation. It redraws IMG_SCROLL as a strip two pixels wide with one pixel row
// per list row, rescales it to the list height at the right edge, stops its own timer, and leaves
// showing and hiding to fWD_naviUpdateTimeout.
initExecProcLocale("NaviRefreshBar");

	WDObjet vWD_i = new WDEntier();
	WDObjet vWD_nTotWI = new WDEntier();
	WDObjet vWD_nTotWI2 = new WDEntier();

	try
	{
	// si une barre de navigation
	if ((vWD_fbNaviBar.getBoolean()==false))
	{
		// vWD_fbNaviBar is set true only for the titles "dmesg", "/proc/last_kmsg" and "logcat" in
		// declarerGlobale, so other contents never get a bar.
		return;
	}

	// calcul les maximums d'elements a afficher
	vWD_nTotWI.setValeur(mWD_IMG_SCROLL.getHauteur());
	vWD_nTotWI2.setValeur(WDAPIListe.listeOccurrence(mWD_LST_DATA));
	// Below 50 rows, or with a list under 4 pixels high, the image is emptied and nothing is
	// drawn.
	if ((vWD_nTotWI2.opInf(50)) || (mWD_LST_DATA.getHauteur().opInf(4)))
	{
		mWD_IMG_SCROLL.setValeur("");

		return;
	}

	// largeur de la liste apres correction si ecran trop etroit
	mWD_LST_DATA.setLargeur(WDAPINum.min(new WDObjet[] {WDContexte.getMaFenetre().getLargeur().opMoins(1), mWD_LST_DATA.getLargeur()}).getInt());

	// position de la barre de navigation à droite et liste des tailles
	mWD_IMG_SCROLL.setColonne(-10);
	// Sized two pixels wide and one pixel row per list row before drawing, so list row i maps to
	// image row i-3 (and i-4 for red) in the loop below.
	mWD_IMG_SCROLL.setLargeur(2);
	mWD_IMG_SCROLL.setHauteur(vWD_nTotWI2.getInt());

	// debut trace
	WDAPIDessin.dDebutDessin(mWD_IMG_SCROLL, 2);
	WDAPIDessin.dFond(0, 1);

	// rectangle de fond
	WDAPIDessin.dRectangle(1, 1, 2, vWD_nTotWI2.getInt(), -1, -1);

	// trace la liste des elements
	{
		// l2 fixes the row count for the loop, and rows 1 to 3 are never plotted. Row i is drawn
		// at y=i-3, and a red row adds a second point at y=i-4, leaving a two-pixel mark: a red
		// row 10 gives points at y=6 and y=7.
		WDEntier l2 = new WDEntier(vWD_nTotWI2);
		for (vWD_i.setValeur(4); vWD_i.opInfEgal(l2); vWD_i.opInc())
		{
			// Colours are compared with vWD_iRouge and vWD_iJaune, so grey and uncoloured rows
			// both fall to the last branch.
			WDObjet vWD_iCouleur = mWD_LST_DATA.get(vWD_i).getCouleur();
			if (vWD_iCouleur.opEgal(vWD_iRouge))
			{
				WDAPIDessin.dPoint(1, vWD_i.opMoins(4).getInt(), mWD_LST_DATA.get(vWD_i).getCouleur().getInt(), 255);
				WDAPIDessin.dPoint(1, vWD_i.opMoins(3).getInt(), mWD_LST_DATA.get(vWD_i).getCouleur().getInt(), 192);
			}
			else if (vWD_iCouleur.opEgal(vWD_iJaune))
			{
				WDAPIDessin.dPoint(1, vWD_i.opMoins(3).getInt(), mWD_LST_DATA.get(vWD_i).getCouleur().getInt(), 192);
			}
			else
			{
				// Other rows are drawn in their own colour but with a fourth argument of 0, unlike
				// the 192 and 255 used for red and yellow marks.
				WDAPIDessin.dPoint(1, vWD_i.opMoins(3).getInt(), mWD_LST_DATA.get(vWD_i).getCouleur().getInt(), 0);
			}
		}
	}

	// fin trace
	WDAPIDessin.dRedimensionne(mWD_IMG_SCROLL, 1, mWD_LST_DATA.getHauteur().opMoins(4).getInt());
	// The drawing, one pixel per row, is squeezed to the list height minus 4: 2000 rows in a
	// 348-pixel list end up in 344 pixels, about 5.8 rows per pixel. The strip is then placed 4
	// pixels in from the window's right edge.
	mWD_IMG_SCROLL.setHauteur(mWD_LST_DATA.getHauteur().opMoins(4).getInt());
	mWD_IMG_SCROLL.setColonne(WDContexte.getMaFenetre().getLargeur().opMoins(4).getInt());

	// arrête le timer d'affichage et relance le timeout qui effacera la barre
	if (vWD_hNaviShow.opDiff(0))
	{
		// Stopping the show timer means each arming gives one redraw; resetting the handle to 0
		// lets the next fill or orientation change arm it again.
		WDAPITimer.finTimerSys(vWD_hNaviShow.getInt());
		vWD_hNaviShow.setValeur(0);
	}
	fWD_naviUpdateTimeout();
	}
	finally
	{
	finExecProcLocale();
	}
}

// Efface la barre de navigation
public void  fWD_naviHideBar () {
	
// Hides the bar and cancels any pending hide timer. It is the callback of the "fWD_naviHideBar"
// timer armed by fWD_naviUpdateTimeout, so that timer stops itself on its first tick. The focus,
// orientation and size handlers also call it directly.
initExecProcLocale("NaviHideBar");

	try
	{
	// plus de barre
	mWD_IMG_SCROLL.setVisible(false);

	// plus de timeout
	if (vWD_hNaviHide.opDiff(0))
	{
		WDAPITimer.finTimerSys(vWD_hNaviHide.getInt());
		vWD_hNaviHide.setValeur(0);
	}
	}
	finally
	{
	finExecProcLocale();
	}
}

// Update time on navigation bar (resets counter)
public void  fWD_naviUpdateTimeout () {
	
// Shows the bar when no hide timer is pending and re-arms the hide timer, so every call postpones
// hiding; a press on the list calls it, which keeps the bar up while the list keeps being pressed.
// It does nothing when vWD_fbNaviBar is false.
initExecProcLocale("NaviUpdateTimeout");

	try
	{
	// si on doit afficher une navigation
	if (vWD_fbNaviBar.getBoolean()!=false)
	{
		// si pas de timeout defini
		if (vWD_hNaviHide.opEgal(0)!=false)
		{
			// affiche la barre
			mWD_IMG_SCROLL.setVisible(true);
		}
		else
		{
			// efface le timeout
			WDAPITimer.finTimerSys(vWD_hNaviHide.getInt());
		}

		// lance un timeout qui masquera la barre au bout de 0,8 secondes
		vWD_hNaviHide.setValeur(WDAPITimer.timerSys(new WDChaineU("fWD_naviHideBar"), 800));
	}
	}
	finally
	{
	finExecProcLocale();
	}
}

/**
 * Rebuilds LST_DATA for the current vWD_sMode and, when vWD_bKeepPos is true, restores the old
 * position. With a non-empty vWD_gsBusybox, mode "HEX", or any mode but "STR" when characters 2-4
 * of the content read "ELF", runs hexdump on the file named by the title, while mode "STR" runs
 * strings. Otherwise, content already starting with "00000000" goes to fWD_remplitHexDump and
 * anything else to fWD_remplitListe. A fWD_naviRefreshBar timer with interval 20 is armed at the
 * end when none is running.
 */
public void  fWD_repaintList (WDObjet vWD_bKeepPos) {
	
initExecProcLocale("RepaintList");

	WDObjet vWD_nOldPos = new WDEntier();
	WDObjet vWD_ContenuBak = new WDChaineU();

	try
	{
	// Read before the list is emptied; it is restored at the end only when it is non-zero.
	vWD_nOldPos.setValeur(WDAPIListe.listePosition(mWD_LST_DATA));

	// le plus large des 2
	mWD_LST_DATA.setLargeur(WDAPINum.max(new WDObjet[] {mWD_LST_DATA.getHauteur(), mWD_LST_DATA.getLargeur()}).getInt());

	// arrête le timer de rafraîchissement
	if ((vWD_hRepaint.opDiff(0)))
	{
		WDAPITimer.finTimerSys(vWD_hRepaint.getInt());
		vWD_hRepaint.setValeur(0);
	}

	// vide la liste
	WDAPIListe.listeSupprimeTout(mWD_LST_DATA.getNom());

	// si on doit faire un HexDump ou pas 
	if (GWDPYaffsExplorer.vWD_gsBusybox.opDiff("") && (vWD_sMode.opEgal("HEX") || (vWD_sMode.opDiff("STR") && vWD_sContenu.extrairePartieChaine(2, 3).opEgal("ELF"))))
	{
		// hexdump du fichier
		vWD_ContenuBak.setValeur(vWD_sContenu);
		// The command output replaces vWD_sContenu only for the fill. The title is the file path
		// passed to hexdump, which reads at most the first 65536 bytes and prints them in
		// canonical hex-plus-ASCII form (-C).
		vWD_sContenu.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" hexdump -n 65536 -C ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre))));

		// remplit liste avec hexdump
		fWD_remplitHexDump();
		// Restoring the content keeps the raw text for Copy All, Export, Text Edit and the next
		// repaint, which would otherwise see the dump.
		vWD_sContenu.setValeur(vWD_ContenuBak);
		// affiche le bouton de bascule hexdump/strings
		mWD_BT_STRINGS.setVisible(true);
	}
	else if (GWDPYaffsExplorer.vWD_gsBusybox.opDiff("") && (vWD_sMode.opEgal("STR") || vWD_sContenu.extrairePartieChaine(2, 3).opEgal("ELF")))
	{
		// strings
		vWD_ContenuBak.setValeur(vWD_sContenu);
		// strings prints the printable character runs of the same file; the result goes through
		// the normal line classifier, so its lines can be coloured and filtered like text.
		vWD_sContenu.setValeur(GWDCPNativeProc.fWD_runCommand(GWDPYaffsExplorer.vWD_gsBusybox.opPlus(" strings ").opPlus(GWDCPNativeProc.fWD_quoteFileName(vWD_sLibTitre))));

		// remplit liste avec strings
		fWD_remplitListe();
		vWD_sContenu.setValeur(vWD_ContenuBak);
		// affiche le bouton de bascule hexdump/strings
		mWD_BT_STRINGS.setVisible(true);
	}
	// si le contenu est déjà un hexdump
	else if ((vWD_sContenu.extraireDebutChaine(8).opEgal("00000000")!=false))
	{
		// force le mode hexdump
		fWD_remplitHexDump();
		// Content that is already a dump needs no command, and the view toggle button is hidden.
		mWD_BT_STRINGS.setVisible(false);
	}
	else
	{
		// remplit liste classic
		fWD_remplitListe();
		mWD_BT_STRINGS.setVisible(false);
	}

	// restaure la position
	if (((vWD_nOldPos.getBoolean()) && (vWD_bKeepPos.getBoolean())) && (mWD_LST_DATA.getOccurrence().opSup(vWD_nOldPos)))
	{
		// Moves back to the old position minus one, and only when the new list has more rows than
		// that position: old position 120 with 300 new rows goes to 119, while with 120 rows or
		// fewer the list stays where the fill left it.
		WDAPIListe.listePosition(mWD_LST_DATA, vWD_nOldPos.opMoins(1).getInt());
	}

	// update le compteur pour affichage du scroll
	if ((vWD_hNaviShow.opEgal(0)))
	{
		//  Exécute un traitement à intervalles réguliers
		vWD_hNaviShow.setValeur(WDAPITimer.timerSys(new WDChaineU("fWD_naviRefreshBar"), 20));
	}
	}
	finally
	{
	finExecProcLocale();
	}
}

/**
 * Overload that keeps the position; init uses it for the first fill.
 */
public void  fWD_repaintList () {
	
	fWD_repaintList(new WDBooleen(true));
}

// liste de chaines multiligne à afficher
public WDObjet	vWD_sContenu = WDVarNonAllouee.ref;

// titre de la fenetre
public WDObjet vWD_sLibTitre = WDVarNonAllouee.ref; 

// "TXT" texte, "FIC" chargement depuis un fichier, "HEX" hexdump, "STR" strings
public WDObjet	vWD_sMode = WDVarNonAllouee.ref;

/**
 * Fourth window parameter; when it is not empty, declarerGlobale uses it as the logcat command in
 * place of the default.
 */
public WDObjet vWD_sDataCommand = WDVarNonAllouee.ref;

// constantes de couleur
public WDObjet	vWD_iRouge = WDVarNonAllouee.ref;

/**
 * Default 65535, replaced for the "MB860" model. fWD_naviRefreshBar compares row colours against
 * exactly this value and vWD_iRouge to decide which rows get marks.
 */
public WDObjet	vWD_iJaune = WDVarNonAllouee.ref;

// si afficheur de navigation dans le contenu
public WDObjet	vWD_fbNaviBar = WDVarNonAllouee.ref;

// handle du timer qui affiche la barre de navigation dans le contenu
public WDObjet	vWD_hNaviShow = WDVarNonAllouee.ref;

// handle du timer qui efface la barre de navigation dans le contenu
public WDObjet	vWD_hNaviHide = WDVarNonAllouee.ref;

// handle du timer de rafraîchissement
public WDObjet	vWD_hRepaint = WDVarNonAllouee.ref;

// filtrage de la liste
public WDObjet	vWD_fsFilter = WDVarNonAllouee.ref;

// texte recherché
public WDObjet	vWD_fsSearch = WDVarNonAllouee.ref;

// found occurence
public WDObjet	vWD_fnFound = WDVarNonAllouee.ref;

// reverse filter
public WDObjet	vWD_fbReverseFilter = WDVarNonAllouee.ref;

// fermeture de la fenetre en cours
public WDObjet	vWD_fbClosing = WDVarNonAllouee.ref;

// original mode for toggle
public WDObjet	vWD_fsOrigMode = WDVarNonAllouee.ref;

// auto logcat mode
public WDObjet	vWD_fbLogCat = WDVarNonAllouee.ref;

// logcat command
public WDObjet	vWD_LOGCAT_CMD = WDVarNonAllouee.ref;

// horodatage du logcat
public WDObjet	vWD_fbLogCatTs = WDVarNonAllouee.ref;

	/**
	 * Context menu attached to the window, the list and five of the buttons. initialiserObjet
	 * styles it, and initialiserSousObjets initialises and adds its seven options in declaration
	 * order.
	 */
	class GWDMMENU_COPY extends WDMenuContextuel
	{

/**
 * Options are built with etreSousClasse true; nothing else about them is set until
 * initialiserSousObjets calls their initialiserObjet.
 */
public GWDMOPT_FILTER	mWD_OPT_FILTER = new GWDMOPT_FILTER( true);
public GWDMFilter_reversed	mWD_Filter_reversed = new GWDMFilter_reversed( true);
public GWDMOPT_SEARCHFOR	mWD_OPT_SEARCHFOR = new GWDMOPT_SEARCHFOR( true);
public GWDMOPT_CopyAll	mWD_OPT_CopyAll = new GWDMOPT_CopyAll( true);
public GWDMOPT_CopyLine	mWD_OPT_CopyLine = new GWDMOPT_CopyLine( true);
public GWDMOPT_CopyFiltered	mWD_OPT_CopyFiltered = new GWDMOPT_CopyFiltered( true);
public GWDMExport_to_SDCard	mWD_Export_to_SDCard = new GWDMExport_to_SDCard( true);

		@Override
		public void initialiserSousObjets()
		{
			// Each option is initialised before it is added, so it already has its window,
			// container and label when the menu receives it.
			mWD_OPT_FILTER.initialiserObjet();
			this.ajouterMenu(mWD_OPT_FILTER);
			mWD_Filter_reversed.initialiserObjet();
			this.ajouterMenu(mWD_Filter_reversed);
			mWD_OPT_SEARCHFOR.initialiserObjet();
			this.ajouterMenu(mWD_OPT_SEARCHFOR);
			mWD_OPT_CopyAll.initialiserObjet();
			this.ajouterMenu(mWD_OPT_CopyAll);
			mWD_OPT_CopyLine.initialiserObjet();
			this.ajouterMenu(mWD_OPT_CopyLine);
			mWD_OPT_CopyFiltered.initialiserObjet();
			this.ajouterMenu(mWD_OPT_CopyFiltered);
			mWD_Export_to_SDCard.initialiserObjet();
			this.ajouterMenu(mWD_Export_to_SDCard);
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// getWDFenetreThis ties the menu to this window instance; each option does the same
			// and also names GWDMMENU_COPY.this as its container.
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setNom("MENU_COPY");
			setType(40001);
			setStyleOptionRepos(	-16777215,
					-16777215, 
					rf.creerPolice("Tahoma",  -22.0,  0));
			setStyleOptionSurvol(	-16777215,
					-16777215, 
					rf.creerPolice("Tahoma",  -22.0,  0));

			// appel de l'initialisation des sous objets de ce menu
			initialiserSousObjets();
		}

	/**
	 * Menu option that saves the whole vWD_sContenu as a text file.
	 */
	class GWDMExport_to_SDCard extends WDOptionMenu
	{
		public GWDMExport_to_SDCard(boolean etreSousClasse)
		{
			super(etreSousClasse);
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setConteneurMenu(GWDMMENU_COPY.this);
			setQuid(3280105380373315237L);
			setNom("Export_to_SDCard");
			setType(40001);
			setLibelle(WDChaineMultilangue.getString(
				"Export to SDCard",
				"Export sur Carte SD"));
			setEtat(0);
			setImage("");
			setVisible(true);
			setCochee(false);
			setNumero(6);
			setAffichageDansActionBar(false);
			// Registers the selection listener so selectionOptionMenu below runs when the option
			// is picked; every option here ends its initialisation the same way.
			activerEcoute();
		}

/**
 * Proposes a name built from vWD_gsRepSD, the part of the window title picked by fExtraitChemin
 * and ".txt", lets the user edit it, then saves vWD_sContenu; a cancelled prompt does nothing.
 */
@Override
public void  selectionOptionMenu()
{
	super.selectionOptionMenu();

	WDObjet vWD_sNomFichier = new WDChaineU();

	WDAPIVM.multitache(3);
	// nom proposé : répertoire SD + nom extrait du titre + ".txt"
	vWD_sNomFichier.setValeur(GWDPYaffsExplorer.vWD_gsRepSD.opPlus(WDAPIFichier.fExtraitChemin(WDContexte.getMaFenetre().getTitre().getString(), 4)).opPlus(".txt"));

	// saisie edits vWD_sNomFichier in place and returns false on cancel.
	if ((WDAPIDialogue.saisie("Export :", vWD_sNomFichier).getBoolean()))
	{
		WDAPIDivers.sablier(true);

		// sans chemin, on enregistre dans le répertoire SD
		if ((WDAPIChaine.position(vWD_sNomFichier, new WDChaineU("/")).getBoolean()==false))
		{
			// A bare name such as "log.txt" is placed in vWD_gsRepSD; any name containing '/' is
			// used as typed.
			vWD_sNomFichier.setValeur(GWDPYaffsExplorer.vWD_gsRepSD.opPlus(vWD_sNomFichier));
		}

		// Saves the raw content, neither the filtered list nor a dump, since fWD_repaintList
		// restores vWD_sContenu after building one.
		if ((WDAPIFichier.fSauveTexte(vWD_sNomFichier.getString(), GWDFFEN_PopupListe.this.vWD_sContenu).getBoolean()))
		{
			WDAPIDivers.sablier(false);
			GWDCPHelper.fWD_info(new WDChaineU("Saved as ").opPlus(vWD_sNomFichier));
		}
		else
		{
			// The error text comes from erreurInfo, and the hourglass is turned off only after the
			// dialog closes.
			WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());

			WDAPIDivers.sablier(false);
		}
	}
}

		public void activerEcoute()
		{
			activerEcouteurSelectionMenu();
		}
	}

	/**
	 * Copies the rows LST_DATA currently holds, so a filtered list is copied as filtered.
	 */
	class GWDMOPT_CopyFiltered extends WDOptionMenu
	{
		public GWDMOPT_CopyFiltered(boolean etreSousClasse)
		{
			super(etreSousClasse);
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setConteneurMenu(GWDMMENU_COPY.this);
			setQuid(3279786110086058841L);
			setNom("OPT_CopyFiltered");
			setType(40001);
			setLibelle(WDChaineMultilangue.getString(
				"Copy Filtered Result",
				"Copier Texte affich\u00e9"));
			setEtat(0);
			setImage("");
			// Starts hidden; GWDBT_FILTER's click shows it once a filter has been confirmed.
			setVisible(false);
			setCochee(false);
			setNumero(5);
			setAffichageDansActionBar(false);
			activerEcoute();
		}

@Override
public void  selectionOptionMenu()
{
	super.selectionOptionMenu();

	// le contenu affiché (filtré)
	WDAPIDiversSTD.versPressePapier(GWDFFEN_PopupListe.this.mWD_LST_DATA.getContenu());
}

		public void activerEcoute()
		{
			activerEcouteurSelectionMenu();
		}
	}

	/**
	 * Copies the displayed text of the selected row.
	 */
	class GWDMOPT_CopyLine extends WDOptionMenu
	{
		public GWDMOPT_CopyLine(boolean etreSousClasse)
		{
			super(etreSousClasse);
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setConteneurMenu(GWDMMENU_COPY.this);
			setQuid(3279785899630122376L);
			setNom("OPT_CopyLine");
			setType(40001);
			setLibelle(WDChaineMultilangue.getString(
				"Copy Line",
				"Copier ligne"));
			setEtat(0);
			setImage("");
			setVisible(true);
			setCochee(false);
			setNumero(4);
			setAffichageDansActionBar(false);
			activerEcoute();
		}

@Override
public void  selectionOptionMenu()
{
	super.selectionOptionMenu();

	// la ligne courante
	WDAPIDiversSTD.versPressePapier(GWDFFEN_PopupListe.this.mWD_LST_DATA.getValeurAffichee());
}

		public void activerEcoute()
		{
			activerEcouteurSelectionMenu();
		}
	}

	/**
	 * Copies the complete vWD_sContenu regardless of filter or view.
	 */
	class GWDMOPT_CopyAll extends WDOptionMenu
	{
		public GWDMOPT_CopyAll(boolean etreSousClasse)
		{
			super(etreSousClasse);
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setConteneurMenu(GWDMMENU_COPY.this);
			setQuid(3279785637634696633L);
			setNom("OPT_CopyAll");
			setType(40001);
			setLibelle(WDChaineMultilangue.getString(
				"Copy All to Clipboard",
				"Copier tout dans presse-papier"));
			setEtat(0);
			setImage("");
			setVisible(true);
			setCochee(false);
			setNumero(3);
			setAffichageDansActionBar(false);
			activerEcoute();
		}

@Override
public void  selectionOptionMenu()
{
	super.selectionOptionMenu();

	// tout le contenu
	WDAPIDiversSTD.versPressePapier(GWDFFEN_PopupListe.this.vWD_sContenu);
}

		public void activerEcoute()
		{
			activerEcouteurSelectionMenu();
		}
	}

	/**
	 * Search option: finds the next row containing vWD_fsSearch below the current position, gives
	 * it background 3355443 and scrolls it to ten rows below the top. The previous hit's
	 * background is cleared first, and the search wraps to the top when it started past row 30.
	 */
	class GWDMOPT_SEARCHFOR extends WDOptionMenu
	{
		public GWDMOPT_SEARCHFOR(boolean etreSousClasse)
		{
			super(etreSousClasse);
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setConteneurMenu(GWDMMENU_COPY.this);
			setQuid(2310042656548671183L);
			setNom("OPT_SEARCHFOR");
			setType(40001);
			setLibelle(WDChaineMultilangue.getString(
				"Search...",
				"Atteindre..."));
			setEtat(0);
			setImage("");
			setVisible(true);
			setCochee(false);
			setNumero(8);
			setAffichageDansActionBar(false);
			activerEcoute();
		}

@Override
public void  selectionOptionMenu()
{
	super.selectionOptionMenu();

	WDObjet vWD_i = new WDEntier();
	WDObjet vWD_fnStart = new WDEntier();
	WDObjet vWD_fnEnd = new WDEntier();

	// search
	if (!WDAPIDialogue.saisie("Enter some text to find...", vWD_fsSearch).getBoolean())
	{
		// Cancelling the prompt leaves the previous hit and its background in place.
		return;
	}

	// position
	vWD_fnStart.setValeur(WDAPIListe.listePosition(mWD_LST_DATA).opPlus(1));
	// vWD_fnStart is one past the current position and vWD_fnEnd the row count.
	vWD_fnEnd.setValeur(mWD_LST_DATA.getOccurrence());

	// decolor of previous search
	if ((vWD_fnFound.getBoolean()) & (vWD_fnFound.opInfEgal(vWD_fnEnd)))
	{
		// scrolls one page
		if (vWD_fnFound.opInfEgal(vWD_fnStart.opPlus(10)))
		{
			// When the previous hit lies within ten rows after the start, the start moves ten rows
			// on so the same hit is not found again: position 40 with a previous hit at 45 turns
			// start 41 into 51.
			vWD_fnStart.setValeur(vWD_fnStart.opPlus(10));
		}

		// decolor found line
		mWD_LST_DATA.get(vWD_fnFound).setCouleurFond(0);
	}

	// now search
	vWD_fnFound.setValeur(0);

	// sans position valide, part du début
	if (vWD_fnStart.opInfEgal(0)!=false)
	{
		// A start of 0 or less becomes row 1.
		vWD_fnStart.setValeur(1);
	}

	{
		// l3 fixes the end row; when nothing matches, vWD_i is left one past the last row, which
		// the wrap test below relies on.
		WDEntier l3 = new WDEntier(vWD_fnEnd);
		vWD_i.setValeur(vWD_fnStart);
		while (vWD_i.opInfEgal(l3))
		{
			// if found
			if (WDAPIChaine.position(mWD_LST_DATA.get(vWD_i), vWD_fsSearch, 1, 4).getBoolean())
			{
				vWD_fnFound.setValeur(vWD_i);

				mWD_LST_DATA.get(vWD_i).setCouleurFond(3355443);
				break;
			}

			// next item
			vWD_i.opInc();
		}
	}

	// si je depassais de la fin et que je n'etait pas au debut
	if ((vWD_fnStart.opSup(30)!=false) & (vWD_i.opSup(mWD_LST_DATA.getOccurrence())!=false))
	{
		// je retourne au debut
		{
			// Wrap-around scan from row 1 up to the old start. It runs only when the start was
			// past row 30 and the forward scan reached the end without a hit: start 71 in a
			// 500-row list with no hit in 71..500 scans 1..71.
			WDEntier l2 = new WDEntier(vWD_fnStart);
			for (vWD_i.setValeur(1); vWD_i.opInfEgal(l2); vWD_i.opInc())
			{
				// if found
				if (WDAPIChaine.position(mWD_LST_DATA.get(vWD_i), vWD_fsSearch, 1, 4).getBoolean())
				{
					vWD_fnFound.setValeur(vWD_i);

					break ;
				}
			}
		}
	}

	// color found line
	if (vWD_fnFound.opSup(0))
	{
		// Also covers a hit from the wrap-around scan, which does not colour it itself.
		mWD_LST_DATA.get(vWD_fnFound).setCouleurFond(3355443);
	}

	// scroll to found to top
	if (vWD_fnFound.opSup(10))
	{
		// A hit at row 80 scrolls the list to position 70; the next search then starts at 71,
		// which is within ten of the old hit and so is pushed on to 81.
		WDAPIListe.listePosition(mWD_LST_DATA, vWD_fnFound.opMoins(10).getInt());
	}
}

		public void activerEcoute()
		{
			activerEcouteurSelectionMenu();
		}
	}

	/**
	 * Toggles vWD_fbReverseFilter and reapplies the filter; with no filter text yet, it hands over
	 * to BT_FILTER through executeTraitement instead.
	 */
	class GWDMFilter_reversed extends WDOptionMenu
	{
		public GWDMFilter_reversed(boolean etreSousClasse)
		{
			super(etreSousClasse);
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setConteneurMenu(GWDMMENU_COPY.this);
			setQuid(3309716195759819440L);
			setNom("Filter_reversed");
			setType(40001);
			setLibelle(WDChaineMultilangue.getString(
				"Filter (reversed)",
				"Filtre inverse"));
			setEtat(0);
			setImage("");
			setVisible(true);
			setCochee(false);
			setNumero(7);
			setAffichageDansActionBar(false);
			activerEcoute();
		}

@Override
public void  selectionOptionMenu()
{
	super.selectionOptionMenu();

	// toggle
	vWD_fbReverseFilter.setValeur(!vWD_fbReverseFilter.getBoolean());

	// filtre liste
	// si pas de texte alors popup de saisie
	if ((vWD_fsFilter.opEgal("")))
	{
		// The reversal flag has already changed by the time BT_FILTER is run.
		WDAPIVM.executeTraitement(mWD_BT_FILTER, 18);
	}
	else
	{
		// remplit liste
		fWD_remplitListe();
	}
}

		public void activerEcoute()
		{
			activerEcouteurSelectionMenu();
		}
	}

	/**
	 * Filter option: hands over to BT_FILTER through the same executeTraitement call the reversed
	 * option uses.
	 */
	class GWDMOPT_FILTER extends WDOptionMenu
	{
		public GWDMOPT_FILTER(boolean etreSousClasse)
		{
			super(etreSousClasse);
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setConteneurMenu(GWDMMENU_COPY.this);
			setQuid(3277640884863165843L);
			setNom("OPT_FILTER");
			setType(40001);
			setLibelle(WDChaineMultilangue.getString(
				"Filter...",
				"Filtrer..."));
			setEtat(0);
			setImage("");
			setVisible(true);
			setCochee(false);
			setNumero(2);
			setAffichageDansActionBar(false);
			activerEcoute();
		}

@Override
public void  selectionOptionMenu()
{
	super.selectionOptionMenu();

	// filtrage
	WDAPIVM.executeTraitement(mWD_BT_FILTER, 18);
}

		public void activerEcoute()
		{
			activerEcouteurSelectionMenu();
		}
	}
	}

	/**
	 * Button that reloads a log; declarerGlobale leaves it visible only for the three log titles.
	 */
	class GWDBT_REFRESH extends WDBouton
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(2310027301411733901L);
			setChecksum("-1842829756");
			setNom("BT_REFRESH");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
				"Refresh",
				"Rafra\u00eechir"));
			setMenuContextuel(GWDFFEN_PopupListe.this.mWD_MENU_COPY);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(215, 411);
			setTailleInitiale(103, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(13);
			setTauxAncrage(0, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
				"",
				""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},  10,  10,  6,  9);
			setImageFond(WDChaineMultilangue.getString(
				"C:\\Mes Projets Mobile\\Yaffs Explorer\\BT_Edge.png?E5_3NP_9_6_10_10",
				"C:\\Mes Projets Mobile\\Yaffs Explorer\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

/**
 * Reruns the command that matches the title and refills the list, keeping the position; for any
 * other title the content is refilled unchanged. It calls fWD_remplitListe directly, so no hexdump
 * or strings view is rebuilt.
 */
@Override
public void  clicSurBoutonGauche(){
	
	super.clicSurBoutonGauche();
	WDObjet vWD_nHand = new WDEntier();
	vWD_nHand.setValeur(WDAPIListe.listePosition(mWD_LST_DATA));

	WDObjet vWD_tag = new WDChaineU();
	vWD_tag.setValeur(vWD_sLibTitre);
	if (vWD_tag.opEgal("dmesg"))
	{
		// 2>&1 merges dmesg's error output into the captured text, so error messages appear in the
		// list too.
		vWD_sContenu.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("dmesg 2>&1")));
	}
	else if (vWD_tag.opEgal("/proc/last_kmsg"))
	{
		// The title itself is the path passed to cat.
		vWD_sContenu.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("cat ").opPlus(vWD_sLibTitre)));
	}
	else if (vWD_tag.opEgal("logcat"))
	{
		// vWD_LOGCAT_CMD is either the default logcat dump or the fourth window parameter.
		vWD_sContenu.setValeur(GWDCPNativeProc.fWD_runCommand(vWD_LOGCAT_CMD));
	}
	fWD_remplitListe();

	// restaure la position
	if ((mWD_LST_DATA.getOccurrence().opSupEgal(vWD_nHand)))
	{
		// Position n is restored as n-1 when the new list has at least n rows, whereas
		// fWD_repaintList needs strictly more.
		WDAPIListe.listePosition(mWD_LST_DATA, vWD_nHand.opMoins(1).getInt());
	}

}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Toggle between the hexdump and strings views; it stays hidden until fWD_repaintList has
	 * built one of them.
	 */
	class GWDBT_STRINGS extends WDBouton
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3427264854531024180L);
			setChecksum("1024508814");
			setNom("BT_STRINGS");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
				"Strings",
				"Strings"));
			setMenuContextuel(GWDFFEN_PopupListe.this.mWD_MENU_COPY);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(109, 411);
			setTailleInitiale(97, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(12);
			setTauxAncrage(0, 1000, 500, 1000);
			setNumTab(-1);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
				"",
				""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},  10,  10,  6,  9);
			setImageFond(WDChaineMultilangue.getString(
				"images\\BT_Edge.png?E5_3NP_9_6_10_10",
				"images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
	
		// mémorise le libellé d'origine dans la note
		@Override
		public void init() {
			super.init();
			// The label at open time is kept in the note, so the click handler can put it back
			// after showing "HEX": label "Strings" becomes "HEX" on the first click and "Strings"
			// again on the second.
			setNote(getLibelle().getString());
		}

@Override
public void  clicSurBoutonGauche(){
	
	super.clicSurBoutonGauche();
	WDObjet vWD_tag = new WDChaineU();
	vWD_tag.setValeur(vWD_sMode);
	// HEX and STR swap each time. The label names the mode one click would return to. Other modes
	// are treated as HEX.
	if (vWD_tag.opDiff("STR"))
	{
		vWD_sMode.setValeur("STR");
		setLibelle("HEX");
	}
	else if (vWD_tag.opEgal("STR"))
	{
		vWD_sMode.setValeur("HEX");
		setLibelle(getNote().getString());
	}
	// false: the new view does not restore the old row position.
	fWD_repaintList(new WDBooleen(false));

}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Multi-line field used as a pop-up for the selected row's full text; its activerEcoute is
	 * empty, so it reacts to no events, and it starts hidden.
	 */
	class GWDLIB_INFO_LINE extends WDChampSaisieMultiLigne
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 322, 70);
			setQuid(3309715195012021178L);
			setChecksum("1482036843");
			setNom("LIB_INFO_LINE");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString(
				"",
				""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setTaille(0);
			setNavigable(false);
			setEtatInitial(1);
			setPositionInitiale(334, -43);
			setTailleInitiale(322, 74);
			setValeurInitiale(WDChaineMultilangue.getString(
				"",
				""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
				"0",
				"0")));
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(11);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString(
				"",
				""));
			setNumTab(-1);
			setModeAscenseur(2, 1);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(0);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(false);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString(
				"",
				"")));
			setPresenceLibelle(false);
			setStyleLibelle(14737632, creerPolice("Droid Sans Mono",  -5.0,  0), 3);
			setCadreExterieur(1, 3684408, 14737632, 6316128, 4, 4);
			setCadreInterne(2, -1, -201326592, 0, 4, 4);
			setStyleSaisie(0, -192937984, creerPolice("Droid Sans Mono",  -5.0,  0));
			activerEcoute();
			terminerInitialisation();
		}
	
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Image control drawn by fWD_naviRefreshBar; its design position and size are overwritten on
	 * each redraw.
	 */
	class GWDIMG_SCROLL extends WDImage
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3399742618106131545L);
			setChecksum("925323903");
			setNom("IMG_SCROLL");
			setType(8);
			setLibelle(WDChaineMultilangue.getString(
				"",
				""));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setEtatInitial(0);
			setPositionInitiale(-32, 5);
			setTailleInitiale(8, 349);
			setValeurInitiale(WDChaineMultilangue.getString(
				"",
				""));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg",  -11.0,  0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
	
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Reads and then empties a log buffer; declarerGlobale shows it only for "dmesg" and "logcat".
	 */
	class GWDBT_CLEAR extends WDBouton
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3309729678298378474L);
			setChecksum("2138668453");
			setNom("BT_CLEAR");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
				"Clear",
				"Vider"));
			setMenuContextuel(GWDFFEN_PopupListe.this.mWD_MENU_COPY);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(109, 361);
			setTailleInitiale(97, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(9);
			setTauxAncrage(0, 1000, 500, 1000);
			setNumTab(-1);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
				"",
				""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},  10,  10,  6,  9);
			setImageFond(WDChaineMultilangue.getString(
				"images\\BT_Edge.png?E5_3NP_9_6_10_10",
				"images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

@Override
public void  clicSurBoutonGauche(){
	
	super.clicSurBoutonGauche();
	WDObjet vWD_tag = new WDChaineU();
	vWD_tag.setValeur(vWD_sLibTitre);
	if (vWD_tag.opEgal("dmesg"))
	{
		// dmesg -c prints the kernel ring buffer and then clears it, so the list keeps what was
		// there and the next Refresh starts from an empty buffer.
		vWD_sContenu.setValeur(GWDCPNativeProc.fWD_runCommand(new WDChaineU("dmesg -c 2>&1")));
	}
	else if (vWD_tag.opEgal("logcat"))
	{
		// The log is read first through fWD_runShScript, then "logcat -c" clears its buffers;
		// running them the other way round would lose the current entries.
		vWD_sContenu.setValeur(GWDCPNativeProc.fWD_runShScript(vWD_LOGCAT_CMD));
		GWDCPNativeProc.fWD_runCommand(new WDChaineU("logcat -c"));
	}
	// si autre rien
	fWD_remplitListe();

}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Label naming the filter mode, written only by fWD_remplitListe.
	 */
	class GWDLIB_FILTRE extends WDLibelle
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			// mWD_GR_LB_COLOR must already exist here, which creerChamps ensures before any
			// initialiserObjet runs.
			setGroupe(GWDFFEN_PopupListe.this.mWD_GR_LB_COLOR);
			setQuid(3309725348508832046L);
			setChecksum("1676154929");
			setNom("LIB_FILTRE");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
				"0",
				"0")));
			setLibelle(WDChaineMultilangue.getString(
				"",
				""));
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setEtatInitial(0);
			setPositionInitiale(2, 347);
			setTailleInitiale(95, 12);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(12632256, -1, creerPolice("Droid Sans",  -5.0,  0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
	
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Prompts for vWD_fsFilter, prefilled with the current filter. Confirming, even with empty
	 * text, reveals Copy Filtered Result and refills the list; cancelling skips the refill.
	 */
	class GWDBT_FILTER extends WDBouton
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3309713915080274090L);
			setChecksum("1450536719");
			setNom("BT_FILTER");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
				"Filter",
				"Filtrer"));
			setMenuContextuel(GWDFFEN_PopupListe.this.mWD_MENU_COPY);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-4, 361);
			setTailleInitiale(104, 48);
			setPlan(0);
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(0, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(138);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
				"",
				""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},  10,  10,  6,  9);
			setImageFond(WDChaineMultilangue.getString(
				"images\\BT_Edge.png?E5_3NP_9_6_10_10",
				"images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

@Override
public void  clicSurBoutonGauche(){
	
	super.clicSurBoutonGauche();
	// filtrage
	if ((WDAPIDialogue.saisie("Enter some text to filter list...", vWD_fsFilter).getBoolean()))
	{
		mWD_MENU_COPY.mWD_OPT_CopyFiltered.setVisible(true);

		// remplit liste
		fWD_remplitListe();
	}

}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Error counter label, written only by fWD_remplitListe and fWD_remplitHexDump.
	 */
	class GWDLIB_TOTW extends WDLibelle
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3278677359921431156L);
			setChecksum("951827324");
			setNom("LIB_TOTW");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
				"0",
				"0")));
			setLibelle(WDChaineMultilangue.getString(
				"",
				""));
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setEtatInitial(0);
			setPositionInitiale(227, 347);
			setTailleInitiale(48, 12);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(0, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(255, -1, creerPolice("Droid Sans",  -5.0,  0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
	
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Button that scrolls the list to its first row; it has no context menu and a negative design
	 * column.
	 */
	class GWDVol2 extends WDBouton
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3278205539853595677L);
			setChecksum("221217230");
			setNom("Vol2");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
				"Vol+",
				"Vol+"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-108, -29);
			setTailleInitiale(63, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(117);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
				"",
				""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans",  -9.0,  0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans",  -9.0,  0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans",  -9.0,  0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},  10,  10,  6,  9);
			setImageFond(WDChaineMultilangue.getString(
				"",
				""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

@Override
public void  clicSurBoutonGauche(){
	
	super.clicSurBoutonGauche();
	// va au début de la liste
	if ((mWD_LST_DATA.getVide().getBoolean()==false))
	{
		// Guarded so an empty list is never positioned.
		WDAPIListe.listePosition(mWD_LST_DATA.getNom(), 1);
	}

}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	class GWDVol extends WDBouton
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3278205539853464605L);
			setChecksum("221086158");
			setNom("Vol");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
				"Vol-",
				"Vol-"));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-108, 24);
			setTailleInitiale(63, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(118);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
				"",
				""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0, creerPolice("Droid Sans",  -9.0,  0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans",  -9.0,  0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans",  -9.0,  0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},  10,  10,  6,  9);
			setImageFond(WDChaineMultilangue.getString(
				"",
				""), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

@Override
public void  clicSurBoutonGauche(){
	
	super.clicSurBoutonGauche();
	// va à la fin de la liste
	if ((mWD_LST_DATA.getVide().getBoolean()==false))
	{
		// The position is set to the row count, which is the last row.
		WDAPIListe.listePosition(mWD_LST_DATA.getNom(), mWD_LST_DATA.getOccurrence().getInt());
	}

}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Hands the content to a text or HTML viewer window and closes this one; declarerGlobale hides
	 * it for the three log titles.
	 */
	class GWDBT_LIST extends WDBouton
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3277625284172413725L);
			setChecksum("-1083442927");
			setNom("BT_LIST");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
				"Text Edit",
				"Editeur"));
			setMenuContextuel(GWDFFEN_PopupListe.this.mWD_MENU_COPY);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(215, 361);
			setTailleInitiale(103, 48);
			setPlan(0);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(0, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(0);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
				"",
				""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleSurvol(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleLibelleEnfonce(16777215, creerPolice("Droid Sans",  -7.0,  1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},  10,  10,  6,  9);
			setImageFond(WDChaineMultilangue.getString(
				"images\\BT_Edge.png?E5_3NP_9_6_10_10",
				"images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

@Override
public void  clicSurBoutonGauche(){
	
	super.clicSurBoutonGauche();
	WDObjet vWD_bShowAsHtml = new WDBooleen();

	// The cheap "htm" search comes first; the extension is only extracted when it can match. Plain
	// and gzip-compressed html/htm files open in the HTML window; Main titles an unpacked file with
	// its path and " (gzip)".
	if ((WDAPIChaine.position(vWD_sLibTitre, new WDChaineU("htm")).getBoolean()))
	{
		WDObjet vWD_tag = WDAPIFichier.fExtraitChemin(vWD_sLibTitre.getString(), 8);
		if ((vWD_tag.opEgal(".html"))
		  || (vWD_tag.opEgal(".htm")))
		{
			vWD_bShowAsHtml.setValeur(true);
		}
		else if (WDAPIChaine.droite(vWD_sLibTitre, 15).opEgal(".html.gz (gzip)"))
		{
			vWD_bShowAsHtml.setValeur(true);
		}
		else if (WDAPIChaine.droite(vWD_sLibTitre, 14).opEgal(".htm.gz (gzip)"))
		{
			vWD_bShowAsHtml.setValeur(true);
		}
	}

	if ((vWD_bShowAsHtml.getBoolean()))
	{
		// The HTML viewer gets the content wrapped in <HTML> and </HTML>; both viewers receive
		// content, title and mode in the same order as this window's first three parameters.
		WDAPIFenetre.ouvreSoeur(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupHTML.getNom(), new WDObjet[] {new WDChaineU("<HTML>").opPlus(vWD_sContenu).opPlus("</HTML>"), vWD_sLibTitre, vWD_sMode});
	}
	else
	{
		WDAPIFenetre.ouvreSoeur(GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupTexte.getNom(), new WDObjet[] {vWD_sContenu, vWD_sLibTitre, vWD_sMode});
	}
	// Closed only after the sister window has been opened, so the new viewer is left open in place
	// of this one.
	WDAPIFenetre.ferme(WDContexte.getMaFenetre().getNomComplet());

}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Line counter label, written by both fill routines.
	 */
	class GWDLIB_TOT extends WDLibelle
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3277460951762212933L);
			setChecksum("544997115");
			setNom("LIB_TOT");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
				"0",
				"0")));
			setLibelle(WDChaineMultilangue.getString(
				"",
				""));
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setEtatInitial(0);
			setPositionInitiale(219, 347);
			setTailleInitiale(99, 12);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(0);
			setAncrage(9);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(12632256, -1, creerPolice("Droid Sans",  -5.0,  0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
	
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * The content list: unsorted, so row numbers follow the order of the content lines, which the
	 * navigation bar and the search rely on. Selecting a row toggles LIB_INFO_LINE, and pressing
	 * it restarts the bar timeout.
	 */
	class GWDLST_DATA extends WDListe
	{
		@Override
		public void initialiserSousObjets() 
		{
			super.initialiserSousObjets();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_PopupListe.this.getWDFenetreThis());
			setQuid(3277029446331537649L);
			setChecksum("1888517716");
			setNom("LST_DATA");
			setType(7);
			setLibelle(WDChaineMultilangue.getString(
				"",
				""));
			setMenuContextuel(GWDFFEN_PopupListe.this.mWD_MENU_COPY);
			setNote(WDChaineMultilangue.getString(
				"",
				""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(-1, 1);
			setTailleInitiale(321, 348);
			setValeurInitiale(WDChaineMultilangue.getString(
				"",
				""));
			setPlan(0);
			setCadrageHorizontal(0);
			setAncrage(10);
			setContenuInitial(WDChaineMultilangue.getString(
				"",
				""));
			setTriee(false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setMultiSelection(false);
			setModeAscenseur(2, 0);
			setLettreAppel(0);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans Mono",  -9.0,  0), 3);
			setCadreExterieur(1, 1644825, 1644825, 0, 4, 4);
			setStyleElement(16777215, 1644825, creerPolice("Droid Sans Mono",  -5.0,  0), 12);
			setStyleSelection(0, 47102, creerPolice("Droid Sans Mono",  -5.0,  0));
			activerEcoute();
			terminerInitialisation();
		}

/**
 * Selecting the row whose text LIB_INFO_LINE already holds hides the field. Any other row puts its
 * text there and, when the list's top plus its height minus the field's height is above 0, shows
 * the field across the window at the bottom of the list.
 */
@Override
public void  selectionLigne(){
	
	super.selectionLigne();
	// si même message de ligne
	if (( mWD_LIB_INFO_LINE.opEgal(getValeurAffichee())))
	{
		// efface
		mWD_LIB_INFO_LINE.setVisible(false);
	}
	else
	{
		// infobulle
		mWD_LIB_INFO_LINE.setValeur(getValeurAffichee());
	
		// montre la
		if ((	getLigne().opPlus(
			getHauteur()
				.opMoins(
					mWD_LIB_INFO_LINE.getHauteur() 
		)).opSup(0)))
		{
			// position
			mWD_LIB_INFO_LINE.setColonne(-4);
			// Four pixels left of the window and eight wider than it, so its frame overhangs both
			// edges.
			mWD_LIB_INFO_LINE.setLargeur(
				WDContexte.getMaFenetre()
					.getLargeur()
					.opPlus(8)
					.getInt() 
			);
			// Bottom-aligned with the list: top 1, height 348 and a 74-pixel field give row 275.
			mWD_LIB_INFO_LINE.setLigne(
				getLigne()
					.opPlus(
						getHauteur()
							.opMoins(
								mWD_LIB_INFO_LINE.getHauteur() 
					)).getInt() 
			);
	
			// affiche
			mWD_LIB_INFO_LINE.setVisible(true);
		}
	}

}

/**
 * A press shows the navigation bar and postpones its hiding through fWD_naviUpdateTimeout.
 */
@Override
public void  appuiSurBoutonGauche(){
	
	super.appuiSurBoutonGauche();
	// update le compteur
	fWD_naviUpdateTimeout();
}

		@Override
		public void activerEcoute()
		{
			// Registers the click and selection listeners used by the two handlers above.
			activerEcouteurClic();
			activerEcouteurSelection();
		}
	}

/**
 * Activity for this window; getFenetre returns the instance held by
 * GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe.
 */
public static class WDActiviteFenetre extends WDActivite {
	/**
	 * retourne l'instance de la fenêtre associée à cette activité.
	 * @return instance de la fenêtre.
	 */
	@Override
	protected WDFenetre getFenetre()
	{
		return GWDPYaffsExplorer.ms_Project.mWD_FEN_PopupListe;
	}
}

/**
 * Creates every control and the menu before initialiserObjet runs; they must all exist first
 * because the buttons and the list pass mWD_MENU_COPY to setMenuContextuel and LIB_FILTRE joins
 * mWD_GR_LB_COLOR during their own initialisation.
 */
@Override
protected void creerChamps()
{
mWD_GR_BT_COLOR=new WDGroupe();
mWD_GR_LB_COLOR=new WDGroupe();
mWD_LST_DATA=new GWDLST_DATA();
mWD_LIB_TOT=new GWDLIB_TOT();
mWD_BT_LIST=new GWDBT_LIST();
mWD_Vol=new GWDVol();
mWD_Vol2=new GWDVol2();
mWD_LIB_TOTW=new GWDLIB_TOTW();
mWD_BT_FILTER=new GWDBT_FILTER();
mWD_LIB_FILTRE=new GWDLIB_FILTRE();
mWD_BT_CLEAR=new GWDBT_CLEAR();
mWD_IMG_SCROLL=new GWDIMG_SCROLL();
mWD_LIB_INFO_LINE=new GWDLIB_INFO_LINE();
mWD_BT_STRINGS=new GWDBT_STRINGS();
mWD_BT_REFRESH=new GWDBT_REFRESH();
mWD_MENU_COPY=new GWDMMENU_COPY();
}

@Override
public void initialiserObjet()
{
setQuid(3277028978177437247L);
setChecksum("1890229286");
setNom("FEN_PopupListe");
setType(1);
// mWD_MENU_COPY is attached here but only initialised at the end, after every control.
setMenuContextuel(mWD_MENU_COPY);
setNote(WDChaineMultilangue.getString(
	"",
	""));
setCouleur(0);
setCouleurFond(1644825);
setPositionInitiale(0, 0);
setTailleInitiale(320, 406);
setTitre(WDChaineMultilangue.getString(
	"",
	""));
setTailleMin(-1, -1);
setTailleMax(20000, 20000);
setVisibleInitial(true);
setPersistant(true);
setGFI(true);
setAnimationFenetre(0);
setImageFond(WDChaineMultilangue.getString(
	"",
	""), 4, 0, 1);
activerEcoute();

// Groups are initialised and added before the controls that join them.
mWD_GR_BT_COLOR.init("GR_BT_COLOR");
this.ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
mWD_GR_LB_COLOR.init("GR_LB_COLOR");
this.ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);
mWD_LST_DATA.initialiserObjet();
this.ajouter("LST_DATA", mWD_LST_DATA);
mWD_LIB_TOT.initialiserObjet();
this.ajouter("LIB_TOT", mWD_LIB_TOT);
mWD_BT_LIST.initialiserObjet();
this.ajouter("BT_LIST", mWD_BT_LIST);
mWD_Vol.initialiserObjet();
this.ajouter("Vol", mWD_Vol);
mWD_Vol2.initialiserObjet();
this.ajouter("Vol2", mWD_Vol2);
mWD_LIB_TOTW.initialiserObjet();
this.ajouter("LIB_TOTW", mWD_LIB_TOTW);
mWD_BT_FILTER.initialiserObjet();
this.ajouter("BT_FILTER", mWD_BT_FILTER);
mWD_LIB_FILTRE.initialiserObjet();
this.ajouter("LIB_FILTRE", mWD_LIB_FILTRE);
mWD_BT_CLEAR.initialiserObjet();
this.ajouter("BT_CLEAR", mWD_BT_CLEAR);
mWD_IMG_SCROLL.initialiserObjet();
this.ajouter("IMG_SCROLL", mWD_IMG_SCROLL);
mWD_LIB_INFO_LINE.initialiserObjet();
this.ajouter("LIB_INFO_LINE", mWD_LIB_INFO_LINE);
mWD_BT_STRINGS.initialiserObjet();
this.ajouter("BT_STRINGS", mWD_BT_STRINGS);
mWD_BT_REFRESH.initialiserObjet();
this.ajouter("BT_REFRESH", mWD_BT_REFRESH);

mWD_MENU_COPY.initialiserObjet();
ajouterMenuContextuel(mWD_MENU_COPY);
terminerInitialisation();
}

@Override
public void activerEcoute()
{
	activerEcouteurFocus();
	activerEcouteurChamp();
}

@Override
public boolean isMaximisee()
{
	// Always maximised; fWD_naviRefreshBar and selectionLigne size the bar and the pop-up from the
	// window width.
	return true;
}

@Override
public boolean isAvecBarreDeTitre()
{
	return true;
}

@Override
public boolean isAvecBarreSysteme()
{
	return true;
}

@Override
public boolean isAvecAscenseurAuto()
{
	return false;
}

@Override
public boolean isAvecActionBar()
{
	return false;
}

@Override
public String getNomGabarit()
{
	return "";
}

/**
 * Takes up to four parameters in order: content (required, with a missing one reported through
 * erreurPassageParametreFenetre), title (default ""), mode (default "TXT") and data command
 * (default ""). Each is registered as a window global and passed through
 * WDParametre.traiterParametre. It then allocates the colour constants and state flags, sets the
 * logcat command and arranges the buttons by title.
 */
@Override
public void declarerGlobale(WDObjet [] parametres)
{
	super.declarerGlobale(parametres);

	// Lecture des paramètres
	int nbParam = 0;
	if (parametres != null) {
		nbParam = parametres.length;
	}

	// Mémorisation des valeurs
	if (nbParam > 0) {
		vWD_sContenu = parametres[0];
	}
	else
	{
		vWD_sContenu = null;
		erreurPassageParametreFenetre(nbParam,  0);
	}
	ajouterVariableGlobale("sContenu", vWD_sContenu);
	if (nbParam > 1) {
		vWD_sLibTitre = parametres[1];
	}
	else
	{
		vWD_sLibTitre = new WDChaineU("");
	}
	ajouterVariableGlobale("sLibTitre", vWD_sLibTitre);
	if (nbParam > 2) {
		vWD_sMode = parametres[2];
	}
	else
	{
		vWD_sMode = new WDChaineU("TXT");
	}
	ajouterVariableGlobale("sMode", vWD_sMode);
	if (nbParam > 3) {
		vWD_sDataCommand = parametres[3];
	}
	else
	{
		vWD_sDataCommand = new WDChaineU("");
	}
	ajouterVariableGlobale("sDataCommand", vWD_sDataCommand);
	vWD_sContenu = WDParametre.traiterParametre(vWD_sContenu, 1, false, 16);
	vWD_sLibTitre = WDParametre.traiterParametre(vWD_sLibTitre, 2, true, 16);
	vWD_sMode = WDParametre.traiterParametre(vWD_sMode, 3, true, 16);
	vWD_sDataCommand = WDParametre.traiterParametre(vWD_sDataCommand, 4, true, 16);
	vWD_iRouge = new WDEntier();
	// vWD_iRouge and vWD_iJaune are plain integer colours; the fill routines store them on rows
	// and the navigation bar compares against them.
	vWD_iRouge.setValeur(255);
	ajouterVariableGlobale("iRouge", vWD_iRouge);
	vWD_iJaune = new WDEntier();
	vWD_iJaune.setValeur(65535);
	ajouterVariableGlobale("iJaune", vWD_iJaune);
	// couleurs propres au modèle MB860
	if (GWDPYaffsExplorer.vWD_fsModel.opEgal("MB860"))
	{
		vWD_iRouge.setValeur(6316287);
	
		vWD_iJaune.setValeur(9502719);
	}
	vWD_fbNaviBar = new WDBooleen();
	// Off by default; only the three log titles turn it on below.
	vWD_fbNaviBar.setValeur(false);
	ajouterVariableGlobale("fbNaviBar", vWD_fbNaviBar);
	vWD_hNaviShow = new WDEntier();
	ajouterVariableGlobale("hNaviShow", vWD_hNaviShow);
	vWD_hNaviHide = new WDEntier();
	ajouterVariableGlobale("hNaviHide", vWD_hNaviHide);
	vWD_hRepaint = new WDEntier();
	ajouterVariableGlobale("hRepaint", vWD_hRepaint);
	vWD_fsFilter = new WDChaineU();
	ajouterVariableGlobale("fsFilter", vWD_fsFilter);
	vWD_fsSearch = new WDChaineU();
	ajouterVariableGlobale("fsSearch", vWD_fsSearch);
	vWD_fnFound = new WDEntier();
	ajouterVariableGlobale("fnFound", vWD_fnFound);
	vWD_fbReverseFilter = new WDBooleen();
	ajouterVariableGlobale("fbReverseFilter", vWD_fbReverseFilter);
	vWD_fbClosing = new WDBooleen();
	ajouterVariableGlobale("fbClosing", vWD_fbClosing);
	vWD_fsOrigMode = new WDChaineU();
	// Keeps the mode given at opening, before any view toggle changes vWD_sMode.
	vWD_fsOrigMode.setValeur(vWD_sMode);
	ajouterVariableGlobale("fsOrigMode", vWD_fsOrigMode);
	vWD_fbLogCat = new WDBooleen();
	ajouterVariableGlobale("fbLogCat", vWD_fbLogCat);
	vWD_LOGCAT_CMD = new WDChaineU();
	// -d dumps the log and exits, and "-v brief" yields lines like "E/tag(123): text", whose '/'
	// in second place is what fWD_remplitListe tests for a level letter; 2>&1 folds error output
	// into the result.
	vWD_LOGCAT_CMD.setValeur("logcat -d -v brief 2>&1");
	ajouterVariableGlobale("LOGCAT_CMD", vWD_LOGCAT_CMD);
	vWD_fbLogCatTs = new WDBooleen();
	ajouterVariableGlobale("fbLogCatTs", vWD_fbLogCatTs);

	if ((vWD_sDataCommand.opDiff("")))
	{
		// A non-empty fourth parameter replaces the whole command, and its output goes through the
		// same logcat classifier.
		vWD_LOGCAT_CMD.setValeur(vWD_sDataCommand);
	}

	if ((vWD_fbLogCatTs.getBoolean()))
	{
		vWD_LOGCAT_CMD.setValeur(WDAPIChaine.remplace(vWD_LOGCAT_CMD, new WDChaineU("logcat -v time"), new WDChaineU("logcat")));
	
		vWD_LOGCAT_CMD.setValeur(WDAPIChaine.remplace(vWD_LOGCAT_CMD, new WDChaineU("logcat"), new WDChaineU("logcat -v time")));
	}

	// Provisional title while loading; init replaces it with the bare title.
	WDContexte.getMaFenetre().setTitre(vWD_sLibTitre.opPlus(" ...").getString());
	if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
	{
		mWD_GR_BT_COLOR.setCouleur(0);
	}

	if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean())
	{
		mWD_GR_LB_COLOR.setCouleur(0);
	}

	// BT_STRINGS is moved onto BT_CLEAR's row.
	mWD_BT_STRINGS.setLigne(mWD_BT_CLEAR.getLigne().getInt());

	WDObjet vWD_tag = vWD_sLibTitre;
	// dmesg, /proc/last_kmsg and logcat are the log views: navigation bar on, Text Edit hidden,
	// and Refresh shown on BT_CLEAR's row.
	if (vWD_tag.opEgal("dmesg")
	 || vWD_tag.opEgal("/proc/last_kmsg")
	 || vWD_tag.opEgal("logcat"))
	{
		vWD_fbNaviBar.setValeur(true);
	
		// Only the exact title "logcat" switches fWD_remplitListe to logcat parsing.
		vWD_fbLogCat.setValeur(vWD_sLibTitre.opEgal("logcat"));
		mWD_BT_REFRESH.setLigne(mWD_BT_CLEAR.getLigne().getInt());
		mWD_BT_LIST.setVisible(false);
		mWD_BT_REFRESH.setVisible(true);
		// Clear is offered only when the title has no '/': "dmesg" and "logcat" get it,
		// "/proc/last_kmsg" does not.
		mWD_BT_CLEAR.setVisible((WDAPIChaine.position(vWD_sLibTitre, new WDChaineU("/"))).opInfEgal(0));
	}
	else
	{
		// Every other title gets neither Clear nor Refresh.
		mWD_BT_CLEAR.setVisible(false);
	
		mWD_BT_REFRESH.setVisible(false);
	}

	WDAPIVM.multitache(4);
}

/**
 * Runs after declarerGlobale. In mode "FIC" the content parameter is a file path and is replaced
 * by the file's text; when the file does not exist, the path itself is what gets listed. It then
 * sets the final title, fills the list and brings the list to the front.
 */
@Override
public void init()
{
	super.init();

	if ((vWD_sMode.opEgal("FIC"))
	 && ((WDAPIFichier.fFichierExiste(vWD_sContenu.getString())).getBoolean()))
	{
		vWD_sContenu.setValeur(WDAPIFichier.fChargeTexte(vWD_sContenu.getString()));
	}

	WDContexte.getMaFenetre().setTitre(vWD_sLibTitre.getString());
	if (vWD_sMode.opEgal("HEX"))
	{
		WDContexte.getMaFenetre().setTitre(vWD_sLibTitre.opPlus(" (hexdump)").getString());
	}

	fWD_repaintList();
	if (vWD_fbLogCat.getBoolean())
	{
		// In logcat mode the last row is selected, which brings the newest entries into view.
		mWD_LST_DATA.setValeur(mWD_LST_DATA.getOccurrence());
	}

	WDAPIDivers.ecranPremier(mWD_LST_DATA.getNomComplet());
}

/**
 * Sets vWD_fbClosing first so the focus, orientation and size handlers stop reacting, then stops
 * all three timers and zeroes their handles so no callback runs against the closed window.
 */
@Override
public void fermetureFenetre()
{
	super.fermetureFenetre();

	vWD_fbClosing.setValeur(true);
	if ((vWD_hNaviHide.opDiff(0)))
	{
		WDAPITimer.finTimerSys(vWD_hNaviHide.getInt());
		vWD_hNaviHide.setValeur(0);
	}

	// exit timer so no complain on closed window
	if (vWD_hNaviShow.opDiff(0))
	{
		WDAPITimer.finTimerSys(vWD_hNaviShow.getInt());
		vWD_hNaviShow.setValeur(0);
	}

	// exit timer so no complain on closed window
	if ((vWD_hRepaint.opDiff(0)))
	{
		WDAPITimer.finTimerSys(vWD_hRepaint.getInt());
		vWD_hRepaint.setValeur(0);
	}

	WDAPIVM.multitache(25);
}

/**
 * Unless closing, hides the bar, which also cancels the hide timer, and stops the show and repaint
 * timers; the bar comes back only when a later fill or orientation change arms the show timer
 * again.
 */
@Override
public void perteDeFocus()
{
	super.perteDeFocus();
	// exit no event if closing
	if ((vWD_fbClosing.getBoolean()==false))
	{
		fWD_naviHideBar();

		// exit timer so no complain on closed window
		if (vWD_hNaviShow.opDiff(0))
		{
			WDAPITimer.finTimerSys(vWD_hNaviShow.getInt());
			vWD_hNaviShow.setValeur(0);
		}

		// exit timer so no complain on closed window
		if ((vWD_hRepaint.opDiff(0)))
		{
			WDAPITimer.finTimerSys(vWD_hRepaint.getInt());
			vWD_hRepaint.setValeur(0);
		}
	}

}

/**
 * Hides the bar and, when no show timer is running, arms one with interval 50 so the bar is
 * redrawn for the new layout.
 */
@Override
public void changementOrientation()
{
	super.changementOrientation();
	// exit no event if closing
	if ((vWD_fbClosing.getBoolean()==false))
	{
		fWD_naviHideBar();

		// rearm un timeout
		if (vWD_hNaviShow.opEgal(0))
		{
			vWD_hNaviShow.setValeur(WDAPITimer.timerSys(new WDChaineU("fWD_naviRefreshBar"), 50));
		}
	}

}

/**
 * Hides the row pop-up and the bar; unlike changementOrientation, it arms no redraw.
 */
@Override
public void changementTailleFenetre()
{
	super.changementTailleFenetre();
	// exit no event if closing
	if ((vWD_fbClosing.getBoolean()==false))
	{
		mWD_LIB_INFO_LINE.setVisible(false);

		fWD_naviHideBar();
	}

}

}
