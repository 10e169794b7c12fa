/*
 * Binds the generic external-file cache to lists of Wahlleiter, only forwarding the initial
 * capacity to it.
 */
package de.quavatra.elect.wvp.business.wahlleiter.entity;

import de.quavatra.elect.wvp.business.AbstractExterneDateiCache;

import java.util.List;

public class WahlleiterCache extends AbstractExterneDateiCache<List<Wahlleiter>> {

    public WahlleiterCache(int initialCapacity) {
        super(initialCapacity);
    }

}
