/*
 * Three-valued Wahlart setting; JAXB writes constants by their names.
 */
package de.quavatra.elect.interfaces.core.konfiguration;

public enum WahlberechtigungImAusland {
	
	UNBEKANNT,
	MOEGLICH,
	NICHT_MOEGLICH;

}
