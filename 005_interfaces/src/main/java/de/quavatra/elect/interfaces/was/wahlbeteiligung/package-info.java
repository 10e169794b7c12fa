/**
 * Binds this package's JAXB types to one XML namespace, leaving the element and attribute form
 * defaults unset.
 */
@XmlSchema(xmlns = {}, namespace = "http://www.quavatra.de/ELECT/WAHLBETEILIGUNG", elementFormDefault = XmlNsForm.UNSET, attributeFormDefault = XmlNsForm.UNSET)
package de.quavatra.elect.interfaces.was.wahlbeteiligung;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
