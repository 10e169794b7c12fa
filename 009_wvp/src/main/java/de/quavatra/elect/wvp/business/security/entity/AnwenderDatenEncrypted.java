/*
 * Holds the parts of a hybrid encryption result and converts them to and from JSON with Gson. The
 * constructor keeps the RSA transformation and key algorithm names as given. It turns the wrapped
 * key, initialization vector and ciphertext into Base64 strings, so the JSON carries only text,
 * and the byte getters decode those strings again. The parse methods rebuild an instance from a
 * string, UTF-8 bytes or a stream, and the toJson methods write it out.
 */
package de.quavatra.elect.wvp.business.security.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Die Bytes sind als Base64 encoded Stings dargestellt.
 *
 */
@SuppressWarnings("unused")
public class AnwenderDatenEncrypted {

	/**
	 * Used for every conversion between bytes and text here, so parse(byte[]) reads exactly what
	 * toJsonBytes writes.
	 */
	public static final Charset CHARSET = StandardCharsets.UTF_8;

	/**
	 * Static, so Gson's defaults leave it out of the JSON; getVersion always returns this
	 * constant, even for parsed data.
	 */
	private static final String VERSION = "1";

	private final String rsaCipherTransformation;
	private final String secretKeyRsaEncrypted;// base64 encoded bytes
	private final String secretKeyAlgorithm;

	private final String initializationVector;// base64 encoded bytes
	private final String anwenderDatenEncrypted;// base64 encoded bytes

	public AnwenderDatenEncrypted(final String rsaCipherTransformation, final byte[] secretKeyRsaEncrypted,
			final String secretKeyAlgorithm, final byte[] initializationVector, final byte[] anwenderDatenEncrypted) {
		this.rsaCipherTransformation = rsaCipherTransformation;
		this.secretKeyAlgorithm = secretKeyAlgorithm;

		// Example: a 256-byte wrapped key becomes a 344-character Base64 string.
		final Base64.Encoder base64Encoder = Base64.getEncoder();
		this.secretKeyRsaEncrypted = base64Encoder.encodeToString(secretKeyRsaEncrypted);
		this.initializationVector = base64Encoder.encodeToString(initializationVector);
		this.anwenderDatenEncrypted = base64Encoder.encodeToString(anwenderDatenEncrypted);
	}

	public String getVersion() {
		return VERSION;
	}

	public String getRsaCipherTransformation() {
		return rsaCipherTransformation;
	}

	/**
	 * Decodes on each call, so every caller gets a new array.
	 */
	public byte[] getSecretKeyRsaEncrypted() {
		return Base64.getDecoder().decode(secretKeyRsaEncrypted);
	}

	public String getSecretKeyAlgorithm() {
		return secretKeyAlgorithm;
	}

	public byte[] getInitializationVector() {
		return Base64.getDecoder().decode(initializationVector);
	}

	public byte[] getAnwenderDatenEncrypted() {
		return Base64.getDecoder().decode(anwenderDatenEncrypted);
	}

	public static AnwenderDatenEncrypted parse(final String json) {
		final Gson gson = createGson();
		return gson.fromJson(json, AnwenderDatenEncrypted.class);
	}

	public static AnwenderDatenEncrypted parse(final byte[] json) {
		final Gson gson = createGson();
		return gson.fromJson(new String(json, CHARSET), AnwenderDatenEncrypted.class);
	}

	public static AnwenderDatenEncrypted parse(final InputStream is) {
		final Gson gson = createGson();
		// Closing the reader also closes the caller's stream; an IOException there becomes a
		// RuntimeException.
		try (InputStreamReader inputStreamReader = new InputStreamReader(is, CHARSET)) {
			return gson.fromJson(inputStreamReader, AnwenderDatenEncrypted.class);
		} catch (final IOException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public String toJson() {
		final Gson gson = createGson();
		return gson.toJson(this);
	}

	public byte[] toJsonBytes() {
		return toJson().getBytes(CHARSET);
	}

	public void toJson(final OutputStream os) {
		final Gson gson = createGson();
		// Closing the writer flushes the JSON and also closes the caller's stream.
		try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(os, CHARSET)) {
			gson.toJson(this, outputStreamWriter);
		} catch (final IOException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * A default Gson on each call: compact output and no custom adapters.
	 */
	private static Gson createGson() {
		return new GsonBuilder().create();
	}

}
