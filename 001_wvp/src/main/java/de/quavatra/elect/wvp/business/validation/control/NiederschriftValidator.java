/*
 * Checks a WvpNiederschrift record and returns the WvpWarnung entries found for it. validate calls
 * a fixed sequence of section checks that all append to one shared list, so the order of the
 * returned entries follows the call order. Many sections run only when a
 * NiederschriftKonfiguration flag is set, or when a protected is... hook allows it; these hooks
 * return fixed defaults that a subclass can override. Some checks use the WvpAnwenderDaten passed
 * to validate, while others fetch it again from AnwenderDatenDAO. Bewerber counts come from
 * StatusErmittler and WahlDAO, and date, time and count rules come from the injected presentation
 * validators.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.AufstellungsversammlungKonfiguration;
import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.NiederschriftKonfiguration;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpArtDerVersammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpEinwendungenArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpFeststellungArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNachrueckverfahrenArt;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.validation.AbstimmungsergebnisValidator;
import de.quavatra.elect.wvp.presentation.validation.AngabenZuMehrfachnennungenValidator;
import de.quavatra.elect.wvp.presentation.validation.AnzahlStimmberechtigteInAufstellungsversammlungValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumBeginnVertreterwahlenValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumDerAufstellungsversammlungValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumDerEinladungValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumDerNiederschriftValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumEndeVertreterwahlenValidator;
import de.quavatra.elect.wvp.presentation.validation.DatumFormatValidator;
import de.quavatra.elect.wvp.presentation.validation.NennungenValidator;
import de.quavatra.elect.wvp.presentation.validation.UhrzeitFormatValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * A validator for WvpNiederschrift that is extended through its protected validate... methods and
 * is... hooks. It is Serializable, and every injected collaborator is transient, so none of them
 * is part of the serialized state.
 */
public class NiederschriftValidator extends AbstractValidator
		implements WvpEntityValidator<WvpNiederschrift>, Serializable {

	/**
	 * The context kind that getWarnungKontextFuerNiederschrift pairs with a Niederschrift id.
	 */
	public static final WvpWarnungKontextArt WARNUNG_KONTEXT_ART = WvpWarnungKontextArt.NIEDERSCHRIFT;

	/**
	 * Protected so that subclasses can reuse it, as validiereDatumDerEinladungFormat and
	 * validiereDatumDerVersammlungFormat do here.
	 */
	@Inject
	protected transient DatumFormatValidator datumFormatValidator;

	@Inject
	private transient DatumDerNiederschriftValidator datumDerNiederschriftValidator;

	@Inject
	private transient DatumDerEinladungValidator datumDerEinladungValidator;

	@Inject
	private transient DatumDerAufstellungsversammlungValidator datumDerAufstellungsversammlungValidator;

	@Inject
	private transient UhrzeitFormatValidator uhrzeitFormatValidator;

	@Inject
	private transient AnzahlStimmberechtigteInAufstellungsversammlungValidator anzahlStimmberechtigteInAufstellungsversammlungValidator;

	@Inject
	private transient AbstimmungsergebnisValidator abstimmungsergebnisValidator;

	@Inject
	private transient AngabenZuMehrfachnennungenValidator angabenZuMehrfachnennungenValidator;

	@Inject
	private transient NennungenValidator nennungenValidator;

	/**
	 * Supplies the Bewerber and Ersatzbewerber counts of the Aufstellungsversammlung that gate the
	 * Reihenfolge and Nachrueckverfahren checks.
	 */
	@Inject
	protected transient StatusErmittler statusErmittler;

	/**
	 * Source of the current WvpAnwenderDaten for checks that do not receive it as a parameter. It
	 * may return null, which isGemeinsamerWahlvorschlag and isWahlMitMehrerenBewerbern treat as
	 * false.
	 */
	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	/**
	 * Read through getWahlDAO rather than directly, so a subclass can supply a different instance
	 * by overriding the getter.
	 */
	@Inject
	protected transient WahlDAO wahlDAO;

	/**
	 * Decides whether vote results (Abstimmungsergebnis) must be entered for a given
	 * Niederschrift. Every result check in this class runs only when it returns true.
	 */
	@Inject
	private transient AbstimmungsergebnisseValidationUtil abstimmungsergebnisseValidationUtil;

	/**
	 * Used by isIdentischeBeteiligtePersonVorhanden to decide whether two filled-in persons count
	 * as the same person.
	 */
	@Inject
	private transient DublettenPruefer dublettenPruefer;

	@Inject
	private transient DatumBeginnVertreterwahlenValidator datumBeginnVertreterwahlenValidator;

	@Inject
	private transient DatumEndeVertreterwahlenValidator datumEndeVertreterwahlenValidator;

	/**
	 * Package-private, unlike the other fields. Almost every section consults one of its
	 * ...Erfassen or ...Rendered flags before it checks a field.
	 */
	@Inject
	transient NiederschriftKonfiguration niederschriftKonfiguration;

	/**
	 * Read only by isValidateMitunterzeichner, where its isBeteiligteErfassen flag switches off
	 * the Mitunterzeichner checks.
	 */
	@Inject
	private transient AufstellungsversammlungKonfiguration aufstellungsversammlungKonfiguration;

	/**
	 * Builds the context for one Niederschrift from WARNUNG_KONTEXT_ART and its id. A null
	 * argument throws NullPointerException at getId.
	 */
	public static WvpWarnungKontext getWarnungKontextFuerNiederschrift(WvpNiederschrift niederschrift) {
		return new WvpWarnungKontext(WARNUNG_KONTEXT_ART, niederschrift.getId());
	}

	/**
	 * Runs every section check against one shared list and then returns that list. The given
	 * warnungKontext is attached to each WvpWarnung that is created. Only some sections receive
	 * anwenderDaten. The others read AnwenderDatenDAO themselves, so the two sources can differ if
	 * the caller passes data other than what the DAO holds.
	 */
	@Override
	public List<WvpWarnung> validate(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			WvpAnwenderDaten anwenderDaten) {
		// Shared by all section methods. None of them clears or removes entries; each only adds.
		final List<WvpWarnung> warnungen = new ArrayList<>();
		// With the base hook isValidateGebietDerNiederschrift this adds nothing, because the hook
		// returns false.
		validateGebietDerNiederschrift(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateOrtDerNiederschrift(niederschrift, warnungKontext, warnungen);
		validateDatumDerNiederschrift(niederschrift, warnungKontext, warnungen);
		validateEinladung(niederschrift, warnungKontext, warnungen);
		// Groups the Art, date, time, Eroeffnungsuhrzeit, address and Zweck checks of the
		// Versammlung, in that order.
		validateVersammlung(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateBeteiligte(niederschrift, warnungKontext, warnungen);
		validateZeitraumVertreterwahlen(niederschrift, warnungKontext, warnungen);
		// The Feststellung checks below all go through validateFeststellungArtVorhanden, so each
		// one is active only for the Feststellungsarten that the configuration lists.
		validateFeststellungDerEinladungen(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateFeststellungDerStimmberechtigung(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateFeststellungGeheimeAbstimmung(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateFeststellungDesVorschlagsrechts(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateFeststellungDesRechtsAufProgrammvorstellung(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateFeststellungKeinWeitererWahlvorschlagstraeger(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateFeststellungDesAntragsAufMehrfachnennungen(niederschrift, warnungKontext, warnungen);
		validateWahlbestimmung(niederschrift, warnungKontext, warnungen);
		validateWahlverfahren(niederschrift, warnungKontext, warnungen);
		validateFestlegungDerReihenfolge(niederschrift, warnungKontext, warnungen);
		validateGemeinsamerWahlvorschlag(niederschrift, warnungKontext, warnungen);
		validateNachrueckverfahren(niederschrift, warnungKontext, warnungen);
		validateErhoehungAnzahlBewerber(niederschrift, warnungKontext, warnungen);
		validateZuruecknahmeDesWahlvorschlags(niederschrift, warnungKontext, warnungen);
		validateEinwendungen(niederschrift, warnungKontext, warnungen);
		validateBestimmteTeilnehmer(niederschrift, warnungKontext, warnungen);
		// Empty when no check has found anything.
		return warnungen;
	}

	/**
	 * Looks up the Aufstellungsversammlung that belongs to this Niederschrift id in the given
	 * anwenderDaten. If none is found, no warning is added. Only the first of its Listen is
	 * inspected.
	 */
	protected void validateGebietDerNiederschrift(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		if (isValidateGebietDerNiederschrift()) {
			WvpAufstellungsversammlung aufstellungsversammlung = WvpAnwenderDatenUtil
					.findAufstellungsversammlungByNiederschriftId(anwenderDaten, niederschrift.getId());
			if (aufstellungsversammlung != null) {
				// The isEmpty test comes first and short-circuits, so getFirst is never called on
				// an empty list, which would throw NoSuchElementException. A missing list and a
				// first list with no zugeordnete Gebiete both lead to
				// GEBIET_DER_NIEDESCHRIFT_FEHLT.
				addWarnungIfTrue(aufstellungsversammlung.getListen().isEmpty()
						|| aufstellungsversammlung.getListen().getFirst().getZugeordneteGebiete().isEmpty(),
						WvpWarnungDetail.GEBIET_DER_NIEDESCHRIFT_FEHLT, warnungKontext, warnungen);
			}
		}
	}

	/**
	 * Hook that is off in this class; a subclass returns true to switch on
	 * validateGebietDerNiederschrift.
	 */
	protected boolean isValidateGebietDerNiederschrift() {
		return false;
	}

	protected void validateOrtDerNiederschrift(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		// Checks nothing unless the configuration asks for the Ort to be captured.
		if (niederschriftKonfiguration.isOrtDerNiederschriftErfassen()) {
			addWarnungIfBlank(niederschrift.getOrtDerNiederschrift(), WvpWarnungDetail.ORT_DER_NIEDESCHRIFT_FEHLT,
					warnungKontext, warnungen);
		}
	}

	protected void validateDatumDerNiederschrift(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		// The blank, format and order checks that follow do not return early from one another, so
		// a single date value can produce more than one warning.
		if (niederschriftKonfiguration.isDatumDerNiederschriftErfassen()) {
			addWarnungIfBlank(niederschrift.getDatumDerNiederschrift(), WvpWarnungDetail.DATUM_DER_NIEDERSCHRIFT_FEHLT,
					warnungKontext, warnungen);
			if (!datumFormatValidator.isValidDatumFormat(niederschrift.getDatumDerNiederschrift())) {
				warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.DATUM_DER_NIEDERSCHRIFT_FALSCHES_FORMAT));
			}
			// Compares the Niederschrift date against the Versammlung date; the comparison itself
			// lies in DatumDerNiederschriftValidator.
			if (datumDerNiederschriftValidator.isDatumDerNiederschriftVorDatumDerVersammlung(
					niederschrift.getDatumDerNiederschrift(), niederschrift.getDatumDerVersammlung())) {
				warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.DATUM_DER_NIEDERSCHRIFT_VOR_DATUM_DER_VERSAMMLUNG));
			}
		}
	}

	/**
	 * Always checks the Einberufende Stellen and the first invitation. A second and third
	 * invitation are checked as well when the DAO's AnwenderDaten exist, the Wahlvorschlag is a
	 * gemeinsamer Wahlvorschlag, and the Niederschrift records a gemeinsame Versammlung.
	 */
	protected void validateEinladung(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		validateEinberufendeStellen(niederschrift, warnungKontext, warnungen);
		validateDatumUndFormDerEinladung(niederschrift.getDatumDerEinladung(), niederschrift.getFormDerEinladung(),
				niederschrift.getDatumDerNiederschrift(), niederschrift.getDatumDerVersammlung(), warnungKontext,
				warnungen);
		// Read from the DAO, not passed in from validate, so this may be a different object than
		// the anwenderDaten parameter.
		WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
		// Objects.nonNull short-circuits, so getBasisdaten is never called on null.
		if (Objects.nonNull(anwenderDaten) && anwenderDaten.getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag()
				&& niederschrift.getGemeinsamerWahlvorschlagVersammlungArt().isGemeinsameVersammlung()) {
			List<WvpPolitischeGruppe> politischeGruppen = anwenderDaten.getBasisdaten().getPolitischeGruppen();
			// Checks the size before calling get(1), so a list with one or fewer groups cannot
			// throw. For example, with groups named "A", "B" and an empty string, index 1 is not
			// blank and the second invitation is checked, while index 2 is blank and the third is
			// skipped.
			if (politischeGruppen.size() > 1 && StringUtils.isNotBlank(politischeGruppen.get(1).getName())) {
				validateDatumUndFormDerEinladung(niederschrift.getDatumDerEinladung2(),
						niederschrift.getFormDerEinladung2(), niederschrift.getDatumDerNiederschrift(),
						niederschrift.getDatumDerVersammlung(), warnungKontext, warnungen);
			}
			if (politischeGruppen.size() > 2 && StringUtils.isNotBlank(politischeGruppen.get(2).getName())) {
				validateDatumUndFormDerEinladung(niederschrift.getDatumDerEinladung3(),
						niederschrift.getFormDerEinladung3(), niederschrift.getDatumDerNiederschrift(),
						niederschrift.getDatumDerVersammlung(), warnungKontext, warnungen);
			}
		}
	}

	/**
	 * Protected so that subclasses can override it; in this class it is active only when the
	 * configuration asks for Einberufende Stellen.
	 */
	protected void validateEinberufendeStellen(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (niederschriftKonfiguration.isEinberufendeStellenErfassen()) {
			addWarnungIfBlank(niederschrift.getEinberufendeStellen(), WvpWarnungDetail.EINBERUFENDE_STELLEN_FEHLT,
					warnungKontext, warnungen);
		}
	}

	/**
	 * Shared by the first, second and third invitation, so any change here applies to all three.
	 * The date checks depend on isDatumDerEinladungErfassen, but the Form check after the if block
	 * runs whether or not that flag is set.
	 */
	private void validateDatumUndFormDerEinladung(String datumDerEinladung, String formDerEinladung,
			String datumDerNiederschrift, String datumDerVersammlung, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (niederschriftKonfiguration.isDatumDerEinladungErfassen()) {
			addWarnungIfBlank(datumDerEinladung, WvpWarnungDetail.DATUM_DER_EINLADUNG_FEHLT, warnungKontext,
					warnungen);
			// Runs even when the date was already reported blank above, because there is no early
			// return.
			validiereDatumDerEinladungFormat(datumDerEinladung, warnungKontext, warnungen);
			// Uses the Niederschrift date as the reference; the rule for what counts as "not
			// before" lies in DatumDerEinladungValidator.
			addWarnungIfTrue(datumDerEinladungValidator.isDatumDerEinladungNichtVorDatumDerNiederschrift(
					datumDerEinladung, datumDerNiederschrift),
					WvpWarnungDetail.DATUM_DER_EINLADUNG_NICHT_VOR_DATUM_DER_NIEDERSCHRIFT, warnungKontext, warnungen);
		}
		// Outside the configuration check, so a blank Form is reported in every configuration.
		addWarnungIfBlank(formDerEinladung, WvpWarnungDetail.FORM_DER_EINLADUNG_FEHLT, warnungKontext, warnungen);
	}

	/**
	 * Protected hook that lets a subclass replace the format rule for invitation dates without
	 * touching validateDatumUndFormDerEinladung.
	 */
	protected void validiereDatumDerEinladungFormat(String datumDerEinladung, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		if (!datumFormatValidator.isValidDatumFormat(datumDerEinladung)) {
			warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.DATUM_DER_EINLADUNG_FALSCHES_FORMAT));
		}
	}

	/**
	 * The order of these calls fixes the order of the Versammlung warnings in the result list.
	 */
	protected void validateVersammlung(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		validateArtDerVersammlung(niederschrift, warnungKontext, warnungen);
		validateDatumDerVersammlung(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateUhrzeitDerVersammlung(niederschrift, warnungKontext, warnungen);
		validateEroeffnungsUhrzeitDerVersammlung(niederschrift, warnungKontext, warnungen);
		validateAnschriftDesVersammlungsraumes(niederschrift, warnungKontext, warnungen, anwenderDaten);
		validateZweckDerVersammlung(niederschrift, warnungKontext, warnungen);
	}

	/**
	 * Warns only when the single-choice value is blank and the multi-choice array is empty as
	 * well, so filling in either one is enough to pass.
	 */
	protected void validateArtDerVersammlung(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (niederschriftKonfiguration.isArtDerVersammlungErfassen()) {
			addWarnungIfTrue(niederschrift.getArtDerVersammlung().isBlank()
					&& niederschrift.getArtDerVersammlungMehrfach().length == 0,
					WvpWarnungDetail.ART_DER_VERSAMMLUNG_FEHLT, warnungKontext, warnungen);
		}
	}

	/**
	 * Private and not gated by any configuration flag, so the Versammlung date is checked in every
	 * setup. The blank, format, earliest-date and two gap checks each run on their own, so one
	 * date can collect several warnings.
	 */
	private void validateDatumDerVersammlung(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		addWarnungIfBlank(niederschrift.getDatumDerVersammlung(), WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_FEHLT,
				warnungKontext, warnungen);
		validiereDatumDerVersammlungFormat(niederschrift, warnungKontext, warnungen);
		if (datumDerAufstellungsversammlungValidator.isVorFruehestMoeglichemDatum(niederschrift.getDatumDerVersammlung())) {
			// The third argument carries the earliest allowed date as text, so the WvpWarnung can
			// show it.
			warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_ZU_FRUEH,
					datumDerAufstellungsversammlungValidator.getFruehstMoeglichesDatumAsString()));
		}
		// These stay null unless there is a gemeinsamer Wahlvorschlag, so in every other case the
		// gap checks see only the first invitation date. This test uses only
		// isGemeinsamerWahlvorschlag, without the gemeinsame-Versammlung and group-name tests that
		// validateEinladung applies.
		String datumDerEinladung2 = null;
		String datumDerEinladung3 = null;
		if (isGemeinsamerWahlvorschlag()) {
			datumDerEinladung2 = niederschrift.getDatumDerEinladung2();
			datumDerEinladung3 = niederschrift.getDatumDerEinladung3();
		}
		// Passes the minimum day count along with the warning. How the up to three invitation
		// dates are combined is decided in DatumDerAufstellungsversammlungValidator.
		if (datumDerAufstellungsversammlungValidator.isZuWenigeTageNachDatumDerEinladung(
				niederschrift.getDatumDerVersammlung(), niederschrift.getDatumDerEinladung(), datumDerEinladung2, datumDerEinladung3)) {
			warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_NICHT_NACH_DATUM_DER_EINLADUNG,
					datumDerAufstellungsversammlungValidator.getMindAnzahlTageNachEinladung()));
		}
		// This check is also given anwenderDaten, and its warning carries the maximum day count.
		if (datumDerAufstellungsversammlungValidator.isZuVieleTageNachDatumDerEinladung(anwenderDaten,
				niederschrift.getDatumDerVersammlung(), niederschrift.getDatumDerEinladung(), datumDerEinladung2, datumDerEinladung3)) {
			warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.DATUM_DER_EINLADUNG_ZU_WEIT_VOR_DEM_DATUM_DER_VERSAMMLUNG,
					datumDerAufstellungsversammlungValidator.getMaxAnzahlTageNachEinladung()));
		}
	}

	/**
	 * Protected hook for the Versammlung date format, kept apart so a subclass can override it.
	 */
	protected void validiereDatumDerVersammlungFormat(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		if (!datumFormatValidator.isValidDatumFormat(niederschrift.getDatumDerVersammlung())) {
			warnungen.add(
					new WvpWarnung(warnungKontext, WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_FALSCHES_FORMAT));
		}
	}

	/**
	 * The default hook returns true, so the start time is required and format-checked unless a
	 * subclass turns this off.
	 */
	protected void validateUhrzeitDerVersammlung(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (isValidateUhrzeitDerVersammlung()) {
			addWarnungIfBlank(niederschrift.getUhrzeitDerVersammlung(), WvpWarnungDetail.UHRZEIT_DER_VERSAMMLUNG_FEHLT,
					warnungKontext, warnungen);
			// Runs after the blank check without an early return, so a blank time can lead to a
			// second warning if UhrzeitFormatValidator rejects blank input.
			if (!uhrzeitFormatValidator.isValidUhrzeitFormat(niederschrift.getUhrzeitDerVersammlung())) {
				warnungen.add(new WvpWarnung(warnungKontext,
						WvpWarnungDetail.UHRZEIT_DER_VERSAMMLUNG_FALSCHES_FORMAT));
			}
		}
	}

	/**
	 * The default hook returns false, so this check runs only in a subclass that enables it.
	 */
	protected void validateEroeffnungsUhrzeitDerVersammlung(WvpNiederschrift niederschrift,
			WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		if (isValidateEroeffnungsuhrzeitDerVersammlung()) {
			addWarnungIfBlank(niederschrift.getEroeffnungsuhrzeitDerVersammlung(),
					WvpWarnungDetail.EROEFFNUNGSUHRZEIT_DER_VERSAMMLUNG_FEHLT, warnungKontext, warnungen);
			if (!uhrzeitFormatValidator.isValidUhrzeitFormat(niederschrift.getEroeffnungsuhrzeitDerVersammlung())) {
				warnungen.add(new WvpWarnung(warnungKontext,
						WvpWarnungDetail.EROEFFNUNGSUHRZEIT_DER_VERSAMMLUNG_FALSCHES_FORMAT));
			}
		}
	}

	/**
	 * Default on; see validateUhrzeitDerVersammlung.
	 */
	protected boolean isValidateUhrzeitDerVersammlung() {
		return true;
	}

	/**
	 * Default off; see validateEroeffnungsUhrzeitDerVersammlung.
	 */
	protected boolean isValidateEroeffnungsuhrzeitDerVersammlung() {
		return false;
	}

	/**
	 * In this class only getNameDesVersammlungsraumes is tested, and a blank value is reported as
	 * ANSCHRIFT_FEHLT.
	 */
	protected void validateAnschriftDesVersammlungsraumes(WvpNiederschrift niederschrift,
			WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		addWarnungIfBlank(niederschrift.getNameDesVersammlungsraumes(), WvpWarnungDetail.ANSCHRIFT_FEHLT, warnungKontext,
				warnungen);
	}

	/**
	 * Like validateArtDerVersammlung, either the single value or a non-empty multi-choice array
	 * satisfies the check. It is off by default through isValidateZweckDerVersammlung.
	 */
	protected void validateZweckDerVersammlung(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (isValidateZweckDerVersammlung()) {
			addWarnungIfTrue(niederschrift.getZweckDerVertreterversammlung().isBlank()
					&& niederschrift.getZweckDerVertreterversammlungMehrfach().length == 0,
					WvpWarnungDetail.ZWECK_DER_VERTRETERVERSAMMLUNG_FEHLT, warnungKontext, warnungen);
		}
	}

	/**
	 * Default off; a subclass overrides it to require the Zweck.
	 */
	protected boolean isValidateZweckDerVersammlung() {
		return false;
	}

	/**
	 * Checks the counts of Stimmberechtigte, the configured custom counts, the required persons,
	 * and finally whether any two named persons are duplicates.
	 */
	protected void validateBeteiligte(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		addWarnungIfNull(niederschrift.getAnzahlStimmberechtigter(),
				WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_FEHLT, warnungKontext, warnungen);
		// The range checks run whether or not the count was null above, so how a missing count is
		// handled is decided inside AnzahlStimmberechtigteInAufstellungsversammlungValidator.
		if (anzahlStimmberechtigteInAufstellungsversammlungValidator
				.isUnterMindestanzahl(niederschrift.getAnzahlStimmberechtigter())) {
			// The minimum comes from a constant on the validator and is attached to the warning as
			// its parameter.
			warnungen.add(new WvpWarnung(warnungKontext,
					WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_ZU_GERING,
					AnzahlStimmberechtigteInAufstellungsversammlungValidator.MIN_ANZAHL_STIMMBERECHTIGTER));
		}
		if (anzahlStimmberechtigteInAufstellungsversammlungValidator.isUeberAnzahlGeladener(
				niederschrift.getAnzahlStimmberechtigter(), niederschrift.getAnzahlGeladene())) {
			warnungen.add(new WvpWarnung(warnungKontext,
					WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_GELADENER));
		}
		// Compares the total count against the two custom sub-counts; the comparison rule lies in
		// the validator.
		if (anzahlStimmberechtigteInAufstellungsversammlungValidator.isGeringerAlsUntermenge(
				niederschrift.getAnzahlStimmberechtigter(), niederschrift.getAnzahlStimmberechtigterCustom1(),
				niederschrift.getAnzahlStimmberechtigterCustom2())) {
			warnungen.add(new WvpWarnung(warnungKontext,
					WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_GERINGER_ALS_UNTERMENGE));
		}
		// Each of the eight custom counts is required only when the configuration reports that its
		// field is rendered, so what is validated matches what the form shows.
		if (niederschriftKonfiguration.isAnzahlAngetretenerStimmberechtigterCustom1_1Rendered()) {
			addWarnungIfNull(niederschrift.getAnzahlAngetretenerStimmberechtigterCustom1_1(),
					WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_1_FEHLT, warnungKontext,
					warnungen);
		}
		if (niederschriftKonfiguration.isAnzahlAngetretenerStimmberechtigterCustom1_2Rendered()) {
			addWarnungIfNull(niederschrift.getAnzahlAngetretenerStimmberechtigterCustom1_2(),
					WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM1_2_FEHLT, warnungKontext,
					warnungen);
		}
		if (niederschriftKonfiguration.isAnzahlAngetretenerStimmberechtigterCustom2_1Rendered()) {
			addWarnungIfNull(niederschrift.getAnzahlAngetretenerStimmberechtigterCustom2_1(),
					WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_1_FEHLT, warnungKontext,
					warnungen);
		}
		if (niederschriftKonfiguration.isAnzahlAngetretenerStimmberechtigterCustom2_2Rendered()) {
			addWarnungIfNull(niederschrift.getAnzahlAngetretenerStimmberechtigterCustom2_2(),
					WvpWarnungDetail.ANZAHL_ANGETRETENER_STIMMBERECHTIGTER_CUSTOM2_2_FEHLT, warnungKontext,
					warnungen);
		}
		if (niederschriftKonfiguration.isAnzahlGewaehlterStimmberechtigterCustom1_1Rendered()) {
			addWarnungIfNull(niederschrift.getAnzahlGewaehlterStimmberechtigterCustom1_1(),
					WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_1_FEHLT, warnungKontext,
					warnungen);
		}
		if (niederschriftKonfiguration.isAnzahlGewaehlterStimmberechtigterCustom1_2Rendered()) {
			addWarnungIfNull(niederschrift.getAnzahlGewaehlterStimmberechtigterCustom1_2(),
					WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM1_2_FEHLT, warnungKontext,
					warnungen);
		}
		if (niederschriftKonfiguration.isAnzahlGewaehlterStimmberechtigterCustom2_1Rendered()) {
			addWarnungIfNull(niederschrift.getAnzahlGewaehlterStimmberechtigterCustom2_1(),
					WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_1_FEHLT, warnungKontext,
					warnungen);
		}
		if (niederschriftKonfiguration.isAnzahlGewaehlterStimmberechtigterCustom2_2Rendered()) {
			addWarnungIfNull(niederschrift.getAnzahlGewaehlterStimmberechtigterCustom2_2(),
					WvpWarnungDetail.ANZAHL_GEWAEHLTER_STIMMBERECHTIGTER_CUSTOM2_2_FEHLT, warnungKontext,
					warnungen);
		}
		// Off by default. Only getFamilienname is tested for each person.
		if (isValidateVersammlungsleiterUndSchriftfuehrer()) {
			addWarnungIfBlank(niederschrift.getVersammlungsleiter().getFamilienname(),
					WvpWarnungDetail.VERSAMMLUNGSLEITER_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext, warnungen);
			addWarnungIfBlank(niederschrift.getSchriftfuehrer().getFamilienname(),
					WvpWarnungDetail.SCHRIFTFUEHRER_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext, warnungen);
		}
		// The first two Mitunterzeichner are required whenever this holds. The third to fifth need
		// an extra configuration flag each, and each of those hooks repeats this outer condition.
		if (isValidateMitunterzeichner()) {
			addWarnungIfBlank(niederschrift.getMitunterzeichner1().getFamilienname(),
					WvpWarnungDetail.MITUNTERZEICHNER_1_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext, warnungen);
			addWarnungIfBlank(niederschrift.getMitunterzeichner2().getFamilienname(),
					WvpWarnungDetail.MITUNTERZEICHNER_2_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext, warnungen);
			if (isValidateMitunterzeichner3()) {
				addWarnungIfBlank(niederschrift.getMitunterzeichner3().getFamilienname(),
						WvpWarnungDetail.MITUNTERZEICHNER_3_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext, warnungen);
			}
			if (isValidateMitunterzeichner4()) {
				addWarnungIfBlank(niederschrift.getMitunterzeichner4().getFamilienname(),
						WvpWarnungDetail.MITUNTERZEICHNER_4_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext, warnungen);
			}
			if (isValidateMitunterzeichner5()) {
				addWarnungIfBlank(niederschrift.getMitunterzeichner5().getFamilienname(),
						WvpWarnungDetail.MITUNTERZEICHNER_5_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext, warnungen);
			}
		}
		// Runs in every configuration and over all seven persons, whether or not they were
		// required above. Blank persons are ignored by the helper.
		addWarnungIfTrue(isIdentischeBeteiligtePersonVorhanden(niederschrift.getVersammlungsleiter(),
						niederschrift.getSchriftfuehrer(), niederschrift.getMitunterzeichner1(),
						niederschrift.getMitunterzeichner2(), niederschrift.getMitunterzeichner3(),
						niederschrift.getMitunterzeichner4(), niederschrift.getMitunterzeichner5()),
				WvpWarnungDetail.VERSAMMLUNGSLEITER_SCHRIFTFUEHRER_MITUNTERZEICHNER_GLEICH, warnungKontext,
				warnungen);
	}

	/**
	 * Default off; a subclass can enable the Versammlungsleiter and Schriftfuehrer checks.
	 */
	protected boolean isValidateVersammlungsleiterUndSchriftfuehrer() {
		return false;
	}

	/**
	 * True only when the Niederschrift configuration captures Mitunterzeichner and the
	 * Aufstellungsversammlung configuration does not capture Beteiligte.
	 */
	protected boolean isValidateMitunterzeichner() {
		return niederschriftKonfiguration.isMitunterzeichnerErfassen()
				&& !aufstellungsversammlungKonfiguration.isBeteiligteErfassen();
	}

	/**
	 * Requires both the general Mitunterzeichner condition and the flag for the third; the same
	 * pattern is used for the fourth and fifth.
	 */
	protected boolean isValidateMitunterzeichner3() {
		return isValidateMitunterzeichner() && niederschriftKonfiguration.isMitunterzeichner3Erfassen();
	}

	protected boolean isValidateMitunterzeichner4() {
		return isValidateMitunterzeichner() && niederschriftKonfiguration.isMitunterzeichner4Erfassen();
	}

	protected boolean isValidateMitunterzeichner5() {
		return isValidateMitunterzeichner() && niederschriftKonfiguration.isMitunterzeichner5Erfassen();
	}

	/**
	 * Compares each pair once, with j > i, so n persons give n*(n-1)/2 comparisons; for the seven
	 * persons from validateBeteiligte that makes 21. It returns true at the first duplicate. For
	 * example, if the Versammlungsleiter at index 0 and Mitunterzeichner2 at index 3 match and all
	 * others are blank, the pair (0,3) returns true.
	 */
	protected boolean isIdentischeBeteiligtePersonVorhanden(WvpPersonendaten... personendatenListe) {
		for (int i = 0; i < personendatenListe.length; i++) {
			for (int j = i + 1; j < personendatenListe.length; j++) {
				WvpPersonendaten personendatenI = personendatenListe[i];
				WvpPersonendaten personendatenJ = personendatenListe[j];
				// The isNotBlank tests come first, so two empty entries never count as duplicates
				// and DublettenPruefer only sees filled-in persons.
				if (personendatenI.isNotBlank() && personendatenJ.isNotBlank()
						&& dublettenPruefer.isDublette(personendatenI, personendatenJ)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Active only when the configuration captures the Zeitraum and the Art der Versammlung, either
	 * the single value or any entry of the multi-choice array, is a Vertreterversammlung. Begin
	 * and end each get a blank, format and order check.
	 */
	protected void validateZeitraumVertreterwahlen(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (niederschriftKonfiguration.isZeitraumVertreterwahlenErfassen()
				&& (niederschrift.getArtDerVersammlung().isVertreterversammlung() || Arrays
						.stream(niederschrift.getArtDerVersammlungMehrfach()).anyMatch(WvpArtDerVersammlung::isVertreterversammlung))) {
			addWarnungIfBlank(niederschrift.getBeginnZeitraumVertreterwahlen(),
					WvpWarnungDetail.BEGINN_ZEITRAUM_VERTRETERWAHLEN_FEHLT, warnungKontext, warnungen);
			addWarnungIfFalse(
					datumFormatValidator.isValidDatumFormat(niederschrift.getBeginnZeitraumVertreterwahlen()),
					WvpWarnungDetail.BEGINN_ZEITRAUM_VERTRETERWAHLEN_FALSCHES_FORMAT, warnungKontext, warnungen);
			// The warning carries the earliest allowed begin date as text.
			if (datumBeginnVertreterwahlenValidator.isVorFruehestMoeglichemDatum(niederschrift.getBeginnZeitraumVertreterwahlen())) {
				warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.BEGINN_ZEITRAUM_VERTRETERWAHLEN_ZU_FRUEH,
						datumBeginnVertreterwahlenValidator.getFruehstMoeglichesDatumAsString()));
			}
			addWarnungIfBlank(niederschrift.getEndeZeitraumVertreterwahlen(),
					WvpWarnungDetail.ENDE_ZEITRAUM_VERTRETERWAHLEN_FEHLT, warnungKontext, warnungen);
			addWarnungIfFalse(datumFormatValidator.isValidDatumFormat(niederschrift.getEndeZeitraumVertreterwahlen()),
					WvpWarnungDetail.ENDE_ZEITRAUM_VERTRETERWAHLEN_FALSCHES_FORMAT, warnungKontext, warnungen);
			addWarnungIfTrue(
					datumEndeVertreterwahlenValidator.isEndeVorBeginn(niederschrift.getBeginnZeitraumVertreterwahlen(),
							niederschrift.getEndeZeitraumVertreterwahlen()),
					WvpWarnungDetail.ENDE_ZEITRAUM_VERTRETERWAHLEN_VOR_BEGINN, warnungKontext, warnungen);
			// isEndeVorBeginn is reused here with the period end in the first slot and the
			// Versammlung date in the second, the same slots that hold begin and end in the call
			// above.
			addWarnungIfTrue(
					datumEndeVertreterwahlenValidator.isEndeVorBeginn(niederschrift.getEndeZeitraumVertreterwahlen(),
							niederschrift.getDatumDerVersammlung()),
					WvpWarnungDetail.ENDE_ZEITRAUM_VERTRETERWAHLEN_NACH_DATUM_DER_VERSAMMLUNG, warnungKontext,
					warnungen);
		}
	}

	/**
	 * Each of these wrappers fixes one WvpFeststellungArt and its missing-detail, and leaves the
	 * decision to validateFeststellungArtVorhanden.
	 */
	private void validateFeststellungDerEinladungen(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		validateFeststellungArtVorhanden(niederschrift, warnungKontext, warnungen, anwenderDaten,
				WvpFeststellungArt.EINLADUNGEN_SATZUNGSMAESSIG_UND_FRISTGERECHT,
				WvpWarnungDetail.EINLADUNGEN_ERFOLGTEN_SATZUNGSMAESSIG_FORM_UND_FRISTGERECHT_FEHLT);
	}

	/**
	 * Checks two separate Feststellungen, each gated on its own by the configured list.
	 */
	protected void validateFeststellungDerStimmberechtigung(WvpNiederschrift niederschrift,
			WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		validateFeststellungArtVorhanden(niederschrift, warnungKontext, warnungen, anwenderDaten,
				WvpFeststellungArt.STIMMBERECHTIGUNG_FESTGESTELLT, WvpWarnungDetail.FESTSTELLUNG_DER_STIMMBERECHTIGUNG_FEHLT);
		validateFeststellungArtVorhanden(niederschrift, warnungKontext, warnungen, anwenderDaten,
				WvpFeststellungArt.STIMMBERECHTIGUNG_NICHT_ANGEZWEIFELT, WvpWarnungDetail.FESTSTELLUNG_STIMMBERECHTIGUNG_NICHT_ANGEZWEIFELT_FEHLT);
	}

	private void validateFeststellungGeheimeAbstimmung(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		validateFeststellungArtVorhanden(niederschrift, warnungKontext, warnungen, anwenderDaten,
				WvpFeststellungArt.GEHEIME_ABSTIMMUNG, WvpWarnungDetail.FESTSTELLUNG_DER_GEHEIMEN_ABSTIMMUNG_FEHLT);
	}

	private void validateFeststellungDesVorschlagsrechts(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		validateFeststellungArtVorhanden(niederschrift, warnungKontext, warnungen, anwenderDaten,
				WvpFeststellungArt.TEILNEHMERRECHT_BEWERBER_VORZUSCHLAGEN,
				WvpWarnungDetail.FESTSTELLUNG_DES_VORSCHLAGSRECHTS_FEHLT);
	}

	private void validateFeststellungDesRechtsAufProgrammvorstellung(WvpNiederschrift niederschrift,
			WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		validateFeststellungArtVorhanden(niederschrift, warnungKontext, warnungen, anwenderDaten,
				WvpFeststellungArt.BEWERBER_HATTEN_GELEGENHEIT_ZU_PROGRAMMVORSTELLUNG,
				WvpWarnungDetail.FESTSTELLUNG_DES_RECHTS_AUF_PROGRAMMVORSTELLUNG_FEHLT);
	}

	private void validateFeststellungKeinWeitererWahlvorschlagstraeger(WvpNiederschrift niederschrift,
			WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		validateFeststellungArtVorhanden(niederschrift, warnungKontext, warnungen, anwenderDaten,
				WvpFeststellungArt.KEIN_WEITERER_WAHLVORSCHLAGSTRAEGER,
				WvpWarnungDetail.FESTSTELLUNG_KEIN_WEITERER_WAHLVORSCHLAGSTRAEGER_FEHLT);
	}

	/**
	 * Asks the configuration for the Feststellungsarten to capture, which depend on whether the
	 * given anwenderDaten describe a gemeinsamer Wahlvorschlag. Only when feststellungArt is in
	 * that collection is its absence from the Niederschrift reported. This method uses the
	 * anwenderDaten parameter, not the DAO.
	 */
	private void validateFeststellungArtVorhanden(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten, WvpFeststellungArt feststellungArt, WvpWarnungDetail warnungDetail) {
		if (niederschriftKonfiguration
				.getFeststellungsartenZuErfassen(anwenderDaten.getBasisdaten().getWahlvorschlagArt()
						.isGemeinsamerWahlvorschlag())
				.contains(feststellungArt)) {
			addWarnungIfFalse(niederschrift.isFeststellungVorhanden(feststellungArt), warnungDetail, warnungKontext, warnungen);
		}
	}

	/**
	 * Three independent checks: an unknown answer, an inconsistent pair of flags, and
	 * Mehrfachnennungen that were entered even though no request was made or the request was
	 * refused.
	 */
	private void validateFeststellungDesAntragsAufMehrfachnennungen(WvpNiederschrift niederschrift,
			WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		if (niederschriftKonfiguration.isAntragAufMehrfachnennungenErfassen()) {
			addWarnungIfTrue(niederschrift.isAntragAufMehrfachnennungenUnbekannt(),
					WvpWarnungDetail.FESTSTELLUNG_DES_ANTRAGS_AUF_MEHRFACHNENNUNGEN_FEHLT, warnungKontext, warnungen);
			if (angabenZuMehrfachnennungenValidator
					.isAntragNichtGestelltAberAbgelehnt(niederschrift.isAntragAufMehrfachnennungenNichtGestellt(),
							niederschrift.isAntragAufMehrfachnennungenAbgelehnt())) {
				addWarnung(WvpWarnungDetail.FESTSTELLUNG_DES_ANTRAGS_AUF_MEHRFACHNENNUNGEN_FEHLER, warnungKontext,
						warnungen);
			}
			// The Listenpositionen come from the DAO's AnwenderDaten, not from the anwenderDaten
			// passed to validate.
			if ((niederschrift.isAntragAufMehrfachnennungenNichtGestellt()
					|| niederschrift.isAntragAufMehrfachnennungenAbgelehnt())
					&& nennungenValidator.mehrfachnennungenVorhanden(
							anwenderDatenDAO.getAnwenderDaten().getListenpositionen())) {
				addWarnung(
						WvpWarnungDetail.MEHRFACHNENNUNGEN_ERFASST_ABER_KEIN_ANTRAG_GESTELLT_ODER_ANTRAG_GESTELLT_ABER_ABGELEHNT,
						warnungKontext, warnungen);
			}
		}
	}

	/**
	 * Warns only when the configuration captures it and both the single value and the multi-choice
	 * array are empty.
	 */
	protected void validateWahlbestimmung(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		addWarnungIfTrue(niederschriftKonfiguration.isWahlbestimmungErfassen() &&
						niederschrift.getWahlbestimmung().isBlank() && niederschrift.getWahlbestimmungMehrfach().length == 0,
				WvpWarnungDetail.WAHLBESTIMMUNG_FEHLT, warnungKontext, warnungen);
	}

	/**
	 * Runs only for a Beschluss Wahlbestimmung when there are several Bewerber or several
	 * Ersatzbewerber. Any one of the four Wahlverfahren fields being filled is enough to satisfy
	 * the first check.
	 */
	protected void validateWahlverfahren(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (niederschrift.getWahlbestimmung().isBeschluss()
				&& (isWahlMitMehrerenBewerbern() || isWahlMitMehrerenErsatzbewerbern())) {
			addWarnungIfTrue(StringUtils.isBlank(niederschrift.getWahlverfahren())
							&& niederschrift.getWahlverfahrenEinzelnJaNein().isBlank()
							&& niederschrift.getWahlverfahrenStimmenvergabe().isBlank()
							&& niederschrift.getWahlverfahrenBlockwahl().isBlank(),
					WvpWarnungDetail.WAHLVERFAHREN_FEHLT, warnungKontext, warnungen);
			// A Blockwahl entry makes the Streichung-Art required, unless the
			// isValidateWahlverfahrenBlockwahlStreichungArt hook is turned off.
			addWarnungIfTrue(isValidateWahlverfahrenBlockwahlStreichungArt()
							&& niederschrift.getWahlverfahrenBlockwahl().isNotBlank()
							&& niederschrift.getWahlverfahrenBlockwahlStreichungArt().isBlank(),
					WvpWarnungDetail.WAHLVERFAHREN_BLOCKWAHL_STREICHUNG_ART_FEHLT, warnungKontext, warnungen);
			// addWarnungIfNotVollstaendig receives two details, one for a missing result and one
			// for an incomplete result. The same pair-plus-limit pattern is used for every
			// Abstimmungsergebnis in this class.
			if (abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired(niederschrift)) {
				addWarnungIfNotVollstaendig(niederschrift.getWahlverfahrenAbstimmungsergebnis(),
						WvpWarnungDetail.WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_FEHLT,
						WvpWarnungDetail.WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_UNVOLLSTAENDIG, warnungKontext, warnungen);
				addWarnungIfTrue(abstimmungsergebnisValidator.isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
								niederschrift.getWahlverfahrenAbstimmungsergebnis(),
								niederschrift.getAnzahlStimmberechtigter()),
						WvpWarnungDetail.WAHLVERFAHREN_ABSTIMMUNGSERGEBNIS_UEBERSTEIGT_ANZAHL_STIMMBERECHTIGTER,
						warnungKontext, warnungen);
			}
		}
	}

	/**
	 * Default on; a subclass can drop the Streichung-Art requirement.
	 */
	protected boolean isValidateWahlverfahrenBlockwahlStreichungArt() {
		return true;
	}

	/**
	 * The Listenplaetze block runs with several Bewerber when the Aufstellungsversammlung does not
	 * capture Bewerber, or when it captured more than one. For example, with capture on, one
	 * Bewerber skips the block and two enter it. The Ersatzplaetze block below follows the same
	 * pattern, using the Ersatzbewerber count.
	 */
	protected void validateFestlegungDerReihenfolge(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (isWahlMitMehrerenBewerbern()
				&& (!statusErmittler.isAufstellungsversammlungBewerberErfassen() || statusErmittler.getAnzahlAufstellungsversammlungBewerber() > 1)) {
			addWarnungIfTrue(niederschriftKonfiguration.isFestlegungReihenfolgeErfassen()
							&& niederschrift.getFestlegungDerReihenfolgeListenplaetze().isBlank(),
					WvpWarnungDetail.REIHENFOLGE_LISTENPLAETZE_FEHLT, warnungKontext, warnungen);
			// The einzeln and gemeinsam fields are needed for a geheime Abstimmung, or always when
			// the configuration says so. The check warns only if both are blank, so one filled
			// field is enough.
			addWarnungIfTrue((niederschrift.getFestlegungDerReihenfolgeListenplaetze().isGeheimeAbstimmung()
							|| niederschriftKonfiguration.isEinzelnGemeinsamGewaehlteListenplaetzeImmerErfassen())
							&& StringUtils.isBlank(niederschrift.getEinzelnGewaehlteListenplaetze())
							&& StringUtils.isBlank(niederschrift.getGemeinsamGewaehlteListenplaetze()),
					WvpWarnungDetail.EINZELN_UND_GEMEINSAM_GEWAEHLTE_LISTENPLAETZE_FEHLT, warnungKontext,
					warnungen);
			// A Freitext choice needs its text, and a blank text is reported with the same
			// REIHENFOLGE_LISTENPLAETZE_FEHLT detail as a missing choice.
			if (niederschrift.getFestlegungDerReihenfolgeListenplaetze().isFreitext()) {
				addWarnungIfBlank(niederschrift.getFestlegungDerReihenfolgeListenplaetzeFreitext(),
						WvpWarnungDetail.REIHENFOLGE_LISTENPLAETZE_FEHLT, warnungKontext, warnungen);
			}
		}
		if (isWahlMitMehrerenErsatzbewerbern() && (!statusErmittler.isAufstellungsversammlungBewerberErfassen() || statusErmittler.getAnzahlAufstellungsversammlungErsatzbewerber() > 1)) {
			addWarnungIfTrue(niederschriftKonfiguration.isFestlegungReihenfolgeErfassen()
							&& niederschrift.getFestlegungDerReihenfolgeErsatzplaetze().isBlank(),
					WvpWarnungDetail.REIHENFOLGE_ERSATZPLAETZE_FEHLT, warnungKontext, warnungen);
			addWarnungIfTrue((niederschrift.getFestlegungDerReihenfolgeErsatzplaetze().isGeheimeAbstimmung()
							|| niederschriftKonfiguration.isEinzelnGemeinsamGewaehlteListenplaetzeImmerErfassen())
							&& StringUtils.isBlank(niederschrift.getEinzelnGewaehlteErsatzplaetze())
							&& StringUtils.isBlank(niederschrift.getGemeinsamGewaehlteErsatzplaetze()),
					WvpWarnungDetail.EINZELN_UND_GEMEINSAM_GEWAEHLTE_ERSATZPLAETZE_FEHLT, warnungKontext,
					warnungen);
			if (niederschrift.getFestlegungDerReihenfolgeErsatzplaetze().isFreitext()) {
				addWarnungIfBlank(niederschrift.getFestlegungDerReihenfolgeErsatzplaetzeFreitext(),
						WvpWarnungDetail.REIHENFOLGE_ERSATZPLAETZE_FEHLT, warnungKontext, warnungen);
			}
		}
	}

	/**
	 * Applies only to a gemeinsamer Wahlvorschlag with separate Versammlungen, neither several
	 * Bewerber nor several Ersatzbewerber, and required Abstimmungsergebnisse. Two results are
	 * then checked, Einverstaendnis and Fehlschlag, each for completeness and against the count of
	 * Stimmberechtigte.
	 */
	protected void validateGemeinsamerWahlvorschlag(WvpNiederschrift niederschrift,
			WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		if (isGemeinsamerWahlvorschlag() && !isWahlMitMehrerenBewerbern()
				&& !isWahlMitMehrerenErsatzbewerbern()
				&& niederschrift.getGemeinsamerWahlvorschlagVersammlungArt().isGetrennteVersammlungen()
				&& abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired(niederschrift)) {
			addWarnungIfNotVollstaendig(niederschrift.getGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis(),
					WvpWarnungDetail.GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_FEHLT,
					WvpWarnungDetail.GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_UNVOLLSTAENDIG,
					warnungKontext, warnungen);
			addWarnungIfTrue(
					abstimmungsergebnisValidator.isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
							niederschrift.getGemeinsamerWahlvorschlagEinverstaendnisAbstimmungsergebnis(),
							niederschrift.getAnzahlStimmberechtigter()),
					WvpWarnungDetail.GEMEINSAMER_WAHLVORSCHLAG_EINVERSTAENDNIS_ABSTIMMUNGSERGEBNIS_UEBERSTEIGT_ANZAHL_STIMMBERECHTIGTER,
					warnungKontext, warnungen);
			addWarnungIfNotVollstaendig(niederschrift.getGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis(),
					WvpWarnungDetail.GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_FEHLT,
					WvpWarnungDetail.GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_UNVOLLSTAENDIG,
					warnungKontext, warnungen);
			addWarnungIfTrue(
					abstimmungsergebnisValidator.isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
							niederschrift.getGemeinsamerWahlvorschlagFehlschlagAbstimmungsergebnis(),
							niederschrift.getAnzahlStimmberechtigter()),
					WvpWarnungDetail.GEMEINSAMER_WAHLVORSCHLAG_FEHLSCHLAG_ABSTIMMUNGSERGEBNIS_UEBERSTEIGT_ANZAHL_STIMMBERECHTIGTER,
					warnungKontext, warnungen);
		}
	}

	/**
	 * The method is protected and its gate is the overridable isValidateNachrueckverfahren.
	 */
	protected void validateNachrueckverfahren(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (isValidateNachrueckverfahren()) {
			// An empty array means no Art was chosen.
			addWarnungIfTrue(niederschrift.getNachrueckverfahrenArt().length == 0,
					WvpWarnungDetail.NACHRUECKVERFAHREN_ART_FEHLT, warnungKontext, warnungen);
			// FREITEXT may be one of several chosen entries; if it is among them, the free text
			// becomes required.
			if (Arrays.asList(niederschrift.getNachrueckverfahrenArt()).contains(WvpNachrueckverfahrenArt.FREITEXT)) {
				addWarnungIfBlank(niederschrift.getNachrueckverfahrenFreitext(),
						WvpWarnungDetail.NACHRUECKVERFAHREN_FREITEXT_FEHLT, warnungKontext, warnungen);
			}
			if (abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired(niederschrift)) {
				addWarnungIfNotVollstaendig(niederschrift.getNachrueckverfahrenAbstimmungsergebnis(),
						WvpWarnungDetail.NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_FEHLT,
						WvpWarnungDetail.NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_UNVOLLSTAENDIG, warnungKontext,
						warnungen);
				addWarnungIfTrue(abstimmungsergebnisValidator.isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
								niederschrift.getNachrueckverfahrenAbstimmungsergebnis(),
								niederschrift.getAnzahlStimmberechtigter()),
						WvpWarnungDetail.NACHRUECKVERFAHREN_ABSTIMMUNGSERGEBNIS_UEBERSTEIGT_ANZAHL_STIMMBERECHTIGTER,
						warnungKontext, warnungen);
			}
		}
	}

	/**
	 * All four conditions must hold. For example, three Bewerber and zero Ersatzbewerber give
	 * false, and three Bewerber with one Ersatzbewerber give true when the Reihenfolge is
	 * captured.
	 */
	protected boolean isValidateNachrueckverfahren() {
		return niederschriftKonfiguration.isFestlegungReihenfolgeErfassen()
				&& isWahlMitMehrerenBewerbern()
				&& statusErmittler.getAnzahlAufstellungsversammlungBewerber() > 1
				&& statusErmittler.getAnzahlAufstellungsversammlungErsatzbewerber() > 0;
	}

	/**
	 * A null Art and a blank Art are reported alike; the null test comes first, so isBlank is
	 * never called on null.
	 */
	private void validateErhoehungAnzahlBewerber(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (niederschriftKonfiguration.isErhoehungAnzahlBewerberArtErfassen()) {
			addWarnungIfTrue(niederschrift.getErhoehungAnzahlBewerberArt() == null || niederschrift.getErhoehungAnzahlBewerberArt().isBlank(),
					WvpWarnungDetail.ERHOEHUNG_ANZAHL_BEWERBER_ART_FEHLT, warnungKontext, warnungen);
		}
	}

	/**
	 * Missing AnwenderDaten count as no gemeinsamer Wahlvorschlag.
	 */
	private boolean isGemeinsamerWahlvorschlag() {
		WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
		if (anwenderDaten == null) {
			return false;
		}
		return anwenderDaten.getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag();
	}

	/**
	 * Missing AnwenderDaten give false, but a missing Wahlgebiet gives true, so the multi-Bewerber
	 * checks stay active until a Wahlgebiet says otherwise.
	 */
	protected boolean isWahlMitMehrerenBewerbern() {
		WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
		if (anwenderDaten == null) {
			return false;
		}
		return anwenderDaten.getBasisdaten().getWahlgebiet() == null
				|| anwenderDaten.getBasisdaten().getWahlgebiet().isWahlMitMehrerenBewerbern();
	}

	/**
	 * Goes through getWahlDAO, so it follows any override of that getter.
	 */
	protected boolean isWahlMitMehrerenErsatzbewerbern() {
		return getWahlDAO().isMitMehrerenErsatzbewerbern();
	}

	/**
	 * When the configuration captures the Zuruecknahme, it is required, and its
	 * Abstimmungsergebnis is checked like the others whenever results are required.
	 */
	protected void validateZuruecknahmeDesWahlvorschlags(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext, List<WvpWarnung> warnungen) {
		if (niederschriftKonfiguration.isZuruecknahmeErfassen()) {
			addWarnungIfBlank(niederschrift.getZuruecknahmeDesWahlvorschlags(),
					WvpWarnungDetail.ZURUECKNAHME_DES_WAHLVORSCHLAGS_FEHLT, warnungKontext, warnungen);
			if (abstimmungsergebnisseValidationUtil.isAbstimmungsergebnisRequired(niederschrift)) {
				addWarnungIfNotVollstaendig(niederschrift.getZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis(),
						WvpWarnungDetail.ZURUECKNAHME_DES_WAHLVORSCHLAGS_ABSTIMMUNGSERGEBNIS_FEHLT,
						WvpWarnungDetail.ZURUECKNAHME_DES_WAHLVORSCHLAGS_ABSTIMMUNGSERGEBNIS_UNVOLLSTAENDIG, warnungKontext,
						warnungen);
				addWarnungIfTrue(abstimmungsergebnisValidator.isAbstimmungsergebnisUebersteigtAnzahlStimmberechtigter(
								niederschrift.getZuruecknahmeDesWahlvorschlagsAbstimmungsergebnis(),
								niederschrift.getAnzahlStimmberechtigter()),
						WvpWarnungDetail.ZURUECKNAHME_DES_WAHLVORSCHLAGS_ABSTIMMUNGSERGEBNIS_UEBERSTEIGT_ANZAHL_STIMMBERECHTIGTER,
						warnungKontext, warnungen);
			}
		}
	}

	/**
	 * Both blocks are off by default through their hooks. The main block requires an Art and, for
	 * EINWENDUNGEN, the Anlage numbers. The Ersatz block reads the same getNummernAnlage1 and
	 * getNummernAnlage2 values but reports the ERSATZ details.
	 */
	protected void validateEinwendungen(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (isValidateEinwendungen()) {
			addWarnungIfTrue(niederschrift.getEinwendungenArt().isBlank(),
					WvpWarnungDetail.EINWENDUNGEN_ART_FEHLT, warnungKontext, warnungen);
			// The constant is on the left of equals, so a null Art simply does not match.
			if (WvpEinwendungenArt.EINWENDUNGEN.equals(niederschrift.getEinwendungenArt())) {
				addWarnungIfBlank(niederschrift.getNummernAnlage1(),
						WvpWarnungDetail.NUMMERN_ANLAGE_1_FEHLT, warnungKontext, warnungen);
				if (isValidateEinwendungenAnlage2()) {
					addWarnungIfBlank(niederschrift.getNummernAnlage2(),
							WvpWarnungDetail.NUMMERN_ANLAGE_2_FEHLT, warnungKontext, warnungen);
				}
			}
		}
		if (isValidateEinwendungenErsatz()) {
			addWarnungIfTrue(niederschrift.getEinwendungenArtErsatz().isBlank(),
				WvpWarnungDetail.EINWENDUNGEN_ART_ERSATZ_FEHLT, warnungKontext, warnungen);
			if (WvpEinwendungenArt.EINWENDUNGEN.equals(niederschrift
				.getEinwendungenArtErsatz())) {
				addWarnungIfBlank(niederschrift.getNummernAnlage1(),
					WvpWarnungDetail.NUMMERN_ANLAGE_1_ERSATZ_FEHLT, warnungKontext, warnungen);
				// Gated by isValidateEinwendungenAnlage2, which by default follows
				// isValidateEinwendungen and not isValidateEinwendungenErsatz.
				if (isValidateEinwendungenAnlage2()) {
					addWarnungIfBlank(niederschrift.getNummernAnlage2(),
						WvpWarnungDetail.NUMMERN_ANLAGE_2_ERSATZ_FEHLT, warnungKontext, warnungen);
				}
			}
		}
	}

	/**
	 * Default off; a subclass enables the main Einwendungen checks.
	 */
	protected boolean isValidateEinwendungen() {
		return false;
	}

	/**
	 * Follows isValidateEinwendungen by default, so a subclass that enables only that hook also
	 * gets the Anlage 2 checks in both blocks.
	 */
	protected boolean isValidateEinwendungenAnlage2() {
		return isValidateEinwendungen();
	}

	/**
	 * Default off; the Ersatz block runs only in a subclass that enables it.
	 */
	protected boolean isValidateEinwendungenErsatz() {
		return false;
	}

	/**
	 * When the configuration asks for bestimmte Teilnehmer, both name fields are required, each
	 * with its own detail.
	 */
	protected void validateBestimmteTeilnehmer(WvpNiederschrift niederschrift, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen) {
		if (niederschriftKonfiguration.isBestimmteTeilnehmerErfassen()) {
			addWarnungIfBlank(niederschrift.getBestimmterTeilnehmer1VornameUndFamilienname(),
					WvpWarnungDetail.BESTIMMTER_TEILNEHMER_1_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext,
					warnungen);
			addWarnungIfBlank(niederschrift.getBestimmterTeilnehmer2VornameUndFamilienname(),
					WvpWarnungDetail.BESTIMMTER_TEILNEHMER_2_VORNAME_UND_FAMILIENNAME_FEHLT, warnungKontext,
					warnungen);
		}
	}

	/**
	 * Overridable accessor used by isWahlMitMehrerenErsatzbewerbern instead of reading the field
	 * directly.
	 */
	protected WahlDAO getWahlDAO() {
		return wahlDAO;
	}

}
