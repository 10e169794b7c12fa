package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.wvp.business.security.entity.SignaturErstellungException;
import de.quavatra.elect.wvp.business.security.entity.SignaturValidierungException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Base64;

/**
 * Signiert Inhalte und validiert Signaturen
 */
public class SignaturController {

	/**
	 * Signing and verifying share this constant, so changing it breaks verification of every
	 * signature made before. The class keeps no state; each call builds its own Signature.
	 */
	private static final String ALGORITHMUS = "SHA512withRSA";

	/**
	 * Erstellt eine Signatur für den übergebenen Inhalt
	 *
	 * @param zuSignierenderInhaltBase64Encoded Inhalt der signiert werden soll
	 * 											Base64 encoded bytes
	 * @param privateKey zum signieren
	 *
	 * @return Signatur der zu signierenden bytes
	 *
	 * @throws SignaturErstellungException falls Inhalt nicht signiert werden kann
	 */
	public String createSignaturBase64Encoded(final String zuSignierenderInhaltBase64Encoded,
            final PrivateKey privateKey) throws SignaturErstellungException {
		try {
			// Malformed Base64 throws IllegalArgumentException and null input throws
			// NullPointerException; neither is caught, so neither becomes
			// SignaturErstellungException.
			final byte[] zuSignierenderInhalt = Base64.getDecoder().decode(zuSignierenderInhaltBase64Encoded);
            final Signature signature = Signature.getInstance(ALGORITHMUS);
			signature.initSign(privateKey);
			signature.update(zuSignierenderInhalt);

            final 	byte[] signaturBytes = signature.sign();
			return Base64.getEncoder().encodeToString(signaturBytes);
		} catch (final NoSuchAlgorithmException | SignatureException | InvalidKeyException e) {
			throw new SignaturErstellungException("Inhalt kann nicht signiert werden", e);
		}
	}

	/**
	 * Validiert ob die übergebene Signatur für den übergebenen Inhalt gültig ist
	 *
	 * @param signierterInhaltBase64Encoded Inhalt dessen Signatur validiert werden soll
	 * 										Base64 encoded bytes
	 * @param signaturBase64Encoded Signatur
	 * 								Base64 encoded bytes
	 * @param publicKey zum validieren
	 *
	 * @return gibt an ob die Signatur für den Inhalt gültig ist
	 *
	 * @throws SignaturValidierungException falls Signatur nicht validiert werden kann
	 */
	public boolean isSignaturValid(final String signierterInhaltBase64Encoded, final String signaturBase64Encoded,
            final PublicKey publicKey) throws SignaturValidierungException {
		try {
			final byte[] signierterInhalt = Base64.getDecoder().decode(signierterInhaltBase64Encoded);
			final byte[] signaturBytes = Base64.getDecoder().decode(signaturBase64Encoded);

			final Signature signature = Signature.getInstance(ALGORITHMUS);
			signature.initVerify(publicKey);
			signature.update(signierterInhalt);

			// A signature that does not match returns false; only signature bytes the provider
			// cannot process raise SignatureException, which is wrapped below.
			return signature.verify(signaturBytes);
		} catch (final NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
			throw new SignaturValidierungException("Signatur kann nicht validiert werden", e);
		}
	}
}
