package de.quavatra.elect.wvp.business.exchange.boundary;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;

import de.quavatra.elect.wvp.business.WertelistenCache;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.inject.Inject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractWertelistenProvider extends AbstractWvpCsvReader implements Serializable {
    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    protected WertelistenCache wertelistenCache;

    public AbstractWertelistenProvider() {
        wertelistenCache = new WertelistenCache(3);
    }

    protected WvpKonfiguration getWvpKonfiguration() {
        return wvpKonfiguration;
    }

    public boolean isWerteVorhanden(String wahlId) {
        return !getWerteliste(wahlId).isEmpty();
    }

    public List<String> getWerteliste(String wahlId) {
        if (wertelistenCache.isPruefungAufAenderungNotwendig(wahlId)) {
            return getWertelisteFromFile(wahlId);
        } else {
            List<String> werteliste = wertelistenCache.getInhaltById(wahlId);
            if (werteliste == null) {
                werteliste = getWertelisteFromFile(wahlId);
            }
            return werteliste;
        }
    }

    protected List<String> getWertelisteFromFile(String wahlId) {
        final File wertelisteDatei = getWertelisteDatei(wahlId);
        if (wertelisteDatei.canRead()) {
            final long letzteAenderung = wertelisteDatei.lastModified();
            List<String> werteliste = wertelistenCache.getInhaltById(wahlId, letzteAenderung);
            if (werteliste == null) {
                try (FileInputStream fis = new FileInputStream(wertelisteDatei)) {
                    werteliste = parseCsv(fis);
                    wertelistenCache.put(wahlId, werteliste, letzteAenderung);
                } catch (CsvValidationException | IOException exc) {
                    return handleIOException(wertelisteDatei, exc);
                }
            }
            return werteliste;
        } else {
            return handleDateiNichtLesbar(wertelisteDatei);
        }
    }

    protected abstract File getWertelisteDatei(String wahlId);

    protected abstract List<String> handleIOException(File wertelisteDatei, Exception exc);

    protected abstract List<String> handleDateiNichtLesbar(File wertelisteDatei);

    protected abstract String getWertelistenArt();

    protected List<String> parseCsv(InputStream is) throws IOException, CsvValidationException {
        final LinkedHashSet<String> werteliste = new LinkedHashSet<>();
        final CSVReader csvReader = getCsvReader(is);
        while (true) {
            final String[] zeile = csvReader.readNext();
            if (zeile == null) {
                break;
            }
            // Überspringe Kopfzeilen.
            if ("Wertelisten Art".equals(zeile[0])) {
                continue;
            }
            String wert = null;
            if (zeile.length < 2) {
                // Zeilen ohne Trennzeichen sind auch gültig
                wert = zeile[0];
            } else if (getWertelistenArt().equals(zeile[0])) {
                wert = zeile[1];
            }

            wert = StringUtils.trim(wert);
            if (StringUtils.isNotBlank(wert)) {
                werteliste.add(wert);
            }
        }
        return new ArrayList<>(werteliste);
    }
}
