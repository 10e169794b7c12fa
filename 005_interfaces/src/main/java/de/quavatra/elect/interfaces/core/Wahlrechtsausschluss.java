/*
 * Four Wahlrechtsausschluss constants; UNBEKANNT has ordinal zero and the others follow.
 */
package de.quavatra.elect.interfaces.core;

public enum Wahlrechtsausschluss {
	UNBEKANNT, KEIN_AUSSCHLUSS, AUSSCHLUSS_VOM_AKTIVEN_WAHLRECHT, AUSSCHLUSS_VOM_PASSIVEN_WAHLRECHT;
}
