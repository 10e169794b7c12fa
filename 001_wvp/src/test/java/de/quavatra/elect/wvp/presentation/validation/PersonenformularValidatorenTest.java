/*
 * Starts a Weld container with the real validator, normalizer and configuration beans, and
 * registers TestMessages in place of Messages so no JSF context is needed. It checks postal codes
 * against the address's state, then the normalizer's expansion of short date inputs and the
 * birth-date validator's handling of valid, null and impossible dates.
 */
package de.quavatra.elect.wvp.presentation.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.model.WvpAnschrift;

import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;

import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;

/** Postleitzahl- und Datumsprüfung des Personenformulars (postleitzahlValidator, dateNormalizer, geburtsdatumValidator). */
@EnableWeld
class PersonenformularValidatorenTest {

    /** Meldungen ohne JSF: Datumsmuster wie im Bundle, sonst der Schlüssel. */
    static class TestMessages extends Messages {
        /**
         * Supplies the date pattern for "date.pattern" so the date beans can parse. Every other
         * key comes back unchanged, which lets the test compare a message summary against its key.
         */
        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            return "date.pattern".equals(msgKey) ? "dd.MM.yyyy" : msgKey;
        }
    }

    /**
     * Every bean the tested classes need is listed explicitly; Messages itself is not listed, only
     * the TestMessages subclass.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.of(PostleitzahlValidator.class, GeburtsdatumValidator.class, DateNormalizer.class,
            AnschriftKonfiguration.class, StaatenProvider.class, TestMessages.class, LokalisierungResourceBundleResolver.class,
            WvpKonfiguration.class, CurrentCustomer.class);

    @Inject
    PostleitzahlValidator postleitzahlValidator;
    @Inject
    GeburtsdatumValidator geburtsdatumValidator;
    @Inject
    DateNormalizer dateNormalizer;
    @Inject
    StaatenProvider staatenProvider;

    @Test
    void postleitzahlInDeutschlandFuenfstelligImAuslandBeliebig() {
        final WvpAnschrift inDeutschland = new WvpAnschrift();
        inDeutschland.setStaatEntity(staatenProvider.getDefaultStaat());
        final WvpAnschrift inOesterreich = new WvpAnschrift();
        inOesterreich.setStaatEntity(staatenProvider.getStaatByIso3166Alpha2("AT"));

        // For the default state, a five-digit code and a blank value both pass, while four digits
        // fail.
        assertFalse(postleitzahlValidator.isPostleitzahlFormatFehlerhaft("10115", inDeutschland));
        assertFalse(postleitzahlValidator.isPostleitzahlFormatFehlerhaft(" ", inDeutschland));
        assertTrue(postleitzahlValidator.isPostleitzahlFormatFehlerhaft("1011", inDeutschland));
        // An address with no state set still rejects "1011A".
        assertTrue(postleitzahlValidator.isPostleitzahlFormatFehlerhaft("1011A", new WvpAnschrift()));
        // For the state looked up by "AT", the four-digit "1010" passes.
        assertFalse(postleitzahlValidator.isPostleitzahlFormatFehlerhaft("1010", inOesterreich));
    }

    @Test
    void datumWirdErgaenztUndUngueltigesDatumAbgelehnt() {
        // Missing dots are inserted and two-digit years are widened: "80" becomes 1980 and "20"
        // becomes 2020, while an eight-digit input only gets its dots.
        assertEquals("01.02.1980", dateNormalizer.getAsObject(null, null, "010280"));
        assertEquals("01.02.2020", dateNormalizer.getAsObject(null, null, "01.02.20"));
        assertEquals("01.02.1980", dateNormalizer.getAsObject(null, null, "01021980"));

        // A valid date and a null value both pass without an exception.
        geburtsdatumValidator.validate(null, null, "01.02.1980");
        geburtsdatumValidator.validate(null, null, null);
        // 31 February does not exist, so it is rejected; the summary equals the raw key because
        // TestMessages echoes keys.
        final ValidatorException fehler = assertThrows(ValidatorException.class,
                () -> geburtsdatumValidator.validate(null, null, "31.02.1980"));
        assertEquals("date.format.error", fehler.getFacesMessage().getSummary());
    }
}
