/*
 * JAXB binding for the XML type AffiliationIdentifierStructure, with one required RegisteredName
 * element mapped through field access.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AffiliationIdentifierStructure", propOrder = { "registeredName" })
public class AffiliationIdentifierStructure {

	// CollapsedStringAdapter trims the text and reduces each run of whitespace to one space on
	// unmarshal, so "  A   B " becomes "A B". required affects only the schema, not unmarshalling
	// without validation.
	@XmlElement(name = "RegisteredName", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String registeredName;

	public String getRegisteredName() {
		return this.registeredName;
	}

	public void setRegisteredName(final String value) {
		this.registeredName = value;
	}

}
