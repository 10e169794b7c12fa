/*
 * Startup check for the directory read from the configuration's resource path. It runs the base
 * class's property, creation, existence and writability tests with its own message keys and log
 * name.
 */
package de.quavatra.elect.wvp.business.persistence.control;

import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpKonfigurationWert;

import java.util.function.Function;

public class RessourcenverzeichnisPruefenPostStartup extends AbstractVerzeichnisPruefenPostStartup {

    /**
     * Keeps any skip decision from the base class and also skips the whole check when offline mode
     * is active. A missing or unwritable resource directory then does not block startup.
     */
    @Override
    protected boolean isSkipPostStartup() {
        return super.isSkipPostStartup() || getWvpKonfiguration().isOfflineModeAktiviert();
    }

    @Override
    protected WvpKonfigurationWert getWvpKonfigurationWert() {
        return WvpKonfigurationWert.RESSOURCENVERZEICHNIS;
    }

    @Override
    protected Function<WvpKonfiguration, String> getVerzeichnisFromWvpKonfiguration() {
        return WvpKonfiguration::getRessourcenVerzeichnis;
    }

    @Override
    protected String getMessageKeyNichtKonfiguriert() {
        return "wvp.ressourcenverzeichnis.nicht.konfiguriert";
    }

    @Override
    protected String getMessageKeyNichtVorhanden() {
        return "wvp.ressourcenverzeichnis.nicht.vorhanden";
    }

    @Override
    protected String getMessageKeyNichtBeschreibbar() {
        return "wvp.ressourcenverzeichnis.nicht.beschreibbar";
    }

    @Override
    protected String getNameFuerLogAusgaben() {
        return "Ressourcenverzeichnis";
    }

}
