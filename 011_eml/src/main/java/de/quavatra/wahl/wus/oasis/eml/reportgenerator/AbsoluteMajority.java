/*
 * Binds root element AbsoluteMajority to an anonymous JAXB type; its nested Winner and Looser
 * types are anonymous too.
 */
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "AbsoluteMajority")
public class AbsoluteMajority {

    @XmlType(name = "")
    public static class Winner {
    }

    @XmlType(name = "")
    public static class Looser {
    }
}
