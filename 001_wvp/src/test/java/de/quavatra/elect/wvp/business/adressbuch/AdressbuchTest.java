/*
 * Tests the address book against a Weld container with the real persistence, encryption, import
 * and export beans; only the principal and LoginUtil are replaced, and TestMessages hands back
 * message keys so column headers and warnings compare as keys. Before each test an encrypted
 * account for the test user is created in a fresh temporary directory. The tests cover saving and
 * reloading after adding, editing and deleting, a CSV round trip, reading XLSX and ODS, the upload
 * view's preview and import, column mapping with warnings, and the duplicate rules.
 */
package de.quavatra.elect.wvp.business.adressbuch;

import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.ANNA;
import static de.quavatra.elect.wvp.AnwenderDatenTestUmgebung.legeKontoAn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.adressbuch.boundary.AdressbuchCsvExporter;
import de.quavatra.elect.wvp.business.adressbuch.boundary.AdressbuchCsvXlsxOdsImportMapper;
import de.quavatra.elect.wvp.business.adressbuch.boundary.AdressbuchKonfiguration;
import de.quavatra.elect.wvp.business.anschrift.boundary.AnschriftKonfiguration;
import de.quavatra.elect.wvp.business.anschrift.boundary.StaatenProvider;
import de.quavatra.elect.wvp.business.bewerber.boundary.AufstellungsversammlungBewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberDAO;
import de.quavatra.elect.wvp.business.bewerber.boundary.WahlvorschlagKonfiguration;
import de.quavatra.elect.wvp.business.exchange.boundary.ByteArrayCsvReader;
import de.quavatra.elect.wvp.business.exchange.boundary.ByteArrayOdsReader;
import de.quavatra.elect.wvp.business.exchange.boundary.ByteArrayXlsxReader;
import de.quavatra.elect.wvp.business.exchange.entity.AdressbuchImporteinstellungen;
import de.quavatra.elect.wvp.business.exchange.entity.CsvKonfiguration;
import de.quavatra.elect.wvp.business.gruppe.boundary.RegistrarDAO;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.persistence.control.AnwenderDatenInitialisierer;
import de.quavatra.elect.wvp.business.persistence.boundary.PersistenceStore;
import de.quavatra.elect.wvp.business.persistence.control.FileController;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenDAO;
import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.business.security.control.AesGcmCipherFactory;
import de.quavatra.elect.wvp.business.security.control.EncryptionController;
import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.security.control.RsaCipherStreamEncrypter;
import de.quavatra.elect.wvp.business.security.control.WvpPrincipal;
import de.quavatra.elect.wvp.business.security.entity.WvpCredentials;
import de.quavatra.elect.wvp.business.validation.control.DublettenPruefer;
import de.quavatra.elect.wvp.business.validation.control.WarnungDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.AufstellungsversammlungVertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonDAO;
import de.quavatra.elect.wvp.business.vertrauensperson.boundary.VertrauenspersonFactory;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WvpWahlKonfiguration;
import de.quavatra.elect.wvp.business.wahl.control.WvpWahlartProvider;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.presentation.ViewPreConditionChecker;
import de.quavatra.elect.wvp.presentation.WvpStartViewResolver;
import de.quavatra.elect.wvp.presentation.adressbuch.AdressbuchImportierenView;
import de.quavatra.elect.wvp.presentation.security.View;
import de.quavatra.elect.wvp.presentation.validation.DatumFormatValidator;
import de.quavatra.elect.wvp.presentation.validation.GeburtsdatumValidator;

import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.component.UIOutput;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.github.miachm.sods.Sheet;
import com.github.miachm.sods.SpreadSheet;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.jboss.weld.junit.MockBean;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.file.NIOUploadedFile;

/**
 * Adressbuch: Personen hinzufügen, bearbeiten und löschen (PersonendatenFactory, PersonendatenDAO, AnwenderDatenDAO;
 * jeder Stand wird in die verschlüsselte Ablage geschrieben und neu gelesen), CSV-Export und -Import, Lesen von XLSX
 * und ODS sowie die Regeln des Imports (Zuordnung der Spalten, Warnungen, Dubletten).
 */
@EnableWeld
class AdressbuchTest {

    /** Meldungen ohne JSF: liefert den Schlüssel (Spaltenköpfe sind damit die Schlüssel), das Datumsmuster als Text. */
    static class TestMessages extends Messages {
        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            // Only the date pattern key returns a real pattern, so dates are written and checked
            // as day.month.year; every other key comes back unchanged.
            return "date.pattern".equals(msgKey) ? "dd.MM.yyyy" : msgKey;
        }
    }

    /** angemeldete Benutzerin anna */
    static class AngemeldeterPrincipal extends WvpPrincipal {
        @Override
        public WvpCredentials getCredentials() {
            return ANNA;
        }
    }

    /**
     * Bean classes are listed by hand, with no walking of injections; a class newly injected by
     * any of them must be added here, or the container cannot resolve it. ViewScoped is activated
     * for the upload view.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(PersonendatenDAO.class, PersonendatenFactory.class, AnschriftKonfiguration.class,
                    StaatenProvider.class, AnwenderDatenDAO.class, AnwenderDatenInitialisierer.class, PersistenceStore.class,
                    FileController.class, EncryptionController.class, AesGcmCipherFactory.class, RsaCipherStreamEncrypter.class,
                    WvpKonfiguration.class, CurrentCustomer.class, TestMessages.class, LokalisierungResourceBundleResolver.class,
                    AdressbuchKonfiguration.class, AdressbuchCsvExporter.class, AdressbuchCsvXlsxOdsImportMapper.class,
                    ByteArrayCsvReader.class, ByteArrayXlsxReader.class, ByteArrayOdsReader.class, DatumFormatValidator.class,
                    GeburtsdatumValidator.class, AdressbuchImportierenView.class, DublettenPruefer.class, BewerberDAO.class,
                    AufstellungsversammlungBewerberDAO.class, VertrauenspersonDAO.class, AufstellungsversammlungVertrauenspersonDAO.class,
                    RegistrarDAO.class, WarnungDAO.class, VertrauenspersonFactory.class, WahlDAO.class, WvpWahlKonfiguration.class,
                    WvpWahlartProvider.class, WahlvorschlagKonfiguration.class, WvpStartViewResolver.class, ViewPreConditionChecker.class)
            .addBeans(MockBean.of(new AngemeldeterPrincipal(), WvpPrincipal.class), MockBean.of(new LoginUtil(), LoginUtil.class))
            .activate(RequestScoped.class, ViewScoped.class).build();

    @Inject
    PersonendatenFactory personendatenFactory;
    @Inject
    PersonendatenDAO personendatenDAO;
    @Inject
    AnwenderDatenDAO anwenderDatenDAO;
    @Inject
    PersistenceStore persistenceStore;
    @Inject
    AdressbuchCsvExporter csvExporter;
    @Inject
    AdressbuchCsvXlsxOdsImportMapper importMapper;
    @Inject
    ByteArrayCsvReader csvReader;
    @Inject
    ByteArrayXlsxReader xlsxReader;
    @Inject
    ByteArrayOdsReader odsReader;
    @Inject
    @View
    AdressbuchImportierenView importierenView;

    @BeforeEach
    void kontoAnlegen(@TempDir Path ablage) throws Exception {
        // Runs inside the started container so legeKontoAn can look up beans; each test begins
        // with a fresh account in its own directory.
        legeKontoAn(ablage);
    }

    @Test
    void hinzufuegenBearbeitenLoeschenBleibtGespeichert() {
        final WvpPersonendaten erika = person("Mustermann", "Erika");
        final WvpPersonendaten bernd = person("Beispiel", "Bernd");
        personendatenDAO.persist(erika);
        personendatenDAO.persist(bernd);
        speichernUndNeuLaden();
        assertEquals(List.of("Mustermann Erika", "Beispiel Bernd"), namen());
        // A person from the factory gets the default country, and it survives the save and reload.
        assertEquals("Deutschland", personendatenDAO.getAnwenderDaten().getPersonendaten().get(0).getAnschrift()
                .getStaatEntity().getNameStaat());

        // Fetched by id from the reloaded data rather than edited through the old reference.
        final WvpPersonendaten geaendert = personendatenDAO.getAnwenderDaten().getPersonendatenById(bernd.getId());
        geaendert.setFamilienname("Beispiel-Neu");
        personendatenDAO.persist(geaendert);
        speichernUndNeuLaden();
        assertEquals(List.of("Mustermann Erika", "Beispiel-Neu Bernd"), namen());

        personendatenDAO.delete(personendatenDAO.getAnwenderDaten().getPersonendatenById(erika.getId()));
        speichernUndNeuLaden();
        // After deleting the first person only the renamed one remains.
        assertEquals(List.of("Beispiel-Neu Bernd"), namen());
    }

    @Test
    void csvExportUndImportErgebenDieselbenPersonen() throws Exception {
        final WvpPersonendaten erika = person("Mustermann", "Erika");
        erika.setGeschlecht(WvpGeschlecht.WEIBLICH);
        erika.setVornamenVollstaendig("Erika Maria");
        erika.setGeburtsdatum("01.02.1980");
        erika.getAnschrift().setStrasse("Hauptstraße 5");
        erika.getAnschrift().setPostleitzahl("10115");
        erika.getAnschrift().setOrt("Berlin");
        personendatenDAO.persist(erika);
        personendatenDAO.persist(person("Beispiel", "Bernd"));

        // The export's stream is read completely and parsed back with a default CSV configuration.
        final byte[] csv = csvExporter.getPersonendatenCsvExport().getStream().get().readAllBytes();
        final List<String[]> zeilen = csvReader.read(csv, new CsvKonfiguration(), 100);
        // The exported header row itself serves as the column mapping, since exported headers are
        // the message keys here.
        final List<WvpPersonendaten> importiert = importMapper.mapPersonendaten(zeilen, List.of(zeilen.get(0)), 1);

        // Missing values come back empty while the country still defaults; the full first names
        // are checked separately because merkmale leaves them out.
        assertEquals(List.of("Mustermann|Erika|WEIBLICH|01.02.1980|Hauptstraße 5|10115|Berlin|Deutschland",
                "Beispiel|Bernd||||||Deutschland"), importiert.stream().map(AdressbuchTest::merkmale).toList());
        assertEquals("Erika Maria", importiert.get(0).getVornamenVollstaendig());
    }

    @Test
    void xlsxUndOdsWerdenZeilenweiseGelesen() throws Exception {
        final ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook arbeitsmappe = new XSSFWorkbook()) {
            final XSSFSheet blatt = arbeitsmappe.createSheet();
            final XSSFRow kopf = blatt.createRow(0);
            kopf.createCell(0).setCellValue("Name");
            kopf.createCell(1).setCellValue("PLZ");
            final XSSFRow zeile = blatt.createRow(2); // Zeile 1 fehlt (Leerzeile)
            zeile.createCell(0).setCellValue("Xaver");
            zeile.createCell(1).setCellValue(10115);
            arbeitsmappe.write(xlsx);
        }
        final Sheet tabelle = new Sheet("Personen", 2, 3);
        tabelle.getRange(0, 0, 1, 3).setValues("Name", "PLZ", "Geburtsdatum");
        // The ODS row holds a number and a date object rather than text.
        tabelle.getRange(1, 0, 1, 3).setValues("Odenwald", 80331, LocalDate.of(1980, 2, 1));
        final SpreadSheet ods = new SpreadSheet();
        ods.appendSheet(tabelle);
        final ByteArrayOutputStream odsBytes = new ByteArrayOutputStream();
        ods.save(odsBytes);

        // The missing row reads as two empty cells, and the numeric postal code comes back as text
        // without a decimal part.
        assertEquals(List.of(List.of("Name", "PLZ"), List.of("", ""), List.of("Xaver", "10115")),
                xlsxReader.read(xlsx.toByteArray()).stream().map(List::of).toList());
        // The date cell is returned as text in day.month.year form.
        assertEquals(List.of(List.of("Name", "PLZ", "Geburtsdatum"), List.of("Odenwald", "80331", "01.02.1980")),
                odsReader.read(odsBytes.toByteArray()).stream().map(List::of).toList());
    }

    @Test
    void csvMitLeerspalteUndLeerzeileWirdWieInDerVorschauImportiert(@TempDir Path ordner) throws Exception {
        // Header cells are message keys, which TestMessages returns unchanged.
        final String kopf = "adressbuch.export.label.familienname;;adressbuch.export.label.vorname\n";
        // Leerzeile und Leerspalte entfallen in der Vorschau; der Import ordnet die Werte denselben Spalten zu
        importierenView.handleFileUpload(hochgeladen(ordner, kopf + "\nMeier;;Hans\n"));
        assertEquals(List.of(List.of("adressbuch.export.label.familienname", "adressbuch.export.label.vorname"),
                List.of("Meier", "Hans")), importierenView.getPreviewData().stream().map(List::of).toList());
        importierenView.setAdressbuchImporteinstellungen(AdressbuchImporteinstellungen.VORHANDENE_NICHT_VERAENDERN);
        importierenView.confirmImportieren();
        // Only the one data row becomes a person; the blank line and the empty column add nothing.
        assertEquals(List.of("Meier Hans"), namen());

        // eine spätere Zeile mit weniger Feldern als die erste
        importierenView.handleFileUpload(hochgeladen(ordner, kopf + "Meier;;Hans\nSchulz\n"));
        // Index 2 is the short row after the header and the first data row; it keeps its single
        // field and is not padded.
        assertEquals(List.of("Schulz"), List.of(importierenView.getPreviewData().get(2)));
    }

    @Test
    void importOrdnetNurZugeordneteSpaltenZuUndWarnt() {
        final List<String[]> zeilen = List.of(new String[] { "Nachname", "Rufname", "Geschlecht", "Geburtsdatum", "Notiz" },
                new String[] { "Xaver", "Xenia", "unbekannt", "31.02.1980", "a<b" });
        // die Spalte "Notiz" ist keiner Angabe zugeordnet
        final List<String> zuordnung = List.of("adressbuch.export.label.familienname", "adressbuch.export.label.vorname",
                "adressbuch.export.label.geschlecht", "adressbuch.export.label.geburtsdatum", "");

        final WvpPersonendaten person = importMapper.mapPersonendaten(zeilen, zuordnung, 1).get(0);
        // The unknown gender becomes no gender, the invalid date is kept as entered, and the
        // country still defaults.
        assertEquals("Xaver|Xenia||31.02.1980||||Deutschland", merkmale(person));

        final List<String> warnungen = importMapper.validatePersonendaten(zeilen, zuordnung, 1);
        // The warnings are expected in exactly this order, one of each kind.
        assertEquals(List.of("adressbuch.import.warnung.fehlende.spalten", "adressbuch.import.warnung.wert.nicht.erlaubt",
                "adressbuch.import.warnung.unbekannte.geschlecht", "adressbuch.import.warnung.datumsformat"), warnungen);
    }

    @Test
    void dublettenGleicherNameUndGeburtsdatumOderFehlendeAngabe() {
        // Created with new, without the container: the duplicate check works without injected
        // beans.
        final DublettenPruefer pruefer = new DublettenPruefer();
        final WvpPersonendaten erika = person("Mustermann", "Erika");
        erika.setGeburtsdatum("01.02.1980");
        // Surrounding spaces in the surname still count as the same name.
        final WvpPersonendaten gleich = person(" Mustermann ", "Erika");
        final WvpPersonendaten ohneGeburtsdatum = person("Mustermann", "Erika");
        final WvpPersonendaten andererVorname = person("Mustermann", "Erik");
        final WvpPersonendaten anderesGeburtsdatum = person("Mustermann", "Erika");
        anderesGeburtsdatum.setGeburtsdatum("02.02.1980");
        // Set last so that this person differs from the first only by the padded surname.
        gleich.setGeburtsdatum("01.02.1980");

        assertTrue(pruefer.isDublette(erika, gleich));
        // A missing birth date on one side is enough for a duplicate.
        assertTrue(pruefer.isDublette(erika, ohneGeburtsdatum));
        assertFalse(pruefer.isDublette(erika, andererVorname));
        // Same name with two different birth dates is not a duplicate.
        assertFalse(pruefer.isDublette(erika, anderesGeburtsdatum));
    }

    /** Merkmale einer Person; fehlende Angaben (auch das unbekannte Geschlecht) als leerer Text */
    private static String merkmale(WvpPersonendaten p) {
        // Treats a null and a blank gender alike, both giving an empty field.
        final String geschlecht = p.getGeschlecht() == null || p.getGeschlecht().isBlank() ? "" : p.getGeschlecht().name();
        // Eight fields joined by |, with nulls as empty text so each value keeps its position.
        return Stream.of(p.getFamilienname(), p.getVorname(), geschlecht, p.getGeburtsdatum(), p.getAnschrift().getStrasse(),
                p.getAnschrift().getPostleitzahl(), p.getAnschrift().getOrt(), p.getAnschrift().getStaatEntity().getNameStaat())
                .map(StringUtils::defaultString).collect(Collectors.joining("|"));
    }

    private WvpPersonendaten person(String familienname, String vorname) {
        // Built by the factory so defaults such as the country are set; it is only stored by an
        // explicit persist.
        final WvpPersonendaten person = personendatenFactory.create();
        person.setFamilienname(familienname);
        person.setVorname(vorname);
        return person;
    }

    private static FileUploadEvent hochgeladen(Path ordner, String csv) throws Exception {
        // Each call overwrites the same file in the test's temporary folder.
        final Path datei = Files.writeString(ordner.resolve("adressen.csv"), csv);
        // Wraps the file as a PrimeFaces upload event with a new UIOutput as source, which the
        // view's upload handler receives.
        return new FileUploadEvent(new UIOutput(), new NIOUploadedFile(datei, "adressen.csv", "text/csv", null, null), 1);
    }

    private void speichernUndNeuLaden() {
        // persist must come before reset, so that the following getAnwenderDaten reads the state
        // just written.
        anwenderDatenDAO.persist();
        anwenderDatenDAO.reset();
    }

    private List<String> namen() {
        // Surname and first name joined by one space, in the stored order the assertions compare.
        return personendatenDAO.getAnwenderDaten().getPersonendaten().stream()
                .map(p -> p.getFamilienname() + " " + p.getVorname()).toList();
    }
}
