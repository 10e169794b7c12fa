package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Überprüft die Gültigkeit eines Strings als Uhrzeitfeld.
 *
 */
@Named(UhrzeitFormatValidator.COMPONENT_NAME)
public class UhrzeitFormatValidator implements Validator, Serializable {

    /**
     * Name der CDI-Komponente.
     */
    public static final String COMPONENT_NAME = "uhrzeitFormatValidator";

    @Inject
    private transient Messages messages;

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        // A null value is accepted; required checks are handled elsewhere.
        if (value == null) {
            return;
        }
        try {
            // The parsed date is discarded; only the success or failure of parsing matters.
            parseTime(value.toString());
        } catch (ParseException e) {
            String errorMessage = messages.getMessageForMessageKey("time.format.error");
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
    }

    /**
     * Prüft, ob die Uhrzeit im aktuell eingestellten Uhrzeitformat
     * (z. B. <em>hh:mm</em>) vorliegt.
     * 
     * @param value
     *            zu testende Uhrzeit als String
     * @return <code>true</code>, wenn der value mit dem eingestellten
     *         Uhrzeitformat parsebar ist oder der value <code>null</code> ist.
     */
    public boolean isValidUhrzeitFormat(String value) {
        if (value == null) {
            return true;
        }
        try {
            parseTime(value);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Parst die Uhrzeit im aktuell eingestellten Uhrzeitformat (z. B.
     * <em>hh:mm</em>).
     * 
     * @param value
     *            zu parsende Uhrzeit
     * @throws ParseException
     *             wenn die Uhrzeit nicht geparst werden konnte.
     */
    private void parseTime(String value) throws ParseException {
        // The pattern comes from the message bundle, so the accepted format follows the active
        // bundle. A pattern that SimpleDateFormat rejects throws IllegalArgumentException, not
        // ParseException. A new SimpleDateFormat is created on every call because instances are
        // not thread-safe.
        String timePattern = messages.getMessageForMessageKey("time.pattern");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timePattern);
        // Non-lenient parsing rejects out-of-range fields instead of rolling them over. With
        // HH:mm, "25:00" fails rather than becoming 01:00 the next day.
        simpleDateFormat.setLenient(false);
        // parse(String) reads from the start of the text and ignores trailing characters. With
        // HH:mm, "12:30abc" is therefore accepted.
        simpleDateFormat.parse(value);
    }
}
