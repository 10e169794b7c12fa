package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContestIdentifierStructure", propOrder = { "contestName" })
public class ContestIdentifierStructure {

	// Optional. Token whitespace is collapsed on unmarshal, for example " Name  A " becomes "Name
	// A".
	@XmlElement(name = "ContestName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String contestName;
	// Collapsed like a token although no schema type is declared here.
	@XmlAttribute(name = "ShortCode")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String shortCode;
	// Required NMTOKEN, which allows no inner whitespace. The adapter only trims, for example " 5
	// " becomes "5". A missing attribute leaves this null unless a schema is set for validation.
	@XmlAttribute(name = "Id", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NMTOKEN")
	protected String id;
	// positiveInteger, so 1 or more by schema. Nothing here checks the range.
	@XmlAttribute(name = "DisplayOrder")
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger displayOrder;

	/**
	 * Ruft den Wert der contestName-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 *
	 */
	public String getContestName() {
		return this.contestName;
	}

	/**
	 * Sets the value of the contestName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setContestName(final String value) {
		this.contestName = value;
	}

	/**
	 * Ruft den Wert der shortCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 *
	 */
	public String getShortCode() {
		return this.shortCode;
	}

	/**
	 * Legt den Wert der shortCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setShortCode(final String value) {
		this.shortCode = value;
	}

	/**
	 * Ruft den Wert der id-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 *
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * Legt den Wert der id-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setId(final String value) {
		this.id = value;
	}

	/**
	 * Ruft den Wert der displayOrder-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigInteger }
	 *
	 */
	public BigInteger getDisplayOrder() {
		return this.displayOrder;
	}

	/**
	 * Legt den Wert der displayOrder-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 *
	 */
	public void setDisplayOrder(final BigInteger value) {
		this.displayOrder = value;
	}

}
