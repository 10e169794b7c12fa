/**
 * Root elements and types here take this namespace; with UNSET forms, nested field elements stay
 * unqualified.
 */
@XmlSchema(xmlns = {}, namespace = "http://www.vendor.example/ELECT/STIMMEINGABE", elementFormDefault = XmlNsForm.UNSET, attributeFormDefault = XmlNsForm.UNSET)
package de.quavatra.elect.interfaces.was.stimmeingabe;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
