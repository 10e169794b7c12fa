package de.quavatra.elect.nl.met;

/**
 * Ein Gebiet (Region) des Masterwahlbaums mit Name, Nummer, Gebietsart und der Angabe, ob friesische Formulare
 * erlaubt sind.
 */
public class RegionFiltered {

	/**
	 * No equals or hashCode, so instances compare by identity. For that reason findeRegion matches
	 * on name and number instead.
	 */
	private final String name;
	private final Integer nummer;
	private final RegionCategoryType regionCategoryType;
	private final boolean frysian;

	public RegionFiltered(final String name, final Integer nummer, final RegionCategoryType regionCategoryType,
			final boolean frysian) {
		this.name = name;
		this.nummer = nummer;
		this.regionCategoryType = regionCategoryType;
		this.frysian = frysian;
	}

	public String getName() {
		return name;
	}

	/** Gebietsnummer (RegionNumber ohne führende Nullen); 0, wenn das Gebiet keine Nummer hat. */
	public Integer getNummer() {
		return nummer;
	}

	public RegionCategoryType getRegionCategoryType() {
		return regionCategoryType;
	}

	public boolean isFrysian() {
		return frysian;
	}
}
