/*
 * A JSF validator that rejects a place text not contained in the list from OrteProvider. validate
 * needs both the value and a WvpAnschrift in the component attribute "anschrift";
 * isOrtNichtAufListe then decides. The check is off while the provider's list is empty. It is also
 * skipped for blank text and for an address whose getStaatEntity() is set but not
 * isDefaultStaat(). getErrorMessage is protected, so subclasses can supply another text.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.anschrift.boundary.OrteProvider;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@Named(OrtAufListeValidator.COMPONENT_NAME)
public class OrtAufListeValidator implements Validator {
    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "ortAufListeValidator";

    @Inject
    private transient AnschriftKonfiguration anschriftKonfiguration;

    @Inject
    private transient OrteProvider orteProvider;

    /**
     * This field is protected, unlike the others, so subclasses can reach it, e.g. when overriding
     * getErrorMessage.
     */
    @Inject
    protected transient Messages messages;

    @Override
    public void validate(FacesContext aFacesContext, UIComponent aComponent, Object aOrt)
        throws ValidatorException {
        Object anschriftAttribut = aComponent.getAttributes().get("anschrift");

        // Both the value and the address attribute are required; if either is missing, nothing is
        // checked.
        if (Objects.isNull(aOrt) || Objects.isNull(anschriftAttribut)) {
            return;
        }

        final WvpAnschrift anschrift = (WvpAnschrift) anschriftAttribut;
        // The value becomes text through String.valueOf. A true result means the place is not on
        // the list and raises the error.
        boolean isValid = isOrtNichtAufListe(String.valueOf(aOrt), anschrift);
        if (isValid) {
            String warnungDetail = getErrorMessage();
            FacesMessage facesMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR, warnungDetail, warnungDetail);
            throw new ValidatorException(facesMessage);
        }
    }

    public boolean isOrtNichtAufListe(String aOrt, WvpAnschrift aAnschrift) {
        // Blank text passes here, and an empty place list turns the check off entirely.
        if (StringUtils.isBlank(aOrt) || !isValidateOrtAufListe()) {
            return false;
        }

        // A missing state entity is treated like the default one, so the place is still checked.
        if (Objects.nonNull(aAnschrift.getStaatEntity()) && !aAnschrift.getStaatEntity().isDefaultStaat()) {
            return false;
        }

        // The text is looked up as given, with no trimming or case folding, so "Berlin " and
        // "Berlin" are looked up as different texts.
        return !orteProvider.getOrte()
            .contains(aOrt);
    }

    /**
     * The provider is queried again on each call, both here and in isOrtNichtAufListe.
     */
    public boolean isValidateOrtAufListe() {
        return !orteProvider.getOrte().isEmpty();
    }

    /**
     * Appends a period to the localized ORT_NICHT_AUF_LISTE text.
     */
    protected String getErrorMessage() {
        return messages.lokalisiere(WvpWarnungDetail.ORT_NICHT_AUF_LISTE) + ".";
    }
}
