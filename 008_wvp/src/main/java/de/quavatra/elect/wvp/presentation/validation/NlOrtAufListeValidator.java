package de.quavatra.elect.wvp.presentation.validation;

import de.quavatra.elect.wvp.model.validation.WvpWarnungDetail;

import jakarta.enterprise.inject.Specializes;

/**
 * Überprüft das Ort Feld, ob der richtige Ort ausgewählt wurde.
 */
@Specializes
public class NlOrtAufListeValidator extends OrtAufListeValidator {

	/**
	 * Uses the localized warning text with a trailing period appended.
	 */
	@Override
	protected String getErrorMessage() {
		return messages.lokalisiere(WvpWarnungDetail.ERREICHBARKEITSANSCHRIFT_ORT_NICHT_AUF_LISTE) + ".";
	}
	
}
