package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

/**
 * Window class holding two context menus as inner classes. Every option reaches the window through
 * GWDFMain.this, so an option can only exist attached to a window instance.
 */
public class GWDFMain extends WDFenetre {

    /**
     * Context menu for file entries. Its options are built by field initialisers when the menu is
     * constructed, but they are configured and attached only in initialiserSousObjets.
     */
    class GWDMMENU_Fichier extends WDMenuContextuel {
        public GWDMOPT_Open mWD_OPT_Open = new GWDMOPT_Open(true);
        public GWDMOPT_TextView mWD_OPT_TextView = new GWDMOPT_TextView(true);
        public GWDMExecuter mWD_Executer = new GWDMExecuter(true);
        public GWDMOPT_Share mWD_OPT_Share = new GWDMOPT_Share(true);
        public GWDMOPT_Mount mWD_OPT_Mount = new GWDMOPT_Mount(true);
        public GWDMSerialize_Structure mWD_Serialize_Structure = new GWDMSerialize_Structure(true);
        public GWDMOPT_Manifest mWD_OPT_Manifest = new GWDMOPT_Manifest(true);
        public GWDMOPT_TAR_Info mWD_OPT_TAR_Info = new GWDMOPT_TAR_Info(true);
        public GWDMOPT_Extract mWD_OPT_Extract = new GWDMOPT_Extract(true);
        public GWDMOPT_ToggleSelect mWD_OPT_ToggleSelect = new GWDMOPT_ToggleSelect(true);
        public GWDMCopy mWD_Copy = new GWDMCopy(true);
        public GWDMCut mWD_Cut = new GWDMCut(true);
        public GWDMOPT_Paste mWD_OPT_Paste = new GWDMOPT_Paste(true);
        public GWDMOPT_Permissions mWD_OPT_Permissions = new GWDMOPT_Permissions(true);
        public GWDMProperties mWD_Properties = new GWDMProperties(true);
        public GWDMRename mWD_Rename = new GWDMRename(true);
        public GWDMDelete1 mWD_Delete1 = new GWDMDelete1(true);
        public GWDMOPT_CheckMD5 mWD_OPT_CheckMD5 = new GWDMOPT_CheckMD5(true);
        public GWDMOPT_CheckCRC mWD_OPT_CheckCRC = new GWDMOPT_CheckCRC(true);
        public GWDMOPT_Checksum mWD_OPT_Checksum = new GWDMOPT_Checksum(true);
        public GWDMOPT_Create_Tar mWD_OPT_Create_Tar = new GWDMOPT_Create_Tar(true);
        public GWDMOPT_Create_Zip mWD_OPT_Create_Zip = new GWDMOPT_Create_Zip(true);

        /**
         * Each option runs initialiserObjet before it is passed to ajouterMenu, so its window and
         * container are already set when it is added. The call order here is the order in which
         * options are handed to the menu. To reorder, move each initialise/add pair together.
         */
        public void initialiserSousObjets() {
            mWD_OPT_Open.initialiserObjet();
            ajouterMenu(mWD_OPT_Open);
            mWD_OPT_TextView.initialiserObjet();
            ajouterMenu(mWD_OPT_TextView);
            mWD_Executer.initialiserObjet();
            ajouterMenu(mWD_Executer);
            mWD_OPT_Share.initialiserObjet();
            ajouterMenu(mWD_OPT_Share);
            mWD_OPT_Mount.initialiserObjet();
            ajouterMenu(mWD_OPT_Mount);
            mWD_Serialize_Structure.initialiserObjet();
            ajouterMenu(mWD_Serialize_Structure);
            mWD_OPT_Manifest.initialiserObjet();
            ajouterMenu(mWD_OPT_Manifest);
            mWD_OPT_TAR_Info.initialiserObjet();
            ajouterMenu(mWD_OPT_TAR_Info);
            mWD_OPT_Extract.initialiserObjet();
            ajouterMenu(mWD_OPT_Extract);
            mWD_OPT_ToggleSelect.initialiserObjet();
            ajouterMenu(mWD_OPT_ToggleSelect);
            mWD_Copy.initialiserObjet();
            ajouterMenu(mWD_Copy);
            mWD_Cut.initialiserObjet();
            ajouterMenu(mWD_Cut);
            mWD_OPT_Paste.initialiserObjet();
            ajouterMenu(mWD_OPT_Paste);
            mWD_OPT_Permissions.initialiserObjet();
            ajouterMenu(mWD_OPT_Permissions);
            mWD_Properties.initialiserObjet();
            ajouterMenu(mWD_Properties);
            mWD_Rename.initialiserObjet();
            ajouterMenu(mWD_Rename);
            mWD_Delete1.initialiserObjet();
            ajouterMenu(mWD_Delete1);
            mWD_OPT_CheckMD5.initialiserObjet();
            ajouterMenu(mWD_OPT_CheckMD5);
            mWD_OPT_CheckCRC.initialiserObjet();
            ajouterMenu(mWD_OPT_CheckCRC);
            mWD_OPT_Checksum.initialiserObjet();
            ajouterMenu(mWD_OPT_Checksum);
            mWD_OPT_Create_Tar.initialiserObjet();
            ajouterMenu(mWD_OPT_Create_Tar);
            mWD_OPT_Create_Zip.initialiserObjet();
            ajouterMenu(mWD_OPT_Create_Zip);
        }

        /**
         * Mount option: starts hidden and belongs to the mWD_GR_OPT_INDISPO group. It calls the
         * window's activerEcoute rather than one of its own and does not override
         * selectionOptionMenu, so choosing it runs only the inherited behaviour.
         */
        class GWDMOPT_Mount extends WDOptionMenu {
            public GWDMOPT_Mount(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                // Puts this option in the window's mWD_GR_OPT_INDISPO group; Serialize_Structure
                // is in the same group.
                setGroupe(GWDFMain.this.mWD_GR_OPT_INDISPO);
                setQuid(3277582706104416670L);
                setNom("OPT_Mount");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Mount", "Mount"));
                setEtat(0);
                setImage("");
                setVisible(false);
                setCochee(false);
                setNumero(23);
                setAffichageDansActionBar(false);
                // This is the window's activerEcoute, qualified through GWDFMain.this, not a
                // listener set up on this option.
                GWDFMain.this.activerEcoute();
            }
        }

        /**
         * Serialize_Structure option: set up the same way as OPT_Mount, with the same group,
         * hidden at start and no selection override.
         */
        class GWDMSerialize_Structure extends WDOptionMenu {
            public GWDMSerialize_Structure(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setGroupe(GWDFMain.this.mWD_GR_OPT_INDISPO);
                setQuid(3277582706104482206L);
                setNom("Serialize_Structure");
                setType(40001);
                // The two strings are the label in two languages. The trailing ellipsis is part of
                // the label text in both.
                setLibelle(WDChaineMultilangue.getString("Serialize Structure...", "Serialize Structure..."));
                setEtat(0);
                setImage("");
                setVisible(false);
                setCochee(false);
                setNumero(31);
                setAffichageDansActionBar(false);
                GWDFMain.this.activerEcoute();
            }
        }

        /**
         * Paste option: not put in any group. Unlike Mount, it has its own activerEcoute and
         * selectionOptionMenu, and its selection calls the window's fWD_filePaste.
         */
        class GWDMOPT_Paste extends WDOptionMenu {
            public GWDMOPT_Paste(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Fichier.this);
                setQuid(3277582706104809886L);
                setNom("OPT_Paste");
                setType(40001);
                // A tab character separates the label from the "Ctrl+V" text in both language
                // variants. If the label is edited, keep the tab in both.
                setLibelle(WDChaineMultilangue.getString("Paste\tCtrl+V", "Coller\tCtrl+V"));
                setEtat(0);
                setImage("");
                // Starts hidden, like the other options in this menu shown here.
                setVisible(false);
                setCochee(false);
                setNumero(16);
                setAffichageDansActionBar(false);
                // Java resolves this unqualified call to the activerEcoute override declared in
                // this class below, not to the window's method used by OPT_Mount.
                activerEcoute();
            }

            /**
             * Superclass selection handling runs first, then the paste action on the window.
             */
            public void selectionOptionMenu() {
                super.selectionOptionMenu();
                GWDFMain.this.fWD_filePaste();
            }

            public void activerEcoute() {
                activerEcouteurSelectionMenu();
            }
        }
    }

    /**
     * Context menu for display settings. One parent option picks the shown attribute through
     * fWD_rotateMode; the other picks the sort order through fWD_rotateTri.
     */
    class GWDMMENU_Mode extends WDMenuContextuel {

        /**
         * Parent option whose six children each call fWD_rotateMode with a distinct integer from 1
         * to 6.
         */
        class GWDMView_attribute extends WDOptionMenu {
            public GWDMView_attribute(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Mode.this);
                setQuid(3278251850671750640L);
                setNom("View_attribute");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("View attribute...", "Voir attribut..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(75);
                setAffichageDansActionBar(false);
                GWDFMain.this.activerEcoute();
                // Children are configured only after this option's own setup has finished.
                initialiserSousObjets();
            }

            public void initialiserSousObjets() {
                // Children are attached with ajouterOptionMenu under this option, not with
                // ajouterMenu on the menu itself. The call order is the order in which they are
                // attached.
                mWD_Default_Size_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Default_Size_SUB0);
                mWD_Display_Attributes1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Attributes1_SUB0);
                mWD_Display_Date1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Date1_SUB0);
                mWD_Display_Time1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Time1_SUB0);
                mWD_Display_Owner1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Owner1_SUB0);
                mWD_Display_Group1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Display_Group1_SUB0);
            }

            /**
             * These fields are declared below the method that uses them. Java still runs field
             * initialisers during construction, so they are non-null by the time initialiserObjet
             * reaches initialiserSousObjets.
             */
            public GWDMDefault_Size_SUB0 mWD_Default_Size_SUB0 = new GWDMDefault_Size_SUB0(true);
            public GWDMDisplay_Attributes1_SUB0 mWD_Display_Attributes1_SUB0 = new GWDMDisplay_Attributes1_SUB0(true);
            public GWDMDisplay_Date1_SUB0 mWD_Display_Date1_SUB0 = new GWDMDisplay_Date1_SUB0(true);
            public GWDMDisplay_Time1_SUB0 mWD_Display_Time1_SUB0 = new GWDMDisplay_Time1_SUB0(true);
            public GWDMDisplay_Owner1_SUB0 mWD_Display_Owner1_SUB0 = new GWDMDisplay_Owner1_SUB0(true);
            public GWDMDisplay_Group1_SUB0 mWD_Display_Group1_SUB0 = new GWDMDisplay_Group1_SUB0(true);


            class GWDMDefault_Size_SUB0 extends WDOptionMenu {
                public GWDMDefault_Size_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    // The container is the top-level GWDMMENU_Mode, not the parent View_attribute
                    // option. The nesting comes only from ajouterOptionMenu.
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251897916860851L);
                    setNom("Default_Size");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Default Display (Size)", "D\u00e9faut (Taille)"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(77);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 1 for the default (size) display. The integer is all that
                    // fWD_rotateMode receives to tell the six options apart, so the values 1 to 6
                    // must stay distinct. A new WDEntier is built on every selection.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(1));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Attributes1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Attributes1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251915096865248L);
                    setNom("Display_Attributes1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Attributes", "Attributs"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(78);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 2 for attributes.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(2));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Date1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Date1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251932276869473L);
                    setNom("Display_Date1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Date", "Date"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(79);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 3 for date.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(3));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Time1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Time1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251949456873666L);
                    setNom("Display_Time1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Time", "Heure"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(80);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 4 for time.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(4));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Owner1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Owner1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278251970931846359L);
                    setNom("Display_Owner1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Owner", "Owner"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(81);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 5 for owner.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(5));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMDisplay_Group1_SUB0 extends WDOptionMenu {
                public GWDMDisplay_Group1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3278252018176563182L);
                    setNom("Display_Group1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Display Group", "Groupe"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(82);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 6 for group.
                    GWDFMain.this.fWD_rotateMode(new WDEntier(6));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }
        }

        /**
         * Parent option whose four children call fWD_rotateTri with 1 to 4. It has the same
         * structure as View_attribute.
         */
        class GWDMSort_by extends WDOptionMenu {
            public GWDMSort_by(boolean initialisation) {
                super(initialisation);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(GWDFMain.this.getWDFenetreThis());
                setConteneurMenu(GWDMMENU_Mode.this);
                setQuid(3277582706105923998L);
                setNom("Sort_by");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Sort by...", "Trier par..."));
                setEtat(0);
                setImage("");
                setVisible(true);
                setCochee(false);
                setNumero(58);
                setAffichageDansActionBar(false);
                GWDFMain.this.activerEcoute();
                initialiserSousObjets();
            }

            /**
             * Children are attached under this option in this order with ajouterOptionMenu.
             */
            public void initialiserSousObjets() {
                mWD_Default_alpha_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Default_alpha_SUB0);
                mWD_Sort_by_Date1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Sort_by_Date1_SUB0);
                mWD_Sort_by_Size1_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Sort_by_Size1_SUB0);
                mWD_Sort_by_Extension2_SUB0.initialiserObjet();
                ajouterOptionMenu(mWD_Sort_by_Extension2_SUB0);
            }

            /**
             * As with View_attribute, these field initialisers run at construction, before
             * initialiserSousObjets uses them.
             */
            public GWDMDefault_alpha_SUB0 mWD_Default_alpha_SUB0 = new GWDMDefault_alpha_SUB0(true);
            public GWDMSort_by_Date1_SUB0 mWD_Sort_by_Date1_SUB0 = new GWDMSort_by_Date1_SUB0(true);
            public GWDMSort_by_Size1_SUB0 mWD_Sort_by_Size1_SUB0 = new GWDMSort_by_Size1_SUB0(true);
            public GWDMSort_by_Extension2_SUB0 mWD_Sort_by_Extension2_SUB0 = new GWDMSort_by_Extension2_SUB0(true);


            class GWDMDefault_alpha_SUB0 extends WDOptionMenu {
                public GWDMDefault_alpha_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    // As with the View_attribute children, the container is the menu itself; the
                    // nesting comes from ajouterOptionMenu.
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3277582706106186142L);
                    setNom("Default_alpha");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Default (alpha)", "D\u00e9faut (alpha)"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(60);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 1 for default alphabetical order. The integer is all that
                    // fWD_rotateTri receives to tell the four options apart, so the values must
                    // stay distinct.
                    GWDFMain.this.fWD_rotateTri(new WDEntier(1));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMSort_by_Date1_SUB0 extends WDOptionMenu {
                public GWDMSort_by_Date1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3277582706106251678L);
                    setNom("Sort_by_Date1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Sort by Date", "Trier par Date"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(63);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 2 for date.
                    GWDFMain.this.fWD_rotateTri(new WDEntier(2));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMSort_by_Size1_SUB0 extends WDOptionMenu {
                public GWDMSort_by_Size1_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3277582706106317214L);
                    setNom("Sort_by_Size1");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Sort by Size", "Trier par Taille"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(64);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 3 for size.
                    GWDFMain.this.fWD_rotateTri(new WDEntier(3));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }

            class GWDMSort_by_Extension2_SUB0 extends WDOptionMenu {
                public GWDMSort_by_Extension2_SUB0(boolean initialisation) {
                    super(initialisation);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFMain.this.getWDFenetreThis());
                    setConteneurMenu(GWDMMENU_Mode.this);
                    setQuid(3277582706106382750L);
                    setNom("Sort_by_Extension2");
                    setType(40001);
                    setLibelle(WDChaineMultilangue.getString("Sort by Extension", "Trier par Extension"));
                    setEtat(0);
                    setImage("");
                    setVisible(true);
                    setCochee(false);
                    setNumero(65);
                    setAffichageDansActionBar(false);
                    activerEcoute();
                }

                public void selectionOptionMenu() {
                    super.selectionOptionMenu();
                    // Passes 4 for extension.
                    GWDFMain.this.fWD_rotateTri(new WDEntier(4));
                }

                public void activerEcoute() {
                    activerEcouteurSelectionMenu();
                }
            }
        }
    }
}
