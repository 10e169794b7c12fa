package de.quavatra.elect.wvp.business.security.entity;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.security.Permission;

/**
 * WvpPrincipal.loadUseCasePermissions grants every constant, UNSINN included. A new constant is
 * therefore granted to every login unless it is removed there.
 */
public enum UseCasePermission implements Permission {
	UNSINN,
	/** Login ohne Erlaubnis */
	OHNE,
	/** Allgemein: Web-Anwendung benutzen */
	ANWENDUNG_BENUTZEN, PASSWORT_AENDERN,
	/** Aufstellungsversammlung erfassen */
	AUFSTELLUNGSVERSAMMLUNG_ERFASSEN, AUFSTELLUNGSVERSAMMLUNG_VERTRAUENSPERSONEN_ERFASSEN, AUFSTELLUNGSVERSAMMLUNG_BETEILIGTE_ERFASSEN;

	/**
	 * Lokalisiert ein UseCasePermission.
	 * 
	 * @param m Messages zum Nachschlagen der Schluessel
	 * @return die uebersetzung (oder der Name, falls nichts uebersetzt)
	 */
	public String lokalisiere(final Messages m) {
		try {
			return m.lokalisiere(this);
		} catch (Exception e) {
			return name();
		}
	}

}
