/*
 * Accepts blank input and otherwise requires the trimmed text to match a simple address pattern.
 * On a mismatch it throws a ValidatorException with the text for email.adresse.format.error.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * EMail prüfen
 *
 */
@Named(EmailAdresseValidator.COMPONENT_NAME)
public class EmailAdresseValidator implements Validator, Serializable {

    public static final String COMPONENT_NAME = "emailAdresseValidator";
    private static final String REGEX = ".+@.+\\..{2,}";

    @Inject
    private transient Messages messages;

    @Override
    public void validate(final FacesContext facesContext, final UIComponent uiComponent, final Object value)
            throws ValidatorException {

        if (value == null) {
            return;
        }

        if (!isValidEmailAdresse(value.toString())) {
            final String errorMessage = messages.getMessageForMessageKey("email.adresse.format.error");
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }

    /**
     * Blank input, whitespace-only included, counts as valid; the trim lets leading and trailing
     * spaces through.
     */
    public boolean isValidEmailAdresse(final String value) {
        if (StringUtils.isBlank(value)) {
            return true;
        }
        return value.trim().matches(REGEX);
    }

}
