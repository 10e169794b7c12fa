package de.quavatra.elect.wvp.business.wahl.entity;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.nl.met.ElectionCategoryType;
import de.quavatra.elect.wvp.model.WvpWahl;

import java.util.Arrays;
import java.util.Objects;

public enum NlWvpWahlart {

	EUROPEES_PARLEMENT("Verkiezing van het Europees Parlement", ElectionCategoryType.EP),

	TWEEDE_KAMER("Verkiezing van de Tweede Kamer", ElectionCategoryType.TK),

	EERSTE_KAMER("Verkiezing van de Eerste Kamer", ElectionCategoryType.EK),

	PROVINCIALE_STATEN("Verkiezing van de Provinciale Staten", ElectionCategoryType.PS),

	GEMEENTERAAD("Verkiezing van de gemeenteraad", ElectionCategoryType.GR),

	EILANDSRAAD("Verkiezing van de eilandsraad", ElectionCategoryType.ER),

	BESTUURSCOMMISSIE("Verkiezing van de stadsdeelcommissie/bestuurscommissie", ElectionCategoryType.BC),

	WATERSCHAP("Verkiezing van het waterschap", ElectionCategoryType.AB);

	private final String wahlname;

	private final ElectionCategoryType electionCategoryType;

	NlWvpWahlart(final String wahlname, final ElectionCategoryType electionCategoryType) {
		this.wahlname = wahlname;
		this.electionCategoryType = electionCategoryType;
	}

	public String getWahlname() {
		return wahlname;
	}

	public ElectionCategoryType getElectionCategoryType() {
		return electionCategoryType;
	}

	public static NlWvpWahlart valueOf(final WvpWahl wahl) {
		if (wahl == null) {
			throw new ElectCommonException("wahl.fehlt");
		}
		return Arrays.stream(NlWvpWahlart.values())
				.filter(wahlart -> Objects.equals(wahlart.getWahlname(), wahl.getWahlname()))
				.findAny()
				.orElseThrow(() -> new ElectCommonException("wahl.wahlart.unbekannt", wahl.getWahlname()));
	}

	public static NlWvpWahlart valueOf(final ElectionCategoryType electionCategoryType) {
		return Arrays.stream(NlWvpWahlart.values())
				.filter(nlWvpWahlart -> Objects.equals(electionCategoryType, nlWvpWahlart.getElectionCategoryType()))
				.findAny()
				.orElseThrow(() -> new ElectCommonException("wahl.wahlart.category.type.unbekannt", electionCategoryType.name()));
	}
}
