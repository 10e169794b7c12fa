/*
 * Declares one string constant that implementing or referring classes can share.
 */
package de.quavatra.elect.wvp.model.email;

public interface WvpEmailPlatzhalter {
	public static final String ZURUECKGESETZTES_PASSWORT = "###KEY###";
}
