/*
 * Creates new personal data. When the address configuration asks for the state to be captured, it
 * presets the configured default state on the address, the main residence and the contact address.
 */
package de.quavatra.elect.wvp.business.personendaten.boundary;

import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.inject.Inject;

public class PersonendatenFactory {

	@Inject
	private transient AnschriftKonfiguration anschriftKonfiguration;

	public WvpPersonendaten create() {
		final WvpPersonendaten personendaten = new WvpPersonendaten();

		if (anschriftKonfiguration.isAnschriftStaatErfassen()) {
			final WvpStaatEntity defaultStaat = anschriftKonfiguration.getDefaultStaat();
			personendaten.getAnschrift().setStaatEntity(defaultStaat);
			personendaten.getHauptwohnsitz().setStaatEntity(defaultStaat);
			personendaten.getErreichbarkeitsanschrift().setStaatEntity(defaultStaat);
		}

		return personendaten;
	}
}
