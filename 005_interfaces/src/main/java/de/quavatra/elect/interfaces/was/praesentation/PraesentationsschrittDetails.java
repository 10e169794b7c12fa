/*
 * Value of a step's detailsEinblenden element, ALLE or KEINE, marshalled by name.
 */
package de.quavatra.elect.interfaces.was.praesentation;

public enum PraesentationsschrittDetails {

	ALLE,

	KEINE;
}
