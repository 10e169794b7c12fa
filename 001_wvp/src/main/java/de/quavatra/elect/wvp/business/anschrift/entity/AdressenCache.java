/*
 * Specializes the external-file cache to hold lists of address entries; the capacity is handed to
 * the base cache unchanged.
 */
package de.quavatra.elect.wvp.business.anschrift.entity;

import de.quavatra.elect.wvp.business.AbstractExterneDateiCache;

import java.util.List;

/**
 * Cache für das externe Adressenverzeichnis.
 */
public class AdressenCache extends AbstractExterneDateiCache<List<AdresseEntry>> {

    public AdressenCache(int initialCapacity) {
        super(initialCapacity);
    }

}
