package fr.alletor.yaffsexplorer.wdgen;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

/**
 * Main window. Its repeater GWDZR_ITEM builds each row from seven child controls, and its
 * attributes bind row data to properties of those controls.
 */
public class GWDFMain extends WDFenetre
{
	/**
	 * Inside GWDZR_ITEM, the name mWD_IMG_LINK refers to the row's own field, which hides this
	 * window-level one.
	 */
	public GWDIMG_LINK mWD_IMG_LINK;
	/**
	 * Starts as the shared unallocated reference. The repeater writes false into it on every
	 * left-button release.
	 */
	public WDObjet vWD_fbSlider = WDVarNonAllouee.ref;

	class GWDZR_ITEM extends WDZoneRepetee
	{
public GWDLIB_SELECT mWD_LIB_SELECT = new GWDLIB_SELECT();
public GWDLIB_TYPE_ITEM mWD_LIB_TYPE_ITEM = new GWDLIB_TYPE_ITEM();
public GWDIMG_ICONE mWD_IMG_ICONE = new GWDIMG_ICONE();
public GWDIMG_LINK mWD_IMG_LINK = new GWDIMG_LINK();
public GWDLIB_ACCESS mWD_LIB_ACCESS = new GWDLIB_ACCESS();
public GWDLIB_SIZE mWD_LIB_SIZE = new GWDLIB_SIZE();
public GWDLIB_ELEMENT mWD_LIB_ELEMENT = new GWDLIB_ELEMENT();

@Override
public void relacheBoutonGauche()
{
	// The base release handling runs first, and the slider flag is cleared only after it returns.
	super.relacheBoutonGauche();
vWD_fbSlider.setValeur(false);

}


		/**
		 * Row text label. ATT_ITEM writes its value and ATT_SEC writes its note, so two attributes
		 * feed this one control.
		 */
		class GWDLIB_ELEMENT
		  extends WDLibelle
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
				
				// Every row control attaches to the enclosing window before its geometry, style
				// and listeners are set.
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3277582706100812174L);
				setChecksum("1150717697");
				setNom("LIB_ELEMENT");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("", ""));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(24, 3);
				// Spans x 24 to 403, so it overlaps LIB_SIZE (x 240 to 470) between 240 and 403.
				setTailleInitiale(379, 17);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(7);
				setTauxAncrage(1000, 1000, 1000, 1000);
				// This is the only row label that sets an ellipsis value other than 0.
				setEllipse(32768);
				setPresenceLibelle(true);
				setStyleLibelle(14737632, -1, creerPolice("Tahoma", -7.0, 0), 3);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				
				// This control's activerEcoute is empty, so the label adds no listener; clicks and
				// selection are enabled on the repeater itself.
				activerEcoute();
				
				// terminerInitialisation stays last, after every property and the listener step.
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{ 
				
			}
		}
		/**
		 * ATT_ATTR fills this label's value and ATT_TRI fills its note.
		 */
		class GWDLIB_SIZE
		  extends WDLibelle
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
				
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3277582706100877710L);
				setChecksum("1150783233");
				setNom("LIB_SIZE");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("Size", "Size"));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(240, 3);
				setTailleInitiale(230, 17);
				setPlan(0);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice("Tahoma", -7.0, 0), 3);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				
				activerEcoute();
				
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{ 
				
			}
		}
		/**
		 * A 4 by 4 label that is hidden at start. It carries ATT_REPID in its note and ATT_ACCESS
		 * in its background colour, so it holds row data rather than visible text.
		 */
		class GWDLIB_ACCESS
		  extends WDLibelle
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
				
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3277582706101205390L);
				setChecksum("1151110913");
				setNom("LIB_ACCESS");
				setType(3);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("9", "9")));
				setLibelle(WDChaineMultilangue.getString("", ""));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(1);
				setPositionInitiale(3, 3);
				setTailleInitiale(4, 4);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(5);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(14737632, -1, creerPolice("Tahoma", -7.0, 0), 3);
				setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
				
				activerEcoute();
				
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{ 
				
			}
		}
		/**
		 * Shares the x 0 to 24 column with IMG_ICONE, and its image comes from ATT_LINK.
		 */
		class GWDIMG_LINK
		  extends WDImage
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
				
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3277582706101139854L);
				setChecksum("1151047657");
				setNom("IMG_LINK");
				setType(8);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuel(null);
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(0, 4);
				setTailleInitiale(24, 18);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				// 65537 is 0x10001 and IMG_ICONE passes 1, so the two images differ only in bit
				// 0x10000 of this first argument.
				setParamImage(65537, 0, true, 2500);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				
				activerEcoute();
				
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{ 
				
			}
		}
		/**
		 * ATT_ICONE sets this image's value and ATT_FOUND sets its note.
		 */
		class GWDIMG_ICONE
		  extends WDImage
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
				
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3277582706101074318L);
				setChecksum("1150982121");
				setNom("IMG_ICONE");
				setType(8);
				setLibelle(WDChaineMultilangue.getString("", ""));
				setMenuContextuel(null);
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				// A y of -1 puts the 24-high icon one unit above the row's top edge, while
				// IMG_LINK starts at y 4 with height 18.
				setPositionInitiale(0, -1);
				setTailleInitiale(24, 24);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(1, 0, true, 2500);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				
				activerEcoute();
				
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{ 
				
			}
		}
		/**
		 * Hidden at start. It holds ATT_TYPE_ITEM and sits at x 16 to 26, overlapping the left
		 * edge of LIB_ELEMENT.
		 */
		class GWDLIB_TYPE_ITEM
		  extends WDLibelle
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
				
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3277582706100943246L);
				setChecksum("1150848769");
				setNom("LIB_TYPE_ITEM");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("", ""));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(16, 1);
				setTailleInitiale(10, 21);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -9.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				
				activerEcoute();
				
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{ 
				
			}
		}
		/**
		 * Full-width band (x 0 to 478) with the lowest altitude in the row. It starts hidden, and
		 * its visibility follows ATT_SELECT row by row.
		 */
		class GWDLIB_SELECT
		  extends WDLibelle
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
				
				setFenetre(GWDFMain.this.getWDFenetreThis());
				setQuid(3282931637833146181L);
				setChecksum("2088695179");
				setNom("LIB_SELECT");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				setLibelle(WDChaineMultilangue.getString("", ""));
				setNote(WDChaineMultilangue.getString("", ""));
				setEtatInitial(0);
				setPositionInitiale(0, 1);
				setTailleInitiale(478, 20);
				setPlan(0);
				setCadrageHorizontal(1);
				setCadrageVertical(1);
				setAncrage(10);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(false);
				setStyleLibelle(14737632, 3219588, creerPolice("Tahoma", -7.0, 0), 3);
				setCadreExterieur(1, 3219588, 14737632, 8421504, 4, 4);
				
				activerEcoute();
				
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{ 
				
			}
		}

		/**
		 * Turns on click and selection listeners for the whole repeater. The row controls' own
		 * activerEcoute methods add none.
		 */
		public void activerEcoute()
		{
			activerEcouteurClic();
			activerEcouteurSelection();
		}

		/**
		 * Each attribute below gives a name to one row value and binds it to one property of one
		 * child control. LIB_ELEMENT, LIB_SIZE, LIB_ACCESS and IMG_ICONE each receive two
		 * attributes on different properties, so changing a binding must keep the pairs apart.
		 */
		class GWDATT_SEC
		  extends WDAttributZR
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
								setNom("ATT_SEC");
				setChampAssocie(mWD_LIB_ELEMENT);
				setProprieteAssocie(EWDPropriete.PROP_NOTE);
				
				// This calls the repeater's activerEcoute, not the attribute's own, so the
				// repeater listeners are switched on again each time any attribute initialises.
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_FOUND
		  extends WDAttributZR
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
								setNom("ATT_FOUND");
				setChampAssocie(mWD_IMG_ICONE);
				setProprieteAssocie(EWDPropriete.PROP_NOTE);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_SELECT
		  extends WDAttributZR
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
								setNom("ATT_SELECT");
				setChampAssocie(mWD_LIB_SELECT);
				setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_REPID
		  extends WDAttributZR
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
								setNom("ATT_REPID");
				setChampAssocie(mWD_LIB_ACCESS);
				setProprieteAssocie(EWDPropriete.PROP_NOTE);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_ACCESS
		  extends WDAttributZR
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
								setNom("ATT_ACCESS");
				setChampAssocie(mWD_LIB_ACCESS);
				setProprieteAssocie(EWDPropriete.PROP_COULEURFOND);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_LINK
		  extends WDAttributZR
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
								setNom("ATT_LINK");
				setChampAssocie(mWD_IMG_LINK);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_ATTR
		  extends WDAttributZR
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
								setNom("ATT_ATTR");
				setChampAssocie(mWD_LIB_SIZE);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_ICONE
		  extends WDAttributZR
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
								setNom("ATT_ICONE");
				setChampAssocie(mWD_IMG_ICONE);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_ITEM
		  extends WDAttributZR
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
								setNom("ATT_ITEM");
				setChampAssocie(mWD_LIB_ELEMENT);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_TYPE_ITEM
		  extends WDAttributZR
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
								setNom("ATT_TYPE_ITEM");
				setChampAssocie(mWD_LIB_TYPE_ITEM);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}
		class GWDATT_TRI
		  extends WDAttributZR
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
								setNom("ATT_TRI");
				setChampAssocie(mWD_LIB_SIZE);
				setProprieteAssocie(EWDPropriete.PROP_NOTE);
				
				GWDZR_ITEM.this.activerEcoute();
				
				terminerInitialisation();
			}
			

		}

	}

}
