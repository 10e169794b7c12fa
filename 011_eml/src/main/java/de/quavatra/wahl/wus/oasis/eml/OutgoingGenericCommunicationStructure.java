/*
 * Maps OutgoingGenericCommunicationStructure and a nested anonymous Voter type; neither declares
 * properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "OutgoingGenericCommunicationStructure")
public class OutgoingGenericCommunicationStructure {

	@XmlType(name = "")
	public static class Voter {
	}
}
