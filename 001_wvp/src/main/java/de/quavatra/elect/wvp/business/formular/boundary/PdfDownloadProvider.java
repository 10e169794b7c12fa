package de.quavatra.elect.wvp.business.formular.boundary;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberFactory;
import de.quavatra.elect.wvp.business.formular.control.AnlageBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.AufstellungsversammlungAnlageBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.BewerberAnlageBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.FilenameProvider;
import de.quavatra.elect.wvp.business.formular.control.ListeAnlageBuildDirector;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.formular.entity.PdfDownloadableFormType;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;
import de.quavatra.elect.wvp.business.persistence.boundary.AnwenderDatenDAO;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.primefaces.util.Callbacks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stellt die PDF-Downloads zur Verfügung.
 * <p/>
 * Unterstützt direkte Downloads (ohne Ausfüllen einer Ressource) sowie Downloads mit dem Ausfüllen von Formularvorlagen,
 * jeweils synchron oder asynchron als Future.
 */
public class PdfDownloadProvider implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger LOG = LoggerFactory.getLogger(PdfDownloadProvider.class);

    /**
     * The injected collaborators are transient, so they are left out when this Serializable
     * provider is serialized.
     */
    @Inject
    protected transient AnwenderDatenDAO anwenderDatenDAO;

    @Inject
    private transient WahlDAO wahlDAO;

    @Inject
    private transient WvpKonfiguration wvpKonfiguration;

    @Inject
    protected transient PdfDownloadErzeuger pdfDownloadErzeuger;

    @Inject
    private transient BewerberFactory bewerberFactory;

    @Inject
    private transient Messages messages;

    public static final String CONTENT_TYPE_PDF = "application/pdf";
    public static final String RESOURCE_PATH_INTERN = "formulare/";
    public static final String RESOURCE_PATH_EXTERN = "formulare";

    /**
     * Direkt herunterladbare PDFs. Bezieht sich auf Formulare, welche nicht ausgefüllt werden müssen.
     */
    protected final Map<PdfDownloadableFormType, PdfFileRessource> directDownloads = new HashMap<>();
    /**
     * The list order is the page order of the merged PDF that getDirectDownload builds.
     */
    protected final Map<PdfDownloadableFormType, List<PdfFileRessource>> directMergedDownloads = new HashMap<>();
    /**
     * Types listed here are filled with a newly created Bewerber when no Bewerber is given,
     * instead of being served as a direct download.
     */
    protected final List<PdfDownloadableFormType> directDownloadsFillEmpty = new ArrayList<>();

    /**
     * Werden ausgefüllt und als PDF heruntergeladen.
     */
    protected final Map<PdfDownloadableFormType, AnlageBuildDirector> filledInFormDownloads = new HashMap<>();
    /**
     * Used only by the Aufstellungsversammlung overload of getPdfDownload.
     */
    protected final Map<PdfDownloadableFormType, AufstellungsversammlungAnlageBuildDirector> filledInAufstellungsversammlungFormDownloads = new HashMap<>();
    /**
     * Used by the Bewerber overload and, together with filenameForBewerberProviders, by the zip
     * branch of the type-only overload.
     */
    protected final Map<PdfDownloadableFormType, BewerberAnlageBuildDirector> filledInBewerberFormDownloads = new HashMap<>();
    /**
     * Consulted only for types for which isZipArchiveOfFilledInBewerberForms returns true.
     */
    protected final Map<PdfDownloadableFormType, FilenameProvider> filenameForBewerberProviders = new HashMap<>();

    /**
     * Initialisiert die Download-Zuordnungen.
     */
    @PostConstruct
    protected void init() {
        // Each hook fills its own map, and none of them reads another map, so the order of the
        // calls carries no dependency. The maps are final and are filled only here, after
        // injection, so subclasses may use injected fields inside the hooks.
        initDirectDownloads();
        initFillInFormDownloads();
        initFilledInAufstellungsversammlungFormDownloads();
        initFilledInBewerberFormDownloads();
        initFilenameForBewerberProviders();
    }

    /**
     * Unterklassen hinterlegen hier die direkten Downloads mit ihrer PdfFileRessource bzw. Liste von PdfFileRessource.
     * Diese werden ohne Ausfüllen direkt zum Herunterladen angeboten.
     */
    protected void initDirectDownloads() {
        // Wird von Unterklassen überschrieben.
    }

    /**
     * Unterklassen hinterlegen hier die beim Download verwendeten AnlageBuildDirector.
     */
    protected void initFillInFormDownloads() {
        // Wird von Unterklassen überschrieben.
    }

    protected void initFilledInAufstellungsversammlungFormDownloads() {
        // Wird von Unterklassen überschrieben.
    }

    /**
     * Unterklassen hinterlegen hier die beim Download für Bewerber verwendeten BewerberAnlageBuildDirector.
     */
    protected void initFilledInBewerberFormDownloads() {
        // Wird von Unterklassen überschrieben.
    }

    /**
     * Unterklassen hinterlegen hier die beim Download für Bewerber verwendeten FilenameProvider.
     */
    protected void initFilenameForBewerberProviders() {
        // Wird von Unterklassen überschrieben.
    }

    /**
     * Download des Wahlvorschlags.
     *
     * @return Wahlvorschlag
     */
    public Future<DownloadErzeugenResult> getWahlvorschlagDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download des Wahlvorschlags zurück.
     */
    public int getWahlvorschlagProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Gibt den Wahlvorschlag ohne Fortschrittsanzeige zurück.
     *
     * @param buildContext - Der Buildkontext
     * @return Wahlvorschlag als StreamedContent
     */
    public StreamedContent getWahlvorschlagDirectDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt das Beiblatt zum Wahlvorschlag ohne Fortschrittsanzeige zurück.
     *
     * @param buildContext - Der Buildkontext
     * @return Beiblatt als StreamedContent
     */
    public StreamedContent getWahlvorschlagBeiblattDirectDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Download der Niederschrift.
     *
     * @return Niederschrift zum Wahlvorschlag
     */
    public Future<DownloadErzeugenResult> getNiederschriftDownload(BuildContext buildContext, boolean async) {
        return null;
    }

    /**
     * Download der Niederschrift zu einer Aufstellungsversammlung.
     *
     * @return Niederschrift zur Aufstellungsversammlung
     */
    public Future<DownloadErzeugenResult> getNiederschriftDownload(BuildContext buildContext, WvpAufstellungsversammlung aufstellungsversammlung, boolean async) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Niederschrift zurück.
     */
    public int getNiederschriftProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Gibt die Niederschrift ohne Fortschrittsanzeige zurück.
     *
     * @param buildContext - Der Buildkontext
     * @return Niederschrift als StreamedContent
     */
    public StreamedContent getNiederschriftDirectDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt das Beiblatt zur Niederschrift ohne Fortschrittsanzeige zurück.
     *
     * @param buildContext - Der Buildkontext
     * @return Beiblatt als StreamedContent
     */
    public StreamedContent getNiederschriftBeiblattDirectDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Eidesstattliche Versicherung zur Niederschrift ohne Fortschrittsanzeige zurück.
     *
     * @param buildContext - Der Buildkontext
     * @return Eidesstattliche Versicherung als StreamedContent
     */
    public StreamedContent getNiederschriftEidesstattlicheVersicherungDirectDownload(BuildContext buildContext) {
        return null;
    }

    public Future<DownloadErzeugenResult> getVollmachtDownload(BuildContext buildContext) {
        return null;
    }

    public int getVollmachtProgressSize(BuildContext buildContext) {
        return 1;
    }

    public Future<DownloadErzeugenResult> getAnwesenheitslisteDownload(BuildContext buildContext, boolean async) {
        return null;
    }

    public int getAnwesenheitslisteProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Einzelunterstützerunterschrift.
     *
     * @return Einzelunterstützerunterschrift zum Wahlvorschlag
     */
    public Future<DownloadErzeugenResult> getEinzelunterstuetzerunterschriftDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Download der Unterstützerunterschriften.
     *
     * @return Unterstützerunterschriften zum Wahlvorschlag
     */
    public Future<DownloadErzeugenResult> getUnterstuetzerunterschriftenDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Einzelunterstützerunterschrift zurück.
     */
    public int getEinzelunterstuetzerunterschriftProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Unterstützerunterschriften zurück.
     */
    public int getUnterstuetzerunterschriftenProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Gibt die Einzelunterstützerunterschrift ohne Fortschrittsanzeige zurück.
     *
     * @param buildContext - Der Buildkontext
     * @return Einzelunterstützerunterschrift als StreamedContent
     */
    public StreamedContent getEinzelunterstuetzerunterschriftDirectDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Unterstützerunterschriften ohne Fortschrittsanzeige zurück.
     *
     * @param buildContext - Der Buildkontext
     * @return Unterstützerunterschriften als StreamedContent
     */
    public StreamedContent getUnterstuetzerunterschriftenDirectDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Download der Zustimmungserklärung für einen übergebenen WVP-Bewerber.
     *
     * @return Zustimmungserklärung zum Download
     */
    public Future<DownloadErzeugenResult> getZustimmungserklaerungDownload(BuildContext buildContext, WvpBewerber bewerber, boolean async) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Zustimmungserklärung zurück.
     */
    public int getZustimmungserklaerungProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Zustimmungserklärung für alle Bewerber.
     *
     * @return Zustimmungserklärungen zum Download
     */
    public Future<DownloadErzeugenResult> getZustimmungserklaerungFuerAlleBewerberDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Zustimmungserklärungen für alle Bewerber zurück.
     */
    public int getZustimmungserklaerungFuerAlleBewerberProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Umzugserklärung für einen übergebenen WVP-Bewerber.
     *
     * @return Umzugserklärung zum Download
     */
    public Future<DownloadErzeugenResult> getUmzugserklaerungDownload(BuildContext buildContext, WvpBewerber bewerber, boolean async) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Umzugserklärung zurück.
     */
    public int getUmzugserklaerungProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Umzugserklärungen für alle Bewerber.
     *
     * @return Umzugserklärungen zum Download
     */
    public Future<DownloadErzeugenResult> getUmzugserklaerungFuerAlleBewerberDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Umzugserklärungen für alle Bewerber zurück.
     */
    public int getUmzugserklaerungFuerAlleBewerberProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Waehlbarkeitsbescheinigung für einen übergebenen WVP-Bewerber.
     *
     * @return Waehlbarkeitsbescheinigung zum Download
     */
    public Future<DownloadErzeugenResult> getWaehlbarkeitsbescheinigungDownload(BuildContext buildContext, WvpBewerber bewerber, boolean async) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Waehlbarkeitsbescheinigung zurück.
     */
    public int getWaehlbarkeitsbescheinigungProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Waehlbarkeitsbescheinigungen für alle Bewerber.
     *
     * @return Waehlbarkeitsbescheinigungen zum Download
     */
    public Future<DownloadErzeugenResult> getWaehlbarkeitsbescheinigungFuerAlleBewerberDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Waehlbarkeitsbescheinigungen für alle Bewerber zurück.
     */
    public int getWaehlbarkeitsbescheinigungFuerAlleBewerberProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Erklärung über das Nichtvorliegen von Ausschlussgründen für einen übergebenen WVP-Bewerber.
     *
     * @return Erklärung über das Nichtvorliegen von Ausschlussgründen zum Download
     */
    public Future<DownloadErzeugenResult> getNichtvorliegenVonAusschlussgruendenDownload(BuildContext buildContext, WvpBewerber bewerber, boolean async) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Erklärung über das Nichtvorliegen von Ausschlussgründen zurück.
     */
    public int getNichtvorliegenVonAusschlussgruendenProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Erklärungen über das Nichtvorliegen von Ausschlussgründen für alle Bewerber.
     *
     * @return Erklärungen über das Nichtvorliegen von Ausschlussgründen zum Download
     */
    public Future<DownloadErzeugenResult> getNichtvorliegenVonAusschlussgruendenFuerAlleBewerberDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Erklärungen über das Nichtvorliegen von Ausschlussgründen für alle Bewerber zurück.
     */
    public int getNichtvorliegenVonAusschlussgruendenFuerAlleBewerberProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Eidesstattlichen Versicherung für einen übergebenen WVP-Bewerber.
     *
     * @return Eidesstattliche Versicherung zum Download
     */
    public Future<DownloadErzeugenResult> getEidesstattlicheVersicherungDownload(BuildContext buildContext, WvpBewerber bewerber, boolean async) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Eidesstattlichen Versicherung zurück.
     */
    public int getEidesstattlicheVersicherungProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Eidesstattlichen Versicherung für alle Bewerber.
     *
     * @return Eidesstattliche Versicherungen zum Download
     */
    public Future<DownloadErzeugenResult> getEidesstattlicheVersicherungFuerAlleBewerberDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Eidesstattlichen Versicherungen für alle Bewerber zurück.
     */
    public int getEidesstattlicheVersicherungFuerAlleBewerberProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Absichtserklärung für einen übergebenen WVP-Bewerber.
     *
     * @return Absichtserklärung zum Download
     */
    public Future<DownloadErzeugenResult> getAbsichtserklaerungDownload(BuildContext buildContext, WvpBewerber bewerber, boolean async) {
        return null;
    }

    /**
     * Download der Absichtserklärungen für alle Bewerber.
     *
     * @return Absichtserklärungen zum Download
     */
    public Future<DownloadErzeugenResult> getAbsichtserklaerungFuerAlleBewerberDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Download der Absichtserklärung zurück.
     */
    public int getAbsichtserklaerungProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Gibt die Größe des Progressbars für den Download der Absichtserklärungen für alle Bewerber zurück.
     */
    public int getAbsichtserklaerungFuerAlleBewerberProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Bestätigung über die Eintragung in das Wählerverzeichnis für einen übergebenen WVP-Bewerber.
     *
     * @return Bestätigung über die Eintragung in das Wählerverzeichnis zum Download
     */
    public Future<DownloadErzeugenResult> getEintragungInWaehlerverzeichnisDownload(BuildContext buildContext, WvpBewerber bewerber, boolean async) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Bestätigung über die Eintragung in das Wählerverzeichnis zurück.
     */
    public int getEintragungInWaehlerverzeichnisProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Download der Bestätigungen über die Eintragung in das Wählerverzeichnis für alle Bewerber.
     *
     * @return Bestätigungen über die Eintragung in das Wählerverzeichnis zum Download
     */
    public Future<DownloadErzeugenResult> getEintragungInWaehlerverzeichnisFuerAlleBewerberDownload(BuildContext buildContext) {
        return null;
    }

    /**
     * Gibt die Größe des Progressbars für den Fortschritt beim Download der Bestätigungen über die Eintragung in das Wählerverzeichnis für alle Bewerber zurück.
     */
    public int getEintragungInWaehlerverzeichnisFuerAlleBewerberProgressSize(BuildContext buildContext) {
        return 1;
    }

    /**
     * Einen konkreten Download über dessen Typ starten.
     *
     * @return erzeugter Download oder null, wenn für den Typ nichts initialisiert ist
     */
    public Future<DownloadErzeugenResult> getPdfDownload(PdfDownloadableFormType pdfDownloadableFormType, BuildContext buildContext, boolean async) {
        // Form directors registered in filledInFormDownloads win over the zip branch. A type
        // registered in both is always generated as a single filled-in PDF.
        AnlageBuildDirector buildDirector = filledInFormDownloads.get(pdfDownloadableFormType);
        if (buildDirector != null) {
            // The director is the shared instance from the map, so the Liste set here stays on it
            // for later calls. When the context has no Liste, whatever Liste was set earlier is
            // left in place.
            if (buildContext.isWithListe() && buildDirector instanceof ListeAnlageBuildDirector) {
                ((ListeAnlageBuildDirector) buildDirector).setListe(buildContext.getListe());
            }
            return getPdfDownload(pdfDownloadableFormType, buildDirector, buildContext, async);
        } else if (isZipArchiveOfFilledInBewerberForms(pdfDownloadableFormType)) {
            // Either map may have no entry for this type. In that case null is passed on to the
            // generator unchanged, because only isZipArchiveOfFilledInBewerberForms decides
            // whether this branch is taken.
            BewerberAnlageBuildDirector bewerberAnlageBuildDirector = filledInBewerberFormDownloads.get(pdfDownloadableFormType);
            FilenameProvider filenameForBewerberProvider = filenameForBewerberProviders.get(pdfDownloadableFormType);
            if (async) {
                return pdfDownloadErzeuger.getZipArchiveOfFilledInPdfFormsAsync(pdfDownloadableFormType, bewerberAnlageBuildDirector, filenameForBewerberProvider, buildContext);
            } else {
                return pdfDownloadErzeuger.getZipArchiveOfFilledInPdfFormsSync(pdfDownloadableFormType, bewerberAnlageBuildDirector, filenameForBewerberProvider, buildContext);
            }
        } else {
            // Unknown types are logged and answered with null instead of a Future, so callers must
            // check for null.
            LOG.error("Weder PdfFileRessource noch BuildDirector für Download-Typ {} initialisiert.", pdfDownloadableFormType.getFilename());
            return null;
        }
    }

    /**
     * Returns null when the type has no direct resource or when loading or merging fails, and the
     * failure is only logged.
     */
    public StreamedContent getPdfDirectDownload(PdfDownloadableFormType pdfDownloadableFormType) {
        // Single resources are checked first, so a type found in both maps is served from
        // directDownloads and its merged list is ignored.
        if (directDownloads.containsKey(pdfDownloadableFormType)) {
            return getDirectDownload(pdfDownloadableFormType, directDownloads.get(pdfDownloadableFormType));
        } else if (directMergedDownloads.containsKey(pdfDownloadableFormType)) {
            // The list is copied into an array for the varargs parameter. A later change to the
            // list does not affect a download that is already running.
            return getDirectDownload(pdfDownloadableFormType, directMergedDownloads.get(pdfDownloadableFormType).toArray(new PdfFileRessource[0]));
        } else {
            LOG.error("Keine PdfFileRessource für Download-Typ {} initialisiert.", pdfDownloadableFormType.getFilename());
            return null;
        }
    }

    /**
     * Gibt an, ob für den PdfDownloadableFormType ein zip-Archiv aus ausgefüllten Bewerber-Formularen erzeugt wird.
     * Standardmäßig false.
     */
    protected boolean isZipArchiveOfFilledInBewerberForms(final PdfDownloadableFormType pdfDownloadableFormType) {
        return false;
    }

    /**
     * Download für WvpBewerber starten.
     */
    public Future<DownloadErzeugenResult> getPdfDownload(PdfDownloadableFormType pdfDownloadableFormType, WvpBewerber bewerber, BuildContext buildContext, boolean async) {
        WvpBewerber bewerberFuerBuildDirector = bewerber;
        BuildContext buildContextZurErzeugung = buildContext;
        // Ohne Bewerber wird das PDF direkt heruntergeladen, sofern es nicht leer ausgefüllt werden soll.
        if (bewerber == null) {
            // Without a Bewerber, a type is filled in only if it is listed in
            // directDownloadsFillEmpty. Every other type goes through the direct download maps.
            List<PdfDownloadableFormType> rawDownloads = directDownloadsFillEmpty;
            if (!rawDownloads.contains(pdfDownloadableFormType)) {
                StreamedContent pdfDirectDownloadStreamedContent = getPdfDirectDownload(pdfDownloadableFormType);
                DownloadErzeugenResult directDownloadResult;
                // A missing registration or a failed resource load gives null here. That null is
                // turned into an error result, so this path always returns a Future, never null.
                if (pdfDirectDownloadStreamedContent == null) {
                    directDownloadResult = DownloadErzeugenResult.error(messages.getMessageForMessageKey("formulare.progress.fehler"));
                } else {
                    directDownloadResult = DownloadErzeugenResult.success(pdfDirectDownloadStreamedContent);
                }
                // Wrapping the finished result keeps the return type the same as on the generated
                // paths, even though nothing is computed asynchronously here.
                return new DownloadErzeugenResultFuture(directDownloadResult);
            }

            // Zum leeren Ausfüllen wird ein neuer Bewerber und ein Buildkontext mit neuen Anwenderdaten verwendet.
            bewerberFuerBuildDirector = bewerberFactory.create();
            // The empty fill needs the Anwenderdaten of the given context, which must not be null
            // here. Only its Benutzerkennung is carried over into the new Anwenderdaten.
            String benutzerkennung = buildContext.getAnwenderDaten().getBenutzerkennung();
            buildContextZurErzeugung = new BuildContext(buildContext, new WvpAnwenderDaten(benutzerkennung));
        }
        BewerberAnlageBuildDirector buildDirector = filledInBewerberFormDownloads.get(pdfDownloadableFormType);
        // The check comes after a possible bewerberFactory.create(), so an unregistered type still
        // creates one new Bewerber before it returns null.
        if (buildDirector == null) {
            LOG.error("Kein BewerberAnlageBuildDirector für Download-Typ {} initialisiert.", pdfDownloadableFormType.getFilename());
            return null;
        }
        // The Bewerber is set on the shared director before generation starts. Concurrent
        // downloads of the same type therefore use one director instance and share whatever
        // Bewerber was set on it last.
        buildDirector.setBewerber(bewerberFuerBuildDirector);
        if (buildContextZurErzeugung.isWithListe() && buildDirector instanceof ListeAnlageBuildDirector) {
            ((ListeAnlageBuildDirector) buildDirector).setListe(buildContextZurErzeugung.getListe());
        }
        return getPdfDownload(pdfDownloadableFormType, buildDirector, buildContextZurErzeugung, async);
    }

    /**
     * Download für Aufstellungsversammlung starten.
     */
    public Future<DownloadErzeugenResult> getPdfDownload(PdfDownloadableFormType pdfDownloadableFormType, WvpAufstellungsversammlung aufstellungsversammlung, BuildContext buildContext, boolean async) {
        // A missing Aufstellungsversammlung is treated as a caller error and throws. A missing
        // director, by contrast, is only logged and yields null.
        if (aufstellungsversammlung == null) {
            String errorMessage = "Keine Aufstellungsversammlung an Download für Aufstellungsversammlung übergeben.";
            LOG.error(errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        AufstellungsversammlungAnlageBuildDirector buildDirector = filledInAufstellungsversammlungFormDownloads.get(pdfDownloadableFormType);
        if (buildDirector == null) {
            LOG.error("Kein AufstellungsversammlungAnlageBuildDirector für Download-Typ {} initialisiert.", pdfDownloadableFormType.getFilename());
            return null;
        }
        buildDirector.setAufstellungsversammlung(aufstellungsversammlung);
        if (buildContext.isWithListe() && buildDirector instanceof ListeAnlageBuildDirector) {
            ((ListeAnlageBuildDirector) buildDirector).setListe(buildContext.getListe());
        }
        return getPdfDownload(pdfDownloadableFormType, buildDirector, buildContext, async);
    }

    /**
     * All filled-in paths meet here. async chooses between the generator's async and sync
     * variants, and the director passed in must already carry its Bewerber,
     * Aufstellungsversammlung or Liste.
     */
    private Future<DownloadErzeugenResult> getPdfDownload(PdfDownloadableFormType pdfDownloadableFormType, AnlageBuildDirector buildDirector, BuildContext buildContext, boolean async) {
        if (async) {
            return pdfDownloadErzeuger.getFilledInPdfFormAsync(pdfDownloadableFormType, buildDirector, buildContext);
        } else {
            return pdfDownloadErzeuger.getFilledInPdfFormSync(pdfDownloadableFormType, buildDirector, buildContext);
        }
    }

    private StreamedContent getDirectDownload(PdfDownloadableFormType downloadableFormType, PdfFileRessource... resources) {
        try {
            InputStream stream;
            // Exactly one resource is streamed as it is, with no PDFBox pass. Two or more, and
            // also zero, take the merge branch, so an empty list registered in
            // directMergedDownloads still reaches mergeDocuments.
            if (resources.length == 1) {
                stream = resources[0].getInputStream(
                        wvpKonfiguration.getRessourcenVerzeichnis(),
                        wvpKonfiguration.getWvpExterneRessourcenArt().isExterneFormulareLaden());
            } else {
                // The whole merged PDF is held in memory and then copied once more into the byte
                // array below. Memory use grows with the total size of all merged resources.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                PDFMergerUtility pdfMergerUtility = new PDFMergerUtility();
                pdfMergerUtility.setDestinationStream(byteArrayOutputStream);
                for (PdfFileRessource pdfFileRessource : resources) {
                    // RandomAccessReadBuffer copies the stream's bytes when it is built. Closing
                    // the input stream at the end of this block therefore happens before
                    // mergeDocuments without losing the content.
                    try (InputStream inputStream = pdfFileRessource.getInputStream(
                            wvpKonfiguration.getRessourcenVerzeichnis(), wvpKonfiguration.getWvpExterneRessourcenArt().isExterneFormulareLaden())) {
                        // die Quelle schließt PDFBox mit dem geladenen Dokument nach dem Zusammenfügen
                        pdfMergerUtility.addSource(new RandomAccessReadBuffer(inputStream));
                    }
                }
                // Passing null leaves the stream cache setting to PDFBox's default. The pages of
                // all sources are appended in the order they were added, which is the order of the
                // resources array and so of the registered list.
                pdfMergerUtility.mergeDocuments(null);

                // The merged bytes become the stream handed to the StreamedContent, so no file
                // handle stays open after this method returns.
                stream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            }
            // The supplier returns the same stream instance on every call. Once a
            // ByteArrayInputStream or a resource stream has been read to the end, a second read of
            // this content gets no bytes, so each StreamedContent can be downloaded only once. The
            // cast gives the lambda PrimeFaces' serializable supplier type, which the builder's
            // stream method expects.
            return DefaultStreamedContent.builder().stream((Callbacks.SerializableSupplier<InputStream>) () -> stream)
                    .contentType(CONTENT_TYPE_PDF)
                    .name(downloadableFormType.getFilename()).build();
        } catch (IOException e) {
            // An IOException from loading any resource or from merging ends up here and turns into
            // a null result. Only the single-resource case can name the file, because with several
            // resources the failing one is not tracked.
            String errorMessage;
            if (resources.length == 1) {
                errorMessage = "File not found: " + resources[0].getFilename();
            } else {
                errorMessage = "File not found";
            }
            LOG.error(errorMessage, e);
            return null;
        }
    }

    protected boolean isDirektwahlvorschlag() {
        return wahlDAO.isDirektwahlvorschlag();
    }
}
