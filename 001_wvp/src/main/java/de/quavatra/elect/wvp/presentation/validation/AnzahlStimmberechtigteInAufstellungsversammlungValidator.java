/*
 * Checks the number of voting members of an Aufstellungsversammlung against three limits, in this
 * order. The number must be at least MIN_ANZAHL_STIMMBERECHTIGTER. It must not exceed the
 * component attribute anzahlGeladene. It must not be less than the sum of the attributes
 * anzahlStimmberechtigterCustom1 and anzahlStimmberechtigterCustom2. The first check that fails
 * throws a ValidatorException with a localized text plus a full stop, and the later checks are not
 * reached. Each public predicate returns false when the count of voting members is null.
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
import java.util.Objects;

/**
 * Validiert die Anzahl der stimmberechtigten Mitglieder der Aufstellungsversammlung.
 */
@Named(AnzahlStimmberechtigteInAufstellungsversammlungValidator.COMPONENT_NAME)
public class AnzahlStimmberechtigteInAufstellungsversammlungValidator implements Validator, Serializable {

	/** der Komponentenname */
	public static final String COMPONENT_NAME = "anzahlStimmberechtigteInAufstellungsversammlungValidator";
	
	/** die Mindestanzahl der stimmberechtigten Mitglieder */
	public static final int MIN_ANZAHL_STIMMBERECHTIGTER = 3;

	/** Schnittstelle zur Lokalisierung */
	@Inject
	transient Messages messages;

	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
		if (value == null) {
			return;
		}
		
		// Only this message gets the limit as a parameter, so its text can show the minimum of 3.
		if (isUnterMindestanzahl((Integer)value)) {
			String errorMessage = this.messages
					.lokalisiere(WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_ZU_GERING, MIN_ANZAHL_STIMMBERECHTIGTER)
					+ ".";
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
		
		// The attribute is optional; without it the comparison with the number of invited persons
		// is skipped.
		Object anzahlGeladeneObjet = uiComponent.getAttributes().get("anzahlGeladene");
		if (anzahlGeladeneObjet != null && isUeberAnzahlGeladener((Integer)value, (Integer)anzahlGeladeneObjet)) {
			String errorMessage = this.messages
					.lokalisiere(WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_UEBERSTEIGT_ANZAHL_GELADENER)
					+ ".";
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
		
		Object anzahlCustom1Objet = uiComponent.getAttributes().get("anzahlStimmberechtigterCustom1");
		Object anzahlCustom2Objet = uiComponent.getAttributes().get("anzahlStimmberechtigterCustom2");
		// Runs when at least one subset attribute is set; a missing one counts as zero through
		// nullToZero.
		if (anzahlCustom1Objet != null || anzahlCustom2Objet != null) {
			if (isGeringerAlsUntermenge((Integer)value, (Integer)anzahlCustom1Objet, (Integer)anzahlCustom2Objet)) {
				String errorMessage = this.messages
						.lokalisiere(WvpWarnungDetail.ANZAHL_STIMMBERECHTIGTER_GERINGER_ALS_UNTERMENGE)
						+ ".";
				throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
			}
		}
	}
	
	public boolean isUnterMindestanzahl(final Integer anzahlStimmberechtigter) {
		if (Objects.nonNull(anzahlStimmberechtigter)) {
			// The comparison is strict: exactly 3 passes and 2 fails.
			return anzahlStimmberechtigter < MIN_ANZAHL_STIMMBERECHTIGTER;
		}
		
		return false;
	}
	
	public boolean isUeberAnzahlGeladener(final Integer anzahlStimmberechtigter, final Integer anzahlGeladener) {
		if (Objects.nonNull(anzahlStimmberechtigter) && Objects.nonNull(anzahlGeladener)) {
			// Equal counts pass; the check fails only when there are more voting members than
			// invited persons.
			return anzahlStimmberechtigter > anzahlGeladener;
		}
		
		return false;
	}
	
	public boolean isGeringerAlsUntermenge(final Integer anzahlStimmberechtigter, final Integer anzahlCustom1, final Integer anzahlCustom2) {
		if (anzahlStimmberechtigter == null) {
			return false;
		}
		
		// Example: 10 voting members with subsets of 6 and 5 gives 10 < 11, which is an error;
		// with only 6 set, 10 < 6 is false.
		return anzahlStimmberechtigter < (nullToZero(anzahlCustom1) + nullToZero(anzahlCustom2));
	}

	/**
	 * Lets a missing subset count add nothing to the sum instead of failing on unboxing.
	 */
	private int nullToZero(final Integer value) {
		if (value == null) {
			return 0;
		}
		
		return value;
	}
}
