/*
 * JAXB binding for AffiliationStructure: an identifier, a type token, and any further elements in
 * that order. Nomination.Affiliation is registered so the JAXB context also knows that subclass.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AffiliationStructure", propOrder = { "affiliationIdentifier", "type", "any" })
@XmlSeeAlso({ Nomination.Affiliation.class })
public class AffiliationStructure {

	// Nested structure holding the registered name; null until set or unmarshalled.
	@XmlElement(name = "AffiliationIdentifier", required = true)
	protected AffiliationIdentifierStructure affiliationIdentifier;
	// Type text is whitespace-collapsed like a schema token.
	@XmlElement(name = "Type", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String type;
	// With lax, elements JAXB knows are unmarshalled into their classes and unknown ones are kept
	// as DOM elements.
	@XmlAnyElement(lax = true)
	protected List<Object> any;

	public AffiliationIdentifierStructure getAffiliationIdentifier() {
		return this.affiliationIdentifier;
	}

	public void setAffiliationIdentifier(final AffiliationIdentifierStructure value) {
		this.affiliationIdentifier = value;
	}

	public String getType() {
		return this.type;
	}

	public void setType(final String value) {
		this.type = value;
	}

	// There is no setter. The list is created on first access and returned live, so callers add
	// elements to it directly.
	public List<Object> getAny() {
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

}
