/*
 * Maps PollingPlaceStructure and its anonymous location and availability types. PollingStation
 * sits one level deeper, inside PhysicalLocation. None of these classes declares properties.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PollingPlaceStructure")
public class PollingPlaceStructure {

	@XmlType(name = "")
	public static class PostalLocation {
	}

	@XmlType(name = "")
	public static class ElectronicLocation {
	}

	@XmlType(name = "")
	public static class OtherLocation {
	}

	@XmlType(name = "")
	public static class TimeAvailable {
	}

	@XmlType(name = "")
	public static class PhysicalLocation {

		@XmlType(name = "")
		public static class PollingStation {
		}
	}
}
