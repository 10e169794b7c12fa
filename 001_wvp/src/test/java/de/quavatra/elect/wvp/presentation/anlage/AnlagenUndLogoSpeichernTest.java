/*
 * Saves the number of attachments and a logo through the real views inside Weld, then reloads the
 * user's data to check both. The logo must also be readable again through PersistenceStore. No
 * file in the user's storage may contain the logo bytes as they were uploaded. A second test feeds
 * uploads with wrong content, an extension that is not allowed, or a mismatched type, and checks
 * the error keys collected by TestMessages. It also checks that an upper-case JPEG name is
 * accepted.
 */
package de.quavatra.elect.wvp.presentation.anlage;

import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.ANNA;
import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.ladeGespeicherteDaten;
import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.legeKontoAn;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.AnwenderDatenTestUmgebung;
import de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.TestMessages;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.inject.Inject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.primefaces.model.file.NIOUploadedFile;
import org.primefaces.model.file.UploadedFile;

@EnableWeld
class AnlagenUndLogoSpeichernTest {

    /**
     * The bytes uploaded as the logo; the test searches the storage for this exact sequence.
     */
    private static final byte[] PNG = {(byte) 0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a, 1, 2, 3};

    @WeldSetup
    WeldInitiator weld = AnwenderDatenTestUmgebung.weld(AnlagenView.class, LogoUploadView.class);

    @Inject
    @View
    AnlagenView anlagenView;
    @Inject
    @View
    LogoUploadView logoUploadView;
    @Inject
    PersistenceStore persistenceStore;
    @Inject
    Messages messages;

    /**
     * One temporary folder per test; upload source files are written directly into it.
     */
    @TempDir
    Path ordner;

    @Test
    void anzahlDerAnlagenUndLogoWerdenMitDenDatenDesBenutzersVerschluesseltGespeichert() throws Exception {
        // The account lives in the subfolder "ablage", while datei writes uploads into the folder
        // root. The walk below therefore never sees the uploaded source file.
        legeKontoAn(ordner.resolve("ablage"));

        anlagenView.setAnzahlAnlagenGesamt(1);
        anlagenView.save();
        logoUploadView.setUploadedFile(datei("logo.png", "image/png", PNG));
        // Each save is called right after its setter, so both the attachment count and the logo
        // reach the stored data.
        logoUploadView.save();

        WvpAnwenderDaten gespeichert = ladeGespeicherteDaten();
        assertEquals(1, gespeichert.getAngabenZuAnlagen().getAnzahlAnlagen());
        assertTrue(gespeichert.getAngabenZuAnlagen().isMitLogo());
        // The stored logo entry carries a password.
        assertNotNull(gespeichert.getLogo().getPasswort());
        // Reading through the store must give back the exact uploaded bytes.
        assertArrayEquals(PNG, persistenceStore.leseLogo(ANNA.getBenutzername(), gespeichert.getLogo()));
        // Walks every regular file under the user's folder, at any depth; try-with-resources
        // closes the directory stream.
        try (Stream<Path> dateien = Files.walk(ordner.resolve("ablage").resolve(ANNA.getBenutzername()))) {
            List<byte[]> inhalte = dateien.filter(Files::isRegularFile).map(AnlagenUndLogoSpeichernTest::lies).toList();
            assertFalse(inhalte.stream().anyMatch(inhalt -> indexOf(inhalt, PNG) >= 0), "Logo liegt unverschlüsselt in der Ablage");
        }
    }

    @Test
    void nurPngUndJpgMitPassendemInhaltWerdenAngenommen() throws Exception {
        // TestMessages collects error keys in the order they are raised, so the list below also
        // checks that order.
        List<String> fehler = ((TestMessages) messages).getFehler();

        logoUploadView.setUploadedFile(datei("text.png", "image/png", "kein Bild".getBytes()));
        logoUploadView.setUploadedFile(datei("logo.gif", "image/gif", "GIF89a".getBytes()));
        // The name ends in .jpg but the type is image/png; the error key raised is the JPG one.
        logoUploadView.setUploadedFile(datei("foto.jpg", "image/png", new byte[] {(byte) 0xFF, (byte) 0xD8, 0}));
        // After three rejected uploads, no uploaded file is kept.
        assertNull(logoUploadView.getUploadedFile());
        assertEquals(List.of("logo.upload.error.invalid.png.file", "logo.upload.error.invalid.file.extension",
                "logo.upload.error.invalid.jpg.file"), fehler);

        // The upper-case extension is accepted, so the extension check ignores case.
        logoUploadView.setUploadedFile(datei("foto.JPEG", "image/jpeg", new byte[] {(byte) 0xFF, (byte) 0xD8, 0}));
        assertNotNull(logoUploadView.getUploadedFile());
        // 1024 * 1024 = 1048576 bytes.
        assertEquals(1024L * 1024L, logoUploadView.getSizeLimit(), "Grenze für p:validateFile der Seite");
    }

    /**
     * Writes the bytes to a real file in the temporary folder and wraps it with the name and type;
     * the last two arguments stay null.
     */
    private UploadedFile datei(String name, String typ, byte[] inhalt) throws Exception {
        Path datei = Files.write(ordner.resolve(name), inhalt);
        return new NIOUploadedFile(datei, name, typ, null, null);
    }

    /**
     * Wraps IOException, because a lambda passed to map cannot throw checked exceptions.
     */
    private static byte[] lies(Path datei) {
        try {
            return Files.readAllBytes(datei);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Plain sliding comparison. For an 11-byte pattern in a 20-byte file, offsets 0 to 9 are
     * tried. It returns -1 when the pattern is longer than the content or never matches.
     */
    private static int indexOf(byte[] inhalt, byte[] gesucht) {
        for (int i = 0; i + gesucht.length <= inhalt.length; i++) {
            if (java.util.Arrays.equals(inhalt, i, i + gesucht.length, gesucht, 0, gesucht.length)) {
                return i;
            }
        }
        return -1;
    }
}
