/*
 * Declares the schema type IdenticalListType by name, without making it a root element.
 */
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "IdenticalListType")
public class IdenticalListType {
}
