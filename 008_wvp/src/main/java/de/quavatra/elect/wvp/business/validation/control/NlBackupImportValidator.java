/*
 * Specializes the backup import check for NL so that the election type stored in a backup must
 * match the current election's NL type. A mismatch adds a localized message to the caller's error
 * list instead of throwing.
 */
package de.quavatra.elect.wvp.business.validation.control;

import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpBackupMetadata;
import de.quavatra.elect.wvp.model.WvpWahl;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.util.List;

/**
 * Spezieller Validator für die Überprüfung der Backup-Dateien. Hier wird das abweichende Verhalten für NL implementiert.
 */
@Specializes
public class NlBackupImportValidator extends BackupImportValidator {

	/**
	 * Transient keeps the DAO out of the validator's serialized state.
	 */
	@Inject
	private transient WahlDAO wahlDAO;

	@Override
	protected void validateWahlart(WvpBackupMetadata backupMetadata, List<String> errorMessages) {
		WvpWahl wahl = wahlDAO.getWahl();
		// With no current election there is nothing to compare, so any backup passes this check.
		if (wahl != null) {
			NlWvpWahlart wahlartAktuell = NlWvpWahlart.valueOf(wahl);
			// Compares by enum constant name with String.equals, so the match is exact and
			// case-sensitive. A null Wahlart in the metadata never matches and always adds the
			// error.
			if (!wahlartAktuell.name().equals(backupMetadata.getWahlart())) {
				errorMessages.add(messages
						.getMessageForMessageKey("anwender.backup.action.import.error.wahlart.stimmt.nicht.ueberein",
								new Object[0]));
			}
		}
	}
}
