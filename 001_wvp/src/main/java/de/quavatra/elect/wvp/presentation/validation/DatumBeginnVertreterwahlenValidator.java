/*
 * Rejects a start date for the delegate-election period that lies before the earliest start stored
 * on the election loaded through WahlDAO. validate turns the value into text and asks
 * isVorFruehestMoeglichemDatum. On true it throws an error whose localized text takes the earliest
 * date as formatted by getFruehstMoeglichesDatumAsString. Each helper loads the election itself,
 * so the comparison and the message read the DAO separately.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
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
 * Prüft ob das Beginn-Datum des Vertreterwahlzeitraums zulässig ist,
 * das Datum muss gleich oder nach dem frühestmöglichen Datum liegen
 */
@Named(DatumBeginnVertreterwahlenValidator.COMPONENT_NAME)
public class DatumBeginnVertreterwahlenValidator extends AbstractDatumValidator {

    public static final String COMPONENT_NAME = "datumBeginnVertreterversammlungValidator";

    @Inject
    transient WahlDAO wahlDAO;

    @Override
    public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {

        if (value == null) {
            return;
        }

        final String datumDerVersammlung = String.valueOf(value);

        if (isVorFruehestMoeglichemDatum(datumDerVersammlung)) {

            final String errorMessage = getMessages().lokalisiere(
                    WvpWarnungDetail.BEGINN_ZEITRAUM_VERTRETERWAHLEN_ZU_FRUEH,
                    getFruehstMoeglichesDatumAsString()) + ".";
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }


    /**
     * Returns true only for non-blank text that parses and falls strictly before a stored earliest
     * date. Blank input, unreadable input, a missing election and a missing earliest date all
     * count as acceptable, and a date equal to the earliest one passes.
     */
    public boolean isVorFruehestMoeglichemDatum(final String datum) {
        if (StringUtils.isNotBlank(datum)) {
            try {
                final Date datumDerVersammlung = parseAndNormalizeDate(datum);
                WvpWahl wahl = wahlDAO.getWahl();
                if (Objects.nonNull(wahl) && Objects.nonNull(wahl.getFruehesterBeginnDerVertreterwahlen())) {
                    return datumDerVersammlung.before(wahl.getFruehesterBeginnDerVertreterwahlen());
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
     * Formats the earliest start with the inherited date format, or returns null when the election
     * or its earliest start is absent.
     */
    public String getFruehstMoeglichesDatumAsString() {
        String fruehestesDatum = null;
        WvpWahl wahl = wahlDAO.getWahl();
        if (Objects.nonNull(wahl) && Objects.nonNull(wahl.getFruehesterBeginnDerVertreterwahlen())) {
            fruehestesDatum = getSimpleDateFormat().format(wahl.getFruehesterBeginnDerVertreterwahlen());
        }
        return fruehestesDatum;
    }


}
