/*
 * Maps ProposerStructure and its anonymous Id type; neither declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ProposerStructure")
public class ProposerStructure {

	@XmlType(name = "")
	public static class Id {
	}
}
