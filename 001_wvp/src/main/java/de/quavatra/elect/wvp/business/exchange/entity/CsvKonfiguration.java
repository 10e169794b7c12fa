/*
 * Mutable holder for the three CSV settings, quote character, separator and character set, each
 * starting at its enum's default.
 */
package de.quavatra.elect.wvp.business.exchange.entity;

/**
 * Bildet die Konfiguration der Import/Export Konverter für CSV Dateien ab.
 */
public class CsvKonfiguration {

    private CsvAnfuehrungszeichen anfuehrungszeichen;

    private CsvTrennzeichen trennzeichen;

    private CsvZeichensatz zeichensatz;

    {
	// This initializer runs for every new object, so no field starts out null; the setters do not
	// check their argument, so null can be set later.
	this.anfuehrungszeichen = CsvAnfuehrungszeichen.getDefault();
	this.trennzeichen = CsvTrennzeichen.getDefault();
	this.zeichensatz = CsvZeichensatz.getDefault();
    }

    public CsvAnfuehrungszeichen getAnfuehrungszeichen() {
	return anfuehrungszeichen;
    }

    public void setAnfuehrungszeichen(
	    final CsvAnfuehrungszeichen anfuehrungszeichen) {
	this.anfuehrungszeichen = anfuehrungszeichen;
    }

    public CsvTrennzeichen getTrennzeichen() {
	return trennzeichen;
    }

    public void setTrennzeichen(final CsvTrennzeichen trennzeichen) {
	this.trennzeichen = trennzeichen;
    }

    public CsvZeichensatz getZeichensatz() {
	return zeichensatz;
    }

    public void setZeichensatz(final CsvZeichensatz zeichensatz) {
	this.zeichensatz = zeichensatz;
    }

}
