/*
 * Compares a submitted total of Anlagen with the expected number in the component attribute
 * anzahlSollWert. When the two differ, it throws a localized error that names both numbers. The
 * text is built through getErrorMessage and getMessages, which subclasses can override. In this
 * class isDisabled returns false.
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

@Named(AnzahlAnlagenGesamtValidator.COMPONENT_NAME)
public class AnzahlAnlagenGesamtValidator implements Validator {

	/** der Komponentenname */
	public static final String COMPONENT_NAME = "anzahlAnlagenGesamtValidator";

	/** Schnittstelle zur Lokalisierung */
	@Inject
	private transient Messages messages;

	@Override
	/**
	 * prüft die Übereinstimmung der in den Anlagen enthaltenen Angaben mit der Anzahl des WVP
	 */
	public void validate(FacesContext facesContext, UIComponent uiComponent,
			Object value) throws ValidatorException {
		// The expected count comes from a component attribute, not from the value, so the page
		// must set anzahlSollWert; without it the check is skipped.
		Object anzahlSollWertObjet = uiComponent.getAttributes()
				.get("anzahlSollWert");
		if (value == null || anzahlSollWertObjet == null) {
			return;
		}
		
		try {
			// Both objects must be Integer, and they are unboxed to int for the comparison.
			int anzahlIstWert = (Integer) value;
			int anzahlSollWert = (Integer) anzahlSollWertObjet;
			// Example: an expected 5 with 4 entered builds the message with 5 and then 4 as its
			// parameters.
			if (anzahlIstWert != anzahlSollWert) {
				String errorMessage = getErrorMessage(anzahlSollWert,
						anzahlIstWert);
				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
			}
		} catch (NumberFormatException nfe) {
			return;
		}

	}

	/**
	 * Parameter order matters: the expected value comes first and the entered value second, as the
	 * message key's placeholders require.
	 */
	protected String getErrorMessage(int anzahlSollWert, int anzahlIstWert) {
		return getMessages().getMessageForMessageKey(
				"anlagen.warnung.message.summe.ungleich.einzelangaben",
				anzahlSollWert, anzahlIstWert);
	}

	protected Messages getMessages() {
		return this.messages;
	}

	/** Standardinstanz ist angeschaltet */
	public boolean isDisabled() {
		return false;
	}
}
