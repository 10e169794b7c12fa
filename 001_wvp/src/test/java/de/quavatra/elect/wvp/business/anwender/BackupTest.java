/*
 * Round-trips user data through a backup archive and checks the import validation of backup
 * metadata. Weld wires only the listed real beans for persistence, encryption, configuration,
 * messages and versions. The first test prepares an account in a temporary directory, stores one
 * person, archives the data with freshly created metadata in memory, removes the person, then
 * restores from the archive and checks the person is back. The other two tests hand the validator
 * metadata that is absent or carries an incompatible model version and compare the returned
 * message keys.
 */
package de.quavatra.elect.wvp.business.anwender;

import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.ANNA;
import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.legeKontoAn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.TestMessages;
import de.quavatra.elect.wvp.business.anwender.boundary.BackupMetadataFactory;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
import de.quavatra.elect.wvp.business.security.control.AesGcmCipherFactory;
import de.quavatra.elect.wvp.business.security.control.EncryptionController;
import de.quavatra.elect.wvp.business.security.control.RsaCipherStreamEncrypter;
import de.quavatra.elect.wvp.business.validation.control.BackupImportValidator;
import de.quavatra.elect.wvp.business.version.boundary.WvpModelVersion;
import de.quavatra.elect.wvp.business.version.boundary.WvpVersion;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBackupMetadata;
import de.quavatra.elect.wvp.model.WvpPersonendaten;

import jakarta.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Datensicherung: das Archiv (PersistenceStore.writeZipFile mit BackupMetadataFactory) stellt den gesicherten Stand
 * wieder her; eine Datei ohne Angaben zur Sicherung oder mit einem nicht kompatiblen Datenmodell lehnt der
 * BackupImportValidator ab.
 */
@EnableWeld
class BackupTest {

    /**
     * WeldInitiator.of makes only these classes beans, so any dependency of them outside this list
     * makes the container fail to start.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.of(PersistenceStore.class, FileController.class, EncryptionController.class,
            AesGcmCipherFactory.class, RsaCipherStreamEncrypter.class, WvpKonfiguration.class, CurrentCustomer.class,
            TestMessages.class, LokalisierungResourceBundleResolver.class, BackupMetadataFactory.class, BackupImportValidator.class,
            WvpVersion.class, WvpModelVersion.class);

    @Inject
    PersistenceStore persistenceStore;
    @Inject
    BackupMetadataFactory backupMetadataFactory;
    @Inject
    BackupImportValidator backupImportValidator;

    @Test
    void sicherungStelltDenGesichertenStandWiederHer(@TempDir Path ablage) throws Exception {
        // Prepares the account under the temporary directory so that the store calls below have
        // stored data to load for ANNA.
        legeKontoAn(ablage);

        final WvpAnwenderDaten daten = persistenceStore.ladeAktuelleDaten(ANNA);
        final WvpPersonendaten erika = new WvpPersonendaten();
        erika.setFamilienname("Mustermann");
        daten.addPersonendaten(erika);
        // Persisted before archiving, so the archive built below holds exactly this one person.
        persistenceStore.schreibeDaten(daten, ANNA);

        // sichern
        final WvpAnwenderDaten zuSichern = persistenceStore.ladeAktuelleDaten(ANNA);
        // The metadata is set only on the copy that goes into the archive; it is not written back
        // to the stored data.
        zuSichern.setBackupMetadata(backupMetadataFactory.create());
        final ByteArrayOutputStream archiv = new ByteArrayOutputStream();
        // The archive stays in memory; ausArchiv later reads the ANWENDER_JSON entry back from
        // these bytes.
        persistenceStore.writeZipFile(zuSichern, archiv);

        // ändern
        final WvpAnwenderDaten geaendert = persistenceStore.ladeAktuelleDaten(ANNA);
        // Removes the only person and saves, so the restore can only be seen as successful if the
        // person comes back.
        geaendert.removePersonendaten(geaendert.getPersonendaten().get(0));
        persistenceStore.schreibeDaten(geaendert, ANNA);
        assertTrue(persistenceStore.ladeAktuelleDaten(ANNA).getPersonendaten().isEmpty());

        // wiederherstellen
        final WvpAnwenderDaten gesichert = ausArchiv(archiv.toByteArray());
        // Versionen aus den Manifesten des Builds
        assertFalse(gesichert.getBackupMetadata().getAnwendungsVersion().isBlank());
        assertFalse(gesichert.getBackupMetadata().getModelVersion().isBlank());
        // An empty list means the validator found no reason to reject this import.
        assertEquals(List.of(), backupImportValidator.validateImportierbar(gesichert.getBackupMetadata()));
        // Before writing back, the metadata is cleared and the version is taken from what is
        // stored now, because the archived object still carries the version from before the change
        // step.
        gesichert.setBackupMetadata(null);
        gesichert.setVersion(persistenceStore.ladeAktuelleDaten(ANNA).getVersion());
        persistenceStore.schreibeDaten(gesichert, ANNA);
        assertEquals("Mustermann", persistenceStore.ladeAktuelleDaten(ANNA).getPersonendaten().get(0).getFamilienname());
    }

    @Test
    void dateiOhneAngabenZurSicherungWirdAbgelehnt() {
        // JSON with none of the backup fields yields metadata that the validator reports with a
        // single key for missing metadata.
        assertEquals(List.of("anwender.backup.action.import.error.metadaten.fehlen"),
                backupImportValidator.validateImportierbar(WvpAnwenderDaten.parse("{\"irgendwas\": 1}").getBackupMetadata()));
    }

    @Test
    void sicherungEinesNichtKompatiblenDatenmodellsWirdAbgelehnt() {
        // With model version 1.6.2 the validator returns only the incompatibility key, not the
        // missing-metadata one, since metadata is present.
        assertEquals(List.of("anwender.backup.action.import.error.version.nicht.kompatibel"),
                backupImportValidator.validateImportierbar(new WvpBackupMetadata("1.6.2", "1.6.2", new Date())));
    }

    /**
     * Walks the zip entries in order and parses the first one named
     * PersistenceStore.ANWENDER_JSON; readAllBytes on a ZipInputStream reads only to the end of
     * the current entry.
     */
    private static WvpAnwenderDaten ausArchiv(byte[] archiv) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archiv))) {
            for (ZipEntry eintrag = zip.getNextEntry(); eintrag != null; eintrag = zip.getNextEntry()) {
                if (PersistenceStore.ANWENDER_JSON.equals(eintrag.getName())) {
                    return WvpAnwenderDaten.parse(zip.readAllBytes());
                }
            }
        }
        // Reached only when the stream ends without a matching entry, which fails the test.
        throw new AssertionError("anwender.json fehlt im Archiv");
    }
}
