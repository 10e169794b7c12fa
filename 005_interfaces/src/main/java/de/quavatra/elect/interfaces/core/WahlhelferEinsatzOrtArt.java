/*
 * Four WahlhelferEinsatzOrtArt constants; JAXB writes each one by its constant name.
 */
package de.quavatra.elect.interfaces.core;

public enum WahlhelferEinsatzOrtArt {
	KEINE, WAHLLOKAL, BRIEFWAHLTISCH, RESERVEPOOL;
}
