/**
 * Assigns this package's root elements, such as ergebnisPraesentationen, to this namespace; nested
 * elements stay unqualified.
 */
@XmlSchema(xmlns = {}, namespace = "http://www.quavatra.de/ELECT/PRAESENATION", elementFormDefault = XmlNsForm.UNSET, attributeFormDefault = XmlNsForm.UNSET)
package de.quavatra.elect.interfaces.was.praesentation;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
