/*
 * Binds root element OverviewOfListsAndDistricts to an anonymous JAXB type, with a nested
 * anonymous SubmittedInElectoralDistrict type.
 */
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "OverviewOfListsAndDistricts")
public class OverviewOfListsAndDistricts {

    @XmlType(name = "")
    public static class SubmittedInElectoralDistrict {
    }
}
