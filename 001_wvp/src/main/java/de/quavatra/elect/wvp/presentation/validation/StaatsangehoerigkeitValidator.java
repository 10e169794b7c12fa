/*
 * Accepts one WvpStaatEntity or a list of them, wraps a single entity into a one-element list, and
 * passes the list to isValidStaatsangehoerigkeiten. An error is thrown only when that method
 * returns false. As shown it returns true, so rejecting input requires a subclass override.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Validator f&uuml;r die Staatsangeh&ouml;rigkeit.
 *
 */
@Named(StaatsangehoerigkeitValidator.COMPONENT_NAME)
public class StaatsangehoerigkeitValidator implements Validator, Serializable {

    /**
     * Name der CDI-Komponente.
     */
    public static final String COMPONENT_NAME = "staatsangehoerigkeitValidator";

    @Inject
    protected transient Messages messages;

    /**
     * Returns true in this class. validate does not consult it.
     */
    public boolean isDisabled() {
        return true;
    }

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        if (value == null) {
            return;
        }
        List<WvpStaatEntity> staatsangehoerigkeiten;
        // A single entity is wrapped so the check always works on a list.
        if (value instanceof WvpStaatEntity) {
            staatsangehoerigkeiten = Collections.singletonList((WvpStaatEntity) value);
        } else {
            // Any other non-null value must be a List, or the cast throws a ClassCastException.
            staatsangehoerigkeiten = (List<WvpStaatEntity>) value;
        }
        if (!isValidStaatsangehoerigkeiten(staatsangehoerigkeiten)) {
            String errorMessage = getErrorMessage();
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }

    /**
     * Returns true for any list in this class. Subclasses override it to apply actual rules.
     */
    public boolean isValidStaatsangehoerigkeiten(List<WvpStaatEntity> staatsangehoerigkeiten) {
        return true;
    }

    /**
     * Protected so subclasses can supply their own localized error text.
     */
    protected String getErrorMessage() {
        return messages.getMessageForMessageKey("TODO");
    }
}
