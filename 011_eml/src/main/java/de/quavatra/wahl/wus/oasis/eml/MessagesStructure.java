/*
 * Maps MessagesStructure and a nested anonymous Message type; neither declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MessagesStructure")
public class MessagesStructure {

	@XmlType(name = "")
	public static class Message {
	}
}
