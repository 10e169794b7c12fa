/*
 * Binds root element RG230CCandidateList to an anonymous JAXB type, with a nested anonymous
 * CommonH10AAgent type.
 */
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "RG230CCandidateList")
public class RG230CCandidateList {

    @XmlType(name = "")
    public static class CommonH10AAgent {
    }
}
