/*
 * JAXB class for the XML type ElectionIdentifierStructure110A; it maps no content.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ElectionIdentifierStructure110A")
public class ElectionIdentifierStructure110A {
}
