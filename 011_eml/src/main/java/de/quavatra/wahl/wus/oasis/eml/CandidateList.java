/*
 * Root element CandidateList with the nested anonymous types Election, Contest and Affiliation;
 * none maps content.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "CandidateList")
public class CandidateList {

	@XmlType(name = "")
	public static class Election {

		@XmlType(name = "")
		public static class Contest {

			@XmlType(name = "")
			public static class Affiliation {
			}
		}
	}
}
