/*
 * Rejects a WvpAnrede that reports itself as blank and uses the standard JSF required-field text,
 * filled with the localized Anrede label; a null value passes unchecked.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.WvpAnrede;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;

@Named(AnredeValidator.COMPONENT_NAME)
public class AnredeValidator implements Validator, Serializable {

	/** der Komponentenname */
	public static final String COMPONENT_NAME = "anredeValidator";

	/** Schnittstelle zur Lokalisierung */
	@Inject
	transient Messages messages;

	@Override
	public void validate(FacesContext context, UIComponent component,
			Object value) throws ValidatorException {
		// Null passes here, so only a non-null Anrede whose isBlank returns true is rejected.
		if (value == null) {
			return;
		}
		WvpAnrede anrede = (WvpAnrede) value;
		if (anrede.isBlank()) {
			// The required-field detail message gets the localized bewerber.label.anrede as its
			// parameter, so the error names the field.
			String errorMessage = messages
					.getMessageForMessageKey(
							"jakarta.faces.component.UIInput.REQUIRED_detail",
							messages.getMessageForMessageKey("bewerber.label.anrede"));
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}
}
