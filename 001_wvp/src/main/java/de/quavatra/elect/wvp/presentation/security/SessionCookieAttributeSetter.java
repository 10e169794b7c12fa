/*
 * At web application startup, sets the secure flag of the session cookie from the configuration;
 * when it is true, the container sends the session cookie only over HTTPS.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.inject.Inject;
import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;
import jakarta.servlet.annotation.WebListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Setzt die "secure"-Option für den Session-Cookie gemäß Konfiguration.
 */
@WebListener
public class SessionCookieAttributeSetter implements ServletContextListener {
    private static final Logger LOG = LoggerFactory.getLogger(SessionCookieAttributeSetter.class);

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {

        boolean secure = wvpKonfiguration.isSessionCookieSecure();
        LOG.info("Setze Session-Cookie secure: " + secure);
        // The Servlet API allows changes to the session cookie config only during context
        // initialization; later calls throw IllegalStateException.
        servletContextEvent.getServletContext().getSessionCookieConfig().setSecure(secure);

    }

    @Override
    public void contextDestroyed(final ServletContextEvent sce) {
        // Hier machen wir nichts;
    }
}
