/*
 * Binds the KR proposer record with field access: name, contact, job title, an optional id and an
 * optional living address, marshalled in that order. Every field has a plain getter and setter
 * with no checks. Null is therefore accepted, and a null element is left out when marshalling.
 */
package de.quavatra.wahl.wus.oasis.eml;

import de.quavatra.wahl.wus.oasis.eml.kiesraad.LivingAddressType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProposerStructureKR", propOrder = { "name", "contact", "jobTitle", "id", "livingAddress" })
public class ProposerStructureKR {

	@XmlElement(name = "Name", required = true)
	protected PersonNameStructure name;
	@XmlElement(name = "Contact", required = true)
	protected ContactDetailsStructureKR contact;
	// The adapter collapses whitespace on unmarshal, so "  Senior   clerk " is read as "Senior
	// clerk".
	@XmlElement(name = "JobTitle", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String jobTitle;
	// Optional token; its whitespace is collapsed the same way as jobTitle's.
	@XmlElement(name = "Id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String id;
	// Unlike the other fields, this element is qualified with the extension namespace given here.
	@XmlElement(name = "LivingAddress", namespace = "http://www.kiesraad.nl/extensions")
	protected LivingAddressType livingAddress;

	public PersonNameStructure getName() {
		return this.name;
	}

	public void setName(final PersonNameStructure value) {
		this.name = value;
	}

	public ContactDetailsStructureKR getContact() {
		return this.contact;
	}

	public void setContact(final ContactDetailsStructureKR value) {
		this.contact = value;
	}

	public String getJobTitle() {
		return this.jobTitle;
	}

	public void setJobTitle(final String value) {
		this.jobTitle = value;
	}

	public String getId() {
		return this.id;
	}

	public void setId(final String value) {
		this.id = value;
	}

	public LivingAddressType getLivingAddress() {
		return this.livingAddress;
	}

	public void setLivingAddress(final LivingAddressType value) {
		this.livingAddress = value;
	}

}
