/*
 * Checks the password rule: at least 12 characters drawn from at least three character groups.
 */
package de.quavatra.elect.wvp.presentation.validation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WvpPasswordFormatRegexValidatorTest {

    @Test
    void mindestens12ZeichenAusDreiDerVierGruppen() {
        assertTrue(WvpPasswordFormatRegexValidator.isValidPasswort("Wahlvorschlag1"));
        assertTrue(WvpPasswordFormatRegexValidator.isValidPasswort("wahl-vorschlag-1"));
        // Only 11 characters, so this fails although it uses three groups.
        assertFalse(WvpPasswordFormatRegexValidator.isValidPasswort("Wahlvorsch1"));
        // Long enough, but it uses only lowercase letters and digits, so only two groups.
        assertFalse(WvpPasswordFormatRegexValidator.isValidPasswort("wahlvorschlag12"));
    }
}
