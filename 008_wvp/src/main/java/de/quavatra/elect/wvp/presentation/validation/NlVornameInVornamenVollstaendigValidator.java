package de.quavatra.elect.wvp.presentation.validation;

import jakarta.enterprise.inject.Specializes;

/**
 * Prüft, ob der Vorname in der voll ausgeschriebenen Form enthalten ist.
 */
@Specializes
public class NlVornameInVornamenVollstaendigValidator extends VornameInVornamenVollstaendigValidator {

	@Override
	public boolean isDisabled() {
		return true; // Wird hier nicht geprüft
	}
	
}
