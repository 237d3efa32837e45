// Stands in for the runtime's EWDPropriete: the properties (..Value, ..Note, ...) the code reads and writes.
package fr.pcsoft.wdjava.framework;

public enum EWDPropriete {
    PROP_VALEUR, PROP_NOTE, PROP_VISIBLE, PROP_COULEURFOND, PROP_COULEUR, PROP_TITRE, PROP_LIBELLE, PROP_COLONNE,
    PROP_ETAT, PROP_OCCURRENCE, PROP_VIDE, PROP_ANNEE, PROP_MOIS, PROP_JOUR, PROP_HEURE, PROP_MINUTE, PROP_SECONDE
}
