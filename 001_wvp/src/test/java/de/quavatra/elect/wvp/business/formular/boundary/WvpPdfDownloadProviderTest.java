/*
 * Drives the German form downloads end to end through a Weld container. Each test builds user data
 * in memory, passes it to a provider method wrapped in a BuildContext, waits on the returned
 * Future and inspects the finished PDF with PDFBox. The container holds the real build directors,
 * form filler, formatters and configuration. The data-access and helper beans are plain instances
 * handed in from outside. The checks cover file names, extracted text, the draft marking before
 * and after finalising, and page counts for forms that run over several pages.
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
import de.quavatra.elect.wvp.business.formatter.control.PersonendatenFormatter;
import de.quavatra.elect.wvp.business.formatter.control.VertrauenspersonFormatter;
import de.quavatra.elect.wvp.business.formatter.control.WahlleiterFormatter;
import de.quavatra.elect.wvp.business.formular.control.NichtvorliegenVonAusschlussgruendenBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.NiederschriftBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.PdfFormFiller;
import de.quavatra.elect.wvp.business.formular.control.VersionsnummerFormatter;
import de.quavatra.elect.wvp.business.formular.control.WaehlbarkeitsbescheinigungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WaehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WahlvorschlagBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.WvpFilenameProvider;
import de.quavatra.elect.wvp.business.formular.control.WvpPdfKonfiguration;
import de.quavatra.elect.wvp.business.formular.control.ZustimmungserklaerungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.ZustimmungserklaerungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.DefaultPdfKonfiguration;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.konfiguration.boundary.CurrentCustomer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.konfiguration.entity.WvpCustomer;
import de.quavatra.elect.wvp.business.lokalisierung.control.LokalisierungResourceBundleResolver;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.business.wahlleiter.boundary.WahlleiterErmittler;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpFinalisierenStatus;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpNiederschrift;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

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
 * Die deutschen Formulare über den Provider, wie die Seiten sie abrufen: Vorlage, ausgefüllte Daten, Dateiname.
 */
@EnableWeld
class WvpPdfDownloadProviderTest {

    /**
     * Only the listed classes become managed beans. If the provider chain injects a type that is
     * neither listed here nor added below, the container cannot start because that injection point
     * stays unsatisfied. The DAOs, the factory, the summer and the Wahlleiter lookup are
     * registered through MockBean.of as the given instances, not as classes the container manages.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(PdfDownloadProvider.class, WvpPdfDownloadProvider.class, PdfDownloadErzeuger.class,
                    WahlvorschlagBuildDirector.class, NiederschriftBuildDirector.class, ZustimmungserklaerungBuildDirector.class,
                    ZustimmungserklaerungFuerAlleBewerberBuildDirector.class, WaehlbarkeitsbescheinigungBuildDirector.class,
                    WaehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector.class, NichtvorliegenVonAusschlussgruendenBuildDirector.class,
                    WvpFilenameProvider.class, PdfFormFiller.class,
                    DefaultPdfKonfiguration.class, WvpPdfKonfiguration.class, VersionsnummerFormatter.class, WvpKonfiguration.class,
                    CurrentCustomer.class, TestMessages.class, LokalisierungResourceBundleResolver.class, AnwenderDatenFormatter.class, AnschriftFormatter.class,
                    BasisdatenFormatter.class, BewerberFormatter.class, PersonendatenFormatter.class, VertrauenspersonFormatter.class,
                    WahlleiterFormatter.class)
            .addBeans(MockBean.of(new AnwenderDatenDAO(), AnwenderDatenDAO.class), MockBean.of(new WahlDAO(), WahlDAO.class),
                    MockBean.of(new BewerberFactory() {
                        // Returns a Bewerber built from fresh, empty Personendaten by delegating
                        // to the factory's overload that takes Personendaten.
                        @Override
                        public WvpBewerber create() {
                            return create(new WvpPersonendaten());
                        }
                    }, BewerberFactory.class),
                    MockBean.of(new AnzahlAnlagenSummierer(), AnzahlAnlagenSummierer.class),
                    MockBean.of(new WahlleiterErmittler(), WahlleiterErmittler.class))
            .build();

    /** Meldungen ohne JSF: liefert den Schlüssel. */
    static class TestMessages extends Messages {
        /**
         * Returning the key makes message lookups through this bean independent of a Faces
         * context. The assertions therefore test data values and file names rather than localized
         * wording.
         */
        @Override
        public String getMessageForMessageKey(String msgKey, Object... params) {
            return msgKey;
        }
    }

    @Inject
    PdfDownloadProvider provider;

    /**
     * Before finalising, the file name carries an Entwurf_ prefix plus the short name MP, and the
     * text contains Entwurf. After the data are marked FINALISIERT and their current version is
     * recorded as a final version, both the prefix and the word are gone.
     */
    @Test
    void wahlvorschlagTraegtBisZurFinalisierungDasEntwurfszeichen() throws Exception {
        // Three candidates give Meier1 to Meier3. Vogel, Vera is the trustee and Unger, Uwe the
        // only signer, and everyone lives in Kassel.
        WvpAnwenderDaten daten = anwenderDaten(3);

        StreamedContent entwurf = download(provider.getWahlvorschlagDownload(buildContext(daten)));
        assertEquals("Entwurf_Wahlvorschlag_MP.pdf", entwurf.getName());
        String text = text(entwurf);
        assertTrue(text.contains("Muster-Partei"), text);
        assertTrue(text.contains("Vogel, Vera") && text.contains("Unger, Uwe"), text);
        assertTrue(text.contains("Meier1") && text.contains("Meier3") && text.contains("Kassel"), text);
        // Line breaks are removed before searching, so the match does not depend on where the text
        // stripper wraps lines.
        assertTrue(text.replace("\n", "").contains("Entwurf"), text);

        // Both the status and the final version are set before the second build. Because
        // buildContext wraps the same data object again, the next provider call sees the finalised
        // state.
        daten.setFinalisierenStatus(WvpFinalisierenStatus.FINALISIERT);
        daten.addFinaleVersion(daten.getVersion());
        StreamedContent finalerAusdruck = download(provider.getWahlvorschlagDownload(buildContext(daten)));
        assertEquals("Wahlvorschlag_MP.pdf", finalerAusdruck.getName());
        assertFalse(text(finalerAusdruck).replace("\n", "").contains("Entwurf"));
    }

    /**
     * Zero and ten candidates both yield 2 pages, and eleven yield 3. The eleventh candidate
     * therefore opens a further page, while an empty list produces as many pages as a full first
     * block of ten.
     */
    @Test
    void bewerberseitenDesWahlvorschlagsWerdenNachZehnBewerbernGeteilt() throws Exception {
        assertEquals(2, seiten(provider.getWahlvorschlagDownload(buildContext(anwenderDaten(0)))));
        assertEquals(2, seiten(provider.getWahlvorschlagDownload(buildContext(anwenderDaten(10)))));
        assertEquals(3, seiten(provider.getWahlvorschlagDownload(buildContext(anwenderDaten(11)))));
    }

    /**
     * The file name combines the two-digit list position and the family name. The second candidate
     * has position 2 and family name Meier2, which gives Zustimmungserklaerung_02_Meier2.pdf.
     */
    @Test
    void zustimmungserklaerungEinesBewerbersTraegtSeinenNamenUndListenplatz() throws Exception {
        WvpAnwenderDaten daten = anwenderDaten(3);
        WvpBewerber zweiter = daten.getBewerber().get(1);

        StreamedContent zustimmung = download(provider.getZustimmungserklaerungDownload(buildContext(daten), zweiter, false));
        assertEquals("Zustimmungserklaerung_02_Meier2.pdf", zustimmung.getName());
        String text = text(zustimmung);
        assertTrue(text.contains("Meier2") && text.contains("02.02.1980") && text.contains("Muster-Partei"), text);
        // Meier1 must not appear, so only the chosen candidate's data reach the single-person
        // form.
        assertFalse(text.contains("Meier1"), text);

        // The declaration on the absence of disqualifying grounds follows the same naming pattern
        // for the same candidate.
        StreamedContent erklaerung =
                download(provider.getNichtvorliegenVonAusschlussgruendenDownload(buildContext(daten), zweiter, false));
        assertEquals("NichtvorliegenVonAusschlussgruenden_02_Meier2.pdf", erklaerung.getName());
        assertTrue(text(erklaerung).contains("Meier2"));

        // A null candidate yields a blank form. The name drops the position and family name, and
        // no Meier name appears in the text.
        StreamedContent leer = download(provider.getZustimmungserklaerungDownload(buildContext(daten), null, false));
        assertEquals("Zustimmungserklaerung.pdf", leer.getName());
        assertFalse(text(leer).contains("Meier"));
    }

    /**
     * Three candidates yield three pages, one certificate each, in a single file whose name has no
     * candidate part.
     */
    @Test
    void waehlbarkeitsbescheinigungenFuerAlleBewerberEineSeiteJeBewerber() throws Exception {
        StreamedContent alle = download(provider.getWaehlbarkeitsbescheinigungFuerAlleBewerberDownload(buildContext(anwenderDaten(3))));
        assertEquals("Waehlbarkeitsbescheinigungen.pdf", alle.getName());
        // The stream is read once into bytes, which then serve both the text check and the page
        // count.
        byte[] pdf = alle.getStream().get().readAllBytes();
        String text = text(pdf);
        assertTrue(text.contains("Meier1") && text.contains("Meier2") && text.contains("Meier3"), text);
        assertEquals(3, seiten(pdf));
    }

    /**
     * Two co-signers are added to the assembly record before the build. The record must list the
     * chair Lange, Lea, the 42 entitled voters set in anwenderDaten, both co-signers and the
     * candidates up to Meier3. The word Schriftführung must not appear in it.
     */
    @Test
    void niederschriftNenntVersammlungsleitungMitunterzeichnendeUndGewaehlteBewerber() throws Exception {
        WvpAnwenderDaten daten = anwenderDaten(3);
        WvpNiederschrift angaben = daten.getAufstellungsversammlung().getNiederschrift();
        angaben.setMitunterzeichner1(person(daten, "Ernst", "Emil"));
        angaben.setMitunterzeichner2(person(daten, "Zander", "Zoe"));
        StreamedContent niederschrift = download(provider.getNiederschriftDownload(buildContext(daten), true));
        assertEquals("Niederschrift.pdf", niederschrift.getName());
        String text = text(niederschrift);
        assertTrue(text.contains("Lange, Lea") && text.contains("42") && text.contains("Meier3"), text);
        assertTrue(text.contains("Ernst, Emil") && text.contains("Zander, Zoe"), text);
        assertFalse(text.contains("Schriftführung"), text);
    }

    /**
     * Every test uses the WVP customer and an election that carries only a name. A new context is
     * built on each call, so changes made to the data between calls reach the next build.
     */
    private static BuildContext buildContext(WvpAnwenderDaten daten) {
        WvpWahl wahl = new WvpWahl();
        wahl.setWahlname("Kommunalwahl 2026");
        return new BuildContext(WvpCustomer.WVP, daten, wahl, false);
    }

    /** Gruppe, Vertrauenspersonen, ein Unterzeichner, eine Liste mit {@code anzahlBewerber} Bewerbern und die Versammlung. */
    private static WvpAnwenderDaten anwenderDaten(int anzahlBewerber) {
        WvpAnwenderDaten daten = new WvpAnwenderDaten("anna");
        daten.getBasisdaten().setName("Muster-Partei");
        daten.getBasisdaten().setKurzname("MP");
        // Two trustees of different kinds are added, the main trustee and the deputy. The
        // Wahlvorschlag test looks for Vogel, Vera.
        daten.addVertrauensperson(new WvpVertrauensperson(person(daten, "Vogel", "Vera"), WvpVertrauenspersonArt.VERTRAUENSPERSON));
        daten.addVertrauensperson(new WvpVertrauensperson(person(daten, "Stein", "Stefan"),
                WvpVertrauenspersonArt.STELLVERTRETENDE_VERTRAUENSPERSON));
        daten.addWahlvorschlagsunterzeichner(new WvpUnterzeichner(person(daten, "Unger", "Uwe")));
        WvpAufstellungsversammlung versammlung = daten.getAufstellungsversammlung();
        List<WvpListenposition> positionen = new ArrayList<>();
        // Candidate i gets the family name Meier plus i and the birth date i.i.1980 with two-digit
        // fields, so i = 3 gives 03.03.1980. Its vote entry is "1" plus i, which is 13 for i = 3.
        // Positions start at 1.
        for (int i = 1; i <= anzahlBewerber; i++) {
            WvpPersonendaten personendaten = person(daten, "Meier" + i, "Max");
            personendaten.setGeburtsdatum(String.format("%02d.%02d.1980", i, i));
            WvpBewerber bewerber = new WvpBewerber(personendaten);
            bewerber.setStimmenOderStimmenverhaeltnis("1" + i);
            daten.addBewerber(bewerber);
            // The list position is stored in the user data. A copy made with the copy constructor
            // goes into the assembly, so the proposal and the assembly record each hold their own
            // entry for the same candidate.
            WvpListenposition listenposition = new WvpListenposition(bewerber, null, (long) i);
            daten.addListenposition(listenposition);
            versammlung.getListenpositionen().add(new WvpListenposition(listenposition));
        }
        WvpNiederschrift niederschrift = versammlung.getNiederschrift();
        niederschrift.setDatumDerVersammlung("01.03.2026");
        // The value 42 is checked in the assembly-record test.
        niederschrift.setAnzahlStimmberechtigter(42);
        niederschrift.setVersammlungsleiter(person(daten, "Lange", "Lea"));
        return daten;
    }

    /**
     * Every person gets the same Kassel address and is registered in the user data through
     * addPersonendaten before being returned. Callers only attach the result to a role.
     */
    private static WvpPersonendaten person(WvpAnwenderDaten daten, String familienname, String vorname) {
        WvpPersonendaten personendaten = new WvpPersonendaten();
        personendaten.setFamilienname(familienname);
        personendaten.setVorname(vorname);
        WvpAnschrift anschrift = new WvpAnschrift();
        anschrift.setStrasse("Hauptstraße");
        anschrift.setHausnummer("1");
        anschrift.setPostleitzahl("34117");
        anschrift.setOrt("Kassel");
        personendaten.setAnschrift(anschrift);
        daten.addPersonendaten(personendaten);
        return personendaten;
    }

    /**
     * Blocks until the asynchronous build finishes. A failed build then fails the test with the
     * exception text as its message instead of returning a missing download. The message supplier
     * is evaluated only when the assertion fails.
     */
    private static StreamedContent download(Future<DownloadErzeugenResult> future) throws Exception {
        DownloadErzeugenResult result = future.get();
        assertFalse(result.hasException(), () -> String.valueOf(result.getException()));
        return result.getDownload();
    }

    /**
     * The overloads chain from future to content to bytes. Each page count comes from a freshly
     * loaded document.
     */
    private static int seiten(Future<DownloadErzeugenResult> future) throws Exception {
        return seiten(download(future));
    }

    private static int seiten(StreamedContent content) throws Exception {
        return seiten(content.getStream().get().readAllBytes());
    }

    private static int seiten(byte[] bytes) throws Exception {
        // The try-with-resources block closes the loaded document after the page count is read,
        // including when loading fails partway.
        try (PDDocument pdf = Loader.loadPDF(bytes)) {
            return pdf.getNumberOfPages();
        }
    }

    private static String text(StreamedContent content) throws Exception {
        return text(content.getStream().get().readAllBytes());
    }

    /**
     * Extracts the plain text of all pages. The document is closed even if extraction throws.
     */
    private static String text(byte[] bytes) throws Exception {
        try (PDDocument pdf = Loader.loadPDF(bytes)) {
            return new PDFTextStripper().getText(pdf);
        }
    }
}
