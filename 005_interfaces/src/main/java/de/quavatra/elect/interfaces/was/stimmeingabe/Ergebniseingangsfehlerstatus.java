/*
 * Error status required on each Ergebniseingang; JAXB maps each constant to its name in XML.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

public enum Ergebniseingangsfehlerstatus {
	
	HAT_KEINE_FEHLER_VORSTUFE,
	
	HAT_KEINE_FEHLER,
	
	HAT_MANUELL_BESTAETIGTE_FEHLER_VORSTUFE,
	
	HAT_MANUELL_BESTAETIGTE_FEHLER,
	
	HAT_KANN_FEHLER,
	
	HAT_MUSS_FEHLER;
	
}
