/*
 * A JSF validator that requires at least one filled contact entry: either the validated value or
 * one of the component attributes andereKontaktangabe1 to andereKontaktangabe3. When all four are
 * null or blank text, validate throws a ValidatorException with the localized EMAIL_ADRESSE_FEHLT
 * message.
 */
package de.quavatra.elect.wvp.presentation.validation;

import static java.util.Objects.nonNull;

import de.quavatra.elect.jee.faces.Messages;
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

@Named(KontaktdatenValidator.COMPONENT_NAME)
public class KontaktdatenValidator implements Validator, Serializable {

    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "kontaktdatenValidator";

    @Inject
    private transient Messages messages;


    @Override
    public void validate(FacesContext aFacesContext, UIComponent aUiComponent, Object aE_MailDienstliche)
            throws ValidatorException {
        // A missing attribute is null and counts as blank.
        Object andereKontaktangabe1 = aUiComponent.getAttributes().get("andereKontaktangabe1");
        Object andereKontaktangabe2 = aUiComponent.getAttributes().get("andereKontaktangabe2");
        Object andereKontaktangabe3 = aUiComponent.getAttributes().get("andereKontaktangabe3");

        // Example: the value "" with attributes null, "  " and null are all blank, so the error
        // fires. A single non-blank entry among the four lets the input pass.
        if (isAllBlank(aE_MailDienstliche, andereKontaktangabe1, andereKontaktangabe2, andereKontaktangabe3)) {
            String detail = messages.lokalisiere(WvpWarnungDetail.EMAIL_ADRESSE_FEHLT) + ".";
            FacesMessage facesMessage =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, detail, detail);
            throw new ValidatorException(facesMessage);
        }
    }

    /**
     * Returns false at the first argument whose toString is non-blank. Null and blank arguments
     * are skipped, and an empty argument list returns true.
     */
    private boolean isAllBlank(Object... aWerte) {
        for (Object wert : aWerte) {
            if (nonNull(wert) && StringUtils.isNotBlank(wert.toString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true unconditionally; nothing in this class reads it.
     */
    public boolean isDisabled() {
        return true;
    }

}
