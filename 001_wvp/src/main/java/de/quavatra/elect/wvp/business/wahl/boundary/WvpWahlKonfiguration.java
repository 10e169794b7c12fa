/*
 * Loads and caches election definitions for the whole application. Fixed definitions are parsed
 * from a configured file, and every other kind comes from the stream of the election type
 * provider. getWahl first asks the cache whether a change check is due and then reloads; otherwise
 * it serves the cached entry. Read errors are logged and rethrown as ElectCommonException.
 */
package de.quavatra.elect.wvp.business.wahl.boundary;

import de.quavatra.elect.jee.exception.ElectCommonException;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.wahl.control.WvpWahlartProvider;
import de.quavatra.elect.wvp.business.wahl.entity.WvpWahlenCache;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.WvpWahlkonfigurationArt;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApplicationScoped
public class WvpWahlKonfiguration {

    private final static Logger LOG = LoggerFactory.getLogger(WvpWahlKonfiguration.class);
    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Inject
    private WvpWahlartProvider wvpWahlartProvider;

    /**
     * Shared by all users. File entries are stored with the file's modification time, and provider
     * entries with -1.
     */
    private WvpWahlenCache wahlCache = new WvpWahlenCache(3);

    public WvpWahl getWahl(String wahlId) {
        return getWahl(wahlId, WvpWahlkonfigurationArt.FIX);
    }

    public WvpWahl getWahl(String wahlId, WvpWahlkonfigurationArt wahlkonfigurationArt) {
        // When the cache asks for a check, the plain lookup is skipped so that FIX files are
        // compared against their current timestamp.
        if (wahlCache.isPruefungAufAenderungNotwendig(wahlId)) {
            return getWahlFromFile(wahlId, wahlkonfigurationArt);
        }
        // orElse evaluates its argument eagerly, so getWahlFromFile runs even on a cache hit.
        return Optional.ofNullable(wahlCache.getInhaltById(wahlId))
                .orElse(getWahlFromFile(wahlId, wahlkonfigurationArt));
    }

    public Map<String, String> getAnwenderWahlen() {
        return wvpWahlartProvider.getWahlarten();
    }

    private WvpWahl getWahlFromFile(String wahlId) {
        File wahlDatei = wvpKonfiguration.getWahlDatei(wahlId);
        // A missing or unreadable file gives null rather than an exception, which WahlDAO treats
        // as no election.
        if (!wahlDatei.canRead()) {
            LOG.error("Wahlkonfiguration nicht lesbar: {}", wahlDatei.getAbsolutePath());
            return null;
        }

        long letzteAenderung = wahlDatei.lastModified();
        // The lookup receives the current modification time; on null, the file is parsed again and
        // stored under that time.
        WvpWahl wahl = wahlCache.getInhaltById(wahlId, letzteAenderung);

        if (wahl == null) {
            try (FileInputStream fis = new FileInputStream(wahlDatei)) {
                wahl = WvpWahl.parse(fis);
                wahlCache.put(wahlId, wahl, letzteAenderung);
            } catch (IOException e) {
                LOG.error("Fehler beim Lesen der Wahlkonfiguration: {}", wahlDatei.getAbsolutePath(), e);
                throw new ElectCommonException("wahl.laden.lesefehler");
            }
        }
        return wahl;
    }

    private WvpWahl getWahlFromFile(String wahlId, WvpWahlkonfigurationArt wahlkonfigurationArt) {
        // Only FIX goes through the file and its timestamp; all other kinds, such as VORDEFINIERT,
        // go to the provider.
        if (wahlkonfigurationArt == WvpWahlkonfigurationArt.FIX) {
            return getWahlFromFile(wahlId);
        }
        WvpWahl wahl = wahlCache.getInhaltById(wahlId);
        if (wahl != null) {
            return wahl;
        }

        // vordefinierte Wahlen haben keinen Änderungszeitpunkt
        try (InputStream fis = wvpWahlartProvider.getWahlDatei(wahlId)) {
            // A null stream leaves the result null and caches nothing, so the next call tries
            // again.
            if (fis != null) {
                wahl = WvpWahl.parse(fis);
                // -1 stands in as the stored time because these streams carry no modification
                // time.
                wahlCache.put(wahlId, wahl, -1L);
            }
        } catch (IOException e) {
            LOG.error("Fehler beim Lesen der Wahlkonfiguration: {}", wahlId, e);
            throw new ElectCommonException("wahl.laden.lesefehler");
        }
        return wahl;
    }
}
