/*
 * Orders personal data by family name, then full first names, then first name, each normalized
 * with StringUtil.normalizeForSorting and compared case-insensitively. A later key is consulted
 * only when the earlier ones tie. Null records sort last, while blank names sort first within
 * their key.
 */
package de.quavatra.elect.wvp.business.personendaten.boundary;

import de.quavatra.elect.wvp.business.StringUtil;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import java.util.Comparator;

import org.apache.commons.lang3.StringUtils;

/**
 * Vergleicht zwei Personendaten {@link WvpPersonendaten}.
 * <p>
 * Verglichen werden nacheinander Familienname, vollständige Vornamen und Vorname, jeweils normalisiert
 * ({@link StringUtil#normalizeForSorting(String)}) und ohne Beachtung der Groß-/Kleinschreibung
 * (anhand von {@link String#compareToIgnoreCase(String)}).
 */
public class PersonendatenByFamiliennameComparator implements Comparator<WvpPersonendaten> {

	@Override
	public int compare(WvpPersonendaten personendaten1, WvpPersonendaten personendaten2) {

		// Two null records are equal, and a null record gets 1 so that it sorts after any non-null
		// one.
		if (personendaten1 == null) {
			if (personendaten2 == null) {
				return 0;
			}
			return 1;
		} else if (personendaten2 == null) {
			return -1;
		}

		String familienname1Normalisiert = StringUtil.normalizeForSorting(personendaten1.getFamilienname());
		String familienname2Normalisiert = StringUtil.normalizeForSorting(personendaten2.getFamilienname());
		int result = compareToIgnoreCaseBlankAtEnd(familienname1Normalisiert, familienname2Normalisiert);
		if (result == 0) {

			String vornamenVollstaendig1Normalisiert =
				StringUtil.normalizeForSorting(personendaten1.getVornamenVollstaendig());
			String vornamenVollstaendig2Normalisiert =
				StringUtil.normalizeForSorting(personendaten2.getVornamenVollstaendig());
			result = compareToIgnoreCaseBlankAtEnd(
				vornamenVollstaendig1Normalisiert,
				vornamenVollstaendig2Normalisiert);
			if (result == 0) {

				String vorname1Normalisiert = StringUtil.normalizeForSorting(personendaten1.getVorname());
				String vorname2Normalisiert = StringUtil.normalizeForSorting(personendaten2.getVorname());
				result = compareToIgnoreCaseBlankAtEnd(vorname1Normalisiert, vorname2Normalisiert);
			}
		}
		return result;
	}

	/**
	 * A blank value (null, empty or whitespace only) sorts before any non-blank one, so "" against
	 * "Meier" gives -1. Two blanks are equal, so the next key decides.
	 */
	private int compareToIgnoreCaseBlankAtEnd(String string1, String string2) {

		if (StringUtils.isBlank(string1)) {
			if (StringUtils.isBlank(string2)) {
				return 0;
			}
			return -1;
		} else if (StringUtils.isBlank(string2)) {
			return 1;
		}
		// compareToIgnoreCase folds case character by character, so "müller" and "Müller" compare
		// as 0 here.
		return string1.compareToIgnoreCase(string2);
	}
}
