/*
 * Checks a Personenkennung for the Dutch variant: the format allows only an empty string or
 * exactly nine digits, and the digits must pass a weighted checksum that is divisible by 11. The
 * same two checks back both the JSF validate method used on input fields and the boolean methods
 * that the business validators call.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.presentation.validation.PersonenkennungValidator;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;

@Specializes
public class NlPersonenkennungValidator extends PersonenkennungValidator {

    @Inject
    private transient Messages messages;

    // empty or exactly nine digits
    private static final String REGEX_PERSONKENNUNG_FORMAT = "(\\d{9})?";

    /**
     * Null input passes. Otherwise the format check runs first and throws a ValidatorException
     * with the format message, so the checksum never sees non-digits that would make
     * Long.parseLong throw.
     */
    public void validate(final FacesContext facesContext, final UIComponent uiComponent, final Object personenkenunngValue) {
        if (personenkenunngValue == null) {
            return;
        }

        if (!isPersonenkennungFormatValid(personenkenunngValue.toString())) {
            final String errorMessage = this.messages.getMessageForMessageKey("personenkennung.format.error");
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }

        if (!isPersonenkennungValid(personenkenunngValue.toString())) {
            final String errorMessage = this.messages.getMessageForMessageKey("personenkennung.format.consistency.error");
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }

    @Override
    public boolean isPersonenkennungFormatValid(final String personenkennung) {
        if (personenkennung == null) {
            return true;
        }
        // String.matches needs the whole string to match, so ten digits or a leading space fail.
        return personenkennung.matches(REGEX_PERSONKENNUNG_FORMAT);
    }

    /**
     * Weights run from the last digit backwards: -1, then 2, 3 and so on, up to 9 for the first of
     * nine digits. Example 111222333: 1*9+1*8+1*7+2*6+2*5+2*4+3*3+3*2-3*1 = 66, and 66 % 11 = 0,
     * so it is valid. An empty string gives checksum 0 and passes. Callers must check the format
     * first, since a non-digit makes Long.parseLong throw NumberFormatException.
     */
    @Override
    public boolean isPersonenkennungValid(final String personenkennung) {
        if (personenkennung == null) {
            return true;
        }

        final char[] charArray = personenkennung.toCharArray();
        long checksum = 0L;
        long multiplier = -1L;
        for (int i = charArray.length - 1; i >= 0; i--) {
            checksum = checksum + (multiplier * Long.parseLong(String.valueOf(charArray[i])));

            if (multiplier == -1L) {
                multiplier = 2L;
            } else {
                multiplier = multiplier + 1;
            }
        }

        // Java's % keeps the sign, so a negative checksum such as -9 gives -9 and fails; only
        // exact multiples of 11, negative ones included, pass.
        return checksum % 11L == 0L;
    }
}
