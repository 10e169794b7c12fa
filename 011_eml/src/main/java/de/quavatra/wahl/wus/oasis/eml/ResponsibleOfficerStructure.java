/*
 * Maps the ResponsibleOfficerStructure schema type; it declares no properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ResponsibleOfficerStructure")
public class ResponsibleOfficerStructure {
}
