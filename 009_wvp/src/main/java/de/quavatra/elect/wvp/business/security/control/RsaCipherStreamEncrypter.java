package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.wvp.business.security.entity.AnwenderDatenEncryptException;
import de.quavatra.elect.wvp.business.security.entity.AnwenderDatenEncrypted;

import jakarta.inject.Inject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Verschlüsselt Bytes: ein symetrischer Schlüssel (AES) wird mit dem RSA Public Key aus dem
 * übergebenen X.509-Zertifikat verschlüsselt.
 * 
 * Mit diesem symetrischen Schlüssel wird der Inhalt verschlüsselt und mit seinen
 * notwendigen Metainformationen als JSON serialisiert und als Byte-Array zurückgegeben.
 * 
 *
 */
@SuppressWarnings("boxing")
public class RsaCipherStreamEncrypter {
	/**
	 * This transformation is also written into the JSON result, so a reader must unwrap the key
	 * with the same OAEP SHA-256 padding; changing it changes every record written from then on.
	 */
	private static final String RSA_CIPHER_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
	private static final String SECRET_KEY_ALGORITHM = "AES";

	@Inject
	transient AesGcmCipherFactory aesGcmCipherFactory;

	public byte[] encryptBytes(final String benutzername, final File x509CertificateFile, final byte[] bytes)
			throws GeneralSecurityException, AnwenderDatenEncryptException {
		// The certificate is read before any key is generated, so a missing or unreadable file
		// fails before any encryption work is done.
		final Cipher publicKeyCipher = createPublicKeyRsaCipher(benutzername, x509CertificateFile);
		// Each call gets a new IV and a new key; the IV is stored in clear in the result because
		// decryption needs it.
		final byte[] initializationVector = aesGcmCipherFactory.createInitializationVector();

		final SecretKey secretKey = generateKey();

		// create the secret key encrypted with RSA
		final byte[] secretKeyRsaEncrypted = publicKeyCipher.doFinal(secretKey.getEncoded());
		// encrypt the bytes with AES symetrically
		final byte[] encryptedText = encryptWithAesSymmetrically(secretKey, initializationVector, bytes);

		final AnwenderDatenEncrypted anwenderDatenEncrypted = new AnwenderDatenEncrypted(RSA_CIPHER_TRANSFORMATION,
				secretKeyRsaEncrypted, SECRET_KEY_ALGORITHM, initializationVector, encryptedText);
		// return the object as json byte array
		return anwenderDatenEncrypted.toJsonBytes();
	}

	// create the public key RSA cypher
	Cipher createPublicKeyRsaCipher(final String benutzername, final File x509CertificateFile)
			throws GeneralSecurityException, AnwenderDatenEncryptException {
		final PublicKey publicKey;
		try (FileInputStream fis = new FileInputStream(x509CertificateFile)) {
			final CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
			final X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(fis);
			publicKey = certificate.getPublicKey();
		} catch (final IOException e) {
			// Only I/O failures are wrapped here; a malformed certificate raises
			// CertificateException, which passes through as GeneralSecurityException.
			throw new AnwenderDatenEncryptException("Fehler beim Schreiben der Datei für Benutzer '" + benutzername
					+ "'. Das Zertifikat zum Verschlüsseln der Daten kann nicht gefunden werden: "
					+ x509CertificateFile.getName() + ".", e);
		}
		final Cipher publicKeyCipher = Cipher.getInstance(RSA_CIPHER_TRANSFORMATION);
		publicKeyCipher.init(Cipher.ENCRYPT_MODE, publicKey);
		return publicKeyCipher;
	}

	// create the symetric secret key to encode the text
	private SecretKey generateKey() throws NoSuchAlgorithmException {
		final KeyGenerator generator = KeyGenerator.getInstance(SECRET_KEY_ALGORITHM);
		// The 16-byte encoded key is what RSA-OAEP wraps; with a 2048-bit RSA key and SHA-256,
		// OAEP allows up to 256 - 2*32 - 2 = 190 bytes.
		generator.init(128);// 128-bit AES
		return generator.generateKey();
	}

	// encrypt the given bytes 'rawText' with the symetric key and initialization vector
	private byte[] encryptWithAesSymmetrically(final SecretKey secretKey, final byte[] initializationVector,
			final byte[] rawText) throws GeneralSecurityException {
		final Cipher aesCipher = aesGcmCipherFactory.createAesGcmCipher(Cipher.ENCRYPT_MODE, secretKey,
				initializationVector);
		return aesCipher.doFinal(rawText);
	}

}
