/*
 * Three WahlhelferErreichbarkeit constants, marshalled by JAXB under their names.
 */
package de.quavatra.elect.interfaces.core;

public enum WahlhelferErreichbarkeit {
	EIGENE_ANSCHRIFT, ORGANISATIONSEINHEIT_ANSCHRIFT, NICHT_ERREICHBAR;
}
