/**
 * Puts this package's XML types into one namespace; with UNSET, Wahlart's child elements stay
 * unqualified.
 */
@XmlSchema(xmlns = {}, namespace = "http://www.quavatra.de/ELECT/KONFIGURATION", elementFormDefault = XmlNsForm.UNSET, attributeFormDefault = XmlNsForm.UNSET)
package de.quavatra.elect.interfaces.core.konfiguration;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
