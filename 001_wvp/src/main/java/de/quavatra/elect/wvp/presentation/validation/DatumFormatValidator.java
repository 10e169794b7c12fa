/*
 * Reports a date that the inherited parseAndNormalizeDate cannot read, using the message for the
 * key date.format.error. A null value is accepted without parsing. The parsed result is discarded,
 * so the value itself stays unchanged.
 */
package de.quavatra.elect.wvp.presentation.validation;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

import java.text.ParseException;

/**
 * Prüft ob das Datum die gültige Formatanforderungen erfüllt.
 * 
 */
@Named(DatumFormatValidator.COMPONENT_NAME)
public class DatumFormatValidator extends AbstractDatumValidator {

    public static final String COMPONENT_NAME = "datumFormatValidator";

    @Override
    public void validate(final FacesContext context, final UIComponent component, final Object value)
            throws ValidatorException {

        if (value == null) {
            return;
        }

        // Das Format wird ohnehin beim Parsen geprueft
        try {
            parseAndNormalizeDate(value.toString());
        } catch (final ParseException e) {

            // This error text comes from a message key, not from a WvpWarnungDetail entry, and
            // gets no trailing period.
            final String errorMessage = getMessages().getMessageForMessageKey("date.format.error");
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }
}
