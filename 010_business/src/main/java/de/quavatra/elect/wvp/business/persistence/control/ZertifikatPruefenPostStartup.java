/*
 * Startup check that the configured certificate file is readable. If it is not, an
 * ElectCommonException is thrown with the file's absolute path. The path is logged when the check
 * passes or is bypassed.
 */
package de.quavatra.elect.wvp.business.persistence.control;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.startup.PostStartup;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.inject.Inject;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Prüft, ob ein Zertifikat im Filesystem vorhanden und lesbar ist.
 *
 */
public class ZertifikatPruefenPostStartup implements PostStartup {

    private static final Logger LOG = LoggerFactory.getLogger(ZertifikatPruefenPostStartup.class);

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Override
    public void postStartup() {
        // In offline mode the certificate is not checked and nothing is logged.
        if (wvpKonfiguration.isOfflineModeAktiviert()) {
            return;
        }

        File zertifikat = wvpKonfiguration.getZertifikat();
        // An unreadable file is tolerated only when the system property
        // wvp.ignore.zertifikat.check equals true, ignoring case. The info line is still logged in
        // that case.
        if (!zertifikat.canRead()
                && !Boolean.TRUE.toString().equalsIgnoreCase(System.getProperty("wvp.ignore.zertifikat.check"))) {
            throw new ElectCommonException("wvp.zertifikat.nicht.lesbar", zertifikat.getAbsolutePath());
        }
        LOG.info("Zertifikat vorhanden: {}", zertifikat.getAbsolutePath());
    }

}
