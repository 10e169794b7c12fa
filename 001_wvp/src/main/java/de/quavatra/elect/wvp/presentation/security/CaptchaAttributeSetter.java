/*
 * Copies the CAPTCHA public and private keys from the injected configuration into servlet context
 * init parameters under the primefaces names when the web application starts, so PrimeFaces
 * CAPTCHA components can read them. Nothing is undone on shutdown.
 */
package de.quavatra.elect.wvp.presentation.security;

import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.inject.Inject;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;
import jakarta.servlet.annotation.WebListener;

/**
 * Setzt die CAPTCHA-Keys aus der Konfiguration als PrimeFaces-Init-Parameter.
 */
@WebListener
public class CaptchaAttributeSetter implements ServletContextListener {

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        ServletContext servletContext = servletContextEvent.getServletContext();
        // The Servlet API allows this only during context initialization, and it returns false,
        // keeping the old value, if a parameter of that name already exists.
        servletContext.setInitParameter("primefaces.PUBLIC_CAPTCHA_KEY", wvpKonfiguration.getCaptchaPublicKey());
        servletContext.setInitParameter("primefaces.PRIVATE_CAPTCHA_KEY", wvpKonfiguration.getCaptchaPrivateKey());
    }

    @Override
    public void contextDestroyed(final ServletContextEvent servletContextEvent) {
        // Hier machen wir nichts;
    }

}
