package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigDecimal;

/**
 * Holds a decimal as element text plus attributes. Field access means JAXB bypasses the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CountMetricStructure", propOrder = { "value" })
public class CountMetricStructure {

	// BigDecimal keeps the scale as read, so "12.50" and "12.5" are unequal by equals but compare
	// as 0 with compareTo.
	@XmlValue
	protected BigDecimal value;
	// Required, and it has no whitespace adapter, so surrounding spaces are kept, unlike Id and
	// AlgorithmId.
	@XmlAttribute(name = "Type", required = true)
	protected String type;
	// Optional token. Whitespace is trimmed and inner runs collapse to one space.
	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String id;
	// Optional token, collapsed in the same way as Id.
	@XmlAttribute(name = "AlgorithmId")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String algorithmId;
	// Plain string with no adapter, so the path text is kept exactly as read, including
	// whitespace.
	@XmlAttribute(name = "PositionXPath")
	protected String positionXPath;

	/**
	 * Ruft den Wert der value-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *
	 */
	public BigDecimal getValue() {
		return this.value;
	}

	/**
	 * Legt den Wert der value-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *
	 */
	public void setValue(final BigDecimal value) {
		this.value = value;
	}

	/**
	 * Ruft den Wert der type-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 *
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * Legt den Wert der type-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setType(final String value) {
		this.type = value;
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
	 * Ruft den Wert der algorithmId-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 *
	 */
	public String getAlgorithmId() {
		return this.algorithmId;
	}

	/**
	 * Legt den Wert der algorithmId-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setAlgorithmId(final String value) {
		this.algorithmId = value;
	}

	/**
	 * Ruft den Wert der positionXPath-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 *
	 */
	public String getPositionXPath() {
		return this.positionXPath;
	}

	/**
	 * Legt den Wert der positionXPath-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPositionXPath(final String value) {
		this.positionXPath = value;
	}

}
