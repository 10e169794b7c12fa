/*
 * Checked exception that carries only a message, never a cause.
 */
package de.quavatra.elect.wvp.business.security.entity;

public class PasswortNullException extends Exception {

    public PasswortNullException(final String message) {
		super(message);
	}

}
