/*
 * Three choices for a step's gruppenAnzeige element, written to XML by constant name.
 */
package de.quavatra.elect.interfaces.was.praesentation;

public enum PraesentationGruppenAnzeige {

	AUSGEWAEHLTE,

	ALLE,

	ALLE_AUCH_OHNE_WAHLVORSCHLAG;
}
