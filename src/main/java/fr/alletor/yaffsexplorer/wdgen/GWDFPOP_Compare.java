/*
 * Shows a small popup that offers candidate directories in a combo and, when a button is pressed,
 * writes the choice into project-wide variables held on GWDPYaffsExplorer. The caller passes a
 * required sub-path and an optional image name, which declarerGlobale stores in the two window
 * globals. creerChamps builds the groups and controls, initialiserObjet configures and registers
 * them, and init fills the combo through fWD_remplitComboRep and then sets the state of the button
 * group. Compare stores the chosen folder as the compare path together with an option bitmask
 * built from the two checkboxes, while Go_to stores it as the current path and clears the compare
 * path.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.rf;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

public class GWDFPOP_Compare 
	extends WDFenetre
{
					// Variables globales declarees dans la fenetre
	public WDObjet vWD_sSubPathImage = WDVarNonAllouee.ref;
	/**
	 * Image name from the optional second parameter; declarerGlobale sets it to an empty string
	 * when the caller omits it.
	 */
	public WDObjet vWD_sImageName = WDVarNonAllouee.ref;





	/**
	 * Remplit le combo des repertoires (favoris, historique, chemin de l'image)
	 */
	public void fWD_remplitComboRep()
	{
		// Opens the local-procedure context that the finally block closes with finExecProcLocale,
		// so the pair stays balanced even if a step throws.
		initExecProcLocale("RemplitComboRep") ;
		IWDParcours	__parcours_ ;
		try 
		{
			// Declaration des variables locales
			WDObjet wDfav = new WDChaineU() ;
			WDObjet wDp = new WDChaineU() ;
			WDObjet wDcheminImage = new WDChaineU() ;
			// Favorites arrive as one string whose entries are separated by the project's CR
			// value, and the loop below splits them.
			wDfav.setValeur(GWDPYaffsExplorer.ms_Project.getMain().fWD_favoritesLoad());
			// Vide le combo
			WDAPIListe.listeSupprimeTout(mWD_CB_HISTORY.getNom());
			// Repertoires deja presents dans le combo
			WDObjet wDtabDejaPresent = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
			// Parcourt le contenu des favoris (separes par CR) et insere dans le combo
			__parcours_ = null;
			try {
			// Splits the favorites on CR into wDp. Each non-empty piece is normalized with
			// decompleteRep and then used both as the combo entry and as the key in
			// wDtabDejaPresent, so the same folder written in two forms that normalize equally is
			// added once.
			__parcours_ = WDParcoursSousChaine.pourTout(wDp, wDfav.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
			while  (__parcours_.testParcours())
			{
				// Empty pieces, which a trailing or doubled CR produces, are skipped. Unlike the
				// history loop, whitespace is not trimmed before this test.
				if (__parcours_.getVariableParcours().opEgal("") == false)
				{
					// An unset key in the associative array reads as false, so the first time a
					// path is seen it is added and marked with 1, and any later copy fails this
					// test.
					if (wDtabDejaPresent.get(WDAPIChaine.decompleteRep(__parcours_.getVariableParcours().getString())).getBoolean() == false)
					{
						WDAPIListe.listeAjoute(mWD_CB_HISTORY.getNom(), WDAPIChaine.decompleteRep(__parcours_.getVariableParcours().getString()).getString());
						wDtabDejaPresent.get(WDAPIChaine.decompleteRep(__parcours_.getVariableParcours().getString())).setValeur(1);
					}
				}
			}
			}
			finally {
				// Ends the iteration in finally so the enumerator is released even when adding to
				// the combo throws.
				if (__parcours_!=null) __parcours_.finParcours();
			}
			// Et le contenu de l'historique
			__parcours_ = null;
			try {
			// Walks the history through the same wDp variable and the same wDtabDejaPresent table,
			// so a folder already added from the favorites is not added again.
			__parcours_ = WDParcoursFactory.pourTout(GWDPYaffsExplorer.vWD_ftHistory, wDp, null, null, null, 2);
			while  (__parcours_.testParcours())
			{
				// Whitespace-only history entries are rejected by trimming with sansEspace before
				// the emptiness test, but the value added afterwards is the untrimmed entry passed
				// through decompleteRep.
				if ((WDAPIChaine.sansEspace(__parcours_.getVariableParcours())).opEgal("") == false)
				{
					if (wDtabDejaPresent.get(WDAPIChaine.decompleteRep(__parcours_.getVariableParcours().getString())).getBoolean() == false)
					{
						WDAPIListe.listeAjoute(mWD_CB_HISTORY.getNom(), WDAPIChaine.decompleteRep(__parcours_.getVariableParcours().getString()).getString());
						wDtabDejaPresent.get(WDAPIChaine.decompleteRep(__parcours_.getVariableParcours().getString())).setValeur(1);
					}
				}
			}
			}
			finally {
				if (__parcours_!=null) __parcours_.finParcours();
			}
			// Si un sous-chemin est fourni, l'ajouter au combo et le selectionner
			if ((vWD_sSubPathImage.opDiff("")) && (vWD_sSubPathImage.opDiff("/")))
			{
				// Builds an image-relative candidate as "/" plus the part fExtraitChemin returns
				// for mode 4 of the image name, followed by the sub-path, all normalized. It is
				// used only if the sub-path itself is not an existing directory.
				wDcheminImage.setValeur(WDAPIChaine.decompleteRep(new WDChaineU("/").opPlus(WDAPIFichier.fExtraitChemin(vWD_sImageName.getString(), 4)).opPlus(vWD_sSubPathImage).getString()));
				// Tries the sub-path exactly as given first. If it exists, it is added when new
				// and then selected in the combo.
				if (WDAPIFichier.fRepertoireExiste(vWD_sSubPathImage.getString()).getBoolean())
				{
					if (wDtabDejaPresent.get(WDAPIChaine.decompleteRep(vWD_sSubPathImage.getString())).getBoolean() == false)
					{
						WDAPIListe.listeAjoute(mWD_CB_HISTORY.getNom(), WDAPIChaine.decompleteRep(vWD_sSubPathImage.getString()).getString());
						wDtabDejaPresent.get(WDAPIChaine.decompleteRep(vWD_sSubPathImage.getString())).setValeur(1);
					}
					mWD_CB_HISTORY.setValeur(WDAPIChaine.decompleteRep(vWD_sSubPathImage.getString()));
				}
				else
				{
					// Fallback when the sub-path is missing on disk: the image-relative candidate
					// is tried, but only if an image name was passed.
					if ((vWD_sImageName.opDiff("")) && (WDAPIFichier.fRepertoireExiste(wDcheminImage.getString()).getBoolean()))
					{
						// wDcheminImage is already normalized, so it serves directly as the dedup
						// key with no further decompleteRep call.
						if (wDtabDejaPresent.get(wDcheminImage).getBoolean() == false)
						{
							WDAPIListe.listeAjoute(mWD_CB_HISTORY.getNom(), wDcheminImage.getString());
							wDtabDejaPresent.get(wDcheminImage).setValeur(1);
						}
						mWD_CB_HISTORY.setValeur(wDcheminImage);
					}
				}
			}
			// Si le chemin de l'image existe, l'ajouter au combo et le selectionner
			wDcheminImage.setValeur(WDAPIChaine.decompleteRep(new WDChaineU("/").opPlus(WDAPIFichier.fExtraitChemin(vWD_sImageName.getString(), 4)).getString()));
			// Recomputed without the sub-path, this block runs whatever happened above. When the
			// image's own folder exists, its selection replaces any selection made from the
			// sub-path, because the last setValeur on the combo wins.
			if (WDAPIFichier.fRepertoireExiste(wDcheminImage.getString()).getBoolean())
			{
				if (wDtabDejaPresent.get(wDcheminImage).getBoolean() == false)
				{
					WDAPIListe.listeAjoute(mWD_CB_HISTORY.getNom(), wDcheminImage.getString());
					wDtabDejaPresent.get(wDcheminImage).setValeur(1);
				}
				mWD_CB_HISTORY.setValeur(wDcheminImage);
			}
		}
		finally
		{
			// Closes the context opened by initExecProcLocale.
			finExecProcLocale();
		}
	}



	// Declaration des champs

	public WDGroupe mWD_GR_FAVORIS;
	/**
	 * Created, initialized and registered like the other groups, but no control below joins it.
	 */
	public WDGroupe mWD_GR_BT_COLOR;
	/**
	 * Holds both checkboxes. init recolors it when the light window-background flag is set.
	 */
	public WDGroupe mWD_GR_LB_COLOR;

	/**
	 * Resolves its window through the project singleton's mWD_POP_Compare rather than through a
	 * field of this class.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected  WDFenetre getFenetre()
		{
			return GWDPYaffsExplorer.ms_Project.mWD_POP_Compare;
		}
	}

	/**
	 * Combo of candidate folders. Both buttons read its current text when clicked.
	 */
	public GWDCB_HISTORY mWD_CB_HISTORY ;

	/**
	 * Configured as sorted with setTriee(true), so the order of the listeAjoute calls in
	 * fWD_remplitComboRep does not decide the order shown.
	 */
	class GWDCB_HISTORY extends WDCombo
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Compare.this.getWDFenetreThis());
			setRectCompPrincipal(0, 2, 271, 48);
			setNom("CB_HISTORY");
			setType(10002);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));

			// Attributs generes
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(12, 30);
			setTailleInitiale(271, 52);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setAncrage(8);
			setContenuInitial(WDChaineMultilangue.getString("", ""));
			setTriee(true);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setRetourneValeurProgrammation(true);
			setPersistant(false);
			setPresenceLibelle(false);
			setStyleLibelle(-251658240, creerPolice("Trebuchet MS", -11, 0), 4);
			setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4", new int[] {
							1,
							4,
							1,
							2,
							2,
							2,
							1,
							4,
							1 }, new int[] {
							4,
							16,
							4,
							4 }, 3, 5);
			setStyleElement(15461355, 5592405, creerPolice("Trebuchet MS", -11, 0), 44);
			setStyleSelection(16777215, 9467981, creerPolice("Trebuchet MS", -11, 0));

			activerEcoute();

			terminerInitialisation();
		}

		

		/**
		 * Registers no listener. The combo's value is read only when a button is clicked.
		 */
		public void activerEcoute()
		{
		}


	}

	public GWDSelect_Local_Folder_in mWD_Select_Local_Folder_in ;

	/**
	 * Static header label, bilingual through WDChaineMultilangue, with no listener.
	 */
	class GWDSelect_Local_Folder_in extends WDLibelle
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Compare.this.getWDFenetreThis());
			setQuid(3275665033154995609L);
			setChecksum("1037347567");
			setNom("Select_Local_Folder_in");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString(" Select Local Folder...", " Selectionnez le Dossier..."));
			setNote(WDChaineMultilangue.getString("", ""));

			// Attributs generes
			setEtatInitial(0);
			setPositionInitiale(1, 1);
			setTailleInitiale(290, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(32768);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans", -7, 1), 3);
			setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);

			activerEcoute();

			terminerInitialisation();
		}

		

		public void activerEcoute()
		{
		}


	}

	public GWDCompare mWD_Compare ;

	/**
	 * Belongs to GR_FAVORIS, so the state init gives that group at runtime applies to this button.
	 * Its initial state uses the same value 4 that init sets when the combo is empty.
	 */
	class GWDCompare extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Compare.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Compare.this.mWD_GR_FAVORIS);
			setQuid(3275665033155126681L);
			setChecksum("1037479095");
			setNom("Compare");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Compare", "Comparer"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));

			// Attributs generes
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(13, 91);
			setTailleInitiale(152, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -7, 1));
			setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -7, 1));
			setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -7, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {
							1,
							4,
							1,
							2,
							2,
							2,
							1,
							4,
							1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);

			activerEcoute();

			terminerInitialisation();
		}

		/**
		 * Copies the selected folder through completeRep into vWD_fsCheminCompare, stores the
		 * option bitmask in vWD_fnOptionCompare and closes the popup so the caller can act on the
		 * globals.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDPYaffsExplorer.vWD_fsCheminCompare.setValeur(WDAPIChaine.completeRep(GWDFPOP_Compare.this.mWD_CB_HISTORY.getString()));
			// Assigning here, rather than adding, discards any earlier option value. The
			// ignore-date option gives weight 1 and the next line adds ignore-rights with weight
			// 2, so both ticked gives 1*1 + 1*2 = 3 and only rights gives 2.
			GWDPYaffsExplorer.vWD_fnOptionCompare.setValeur((GWDFPOP_Compare.this.mWD_CHK_IGN_DATE.get(1)).opMult(1));
			GWDPYaffsExplorer.vWD_fnOptionCompare.setValeur(GWDPYaffsExplorer.vWD_fnOptionCompare.opPlus((GWDFPOP_Compare.this.mWD_CHK_IGN_RIGHTS.get(1)).opMult(2)));
			// Ferme la fenetre
			WDAPIFenetre.ferme();
		}

		

		public void activerEcoute()
		{
			// Registers the click listener. Only the two buttons do this; every other
			// activerEcoute in the window is empty.
			activerEcouteurClic();
		}


	}

	public GWDGo_to mWD_Go_to ;

	class GWDGo_to extends WDBouton
	{
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Compare.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Compare.this.mWD_GR_FAVORIS);
			setQuid(3275665187774509672L);
			setChecksum("1038039466");
			setNom("Go_to");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Go to", "Aller"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));

			// Attributs generes
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(167, 91);
			setTailleInitiale(115, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -7, 1));
			setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -7, 1));
			setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -7, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] {
							1,
							4,
							1,
							2,
							2,
							2,
							1,
							4,
							1 }, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);

			activerEcoute();

			terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Makes the selected folder the current path. The next line blanks the compare path so
			// a compare target chosen earlier does not remain set.
			GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(GWDFPOP_Compare.this.mWD_CB_HISTORY.getString()));
			GWDPYaffsExplorer.vWD_fsCheminCompare.setValeur("");
			// Ferme la fenetre
			WDAPIFenetre.ferme();
		}

		

		public void activerEcoute()
		{
			activerEcouteurClic();
		}


	}

	public GWDCHK_IGN_DATE mWD_CHK_IGN_DATE ;

	/**
	 * Checkbox control with one option, which Compare reads as get(1) to build bit 1 of the
	 * compare options.
	 */
	class GWDCHK_IGN_DATE extends WDInterrupteur
	{
		public GWDCHK_IGN_DATE_Option_0 mWD_CHK_IGN_DATE_Option_0 = new GWDCHK_IGN_DATE_Option_0();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			// The option must be added before positionnerOptions lays out the options.
			// initialiserObjet calls this method itself after activerEcoute, so the option exists
			// before terminerInitialisation.
			ajouterOption(mWD_CHK_IGN_DATE_Option_0);
			positionnerOptions();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Compare.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Compare.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 197, 39);
			setQuid(3278672154325419231L);
			setChecksum("856177851");
			setNom("CHK_IGN_DATE");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));

			// Attributs generes
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(13, 153);
			setTailleInitiale(197, 39);
			// Starts unticked with "0", so by default this option adds nothing to the bitmask.
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(4);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(true);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -8, 0), 2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);

			activerEcoute();

			initialiserSousObjets();

			terminerInitialisation();
		}

		

		public void activerEcoute()
		{
		}

		class GWDCHK_IGN_DATE_Option_0 extends WDCaseACocher
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle(WDChaineMultilangue.getString(" Ignore Date", " Ignorer date"));
				setHauteurOption(0);
				setStyleLibelleOption(14737632, rf.creerPolice("Droid Sans", -8, 1));
				terminerInitialisation();
			}

		}
	}

	public GWDCHK_IGN_RIGHTS mWD_CHK_IGN_RIGHTS ;

	/**
	 * Same layout as CHK_IGN_DATE, placed lower in the window. Its single option supplies the
	 * weight-2 bit of vWD_fnOptionCompare.
	 */
	class GWDCHK_IGN_RIGHTS extends WDInterrupteur
	{
		public GWDCHK_IGN_RIGHTS_Option_0 mWD_CHK_IGN_RIGHTS_Option_0 = new GWDCHK_IGN_RIGHTS_Option_0();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			// As in CHK_IGN_DATE, the option is added before the options are positioned.
			ajouterOption(mWD_CHK_IGN_RIGHTS_Option_0);
			positionnerOptions();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFPOP_Compare.this.getWDFenetreThis());
			setGroupe(GWDFPOP_Compare.this.mWD_GR_LB_COLOR);
			setRectCompPrincipal(0, 0, 197, 39);
			setQuid(3350069208189438543L);
			setChecksum("899213673");
			setNom("CHK_IGN_RIGHTS");
			setType(5);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));

			// Attributs generes
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(13, 204);
			setTailleInitiale(197, 39);
			// Unticked at start, so ignore-rights is off unless the user ticks it.
			setValeurInitiale("0");
			setPlan(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(5);
			setNombreColonne(1);
			setLettreAppel(65535);
			setColonneProportionnelle(true);
			setPersistant(false);
			setLibelleMultiligne(true);
			setHauteurOptionAuto(true);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -8, 0), 2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setImageCoche(WDChaineMultilangue.getString("", ""), 6);

			activerEcoute();

			initialiserSousObjets();

			terminerInitialisation();
		}

		

		public void activerEcoute()
		{
		}

		class GWDCHK_IGN_RIGHTS_Option_0 extends WDCaseACocher
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setLibelle(WDChaineMultilangue.getString(" Ignore Rights", " Ignorer droits"));
				setHauteurOption(0);
				setStyleLibelleOption(14737632, rf.creerPolice("Droid Sans", -8, 1));
				terminerInitialisation();
			}

		}
	}



	/**
	 * Binds the caller's arguments to the window globals. Each is registered by name with
	 * ajouterVariableGlobale and then passed through WDParametre.traiterParametre with its
	 * position (1 or 2).
	 */
	public void declarerGlobale(WDObjet param[])
	{
				// A null array counts as zero parameters, so it takes the missing-parameter branch
				// instead of throwing.
				int nbParamPasse = (param != null) ? param.length : 0;

		super.declarerGlobale(param);
		// Variables globales declarees dans la fenetre
		if (nbParamPasse > 0)
		{
			vWD_sSubPathImage = param[0];
		}
		else
		{
			// The sub-path is mandatory. Without it the field becomes null and
			// erreurPassageParametreFenetre is told that 0 parameters arrived.
			vWD_sSubPathImage = null;
			erreurPassageParametreFenetre(nbParamPasse, 0);
		}
		ajouterVariableGlobale("sSubPathImage", vWD_sSubPathImage);
		if (1 < nbParamPasse)
		{
			vWD_sImageName = param[1];
		}
		else
		{
			// The image name is optional and defaults to an empty string. fWD_remplitComboRep then
			// skips the image-relative fallback because it tests for "".
			vWD_sImageName = new WDChaineU("");
		}
		ajouterVariableGlobale("sImageName", vWD_sImageName);
		vWD_sSubPathImage = WDParametre.traiterParametre(vWD_sSubPathImage, 1, false, 16);
		vWD_sImageName = WDParametre.traiterParametre(vWD_sImageName, 2, false, 16);
	}


	/**
	 * Must run before initialiserObjet, which calls methods on every one of these fields. Groups
	 * are created before the controls whose initialiserObjet attaches them with setGroupe.
	 */
	protected void creerChamps()
	{
		mWD_GR_FAVORIS = new WDGroupe();
		mWD_GR_BT_COLOR = new WDGroupe();
		mWD_GR_LB_COLOR = new WDGroupe();
		mWD_CB_HISTORY = new GWDCB_HISTORY();
		mWD_Select_Local_Folder_in = new GWDSelect_Local_Folder_in();
		mWD_Compare = new GWDCompare();
		mWD_Go_to = new GWDGo_to();
		mWD_CHK_IGN_DATE = new GWDCHK_IGN_DATE();
		mWD_CHK_IGN_RIGHTS = new GWDCHK_IGN_RIGHTS();
	}

	/**
	 * Window flags: not maximized, no title bar or action bar, with the system bar and automatic
	 * scrolling on.
	 */
	public boolean isMaximisee()
	{
		return false;

	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "";
	}

	/**
	 * Configures the window, then initializes and registers the groups before the controls. Each
	 * control's initialiserObjet passes a group field to setGroupe, and registration by name makes
	 * each control reachable under the string given. The setNumTab values 1 to 5 give the tab
	 * order from the combo to the two buttons and then the checkboxes.
	 */
	public void initialiserObjet()
	{
		// Quid de la fenetre
		setQuid(3275665033154864537L);
		setChecksum("1040152136");
		setNom("POP_Compare");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));

		// Attributs generes
		setCouleur(0);
		setCouleurFond(1644825);
		setPositionInitiale(0, 0);
		setTailleInitiale(297, 264);
		setTitre(WDChaineMultilangue.getString("", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
		activerEcoute();
		mWD_GR_FAVORIS.init("GR_FAVORIS");
		ajouter("GR_FAVORIS", mWD_GR_FAVORIS);
		mWD_GR_BT_COLOR.init("GR_BT_COLOR");
		ajouter("GR_BT_COLOR", mWD_GR_BT_COLOR);
		mWD_GR_LB_COLOR.init("GR_LB_COLOR");
		ajouter("GR_LB_COLOR", mWD_GR_LB_COLOR);
		mWD_CB_HISTORY.initialiserObjet();
		ajouter("CB_HISTORY", mWD_CB_HISTORY);
		mWD_Select_Local_Folder_in.initialiserObjet();
		ajouter("Select_Local_Folder_in", mWD_Select_Local_Folder_in);
		mWD_Compare.initialiserObjet();
		ajouter("Compare", mWD_Compare);
		mWD_Go_to.initialiserObjet();
		ajouter("Go_to", mWD_Go_to);
		mWD_CHK_IGN_DATE.initialiserObjet();
		ajouter("CHK_IGN_DATE", mWD_CHK_IGN_DATE);
		mWD_CHK_IGN_RIGHTS.initialiserObjet();
		ajouter("CHK_IGN_RIGHTS", mWD_CHK_IGN_RIGHTS);

		terminerInitialisation();
	}

	public void activerEcoute()
	{
	}

	/**
	 * Runs after the super init: applies theme colors, fills the combo and only then decides the
	 * button state. Testing before filling would find the combo empty, because fWD_remplitComboRep
	 * clears it before adding entries.
	 */
	public void init()
	{
		super.init();
		// Resets the button group's color to 0 when the project-wide light-buttons flag is on, and
		// the next test does the same for the checkbox group.
		if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean())
		{
			mWD_GR_FAVORIS.setCouleur(0);
		}
		if (GWDPYaffsExplorer.vWD_gbFondFenClair.getBoolean())
		{
			mWD_GR_LB_COLOR.setCouleur(0);
		}
		// Remplit le combo du chemin
		fWD_remplitComboRep();
		// Etat des boutons du groupe favoris selon que le combo est vide ou non
		if (mWD_CB_HISTORY.getVide().getBoolean())
		{
			// An empty combo sets the state of both buttons' group to 4. This happens when there
			// are no favorites and no history, the sub-path is "", "/" or a path for which neither
			// directory check succeeds, and the image's folder is missing. Otherwise the group
			// gets state 0.
			mWD_GR_FAVORIS.setEtat(4);
		}
		else
		{
			mWD_GR_FAVORIS.setEtat(0);
		}
	}



}
