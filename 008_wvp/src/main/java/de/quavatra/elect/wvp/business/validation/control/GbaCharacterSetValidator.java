package de.quavatra.elect.wvp.business.validation.control;

/**
 * Prüft Texte gegen den Zeichensatz der GBA/BRP (Basisregistratie Personen): druckbare ASCII-Zeichen sowie die
 * lateinischen Buchstaben mit diakritischen Zeichen (Latin-1 und Latin Extended-A).
 */
public final class GbaCharacterSetValidator {

	private GbaCharacterSetValidator() {
	}

	/**
	 * @param text zu prüfender Text, darf <code>null</code> sein
	 * @return <code>true</code>, wenn der Text ein Zeichen außerhalb des GBA-Zeichensatzes enthält
	 */
	public static boolean enthaeltNichtUnterstuetzteCharacters(final String text) {
		// Null and the empty string count as having no unsupported characters.
		if (text == null) {
			return false;
		}
		// chars() yields UTF-16 code units. Characters outside the BMP arrive as surrogates and
		// are always rejected.
		return text.chars().anyMatch(zeichen -> !isUnterstuetzt(zeichen));
	}

	private static boolean isUnterstuetzt(final int zeichen) {
		// Printable ASCII is accepted. Tab, newline and other control characters are not.
		if (zeichen >= 0x20 && zeichen <= 0x7E) {
			return true;
		}
		if (zeichen >= 0xC0 && zeichen <= 0xFF) {
			// 0xD7 and 0xF7 are the multiplication and division signs, not letters.
			return zeichen != 0xD7 && zeichen != 0xF7;
		}
		// Latin Extended-A.
		return zeichen >= 0x100 && zeichen <= 0x17F;
	}
}
