package de.quavatra.elect.interfaces.core;

/**
 * Die verschiedenen wählbaren Arten von Veranstaltungen.
 */
public enum VeranstaltungArt {
	/**
	 * Constant names are the XML values, so renaming one changes the data.
	 */
	SCHULUNG,
	WAHLAUSSCHUSSSITZUNG,
	SONSTIGE;
}
