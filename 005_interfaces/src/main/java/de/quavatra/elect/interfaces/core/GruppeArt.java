package de.quavatra.elect.interfaces.core;

/**
 * JAXB writes enum constants by their name. Renaming or removing one breaks existing XML that
 * carries it.
 */
public enum GruppeArt
{
	/**
	 * Gruppe ist eine Partei
	 */
	PARTEI,

	/**
	 * Gruppe ist eine Wählervereinigung/Wählergruppe
	 */
	WAEHLERGRUPPE,

	/**
	 * Gruppe ist eine Vereinigung
	 */
	VEREINIGUNG,

	/**
	 * Einzelbewerber
	 */
	EINZELBEWERBER,

	/**
	 * Vorlage in einem Volksentscheid
	 */
	REFERENDUM_VORLAGE,

	/**
	 * Systemgruppe
	 */
	SYSTEM_GRUPPE
}
