/*
 * Builds AES ciphers in GCM mode with a 128-bit tag, plus random 12-byte initialisation vectors
 * drawn from one SecureRandom shared by all instances. A caller first gets a vector from
 * createInitializationVector, then passes it with the key and Cipher mode to createAesGcmCipher.
 * Decrypting needs the same vector that was used for encrypting.
 */
package de.quavatra.elect.wvp.business.security.control;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Erzeugt AES-Cipher im GCM-Modus und deren Initialisierungsvektoren.
 */
public class AesGcmCipherFactory {
	private static final String AES_GCM_TRANSFORMATION = "AES/GCM/NoPadding";
	public static final int IV_LAENGE = 12;
	private static final int TAG_LAENGE_BITS = 128;

	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	public byte[] createInitializationVector() {
		final byte[] initializationVector = new byte[IV_LAENGE];
		SECURE_RANDOM.nextBytes(initializationVector);
		return initializationVector;
	}

	/**
	 * Each call returns a new Cipher from getInstance, already initialised with the given mode,
	 * key and vector. Key or parameter problems surface as GeneralSecurityException.
	 */
	public Cipher createAesGcmCipher(final int mode, final SecretKey secretKey, final byte[] initializationVector)
			throws GeneralSecurityException {
		final Cipher cipher = Cipher.getInstance(AES_GCM_TRANSFORMATION);
		cipher.init(mode, secretKey, new GCMParameterSpec(TAG_LAENGE_BITS, initializationVector));
		return cipher;
	}

}
