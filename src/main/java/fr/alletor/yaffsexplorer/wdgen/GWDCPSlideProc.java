/*
 * Tracks gestures by identifier in a shared static table of GWDCSTEnregistrement records and turns
 * each gesture into a direction code. fWD_gestuelleLanceDetection appends a record with the start
 * point. fWD_gestuelleArreteDetection writes the end point into every record with that identifier.
 * fWD_gestuelleMouvement compares start and end against a threshold of a quarter of the smaller
 * screen dimension. The table is an array only after init() has run, and fWD_gestuelleTermine
 * empties it, which fWD_gestuelleMouvement does itself once a direction is found.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

class GWDCPSlideProc extends WDCollProcAndroid {
/**
 * Shared by all four procedures; it can hold several records with the same identifier, because
 * starting a detection appends without looking for an existing record.
 */
public static WDObjet vWD_gtabSTEnregistrements;

static {
// Until init() runs, this field points at the shared unallocated marker, not at an array.
vWD_gtabSTEnregistrements = WDVarNonAllouee.ref;
}


public static void init() {
// Creates an empty one-dimensional array whose allocator builds a new GWDCSTEnregistrement for
// each added element; calling init() again discards every stored record.
vWD_gtabSTEnregistrements = new WDTableauSimple(1,new int[] {0},0,new IWDAllocateur() {
public WDObjet creerInstance() {return new GWDCSTEnregistrement();};
public Class getClasseWD() {return GWDCSTEnregistrement.class;};
public int getTypeWL() {return 36;};
public boolean isDynamique() {return false;}
});
}

public static void fWD_gestuelleLanceDetection(WDObjet p_sIdentifiant,WDObjet p_nXDebut,WDObjet p_nYDebut) {
initExecProcGlobale("GestuelleLanceDétection");
try {
WDVarNonAllouee versionKS = WDVarNonAllouee.ref;

p_sIdentifiant = WDParametre.traiterParametre( p_sIdentifiant,1,false,16);
p_nXDebut = WDParametre.traiterParametre( p_nXDebut,2,false,8);
p_nYDebut = WDParametre.traiterParametre( p_nYDebut,3,false,8);

// The record gets only the identifier and the start point; its end coordinates keep their initial
// values, and fWD_gestuelleMouvement treats -1 in any coordinate as incomplete.
WDObjet vLN_laSte = new GWDCSTEnregistrement();
((GWDCSTEnregistrement) vLN_laSte.getValeur()).mWD_sIdentifiant.setValeur(p_sIdentifiant);
((GWDCSTEnregistrement) vLN_laSte.getValeur()).mWD_nXDebut.setValeur(p_nXDebut);
((GWDCSTEnregistrement) vLN_laSte.getValeur()).mWD_nYDebut.setValeur(p_nYDebut);
// The record is appended at the end, so a second start for the same identifier adds a record
// instead of replacing the first one.
WDAPITableau.tableauAjoute(vWD_gtabSTEnregistrements,vLN_laSte);
}finally{
finExecProcGlobale();
}
}

public static void fWD_gestuelleArreteDetection(WDObjet p_sIdentifiant,WDObjet p_nXFin,WDObjet p_nYFin) {
initExecProcGlobale("GestuelleArrêteDétection");
try {
p_sIdentifiant = WDParametre.traiterParametre( p_sIdentifiant,1,false,16);
p_nXFin = WDParametre.traiterParametre( p_nXFin,2,false,8);
p_nYFin = WDParametre.traiterParametre( p_nYFin,3,false,8);

IWDParcours vLN_objParcours0 = null;
try {
WDObjet vLN_laSte = WDParcoursFactory.creerVariableParcours(vWD_gtabSTEnregistrements);
// The walk has no early exit, so every record with a matching identifier gets the same end point.
vLN_objParcours0 = WDParcoursFactory.pourTout(vWD_gtabSTEnregistrements,vLN_laSte,null,null,null,2);
while (vLN_objParcours0.testParcours()) {
GWDCSTEnregistrement vLN_st = (GWDCSTEnregistrement) vLN_objParcours0.getVariableParcours().getValeur();
if(vLN_st.mWD_sIdentifiant.opEgal( p_sIdentifiant )) {
vLN_st.mWD_nXFin.setValeur(p_nXFin);
vLN_st.mWD_nYFin.setValeur(p_nYFin);
}

}

}
finally {
// Ends the walk even when a setValeur call throws; the null test covers a failure inside pourTout
// before the walk object exists.
if (vLN_objParcours0 != null) { vLN_objParcours0.finParcours(); }
}
}finally{
finExecProcGlobale();
}
}

public static WDObjet fWD_gestuelleMouvement(WDObjet p_sIdentifiant) {
initExecProcGlobale("GestuelleMouvement");
try {
WDObjet vLN_nRet = new WDEntier();
WDObjet vLN_nXDeb = new WDEntier();
WDObjet vLN_nYDeb = new WDEntier();
WDObjet vLN_nXFin = new WDEntier();
WDObjet vLN_nYFin = new WDEntier();
WDObjet vLN_nTaille = new WDEntier();
WDObjet vLN_bHaut = new WDBooleen();
WDObjet vLN_bDroite = new WDBooleen();
WDObjet vLN_bBas = new WDBooleen();
WDObjet vLN_bGauche = new WDBooleen();
p_sIdentifiant = WDParametre.traiterParametre( p_sIdentifiant,1,false,16);
// 0 is only a starting value; every path through the decision below replaces it with 1 to 8 or -1.
vLN_nRet.setValeur(0);
// seuil de mouvement : un quart de la plus petite dimension de l'écran
if (WDAPISys.sysXRes().opInf( WDAPISys.sysYRes() )){
vLN_nTaille.setValeur( WDAPISys.sysXRes().opDiv( 4 )) ;
}else{
vLN_nTaille.setValeur( WDAPISys.sysYRes().opDiv( 4 )) ;
}

IWDParcours vLN_objParcours0 = null;
try {
WDObjet vLN_laSte = WDParcoursFactory.creerVariableParcours(vWD_gtabSTEnregistrements);
vLN_objParcours0 = WDParcoursFactory.pourTout(vWD_gtabSTEnregistrements,vLN_laSte,null,null,null,2);
while (vLN_objParcours0.testParcours()) {
GWDCSTEnregistrement vLN_st = (GWDCSTEnregistrement) vLN_objParcours0.getVariableParcours().getValeur();
// When several records share the identifier, each complete one overwrites the copied coordinates,
// so the last one in table order wins; an incomplete record met first returns -1 at once.
if(vLN_st.mWD_sIdentifiant.opEgal( p_sIdentifiant )) {
if (vLN_st.mWD_nXDebut.opEgal( -1 ) || vLN_st.mWD_nYDebut.opEgal( -1 ) || vLN_st.mWD_nXFin.opEgal( -1 ) || vLN_st.mWD_nYFin.opEgal( -1 )) {
// coordonnées incomplètes : pas de déduction
vLN_nRet.setValeur(-1);
// This early return still runs both finally blocks, but fWD_gestuelleTermine is not called and the
// records stay in the table.
return(vLN_nRet);
}else{
vLN_nXDeb.setValeur(vLN_st.mWD_nXDebut);
vLN_nYDeb.setValeur(vLN_st.mWD_nYDebut);
vLN_nXFin.setValeur(vLN_st.mWD_nXFin);
vLN_nYFin.setValeur(vLN_st.mWD_nYFin);
}

}

}

}
finally {
// If no record matched, the four coordinates keep the values they were created with.
if (vLN_objParcours0 != null) { vLN_objParcours0.finParcours(); }
}

// Deduction
// si l'ecart de valeur est trop faible le resultat est suspect

if (WDAPIMath.abs( vLN_nXDeb.opMoins( vLN_nXFin )).opSup( vLN_nTaille )) {
if (vLN_nXDeb.opInf( vLN_nXFin )){
vLN_bDroite.setValeur( true );
}else{
vLN_bGauche.setValeur( true );
}

}
// A larger end Y sets bBas and a smaller one sets bHaut.
if (WDAPIMath.abs( vLN_nYDeb.opMoins( vLN_nYFin )).opSup( vLN_nTaille )) {
if (vLN_nYDeb.opInf( vLN_nYFin )){
vLN_bBas.setValeur( true );
}else{
vLN_bHaut.setValeur( true );
}

}
// bDroite and bGauche can never both be true, and neither can bHaut and bBas, because each pair is
// set from a single if/else.
if (vLN_bDroite.getBoolean()){
if (vLN_bBas.getBoolean()){
// droite-bas
vLN_nRet.setValeur(5);
}else{
if (vLN_bHaut.getBoolean()){
// droite-haut
vLN_nRet.setValeur(7);
}else{
// droite
vLN_nRet.setValeur(2);
}
}
}else{
if (vLN_bGauche.getBoolean()){
if (vLN_bBas.getBoolean()){
// gauche-bas
vLN_nRet.setValeur(6);
}else{
if (vLN_bHaut.getBoolean()){
// gauche-haut
vLN_nRet.setValeur(8);
}else{
// gauche
vLN_nRet.setValeur(4);
}
}
}else{
if (vLN_bHaut.getBoolean()){
// haut
vLN_nRet.setValeur(1);
}else{
if (vLN_bBas.getBoolean()){
// bas
vLN_nRet.setValeur(3);
}else{
// aucun mouvement reconnu
vLN_nRet.setValeur(-1);
}
}
}
}
// un mouvement reconnu termine la gestuelle
if (!vLN_nRet.opDans(new WDObjet[] {new WDEntier(-1), new WDEntier(0)})) {
fWD_gestuelleTermine();
}
return(vLN_nRet);
}finally{
finExecProcGlobale();
}
}

public static void fWD_gestuelleTermine() {
initExecProcGlobale("GestuelleTermine");
try {
// Removes records regardless of identifier, so a gesture in progress under another identifier also
// loses its start point.
WDAPITableau.tableauSupprimeTout(vWD_gtabSTEnregistrements);
}finally{
finExecProcGlobale();
}
}

}
