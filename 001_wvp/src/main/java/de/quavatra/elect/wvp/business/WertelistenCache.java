package de.quavatra.elect.wvp.business;

import java.util.List;

/**
 * A cache whose entries are string lists, built on the external-file cache base class.
 */
public class WertelistenCache extends AbstractExterneDateiCache<List<String>> {
    
    /**
     * Erzeugt einen Cache für Wertelisten mit der angegebenen initialen Kapazität.
     *
     * @param initialCapacity
     *            initiale Kapazität, die der Cache initial bereitstellen muss.
     */
    public WertelistenCache(int initialCapacity) {
        super(initialCapacity);
    }
}
