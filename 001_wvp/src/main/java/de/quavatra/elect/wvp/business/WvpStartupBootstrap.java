package de.quavatra.elect.wvp.business;

import de.quavatra.elect.jee.startup.StartupBootstrap;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Specializes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die Bootstrap-Implementierung ist eine Convenience-Implementierung,
 * die den grundlegenden Bootstrap mit einem Logo veredelt. Die
 * Grundlogik wird an den entsprechenden Stellen über diese anwendungs-
 * spezifische Bootstrap-Implementierung erweitert.
 */
@Specializes
@ApplicationScoped
public class WvpStartupBootstrap extends StartupBootstrap {

    private static final Logger LOG = LoggerFactory.getLogger(WvpStartupBootstrap.class);

    @Override
    protected void init() {
        // The base initialisation completes before the logo is written to the log.
        super.init();
        dumpCommonLogo();
    }

    private void dumpCommonLogo() {
        final String tab = "         "; //$NON-NLS-1$
        LOG.info(tab + "_  _  _ _    _  _____ "); //$NON-NLS-1$
        LOG.info(tab + "|  |  |  \\  /  |_____]"); //$NON-NLS-1$
        LOG.info(tab + "|__|__|   \\/   |      "); //$NON-NLS-1$
        LOG.info(tab + "                                               "); //$NON-NLS-1$
    }
}
