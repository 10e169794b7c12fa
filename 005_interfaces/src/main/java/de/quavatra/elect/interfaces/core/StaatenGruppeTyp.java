package de.quavatra.elect.interfaces.core;

/** Typ der Staatengruppe */
public enum StaatenGruppeTyp {
	/**
	 * JAXB writes the constant name into the XML, so renaming one changes the exchanged values.
	 */
	UNBEKANNT,
	MINDERHEIT_AUSLAENDERBEIRATSWAHL;
}
