package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.business.wahlleiter.entity.Wahlleiter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

/**
 * Formatter Klasse für Wahlleiterdaten.
 */
@Named(WahlleiterFormatter.COMPONENT_NAME)
public class WahlleiterFormatter {

	/** Bezeichnung der Komponente im {@link jakarta.enterprise.inject.spi.BeanManager} */
	public static final String COMPONENT_NAME = "wahlleiterFormatter";

	@Inject
	private transient AnschriftFormatter anschriftFormatter;

	public String formatName(final Wahlleiter wahlleiter) {
		// First names come before the family name, and no title is included, unlike the person
		// formatters.
		return StringJoiner.joinWithBlanks(
				wahlleiter.getVornameOderVornamenVollstaendig(),
				wahlleiter.getNamensbestandteile(),
				wahlleiter.getFamilienname());
	}

	public String formatStrasseHausnummer(final Wahlleiter wahlleiter) {
		// Returns an empty string when no election officer is given. Otherwise the address
		// formatter handles the street and house number.
		if (wahlleiter == null) {
			return "";
		}
		return anschriftFormatter.formatStrasseHausnummer(wahlleiter.getAnschrift());
	}

	/**
	 * Gibt den Platzhalter für Wahlleiter in der männlich und weiblichen Form zurück.
	 *
	 * @return der Platzhalter "Wahlleiterin oder Wahlleiter"
	 */
	public String getPlatzhalterWahlleiterinOderWahlleiter() {
		// These are fixed German texts, not taken from the message bundle. Each case variant
		// carries the matching articles for both the female and male form.
		return "Wahlleiterin oder Wahlleiter";
	}

	/**
	 * Gibt den Platzhalter für Wahlleiter in der männlich und weiblichen Form zurück.
	 *
	 * @return der Platzhalter "die Wahlleiterin oder der Wahlleiter"
	 */
	public String getPlatzhalterWahlleiterinOderWahlleiterNominativ() {
		return "die Wahlleiterin oder der Wahlleiter";
	}

	/**
	 * Gibt den Platzhalter für Wahlleiter in der männlich und weiblichen Form zurück.
	 *
	 * @return der Platzhalter "der Wahlleiterin oder des Wahlleiters"
	 */
	public String getPlatzhalterWahlleiterinOderWahlleiterGenitiv() {
		return "der Wahlleiterin oder des Wahlleiters";
	}

	/**
	 * Gibt den Platzhalter für Wahlleiter in der männlich und weiblichen Form zurück.
	 *
	 * @return der Platzhalter "der Wahlleiterin oder dem Wahlleiter"
	 */
	public String getPlatzhalterWahlleiterinOderWahlleiterDativ() {
		return "der Wahlleiterin oder dem Wahlleiter";
	}

	/**
	 * Gibt den Platzhalter für Wahlleiter in der männlich und weiblichen Form zurück.
	 *
	 * @return der Platzhalter "die Wahlleiterin oder den Wahlleiter"
	 */
	public String getPlatzhalterWahlleiterinOderWahlleiterAkkusativ() {
		return "die Wahlleiterin oder den Wahlleiter";
	}

}
