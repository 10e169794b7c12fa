/*
 * Runs PersistenceStore end to end in Weld with the real file, encryption and configuration beans.
 * It writes an encrypted version 1, loads it, changes it and saves it, and expects version 2 with
 * the change. It then checks that a wrong password fails with a read-error key. It also checks
 * that writing the older loaded version after a newer save fails with a data-changed key.
 */
package de.quavatra.elect.wvp.business.persistence.boundary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
import de.quavatra.elect.wvp.business.security.control.AesGcmCipherFactory;
import de.quavatra.elect.wvp.business.security.control.EncryptionController;
import de.quavatra.elect.wvp.business.security.control.RsaCipherStreamEncrypter;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import jakarta.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Path;

import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class PersistenceStoreTest {

    /**
     * Every bean the store needs is listed explicitly; TestMessages takes the place of the
     * Messages bean.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.of(PersistenceStore.class, FileController.class, EncryptionController.class,
            AesGcmCipherFactory.class, RsaCipherStreamEncrypter.class, WvpKonfiguration.class, CurrentCustomer.class,
            TestMessages.class, LokalisierungResourceBundleResolver.class);

    /** Meldungen ohne JSF: liefert den Schlüssel. */
    static class TestMessages extends Messages {
        /**
         * Returning the key itself lets message texts be built without a JSF context.
         */
        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            return msgKey;
        }
    }

    @Inject
    PersistenceStore persistenceStore;
    @Inject
    EncryptionController encryptionController;
    @Inject
    WvpKonfiguration wvpKonfiguration;

    @Test
    void schreibtVerschluesseltUndLiestMitDemPasswort(@TempDir Path ablage) throws Exception {
        // Both properties are set before any bean call; WvpKonfiguration reads them on each
        // access, so the temporary directory becomes the storage location.
        System.setProperty("elect.wvp.ablageverzeichnis", ablage.toString());
        // The certificate is taken from the test classpath and converted into a file path.
        System.setProperty("elect.wvp.zertifikat", new File(getClass().getResource("/wvpcert.crt").toURI()).getPath());
        final WvpCredentials credentials = new WvpCredentials("anna", "Geheim-Passwort-1");

        // Erstanlage wie durch das Wahlamt: die verschlüsselte Version 1
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encrypts fresh user data with the credentials and the certificate, and writes the raw
        // bytes as the starting state.
        encryptionController.encrypt(new WvpAnwenderDaten("anna"), bos, credentials, wvpKonfiguration.getZertifikat());
        persistenceStore.schreibeDaten(bos.toByteArray(), "anna", null);

        // Kept unchanged so that it can later be written again as an outdated version.
        final WvpAnwenderDaten version1 = persistenceStore.ladeAktuelleDaten(credentials);
        // Loaded a second time to get the instance that is modified and saved.
        final WvpAnwenderDaten daten = persistenceStore.ladeAktuelleDaten(credentials);
        daten.setWahlId("btw");
        persistenceStore.schreibeDaten(daten, credentials);

        final WvpAnwenderDaten gelesen = persistenceStore.ladeAktuelleDaten(credentials);
        // Saving once after the initial version must raise the version from 1 to 2.
        assertEquals(2, gelesen.getVersion());
        assertEquals("btw", gelesen.getWahlId());

        // Same user, different password: loading must fail with "fehler.datei.lesen".
        final ElectCommonException falschesPasswort = assertThrows(ElectCommonException.class,
                () -> persistenceStore.ladeAktuelleDaten(new WvpCredentials("anna", "Falsches-Passwort-1")));
        assertEquals("fehler.datei.lesen", falschesPasswort.getMessageKey());

        // version1 still carries version 1 while version 2 is stored, so the write is rejected
        // with "fehler.daten.veraendert".
        final ElectCommonException veraendert = assertThrows(ElectCommonException.class,
                () -> persistenceStore.schreibeDaten(version1, credentials));
        assertEquals("fehler.daten.veraendert", veraendert.getMessageKey());
    }
}
