/*
 * Creates backup metadata that records the application version number, the model version number
 * and the current time.
 */
package de.quavatra.elect.wvp.business.anwender.boundary;

import de.quavatra.elect.wvp.business.version.boundary.WvpModelVersion;
import de.quavatra.elect.wvp.business.version.boundary.WvpVersion;
import de.quavatra.elect.wvp.model.WvpBackupMetadata;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.Date;

public class BackupMetadataFactory implements Serializable {

  @Inject
  private transient WvpVersion wvpVersion;

  @Inject
  private transient WvpModelVersion wvpModelVersion;

  public WvpBackupMetadata create() {
    // The timestamp is taken when create is called, so every call yields a new metadata object
    // with its own time.
    return new WvpBackupMetadata(wvpVersion.getNumber(), wvpModelVersion.getNumber(), new Date());
  }
}
