package de.quavatra.elect.wvp.business.lokalisierung.control;

import de.quavatra.elect.jee.startup.PostStartup;

import jakarta.inject.Inject;

/**
 * Initialisierungsklasse für WvpMessages nach dem Starten der Applikation.
 */
public class ExterneMessagesPostStartup implements PostStartup {

    @Inject
    private transient WvpMessages wvpMessages;

    @Override
    public void postStartup() {
        // Loads the bundles and copies the default text files once, after the application has
        // started.
        wvpMessages.init();
    }

}
