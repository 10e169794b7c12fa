/*
 * Maps the ProposalItemStructure schema type; it declares no properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ProposalItemStructure")
public class ProposalItemStructure {
}
