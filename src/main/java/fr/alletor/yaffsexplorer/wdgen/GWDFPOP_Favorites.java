/*
 * Shows a pop-up window that lists favorite folders and lets the user add the current folder,
 * delete the selected favorite, or go to it. The favorites arrive as one text from the main
 * window's fWD_favoritesLoad, with entries separated by the project's vWD_CR string.
 * fWD_remplitFavoris splits that text into the combo; it runs when the window declares its globals
 * and again after each add or delete. GR_FAVORIS is put in state 4 when the list is empty and in
 * state 0 once an entry is selected. Going to a favorite writes it into the shared
 * vWD_fsCheminEnCours and closes the window, while adding reads that same variable.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Controls are held in public fields, created in creerChamps, then configured and registered by
 * name in initialiserObjet; the inner control classes reach back to these fields through
 * GWDFPOP_Favorites.this.
 */
public class GWDFPOP_Favorites extends WDFenetre {
    public GWDBT_ADD mWD_BT_ADD;
    public GWDBT_GOTO mWD_BT_GOTO;
    public GWDCB_FAVORITES mWD_CB_FAVORITES;
    public GWDDelete1 mWD_Delete1;
    public WDGroupe mWD_GR_BT_COLOR;
    /**
     * Group that BT_GOTO and Delete1 join through setGroupe; fWD_remplitFavoris and the combo's
     * selection handler set its state so both buttons change together.
     */
    public WDGroupe mWD_GR_FAVORIS;
    /**
     * Group whose only member is LIB_DUMP.
     */
    public WDGroupe mWD_GR_LB_COLOR;
    public GWDLIB_DUMP mWD_LIB_DUMP;
    public GWDLIB_TITRE mWD_LIB_TITRE;

    /**
     * Rebuilds the combo from the favorites text. The text is split on vWD_CR and empty pieces are
     * dropped. Each remaining entry is added with decompleteRep applied, so rows show folders
     * without a trailing directory separator. Example: a text holding entry A, an empty line, then
     * entry B yields exactly two rows, A and B.
     */
    public void fWD_remplitFavoris() {
        // Paired with finExecProcLocale in the outer finally, so the local procedure context is
        // closed even when loading or filling throws.
        initExecProcLocale("RemplitFavoris");
        WDObjet favorites = new WDChaineU();
        WDChaineU entry = new WDChaineU();
        try {
            // Reloaded on every call rather than cached, so the list follows whatever the main
            // window's loader returns after an add or delete.
            favorites.setValeur(GWDPYaffsExplorer.ms_Project.getMain().fWD_favoritesLoad());
            // Clears the old rows first; without this, each refill would append a second copy of
            // every entry.
            WDAPIListe.listeSupprimeTout(this.mWD_CB_FAVORITES.getNom());
            IWDParcours iterator = null;
            try {
                iterator = WDParcoursSousChaine.pourTout(entry, favorites.getString(), GWDPYaffsExplorer.vWD_CR.getString(), 2);
                while (iterator.testParcours()) {
                    // Skips the empty pieces produced by leading, trailing or doubled separators,
                    // which the delete handler can leave in the text.
                    if (!iterator.getVariableParcours().opEgal("")) {
                        WDAPIListe.listeAjoute(this.mWD_CB_FAVORITES.getNom(), WDAPIChaine.decompleteRep(iterator.getVariableParcours().getString()).getString());
                    }
                }
            } finally {
                // The traversal is ended in finally, and only if pourTout returned an iterator, so
                // a failure while starting it does not reach finParcours.
                if (iterator != null) {
                    iterator.finParcours();
                }
            }
            // Empty list: the group goes to state 4, the same state BT_GOTO and Delete1 start in,
            // since there is nothing to go to or delete.
            if (this.mWD_CB_FAVORITES.getVide().getBoolean()) {
                this.mWD_GR_FAVORIS.setEtat(4);
            } else {
                // Rows are numbered from 1, so get(1) is the first favorite in text order (the
                // combo is unsorted). Selecting it puts the group in state 0, so the buttons act
                // on a real entry.
                this.mWD_CB_FAVORITES.setValeur(this.mWD_CB_FAVORITES.get(1));
                this.mWD_GR_FAVORIS.setEtat(0);
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Fills the combo when the window declares its globals; the params are not used.
     */
    public void declarerGlobale(WDObjet[] params) {
        fWD_remplitFavoris();
    }

    /**
     * Adjusts the window after the base init: it disables adding when the current folder is
     * already a favorite, then applies the light-button and MIUI layout flags.
     */
    public void init() {
        super.init();
        WDObjet favorites = new WDChaineU();
        // Loaded separately from fWD_remplitFavoris because the raw text, not the combo rows, is
        // searched below.
        favorites.setValeur(GWDPYaffsExplorer.ms_Project.getMain().fWD_favoritesLoad());
        // Both the text and the current folder, without its trailing separator, are wrapped in
        // vWD_CR so that only a whole line matches; a non-zero position means found. Example: text
        // A, CR, B is searched as CR A CR B CR. Folder B gives CR B CR, which is found; folder AB
        // gives CR AB CR, which is not.
        if (WDAPIChaine.position(GWDPYaffsExplorer.vWD_CR.opPlus(favorites).opPlus(GWDPYaffsExplorer.vWD_CR), GWDPYaffsExplorer.vWD_CR.opPlus(WDAPIChaine.decompleteRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString())).opPlus(GWDPYaffsExplorer.vWD_CR)).getBoolean()) {
            // State 4 on BT_ADD keeps the same folder from being added twice.
            this.mWD_BT_ADD.setEtat(4);
        }
        if (GWDPYaffsExplorer.vWD_gbBoutonsClair.getBoolean()) {
            // With light buttons, the favorites group gets colour 0.
            this.mWD_GR_FAVORIS.setCouleur(0);
        }
        if (GWDPYaffsExplorer.vWD_gbMIUI.getBoolean()) {
            // On MIUI the title moves up 2 and the window grows by 20 in each direction. LIB_TITRE
            // at vertical position 1 goes to -1, and 297 x 239 becomes 317 x 259.
            this.mWD_LIB_TITRE.setLigne(this.mWD_LIB_TITRE.getLigne().opMoins(2).getInt());
            // Computed from the initial size rather than the current one, so running init again
            // does not add another 20.
            WDContexte.getMaFenetre().setHauteur(WDContexte.getMaFenetre().getHauteurInitiale().opPlus(20).getInt());
            WDContexte.getMaFenetre().setLargeur(WDContexte.getMaFenetre().getLargeurInitiale().opPlus(20).getInt());
        }
    }

    /**
     * Empty: the window itself registers no listener; each control registers its own in its
     * activerEcoute.
     */
    public void activerEcoute() {
    }

    /**
     * Only instantiates the controls. The groups are created here too, so they exist before
     * initialiserObjet passes them to setGroupe in BT_GOTO, Delete1 and LIB_DUMP.
     */
    protected void creerChamps() {
        this.mWD_GR_FAVORIS = new WDGroupe();
        this.mWD_GR_BT_COLOR = new WDGroupe();
        this.mWD_GR_LB_COLOR = new WDGroupe();
        this.mWD_LIB_DUMP = new GWDLIB_DUMP();
        this.mWD_LIB_TITRE = new GWDLIB_TITRE();
        this.mWD_Delete1 = new GWDDelete1();
        this.mWD_BT_GOTO = new GWDBT_GOTO();
        this.mWD_BT_ADD = new GWDBT_ADD();
        this.mWD_CB_FAVORITES = new GWDCB_FAVORITES();
    }

    /**
     * Sets the window's own properties, then initialises each control and registers it under its
     * name with ajouter, and finally calls terminerInitialisation. creerChamps must have run
     * first, since every field is dereferenced here.
     */
    public void initialiserObjet() {
        setQuid(3275239672617891331L);
        setChecksum("1178923845");
        setNom("POP_Favorites");
        setType(1);
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", ""));
        setCouleur(0);
        setCouleurFond(1644825);
        setPositionInitiale(0, 0);
        // 297 x 239 is the base that init enlarges by 20 on MIUI.
        setTailleInitiale(297, 239);
        setTitre(WDChaineMultilangue.getString("", ""));
        setTailleMin(-1, -1);
        setTailleMax(20000, 20000);
        setVisibleInitial(true);
        setPersistant(true);
        setGFI(true);
        setAnimationFenetre(0);
        setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
        activerEcoute();
        // Groups are initialised and registered before the controls that join them.
        this.mWD_GR_FAVORIS.init("GR_FAVORIS");
        ajouter("GR_FAVORIS", this.mWD_GR_FAVORIS);
        this.mWD_GR_BT_COLOR.init("GR_BT_COLOR");
        ajouter("GR_BT_COLOR", this.mWD_GR_BT_COLOR);
        this.mWD_GR_LB_COLOR.init("GR_LB_COLOR");
        ajouter("GR_LB_COLOR", this.mWD_GR_LB_COLOR);
        this.mWD_LIB_DUMP.initialiserObjet();
        ajouter("LIB_DUMP", this.mWD_LIB_DUMP);
        this.mWD_LIB_TITRE.initialiserObjet();
        ajouter("LIB_TITRE", this.mWD_LIB_TITRE);
        this.mWD_Delete1.initialiserObjet();
        ajouter("Delete1", this.mWD_Delete1);
        this.mWD_BT_GOTO.initialiserObjet();
        ajouter("BT_GOTO", this.mWD_BT_GOTO);
        this.mWD_BT_ADD.initialiserObjet();
        ajouter("BT_ADD", this.mWD_BT_ADD);
        this.mWD_CB_FAVORITES.initialiserObjet();
        ajouter("CB_FAVORITES", this.mWD_CB_FAVORITES);
        terminerInitialisation();
    }

    public boolean isMaximisee() {
        return false;
    }

    /**
     * No title bar; the heading is the LIB_TITRE label placed at 1,1.
     */
    public boolean isAvecBarreDeTitre() {
        return false;
    }

    public boolean isAvecBarreSysteme() {
        return true;
    }

    public boolean isAvecAscenseurAuto() {
        return true;
    }

    public boolean isAvecActionBar() {
        return false;
    }

    public String getNomGabarit() {
        return "";
    }

    /**
     * Android activity for this window; it returns the instance held by the project in
     * mWD_POP_Favorites instead of creating a new one.
     */
    public static class WDActiviteFenetre extends WDActivite {
        protected WDFenetre getFenetre() {
            return GWDPYaffsExplorer.ms_Project.mWD_POP_Favorites;
        }
    }

    /**
     * Adds the current folder to the favorites. It starts in state 0, and init moves it to state 4
     * when the folder is already listed. It is not in GR_FAVORIS, so an empty list or a selection
     * does not change it.
     */
    class GWDBT_ADD extends WDBouton {
        GWDBT_ADD() {
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            // Binds the control to the enclosing window instance, as every control here does.
            setFenetre(GWDFPOP_Favorites.this.getWDFenetreThis());
            setQuid(3276387752105590876L);
            setChecksum("1546246345");
            setNom("BT_ADD");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Add Current", "Ajouter Favoris"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(false);
            setEtatInitial(0);
            // Sits below the row at vertical position 105 that BT_GOTO and Delete1 share.
            setPositionInitiale(12, 172);
            setTailleInitiale(152, 48);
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
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
            // Registers the click listener, which routes clicks to clicSurBoutonGauche.
            activerEcoute();
            terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // Storing is left to the main window, which receives the raw current folder.
            GWDPYaffsExplorer.ms_Project.getMain().fWD_addToFavorites(GWDPYaffsExplorer.vWD_fsCheminEnCours);
            // The refill reads the updated text, but it also selects the first row, hence the next
            // line.
            GWDFPOP_Favorites.this.fWD_remplitFavoris();
            // Selects the newly added folder in the decompleteRep form the rows use, replacing the
            // first-row selection made by the refill.
            GWDFPOP_Favorites.this.mWD_CB_FAVORITES.setValeur(WDAPIChaine.decompleteRep(GWDPYaffsExplorer.vWD_fsCheminEnCours.getString()));
        }

        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    /**
     * Opens the chosen favorite. It belongs to GR_FAVORIS and starts in state 4, so it becomes
     * usable only after a selection or a non-empty fill.
     */
    class GWDBT_GOTO extends WDBouton {
        GWDBT_GOTO() {
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_Favorites.this.getWDFenetreThis());
            setGroupe(GWDFPOP_Favorites.this.mWD_GR_FAVORIS);
            setQuid(3275239775697458162L);
            setChecksum("1176590411");
            setNom("BT_GOTO");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Go to Folder", "Aller au dossier"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(false);
            setEtatInitial(4);
            setPositionInitiale(12, 105);
            setTailleInitiale(152, 48);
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
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // completeRep adds back the trailing separator that fWD_remplitFavoris stripped, so
            // vWD_fsCheminEnCours receives a path ending in a separator.
            GWDPYaffsExplorer.vWD_fsCheminEnCours.setValeur(WDAPIChaine.completeRep(GWDFPOP_Favorites.this.mWD_CB_FAVORITES.getString()));
            // Closing comes after the assignment, so the new path is already in place when the
            // window goes away.
            WDAPIFenetre.ferme();
        }

        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    /**
     * Drop-down list of favorites; choosing a row enables the buttons of GR_FAVORIS.
     */
    class GWDCB_FAVORITES extends WDCombo {
        GWDCB_FAVORITES() {
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_Favorites.this.getWDFenetreThis());
            setRectCompPrincipal(0, 2, 269, 45);
            setNom("CB_FAVORITES");
            setType(10002);
            setLibelle(WDChaineMultilangue.getString("", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(12, 30);
            setTailleInitiale(269, 49);
            setValeurInitiale(WDChaineMultilangue.getString("", ""));
            setPlan(0);
            setCadrageHorizontal(0);
            setAncrage(8);
            setContenuInitial(WDChaineMultilangue.getString("", ""));
            // Unsorted, so rows keep the order of the favorites text and get(1) in the fill is the
            // first stored entry.
            setTriee(false);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(6);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(2);
            setLettreAppel(65535);
            setRetourneValeurProgrammation(true);
            setPersistant(false);
            setPresenceLibelle(false);
            setStyleLibelle(-251658240, creerPolice("Trebuchet MS", -11.0d, 0), 4);
            setCadreExterieur(1, -1, 6908265, 0, 4, 4);
            setCadreInterne9Images("images\\Combo_Edge.png?E5_3NP_4_4_16_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 16, 4, 4}, 3, 5);
            setStyleElement(15461355, 5592405, creerPolice("Trebuchet MS", -11.0d, 0), 44);
            setStyleSelection(16777215, 9467981, creerPolice("Trebuchet MS", -11.0d, 0));
            activerEcoute();
            terminerInitialisation();
        }

        /**
         * Any row selection puts GR_FAVORIS in state 0, which makes BT_GOTO and Delete1 usable.
         */
        public void selectionLigne() {
            super.selectionLigne();
            GWDFPOP_Favorites.this.mWD_GR_FAVORIS.setEtat(0);
        }

        public void activerEcoute() {
            // Only the selection listener is registered; selection is the one event this combo
            // handles.
            activerEcouteurSelection();
        }
    }

    /**
     * Deletes the selected favorite by rewriting the favorites file. It shares the group and the
     * initial state 4 of BT_GOTO.
     */
    class GWDDelete1 extends WDBouton {
        GWDDelete1() {
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_Favorites.this.getWDFenetreThis());
            setGroupe(GWDFPOP_Favorites.this.mWD_GR_FAVORIS);
            setQuid(3275239775697327074L);
            setChecksum("1176459323");
            setNom("Delete1");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Delete", "Supprimer"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", ""));
            setNavigable(true);
            setEtatInitial(4);
            setPositionInitiale(183, 105);
            setTailleInitiale(97, 48);
            setPlan(0);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(3);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(1);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("", ""), 0, 2);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setStyleLibelleRepos(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleSurvol(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleLibelleEnfonce(13553358, creerPolice("Droid Sans", -7.0d, 1));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("images\\BT_Edge.png?E5_3NP_9_6_10_10", "images\\BT_Edge.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDObjet favorites = new WDChaineU();
            // Works on a fresh load of the text, not on the combo rows, so the rewritten text
            // keeps the other entries in their stored form.
            favorites.setValeur(GWDPYaffsExplorer.ms_Project.getMain().fWD_favoritesLoad());
            // The text and the displayed value are wrapped in separators, so only the whole line
            // of the entry is removed: "/a" leaves "/a/b" as it is. The entry's line gives way to
            // a single separator.
            favorites.setValeur(WDAPIChaine.remplace(GWDPYaffsExplorer.vWD_CR.opPlus(favorites).opPlus(GWDPYaffsExplorer.vWD_CR), GWDPYaffsExplorer.vWD_CR.opPlus(GWDFPOP_Favorites.this.mWD_CB_FAVORITES.getValeurAffichee()).opPlus(GWDPYaffsExplorer.vWD_CR), GWDPYaffsExplorer.vWD_CR));
            // Collapses a doubled separator, such as the one left where the text already ended
            // with a separator. The collapse runs once. The leading separator is left in place,
            // but the fill skips the empty pieces it produces.
            favorites.setValeur(WDAPIChaine.remplace(favorites, GWDPYaffsExplorer.vWD_CR.opPlus(GWDPYaffsExplorer.vWD_CR), GWDPYaffsExplorer.vWD_CR));
            // Overwrites favorites.txt under vWD_gsRepFiles with the edited text.
            WDAPIFichier.fSauveTexte(GWDPYaffsExplorer.vWD_gsRepFiles.opPlus("favorites.txt").getString(), favorites);
            // The refill selects the first remaining entry, or sets the group to state 4 when the
            // last favorite was deleted.
            GWDFPOP_Favorites.this.fWD_remplitFavoris();
        }

        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    /**
     * Static hint label asking the user to pick a favorite; it registers no listener.
     */
    class GWDLIB_DUMP extends WDLibelle {
        GWDLIB_DUMP() {
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_Favorites.this.getWDFenetreThis());
            setGroupe(GWDFPOP_Favorites.this.mWD_GR_LB_COLOR);
            setQuid(3276822995523838770L);
            setChecksum("1568753073");
            setNom("LIB_DUMP");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString("Select a favorite in the list", "Sélectionnez le favoris dans la liste"));
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(18, 77);
            setTailleInitiale(264, 28);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setAncrage(8);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(1);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(14737632, -1, creerPolice("Droid Sans", -5.0d, 0), 3);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute() {
        }
    }

    /**
     * Heading label; init moves it up 2 on MIUI.
     */
    class GWDLIB_TITRE extends WDLibelle {
        GWDLIB_TITRE() {
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFPOP_Favorites.this.getWDFenetreThis());
            setQuid(3275239672618022403L);
            setChecksum("1176369276");
            setNom("LIB_TITRE");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            setLibelle(WDChaineMultilangue.getString(" Favorites", " Favoris"));
            setNote(WDChaineMultilangue.getString("", ""));
            setEtatInitial(0);
            setPositionInitiale(1, 1);
            setTailleInitiale(290, 21);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(1);
            setAncrage(8);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(2);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(16777215, 8421504, creerPolice("Droid Sans", -7.0d, 1), 3);
            setCadreExterieur(1, 8421504, 1644825, 0, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute() {
        }
    }
}
