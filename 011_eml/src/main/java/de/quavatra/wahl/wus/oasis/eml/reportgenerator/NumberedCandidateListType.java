/*
 * Declares the schema type NumberedCandidateListType by name, without making it a root element.
 */
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "NumberedCandidateListType")
public class NumberedCandidateListType {
}
