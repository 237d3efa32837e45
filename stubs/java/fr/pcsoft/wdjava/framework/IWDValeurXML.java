// Stands in for the runtime's IWDValeurXML: a value written as XML text.
package fr.pcsoft.wdjava.framework;

public interface IWDValeurXML {
    String getTypeXMLPourSerialisation();

    String getValeurXMLPourSerialisation();
}
