/*
 * Holds a random verification token and the moment it was created, and converts the pair to and
 * from pretty-printed JSON, with Date values handled by JsonDateAdapter. Both values are set at
 * construction and have no setters, so apart from parse an instance carries a new token and the
 * current time.
 */
package de.quavatra.elect.wvp.model.email;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.quavatra.elect.wvp.model.JsonDateAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.UUID;

public class WvpEmailVerifikation implements Serializable {
	/**
	 * Each construction generates a new UUID; when Gson parses through the implicit no-argument
	 * constructor, values present in the JSON replace these initial ones.
	 */
	private final String verificationToken = UUID.randomUUID().toString();
	private final Date creationDate = new Date();

	public String getVerificationToken() {
		return this.verificationToken;
	}

	public Date getCreationDate() {
		return this.creationDate;
	}

	// Serialisierung / Deserialisierung
	// -------------------------------------------------------------------------

	private static Gson createGson() {
		// The Date adapter is registered in this one factory used for both writing and reading, so
		// the same date format applies in either direction.
		return new GsonBuilder().setPrettyPrinting()
				.registerTypeAdapter(Date.class, new JsonDateAdapter())
				.create();
	}

	public String toJson() {
		return createGson().toJson(this);
	}

	public void toJson(final OutputStream os) {
		final Gson gson = createGson();
		try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
				os, StandardCharsets.UTF_8)) {
			gson.toJson(this, outputStreamWriter);
		} catch (final IOException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public static WvpEmailVerifikation parse(final String json) {
		return createGson().fromJson(json, WvpEmailVerifikation.class);
	}

	public static WvpEmailVerifikation parse(final InputStream is) {
		final Gson gson = createGson();
		try (InputStreamReader isr = new InputStreamReader(is,
				StandardCharsets.UTF_8)) {
			return gson.fromJson(isr, WvpEmailVerifikation.class);
		} catch (final IOException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

}
