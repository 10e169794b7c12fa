package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Pulls VoterInformationStructure.Contact into any JAXBContext built from this class, so that type
 * is known where this one is declared. Field access binds the fields directly, bypassing the
 * accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactDetailsStructure", propOrder = { "mailingAddress", "email", "telephone", "fax", "preferredContact", "any" })
@XmlSeeAlso( { VoterInformationStructure.Contact.class })
public class ContactDetailsStructure {

	// Optional single address. The elements are written in propOrder order: MailingAddress, Email,
	// Telephone, Fax, PreferredContact, then wildcard content.
	@XmlElement(name = "MailingAddress")
	protected MailingAddressStructure mailingAddress;
	// Repeatable element. The list stays null until first accessed or unmarshalled.
	@XmlElement(name = "Email")
	protected List<EmailStructure> email;
	// Telephone and Fax share TelephoneStructure. Only the element name keeps them apart, so items
	// must go into the right list.
	@XmlElement(name = "Telephone")
	protected List<TelephoneStructure> telephone;
	@XmlElement(name = "Fax")
	protected List<TelephoneStructure> fax;
	// Plain string with no whitespace adapter, so surrounding and inner spaces are kept as read.
	@XmlElement(name = "PreferredContact")
	protected String preferredContact;
	// Lax wildcard. Elements known to the context become objects and the rest stay DOM Elements.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// The schema type positiveInteger means 1 or more. The setter does not check this, so 0 or a
	// negative value only fails under schema validation. BigInteger cannot overflow.
	@XmlAttribute(name = "DisplayOrder")
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger displayOrder;

	/**
	 * Ruft den Wert der mailingAddress-Eigenschaft ab.
	 * 
	 * @return possible object is {@link MailingAddressStructure }
	 *
	 */
	public MailingAddressStructure getMailingAddress() {
		return this.mailingAddress;
	}

	/**
	 * Sets the value of the mailingAddress property.
	 *
	 * @param value
	 *            allowed object is {@link MailingAddressStructure }
	 *
	 */
	public void setMailingAddress(final MailingAddressStructure value) {
		this.mailingAddress = value;
	}

	/**
	 * Gets the value of the email property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getEmail().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link EmailStructure }
	 *
	 *
	 * @return the value of the email property
	 */
	public List<EmailStructure> getEmail() {
		// Created on first access, so the getter never returns null.
		if (this.email == null) {
			this.email = new ArrayList<EmailStructure>();
		}
		return this.email;
	}

	/**
	 * Sets the value of the email property.
	 *
	 * @param value
	 *            allowed object is {@link EmailStructure }
	 *
	 */
	public void setEmail(final List<EmailStructure> value) {
		// Copies the given elements into a new list, so later changes to the caller's list do not
		// show here. Null empties the property.
		this.email = null;
		if (value != null) {
			final List<EmailStructure> draftl = this.getEmail();
			draftl.addAll(value);
		}
	}

	/**
	 * Gets the value of the telephone property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getTelephone().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TelephoneStructure }
	 *
	 *
	 * @return the value of the telephone property
	 */
	public List<TelephoneStructure> getTelephone() {
		if (this.telephone == null) {
			this.telephone = new ArrayList<TelephoneStructure>();
		}
		return this.telephone;
	}

	/**
	 * Sets the value of the telephone property.
	 *
	 * @param value
	 *            allowed object is {@link TelephoneStructure }
	 *
	 */
	public void setTelephone(final List<TelephoneStructure> value) {
		// Same copy semantics as the other list setters.
		this.telephone = null;
		if (value != null) {
			final List<TelephoneStructure> draftl = this.getTelephone();
			draftl.addAll(value);
		}
	}

	/**
	 * Gets the value of the fax property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getFax().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TelephoneStructure }
	 *
	 *
	 * @return the value of the fax property
	 */
	public List<TelephoneStructure> getFax() {
		if (this.fax == null) {
			this.fax = new ArrayList<TelephoneStructure>();
		}
		return this.fax;
	}

	/**
	 * Sets the value of the fax property.
	 *
	 * @param value
	 *            allowed object is {@link TelephoneStructure }
	 *
	 */
	public void setFax(final List<TelephoneStructure> value) {
		this.fax = null;
		if (value != null) {
			final List<TelephoneStructure> draftl = this.getFax();
			draftl.addAll(value);
		}
	}

	/**
	 * Ruft den Wert der preferredContact-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPreferredContact() {
		return this.preferredContact;
	}

	/**
	 * Legt den Wert der preferredContact-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPreferredContact(final String value) {
		this.preferredContact = value;
	}

	/**
	 * Gets the value of the any property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getAny().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 *
	 *
	 * @return the value of the any property
	 */
	public List<Object> getAny() {
		// Created on first access, so the getter never returns null.
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Sets the value of the any property.
	 *
	 * @param value
	 *            allowed object is {@link Object }
	 *
	 */
	public void setAny(final List<Object> value) {
		// Copies the given elements; null leaves the wildcard content empty.
		this.any = null;
		if (value != null) {
			final List<Object> draftl = this.getAny();
			draftl.addAll(value);
		}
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
