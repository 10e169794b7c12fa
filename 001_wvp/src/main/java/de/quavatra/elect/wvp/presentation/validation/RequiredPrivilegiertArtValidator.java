/*
 * Rejects an empty selection for a required type choice, using the error text from the inherited
 * getRequiredMessage.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.WvpPrivilegiertArt;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.component.UIInput;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

/**
 * Validiert Listen-Auswahl f&uuml;r die Art auf leere Pflichtauswahl.
 *
 */
@Named(RequiredPrivilegiertArtValidator.COMPONENT_NAME)
public class RequiredPrivilegiertArtValidator extends AbstractRequiredValidator {

    /**
     * Name der CDI-Komponente.
     */
    public static final String COMPONENT_NAME = "requiredPrivilegiertArtValidator";

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        UIInput uiComponent = (UIInput) component;
        // The message is built before the required flag is checked, so it is also computed for
        // optional fields.
        String requiredMessage = getRequiredMessage(context, component, uiComponent);
        if (uiComponent.isRequired()) {
            // Both null and a value whose isBlank returns true count as empty. Any other value
            // must be a WvpPrivilegiertArt, or the cast throws.
            boolean leereAuswahl = value == null || ((WvpPrivilegiertArt) value).isBlank();
            if (leereAuswahl) {
                throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, requiredMessage, requiredMessage));
            }
        }
    }
}
