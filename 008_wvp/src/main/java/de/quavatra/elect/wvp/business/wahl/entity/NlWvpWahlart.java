/*
 * Enumerates the Dutch election types, each pairing a display name with an NlElectionCategoryType.
 * A type can be looked up either by the name carried on a WvpWahl or by its category type. Both
 * lookups scan every constant and throw ElectCommonException with a message key when nothing
 * matches. The display names and the category types are each distinct, so findAny can only ever
 * return the single matching constant.
 */
package de.quavatra.elect.wvp.business.wahl.entity;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.nl.NlElectionCategoryType;
import de.quavatra.elect.wvp.model.WvpWahl;

import java.util.Arrays;
import java.util.Objects;

public enum NlWvpWahlart {

	EUROPEES_PARLEMENT("Verkiezing van het Europees Parlement", NlElectionCategoryType.EP),

	TWEEDE_KAMER("Verkiezing van de Tweede Kamer", NlElectionCategoryType.TK),

	EERSTE_KAMER("Verkiezing van de Eerste Kamer", NlElectionCategoryType.EK),

	PROVINCIALE_STATEN("Verkiezing van de Provinciale Staten", NlElectionCategoryType.PS),

	GEMEENTERAAD("Verkiezing van de gemeenteraad", NlElectionCategoryType.GR),

	EILANDSRAAD("Verkiezing van de eilandsraad", NlElectionCategoryType.ER),

	BESTUURSCOMMISSIE("Verkiezing van de stadsdeelcommissie/bestuurscommissie", NlElectionCategoryType.BC),

	WATERSCHAP("Verkiezing van het waterschap", NlElectionCategoryType.AB);

	private final String wahlname;

	private final NlElectionCategoryType electionCategoryType;

	NlWvpWahlart(final String wahlname, final NlElectionCategoryType electionCategoryType) {
		this.wahlname = wahlname;
		this.electionCategoryType = electionCategoryType;
	}

	public String getWahlname() {
		return wahlname;
	}

	public NlElectionCategoryType getElectionCategoryType() {
		return electionCategoryType;
	}

	/**
	 * Sits beside the enum's built-in valueOf(String) and matches on exact, case-sensitive
	 * display-name equality. A null wahl fails with "wahl.fehlt". A name that matches no constant,
	 * including a null name, fails with "wahl.wahlart.unbekannt" plus that name.
	 */
	public static NlWvpWahlart valueOf(final WvpWahl wahl) {
		if (wahl == null) {
			throw new ElectCommonException("wahl.fehlt");
		}
		return Arrays.stream(NlWvpWahlart.values())
				.filter(wahlart -> Objects.equals(wahlart.getWahlname(), wahl.getWahlname()))
				.findAny()
				.orElseThrow(() -> new ElectCommonException("wahl.wahlart.unbekannt", wahl.getWahlname()));
	}

	/**
	 * Inverse of getElectionCategoryType, e.g. AB gives WATERSCHAP and TK gives TWEEDE_KAMER. An
	 * unmatched type raises "wahl.wahlart.category.type.unbekannt" with the type's name.
	 */
	public static NlWvpWahlart valueOf(final NlElectionCategoryType electionCategoryType) {
		return Arrays.stream(NlWvpWahlart.values())
				.filter(nlWvpWahlart -> Objects.equals(electionCategoryType, nlWvpWahlart.getElectionCategoryType()))
				.findAny()
				.orElseThrow(() -> new ElectCommonException("wahl.wahlart.category.type.unbekannt", electionCategoryType.name()));
	}
}
