/*
 * Maps VTokenQualifiedStructure and its anonymous Reason type; neither declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "VTokenQualifiedStructure")
public class VTokenQualifiedStructure {

	@XmlType(name = "")
	public static class Reason {
	}
}
