/*
 * Maps VoterInformationStructure with an empty CheckBox type and a Contact type that reuses
 * ContactDetailsStructure unchanged.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "VoterInformationStructure")
public class VoterInformationStructure {

	@XmlType(name = "")
	public static class CheckBox {
	}

	@XmlType(name = "")
	public static class Contact extends ContactDetailsStructure {
	}
}
