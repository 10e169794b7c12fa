/*
 * Checks at startup that the directory read from the configuration's Ablage path exists, creating
 * it if needed, and that it is writable. The base class holds all of the checking. This subclass
 * supplies only the ABLAGEVERZEICHNIS value, the getter that reads the path, three message keys
 * and the name used in log lines.
 */
package de.quavatra.elect.wvp.business.persistence.control;

import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpKonfigurationWert;

import java.util.function.Function;

public class AblageverzeichnisPruefenPostStartup extends AbstractVerzeichnisPruefenPostStartup {

    @Override
    protected WvpKonfigurationWert getWvpKonfigurationWert() {
        return WvpKonfigurationWert.ABLAGEVERZEICHNIS;
    }

    @Override
    protected Function<WvpKonfiguration, String> getVerzeichnisFromWvpKonfiguration() {
        return WvpKonfiguration::getAblageVerzeichnis;
    }

    @Override
    protected String getMessageKeyNichtKonfiguriert() {
        return "wvp.ablageverzeichnis.nicht.konfiguriert";
    }

    @Override
    protected String getMessageKeyNichtVorhanden() {
        return "wvp.ablageverzeichnis.nicht.vorhanden";
    }

    @Override
    protected String getMessageKeyNichtBeschreibbar() {
        return "wvp.ablageverzeichnis.nicht.beschreibbar";
    }

    @Override
    protected String getNameFuerLogAusgaben() {
        return "Ablageverzeichnis";
    }

}
