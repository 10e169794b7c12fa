/*
 * Runs as a PostStartup hook after the application starts and prepares the external resource files
 * through the injected providers. It first copies the default address resource if the external
 * file is missing, then loads the address directory. Next it warms the postal-code cache and sets
 * up the job list file and the state and district election officer directories. Finally it opens
 * each form PDF once. The forms come from getPdfFileRessources, which returns none here;
 * subclasses can override it to add forms.
 */
package de.quavatra.elect.wvp.business;

import de.quavatra.elect.jee.startup.PostStartup;
import de.quavatra.elect.wvp.business.anschrift.boundary.AdressenProvider;
import de.quavatra.elect.wvp.business.anschrift.boundary.PostleitzahlGemeindeProvider;
import de.quavatra.elect.wvp.business.bewerber.boundary.BerufeProvider;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.wahlleiter.boundary.KreiswahlleiterProvider;
import de.quavatra.elect.wvp.business.wahlleiter.boundary.LandeswahlleiterProvider;

import jakarta.inject.Inject;

import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExterneResourcenPostStartup implements PostStartup {

    private static final Logger LOG = LoggerFactory.getLogger(ExterneResourcenPostStartup.class);

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Inject
    private transient BerufeProvider berufeProvider;

    @Inject
    private transient PostleitzahlGemeindeProvider postleitzahlGemeindeProvider;

    @Inject
    private transient AdressenProvider adressenProvider;

    @Inject
    private transient LandeswahlleiterProvider landeswahlleiterProvider;

    @Inject
    private transient KreiswahlleiterProvider kreiswahlleiterProvider;

    @Override
    public void postStartup() {
        // This copy runs before the address directory is initialised on the next line.
        adressenProvider.copyDefaultResourceIfFileExternNotExists();
        adressenProvider.initialisiereAdressenverzeichnis();
        // The lookup uses a fixed postal code and discards the result, so its only effect is
        // filling the postal-code cache.
        postleitzahlGemeindeProvider.getGemeindeEntriesByPostleitzahl("12345"); // PLZ-Cache
                                                                                // initialisieren
        berufeProvider.initialisiereBerufeDatei();
        landeswahlleiterProvider.initialisiereAdressenverzeichnis();
        kreiswahlleiterProvider.initialisiereAdressenverzeichnis();
        kopiereFormulare();
    }

    private void kopiereFormulare() {
        for (final PdfFileRessource pdfFileRessource : getPdfFileRessources()) {
            try {
                // The stream is requested only for the side effects of getInputStream and is
                // closed straight away. The configuration decides whether external forms are
                // loaded.
                final InputStream is =
                    pdfFileRessource.getInputStream(wvpKonfiguration.getRessourcenVerzeichnis(),
                        wvpKonfiguration.getWvpExterneRessourcenArt().isExterneFormulareLaden());
                // getInputStream may return null, in which case there is nothing to close.
                if (is != null) {
                    is.close();
                }
            } catch (final Exception e) {
                LOG.error("Initiales Aufrufen der Formulare fehlgeschlagen", e);
            }
        }
    }

    /**
     * Liefert die Formulare, die beim Start auf den Server zu kopieren sind. Unterklassen
     * können hier weitere Formulare hinzufügen.
     *
     * @return eine Collection aller {@link PdfFileRessource}n, die auf dem Server zu kopieren
     *         sind.
     */
    protected Collection<PdfFileRessource> getPdfFileRessources() {
        return Collections.emptyList();
    }
}
