/**
 * Puts this package's JAXB types into the EML namespace with qualified elements, bound as the
 * default namespace without a prefix.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:evs:schema:eml", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "urn:oasis:names:tc:evs:schema:eml", prefix = ""))
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
