package de.quavatra.elect.interfaces.core;

/**
 * Definiert, in welchen Bereichen auf globaler Ebene Wahlhelfer eingeteilt werden können
 */
public enum GlobaleWahlhelferbedarfsArt
{
	/**
	 * Wahlhelfer für Wahllokale 
	 */
	WAHLLOKAL,

	/**
	 * Wahlhelfer für Briefwahltische
	 */
	BRIEFWAHLTISCH,
	
	/**
	 * Wahlhelferbedarf für den Pool der Reservehelfer 
	 */
	RESERVEPOOL
}
