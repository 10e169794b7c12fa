/*
 * Specializes the general character-set validator so that it is always enabled. It checks the
 * field's string form with GbaCharacterSetValidator and throws a JSF error carrying the localized
 * "gba.character.set.validator.warning" text when unsupported characters are found.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.validation.control.GbaCharacterSetValidator;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;

/**
 * Überprüft, ob ein Textfeld nur unterstützte Zeichen enthält.
 */
@Specializes
public class NlCharacterSetValidator extends CharacterSetValidator {

	@Inject
	private transient Messages messages;

	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
		// A null value has no text to inspect and passes.
		if (value == null) {
			return;
		}
		if (GbaCharacterSetValidator.enthaeltNichtUnterstuetzteCharacters(value.toString())) {
			String errorMessage = messages.getMessageForMessageKey("gba.character.set.validator.warning");
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}
	
	@Override
	public boolean isDisabled() {
		// Returning false keeps this check active regardless of how the parent decides.
		return false;
	}
	
}
