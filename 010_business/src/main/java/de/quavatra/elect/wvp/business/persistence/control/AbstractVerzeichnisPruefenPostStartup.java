/*
 * Runs a startup check that a configured directory exists and is writable, and stops startup with
 * an ElectCommonException if not. postStartup is a template method. Subclasses supply the
 * configuration value whose system property applies, a function that reads the path from the
 * injected WvpKonfiguration, the message keys and a log name. The steps run in a fixed order: the
 * skip hook, then the system property, then creating the directory, then checking that it exists,
 * then checking that it is writable.
 */
package de.quavatra.elect.wvp.business.persistence.control;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.faces.DevelopmentStore;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.startup.PostStartup;
import de.quavatra.elect.util.VerzeichnisPruefer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpKonfigurationWert;

import jakarta.inject.Inject;

import java.io.File;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die {@link AbstractVerzeichnisPruefenPostStartup} ist eine abstrakte
 * Startklasse, um technische Konfiguration zu prüfen, bevor der Betrieb
 * startet.
 *
 */
public abstract class AbstractVerzeichnisPruefenPostStartup implements PostStartup {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractVerzeichnisPruefenPostStartup.class);

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;
    @Inject
    private transient Messages messages;

    @Override
    public void postStartup() {
        if (isSkipPostStartup()) {
            return;
        }
        final String systemProperty = getWvpKonfigurationWert().getSystemProperty();
        // Outside the development stage the system property must be set. In development the path
        // from WvpKonfiguration is used even when the property is absent.
        if (!DevelopmentStore.isDevelopmentStage() && !System.getProperties().containsKey(systemProperty)) {
            LOG.error(messages.getMessageForMessageKey(getMessageKeyNichtKonfiguriert(), systemProperty));
            throw new ElectCommonException(getMessageKeyNichtKonfiguriert(), systemProperty);
        }

        // The subclass function reads the path from the injected configuration, so injection must
        // be complete before postStartup runs.
        File verzeichnis = new File(getVerzeichnisFromWvpKonfiguration().apply(wvpKonfiguration));
        if (!verzeichnis.isDirectory()) {
            LOG.info(getNameFuerLogAusgaben() + " nicht vorhanden, lege an: {}", verzeichnis.getAbsolutePath());
            verzeichnis.mkdirs();
        }

        // Checked again after the creation attempt. Only this test decides whether the directory
        // now exists, and a failed creation shows up here as the nicht-vorhanden error.
        if (!verzeichnis.isDirectory()) {
            LOG.error(
                    messages.getMessageForMessageKey(getMessageKeyNichtVorhanden(), verzeichnis.getAbsolutePath()));
            throw new ElectCommonException(getMessageKeyNichtVorhanden(), verzeichnis.getAbsolutePath());
        }
        LOG.info(getNameFuerLogAusgaben() + " vorhanden: {}", verzeichnis.getAbsolutePath());

        // Existence alone is not enough. The helper must report ok, or the not-writable key is
        // logged and thrown with the absolute path.
        if (!VerzeichnisPruefer.testeVerzeichnisExistiertUndIstBeschreibbar(verzeichnis.getAbsolutePath()).isOk()) {
            LOG.error(messages.getMessageForMessageKey(getMessageKeyNichtBeschreibbar(),
                    verzeichnis.getAbsolutePath()));
            throw new ElectCommonException(getMessageKeyNichtBeschreibbar(), verzeichnis.getAbsolutePath());
        }
        LOG.info(getNameFuerLogAusgaben() + " ist beschreibbar: {}", verzeichnis.getAbsolutePath());
    }

    /**
     * Hook that subclasses override to skip the whole check. By default the check always runs.
     */
    protected boolean isSkipPostStartup() {
        return false;
    }

    protected abstract WvpKonfigurationWert getWvpKonfigurationWert();

    protected abstract Function<WvpKonfiguration, String> getVerzeichnisFromWvpKonfiguration();

    protected abstract String getMessageKeyNichtKonfiguriert();

    protected abstract String getMessageKeyNichtVorhanden();

    protected abstract String getMessageKeyNichtBeschreibbar();

    protected abstract String getNameFuerLogAusgaben();

    /**
     * Gives subclasses access to the injected configuration, for example inside isSkipPostStartup.
     */
    protected WvpKonfiguration getWvpKonfiguration() {
        return wvpKonfiguration;
    }
}
