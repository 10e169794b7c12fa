/**
 * Binds this package's JAXB-mapped types to one XML namespace, leaving element and attribute form
 * defaults unset.
 */
@XmlSchema(xmlns = {}, namespace = "http://www.quavatra.de/ELECT/PLAUSIKONFIGURATION", elementFormDefault = XmlNsForm.UNSET, attributeFormDefault = XmlNsForm.UNSET)
package de.quavatra.elect.interfaces.core.plausikonfiguration;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
