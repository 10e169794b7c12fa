package de.quavatra.elect.wvp.presentation.validation;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

import java.io.Serializable;

/**
 * validate never throws and both checks return true, so every Personenkennung is accepted.
 */
@Named(PersonenkennungValidator.COMPONENT_NAME)
public class PersonenkennungValidator implements Validator, Serializable {

    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "personenkennungValidator";

    @Override
    public void validate(FacesContext aFacesContext, UIComponent aUiComponent, Object aPersonenkennung)
            throws ValidatorException {
        // Derzeit findet keine Prüfung statt
        return;
    }

    public boolean isPersonenkennungValid(String aPersonenkennung) {
        // Derzeit gilt jede Personenkennung als gültig
        return true;
    }

    public boolean isPersonenkennungFormatValid(String aPersonenkennung) {
        // Derzeit gilt jedes Format als gültig
        return true;
    }
}
