package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactDetailsStructureKR", propOrder = { "mailingAddress" })
public class ContactDetailsStructureKR {

	// Required by the schema, but not enforced by the setter. It stays null until set or
	// unmarshalled.
	@XmlElement(name = "MailingAddress", required = true)
	protected MailingAddressStructure mailingAddress;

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

}
