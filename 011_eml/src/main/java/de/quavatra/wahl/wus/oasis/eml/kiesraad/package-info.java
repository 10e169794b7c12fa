/**
 * Puts every class of the package in the extensions namespace, qualifies local elements, and
 * writes that namespace with the prefix kr.
 */
@XmlSchema(namespace = "http://www.kiesraad.nl/extensions", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "http://www.kiesraad.nl/extensions", prefix = "kr"))
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
