/*
 * Starts a Weld container that holds only the configuration bean and the base customer, so the
 * base customer's defaults apply. It first checks two defaults, then overrides both settings
 * through system properties.
 */
package de.quavatra.elect.wvp.business.konfiguration.boundary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.inject.Inject;

import java.nio.file.Path;

import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;

@EnableWeld
class WvpKonfigurationTest {

    @WeldSetup
    WeldInitiator weld = WeldInitiator.of(WvpKonfiguration.class, CurrentCustomer.class);

    @Inject
    WvpKonfiguration wvpKonfiguration;

    @Test
    void liestSystemPropertyOderStandardwert() {
        // Clears any value left over in the JVM, because such a value would hide the default being
        // checked.
        System.clearProperty("elect.wvp.ablageverzeichnis");
        assertEquals(Path.of(System.getProperty("user.home"), "elect", "wvp", "anwender").toString(),
                wvpKonfiguration.getAblageVerzeichnis());
        // With no property set, the customer default must enable secure session cookies.
        assertTrue(wvpKonfiguration.isSessionCookieSecure());

        System.setProperty("elect.wvp.ablageverzeichnis", "/daten/anwender");
        System.setProperty("elect.wvp.session.cookie.secure", "false");
        // System properties are global to the JVM; clearing them in finally keeps later tests on
        // the defaults even if an assertion fails.
        try {
            assertEquals("/daten/anwender", wvpKonfiguration.getAblageVerzeichnis());
            assertFalse(wvpKonfiguration.isSessionCookieSecure());
        } finally {
            System.clearProperty("elect.wvp.ablageverzeichnis");
            System.clearProperty("elect.wvp.session.cookie.secure");
        }
    }
}
