/*
 * Result of a login check returned by a LoginService. AbstractPrincipal rejects it when the locked
 * flag is set or the authenticated flag is not. Otherwise it copies the user name, the
 * password-change flag, the groups and the login counters into its own state.
 */
package de.quavatra.elect.jee.security;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class LoginData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long mandantenNummer;

	private final String benutzerkennung;

	private final String vorname;

	private final String nachname;

	/**
	 * Checked after the lock flag; false makes AbstractPrincipal reject the login with the generic
	 * error key.
	 */
	private final boolean isErfolgreichAuthentifiziert;

	private final boolean isMussPasswortWechseln;

	/**
	 * Takes precedence over the authentication flag: a locked account is rejected with the lock
	 * message even when authentication succeeded.
	 */
	private final boolean isGesperrt;

	/**
	 * Stored exactly as passed in; the groups are applied to the entity only when the factory
	 * enables group transfer for the tenant.
	 */
	private final List<LoginGruppe> loginGruppen;

	private final Date letzteErfolgreicheAnmeldung;

	/**
	 * Copied into the principal once all checks pass, and reset to 0 on logout.
	 */
	private final long anzahlVorherigerFehlversuche;

	/**
	 * The three booleans come in this order: authenticated, must change password, locked.
	 */
	public LoginData(Long mandantenNummer, String benutzerkennung, String vorname, String nachname,
			boolean isErfolgreichAuthentifiziert, boolean mussPasswortWechseln, boolean gesperrt,
			List<LoginGruppe> loginGruppen, Date letzteErfolgreicheAnmeldung, long anzahlVorherigerFehlversuche) {
		this.mandantenNummer = mandantenNummer;
		this.benutzerkennung = benutzerkennung;
		this.vorname = vorname;
		this.nachname = nachname;
		this.isErfolgreichAuthentifiziert = isErfolgreichAuthentifiziert;
		this.isMussPasswortWechseln = mussPasswortWechseln;
		this.isGesperrt = gesperrt;
		this.loginGruppen = loginGruppen;
		this.letzteErfolgreicheAnmeldung = letzteErfolgreicheAnmeldung;
		this.anzahlVorherigerFehlversuche = anzahlVorherigerFehlversuche;
	}

	public String getBenutzerkennung() {
		return this.benutzerkennung;
	}

	public boolean isMussPasswortWechseln() {
		return this.isMussPasswortWechseln;
	}

	public boolean isGesperrt() {
		return this.isGesperrt;
	}

	public List<LoginGruppe> getLoginGruppen() {
		return this.loginGruppen;
	}

	public boolean isErfolgreichAuthentifiziert() {
		return this.isErfolgreichAuthentifiziert;
	}

	public String getVorname() {
		return this.vorname;
	}

	public String getNachname() {
		return this.nachname;
	}

	public Long getMandantenNummer() {
		return this.mandantenNummer;
	}

	public Date getLetzteErfolgreicheAnmeldung() {
		return this.letzteErfolgreicheAnmeldung;
	}

	public long getAnzahlVorherigerFehlversuche() {
		return this.anzahlVorherigerFehlversuche;
	}

}
