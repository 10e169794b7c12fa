/**
 * Puts this package's JAXB types into the report-generator namespace with qualified elements,
 * written under the prefix rg when marshalled.
 */
@XmlSchema(namespace = "http://www.kiesraad.nl/reportgenerator", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "http://www.kiesraad.nl/reportgenerator", prefix = "rg"))
package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
