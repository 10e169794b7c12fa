/*
 * Exercises the Dutch form downloads through the injected PdfDownloadProvider, the way the form
 * page calls them, inside a Weld container. The container wires the real build directors,
 * formatters and PDF fillers, and replaces the DAOs, the candidate factory and two helpers with
 * plain mock instances. Each test builds user data in memory with anwenderDaten and liste, then
 * wraps it in a BuildContext for a Tweede Kamer election with two kieskringen. It passes that
 * context through addConceptHashIfNotFinal, waits on the returned Future through download, and
 * inspects the PDF text or the ZIP entries. Together the tests cover the H1 page split, one H9
 * file per candidate, and the finalised ZIP with its hash line and EML 210 files.
 */
package de.quavatra.elect.wvp.business.formular.boundary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.anlage.boundary.AnzahlAnlagenSummierer;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberFactory;
import de.quavatra.elect.wvp.business.formatter.control.AnschriftFormatter;
import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.BasisdatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.BewerberFormatter;
import de.quavatra.elect.wvp.business.formatter.control.NlAnschriftFormatter;
import de.quavatra.elect.wvp.business.formatter.control.NlAnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.NlPersonendatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.PersonendatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.VertrauenspersonFormatter;
import de.quavatra.elect.wvp.business.formatter.control.WahlleiterFormatter;
import de.quavatra.elect.wvp.business.formular.control.DefaultPdfKonfiguration;
import de.quavatra.elect.wvp.business.formular.control.H1KandidatenlisteBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.H3VollmachtBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.H4UnterstuetzerunterschriftenBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.H9ZustimmungserklaerungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.H9ZustimmungserklaerungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.NichtvorliegenVonAusschlussgruendenBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.NiederschriftBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.NlFilenameProvider;
import de.quavatra.elect.wvp.business.formular.control.NlPdfFormFiller;
import de.quavatra.elect.wvp.business.formular.control.Osv11UmzugserklaerungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Osv11UmzugserklaerungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.PdfFormFiller;
import de.quavatra.elect.wvp.business.formular.control.VersionsnummerFormatter;
import de.quavatra.elect.wvp.business.formular.control.WaehlbarkeitsbescheinigungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WaehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WahlvorschlagBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WvpFilenameProvider;
import de.quavatra.elect.wvp.business.formular.control.WvpPdfKonfiguration;
import de.quavatra.elect.wvp.business.formular.control.Y13EidesstattlicheVersicherungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Y13EidesstattlicheVersicherungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Y35NichtVorliegenVonAusschlussgruendenBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Y35NichtVorliegenVonAusschlussgruendenFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.ZustimmungserklaerungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.ZustimmungserklaerungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpCustomer;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.NlWahlDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.business.wahlleiter.boundary.WahlleiterErmittler;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpFinalisierenStatus;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.WvpWahlvorschlagArt;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;
import de.quavatra.wahl.wus.oasis.eml.EML;
import de.quavatra.wahl.wus.oasis.eml.Nomination;

import jakarta.inject.Inject;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.jboss.weld.junit.MockBean;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;
import org.primefaces.model.StreamedContent;

/**
 * Die niederländischen Formulare über den Provider, wie die Formularseite sie abruft: H1 über mehrere Seiten, ZIP der
 * Zustimmungserklärungen, finalisiertes ZIP mit Hash und EML 210.
 */
@EnableWeld
class NlPdfDownloadProviderTest {

    /**
     * The listed classes are the whole bean set of the container. A bean that one of them injects
     * must either appear here or be added as a MockBean below, or container start fails.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(PdfDownloadProvider.class, WvpPdfDownloadProvider.class, NlPdfDownloadProvider.class,
                    PdfDownloadErzeuger.class, NlPdfDownloadErzeuger.class, WahlvorschlagBuildDirector.class,
                    NiederschriftBuildDirector.class, ZustimmungserklaerungBuildDirector.class,
                    ZustimmungserklaerungFuerAlleBewerberBuildDirector.class, WaehlbarkeitsbescheinigungBuildDirector.class,
                    WaehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector.class, NichtvorliegenVonAusschlussgruendenBuildDirector.class,
                    WvpFilenameProvider.class,
                    H1KandidatenlisteBuildDirector.class, H3VollmachtBuildDirector.class, H4UnterstuetzerunterschriftenBuildDirector.class,
                    H9ZustimmungserklaerungBuildDirector.class, H9ZustimmungserklaerungFuerAlleBewerberBuildDirector.class,
                    Osv11UmzugserklaerungBuildDirector.class, Osv11UmzugserklaerungFuerAlleBewerberBuildDirector.class,
                    Y35NichtVorliegenVonAusschlussgruendenBuildDirector.class, Y35NichtVorliegenVonAusschlussgruendenFuerAlleBewerberBuildDirector.class,
                    Y13EidesstattlicheVersicherungBuildDirector.class, Y13EidesstattlicheVersicherungFuerAlleBewerberBuildDirector.class,
                    NlFilenameProvider.class, PdfFormFiller.class, NlPdfFormFiller.class, DefaultPdfKonfiguration.class,
                    WvpPdfKonfiguration.class, VersionsnummerFormatter.class, WvpKonfiguration.class, CurrentCustomer.class,
                    TestMessages.class, LokalisierungResourceBundleResolver.class, AnwenderDatenFormatter.class,
                    NlAnwenderDatenFormatter.class, AnschriftFormatter.class, NlAnschriftFormatter.class, BasisdatenFormatter.class,
                    BewerberFormatter.class, PersonendatenFormatter.class, NlPersonendatenFormatter.class,
                    VertrauenspersonFormatter.class, WahlleiterFormatter.class)
            .addBeans(MockBean.of(new AnwenderDatenDAO(), AnwenderDatenDAO.class),
                    MockBean.of(new NlWahlDAO() {
                        // Decides multi-list purely by counting the election's list areas,
                        // ignoring the area argument, so any election with more than one list area
                        // counts as multi-list.
                        @Override
                        public boolean isWahlMitMehrerenListen(WvpWahl wahl, WvpGebiet wahlgebiet) {
                            return wahl.getListenwahlgebiete().size() > 1;
                        }
                    }, NlWahlDAO.class, WahlDAO.class),
                    MockBean.of(new BewerberFactory() {
                        // Routes the no-argument create to create(WvpPersonendaten) with a fresh,
                        // empty personal-data object.
                        @Override
                        public WvpBewerber create() {
                            return create(new WvpPersonendaten());
                        }
                    }, BewerberFactory.class),
                    MockBean.of(new AnzahlAnlagenSummierer(), AnzahlAnlagenSummierer.class),
                    MockBean.of(new WahlleiterErmittler(), WahlleiterErmittler.class))
            .build();

    /** Meldungen ohne JSF: Datumsmuster, sonst der Schlüssel mit den Parametern. */
    static class TestMessages extends Messages {
        /**
         * Stands in for message lookup without a Faces context. Keys starting with "date" get a
         * fixed date/time pattern so date formatting works. Any other key comes back with its
         * parameters appended, e.g. key "x" with params 1, 2 gives "x [1, 2]", and null params
         * give the key alone.
         */
        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            if (msgKey.startsWith("date")) {
                return "dd-MM-yyyy HH:mm";
            }
            return msgKey + (params == null ? "" : " " + List.of(params));
        }
    }

    /**
     * Declared as the base type, but the tests cast it to NlPdfDownloadProvider, so those casts
     * succeed only if the container resolves this injection to the Dutch subclass.
     */
    @Inject
    PdfDownloadProvider provider;

    /**
     * One list with 25 candidates is expected to give a 4-page H1. Page 2 holds candidates 1 to 20
     * and page 3 holds 21 to 25, so a candidate page takes at most 20 names before spilling onto
     * an additional page.
     */
    @Test
    void h1MitFuenfundzwanzigBewerbernVerteiltSichAufZweiKandidatenseiten() throws Exception {
        WvpAnwenderDaten daten = anwenderDaten();
        liste(daten, "Groningen", 25);

        // The data is not finalised, so the context goes through the concept path, and the file
        // name carries the "Concept_" prefix and the name without spaces.
        StreamedContent h1 = download(provider.getWahlvorschlagDownload(NlPdfDownloadProvider.addConceptHashIfNotFinal(buildContext(daten))));
        assertEquals("Concept_H1_Kandidatenlijst_TK2026_PartijvoorTest.pdf", h1.getName());
        byte[] pdf = h1.getStream().get().readAllBytes();
        try (PDDocument dokument = Loader.loadPDF(pdf)) {
            assertEquals(4, dokument.getNumberOfPages());
            // PDFTextStripper page numbers are 1-based, so 2 and 3 are the second and third pages.
            String kandidatenseite = text(dokument, 2);
            assertTrue(kandidatenseite.contains("Kandidaat01") && kandidatenseite.contains("Kandidaat20"), kandidatenseite);
            assertFalse(kandidatenseite.contains("Kandidaat21"), kandidatenseite);
            String zusatzseite = text(dokument, 3);
            assertTrue(zusatzseite.contains("Kandidaat21") && zusatzseite.contains("Kandidaat25"), zusatzseite);
            assertTrue(kandidatenseite.contains("Concept"), kandidatenseite);
        }
    }

    /**
     * Three candidates on one list give three H9 entries in list order. The file names carry the
     * election, the kieskring, the group name, a two-digit position and the candidate name.
     */
    @Test
    void zipDerZustimmungserklaerungenHatEinPdfJeBewerber() throws Exception {
        WvpAnwenderDaten daten = anwenderDaten();
        liste(daten, "Groningen", 3);

        StreamedContent zip = download(((NlPdfDownloadProvider) provider).getH9ZustimmungserklaerungZipFile(
                NlPdfDownloadProvider.addConceptHashIfNotFinal(buildContext(daten)), false));
        Map<String, byte[]> eintraege = entpacke(zip);
        assertEquals(List.of("Concept_H9_Instemmingsverklaring_TK2026_Groningen_PartijvoorTest_01_Kandidaat01.pdf",
                "Concept_H9_Instemmingsverklaring_TK2026_Groningen_PartijvoorTest_02_Kandidaat02.pdf",
                "Concept_H9_Instemmingsverklaring_TK2026_Groningen_PartijvoorTest_03_Kandidaat03.pdf"), List.copyOf(eintraege.keySet()));
        // The map keeps ZIP order, so index 1 is the second candidate's file, which must show both
        // the name and the personal identifier set in liste.
        String zweite = text(eintraege.get(eintraege.keySet().stream().toList().get(1)));
        assertTrue(zweite.contains("Kandidaat02") && zweite.contains("111222333"), zweite);
    }

    /**
     * Two lists are built: Groningen with candidates 1 and 2, Leeuwarden with candidate 3. The
     * data is then marked final, so the ZIP is expected to hold the forms with a hash line plus
     * one EML file per list.
     */
    @Test
    void finalisiertesZipEnthaeltFormulareMitHashUndEineEml210JeListe() throws Exception {
        WvpAnwenderDaten daten = anwenderDaten();
        liste(daten, "Groningen", 2);
        liste(daten, "Leeuwarden", 1);
        // Both the status and the recorded final version are set before the context is built, so
        // the provider sees the data as finalised.
        daten.setFinalisierenStatus(WvpFinalisierenStatus.FINALISIERT);
        daten.addFinaleVersion(daten.getVersion());

        NlPdfDownloadProvider nlProvider = (NlPdfDownloadProvider) provider;
        BuildContext buildContext = NlPdfDownloadProvider.addConceptHashIfNotFinal(buildContext(daten));
        // The test expects a progress size of 4 for this context before the ZIP is produced.
        assertEquals(4, nlProvider.getFinalisierteZipDateiProgressSize(buildContext));
        Map<String, byte[]> eintraege = entpacke(download(nlProvider.getFinalisierteZipDateiAsync(buildContext)));

        // The EML names are sorted, so the digest below depends only on their names and bytes, not
        // on ZIP order. Feeding the same bytes in another order would give a different hash.
        List<String> emlDateien = eintraege.keySet().stream().filter(name -> name.endsWith(".eml.xml")).sorted().toList();
        assertEquals(2, emlDateien.size(), eintraege.keySet().toString());
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        emlDateien.forEach(name -> sha256.update(eintraege.get(name)));
        // The expected line is the SHA-256 of the concatenated EML bytes as uppercase hex, and
        // every PDF in the ZIP must contain this exact line.
        String hashZeile = "SHA-256-HashCode: " + HexFormat.of().withUpperCase().formatHex(sha256.digest());
        List<String> pdfs = eintraege.keySet().stream().filter(name -> name.endsWith(".pdf")).toList();
        // Cuts each PDF name at "_TK" and expects exactly these four form prefixes, one file each,
        // in ZIP order.
        assertEquals(List.of("H1_Kandidatenlijst", "H3_1_MachtigingPlaatsenAanduiding", "H4_Ondersteuningsverklaring",
                "H9_Instemmingsverklaring"), pdfs.stream().map(name -> name.substring(0, name.indexOf("_TK"))).toList());
        for (String pdf : pdfs) {
            assertTrue(text(eintraege.get(pdf)).contains(hashZeile), pdf);
        }

        // Both object factories are registered so that the unmarshaller recognises the EML root
        // and the Kiesraad extension elements.
        JAXBContext jaxb = JAXBContext.newInstance(de.quavatra.wahl.wus.oasis.eml.ObjectFactory.class,
                de.quavatra.wahl.wus.oasis.eml.kiesraad.ObjectFactory.class);
        List<List<String>> namenJeListe = new ArrayList<>();
        for (String emlDatei : emlDateien) {
            EML eml = (EML) jaxb.createUnmarshaller().unmarshal(new ByteArrayInputStream(eintraege.get(emlDatei)));
            assertEquals("210", eml.getId());
            // Nomination content is a mixed list, so JAXBElements are unwrapped and the first
            // Affiliation is taken. If none exists, orElseThrow fails the test.
            Nomination.Affiliation affiliation = eml.getNomination().getContent().stream()
                    .filter(JAXBElement.class::isInstance).map(element -> ((JAXBElement<?>) element).getValue())
                    .filter(Nomination.Affiliation.class::isInstance).map(Nomination.Affiliation.class::cast).findFirst().orElseThrow();
            // Collects each candidate's last name in document order, one list per EML file.
            namenJeListe.add(affiliation.getCandidate().stream()
                    .map(kandidat -> kandidat.getCandidateFullName().getPersonName().getLastName().getFirst().getContent()).toList());
        }
        // With the sorted file names, the Groningen file with candidates 1 and 2 comes before the
        // Leeuwarden file with candidate 3.
        assertEquals(List.of(List.of("Kandidaat01", "Kandidaat02"), List.of("Kandidaat03")), namenJeListe);
    }

    /**
     * Builds a Tweede Kamer election: Nederland as the election area and Groningen "1" and
     * Leeuwarden "2" as list areas. These match the areas that liste assigns to its lists.
     */
    private static BuildContext buildContext(WvpAnwenderDaten daten) {
        WvpWahl wahl = new WvpWahl();
        wahl.setWahlname(NlWvpWahlart.TWEEDE_KAMER.getWahlname());
        wahl.setWahldatum("17-03-2026");
        WvpGebiet nederland = new WvpGebiet("Nederland");
        nederland.setWahlgebiet(true);
        wahl.getGebiete().add(nederland);
        for (WvpGebiet kieskring : List.of(new WvpGebiet("Groningen", "1", 50), new WvpGebiet("Leeuwarden", "2", 50))) {
            kieskring.setListenwahlgebiet(true);
            wahl.getGebiete().add(kieskring);
        }
        return new BuildContext(WvpCustomer.NL_WVP, daten, wahl, false);
    }

    /** Gruppe mit Kennwort und Inleveraar, noch ohne Listen. */
    private static WvpAnwenderDaten anwenderDaten() {
        // The group name "Partij voor Test" shows up as "PartijvoorTest" in every expected file
        // name.
        WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");
        daten.getBasisdaten().setName("Partij voor Test");
        daten.getBasisdaten().setWahlvorschlagArt(WvpWahlvorschlagArt.ALLEINIGER_WAHLVORSCHLAG);
        // The month is given as Calendar.MARCH because GregorianCalendar months start at zero.
        daten.getBasisdaten().setWahlDatum(new java.util.GregorianCalendar(2026, java.util.Calendar.MARCH, 17).getTime());
        daten.addVertrauensperson(new WvpVertrauensperson(person(daten, "Smit"), WvpVertrauenspersonArt.VERTRAUENSPERSON));
        return daten;
    }

    /** Liste für einen Wahlkreis mit fortlaufend nummerierten Kandidaten. */
    private static void liste(WvpAnwenderDaten daten, String kieskring, int anzahlBewerber) {
        // The area number is "1" for Groningen and "2" for any other name, which keeps it
        // consistent with the areas in buildContext.
        WvpListe liste = new WvpListe();
        liste.addZugeordnetesGebiet(new WvpGebiet(kieskring, "Groningen".equals(kieskring) ? "1" : "2", 50));
        daten.addListe(liste);
        // Numbering continues across lists while positions restart per list. After a Groningen
        // list of 2, a Leeuwarden list of 1 starts at erster = 3, so it gets Kandidaat03 at
        // position 1.
        int erster = daten.getBewerber().size() + 1;
        for (int i = erster; i < erster + anzahlBewerber; i++) {
            // %02d pads to two digits, so candidate 3 is "Kandidaat03", matching the expected file
            // names.
            WvpPersonendaten personendaten = person(daten, String.format("Kandidaat%02d", i));
            // Every candidate gets the same identifier, which the H9 test then looks for in the
            // PDF text.
            personendaten.setPersonenkennung("111222333");
            WvpBewerber bewerber = new WvpBewerber(personendaten);
            daten.addBewerber(bewerber);
            WvpListenposition listenposition = new WvpListenposition(bewerber, null, (long) (i - erster + 1));
            daten.addListenposition(listenposition);
            liste.addListenpositionId(listenposition.getId());
        }
    }

    /**
     * Creates personal data with fixed initials, gender and addresses, and registers it in the
     * user data before returning it.
     */
    private static WvpPersonendaten person(WvpAnwenderDaten daten, String familienname) {
        WvpPersonendaten personendaten = new WvpPersonendaten();
        personendaten.setFamilienname(familienname);
        personendaten.setVornamenVollstaendig("A.B.");
        personendaten.setGeschlecht(WvpGeschlecht.WEIBLICH);
        personendaten.getAnschrift().setOrt("Utrecht");
        personendaten.getErreichbarkeitsanschrift().setStrasse("Domplein");
        personendaten.getErreichbarkeitsanschrift().setPostleitzahl("3512 JC");
        personendaten.getErreichbarkeitsanschrift().setOrt("Utrecht");
        daten.addPersonendaten(personendaten);
        return personendaten;
    }

    /**
     * Blocks until the download is built. If the result carries an exception, the test fails with
     * that exception's text, and the message supplier only runs in that case.
     */
    private static StreamedContent download(Future<DownloadErzeugenResult> future) throws Exception {
        DownloadErzeugenResult result = future.get();
        assertFalse(result.hasException(), () -> String.valueOf(result.getException()));
        return result.getDownload();
    }

    /**
     * A LinkedHashMap keeps ZIP entry order. readAllBytes reads up to the end of the current
     * entry, and a repeated entry name would overwrite the earlier bytes.
     */
    private static Map<String, byte[]> entpacke(StreamedContent zip) throws Exception {
        Map<String, byte[]> eintraege = new LinkedHashMap<>();
        try (ZipInputStream zipInputStream = new ZipInputStream(zip.getStream().get())) {
            for (ZipEntry eintrag = zipInputStream.getNextEntry(); eintrag != null; eintrag = zipInputStream.getNextEntry()) {
                eintraege.put(eintrag.getName(), zipInputStream.readAllBytes());
            }
        }
        return eintraege;
    }

    private static String text(byte[] pdf) throws Exception {
        try (PDDocument dokument = Loader.loadPDF(pdf)) {
            return new PDFTextStripper().getText(dokument);
        }
    }

    /**
     * Extracts the text of a single 1-based page by setting the start and end page to the same
     * number.
     */
    private static String text(PDDocument dokument, int seite) throws Exception {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(seite);
        stripper.setEndPage(seite);
        return stripper.getText(dokument);
    }
}
