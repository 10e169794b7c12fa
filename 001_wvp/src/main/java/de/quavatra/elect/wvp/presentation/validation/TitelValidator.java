/*
 * Checks academic titles against a pattern of doctorate abbreviations, each optionally followed by
 * an honorary marker. The check is gated by isDisabled, which returns true here, so every value
 * passes unless a subclass enables it.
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
 * Validator für akademische Titel. Erlaubt sind nur Doktorgrade.
 *
 */
@Named(TitelValidator.COMPONENT_NAME)
public class TitelValidator implements Validator, Serializable {

    /**
     * Name der CDI-Komponente.
     */
    public static final String COMPONENT_NAME = "titelValidator";

    /**
     * String.matches needs the whole trimmed text to match. Example: "Dr. hc. Dr." matches, while
     * "Prof. Dr." does not, because it must start with "Dr." or "DR.".
     */
    private static final String REGEX = "^(DR\\.|Dr\\.)( ?(HC\\.|hc\\.|EH\\.|eh\\.))?( ?(DR\\.|Dr\\.)( ?(HC\\.|hc\\.|EH\\.|eh\\.)?))*";

    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
        if (value == null) {
            return;
        }
        if (!isValidTitel(value.toString())) {
            String errorMessage = messages.getMessageForMessageKey("titel.format.error");
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }

    public boolean isValidTitel(String value) {
        // Disabled validation and blank input both count as valid.
        if (!isDisabled() && !StringUtils.isBlank(value)) {
            return value.trim().matches(REGEX);
        }
        return true;
    }

    /**
     * Subclasses return false here to turn on the pattern check.
     */
    public boolean isDisabled() {
        return true;
    }
}
