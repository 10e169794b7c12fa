/*
 * JAXB binding for AuthorityIdentifierStructure: the element's own text is the value, and an Id
 * attribute goes alongside it. Both are whitespace-collapsed when read.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthorityIdentifierStructure", propOrder = { "value" })
public class AuthorityIdentifierStructure {

	// XmlValue maps the element's text content, not a child element, to this field.
	@XmlValue
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String value;
	// Optional Id attribute typed as NMTOKEN in the schema; it is stored as a collapsed string.
	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NMTOKEN")
	protected String id;

	public String getValue() {
		return this.value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public String getId() {
		return this.id;
	}

	public void setId(final String value) {
		this.id = value;
	}

}
