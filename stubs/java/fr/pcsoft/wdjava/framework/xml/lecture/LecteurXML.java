// Stands in for the runtime's LecteurXML: a cursor over the nodes of an XML document.
package fr.pcsoft.wdjava.framework.xml.lecture;

import fr.pcsoft.wdjava.framework.xml.ExceptionXML;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class LecteurXML {
    private final List<Node> positions = new ArrayList<>();
    private Node courant;
    private Node evalue;

    public LecteurXML(String xml) throws ExceptionXML {
        try {
            Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            courant = d.getDocumentElement();
        } catch (Exception e) {
            throw new ExceptionXML(e.getMessage());
        }
    }

    private static Node element(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) n = n.getNextSibling();
        return n;
    }

    public boolean allerPremierEnfant() throws ExceptionXML {
        Node n = element(courant.getFirstChild());
        if (n == null) return false;
        courant = n;
        return true;
    }

    public boolean allerSuivant() throws ExceptionXML {
        Node n = element(courant.getNextSibling());
        if (n == null) return false;
        courant = n;
        return true;
    }

    /** 1 for an element. */
    public int getTypeNoeud() { return courant.getNodeType() == Node.ELEMENT_NODE ? 1 : 0; }

    public String getNomNoeud() { return courant.getNodeName(); }

    public String getValeur() { return (evalue != null ? evalue : courant).getTextContent(); }

    public int getPosition() {
        positions.add(courant);
        return positions.size() - 1;
    }

    public void restaurerPosition(int position, int options) {
        courant = positions.get(position);
        evalue = null;
    }

    /** Looks for the attribute named by the expression on the current node. */
    public void evaluer(String expression, boolean b, int i, int j, boolean c, int k) throws ExceptionXML {
        evalue = courant.getAttributes() != null ? courant.getAttributes().getNamedItem(expression) : null;
    }

    public boolean allerNoeud(Object noeud) { return evalue != null; }

    public void sauterNoeud() { evalue = null; }
}
