/*
 * Maps ProposalStructure and its anonymous Options type; neither declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ProposalStructure")
public class ProposalStructure {

	@XmlType(name = "")
	public static class Options {
	}
}
