/*
 * Enum of four constants that JAXB maps to XML by their names.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

public enum Stimmabgabeart {
	
	GESAMT,
	
	URNE,
	
	BRIEF,
	
	AUSGEZAEHLT;

}
