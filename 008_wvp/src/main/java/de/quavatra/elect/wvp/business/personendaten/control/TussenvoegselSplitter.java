package de.quavatra.elect.wvp.business.personendaten.control;

import de.quavatra.elect.wvp.model.WvpPersonendaten;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Trennt ein niederländisches Namensvorsatzwort (tussenvoegsel, z.B. "van der") vom Familiennamen und legt es in
 * die Namensbestandteile.
 */
public final class TussenvoegselSplitter {

	/** Voorvoegsels der BRP, längste zuerst geprüft. */
	private static final List<String> TUSSENVOEGSELS = List.of(
			"aan", "aan de", "aan den", "aan der", "aan het", "aan 't", "bij", "bij de", "bij den", "bij het", "bij 't",
			"de", "den", "der", "des", "het", "'t", "in", "in de", "in den", "in der", "in het", "in 't", "onder",
			"onder de", "onder den", "onder het", "onder 't", "op", "op de", "op den", "op der", "op het", "op 't",
			"op ten", "over", "over de", "over den", "over het", "over 't", "te", "ten", "ter", "tot", "tot de",
			"tot den", "uit", "uit de", "uit den", "uit het", "uit 't", "uit te de", "uit ten", "van", "van de",
			"van den", "van der", "van het", "van 't", "van la", "van le", "van de l'", "van ter", "van ten", "van van",
			"vanden", "vander", "voor", "voor de", "voor den", "voor in 't", "da", "dal", "del", "della", "di", "do",
			"dos", "du", "d'", "el", "l'", "la", "le", "les", "lo", "los", "las", "von", "von dem", "von den",
			"von der", "zu", "zum", "zur", "ben", "bin", "al", "o'", "mac", "mc");

	/**
	 * Sorting longest first makes "van der" match before "van". The sort is stable, so entries of
	 * equal length keep their order from the list.
	 */
	private static final List<String> LAENGSTE_ZUERST = TUSSENVOEGSELS.stream()
			.sorted(Comparator.comparingInt(String::length).reversed())
			.toList();

	private TussenvoegselSplitter() {
	}

	/**
	 * Beginnt der Familienname mit einem Vorsatzwort, gefolgt von einem Leerzeichen und dem eigentlichen Namen, und
	 * sind die Namensbestandteile noch leer, wird das Vorsatzwort (in der eingegebenen Schreibweise) dorthin
	 * verschoben.
	 */
	public static void splitTussenvoegselFromFamilienname(final WvpPersonendaten personendaten) {
		// Surrounding and repeated spaces are collapsed first, so "van  der Berg" still matches.
		// The normalized form is written back only when something is split off.
		final String familienname = StringUtils.normalizeSpace(personendaten.getFamilienname());
		// Namensbestandteile that are already set are never overwritten.
		if (StringUtils.isBlank(familienname) || StringUtils.isNotBlank(personendaten.getNamensbestandteile())) {
			return;
		}
		// Lower case is used only for matching, and Locale.ROOT keeps it independent of the
		// default locale. The stored parts keep the casing as entered, for example "Van der Berg"
		// becomes "Van der" and "Berg".
		final String klein = familienname.toLowerCase(Locale.ROOT);
		for (final String tussenvoegsel : LAENGSTE_ZUERST) {
			// The trailing space is required, so "Vandenberg" is not split.
			if (klein.startsWith(tussenvoegsel + " ") && familienname.length() > tussenvoegsel.length() + 1) {
				personendaten.setNamensbestandteile(familienname.substring(0, tussenvoegsel.length()));
				personendaten.setFamilienname(familienname.substring(tussenvoegsel.length() + 1));
				return;
			}
		}
	}
}
