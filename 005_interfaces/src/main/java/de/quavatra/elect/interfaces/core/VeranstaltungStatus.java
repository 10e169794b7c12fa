package de.quavatra.elect.interfaces.core;

/**
 * Die verschiedenen Zustände einer Veranstaltung.
 */
public enum VeranstaltungStatus {
	/**
	 * Ordered as the event lifecycle runs, but no transition rule is enforced here.
	 */
	ERSTELLT,
	VORBEREITUNG_ABGESCHLOSSEN,
	DURCHGEFUEHRT,
	NACHBEREITUNG_ABGESCHLOSSEN;
}
