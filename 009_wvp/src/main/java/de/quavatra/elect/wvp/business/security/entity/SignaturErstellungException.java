/*
 * Checked exception that SignaturController throws when signing fails, wrapping the underlying
 * security exception.
 */
package de.quavatra.elect.wvp.business.security.entity;

public class SignaturErstellungException extends Exception {

	public SignaturErstellungException(final String message, final Throwable cause) {
        super(message, cause);
	}

}
