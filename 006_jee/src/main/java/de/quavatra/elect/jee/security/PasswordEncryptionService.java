package de.quavatra.elect.jee.security;

/**
 * <p>
 * Implementers must be threadsafe!
 * </p>
 */
public interface PasswordEncryptionService {
	/**
	 * Authenticates a user by his password
	 *
	 * @param attemptedPassword
	 *            The password to authenticate.
	 * @param encryptedPassword
	 *            The encrypted password.
	 * @param base64EncodedSalt
	 *            The static salt used to encrypt the attempted password.
	 *
	 * @return if authentication is successful.
	 */
	boolean authenticate(String attemptedPassword, String base64EncodedSalt,
			String encryptedPassword);

	/**
	 * Returns a salted and hashed password using the provided salt.
	 *
	 * @param password
	 *            the password to be hashed
	 * @param base64EncodedSalt
	 *            a salt, ideally obtained with
	 *            generateSaltAsBase64EncodedString(). Base64-encoded
	 *
	 * @return the hashed password with a pinch of salt
	 */
	String getEncryptedPasswordAsBase64EncodedString(String password,
			String base64EncodedSalt);

	/**
	 * Generates a random salt for hashing the password.
	 *
	 * @return the random salt Base64-encoded
	 */
	String generateSaltAsBase64EncodedString();

	boolean isEncrypted(String password);
}
