/*
 * JAXB binding for CandidateStructureKR, which describes one candidate. It holds a required
 * identifier, then optional name, birth date, gender, address, contact and agent. Two trailing
 * elements are qualified with the extension namespace. Nested structures are other classes of this
 * package, so unmarshalling fills the whole candidate tree in one pass. Only the identifier is
 * marked required. Any other field may be null after reading.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the element order on marshal; a field added here must also be added to this
 * list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CandidateStructureKR", propOrder = { "candidateIdentifier", "candidateFullName", "dateOfBirth", "gender", "qualifyingAddress", "contact", "agent", "dateOfBirthAnnex", "nationalIdentificationNumber" })
public class CandidateStructureKR {

	// The only element marked required; it is null when missing and validation is off.
	@XmlElement(name = "CandidateIdentifier", required = true)
	protected CandidateIdentifierStructure candidateIdentifier;
	@XmlElement(name = "CandidateFullName")
	protected PersonNameStructure candidateFullName;
	// Bound as xs:date, so the calendar carries a date without a time.
	@XmlElement(name = "DateOfBirth")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateOfBirth;
	// Gender text is mapped onto the GenderType enum; the value must match one of its constants to
	// bind.
	@XmlElement(name = "Gender")
	@XmlSchemaType(name = "token")
	protected GenderType gender;
	// Optional address and contact structures; each stays null when its element is absent.
	@XmlElement(name = "QualifyingAddress")
	protected QualifyingAddressStructure qualifyingAddress;
	@XmlElement(name = "Contact")
	protected ContactDetailsStructureKR contact;
	// Agent data reuses the same extended agent type as above, including its living address.
	@XmlElement(name = "Agent")
	protected AgentStructureKR agent;
	// Extension-namespace element kept as plain text, with no whitespace collapsing, unlike the ID
	// below.
	@XmlElement(name = "DateOfBirthAnnex", namespace = "http://www.kiesraad.nl/extensions")
	protected String dateOfBirthAnnex;
	// Extension-namespace token; surrounding whitespace and inner runs are collapsed on unmarshal.
	@XmlElement(name = "NationalIdentificationNumber", namespace = "http://www.kiesraad.nl/extensions")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String nationalIdentificationNumber;

	public CandidateIdentifierStructure getCandidateIdentifier() {
		return this.candidateIdentifier;
	}

	public void setCandidateIdentifier(final CandidateIdentifierStructure value) {
		this.candidateIdentifier = value;
	}

	public PersonNameStructure getCandidateFullName() {
		return this.candidateFullName;
	}

	public void setCandidateFullName(final PersonNameStructure value) {
		this.candidateFullName = value;
	}

	public XMLGregorianCalendar getDateOfBirth() {
		return this.dateOfBirth;
	}

	public void setDateOfBirth(final XMLGregorianCalendar value) {
		this.dateOfBirth = value;
	}

	public GenderType getGender() {
		return this.gender;
	}

	public void setGender(final GenderType value) {
		this.gender = value;
	}

	public QualifyingAddressStructure getQualifyingAddress() {
		return this.qualifyingAddress;
	}

	public void setQualifyingAddress(final QualifyingAddressStructure value) {
		this.qualifyingAddress = value;
	}

	public ContactDetailsStructureKR getContact() {
		return this.contact;
	}

	public void setContact(final ContactDetailsStructureKR value) {
		this.contact = value;
	}

	public AgentStructureKR getAgent() {
		return this.agent;
	}

	public void setAgent(final AgentStructureKR value) {
		this.agent = value;
	}

	public String getDateOfBirthAnnex() {
		return this.dateOfBirthAnnex;
	}

	public void setDateOfBirthAnnex(final String value) {
		this.dateOfBirthAnnex = value;
	}

	public String getNationalIdentificationNumber() {
		return this.nationalIdentificationNumber;
	}

	public void setNationalIdentificationNumber(final String value) {
		this.nationalIdentificationNumber = value;
	}

}
