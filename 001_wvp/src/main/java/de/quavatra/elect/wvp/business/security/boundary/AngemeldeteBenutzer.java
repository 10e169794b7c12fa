package de.quavatra.elect.wvp.business.security.boundary;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * {@link AngemeldeteBenutzer} bietet Objektattribute zum Mitschreiben von
 * angemeldeten Benutzern.
 */
@ApplicationScoped
public class AngemeldeteBenutzer implements Serializable {

	/**
	 * User id mapped to the session id of that user's latest login. The bean is application-scoped
	 * and shared by all sessions, hence a concurrent map. Each user has one entry, so a newer
	 * login replaces the older one.
	 */
	Map<String, String> LETZTE_SESSION_ID_NACH_BENUTZERKENNUNG = new ConcurrentHashMap<>();

	/**
	 * Benutzerkennung anmelden.
	 *
	 * @param benutzerkennung Benutzerkennung.
	 * @return true, wenn bereits von anderer Session angemeldet.
	 */
	public boolean login(String benutzerkennung, String sessionId) {
		// Blank input records nothing and reports no other session.
		if (StringUtils.isBlank(benutzerkennung) || StringUtils.isBlank(sessionId)) {
			return false;
		}
		// put returns the previous session id in the same atomic step.
		String alteSessionId = LETZTE_SESSION_ID_NACH_BENUTZERKENNUNG.put(benutzerkennung, sessionId);
		// Logging in again from the same session does not count as another session.
		return alteSessionId != null && !alteSessionId.equals(sessionId);
	}

	/**
	 * Benutzerkennung abmelden.
	 *
	 * @param benutzerkennung Benutzerkennung.
	 */
	public void logout(String benutzerkennung) {
		if (StringUtils.isNotBlank(benutzerkennung)) {
			LETZTE_SESSION_ID_NACH_BENUTZERKENNUNG.remove(benutzerkennung);
		}
	}

	/**
	 * Abfrage, welche Session der letzte Login für die Benutzerkennung ist.
	 * 
	 * @param benutzerkennung die zu prüfende Benutzerkennung.
	 * @param sessionId die zu prüfende SessionId.
	 * @return true, wenn die neueste Session für die Benutzerkennung.
	 */
	public boolean isAktiveSession(String benutzerkennung, String sessionId) {
		// A blank session id, or a user without an entry, is never active.
		return StringUtils.isNotBlank(sessionId)
				&&  sessionId.equals(LETZTE_SESSION_ID_NACH_BENUTZERKENNUNG.get(benutzerkennung));
	}
}
