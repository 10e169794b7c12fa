/*
 * Once the application has started, every WvpKonfigurationWert constant is written to the info log
 * between star banner lines. Each line shows the constant's name, the -D system property that sets
 * it, and the value the injected WvpKonfiguration returns for it.
 */
package de.quavatra.elect.wvp.business.konfiguration.control;

import de.quavatra.elect.jee.startup.PostStartup;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpKonfigurationWert;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KonfigurationAusgabenPostStartup implements PostStartup {

    private static final Logger LOG = LoggerFactory.getLogger(KonfigurationAusgabenPostStartup.class);

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Override
    public void postStartup() {
        LOG.info("****************************************************************************************************************");
        LOG.info("*************************************** Konfiguration **********************************************************");
        for (final WvpKonfigurationWert wert : WvpKonfigurationWert.values()) {
            // The printed value is whatever wvpKonfiguration.getKonfiguration returns for the
            // constant, not the enum's default; values() yields the constants in declaration
            // order, which fixes the log order.
            LOG.info("Konfiguration: {}, System.property: '-D{}={}'", wert, wert.getSystemProperty(), wvpKonfiguration.getKonfiguration(wert));
        }
        LOG.info("****************************************************************************************************************");
        LOG.info("****************************************************************************************************************");
    }
}
