/*
 * Role kept in Teilnahme, where it is a required XML element.
 */
package de.quavatra.elect.interfaces.core;

public enum TeilnehmerRolle {
	TEILNEHMER,
	REFERENT,
	GAST;
}
