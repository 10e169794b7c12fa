/*
 * Maps the OfficialAddressStructure schema type; it declares no properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "OfficialAddressStructure")
public class OfficialAddressStructure {
}
