/*
 * Kind of an Ergebniseingang or GeloeschterErgebniseingang; JAXB writes the constant name.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

public enum Ergebniseingangsart {
	
	VORLAEUFIG,
	
	ENDGUELTIG;

}
