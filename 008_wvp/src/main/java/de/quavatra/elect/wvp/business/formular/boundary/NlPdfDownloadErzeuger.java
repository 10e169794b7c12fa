/*
 * Builds ZIP downloads of PDF forms in memory and wraps each as a PrimeFaces StreamedContent
 * inside a DownloadErzeugenResult. Two entry points let a caller-supplied writer fill the buffer.
 * The others walk the candidates, or the list positions that have a recorded candidate, in the
 * user data of the BuildContext, render each one through the supplied function and add every
 * non-empty PDF as one ZIP entry. Each of these has an @Asynchronous EJB variant returning
 * AsyncResult and a synchronous variant returning an already completed Future. The BuildContext is
 * shared mutable state whose filename, and for list positions also its list and position, is
 * overwritten per entry.
 */
package de.quavatra.elect.wvp.business.formular.boundary;

import de.quavatra.elect.wvp.business.bewerber.boundary.BewerberFactory;
import de.quavatra.elect.wvp.business.formular.control.NlFilenameProvider;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;
import de.quavatra.elect.wvp.business.formular.entity.NlBuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfDownloadableFormType;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import jakarta.ejb.AsyncResult;
import jakarta.ejb.Asynchronous;
import jakarta.ejb.Stateless;
import jakarta.ejb.TransactionManagement;
import jakarta.ejb.TransactionManagementType;
import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.primefaces.util.Callbacks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to create {@link StreamedContent} on demand for a user.
 *
 */
@Specializes
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
public class NlPdfDownloadErzeuger extends PdfDownloadErzeuger {

  private static final Logger LOG = LoggerFactory.getLogger(NlPdfDownloadErzeuger.class);

  /**
   * Pdf-Dateinamen Generator
   */
  @Inject
  private transient NlFilenameProvider nlFilenameProvider;

  /**
   * Used only to create an empty candidate whose PDF is added when a ZIP would otherwise have no
   * entry.
   */
  @Inject
  private transient BewerberFactory bewerberFactory;

  /**
   * Delivers {@link StreamedContent} representing all PDF in a zip file.
   *
   * @return Future with {@link DownloadErzeugenResult}
   */
  @Asynchronous
  public Future<DownloadErzeugenResult> getFinalisierteZipFileAsync(
    final Consumer<OutputStream> writeFinalisierteZipFileToOutputStream,
    final String filename
  ) {
    // Assigned in exactly one of the two branches below, so the Future always carries either a
    // success or an error result.
    DownloadErzeugenResult result;
    try (
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()
    ) {
      // The consumer writes the complete ZIP into the buffer before any content is built; whatever
      // it writes, even nothing, becomes the download. Consumer.accept cannot throw a checked
      // exception, so the catch only sees an IOException from closing the buffer, and unchecked
      // exceptions from the consumer propagate.
      writeFinalisierteZipFileToOutputStream.accept(byteArrayOutputStream);

      // The supplier is intersected with Serializable so the content can be serialized; each call
      // creates a new InputStream over the buffered bytes. Closing this commons-io buffer at the
      // end of the try block does not discard its contents, so the supplier still works
      // afterwards.
      final DefaultStreamedContent.Builder streamedContentBuilder = DefaultStreamedContent.builder()
        .stream(
          (Serializable & Callbacks.SerializableSupplier<InputStream>) byteArrayOutputStream::toInputStream
        )
        .contentType("application/zip")
        .name(ensureZipExtension(filename));

      result = DownloadErzeugenResult.success(
        streamedContentBuilder.build()
      );
    } catch (final IOException e) {
      LOG.error(e.getLocalizedMessage(), e);
      result = DownloadErzeugenResult.error(e);
    }
    // The value is already computed here; AsyncResult only hands it to the Future the container
    // returns for the asynchronous call.
    return new AsyncResult<>(result);
  }

  /**
   * Liefert nach Erfassung einen {@link StreamedContent} für ein das ZIP, mit allen PDFs jeweils pro Liste.
   *
   * @return Future mit {@link DownloadErzeugenResult}
   */
  @Asynchronous
  public Future<DownloadErzeugenResult> getPdfProListeZipFileAsync(
    final Consumer<OutputStream> writePdfProListeZipFileToOutputStream,
    final String filename
  ) {
    DownloadErzeugenResult result;
    try (
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()
    ) {
      // Same flow as getFinalisierteZipFileAsync: the whole ZIP is buffered first, then exposed as
      // application/zip under the filename with its extension replaced by .zip.
      writePdfProListeZipFileToOutputStream.accept(byteArrayOutputStream);

      final DefaultStreamedContent.Builder streamedContentBuilder = DefaultStreamedContent.builder()
        .stream(
          (Serializable & Callbacks.SerializableSupplier<InputStream>) byteArrayOutputStream::toInputStream
        )
        .contentType("application/zip")
        .name(ensureZipExtension(filename));

      result = DownloadErzeugenResult.success(
        streamedContentBuilder.build()
      );
    } catch (final IOException e) {
      LOG.error(e.getLocalizedMessage(), e);
      result = DownloadErzeugenResult.error(e);
    }
    return new AsyncResult<>(result);
  }

  /**
   * Stellt nach Erfassung einen {@link StreamedContent} für ein das ZIP, mit allen PDFs für alle Bewerber bereit.
   *
   * @return Future mit {@link DownloadErzeugenResult}
   */
  @Asynchronous
  public Future<DownloadErzeugenResult> getPdfFuerAlleBewerberZipFileAsync(
    final NlPdfDownloadableFormType nlPdfDownloadableFormType,
    final Function<WvpBewerber, StreamedContent> wvpBewerberStreamedContentFunction,
    final BuildContext buildContext
  ) {
    // Runs on a container thread; the Future completes only after the whole ZIP has been built in
    // memory.
    return
      new AsyncResult<>(
        createPdfFuerAlleBewerberZipFile(
          nlPdfDownloadableFormType,
          wvpBewerberStreamedContentFunction,
          buildContext
        )
      );
  }

  /**
   * Stellt nach Erfassung einen {@link StreamedContent} für ein das ZIP, mit allen PDFs für alle Bewerber bereit.
   *
   * @return Future mit {@link DownloadErzeugenResult}
   */
  public Future<DownloadErzeugenResult> getPdfFuerAlleBewerberZipFileSync(
    final NlPdfDownloadableFormType nlPdfDownloadableFormType,
    final Function<WvpBewerber, StreamedContent> wvpBewerberStreamedContentFunction,
    final BuildContext buildContext
  ) {
    // The ZIP is built in the caller's thread before this returns, so the anonymous Future below
    // is already done and only hands back the stored result.
    final DownloadErzeugenResult result = createPdfFuerAlleBewerberZipFile(nlPdfDownloadableFormType, wvpBewerberStreamedContentFunction, buildContext);
    return new Future<>() {
      @Override
      public boolean cancel(final boolean mayInterruptIfRunning) {
        // Nothing is running any more, so cancelling is refused and isCancelled stays false.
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
      public DownloadErzeugenResult get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is ignored because the result already exists.
        return get();
      }
    };
  }

  /**
   * Shared by the sync and async variants for candidates: fills the buffer with one entry per
   * candidate, then names the ZIP after the list file name.
   */
  private DownloadErzeugenResult createPdfFuerAlleBewerberZipFile(
    final NlPdfDownloadableFormType nlPdfDownloadableFormType,
    final Function<WvpBewerber, StreamedContent> wvpBewerberStreamedContentFunction,
    final BuildContext buildContext
  ) {
    DownloadErzeugenResult result;
    try (
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()
    ) {
      writePdfProBewerberZipFile(
        byteArrayOutputStream,
        nlPdfDownloadableFormType,
        wvpBewerberStreamedContentFunction,
        buildContext
      );

      // The name is requested through an NlBuildContext built from the context with its list set
      // to null, so it does not refer to one specific list. Example: a returned "Formular.pdf"
      // becomes "Formular.zip" via ensureZipExtension.
      final String filename = nlFilenameProvider.getFilenameForListe(
        nlPdfDownloadableFormType,
        new NlBuildContext(buildContext).withListe(null)
      );

      final DefaultStreamedContent.Builder streamedContentBuilder = DefaultStreamedContent.builder()
        .stream(
          (Serializable & Callbacks.SerializableSupplier<InputStream>) byteArrayOutputStream::toInputStream
        )
        .contentType("application/zip")
        .name(ensureZipExtension(filename));

      result = DownloadErzeugenResult.success(
        streamedContentBuilder.build()
      );
    } catch (final IOException e) {
      LOG.error(e.getLocalizedMessage(), e);
      result = DownloadErzeugenResult.error(e);
    }
    return result;
  }

  /**
   * The ZipOutputStream is finished but never closed, so the underlying buffer stays open for the
   * caller, which closes it and turns it into the download. The context filename set per candidate
   * is not reset afterwards, so it keeps the last candidate's name.
   */
  private void writePdfProBewerberZipFile(final OutputStream outputStream, final NlPdfDownloadableFormType nlPdfDownloadableFormType, final Function<WvpBewerber, StreamedContent> scBewerberFunction, final BuildContext buildContext) {
    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
    try {
      final ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
      boolean isEmptyZip = true;
      for (final WvpBewerber bewerber : anwenderDaten.getBewerber()) {
        // Cancellation is checked before each candidate; on cancel the loop stops, entries already
        // written are kept and the ZIP is still finished, with the placeholder added if none were
        // written.
        if (buildContext.isWithProgressMonitor() && buildContext.getProgressMonitor().isCanceled()) {
          break;
        }
        // Set on the shared context before writing, because writeBewerberPdfToZipFile takes the
        // entry name from the context when isWithFilename reports true.
        buildContext.setFilename(nlFilenameProvider.getFilenameForBewerber(bewerber, nlPdfDownloadableFormType, buildContext));
        final boolean written = writeBewerberPdfToZipFile(zipOutputStream, nlPdfDownloadableFormType, scBewerberFunction, bewerber, buildContext);
        // Stays true only while no entry has been written. Example: results false, true, false
        // give isEmptyZip true, then false, then false.
        isEmptyZip &= !written;
      }
      // Bei einem leeren ZIP wird eine PDF für einen leeren Bewerber eingefügt
      if (isEmptyZip) {
        // Placeholder candidate from the factory; its write result is ignored, so if its PDF
        // stream is null the ZIP still ends up without entries.
        final WvpBewerber bewerber = bewerberFactory.create();
        buildContext.setFilename(nlFilenameProvider.getFilenameForBewerber(bewerber, nlPdfDownloadableFormType, buildContext));
        writeBewerberPdfToZipFile(zipOutputStream, nlPdfDownloadableFormType, scBewerberFunction, bewerber, buildContext);
      }
      // closeEntry closes the last open entry; finish writes the ZIP directory without closing the
      // buffer.
      zipOutputStream.closeEntry();
      zipOutputStream.finish();
    } catch (final IOException e) {
      // The error is only logged; the calling create method still packages whatever bytes reached
      // the buffer and reports success.
      LOG.error(e.getLocalizedMessage(), e);
    }
  }

  /**
   * Stellt nach Erfassung einen {@link StreamedContent} für ein das ZIP, mit allen PDFs für alle Listenpositionen bereit.
   *
   * @return Future mit {@link DownloadErzeugenResult}
   */
  @Asynchronous
  public Future<DownloadErzeugenResult> getPdfFuerAlleListenpositionenZipFileAsync(
    final NlPdfDownloadableFormType nlPdfDownloadableFormType,
    final Function<WvpBewerber, StreamedContent> wvpBewerberStreamedContentFunction,
    final BuildContext buildContext
  ) {
    return
      new AsyncResult<>(
        createPdfFuerAlleListenpositionenZipFile(
          nlPdfDownloadableFormType,
          wvpBewerberStreamedContentFunction,
          buildContext
        )
      );
  }

  /**
   * Stellt nach Erfassung einen {@link StreamedContent} für ein das ZIP, mit allen PDFs für alle Listenpositionen bereit.
   *
   * @return Future mit {@link DownloadErzeugenResult}
   */
  public Future<DownloadErzeugenResult> getPdfFuerAlleListenpositionenZipFileSync(
    final NlPdfDownloadableFormType nlPdfDownloadableFormType,
    final Function<WvpBewerber, StreamedContent> wvpBewerberStreamedContentFunction,
    final BuildContext buildContext
  ) {
    final DownloadErzeugenResult result = createPdfFuerAlleListenpositionenZipFile(nlPdfDownloadableFormType, wvpBewerberStreamedContentFunction, buildContext);
    return new Future<>() {
      @Override
      public boolean cancel(final boolean mayInterruptIfRunning) {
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
      public DownloadErzeugenResult get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return get();
      }
    };
  }

  /**
   * Shared by the sync and async variants for list positions; identical to the candidate flow
   * except for the writer it calls.
   */
  private DownloadErzeugenResult createPdfFuerAlleListenpositionenZipFile(
    final NlPdfDownloadableFormType nlPdfDownloadableFormType,
    final Function<WvpBewerber, StreamedContent> wvpBewerberStreamedContentFunction,
    final BuildContext buildContext
  ) {
    DownloadErzeugenResult result;
    try (
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()
    ) {
      writePdfProListenpositionZipFile(
        byteArrayOutputStream,
        nlPdfDownloadableFormType,
        wvpBewerberStreamedContentFunction,
        buildContext
      );

      final String filename = nlFilenameProvider.getFilenameForListe(
        nlPdfDownloadableFormType,
        new NlBuildContext(buildContext).withListe(null)
      );

      final DefaultStreamedContent.Builder streamedContentBuilder = DefaultStreamedContent.builder()
        .stream(
          (Serializable & Callbacks.SerializableSupplier<InputStream>) byteArrayOutputStream::toInputStream
        )
        .contentType("application/zip")
        .name(ensureZipExtension(filename));

      result = DownloadErzeugenResult.success(
        streamedContentBuilder.build()
      );
    } catch (final IOException e) {
      LOG.error(e.getLocalizedMessage(), e);
      result = DownloadErzeugenResult.error(e);
    }
    return result;
  }

  /**
   * Walks the list positions rather than the candidates, so a candidate on several positions gets
   * one entry per position, each named and rendered with that position and its list in the
   * context.
   */
  private void writePdfProListenpositionZipFile(final OutputStream outputStream, final NlPdfDownloadableFormType nlPdfDownloadableFormType, final Function<WvpBewerber, StreamedContent> scBewerberFunction, final BuildContext buildContext) {
    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
    try {
      final ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
      // The loop overwrites position, list and filename on the shared context, so the previous
      // values are saved here and written back after the ZIP is complete; an IOException jumps
      // past that restore.
      final WvpListenposition listenpositionAlt = buildContext.getListenposition();
      final WvpListe listeAlt = buildContext.getListe();
      final String filenameAlt = buildContext.getFilename();
      boolean isEmptyZip = true;
      for (final WvpListenposition listenposition : anwenderDaten.getListenpositionen()) {
        if (buildContext.isWithProgressMonitor() && buildContext.getProgressMonitor().isCanceled()) {
          break;
        }
        // Positions without a recorded candidate are skipped and do not change isEmptyZip.
        if (listenposition.isBewerberErfasst()) {
          final WvpBewerber bewerber = WvpAnwenderDatenUtil.findBewerberById(anwenderDaten, listenposition.getBewerberId());
          buildContext.setListenposition(listenposition);
          // The list holding this position is looked up by the position id and set alongside it,
          // so the filename provider and the render function see the matching list for this entry.
          buildContext.setListe(WvpAnwenderDatenUtil.findListeContainingListenpositionId(anwenderDaten.getListen(), listenposition.getId()));
          buildContext.setFilename(nlFilenameProvider.getFilenameForBewerber(bewerber, nlPdfDownloadableFormType, buildContext));
          final boolean written = writeBewerberPdfToZipFile(zipOutputStream, nlPdfDownloadableFormType, scBewerberFunction, bewerber, buildContext);
          isEmptyZip &= !written;
        }
      }
      // Bei einem leeren ZIP wird eine PDF für einen leeren Bewerber eingefügt
      if (isEmptyZip) {
        final WvpBewerber bewerber = bewerberFactory.create();
        // Cleared so the placeholder PDF and its name are not tied to the last visited position.
        buildContext.setListenposition(null);
        buildContext.setListe(null);
        buildContext.setFilename(nlFilenameProvider.getFilenameForBewerber(bewerber, nlPdfDownloadableFormType, buildContext));
        writeBewerberPdfToZipFile(zipOutputStream, nlPdfDownloadableFormType, scBewerberFunction, bewerber, buildContext);
      }
      buildContext.setListenposition(listenpositionAlt);
      buildContext.setListe(listeAlt);
      buildContext.setFilename(filenameAlt);
      zipOutputStream.closeEntry();
      zipOutputStream.finish();
    } catch (final IOException e) {
      LOG.error(e.getLocalizedMessage(), e);
    }
  }

  /**
   * Returns true only if an entry was added. A null stream supplier or a null stream means no
   * entry and false. The entry is left open until the next putNextEntry or the final closeEntry. A
   * repeated entry name makes putNextEntry throw a ZipException, an IOException that ends the
   * calling loop and is only logged there.
   */
  private boolean writeBewerberPdfToZipFile(final ZipOutputStream zipOutputStream, final NlPdfDownloadableFormType nlPdfDownloadableFormType, final Function<WvpBewerber, StreamedContent> scBewerberFunction, final WvpBewerber bewerber, final BuildContext buildContext) throws IOException {
    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();
    // Personal data are attached to the candidate before rendering, so the render function sees
    // them.
    bewerber.findAndSetPersonendatenTransient(anwenderDaten, false);
    final StreamedContent streamedContent = scBewerberFunction.apply(bewerber);
    final Supplier<InputStream> inputStreamSupplier = streamedContent.getStream();
    if (inputStreamSupplier == null) {
      return false;
    }
    // The PDF stream is closed by try-with-resources after its bytes are copied, whether the copy
    // succeeds or fails.
    try (final InputStream inputStream = inputStreamSupplier.get()) {
      if (inputStream == null) {
        return false;
      }
      final String filenameForBewerber;
      // The context filename set by the callers takes precedence; otherwise the provider is asked
      // directly.
      if (buildContext.isWithFilename()) {
        filenameForBewerber = buildContext.getFilename();
      } else {
        filenameForBewerber = nlFilenameProvider.getFilenameForBewerber(bewerber, nlPdfDownloadableFormType, buildContext);
      }
      zipOutputStream.putNextEntry(new ZipEntry(filenameForBewerber));
      // Each PDF is read fully into a byte array before being written, so memory use grows with
      // the size of the largest PDF on top of the buffered ZIP.
      zipOutputStream.write(IOUtils.toByteArray(inputStream));
      return true;
    }
  }

  /**
   * Replaces everything after the last dot with "zip", or appends ".zip" when there is no dot.
   * Examples: "a.pdf" gives "a.zip", "a.b.pdf" gives "a.b.zip", "a" gives "a.zip", ".pdf" gives
   * ".zip". A null name throws a NullPointerException.
   */
  public static String ensureZipExtension(final String dateiname) {
    final int extensionIndex = dateiname.lastIndexOf('.');
    // Ohne Endung wird ".zip" an den ganzen Namen angehängt
    return (extensionIndex < 0 ? dateiname : dateiname.substring(0, extensionIndex)) + ".zip";
  }

}
