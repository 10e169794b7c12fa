/**
 * Binds this package's JAXB types to the WES namespace, leaving element and attribute form
 * defaults unset.
 */
@XmlSchema(xmlns = {}, namespace = "http://www.wahlsoftware.example/ELECT/WES", elementFormDefault = XmlNsForm.UNSET, attributeFormDefault = XmlNsForm.UNSET)
package de.quavatra.elect.interfaces.wes;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
