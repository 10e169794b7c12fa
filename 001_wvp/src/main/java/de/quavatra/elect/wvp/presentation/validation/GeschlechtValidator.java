/*
 * A JSF validator that rejects a WvpGeschlecht whose isBlank() is true, using the standard
 * required-field message. Null values pass without a check.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.WvpGeschlecht;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;

@Named(GeschlechtValidator.COMPONENT_NAME)
public class GeschlechtValidator implements Validator, Serializable {

    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "geschlechtValidator";

    /**
     * The field is package-private, so code in the same package can set it directly.
     */
    @Inject
    transient Messages messages;

    @Override
    public void validate(FacesContext poFacesContext, UIComponent poValidiertesFormObjekt, Object poEingangsparameter) throws ValidatorException {
        if (poEingangsparameter == null) {
            return;
        }

        // The value must be a WvpGeschlecht; any other type causes a ClassCastException.
        WvpGeschlecht geschlecht = (WvpGeschlecht) poEingangsparameter;
        if (geschlecht.isBlank()) {
            // The localized label "bewerber.label.geschlecht" is passed as the argument of the
            // Jakarta Faces required-detail key, so the message names this field.
            String detail = messages.getMessageForMessageKey("jakarta.faces.component.UIInput.REQUIRED_detail",
                    messages.getMessageForMessageKey("bewerber.label.geschlecht"));
            FacesMessage oFacesMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR, detail, detail);
            throw new ValidatorException(oFacesMessage);
        }
    }
}
