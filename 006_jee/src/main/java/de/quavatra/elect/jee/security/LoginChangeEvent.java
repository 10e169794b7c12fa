/*
 * Payload of the event fired after a successful login. It carries the login entity, the client's
 * address and the session ID, which is null when no HTTP session existed.
 */
package de.quavatra.elect.jee.security;

public class LoginChangeEvent {

    private final Login<?> login;
    private final IpHostname ipHostname;
    private String sessionId;

    public LoginChangeEvent(Login<?> login, IpHostname ipHostname, String sessionId) {
		this.login = login;
		this.ipHostname = ipHostname;
		this.sessionId = sessionId;
	}

	public Login<?> getLogin() {
		return login;
	}

    public IpHostname getIpHostname() {
        return ipHostname;
    }

    public String getSessionId() {
        return sessionId;
    }

}
