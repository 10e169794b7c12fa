/*
 * Turns a candidate's personal data into display strings: names in several orders, birth name, sex
 * and nominations. Name formats mostly pass the candidate's transient personal data to
 * PersonendatenFormatter, or build the string here and join the parts with StringJoiner. Localized
 * texts come from Messages. A null candidate gives an empty string. The one exception is
 * formatTitelVornamenNamensbestandteileFamilienname, which gives a localized "unknown" label
 * instead.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * Formatter Klasse für Bewerberdaten
 */
@Named(BewerberFormatter.COMPONENT_NAME)
public class BewerberFormatter implements Serializable {

	/** Bezeichnung der Komponente im {@link jakarta.enterprise.inject.spi.BeanManager} */
	public static final String COMPONENT_NAME = "bewerberFormatter";

	/**
	 * Builds the name parts for most formats here. It is transient, so serializing this
	 * Serializable bean leaves it out. Methods reach it through getPersonendatenFormatter.
	 */
	@Inject
	private transient PersonendatenFormatter personendatenFormatter;

	/**
	 * Supplies the unknown-candidate label, the birth name pattern and the labels for the sex and
	 * nomination values.
	 */
	@Inject
	private transient Messages messages;


	/**
	 * Formatiert die Bewerberdaten in der Form
	 * Titel Namensbestandteile Familienname, Vornamen
	 * @see #formatVornamen(WvpBewerber)
	 */
	public String formatTitelNamensbestandteileFamiliennameVornamen(WvpBewerber bewerber) {
		if (bewerber == null) {
			return "";
		}
		String titelNamensbestandteileFamilienname = formatTitelNamensbestandteileFamilienname(bewerber);
		String vornamen = formatVornamen(bewerber);

		// The family-name part comes first and the first names second, joined by joinWithComma.
		return StringJoiner.joinWithComma(titelNamensbestandteileFamilienname, vornamen);
	}

	/**
	 * Formatiert die Bewerberdaten in der Form
	 * Titel Namensbestandteile Familienname, Vollständige Vornamen (Rufname)
	 * @see WvpPersonendaten#getVornamenVollstaendig()
	 * @see WvpPersonendaten#getVorname()
	 */
	public String formatTitelNamensbestandteileFamiliennameVornamenMitRufname(WvpBewerber bewerber) {
		if (bewerber == null) {
			return "";
		}
		String titelNamensbestandteileFamilienname = formatTitelNamensbestandteileFamilienname(bewerber);

		// Unlike formatVornamen, this has no fallback of its own: it shows the full first names
		// with the call name appended in brackets.
		String vornamen = getPersonendatenFormatter().formatVornamenVollstaendigMitRufname(bewerber.getPersonendatenTransient());

		return StringJoiner.joinWithComma(titelNamensbestandteileFamilienname, vornamen);
	}

	/**
	 * Formatiert die Bewerberdaten in der Form
	 * Titel Namensbestandteile Familienname
	 */
	public String formatTitelNamensbestandteileFamilienname(WvpBewerber bewerber) {
		if (bewerber == null) {
			return "";
		}
		return getPersonendatenFormatter().formatTitelNamensbestandteileFamilienname(bewerber.getPersonendatenTransient());
	}

	/**
	 * Formatiert die Bewerberdaten in der Form
	 * Namensbestandteile Familienname
	 */
	public String formatNamensbestandteileFamilienname(WvpBewerber bewerber) {
		if (bewerber == null) {
			return "";
		}
		return getPersonendatenFormatter().formatNamensbestandteileFamilienname(bewerber.getPersonendatenTransient());
	}

	/**
	 * Formatiert die Bewerberdaten in der Form Vornamen.
	 * @return Vollständige Vornamen oder - als Fallback - der Vorname
	 * @see WvpPersonendaten#getVornamenVollstaendig()
	 * @see WvpPersonendaten#getVorname()
	 */
	public String formatVornamen(WvpBewerber bewerber) {
		if (bewerber == null) {
			return "";
		}
		WvpPersonendaten personendaten = bewerber.getPersonendatenTransient();
		// StringUtils.isBlank treats null, empty and whitespace-only as blank. For example, "  "
		// with Vorname "Anna" returns "Anna". If both are blank, the Vorname value is returned as
		// it is, even null.
		String vornamen = personendaten.getVornamenVollstaendig();
		if (StringUtils.isBlank(vornamen)) {
			vornamen = personendaten.getVorname();
		}
		return vornamen;
	}

	/**
	 * Formatiert die Bewerberdaten in der Form
	 * Titel Vornamen Namensbestandteile Familienname
	 * @see #formatVornamen(WvpBewerber)
	 */
	public String formatTitelVornamenNamensbestandteileFamilienname(WvpBewerber bewerber) {
		if (bewerber == null) {
			// Returns a placeholder label instead of "", so the caller always gets visible text
			// for a missing candidate.
			return messages.getMessageForMessageKey("reihenfolge.bearbeiten.label.bewerber.unbekannt");
		}

		WvpPersonendaten personendaten = bewerber.getPersonendatenTransient();
		// The order is title, first names (using the formatVornamen fallback), name parts, then
		// family name, joined with blanks.
		String result = StringJoiner.joinWithBlanks(
				personendaten.getTitel(),
				formatVornamen(bewerber),
				personendaten.getNamensbestandteile(),
				personendaten.getFamilienname());

		// The same placeholder is used when every part is blank, so a candidate without any name
		// data also shows as unknown.
		if (StringUtils.isBlank(result)) {
			return messages.getMessageForMessageKey("reihenfolge.bearbeiten.label.bewerber.unbekannt");
		}
		return result;
	}

	public String formatGeburtsname(WvpBewerber bewerber) {
		if (bewerber == null || StringUtils.isBlank(bewerber.getPersonendatenTransient().getGeburtsname())) {
			return "";
		} else {
			// The birth name is the only argument filled into the pattern under key
			// bewerber.format.geburtsname.
			return messages.getMessageForMessageKey("bewerber.format.geburtsname",
					new Object[] { bewerber.getPersonendatenTransient().getGeburtsname() });
		}
	}

	@SuppressWarnings("null")
	public String formatGeschlecht(WvpBewerber bewerber) {
		// The null check on bewerber must come first, because the later conditions dereference it.
		if(bewerber == null || bewerber.getPersonendatenTransient().getGeschlecht() == null || bewerber.isBlank(null, false)) {
			return "";
		}
		// The localized label of the sex value is lower-cased with the default locale.
		return messages.lokalisiere(bewerber.getPersonendatenTransient().getGeschlecht()).toLowerCase();
	}

	@SuppressWarnings("null")
	public String formatNennungen(WvpListenposition listenposition) {
		// Same guard order as formatGeschlecht: null first, then the missing value, then the blank
		// check.
		if (listenposition == null || listenposition.getNennungen() == null || listenposition.isBlank()) {
			return "";
		}
		return messages.lokalisiere(listenposition.getNennungen()).toLowerCase();
	}

	public PersonendatenFormatter getPersonendatenFormatter() {
		return personendatenFormatter;
	}

}
