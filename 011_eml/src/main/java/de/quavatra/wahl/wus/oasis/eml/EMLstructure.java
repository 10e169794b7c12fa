/*
 * JAXB binding for the base EML type: transaction ID, managing authority, issue date and further
 * arbitrary elements, plus required Id and SchemaVersion attributes. EML subclasses it and is
 * registered through XmlSeeAlso so the context finds it. Values are plain fields with getters and
 * setters. The open element list is created lazily.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMLstructure", propOrder = { "transactionId", "managingAuthority", "issueDate", "any" })
@XmlSeeAlso({ EML.class })
public class EMLstructure {

	// Required token; whitespace is collapsed on unmarshal.
	@XmlElement(name = "TransactionId", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String transactionId;
	@XmlElement(name = "ManagingAuthority")
	protected ManagingAuthorityStructure managingAuthority;
	// Kept as raw text; no date parsing or formatting happens here.
	@XmlElement(name = "IssueDate")
	protected String issueDate;
	// Lax wildcard: elements known to the context become objects, and unknown ones stay DOM
	// elements.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// Required attribute without a schema type, so only whitespace collapsing is applied.
	@XmlAttribute(name = "Id", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String id;
	// Schema version text as NMTOKEN, collapsed; it is not checked against any value.
	@XmlAttribute(name = "SchemaVersion", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NMTOKEN")
	protected String schemaVersion;

	public String getTransactionId() {
		return this.transactionId;
	}

	public void setTransactionId(final String value) {
		this.transactionId = value;
	}

	public ManagingAuthorityStructure getManagingAuthority() {
		return this.managingAuthority;
	}

	public void setManagingAuthority(final ManagingAuthorityStructure value) {
		this.managingAuthority = value;
	}

	public String getIssueDate() {
		return this.issueDate;
	}

	public void setIssueDate(final String value) {
		this.issueDate = value;
	}

	// No setter. The list is created on first call and returned live for adding elements.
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

	public String getSchemaVersion() {
		return this.schemaVersion;
	}

	public void setSchemaVersion(final String value) {
		this.schemaVersion = value;
	}

	// Nested anonymous types with no mapped content.
	@XmlType(name = "")
	public static class AdditionalValidation {
	}

	@XmlType(name = "")
	public static class Display {

		@XmlType(name = "")
		public static class Stylesheet {
		}
	}
}
