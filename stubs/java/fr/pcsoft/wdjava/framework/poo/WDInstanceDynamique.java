// Stands in for the runtime's WDInstanceDynamique: a dynamic object of a class, allocated on first use.
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

public class WDInstanceDynamique extends WDInstance {
    private final Class classe;

    public WDInstanceDynamique(Class classe) {
        super(null);
        this.classe = classe;
    }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o instanceof WDClasse || o == NULL) {
            super.setValeur(o);
            return;
        }
        if (objet == null) {
            try {
                objet = (WDObjet) classe.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                WDErreurManager.raiseError(e.toString());
            }
        }
        objet.setValeur(o);
    }
}
