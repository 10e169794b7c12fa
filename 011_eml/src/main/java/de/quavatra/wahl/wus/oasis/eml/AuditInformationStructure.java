/*
 * JAXB type AuditInformationStructure with nested anonymous types ProcessingUnits and Other; none
 * maps any content.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "AuditInformationStructure")
public class AuditInformationStructure {

	@XmlType(name = "")
	public static class ProcessingUnits {

		@XmlType(name = "")
		public static class Other {
		}
	}
}
