/*
 * Rejects an entry whose text matches, ignoring letter case, any of up to six other names passed
 * to the component as the attributes anderePerson1 to anderePerson6. validate reads those
 * attributes and hands them with the entered value to isDubletteZuAndererPerson. On a match it
 * throws a ValidatorException whose summary and detail are the same localized warning with a
 * period added.
 */
package de.quavatra.elect.wvp.presentation.validation;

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

/**
 * Prüft die Einträge des Mitunterzeichners der Niederschrift, des Versammlungsleiters und des
 * Schriftführers auf etwaige Duplikate. Keine Person darf zusätzlich in einer anderen Rolle genannt sein.
 */
@Named(AufstellungsversammlungBeteiligteNichtIdentischValidator.COMPONENT_NAME)
public class AufstellungsversammlungBeteiligteNichtIdentischValidator implements Validator, Serializable {

    public static final String COMPONENT_NAME = "aufstellungsversammlungBeteiligteNichtIdentischValidator";

    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext context, UIComponent uiComponent, Object value)
            throws ValidatorException {
        // An attribute that is not set comes back as null, and the comparison below ignores it, so
        // a page may supply fewer than six names.
        final Object anderePerson1 = uiComponent.getAttributes().get("anderePerson1");
        final Object anderePerson2 = uiComponent.getAttributes().get("anderePerson2");
        final Object anderePerson3 = uiComponent.getAttributes().get("anderePerson3");
        final Object anderePerson4 = uiComponent.getAttributes().get("anderePerson4");
        final Object anderePerson5 = uiComponent.getAttributes().get("anderePerson5");
        final Object anderePerson6 = uiComponent.getAttributes().get("anderePerson6");

        if (isDubletteZuAndererPerson(value, anderePerson1, anderePerson2, anderePerson3, anderePerson4, anderePerson5, anderePerson6)) {
            final String errorMessage = messages.lokalisiere(
                    WvpWarnungDetail.VERSAMMLUNGSLEITER_SCHRIFTFUEHRER_MITUNTERZEICHNER_GLEICH) + ".";
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }

    /**
     * Returns true only when person is a non-blank String and at least one other value is a String
     * equal to it ignoring case. Nothing is trimmed, so "Max Muster" matches "max muster" but not
     * "Max Muster ".
     */
    private boolean isDubletteZuAndererPerson(final Object person, final Object... anderePersonen) {
        // A null, non-String or blank entry is never reported as a duplicate, so empty optional
        // fields cannot clash with each other.
        if (person instanceof String && !StringUtils.isBlank((String) person)) {
            for (final Object anderePerson : anderePersonen) {
                // Non-String values, null included, are skipped and never converted with toString.
                if (anderePerson instanceof String) {
                    if (((String) person).equalsIgnoreCase((String) anderePerson)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

}
