package de.quavatra.elect.wvp.business.exchange.entity;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.lang3.StringUtils;

/**
 * Enum für Character Sets in CSV-Dateien.
 */
public enum CsvZeichensatz {
    UTF_8("UTF-8"),

    UTF_16("UTF-16"),

    ISO_8859_1("ISO-8859-1"),

    ISO_8859_15("ISO-8859-15"),

    WINDOWS_1252("windows-1252"),

    US_ASCII("US-ASCII");

    private final String charsetName;

    private final Optional<ByteOrderMark> charsetBom;

    private CsvZeichensatz(final String charsetName) {
	// Every constant uses this constructor, so charsetBom is always empty.
	this(charsetName, null);
    }

    private CsvZeichensatz(final String charsetName,
	    final ByteOrderMark charsetBom) {
	this.charsetName = charsetName;
	this.charsetBom = Optional.ofNullable(charsetBom);
    }

    /**
     * Same value as getCharsetName.
     */
    public String getZeichensatz() {
	return getCharsetName();
    }

    public String getCharsetName() {
	return this.charsetName;
    }

    /**
     * Charset.forName throws for names the running JVM does not support;
     * getAvailableCsvZeichensatz filters those out.
     */
    public Charset toCharset() {
	return Charset.forName(charsetName);
    }

    /**
     * Keeps declaration order and leaves out constants whose charset the running JVM does not
     * support.
     */
    public static List<CsvZeichensatz> getAvailableCsvZeichensatz() {
	final List<CsvZeichensatz> result = new ArrayList<CsvZeichensatz>();
	for (final CsvZeichensatz csvZeichensatz : values()) {
	    if (Charset.isSupported(csvZeichensatz.getCharsetName())) {
		result.add(csvZeichensatz);
	    }
	}
	return result;
    }

    /**
     * Sucht den zum Charset korrespondierenden Wert des Enum case-insensitive.
     *
     * @param charset Zeichensatz, zu dem der Enum-Wert gesucht wird
     * @return Wert aus dem Enum CsvZeichensatz, null, wenn Enum Wert nicht
     *         vorhanden
     */
    public static CsvZeichensatz valueOf(final Charset charset) {
	// Matches the canonical charset name, ignoring case: "utf-8" gives UTF_8, while a name not
	// listed here gives null.
	return valueOfOrNullIgnoreCase(charset.name());
    }

    /**
     * Sucht den für den String Parameter korrespondierenden Wert des Enum
     * CsvZeichensatz.
     *
     * @param encoding Zeichensatzstring
     * @return Wert aus dem Enum CsvZeichensatz, null, wenn Enum Wert nicht
     *         vorhanden
     */
    public static CsvZeichensatz valueOfOrNullIgnoreCase(
	    final String encoding) {
	// A null, empty or blank name gives null.
	if (StringUtils.isNotBlank(encoding)) {
	    for (final CsvZeichensatz value : values()) {
		if (StringUtils.equalsIgnoreCase(value.charsetName, encoding)) {
		    return value;
		}
	    }
	}
	return null;
    }

    public final static CsvZeichensatz getDefault() {
	return UTF_8;
    }
}
