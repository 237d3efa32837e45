// Stands in for the runtime's WDAppelContexte: per-thread call context (the WL function running, the last FOR ALL).
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public final class WDAppelContexte {
    private static final ThreadLocal<WDAppelContexte> CONTEXTES = ThreadLocal.withInitial(WDAppelContexte::new);
    private String fonction = "";
    private IWDParcours dernierParcours;

    public static WDAppelContexte getContexte() { return CONTEXTES.get(); }

    public String getNomFonctionWLEnCours() { return fonction; }

    public void setNomFonctionWLEnCours(String nom) { fonction = nom; }

    public IWDParcours getLastParcours() { return dernierParcours; }

    public void setLastParcours(IWDParcours p) { dernierParcours = p; }
}
