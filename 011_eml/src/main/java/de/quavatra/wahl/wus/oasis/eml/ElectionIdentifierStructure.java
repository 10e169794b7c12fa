/*
 * JAXB binding for ElectionIdentifierStructure: an optional name and category, then any further
 * elements, plus a required Id attribute. Text values are whitespace-collapsed on unmarshal. The
 * open element list is created on first access.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElectionIdentifierStructure", propOrder = { "electionName", "electionCategory", "any" })
public class ElectionIdentifierStructure {

	// Optional token; it stays null when the element is missing.
	@XmlElement(name = "ElectionName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String electionName;
	// Optional category token, collapsed like the name.
	@XmlElement(name = "ElectionCategory")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String electionCategory;
	// Lax wildcard: known elements are unmarshalled into objects and unknown ones are kept as DOM
	// elements.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// Required NMTOKEN attribute; without validation a missing Id leaves the field null.
	@XmlAttribute(name = "Id", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NMTOKEN")
	protected String id;

	public String getElectionName() {
		return this.electionName;
	}

	public void setElectionName(final String value) {
		this.electionName = value;
	}

	public String getElectionCategory() {
		return this.electionCategory;
	}

	public void setElectionCategory(final String value) {
		this.electionCategory = value;
	}

	// No setter. The list is allocated lazily and returned live, so callers add to it.
	public List<Object> getAny() {
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

	public String getId() {
		return this.id;
	}

	public void setId(final String value) {
		this.id = value;
	}

}
