/*
 * Keeps e-mails as encrypted files per system. An e-mail is turned into JSON bytes and encrypted
 * for its user identifier with the configured certificate, then written under its system id.
 * Stored files are read back as a map, and after a send run the sent files are deleted and the
 * unsent ones are moved to an error directory. Encryption or I/O failures are logged and rethrown
 * as ElectCommonException.
 */
package de.quavatra.elect.wvp.business.persistence.boundary;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
import de.quavatra.elect.wvp.business.security.control.EncryptionController;
import de.quavatra.elect.wvp.business.security.entity.AnwenderDatenEncryptException;
import de.quavatra.elect.wvp.model.email.WvpEmail;

import jakarta.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailStore implements Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(EmailStore.class);

    /**
     * Initial capacity of 1 MiB for the JSON buffer; a larger e-mail only makes the stream grow.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * The injected collaborators are transient, so they are not written when this Serializable
     * store is serialized.
     */
    @Inject
    private transient FileController fileController;

    @Inject
    private transient EncryptionController encryptionController;

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Inject
    private transient Messages messages;

    /** Schreibt eine verschluesselte E-Mail-Datei. */
    public void createEncryptedEmailDatei(WvpEmail email) {
        try {
            // The e-mail is serialized to JSON before encryption, and the file is only written
            // once encryption succeeded, so a failure leaves no partial file.
            byte[] encryptedContent = encryptionController.encryptWusBytes(email.getBenutzerkennung(), convertWvpEmailToByteArray(email), wvpKonfiguration.getZertifikat());

            fileController.createEmailDatei(encryptedContent, email.getSystemId());
        } catch (GeneralSecurityException | AnwenderDatenEncryptException | IOException e) {
            // The same message key drives both the logged text and the thrown exception, each with
            // the user identifier as parameter.
            String fehlerMsgKey = "fehler.email";
            LOG.error(messages.getMessageForMessageKey(fehlerMsgKey, email.getBenutzerkennung()), e);
            throw new ElectCommonException(fehlerMsgKey, e, email.getBenutzerkennung());
        }
    }

    private byte[] convertWvpEmailToByteArray(WvpEmail email) throws IOException {
        // Closing a ByteArrayOutputStream has no effect, so the bytes stay readable inside the
        // block.
        try (ByteArrayOutputStream emailAsStream = new ByteArrayOutputStream(BUFFER_SIZE)) {
            email.toJson(emailAsStream);
            return emailAsStream.toByteArray();
        }
    }

    /**
     * Liest alle verschluesselten E-Mail-Dateien zu einem System.
     */
    public Map<String, byte[]> readEncryptedEmailDateien(String systemId) {
        return fileController.getEmailDateien(systemId);
    }

    /**
     * Loescht alle erfolgreich versendeten E-Mail-Dateien des Systems.<br>
     * Alle E-Mail-Dateien, die nicht versendet werden konnten, werden in das Fehlerverzeichnis verschoben.
     */
    public boolean markiereEmailDateien(List<String> gesendeteEmailDateiNamen, List<String> nichtGesendeteEmailDateinamen, String systemId) {
        fileController.deleteEmailDateien(gesendeteEmailDateiNamen, systemId);

        fileController.verschiebeEmailDateienInFehlerverzeichnis(nichtGesendeteEmailDateinamen, systemId);

        // The result is true in every case and does not show whether deleting or moving worked.
        return true;
    }

}
