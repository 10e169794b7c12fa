package de.quavatra.elect.wvp.business.security.entity;

import de.quavatra.elect.jee.security.Login;
import de.quavatra.elect.jee.security.PasswordEncryptionService;

import java.util.Collections;
import java.util.List;

/**
 * Holds only the credentials. The lifecycle methods do nothing, so failed attempts, locks and
 * password changes are not recorded here.
 */
public class WvpLogin implements Login<String> {
	
	private final WvpCredentials credentials;

	public WvpLogin(WvpCredentials credentials) {
		this.credentials = credentials;
	}

	@Override
	public String getPk() {
		return credentials.getBenutzername();
	}
	
	public WvpCredentials getCredentials() {
		return credentials;
	}
	

	public void passwortErfolgreichGewechselt() {
		// Dummy fuer WVP ohne Login-Entity
	}


	public void updateLastLoginTime() {
		// Dummy fuer WVP ohne Login-Entity
	}

	/**
	 * This is the password in clear text, as passed to the constructor.
	 */
	public String getPasswort() {
		return credentials.getPasswort();
	}

	/**
	 * Null because there is no salt.
	 */
	public String getSalt() {
		// Dummy fuer WVP ohne Verschluesselung
		return null;
	}

	public void erfolgreicherLogin() {
		// Dummy fuer WVP ohne Login-Entity
	}

	public void erhoeheFehlversucheUndSperre(long configFehlversucheBlockiereBenutzer) {
		// Dummy fuer WVP ohne Login-Entity
	}

	public void setPasswort(PasswordEncryptionService passwordEncryptionService, String neuesUnverschluesseltesPasswort) {
		// Dummy fuer WVP ohne Login-Entity
	}

	public String getBenutzerkennung() {
		return credentials.getBenutzername();
	}

	/**
	 * Always 0, matching MANDATEN_NUMMER in WvpPrincipal.
	 */
	public Long getMandantenNummer() {
		return Long.valueOf(0L);
	}

	public List<String> getRollenAsStrings() {
		// Dummy fuer WVP ohne Mehrmandantenfaehigkeit
		return Collections.emptyList();
	}

	public boolean isGesperrt() {
		// Dummy fuer WVP ohne Login-Entity
		return false;
	}

}
