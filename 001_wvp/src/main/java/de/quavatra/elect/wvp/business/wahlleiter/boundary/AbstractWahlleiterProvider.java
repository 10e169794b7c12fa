/*
 * Loads election leader records from an XLSX sheet and resolves the leader for an area, either
 * from the area's own contact person or by its area number. Subclasses supply the file name and
 * the header text of each column. A null header leaves that field empty, and the filter and
 * post-action hooks let a subclass keep or reshape rows. The sheet is read from the classpath or,
 * when external resources are enabled, from the configured directory. The parsed list is cached
 * under a fixed id together with the file's modification time, and a second map by normalized area
 * number is built lazily from it and dropped whenever, with external resources on, the cache
 * reports that a change check is due.
 */
package de.quavatra.elect.wvp.business.wahlleiter.boundary;

import de.quavatra.elect.wvp.business.FileUtil;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.exchange.boundary.AbstractWvpXlsxReader;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.wahlleiter.entity.Wahlleiter;
import de.quavatra.elect.wvp.business.wahlleiter.entity.WahlleiterCache;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AbstractWahlleiterProvider liefert Landes- oder Kreiswahlleiter. Die Wahlleiterdaten werden im XLSX-Format eingelesen.
 */
public abstract class AbstractWahlleiterProvider extends AbstractWvpXlsxReader {
    /** Verzeichnis für Wahlleiterdateien im Resources-Ordner. */
    private static final String RESOURCE_PATH_PARENT = "";

    /** Resources-Key für den Cache. */
    private static final String ID = "id";

    /** Logger. */
    private static final Logger LOG = LoggerFactory.getLogger(AbstractWahlleiterProvider.class);

    /**
     * Decides whether external resources are enabled and names the directory the external sheet is
     * read from.
     */
    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    /**
     * Supplies the default state given to every Wahlleiter created here.
     */
    @Inject
    protected transient AnschriftKonfiguration anschriftKonfiguration;

    /** Cache für die Resources-Inhalte. */
    private final WahlleiterCache wahlleiterCache = new WahlleiterCache(1);

    /** Cache für Wahlleiterzugriff über die Gebietsnummer. */
    private Map<String, Wahlleiter> wahlleiterByGebietNummer;

    /**
     * Liefert den Dateinamen der Wahlleiter-Datei. (Gedacht für die Ableitung konkreter Implementierungen zum Leitungstyp.)
     *
     * @return Der Dateiname.
     */
    protected abstract String getWahlleiterDateiname();

    /**
     * Classpath location of the sheet: the parent constant followed by the subclass's file name.
     */
    private String getResourcePath() {
        return RESOURCE_PATH_PARENT + getWahlleiterDateiname();
    }

    /**
     * External copy of the sheet, with the same file name, inside the configured resource
     * directory.
     */
    private File getWahlleiterFileExtern() {
        return new File(wvpKonfiguration.getRessourcenVerzeichnis(), getWahlleiterDateiname());
    }

    private InputStream getWahlleiterInputStream() throws IOException {
        // With external resources on, both the external file and the classpath path are handed to
        // FileUtil; otherwise only the classpath resource is opened.
        if (wvpKonfiguration.isExterneRessourcenAktiviert()) {
            return FileUtil.getInputStreamFromFileExternOrCopyDefaultResource(getWahlleiterFileExtern(), getResourcePath());
        } else {
            return getWahlleiterInputStreamIntern();
        }
    }

    private InputStream getWahlleiterInputStreamIntern() {
        return FileUtil.getInputStreamFromResource(getResourcePath());
    }

    /**
     * Liefert, ob sich eine entsprechende Datei als Ressource im Jar befindet.
     *
     * @return true, wenn die Ressource vorhanden ist, sonst false.
     */
    private boolean isWahlleiterInterneRessourceVorhanden() {
        // Presence is tested by opening the classpath stream; a null stream counts as missing.
        return getWahlleiterInputStreamIntern() != null;
    }

    /**
     * Fills the cache by reading the sheet once; the returned list itself is not used.
     */
    public void initialisiereAdressenverzeichnis() {
        getWahlleiterFromFile();
    }

    /**
     * Liefert den Wahlleiter für das gegebene Gebiet.
     *
     * @param gebiet Das Gebiet, für das der Wahlleiter gesucht wird.
     * @return Der gefundene Wahlleiter.
     */
    public Wahlleiter getWahlleiterByGebiet(final WvpGebiet gebiet) {
        final WvpPersonendaten ansprechpartner = gebiet.getAnsprechpartner();
        // A non-blank contact person on the area takes precedence over the sheet; only without one
        // is the leader looked up by area number, which may yield null.
        if (ansprechpartner != null && ansprechpartner.isNotBlank()) {
            return mappeGebietAnsprechpartner(ansprechpartner);
        } else {
            return getWahlleiterByGebietNummer(gebiet.getNummer());
        }
    }

    public Wahlleiter mappeGebietAnsprechpartner(final WvpPersonendaten ansprechpartner) {
        final Wahlleiter wahlleiter = createWahlleiter();
        // copyFrom runs first, so the address fields cleared below stay cleared afterwards.
        wahlleiter.copyFrom(ansprechpartner);
        // The house number suffix of the contact address becomes the authority and its delivery
        // instruction becomes the department; both are then nulled in the Wahlleiter's own
        // address.
        wahlleiter.setBehoerde(ansprechpartner.getAnschrift().getHausnummerzusatz());
        wahlleiter.getAnschrift().setHausnummerzusatz(null);
        wahlleiter.setAbteilung(ansprechpartner.getAnschrift().getZustellanweisung());
        wahlleiter.getAnschrift().setZustellanweisung(null);
        wahlleiter.setTelefonnummer(ansprechpartner.getTelefonnummer());
        wahlleiter.setFaxnummer(ansprechpartner.getFaxnummer());
        wahlleiter.setEmailAdresse(ansprechpartner.getEmailAdresse());
        return wahlleiter;
    }

    /**
     * Liefert den Wahlleiter für die gegebene Gebietsnummer.
     *
     * @param gebietNummer Der Schlüssel des abzufragenden Gebiets.
     * @return Falls verfügbar, der zugeordnete Wahlleiter, sonst {@code null}.
     */
    public Wahlleiter getWahlleiterByGebietNummer(final String gebietNummer) {
        // A null number has no leader, and the map is not built for it.
        if (gebietNummer == null) {
            return null;
        }
        // With external resources on, a due change check discards the number map so it is rebuilt
        // from the possibly reread list below.
        if (this.wvpKonfiguration.isExterneRessourcenAktiviert() && wahlleiterCache.isPruefungAufAenderungNotwendig(ID)) {
            this.wahlleiterByGebietNummer = null;
        }
        if (this.wahlleiterByGebietNummer == null) {
            // Rows with a blank area number are skipped. Keys are normalized, so two rows whose
            // numbers differ only by leading zeros, such as "07" and "7", share key "7" and make
            // Collectors.toMap throw IllegalStateException.
            this.wahlleiterByGebietNummer = getWahlleiter().stream() //
                    .filter(wahlleiter -> StringUtils.isNotBlank(wahlleiter.getGebietNummer())) //
                    .collect(Collectors.toMap(wahlleiter -> normalisiereGebietNummer(wahlleiter.getGebietNummer()), wahlleiter -> wahlleiter));
        }
        // The query is normalized the same way, so "007" finds the row stored under "7".
        return this.wahlleiterByGebietNummer.get(normalisiereGebietNummer(gebietNummer));
    }

    static String normalisiereGebietNummer(final String gebietNummer) {
        // Strips leading zeros only, e.g. "0042" becomes "42". Numeric cells already arrive
        // without leading zeros, so this makes text and numeric area numbers comparable.
        return StringUtils.stripStart(gebietNummer, "0");
    }

    /**
     * Liefert alle Wahlleiter.
     *
     * @return Eine Liste aller Wahlleiter.
     */
    protected List<Wahlleiter> getWahlleiter() {
        // A due change check bypasses the cached list and goes straight to the file, which also
        // refreshes the cache.
        if (wvpKonfiguration.isExterneRessourcenAktiviert() && wahlleiterCache.isPruefungAufAenderungNotwendig(ID)) {
            return getWahlleiterFromFile();
        }

        // Otherwise the cached list is used; null means nothing is cached yet and triggers a read.
        List<Wahlleiter> wahlleiter = wahlleiterCache.getInhaltById(ID);
        if (wahlleiter == null) {
            wahlleiter = getWahlleiterFromFile();
        }
        return wahlleiter;
    }

    private List<Wahlleiter> getWahlleiterFromFile() {
        // Without the classpath resource the result is empty, even if an external file exists, and
        // the cache is left untouched.
        if (!isWahlleiterInterneRessourceVorhanden()) {
            return Collections.emptyList();
        }

        // Stays null when external resources are off, so the classpath content is cached without a
        // modification time.
        Long letzteAenderung = null;
        if (wvpKonfiguration.isExterneRessourcenAktiviert()) {
            final File wahlleiterDatei = getWahlleiterFileExtern();
            // An unreadable external file is stamped with the current time instead, so its stamp
            // differs from call to call.
            if (wahlleiterDatei.canRead()) {
                letzteAenderung = wahlleiterDatei.lastModified();
            } else {
                LOG.info("Keine Wahlleiter hinterlegt: {}", wahlleiterDatei.getAbsolutePath());
                letzteAenderung = new Date().getTime();
            }
        }

        // A null answer from the cache for this timestamp means the sheet is parsed again.
        List<Wahlleiter> wahlleiterEntries = wahlleiterCache.getInhaltById(ID, letzteAenderung);
        if (wahlleiterEntries == null) {
            LOG.info("{} wird neu eingelesen.", getWahlleiterDateiname());

            // Try-with-resources closes the stream; a read failure is logged and an empty list is
            // cached instead of the exception propagating.
            try (InputStream is = this.getWahlleiterInputStream()) {
                wahlleiterEntries = mappeXls(is);
            } catch (IOException e) {
                LOG.warn("Fehler beim Lesen der Wahlleiter.", e);
                wahlleiterEntries = Collections.emptyList();
            }
        } else {
            LOG.info("Der Zeitpunkt der letzten Dateiänderung der {} hat sich nicht geändert.", getWahlleiterDateiname());
        }
        // The list is stored even when it came from the cache, together with the current
        // timestamp.
        wahlleiterCache.put(ID, wahlleiterEntries, letzteAenderung);
        return wahlleiterEntries;
    }

    /**
     * Liest die uebergebene Wahlleiter-XLS-Datei ein.
     *
     * @param is Ein InputStream auf das XLS-Dokument.
     * @return Liste mit allen Wahlleitern, sofern das Dokument korrekt bearbeitbar.
     */
    protected List<Wahlleiter> mappeXls(final InputStream is) throws IOException {
        final List<Wahlleiter> wahlleiterEntries = new ArrayList<>();
        // The first physical row of the active sheet serves as the header row whose labels locate
        // the columns.
        final XSSFSheet sheet = getActiveSheet(is);
        final int firstRowIndex = sheet.getFirstRowNum();
        final XSSFRow kopfzeile = sheet.getRow(firstRowIndex);

        // A header that is null, blank or not found yields a null index, and every cell read for
        // it returns null.
        final Integer colIndexGebietNummer = bestimmeColIndex(kopfzeile, getKopfGebietNummer());
        final Integer colIndexPosition = bestimmeColIndex(kopfzeile, getKopfPosition());
        final Integer colIndexBehoerde = bestimmeColIndex(kopfzeile, getKopfBehoerde());
        final Integer colIndexAbteilung = bestimmeColIndex(kopfzeile, getKopfAbteilung());
        final Integer colIndexNachname = bestimmeColIndex(kopfzeile, getKopfNachname());
        final Integer colIndexStrasse = bestimmeColIndex(kopfzeile, getKopfStrasse());
        final Integer colIndexPostleitzahl = bestimmeColIndex(kopfzeile, getKopfPostleitzahl());
        final Integer colIndexOrt = bestimmeColIndex(kopfzeile, getKopfOrt());
        final Integer colIndexTelefonnummer = bestimmeColIndex(kopfzeile, getKopfTelefonnummer());

        // Data rows run from the row after the header through getLastRowNum inclusive; a row
        // absent from the sheet still produces a Wahlleiter with every read field null.
        for (int rowIndex = firstRowIndex + 1; rowIndex <= sheet.getLastRowNum(); rowIndex++) {
            final XSSFRow datenzeile = sheet.getRow(rowIndex);
            final Wahlleiter wahlleiter = createWahlleiter();

            wahlleiter.setGebietNummer(getCellValue(datenzeile, colIndexGebietNummer));
            wahlleiter.setPosition(getCellValue(datenzeile, colIndexPosition));
            wahlleiter.setBehoerde(getCellValue(datenzeile, colIndexBehoerde));
            wahlleiter.setAbteilung(getCellValue(datenzeile, colIndexAbteilung));
            wahlleiter.setFamilienname(getCellValue(datenzeile, colIndexNachname));
            wahlleiter.getAnschrift().setStrasse(getCellValue(datenzeile, colIndexStrasse));
            wahlleiter.getAnschrift().setPostleitzahl(getCellValue(datenzeile, colIndexPostleitzahl));
            wahlleiter.getAnschrift().setOrt(getCellValue(datenzeile, colIndexOrt));
            wahlleiter.setTelefonnummer(getCellValue(datenzeile, colIndexTelefonnummer));
            wahlleiterEntries.add(wahlleiter);
        }

        // The filter runs before peek, so the post-action only touches rows the filter keeps; the
        // result is a new list.
        return wahlleiterEntries.stream().filter(getWahlleiterFilter()).peek(getWahlleiterPostAction()).collect(Collectors.toList());
    }

    @Nullable
    private Integer bestimmeColIndex(final XSSFRow kopfzeile, final String spaltenkopf) {
        if (StringUtils.isNotBlank(spaltenkopf)) {
            // POI's getLastCellNum is one past the last cell, so the final index finds no cell and
            // is skipped by the null check; matching is exact and the first matching header wins.
            for (int colIndex = kopfzeile.getFirstCellNum(); colIndex <= kopfzeile.getLastCellNum(); colIndex++) {
                final XSSFCell kopfzelle = kopfzeile.getCell(colIndex);
                if (kopfzelle != null && spaltenkopf.equals(kopfzelle.getStringCellValue())) {
                    return colIndex;
                }
            }
        }
        return null;
    }

    /**
     * Header labels per column; null or blank means the sheet has no such column and the field
     * stays null.
     */
    protected abstract String getKopfGebietNummer();

    protected abstract String getKopfPosition();

    protected abstract String getKopfBehoerde();

    protected abstract String getKopfAbteilung();

    protected abstract String getKopfNachname();

    protected abstract String getKopfStrasse();

    protected abstract String getKopfPostleitzahl();

    protected abstract String getKopfOrt();

    protected abstract String getKopfTelefonnummer();

    private Wahlleiter createWahlleiter() {
        // Every new Wahlleiter starts with the configured default state.
        return new Wahlleiter(this.anschriftKonfiguration.getDefaultStaat());
    }

    private String getCellValue(final XSSFRow datenzeile, @Nullable final Integer colIndex) {
        // A missing row, a missing column or an empty cell all give null.
        if (datenzeile != null && colIndex != null) {
            return Optional.ofNullable(datenzeile.getCell(colIndex)) //
                    .map(cell -> {
                        switch (cell.getCellType()) {
                            case NUMERIC:
                                // Numeric cells are rendered without exponent and with a trailing
                                // ".0" removed, e.g. 7.0 gives "7.0" and then "7", while 1.5 stays
                                // "1.5"; leading zeros of a number cannot survive this.
                                return StringUtils.removeEnd(BigDecimal.valueOf(cell.getNumericCellValue()).toPlainString(), ".0");
                            default:
                                // Every other cell type is read as a string.
                                return cell.getStringCellValue();
                        }
                    }).orElse(null);
        }
        return null;
    }

    /**
     * Liefert einen Filter für die eingelesenen Wahlleiter. Per Default werden alle Wahlleiter geliefert.
     *
     * @return Der anzuwendende Filter.
     */
    protected Predicate<Wahlleiter> getWahlleiterFilter() {
        // By default every row is kept.
        return wahlleiter -> true;
    }

    /**
     * Verarbeitungsschritt nach dem Filter, um den Wahlleiter bei Bedarf anzupassen.
     */
    protected Consumer<Wahlleiter> getWahlleiterPostAction() {
        // By default rows stay unchanged; subclasses chain onto this with andThen.
        return wahlleiter -> {};
    }
}
