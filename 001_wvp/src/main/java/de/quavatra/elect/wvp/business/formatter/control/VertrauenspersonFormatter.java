/*
 * Formats a trusted person's names and contact line for display. Name formats pass the person's
 * transient personal data to PersonendatenFormatter. The contact line joins the AnschriftFormatter
 * address with phone, mobile and email. A null person gives an empty string in every method except
 * formatFernruf.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;

import jakarta.inject.Inject;

/**
 * Formatterklasse für Vertrauenspersonen
 */
public class VertrauenspersonFormatter {

	@Inject
	private transient PersonendatenFormatter personendatenFormatter;

	@Inject
	private transient AnschriftFormatter anschriftFormatter;

	/**
	 * Used only to pass to AnschriftFormatter when the address is formatted.
	 */
	@Inject
	private transient Messages messages;

	public String formatName(WvpVertrauensperson vertrauensperson) {
		if (vertrauensperson == null) {
			return "";
		}
		return personendatenFormatter.formatName(vertrauensperson.getPersonendatenTransient());
	}

	public String formatTitelNamensbestandteileFamilienname(WvpVertrauensperson vertrauensperson) {
		if (vertrauensperson == null) {
			return "";
		}
		return personendatenFormatter.formatTitelNamensbestandteileFamilienname(vertrauensperson.getPersonendatenTransient());
	}

	public String formatVornamenTitelNamensbestandteileFamilienname(WvpVertrauensperson vertrauensperson) {
		if (vertrauensperson == null) {
			return "";
		}
		return personendatenFormatter.formatVornamenTitelNamensbestandteileFamilienname(vertrauensperson.getPersonendatenTransient());
	}

	public String formatTitelNamensbestandteileFamiliennameVornamen(WvpVertrauensperson vertrauensperson) {
		if (vertrauensperson == null) {
			return "";
		}
		String titelNamensbestandteileFamilienname = formatTitelNamensbestandteileFamilienname(vertrauensperson);

		// Takes the full first names or the single first name straight from the personal data,
		// with no call name in brackets.
		String vornamen = vertrauensperson.getPersonendatenTransient().getVornamenVollstaendigOderVorname();
		return StringJoiner.joinWithComma(titelNamensbestandteileFamilienname, vornamen);
	}

	public String formatAnschriftFernruf(WvpVertrauensperson vertrauensperson) {
		// The personal data is checked here as well, because formatFernruf dereferences it without
		// its own check.
		if (vertrauensperson == null || vertrauensperson.getPersonendatenTransient() == null) {
			return "";
		}
		// The address comes first, then the contact data. The contact data is itself a
		// comma-joined list, so all parts end up in one comma-separated line.
		return StringJoiner.joinWithComma(
				anschriftFormatter.formatStrasseHausnummerPostleitzahlOrt(vertrauensperson.getPersonendatenTransient().getAnschrift(), messages),
				formatFernruf(vertrauensperson));
	}

	/**
	 * Precondition: both the person and its personal data must be non-null. formatAnschriftFernruf
	 * ensures this before it calls this method.
	 */
	public String formatFernruf(WvpVertrauensperson vertrauensperson) {
		WvpPersonendaten personendaten = vertrauensperson.getPersonendatenTransient();
		// Phone, mobile and email are joined in this order.
		return StringJoiner.joinWithComma(personendaten.getTelefonnummer(), personendaten.getHandynummer(),
				personendaten.getEmailAdresse());
	}

}
