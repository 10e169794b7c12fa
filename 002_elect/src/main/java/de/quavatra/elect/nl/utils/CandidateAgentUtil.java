package de.quavatra.elect.nl.utils;

/**
 * Regeln zum Bevollmächtigten (gemachtigde) eines Kandidaten nach Kieswet Art. H 10 und H 10a.
 */
public final class CandidateAgentUtil {

	private static final String NIEDERLANDE = "NL";

	private CandidateAgentUtil() {
	}

	/**
	 * Ein Bevollmächtigter ist erforderlich (H 10), wenn der Kandidat außerhalb des europäischen Teils der Niederlande
	 * wohnt (Ausland oder Bonaire, Sint Eustatius, Saba); bei der Wahl eines Eilandsraads, wenn er nicht im öffentlichen
	 * Körper der Wahl wohnt.
	 *
	 * @param locality Wohnort des Kandidaten
	 * @param iso2 Staat des Wohnorts (ISO 3166 Alpha-2)
	 * @param eilandsraad Wahl eines Eilandsraads
	 * @param regionName Name des Wurzelgebiets der Wahl
	 */
	public static boolean isAgentRequired(final String locality, final String iso2, final boolean eilandsraad,
			final String regionName) {
		// Anything other than "NL", ignoring case, counts as abroad, including a null or blank
		// code, so a missing state requires an agent.
		if (!NIEDERLANDE.equalsIgnoreCase(iso2))
			return true;
		// Only the election's island counts here; a candidate in the European part also needs an
		// agent.
		if (eilandsraad)
			return !NonEuropeanDutchCitiesUtil.areInTheSamePublicBody(regionName, locality);
		return NonEuropeanDutchCitiesUtil.isNonEuropeanDutchCity(locality);
	}

	/**
	 * Ein Bevollmächtigter ist erlaubt, wenn er erforderlich ist, oder freiwillig (H 10a) bei einer Lijstengroep mit
	 * unterschiedlichen Listen (Tweede Kamer, Provinciale Staten mit mehreren Kieskringen); bei der Wahl eines
	 * Eilandsraads nicht.
	 */
	public static boolean isAgentAllowed(final String locality, final String iso2,
			final boolean listGroupWithDifferentLists, final boolean eilandsraad, final String regionName) {
		// && binds before ||: a voluntary agent needs differing lists outside an Eilandsraad
		// election; a required agent is always allowed. Example: Utrecht, NL, list group, no
		// Eilandsraad gives true.
		return listGroupWithDifferentLists && !eilandsraad || isAgentRequired(locality, iso2, eilandsraad, regionName);
	}
}
