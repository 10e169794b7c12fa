/*
 * A named JSF validator: validate accepts every value without throwing, and isDisabled reports
 * true, so a page that binds to that property switches the validator off.
 */
package de.quavatra.elect.wvp.presentation.validation;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Named;

import java.io.Serializable;

/**
 * Tut nix.
 *
 */
@Named(CharacterSetValidator.COMPONENT_NAME)
public class CharacterSetValidator implements Validator, Serializable {

    public static final String COMPONENT_NAME = "characterSetValidator";

    public boolean isDisabled() {
        // Da ohnehin nichts gemacht wird, ist der Validator deaktiviert.
        return true;
    }

    @Override
    public void validate(FacesContext facesContext, UIComponent uiComponent, Object o) throws ValidatorException {
        // muss nichts tun
    }

}
