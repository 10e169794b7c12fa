package de.quavatra.elect.wvp.business.anschrift.boundary;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;

import de.quavatra.elect.wvp.business.FileUtil;
import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.anschrift.entity.AdressenCache;
import de.quavatra.elect.wvp.business.exchange.boundary.AbstractWvpCsvReader;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Zuständig für die Auflösung der Abhängigkeit zum externen Adressenverzeichnis.
 *
 * <p>
 * Sind externe Ressourcen aktiviert, wird die Datei (adressen.csv) am konfigurierten Pfad
 * geladen und als Adressenverzeichnis zurückgegeben.
 * </p>
 * <p>
 * Das Cacheverhalten wird über den Änderungszeitpunkt der Datei gesteuert.
 * </p>
 * <p>
 * Der Aufbau des Caches wird protokolliert. Über das Flag {@link #ADRESSEN_VERZEICHNIS_WIRD_AUFGEBAUT}
 * wird sichergestellt, dass der Aufbau nicht mehrfach gleichzeitig erfolgt.
 * </p>
 * <p>
 * Ist keine Adressenverzeichnisdatei unter dem konfigurierten Pfad lesbar, wird im Cache
 * ein leeres Adressenverzeichnis hinterlegt.
 * </p>
 */

@ApplicationScoped
public class AdressenProvider extends AbstractWvpCsvReader implements Serializable {

    /**
     * Name given to FileUtil for the embedded resource and as the default for the external file.
     */
    private static final String RESOURCE_PATH = "adressen.csv";

    /**
     * Single cache key. The whole directory is stored under it as one list.
     */
    private static final String ID = "id";
    private static final String KOPFZEILE_ORT = "ORT";
    private static final String KOPFZEILE_ORTSTEIL = "ORTSTEIL";
    private static final String KOPFZEILE_POSTLEITZAHL = "PLZ";
    private static final String KOPFZEILE_STRASSE = "STRASSE";
    private static final String KOPFZEILE_STRASSE_KURZ = "STRASSEKURZ";
    private static final String KOPFZEILE_HAUSNUMMER = "HAUSNUMMER";
    private static final String KOPFZEILE_HAUSNUMMERZUSATZ = "BUCHSTABE";
    private static final String KOPFZEILE_STADTBEZIRKSNUMMER = "STADTBEZIRKSNUMMER";


    private static final Logger LOG = LoggerFactory.getLogger(AdressenProvider.class);

    /**
     * Static, so at most one build runs at a time across all instances of this class. It is reset
     * only by a build that got past the check.
     */
    private static final AtomicBoolean ADRESSEN_VERZEICHNIS_WIRD_AUFGEBAUT = new AtomicBoolean(false);

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    private final transient AdressenCache adressenCache = new AdressenCache(1);


    /**
     * Lädt das Verzeichnis in den Cache.
     */
    public void initialisiereAdressenverzeichnis() {
        // Der Aufruf von getAdressenFromFile() lädt das Adressenverzeichnis in den Cache, wenn noch nicht geschehen.
        getAdressenFromFile();
    }

    /**
     * Read-Wrapper auf das Adressenverzeichnis.
     *
     * @return Collection mit allen verfügbaren AdresseEntries
     */
    public List<AdresseEntry> getAdressen() {
        // With external files, the cache can request a check against the file. That path compares
        // the file's modification time and may start a rebuild.
        if (wvpKonfiguration.isExterneRessourcenAktiviert() && adressenCache.isPruefungAufAenderungNotwendig(ID)) {
            return getAdressenFromFile();
        }

        // With no check due, the cached list is used. A missing entry falls back to loading from
        // the file.
        List<AdresseEntry> adressen = adressenCache.getInhaltById(ID);
        if (adressen == null) {
            adressen = getAdressenFromFile();
        }

        return adressen;
    }

    /**
     * Existiert die Datei nicht im konfigurierten Pfad, wird dieser mit der eingebetteten Ressource
     * gefüllt.
     */
    public void copyDefaultResourceIfFileExternNotExists() {
        // With external resources off, the embedded resource is read directly, so nothing needs
        // copying.
        if (!wvpKonfiguration.isExterneRessourcenAktiviert()) {
            return;
        }

        try (InputStream ignored = FileUtil.getInputStreamFromFileExternOrCopyDefaultResource(wvpKonfiguration.getAdressenDatei(),
            RESOURCE_PATH)) {
            // Der Stream wird nur geöffnet, damit die Standardressource kopiert wird.
        } catch (IOException ex) {
            // Fehler beim Kopieren werden ignoriert.
        }
    }

    /**
     * Sind externe Ressourcen aktiviert, wird die Datei am konfigurierten Pfad gelesen,
     * sonst die eingebettete Ressource.
     *
     * @return InputStream auf das Adressenverzeichnis
     * @throws IOException wenn beim Lesen der Datei ein Fehler auftritt
     */
    private InputStream getAdressenInputStream() throws IOException {
        if (wvpKonfiguration.isExterneRessourcenAktiviert()) {
            return FileUtil.getInputStreamFromFileExternOrCopyDefaultResource(wvpKonfiguration.getAdressenDatei(),
                RESOURCE_PATH);
        } else {
            return getAdressenInputStreamIntern();
        }
    }

    private InputStream getAdressenInputStreamIntern() {
        return FileUtil.getInputStreamFromResource(RESOURCE_PATH);

    }


    /**
     * Liest das Adressenverzeichnis aus dem Cache aus, wenn es zum Änderungszeitpunkt der Datei
     * vorhanden ist.
     * <p>
     * Wenn nicht, wird es in einem separaten Thread neu aufgebaut.
     * </p>
     *
     * @return Liste aller {@link AdresseEntry}s
     */
    private List<AdresseEntry> getAdressenFromFile() {
        List<AdresseEntry> adresseEntries = null;
        File adressenDatei = wvpKonfiguration.getAdressenDatei();

        // The modification time ties the cached list to one state of the file. A null result means
        // nothing is cached for that state and triggers a rebuild.
        if (adressenDatei.canRead()) {
            long letzteAenderung = adressenDatei.lastModified();
            adresseEntries = adressenCache.getInhaltById(ID, letzteAenderung);
        } else {
            LOG.info("Kein externes Adressenverzeichnis hinterlegt: {}", adressenDatei.getAbsolutePath());
            // An unreadable file first stores an empty list, so callers get an empty result
            // instead of null. The background build is still started below.
            adressenCache.put(ID, Collections.emptyList(), new Date().getTime());
        }

        if (adresseEntries == null) {
            // Adressenverzeichnis in separatem Thread aufbauen
            new Thread(this::baueAdressenverzeichnisAuf).start();

            // Bis der Aufbau abgeschlossen ist, wird der bisherige Cacheinhalt geliefert
            adresseEntries = adressenCache.getInhaltById(ID);
            // Nothing is cached yet, so an empty list is returned until the thread finishes.
            if (adresseEntries == null) {
                adresseEntries = Collections.emptyList();
            }
        }

        return adresseEntries;
    }

    /**
     * Runs on its own thread. It maps columns by header name, reads all rows and stores the list
     * in the cache. It returns without updating the cache when there is no input or another build
     * is already running.
     */
    private void baueAdressenverzeichnisAuf() {
        final List<AdresseEntry> adresseEntries = new ArrayList<>();

        try (InputStream is = getAdressenInputStream()) {
            // available() returning 0 is treated the same as a missing stream.
            if (is == null || is.available() == 0) {
                LOG.info("Kein Adressenverzeichnis hinterlegt.");
                return;
            }

            // The flag is claimed only after the stream has opened, so missing or empty input
            // never sets it.
            if (ADRESSEN_VERZEICHNIS_WIRD_AUFGEBAUT.getAndSet(true)) {
                LOG.info("Adressenverzeichnis wird bereits aufgebaut.");
                return;
            }

            LOG.info("Baue Adressenverzeichnis auf...");

            final CSVReader csvReader = getCsvReader(is);

            String[] kopfzeile = csvReader.readNext();
            if (kopfzeile == null) {
                LOG.warn("Adressenverzeichnis leer.");
            } else {
                Integer spaltenIndexOrt = null;
                Integer spaltenIndexOrtsteil = null;
                Integer spaltenIndexPostleitzahl = null;
                Integer spaltenIndexStrasse = null;
                Integer spaltenIndexStrasseKurz = null;
                Integer spaltenIndexHausnummer = null;
                Integer spaltenIndexHausnummerzusatz = null;
                Integer spaltenIndexStadtbezirksnummer = null;

                // Columns are matched by exact header text, so their order in the file does not
                // matter. Unknown headers are ignored. A missing header leaves its field unset on
                // every entry. A repeated header keeps the last index.
                for (int spaltenIndex = 0; spaltenIndex < kopfzeile.length; spaltenIndex++) {
                    switch (kopfzeile[spaltenIndex]) {
                        case KOPFZEILE_ORT:
                            spaltenIndexOrt = spaltenIndex;
                            break;
                        case KOPFZEILE_ORTSTEIL:
                            spaltenIndexOrtsteil = spaltenIndex;
                            break;
                        case KOPFZEILE_POSTLEITZAHL:
                            spaltenIndexPostleitzahl = spaltenIndex;
                            break;
                        case KOPFZEILE_STRASSE:
                            spaltenIndexStrasse = spaltenIndex;
                            break;
                        case KOPFZEILE_STRASSE_KURZ:
                            spaltenIndexStrasseKurz = spaltenIndex;
                            break;
                        case KOPFZEILE_HAUSNUMMER:
                            spaltenIndexHausnummer = spaltenIndex;
                            break;
                        case KOPFZEILE_HAUSNUMMERZUSATZ:
                            spaltenIndexHausnummerzusatz = spaltenIndex;
                            break;
                        case KOPFZEILE_STADTBEZIRKSNUMMER:
                            spaltenIndexStadtbezirksnummer = spaltenIndex;
                            break;
                        default:
                            break;
                    }
                }

                LOG.info("Kopfzeile der Adressenverzeichnisdatei ausgewertet");
                LOG.info("    spaltenIndexOrt: {}", spaltenIndexOrt);
                LOG.info("    spaltenIndexOrtsteil: {}", spaltenIndexOrtsteil);
                LOG.info("    spaltenIndexPostleitzahl: {}", spaltenIndexPostleitzahl);
                LOG.info("    spaltenIndexStrasse: {}", spaltenIndexStrasse);
                LOG.info("    spaltenIndexStrasseKurz: {}", spaltenIndexStrasseKurz);
                LOG.info("    spaltenIndexHausnummer: {}", spaltenIndexHausnummer);
                LOG.info("    spaltenIndexHausnummerzusatz: {}", spaltenIndexHausnummerzusatz);
                LOG.info("    spaltenIndexStadtbezirksnummer: {}", spaltenIndexStadtbezirksnummer);

                // Doppelte Einträge in der Datei werden über das Set ignoriert
                final Set<AdresseEntry> distinctAdresseEntries = new LinkedHashSet<>();

                String[] zeile;
                // Counts data rows from 1, excluding the header, and becomes the entry id.
                long zeilenIndex = 0;
                while ((zeile = csvReader.readNext()) != null) {
                    zeilenIndex += 1;
                    // Rows shorter than the header are skipped, which keeps every looked-up index
                    // in range. The counter has already advanced, so ids still match row numbers.
                    // For example, if row 3 is skipped, the next entry gets id 4.
                    if (zeile.length < kopfzeile.length) {
                        continue;
                    }

                    final AdresseEntry adresseEntry = new AdresseEntry(zeilenIndex);

                    if (Objects.nonNull(spaltenIndexOrt)) {
                        adresseEntry.setOrt(zeile[spaltenIndexOrt]);
                    }
                    if (Objects.nonNull(spaltenIndexOrtsteil)) {
                        adresseEntry.setOrtsteil(zeile[spaltenIndexOrtsteil]);
                    }
                    if (Objects.nonNull(spaltenIndexPostleitzahl)) {
                        adresseEntry.setPostleitzahl(zeile[spaltenIndexPostleitzahl]);
                    }
                    if (Objects.nonNull(spaltenIndexStrasse)) {
                        adresseEntry.setStrasse(zeile[spaltenIndexStrasse]);
                    }
                    if (Objects.nonNull(spaltenIndexStrasseKurz)) {
                        adresseEntry.setStrasseKurz(zeile[spaltenIndexStrasseKurz]);
                    }
                    if (Objects.nonNull(spaltenIndexHausnummer)) {
                        adresseEntry.setHausnummer(zeile[spaltenIndexHausnummer]);
                    }
                    if (Objects.nonNull(spaltenIndexHausnummerzusatz)) {
                        adresseEntry.setHausnummerzusatz(zeile[spaltenIndexHausnummerzusatz]);
                    }
                    if (Objects.nonNull(spaltenIndexStadtbezirksnummer)) {
                        adresseEntry.setStadtbezirksnummer(zeile[spaltenIndexStadtbezirksnummer]);
                    }

                    distinctAdresseEntries.add(adresseEntry);

                    // Progress is logged every 10000 data rows, for example at 10000 and 20000.
                    if ((zeilenIndex % 10000) == 0) {
                        LOG.info("Zeilen der Adressenverzeichnisdatei ausgewertet: {}", zeilenIndex);
                    }
                }
                // The total includes skipped rows.
                LOG.info("Zeilen der Adressenverzeichnisdatei ausgewertet: {}", zeilenIndex);

                // Copying from the LinkedHashSet keeps file order and the first of any equal
                // entries.
                adresseEntries.clear();
                adresseEntries.addAll(distinctAdresseEntries);
            }
        } catch (final CsvValidationException | IOException e) {
            LOG.warn("Fehler beim Lesen des Adressenverzeichnisses.", e);
        }

        // Also reached after a read or CSV error. In that case the empty list is cached.
        adressenCache.put(ID, adresseEntries, new Date().getTime());
        LOG.info("Adressenverzeichnis aufgebaut.");
        ADRESSEN_VERZEICHNIS_WIRD_AUFGEBAUT.set(false);
    }

    /**
     * Sucht den AdresseEntry mit der angegebenen Id.
     *
     * @param id Id des gesuchten AdresseEntries
     * @return den ermittelten AdresseEntry - NULL, wenn keiner existiert
     */
    public AdresseEntry getAdresseEntryById(Long id) {
        if (id == null) {
            return null;
        }

        // Linear scan over the current list. During a rebuild this is the previous or an empty
        // list, so an id from the file may not be found yet.
        return getAdressen().stream().filter(entry -> id.equals(entry.getId())).
            findFirst().orElse(null);
    }

}
