/*
 * Wraps an EML document and, while constructing, adds a managing authority with an authority
 * address and a nomination wherever they are absent, so later accessors can navigate without null
 * checks.
 */
package de.quavatra.elect.nl.eml.readable;

import de.quavatra.elect.nl.eml.EmlWrapper;
import de.quavatra.wahl.wus.oasis.eml.EML;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.AffiliationType;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ElectionDomain;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;

import javax.xml.namespace.QName;

public class Eml210Wrapper extends EmlWrapper {
	private ElectionDomain electionDomain;

	public Eml210Wrapper(EML eml) {
		super(eml);
		if (getContent().getManagingAuthority() == null)
			getContent().setManagingAuthority(of.createManagingAuthorityStructure());
		if (getContent().getManagingAuthority().getAuthorityAddress() == null)
			getContent().getManagingAuthority().setAuthorityAddress(of.createAuthorityAddressStructure());
		
		if (eml.getNomination() == null)
			eml.setNomination(of.createNomination());
	}
	
	public ManagingAuthorityWrapper getManagingAuthority() {
		// Each call returns a new wrapper over the same managing authority object, so edits made
		// through any of them land in the document.
		return new ManagingAuthorityWrapper(getContent().getManagingAuthority());
	}

	@XmlElementDecl(namespace = "http://www.kiesraad.nl/extensions", name = "Type")
	public JAXBElement<AffiliationType> createType(AffiliationType value) {
		// The null scope makes this a global element in the extension namespace.
		return new JAXBElement(
				new QName("http://www.kiesraad.nl/extensions", "Type"), AffiliationType.class, null, value);
	}
}
