/*
 * Marks a result presentation as active or deactivated; marshalled by constant name.
 */
package de.quavatra.elect.interfaces.was.praesentation;

public enum ErgebnisPraesentationStatus {

	AKTIV,

	DEAKTIVIERT;
}
