/*
 * Turns the election model objects (trust persons, signers, personal data, addresses, party data,
 * candidates, list positions, elections, areas and election officers) into display strings. Most
 * methods only forward to a specialised injected formatter. A few build their text here: a
 * name-plus-address block, the chosen area name, election dates, the current date and the
 * election-officer lines. Every election-officer method first looks the officer up through
 * WahlleiterErmittler for an area and a direct-nomination flag, and returns an empty string when
 * no officer is found.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.business.anlage.boundary.AnzahlAnlagenSummierer;
import de.quavatra.elect.wvp.business.formular.control.VersionsnummerFormatter;
import de.quavatra.elect.wvp.business.wahlleiter.boundary.WahlleiterErmittler;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * All collaborators are injected and marked transient, so serialization leaves them out; the
 * format methods reach them through the getters below, three of which are private.
 */
public class AnwenderDatenFormatter {
	@Inject
	private transient Messages messages;
	@Inject
	private transient AnschriftFormatter anschriftFormatter;
	@Inject
	private transient BasisdatenFormatter basisdatenFormatter;
	@Inject
	private transient BewerberFormatter bewerberFormatter;
	@Inject
	private transient PersonendatenFormatter personendatenFormatter;
	@Inject
	private transient VertrauenspersonFormatter vertrauenspersonFormatter;
	@Inject
	private transient VersionsnummerFormatter versionsnummerFormatter;
	@Inject
	private transient AnzahlAnlagenSummierer anzahlAnlagenSummierer;
	@Inject
	private transient WahlleiterErmittler wahlleiterErmittler;
	@Inject
	private transient WahlleiterFormatter wahlleiterFormatter;
	
	
	public Messages getMessages() {
		return messages;
	}
	
	public AnschriftFormatter getAnschriftFormatter() {
		return anschriftFormatter;
	}
	
	private BasisdatenFormatter getBasisdatenFormatter() {
		return basisdatenFormatter;
	}
	
	public BewerberFormatter getBewerberFormatter() {
		return bewerberFormatter;
	}
	
	public PersonendatenFormatter getPersonendatenFormatter() {
		return personendatenFormatter;
	}
	
	private VertrauenspersonFormatter getVertrauenspersonFormatter() {
		return vertrauenspersonFormatter;
	}
	
	public VersionsnummerFormatter getVersionsnummerFormatter() {
		return versionsnummerFormatter;
	}
	
	public AnzahlAnlagenSummierer getAnzahlAnlagenSummierer() {
		return anzahlAnlagenSummierer;
	}
	
	private WahlleiterErmittler getWahlleiterErmittler() {
		return wahlleiterErmittler;
	}
	
	public WahlleiterFormatter getWahlleiterFormatter() {
		return wahlleiterFormatter;
	}
	
	/**
	 * Returns a fixed false, whatever data the caller holds.
	 */
	public boolean isDokumenteGendern() {
		return false;
	}

	
	/**
	 * The trust-person methods only forward to VertrauenspersonFormatter; where these names say
	 * Namenszusatz, the called methods say Namensbestandteile.
	 */
	public String formatVertrauenspersonFernruf(WvpVertrauensperson vertrauensperson) {
		return getVertrauenspersonFormatter().formatFernruf(vertrauensperson);
	}
	
	public String formatVertrauenspersonName(WvpVertrauensperson vertrauensperson) {
		return getVertrauenspersonFormatter().formatName(vertrauensperson);
	}

	public String formatVertrauenspersonTitelNamenszusatzFamilienname(WvpVertrauensperson vertrauensperson) {
		return getVertrauenspersonFormatter().formatTitelNamensbestandteileFamilienname(vertrauensperson);
	}
	
	public String formatVertrauenspersonVornamenTitelNamenszusatzFamilienname(WvpVertrauensperson vertrauensperson) {
		return getVertrauenspersonFormatter().formatVornamenTitelNamensbestandteileFamilienname(vertrauensperson);
	}

	public String formatVertrauenspersonTitelNamenszusatzFamiliennameVornamen(WvpVertrauensperson vertrauensperson) {
		return getVertrauenspersonFormatter().formatTitelNamensbestandteileFamiliennameVornamen(vertrauensperson);
	}

	public String formatVertrauenspersonAnschriftFernruf(WvpVertrauensperson vertrauensperson) {
		return getVertrauenspersonFormatter().formatAnschriftFernruf(vertrauensperson);
	}
	
	
	/**
	 * Reads the signer's transient personal data, so a null signer throws a NullPointerException.
	 */
	public String formatUnterzeichnerName(WvpUnterzeichner unterzeichner) {
		return getPersonendatenFormatter().formatName(unterzeichner.getPersonendatenTransient());
	}
	
	public String formatPersonName(WvpPersonendaten personendaten) {
		return getPersonendatenFormatter().formatName(personendaten);
	}
	
	public String formatPersonVornamenVollstaendigMitRufname(WvpPersonendaten personendaten) {
		return getPersonendatenFormatter().formatVornamenVollstaendigMitRufname(personendaten);
	}
	
	/**
	 * Passes the gender and first-name publication flags and the language from the base data along
	 * with the person, so wvpBasisdaten must not be null.
	 */
	public String formatPersonVornamenVollstaendigMitRufnameUndGeschlecht(WvpPersonendaten personendaten, WvpBasisdaten wvpBasisdaten) {
		return getPersonendatenFormatter().formatVornamenVollstaendigMitRufameUndGeschlecht(
				personendaten, wvpBasisdaten.isGeschlechterVeroeffentlichen(), wvpBasisdaten.isVornameVeroeffentlichen(), wvpBasisdaten.getLanguage());
	}
	
	public String formatPersonTitelNamensbestandteileFamilienname(WvpPersonendaten personendaten) {
		return getPersonendatenFormatter().formatTitelNamensbestandteileFamilienname(personendaten);
	}

	/**
	 * Most address helpers hand the injected Messages to AnschriftFormatter;
	 * formatStrasseHausnummer calls it without them.
	 */
	public String formatAnschrift(WvpAnschrift anschrift) {
		return getAnschriftFormatter().formatStrasseHausnummerPostleitzahlOrt(anschrift, getMessages());
	}
	
	public String formatAnschriftMitZeilenumbruch(WvpAnschrift anschrift) {
		return getAnschriftFormatter().formatStrasseHausnummerPostleitzahlOrtMitZeilenUmbruch(anschrift, getMessages());
	}
	
	/**
	 * Writes each part only when it is non-blank, so a blank name and a filled address give just
	 * the multi-line address, and the name "X" with a blank address gives just "X". anschrift must
	 * not be null, because isNotBlank is called on it even when the name is blank.
	 */
	public String formatAnschriftMitZeilenumbruch(String name, WvpAnschrift anschrift) {
		StringBuilder sb = new StringBuilder();
		if (StringUtils.isNotBlank(name)) {
			sb.append(name);
		}
		// The newline goes in only between two present parts, so the result never starts or ends
		// with a line break.
		if (StringUtils.isNotBlank(name) && anschrift.isNotBlank()) {
			sb.append("\n");
		}
		if (anschrift.isNotBlank()) {
			sb.append(formatAnschriftMitZeilenumbruch(anschrift));
		}
		return sb.toString();
	}
	
	public String formatStrasseHausnummer(WvpAnschrift anschrift) {
		return getAnschriftFormatter().formatStrasseHausnummer(anschrift);
	}
	
	public String formatPostleitzahlOrt(WvpAnschrift anschrift) {
		return getAnschriftFormatter().formatPostleitzahlOrt(anschrift, getMessages());
	}
	
	public String formatPostleitzahlOrtLand(WvpAnschrift anschrift) {
		return getAnschriftFormatter().formatPostleitzahlOrtLand(anschrift, getMessages());
	}
	
	/**
	 * A null area maps to an empty string instead of failing.
	 */
	public String formatGebietName(WvpGebiet gebiet) {
		if (gebiet == null) {
			return "";
		}
		return gebiet.getName();
	}
	
	/**
	 * Keeps only the election's areas flagged as nomination areas; a null election gives an empty
	 * list. It then asks the user data which of these is the fixed one and returns that area's
	 * name, or an empty string when none is fixed.
	 */
	public String formatFestgelegtesWahlgebietName(WvpAnwenderDaten anwenderDaten, WvpWahl wahl) {
		List<WvpGebiet> wahlgebiete = Optional.ofNullable(wahl).map(WvpWahl::getGebiete).orElse(Collections.emptyList())
				.stream().filter(WvpGebiet::isWahlvorschlagsgebiet).collect(Collectors.toList());
		return Optional.ofNullable(anwenderDaten.getFestgelegtesWahlgebiet(wahlgebiete)).map(this::formatGebietName).orElse("");
	}
	

	
	/**
	 * Party formatting goes to BasisdatenFormatter; only the variant with an address needs
	 * Messages.
	 */
	public String formatParteinameZusatzbezeichnungKurzbezeichnungAnschrift(WvpBasisdaten basisdaten) {
		return getBasisdatenFormatter().formatNameZusatzbezeichnungKurznameAnschrift(basisdaten, getMessages());
	}
	
	public String formatParteinameZusatzbezeichnungKurzbezeichnung(WvpBasisdaten basisdaten) {
		return getBasisdatenFormatter().formatNameZusatzbezeichnungKurzname(basisdaten);
	}
	
	public String formatParteinameKurzbezeichnung(WvpBasisdaten basisdaten) {
		return getBasisdatenFormatter().formatNameKurzname(basisdaten);
	}
	
	/**
	 * This has the same callee name as the base-data overload, but the political-group variant
	 * produces "Name (Kurzname)", while the base-data one joins with " - ".
	 */
	public String formatNameKurzname(WvpPolitischeGruppe politischeGruppe) {
		return getBasisdatenFormatter().formatNameKurzname(politischeGruppe);
	}
	

	
	/**
	 * The candidate-name variants forward to BewerberFormatter without change.
	 */
	public String formatBewerberTitelNamenszusatzFamilienname(WvpBewerber bewerber) {
		return getBewerberFormatter().formatTitelNamensbestandteileFamilienname(bewerber);
	}
	
	public String formatBewerberNamenszusatzFamilienname(WvpBewerber bewerber) {
		return getBewerberFormatter().formatNamensbestandteileFamilienname(bewerber);
	}
	
	public String formatBewerberVornamen(WvpBewerber bewerber) {
		return getBewerberFormatter().formatVornamen(bewerber);
	}
	
	public String formatBewerberTitelVornamenNamenszusatzFamilienname(WvpBewerber bewerber) {
		return getBewerberFormatter().formatTitelVornamenNamensbestandteileFamilienname(bewerber);
	}
	
	public String formatBewerberTitelNamenszusatzFamiliennameVornamen(WvpBewerber bewerber) {
		return getBewerberFormatter().formatTitelNamensbestandteileFamiliennameVornamen(bewerber);
	}
	
	public String formatBewerberTitelNamenszusatzFamiliennameVornamenMitRufname(WvpBewerber bewerber) {
		return getBewerberFormatter().formatTitelNamensbestandteileFamiliennameVornamenMitRufname(bewerber);
	}
	
	/**
	 * The name is formatted before the null check, so the name formatter also receives a null
	 * candidate, and that result is returned as it is. Otherwise the candidate's one-line address
	 * is appended after a comma.
	 */
	public String formatBewerberTitelNamenszusatzFamiliennameVornamenAnschrift(WvpBewerber bewerber) {
		String titelNamensbestandteileFamiliennameVornamen = getBewerberFormatter().formatTitelNamensbestandteileFamiliennameVornamen(bewerber);
		if (bewerber == null) {
			return titelNamensbestandteileFamiliennameVornamen;
		}

		String anschrift = formatAnschrift(bewerber.getPersonendatenTransient().getAnschrift());
		return StringJoiner.joinWithComma(titelNamensbestandteileFamiliennameVornamen, anschrift);
	}
	
	public String formatBewerberGeburtsname(WvpBewerber bewerber) {
		return getBewerberFormatter().formatGeburtsname(bewerber);
	}
	
	public String formatBewerberGeschlecht(WvpBewerber bewerber) {
		return getBewerberFormatter().formatGeschlecht(bewerber);
	}
	
	/**
	 * These address helpers read the candidate's personal data directly, so they need a non-null
	 * candidate. formatBewerberAnschrift and formatBewerberAnschriftMitZeilenumbruch check for
	 * null before they call them.
	 */
	public String formatBewerberStrasseHausnummer(WvpBewerber bewerber) {
		return getAnschriftFormatter().formatStrasseHausnummer(bewerber.getPersonendatenTransient().getAnschrift());
	}
	
	public String formatBewerberStrasseHausnummerOhneZusatz(WvpBewerber bewerber) {
		return getAnschriftFormatter().formatStrasseHausnummerOhneZusatz(bewerber.getPersonendatenTransient().getAnschrift());
	}
	
	public String formatBewerberPostleitzahlOrt(WvpBewerber bewerber) {
		return getAnschriftFormatter().formatPostleitzahlOrt(bewerber.getPersonendatenTransient().getAnschrift(), getMessages());
	}
	
	public String formatBewerberOrtsteil(WvpBewerber bewerber) {
		return getAnschriftFormatter().formatOrtsteil(bewerber.getPersonendatenTransient().getAnschrift(), getMessages());
	}
	
	public String formatBewerberPostleitzahlOrtOrtsteil(WvpBewerber bewerber) {
		return getAnschriftFormatter().formatPostleitzahlOrtOrtsteil(bewerber.getPersonendatenTransient().getAnschrift(), getMessages());
	}
	
	public String formatBewerberPostleitzahlOrtLand(WvpBewerber bewerber) {
		return getAnschriftFormatter().formatPostleitzahlOrtLand(bewerber.getPersonendatenTransient().getAnschrift(), getMessages());
	}
	
	public String formatBewerberStrasseHausnummerPostleitzahlOrt(WvpBewerber bewerber) {
		return getAnschriftFormatter().formatStrasseHausnummerPostleitzahlOrt(bewerber.getPersonendatenTransient().getAnschrift(), getMessages());
	}
	
	/**
	 * Gives a one-line address: the street line, then postcode, town and district, joined with a
	 * comma.
	 */
	public String formatBewerberAnschrift(WvpBewerber bewerber) {
		if (bewerber == null) {
			return "";
		}
		return StringJoiner.joinWithComma(formatBewerberStrasseHausnummer(bewerber), formatBewerberPostleitzahlOrtOrtsteil(bewerber));
	}
	
	/**
	 * Gives two lines: the street line, then postcode and town without the district, separated by
	 * a newline.
	 */
	public String formatBewerberAnschriftMitZeilenumbruch(WvpBewerber bewerber) {
		if (bewerber == null) {
			return "";
		}
		return StringJoiner.joinWithCustomSeparator("\n", formatBewerberStrasseHausnummer(bewerber), formatBewerberPostleitzahlOrt(bewerber));
	}
	
	/**
	 * Returns empty text when the list position or its number is missing; otherwise it returns the
	 * number's toString, so position 3 gives "3".
	 */
	public String formatListenpositionPosition(WvpListenposition listenposition) {
		if (listenposition == null || listenposition.getPosition() == null) {
			return "";
		}
		return listenposition.getPosition().toString();
	}
	
	/**
	 * A null list position gives empty text before BewerberFormatter is reached.
	 */
	public String formatListenpositionNennungen(WvpListenposition listenposition) {
		if (listenposition == null) {
			return "";
		}
		return getBewerberFormatter().formatNennungen(listenposition);
	}
	
	/**
	 * The text comes from the message key wahl.parlamentsperiode, so it depends on the message
	 * bundle and not on any election.
	 */
	public String getParlamentsperiode() {
		return getMessages().getMessageForMessageKey("wahl.parlamentsperiode");
	}
	
	/**
	 * Returns empty text when there is no election or its date is flagged as not fixed; otherwise
	 * it returns the stored date string unchanged.
	 */
	public String formatWahldatum(WvpWahl wahl) {
		if (wahl == null) {
			return "";
		}
		if (wahl.isWahldatumNichtFestgelegt()) {
			return "";
		}
		return wahl.getWahldatum();
	}
	
	/**
	 * Uses the same two guards as formatWahldatum, but returns the long date form.
	 */
	public String getWahldatumLang(WvpWahl wahl) {
		if (wahl == null) {
			return "";
		}
		if (wahl.isWahldatumNichtFestgelegt()) {
			return "";
		}
		return wahl.getWahldatumLang();
	}
	
	/**
	 * Formats the current time with the pattern read from the message key date.pattern. A new
	 * SimpleDateFormat is made on each call, so the non-thread-safe instance is never shared.
	 */
	public String getAktuellesDatumFormatiert() {
		return new SimpleDateFormat(getMessages().getMessageForMessageKey("date.pattern")).format(new Date());
	}
	
	
	/**
	 * The officer lookup runs again on every call, so filling several officer fields from these
	 * methods performs one lookup each.
	 */
	public String formatWahlleiterName(WvpGebiet festgelegtesWahlgebiet, boolean direktwahlvorschlag) {
		return Optional.ofNullable(getWahlleiterErmittler().getWahlleiter(festgelegtesWahlgebiet, direktwahlvorschlag))
				.map(wahlleiter -> getWahlleiterFormatter().formatName(wahlleiter))
				.orElse("");
	}
	
	/**
	 * Joins the officer's authority and department with a comma.
	 */
	public String formatWahlleiterBehoerdeAbteilung(WvpGebiet festgelegtesWahlgebiet, boolean direktwahlvorschlag) {
		return Optional.ofNullable(getWahlleiterErmittler().getWahlleiter(festgelegtesWahlgebiet, direktwahlvorschlag))
				.map(wahlleiter -> StringJoiner.joinWithComma(wahlleiter.getBehoerde(), wahlleiter.getAbteilung()))
				.orElse("");
	}
	
	/**
	 * Joins postcode and town with a blank, then joins that to the street line with a comma,
	 * giving the shape "street number, postcode town". A found officer must have an address,
	 * because it is read without a check.
	 */
	public String formatWahlleiterStrassePostleitzahlOrt(WvpGebiet festgelegtesWahlgebiet, boolean direktwahlvorschlag) {
		return Optional.ofNullable(getWahlleiterErmittler().getWahlleiter(festgelegtesWahlgebiet, direktwahlvorschlag))
				.map(wahlleiter -> StringJoiner.joinWithComma(getWahlleiterFormatter().formatStrasseHausnummer(wahlleiter),
						StringJoiner.joinWithBlanks(wahlleiter.getAnschrift().getPostleitzahl(), wahlleiter.getAnschrift().getOrt())))
				.orElse("");
	}
	
	public String formatWahlleiterStrasseHausnummer(WvpGebiet festgelegtesWahlgebiet, boolean direktwahlvorschlag) {
		return Optional.ofNullable(getWahlleiterErmittler().getWahlleiter(festgelegtesWahlgebiet, direktwahlvorschlag))
				.map(wahlleiter -> getWahlleiterFormatter().formatStrasseHausnummer(wahlleiter))
				.orElse("");
	}
	
	/**
	 * Unlike the method above, this one joins postcode and town with a comma, not a blank.
	 */
	public String formatWahlleiterPostleitzahlOrt(WvpGebiet festgelegtesWahlgebiet, boolean direktwahlvorschlag) {
		return Optional.ofNullable(getWahlleiterErmittler().getWahlleiter(festgelegtesWahlgebiet, direktwahlvorschlag))
				.map(wahlleiter -> StringJoiner.joinWithComma(wahlleiter.getAnschrift().getPostleitzahl(), wahlleiter.getAnschrift().getOrt()))
				.orElse("");
	}
	
	/**
	 * Returns the officer's town alone, read through the address without a null check.
	 */
	public String formatWahlleiterOrt(WvpGebiet festgelegtesWahlgebiet, boolean direktwahlvorschlag) {
		return Optional.ofNullable(getWahlleiterErmittler().getWahlleiter(festgelegtesWahlgebiet, direktwahlvorschlag))
				.map(wahlleiter -> wahlleiter.getAnschrift().getOrt())
				.orElse("");
	}
	
	/**
	 * Builds a block with one item per line in this order: name, authority, department, street
	 * line, and "postcode town".
	 */
	public String formatWahlleiterAnschrift(WvpGebiet festgelegtesWahlgebiet, boolean direktwahlvorschlag) {
		return Optional.ofNullable(getWahlleiterErmittler().getWahlleiter(festgelegtesWahlgebiet, direktwahlvorschlag))
				.map(wahlleiter -> StringJoiner.joinWithCustomSeparator("\n", getWahlleiterFormatter().formatName(wahlleiter),
						wahlleiter.getBehoerde(), wahlleiter.getAbteilung(), getWahlleiterFormatter().formatStrasseHausnummer(wahlleiter),
						StringJoiner.joinWithBlanks(wahlleiter.getAnschrift().getPostleitzahl(), wahlleiter.getAnschrift().getOrt())))
				.orElse("");
	}
	
	/**
	 * Only turns the count for all lists, worked out by AnzahlAnlagenSummierer, into text; the
	 * counting rule is there.
	 */
	public String formatAnzahlAnlagenOderSummeWennNullFuerAlleListen(WvpAnwenderDaten anwenderDaten, WvpWahl wahl) {
		return String.valueOf(getAnzahlAnlagenSummierer().getAnzahlAnlagenOderSummeWennNullFuerAlleListen(anwenderDaten, wahl));
	}
	
	/**
	 * Does the same for one set of attachment data.
	 */
	public String formatAnzahlAnlagenOderSummeWennNull(WvpAngabenZuAnlagen angabenZuAnlagen, WvpAnwenderDaten anwenderDaten, WvpWahl wahl) {
		return String.valueOf(getAnzahlAnlagenSummierer().getAnzahlAnlagenOderSummeWennNull(angabenZuAnlagen, anwenderDaten, wahl));
	}
}
