/*
 * JAXB binding for CandidateIdentifierStructure that maps only the Id attribute; element content
 * is not bound.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CandidateIdentifierStructure")
public class CandidateIdentifierStructure {

	/**
	 * Optional NMTOKEN attribute, whitespace-collapsed; null when absent.
	 */
	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NMTOKEN")
	protected String id;

	public String getId() {
		return this.id;
	}

	public void setId(final String value) {
		this.id = value;
	}

}
