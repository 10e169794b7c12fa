/*
 * Checks that a submitted password is at least 12 characters long, uses only an allowed set of
 * letters, digits and symbols, and contains characters from at least three of four groups:
 * uppercase, lowercase, digit and symbol. The JSF validate method turns a failed check into an
 * error message, and the static check can also be called directly.
 */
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

@Named(WvpPasswordFormatRegexValidator.COMPONENT_NAME)
public class WvpPasswordFormatRegexValidator implements Validator, Serializable {

	public static final String COMPONENT_NAME = "wvpPasswordFormatRegexValidator";

	/**
	 * Transient, so it is not written out when the serializable validator is; it is only used to
	 * look up the error text.
	 */
	@Inject
	transient Messages messages;

	@Override
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		// A null value passes here and in isValidPasswort, so this validator never demands that a
		// password be present.
		if (value == null) {
			return;
		}

		if (!isValidPasswort(value.toString())) {
			// The same text serves as both summary and detail of the message.
			String errorMessage = messages.getMessageForMessageKey("eingabehilfe.text.neues.passwort");
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}

	public static boolean isValidPasswort(String value) {
		if (value == null) {
			return true;
		}
		// Four alternatives, one for each choice of three groups, each with lookaheads for its
		// three groups followed by 12 or more allowed characters. Example: Passwort12345 (13
		// characters: uppercase, lowercase, digits) matches the first alternative, while
		// passwort12345 covers only two groups and fails all four.
		return value.matches(
				"(^(?=.*[A-Z\u00c0-\u00d6\u00d8-\u00de])(?=.*[a-z\u00df-\u00f6\u00f8-\u00ff])(?=.*[0-9])[0-9A-Z\u00c0-\u00d6\u00d8-\u00dea-z\u00df-\u00f6\u00f8-\u00ff\u00a3\u20ac\u00a5\u0100-\u01bf\u01c4-\u02af\u0391-\u058f~!@#$%^&*\\-+=\\|\\(\\)\\{\\}\\[\\]<>\\\\:;\"',\\.?/_\u00a7\u00b0\u00b5\u00a1\u00bf ]{12,}$"
						+ "|^(?=.*[A-Z\u00c0-\u00d6\u00d8-\u00de])(?=.*[a-z\u00df-\u00f6\u00f8-\u00ff])(?=.*[~!@#$%^&*\\-+=\\|\\(\\)\\{\\}\\[\\]<>\\\\:;\"',\\.?/_\u00a7\u00b0\u00b5\u00a1\u00bf ])[0-9A-Z\u00c0-\u00d6\u00d8-\u00dea-z\u00df-\u00f6\u00f8-\u00ff\u00a3\u20ac\u00a5\u0100-\u01bf\u01c4-\u02af\u0391-\u058f~!@#$%^&*\\-+=\\|\\(\\)\\{\\}\\[\\]<>\\\\:;\"',\\.?/_\u00a7\u00b0\u00b5\u00a1\u00bf ]{12,}$"
						+ "|^(?=.*[A-Z\u00c0-\u00d6\u00d8-\u00de])(?=.*[0-9])(?=.*[~!@#$%^&*\\-+=\\|\\(\\)\\{\\}\\[\\]<>\\\\:;\"',\\.?/_\u00a7\u00b0\u00b5\u00a1\u00bf ])[0-9A-Z\u00c0-\u00d6\u00d8-\u00dea-z\u00df-\u00f6\u00f8-\u00ff\u00a3\u20ac\u00a5\u0100-\u01bf\u01c4-\u02af\u0391-\u058f~!@#$%^&*\\-+=\\|\\(\\)\\{\\}\\[\\]<>\\\\:;\"',\\.?/_\u00a7\u00b0\u00b5\u00a1\u00bf ]{12,}$"
						+ "|^(?=.*[a-z\u00df-\u00f6\u00f8-\u00ff])(?=.*[0-9])(?=.*[~!@#$%^&*\\-+=\\|\\(\\)\\{\\}\\[\\]<>\\\\:;\"',\\.?/_\u00a7\u00b0\u00b5\u00a1\u00bf ])[0-9A-Z\u00c0-\u00d6\u00d8-\u00dea-z\u00df-\u00f6\u00f8-\u00ff\u00a3\u20ac\u00a5\u0100-\u01bf\u01c4-\u02af\u0391-\u058f~!@#$%^&*\\-+=\\|\\(\\)\\{\\}\\[\\]<>\\\\:;\"',\\.?/_\u00a7\u00b0\u00b5\u00a1\u00bf ]{12,}$)");
	}
}
