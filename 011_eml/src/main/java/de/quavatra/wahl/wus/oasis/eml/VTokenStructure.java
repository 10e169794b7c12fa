/*
 * Maps VTokenStructure and its anonymous Component type; neither declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "VTokenStructure")
public class VTokenStructure {

	@XmlType(name = "")
	public static class Component {
	}
}
