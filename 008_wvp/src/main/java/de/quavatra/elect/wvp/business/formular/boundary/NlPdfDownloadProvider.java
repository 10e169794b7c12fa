/*
 * Supplies the Dutch PDF downloads by filling the base class's registries in the init methods:
 * blank forms, list-level build directors, per-candidate build directors and filename providers.
 * The overridden get…Download methods then route either through getListenDownload, which derives a
 * list filename before calling the base getPdfDownload, or through getBewerberDownload. The ZIP
 * methods hand a per-candidate rendering function (einzelPdf) to NlPdfDownloadErzeuger. The
 * finalized ZIP converts the data to EML first, hashes those files and renders every form
 * synchronously with that hash. It writes the PDFs first and then the EML files, and hole turns
 * every failed render into an IllegalStateException.
 */
package de.quavatra.elect.wvp.business.formular.boundary;

import de.quavatra.elect.nl.NlElectTreeProperty;
import de.quavatra.elect.wvp.business.formatter.control.NlAnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.control.H1KandidatenlisteBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.H3VollmachtBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.H4UnterstuetzerunterschriftenBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.H9ZustimmungserklaerungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.H9ZustimmungserklaerungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.NlFilenameProvider;
import de.quavatra.elect.wvp.business.formular.control.Osv11UmzugserklaerungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Osv11UmzugserklaerungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Y13EidesstattlicheVersicherungBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Y13EidesstattlicheVersicherungFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Y35NichtVorliegenVonAusschlussgruendenBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.Y35NichtVorliegenVonAusschlussgruendenFuerAlleBewerberBuildDirector;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.formular.entity.NlBuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfDownloadableFormType;
import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpLanguage;
import de.quavatra.elect.wvp.model.WvpWahl;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.nl.ModelEmlConverterFactory;
import de.quavatra.elect.wvp.nl.WvpElectionContext;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ElectionCategoryType;
import de.quavatra.wahl.wus.oasis.eml.kiesraad.ElectionSubcategoryType;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;

/**
 * PDF-Downloads der niederländischen Ausgabe: H1 Kandidatenliste, H3-1/H3-2 Vollmacht, H4 Unterstützungserklärung,
 * H9 Zustimmungserklärung, OSV1-1 Umzugserklärung sowie Y35 und Y13 (Europawahl), jeweils als ein Dokument, je
 * Bewerber oder als ZIP mit einem PDF je Bewerber bzw. Listenposition; nach der Finalisierung ein ZIP mit allen
 * Formularen und der EML-210-Datei jeder Liste.
 * <p/>
 * Vor der Finalisierung tragen die Formulare "Concept" in der Hashzeile, danach den SHA-256-Hash der EML-Dateien.
 */
@Specializes
public class NlPdfDownloadProvider extends WvpPdfDownloadProvider {
    private static final long serialVersionUID = 1L;

    /** Vorlagen der niederländischen Formulare im Klassenpfad; die friesischen Texte füllen die Felder selbst. */
    public static final String RESOURCE_PATH_NL = RESOURCE_PATH_INTERN + "nl/";

    /**
     * Marker placed in the hash line of non-finalized forms; KONSEPT replaces it for Frisian.
     */
    private static final String CONCEPT = "Concept";
    private static final String KONSEPT = "Konsept";
    /**
     * Base name handed to the String overload of getFilenameForListe when naming the finalized
     * ZIP.
     */
    private static final String FINALISIERT_ZIP_DATEINAME = "Kandidaatstelling.zip";

    @Inject
    private transient NlPdfDownloadErzeuger nlPdfDownloadErzeuger;

    @Inject
    private transient NlFilenameProvider nlFilenameProvider;

    @Inject
    private transient AnwenderDatenFormatter anwenderDatenFormatter;

    @Inject
    private transient H1KandidatenlisteBuildDirector h1KandidatenlisteBuildDirector;

    @Inject
    private transient H3VollmachtBuildDirector h3VollmachtBuildDirector;

    @Inject
    private transient H4UnterstuetzerunterschriftenBuildDirector h4UnterstuetzerunterschriftenBuildDirector;

    @Inject
    private transient H9ZustimmungserklaerungBuildDirector h9ZustimmungserklaerungBuildDirector;

    @Inject
    private transient H9ZustimmungserklaerungFuerAlleBewerberBuildDirector h9ZustimmungserklaerungFuerAlleBewerberBuildDirector;

    @Inject
    private transient Osv11UmzugserklaerungBuildDirector osv11UmzugserklaerungBuildDirector;

    @Inject
    private transient Osv11UmzugserklaerungFuerAlleBewerberBuildDirector osv11UmzugserklaerungFuerAlleBewerberBuildDirector;

    @Inject
    private transient Y35NichtVorliegenVonAusschlussgruendenBuildDirector y35BuildDirector;

    @Inject
    private transient Y35NichtVorliegenVonAusschlussgruendenFuerAlleBewerberBuildDirector y35FuerAlleBewerberBuildDirector;

    @Inject
    private transient Y13EidesstattlicheVersicherungBuildDirector y13BuildDirector;

    @Inject
    private transient Y13EidesstattlicheVersicherungFuerAlleBewerberBuildDirector y13FuerAlleBewerberBuildDirector;

    /**
     * @param language Sprache der Formulare
     * @return Pfad der Formularvorlagen im Klassenpfad (mit abschließendem "/")
     */
    public static String getResourcePath(final WvpLanguage language) {
        // The language is not consulted, so Dutch and Frisian forms share this one template path.
        return RESOURCE_PATH_NL;
    }

    /**
     * Vor der Finalisierung erhalten die Formulare statt des Hashs die Kennzeichnung "Concept" (friesisch "Konsept").
     *
     * @param buildContext BuildContext
     * @return NlBuildContext, vor der Finalisierung mit Kennzeichnung
     */
    public static BuildContext addConceptHashIfNotFinal(final BuildContext buildContext) {
        // An NlBuildContext is returned in every case. For a finalized proposal no hash is set
        // here, and the hash comes from schreibeFinalisierteZipDatei instead.
        final NlBuildContext nlBuildContext = new NlBuildContext(buildContext);
        final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
        if (anwenderDaten.getFinalisierenStatus().isNichtFinalisiert()) {
            // Frisian basisdaten get KONSEPT and every other language gets CONCEPT.
            nlBuildContext.setHash(WvpLanguage.FRIESISCH.equals(anwenderDaten.getBasisdaten().getLanguage()) ? KONSEPT : CONCEPT);
        }
        return nlBuildContext;
    }

    @Override
    protected void initDirectDownloads() {
        // These four per-candidate forms are also registered as blank downloads; H1, H3 and H4 are
        // not.
        directDownloadsFillEmpty.add(NlPdfDownloadableFormType.H9_ZUSTIMMUNGSERKLAERUNG);
        directDownloadsFillEmpty.add(NlPdfDownloadableFormType.OSV1_1_UMZUGSERKLAERUNG);
        directDownloadsFillEmpty.add(NlPdfDownloadableFormType.Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN);
        directDownloadsFillEmpty.add(NlPdfDownloadableFormType.Y13_EIDESSTATTLICHEVERSICHERUNG);
    }

    @Override
    protected void initFillInFormDownloads() {
        // H3_1 and H3_2 share one director. The four per-candidate types are mapped here to their
        // "for all candidates" directors and below to single-candidate directors, so the same form
        // type resolves differently for list and candidate requests.
        filledInFormDownloads.put(NlPdfDownloadableFormType.H1_KANDIDATENLISTE, h1KandidatenlisteBuildDirector);
        filledInFormDownloads.put(NlPdfDownloadableFormType.H3_1_VOLLMACHT, h3VollmachtBuildDirector);
        filledInFormDownloads.put(NlPdfDownloadableFormType.H3_2_VOLLMACHT, h3VollmachtBuildDirector);
        filledInFormDownloads.put(NlPdfDownloadableFormType.H4_UNTERSTUETZERUNTERSCHRIFTEN, h4UnterstuetzerunterschriftenBuildDirector);
        filledInFormDownloads.put(NlPdfDownloadableFormType.H9_ZUSTIMMUNGSERKLAERUNG, h9ZustimmungserklaerungFuerAlleBewerberBuildDirector);
        filledInFormDownloads.put(NlPdfDownloadableFormType.OSV1_1_UMZUGSERKLAERUNG, osv11UmzugserklaerungFuerAlleBewerberBuildDirector);
        filledInFormDownloads.put(NlPdfDownloadableFormType.Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN, y35FuerAlleBewerberBuildDirector);
        filledInFormDownloads.put(NlPdfDownloadableFormType.Y13_EIDESSTATTLICHEVERSICHERUNG, y13FuerAlleBewerberBuildDirector);
    }

    @Override
    protected void initFilledInAufstellungsversammlungFormDownloads() {
        // keine Aufstellungsversammlung in der niederländischen Ausgabe
    }

    @Override
    protected void initFilledInBewerberFormDownloads() {
        // Only these four types get a per-candidate director, and only these keys receive a
        // filename provider in initFilenameForBewerberProviders.
        filledInBewerberFormDownloads.put(NlPdfDownloadableFormType.H9_ZUSTIMMUNGSERKLAERUNG, h9ZustimmungserklaerungBuildDirector);
        filledInBewerberFormDownloads.put(NlPdfDownloadableFormType.OSV1_1_UMZUGSERKLAERUNG, osv11UmzugserklaerungBuildDirector);
        filledInBewerberFormDownloads.put(NlPdfDownloadableFormType.Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN, y35BuildDirector);
        filledInBewerberFormDownloads.put(NlPdfDownloadableFormType.Y13_EIDESSTATTLICHEVERSICHERUNG, y13BuildDirector);
    }

    @Override
    protected void initFilenameForBewerberProviders() {
        // The loop reads the keys already present in filledInBewerberFormDownloads, so it depends
        // on initFilledInBewerberFormDownloads having run first. Each key is cast, and a key of
        // another type would throw ClassCastException.
        for (final NlPdfDownloadableFormType formType : filledInBewerberFormDownloads.keySet().stream()
                .map(NlPdfDownloadableFormType.class::cast).toList()) {
            filenameForBewerberProviders.put(formType, nlFilenameProvider);
        }
    }

    @Override
    public Future<DownloadErzeugenResult> getWahlvorschlagDownload(final BuildContext buildContext) {
        // Every list-level override passes async=true, so the form is produced through the
        // asynchronous path of getPdfDownload.
        return getListenDownload(NlPdfDownloadableFormType.H1_KANDIDATENLISTE, buildContext, true);
    }

    @Override
    public Future<DownloadErzeugenResult> getVollmachtDownload(final BuildContext buildContext) {
        // Whether H3_1 or H3_2 is produced is decided from the user data by
        // getVollmachtByAnwenderDaten.
        return getListenDownload(NlPdfDownloadableFormType.getVollmachtByAnwenderDaten(buildContext.getAnwenderDaten()),
                buildContext, true);
    }

    @Override
    public Future<DownloadErzeugenResult> getUnterstuetzerunterschriftenDownload(final BuildContext buildContext) {
        return getListenDownload(NlPdfDownloadableFormType.H4_UNTERSTUETZERUNTERSCHRIFTEN, buildContext, true);
    }

    @Override
    public Future<DownloadErzeugenResult> getZustimmungserklaerungDownload(final BuildContext buildContext,
            final WvpBewerber bewerber, final boolean async) {
        return getBewerberDownload(NlPdfDownloadableFormType.H9_ZUSTIMMUNGSERKLAERUNG, bewerber, buildContext, async);
    }

    @Override
    public Future<DownloadErzeugenResult> getZustimmungserklaerungFuerAlleBewerberDownload(final BuildContext buildContext) {
        return getListenDownload(NlPdfDownloadableFormType.H9_ZUSTIMMUNGSERKLAERUNG, buildContext, true);
    }

    @Override
    public Future<DownloadErzeugenResult> getUmzugserklaerungDownload(final BuildContext buildContext,
            final WvpBewerber bewerber, final boolean async) {
        return getBewerberDownload(NlPdfDownloadableFormType.OSV1_1_UMZUGSERKLAERUNG, bewerber, buildContext, async);
    }

    @Override
    public Future<DownloadErzeugenResult> getUmzugserklaerungFuerAlleBewerberDownload(final BuildContext buildContext) {
        return getListenDownload(NlPdfDownloadableFormType.OSV1_1_UMZUGSERKLAERUNG, buildContext, true);
    }

    @Override
    public Future<DownloadErzeugenResult> getNichtvorliegenVonAusschlussgruendenDownload(final BuildContext buildContext,
            final WvpBewerber bewerber, final boolean async) {
        return getBewerberDownload(NlPdfDownloadableFormType.Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN, bewerber, buildContext, async);
    }

    @Override
    public Future<DownloadErzeugenResult> getNichtvorliegenVonAusschlussgruendenFuerAlleBewerberDownload(
            final BuildContext buildContext) {
        return getListenDownload(NlPdfDownloadableFormType.Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN, buildContext, true);
    }

    @Override
    public Future<DownloadErzeugenResult> getEidesstattlicheVersicherungDownload(final BuildContext buildContext,
            final WvpBewerber bewerber, final boolean async) {
        return getBewerberDownload(NlPdfDownloadableFormType.Y13_EIDESSTATTLICHEVERSICHERUNG, bewerber, buildContext, async);
    }

    @Override
    public Future<DownloadErzeugenResult> getEidesstattlicheVersicherungFuerAlleBewerberDownload(final BuildContext buildContext) {
        return getListenDownload(NlPdfDownloadableFormType.Y13_EIDESSTATTLICHEVERSICHERUNG, buildContext, true);
    }

    private Future<DownloadErzeugenResult> getListenDownload(final NlPdfDownloadableFormType formType,
            final BuildContext buildContext, final boolean async) {
        // The filename depends on the form type and the context; it is attached to the context
        // before rendering.
        final String filename = nlFilenameProvider.getFilenameForListe(formType, buildContext);
        return getPdfDownload(formType, buildContext.withFilename(filename), async);
    }

    /** ZIP mit der H9 je Listenposition. */
    public Future<DownloadErzeugenResult> getH9ZustimmungserklaerungZipFile(final BuildContext buildContext, final boolean async) {
        final NlPdfDownloadableFormType formType = NlPdfDownloadableFormType.H9_ZUSTIMMUNGSERKLAERUNG;
        // H9 is zipped per list position, unlike OSV1-1, Y35 and Y13, which getZipJeBewerber zips
        // per candidate. The async flag only selects the erzeuger method, and the rendering
        // function is the same in both branches.
        return async
                ? nlPdfDownloadErzeuger.getPdfFuerAlleListenpositionenZipFileAsync(formType, einzelPdf(formType, buildContext), buildContext)
                : nlPdfDownloadErzeuger.getPdfFuerAlleListenpositionenZipFileSync(formType, einzelPdf(formType, buildContext), buildContext);
    }

    /** ZIP mit der OSV1-1 je Bewerber, der eine Umzugserklärung abgibt. */
    public Future<DownloadErzeugenResult> getOSV1UmzugserklaerungZipFile(final BuildContext buildContext, final boolean async) {
        return getZipJeBewerber(NlPdfDownloadableFormType.OSV1_1_UMZUGSERKLAERUNG, buildContext, async);
    }

    /** ZIP mit der Y35 je Bewerber. */
    public Future<DownloadErzeugenResult> getY35NichtVorliegenVonAusschlussgruendenZipFile(final BuildContext buildContext,
            final boolean async) {
        return getZipJeBewerber(NlPdfDownloadableFormType.Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN, buildContext, async);
    }

    /** ZIP mit der Y13 je Bewerber. */
    public Future<DownloadErzeugenResult> getY13EidesstattlicheVersicherungZipFile(final BuildContext buildContext,
            final boolean async) {
        return getZipJeBewerber(NlPdfDownloadableFormType.Y13_EIDESSTATTLICHEVERSICHERUNG, buildContext, async);
    }

    public Function<BuildContext, Integer> getH9ZustimmingserklaerungCountBewerberFunction() {
        // The H9 count covers list positions with a recorded candidate and is at least 1; with no
        // such position it yields 1, not 0.
        return buildContext -> Math.max(1, (int) buildContext.getAnwenderDaten().getListenpositionen().stream()
                .filter(listenposition -> listenposition.isBewerberErfasst()).count());
    }

    public Function<BuildContext, Integer> getOSV1UmzugserklaerungCountBewerberFunction() {
        // Counts only candidates with an Umzugserklärung, so 5 candidates of whom 2 move yield 2,
        // and none yield 1.
        return buildContext -> Math.max(1, (int) buildContext.getAnwenderDaten().getBewerber().stream()
                .filter(WvpBewerber::isUmzugserklaerungVorhanden).count());
    }

    public Function<BuildContext, Integer> getY35NichtVorliegenVonAusschlussgruendenCountBewerberFunction() {
        // Y35 and Y13 count every candidate, at least 1.
        return buildContext -> Math.max(1, buildContext.getAnwenderDaten().getBewerber().size());
    }

    public Function<BuildContext, Integer> getY13EidesstattlicheVersicherungCountBewerberFunction() {
        return buildContext -> Math.max(1, buildContext.getAnwenderDaten().getBewerber().size());
    }

    private Future<DownloadErzeugenResult> getZipJeBewerber(final NlPdfDownloadableFormType formType,
            final BuildContext buildContext, final boolean async) {
        return async
                ? nlPdfDownloadErzeuger.getPdfFuerAlleBewerberZipFileAsync(formType, einzelPdf(formType, buildContext), buildContext)
                : nlPdfDownloadErzeuger.getPdfFuerAlleBewerberZipFileSync(formType, einzelPdf(formType, buildContext), buildContext);
    }

    /**
     * PDF eines Bewerbers im aktuellen Stand des BuildContext (Liste, Listenposition, Dateiname); die OSV1-1 nur für
     * Bewerber mit Umzugserklärung, sonst ein Inhalt ohne Daten, den das ZIP überspringt.
     */
    private Function<WvpBewerber, StreamedContent> einzelPdf(final NlPdfDownloadableFormType formType,
            final BuildContext buildContext) {
        return bewerber -> {
            if (NlPdfDownloadableFormType.OSV1_1_UMZUGSERKLAERUNG.equals(formType) && !bewerber.isUmzugserklaerungVorhanden()) {
                // An empty builder result carries no stream, which marks that candidate as having
                // no OSV1-1.
                return DefaultStreamedContent.builder().build();
            }
            // The form is rendered synchronously on a fresh NlBuildContext built from the given
            // context, and the caller blocks in hole. A failed render throws IllegalStateException
            // out of the function.
            return hole(getPdfDownload(formType, bewerber, new NlBuildContext(buildContext), false)).getDownload();
        };
    }

    /**
     * ZIP nach der Finalisierung: alle Formulare des Wahlvorschlags mit dem SHA-256-Hash der EML-Dateien und je Liste
     * die EML-210-Datei.
     */
    public Future<DownloadErzeugenResult> getFinalisierteZipDateiAsync(final BuildContext buildContext) {
        final NlBuildContext zipKontext = new NlBuildContext(buildContext);
        // The list is set to null on zipKontext before the filename is derived. The writer lambda
        // below still receives the original buildContext.
        zipKontext.setListe(null);
        final String filename = nlFilenameProvider.getFilenameForListe(FINALISIERT_ZIP_DATEINAME, zipKontext);
        // The erzeuger calls the lambda with its output stream; failures inside it surface as
        // unchecked exceptions from schreibeFinalisierteZipDatei.
        return nlPdfDownloadErzeuger.getFinalisierteZipFileAsync(
                outputStream -> schreibeFinalisierteZipDatei(buildContext, outputStream), filename);
    }

    public int getFinalisierteZipDateiProgressSize(final BuildContext buildContext) {
        // Counts only the PDF forms, so the EML entries written afterwards do not count toward the
        // progress size.
        return getFinalisierteFormulare(buildContext).size();
    }

    /** Formulare des finalisierten Wahlvorschlags, je nach Wahlart und Angaben. */
    private List<NlPdfDownloadableFormType> getFinalisierteFormulare(final BuildContext buildContext) {
        final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
        // NlWvpWahlart.valueOf maps the election to its Dutch kind, which decides below whether
        // Y35 and Y13 are included.
        final NlWvpWahlart wahlart = NlWvpWahlart.valueOf(buildContext.getWahl());
        final List<NlPdfDownloadableFormType> formulare = new ArrayList<>();
        formulare.add(NlPdfDownloadableFormType.H1_KANDIDATENLISTE);
        // The Vollmacht is left out for proposals without a Kennwort.
        if (!anwenderDaten.getBasisdaten().getWahlvorschlagArt().isOhneKennwort()) {
            formulare.add(NlPdfDownloadableFormType.getVollmachtByAnwenderDaten(anwenderDaten));
        }
        formulare.add(NlPdfDownloadableFormType.H4_UNTERSTUETZERUNTERSCHRIFTEN);
        formulare.add(NlPdfDownloadableFormType.H9_ZUSTIMMUNGSERKLAERUNG);
        // OSV1-1 is included only when at least one candidate has an Umzugserklärung. For example,
        // a municipal election without a Kennwort and without moves yields H1, H4 and H9, three
        // forms.
        if (anwenderDaten.getBewerber().stream().anyMatch(WvpBewerber::isUmzugserklaerungVorhanden)) {
            formulare.add(NlPdfDownloadableFormType.OSV1_1_UMZUGSERKLAERUNG);
        }
        // Only the European Parliament election adds Y35 and Y13.
        if (NlWvpWahlart.EUROPEES_PARLEMENT.equals(wahlart)) {
            formulare.add(NlPdfDownloadableFormType.Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN);
            formulare.add(NlPdfDownloadableFormType.Y13_EIDESSTATTLICHEVERSICHERUNG);
        }
        return formulare;
    }

    private void schreibeFinalisierteZipDatei(final BuildContext buildContext, final OutputStream outputStream) {
        try {
            // The TreeMap sorts the EML files by name, so the hash and the ZIP entry order follow
            // file names rather than the converter's map order.
            final Map<String, byte[]> emlDateien = new TreeMap<>(ModelEmlConverterFactory.createModelEmlConverter()
                    .convertToExtern(erzeugeWahlkontext(buildContext), buildContext.getAnwenderDaten()));
            // The hash is computed before any PDF is rendered, because every form prints it in
            // place of the Concept marker.
            final NlBuildContext hashKontext = new NlBuildContext(buildContext).withHash(berechneHash(emlDateien));
            // Only finish() is called on the ZipOutputStream, which completes the archive but
            // leaves outputStream open for the erzeuger to close.
            final ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
            for (final NlPdfDownloadableFormType formType : getFinalisierteFormulare(buildContext)) {
                // Each form gets its own context built from hashKontext, so it carries the hash
                // and its own filename.
                final NlBuildContext formularKontext = new NlBuildContext(hashKontext);
                final String filename = nlFilenameProvider.getFilenameForListe(formType, formularKontext);
                // Rendering is synchronous. A failed form throws from hole and aborts the whole
                // ZIP.
                final StreamedContent pdf = hole(getPdfDownload(formType, formularKontext.withFilename(filename), false)).getDownload();
                // The try-with-resources closes each PDF stream after it is copied, while the ZIP
                // stays open for the next entry.
                try (InputStream inputStream = pdf.getStream().get()) {
                    zipOutputStream.putNextEntry(new ZipEntry(filename));
                    inputStream.transferTo(zipOutputStream);
                    zipOutputStream.closeEntry();
                }
            }
            // EML files are appended after all PDFs, in name order, under their map keys as entry
            // names.
            for (final Map.Entry<String, byte[]> emlDatei : emlDateien.entrySet()) {
                zipOutputStream.putNextEntry(new ZipEntry(emlDatei.getKey()));
                zipOutputStream.write(emlDatei.getValue());
                zipOutputStream.closeEntry();
            }
            zipOutputStream.finish();
        } catch (IOException e) {
            // IOException is wrapped as UncheckedIOException. Every other exception, including
            // NoSuchAlgorithmException and the IllegalStateException from hole, is wrapped once
            // more as IllegalStateException.
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** SHA-256 über die EML-Dateien in der Reihenfolge ihrer Namen, hexadezimal. */
    private static String berechneHash(final Map<String, byte[]> emlDateien) throws NoSuchAlgorithmException {
        final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        // Only the contents are hashed, concatenated in key order; the file names do not enter the
        // hash.
        emlDateien.values().forEach(sha256::update);
        // The result is 64 upper-case hexadecimal characters.
        return HexFormat.of().withUpperCase().formatHex(sha256.digest());
    }

    /**
     * Wahlkontext der EML-Dateien aus der niederländischen Wahl: Wahlart, Wahlgebiet, Wahl- und Einreichungsdatum
     * (aus den Einstellungen nl.election.date/nl.nomination.date, sonst dem Wahltag der Basisdaten).
     */
    WvpElectionContext erzeugeWahlkontext(final BuildContext buildContext) {
        final WvpWahl wahl = buildContext.getWahl();
        final NlWvpWahlart wahlart = NlWvpWahlart.valueOf(wahl);
        final WvpBasisdaten basisdaten = buildContext.getAnwenderDaten().getBasisdaten();
        // Without a Wahlgebiet, both its name and its number become "".
        final String gebietName = Optional.ofNullable(basisdaten.getWahlgebiet()).map(WvpGebiet::getName).orElse("");
        final String gebietNummer = Optional.ofNullable(basisdaten.getWahlgebiet()).map(WvpGebiet::getNummer).orElse("");
        // The configured election date takes precedence over basisdaten. The nomination date falls
        // back to the resulting election date, so with neither property set both equal the Wahltag
        // of the basisdaten.
        final Date wahldatum = NlElectTreeProperty.getDefaultElectionDate().orElse(basisdaten.getWahlDatum());
        final Date einreichungsdatum = NlElectTreeProperty.getDefaultNominationDate().orElse(wahldatum);
        // The EML category is looked up by the enum name of the election kind's category, so both
        // enums need a constant of the same name, otherwise valueOf throws
        // IllegalArgumentException.
        final ElectionCategoryType kategorie = ElectionCategoryType.valueOf(wahlart.getElectionCategoryType().name());
        // At least 1, so an election without list districts counts as having one.
        final int anzahlListenwahlgebiete = Math.max(1, wahl.getListenwahlgebiete().size());
        final boolean landesweit = List.of(NlWvpWahlart.EUROPEES_PARLEMENT, NlWvpWahlart.TWEEDE_KAMER, NlWvpWahlart.EERSTE_KAMER)
                .contains(wahlart);
        // The ID is the category name plus the four-digit year of the election date.
        // Non-nationwide elections with a named area append "_" and the name stripped to letters
        // and digits; for example, an area named "Den Haag" adds "_DenHaag".
        final String wahlId = kategorie.name() + new SimpleDateFormat("yyyy").format(wahldatum)
                + (landesweit || gebietName.isBlank() ? "" : "_" + gebietName.replaceAll("[^\\p{L}\\p{N}]", ""));
        // The cast requires the injected formatter to be an NlAnwenderDatenFormatter, else
        // ClassCastException. The name is always formatted in Dutch.
        final String wahlname = ((NlAnwenderDatenFormatter) anwenderDatenFormatter)
                .formatWahlname(wahlart, gebietNummer, gebietName, WvpLanguage.NIEDERLAENDISCH);
        return new WvpElectionContext(wahlId, wahlname, kategorie, ermittleUnterkategorie(wahlart, anzahlListenwahlgebiete),
                wahldatum, einreichungsdatum, anzahlListenwahlgebiete, gebietName);
    }

    private static ElectionSubcategoryType ermittleUnterkategorie(final NlWvpWahlart wahlart, final int anzahlListenwahlgebiete) {
        return switch (wahlart) {
            // Provincial and water-board elections pick subcategory 2 only with more than one list
            // district. One district, including the case where there are none, since that count is
            // raised to 1, gives PS1 or AB1.
            case PROVINCIALE_STATEN -> anzahlListenwahlgebiete > 1 ? ElectionSubcategoryType.PS2 : ElectionSubcategoryType.PS1;
            case WATERSCHAP -> anzahlListenwahlgebiete > 1 ? ElectionSubcategoryType.AB2 : ElectionSubcategoryType.AB1;
            case GEMEENTERAAD -> ElectionSubcategoryType.GR1;
            case EILANDSRAAD -> ElectionSubcategoryType.ER1;
            // All other kinds use the subcategory named like their category; a missing constant
            // makes valueOf throw IllegalArgumentException.
            default -> ElectionSubcategoryType.valueOf(wahlart.getElectionCategoryType().name());
        };
    }

    private static DownloadErzeugenResult hole(final Future<DownloadErzeugenResult> future) {
        try {
            // Blocks until the download is produced.
            final DownloadErzeugenResult result = future.get();
            if (result.hasException()) {
                // A result that carries an exception counts as a failure, even though the future
                // itself completed normally.
                throw new IllegalStateException(result.getException());
            }
            return result;
        } catch (InterruptedException e) {
            // The interrupt flag is restored before rethrowing, so callers further up can still
            // see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            // The cause is unwrapped, so the IllegalStateException holds the original failure
            // rather than the ExecutionException.
            throw new IllegalStateException(e.getCause());
        }
    }
}
