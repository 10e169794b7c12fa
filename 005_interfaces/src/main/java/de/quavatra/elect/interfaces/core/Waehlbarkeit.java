package de.quavatra.elect.interfaces.core;

/**
 * Enum zur Unterscheidung verschiedener Formen
 * der Wählbarkeit bei einer Wahlbewerbung.
 */
public enum Waehlbarkeit {

	WAEHLBAR,

	NICHT_WAEHLBAR,

	/**
	 * A third value, so "unknown" stays apart from an explicit "not electable".
	 */
	UNBEKANNT;

}
