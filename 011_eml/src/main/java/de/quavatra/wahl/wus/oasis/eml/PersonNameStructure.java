/*
 * Maps PersonNameStructure as a named subtype of the xNL NameDetailsType, adding nothing of its
 * own.
 */
package de.quavatra.wahl.wus.oasis.eml;

import de.quavatra.wahl.wus.oasis.eml.external.xnl.NameDetailsType;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PersonNameStructure")
public class PersonNameStructure extends NameDetailsType {
}
