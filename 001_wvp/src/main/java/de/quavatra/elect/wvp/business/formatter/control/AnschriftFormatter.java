package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.inject.Named;

@Named(AnschriftFormatter.COMPONENT_NAME)
/**
 * Stellt das Standard-Layout von Anschrift-Daten im GUI bereit.
 */
public class AnschriftFormatter {
	public static final String COMPONENT_NAME = "anschriftFormatter";

	public static final String LINE_BREAK = "\n";

	/**
	 * Liefert die Anschriftdaten formatiert, z.B. für Anzeige.
	 *
	 * @return [Strasse] [Hausnummer], [Postleitzahl] [Ort]
	 */
	public String formatStrasseHausnummerPostleitzahlOrt(final WvpAnschrift anschrift, final Messages messages) {
		// Like every public method here, a null anschrift gives "" rather than an exception.
		if (anschrift == null) {
			return "";
		}
		return StringJoiner.joinWithComma(formatStrasseHausnummer(anschrift),
				formatPostleitzahlOrt(anschrift, messages));
	}

	/**
	 * Liefert die Anschriftdaten formatiert, z.B. für Anzeige.
	 *
	 * @return [Strasse] [Hausnummer]\n[Postleitzahl] [Ort]
	 */
	public String formatStrasseHausnummerPostleitzahlOrtMitZeilenUmbruch(final WvpAnschrift anschrift,
			final Messages messages) {
		if (anschrift == null) {
			return "";
		}
		// Puts street and house number on the first line, postcode and town on the second.
		return StringJoiner.joinWithCustomSeparator(LINE_BREAK, formatStrasseHausnummer(anschrift),
				formatPostleitzahlOrt(anschrift, messages));
	}

	/**
	 * Liefert die Strassendaten formatiert, z.B. für Anzeige.
	 *
	 * @return [Strasse] [Hausnummer], [Hausnummerzusatz], [Wohnungsnummer]
	 *
	 */
	public String formatStrasseHausnummer(final WvpAnschrift anschrift) {
		if (anschrift == null) {
			return "";
		}
		final String strasseHausnummer = formatStrasseHausnummerOhneZusatz(anschrift);
		return StringJoiner.joinWithComma(strasseHausnummer, anschrift.getHausnummerzusatz(),
				anschrift.getWohnungsnummer());
	}

	/**
	 * Liefert die Strassendaten formatiert, z.B. für Anzeige.
	 *
	 * @return [Strasse] [Hausnummer]
	 *
	 */
	public String formatStrasseHausnummerOhneZusatz(final WvpAnschrift anschrift) {
		if (anschrift == null) {
			return "";
		}
		return StringJoiner.joinWithBlanks(anschrift.getStrasse(), anschrift.getHausnummer());
	}

	/**
	 * Liefert die Anschriftdaten formatiert, z.B. für Anzeige.
	 *
	 * @return [Postleitzahl] [Ort]
	 */
	public String formatPostleitzahlOrt(final WvpAnschrift anschrift, final Messages messages) {
		if (anschrift == null) {
			return "";
		}
		// The postcode goes through formatPostleitzahl, which returns it unchanged.
		return StringJoiner.joinWithBlanks(formatPostleitzahl(anschrift, anschrift.getPostleitzahl()),
				anschrift.getOrt());
	}

	/**
	 * Liefert die Anschriftdaten formatiert, z.B. für Anzeige.
	 *
	 * @return [Ortsteil]
	 */
	public String formatOrtsteil(final WvpAnschrift anschrift, final Messages messages) {
		if (anschrift == null) {
			return "";
		}
		// The Ortsteil is returned exactly as stored.
		return anschrift.getOrtsteil();
	}

	/**
	 * Liefert die Anschriftdaten formatiert, z.B. für Anzeige.
	 *
	 * @return [Postleitzahl] [Ort]-[Ortsteil]
	 */
	public String formatPostleitzahlOrtOrtsteil(final WvpAnschrift anschrift, final Messages messages) {
		if (anschrift == null) {
			return "";
		}
		final String postleitzahlOrtFormatiert = formatPostleitzahlOrt(anschrift, messages);
		final String ortsteilFormatiert = formatOrtsteil(anschrift, messages);
		// Joins town and district with a hyphen, for example "10115 Berlin" and "Mitte" give
		// "10115 Berlin-Mitte".
		return StringJoiner.joinWithCustomSeparator("-", postleitzahlOrtFormatiert, ortsteilFormatiert);
	}

	/**
	 * Liefert den Staatsnamen eines Staat, leer für den Default-Staat.
	 */
	String lokalisiereStaat(final Messages messages, final WvpStaatEntity staat) {
		// A null state and the default state both give "", so the default state's name is never
		// shown.
		if (staat == null) {
			return "";
		} else {
			if (staat.isDefaultStaat()) {
				return "";
			} else {
				return staat.getNameStaat();
			}
		}
	}

	/**
	 * Liefert Postleitzahl, Ort und Land formatiert, z.B. für Anzeige.
	 *
	 * @return [Postleitzahl] [Ort], Land
	 */
	public String formatPostleitzahlOrtLand(final WvpAnschrift anschrift, final Messages messages) {
		if (anschrift == null) {
			return "";
		}

		final String postleitzahlOrt = formatPostleitzahlOrt(anschrift, messages);
		// Only here is messages dereferenced, so a null Messages throws a NullPointerException.
		final String land = messages.lokalisiere(anschrift.getLand());
		return StringJoiner.joinWithComma(postleitzahlOrt, land);
	}

	/**
	 * Liefert die Postleitzahl formatiert, z.B. für Anzeige.
	 *
	 * @param postleitzahl - Postleitzahl
	 * @return Postleitzahl formatiert
	 */
	public String formatPostleitzahl(final WvpAnschrift anschrift, final String postleitzahl) {
		// The result is the given postleitzahl; the anschrift argument has no effect on it.
		return postleitzahl;
	}

}
