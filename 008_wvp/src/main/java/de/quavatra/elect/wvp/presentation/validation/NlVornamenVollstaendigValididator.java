/*
 * JSF validator that rejects a non-blank full Vornamen value unless it is a chain of initials.
 * Each initial is one uppercase letter or IJ followed by a dot. Null values and blank values pass,
 * and failures carry the localized VORNAMEN_VOLLSTAENDIG_UNZULAESSIG text.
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
 * Überprüft, ob der Wert für voll ausgeschriebene Vornamen den gültigen Zeichenvorgaben entspricht.
 */
@Named(NlVornamenVollstaendigValididator.COMPONENT_NAME)
public class NlVornamenVollstaendigValididator implements Validator, Serializable {

	public static final String COMPONENT_NAME = "nlVornamenVollstaendigValididator";

	/**
	 * Every letter needs its own dot and nothing else may appear. "J." and "J.IJ.P." pass, while
	 * "J", "J. P." with a space, and "Jan." fail.
	 */
	public static final String REGEX = "^((\\p{Lu}|IJ)\\.)+$";
	
	@Inject
	private transient Messages messages;
	
	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
		if (value == null) {
			return;
		}
		if (isUnzulaessig(value.toString())) {
			String errorMessage = messages.lokalisiere(WvpWarnungDetail.VORNAMEN_VOLLSTAENDIG_UNZULAESSIG);
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}

	public boolean isUnzulaessig(final String vornamenVollstaendig) {
		// Blank input short-circuits to false before the regex is tried, so an empty field is not
		// reported.
		return StringUtils.isNotBlank(vornamenVollstaendig) && !vornamenVollstaendig.matches(REGEX);
	}
	
}
