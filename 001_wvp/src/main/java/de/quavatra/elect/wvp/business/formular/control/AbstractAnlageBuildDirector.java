/*
 * Fills PDF form resources with the user data from a BuildContext and appends the filled bytes to
 * a PdfBuilder. Both addPdf variants end in the six-argument one, which checks whether the page is
 * skipped, looks for reusable bytes in the map from getIdentischePdfSeiten, and otherwise sets
 * transient person data and calls the injected PdfFormFiller. Subclasses steer the fill through
 * the overridable hooks for flattening, document validity, the Aufstellungsversammlung flag and
 * the page cache. The remaining flags are read from DefaultPdfKonfiguration.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;

import jakarta.inject.Inject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Abstrakte Basis-Klasse für alle Formular-Anlagen-Build-Director.
 */
public abstract class AbstractAnlageBuildDirector implements AnlageBuildDirector {

  @Inject
  transient DefaultPdfKonfiguration defaultPdfKonfiguration;

  @Inject
  transient AnwenderDatenFormatter formatter;

  @Inject
  private transient PdfFormFiller pdfFormFiller;

  protected void addPdf(final PdfBuilder pdfBuilder, final PdfFormSpec pdfFormSpec,
                        final PdfFileRessource pdfFileRessource,
                        final BuildContext buildContext) throws IOException {
    // Treats the spec as a standalone document: numbering starts at offset 0 and the total equals
    // the spec's own page count.
    addPdf(pdfBuilder, pdfFormSpec, pdfFileRessource, 0, pdfFormSpec.getNumberOfPages(), buildContext);
  }

  protected void addPdf(final PdfBuilder pdfBuilder, final PdfFormSpec pdfFormSpec,
                        final PdfFileRessource pdfFileRessource, final int seitenzahlOffset,
                        final int seitenzahlGesamt,
                        final BuildContext buildContext) throws IOException {
    // The offset is passed so a spec can skip by position; a skipped call adds no bytes and leaves
    // the cache map untouched.
    if (pdfFormSpec.isSkipPdf(seitenzahlOffset))
      return;

    // The map comes from a hook on every call; the default returns a fresh empty map, so nothing
    // is reused unless a subclass returns a map that outlives the call.
    final Map<PdfFileRessource, Map<Integer, byte[]>> identischePdfSeiten =
      getIdentischePdfSeiten(buildContext);

    final byte[] binaryPdf;
    Map<Integer, byte[]> identischePdfSeitenProSeitenzahlOffset = identischePdfSeiten.get(pdfFileRessource);

    // Reuse needs the resource key, a non-null inner map and an entry for this exact offset,
    // because page numbers differ per offset; with {R: {0: bytes}} offset 0 is reused but offset 2
    // is filled anew.
    if (identischePdfSeiten.containsKey(pdfFileRessource) &&
      identischePdfSeitenProSeitenzahlOffset != null &&
      identischePdfSeitenProSeitenzahlOffset.containsKey(seitenzahlOffset)) {

      binaryPdf = identischePdfSeitenProSeitenzahlOffset.get(seitenzahlOffset);
    }
    else {
      final boolean fillAllFieldsWithFieldName = false;
      final boolean printFields = false;
      final boolean throwAllExceptions = false;

      // Runs only on a cache miss, immediately before the fill, so the filler sees the person data
      // resolved for the current user data.
      fuelleTransientPersonendaten(buildContext.getAnwenderDaten());

      binaryPdf =
        pdfFormFiller.fillPdfFormWithAnwenderDaten(pdfFileRessource, pdfFormSpec,
          fillAllFieldsWithFieldName, printFields, throwAllExceptions,
          isDokumentAuchOhneFinalisierungGueltig(), isFlattenForms(), seitenzahlOffset,
          seitenzahlGesamt, buildContext);

      // Bytes are stored only for resource keys already present in the map; a key mapped to null
      // gets a new inner map first.
      if (identischePdfSeiten.containsKey(pdfFileRessource)) {
        if (identischePdfSeitenProSeitenzahlOffset == null) {
          identischePdfSeitenProSeitenzahlOffset = new HashMap<>();
          identischePdfSeiten.put(pdfFileRessource, identischePdfSeitenProSeitenzahlOffset);
        }
        identischePdfSeitenProSeitenzahlOffset.put(seitenzahlOffset, binaryPdf);
      }
    }

    // Both branches end here, so pages are appended in call order.
    pdfBuilder.addPdf(binaryPdf);
  }

  /**
   * Kann in Implementierungs-Klassen überschrieben werden um identische Seiten in der Anlage
   * nur ein mal auszufüllen.
   * Standardmäßig wird keine Seite als identisch erkannt.
   *
   * @return Alle Seiten die identisch sind.
   */
  protected Map<PdfFileRessource, Map<Integer, byte[]>> getIdentischePdfSeiten(
    final BuildContext buildContext) {

    return new HashMap<>();
  }

  private void fuelleTransientPersonendaten(final WvpAnwenderDaten anwenderDaten) {
    // Covers both the top-level Vertrauenspersonen and those of the Aufstellungsversammlung; null
    // entries are skipped in withTransientPersonendaten.
    anwenderDaten.getVertrauenspersonen().forEach(vertrauensperson ->
      withTransientPersonendaten(vertrauensperson, anwenderDaten));
    anwenderDaten.getAufstellungsversammlung().getVertrauenspersonen().forEach(vertrauensperson ->
      withTransientPersonendaten(vertrauensperson, anwenderDaten));
  }

  private WvpVertrauensperson withTransientPersonendaten(
    final WvpVertrauensperson vertrauensperson, final WvpAnwenderDaten anwenderDaten) {

    if (Objects.nonNull(vertrauensperson))
      vertrauensperson.findAndSetPersonendatenTransient(anwenderDaten, isAufstellungsversammlungDokument());
    return vertrauensperson;
  }

  protected boolean isFlattenForms() {
    return defaultPdfKonfiguration.isFlattenForms();
  }

  @Override
  public boolean isOptimizeDocuments() {
    // Optimization is reported only when flattening is also on, so a subclass that turns
    // flattening off disables optimization too.
    return defaultPdfKonfiguration.isOptimizeDocuments() && isFlattenForms();
  }

  @Override
  public boolean isEncryptPdf() {
    return defaultPdfKonfiguration.isEncryptPdf();
  }

  /**
   * Passed to findAndSetPersonendatenTransient for every Vertrauensperson before a fill.
   */
  protected boolean isAufstellungsversammlungDokument() {
    return false;
  }

  /**
   * Passed to the filler on every fill; subclasses override it to change the default of true.
   */
  protected boolean isDokumentAuchOhneFinalisierungGueltig() {
    return true;
  }
}
