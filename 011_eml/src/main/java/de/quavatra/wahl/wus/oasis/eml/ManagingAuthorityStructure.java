/*
 * Binds ManagingAuthorityStructure with field access: an AuthorityIdentifier, an AuthorityAddress,
 * then any further elements. propOrder fixes that order when marshalling. The two named fields
 * have plain accessors, and extra elements are reachable only through the lazily created list from
 * getAny.
 */
package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ManagingAuthorityStructure", propOrder = { "authorityIdentifier", "authorityAddress", "any" })
public class ManagingAuthorityStructure {

	@XmlElement(name = "AuthorityIdentifier", required = true)
	protected AuthorityIdentifierStructure authorityIdentifier;
	@XmlElement(name = "AuthorityAddress", required = true)
	protected AuthorityAddressStructure authorityAddress;
	// Because lax is set, extra elements whose names the JAXB context knows become bound objects,
	// and the rest stay DOM elements.
	@XmlAnyElement(lax = true)
	protected List<Object> any;

	public AuthorityIdentifierStructure getAuthorityIdentifier() {
		return this.authorityIdentifier;
	}

	public void setAuthorityIdentifier(final AuthorityIdentifierStructure value) {
		this.authorityIdentifier = value;
	}

	public AuthorityAddressStructure getAuthorityAddress() {
		return this.authorityAddress;
	}

	public void setAuthorityAddress(final AuthorityAddressStructure value) {
		this.authorityAddress = value;
	}

	// Creates the list on first call and returns the live list. There is no setter, so callers add
	// entries to this list directly.
	public List<Object> getAny() {
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

}
