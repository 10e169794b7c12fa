/*
 * Immutable pair of username and password that the encryption code reads; the constructor checks
 * neither value, so both may be null.
 */
package de.quavatra.elect.wvp.business.security.entity;

import java.io.Serializable;

/**
 * Anmeldedaten eines Anwenders: Benutzername und Passwort im Klartext.
 */
public class WvpCredentials implements Serializable {

	private final String benutzername;
	private final String passwort;

	public WvpCredentials(final String benutzername, final String passwort) {
		this.benutzername = benutzername;
		this.passwort = passwort;
	}

	public String getBenutzername() {
		return benutzername;
	}

	public String getPasswort() {
		return passwort;
	}

}
