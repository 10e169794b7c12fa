/*
 * Builds filled-in PDF forms for download, either as one PDF or as a ZIP archive with one PDF per
 * qualifying applicant, and wraps the bytes as PrimeFaces streamed content inside a
 * DownloadErzeugenResult. Each public entry point comes in an asynchronous form, run by the EJB
 * container and returned as an AsyncResult, and a synchronous form that computes at once and
 * returns an already finished Future, so callers can handle both the same way. Both paths produce
 * their bytes through getPdfBytes, which reports progress to the BuildContext's monitor when one
 * is set, lets the director fill a fresh PdfBuilder and then merges its documents. IOException and
 * DocumentException are logged and turned into error results instead of being thrown.
 */
package de.quavatra.elect.wvp.business.formular.boundary;

import com.lowagie.text.DocumentException;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.wvp.business.formular.control.AnlageBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.BewerberAnlageBuildDirector;
import de.quavatra.elect.wvp.business.formular.control.FilenameProvider;
import de.quavatra.elect.wvp.business.formular.control.PdfBuilder;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.formular.entity.PdfDownloadableFormType;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import jakarta.ejb.AsyncResult;
import jakarta.ejb.Asynchronous;
import jakarta.ejb.Stateless;
import jakarta.ejb.TransactionManagement;
import jakarta.ejb.TransactionManagementType;
import jakarta.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.util.Callbacks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless bean with bean-managed transactions, so the container opens no transaction around
 * these methods.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
public class PdfDownloadErzeuger implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(PdfDownloadErzeuger.class);

    public static final String CONTENT_TYPE_PDF = "application/pdf";
    public static final String CONTENT_TYPE_ZIP = "application/zip";

    /**
     * Resolves localized texts for progress and error messages; transient keeps it out of Java
     * serialization of the bean.
     */
    @Inject
    private transient Messages messages;

    /**
     * The container runs this on another thread; because getFilledInPdfForm catches its checked
     * exceptions, the Future yields an error result instead of failing with those.
     */
    @Asynchronous
    public Future<DownloadErzeugenResult> getFilledInPdfFormAsync(PdfDownloadableFormType pdfDownloadableFormType,
                                                                  AnlageBuildDirector buildDirector,
                                                                  BuildContext buildContext) {
        return new AsyncResult<>(getFilledInPdfForm(pdfDownloadableFormType, buildDirector, buildContext));
    }

    /**
     * The result is fully computed before this returns, so the Future is always done: it cannot be
     * cancelled, and the timed get ignores its timeout.
     */
    public Future<DownloadErzeugenResult> getFilledInPdfFormSync(PdfDownloadableFormType pdfDownloadableFormType,
                                                                 AnlageBuildDirector buildDirector,
                                                                 BuildContext buildContext) {
        DownloadErzeugenResult result = getFilledInPdfForm(pdfDownloadableFormType, buildDirector, buildContext);
        return new Future<DownloadErzeugenResult>() {

            @Override
            public boolean cancel(boolean b) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public DownloadErzeugenResult get() throws InterruptedException, ExecutionException {
                return result;
            }

            @Override
            public DownloadErzeugenResult get(long timeout, TimeUnit unit)
                    throws InterruptedException, ExecutionException, TimeoutException {
                return get();
            }
        };
    }

    /**
     * Falls back to the form type's filename when the context has none; this sets the filename on
     * the caller's BuildContext itself, so later users of that context see it.
     */
    private DownloadErzeugenResult getFilledInPdfForm(PdfDownloadableFormType pdfDownloadableFormType,
                                                      AnlageBuildDirector buildDirector,
                                                      BuildContext buildContext) {
        DownloadErzeugenResult result;

        if (!buildContext.isWithFilename()) {
            buildContext.setFilename(pdfDownloadableFormType.getFilename());
        }

        try {
            final byte[] mergedDocument = getPdfBytes(buildDirector, buildContext);

            // Closing a ByteArrayInputStream has no effect, so the supplier can still hand out the
            // stream after this block ends; the intersection cast makes the lambda serializable.
            try (ByteArrayInputStream stream = new ByteArrayInputStream(mergedDocument)) {
                DefaultStreamedContent.Builder streamedContentBuilder = DefaultStreamedContent.builder()
                                                                                                 .stream(
                                                                                                         (Callbacks.SerializableSupplier & Serializable) () ->
                                                                                                                 stream)
                                                                                                 .contentType(CONTENT_TYPE_PDF)
                                                                                                 .name(buildContext.getFilename());
                result = DownloadErzeugenResult.success(streamedContentBuilder.build());
            }
        } catch (IOException | DocumentException e) {
            // Failures in building or merging become an error result carrying the exception.
            LOG.error(e.getLocalizedMessage(), e);
            result = DownloadErzeugenResult.error(e);
        }

        return result;
    }

    @Asynchronous
    public Future<DownloadErzeugenResult> getZipArchiveOfFilledInPdfFormsAsync(PdfDownloadableFormType pdfDownloadableFormType,
                                                                               BewerberAnlageBuildDirector bewerberAnlageBuildDirector,
                                                                               FilenameProvider filenameForBewerberProvider,
                                                                               BuildContext buildContext) {

        return new AsyncResult<>(getZipArchiveOfFilledInPdfForms(pdfDownloadableFormType,
                                                                 bewerberAnlageBuildDirector,
                                                                 filenameForBewerberProvider,
                                                                 buildContext));
    }

    /**
     * Same completed-Future wrapper as getFilledInPdfFormSync, for the ZIP archive.
     */
    public Future<DownloadErzeugenResult> getZipArchiveOfFilledInPdfFormsSync(PdfDownloadableFormType pdfDownloadableFormType,
                                                                              BewerberAnlageBuildDirector bewerberAnlageBuildDirector,
                                                                              FilenameProvider filenameForBewerberProvider,
                                                                              BuildContext buildContext) {
        DownloadErzeugenResult result =
                getZipArchiveOfFilledInPdfForms(pdfDownloadableFormType,
                                                bewerberAnlageBuildDirector,
                                                filenameForBewerberProvider,
                                                buildContext);

        return new Future<DownloadErzeugenResult>() {

            @Override
            public boolean cancel(boolean b) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public DownloadErzeugenResult get() throws InterruptedException, ExecutionException {
                return result;
            }

            @Override
            public DownloadErzeugenResult get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
                return get();
            }
        };
    }

    /**
     * Builds one PDF per applicant whose nationality is known and not the default one, and packs
     * them into a ZIP named by the FilenameProvider.
     */
    private DownloadErzeugenResult getZipArchiveOfFilledInPdfForms(PdfDownloadableFormType pdfDownloadableFormType,
                                                                   BewerberAnlageBuildDirector bewerberAnlageBuildDirector,
                                                                   FilenameProvider filenameForBewerberProvider,
                                                                   BuildContext buildContext) {
        DownloadErzeugenResult result;

        // Missing collaborators end the call early with a generic localized error message, before
        // any data is read.
        if (bewerberAnlageBuildDirector == null) {
            LOG.error("Kein BewerberAnlageBuildDirector für Download-Typ {} initialisiert.",
                      pdfDownloadableFormType.getFilename());
            return DownloadErzeugenResult.error(messages.getMessageForMessageKey("formulare.progress.fehler"));
        }

        if (filenameForBewerberProvider == null) {
            LOG.error("Kein FilenameProvider für Download-Typ {} initialisiert.", pdfDownloadableFormType.getFilename());
            return DownloadErzeugenResult.error(messages.getMessageForMessageKey("formulare.progress.fehler"));
        }

        WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
        // Resources close in reverse order, the ZipOutputStream before the underlying byte buffer.
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             ZipOutputStream zos = new ZipOutputStream(baos)) {

            // Applicants come from the nomination list; only when it has none are they taken from
            // the nominating assembly, and the flag records that source for resolving personal
            // data.
            List<WvpBewerber> alleBewerber = WvpAnwenderDatenUtil.findBewerberInWahlvorschlag(anwenderDaten);
            boolean ausAufstellungsversammlung = false;

            if (alleBewerber.isEmpty()) {
                alleBewerber = WvpAnwenderDatenUtil.findBewerberInAufstellungsversammlung(anwenderDaten);
                ausAufstellungsversammlung = true;
            }

            for (WvpBewerber bewerber : alleBewerber) {
                // Must run before getPersonendatenTransient, which reads the personal data this
                // call looks up and stores on the applicant.
                bewerber.findAndSetPersonendatenTransient(anwenderDaten, ausAufstellungsversammlung);
                WvpPersonendaten personendaten = bewerber.getPersonendatenTransient();
                // only applicants with a known, non-default nationality get a form
                if (personendaten.getStaatsangehoerigkeit() != null
                        && !personendaten.getStaatsangehoerigkeit().isDefaultStaat()) {

                    // The director is shared across loop iterations and holds the current
                    // applicant, so it has to be set before each build.
                    bewerberAnlageBuildDirector.setBewerber(bewerber);

                    String filenameForBewerber =
                            filenameForBewerberProvider.getFilenameForBewerber(bewerber, pdfDownloadableFormType, buildContext);

                    // A copy of the context carries the per-applicant filename, so the caller's
                    // context keeps its own filename and the progress message names this
                    // applicant's file.
                    final byte[] filledInPdfFormBytes =
                            getPdfBytes(bewerberAnlageBuildDirector, new BuildContext(buildContext).withFilename(filenameForBewerber));

                    // Entry names come straight from the provider; two applicants mapped to the
                    // same name make putNextEntry throw a ZipException, which ends in the
                    // IOException branch and turns the whole archive into an error result.
                    ZipEntry entry = new ZipEntry(filenameForBewerber);
                    zos.putNextEntry(entry);

                    zos.write(filledInPdfFormBytes);
                    zos.closeEntry();
                }
            }

            // Writes the central directory into the buffer before it is read; without it the bytes
            // taken below would form an incomplete archive. If no applicant qualifies, the result
            // is still a success holding an empty archive.
            zos.finish();

            final byte[] bytes = baos.toByteArray();
            // As in the single-PDF case, the supplier stays usable after this block closes the
            // stream.
            try (ByteArrayInputStream stream = new ByteArrayInputStream(bytes)) {
                DefaultStreamedContent.Builder streamedContentBuilder = DefaultStreamedContent.builder()
                                                                                                 .stream(
                                                                                                         (Callbacks.SerializableSupplier & Serializable) () ->
                                                                                                                 stream)
                                                                                                 .contentType(CONTENT_TYPE_ZIP)
                                                                                                 .name(
                                                                                                         filenameForBewerberProvider.getFilenameForZipArchive(
                                                                                                                 pdfDownloadableFormType));

                result = DownloadErzeugenResult.success(streamedContentBuilder.build());
            }
        } catch (IOException | DocumentException e) {
            LOG.error(e.getLocalizedMessage(), e);
            // A failure for any single applicant discards the whole archive and yields one error
            // result.
            result = DownloadErzeugenResult.error(e);
        }

        return result;
    }

    /**
     * Progress is reported once before building, with the context's filename, and the count rises
     * by one after each document, so a ZIP run advances the monitor once per included applicant.
     */
    protected byte[] getPdfBytes(AnlageBuildDirector buildDirector, BuildContext buildContext)
            throws IOException, DocumentException {

        // A fresh builder per call keeps documents from one applicant out of the next one's PDF.
        PdfBuilder pdfBuilder = new PdfBuilder();

        if (buildContext.isWithProgressMonitor()) {
            buildContext.getProgressMonitor()
                        .progress(messages.getMessageForMessageKey("formulare.progress.erzeugen",
                                                                   buildContext.getFilename()));
        }

        buildDirector.buildPdf(pdfBuilder, buildContext);

        if (buildContext.isWithProgressMonitor()) {
            buildContext.getProgressMonitor().increaseCount(1);
        }

        // Merges the documents collected in the builder into one byte array, with encryption and
        // optimization as chosen by the director.
        return pdfBuilder.mergeDocuments(buildDirector.isEncryptPdf(), buildDirector.isOptimizeDocuments());
    }
}
