package de.quavatra.elect.wvp.presentation.adressbuch;

import java.io.Serializable;

/**
 * Spalte der Vorschau-Tabelle ({@code p:columns}) beim Import des Adressbuchs.
 */
public class ColumnModel implements Serializable {

	private final String header;

	private final String property;

	public ColumnModel(String header, String property) {
		this.header = header;
		this.property = property;
	}

	public String getHeader() {
		return header;
	}

	public String getProperty() {
		return property;
	}
}
