package de.quavatra.elect.wvp.business.bewerber.boundary;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;

import de.quavatra.elect.wvp.business.FileUtil;
import de.quavatra.elect.wvp.business.bewerber.entity.BerufEntry;
import de.quavatra.elect.wvp.business.bewerber.entity.BerufeCache;
import de.quavatra.elect.wvp.business.exchange.boundary.AbstractWvpCsvReader;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.model.WvpGeschlecht;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provider für Berufe.
 * <p>Defaultdatei wird von {@link #RESOURCE_PATH} geladen.
 * Sofern keine spezifische Datei im Arbeitsverzeichnis gefunden wird, lädt anschließend die Defaultdatei dorthin.<br>
 * Mithilfe des Cache und dem Abgleich Dateistand wird die Datei-Auswertung nur bei Änderung durchgeführt.
 * </p>
 */
@ApplicationScoped
public class BerufeProvider extends AbstractWvpCsvReader implements Serializable {

  /**
   * Datei mit Berufen.
   */
  private static final String RESOURCE_PATH = "berufe.csv";
  /**
   * Single key under which the whole Berufe list is cached.
   */
  private static final String ID = "id";

  private static final Logger LOG = LoggerFactory.getLogger(BerufeProvider.class);

  @Inject
  private transient WvpKonfiguration wvpKonfiguration;

  private transient BerufeCache berufeCache = new BerufeCache(1);

  /**
   * Prueft, ob eine Berufsliste hinterlegt ist.
   *
   * @return true, wenn eine Berufsliste vorhanden ist, sonst false
   */
  public boolean isBerufeVorhanden() {
    return !getBerufe().isEmpty();
  }

  private File getBerufeFileExtern() {
    return wvpKonfiguration.getBerufeDatei();
  }

  /**
   * Bereitstellen des {@link InputStream} von den Berufen ({@value #RESOURCE_PATH})
   * an dem Speicherort aus {@link WvpKonfiguration}.{@link WvpKonfiguration#getBerufeDatei()}.<br/>
   * Eine dortige Datei hat immer Vorrang.<br/>
   * Falls diese in dem Verzeichnis noch nicht existiert, wird die Datei von Defaultdatei ({@value #RESOURCE_PATH})
   * hierhin kopiert.<br/>
   * <em>Hinweis:</em><br/>
   * Bei aktivierten Offlinemodus wird ausschließlich die Defaultdatei ({@value #RESOURCE_PATH})
   * verwendet.
   *
   * @return Inputstream der Berufkonfigurationsdatei
   * @throws IOException Fehler beim Lesen von Datei oder Resource
   */
  private InputStream getBerufeInputStream() throws IOException {
    final InputStream is;
    // In offline mode the external file is neither read nor created.
    if (wvpKonfiguration.isOfflineModeAktiviert()) {
      is = FileUtil.getInputStreamFromResource(RESOURCE_PATH);
    } else {
      is = FileUtil
          .getInputStreamFromFileExternOrCopyDefaultResource(getBerufeFileExtern(),
              RESOURCE_PATH);
    }
    return is;
  }

  /**
   * The stream is opened only for its side effect: the default file is copied to the external
   * location if missing. Read errors become a RuntimeException. In offline mode nothing happens.
   */
  public void initialisiereBerufeDatei() {
    if (!wvpKonfiguration.isOfflineModeAktiviert()) {
      // Externe Berufe-Datei bereitstellen, ggf. durch Kopie der Defaultdatei
      try {
        InputStream is = getBerufeInputStream();
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
        LOG.error("Lesen von {} fehlgeschlagen", RESOURCE_PATH, e);
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * Holt von der hinterlegten Berufsliste den Berufsschlüssel anhand des übergebenen BerufsNamen.
   *
   * @param beruf der Berufsname, für den der Berufsschlüssel herausgefunden werden soll
   * @return der Berufsschlüssel oder null
   */
  public String getBerufsschluesselByBeruf(final String beruf) {
    // Null yields null. Otherwise the first entry whose name matches exactly (case-sensitive)
    // wins.
    if (beruf == null) return null;

    return getBerufe().stream()
        .filter(berufEntry -> beruf.equals(berufEntry.getName()))
        .map(BerufEntry::getSchluessel)
        .findFirst()
        .orElse(null);
  }

  /**
   * Berufe. Ladevorgang des {@link BerufeCache inhaltes} von Datei.<br>
   * Im Ladevorgang wird überprüft, ob der Cache noch zeitgemäß ist.<br>
   * Alternativ wird der {@link BerufeCache inhaltes} auch bei einem Fehler erzeugt.
   *
   * @return Liste mit Berufinformationen
   */
  public List<BerufEntry> getBerufe() {
    List<BerufEntry> berufe = null;
    // When a check is due, the file path is taken; that path can still return the cached content
    // if the stamp is unchanged. An empty cache also falls back to the file.
    if (berufeCache.isPruefungAufAenderungNotwendig(ID)) {
      berufe = getBerufeFromFile();
    } else {
      berufe = berufeCache.getInhaltById(ID);
      if (berufe == null) {
        berufe = getBerufeFromFile();
      }
    }
    return berufe;
  }

  /**
   * Holt von der Berufsliste alle Berufe.
   *
   * @return Liste von BerufEntry
   */
  private List<BerufEntry> getBerufeFromFile() {
    // Stays null in offline mode, so the cache is keyed without a file date.
    Long letzteAenderung = null;
    if (!wvpKonfiguration.isOfflineModeAktiviert()) {
      File berufeDatei = getBerufeFileExtern();
      if (berufeDatei.canRead()) {
        letzteAenderung = berufeDatei.lastModified();
      } else {
        LOG.info("Keine Berufe hinterlegt: {}", berufeDatei.getAbsolutePath());
        // Without a readable file the current time is used as the stamp instead of a file date.
        letzteAenderung = new Date().getTime();
      }
    }
    // Null means nothing is cached for this stamp, so the CSV is parsed again.
    List<BerufEntry> berufEntries = berufeCache.getInhaltById(ID, letzteAenderung);
    if (berufEntries == null) {
      try (InputStream is = getBerufeInputStream()) {
        berufEntries = parseCsv(is);
      } catch (CsvValidationException | IOException e) {
        LOG.warn("Fehler beim Lesen der Berufe.", e);
        // Read or CSV errors yield an empty list. It is cached like a result, so isBerufeVorhanden
        // returns false.
        berufEntries = Collections.emptyList();
      }
    }
    // Stored even on a cache hit, which refreshes the entry with the current stamp.
    berufeCache.put(ID, berufEntries, letzteAenderung);
    return berufEntries;
  }

  /**
   * Verarbeiten des übergebenen {@link InputStream} als CSV mit Berufen.
   *
   * @param is {@link InputStream} zu Berufkonfiguration
   * @return Berufkonfiguration als {@link List} mit {@link BerufEntry}
   * @throws IOException            Fehler beim Lesen der Berufe
   * @throws CsvValidationException Fehler beim Lesen der Berufe (Ungültige CSV zu Berufen)
   */
  protected List<BerufEntry> parseCsv(final InputStream is)
      throws IOException, CsvValidationException {
    List<BerufEntry> berufEntries = new ArrayList<>();
    CSVReader csvReader = getCsvReader(is);
    String[] zeile;
    while ((zeile = csvReader.readNext()) != null) {
      // Header rows are recognised by their first cell "Code" or "Schlüssel" and skipped.
      if (!"Code".equals(zeile[0]) && !"Schlüssel".equals(zeile[0])){
        BerufEntry berufEntry = new BerufEntry();
        if (zeile.length > 0) {
          berufEntry.setSchluessel(zeile[ 0 ].trim());
        }
        if (zeile.length > 1) {
          berufEntry.setName(zeile[ 1 ].trim());
        }
        // Column 0 is the key, 1 the name and 3 the gender; column 2 is ignored. The gender must
        // equal an enum constant name after trimming; an unknown value is logged and the entry
        // kept without gender.
        if (zeile.length > 3) {
          String geschlechtInDatei = zeile[ 3 ].trim();
          if (StringUtils.isNotBlank(geschlechtInDatei)) {
            try {
              berufEntry.setGeschlecht(WvpGeschlecht.valueOf(geschlechtInDatei));
            } catch (IllegalArgumentException e) {
              LOG.error("Unbekanntes Geschlecht in Berufedatei: '" + geschlechtInDatei + "'", e);
            }
          }
        }
        // Rows without a name are dropped.
        if (berufEntry.isNameVorhanden()) {
          berufEntries.add(berufEntry);
        }
      }
    }
    return berufEntries;
  }
}
