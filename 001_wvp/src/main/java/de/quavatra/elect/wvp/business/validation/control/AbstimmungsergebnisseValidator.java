/*
 * Collects warnings about the vote results of the nomination meeting for one set of user data.
 * Once results are required, validate checks whether they are missing or incomplete. For a direct
 * nomination it also checks whether run-offs are complete and whether an elected person is set and
 * took part in the run-off. Independently of that requirement, a direct nomination has its vote
 * totals compared with the sum of the single entries, the number of persons entitled to vote and
 * the first round. All checks append to one list, created per call, through the helpers of
 * AbstractValidator.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AbstimmungsergebnisseTableEntriesCreator;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.entity.AbstimmungsergebnisseTableEntries;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpMehrheitswahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.validation.AbstimmungsergebnisseGewaehltePersonInStichwahlValidator;
import de.quavatra.elect.wvp.presentation.validation.AbstimmungsergebnisseSummeValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AbstimmungsergebnisseValidator extends AbstractValidator implements Serializable {

	/**
	 * Default context for this validator's warnings; validate itself uses the context passed in by
	 * its caller.
	 */
	public static final WvpWarnungKontext WARNUNG_KONTEXT = new WvpWarnungKontext(WvpWarnungKontextArt.AUFSTELLUNGSVERSAMMLUNG_ABSTIMMUNGSERGEBNISSE);

	@Inject
	private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;
	@Inject
	private transient AbstimmungsergebnisseSummeValidator abstimmungsergebnisseSummeValidator;
	@Inject
	private transient AbstimmungsergebnisseTableEntriesCreator abstimmungsergebnisseTableEntriesCreator;
	@Inject
	private transient AbstimmungsergebnisseGewaehltePersonInStichwahlValidator abstimmungsergebnisseGewaehltePersonInStichwahlValidator;
	@Inject
	private transient WahlDAO wahlDAO;

	public List<WvpWarnung> validate(WvpAnwenderDaten anwenderDaten, WvpWarnungKontext warnungKontext) {
		List<WvpWarnung> warnungen = new ArrayList<>();

		// Not required when the data is null, the configuration disables result entry, or the
		// meeting date has not passed or cannot be parsed.
		if (abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired(anwenderDaten)) {
			// Warnung wenn noch kein Abstimmungsergebnis angegeben ist
			if (abstimmungsergebnisseValidationUtil.isAlleBewerberAufstellungsversammlungOhneAbstimmungsergebnis()) {
				// The two warnings exclude each other. With three candidates and none filled, only
				// the "missing" warning is added; with two of three filled, the else branch adds
				// "incomplete". This check loads the user data through the DAO, while the else
				// branch streams the candidates of the passed anwenderDaten.
				warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.STIMMEN_ODER_STIMMENVERHAELTNISSE_FEHLEN));
			} else {
				// Sind die Abstimmungsergebnisse vollständig?
				addWarnungIfTrue(WvpAnwenderDatenUtil.findBewerberInAufstellungsversammlung(anwenderDaten).stream()
						.anyMatch(bewerber -> StringUtils.isBlank(bewerber.getStimmenOderStimmenverhaeltnis())),
						WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_UNVOLLSTAENDIG, warnungKontext, warnungen);
			}

			// Run-off, elected person and substitute checks apply only to direct nominations and
			// only once results are required.
			if (getWahlDAO().isDirektwahlvorschlag()) {
				validateAbstimmungsergebnisseStichwahlenVollstaendig(anwenderDaten, warnungKontext, warnungen);
				validateBewerberGewaehlt(anwenderDaten, warnungKontext, warnungen);
				validateErsatzbewerberGewaehlt(anwenderDaten, warnungKontext, warnungen);
			}
		}

		// The sum checks run for every direct nomination, even before the meeting date, so
		// inconsistent totals are reported as soon as they are entered.
		if (getWahlDAO().isDirektwahlvorschlag()) {
			validateSummeDerStimmen(anwenderDaten, warnungKontext, warnungen);
		}

		return warnungen;
	}

	/**
	 * A run-off row counts as missing only when the row as a whole is not blank but its votes
	 * field is; completely empty rows are ignored. Candidates and substitutes can each add one
	 * "incomplete" warning, so the same detail may appear twice in the list.
	 */
	private void validateAbstimmungsergebnisseStichwahlenVollstaendig(WvpAnwenderDaten anwenderDaten, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		// Bei Bewerbern müssen alle Stichwahlen erfasst sein, wenn der Wahlgang einen
		// Stichwahlvorgang darstellt.
		WvpMehrheitswahl mehrheitswahlBewerber = anwenderDaten.getNiederschrift().getMehrheitswahlBewerber();
		// A null result type is treated as "no run-off".
		boolean isStichwahl = mehrheitswahlBewerber.getErgebnisArt() != null && mehrheitswahlBewerber.getErgebnisArt().isStichwahl();

		WvpMehrheitswahl stichwahlBewerber = anwenderDaten.getNiederschrift().getStichwahlBewerber();
		// The && short-circuits, so the run-off list is only read when the first round ended in a
		// run-off.
		addWarnungIfTrue(isStichwahl && stichwahlBewerber.getBewerberMitStimmen().stream()
				.anyMatch(bewerberMitStimmen -> !bewerberMitStimmen.isBlank() && StringUtils.isBlank(bewerberMitStimmen.getStimmen())),
				WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_UNVOLLSTAENDIG, warnungKontext, warnungen);

		// Bei Ersatzbewerbern müssen alle Stichwahlen erfasst sein, wenn der Wahlgang
		// einen Stichwahlvorgang darstellt.
		WvpMehrheitswahl mehrheitswahlErsatzbewerber = anwenderDaten.getNiederschrift().getMehrheitswahlErsatzbewerber();
		boolean isStichwahlErsatzbewerber = mehrheitswahlErsatzbewerber.getErgebnisArt() != null && mehrheitswahlErsatzbewerber.getErgebnisArt().isStichwahl();

		WvpMehrheitswahl stichwahlErsatzbewerber = anwenderDaten.getNiederschrift().getStichwahlErsatzbewerber();
		addWarnungIfTrue(isStichwahlErsatzbewerber && stichwahlErsatzbewerber.getBewerberMitStimmen().stream()
				.anyMatch(bewerberMitStimmen -> !bewerberMitStimmen.isBlank() && StringUtils.isBlank(bewerberMitStimmen.getStimmen())),
				WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_UNVOLLSTAENDIG, warnungKontext, warnungen);
	}

	/**
	 * Builds the first-round table entries and compares the first-round total with the sum of the
	 * entries and with the number of persons entitled to vote. After a run-off, the second-round
	 * total is also compared with the first-round total. The same set of checks repeats for
	 * substitutes when the election has them, each with its own warning detail.
	 */
	private void validateSummeDerStimmen(WvpAnwenderDaten anwenderDaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		WvpNiederschrift niederschrift = anwenderDaten.getNiederschrift();

		WvpMehrheitswahl mehrheitswahlBewerber = niederschrift.getMehrheitswahlBewerber();
		String stimmenGesamt = mehrheitswahlBewerber.getStimmenGesamt();

		// Bewerberentries
		AbstimmungsergebnisseTableEntries entries = abstimmungsergebnisseTableEntriesCreator.createEntries(anwenderDaten, niederschrift);

		// Entspricht die Gesamtstimmenzahl des ersten Wahlgangs der Summe der
		// Einzelangaben?
		addWarnungIfTrue(
				abstimmungsergebnisseSummeValidator.isSummeDerStimmenUngleichStimmenGesamt(entries, stimmenGesamt),
				WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_GESAMT_UNGLEICH_SUMME_EINZELANGABEN, warnungKontext, warnungen);
		// Entspricht die Gesamtstimmenzahl der Anzahl Stimmberechtigter?
		addWarnungIfTrue(abstimmungsergebnisseSummeValidator
				.isAnzahlVerschieden(niederschrift.getAnzahlStimmberechtigter(), stimmenGesamt),
				WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_GESAMT_UNGLEICH_ANZAHL_STIMMBERECHTIGTER,
				warnungKontext, warnungen);

		// Stichwahl
		if (mehrheitswahlBewerber.getErgebnisArt() != null && mehrheitswahlBewerber.getErgebnisArt().isStichwahl()) {
			// The run-off entries are derived from the first-round entries, so those must be
			// created first.
			WvpMehrheitswahl stichwahlBewerber = niederschrift.getStichwahlBewerber();
			String stichwahlStimmenGesamt = stichwahlBewerber.getStimmenGesamt();

			// Bewerberentries
			AbstimmungsergebnisseTableEntries stichwahlEntries = abstimmungsergebnisseTableEntriesCreator.createStichwahlBewerberEntries(niederschrift, entries, false);

			// Entspricht die Gesamtstimmenzahl des zweiten Wahlgangs der Summe der
			// Einzelangaben?
			addWarnungIfTrue(abstimmungsergebnisseSummeValidator
					.isSummeDerStimmenUngleichStimmenGesamt(stichwahlEntries, stichwahlStimmenGesamt),
					WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_STICHWAHL_GESAMT_UNGLEICH_SUMME_EINZELANGABEN, warnungKontext,
					warnungen);
			// Entspricht die Gesamtstimmenzahl des zweiten Wahlgangs der Gesamtstimmenzahl
			// des ersten Wahlgangs?
			addWarnungIfTrue(abstimmungsergebnisseSummeValidator
					.isAnzahlVerschieden(mehrheitswahlBewerber.getStimmenGesamt(), stichwahlStimmenGesamt),
					WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_STICHWAHL_GESAMT_UNGLEICH_GESAMT_ERSTER_WAHLGANG,
					warnungKontext, warnungen);
			// Entspricht die Gesamtstimmenzahl der Anzahl Stimmberechtigter?
			addWarnungIfTrue(abstimmungsergebnisseSummeValidator
					.isAnzahlVerschieden(niederschrift.getAnzahlStimmberechtigter(), stichwahlStimmenGesamt),
					WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_STICHWAHL_GESAMT_UNGLEICH_ANZAHL_STIMMBERECHTIGTER,
					warnungKontext, warnungen);
		}

		// Substitute totals are only checked when the election has substitute candidates.
		if (isWahlMitErsatzbewerbern()) {
			WvpMehrheitswahl mehrheitswahlErsatzbewerber = niederschrift.getMehrheitswahlErsatzbewerber();
			String ersatzStimmenGesamt = mehrheitswahlErsatzbewerber.getStimmenGesamt();

			// Ersatzentries
			AbstimmungsergebnisseTableEntries ersatzEntries = abstimmungsergebnisseTableEntriesCreator.createErsatzEntries(anwenderDaten, niederschrift);

			// Entspricht die Gesamtstimmenzahl des ersten Wahlgangs der Summe der
			// Einzelangaben?
			addWarnungIfTrue(abstimmungsergebnisseSummeValidator
					.isSummeDerStimmenUngleichStimmenGesamt(ersatzEntries, ersatzStimmenGesamt),
					WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_ERSATZ_GESAMT_UNGLEICH_SUMME_EINZELANGABEN,
					warnungKontext, warnungen);
			// Entspricht die Gesamtstimmenzahl der Anzahl Stimmberechtigter?
			addWarnungIfTrue(abstimmungsergebnisseSummeValidator
					.isAnzahlVerschieden(niederschrift.getAnzahlStimmberechtigter(), ersatzStimmenGesamt),
					WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_ERSATZ_GESAMT_UNGLEICH_ANZAHL_STIMMBERECHTIGTER,
					warnungKontext, warnungen);

			// Stichwahl
			if (mehrheitswahlErsatzbewerber.getErgebnisArt() != null && mehrheitswahlErsatzbewerber.getErgebnisArt().isStichwahl()) {
				// As for candidates, run-off entries for substitutes are derived from the
				// substitute first-round entries.
				WvpMehrheitswahl stichwahlErsatzbewerber = niederschrift.getStichwahlErsatzbewerber();
				String stichwahlErsatzStimmenGesamt = stichwahlErsatzbewerber.getStimmenGesamt();

				// Ersatzentries
				AbstimmungsergebnisseTableEntries stichwahlErsatzEntries = abstimmungsergebnisseTableEntriesCreator.createStichwahlErsatzbewerberEntries(niederschrift, ersatzEntries, false);

				// Entspricht die Gesamtstimmenzahl des zweiten Wahlgangs der Summe der
				// Einzelangaben?
				addWarnungIfTrue(abstimmungsergebnisseSummeValidator
						.isSummeDerStimmenUngleichStimmenGesamt(stichwahlErsatzEntries,
								stichwahlErsatzStimmenGesamt),
						WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_ERSATZ_STICHWAHL_GESAMT_UNGLEICH_SUMME_EINZELANGABEN,
						warnungKontext, warnungen);
				// Entspricht die Gesamtstimmenzahl des zweiten Wahlgangs der Gesamtstimmenzahl
				// des ersten Wahlgangs?
				addWarnungIfTrue(abstimmungsergebnisseSummeValidator
						.isAnzahlVerschieden(mehrheitswahlErsatzbewerber.getStimmenGesamt(), stichwahlErsatzStimmenGesamt),
						WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_ERSATZ_STICHWAHL_GESAMT_UNGLEICH_GESAMT_ERSTER_WAHLGANG,
						warnungKontext, warnungen);
				// Entspricht die Gesamtstimmenzahl der Anzahl Stimmberechtigter?
				addWarnungIfTrue(abstimmungsergebnisseSummeValidator
						.isAnzahlVerschieden(niederschrift.getAnzahlStimmberechtigter(), stichwahlErsatzStimmenGesamt),
						WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_ERSATZ_STICHWAHL_GESAMT_UNGLEICH_ANZAHL_STIMMBERECHTIGTER,
						warnungKontext, warnungen);
			}
		}
	}

	/**
	 * A missing elected person gives a "not set" warning; otherwise the person must appear in the
	 * run-off whenever there was one.
	 */
	private void validateBewerberGewaehlt(WvpAnwenderDaten anwenderDaten, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		WvpBewerber bewerberGewaehlt = WvpAnwenderDatenUtil.getAufstellungsversammlungBewerberGewaehlt(anwenderDaten);

		if (bewerberGewaehlt == null) {
			addWarnung(WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_GEWAEHLTE_PERSON_NICHT_FESTGELEGT,
					warnungKontext, warnungen);
		} else {
			validateBewerberGewaehltInStichwahl(warnungKontext, warnungen, bewerberGewaehlt,
					anwenderDaten.getNiederschrift().getMehrheitswahlBewerber(),
					anwenderDaten.getNiederschrift().getStichwahlBewerber(),
					WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_GEWAEHLTE_PERSON_NICHT_IN_STICHWAHL);
		}
	}

	/**
	 * Does nothing unless isValidateErsatzbewerberGewaehlt returns true.
	 */
	private void validateErsatzbewerberGewaehlt(WvpAnwenderDaten anwenderDaten, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (isValidateErsatzbewerberGewaehlt()) {
			WvpBewerber ersatzbewerberGewaehlt = WvpAnwenderDatenUtil.getAufstellungsversammlungErsatzbewerberGewaehlt(anwenderDaten);

			if (ersatzbewerberGewaehlt == null) {
				addWarnung(WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_GEWAEHLTE_ERSATZPERSON_NICHT_FESTGELEGT,
						warnungKontext, warnungen);
			} else {
				validateBewerberGewaehltInStichwahl(warnungKontext, warnungen, ersatzbewerberGewaehlt,
						anwenderDaten.getNiederschrift().getMehrheitswahlErsatzbewerber(),
						anwenderDaten.getNiederschrift().getStichwahlErsatzbewerber(),
						WvpWarnungDetail.ABSTIMMUNGSERGEBNISSE_GEWAEHLTE_ERSATZPERSON_NICHT_IN_STICHWAHL);
			}
		}
	}

	/**
	 * Shared by candidates and substitutes; the caller passes the first round, run-off and warning
	 * detail that apply. The run-off rows are matched against the elected person's id, and only
	 * when the first round's result type marks a run-off.
	 */
	private void validateBewerberGewaehltInStichwahl(WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen,
			WvpBewerber bewerberGewaehlt, WvpMehrheitswahl mehrheitswahlBewerber,
			WvpMehrheitswahl stichwahlBewerber, WvpWarnungDetail warnungDetail) {
		boolean isStichwahl = mehrheitswahlBewerber.getErgebnisArt() != null && mehrheitswahlBewerber.getErgebnisArt().isStichwahl();

		addWarnungIfTrue(isStichwahl && abstimmungsergebnisseGewaehltePersonInStichwahlValidator
				.isGewaehltePersonNichtInStichwahl(stichwahlBewerber.getBewerberMitStimmen(), bewerberGewaehlt.getId()),
				warnungDetail, warnungKontext, warnungen);
	}

	/**
	 * Protected hook that returns false here, so substitute selection is checked only in a
	 * subclass that overrides it.
	 */
	protected boolean isValidateErsatzbewerberGewaehlt() {
		return false;
	}

	private WahlDAO getWahlDAO() {
		return wahlDAO;
	}

	/**
	 * Asked of the WahlDAO on each call, not cached.
	 */
	private boolean isWahlMitErsatzbewerbern() {
		return getWahlDAO().isMitErsatzbewerbern();
	}

}
