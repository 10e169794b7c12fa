/*
 * A JSF validator that checks the address in the component attribute "anschrift", but only when
 * the validated value itself is empty. validate skips the check when the value has non-blank text
 * or the attribute is absent. Otherwise it asks isUnvollstaendig, which hands the address to
 * AnschriftValidator with a BEWERBER warning context and the user data from AnwenderDatenDAO. Any
 * returned warning becomes a ValidatorException with a localized error.
 */
package de.quavatra.elect.wvp.presentation.validation;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.validation.control.AnschriftValidator;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontextArt;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Views resolve the bean by COMPONENT_NAME. The injected fields are transient, so they are
 * excluded from the serialized state.
 */
@Named(ErreichbarkeitsAnschriftVollstaendigValidator.COMPONENT_NAME)
public class ErreichbarkeitsAnschriftVollstaendigValidator implements Validator, Serializable {

    /**
     * Wichtig: Muss immer identisch dem Bean-Namen sein
     */
    public static final String COMPONENT_NAME = "erreichbarkeitsAnschriftVollstaendigValidator";

    @Inject
    private transient AnwenderDatenDAO anwenderDatenDAO;

    @Inject
    private transient AnschriftValidator anschriftValidator;

    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext aFacesContext, UIComponent aUiComponent, Object aZustellbevollmaechtigtePerson)
            throws ValidatorException {
        // A non-null value is later cast to WvpAnschrift, so the attribute must hold that type.
        Object erreichbarkeitFehlt = aUiComponent.getAttributes().get("anschrift");

        // && binds tighter than ||. A value whose toString is "Meier" returns at once, and so does
        // a missing attribute. A null or blank value with an address present goes on to the check.
        if (nonNull(aZustellbevollmaechtigtePerson) && StringUtils.isNotBlank(aZustellbevollmaechtigtePerson.toString())
                || isNull(erreichbarkeitFehlt)) {
            return;
        }

        WvpAnschrift erreichbarkeitsAnschrift = (WvpAnschrift) erreichbarkeitFehlt;
        boolean anschriftUnvollstaendig = isUnvollstaendig(erreichbarkeitsAnschrift);
        if (anschriftUnvollstaendig) {
            // A period is appended to the localized text, and the result serves as both summary
            // and detail.
            String detail =
                    messages.lokalisiere(WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_UNVOLLSTAENDIG) + ".";
            FacesMessage facesMessage =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, detail, detail);

            throw new ValidatorException(facesMessage);
        }
    }

    /**
     * Requires a non-null address. An address whose isBlank() is true counts as complete, so an
     * empty address never raises the error. Otherwise the address is incomplete exactly when
     * AnschriftValidator returns at least one warning.
     */
    public boolean isUnvollstaendig(WvpAnschrift aErreichbarkeitsAnschrift) {

        if (aErreichbarkeitsAnschrift.isBlank()) {
            return false;
        }
        // Each call builds a new BEWERBER context and loads the user data from the DAO again.
        List<WvpWarnung> warnungen = anschriftValidator.validate(
                aErreichbarkeitsAnschrift, new WvpWarnungKontext(WvpWarnungKontextArt.BEWERBER),
                anwenderDatenDAO.getAnwenderDaten());
        return !warnungen.isEmpty();
    }

}
