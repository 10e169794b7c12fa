/*
 * Presents a proposer structure as flat properties. Job title and id pass straight through to the
 * content, while the name, living-address and mailing-address accessors first create any missing
 * nested element and then delegate to it. Because that creation also runs on reads, calling a
 * getter such as getLocalityName on an empty proposer attaches an empty living address to the
 * content.
 */
package de.quavatra.elect.nl.eml.readable;

import de.quavatra.wahl.wus.oasis.eml.MailingAddressStructure;
import de.quavatra.wahl.wus.oasis.eml.ObjectFactory;
import de.quavatra.wahl.wus.oasis.eml.ProposerStructureKR;
import de.quavatra.wahl.wus.oasis.eml.external.xnl.PersonName;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.LivingAddressType;

public class Eml210ProposerWrapper extends AbstractEml230PersonWrapper<ProposerStructureKR> {
	public Eml210ProposerWrapper() {
		// Starts from a fresh, empty proposer structure made by the factory.
		super(new ObjectFactory().createProposerStructureKR());
	}
	
	
	protected Eml210ProposerWrapper(final ProposerStructureKR content) {
		super(content);
	}

	/**
	 * Builds the chain in two steps, outer name structure first and then the inner person name, so
	 * callers always get a non-null PersonName already attached to the content.
	 */
	protected PersonName getPersonName() {
		if (getContent().getName() == null)
			getContent().setName(new ObjectFactory().createPersonNameStructure());
		
		if (getContent().getName().getPersonName() == null)
			getContent().getName().setPersonName(
					new de.quavatra.wahl.wus.oasis.eml.external.xnl.ObjectFactory().createPersonName());
		
		return getContent().getName().getPersonName();
	}

	
	public String getJobTitle() {
		return getContent().getJobTitle();
	}
	public void setJobTitle(final String jobTitle) {
		getContent().setJobTitle(jobTitle);
	}

	public String getId() {
		return getContent().getId();
	}
	public void setId(final String id) {
		getContent().setId(id);
	}
	
	public String getLocalityName() {
		return getLivingAddress().getLocalityName();
	}
	@Override
	public void setLocalityName(final String localityName) {
		getLivingAddress().setLocalityName(localityName);
	}
	
	public String getCountryNameCode() {
		return getLivingAddress().getCountryNameCode();
	}
	public void setCountryNameCode(final String countryNameCode) {
		getLivingAddress().setCountryNameCode(countryNameCode);
	}
	
	/**
	 * Attaches a living address on first use so the locality and country accessors never see null;
	 * it comes from the extension factory, not the base one.
	 */
	private LivingAddressType getLivingAddress() {
		if (getContent().getLivingAddress() == null)
			getContent().setLivingAddress(new de.quavatra.wahl.wus.oasis.eml.kiesraad.ObjectFactory().createLivingAddressType());
		
		return getContent().getLivingAddress();
	}
	
	/**
	 * The contact has to exist before its mailing address can be set, hence the two checks in this
	 * order.
	 */
	protected MailingAddressStructure getMailingAddress() {
		// ensure mailingAddress is there
		if (getContent().getContact() == null)
			getContent().setContact(of.createContactDetailsStructureKR());
		if (getContent().getContact().getMailingAddress() == null)
			getContent().getContact().setMailingAddress(of.createMailingAddressStructure());
		return getContent().getContact().getMailingAddress();
	}
}
