/*
 * Each query method matches exactly one constant: UNBEKANNT counts as blank, ABGELEHNT as
 * publishing nothing, JAHR as publishing the year.
 */
package de.quavatra.elect.wvp.model.bewerber;

public enum WvpDatumVeroeffentlichenArt {

	UNBEKANNT, ABGELEHNT, JAHR;

	public boolean isBlank() {
		return equals(UNBEKANNT);
	}

	public boolean isNichtsVeroeffentlichen() {
		return equals(ABGELEHNT);
	}

	public boolean isJahrVeroeffentlichen() {
		return equals(JAHR);
	}

}
