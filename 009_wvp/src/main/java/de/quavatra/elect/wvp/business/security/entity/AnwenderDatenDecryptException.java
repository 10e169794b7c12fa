/*
 * Checked exception that holds a message, either alone or with the causing throwable; callers must
 * declare or catch it.
 */
package de.quavatra.elect.wvp.business.security.entity;

public class AnwenderDatenDecryptException extends Exception {

	public AnwenderDatenDecryptException(final String message) {
		super(message);
	}

	public AnwenderDatenDecryptException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
