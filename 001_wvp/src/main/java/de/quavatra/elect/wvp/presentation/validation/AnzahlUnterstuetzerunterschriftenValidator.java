/*
 * Checks that an entered number of supporter signatures reaches the minimum returned by
 * getMinAnzahlUnterstuetzerunterschriften. In this class that minimum is MIN_ANZAHL_KEINE, which
 * is zero, so only a negative count fails and isDisabled returns true. Overriding the minimum
 * getter changes the check, the message parameter and isDisabled together.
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

@Named(AnzahlUnterstuetzerunterschriftenValidator.COMPONENT_NAME)
public class AnzahlUnterstuetzerunterschriftenValidator implements Validator {

	public static final String COMPONENT_NAME = "anzahlUnterstuetzerunterschriftenValidator";

	protected static final long MIN_ANZAHL_KEINE = 0;

	/** Schnittstelle zur Lokalisierung */
	@Inject
	protected transient Messages messages;

	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent,
			Object value) throws ValidatorException {
		if (value == null) {
			return;
		}
		// The Integer value is widened to long to match the long minimum, then autoboxed to Long
		// for the predicate.
		if (isAnzahlUnterstuetzerunterschriftenZuGering((long) ((Integer) value))) {
			String errorMessage = getErrorMessage();
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}

	protected String getErrorMessage() {
		// The message gets the current minimum as its parameter, so it shows the required number.
		return messages
				.getMessageForMessageKey(
						"anlagen.warnung.message.unterstuetzerunterschriften.zu.wenig",
						getMinAnzahlUnterstuetzerunterschriften());
	}

	public boolean isAnzahlUnterstuetzerunterschriftenZuGering(
			final Long anzahlUnterstuetzerunterschriften) {
		// A null count never fails, and the comparison is strict, so a count equal to the minimum
		// passes.
		return anzahlUnterstuetzerunterschriften != null
				&& anzahlUnterstuetzerunterschriften < getMinAnzahlUnterstuetzerunterschriften();
	}


	public long getMinAnzahlUnterstuetzerunterschriften() {
		return MIN_ANZAHL_KEINE;
	}

	public boolean isDisabled() {
		// The validator is disabled exactly when the minimum equals zero.
		return getMinAnzahlUnterstuetzerunterschriften() == MIN_ANZAHL_KEINE;
	}
}
