/*
 * Input stage of an Ergebniseingang, which defaults to ENDSTUFE on construction.
 */
package de.quavatra.elect.interfaces.was.stimmeingabe;

public enum Ergebniseingabestufe {
	
	VORSTUFE_01,
	
	VORSTUFE_02,
	
	ENDSTUFE;

}
