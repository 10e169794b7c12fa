package de.quavatra.elect.wvp.presentation.validation;

import jakarta.enterprise.inject.Specializes;

/**
 * Überprüft, ob ein Feld 4 Zahlen und 2 Buchstaben enthält.
 */
@Specializes
public class NlPostleitzahlValidator extends PostleitzahlValidator {

	private static final long serialVersionUID = 1L;

	/**
	 * Four digits, at most one whitespace character, then two letters in either case. For example,
	 * "1234 AB" and "1234ab" both pass.
	 */
	public static final String REGEX = "^[0-9]{4}\\s{0,1}[a-zA-Z]{2}$";

	@Override
	protected String getRegex() {
		return REGEX;
	}
	
}
