/*
 * Declares the schema type ElectoralQuotaType by name, without making it a root element.
 */
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ElectoralQuotaType")
public class ElectoralQuotaType {
}
