/*
 * Four WahlhelferStichwahlEinsatz constants, with UNBEKANNT at ordinal zero.
 */
package de.quavatra.elect.interfaces.core;

public enum WahlhelferStichwahlEinsatz {
	UNBEKANNT, NUR_FUER_AKTUELLE_WAHL, NUR_FUER_STICHWAHL, FUER_AKTUELLE_WAHL_UND_STICHWAHL;
}
