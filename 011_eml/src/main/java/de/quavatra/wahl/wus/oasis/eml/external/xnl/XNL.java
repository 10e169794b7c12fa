/*
 * Maps the xNL root element; the class declares no properties.
 */
package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlRootElement(name = "xNL")
public class XNL {
}
