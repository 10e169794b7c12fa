/**
 * Puts this package's root elements in the given namespace; with forms unset, nested elements stay
 * unqualified.
 */
@XmlSchema(xmlns = {}, namespace = "http://www.quavatra.de/ELECT/GEBIETGEOMETRIE", elementFormDefault = XmlNsForm.UNSET, attributeFormDefault = XmlNsForm.UNSET)
package de.quavatra.elect.interfaces.gebietgeometrie;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
