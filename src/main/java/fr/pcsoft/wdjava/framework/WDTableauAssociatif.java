package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.FabriqueAllocation;
import fr.pcsoft.wdjava.framework.erreur.UtilitaireErreur;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.ExceptionSerie;
import fr.pcsoft.wdjava.framework.exception.ExceptionDeserialisation;
import fr.pcsoft.wdjava.framework.hachage.ConvertisseurHachage;
import fr.pcsoft.wdjava.framework.serialisation.IWDSerialisableXML;
import fr.pcsoft.wdjava.framework.serialisation.ContexteXML;
import fr.pcsoft.wdjava.framework.serialisation.EcrivainXML;
import fr.pcsoft.wdjava.framework.utilitaire.ComparateurNumerique;
import fr.pcsoft.wdjava.framework.utilitaire.Codec;
import fr.pcsoft.wdjava.framework.utilitaire.TextUtils;
import fr.pcsoft.wdjava.framework.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.framework.poo.UtilitairePOO;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.ExceptionXML;
import fr.pcsoft.wdjava.framework.xml.lecture.LecteurXML;

import java.io.IOException;
import java.util.Arrays;

public class WDTableauAssociatif extends WDTypeComplexe implements IWDTableau,
		IWDSerialisableXML
{
	// //////////////////////////////////////////////////////////////////////
	//
	// Chainage :
	//
	// entreeEnTete.next = première entrée du tableau
	// entreeEnTete.prev = dernière entrée du tableau
	//
	// derniere_entree.next = entreeEnTete
	// premiere_entree.prev = entreeEnTete
	//
	// Tableau entrées :
	//
	// Tableau de la hashtable (répartition des entrées sur un nombre de bucket) :
	// entrees[0] = null
	// entrees[1] = null
	// entrees[2] = nbEntrees > 0
	// entrees[3] = null
	// entrees[4] = nbEntrees > 0
	// entrees[15] = null
	//
	// On utilise aussi le chainage bidimentionnel :
	// => next et prev : chainage des occurrences (key=a, key=a, key=a,key=b, key=kk,...)
	// => nextBucket et prevBucket : chainage des occurrences au sein d'un bucket (key=a, key=a, key=a,null, null...)
	//
	// //////////////////////////////////////////////////////////////////////

	private static final float	FACTEUR_CHARGE				= 0.75F;

	/**
	 * Capacité maximale de la table. Doit être une puissance de deux.
	 */
	private static final int	CAPACITE_MAXIMALE			= 1 << 30;

	/**
	 * Capacité par défaut de la table. Doit être une puissance de deux.
	 */
	private static final int	CAPACITE_INITIALE			= 16;

	/**
	 * Nombre d'éléments du tableau
	 */
	private int					nbElement					= 0;

	/**
	 * Le seuil (capacité * facteur de charge) à dépasser pour redimensionner la table de hachage
	 */
	private int					seuil						= 0;

	/**
	 * Type d'élément de la clé
	 */
	int							typeCleTableau				= WDChaine.getTypeChaineAnsiOuUnicode();
	/**
	 * Type d'élément du tableau
	 */
	int							typeElement					= WDChaine.getTypeChaineAnsiOuUnicode();

	/**
	 * Options du tableau associatif (sans l'option des doublons)
	 */
	private int					options						= 0;
	/**
	 * Pour définir si le tableau autorise ou non les occurences multiples
	 */
	private boolean				avecDoublons				= false;

	/**
	 * L'objet type servant à créer les éléments du tableau
	 */
	WDObjet						objetDefaut					= null;

	/**
	 * L'allocateur à utiliser pour le tableau (ou null si pas d'allocateur).
	 */
	protected IWDAllocateur		allocateur					= null;

	// ///////////////////////////////////////////
	// Représentation propre à la table associative
	// ///////////////////////////////////////////

	private Entree	entreeEnTete	= new Entree( null, null, 0 );

	// Table de hachage contenant les entrées
	private Entree		compartiments[];

	private static final String[]	chaines						= new String[27];
	static
	{
		chaines[0] = decoderChaine( preparerCaracteres( "" ) );
		chaines[1] = decoderChaine( preparerCaracteres( "" ) );
		chaines[2] = decoderChaine( preparerCaracteres( "" ) );
		chaines[3] = decoderChaine( preparerCaracteres( "" ) );
		chaines[4] = decoderChaine( preparerCaracteres( "" ) );
		chaines[5] = decoderChaine( preparerCaracteres( "" ) );
		chaines[6] = decoderChaine( preparerCaracteres( "" ) );
		chaines[7] = decoderChaine( preparerCaracteres( "" ) );
		chaines[8] = decoderChaine( preparerCaracteres( "" ) );
		chaines[9] = decoderChaine( preparerCaracteres( "" ) );
		chaines[10] = decoderChaine( preparerCaracteres( "" ) );
		chaines[11] = decoderChaine( preparerCaracteres( "" ) );
		chaines[12] = decoderChaine( preparerCaracteres( "" ) );
		chaines[13] = decoderChaine( preparerCaracteres( "" ) );
		chaines[14] = decoderChaine( preparerCaracteres( "" ) );
		chaines[15] = decoderChaine( preparerCaracteres( "" ) );
		chaines[16] = decoderChaine( preparerCaracteres( "" ) );
		chaines[17] = decoderChaine( preparerCaracteres( "" ) );
		chaines[18] = decoderChaine( preparerCaracteres( "" ) );
		chaines[19] = decoderChaine( preparerCaracteres( "" ) );
		chaines[20] = decoderChaine( preparerCaracteres( "" ) );
		chaines[21] = decoderChaine( preparerCaracteres( "" ) );
		chaines[22] = decoderChaine( preparerCaracteres( "" ) );
		chaines[23] = decoderChaine( preparerCaracteres( "" ) );
		chaines[24] = decoderChaine( preparerCaracteres( "" ) );
		chaines[25] = decoderChaine( preparerCaracteres( "" ) );
		chaines[26] = decoderChaine( preparerCaracteres( "" ) );
	}

	// ////////////////////////////////////////////////////////////////////////
	// Classe interne Entree servant à stocker une clé=element, la variable entreeSuivanteBucket contient
	// l'entrée suivante dans le même bucket
	// ////////////////////////////////////////////////////////////////////////
	public static class Entree implements Cloneable
	{
		/**
		 * La clé correspondant à une valeur
		 */
		private WDObjet	cle							= null;

		/**
		 * La valeur
		 */
		private WDObjet	valeur						= null;

		/**
		 * Le valeur hashcode
		 */
		private int		valeurHachage				= 0;

		/**
		 * L'entrée suivante dans le bucket
		 */
		private Entree	entreeSuivanteBucket		= null;

		/**
		 * L'entrée précédente dans le bucket
		 */
		private Entree	entreePrecedenteBucket		= null;

		Entree			entreeSuivante, entreePrecedente = null;

		public Entree( WDObjet thecle, WDObjet textlevalue, int hashCode )
		{
			cle = thecle;
			valeur = textlevalue;
			valeurHachage = hashCode;
		}

		@Override
		protected Object clone() throws CloneNotSupportedException
		{
			return super.clone();
		}

		public WDObjet getCle()
		{
			return cle;
		}

		public Entree getClone()
		{
			Entree entree;
			try
			{
				entree = (Entree)clone();
				// La clé et la valeur sont clonées également
				if( cle != null )
					entree.cle = cle.getClone();
				if( valeur != null )
					entree.valeur = valeur.getClone();
			}
			catch( CloneNotSupportedException e )
			{
				// Dans ce cas on renvoie l'objet lui même
				entree = this;
			}
			return entree;
		}

		public Entree getEntreePrecedenteBucket()
		{
			return entreePrecedenteBucket;
		}

		public Entree getEntreeSuivanteBucket()
		{
			return entreeSuivanteBucket;
		}

		/**
		 * Renvoie la valeur de l'entrée.
		 * 
		 * @return WDObjet
		 */
		public WDObjet getValeur()
		{
			return valeur;
		}

		public int getValeurHachage()
		{
			return valeurHachage;
		}

		public void setEntreePrecedenteBucket( Entree entree )
		{
			entreePrecedenteBucket = entree;
		}

		public void setEntreeSuivanteBucket( Entree entree )
		{
			entreeSuivanteBucket = entree;
		}
	}

	// ////////////////////////////////////////////////////////////////////////
	// Constructeur : initialise la table hashage
	// ////////////////////////////////////////////////////////////////////////

	public WDTableauAssociatif()
	{
		this( 0, null, WDChaine.getTypeChaineAnsiOuUnicode(),
				CAPACITE_INITIALE, WDChaine.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int optionsTableauAssoc )
	{
		this( optionsTableauAssoc, null, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE,
				WDChaine.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int optionsTableauAssoc, WDObjet objet )
	{
		this( optionsTableauAssoc, objet, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE,
				WDChaine.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int optionsTableauAssoc, WDObjet objet, int typeCle )
	{
		this( optionsTableauAssoc, objet, typeCle, CAPACITE_INITIALE, WDChaine
				.getTypeChaineAnsiOuUnicode(), null );
	}

	public WDTableauAssociatif( int optionsTableauAssoc, WDObjet objet, int typeCle, int nbCompartiments )
	{
		this( optionsTableauAssoc, objet, typeCle, nbCompartiments, WDChaine
				.getTypeChaineAnsiOuUnicode(), null );
	}

	/**
	 * @category Constructeur
	 * @param optionsTableauAssoc option du tableau associatif
	 * @param objet Objet type servant à créer les éléments du tableau
	 * @param typeCle type de la clé du tableau associatif (une chaîne par défaut)
	 * @param nbCompartiments nombre de bucket de la hashTable
	 * @param typeElement type de l'élément du tableau associatif.
	 */
	public WDTableauAssociatif( int optionsTableauAssoc, WDObjet objet, int typeCle, int nbCompartiments, int typeElement )
	{
		this( optionsTableauAssoc, objet, typeCle, nbCompartiments,
				typeElement, null );
	}

	private WDTableauAssociatif(int optionsTableauAssoc ,WDObjet objet, int typeCle,int nbCompartiments, int typeElement, IWDAllocateur allocateur)
	{
		options = optionsTableauAssoc;
		if( ( options & 0x40000000 ) == 0x40000000 )
		{
			// Le bit pour le tableau avec doublons
			avecDoublons = true;
			// On enlève l'option, pour éviter la confusion.
			options = options - 0x40000000;
		}
		int capacite;
		if( nbCompartiments <= 0 )
		{
			capacite = CAPACITE_INITIALE;
			seuil = (int)( capacite * FACTEUR_CHARGE );
		}
		else
		{
			// A logic block to find capacity rounded up to the next power of 2
			int n = Math.min( Math.max( nbCompartiments, CAPACITE_INITIALE ), CAPACITE_MAXIMALE );
			for( capacite = 1; capacite < n; capacite <<= 1 );
			seuil = (int)( capacite * FACTEUR_CHARGE );
		}
		compartiments = new Entree[capacite];

		if( typeCle > 0 )
		{
			// on vérifie que le type de la clé est dans la liste autorisée
			switch( typeCle )
			{
				case 1:
				case 4:
				case 5:
				case 8:
				case 9:
				case 10:
				case 12:
				case 14:
				case 16:
				case 19:
				case 24:
				case 25:
				case 26:
				{
					typeCleTableau = typeCle;
				}
				break;
				default:
				{
					// Type de clé non géré
					WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[17], Codec.versChaine( typeCle ) ) );
					return;
				}
			}
		}
		if( typeElement > 0 )
		{
			this.typeElement = typeElement;
		}

		this.allocateur = allocateur;
		if( this.allocateur != null )
		{
			objetDefaut = WDObjet.NULL;
		}
		else if( !avecDoublons )
		{
			objetDefaut = FabriqueAllocation.creerObjet( this.typeElement );
			if( objet != null )
			{
				objetDefaut.setValeur( objet );
			}
		}

		entreeEnTete.entreeSuivante = entreeEnTete.entreePrecedente = entreeEnTete;
	}

	public WDTableauAssociatif( int optionsTableauAssoc, WDObjet objet, int typeCle, int nbCompartiments, IWDAllocateur allocateurMemoire )
	{
		this( optionsTableauAssoc, objet, typeCle, nbCompartiments, allocateurMemoire.getTypeWL(), allocateurMemoire );
	}

	public WDTableauAssociatif( int optionsTableauAssoc, WDObjet objet, int typeCle, IWDAllocateur allocateurMemoire )
	{
		this( optionsTableauAssoc, objet, typeCle, CAPACITE_INITIALE, allocateurMemoire.getTypeWL(), allocateurMemoire );
	}

	public WDTableauAssociatif( int optionsTableauAssoc, WDObjet objet, IWDAllocateur allocateurMemoire )
	{
		this( optionsTableauAssoc, objet, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, allocateurMemoire.getTypeWL(), allocateurMemoire );
	}

	public WDTableauAssociatif( int optionsTableauAssoc, IWDAllocateur allocateurMemoire )
	{
		this( optionsTableauAssoc, null, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, allocateurMemoire.getTypeWL(), allocateurMemoire );
	}

	public WDTableauAssociatif( IWDAllocateur allocateurMemoire )
	{
		this( 0, null, WDChaine.getTypeChaineAnsiOuUnicode(), CAPACITE_INITIALE, allocateurMemoire.getTypeWL(), allocateurMemoire );
	}

	// Calcule le hachage d'une clé réelle selon le type de clé du tableau
	private int calculerHachageDouble( double valCle, boolean deciderDeLAllocation )
	{
		int keyHashcode_;
		switch( typeCleTableau )
		{
			case 1:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle != 0,
						deciderDeLAllocation );
				break;
			case 8:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( (int)valCle,
						deciderDeLAllocation );
				break;
			case 9:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( (long)valCle,
						deciderDeLAllocation );
				break;
			case 12:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle,
						deciderDeLAllocation );
				break;
			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( String
						.valueOf( valCle ), options, deciderDeLAllocation );
				break;
			case 24:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDate( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 25:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDHeure( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 26:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDateHeure( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 27:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDuree( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			default:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, deciderDeLAllocation );
		}
		return keyHashcode_;
	}

	private int indiceCompartiment( int hashcode, int taille )
	{
		return ( taille - 1 ) & hashcode;
	}

	// Calcule le hachage d'une clé entière selon le type de clé du tableau
	private int calculerHachageEntier( int valCle, boolean deciderDeLAllocation )
	{

		int keyHashcode_;
		switch( typeCleTableau )
		{
			case 1:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle != 0,
						deciderDeLAllocation );
				break;
			case 8:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle,
						deciderDeLAllocation );
				break;
			case 9:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( (long)valCle,
						deciderDeLAllocation );
				break;
			case 12:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( (double)valCle,
						deciderDeLAllocation );
				break;
			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( String
						.valueOf( valCle ), options, deciderDeLAllocation );
				break;
			case 24:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDate( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 25:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDHeure( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 26:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDateHeure( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 27:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDuree( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			default:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, deciderDeLAllocation );
		}
		return keyHashcode_;
	}

	// Calcule le hachage d'une clé entière longue selon le type de clé du tableau
	private int calculerHachageLong( long valCle, boolean deciderDeLAllocation )
	{
		int keyHashcode_;
		switch( typeCleTableau )
		{
			case 1:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle != 0L,
						deciderDeLAllocation );
				break;
			case 8:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( (int)valCle,
						deciderDeLAllocation );
				break;
			case 9:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle,
						deciderDeLAllocation );
				break;
			case 12:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( (double)valCle,
						deciderDeLAllocation );
				break;
			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( String
						.valueOf( valCle ), options, deciderDeLAllocation );
				break;
			case 24:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDate( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 25:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDHeure( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 26:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDateHeure( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 27:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDuree( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			default:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, deciderDeLAllocation );
		}
		return keyHashcode_;
	}

	int compterOccurrences( WDObjet objet, int hashcode )
	{
		Entree occurrence;

		// On calcule le hashcode s'il n'est pas fourni (-1)
		if( hashcode == -1 )
		{
			hashcode = ConvertisseurHachage.calculerHachage( objet, options, true,
					typeCleTableau );
		}

		// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
		int indice = indiceCompartiment( hashcode, compartiments.length );
		occurrence = compartiments[indice];

		// On calcule le nombre d'occurrence de cet objet recherché dans le tableau associatif
		int nombreOccurrence = 0;
		while( occurrence != null )
		{
			if( occurrence.getValeurHachage() == hashcode )
			{
				if( egaliseObjet( occurrence.getCle(), objet ) )
				{
					nombreOccurrence++;
				}
			}
			occurrence = occurrence.getEntreeSuivanteBucket();
		}
		return nombreOccurrence;
	}

	// Calcule le hachage d'une clé chaîne selon le type de clé du tableau
	private int calculerHachageChaine( String valCle, boolean deciderDeLAllocation )
	{
		int keyHashcode_;
		switch( typeCleTableau )
		{
			case 1:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( Codec.versBooleen( valCle ),
						deciderDeLAllocation );
				break;
			case 8:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( Codec.versEntier( valCle ),
						deciderDeLAllocation );
				break;
			case 9:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( Codec.versLong( valCle ),
						deciderDeLAllocation );
				break;
			case 12:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( Codec.versReel( valCle ),
						deciderDeLAllocation );
				break;
			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, options,
						deciderDeLAllocation );
				break;
			case 24:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, 0, deciderDeLAllocation );
				break;
			case 25:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, 0, deciderDeLAllocation );
				break;
			case 26:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, 0, deciderDeLAllocation );
				break;
			case 27:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, 0, deciderDeLAllocation );
				break;
			default:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, 0, deciderDeLAllocation );
		}
		return keyHashcode_;
	}

	// Calcule le hachage d'une clé booléenne selon le type de clé du tableau
	private int calculerHachageBooleen( boolean valCle, boolean deciderDeLAllocation )
	{
		int keyHashcode_;
		switch( typeCleTableau )
		{
			case 1:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, deciderDeLAllocation );
				break;
			case 8:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle ? 1 : 0,
						deciderDeLAllocation );
				break;
			case 9:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle ? 1L : 0L,
						deciderDeLAllocation );
				break;
			case 12:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle ? 1.0 : 0.0,
						deciderDeLAllocation );
				break;
			case 16:
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle ? "" : "",
						options, deciderDeLAllocation );
				break;
			case 24:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDate( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 25:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDHeure( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 26:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDateHeure( valCle )
						.getString(), 0, deciderDeLAllocation );
				break;
			case 27:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( new WDDuree(
						valCle ? 1 : 0 ).getString(), 0, deciderDeLAllocation );
				break;
			default:
				keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, deciderDeLAllocation );
		}
		return keyHashcode_;
	}

	/**
	 * Vide la table de hachage et le chaînage des entrées.
	 */
	private void reinitialiser()
	{
		if( nbElement == 0 )
			return;
		int szCurCapacity = compartiments.length;// capacité courante
		for( int i = 0; i < szCurCapacity; i++ )
		{
			Entree compartiment = compartiments[i];
			if( compartiment != null )
			{
				// On ote les références
				compartiment.setEntreePrecedenteBucket( null );
				compartiment.setEntreeSuivanteBucket( null );
				compartiment.entreePrecedente = null;
				compartiment.entreeSuivante = null;
			}
		}
		seuil = 12;
		compartiments = new Entree[seuil]; // le nombre compartiment passe à seuil
		entreeEnTete.entreeSuivante = entreeEnTete.entreePrecedente = entreeEnTete;
		nbElement = 0;
	}

	/**
	 * Change la taille de la table de hachage. Les entrées sont réparties dans les nouveaux buckets.
	 */
	private void redimensionnerTable( int capacite )
	{
		if( compartiments.length == 1 << 30 )
		{
			seuil = Integer.MAX_VALUE;
			return;
		}

		Entree nouvelleTable[] = new Entree[capacite];

		for( int j = 0; j < compartiments.length; j++ )
		{
			Entree compartiment = compartiments[j];
			if( compartiment != null )
			{
				compartiments[j] = null;
				do
				{
					// gérer le chaînage dans le bucket et de la hashTable
					Entree suivant = compartiment.getEntreeSuivanteBucket();
					int indice = indiceCompartiment( compartiment.getValeurHachage(), capacite );
					compartiment.setEntreeSuivanteBucket( null ); // on enlève le lien avec le suivant de l'ancien bucket

					// On va chainer l'entrée dans le nouveau compartiment
					Entree courant = nouvelleTable[indice];

					if( courant == null )
					{
						nouvelleTable[indice] = compartiment;
						compartiment.setEntreePrecedenteBucket( null ); // borne le premier élément du bucket
					}
					else
					{
						while( courant.getEntreeSuivanteBucket() != null )
						{
							courant = courant.getEntreeSuivanteBucket();
						}
						// on écrit le nouveau suivant
						courant.setEntreeSuivanteBucket( compartiment );
						compartiment.setEntreePrecedenteBucket( courant );
					}
					// On passe à l'entrée suivante de l'ancien bucket
					compartiment = suivant;
				}
				while( compartiment != null );
			}
		}
		compartiments = nouvelleTable;
		seuil = (int)( capacite * FACTEUR_CHARGE );
	}

	/**
	 * Ajoute une série de couples clé/valeur dans le tableau associatif.
	 * 
	 * @param maSerie
	 */
	private void ajouterSerie( WDSerie maSerie )
	{
		int[] parametresSerie = new int[10];
		Arrays.fill( parametresSerie, -1 );

		boolean dimensionneSerie = true;
		try
		{
			maSerie.getNbElementSerie( parametresSerie, 0, true );
		}
		catch( ExceptionSerie ex )
		{
			dimensionneSerie = false;
		}

		// La série doit être composée de couples clé/valeur
		dimensionneSerie = dimensionneSerie && parametresSerie[1] == 2;
		if( !dimensionneSerie )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[24] ) );
		}

		WDObjet[] listeElements = maSerie.getTabValeurs();
		for( int i = 0; i < listeElements.length; i++ )
		{
			WDObjet element = listeElements[i];
			if( element.isSerie() )
			{
				// Récupération de clé,valeur
				WDSerie elementSerie = (WDSerie)element;
				WDObjet[] valeurSerie = elementSerie.getTabValeurs();
				if( valeurSerie.length >= 2 )
				{
					WDObjet cleElement = valeurSerie[0];
					WDObjet valeurElement = valeurSerie[1];
					insererElement( valeurElement, cleElement );
				}
			}
		}
	}

	/**
	 * Ajoute l'entrée dans la table des entrées.
	 * 
	 * @param entreeAAjouter
	 */
	void ajouterEntree( Entree entreeAAjouter )
	{
		// L'indice du compartiment d'accueil de ce nœud
		int indice = indiceCompartiment( entreeAAjouter.getValeurHachage(), compartiments.length );

		Entree courant = compartiments[indice];
		if( courant == null )
		{
			compartiments[indice] = entreeAAjouter;
		}
		else
		{
			while( courant.getEntreeSuivanteBucket() != null )
			{
				courant = courant.getEntreeSuivanteBucket();
			}
			// on écrit le nouveau suivant
			courant.setEntreeSuivanteBucket( entreeAAjouter );

			// et on noue le précédent du nouveau nœud
			entreeAAjouter.setEntreePrecedenteBucket( courant );
		}

		// On l'ajoute en queue de liste dans le chainage bidimentionnel
		entreeAAjouter.entreeSuivante = entreeEnTete;
		entreeAAjouter.entreePrecedente = entreeEnTete.entreePrecedente;
		entreeAAjouter.entreePrecedente.entreeSuivante = entreeAAjouter;
		entreeAAjouter.entreeSuivante.entreePrecedente = entreeAAjouter;

		// On agrandit la table si le seuil est atteint
		if( nbElement++ >= seuil )
		{
			redimensionnerTable( compartiments.length * 2 );
		}
	}

	private boolean egaliseDouble( WDObjet cle, double valeurRecherchee )
	{
		boolean egaliseCle = false;
		switch( typeCleTableau )
		{
			case 4:
			case 8:
				egaliseCle = ComparateurNumerique.sontEgaux( cle.getInt(),
						valeurRecherchee );
				break;
			case 5:
			case 9:
			case 14:
				egaliseCle = ComparateurNumerique.sontEgaux( cle.getLong(),
						valeurRecherchee );
				break;
			case 10:
				egaliseCle = cle.getMonetaire().toString().equals( String.valueOf( valeurRecherchee ) );
				break;
			case 12:
			case 13:
				egaliseCle = ComparateurNumerique.sontEgaux( cle.getDouble(),
						valeurRecherchee );
				break;
			case 16:
			case 19:
				egaliseCle = cle.getString().equals( String.valueOf( valeurRecherchee ) );
				break;
			case 24:
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[20], getNomType(), WDMSG.getLibelle( chaines[21] ) ) );
				break;
			case 25:
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[20], getNomType(), WDMSG.getLibelle( chaines[18] ) ) );
				break;
			case 26:
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[20], getNomType(), WDMSG.getLibelle( chaines[19] ) ) );
				break;
			default:
				egaliseCle = cle.opEgal( valeurRecherchee );
				break;
		}
		return egaliseCle;
	}

	private boolean egaliseLong( WDObjet cle, long valeurRecherchee )
	{
		boolean egaliseCle = false;
		switch( typeCleTableau )
		{
			case 4:
			case 8:
				egaliseCle = cle.getInt() == valeurRecherchee;
				break;
			case 5:
			case 9:
			case 14:
				egaliseCle = cle.getLong() == valeurRecherchee;
				break;
			case 10:
				egaliseCle = cle.getMonetaire().toString().equals( String.valueOf( valeurRecherchee ) );
				break;
			case 12:
			case 13:
				egaliseCle = ComparateurNumerique.sontEgaux( cle.getDouble(),
						valeurRecherchee );
				break;
			case 16:
			case 19:
				egaliseCle = cle.getString().equals( String.valueOf( valeurRecherchee ) );
				break;
			case 24:
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[20], getNomType(), WDMSG.getLibelle( chaines[21] ) ) );
				break;
			case 25:
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[20], getNomType(), WDMSG.getLibelle( chaines[18] ) ) );
				break;
			case 26:
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[20], getNomType(), WDMSG.getLibelle( chaines[19] ) ) );
				break;
			default:
				egaliseCle = cle.opEgal( valeurRecherchee );
				break;
		}
		return egaliseCle;
	}

	private boolean egaliseObjet( WDObjet cle, WDObjet valeurRecherchee )
	{
		if( cle == valeurRecherchee )
			return true;

		boolean egaliseCle = true;

		switch( typeCleTableau )
		{
			case 4:
			case 8:
				if( cle.getInt() != valeurRecherchee.getInt() )
					egaliseCle = false;
				break;
			case 5:
			case 9:
			case 14:
				if( cle.getLong() != valeurRecherchee.getLong() )
					egaliseCle = false;
				break;
			case 10:
				egaliseCle = cle.getMonetaire().equals( valeurRecherchee.getMonetaire() );
				break;
			case 12:
			case 13:
				egaliseCle = ComparateurNumerique.sontEgaux( cle.getDouble(),
						valeurRecherchee.getDouble() );
				break;
			case 16:
			case 19:
				if( options > 0 )
				{
					egaliseCle = TextUtils.comparer( cle.getString(),
							valeurRecherchee.getString(), options ) == 0;
				}
				else
				{
					egaliseCle = cle.getString().equals( valeurRecherchee.getString() );
				}
				break;
			case 24:
				egaliseCle = cle.getDate().equals( valeurRecherchee.getDate() );
				break;
			case 25:
				egaliseCle = cle.getHeure().equals( valeurRecherchee.getHeure() );
				break;
			case 26:
				egaliseCle = cle.getDateHeure().equals( valeurRecherchee.getDateHeure() );
				break;
			default:
				egaliseCle = cle.opEgal( valeurRecherchee );
		}
		return egaliseCle;
	}

	/**
	 * @param cle clé de l'élément du tableau associatif.
	 * @param valeurRecherchee string utilisé pour effectuer la comparaison
	 * @return true si la variable clé est égale à la chaîne passée en paramètre
	 */
	private boolean egaliseChaine( WDObjet cle, String valeurRecherchee )
	{
		boolean egaliseCle = true;

		switch( typeCleTableau )
		{
			case 4:
			case 8:
				// valeurRecherchee converti en entier
				if( cle.getInt() != Codec.versEntier( valeurRecherchee ) )
					egaliseCle = false;
				break;
			case 5:
			case 9:
			case 14:
				// valeurRecherchee converti en long
				if( cle.getLong() != Codec.versLong( valeurRecherchee ) )
					egaliseCle = false;
				break;
			case 10:
				egaliseCle = cle.getMonetaire().toString().equals( valeurRecherchee );
				break;
			case 12:
			case 13:
				// valeurRecherchee converti en double
				egaliseCle = ComparateurNumerique.sontEgaux( cle.getDouble(), Codec.versReel( valeurRecherchee ) );
				break;
			case 16:
			case 19:
				if( options > 0 )
				{
					egaliseCle = TextUtils.comparer( cle.getString(),
							valeurRecherchee, options ) == 0;
				}
				else
				{
					egaliseCle = cle.getString().equals( valeurRecherchee );
				}
				break;
			case 24:
				// On tronque la chaîne à la longueur d'une date
				valeurRecherchee = valeurRecherchee.length() > 8 ? valeurRecherchee.substring( 0, 8 )
						: valeurRecherchee;
				egaliseCle = cle.getDate().equals( valeurRecherchee );
				break;
			case 25:
				// On tronque la chaîne à la longueur d'une heure
				valeurRecherchee = valeurRecherchee.length() > 9 ? valeurRecherchee.substring( 0, 9 )
						: valeurRecherchee;
				egaliseCle = cle.getHeure().equals( valeurRecherchee );
				break;
			case 26:
				// On tronque la chaîne à la longueur d'une date-heure
				valeurRecherchee = valeurRecherchee.length() > 17 ? valeurRecherchee.substring( 0, 17 )
						: valeurRecherchee;
				egaliseCle = cle.getDateHeure().equals( valeurRecherchee );
				break;
			default:
				egaliseCle = cle.opEgal( valeurRecherchee );
				break;
		}
		return egaliseCle;
	}

	/**
	 * @param cle clé de l'élément du tableau associatif.
	 * @param valeurRecherchee boolean utilisé pour effectuer la comparaison
	 * @return true si la variable clé est égale au booléen passé en paramètre
	 */
	private boolean egaliseBooleen( WDObjet cle, boolean valeurRecherchee )
	{
		return egaliseEntier( cle, valeurRecherchee ? 1:0 );
	}

	// Méthodes "protected" du tableau associatif
	final WDObjet chercherValeur( WDObjet cle, int _hashcode_ )
	{
		// On calcule le hashcode s'il n'est pas fourni (-1)
		if( _hashcode_ == -1 )
		{
			_hashcode_ = ConvertisseurHachage.calculerHachage( cle, options, true,
					typeCleTableau );
		}

		// Hashtable de hachage
		int indice = indiceCompartiment( _hashcode_, compartiments.length );

		Entree recherche = compartiments[indice];
		while( recherche != null )
		{
			if( recherche.getValeurHachage() == _hashcode_ )
			{
				if( egaliseObjet( recherche.getCle(), cle ) )
				{
					return recherche.getValeur();
				}
			}
			recherche = recherche.getEntreeSuivanteBucket();
		}
		return null;
	}

	private boolean egaliseEntier( WDObjet cle, int valeurRecherchee )
	{
		boolean egaliseCle = true;

		switch( typeCleTableau )
		{
			case 4:
			case 8:
				if( cle.getInt() != valeurRecherchee )
					egaliseCle = false;
				break;
			case 5:
			case 9:
			case 14:
				if( cle.getLong() != valeurRecherchee )
					egaliseCle = false;
				break;
			case 10:
				egaliseCle = cle.getMonetaire().toString().equals( String.valueOf( valeurRecherchee ) );
				break;
			case 12:
			case 13:
				egaliseCle = ComparateurNumerique.sontEgaux( cle.getDouble(),
						valeurRecherchee );
				break;
			case 16:
			case 19:
				egaliseCle = cle.getString().equals( String.valueOf( valeurRecherchee ) );
				break;
			case 24:
				String maDate = Codec.dateDepuisEntier( valeurRecherchee );
				maDate = Codec.formaterDate( maDate );
				egaliseCle = cle.getDate().equals( maDate );
				break;
			case 25:
				String monHeure = Codec.heureDepuisEntier( valeurRecherchee, false );
				monHeure = Codec.formaterHeure( monHeure );
				egaliseCle = cle.getHeure().equals( monHeure );
				break;
			case 26:
				WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[20], getNomType(), WDMSG.getLibelle( chaines[19] ) ) );
				egaliseCle = false;
				break;
			default:
				egaliseCle = cle.opEgal( valeurRecherchee );
				break;
		}
		return egaliseCle;
	}

	@Override
	public int ajouterElement( WDObjet element )
	{

		WDErreurManager.declencherErreur( new String[] { WDMSG.formaterMessage( chaines[22], getNomType() ) } );
		return 0;
	}

	@Override
	public int chercher( int cle, WDObjet[] element )
	{

		WDErreurManager.declencherErreur( new String[] { WDMSG.formaterMessage( chaines[22], getNomType() ) } );
		return 0;
	}

	/**
	 * Copie du WDTableauAssociatif dans un autre. Cela détruit le tableau associatif existant.
	 * 
	 * @param aCopier tableau associatif à copier
	 */
	@Override
	public synchronized void copierTableau( IWDTableau aCopier )
	{
		if( !aCopier.isTableauAssociatif() )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[15] ) );
		}

		WDTableauAssociatif test = (WDTableauAssociatif)aCopier;
		if( test.getTypeCleTableau() != getTypeCleTableau() || test.getTypeElement() != getTypeElement()
				|| test.getOptionsTableauAssoc() != getOptionsTableauAssoc() )
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[16] ) );
		}

		supprimerTout();
		Entree headerCopie = test.getHeader();
		Entree entree = headerCopie.entreeSuivante;
		while( entree != null && entree != headerCopie )
		{
			insererElement( entree.getValeur(), entree.getCle() );
			entree = entree.entreeSuivante;
		}
	}

	@Override
	public IWDParcours creerParcours( WDObjet aVariableValeur, WDObjet aVariableCle,
			WDObjet aVariableCompteur, WDObjet aPasDuParcours, boolean aIgnorerAucun,
			boolean aIgnorerDoublons )
	{
		return new ParcoursTableauAssociatif( this, aVariableValeur, aVariableCle,
				aVariableCompteur, aPasDuParcours, aIgnorerAucun,
				aIgnorerDoublons );
	}

	@Override
	public WDObjet creerVariableParcours()
	{
		return FabriqueAllocation.creerObjet( typeElement, allocateur );
	}

	@Override
	public void deserialiser_XML( ContexteXML contexte, LecteurXML lecteurXML ) throws ExceptionDeserialisation
	{
		reinitialiser();
		try
		{
			if( lecteurXML.allerPremierEnfant() ) do
			{
				int tagPosition = lecteurXML.getPosition();

				if( lecteurXML.allerPremierEnfant() )
				{
					WDObjet cle = null;
					WDObjet valeur = null;

					while( true )
					{
						if( ( lecteurXML.getTypeNoeud() == 1 ) && ( lecteurXML.getNomNoeud().equals( chaines[3] ) ) )
						{
							int typeClePot = typeCleTableau;
							int tagPosition2 = lecteurXML.getPosition();
							lecteurXML.evaluer( chaines[4], false, 2, 16, false, 1 );
							if( lecteurXML.allerNoeud( null ) )
							{
								typeClePot = Codec.analyserEntier( lecteurXML.getValeur() );
							}
							lecteurXML.sauterNoeud();
							lecteurXML.restaurerPosition( tagPosition2, 0 );

							cle = FabriqueAllocation.creerObjet( typeClePot );
							cle.setValeur( lecteurXML.getValeur() );
						}
						else if( ( cle != null ) && ( lecteurXML.getTypeNoeud() == 1 ) && ( lecteurXML.getNomNoeud().equals( chaines[6] ) ) )
						{
							// On tente de désérialiser la valeur
							Object valPot = contexte.deserialiser( lecteurXML );
							if( valPot != null )
							{
								// On prend en compte la valeur
								if( valPot instanceof WDObjet )
								{
									if( allocateur != null && allocateur.isDynamique() )
									{
										valeur = new WDInstanceDynamique( allocateur.getClasseWD() );
										valeur.setValeur( (WDObjet)valPot );
									}
									else
									{
										valeur = (WDObjet)valPot;
									}
								}
								else
								{
									valeur = FabriqueAllocation.creerObjet( typeElement, allocateur );
									valeur.setValeurXMLDeserialisation( valPot.toString() ); // On laisse faire le setValeur
								}
							}
						}

						// Dès que la clé et la valeur sont lues, on ajoute l'entrée
						if( ( cle != null ) && ( valeur != null ) )
						{
							int keyHashcode_ = ConvertisseurHachage.calculerHachage( cle, options, true,
									typeCleTableau );

							ajouterEntree( new Entree( cle, valeur, keyHashcode_ ) );
						}
						else if( lecteurXML.allerSuivant() )
						{
							continue;
						}
						lecteurXML.restaurerPosition( tagPosition, 0 );
						break;
					}
				}
			}
			while( lecteurXML.allerSuivant() );
		}
		catch( ExceptionXML e )
		{
			throw new ExceptionDeserialisation( WDMSG.getMessage( chaines[5] ) );
		}
	}

	@Override
	public boolean estDynamique()
	{
		return false;
	}

	@Override
	public WDObjet get( double valCle )
	{
		int keyHashcode_ = calculerHachageDouble( valCle, true );

		if( !avecDoublons )
		{
			// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
			int indice = indiceCompartiment( keyHashcode_, compartiments.length );

			Entree recherche = compartiments[indice];
			while( recherche != null )
			{
				if( recherche.getValeurHachage() == keyHashcode_ )
				{
					if( egaliseDouble( recherche.getCle(), valCle ) )
					{
						// on a trouvé la clé
						return recherche.getValeur();
					}
				}
				recherche = recherche.getEntreeSuivanteBucket();
			}

			/*
			 * - ici on n'a pas trouvé la clé, on retourne donc la valeur, la clé n'étant créée que pour une exception - l'élément n'est effectivement
			 * ajouté que si l'on en a réellement besoin => Lazy computing !
			 */

			return new LazyKeyedValue( this, valCle, keyHashcode_ );

		}
		else
		{
			// La table associative a des doublons : pas de recherche de compartiment, on retourne une nouvelle valeur.
			return new NewKeyedValue( this, valCle, keyHashcode_ );
		}
	}

	// ///////////////////////
	// Méthode de l'interface
	// ///////////////////////

	@Override
	public WDObjet get( double valCle, int occurrence )
	{
		int nombreOccurrence = 0;
		WDObjet valeur = null;

		int keyHashcode_ = calculerHachageDouble( valCle, true );

		// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
		int indice = indiceCompartiment( keyHashcode_, compartiments.length );

		Entree recherche = compartiments[indice];
		nombreOccurrence = 0;
		while( recherche != null )
		{

			if( recherche.getValeurHachage() == keyHashcode_ )
			{

				if( egaliseDouble( recherche.getCle(), valCle ) )
				{
					nombreOccurrence++;
					valeur = recherche.getValeur();
					if( occurrence == nombreOccurrence )
					{
						// on a trouvé l'occurrence
						return valeur;
					}
				}
			}
			recherche = recherche.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			// pas de clé trouvé
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[2] ) );
		}
		else
		{
			// Il manque des occurrences, il n'y a donc pas assez d'occurrence existant
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[1], String.valueOf( nombreOccurrence ), String
					.valueOf( occurrence ) ) );
		}
		return null;
	}

	@Override
	public WDObjet get( int valCle )
	{

		int keyHashcode_ = calculerHachageEntier( valCle, true );

		if( !avecDoublons )
		{
			// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
			int indice = indiceCompartiment( keyHashcode_, compartiments.length );

			Entree recherche = compartiments[indice];
			while( recherche != null )
			{

				if( recherche.getValeurHachage() == keyHashcode_ )
				{
					if( egaliseEntier( recherche.getCle(), valCle ) )
					{
						// on a trouvé la clé
						return recherche.getValeur();
					}
				}
				recherche = recherche.getEntreeSuivanteBucket();
			}

			/*
			 * - ici on n'a pas trouvé la clé, on retourne donc la valeur, la clé n'étant créée que pour une exception - l'élément n'est effectivement
			 * ajouté que si l'on en a réellement besoin => Lazy computing !
			 */
			return new LazyKeyedValue( this, valCle, keyHashcode_ );

		}
		else
		{
			// La table associative a des doublons : pas de recherche de compartiment, on retourne une nouvelle valeur.
			return new NewKeyedValue( this, valCle, keyHashcode_ );
		}
	}

	// ///////////////////////
	// Méthode de l'interface
	// ///////////////////////

	@Override
	public WDObjet get( int valCle, int occurrence )
	{
		int nombreOccurrence = 0;
		WDObjet valeur = null;

		int keyHashcode_ = calculerHachageEntier( valCle, true );

		// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
		int indice = indiceCompartiment( keyHashcode_, compartiments.length );

		Entree recherche = compartiments[indice];
		nombreOccurrence = 0;
		while( recherche != null )
		{
			if( recherche.getValeurHachage() == keyHashcode_ )
			{
				if( egaliseEntier( recherche.getCle(), valCle ) )
				{
					nombreOccurrence++;
					valeur = recherche.getValeur();
					if( occurrence == nombreOccurrence )
					{
						// on a trouvé l'occurrence
						return valeur;
					}
				}
			}
			recherche = recherche.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			// pas d'entrée trouvée avec la clé demandée
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[2] ) );
		}
		else
		{
			// Il manque des occurrences, il n'y a donc pas assez d'occurrence existant
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[1], String.valueOf( nombreOccurrence ), String
					.valueOf( occurrence ) ) );
		}
		return null;
	}

	// ///////////////////////
	// Méthode de l'interface
	// ///////////////////////

	@Override
	public WDObjet get( long valCle )
	{
		int keyHashcode_ = calculerHachageLong( valCle, true );

		if( !avecDoublons )
		{
			// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
			int indice = indiceCompartiment( keyHashcode_, compartiments.length );

			Entree recherche = compartiments[indice];
			while( recherche != null )
			{

				if( recherche.getValeurHachage() == keyHashcode_ )
				{
					if( egaliseLong( recherche.getCle(), valCle ) )
					{
						// on a trouvé la clé
						return recherche.getValeur();
					}
				}
				recherche = recherche.getEntreeSuivanteBucket();
			}

			/*
			 * - ici on n'a pas trouvé la clé, on retourne donc la valeur, la clé n'étant créée que pour une exception - l'élément n'est effectivement
			 * ajouté que si l'on en a réellement besoin => Lazy computing !
			 */
			return new LazyKeyedValue( this, valCle, keyHashcode_ );

		}
		else
		{
			// La table associative a des doublons : pas de recherche de compartiment, on retourne une nouvelle valeur.
			return new NewKeyedValue( this, valCle, keyHashcode_ );
		}
	}

	// ///////////////////////
	// Méthode de l'interface
	// ///////////////////////

	@Override
	public WDObjet get( long valCle, int occurrence )
	{
		int nombreOccurrence = 0;
		WDObjet valeur = null;

		int keyHashcode_ = calculerHachageLong( valCle, true );

		// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
		int indice = indiceCompartiment( keyHashcode_, compartiments.length );

		Entree recherche = compartiments[indice];
		nombreOccurrence = 0;
		while( recherche != null )
		{

			if( recherche.getValeurHachage() == keyHashcode_ )
			{
				if( egaliseLong( recherche.getCle(), valCle ) )
				{
					nombreOccurrence++;
					valeur = recherche.getValeur();
					if( occurrence == nombreOccurrence )
					{
						// on a trouvé l'occurrence
						return valeur;
					}
				}
			}
			recherche = recherche.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			// pas d'entrée trouvée avec la clé demandée
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[2] ) );
		}
		else
		{
			// Il manque des occurrences, il n'y a donc pas assez d'occurrence existant
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[1], String.valueOf( nombreOccurrence ), String
					.valueOf( occurrence ) ) );
		}
		return null;
	}

	@Override
	public WDObjet get( WDObjet valCle )
	{
		int keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, options, true,
				typeCleTableau );
		if( !avecDoublons )
		{

			// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
			int indice = indiceCompartiment( keyHashcode_, compartiments.length );

			Entree recherche = compartiments[indice];
			while( recherche != null )
			{

				if( recherche.getValeurHachage() == keyHashcode_ )
				{
					if( egaliseObjet( recherche.getCle(), valCle ) )
					{
						// on a trouvé la clé
						return recherche.getValeur();
					}
				}
				recherche = recherche.getEntreeSuivanteBucket();
			}

			/*
			 * - ici on n'a pas trouvé la clé, on retourne donc la valeur, la clé n'étant créée que pour une exception - l'élément n'est effectivement
			 * ajouté que si l'on en a réellement besoin => Lazy computing !
			 */
			return new LazyKeyedValue( this, valCle, keyHashcode_ );

		}
		else
		{
			// La table associative a des doublons : pas de recherche de compartiment, on retourne une nouvelle valeur.
			return new NewKeyedValue( this, valCle, keyHashcode_ );
		}
	}

	// ///////////////////////
	// Méthode de l'interface
	// ///////////////////////

	@Override
	public WDObjet get( WDObjet valCle, int occurrence )
	{
		int nombreOccurrence = 0;
		WDObjet valeur = null;

		int keyHashcode_ = ConvertisseurHachage.calculerHachage( valCle, options, true,
				typeCleTableau );

		// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
		int indice = indiceCompartiment( keyHashcode_, compartiments.length );

		Entree recherche = compartiments[indice];
		nombreOccurrence = 0;
		while( recherche != null )
		{

			if( recherche.getValeurHachage() == keyHashcode_ )
			{
				if( egaliseObjet( recherche.getCle(), valCle ) )
				{
					nombreOccurrence++;
					valeur = recherche.getValeur();
					if( occurrence == nombreOccurrence )
					{
						// on a trouvé l'occurrence
						return valeur;
					}
				}
			}
			recherche = recherche.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			// pas d'entrée trouvée avec la clé demandée
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[2] ) );
		}
		else
		{
			// Il manque des occurrences, il n'y a donc pas assez d'occurrence existant
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[1], String.valueOf( nombreOccurrence ), String
					.valueOf( occurrence ) ) );
		}
		return null;
	}

	// ///////////////////////
	// Méthode de l'interface
	// ///////////////////////

	@Override
	public WDObjet get( String valCle )
	{
		int keyHashcode_ = calculerHachageChaine( valCle, true );

		if( !avecDoublons )
		{
			// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
			int indice = indiceCompartiment( keyHashcode_, compartiments.length );

			Entree recherche = compartiments[indice];
			while( recherche != null )
			{

				if( recherche.getValeurHachage() == keyHashcode_ )
				{
					if( egaliseChaine( recherche.getCle(), valCle ) )
					{
						// on a trouvé la clé
						return recherche.getValeur();
					}
				}
				recherche = recherche.getEntreeSuivanteBucket();
			}

			/*
			 * - ici on n'a pas trouvé la clé, on retourne donc la valeur, la clé n'étant créée que pour une exception - l'élément n'est effectivement
			 * ajouté que si l'on en a réellement besoin => Lazy computing !
			 */
			return new LazyKeyedValue( this, valCle, keyHashcode_ );

		}
		else
		{
			// La table associative a des doublons : pas de recherche de compartiment, on retourne une nouvelle valeur.
			return new NewKeyedValue( this, valCle, keyHashcode_ );
		}
	}

	// ///////////////////////
	// Méthode de l'interface
	// ///////////////////////

	@Override
	public WDObjet get( String valCle, int occurrence )
	{
		int nombreOccurrence = 0;
		WDObjet valeur = null;

		int keyHashcode_ = calculerHachageChaine( valCle, true );

		// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
		int indice = indiceCompartiment( keyHashcode_, compartiments.length );

		Entree recherche = compartiments[indice];
		nombreOccurrence = 0;
		while( recherche != null )
		{

			if( recherche.getValeurHachage() == keyHashcode_ )
			{
				if( egaliseChaine( recherche.getCle(), valCle ) )
				{
					nombreOccurrence++;
					valeur = recherche.getValeur();
					if( occurrence == nombreOccurrence )
					{
						// on a trouvé l'occurrence
						return valeur;
					}
				}
			}
			recherche = recherche.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			// pas d'entrée trouvée avec la clé demandée
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[2] ) );
		}
		else
		{
			// Il manque des occurrences, il n'y a donc pas assez d'occurrence existant
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[1], String.valueOf( nombreOccurrence ), String
					.valueOf( occurrence ) ) );
		}
		return null;
	}

	// ///////////////////////
	// Méthode de l'interface
	// ///////////////////////

	@Override
	public WDObjet get( boolean valCle )
	{
		int keyHashcode_ = calculerHachageBooleen( valCle, true );

		if( !avecDoublons )
		{

			// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
			int indice = indiceCompartiment( keyHashcode_, compartiments.length );

			Entree recherche = compartiments[indice];
			while( recherche != null )
			{

				if( recherche.getValeurHachage() == keyHashcode_ )
				{
					if( egaliseBooleen( recherche.getCle(), valCle ) )
					{
						// on a trouvé la clé
						return recherche.getValeur();
					}
				}
				recherche = recherche.getEntreeSuivanteBucket();
			}
			/*
			 * - ici on n'a pas trouvé la clé, on retourne donc la valeur, la clé n'étant créée que pour une exception - l'élément n'est effectivement
			 * ajouté que si l'on en a réellement besoin => Lazy computing !
			 */
			return new LazyKeyedValue( this, valCle, keyHashcode_ );

		}
		else
		{
			// La table associative a des doublons : pas de recherche de compartiment, on retourne une nouvelle valeur.
			return new NewKeyedValue( this, valCle, keyHashcode_ );
		}
	}

	@Override
	public WDObjet get( boolean valCle, int occurrence )
	{
		int nombreOccurrence = 0;
		WDObjet valeur = null;

		int keyHashcode_ = calculerHachageBooleen( valCle, true );
		// On va rechercher si le tableau possède déjà dans une hashTable l'entrée
		int indice = indiceCompartiment( keyHashcode_, compartiments.length );

		Entree recherche = compartiments[indice];
		nombreOccurrence = 0;
		while( recherche != null )
		{

			if( recherche.getValeurHachage() == keyHashcode_ )
			{
				if( egaliseBooleen( recherche.getCle(), valCle ) )
				{
					nombreOccurrence++;
					valeur = recherche.getValeur();
					if( occurrence == nombreOccurrence )
					{
						// on a trouvé l'occurrence
						return valeur;
					}
				}
			}
			recherche = recherche.getEntreeSuivanteBucket();
		}

		if( valeur == null )
		{
			// pas d'entrée trouvée avec la clé demandée
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[2] ) );
		}
		else
		{
			// Il manque des occurrences, il n'y a donc pas assez d'occurrence existant
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[1], String.valueOf( nombreOccurrence ), String
					.valueOf( occurrence ) ) );
		}
		return null;
	}

	/**
	 * Récupère la classe des éléments, uniquement pour les tableaux de type classe
	 * 
	 * @return Class
	 */
	@Override
	public Class getClasseType()
	{
		if( isTableauClasse() && allocateur != null )
		{
			return allocateur.getClasseWD();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Renvoie un clone de l'élément.
	 * 
	 * @return Object
	 */
	@Override
	public WDObjet getClone()
	{
		WDTableauAssociatif cloneTableau = (WDTableauAssociatif)super.getClone();

		// Le clone possède sa propre entrée de tête
		cloneTableau.entreeEnTete = new Entree( null, null, 0 );

		// On réinitialise la table pour la re-remplir par la suite
		cloneTableau.compartiments = new Entree[compartiments.length];
		cloneTableau.nbElement = 0;
		cloneTableau.entreeEnTete.entreeSuivante = cloneTableau.entreeEnTete.entreePrecedente = cloneTableau.entreeEnTete;

		Entree entreeCourante = entreeEnTete.entreeSuivante;
		while( entreeCourante != entreeEnTete )
		{
			// L'entrée clonée est détachée de tout chaînage avant d'être ajoutée
			Entree e = entreeCourante.getClone();
			e.setEntreePrecedenteBucket( null );
			e.setEntreeSuivanteBucket( null );
			e.entreeSuivante = null;
			e.entreePrecedente = null;
			cloneTableau.ajouterEntree( e );
			entreeCourante = entreeCourante.entreeSuivante;
		}
		return cloneTableau;
	}

	public Entree getDerniereEntree()
	{
		if( entreeEnTete.entreePrecedente != entreeEnTete )
		{
			return entreeEnTete.entreePrecedente;
		}
		return null;
	}

	public Entree getDerniereEntree( WDObjet cle, int hashCode )
	{
		if( cle != null )
		{
			int indice = indiceCompartiment( hashCode, compartiments.length );
			Entree recherche = compartiments[indice];
			// On se place en fin de bucket pour le parcourir à rebours
			while( recherche != null && recherche.getEntreeSuivanteBucket() != null )
			{
				recherche = recherche.getEntreeSuivanteBucket();
			}
			while( recherche != null )
			{

				if( recherche.getValeurHachage() == hashCode )
				{
					if( egaliseObjet( recherche.getCle(), cle ) )
					{
						return recherche;
					}
				}
				recherche = recherche.getEntreePrecedenteBucket();
			}
			return null;
		}
		// On passe par l'entrée de tête
		return getDerniereEntree();
	}

	/**
	 * Non supporté par le tableau associatif.
	 * 
	 * @param cle : clé sous forme de chaîne
	 * @return null
	 */
	@Override
	public WDObjet getElement( String cle )
	{
		WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[0] ) );
		return null;
	}

	/**
	 * Retourne la valeur de l'élément d'indice donné (à partir de 0) dans l'ordre d'insertion.
	 * 
	 * @param indice indice de l'élément
	 * @return Objet correspondant à la requête.
	 */
	@Override
	public WDObjet getElementByIndice( long indice )
	{

		return getXiemeElement( indice + 1 );

	}

	@Override
	public WDObjet getElementByName( String name )
	{
		return ( get( name ) );
	}

	public Entree getEntreePrecedente( Entree entree )
	{
		Entree entreePrecedente = entree.entreePrecedente;
		if( entreePrecedente != entreeEnTete )
			return entreePrecedente;
		return null;
	}

	public Entree getEntreePrecedente( Entree entree, WDObjet cle, int hashCode )
	{
		if( cle != null )
		{
			Entree ePrecedente = entree.getEntreePrecedenteBucket();

			while( ePrecedente != null )
			{
				if( ePrecedente.getValeurHachage() == hashCode )
				{
					if( egaliseObjet( ePrecedente.getCle(), cle ) )
					{
						return ePrecedente;
					}
				}
				ePrecedente = ePrecedente.getEntreePrecedenteBucket();
			}
		}
		else
		{
			return getEntreePrecedente( entree );
		}
		return null;
	}

	public Entree getEntreeSuivante( Entree entree )
	{
		Entree entreeSuivante = entree.entreeSuivante;
		if( entreeSuivante != entreeEnTete )
			return entreeSuivante;
		return null;
	}

	public Entree getEntreeSuivante( Entree entree, WDObjet cle, int hashCode )
	{
		if( cle != null )
		{
			Entree eSuivante = entree.getEntreeSuivanteBucket();

			while( eSuivante != null )
			{
				if( eSuivante.getValeurHachage() == hashCode )
				{
					if( egaliseObjet( eSuivante.getCle(), cle ) )
					{
						return eSuivante;
					}
				}
				eSuivante = eSuivante.getEntreeSuivanteBucket();
			}
		}
		else
		{
			return getEntreeSuivante( entree );
		}
		return null;
	}

	public Entree getHeader()
	{
		return entreeEnTete;
	}

	/**
	 * @return int
	 */
	@Override
	public int getNbColonne()
	{
		return 0;
	}

	@Override
	public int getNbDimension()
	{
		return 1;
	}

	@Override
	public long getNbElement()
	{
		return getNbElementTotal();
	}

	@Override
	public long getNbElement( int indice )
	{

		return getNbElementTotal();
	}

	@Override
	public synchronized long getNbElementTotal()
	{
		return nbElement;
	}

	/**
	 * Description : Cette méthode permet d'obtenir le nom de la classe des éléments du tableau.
	 * 
	 * @category POO
	 * @return - Retourne une chaîne de caractère contenant le nom de la classe. - Si le tableau n'a pas de
	 * classe, la chaine retournée est vide.
	 */
	@Override
	public final String getNomClasse()
	{
		Class classe = getClasseType();
		return classe != null ? UtilitairePOO.getNomClasse( classe ) : "";
	}

	/**
	 * Renvoie le nom WLangage du type de l'objet.
	 * 
	 * @return String
	 */
	@Override
	public String getNomType()
	{
		return WDMSG.getLibelle( chaines[26] );
	}

	/**
	 * Permet de connaitre l'occurrence d'un tableau associatif
	 * 
	 * @return son occurrence, 0 s'il n'a pas d'élément
	 */
	@Override
	public WDEntier getOccurrence()
	{
		return new WDEntier( getNbElementTotal() );
	}

	public int getOptionsTableauAssoc()
	{
		int optionsRetournees = options;
		if( avecDoublons )
		{
			optionsRetournees += 0x40000000;
		}
		return optionsRetournees;
	}

	public Entree getPremiereEntree()
	{
		if( entreeEnTete.entreeSuivante != entreeEnTete )
		{
			return entreeEnTete.entreeSuivante;
		}
		return null;
	}

	public Entree getPremiereEntree( WDObjet cle, int hashCode )
	{
		if( cle != null )
		{
			int indice = indiceCompartiment( hashCode, compartiments.length );
			Entree recherche = compartiments[indice];
			while( recherche != null )
			{

				if( recherche.getValeurHachage() == hashCode )
				{
					if( egaliseObjet( recherche.getCle(), cle ) )
					{
						return recherche;
					}
				}
				recherche = recherche.getEntreeSuivanteBucket();
			}
			return null;
		}
		// On passe par l'entrée de tête
		return getPremiereEntree();
	}

	@Override
	public int getTypeCleTableau()
	{
		return typeCleTableau;
	}

	@Override
	public int getTypeElement()
	{
		return typeElement;
	}

	@Override
	public int getTypeVar()
	{
		return 62;
	}

	/**
	 * Retourne la valeur de l'objet, ou lui-même si c'est un tableau ou une série
	 * 
	 * @return value : la valeur de la variable
	 */
	@Override
	public WDObjet getValeur()
	{
		return this;
	}

	/**
	 * Récupère un booléen indiquant si un tableau est vide
	 * 
	 * @return Booléen indiquant si un tableau est vide
	 */
	@Override
	public WDBooleen getVide()
	{
		return new WDBooleen( getNbElementTotal() == 0 );
	}

	@Override
	public WDObjet getXiemeElement( long ieme )
	{
		if( ieme > 0 )
		{
			Entree xEntree = getPremiereEntree();

			while( ieme > 1 && xEntree != null )
			{
				xEntree = getEntreeSuivante( xEntree );
				ieme--;
			}

			return xEntree != null ? xEntree.valeur : null;
		}
		return null;
	}

	@Override
	public synchronized void insererElement( WDObjet objet, WDObjet cle )
	{
		if( objet == null )
		{
			WDErreurManager.declencherErreur( WDMSG.formaterMessage( chaines[14], WDAppelContexte.getContexte()
					.getNomFonctionWLEnCours() ) );
		}

		// Recherche la clé pour savoir si il n'y a pas déjà un élément à cette adresse
		int keyHashcode_ = ConvertisseurHachage.calculerHachage( cle, options, true,
				typeCleTableau );

		AbstractKeyedValue interne;
		if( !avecDoublons )
		{
			if( chercherValeur( cle, keyHashcode_ ) != null )
			{
				WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[12] ), "", WDMSG.getMessageDetail( chaines[13] ) );
			}
			interne = new LazyKeyedValue( this, cle, keyHashcode_ );
		}
		else
		{
			interne = new NewKeyedValue( this, cle, keyHashcode_ );
		}

		interne.setValeur( objet );
	}

	/**
	 * @return boolean
	 */
	@Override
	public boolean isAlloue()
	{
		return true;
	}

	/**
	 * Permet de savoir si le tableau est construit avec les doublons ou pas.
	 * 
	 * @return - true si le tableau est avec les doublons - false dans le cas contraire.
	 */
	@Override
	public boolean isAvecDoublons()
	{
		return avecDoublons;
	}

	/**
	 * Indique si l'objet est evaluable. Exemple : les tableaux et les series ne sont pas evaluables.
	 * 
	 * @return boolean
	 */
	@Override
	protected boolean isEvaluable()
	{
		return false;
	}

	/**
	 * Est-ce que la variable est une instance locale ?
	 * 
	 * @return boolean
	 */
	@Override
	public boolean isInstanceLocale()
	{
		return false;
	}

	@Override
	public boolean isTableau()
	{
		return true;
	}

	/**
	 * renvoie TRUE si l'objet est un tableau associatif, FALSE sinon.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean isTableauAssociatif()
	{
		return true;
	}

	/**
	 * @return boolean
	 */
	@Override
	public final boolean isTableauClasse()
	{
		return typeElement == 37 || typeElement == 36
				|| typeElement == 111;
	}

	/**
	 * Remet une variable à 0.
	 */
	@Override
	public void razVariable()
	{
	}

	/**
	 * Le redimensionnement n'est pas supporté par le tableau associatif
	 * 
	 * @param tbDimensions : dimension du tableau associatif
	 * @param grow : ignoré
	 */
	@Override
	public void redimensionner( int[] tbDimensions, int grow )
	{
		UtilitaireErreur.signalerNonSupporte( chaines[25] );
	}

	@Override
	public void release()
	{
		reinitialiser();
		allocateur = null;
		entreeEnTete = null;
		compartiments = null;
		objetDefaut = null;
	}

	/**
	 * Permet de sérialiser le tableau associatif en XML.
	 */
	@Override
	public void serialiser_XML( EcrivainXML ecrivainXML ) throws IOException
	{
		String nomTag = ecrivainXML.getNomBalise();
		if( TextUtils.estVide( nomTag ) )
		{
			nomTag = "";
		}
		ecrivainXML.ecrire( TextUtils.formater( chaines[8], new String[] { nomTag } ) );
		ecrivainXML.augmenterIndentation();
		for( Entree saisie = entreeEnTete.entreeSuivante; saisie != entreeEnTete; saisie = saisie.entreeSuivante )
		{
			ecrivainXML.ecrire( TextUtils.formater( chaines[8], new String[] { chaines[10] } ) );
			ecrivainXML.augmenterIndentation();

			WDObjet wdKey = saisie.getCle();
			WDObjet wdObjet;

			if( wdKey != null )
			{
				String type = ( (IWDValeurXML)wdKey ).getTypeXMLPourSerialisation();
				if( !type.equals( "" ) )
				{

					ecrivainXML.ecrire( TextUtils.formater( chaines[11], new String[] {
							type,
							( (IWDValeurXML)wdKey ).getValeurXMLPourSerialisation() } ) );
				}
				else
				{
					ecrivainXML.ecrire( TextUtils.formater( chaines[11], new String[] { ( (IWDValeurXML)wdKey )
							.getValeurXMLPourSerialisation() } ) );
				}
			}
			wdObjet = saisie.getValeur();
			if( wdObjet != null )
			{
				ecrivainXML.ecrireValeur( chaines[6], wdObjet );
			}
			ecrivainXML.diminuerIndentation();

			ecrivainXML.ecrire( TextUtils.formater( chaines[9], new String[] { chaines[10] } ) );
		}
		ecrivainXML.diminuerIndentation();
		ecrivainXML.ecrire( TextUtils.formater( chaines[9], new String[] { nomTag } ) );
	}

	@Override
	public void setValeur( WDObjet valeurAffectee )
	{
		if( valeurAffectee.isSerie() )
		{
			ajouterSerie( (WDSerie)valeurAffectee );
		}
		else
		{
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[7] ) );
		}
	}

	@Override
	public synchronized void supprimerElement( WDObjet cle )
	{
		if( cle.isVoid() )
		{
			// Le paramètre contient la valeur nulle -> cela signifie qu'il faut supprimer l'élément courant du parcours
			// Le parcours courant est celui le plus récemment utilisé sur le tableau associatif
			IWDParcours parcours = WDAppelContexte.getContexte().getLastParcours();
			if( parcours != null && parcours.getSource() == this )
			{
				Entree entree = (Entree)parcours.getElementCourant();
				if( entree != null )
				{
					Entree entreeSuivante = entree.entreeSuivante;
					Entree entreePrecedente = entree.entreePrecedente;

					supprimerEntree( entree, indiceCompartiment( entree.getValeurHachage(),
							compartiments.length ) );

					// Cela est nécessaire, lorsque l'entrée est supprimée, elle est coupée de ses voisines dans la liste chaînée
					// On lui remet donc les liens existants avant la suppression
					entree.entreeSuivante = entreeSuivante;
					entree.entreePrecedente = entreePrecedente;
					return;
				}
			}
			WDErreurManager.declencherErreur( WDMSG.getMessage( chaines[23] ) );
		}

		int keyHashcode_ = ConvertisseurHachage.calculerHachage( cle, options, true,
				typeCleTableau );

		// Hashtable de hachage
		int indice = indiceCompartiment( keyHashcode_, compartiments.length );

		Entree courant = compartiments[indice];

		while( courant != null )
		{
			// On recherche la clé dans le chaînage du bucket
			Entree suivante = courant.getEntreeSuivanteBucket();

			if( courant.getValeurHachage() == keyHashcode_ && egaliseObjet( courant.getCle(), cle ) )
			{
				// on a trouvé la clé
				supprimerEntree( courant, indice );
				if( !avecDoublons )
					break;
			}
			courant = suivante;
		}
	}

	/**
	 * Supprime l'entrée
	 * 
	 * @param courant entrée à supprimer
	 * @param indice indice du bucket cible
	 */
	public void supprimerEntree( Entree courant, int indice )
	{
		// on remet à jour le nombre d'élément du tableau associatif
		nbElement--;

		Entree suivante = courant.getEntreeSuivanteBucket();
		Entree precedente = courant.getEntreePrecedenteBucket();

		if( precedente == null )
		{
			// On supprime la tête du bucket, la suivante devient la nouvelle tête de liste
			this.compartiments[indice] = suivante;

			if( suivante != null )
			{
				suivante.setEntreePrecedenteBucket( null );
			}
		}
		else
		{
			// le précédent pointe sur le suivant
			precedente.setEntreeSuivanteBucket( suivante );

			if( suivante != null )
			{
				// le précédent du suivant devient le précédent du courant
				suivante.setEntreePrecedenteBucket( precedente );
			}
		}

		// Mais on doit supprimer la référence du chainage
		courant.entreePrecedente.entreeSuivante = courant.entreeSuivante;
		courant.entreeSuivante.entreePrecedente = courant.entreePrecedente;

		courant.entreeSuivante = null;
		courant.entreePrecedente = null;
	}

	/**
	 * Supprime tous les éléments du tableau associatif. Ne redimensionne pas le tableau.
	 */
	@Override
	public synchronized void supprimerTout()
	{
		entreeEnTete.entreeSuivante = entreeEnTete.entreePrecedente = entreeEnTete;
		for( int i = 0; i < compartiments.length; i++ )
		{
			compartiments[i] = null;
		}
		nbElement = 0;
	}

	@Override
	public void trier( int colonne, WDObjet sensTri )
	{
		WDErreurManager.declencherErreur( new String[] { WDMSG.formaterMessage( chaines[22], getNomType() ) } );
	}

	private static String decoderChaine( char[] caracteres )
	{
		int taille = caracteres.length;
		for( int i = 0; taille > i; ++i )
		{
			char c = caracteres[i];
			int delta;
			switch( i % 5 )
			{
				case 0:
					delta = 17;
					break;
				case 1:
					delta = 52;
					break;
				case 2:
					delta = 24;
					break;
				case 3:
					delta = 27;
					break;
				default:
					delta = 3;
			}

			caracteres[i] = (char)( c ^ delta );
		}
		return ( new String( caracteres ) ).intern();
	}

	private static char[] preparerCaracteres( String t )
	{
		char[] result = t.toCharArray();
		if( result.length == 1 )
			result[ 0 ] = (char)( result[ 0 ] ^ 3 );
		return result;
	}
}
