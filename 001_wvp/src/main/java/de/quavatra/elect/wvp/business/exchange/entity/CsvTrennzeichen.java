/*
 * Maps each selectable CSV separator to its single char via getCharacter; getDefault returns
 * SEMIKOLON.
 */
package de.quavatra.elect.wvp.business.exchange.entity;

/**
 * Enum für Trennzeichen in CSV-Dateien.
 */
public enum CsvTrennzeichen {
    KOMMA(','),

    SEMIKOLON(';'),

    DOPPELPUNKT(':'),

    TAB('\t'),

    LEERZEICHEN(' ');

    private final char character;

    private CsvTrennzeichen(final char character) {
	this.character = character;
    }

    public char getCharacter() {
	return this.character;
    }

    public final static CsvTrennzeichen getDefault() {
	return SEMIKOLON;
    }
}
