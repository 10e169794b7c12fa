/*
 * Checked exception that always carries a cause; it is thrown when the certificate file cannot be
 * read.
 */
package de.quavatra.elect.wvp.business.security.entity;

public class AnwenderDatenEncryptException extends Exception {

	public AnwenderDatenEncryptException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
