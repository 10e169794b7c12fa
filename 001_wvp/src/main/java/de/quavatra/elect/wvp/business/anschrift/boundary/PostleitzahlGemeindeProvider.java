/*
 * Reads a CSV of postal codes and municipality names once, after construction, into an in-memory
 * list, then answers lookups by postal-code prefix or by generated id. When external resources are
 * enabled, the stream comes from the configured file via FileUtil, with the bundled resource as
 * fallback. Otherwise it comes only from the bundled resource. Ids come from a static counter, so
 * they keep rising across instances and reloads.
 */
package de.quavatra.elect.wvp.business.anschrift.boundary;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;

import de.quavatra.elect.wvp.business.FileUtil;
import de.quavatra.elect.wvp.business.anschrift.entity.PostleitzahlGemeindeEntry;
import de.quavatra.elect.wvp.business.exchange.boundary.AbstractWvpCsvReader;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Zuständig für die Auflösung der Abhängigkeit zu PostleitzahlGemeindeEntry
 */
@ApplicationScoped
public class PostleitzahlGemeindeProvider extends AbstractWvpCsvReader implements Serializable {

    private static final String RESOURCE_PATH = "postleitzahlen.csv";
    private static final Logger LOG = LoggerFactory.getLogger(PostleitzahlGemeindeProvider.class);

    private static AtomicLong nextId = new AtomicLong(0);

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    /**
     * Empty until onPostConstruct replaces it; both getters hand out this list itself.
     */
    protected List<PostleitzahlGemeindeEntry> postleitzahlGemeindeEntries = new ArrayList<>();

    private File getPostleitzahlenFileExtern() {
        return wvpKonfiguration.getPostleitzahlenDatei();
    }

    private InputStream getPostleitzahlenInputStream() throws IOException {
        if (wvpKonfiguration.isExterneRessourcenAktiviert()) {
            return FileUtil.getInputStreamFromFileExternOrCopyDefaultResource(getPostleitzahlenFileExtern(), RESOURCE_PATH);
        } else {
            return FileUtil.getInputStreamFromResource(RESOURCE_PATH);
        }
    }

    @PostConstruct
    public void onPostConstruct() {
        // Keeps file order while dropping rows the entry's equals treats as duplicates; each
        // dropped row still used up an id.
        final Set<PostleitzahlGemeindeEntry> distinctEntries = new LinkedHashSet<>();

        try (InputStream is = getPostleitzahlenInputStream()) {
            final CSVReader csvReader = getCsvReader(is);

            String[] zeile;
            while ((zeile = csvReader.readNext()) != null) {
                // Rows shorter than five columns are skipped because index 4 is read below.
                if (zeile.length < 5) {
                    continue;
                }
                String gemeindeAmtlich = zeile[1];
                // The header is recognised by its column-1 text, not by position.
                if ("Gemeindename_amtlich".equals(gemeindeAmtlich)) {
                    // ignore csv header row
                    continue;
                }

                String postleitzahl = zeile[0];
                // A non-numeric fifth column throws NumberFormatException, which the catch below
                // does not cover, so construction fails.
                int bundeslandKennzahl = Integer.parseInt(zeile[4]);

                PostleitzahlGemeindeEntry postleitzahlGemeindeEntry = new PostleitzahlGemeindeEntry(
                    nextId.getAndIncrement(), postleitzahl, gemeindeAmtlich, bundeslandKennzahl);

                distinctEntries.add(postleitzahlGemeindeEntry);
            }
        } catch (CsvValidationException | IOException e) {
            LOG.error("Lesen von {} fehlgeschlagen", RESOURCE_PATH, e);
            // Read errors make bean creation fail instead of leaving an empty list.
            throw new RuntimeException(e);
        }

        postleitzahlGemeindeEntries = new ArrayList<>(distinctEntries);
    }

    public List<PostleitzahlGemeindeEntry> getPostleitzahlGemeindeEntries() {
        return postleitzahlGemeindeEntries;
    }

    public List<PostleitzahlGemeindeEntry> getGemeindeEntriesByPostleitzahl(String postleitzahl) {
        // Matches by prefix of the trimmed input, e.g. " 101" matches "10115" and "10117"; a null
        // argument throws.
        return postleitzahlGemeindeEntries.stream()
            .filter(entry -> entry.getPostleitzahl().startsWith(postleitzahl.trim()))
            .collect(Collectors.toList());
    }

    public PostleitzahlGemeindeEntry getGemeindeEntryById(Long id) {
        if (id == null) {
            return null;
        }

        // Linear scan; the first entry with an equal id wins.
        return postleitzahlGemeindeEntries.stream()
            .filter(entry -> id.equals(entry.getId()))
            .findFirst()
            .orElse(null);
    }
}
