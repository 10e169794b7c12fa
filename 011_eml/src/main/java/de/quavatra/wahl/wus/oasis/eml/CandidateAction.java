/*
 * Root element CandidateAction with an anonymous type and a nested ScrutinyRequirements type;
 * neither maps content.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "CandidateAction")
public class CandidateAction {

	@XmlType(name = "")
	public static class ScrutinyRequirements {
	}
}
