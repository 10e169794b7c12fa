/*
 * Per-step status, separate from ErgebnisPraesentationStatus, though both hold AKTIV and
 * DEAKTIVIERT.
 */
package de.quavatra.elect.interfaces.was.praesentation;

public enum PraesentationsschrittStatus {

	AKTIV,

	DEAKTIVIERT;
}
