/*
 * JSF validator for a Kennwort text that runs two checks in order, length and then double spaces.
 * Each check throws with its own message key, and a null value passes before either check.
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

import org.apache.commons.lang3.StringUtils;

@Named(NlKennwortValidator.COMPONENT_NAME)
public class NlKennwortValidator implements Validator, Serializable {

	public static final String COMPONENT_NAME = "nlKennwortValidator";

	/**
	 * The limit applies only to ASCII letters and digits, since isKennwortLengthValid strips
	 * everything else first.
	 */
	private static final int MAX_LENGTH = 35;
	private static final String DOUBLE_SPACE = "  ";

	@Inject
	private transient Messages messages;
	
	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object o) throws ValidatorException {
		if (o == null) {
			return;
		}
		String kennwort = o.toString();
		// Because the length check runs first, a text failing both checks reports only the length
		// message.
		if (!isKennwortLengthValid(kennwort)) {
			String errorMessage = messages.getMessageForMessageKey("parteidaten.wahlvorschlag.kennwort.laenge");
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
		if (!isKennwortValid(kennwort)) {
			String errorMessage = messages.getMessageForMessageKey("parteidaten.wahlvorschlag.kennwort.zeichen");
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}

	public boolean isKennwortLengthValid(String kennwort) {
		if (kennwort == null) {
			return true;
		}
		// Spaces, punctuation and umlauts are removed before counting. For example, "A-B C"
		// becomes "AB" with length 2, and a 40-character text containing 10 hyphens counts 30 and
		// passes.
		String strippedKennwort = kennwort.replaceAll("[^a-zA-Z0-9]", "");
		return StringUtils.length(strippedKennwort) <= MAX_LENGTH;
	}
	
	public boolean isKennwortValid(String kennwort) {
		// StringUtils.contains returns false for null, so null counts as valid. Single spaces are
		// allowed, but any two adjacent spaces fail.
		return !StringUtils.contains(kennwort, DOUBLE_SPACE);
	}
}
