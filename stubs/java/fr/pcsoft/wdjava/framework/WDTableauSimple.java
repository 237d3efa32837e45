// Stands in for the runtime's WDTableauSimple: a dynamic one-dimension array, indexed from 1.
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.FabriqueAllocation;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.ParcoursListe;

import java.util.ArrayList;
import java.util.List;

public class WDTableauSimple extends WDTypeComplexe implements IWDTableau {
    protected List<WDObjet> elements = new ArrayList<>();
    protected final int typeElement;
    protected final IWDAllocateur allocateur;

    public WDTableauSimple(int nbDimensions, int[] dimensions, int options, int typeElement) {
        this.typeElement = typeElement;
        this.allocateur = null;
        redimensionner(dimensions, 0);
    }

    public WDTableauSimple(int nbDimensions, int[] dimensions, int options, IWDAllocateur allocateur) {
        this.typeElement = allocateur.getTypeWL();
        this.allocateur = allocateur;
        redimensionner(dimensions, 0);
    }

    /** A new element of the array's type. */
    public WDObjet creerElement() { return FabriqueAllocation.creerObjet(typeElement, allocateur); }

    public List<WDObjet> getElements() { return elements; }

    @Override public int getTypeVar() { return 61; }
    @Override public boolean isTableau() { return true; }
    @Override public String getNomType() { return "Tableau"; }
    @Override public WDEntier getOccurrence() { return new WDEntier(elements.size()); }
    @Override public WDBooleen getVide() { return new WDBooleen(elements.isEmpty()); }
    @Override public int getTypeElement() { return typeElement; }
    @Override public long getNbElementTotal() { return elements.size(); }
    @Override public boolean isTableauClasse() { return allocateur != null; }
    @Override public Class getClasseType() { return allocateur != null ? allocateur.getClasseWD() : null; }

    @Override
    public WDObjet get(int i) {
        if (i < 1 || i > elements.size()) {
            WDErreurManager.raiseError("Index " + i + " is out of the array's bounds (1 to " + elements.size() + ")");
            return null;
        }
        return elements.get(i - 1);
    }

    @Override
    public WDObjet get(String s) { return get((int) Conv.toLong(s)); }

    @Override
    public WDObjet getXiemeElement(long ieme) { return ieme >= 1 && ieme <= elements.size() ? elements.get((int) ieme - 1) : null; }

    @Override
    public int ajouterElement(WDObjet v) {
        WDObjet e = creerElement();
        e.setValeur(v);
        elements.add(e);
        return elements.size();
    }

    /** Inserts a copy of the value before the element at index (1-based). */
    public void insererElement(int indice, WDObjet v) {
        WDObjet e = creerElement();
        e.setValeur(v);
        elements.add(Math.max(0, Math.min(indice - 1, elements.size())), e);
    }

    @Override
    public void supprimerElement(WDObjet indice) {
        int i = indice.getInt();
        if (i < 1 || i > elements.size()) {
            WDErreurManager.raiseError("Index " + i + " is out of the array's bounds (1 to " + elements.size() + ")");
            return;
        }
        elements.remove(i - 1);
    }

    @Override
    public void supprimerTout() { elements.clear(); }

    @Override
    public void redimensionner(int[] dimensions, int grow) {
        int n = dimensions.length > 0 ? dimensions[0] : 0;
        while (elements.size() > n) elements.remove(elements.size() - 1);
        while (elements.size() < n) elements.add(creerElement());
    }

    @Override
    public void copierTableau(IWDTableau source) {
        elements.clear();
        for (long i = 1; i <= source.getNbElementTotal(); i++) ajouterElement(source.getXiemeElement(i));
    }

    /** Assigning an array copies its elements. */
    @Override
    public void setValeur(WDObjet v) {
        WDObjet o = v.getValeur();
        if (o instanceof IWDTableau) copierTableau((IWDTableau) o);
        else WDErreurManager.raiseError("Only an array can be assigned to an array");
    }

    @Override
    public WDObjet getClone() {
        WDTableauSimple t = (WDTableauSimple) super.getClone();
        t.elements = new ArrayList<>();
        for (WDObjet e : elements) t.elements.add(e.getClone());
        return t;
    }

    @Override
    public IWDParcours creerParcours(WDObjet valeur, WDObjet cle, WDObjet compteur, WDObjet pas,
                                     boolean ignorerAucun, boolean ignorerDoublons) {
        return new ParcoursListe(this, elements, valeur, compteur, pas);
    }

    @Override
    public WDObjet creerVariableParcours() { return creerElement(); }

    @Override
    public void razVariable() { elements.clear(); }
}
