/*
 * Two constants, with no members beyond those every enum provides.
 */
package de.quavatra.elect.interfaces.core;

public enum VerknuepfungsGrundlage {
	MASCHINELL,
	MANUELL;
}
