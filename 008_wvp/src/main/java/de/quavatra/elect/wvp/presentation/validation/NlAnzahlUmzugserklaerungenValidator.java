/*
 * JSF validator for a yes/no input that must agree with the candidate data. A false or missing
 * value is rejected when some Bewerber has an Umzugserklärung, and a true value is rejected when
 * none has one. The candidate data comes from the component's "anwenderDaten" attribute, and the
 * injected NlAnlagenValidator decides whether such a Bewerber exists. The injected Messages turns
 * the matching WvpWarnungDetail into the error text.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.validation.control.NlAnlagenValidator;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.apache.commons.lang3.StringUtils;

/**
 * Überprüft, ob die Anzahl der Umzugserklärungen für alle Bewerber stimmt. 
 * Entweder muss es keine Umzugserklärung für einen Bewerber geben oder für alle.
 */
@Named(NlAnzahlUmzugserklaerungenValidator.COMPONENT_NAME)
public class NlAnzahlUmzugserklaerungenValidator implements Validator {
	
	public static final String COMPONENT_NAME = "nlAnzahlUmzugserklaerungenValidator";

	@Inject
	private transient NlAnlagenValidator nlAnlagenValidator;

	@Inject
	protected transient Messages messages;

	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
		final var anwenderDatenAttributObj = uiComponent.getAttributes().get("anwenderDaten");
		// Without the attribute nothing can be compared, so the input passes unchecked.
		if (anwenderDatenAttributObj == null) {
			return;
		}
		final boolean bewerberMitUmzugserklaerungVorhanden = nlAnlagenValidator.isBewerberMitUmzugserklaerungVorhanden((WvpAnwenderDaten) anwenderDatenAttributObj);
		String errorMessage = null;
		// Null is treated like false, and any other value, including non-Boolean objects, takes
		// the else branch and counts as "yes".
		if (value == null || Boolean.FALSE.equals(value)) {
			if (bewerberMitUmzugserklaerungVorhanden) {
				errorMessage = messages.lokalisiere(WvpWarnungDetail.ANLAGEN_UMZUGSERKLAERUNGEN_FEHLT);
			}
		} else {
			// A "yes" with no Bewerber having an Umzugserklärung gets a different message than the
			// opposite mismatch.
			if (!bewerberMitUmzugserklaerungVorhanden) {
				errorMessage = messages.lokalisiere(WvpWarnungDetail.ANLAGEN_UMZUGSERKLAERUNGEN_UNGLEICH_ANZAHL_BENOETIGT);
			}
		}
		// The error is raised only when a non-blank localized text was produced, so an empty
		// localization lets the value pass.
		if (StringUtils.isNotBlank(errorMessage)) {
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}

}
