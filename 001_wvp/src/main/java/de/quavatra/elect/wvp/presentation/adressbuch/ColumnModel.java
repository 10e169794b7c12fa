package de.quavatra.elect.wvp.presentation.adressbuch;

import java.io.Serializable;

/**
 * Spalte der Vorschau-Tabelle ({@code p:columns}) beim Import des Adressbuchs; header ist die zugeordnete
 * Adressbuch-Spalte, die auf der Seite gewählt wird.
 */
public class ColumnModel implements Serializable {

	/**
	 * Not final: the page sets it when the user picks an Adressbuch column. The property stays
	 * fixed.
	 */
	private String header;

	private final String property;

	public ColumnModel(String header, String property) {
		this.header = header;
		this.property = property;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getProperty() {
		return property;
	}
}
