/*
 * Maps ResultsReportedStructure and its anonymous Status type; neither declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ResultsReportedStructure")
public class ResultsReportedStructure {

	@XmlType(name = "")
	public static class Status {
	}
}
