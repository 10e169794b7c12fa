/*
 * Authenticates users against their stored user data. Loading the current data with the given
 * Benutzerkennung and password is itself the password check, and the loaded data goes into the
 * returned login data. Password change follows the same load-then-write pattern. The remaining
 * overrides report fixed capabilities, and WVP_LOGIN_SERVICE is the name that
 * WvpLoginServiceFactory returns for every Mandant.
 */
package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.security.AuthentificationFailedException;
import de.quavatra.elect.jee.security.DefaultLoginService;
import de.quavatra.elect.jee.security.LoginData;
import de.quavatra.elect.jee.security.LoginServiceContext;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.business.security.entity.WvpLoginData;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link WvpLoginService} ist für das Authentifizieren von Anwendern des WVPs zuständig. Gelöschte Anwender werden
 * dabei abgewiesen.
 */
public class WvpLoginService implements DefaultLoginService {

	private static final Logger LOG = LoggerFactory.getLogger(WvpLoginService.class);

	public static final String WVP_LOGIN_SERVICE = "WvpLoginService";

	@Inject
	private transient PersistenceStore persistenceStore;

	@Override
	public LoginData login(LoginServiceContext context, Long mandantenNummer, String benutzername, String kennung)
			throws AuthentificationFailedException {
		// The deletion check comes first, so a deleted user is refused even with a correct
		// password and no load is attempted.
		if (persistenceStore.isAnwenderGeloescht(benutzername)) {
			LOG.warn("Login-Versuch gelöschter Benutzer: {}", benutzername);
			throw new AuthentificationFailedException();
		}
		// Any failure of the load becomes the same AuthentificationFailedException, so callers
		// cannot tell a wrong password from another error. Only the log keeps the exception
		// message.
		try {
			WvpAnwenderDaten anwenderDaten = persistenceStore.ladeAktuelleDaten(new WvpCredentials(benutzername, kennung));
			return new WvpLoginData(benutzername, kennung, true, anwenderDaten);
		} catch (Exception e) {
			LOG.warn("Fehler bei Authentifizierung: {}, {}", benutzername, e.getMessage());
			throw new AuthentificationFailedException();
		}
	}

	@Override
	public void changePassword(LoginServiceContext context, Long mandantenNummer, String benutzerkennung, String passwortAlt, String passwortNeu) {
		// Loading with the old password verifies it. The must-change flag is then cleared on the
		// loaded data, and the data is written back under the new credentials. Any failure is
		// logged and rethrown as ElectCommonException with the key fehler.passwort.wechseln.
		try {
			WvpAnwenderDaten daten = persistenceStore.ladeAktuelleDaten(new WvpCredentials(benutzerkennung, passwortAlt));
			daten.getAnwendungZustand().setMussPasswortWechseln(false);
			persistenceStore.schreibeDaten(daten, new WvpCredentials(benutzerkennung, passwortNeu));
		} catch (Exception e) {
			LOG.error("Fehler beim Wechseln des Passwortes für Benutzer ''{}''", benutzerkennung, e);
			throw new ElectCommonException("fehler.passwort.wechseln", benutzerkennung, e);
		}
	}

	@Override
	public String getServiceName() {
		return WVP_LOGIN_SERVICE;
	}

	@Override
	public boolean isGruppenUebernehmen(Long mandantenNummer) {
		return false;
	}

	@Override
	public boolean isPasswortWechselnMoeglich(Long mandantenNummer) {
		return true;
	}

	@Override
	public String getPasswortFormatPattern(Long mandantenNummer) {
		return null;
	}

	@Override
	public String getPasswortFormatBeschreibung(Long mandantenNummer) {
		return null;
	}

	/**
	 * Creating, locking and renaming users are all reported as impossible, while changing the
	 * password is reported as possible.
	 */
	@Override
	public boolean isBenutzerAnlegenMoeglich(Long mandantenNummer) {
		return false;
	}

	@Override
	public boolean isSperrenMoeglich(Long mandantenNummer) {
		return false;
	}

	@Override
	public boolean isBenutzernameKannGewechseltWerden(Long mandantenNummer) {
		return false;
	}

}
