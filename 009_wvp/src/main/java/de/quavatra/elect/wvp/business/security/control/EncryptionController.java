/*
 * Stores WvpAnwenderDaten as a ZIP archive and reads it back. encrypt turns the data into UTF-8
 * JSON once and writes the same bytes into both entries, first through encryptBytes and then
 * through rsaCipherStreamEncrypter. decrypt reads only the password entry and parses what
 * decryptBytes returns, so the certificate entry is never read here. encryptBytes and decryptBytes
 * share one header layout, and both build their cipher through createCipher, which derives the key
 * and binds the username.
 */
package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.wvp.business.security.entity.AnwenderDatenDecryptException;
import de.quavatra.elect.wvp.business.security.entity.AnwenderDatenEncryptException;
import de.quavatra.elect.wvp.business.security.entity.PasswortNullException;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Verschlüsselt und entschlüsselt die Anwenderdaten.
 *
 * Eine Datei der Anwenderdaten ist ein ZIP-Archiv mit den Anwenderdaten als JSON, einmal mit dem Passwort des
 * Anwenders verschlüsselt ({@value #EINTRAG_ANWENDER}) und einmal für den Inhaber des Zertifikats
 * ({@value #EINTRAG_WUS}, siehe {@link RsaCipherStreamEncrypter}).
 *
 * Mit einem Passwort verschlüsselte Bytes bestehen aus Salt, Initialisierungsvektor und dem mit AES-GCM
 * verschlüsselten Inhalt. Der Schlüssel wird mit PBKDF2 aus dem Passwort abgeleitet, der Benutzername wird als
 * zusätzliche authentifizierte Angabe geprüft.
 */
public class EncryptionController {
	/**
	 * decrypt finds the data only through these entry names, so renaming them makes existing files
	 * unreadable.
	 */
	private static final String EINTRAG_ANWENDER = "anwender.json.aes";
	private static final String EINTRAG_WUS = "anwender.json.wus";

	/**
	 * None of these settings is stored in the file, so changing any of them makes older files
	 * undecryptable. The salt length is also the fixed header offset in decryptBytes.
	 */
	private static final String SCHLUESSEL_ABLEITUNG = "PBKDF2WithHmacSHA256";
	private static final int ITERATIONEN = 100_000;
	private static final int SCHLUESSEL_LAENGE_BITS = 256;
	private static final int SALT_LAENGE = 16;

	/**
	 * Each encryptBytes call draws a fresh salt from this shared generator.
	 */
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	/**
	 * Supplies the IV and the AES-GCM cipher. decryptBytes assumes that every IV created here is
	 * IV_LAENGE bytes long.
	 */
	@Inject
	transient AesGcmCipherFactory aesGcmCipherFactory;

	@Inject
	transient RsaCipherStreamEncrypter rsaCipherStreamEncrypter;

	public void encrypt(final WvpAnwenderDaten daten, final OutputStream os, final WvpCredentials credentials,
			final File zertifikat) throws GeneralSecurityException, AnwenderDatenEncryptException, IOException {
		final byte[] json = daten.toJson().getBytes(StandardCharsets.UTF_8);
		// Closing the ZipOutputStream finishes the archive and also closes the caller's os.
		try (ZipOutputStream zos = new ZipOutputStream(os)) {
			zos.putNextEntry(new ZipEntry(EINTRAG_ANWENDER));
			zos.write(encryptBytes(credentials.getPasswort(), credentials.getBenutzername(), json));
			// putNextEntry closes the previous entry, so both entries go into one stream in this
			// order.
			zos.putNextEntry(new ZipEntry(EINTRAG_WUS));
			zos.write(encryptWusBytes(credentials.getBenutzername(), json, zertifikat));
		}
	}

	public WvpAnwenderDaten decrypt(final File file, final WvpCredentials credentials)
			throws AnwenderDatenDecryptException, PasswortNullException, IOException {
		// Checked before the file is opened, because createCipher cannot derive a key from a null
		// password.
		if (credentials.getPasswort() == null) {
			throw new PasswortNullException("Kein Passwort für Benutzer '" + credentials.getBenutzername() + "'.");
		}
		try (ZipFile zipFile = new ZipFile(file)) {
			// The supplier hands out this already opened stream. decryptBytes closes it, and the
			// ZipFile closes with the try block.
			final InputStream is = zipFile.getInputStream(zipFile.getEntry(EINTRAG_ANWENDER));
			return WvpAnwenderDaten.parse(
					decryptBytes(credentials.getPasswort(), credentials.getBenutzername(), () -> is));
		} catch (final GeneralSecurityException e) {
			// A wrong password, a different username or changed bytes fail the GCM tag check with
			// a GeneralSecurityException, which is wrapped here. IOExceptions pass through
			// unchanged.
			throw new AnwenderDatenDecryptException("Die Datei " + file.getName() + " des Benutzers '"
					+ credentials.getBenutzername() + "' kann nicht entschlüsselt werden.", e);
		}
	}

	/**
	 * Verschlüsselt Bytes für den Inhaber des Zertifikats.
	 */
	public byte[] encryptWusBytes(final String benutzername, final byte[] bytes, final File zertifikat)
			throws GeneralSecurityException, AnwenderDatenEncryptException {
		return rsaCipherStreamEncrypter.encryptBytes(benutzername, zertifikat, bytes);
	}

	public byte[] encryptBytes(final String passwort, final String benutzername, final byte[] bytes)
			throws GeneralSecurityException {
		// The output is the salt, then the IV, then the ciphertext with its GCM tag, so its length
		// is 16 plus the IV length plus the ciphertext length.
		final byte[] salt = new byte[SALT_LAENGE];
		SECURE_RANDOM.nextBytes(salt);
		final byte[] initializationVector = aesGcmCipherFactory.createInitializationVector();
		final byte[] verschluesselt = createCipher(Cipher.ENCRYPT_MODE, passwort, benutzername, salt,
				initializationVector).doFinal(bytes);
		return ByteBuffer.allocate(salt.length + initializationVector.length + verschluesselt.length)
				.put(salt).put(initializationVector).put(verschluesselt).array();
	}

	public byte[] decryptBytes(final String passwort, final String benutzername,
			final Supplier<InputStream> inputStreamSupplier) throws GeneralSecurityException, IOException {
		final byte[] bytes;
		try (InputStream is = inputStreamSupplier.get()) {
			bytes = is.readAllBytes();
		}
		final int laengeKopf = SALT_LAENGE + AesGcmCipherFactory.IV_LAENGE;
		// Bytes 0 to 15 are the salt and bytes 16 up to laengeKopf are the IV. The rest, including
		// the tag, goes to doFinal.
		return createCipher(Cipher.DECRYPT_MODE, passwort, benutzername, Arrays.copyOf(bytes, SALT_LAENGE),
				Arrays.copyOfRange(bytes, SALT_LAENGE, laengeKopf))
				.doFinal(bytes, laengeKopf, bytes.length - laengeKopf);
	}

	private Cipher createCipher(final int mode, final String passwort, final String benutzername, final byte[] salt,
			final byte[] initializationVector) throws GeneralSecurityException {
		// 256 bits give a 32-byte AES key. The 100,000 iterations run on every call, for
		// encryption and decryption alike.
		final byte[] schluessel = SecretKeyFactory.getInstance(SCHLUESSEL_ABLEITUNG)
				.generateSecret(new PBEKeySpec(passwort.toCharArray(), salt, ITERATIONEN, SCHLUESSEL_LAENGE_BITS))
				.getEncoded();
		final Cipher cipher = aesGcmCipherFactory.createAesGcmCipher(mode, new SecretKeySpec(schluessel, "AES"),
				initializationVector);
		// GCM needs the AAD before any data is processed, so it is set here before doFinal.
		// Decryption fails unless the same username, as UTF-8, is given.
		cipher.updateAAD(benutzername.getBytes(StandardCharsets.UTF_8));
		return cipher;
	}

}
