/*
 * Lists the quote characters that can be chosen for CSV files; DOPPELT is the default.
 */
package de.quavatra.elect.wvp.business.exchange.entity;

/**
 * Enum für Anführungszeichen in CSV-Dateien.
 */
public enum CsvAnfuehrungszeichen {
    /**
     * OHNE is backed by the NUL character, so getCharacter returns a char here as well.
     */
    OHNE('\0'),

    EINFACH('\''),

    DOPPELT('"');

    private final char character;

    private CsvAnfuehrungszeichen(final char character) {
	this.character = character;
    }

    public char getCharacter() {
	return this.character;
    }

    public final static CsvAnfuehrungszeichen getDefault() {
	return DOPPELT;
    }
}
