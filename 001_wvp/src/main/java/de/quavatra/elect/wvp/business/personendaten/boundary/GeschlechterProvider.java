/*
 * Offers every WvpGeschlecht constant in declaration order as a fixed-size list backed by the new
 * array that values() returns.
 */
package de.quavatra.elect.wvp.business.personendaten.boundary;

import de.quavatra.elect.wvp.model.WvpGeschlecht;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Arrays;
import java.util.List;

/**
 * Stellt die Geschlechter bereit.
 */
@ApplicationScoped
public class GeschlechterProvider {

	public List<WvpGeschlecht> getGeschlechter() {
		return Arrays.asList(WvpGeschlecht.values());
	}
}
