/*
 * Five values, used by each barrierefrei field of WahlhelferEinsatzOrt.
 */
package de.quavatra.elect.interfaces.core;

public enum WahlhelferEinsatzOrtBarrierefreiWert {
	NICHT_GESETZT, BARRIEREFREI, NICHT_BARRIEREFREI, UNBEKANNT, WIE_STANDORT;
}
