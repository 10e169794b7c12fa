package de.quavatra.elect.interfaces.was.replikation;

/**
 * Mögliche Regeln für die Übernahme bei Wechsel der Ergebniseingangsart von vorläufig nach endgültig.
 */
public enum WahlErgebniseingangUebernahmeArt {
	/**
	 * Eingaben nicht übernehmen.
	 */
	NICHT_UEBERNEHMEN,

	/**
	 * Eingaben übernehmen, Ergebniseingangsfehlerstatus validieren lassen.
	 */
	UEBERNEHMEN_ERGEBNISEINGANGSFEHLERSTATUS_VALIDIEREN,

	/**
	 * Eingaben übernehmen, Ergebniseingangsfehlerstatus ebenfalls übernehmen.
	 */
	UEBERNEHMEN_ERGEBNISEINGANGSFEHLERSTATUS_BEHALTEN,

	/**
	 * Eingaben übernehmen, Ergebniseingangsfehlerstatus als unvollständig behandeln.
	 */
	UEBERNEHMEN_ERGEBNISEINGANGSFEHLERSTATUS_UNVOLLSTAENDIG;

}
