/**
 * Gives this package's root elements the REPLIKATION namespace; with UNSET form, local elements
 * stay unqualified.
 */
@XmlSchema(xmlns = {}, namespace = "http://www.quavatra.de/ELECT/REPLIKATION", elementFormDefault = XmlNsForm.UNSET, attributeFormDefault = XmlNsForm.UNSET)
package de.quavatra.elect.interfaces.was.replikation;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
