/*
 * Rejects an unchecked checkbox on a required input. The error text comes from the inherited
 * getRequiredMessage.
 */
package de.quavatra.elect.wvp.presentation.validation;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.component.UIInput;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

/**
 * Validiert Formular-Checkboxen auf required.
 *
 */
@Named(RequiredCheckboxValidator.COMPONENT_NAME)
public class RequiredCheckboxValidator extends AbstractRequiredValidator {

    /**
     * Name der CDI-Komponente.
     */
    public static final String COMPONENT_NAME = "requiredCheckboxValidator";

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        UIInput uiComponent = (UIInput) component;
        // Only Boolean.FALSE fails. A null value passes, and the component must be a UIInput, or
        // the cast throws.
        if (uiComponent.isRequired() && Boolean.FALSE.equals(value)) {
            String requiredMessage = getRequiredMessage(context, component, uiComponent);
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, requiredMessage, requiredMessage));
        }
    }
}
