/*
 * Origin required on every Ergebniseingang, carried in XML as the constant's name.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

public enum Ergebniseingangsherkunft {
	
	BENUTZER_EINGABE,
	
	FIKTIVE_WERTE,
	
	UEBERNOMMENE_VORLAEUFIGE_WERTE,
	
	STIMMZETTEL_ERFASSUNG,
	
	IMPORT,
	
	WIEDERHERGESTELLT,
	
	WAHLLOKALSYSTEM;

}
