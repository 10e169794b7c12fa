package de.quavatra.elect.wvp.business.personendaten.boundary;

import de.quavatra.elect.wvp.model.WvpGeschlecht;

import jakarta.enterprise.inject.Specializes;

import java.util.List;

/**
 * Geschlechter der niederländischen Wahlen: man, vrouw und X (divers); im EML als male/female/unknown.
 */
@Specializes
public class NlGeschlechterProvider extends GeschlechterProvider {

	/**
	 * Only these three values are allowed. List.of cannot be modified, so callers cannot change
	 * the shared list.
	 */
	private static final List<WvpGeschlecht> ZULAESSIGE_GESCHLECHTER =
			List.of(WvpGeschlecht.MAENNLICH, WvpGeschlecht.WEIBLICH, WvpGeschlecht.DIVERS);

	public List<WvpGeschlecht> getZulaessigeGeschlechter() {
		return ZULAESSIGE_GESCHLECHTER;
	}
}
