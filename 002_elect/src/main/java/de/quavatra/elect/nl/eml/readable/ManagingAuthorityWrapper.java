/*
 * Fills a managing authority structure supplied by the caller. The authority id goes into an
 * identifier that is created if absent. The created-by id and name are written to one
 * CreatedByAuthority element kept in the "any" list, so both setters reach the same element in
 * either order.
 */
package de.quavatra.elect.nl.eml.readable;

import de.quavatra.wahl.wus.oasis.eml.ManagingAuthorityStructure;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.CreatedByAuthority;

public class ManagingAuthorityWrapper extends AbstractWrapper<ManagingAuthorityStructure> {

	public ManagingAuthorityWrapper(final ManagingAuthorityStructure content) {
		super(content);
	}

	public void setAuthorityId(final String authorityId) {
		if (getContent().getAuthorityIdentifier() == null)
			getContent().setAuthorityIdentifier(of.createAuthorityIdentifierStructure());
		getContent().getAuthorityIdentifier().setId(authorityId);
	}

	public void setCreatedByAuthorityId(final String createdByAuthorityId) {
		getCreatedByAuthority().setId(createdByAuthorityId);
	}

	public void setCreatedByAuthorityName(final String createdByAuthorityName) {
		getCreatedByAuthority().setContent(createdByAuthorityName);
	}

	/** kr:CreatedByAuthority steht im any-Bereich der ManagingAuthority. */
	private CreatedByAuthority getCreatedByAuthority() {
		// The first CreatedByAuthority found is used; a new one is appended only when none exists,
		// so repeated calls never add duplicates.
		for (final Object any : getContent().getAny())
			if (any instanceof CreatedByAuthority createdByAuthority)
				return createdByAuthority;
		final CreatedByAuthority createdByAuthority = new CreatedByAuthority();
		getContent().getAny().add(createdByAuthority);
		return createdByAuthority;
	}
}
