/*
 * Maps InternalGenericCommunicationStructure with nested anonymous From and To types; none of the
 * three declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "InternalGenericCommunicationStructure")
public class InternalGenericCommunicationStructure {

	@XmlType(name = "")
	public static class From {
	}

	@XmlType(name = "")
	public static class To {
	}
}
