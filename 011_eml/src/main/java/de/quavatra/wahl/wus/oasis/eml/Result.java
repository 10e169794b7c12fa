/*
 * Maps the Result root element. It nests ResultReporting and an Election type; Election contains
 * Contest, which in turn contains Selection. None of these classes declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "Result")
public class Result {

	@XmlType(name = "")
	public static class ResultReporting {
	}

	@XmlType(name = "")
	public static class Election {

		@XmlType(name = "")
		public static class Contest {

			@XmlType(name = "")
			public static class Selection {
			}
		}
	}
}
