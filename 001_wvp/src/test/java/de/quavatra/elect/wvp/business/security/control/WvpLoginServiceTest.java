/*
 * Runs the login service in a Weld container against real storage and encryption, writing one
 * account into a temporary directory. The test fixes the sequence of a first login. The initial
 * access code logs in but demands a password change, and a wrong code is rejected. After the
 * password is changed, only the new one works and the change is no longer demanded.
 */
package de.quavatra.elect.wvp.business.security.control;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.jee.security.AuthentificationFailedException;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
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
class WvpLoginServiceTest {

    /**
     * WeldInitiator.of builds the container from exactly these classes. Storage, file handling,
     * encryption and configuration are real beans, and only the message lookup is replaced.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.of(WvpLoginService.class, PersistenceStore.class, FileController.class,
            EncryptionController.class, AesGcmCipherFactory.class, RsaCipherStreamEncrypter.class, WvpKonfiguration.class,
            CurrentCustomer.class, TestMessages.class, LokalisierungResourceBundleResolver.class);

    /** Meldungen ohne JSF: liefert den Schlüssel. */
    static class TestMessages extends Messages {
        /**
         * Returning the key lets code that builds messages run without a Faces context.
         */
        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            return msgKey;
        }
    }

    @Inject
    WvpLoginService loginService;
    @Inject
    EncryptionController encryptionController;
    @Inject
    PersistenceStore persistenceStore;
    @Inject
    WvpKonfiguration wvpKonfiguration;

    @Test
    void ersteAnmeldungVerlangtPasswortwechselUndNurDasAktuellePasswortGilt(@TempDir Path ablage) throws Exception {
        // Both properties are set before the encryption and storage calls below, and the storage
        // directory is a fresh temporary one for this run. The certificate is a test resource
        // resolved to a file path.
        System.setProperty("elect.wvp.ablageverzeichnis", ablage.toString());
        System.setProperty("elect.wvp.zertifikat", new File(getClass().getResource("/wvpcert.crt").toURI()).getPath());

        // Konto wie vom Wahlamt angelegt: Version 1, mit dem Zugriffscode verschlüsselt
        final ByteArrayOutputStream datei = new ByteArrayOutputStream();
        encryptionController.encrypt(new WvpAnwenderDaten("anna", "Start-Code-2026", "gr2026"), datei,
                new WvpCredentials("anna", "Start-Code-2026"), wvpKonfiguration.getZertifikat());
        // The encrypted bytes are stored under the user name anna, the same name every login call
        // uses.
        persistenceStore.schreibeDaten(datei.toByteArray(), "anna", null);

        // The same access code that was used for encryption logs in, and the result asks for a
        // password change.
        assertTrue(loginService.login(null, 0L, "anna", "Start-Code-2026").isMussPasswortWechseln());
        assertThrows(AuthentificationFailedException.class, () -> loginService.login(null, 0L, "anna", "Falscher-Code-1"));

        // changePassword takes the current code. Afterwards the new password logs in without a
        // change request, and the old code is refused.
        loginService.changePassword(null, 0L, "anna", "Start-Code-2026", "Neues-Passwort-2026");
        assertFalse(loginService.login(null, 0L, "anna", "Neues-Passwort-2026").isMussPasswortWechseln());
        assertThrows(AuthentificationFailedException.class, () -> loginService.login(null, 0L, "anna", "Start-Code-2026"));
    }
}
