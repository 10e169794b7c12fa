/*
 * Checks the nomination-meeting date in three steps and stops at the first failure with a
 * localized ValidatorException. The steps are: earliest permitted date from the election, minimum
 * gap to the invitation dates, and, when NiederschriftKonfiguration enables it, maximum gap to
 * them. Invitation dates come from component attributes. The second and third are read only for a
 * joint nomination, according to the user data from AnwenderDatenDAO. The day limits are also
 * passed to the error texts.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary.NiederschriftKonfiguration;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Prüft ob das Datum der Partei - Versammlung zulässig ist.
 * Das Datum muss gleich oder nach dem frühestmöglichen Datum liegen
 * und mindestens 3 Tage nach dem Datum der Einladung
 *
 */
@Named(DatumDerAufstellungsversammlungValidator.COMPONENT_NAME)
public class DatumDerAufstellungsversammlungValidator extends AbstractDatumValidator {

    public static final String COMPONENT_NAME = "datumDerAufstellungsversammlungValidator";

    private static final int MIND_ANZAHL_TAGE_NACH_EINLADUNG = 3;

    private static final int MAX_ANZAHL_TAGE_NACH_EINLADUNG = 14;

    @Inject
    transient WahlDAO wahlDAO;
    @Inject
    transient AnwenderDatenDAO anwenderDatenDAO;

    @Inject
    transient NiederschriftKonfiguration niederschriftKonfiguration;

    @Override
    public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {

        if (value == null) {
            return;
        }

        final String datumDerVersammlung = String.valueOf(value);

        if (isVorFruehestMoeglichemDatum(datumDerVersammlung)) {

            final String errorMessage = getMessages().lokalisiere(
                    WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_ZU_FRUEH,
                    getFruehstMoeglichesDatumAsString()) + ".";
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }

        // This attribute may be absent; nullToBlank below turns a missing value into an empty
        // string before any comparison.
        final Object datumDerEinladung = uiComponent.getAttributes().get("datumDerEinladung");
        Object datumDerEinladung2 = null;
        Object datumDerEinladung3 = null;
        // Without user data, only the first invitation date is read and the others stay null. The
        // same possibly null object is later given to the configuration for the upper-limit
        // decision.
        WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();

        if (Objects.nonNull(anwenderDaten)
                && anwenderDaten.getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag()) {
            datumDerEinladung2 = uiComponent.getAttributes().get("datumDerEinladung2");
            datumDerEinladung3 = uiComponent.getAttributes().get("datumDerEinladung3");
        }
        // The checks run in this order, so a meeting date that is both too early and too close to
        // the invitation reports only the earliest-date error.
        if (isZuWenigeTageNachDatumDerEinladung(datumDerVersammlung, nullToBlank(datumDerEinladung),
                nullToBlank(datumDerEinladung2), nullToBlank(datumDerEinladung3))) {

            final String errorMessage = getMessages().lokalisiere(
                    WvpWarnungDetail.DATUM_DER_VERSAMMLUNG_NICHT_NACH_DATUM_DER_EINLADUNG,
                    getMindAnzahlTageNachEinladung()) + ".";
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }

        if (isZuVieleTageNachDatumDerEinladung(anwenderDaten, datumDerVersammlung, nullToBlank(datumDerEinladung),
                nullToBlank(datumDerEinladung2), nullToBlank(datumDerEinladung3))) {

            final String errorMessage = getMessages().lokalisiere(
                    WvpWarnungDetail.DATUM_DER_EINLADUNG_ZU_WEIT_VOR_DEM_DATUM_DER_VERSAMMLUNG,
                    getMaxAnzahlTageNachEinladung()) + ".";
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }


    /**
     * Same rule as for the delegate-election start. True only for non-blank, parseable input
     * strictly before a stored earliest meeting date; every missing or unreadable case is
     * accepted.
     */
    public boolean isVorFruehestMoeglichemDatum(final String datum) {
        if (StringUtils.isNotBlank(datum)) {
            try {
                final Date datumDerVersammlung = parseAndNormalizeDate(datum);
                WvpWahl wahl = wahlDAO.getWahl();
                if (Objects.nonNull(wahl) && Objects.nonNull(wahl.getFruehestesDatumDerAufstellungsversammlung())) {
                    return datumDerVersammlung.before(wahl.getFruehestesDatumDerAufstellungsversammlung());
                } else {
                    return false;
                }
            } catch (final ParseException e) {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Returns null when the election or its earliest meeting date is absent; otherwise it formats
     * that date with the inherited format for the error text.
     */
    public String getFruehstMoeglichesDatumAsString() {
        String fruehestesDatum = null;
        WvpWahl wahl = wahlDAO.getWahl();
        if (Objects.nonNull(wahl) && Objects.nonNull(wahl.getFruehestesDatumDerAufstellungsversammlung())) {
            fruehestesDatum = getSimpleDateFormat().format(wahl.getFruehestesDatumDerAufstellungsversammlung());
        }
        return fruehestesDatum;
    }


    /**
     * Calls the inherited day-gap helper with the meeting date as subject, the invitation dates as
     * references, and the minimum taken from getMindAnzahlTageNachEinladung.
     */
    public boolean isZuWenigeTageNachDatumDerEinladung(final String datumDerVersammlung, final String... datumDerEinladungen) {
        return isDatumWenigerAlsXTageNachAnderenDaten(getMindAnzahlTageNachEinladung(), datumDerVersammlung,
                datumDerEinladungen);
    }

    /**
     * Returns false without comparing anything unless the configuration enables this check for the
     * given user data; the limit comes from getMaxAnzahlTageNachEinladung.
     */
    public boolean isZuVieleTageNachDatumDerEinladung(final WvpAnwenderDaten anwenderDaten, final String datumDerVersammlung, final String... datumDerEinladungen) {
        if (niederschriftKonfiguration.isValidateEinladungZuVieleTageVorDerVersammlung(anwenderDaten)) {
            return isDatumMehrAlsXTageNachAnderenDaten(getMaxAnzahlTageNachEinladung(), datumDerVersammlung,
                    datumDerEinladungen);
        }

        return false;
    }

    public int getMindAnzahlTageNachEinladung() {
        return MIND_ANZAHL_TAGE_NACH_EINLADUNG;
    }

    public int getMaxAnzahlTageNachEinladung() {
        return MAX_ANZAHL_TAGE_NACH_EINLADUNG;
    }

    /**
     * Maps null to "" and anything else to its toString text, so the varargs helpers never receive
     * null elements.
     */
    private String nullToBlank(final Object value) {
        String result = "";
        if (Objects.nonNull(value)) {
            result = value.toString();
        }
        return result;
    }
}
