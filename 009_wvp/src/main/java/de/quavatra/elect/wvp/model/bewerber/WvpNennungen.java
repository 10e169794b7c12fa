/*
 * Maps each naming level to its count, from 1 to 3.
 */
package de.quavatra.elect.wvp.model.bewerber;

public enum WvpNennungen {
	EINFACH(1L), ZWEIFACH(2L), DREIFACH(3L);

	private final long anzahlNennungen;

	private WvpNennungen(long anzahlNennungen) {
		this.anzahlNennungen = anzahlNennungen;
	}

	public long getAnzahlNennungen() {
		return anzahlNennungen;
	}

	/**
	 * Negative, zero or positive as with Long.compare; for example, EINFACH against DREIFACH gives
	 * a negative value.
	 */
	public int vergleicheAnzahl(WvpNennungen other) {
		return Long.compare(getAnzahlNennungen(), other.getAnzahlNennungen());
	}
}
