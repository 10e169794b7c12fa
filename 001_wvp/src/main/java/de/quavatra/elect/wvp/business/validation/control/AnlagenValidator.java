/*
 * Checks the entered attachment figures and document flags of a WvpAngabenZuAnlagen against
 * configuration and candidate data, and returns what it finds as a list of WvpWarnung. validate
 * first compares the entered total of attachments with the sum of the individual positions, then
 * runs one count check per attachment kind in a fixed order, then a series of presence checks for
 * single documents. Each count check is switched on by a flag from AnlagenKonfiguration and reads
 * the candidates from BewerberDAO. It counts those the BewerberValidator marks for checking and
 * whose own flag is set, narrowed to one list when the warning context carries a list id. All
 * checks append to the single list created per call, so the call order in validate is the order of
 * the warnings.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.anlage.boundary.AnlagenKonfiguration;
import de.quavatra.elect.wvp.business.anlage.boundary.AnzahlAnlagenSummierer;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAngabenZuAnlagen;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.validation.AnzahlUnterstuetzerunterschriftenValidator;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.IntStream;

/**
 * Validator für die Prüfung der Angaben zu Anlagen (Bewerberbezogene
 * Anlagenerfassung).
 *
 */
public class AnlagenValidator extends AbstractValidator implements WvpEntityValidator<WvpAngabenZuAnlagen>, Serializable {

	/**
	 * Kontext für Warnungen.
	 */
	public static final WvpWarnungKontext WARNUNG_KONTEXT = new WvpWarnungKontext(WvpWarnungKontextArt.ANLAGEN);
	
	/**
	 * Supplies the current election that validate hands to the summer; protected so subclasses can
	 * reach it. Like every injected field here it is transient, so Java serialization of this
	 * Serializable validator does not write it.
	 */
	@Inject
	protected transient WahlDAO wahlDAO;

	/**
	 * Source of the candidate list; getBewerber queries it anew for each count method.
	 */
	@Inject
	private transient BewerberDAO bewerberDAO;
	
	/**
	 * Decides per candidate whether a given declaration is to be checked at all; each count method
	 * except the nationality count asks it first.
	 */
	@Inject
	private transient BewerberValidator bewerberValidator;
	
	/**
	 * Package-visible configuration; its flags switch the count checks, the Niederschrift check
	 * and the logo check on or off.
	 */
	@Inject
	transient AnlagenKonfiguration anlagenKonfiguration;
	
	/**
	 * Computes the sum of attachments from the individual positions, compared in validate with the
	 * entered total.
	 */
	@Inject
	private transient AnzahlAnlagenSummierer anzahlAnlagenSummierer;

	/**
	 * Judges whether the entered number of support signatures is too low, and can report itself
	 * disabled; exposed through getAnzahlUnterstuetzerunterschriftenValidator.
	 */
	@Inject
	protected transient AnzahlUnterstuetzerunterschriftenValidator anzahlUnterstuetzerunterschriftenValidator;

	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public List<WvpWarnung> validate(final WvpAngabenZuAnlagen angabenZuAnlagen, final WvpWarnungKontext warnungKontext,
			WvpAnwenderDaten anwenderDaten) {
		// A fresh list per call; every helper below receives it and appends in place, so nothing
		// carries over between validations.
		final List<WvpWarnung> warnungen = new ArrayList<>();
		
		// The sum is computed before the null check on the total, so the summer runs even when no
		// total was entered.
		final int summeAnzahlAnlagenAusEinzelangaben = anzahlAnlagenSummierer
				.summiereAnzahlAnlagenAusEinzelpositionen(angabenZuAnlagen, anwenderDaten, wahlDAO.getWahl());
		
		// A missing total produces no warning here; only a present total that differs is reported.
		// Example: total 5, summed positions 4 gives a warning.
		if (angabenZuAnlagen.getAnzahlAnlagen() != null 
				&& angabenZuAnlagen.getAnzahlAnlagen().intValue() != summeAnzahlAnlagenAusEinzelangaben) {
			// Arguments are ordered computed value first, entered value second, for the example
			// above {4, 5}; the other mismatch warnings keep the same order.
			warnungen.add(new WvpWarnung(warnungKontext,
					WvpWarnungDetail.ANLAGEN_GESAMT_UNGLEICH_SUMME_EINZELANGABEN,
					new Object[] { summeAnzahlAnlagenAusEinzelangaben, 
							angabenZuAnlagen.getAnzahlAnlagen() }));
		}

		// The checks run in this order and each may add zero or more warnings; reordering these
		// calls reorders the returned list.
		this.validateAnzahlZustimmungserklaerungen(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlWaehlbarkeitsbescheinigungen(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlNichtvorliegenVonAusschussgruenden(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlUmzugserklaerungen(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlAnlagen16A(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlEidesstattlicheVersicherungen(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlEintragungenInWaehlerverzeichnis(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlUnterstuetzungsunterschriften(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlAbsichtserklaerungen(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);
		this.validateAnzahlErklaerungenParteilosigkeit(angabenZuAnlagen, warnungKontext, warnungen, anwenderDaten);

		// Each condition asks the requirement method first, so with && the entered flag is read
		// only when the document is required; the Niederschrift requirement comes from the
		// configuration.
		addWarnungIfTrue(this.isNiederschriftAufstellungsversammlungRequired()
				&& !angabenZuAnlagen
						.isMitNiederschriftDerAufstellungsvesammlung(),
				WvpWarnungDetail.ANLAGE_NIEDERSCHRIFT_AUFSTELLUNGSVERSAMMLUNG_FEHLT, warnungKontext, warnungen);
		// The requirement methods from here to the Vollmacht check return a fixed false in this
		// class, so these warnings appear only where a subclass overrides them.
		addWarnungIfTrue(this.isSatzungUndProgrammRequired() && !angabenZuAnlagen.isMitSatzungUndProgramm(),
				WvpWarnungDetail.ANLAGE_SATZUNG_UND_PROGRAMM_FEHLT, warnungKontext, warnungen);
		addWarnungIfTrue(this.isBescheinigungParteimitgliedschaftRequired()
				&& !angabenZuAnlagen.isMitBescheinigungParteimitgliedschaft(),
				WvpWarnungDetail.ANLAGE_BESCHEINIGUNG_PARTEIMITGLIEDSCHAFT_FEHLT, warnungKontext, warnungen);
		addWarnungIfTrue(this.isBescheinigungKeineParteiorganisationImWahlgebietRequired()
				&& !angabenZuAnlagen.isMitBescheinigungKeineParteiorganisationImWahlgebiet(),
				WvpWarnungDetail.ANLAGE_BESCHEINIGUNG_KEINE_PARTEIORGANISATION_IM_WAHLGEBIET_FEHLT, warnungKontext,
				warnungen);
		addWarnungIfTrue(this.isNiederschriftVorstandswahlRequired()
				&& !angabenZuAnlagen.isMitNiederschriftDerWahlDerVorstaende(),
				WvpWarnungDetail.ANLAGE_NIEDERSCHRIFT_VORSTANDSWAHL_FEHLT, warnungKontext, warnungen);
		addWarnungIfTrue(this.isVollmachtVorstaendeRequired()
				&& !angabenZuAnlagen.isMitVollmachtDerBeteiligtenVorstaende(),
				WvpWarnungDetail.ANLAGE_VOLLMACHT_VORSTAENDE_FEHLT, warnungKontext, warnungen);
		// Like the Niederschrift check, the logo requirement is taken from the configuration.
		addWarnungIfTrue(this.isLogoRequired() && !angabenZuAnlagen.isMitLogo(),
				WvpWarnungDetail.ANLAGE_LOGO_FEHLT, warnungKontext, warnungen);

		return warnungen;
	}

	/**
	 *
	 * @return <code>true</code>, wenn eine Erfassung der Niederschrift der
	 *         Aufstellungsversammlung im System vorgesehen ist.
	 */
	public boolean isNiederschriftAufstellungsversammlungRequired() {
		// Delegates to the configuration flag, so whether the Niederschrift is required is decided
		// per installation, not per proposal.
		return anlagenKonfiguration.isNiederschriftAufstellungsversammlungErfassen();
	}

	/**
	 *
	 * @return <code>true</code>, wenn eine Bestätigung des Vorstands der
	 *         beteiligten Wählergruppe zu einem Wahlvorschlag einer
	 *         Wählergruppe erfasst werden muss.
	 */
	public boolean isBestaetigungDesVorstandsDerWaehlergruppeRequired() {
		return false;
	}

	/**
	 *
	 * @return <code>true</code>, wenn ein Nachweis der mitgliedschaftlichen
	 *         Organisation der beteiligten Wählergruppe zu einem Wahlvorschlag
	 *         einer Wählergruppe erfasst werden muss.
	 */
	public boolean isNachweisMitgliedschaftlicherOrganisationDerWaehlergruppeRequired() {
		return false;
	}

	/**
	 *
	 * @return <code>true</code>, wenn ein Nachweis der Eintragung im
	 *         Vereinsregister zu einem Wahlvorschlag einer Wählergruppe
	 *         erfasst werden muss.
	 */
	public boolean isNachweisEintragungImVereinsregisterRequired() {
		return false;
	}

	/**
	 *
	 * @return <code>true</code>, wenn eine Bescheinigung der Parteieigenschaft
	 *         zu einem Wahlvorschlag einer Partei erfasst werden muss.
	 */
	public boolean isBescheinigungParteieigenschaftRequired() {
		return false;
	}

	/**
	 *
	 * @return <code>true</code>, wenn eine Bescheinigung, dass keine
	 *         Parteiorganisation im Wahlgebiet besteht, erfasst werden muss.
	 */
	public boolean isBescheinigungKeineParteiorganisationImWahlgebietRequired() {
		return false;
	}

	/**
	 *
	 * @return <code>true</code>, wenn eine Bescheinigung der
	 *         Parteimitgliedschaft zu einem Wahlvorschlag einer
	 *         Wählergruppe mit Parteibeteiligung erfasst werden muss.
	 */
	public boolean isBescheinigungParteimitgliedschaftRequired() {
		return false;
	}

	/**
	 *
	 * @return <code>true</code>, wenn eine Satzung und ein Programm zu einem
	 *         Wahlvorschlag einer Wählergruppe mit Parteibeteiligung erfasst
	 *         werden muss.
	 */
	public boolean isSatzungUndProgrammRequired() {
		return false;
	}

	/**
	 *
	 * @return <code>true</code>, wenn die Niederschrift der Wahl des Vorstands
	 *         zu einer Einzelpersonenliste einer Partei oder Wählergruppe mit
	 *         Parteibeteiligung erfasst werden muss.
	 */
	public boolean isNiederschriftVorstandswahlRequired() {
		return false;
	}

	/**
	 *
	 * @return <code>true</code>, wenn Vollmachten der Vorstände zu einer
	 *         Einzelpersonenliste einer Partei oder Wählergruppe mit
	 *         Parteibeteiligung erfasst werden muss.
	 */
	public boolean isVollmachtVorstaendeRequired() {
		return false;
	}

	public boolean isLogoRequired() {
		// Returns the configuration flag for logo capture; validate raises a missing-logo warning
		// only when this is true and the proposal has no logo.
		return anlagenKonfiguration.isLogoErfassen();
	}

	/**
	 * Pattern shared by the count checks: when enabled, report a missing number, then compare a
	 * present number with the count of matching candidates.
	 */
	private void validateAnzahlZustimmungserklaerungen(final WvpAngabenZuAnlagen angabenZuAnlagen, final WvpWarnungKontext warnungKontext,
			final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		if (isValidateAnzahlZustimmungserklaerungen()) {
			// Called before the comparison so that a null count is still passed on; the comparison
			// below skips null values itself.
			addWarnungIfNull(angabenZuAnlagen.getAnzahlZustimmungserklaerungen(),
					WvpWarnungDetail.ANLAGEN_ZUSTIMMUNGSERKLAERUNGEN_FEHLT, warnungKontext, warnungen);
			
			// The filter restricts the count to candidates of the context's list when it carries a
			// list id, otherwise all candidates count.
			final int anzahlBewerberMitZustimmungserklaerung = countBewerberMitZustimmungserklaerung(anwenderDaten,
					getBewerberFilter(warnungKontext, anwenderDaten));
			
			// Example: three declarations entered but only two matching candidates gives a
			// mismatch warning with arguments {2, 3}.
			if (angabenZuAnlagen.getAnzahlZustimmungserklaerungen() != null
					&& angabenZuAnlagen.getAnzahlZustimmungserklaerungen().intValue() != anzahlBewerberMitZustimmungserklaerung) {
				warnungen.add(new WvpWarnung(warnungKontext, 
						WvpWarnungDetail.ANLAGEN_ZUSTIMMUNGSERKLAERUNGEN_UNGLEICH_ANZAHL_BEWERBER,
						new Object[] { anzahlBewerberMitZustimmungserklaerung,
						angabenZuAnlagen.getAnzahlZustimmungserklaerungen() }));
			}
		}
	}

	/**
	 * Protected so a subclass can switch this check independently of the configuration.
	 */
	protected boolean isValidateAnzahlZustimmungserklaerungen() {
		return anlagenKonfiguration.isAnzahlZustimmungserklaerungenErfassen();
	}

	/**
	 * Only checks that the number was entered; unlike the other count checks it is not compared
	 * with any candidate count.
	 */
	private void validateAnzahlErklaerungenParteilosigkeit(final WvpAngabenZuAnlagen angabenZuAnlagen, final WvpWarnungKontext warnungKontext,
			final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		if (isValidateAnzahlErklaerungenParteilosigkeit()) {
			addWarnungIfNull(angabenZuAnlagen.getAnzahlErklaerungenParteilosigkeit(),
					WvpWarnungDetail.ANLAGEN_ANZAHL_ERKLAERUNGEN_PARTEILOSIGKEIT_FEHLT, warnungKontext, warnungen);
		}
	}

	protected boolean isValidateAnzahlErklaerungenParteilosigkeit() {
		return anlagenKonfiguration.isAnzahlErklaerungenParteilosigkeitErfassen();
	}

	/**
	 * Same steps as the consent declarations, using the intention declaration flags of the
	 * candidates.
	 */
	private void validateAnzahlAbsichtserklaerungen(final WvpAngabenZuAnlagen angabenZuAnlagen, final WvpWarnungKontext warnungKontext,
			final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		if (isValidateAnzahlAbsichtserklaerungen()) {
			addWarnungIfNull(angabenZuAnlagen.getAnzahlAbsichtserklaerungen(),
					WvpWarnungDetail.ANLAGEN_ABSICHTSERKLAERUNGEN_FEHLT, warnungKontext, warnungen);
			
			// Built per call, so a change of list id in the context between calls is honoured.
			final int anzahlBewerberMitAbsichtserklaerung= countBewerberMitAbsichtserklaerung(anwenderDaten,
					getBewerberFilter(warnungKontext, anwenderDaten));
			
			if (angabenZuAnlagen.getAnzahlAbsichtserklaerungen() != null
					&& angabenZuAnlagen.getAnzahlAbsichtserklaerungen().intValue() != anzahlBewerberMitAbsichtserklaerung) {
				warnungen.add(new WvpWarnung(warnungKontext, 
						WvpWarnungDetail.ANLAGEN_ABSICHTERKLAERUNGEN_UNGLEICH_GEWAEHLTEN_ANGABEN_BEI_DEN_BEWERBERN,
						new Object[] { anzahlBewerberMitAbsichtserklaerung,
						angabenZuAnlagen.getAnzahlAbsichtserklaerungen() }));
			}
		}
	}

	protected boolean isValidateAnzahlAbsichtserklaerungen() {
		return anlagenKonfiguration.isAnzahlAbsichtserklaerungenErfassen();
	}

	/**
	 * Compares the entered number of eligibility certificates with the candidates that the
	 * candidate validator selects for this certificate and that have one.
	 */
	private void validateAnzahlWaehlbarkeitsbescheinigungen(final WvpAngabenZuAnlagen angabenZuAnlagen, final WvpWarnungKontext warnungKontext,
			final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		if (isValidateAnzahlWaehlbarkeitsbescheinigungen()) {
			
			addWarnungIfNull(angabenZuAnlagen.getAnzahlWaehlbarkeitsbescheinigungen(),
					WvpWarnungDetail.ANLAGEN_WAEHLBARKEITSBESCHEINIGUNGEN_FEHLT, warnungKontext, warnungen);
			
			final int anzahlBewerberMitWaehlbarkeitsbescheinigung = countBewerberMitWaehlbarkeitsbescheinigung(anwenderDaten,
					getBewerberFilter(warnungKontext, anwenderDaten));
			
			if (angabenZuAnlagen.getAnzahlWaehlbarkeitsbescheinigungen() != null
					&& angabenZuAnlagen.getAnzahlWaehlbarkeitsbescheinigungen().intValue() != anzahlBewerberMitWaehlbarkeitsbescheinigung) {
				warnungen.add(new WvpWarnung(warnungKontext, 
						WvpWarnungDetail.ANLAGEN_WAEHLBARKEITSBESCHEINIGUNGEN_UNGLEICH_ANZAHL_BENOETIGT,
						new Object[] { anzahlBewerberMitWaehlbarkeitsbescheinigung,
						angabenZuAnlagen.getAnzahlWaehlbarkeitsbescheinigungen() }));
			}
		}
	}

	protected boolean isValidateAnzahlWaehlbarkeitsbescheinigungen() {
		return anlagenKonfiguration.isAnzahlWaehlbarkeitsbescheinigungenErfassen();
	}

	/**
	 * Protected, unlike most count checks, so a subclass can replace the whole check, not only its
	 * switch.
	 */
	protected void validateAnzahlNichtvorliegenVonAusschussgruenden(final WvpAngabenZuAnlagen angabenZuAnlagen,
			final WvpWarnungKontext warnungKontext,
			final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		if (isValidateAnzahlNichtvorliegenVonAusschussgruenden()) {
			addWarnungIfNull(angabenZuAnlagen.getAnzahlNichtvorliegenVonAusschlussgruenden(),
					WvpWarnungDetail.ANLAGEN_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_FEHLT, warnungKontext, warnungen);
			
			final int anzahlBewerberMitNichtvorliegenVonAusschlussgruenden  = countBewerberMitNichtvorliegenVonAusschlussgruenden(anwenderDaten,
					getBewerberFilter(warnungKontext, anwenderDaten));
			
			if (angabenZuAnlagen.getAnzahlNichtvorliegenVonAusschlussgruenden() != null
					&& angabenZuAnlagen.getAnzahlNichtvorliegenVonAusschlussgruenden().intValue() != anzahlBewerberMitNichtvorliegenVonAusschlussgruenden) {
				warnungen.add(new WvpWarnung(warnungKontext, 
						WvpWarnungDetail.ANLAGEN_NICHTVORLIEGEN_VON_AUSSCHLUSSGRUENDEN_UNGLEICH_ANZAHL_BENOETIGT,
						new Object[] { anzahlBewerberMitNichtvorliegenVonAusschlussgruenden,
						angabenZuAnlagen.getAnzahlNichtvorliegenVonAusschlussgruenden() }));
			}
		}
	}

	protected boolean isValidateAnzahlNichtvorliegenVonAusschussgruenden() {
		return anlagenKonfiguration.isAnzahlNichtvorliegenVonAusschlussgruendenErfassen();
	}

	protected void validateAnzahlUmzugserklaerungen(final WvpAngabenZuAnlagen angabenZuAnlagen,
			final WvpWarnungKontext warnungKontext,
			final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
	}

	protected void validateAnzahlAnlagen16A(WvpAngabenZuAnlagen angabenZuAnlagen, WvpWarnungKontext warnungKontext,
			List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
	}

	/**
	 * Same steps for sworn statements: presence of the number, then comparison with the matching
	 * candidate count.
	 */
	private void validateAnzahlEidesstattlicheVersicherungen(final WvpAngabenZuAnlagen angabenZuAnlagen,
			final WvpWarnungKontext warnungKontext,
			final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		if (isValidateAnzahlEidesstattlicheVersicherungen()) {
			addWarnungIfNull(angabenZuAnlagen.getAnzahlEidesstattlicheVersicherungen(),
					WvpWarnungDetail.ANLAGEN_EIDESSTATTLICHE_VERSICHERUNGEN_FEHLT, warnungKontext, warnungen);
			
			final int anzahlBewerberMitEidesstattlicherVersicherung  = countBewerberMitEidesstattlicherVersicherung(anwenderDaten,
					getBewerberFilter(warnungKontext, anwenderDaten));
			
			if (angabenZuAnlagen.getAnzahlEidesstattlicheVersicherungen() != null
					&& angabenZuAnlagen.getAnzahlEidesstattlicheVersicherungen().intValue() != anzahlBewerberMitEidesstattlicherVersicherung) {
				warnungen.add(new WvpWarnung(warnungKontext, 
						WvpWarnungDetail.ANLAGEN_EIDESSTATTLICHE_VERSICHERUNGEN_UNGLEICH_ANZAHL_BENOETIGT,
						new Object[] { anzahlBewerberMitEidesstattlicherVersicherung,
						angabenZuAnlagen.getAnzahlEidesstattlicheVersicherungen() }));
			}
		}
	}

	protected boolean isValidateAnzahlEidesstattlicheVersicherungen() {
		return anlagenKonfiguration.isAnzahlEidesstattlicheVersicherungenErfassen();
	}

	/**
	 * Same steps for entries in the voter register, counted through
	 * countBewerberMitEintragungInWaehlerverzeichnis.
	 */
	private void validateAnzahlEintragungenInWaehlerverzeichnis(final WvpAngabenZuAnlagen angabenZuAnlagen,
			final WvpWarnungKontext warnungKontext,
			final List<WvpWarnung> warnungen, WvpAnwenderDaten anwenderDaten) {
		if (isValidateAnzahlEintragungenInWaehlerverzeichnis()) {
			addWarnungIfNull(angabenZuAnlagen.getAnzahlEintragungenInWaehlerverzeichnis(),
					WvpWarnungDetail.ANLAGEN_EINTRAGUNGEN_IN_WAEHLERVERZEICHNIS_FEHLT, warnungKontext, warnungen);
			
			final int anzahlBewerberMitEintragungInWaehlerverzeichnis  = countBewerberMitEintragungInWaehlerverzeichnis(anwenderDaten,
					getBewerberFilter(warnungKontext, anwenderDaten));
			
			if (angabenZuAnlagen.getAnzahlEintragungenInWaehlerverzeichnis() != null
					&& angabenZuAnlagen.getAnzahlEintragungenInWaehlerverzeichnis().intValue() != anzahlBewerberMitEintragungInWaehlerverzeichnis) {
				warnungen.add(new WvpWarnung(warnungKontext, 
						WvpWarnungDetail.ANLAGEN_EINTRAGUNGEN_IN_WAEHLERVERZEICHNIS_UNGLEICH_ANZAHL_BENOETIGT,
						new Object[] { anzahlBewerberMitEintragungInWaehlerverzeichnis,
						angabenZuAnlagen.getAnzahlEintragungenInWaehlerverzeichnis() }));
			}
		}
	}

	protected boolean isValidateAnzahlEintragungenInWaehlerverzeichnis() {
		return anlagenKonfiguration.isAnzahlEintragungenInWaehlerverzeichnisErfassen();
	}

	/**
	 * Unlike the other count checks this compares against a threshold held by the injected
	 * validator, not against a count of candidates.
	 */
	protected void validateAnzahlUnterstuetzungsunterschriften(final WvpAngabenZuAnlagen angabenZuAnlagen,
			final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen, 
			WvpAnwenderDaten anwenderDaten) {
		if (isValidateAnzahlUnterstuetzerunterschriften()) {
			addWarnungIfNull(angabenZuAnlagen.getAnzahlUnterstuetzungsunterschriften(),
					WvpWarnungDetail.ANLAGEN_UNTERSTUETZUNGSUNTERSCHRIFTEN_FEHLT, warnungKontext, warnungen);
			// When the threshold validator reports itself disabled, only the missing-number
			// warning above can arise.
			if (!anzahlUnterstuetzerunterschriftenValidator.isDisabled()) {
				// Converts the entered number to Long because the threshold validator takes a
				// Long; null stays null and is passed on unchanged.
				final Long anzahlUnterstuetzerunterschriften = angabenZuAnlagen.getAnzahlUnterstuetzungsunterschriften() == null
						? null
						: Long.valueOf(angabenZuAnlagen.getAnzahlUnterstuetzungsunterschriften().intValue());
				// How a null count is judged is left to the threshold validator.
				addWarnungIfTrue(anzahlUnterstuetzerunterschriftenValidator.isAnzahlUnterstuetzerunterschriftenZuGering(anzahlUnterstuetzerunterschriften),
						WvpWarnungDetail.ANLAGEN_UNTERSTUETZUNGSUNTERSCHRIFTEN_ZU_WENIG,
						warnungKontext, warnungen);
			}
		}
	}

	protected boolean isValidateAnzahlUnterstuetzerunterschriften() {
		return anlagenKonfiguration.isAnzahlUnterstuetzerunterschriftenErfassen();
	}

	/**
	 * Maps each candidate to 1 or 0 and sums, which yields the number of candidates meeting all
	 * three conditions. Example: 4 candidates, 3 selected and with a declaration, one of them
	 * outside the list, gives 2.
	 */
	public int countBewerberMitZustimmungserklaerung(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
		return getBewerber().stream()
				.flatMapToInt(bewerber -> {
					// && stops at the first false condition, so the list filter is evaluated only
					// for candidates that already passed the first two tests.
					if (bewerberValidator.isValidiereZustimmungserklaerungVorhanden(bewerber, anwenderDaten)
							&& bewerber.isZustimmungserklaerungVorhanden()
							&& bewerberFilter.test(bewerber)) {
						return IntStream.of(1);
					}
					return IntStream.of(0);
				})
				.sum();
	}

	/**
	 * Same counting scheme as for consent declarations, applied to intention declarations.
	 */
	public int countBewerberMitAbsichtserklaerung(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
		return getBewerber().stream()
				.flatMapToInt(bewerber -> {
					if (bewerberValidator.isValidiereAbsichtserklaerungVorhanden(bewerber, anwenderDaten)
							&& bewerber.isAbsichtserklaerungVorhanden()
							&& bewerberFilter.test(bewerber)) {
						return IntStream.of(1);
					}
					return IntStream.of(0);
				})
				.sum();
	}

	/**
	 * Same counting scheme, applied to eligibility certificates.
	 */
	public int countBewerberMitWaehlbarkeitsbescheinigung(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
		return getBewerber().stream()
				.flatMapToInt(bewerber -> {
					if (bewerberValidator.isValidiereWaehlbarkeitsbescheinigungVorhanden(bewerber, anwenderDaten)
							&& bewerber.isWaehlbarkeitsbescheinigungVorhanden()
							&& bewerberFilter.test(bewerber)) {
						return IntStream.of(1);
					}
					return IntStream.of(0);
				})
				.sum();
	}

	/**
	 * Same counting scheme, applied to declarations that no grounds for exclusion exist.
	 */
	public int countBewerberMitNichtvorliegenVonAusschlussgruenden(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
		return getBewerber().stream()
				.flatMapToInt(bewerber -> {
					if (bewerberValidator.isValidiereNichtvorliegenVonAusschlussgruendenVorhanden(bewerber, anwenderDaten)
							&& bewerber.isNichtvorliegenVonAusschlussgruendenVorhanden()
							&& bewerberFilter.test(bewerber)) {
						return IntStream.of(1);
					}
					return IntStream.of(0);
				})
				.sum();
	}

	/**
	 * Unlike the other counts this does not ask the candidate validator; it counts candidates
	 * whose nationality is set and is not the default state, who have an eligibility certificate
	 * and pass the filter.
	 */
	public int countBewerberNichtDeutschMitWaehlbarkeitsbescheinigung(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
		return getBewerber().stream()
				.flatMapToInt(bewerber -> {
					// A candidate with no nationality fails the first test and is counted as 0.
					if (
							bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getStaatsangehoerigkeit() != null
									&& !bewerber.getPersonendatenWahlvorschlag(anwenderDaten).getStaatsangehoerigkeit().isDefaultStaat()
									&& bewerber.isWaehlbarkeitsbescheinigungVorhanden()
									&& bewerberFilter.test(bewerber)) {
						return IntStream.of(1);
					}
					return IntStream.of(0);
				})
				.sum();
	}

	/**
	 * Same counting scheme, applied to relocation declarations.
	 */
	public int countBewerberMitUmzugserklaerung(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
		return getBewerber().stream()
				.flatMapToInt(bewerber -> {
					if (bewerberValidator.isValidiereUmzugserklaerungVorhanden(bewerber, anwenderDaten)
							&& bewerber.isUmzugserklaerungVorhanden()
							&& bewerberFilter.test(bewerber)) {
						return IntStream.of(1);
					}
					return IntStream.of(0);
				})
				.sum();
	}

	/**
	 * Same counting scheme, applied to sworn statements.
	 */
	public int countBewerberMitEidesstattlicherVersicherung(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
		return getBewerber().stream()
				.flatMapToInt(bewerber -> {
					if (
							bewerberValidator.isValidiereEidesstattlicheVersicherungVorhanden(bewerber, anwenderDaten)
							&& bewerber.isEidesstattlicheVersicherungVorhanden()
							&& bewerberFilter.test(bewerber)) {
						return IntStream.of(1);
					}
					return IntStream.of(0);
				})
				.sum();
	}

	/**
	 * Same counting scheme, applied to entries in the voter register.
	 */
	public int countBewerberMitEintragungInWaehlerverzeichnis(WvpAnwenderDaten anwenderDaten, Predicate<WvpBewerber> bewerberFilter) {
		return getBewerber().stream()
				.flatMapToInt(bewerber -> {
					if (bewerberValidator.isValidiereEintragungInWaehlerverzeichnisVorhanden(bewerber, anwenderDaten)
							&& bewerber.isEintragungInWaehlerverzeichnisVorhanden()
							&& bewerberFilter.test(bewerber)) {
						return IntStream.of(1);
					}
					return IntStream.of(0);
				})
				.sum();
	}

	/**
	 * Protected so a subclass can supply candidates from another source; each count method calls
	 * this again rather than sharing one list.
	 */
	protected List<WvpBewerber> getBewerber() {
		return bewerberDAO.findBewerberInKontext();
	}

	/**
	 * Returns a predicate; without a context or list id every candidate passes. With list id 7, a
	 * candidate belonging to lists 3 and 7 passes, one belonging only to list 3 does not.
	 */
	protected Predicate<WvpBewerber> getBewerberFilter(WvpWarnungKontext warnungKontext, WvpAnwenderDaten anwenderDaten) {
		Predicate<WvpBewerber> bewerberFilter = (bewerber) -> true;
		if (warnungKontext != null && warnungKontext.getListeId() != null) {
			// The list ids are looked up from the user data on every test, once per candidate and
			// count.
			bewerberFilter = (bewerber) -> WvpAnwenderDatenUtil
					.findListenIdsByBewerberId(anwenderDaten, bewerber.getId())
					.contains(warnungKontext.getListeId());
		}
		return bewerberFilter;
	}

	/**
	 * Lets callers reuse the same threshold validator that this class consults for the support
	 * signature check.
	 */
	public AnzahlUnterstuetzerunterschriftenValidator getAnzahlUnterstuetzerunterschriftenValidator() {
		return anzahlUnterstuetzerunterschriftenValidator;
	}

}
