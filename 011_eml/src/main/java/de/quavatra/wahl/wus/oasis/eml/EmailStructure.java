/*
 * JAXB class for the XML type EmailStructure; it maps no content.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "EmailStructure")
public class EmailStructure {
}
