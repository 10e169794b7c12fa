/*
 * JSF validator that rejects a non-blank Familienname failing REGEX, with a localized
 * FAMILIENNAME_ENTHAELT_KEINEN_GROSSBUCHSTABEN message. validate hands the string form to
 * isEnthaeltKeinenGrossbuchstaben, and null passes before that.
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
 * Überprüft, ob die Familienamen den gültigen Zeichenvorgaben entspricht.
 */
@Named(NlFamiliennameValididator.COMPONENT_NAME)
public class NlFamiliennameValididator implements Validator, Serializable {

	public static final String COMPONENT_NAME = "nlFamiliennameValididator";

	/**
	 * String.matches needs the whole text to fit: an uppercase letter anywhere with at least one
	 * character after it. "van Dijk" passes, "van dijk" fails, and "abC" fails because .+ needs a
	 * character after the capital.
	 */
	public static final String REGEX = ".*\\p{Lu}.+";
	
	@Inject
	private transient Messages messages;
	
	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
		if (value == null) {
			return;
		}
		if (isEnthaeltKeinenGrossbuchstaben(value.toString())) {
			String errorMessage = messages.lokalisiere(WvpWarnungDetail.FAMILIENNAME_ENTHAELT_KEINEN_GROSSBUCHSTABEN);
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}

	public boolean isEnthaeltKeinenGrossbuchstaben(final String familienname) {
		// Blank or whitespace-only names return false, so they are not reported here.
		return StringUtils.isNotBlank(familienname) && !familienname.matches(REGEX);
	}
	
}
