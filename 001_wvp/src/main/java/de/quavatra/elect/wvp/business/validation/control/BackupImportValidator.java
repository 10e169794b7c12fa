package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.version.boundary.WvpModelVersion;
import de.quavatra.elect.wvp.model.WvpBackupMetadata;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BackupImportValidator implements Serializable {

    /**
     * Die früheste WVP-Version in der ein Backup importiert werden kann.
     */
    private static final String FRUEHESTE_KOMPATIBLE_VERSIONSNUMMER = "1.7.*";

    @Inject
    private transient WvpModelVersion wvpModelVersion;

    @Inject
    protected transient Messages messages;

    /**
     * Validiert die Metadatendaten eines Backups. Wenn dort eine Programmversion gespeichert ist, die nicht unterstützt
     * wird, können darin enthaltene Daten nicht importiert werden.
     * 
     * @param backupMetadata Optional.
     * @return Liste mit Validierungsfehlermeldungen; leer, wenn das Backup importiert werden kann.
     */
    public List<String> validateImportierbar(WvpBackupMetadata backupMetadata) {
        List<String> errorMessages = new ArrayList<>();
        // Without metadata this is the only error, and the version and Wahlart checks are skipped.
        if (backupMetadata == null) {
            errorMessages.add(
                    messages.getMessageForMessageKey("anwender.backup.action.import.error.metadaten.fehlen"));
        } else {
            validateVersion(backupMetadata, errorMessages);
            validateWahlart(backupMetadata, errorMessages);
        }
        return errorMessages;
    }

    void validateVersion(WvpBackupMetadata backupMetadata, List<String> errorMessages) {
        String modelVersionAktuell = wvpModelVersion.getNumber();
        String modelVersionBackup = backupMetadata.getModelVersion();
        // If either version is blank, no check is made and the backup counts as importable.
        if (StringUtils.isBlank(modelVersionAktuell) || StringUtils.isBlank(modelVersionBackup)) {
            return;
        }
        // Only the backup version is compared with the limit. The current version appears only in
        // the message. split takes a regex, so the dot must be escaped.
        String[] versionsteileUnterstuetzt = getFruehesteKompatibleVersionsnummer().split("\\.");
        String[] versionsteileBackup = modelVersionBackup.split("\\.");
        // Parts are compared left to right, and the first numeric part that differs decides. With
        // limit "1.7.*": "1.8.0" passes (8 > 7), "1.6.3" fails (6 < 7), and "1.7.2" reaches "*"
        // and passes. The loop ends at the shorter array, so a backup version "1" passes without
        // any error.
        for (int i = 0; i < versionsteileUnterstuetzt.length && i < versionsteileBackup.length; i++) {
            String versionsteilUnterstuetzt = versionsteileUnterstuetzt[i];
            if ("*".equals(versionsteilUnterstuetzt)) {
                return; // alles dahinter immer OK
            }
            try {
                Integer nrUnterstuetzt = Integer.valueOf(versionsteilUnterstuetzt);
                Integer nrBackup = Integer.valueOf(versionsteileBackup[i]);
                // Backup ist neuer als die früheste kompatible Version und damit importierbar
                if (nrBackup > nrUnterstuetzt) {
                    return;
                }
                // Das Backup ist nicht mehr kompatibel
                if (nrBackup < nrUnterstuetzt) {
                    errorMessages.add(messages.getMessageForMessageKey(
                            "anwender.backup.action.import.error.version.nicht.kompatibel", modelVersionBackup,
                            modelVersionAktuell));
                    return;
                }
            } catch (NumberFormatException nfe) {
                // nicht numerischer Versionsteil gilt als nicht kompatibel
                errorMessages.add(messages.getMessageForMessageKey(
                        "anwender.backup.action.import.error.version.nicht.kompatibel", modelVersionBackup,
                        modelVersionAktuell));
                return;
            }
        }
    }

    /**
     * validateVersion reads the limit through this method, so an override changes the limit it
     * uses.
     */
    String getFruehesteKompatibleVersionsnummer() {
        return FRUEHESTE_KOMPATIBLE_VERSIONSNUMMER;
    }

    /**
     * Wird am Ende von {@link #validateImportierbar(WvpBackupMetadata)} aufgerufen, um Extra-Prüfungen zur Wahlart
     * durchzuführen. Kann in Erben überschrieben werden.
     */
    protected void validateWahlart(WvpBackupMetadata backupMetadata, List<String> errorMessages) {
        // Impl. ist die hier leere
    }
}
