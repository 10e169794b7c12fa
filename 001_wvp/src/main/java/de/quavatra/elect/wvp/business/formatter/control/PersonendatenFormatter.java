package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.jee.faces.FacesMessageUtil;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpLanguage;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Formatter Klasse für Personendaten
 */
@Named(PersonendatenFormatter.COMPONENT_NAME)
public class PersonendatenFormatter {

	/** Bezeichnug der Komponente im {@link jakarta.enterprise.inject.spi.BeanManager} */
	public static final String COMPONENT_NAME = "personendatenFormatter";
	@Inject
	private transient Messages messages;

	/**
	 * Formatiert die Personendaten in der Form
	 * Titel Namensbestandteile Familienname, Vornamen
	 */
	public String formatName(WvpPersonendaten personendaten) {
		if (personendaten == null) {
			return "";
		}
		String titelUndFamilienname = formatTitelNamensbestandteileFamilienname(personendaten);
		// After the comma comes the value of getVornamenVollstaendigOderVorname, without a
		// bracketed call name.
		return StringJoiner.joinWithComma(titelUndFamilienname, personendaten.getVornamenVollstaendigOderVorname());
	}

	/**
	 * Formatiert die Personendaten in der Form
	 * Titel Namensbestandteile Familienname
	 */
	public String formatTitelNamensbestandteileFamilienname(WvpPersonendaten personendaten) {
		if (personendaten == null) {
			return "";
		}
		return StringJoiner.joinWithBlanks(personendaten.getTitel(), personendaten.getNamensbestandteile(), personendaten.getFamilienname());
	}

	/**
	 * Formatiert die Personendaten in der Form
	 * Namensbestandteile Familienname
	 */
	public String formatNamensbestandteileFamilienname(WvpPersonendaten personendaten) {
		if (personendaten == null) {
			return "";
		}
		return StringJoiner.joinWithBlanks(personendaten.getNamensbestandteile(), personendaten.getFamilienname());
	}

	/**
	 * Formatiert die Personendaten in der Form
	 * Vornamen Titel Namensbestandteile Familienname
	 */
	public String formatVornamenTitelNamensbestandteileFamilienname(WvpPersonendaten personendaten) {
		if (personendaten == null) {
			return "";
		}
		return StringJoiner.joinWithBlanks(
				personendaten.getVornamenVollstaendigOderVorname(),
				personendaten.getTitel(),
				personendaten.getNamensbestandteile(),
				personendaten.getFamilienname());
	}

	/**
	 * Formatiert die Vornamen und den Rufnamen (entspricht {@link #formatVornamenVollstaendigMitRufname(WvpPersonendaten, boolean)} mit Wert true für showRufname)
	 * @param personendaten Personendaten
	 * @return String mit vollständigen Vornamen (Rufname)
	 */
	public String formatVornamenVollstaendigMitRufname(WvpPersonendaten personendaten) {
		return formatVornamenVollstaendigMitRufname(personendaten, true);
	}

	/**
	 * Formatiert die Vornamen und den Rufnamen
	 * @param personendaten Personendaten
	 * @param showRufname Flag, ob der Rufname in Klammern angehängt wird
	 * @return String mit vollständigen Vornamen (Rufname)
	 */
	public String formatVornamenVollstaendigMitRufname(WvpPersonendaten personendaten, boolean showRufname) {
		if (personendaten == null) {
			return "";
		}
		// The full first names come first. The call name follows in brackets only when it is not
		// blank and showRufname is set. Example: "Anna Maria" and "Anna" give "Anna Maria (Anna)".
		// If both are blank, the result is an empty string.
		final StringBuilder sb = new StringBuilder();
		String vornamenVollstaendig = personendaten.getVornamenVollstaendig();
		if (StringUtils.isNotBlank(vornamenVollstaendig)) {
			sb.append(vornamenVollstaendig);
		}

		String vorname = personendaten.getVorname();
		if (StringUtils.isNotBlank(vorname) && showRufname) {
			sb.append(" (");
			sb.append(vorname);
			sb.append(")");
		}
		return sb.toString();
	}

	/**
	 * Formatiert die Vornamen, den Rufnamen und das Geschlecht ({@link #formatVornamenVollstaendigMitRufname(WvpPersonendaten)})
	 * @param personendaten Personendaten
	 * @return String mit vollständigen Vornamen (Rufname) und dem Geschlecht, wenn vorhanden
	 */
	public String formatVornamenVollstaendigMitRufameUndGeschlecht(WvpPersonendaten personendaten) {
		// Defaults: gender and call name are shown, and the gender label uses the default
		// language.
		return formatVornamenVollstaendigMitRufameUndGeschlecht(personendaten, true, true, null);
	}


	/**
	 * Formatiert die Vornamen, den Rufnamen und das Geschlecht ({@link #formatVornamenVollstaendigMitRufname(WvpPersonendaten, boolean)})
	 * @param personendaten Personendaten
	 * @param showGeschlecht Flag, ob die Kurzform des Geschlechts angehängt wird
	 * @param showRufname Flag, ob der Rufname in Klammern angehängt wird
	 * @param language Sprache der Geschlechtsbezeichnung, oder null für die Standardsprache
	 * @return String mit vollständigen Vornamen (Rufname) und dem Geschlecht, wenn vorhanden
	 */
	public String formatVornamenVollstaendigMitRufameUndGeschlecht(WvpPersonendaten personendaten, boolean showGeschlecht, boolean showRufname, WvpLanguage language) {
		if (personendaten == null) {
			return "";
		}

		// Starts from the first-name text, so the gender abbreviation is appended after the call
		// name.
		final StringBuilder sb = new StringBuilder(formatVornamenVollstaendigMitRufname(personendaten, showRufname));

		WvpGeschlecht geschlecht = personendaten.getGeschlecht();
		// An empty suffix selects the default-language message key. A language with abbreviation
		// "en" makes the key end in ".kurz.en".
		String languageSuffix = "";
		if (language != null) {
			languageSuffix = "." + language.getLanguageAbbreviation();
		}

		// The gender is appended only when it is set, not blank and requested. The key is the
		// enum's message key plus ".kurz" plus the optional language suffix.
		if (Objects.nonNull(geschlecht) && !geschlecht.isBlank()
				&& showGeschlecht) {
			sb.append(" (");
			sb.append(messages.getMessageForMessageKey(FacesMessageUtil.getEnumMessageKey(geschlecht) + ".kurz" + languageSuffix));
			sb.append(")");
		}

		return sb.toString();
	}
}
