/*
 * JSF validator that receives a whole WvpPersonendaten object, not a text. It rejects the object
 * when its Familienname or full Vornamen are blank, using the localized
 * REGISTRIERENDE_PERSON_PARTEI_UNVOLLSTAENDIG message. Values of any other type pass unchecked.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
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
 * Überprüft die registrierende Person auf vollständig ausgefüllten Familiennamen und Vornamen.
 */
@Named(NlRegistrierendePersonValididator.COMPONENT_NAME)
public class NlRegistrierendePersonValididator implements Validator, Serializable {

	public static final String COMPONENT_NAME = "nlRegistrierendePersonValididator";
	
	@Inject
	private transient Messages messages;
	
	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
		// instanceof is false for null, so this guard also lets a missing value through.
		if (!(value instanceof WvpPersonendaten)) {
			return;
		}
		WvpPersonendaten registrierendePerson = (WvpPersonendaten) value;
		if (isRegistrierendePersonUnvollstaendig(registrierendePerson)) {
			String errorMessage = messages.lokalisiere(WvpWarnungDetail.REGISTRIERENDE_PERSON_PARTEI_UNVOLLSTAENDIG);
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}

	public boolean isRegistrierendePersonUnvollstaendig(WvpPersonendaten personendaten) {
		if (personendaten == null) {
			return false; // Wenn keine registrierende Person angegeben ist, ist dies OK
		}
		// One blank field is enough to fail, and whitespace-only text counts as blank under
		// StringUtils.isBlank.
		return StringUtils.isBlank(personendaten.getFamilienname()) || StringUtils.isBlank(personendaten.getVornamenVollstaendig());
	}
	
}
