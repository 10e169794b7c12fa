package de.quavatra.elect.interfaces.core;

/**
 * Beschreibt den Status eines Gewählten
 */
public enum GewaehltStatus
{
	/**
	 * Status für jemanden, welcher gewählt ist.
	 */
	GEWAEHLT,

	/**
	 * Status für jemanden, welcher für einen Sitz gelost wird.
	 */
	LOS_OFFEN,

	/**
	 * Status für einen Nachrücker
	 */
	NACHRUECKER,

	/**
	 * Status für eine Stichwahl
	 */
	STICHWAHL,

	/**
	 * Status für einen nicht gewählten Kandidaten
	 */
	NICHT_GEWAEHLT,

	/**
	 * Status für einen nicht zugelassenen Eintrag
	 */
	NICHT_ZUGELASSEN
}
