/*
 * Checks a postal code for exactly five digits, but only when the address has no country or its
 * country is the default one. Any other country's code passes unchecked. Subclasses can swap the
 * pattern by overriding getRegex.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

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
 * Validator f&uuml;r Postleitzahlen.
 *
 */
@Named(PostleitzahlValidator.COMPONENT_NAME)
public class PostleitzahlValidator implements Validator, Serializable {

    /**
     * Name der CDI-Komponente.
     */
    public static final String COMPONENT_NAME = "postleitzahlValidator";

    /**
     * Example: "12345" matches, while "1234" and "12345a" do not.
     */
    private static final String REGEX = "^\\d{5}$";

    @Inject
    private transient AnschriftKonfiguration anschriftKonfiguration;
    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
        Object anschriftAttribut = uiComponent.getAttributes().get("anschrift");
        // A null value or a component without an "anschrift" attribute is accepted without
        // checking.
        if (value == null || anschriftAttribut == null) {
            return;
        }
        WvpAnschrift anschrift = (WvpAnschrift) anschriftAttribut;
        if (isPostleitzahlFormatFehlerhaft(value.toString(), anschrift)) {
            // A period is appended to the localized text before it is shown.
            String errorMessage = messages.lokalisiere(WvpWarnungDetail.POSTLEITZAHLFORMAT_FEHLERHAFT) + ".";
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }

    public boolean isPostleitzahlFormatFehlerhaft(String postleitzahl, WvpAnschrift anschrift) {
        // Blank input passes, and leading or trailing spaces are trimmed before matching, so "
        // 12345 " is valid.
        if (StringUtils.isNotBlank(postleitzahl) && (anschrift.getStaatEntity() == null || anschrift.getStaatEntity().isDefaultStaat())) {
            return !postleitzahl.trim().matches(getRegex());
        }
        return false;
    }

    /**
     * Hook for subclasses that need a different postal code pattern.
     */
    protected String getRegex() {
        return REGEX;
    }
}
