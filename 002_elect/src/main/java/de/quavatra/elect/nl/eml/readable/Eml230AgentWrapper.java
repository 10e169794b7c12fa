/*
 * Fills an agent structure that the wrapper creates itself. Each accessor creates missing
 * intermediate elements on first use: identifier, then name, then person name; contact, then
 * mailing address; and the living address. Because of this, the inherited name and address setters
 * work in any order on an empty object.
 */
package de.quavatra.elect.nl.eml.readable;

import de.quavatra.wahl.wus.oasis.eml.AgentStructureKR;
import de.quavatra.wahl.wus.oasis.eml.MailingAddressStructure;
import de.quavatra.wahl.wus.oasis.eml.external.xnl.PersonName;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.LivingAddressType;

/**
 * Bevollmächtigter (gemachtigde) eines Kandidaten.
 */
public class Eml230AgentWrapper extends AbstractEml230PersonWrapper<AgentStructureKR> {

	/**
	 * The content starts empty; Eml230CandidateWrapper.createAgent attaches it to a candidate.
	 */
	public Eml230AgentWrapper() {
		super(of.createAgentStructureKR());
	}

	/** Rolle "H10" (erforderlich) oder "H10a" (freiwillig). */
	public void setRole(final String role) {
		getContent().setRole(role);
	}

	@Override
	public void setLocalityName(final String localityName) {
		// The living address is created on the first call and reused afterwards, so only its
		// locality name changes.
		if (getContent().getLivingAddress() == null)
			getContent().setLivingAddress(new LivingAddressType());
		getContent().getLivingAddress().setLocalityName(localityName);
	}

	@Override
	protected PersonName getPersonName() {
		// All three levels are created together only when the identifier is absent.
		if (getContent().getAgentIdentifier() == null) {
			getContent().setAgentIdentifier(of.createAgentIdentifierStructure());
			getContent().getAgentIdentifier().setAgentName(of.createPersonNameStructure());
			getContent().getAgentIdentifier().getAgentName().setPersonName(new PersonName());
		}
		return getContent().getAgentIdentifier().getAgentName().getPersonName();
	}

	@Override
	protected MailingAddressStructure getMailingAddress() {
		// Contact and mailing address are checked separately, so an existing contact is kept and
		// only the missing mailing address is added.
		if (getContent().getContact() == null)
			getContent().setContact(of.createContactDetailsStructureKR());
		if (getContent().getContact().getMailingAddress() == null)
			getContent().getContact().setMailingAddress(of.createMailingAddressStructure());
		return getContent().getContact().getMailingAddress();
	}
}
