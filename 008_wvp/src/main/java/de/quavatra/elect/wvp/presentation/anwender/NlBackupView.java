/*
 * Specializes the backup view so that the election type of a backup chosen for import is shown by
 * its NlWvpWahlart name.
 */
package de.quavatra.elect.wvp.presentation.anwender;

import de.quavatra.elect.wvp.business.security.entity.UseCasePermission;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.presentation.security.View;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.view.ViewScoped;

/**
 * View Implementierung für die View {@link BackupView}.
 */
@Specializes
@ViewScoped
@View(viewId = "/anwender/anwenderdaten-backup.xhtml", useCase = UseCasePermission.ANWENDUNG_BENUTZEN)
public class NlBackupView extends BackupView {

    /**
     * Constructor for Objects of Type {@link NlBackupView}.
     */
    public NlBackupView() {
        super();
    }

    @Override
    public String getWahlartBackup() {
        // An empty string is returned, not null, in three cases: no import data, no metadata, or a
        // stored election type that NlWvpWahlart.valueOf maps to null.
        if (anwenderDatenToImport == null || anwenderDatenToImport.getBackupMetadata() == null) {
            return "";
        }
        NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(anwenderDatenToImport.getBackupMetadata().getWahlart());
        if (nlWvpWahlart == null) {
            return "";
        }
        return nlWvpWahlart.getWahlname();
    }
}
