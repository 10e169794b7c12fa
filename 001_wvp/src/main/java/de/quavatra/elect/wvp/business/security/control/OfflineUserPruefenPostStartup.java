/*
 * Startup hook that, in offline mode only, makes sure a user-data file exists that opens with the
 * configured offline Benutzerkennung and password. It tries to load the current data with these
 * credentials. If that fails for any reason, it has the PersistenceStore create the initial file.
 */
package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.startup.PostStartup;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link OfflineUserPruefenPostStartup} prüft, ob eine Anwenderdatei für den Offline-Modus lesbar ist und legt
 * diese an, falls sie nicht gelesen werden kann.
 */
public class OfflineUserPruefenPostStartup implements PostStartup {

	private static final Logger LOG = LoggerFactory.getLogger(OfflineUserPruefenPostStartup.class);

	@Inject
	private WvpKonfiguration wvpKonfiguration;
	@Inject
	private PersistenceStore persistenceStore;

	@Override
	public void postStartup() {
		if (!wvpKonfiguration.isOfflineModeAktiviert()) {
			return;
		}
		String benutzer = wvpKonfiguration.getOfflineBenutzerkennung();
		String dummyPasswort = wvpKonfiguration.getOfflineDummyPasswort();
		WvpCredentials wvpCredentials = new WvpCredentials(benutzer, dummyPasswort);

		// Any exception thrown while loading, whatever its cause, leads to
		// createInitialAnwenderFile. A successful load only logs the stored Benutzerkennung and
		// changes nothing.
		try {
			final WvpAnwenderDaten wvpAnwenderDaten = persistenceStore.ladeAktuelleDaten(wvpCredentials);
			LOG.info("Anwenderdaten existieren bereits. {}", wvpAnwenderDaten.getBenutzerkennung());
		} catch (Exception e) {
			LOG.info("Anwenderdaten konnten nicht gelesen werden, neue Datei wird erzeugt.");
			persistenceStore.createInitialAnwenderFile();
		}
	}

}
