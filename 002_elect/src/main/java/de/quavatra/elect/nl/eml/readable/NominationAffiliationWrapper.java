/*
 * Thin wrapper around a nomination affiliation; the no-argument constructor starts from a new,
 * empty affiliation.
 */
package de.quavatra.elect.nl.eml.readable;

import de.quavatra.wahl.wus.oasis.eml.Nomination;

public class NominationAffiliationWrapper extends AbstractWrapper<Nomination.Affiliation> {
	public NominationAffiliationWrapper() {
		this(new Nomination.Affiliation());
	}
	
	public NominationAffiliationWrapper(Nomination.Affiliation content) {
		super(content);
	}
}
