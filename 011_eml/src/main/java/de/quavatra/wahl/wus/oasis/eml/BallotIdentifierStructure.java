/*
 * JAXB class for the XML type BallotIdentifierStructure; it maps no content.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "BallotIdentifierStructure")
public class BallotIdentifierStructure {
}
