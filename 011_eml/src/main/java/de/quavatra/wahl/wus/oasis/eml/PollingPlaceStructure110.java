/*
 * Maps the PollingPlaceStructure110 variant, whose PhysicalLocation nests anonymous Address and
 * PollingStation types; none of them declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PollingPlaceStructure110")
public class PollingPlaceStructure110 {

	@XmlType(name = "")
	public static class PhysicalLocation {

		@XmlType(name = "")
		public static class Address {
		}

		@XmlType(name = "")
		public static class PollingStation {
		}
	}
}
