/*
 * Signals data already changed elsewhere. It passes the file-system version and the data version
 * as arguments of the message key daten.bereits.veraendert.
 */
package de.quavatra.elect.wvp.business.persistence.entity;

import de.quavatra.elect.jee.exception.ElectCommonException;

public class DatenBereitsveraendertException extends ElectCommonException {

    public DatenBereitsveraendertException(final String benutzer, final Long versionInFileSystem,
            final Long versionInDaten) {
        super("daten.bereits.veraendert", versionInFileSystem, versionInDaten);
    }

}
