package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java-Klasse für ComplexDateRangeStructure complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="ComplexDateRangeStructure"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;choice maxOccurs="unbounded" minOccurs="0"&gt;
 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}SingleDate"/&gt;
 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}End"/&gt;
 *         &lt;element ref="{urn:oasis:names:tc:evs:schema:eml}Start"/&gt;
 *       &lt;/choice&gt;
 *       &lt;attribute name="Type" use="required" type="{http://www.w3.org/2001/XMLSchema}token" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComplexDateRangeStructure", propOrder = { "content" })
public class ComplexDateRangeStructure {

// SingleDate, End and Start all share this one list in document order. The choice repeats without
// limit, so any mix and any number of each is kept, for example Start, End, Start. Each entry's
// element name says which kind it is, so a new item needs a JAXBElement named in the eml
// namespace.
@XmlElementRefs({ @XmlElementRef(name = "SingleDate", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "End", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false), @XmlElementRef(name = "Start", namespace = "urn:oasis:names:tc:evs:schema:eml", type = JAXBElement.class, required = false) })
protected List<JAXBElement<String>> content;

	// Required by the schema, but JAXB only rejects a missing attribute when a schema is set for
	// validation; otherwise this stays null. The adapter trims the value and collapses inner
	// whitespace runs, for example "  a   b " becomes "a b".
	@XmlAttribute(name = "Type", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String type;

	/**
	 * Gets the value of the content property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getContent().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@link JAXBElement
	 * }{@code <}{@link String }{@code >}
	 * {@link JAXBElement
	 * }{@code <}{@link String }{@code >}
	 *
	 *
	 * @return the value of the content property
	 */
	public List<JAXBElement<String>> getContent() {
		// Created on first access, so the getter never returns null.
		if (this.content == null) {
			this.content = new ArrayList<JAXBElement<String>>();
		}
		return this.content;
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
	 * Sets the value of the content property.
	 *
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }
	 *            {@code >} {@link JAXBElement }{@code <}{@link String }{@code >}
	 *            {@link JAXBElement }{@code <}{@link String }{@code >}
	 *
	 */
	public void setContent(final List<JAXBElement<String>> value) {
		// Replaces the content with a copy of the given elements; the caller's list is not kept.
		// Null leaves the content empty.
		this.content = null;
		if (value != null) {
			final List<JAXBElement<String>> draftl = this.getContent();
			draftl.addAll(value);
		}
	}

}
