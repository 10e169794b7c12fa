package de.quavatra.elect.interfaces.was.replikation;

/**
 * Typ des Status des Systems.
 */
public enum SystemStatus {
	/**
	 * Constants are written by name, so renaming one changes the value on the wire.
	 */
	PRODUKTION, TEST;
}
