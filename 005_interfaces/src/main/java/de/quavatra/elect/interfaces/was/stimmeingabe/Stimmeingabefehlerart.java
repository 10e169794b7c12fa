/*
 * Severity of a Stimmeneingabefehler, required in its XML as WARNING or ERROR.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

public enum Stimmeingabefehlerart {
	
	WARNING,
	
	ERROR;

}
