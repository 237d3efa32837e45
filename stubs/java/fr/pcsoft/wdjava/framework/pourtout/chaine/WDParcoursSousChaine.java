// Stands in for the runtime's WDParcoursSousChaine: FOR ALL STRING x OF text SEPARATED BY sep.
package fr.pcsoft.wdjava.framework.pourtout.chaine;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

import java.util.ArrayList;
import java.util.List;

public class WDParcoursSousChaine implements IWDParcours {
    private final List<String> morceaux = new ArrayList<>();
    private final WDObjet variable;
    private int indice = -1;

    private WDParcoursSousChaine(WDObjet variable, String texte, String separateur) {
        this.variable = variable != null ? variable : new WDChaineU();
        if (separateur.isEmpty()) {
            morceaux.add(texte);
            return;
        }
        int debut = 0, pos;
        while ((pos = texte.indexOf(separateur, debut)) >= 0) {
            morceaux.add(texte.substring(debut, pos));
            debut = pos + separateur.length();
        }
        morceaux.add(texte.substring(debut));
    }

    /** Each piece of the text between separators, the empty ones included; an empty text gives none. */
    public static IWDParcours pourTout(WDObjet variable, String texte, String separateur, int options) {
        WDParcoursSousChaine p = new WDParcoursSousChaine(variable, texte, separateur);
        if (texte.isEmpty()) p.morceaux.clear();
        return p;
    }

    @Override
    public boolean testParcours() {
        if (++indice >= morceaux.size()) return false;
        variable.setValeur(morceaux.get(indice));
        return true;
    }

    @Override public WDObjet getVariableParcours() { return variable; }
    @Override public void finParcours() { }
}
