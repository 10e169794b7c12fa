/*
 * Maps IncomingGenericCommunicationStructure and a nested anonymous Voter type; neither declares
 * properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "IncomingGenericCommunicationStructure")
public class IncomingGenericCommunicationStructure {

	@XmlType(name = "")
	public static class Voter {
	}
}
