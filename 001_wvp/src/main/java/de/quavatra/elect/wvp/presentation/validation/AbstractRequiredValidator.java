/*
 * Base for Jakarta Faces validators that check a required value, supplying the message to show
 * when it is missing. getRequiredMessage prefers the input's own requiredMessage and otherwise
 * looks up the standard required detail message through the injected Messages, passing the
 * component's label attribute or, without one, its client id.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.faces.component.UIComponent;
import jakarta.faces.component.UIInput;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.inject.Inject;

import java.io.Serializable;

/**
 * Basis f&uuml;r Validatoren, die eine Pflichtangabe pr&uuml;fen.
 */
public abstract class AbstractRequiredValidator implements Validator, Serializable {

    /**
     * Transient so the injected bean is not serialized along with the validator.
     */
    @Inject
    transient Messages messages;

    /**
     * @return die requiredMessage der Komponente, sonst die Standardmeldung mit dem Label der Komponente
     */
    protected String getRequiredMessage(FacesContext context, UIComponent component, UIInput uiInput) {
        if (uiInput.getRequiredMessage() != null) {
            return uiInput.getRequiredMessage();
        }
        // The label is read from the attribute map and may be any object; without it the client id
        // names the field in the message.
        final Object label = component.getAttributes().get("label");
        return messages.getMessageForMessageKey("jakarta.faces.component.UIInput.REQUIRED_detail",
                label != null ? label : component.getClientId(context));
    }
}
