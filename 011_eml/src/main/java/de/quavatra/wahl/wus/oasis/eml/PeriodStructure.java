/*
 * Maps PeriodStructure with nested anonymous Dates and Event types; none of them declares
 * properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PeriodStructure")
public class PeriodStructure {

	@XmlType(name = "")
	public static class Dates {
	}

	@XmlType(name = "")
	public static class Event {
	}
}
