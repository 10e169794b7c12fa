/*
 * Maps the kiesraad ElectionDomain root element; it declares no properties.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "ElectionDomain")
public class ElectionDomain {
}
