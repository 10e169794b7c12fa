/*
 * Rejects a name-change date that lies too far before the election date from the inherited
 * getWahldatum. validate skips null. It then calls validateMaxJahreInVergangenheitAmWahltag, which
 * asks isAmWahltagInnerhalbMaxJahreInVergangeheit and throws a localized error when the answer is
 * false. The year limit is read through getMaxJahreInDerVergangenheitAmWahltag, so a subclass can
 * change it by overriding that method.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Prüft Datum der Aenderung der Namensfuehrung
 *
 */
@Named(DatumAenderungNamensfuehrungValidator.COMPONENT_NAME)
public class DatumAenderungNamensfuehrungValidator extends AbstractDatumZuWahltagValidator {

    public static final String COMPONENT_NAME = "datumAenderungNamensfuehrungAmWahltagValidator";

    public static final int MAX_JAHRE_IN_VERGANGENHEIT = 2;

    @Override
    protected int getMaxJahreInDerVergangenheitAmWahltag() {
        return MAX_JAHRE_IN_VERGANGENHEIT;
    }

    @Override
    public void validate(final FacesContext context, final UIComponent component, final Object value)
            throws ValidatorException {

        if (value == null) {
            return;
        }

        validateMaxJahreInVergangenheitAmWahltag(value);
    }

    protected void validateMaxJahreInVergangenheitAmWahltag(final Object value) {
        if (!isAmWahltagInnerhalbMaxJahreInVergangeheit(value.toString())) {
            final String errorMessage = messages.lokalisiere(
                    WvpWarnungDetail.DATUM_AENDERUNG_NAMENSFUEHRUNG_ZU_WEIT_IN_VERGANGENHEIT) + ".";
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }

    /**
     * Returns true, meaning acceptable, in three cases: null input, text the inherited parser
     * cannot read, and an election date strictly before the entered date shifted by the year limit
     * and one more day. An election date equal to or after that shifted date fails.
     */
    public boolean isAmWahltagInnerhalbMaxJahreInVergangeheit(final String value) {
        if (value == null) {
            return true;
        }

        try {
            // maximales Datum = Wahldatum - maxInVergangenheit - 1
            final Calendar wahldatumCalendar = getWahldatum();
            final Calendar datumPlusMaxJahrePlus1Tag = getDatumPlusJahreUndTage(value,
                    getMaxJahreInDerVergangenheitAmWahltag(), 1);

            // ist das Datum der Aenderung nach dem maximalen Datum? Wenn ja = OK
            if (wahldatumCalendar.before(datumPlusMaxJahrePlus1Tag)) {
                return true;
            }

            return false;

        } catch (final ParseException e) {
            return true; // ungueltiges Datum wird von anderem Validator geprueft!
        }
    }

}
