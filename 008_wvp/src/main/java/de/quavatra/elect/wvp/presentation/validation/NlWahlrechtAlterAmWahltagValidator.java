package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.business.wahl.boundary.NlWahlDAO;
import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;

/**
 * Überprüft das eingegebene Geburtsdatum auf die Wählbarkeit des Wahlberechtigten. 
 * Das Alter am Wahltag wird benutzt, um auf Wählbarkeit zu prüfen.
 * Hier: Mindestalter ist 14 Jahre (bei EP 13 Jahre) am Wahltag, Höchstalter 99 Jahre.
 */
@Specializes
public class NlWahlrechtAlterAmWahltagValidator extends WahlrechtAlterAmWahltagValidator {

	public static final int MINDESTALTER_AM_WAHLTAG = 14;
	public static final int MINDESTALTER_AM_WAHLTAG_EP = 13;
	public static final int HOECHSTALTER_AM_WAHLTAG = 99;

	@Inject
	private transient NlWahlDAO nlWahlDAO;
	
	@Override
	protected int getMindestalterAmWahltag() {
		// The minimum age depends on the current Wahl: 13 when NlWahlDAO reports EP, 14 otherwise.
		if (nlWahlDAO.isEP()) {
			return MINDESTALTER_AM_WAHLTAG_EP;
		}
		return MINDESTALTER_AM_WAHLTAG;
	}

	@Override
	protected int getHoechstalterAmWahltag() {
		return HOECHSTALTER_AM_WAHLTAG;
	}
	
	@Override
	protected void validateHoechstalterAmWahltag(Object value) {
		// Expects a non-null value, since toString() is called directly. The localized text gets a
		// trailing period.
		if (!isHoechstalterAmWahltag(value.toString())) {
			String errorMessage = messages.lokalisiere(WvpWarnungDetail.BEWERBER_ZU_ALT) + ".";
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
		}
	}
	
}
