package de.quavatra.elect.wvp.business.wahl.entity;

import de.quavatra.elect.wvp.business.AbstractExterneDateiCache;
import de.quavatra.elect.wvp.model.WvpWahl;

/**
 * Cache für verschiedene Wahlen.
 */
public class WvpWahlenCache extends AbstractExterneDateiCache<WvpWahl> {

    /**
     * Instantiiert einen WvpWahlenCache mit der erwarteten Größe.
     *
     * @param initialCapacity Erwartete Anzahl verschiedener WvpWahl-Instanzen.
     */
    public WvpWahlenCache(final int initialCapacity) {
        // The expected number of WvpWahl instances is passed on unchanged to the inherited file
        // cache.
        super(initialCapacity);
    }
}
