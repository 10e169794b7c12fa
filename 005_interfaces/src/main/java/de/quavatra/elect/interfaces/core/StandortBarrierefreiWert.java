/*
 * Accessibility rating used by all five barrierefrei fields of Standort.
 */
package de.quavatra.elect.interfaces.core;

public enum StandortBarrierefreiWert {
	NICHT_GESETZT,
	BARRIEREFREI,
	NICHT_BARRIEREFREI,
	UNBEKANNT;
}
