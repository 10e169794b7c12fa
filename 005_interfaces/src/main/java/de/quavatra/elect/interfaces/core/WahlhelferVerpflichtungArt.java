/*
 * Two WahlhelferVerpflichtungArt constants, written to XML by their constant names.
 */
package de.quavatra.elect.interfaces.core;

public enum WahlhelferVerpflichtungArt {
	KEINE_VERPFLICHTUNG, ZWANGSVERPFLICHTET;
}
