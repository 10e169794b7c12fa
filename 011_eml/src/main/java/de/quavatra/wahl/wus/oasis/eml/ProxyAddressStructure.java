/*
 * Maps the ProxyAddressStructure schema type; it declares no properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ProxyAddressStructure")
public class ProxyAddressStructure {
}
