/*
 * Binds root element OverviewOfElectedCandidates in the report-generator namespace to an anonymous
 * JAXB type.
 */
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "OverviewOfElectedCandidates")
public class OverviewOfElectedCandidates {
}
