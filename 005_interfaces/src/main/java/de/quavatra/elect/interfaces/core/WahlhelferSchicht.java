/*
 * Ten WahlhelferSchicht constants: KEINE followed by CUSTOM_1 through CUSTOM_9.
 */
package de.quavatra.elect.interfaces.core;

public enum WahlhelferSchicht {
	KEINE,

	CUSTOM_1,

	CUSTOM_2,

	CUSTOM_3,

	CUSTOM_4,

	CUSTOM_5,

	CUSTOM_6,

	CUSTOM_7,

	CUSTOM_8,

	CUSTOM_9;
}
