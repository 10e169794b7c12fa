/*
 * Checks that the address directory built from an external semicolon-separated file skips a blank
 * line between rows. The provider runs in a Weld container with a mocked configuration that points
 * it at a file written into a JUnit temporary directory. The test then polls getAdressen until
 * entries appear and compares the street names.
 */
package de.quavatra.elect.wvp.business.anschrift.boundary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.quavatra.elect.wvp.business.anschrift.entity.AdresseEntry;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.inject.Inject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.jboss.weld.junit.MockBean;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Adressenverzeichnis aus der externen Datei adressen.csv, die der Betreiber bereitstellt. */
@EnableWeld
class AdressenProviderTest {

    /**
     * Created before the Weld container so that this same mock is registered as the
     * WvpKonfiguration bean and can still be stubbed inside the test.
     */
    private final WvpKonfiguration wvpKonfiguration = mock(WvpKonfiguration.class);

    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(AdressenProvider.class)
            .addBeans(MockBean.of(wvpKonfiguration, WvpKonfiguration.class)).build();

    @Inject
    AdressenProvider adressenProvider;

    @TempDir
    Path ressourcen;

    @Test
    void leerzeileImAdressenverzeichnisWirdUebersprungen() throws Exception {
        // Header row, then two data rows with an empty line between them (the doubled newline);
        // the second row leaves the letter column empty.
        final Path adressen = Files.writeString(ressourcen.resolve("adressen.csv"),
                "ORT;ORTSTEIL;PLZ;STRASSE;STRASSEKURZ;HAUSNUMMER;BUCHSTABE;STADTBEZIRKSNUMMER\n"
                        + "Leipzig;Zentrum;04109;Teichweg;Teichweg;4;b;01\n\n"
                        + "Leipzig;Zentrum;04109;Lindenallee;Lindenallee;2;;01\n");
        // Both stubs must be in place before the first getAdressen call below.
        when(wvpKonfiguration.isExterneRessourcenAktiviert()).thenReturn(true);
        when(wvpKonfiguration.getAdressenDatei()).thenReturn(adressen.toFile());

        // Der Aufbau läuft in einem eigenen Thread; bis dahin ist das Verzeichnis leer
        List<AdresseEntry> eintraege = adressenProvider.getAdressen();
        // At most 50 polls of 100 ms each, about five seconds; if the list stays empty, the loop
        // ends and the assertion fails on an empty list rather than hanging.
        for (int versuch = 0; versuch < 50 && eintraege.isEmpty(); versuch++) {
            Thread.sleep(100);
            eintraege = adressenProvider.getAdressen();
        }
        // The expected order is the file order, so the blank line must neither add an entry nor
        // stop reading the rows after it.
        assertEquals(List.of("Teichweg", "Lindenallee"), eintraege.stream().map(AdresseEntry::getStrasse).toList());
    }
}
