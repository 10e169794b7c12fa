/*
 * Refreshes the plausibility warnings of the data areas that refer to a changed person record.
 * Each entry point turns its input into personendaten ids and asks the area DAOs whether any entry
 * of that area points at such an id. Only then does the PlausibilitaetsPruefer re-check that area
 * for the given user data. Areas that no id touches are not re-checked. The list method therefore
 * runs at most one check per area for each call.
 */
package de.quavatra.elect.wvp.business.personendaten.control;

import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.validation.control.PlausibilitaetsPruefer;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AufstellungsversammlungVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonDAO;
import de.quavatra.elect.wvp.business.wahlvorschlag.boundary.UnterzeichnerDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPerson;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.inject.Inject;

import java.util.List;
import java.util.Objects;

/**
 * {@link PersonendatenWarnungenAktualisierer} aktualisiert die
 * Personendaten-Warnungen für alle abhängigen Datenbereiche.
 */
public class PersonendatenWarnungenAktualisierer {

	@Inject
	private transient BewerberDAO bewerberDAO;
	@Inject
	private transient AufstellungsversammlungBewerberDAO aufstellungsversammlungBewerberDAO;
	@Inject
	private transient VertrauenspersonDAO vertrauenspersonDAO;
	@Inject
	private transient UnterzeichnerDAO unterzeichnerDAO;
	@Inject
	private transient AufstellungsversammlungVertrauenspersonDAO aufstellungsversammlungVertrauenspersonDAO;
	@Inject
	private transient PlausibilitaetsPruefer plausibilitaetsPruefer;

	/**
	 * Refreshes the areas that use this record, then calls itself for every record in the user
	 * data whose authorised person is this one, which repeats down the chain. If C is authorised
	 * for B and B for A, a call for C also refreshes B and then A. A null record does nothing.
	 */
	public void aktualisiereWarnungenFuerPersonendaten(WvpPersonendaten personendaten, WvpAnwenderDaten anwenderDaten) {
		if (personendaten == null) {
			return;
		}
		aktualisiereWarnungenFuerPersonendaten(personendaten.getId(), anwenderDaten);
		WvpAnwenderDatenUtil.findPersonendatenByBevollmaechtigtePersonId(anwenderDaten, personendaten.getId())
			.stream()
			.forEach(vertretenePersondaten -> aktualisiereWarnungenFuerPersonendaten(vertretenePersondaten, anwenderDaten));
	}

	/**
	 * Tests the Bewerber and Vertrauensperson areas, each with and without
	 * Aufstellungsversammlung, one by one. Each positive DAO lookup triggers a check of that whole
	 * area, not just of the one record.
	 */
	private void aktualisiereWarnungenFuerPersonendaten(String personendatenId, WvpAnwenderDaten anwenderDaten) {
		if (aufstellungsversammlungBewerberDAO.isBewerberMitPersonendatenIdVorhanden(personendatenId)) {
			plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(anwenderDaten);
		}
		if (bewerberDAO.isBewerberMitPersonendatenIdVorhanden(personendatenId)) {
			plausibilitaetsPruefer.pruefeBereichBewerber(anwenderDaten);
		}
		if (aufstellungsversammlungVertrauenspersonDAO.isVertrauenspersonMitPersonendatenIdVorhanden(personendatenId)) {
			plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungVertrauenspersonen(anwenderDaten);
		}
		if (vertrauenspersonDAO.isVertrauenspersonMitPersonendatenIdVorhanden(personendatenId)) {
			plausibilitaetsPruefer.pruefeBereichVertrauenspersonen(anwenderDaten);
		}
	}

	/**
	 * Goes only through the person's personendaten id. Records this person is authorised for are
	 * not followed here, and null does nothing.
	 */
	public void aktualisiereWarnungenFuerPerson(WvpPerson person, WvpAnwenderDaten anwenderDaten) {
		if (person == null) {
			return;
		}
		aktualisiereWarnungenFuerPersonendaten(person.getPersonendatenId(), anwenderDaten);
	}

	/**
	 * Runs the same area checks for many persons and adds the Unterzeichner area. The list itself
	 * must not be null, but null entries are skipped. anyMatch stops at the first hit: with three
	 * persons of which the second is a Bewerber, bewerberDAO is asked twice and
	 * pruefeBereichBewerber runs once.
	 */
	public void aktualisiereWarnungenFuerPersonen(List<? extends WvpPerson> personen, WvpAnwenderDaten anwenderDaten) {
		if (personen.stream().anyMatch(person -> Objects.nonNull(person)
				&& aufstellungsversammlungBewerberDAO.isBewerberMitPersonendatenIdVorhanden(person.getPersonendatenId()))) {
			plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungBewerber(anwenderDaten);
		}
		if (personen.stream().anyMatch(person -> Objects.nonNull(person)
				&& bewerberDAO.isBewerberMitPersonendatenIdVorhanden(person.getPersonendatenId()))) {
			plausibilitaetsPruefer.pruefeBereichBewerber(anwenderDaten);
		}
		if (personen.stream().anyMatch(person -> Objects.nonNull(person)
			&& aufstellungsversammlungVertrauenspersonDAO.isVertrauenspersonMitPersonendatenIdVorhanden(person.getPersonendatenId()))) {
			plausibilitaetsPruefer.pruefeBereichAufstellungsversammlungVertrauenspersonen(anwenderDaten);
		}
		if (personen.stream().anyMatch(person -> Objects.nonNull(person)
			&& vertrauenspersonDAO.isVertrauenspersonMitPersonendatenIdVorhanden(person.getPersonendatenId()))) {
			plausibilitaetsPruefer.pruefeBereichVertrauenspersonen(anwenderDaten);
		}
		if (personen.stream().anyMatch(person -> Objects.nonNull(person)
			&& unterzeichnerDAO.isUnterzeichnerMitPersonendatenIdVorhanden(person.getPersonendatenId()))) {
			plausibilitaetsPruefer.pruefeBereichWahlvorschlagsunterzeichnende(anwenderDaten);
		}
	}
}
