/*
 * Builds the filename for a backup archive from the current date and time, formatted with a date
 * pattern looked up under a message key and then passed as the argument of the filename message
 * key.
 */
package de.quavatra.elect.wvp.business.anwender.boundary;

import de.quavatra.elect.jee.faces.Messages;

import jakarta.inject.Inject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BackupFilenameProvider implements Serializable {

  @Inject
  private transient Messages messages;

  public String getFilenameForBackupArchive() {
    var dateFormat = new SimpleDateFormat(
        messages.getMessageForMessageKey("anwender.backup.date.pattern"));
    var date = dateFormat.format(new Date());
    return messages.getMessageForMessageKey("anwender.backup.file.pattern", date);
  }

}
