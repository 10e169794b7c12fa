/*
 * Maps the ProposalIdentifierStructure schema type; it declares no properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ProposalIdentifierStructure")
public class ProposalIdentifierStructure {
}
