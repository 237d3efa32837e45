// Part of the runtime stand-in: FOR ALL over an associative array, in insertion order.
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

class ParcoursTableauAssociatif implements IWDParcours {
    private final WDTableauAssociatif tableau;
    private final WDObjet valeur;
    private final WDObjet cle;
    private final WDObjet compteur;
    private final boolean arebours;
    private WDTableauAssociatif.Entree courante;
    private boolean commence;
    private int rang;

    ParcoursTableauAssociatif(WDTableauAssociatif tableau, WDObjet valeur, WDObjet cle, WDObjet compteur,
                              WDObjet pas, boolean ignorerAucun, boolean ignorerDoublons) {
        this.tableau = tableau;
        this.valeur = valeur;
        this.cle = cle;
        this.compteur = compteur;
        this.arebours = pas != null && pas.getInt() < 0;
        WDAppelContexte.getContexte().setLastParcours(this);
    }

    @Override
    public boolean testParcours() {
        if (!commence) {
            commence = true;
            courante = arebours ? tableau.getDerniereEntree() : tableau.getPremiereEntree();
        } else if (courante != null) {
            courante = arebours ? tableau.getEntreePrecedente(courante) : tableau.getEntreeSuivante(courante);
        }
        if (courante == null) return false;
        rang++;
        if (valeur != null && valeur != courante.getValeur()) valeur.setValeur(courante.getValeur());
        if (cle != null) cle.setValeur(courante.getCle());
        if (compteur != null) compteur.setValeur(rang);
        return true;
    }

    @Override public WDObjet getVariableParcours() { return courante != null ? courante.getValeur() : null; }
    @Override public void finParcours() { }
    @Override public Object getSource() { return tableau; }
    @Override public Object getElementCourant() { return courante; }
}
