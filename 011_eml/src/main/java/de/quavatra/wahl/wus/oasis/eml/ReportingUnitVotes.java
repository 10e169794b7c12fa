/*
 * Maps the ReportingUnitVotes root element with nested anonymous Selection, RejectedVotes and
 * UncountedVotes types. No class here declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "ReportingUnitVotes")
public class ReportingUnitVotes {

	@XmlType(name = "")
	public static class Selection {
	}

	@XmlType(name = "")
	public static class RejectedVotes {
	}

	@XmlType(name = "")
	public static class UncountedVotes {
	}
}
