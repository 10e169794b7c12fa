/*
 * Maps the xNL Function schema type; it declares no properties.
 */
package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "Function")
public class Function {
}
