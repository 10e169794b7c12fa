/*
 * Builds backup metadata from the base factory and adds the election type; the no-argument create
 * fetches the current election from WahlDAO and passes it to the overload.
 */
package de.quavatra.elect.wvp.business.anwender.boundary;

import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpBackupMetadata;
import de.quavatra.elect.wvp.model.WvpWahl;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

@Specializes
public class NlBackupMetadataFactory extends BackupMetadataFactory {

    @Inject
    private transient WahlDAO wahlDAO;

    @Override
    public WvpBackupMetadata create() {
        return create(wahlDAO.getWahl());
    }

    public WvpBackupMetadata create(final WvpWahl wahl) {
        WvpBackupMetadata backupMetadata = super.create();
        // A null election skips the Wahlart step, leaving whatever the base factory set.
        if (wahl != null) {
            final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(wahl);
            backupMetadata.setWahlart(nlWvpWahlart.name());
        }
        return backupMetadata;
    }

}
