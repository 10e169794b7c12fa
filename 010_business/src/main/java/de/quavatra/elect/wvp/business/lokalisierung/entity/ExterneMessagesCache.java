/*
 * Caches Properties loaded from external message files under an internationalisation key, next to
 * the file's last-change time and the time of the last change check kept by the superclass.
 * Reading with a change time can return null, which tells the caller to read the file again and
 * store it with put.
 */
package de.quavatra.elect.wvp.business.lokalisierung.entity;

import de.quavatra.elect.wvp.business.AbstractExterneDateiCache;

import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class ExterneMessagesCache extends AbstractExterneDateiCache<String> {
    private final Map<String, Properties> propertiesCache;

    public ExterneMessagesCache(int initialCapacity) {
        super(initialCapacity);
        propertiesCache = new ConcurrentHashMap<>(initialCapacity);
    }

    public void put(String internationalisationKey,
            Properties propertiesFromExternFile,
            Long dateDerLetztenAenderungExternerDatei) {
        String id = ensureNotNull(internationalisationKey);
        propertiesCache.put(id, propertiesFromExternFile);
        putLetzteAenderung(id, dateDerLetztenAenderungExternerDatei);
        // Storing counts as a fresh check, so the check time is set to now along with the file's
        // change time.
        putLetzteAenderungspruefung(id, new Date().getTime());
    }

    public Properties getPropertiesById(String internationalisationKey,
            Long dateDerLetztenAenderungExternerDatei) {
        String id = ensureNotNull(internationalisationKey);
        // A null change time means the caller skips the freshness check and gets whatever is
        // cached, possibly null if nothing was ever stored.
        if (dateDerLetztenAenderungExternerDatei == null) {
            // pruefe nicht, ob die externe Datei gelesen werden muss
            return propertiesCache.get(id);
        }

        // pruefe, ob die externe Datei gelesen werden muss
        putLetzteAenderungspruefung(id, new Date().getTime());
        // If the superclass judges the file changed against the passed time, null is returned and
        // the stale Properties stay cached until the next put replaces them.
        if (isDateiGeandert(id, dateDerLetztenAenderungExternerDatei)) {
            return null;
        } else {
            return propertiesCache.get(id);
        }
    }
}
