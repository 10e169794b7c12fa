/*
 * Checks that an entered area name of the residential address lies in the election area. The JSF
 * validate reads the user data and the Wahl from their DAOs and skips the check when the value or
 * either of them is null. Otherwise it passes the value's string form to the public validate
 * overload. That overload delegates to the Wahl's BewerberAnschriftValidationArt, together with
 * the DAO's Wahlgebiete and the user's Basisdaten, and returns a WvpWarnung. A non-null warning is
 * localized with its detail and params and thrown as an error.
 */
package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.validation.WvpWarnung;
import de.quavatra.elect.wvp.model.validation.WvpWarnungKontext;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Objects;

/**
 * Prüft, ob die eingegebene Anschrift im Wahlgebiet liegt.
 */
@Named(AnschriftInWahlgebietValidator.COMPONENT_NAME)
public class AnschriftInWahlgebietValidator implements Validator, Serializable {

	public static final String COMPONENT_NAME = "anschriftInWahlgebietValidator";

	@Inject
	private transient AnwenderDatenDAO anwenderDatenDAO;

	@Inject
	protected transient WahlDAO wahlDAO;
	
	@Inject
	protected transient Messages messages;
	
	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent,
            Object value) throws ValidatorException {
        // Both lookups run before the null check, so the DAOs are queried even when the value is
        // null.
        WvpAnwenderDaten anwenderDaten = anwenderDatenDAO.getAnwenderDaten();
        WvpWahl wahl = wahlDAO.getWahl();
        
        if (value == null ||
                anwenderDaten == null ||
                wahl == null) {
            return;
        }
        
        /*
         * Validiere die Eingabe.
         */
        WvpWarnung validationErrorWarnung = validate(value.toString(), anwenderDaten, wahl, null);
        // A null warning means the name was accepted; only a non-null warning produces an error.
        if (Objects.nonNull(validationErrorWarnung)) {
        	final String errorMessage = this.messages.lokalisiere(validationErrorWarnung.getWarnungDetail(),
					validationErrorWarnung.getParams());
        	throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
        }
	}

	/**
	 * Validiere den Gebietsnamen der Wohnortanschrift
	 */
	public WvpWarnung validate(String gebietsnameZuValidieren, WvpAnwenderDaten anwenderDaten, final WvpWahl wahl,
			WvpWarnungKontext warnungKontext) {
		// Callers of this overload must pass a non-null wahl and anwenderDaten, because both are
		// dereferenced directly without a check.
		return wahl.getBewerberAnschriftValidationArt()
				.validate(gebietsnameZuValidieren, wahlDAO.getWahlgebiete(), anwenderDaten.getBasisdaten(),
						warnungKontext);
	}
}
