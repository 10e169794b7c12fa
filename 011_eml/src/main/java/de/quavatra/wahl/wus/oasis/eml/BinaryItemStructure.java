/*
 * JAXB type BinaryItemStructure with a nested anonymous Binary type; neither maps content.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "BinaryItemStructure")
public class BinaryItemStructure {

	@XmlType(name = "")
	public static class Binary {
	}
}
