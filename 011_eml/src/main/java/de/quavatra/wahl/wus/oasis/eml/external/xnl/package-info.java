/**
 * Puts every element of the xnl package in the xNL namespace, qualified, with xnl as the suggested
 * prefix when marshalling.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:ciq:xsdschema:xNL:2.0", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "urn:oasis:names:tc:ciq:xsdschema:xNL:2.0", prefix = "xnl"))
package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
