/**
 * Puts every element of the xal package in the xAL namespace, qualified. It also suggests the
 * prefix xal for that namespace when marshalling.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:ciq:xsdschema:xAL:2.0", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "urn:oasis:names:tc:ciq:xsdschema:xAL:2.0", prefix = "xal"))
package de.quavatra.wahl.wus.oasis.eml.external.xal;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
