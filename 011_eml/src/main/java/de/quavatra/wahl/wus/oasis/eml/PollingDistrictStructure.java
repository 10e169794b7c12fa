/*
 * Maps PollingDistrictStructure and its anonymous Association type; neither declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PollingDistrictStructure")
public class PollingDistrictStructure {

	@XmlType(name = "")
	public static class Association {
	}
}
