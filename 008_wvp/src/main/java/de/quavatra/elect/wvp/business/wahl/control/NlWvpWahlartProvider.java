/*
 * Supplies the Dutch election types as a map from enum constant name to display name, and opens
 * the bundled JSON definition of a single election from the classpath. As a CDI specializing bean,
 * it replaces WvpWahlartProvider wherever that bean is injected.
 */
package de.quavatra.elect.wvp.business.wahl.control;

import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;

import jakarta.enterprise.inject.Specializes;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Specializes
public class NlWvpWahlartProvider extends WvpWahlartProvider {

	private static final String WAHLEN_VERZEICHNIS = "/de/quavatra/elect/wvp/wahlen";

	private static final String RESOURCE_SEPARATOR = "/";

	private static final String WAHL_JSON = "wahl.json";

	private static final Logger LOG = LoggerFactory.getLogger(NlWvpWahlartProvider.class);

	/**
	 * Keys are the enum constant names and values are the display names, e.g. "TWEEDE_KAMER" maps
	 * to "Verkiezing van de Tweede Kamer". Collectors.toMap gives no guaranteed iteration order.
	 */
	public Map<String, String> getWahlarten() {
		return Arrays.stream(NlWvpWahlart.values()).collect(Collectors.toMap(Enum::name, NlWvpWahlart::getWahlname));
	}

	public InputStream getWahlDatei(final String wahlId) {
		LOG.debug("getWahlDatei {}", wahlId);
		// For example, wahlId "x" yields "/de/quavatra/elect/wvp/wahlen/x/wahl.json". The leading
		// slash makes getResourceAsStream resolve from the classpath root instead of this package.
		// A missing resource returns null, and the caller must close the stream.
		final String name = String.join(RESOURCE_SEPARATOR, WAHLEN_VERZEICHNIS, wahlId, WAHL_JSON);
		return getClass().getResourceAsStream(name);
	}
}
