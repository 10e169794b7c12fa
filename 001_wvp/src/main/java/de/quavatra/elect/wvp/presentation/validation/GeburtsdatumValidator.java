/*
 * A validator that passes null and otherwise parses the value's toString with
 * parseAndNormalizeDate from AbstractDatumValidator. A ParseException is reported with the
 * localized "date.format.error" text.
 */
package de.quavatra.elect.wvp.presentation.validation;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

import java.text.ParseException;

/**
 * Prüft, ob das Geburtsdatum als Datum gelesen werden kann
 *
 */
@Named(GeburtsdatumValidator.COMPONENT_NAME)
public class GeburtsdatumValidator extends AbstractDatumValidator {

    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "geburtsdatumValidator";

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        if (value == null) {
            return;
        }

        try {
            // Only whether this throws ParseException matters; the returned value is not used.
            parseAndNormalizeDate(value.toString());
        } catch (ParseException e) {
            // The same localized text serves as summary and detail.
            String summary = getMessages().getMessageForMessageKey("date.format.error");
            FacesMessage facesMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR, summary, summary);
            throw new ValidatorException(facesMessage);
        }
    }
}
