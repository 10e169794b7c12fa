/*
 * Fills a candidate structure through the shared person setters. The name goes under the candidate
 * full name, the mailing address under the contact, and the place of residence under the
 * qualifying address. Each of these is created on first access. An agent is built as its own
 * wrapper and linked to the candidate through createAgent.
 */
package de.quavatra.elect.nl.eml.readable;

import de.quavatra.wahl.wus.oasis.eml.CandidateStructureKR;
import de.quavatra.wahl.wus.oasis.eml.GenderType;
import de.quavatra.wahl.wus.oasis.eml.MailingAddressStructure;
import de.quavatra.wahl.wus.oasis.eml.QualifyingAddressStructure;
import de.quavatra.wahl.wus.oasis.eml.external.xnl.PersonName;

import javax.xml.datatype.XMLGregorianCalendar;

public class Eml230CandidateWrapper extends AbstractEml230PersonWrapper<CandidateStructureKR> {

	public Eml230CandidateWrapper() {
		super(of.createCandidateStructureKR());
	}

	/** Setzt die Id des Kandidaten (Listenposition). */
	public void setId(final String id) {
		// A new identifier is created on every call, replacing any earlier one rather than only
		// updating its Id.
		getContent().setCandidateIdentifier(of.createCandidateIdentifierStructure());
		getContent().getCandidateIdentifier().setId(id);
	}

	public void setDateOfBirth(final XMLGregorianCalendar dateOfBirth) {
		getContent().setDateOfBirth(dateOfBirth);
	}

	/** Geburtsdatum mit unbekannten Teilen (X, 00), das kein xs:date ist. */
	public void setDateOfBirthAnnex(final String dateOfBirthAnnex) {
		getContent().setDateOfBirthAnnex(dateOfBirthAnnex);
	}

	public void setGender(final GenderType gender) {
		getContent().setGender(gender);
	}

	@Override
	public void setLocalityName(final String localityName) {
		// With no country code, setLocality clears the country and places the locality directly on
		// the qualifying address.
		setLocality(getQualifyingAddress(), null, createLocality(localityName));
	}

	/** Setzt Wohnort und Land eines im Ausland wohnenden Kandidaten. */
	public void setCountryNameCode(final String countryNameCode, final String localityName) {
		// With a non-blank code, the locality moves under a new country element and the direct
		// locality is cleared. Whichever of the two setters runs last decides the residence.
		setLocality(getQualifyingAddress(), countryNameCode, createLocality(localityName));
	}

	/** Legt den Bevollmächtigten (gemachtigde) des Kandidaten an. */
	public Eml230AgentWrapper createAgent() {
		// Each call creates a new, empty agent and sets its content on the candidate. Callers fill
		// the returned wrapper afterwards.
		final Eml230AgentWrapper agent = new Eml230AgentWrapper();
		getContent().setAgent(agent.getContent());
		return agent;
	}

	@Override
	protected PersonName getPersonName() {
		// Full name and person name are created together only when the full name is absent; later
		// calls return the existing person name.
		if (getContent().getCandidateFullName() == null) {
			getContent().setCandidateFullName(of.createPersonNameStructure());
			getContent().getCandidateFullName().setPersonName(new PersonName());
		}
		return getContent().getCandidateFullName().getPersonName();
	}

	@Override
	protected MailingAddressStructure getMailingAddress() {
		if (getContent().getContact() == null)
			getContent().setContact(of.createContactDetailsStructureKR());
		if (getContent().getContact().getMailingAddress() == null)
			getContent().getContact().setMailingAddress(of.createMailingAddressStructure());
		return getContent().getContact().getMailingAddress();
	}

	/**
	 * Created on first use and shared by setLocalityName and setCountryNameCode.
	 */
	private QualifyingAddressStructure getQualifyingAddress() {
		if (getContent().getQualifyingAddress() == null)
			getContent().setQualifyingAddress(of.createQualifyingAddressStructure());
		return getContent().getQualifyingAddress();
	}
}
