/*
 * Signals a failed login through a message key and parameters. The no-argument form uses the
 * generic key, and the annotation marks it as an application exception that does not roll back the
 * transaction.
 */
package de.quavatra.elect.jee.security;

import de.quavatra.elect.jee.exception.ElectCommonException;

import jakarta.ejb.ApplicationException;

@ApplicationException(rollback = false)
public class AuthentificationFailedException extends ElectCommonException {

	private static final long serialVersionUID = 1L;

	public static final String AUTHENTIFICATION_FAILED = "authentification.failed.exception";

	public AuthentificationFailedException() {
		super(AUTHENTIFICATION_FAILED);
	}

	public AuthentificationFailedException(String messageKey, Object... objects) {
		super(messageKey, objects);
	}

}
