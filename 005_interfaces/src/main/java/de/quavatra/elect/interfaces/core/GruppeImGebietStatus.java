package de.quavatra.elect.interfaces.core;

/**
 * Der Status, der festlegt, wie die Gruppe im jeweiligen Gebiet behandelt wird.
 *
 */
public enum GruppeImGebietStatus
{
	/**
	 * JAXB writes these constants by name. Renaming or removing one breaks XML documents that
	 * contain it.
	 */
	UNBESTIMMT,

	ZUGELASSEN,

	NICHT_ZUGELASSEN,

	TRITT_NICHT_AN,

	SYSTEMGRUPPE
}
