/*
 * JSF validator that rejects a non-blank Vorname not matching REGEX, using the localized
 * VORNAME_UNZULAESSIG message. Null values and blank values pass.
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
 * Überprüft, ob die Vornamen den gültigen Zeichenvorgaben entspricht.
 */
@Named(NlVornameValididator.COMPONENT_NAME)
public class NlVornameValididator implements Validator, Serializable {

	public static final String COMPONENT_NAME = "nlVornameValididator";

	/**
	 * The whole string must start with an uppercase letter followed by at least one more
	 * character. "Jan" passes, while "jan", a lone initial "J" and a leading space all fail.
	 */
	public static final String REGEX = "^\\p{Lu}.+";
	
	@Inject
	private transient Messages messages;
	 
	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
		if (value == null) {
			return;
		}
		if (isUnzulaessig(value.toString())) {
			String errorMessage = messages.lokalisiere(WvpWarnungDetail.VORNAME_UNZULAESSIG);
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}
	
	public boolean isUnzulaessig(final String vorname) {
		// Blank input short-circuits to false, so an empty field is not reported by this
		// validator.
		return StringUtils.isNotBlank(vorname) && !vorname.matches(REGEX);
	}
	
}
