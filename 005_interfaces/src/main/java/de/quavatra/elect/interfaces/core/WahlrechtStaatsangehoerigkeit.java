package de.quavatra.elect.interfaces.core;

/**
 * Wer darf buergerseitig an der Wahl teilnehmen
 */
public enum WahlrechtStaatsangehoerigkeit {
	/**
	 * Used by Wahltermin.buergerZugelassen; XML carries the constant name.
	 */
	DEUTSCH, DEUTSCH_ODER_UNBEKANNT, EU, EU_ODER_UNBEKANNT, AUSLAND, UNBEKANNT, ALLE;
}
