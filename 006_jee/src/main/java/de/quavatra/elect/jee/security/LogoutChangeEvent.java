/*
 * Carries the session id, user identifier and client address of a logout, and is fired through the
 * Event<LogoutChangeEvent> that PrincipalContext provides.
 */
package de.quavatra.elect.jee.security;

public class LogoutChangeEvent {
	private String sessionId;
	private final String benutzerkennung;
	private final IpHostname ipHostname;

	public LogoutChangeEvent(String sessionId,
			String benutzerkennung, IpHostname ipHostname) {
		this.sessionId = sessionId;
		this.benutzerkennung = benutzerkennung;
		this.ipHostname = ipHostname;
	}

	public String getBenutzerkennung() {
		return benutzerkennung;
	}

	public IpHostname getIpHostname() {
		return ipHostname;
	}

	public String getSessionId() {
		return sessionId;
	}
}
