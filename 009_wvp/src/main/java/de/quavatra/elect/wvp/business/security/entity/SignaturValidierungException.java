/*
 * Thrown when verification itself errors out; a signature that merely does not match yields false
 * instead.
 */
package de.quavatra.elect.wvp.business.security.entity;

public class SignaturValidierungException extends Exception{

    public SignaturValidierungException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
