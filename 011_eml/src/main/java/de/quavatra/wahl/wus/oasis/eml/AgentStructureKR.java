/*
 * JAXB binding for AgentStructureKR: an agent identifier, optional contact details and a required
 * living address, in that order, plus an optional Role attribute. The living address comes from
 * the extension package and uses that package's namespace.
 */
package de.quavatra.wahl.wus.oasis.eml;

import de.quavatra.wahl.wus.oasis.eml.kiesraad.LivingAddressType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AgentStructureKR", propOrder = { "agentIdentifier", "contact", "livingAddress" })
public class AgentStructureKR {

	// Required in the schema; JAXB leaves it null if the element is missing and validation is off.
	@XmlElement(name = "AgentIdentifier", required = true)
	protected AgentIdentifierStructure agentIdentifier;
	// Optional contact element; it stays null when absent.
	@XmlElement(name = "Contact")
	protected ContactDetailsStructureKR contact;
	// Only this element is qualified with the extension namespace, so it must appear under that
	// namespace in the XML to be bound.
	@XmlElement(name = "LivingAddress", namespace = "http://www.kiesraad.nl/extensions", required = true)
	protected LivingAddressType livingAddress;
	// Bound from an attribute, not an element; the value is whitespace-collapsed and may be null.
	@XmlAttribute(name = "Role")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String role;

	public AgentIdentifierStructure getAgentIdentifier() {
		return this.agentIdentifier;
	}

	public void setAgentIdentifier(final AgentIdentifierStructure value) {
		this.agentIdentifier = value;
	}

	public ContactDetailsStructureKR getContact() {
		return this.contact;
	}

	public void setContact(final ContactDetailsStructureKR value) {
		this.contact = value;
	}

	public LivingAddressType getLivingAddress() {
		return this.livingAddress;
	}

	public void setLivingAddress(final LivingAddressType value) {
		this.livingAddress = value;
	}

	public String getRole() {
		return this.role;
	}

	public void setRole(final String value) {
		this.role = value;
	}

}
