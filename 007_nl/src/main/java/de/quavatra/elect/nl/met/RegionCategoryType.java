package de.quavatra.elect.nl.met;

/**
 * Gebietsarten des Kiesraad-Masterwahlbaums (Attribut RegionCategory).
 */
public enum RegionCategoryType {
	STAAT,
	PROVINCIE,
	PROVINCIAAL_STEMBUREAU,
	KIESKRING,
	PROVINCIAAL_KIESKRING,
	GEMEENTE,
	DEELGEMEENTE,
	EILANDSGEMEENTE,
	WATERSCHAP,
	WATERSCHAP_KIESKRING;

	/** Liefert die Gebietsart zum Attributwert oder <code>null</code>, wenn sie unbekannt ist. */
	static RegionCategoryType vonAttribut(final String wert) {
		// Exact, case-sensitive match on the constant name. Null or an unknown value returns null.
		for (final RegionCategoryType typ : values()) {
			if (typ.name().equals(wert)) {
				return typ;
			}
		}
		return null;
	}
}
