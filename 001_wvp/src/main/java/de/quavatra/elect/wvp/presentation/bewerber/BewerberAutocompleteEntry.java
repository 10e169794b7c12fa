/*
 * Immutable pairing of a list position with a Bewerber for autocomplete suggestions; the
 * constructor checks neither value, so either may be null.
 */
package de.quavatra.elect.wvp.presentation.bewerber;

import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

public class BewerberAutocompleteEntry {

	private final Long position;
	private final WvpBewerber bewerber;

	public BewerberAutocompleteEntry(Long position, WvpBewerber bewerber) {
		super();
		this.position = position;
		this.bewerber = bewerber;
	}

	public Long getPosition() {
		return position;
	}

	public WvpBewerber getBewerber() {
		return bewerber;
	}

	@Override
	public String toString() {
		// Bewusst leere Darstellung
		return "";
	}

}
