/*
 * Models an outgoing email as a mutable bean and converts it to and from pretty-printed JSON with
 * Gson. The constructors chain toward the six-argument one, which fills in NACHRICHT as the type
 * and TEXT as the body type when they are not given. That constructor routes the single recipient
 * through addEmpfaengerAdresseIfNotBlank, so a blank address leaves the list empty. More
 * recipients can be appended to the same list afterwards. toJson and parse carry every field,
 * including the file name and system id, which only setters assign.
 */
package de.quavatra.elect.wvp.model.email;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WvpEmail implements Serializable {
	private final String benutzerkennung;
	private WvpEmailType type = WvpEmailType.NACHRICHT;
	private List<String> empfaengerAdressen = new ArrayList<>();
	private String betreff;
	private String inhalt;
	private WvpEmailBodyType bodyType = WvpEmailBodyType.TEXT;
	private String wvpEmailDateiName;
	private String systemId;

	/**
	 * Gson can build instances through this no-argument constructor, so the field initializers
	 * above supply defaults for any property the JSON omits; the identifier gets a fixed literal.
	 */
	public WvpEmail() {
		this.benutzerkennung = "Dummy";
	}

	public WvpEmail(final String benutzerkennung, final String empfaengerAdresse,
			final String betreff, final String inhalt) {
		this(benutzerkennung, WvpEmailType.NACHRICHT, empfaengerAdresse,
				betreff, inhalt);
	}

	public WvpEmail(final String benutzerkennung,
			final String empfaengerAdresse, final String betreff,
			final String inhalt, final WvpEmailBodyType bodyType) {
		this(benutzerkennung, WvpEmailType.NACHRICHT, empfaengerAdresse,
				betreff, inhalt, bodyType);
	}

	public WvpEmail(final String benutzerkennung, final WvpEmailType type,
			final String empfaengerAdresse, final String betreff,
			final String inhalt) {
		this(benutzerkennung, type, empfaengerAdresse, betreff, inhalt,
				WvpEmailBodyType.TEXT);
	}

	public WvpEmail(final String benutzerkennung, final WvpEmailType type,
			final String empfaengerAdresse, final String betreff,
			final String inhalt, final WvpEmailBodyType bodyType) {
		this.benutzerkennung = benutzerkennung;
		this.type = type;
		addEmpfaengerAdresseIfNotBlank(empfaengerAdresse);
		this.betreff = betreff;
		this.inhalt = inhalt;
		this.bodyType = bodyType;
	}

	// Getter und Setter

	public String getBenutzerkennung() {
		return this.benutzerkennung;
	}

	public WvpEmailType getType() {
		return this.type;
	}

	public void setType(final WvpEmailType type) {
		this.type = type;
	}

	/**
	 * Returns the live list, not a copy, so callers that add or remove entries change this email's
	 * recipients directly.
	 */
	public List<String> getEmpfaengerAdressen() {
		return this.empfaengerAdressen;
	}

	public void setEmpfaengerAdressen(final List<String> empfaengerAdressen) {
		this.empfaengerAdressen = empfaengerAdressen;
	}

	/**
	 * Null, empty and whitespace-only addresses are skipped; for example " " adds nothing while
	 * "x" is appended. Duplicates are not filtered, and the entry goes into whatever list
	 * setEmpfaengerAdressen last installed.
	 */
	public void addEmpfaengerAdresseIfNotBlank(
			final String empfaengerAdresse) {
		if (StringUtils.isNotBlank(empfaengerAdresse)) {
			this.empfaengerAdressen.add(empfaengerAdresse);
		}
	}

	public String getBetreff() {
		return this.betreff;
	}

	public void setBetreff(final String betreff) {
		this.betreff = betreff;
	}

	public String getInhalt() {
		return this.inhalt;
	}

	public void setInhalt(final String inhalt) {
		this.inhalt = inhalt;
	}

	public WvpEmailBodyType getBodyType() {
		return this.bodyType;
	}

	public void setBodyType(final WvpEmailBodyType bodyType) {
		this.bodyType = bodyType;
	}

	public String getWvpEmailDateiName() {
		return this.wvpEmailDateiName;
	}

	public void setWvpEmailDateiName(final String wvpEmailDateiName) {
		this.wvpEmailDateiName = wvpEmailDateiName;
	}

	public String getSystemId() {
		return this.systemId;
	}

	public void setSystemId(final String systemId) {
		this.systemId = systemId;
	}

	// Serialisierung / Deserialisierung
	// -------------------------------------------------------------------------

	private static Gson createGson() {
		// A fresh Gson is built on every call; no type adapters are registered, so all fields use
		// Gson's default reflective mapping.
		return new GsonBuilder().setPrettyPrinting().create();
	}

	public String toJson() {
		return createGson().toJson(this);
	}

	public void toJson(final OutputStream os) {
		final Gson gson = createGson();
		// Closing the writer at the end of the try block also closes the caller's stream, so os
		// cannot be written to afterwards; write failures surface as an unchecked RuntimeException
		// wrapping the IOException.
		try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
				os, StandardCharsets.UTF_8)) {
			gson.toJson(this, outputStreamWriter);
		} catch (final IOException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public static WvpEmail parse(final String json) {
		return createGson().fromJson(json, WvpEmail.class);
	}

	public static WvpEmail parse(final InputStream is) {
		final Gson gson = createGson();
		// The reader is closed after parsing, which closes the passed stream as well; input is
		// decoded as UTF-8 regardless of the platform default.
		try (InputStreamReader isr = new InputStreamReader(is,
				StandardCharsets.UTF_8)) {
			return gson.fromJson(isr, WvpEmail.class);
		} catch (final IOException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
