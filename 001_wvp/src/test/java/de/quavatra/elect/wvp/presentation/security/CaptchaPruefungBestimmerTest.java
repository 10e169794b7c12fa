/*
 * Tests, with Weld auto-wiring, that the captcha decision counts failed attempts separately for
 * each client address and asks for a captcha only once both captcha key system properties are set.
 * Five failures for one address are needed before the answer turns true.
 */
package de.quavatra.elect.wvp.presentation.security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.jee.security.IpHostname;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.inject.Inject;

import org.jboss.weld.junit5.auto.AddBeanClasses;
import org.jboss.weld.junit5.auto.EnableAutoWeld;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

@EnableAutoWeld
@AddBeanClasses({ CaptchaPruefungBestimmer.class, WvpKonfiguration.class, CurrentCustomer.class })
class CaptchaPruefungBestimmerTest {

    @Inject
    CaptchaPruefungBestimmer captchaPruefungBestimmer;

    @AfterEach
    void tearDown() {
        // System properties are global to the JVM, so both keys are cleared to keep later tests
        // from starting with captcha enabled.
        System.clearProperty(WvpKonfiguration.CAPTCHA_PUBLIC_KEY);
        System.clearProperty(WvpKonfiguration.CAPTCHA_PRIVATE_KEY);
    }

    @Test
    void captchaAbFuenfFehlversuchenJeAdresseWennAktiviert() {
        final IpHostname client = new IpHostname("192.0.2.1", null, null, null);
        for (int i = 0; i < 5; i++) {
            assertFalse(captchaPruefungBestimmer.isPruefeCaptcha(client));
            captchaPruefungBestimmer.addFehlversuch(client);
        }
        // Five failures are recorded at this point, but with no keys set the answer stays false.
        assertFalse(captchaPruefungBestimmer.isPruefeCaptcha(client), "Captcha ist nicht aktiviert");

        // The same injected bean answers true right after the properties are set, so the keys are
        // read on each call.
        System.setProperty(WvpKonfiguration.CAPTCHA_PUBLIC_KEY, "public");
        System.setProperty(WvpKonfiguration.CAPTCHA_PRIVATE_KEY, "private");
        assertTrue(captchaPruefungBestimmer.isPruefeCaptcha(client));
        // A second address with no recorded failures still gets false, showing the count is kept
        // per address.
        assertFalse(captchaPruefungBestimmer.isPruefeCaptcha(new IpHostname("192.0.2.2", null, null, null)));
    }
}
