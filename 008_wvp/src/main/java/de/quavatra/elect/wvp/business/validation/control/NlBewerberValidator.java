/*
 * Validates a candidate for the Dutch variant and returns the collected warnings, each tied to a
 * WvpWarnungKontext. The full validate run chains the duplicate check, the person-data validator,
 * the birth-date, gender and Personenkennung checks, and the checks on the authorised agent
 * (Bevollmaechtigte). The validateFuer* methods run a smaller set through
 * validateFuerZustimmungserklaerung. Whether an agent is required or allowed is decided by
 * CandidateAgentUtil from the candidate's place, state code, election kind and the root area name
 * read from the NlWahlDAO. When an agent is required, warnings about a missing contact address are
 * dropped from the result.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.nl.utils.CandidateAgentUtil;
import de.quavatra.elect.nl.utils.NonEuropeanDutchCitiesUtil;
import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.business.personendaten.boundary.NlGeschlechterProvider;
import de.quavatra.elect.wvp.business.wahl.boundary.NlWahlDAO;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpListenEingabeArt;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpStaatEntity;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;
import de.quavatra.elect.wvp.presentation.validation.PersonenkennungValidator;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

@Specializes
public class NlBewerberValidator extends BewerberValidator {

    /**
     * Declared as the base type; because NlPersonenkennungValidator specializes it, CDI injects
     * that subclass, so its nine-digit format and checksum rules apply here.
     */
    @Inject
    protected transient PersonenkennungValidator personenkennungValidator;

    @Inject
    private transient NlGeschlechterProvider nlGeschlechterProvider;

    @Inject
    private transient StaatenProvider staatenProvider;

    @Override
    public List<WvpWarnung> validate(final WvpBewerber bewerber, final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten) {
        // Starts from a mutable copy of the duplicate-check result so the later checks can append
        // to it; the variable is reassigned below if the contact-address filter applies.
        List<WvpWarnung> warnungen = new ArrayList<>(this.dublettenPruefer.pruefeAufUnzulaessigeDubletten(bewerber, warnungKontext.getKontextArt(), anwenderDaten));

        // All candidate checks use the person data for the nomination, as resolved against
        // anwenderDaten.
        final WvpPersonendaten bewerberPersonendaten = bewerber.getPersonendatenWahlvorschlag(anwenderDaten);
        warnungen.addAll(this.personendatenValidator.validate(bewerberPersonendaten, warnungKontext, anwenderDaten));
        this.addWarnungIfBlank(bewerberPersonendaten.getGeburtsdatum(), WvpWarnungDetail.GEBURTSDATUM_FEHLT, warnungKontext, warnungen);
        this.addWarnungIfNull(bewerberPersonendaten.getGeschlecht(), WvpWarnungDetail.GESCHLECHT_FEHLT, warnungKontext, warnungen);
        // Besides being present, the gender must be one of the values the NlGeschlechterProvider
        // allows; a value outside that set also gets GESCHLECHT_FEHLT.
        this.addWarnungIfFalse(this.nlGeschlechterProvider.getZulaessigeGeschlechter().contains(bewerberPersonendaten.getGeschlecht()), WvpWarnungDetail.GESCHLECHT_FEHLT, warnungKontext,
                warnungen);
        validateGeburtsdatum(bewerberPersonendaten, warnungKontext, warnungen);
        // The Personenkennung is optional, and a blank value skips both checks. The checksum test
        // runs only after the format test passes, so it only sees well-formed input, and a format
        // error is never reported together with PERSONENKENNUNG_UNGUELTIG.
        if (StringUtils.isNotBlank(bewerberPersonendaten.getPersonenkennung())) {
            if (this.personenkennungValidator.isPersonenkennungFormatValid(bewerberPersonendaten.getPersonenkennung())) {
                if (!this.personenkennungValidator.isPersonenkennungValid(bewerberPersonendaten.getPersonenkennung())) {
                    warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.PERSONENKENNUNG_UNGUELTIG));
                }
            } else {
                warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.PERSONENKENNUNG_FALSCHES_FORMAT));
            }
        }

        // Agent warnings are appended to the same list. The agent's incomplete contact address is
        // reported as ERREICHBARKEITSANSCHRIFT_UNVOLLSTAENDIG, which the filter below does not
        // remove.
        validateBevollmaechtigte(bewerberPersonendaten, warnungKontext, anwenderDaten, warnungen);
        // The election kind comes from the DAO's election name through NlWvpWahlart.valueOf, which
        // throws IllegalArgumentException for a name that matches no constant.
        final boolean isBevollmaechtigtePersonRequired = isBevollmaechtigtePersonRequired(bewerberPersonendaten.getAnschrift(), NlWvpWahlart.valueOf(getNlWahlDAO().getWahl()));
        if (isBevollmaechtigtePersonRequired) {
            // remove warnung if bevollmaechtigte_person is required
            warnungen = warnungen.stream().filter(wvpWarnung -> !Arrays.asList(
                    WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_STRASSE_FEHLT,
                    WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_POSTLEITZAHL_FEHLT,
                    WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_ORT_FEHLT,
                    WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_STAAT_FEHLT).contains(wvpWarnung.getWarnungDetail())).collect(Collectors.toList());
        }
        return warnungen;
    }

    /**
     * When the date format is valid, adds BEWERBER_ZU_JUNG, BEWERBER_ZU_ALT, both or neither.
     * Otherwise it adds only GEBURTSDATUM_FALSCHES_FORMAT, so age limits are never checked on a
     * malformed date. It is used for both the candidate and the agent, and the agent's warnings
     * carry the agent context.
     */
    void validateGeburtsdatum(final WvpPersonendaten bewerberPersonendaten, final WvpWarnungKontext warnungKontext, final List<WvpWarnung> warnungen) {
        if (this.geburtsdatumValidator.isValidDatumFormat(bewerberPersonendaten.getGeburtsdatum())) {
            if (!this.wahlrechtMindestalterAmWahltagValidator.isMindestalterAmWahltag(Objects.requireNonNull(bewerberPersonendaten).getGeburtsdatum())) {
                warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.BEWERBER_ZU_JUNG));
            }
            if (!this.wahlrechtMindestalterAmWahltagValidator.isHoechstalterAmWahltag(Objects.requireNonNull(bewerberPersonendaten).getGeburtsdatum())) {
                warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.BEWERBER_ZU_ALT));
            }
        } else {
            warnungen.add(new WvpWarnung(warnungKontext, WvpWarnungDetail.GEBURTSDATUM_FALSCHES_FORMAT));
        }
    }

    /**
     * Returns true for any non-null candidate without consulting anwenderDaten; the two methods
     * below follow the same rule.
     */
    public boolean isValidiereVollmachtVorhanden(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return bewerber != null;
    }

    public boolean isValidiereUnterstuetzerunterschriftenVorhanden(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return bewerber != null;
    }

    public boolean isValidiereUmzugserklaerungVorhanden(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return bewerber != null;
    }

    /**
     * Runs a reduced check set: person data, birth date present, and gender neither null nor
     * blank. Unlike validate, it skips duplicates, age limits, the allowed-gender list, the
     * Personenkennung and the agent checks. It builds its own BEWERBER context from the candidate
     * id.
     */
    public List<WvpWarnung> validateFuerZustimmungserklaerung(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {

        final WvpWarnungKontext warnungKontext = new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER, bewerber.getId());
        final WvpPersonendaten bewerberPersonendaten = bewerber.getPersonendatenWahlvorschlag(anwenderDaten);
        List<WvpWarnung> warnungen = new ArrayList<>(this.personendatenValidator.validate(bewerberPersonendaten, warnungKontext, anwenderDaten));
        this.addWarnungIfBlank(bewerberPersonendaten.getGeburtsdatum(), WvpWarnungDetail.GEBURTSDATUM_FEHLT, warnungKontext, warnungen);
        this.addWarnungIfNull(bewerberPersonendaten.getGeschlecht(), WvpWarnungDetail.GESCHLECHT_FEHLT, warnungKontext, warnungen);
        // Catches an empty or whitespace-only gender that passes the null test above; the null
        // guard keeps isBlank from being called on null.
        this.addWarnungIfTrue(bewerberPersonendaten.getGeschlecht() != null && bewerberPersonendaten.getGeschlecht().isBlank(), WvpWarnungDetail.GESCHLECHT_FEHLT, warnungKontext,
                warnungen);

        // Applies the same contact-address filter as validate when the candidate's address
        // requires an agent.
        final boolean isBevollmaechtigtePersonRequired = isBevollmaechtigtePersonRequired(bewerberPersonendaten.getAnschrift(), NlWvpWahlart.valueOf(getNlWahlDAO().getWahl()));
        if (isBevollmaechtigtePersonRequired) {
            // remove warnung if bevollmaechtigte_person is required
            warnungen = warnungen.stream().filter(wvpWarnung -> !Arrays.asList(
                    WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_STRASSE_FEHLT,
                    WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_POSTLEITZAHL_FEHLT,
                    WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_ORT_FEHLT,
                    WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_STAAT_FEHLT).contains(wvpWarnung.getWarnungDetail())).collect(Collectors.toList());
        }
        return warnungen;
    }

    /**
     * This and the other validateFuer* methods below reuse the consent checks unchanged, so a
     * change to validateFuerZustimmungserklaerung changes all of them.
     */
    public List<WvpWarnung> validateFuerWaehlbarkeitsbescheinigung(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return validateFuerZustimmungserklaerung(bewerber, anwenderDaten);
    }

    public List<WvpWarnung> validateFuerUmzugserklaerung(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return validateFuerZustimmungserklaerung(bewerber, anwenderDaten);
    }

    public List<WvpWarnung> validateFuerNichtvorliegenVonAusschlussgruenden(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return validateFuerZustimmungserklaerung(bewerber, anwenderDaten);
    }

    public List<WvpWarnung> validateFuerEidesstattlicheVersicherung(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return validateFuerZustimmungserklaerung(bewerber, anwenderDaten);
    }

    public List<WvpWarnung> validateFuerVollmacht(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return validateFuerZustimmungserklaerung(bewerber, anwenderDaten);
    }

    public List<WvpWarnung> validateFuerUnterstuetzerunterschriften(final WvpBewerber bewerber, final WvpAnwenderDaten anwenderDaten) {
        return validateFuerZustimmungserklaerung(bewerber, anwenderDaten);
    }

    /**
     * Without an agent id, a warning is raised only if the candidate's address makes an agent
     * required. With an id, the agent must be allowed. If the id also resolves to person data in
     * anwenderDaten, that data is validated under a separate BEWERBER_BEVOLLMAECHTIGTER context
     * that carries the candidate's object id and list id. An id that resolves to nothing gets only
     * the allowed check.
     */
    public void validateBevollmaechtigte(final WvpPersonendaten bewerberPersonendaten, final WvpWarnungKontext warnungKontext, final WvpAnwenderDaten anwenderDaten,
            final List<WvpWarnung> warnungen) {
        // The election kind is read once here and shared by the required, allowed and residence
        // checks below.
        final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(this.getWahlDAO().getWahl());
        final String bevollmaechtigtePersonId = bewerberPersonendaten.getBevollmaechtigtePersonId();

        if (StringUtils.isBlank(bevollmaechtigtePersonId)) {
            final boolean required = isBevollmaechtigtePersonRequired(bewerberPersonendaten.getAnschrift(), nlWvpWahlart);
            this.addWarnungIfTrue(required, WvpWarnungDetail.BEWERBER_BEVOLLMAECHTIGTER_FEHLT, warnungKontext, warnungen);
        } else {

            final boolean allowed = isBevollmaechtigtePersonAllowed(bewerberPersonendaten.getAnschrift(), nlWvpWahlart, anwenderDaten);
            this.addWarnungIfFalse(allowed, WvpWarnungDetail.BEWERBER_BEVOLLMAECHTIGTER_NICHT_ERLAUBT, warnungKontext, warnungen);
            final WvpPersonendaten bevollmaechtigtePersonendaten = anwenderDaten.getPersonendatenById(bevollmaechtigtePersonId);
            if (bevollmaechtigtePersonendaten != null) {
                final WvpWarnungKontext warnungKontextBevollmaechtigter = new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER_BEVOLLMAECHTIGTER, warnungKontext.getObjectId(),
                        warnungKontext.getListeId());
                // Calls the five-argument validate with validateAnschrift true, so the agent's
                // address and contact address are checked, and with
                // nurVorhandenseinVonPflichtangaben false.
                warnungen.addAll(this.personendatenValidator.validate(bevollmaechtigtePersonendaten, warnungKontextBevollmaechtigter, true, true, false));
                this.validateGeburtsdatum(bevollmaechtigtePersonendaten, warnungKontextBevollmaechtigter, warnungen);
                // A missing Staat counts as living in the default state; any other Staat must be
                // the default one. Example: a Staat of null gives true, so no foreign-residence
                // warning is added and the island checks below run.
                final boolean wohnortInNiederlande = bevollmaechtigtePersonendaten.getAnschrift().getStaatEntity() == null ||
                        bevollmaechtigtePersonendaten.getAnschrift().getStaatEntity().isDefaultStaat();
                this.addWarnungIfFalse(wohnortInNiederlande, WvpWarnungDetail.BEWERBER_BEVOLLMAECHTIGTER_WOHNORT_IM_AUSLAND, warnungKontextBevollmaechtigter,
                        warnungen);
                if (wohnortInNiederlande) {
                    // For an Eilandsraad election, the agent must live in the same public body as
                    // the election's root area, as matched by NonEuropeanDutchCitiesUtil on the
                    // area name and the agent's Ort.
                    if (isEilandsraadWahl(nlWvpWahlart)) {
                        final boolean wohnortAufInselDerWahl = NonEuropeanDutchCitiesUtil.areInTheSamePublicBody(getNlWahlDAO().getWurzelgebietName(),
                                bevollmaechtigtePersonendaten.getAnschrift().getOrt());
                        this.addWarnungIfTrue(!wohnortAufInselDerWahl, WvpWarnungDetail.BEWERBER_BEVOLLMAECHTIGTER_WOHNORT_NICHT_AUF_BES_INSEL, warnungKontextBevollmaechtigter,
                                warnungen);
                    } else {
                        // For other elections, a domestic address in a non-European Dutch place is
                        // treated as abroad and reuses
                        // BEWERBER_BEVOLLMAECHTIGTER_WOHNORT_IM_AUSLAND.
                        final boolean wohnortAufEinerInsel = NonEuropeanDutchCitiesUtil.isNonEuropeanDutchCity(bevollmaechtigtePersonendaten.getAnschrift().getOrt());
                        this.addWarnungIfTrue(wohnortAufEinerInsel, WvpWarnungDetail.BEWERBER_BEVOLLMAECHTIGTER_WOHNORT_IM_AUSLAND, warnungKontextBevollmaechtigter, warnungen);
                    }
                }
                // Adds one combined warning if the street, postcode or place is blank or the Staat
                // is missing. The contact address object itself must be non-null, or this throws
                // NullPointerException.
                this.addWarnungIfTrue(StringUtils.isBlank(bevollmaechtigtePersonendaten.getErreichbarkeitsanschrift().getStrasse())
                                || StringUtils.isBlank(bevollmaechtigtePersonendaten.getErreichbarkeitsanschrift().getPostleitzahl())
                                || StringUtils.isBlank(bevollmaechtigtePersonendaten.getErreichbarkeitsanschrift().getOrt())
                                || bevollmaechtigtePersonendaten.getErreichbarkeitsanschrift().getStaatEntity() == null,
                        WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_UNVOLLSTAENDIG, warnungKontextBevollmaechtigter, warnungen);
            }
        }
    }

    /**
     * An agent is allowed when CandidateAgentUtil permits it for the place, state code, list-entry
     * mode and election, or when one is required anyway, so required always implies allowed. A
     * missing Staat falls back to the provider's default ISO 3166 alpha-2 code, and MEHRERE_LISTEN
     * in the base data sets the list-group flag.
     */
    public boolean isBevollmaechtigtePersonAllowed(final WvpAnschrift anschrift, final NlWvpWahlart wahlart, final WvpAnwenderDaten anwenderDaten) {
        final boolean listengruppeMitUnterschiedlichenListen = WvpListenEingabeArt.MEHRERE_LISTEN.equals(anwenderDaten.getBasisdaten().getListenEingabeArt());
        return CandidateAgentUtil.isAgentAllowed(anschrift.getOrt(),
                Optional.ofNullable(anschrift.getStaatEntity()).map(WvpStaatEntity::getIso3166Alpha2).orElse(this.staatenProvider.getDefaultStaatIso3166Alpha2()),
                listengruppeMitUnterschiedlichenListen,
                isEilandsraadWahl(wahlart), getNlWahlDAO().getWurzelgebietName()) || isBevollmaechtigtePersonRequired(anschrift, wahlart);
    }

    /**
     * Decided by CandidateAgentUtil from the address place, the state code (the default code when
     * no Staat is set), whether it is an Eilandsraad election and the root area name; unlike the
     * allowed check, the list-entry mode plays no part.
     */
    public boolean isBevollmaechtigtePersonRequired(final WvpAnschrift anschrift, final NlWvpWahlart wahlart) {
        return CandidateAgentUtil.isAgentRequired(anschrift.getOrt(),
                Optional.ofNullable(anschrift.getStaatEntity()).map(WvpStaatEntity::getIso3166Alpha2).orElse(this.staatenProvider.getDefaultStaatIso3166Alpha2()),
                isEilandsraadWahl(wahlart),
                getNlWahlDAO().getWurzelgebietName());
    }

    private boolean isEilandsraadWahl(final NlWvpWahlart wahlart) {
        return NlWvpWahlart.EILANDSRAAD.equals(wahlart);
    }

    /**
     * Needed for getWurzelgebietName; the injected WahlDAO must be an NlWahlDAO, otherwise the
     * cast throws ClassCastException.
     */
    private NlWahlDAO getNlWahlDAO() {
        return (NlWahlDAO) getWahlDAO();
    }
}
