/*
 * Builds a whole Anlage from the spec list returned by getPdfFormSpecs, writing each spec only
 * when isWritePdf holds. It keeps a running page offset and a section total for "page x of y"
 * numbering. A section starts at a written spec flagged with isResetSeitenzahlen, and
 * ermittleSeitenanzahlGesamt precomputes that section's page count with the same chunking rules
 * the writing loop uses. Entity-list specs are written once per chunk of entries, and
 * createEntityListMappings changes the spec's state before each fill.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.AbstractEntityListPdfFormSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import java.io.IOException;
import java.util.List;

/**
 * Abstrakte Klasse für Anlagen mit Beiblättern. Es werden alle PDFs hintereinander weg
 * ausgefüllt; Listen-Formulare werden so oft wiederholt, bis alle Einträge der Liste
 * untergebracht sind.
 */
public abstract class AbstractAnlageMitBeiblattBuildDirector extends AbstractAnlageBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext)
    throws IOException {

    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();

    final List<PdfFormSpec> pdfFormSpecs = getPdfFormSpecs(buildContext);

    int pdfFormSpecIndex = 0;
    int seitenzahlOffset = 0;

    // The first total covers the specs from index 0 up to the next later spec flagged for reset.
    int seitenzahlGesamt = ermittleSeitenanzahlGesamt(pdfFormSpecIndex, pdfFormSpecs, buildContext);

    for (final PdfFormSpec pdfFormSpec : pdfFormSpecs) {
      if (pdfFormSpec.isWritePdf(anwenderDaten)) {

        // A reset applies only to a written spec; the total is then recomputed from the current
        // index onward.
        if (pdfFormSpec.isResetSeitenzahlen()) {
          seitenzahlOffset = 0; // reset

          seitenzahlGesamt = ermittleSeitenanzahlGesamt(pdfFormSpecIndex, pdfFormSpecs,
            buildContext);
        }

        if (pdfFormSpec instanceof AbstractEntityListPdfFormSpec bewerberlistePdfFormSpec) {
          boolean seiteHinzugefuegt = false;

          if (bewerberlistePdfFormSpec.isSeiteHinzufuegen(anwenderDaten)) {
            final int anzahlBewerberVorDerSeite =
              bewerberlistePdfFormSpec.getAnzahlEntitiesVorDerSeite(anwenderDaten);
            final int anzahlListenpositionen = bewerberlistePdfFormSpec.getListSize(anwenderDaten);
            final int anzahlBewerberProSeite = bewerberlistePdfFormSpec.getAnzahlEntitiesProSeite();

            // Example: 2 entries before the page, 11 in the list and 4 per page give offsets 2, 6
            // and 10, so three copies; if the list is no longer than the entries before the page,
            // the loop does not run.
            for (int bewerberOffset = anzahlBewerberVorDerSeite;
                 bewerberOffset < anzahlListenpositionen;
                 bewerberOffset += anzahlBewerberProSeite) {

              // Must run before addPdf, because the filler reads the mappings the spec now holds
              // for the entries from this offset.
              bewerberlistePdfFormSpec.createEntityListMappings(anwenderDaten, bewerberOffset);

              addPdf(pdfBuilder, bewerberlistePdfFormSpec, pdfFormSpec.getPdfFileRessource(),
                seitenzahlOffset, seitenzahlGesamt, buildContext);
              seiteHinzugefuegt = true;

              seitenzahlOffset += pdfFormSpec.getNumberOfPages();
            }
          }

          // Adds one empty copy when the spec forces a page and no copy was written, whether
          // because isSeiteHinzufuegen was false or because the list was too short.
          if (!seiteHinzugefuegt && bewerberlistePdfFormSpec.isSeiteHinzufuegenErzwingen()) {
            bewerberlistePdfFormSpec.putEmptyEntityListMappings();

            addPdf(pdfBuilder, bewerberlistePdfFormSpec, pdfFormSpec.getPdfFileRessource(),
              seitenzahlOffset, seitenzahlGesamt, buildContext);
            seitenzahlOffset += pdfFormSpec.getNumberOfPages();
          }
        }
        else {
          addPdf(pdfBuilder, pdfFormSpec, pdfFormSpec.getPdfFileRessource(), seitenzahlOffset, seitenzahlGesamt, buildContext);

          seitenzahlOffset += pdfFormSpec.getNumberOfPages();
        }
      }

      // Counts every spec, including unwritten ones, so the index stays aligned with list
      // positions for ermittleSeitenanzahlGesamt.
      pdfFormSpecIndex++;
    }
  }

  /**
   * Sums the pages of the specs from pdfFormSpecIndex up to, but excluding, the next later spec
   * flagged for reset, whether or not that spec is written.
   */
  private int ermittleSeitenanzahlGesamt(final int pdfFormSpecIndex,
                                         final List<PdfFormSpec> pdfFormSpecs,
                                         final BuildContext buildContext) {

    int result = 0;
    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();

    for (int i = 0; i < pdfFormSpecs.size(); i++) {
      final PdfFormSpec pdfFormSpec = pdfFormSpecs.get(i);

      if (i >= pdfFormSpecIndex) {
        // The check uses i > pdfFormSpecIndex, so the spec that starts a section is counted rather
        // than ending its own section.
        if (i > pdfFormSpecIndex && pdfFormSpec.isResetSeitenzahlen()) {
          return result;
        }

        result += ermittleSeitenanzahl(pdfFormSpec, anwenderDaten);
      }
    }

    return result;
  }

  private int ermittleSeitenanzahl(final PdfFormSpec pdfFormSpec,
                                   final WvpAnwenderDaten anwenderDaten) {

    if (! pdfFormSpec.isWritePdf(anwenderDaten))
      return 0;

    if (pdfFormSpec instanceof AbstractEntityListPdfFormSpec bewerberlistePdfFormSpec) {
      final int anzahlBewerberVorDerSeite =
        bewerberlistePdfFormSpec.getAnzahlEntitiesVorDerSeite(anwenderDaten);
      final int anzahlListenpositionen = bewerberlistePdfFormSpec.getListSize(anwenderDaten);
      final int anzahlBewerberProSeite = bewerberlistePdfFormSpec.getAnzahlEntitiesProSeite();

      int seitenAnzahl = 0;
      if (anzahlListenpositionen > anzahlBewerberVorDerSeite) {
        // Example: 11 entries, 2 before the page, 4 per page and 2 pages per copy give ceil(9 / 4)
        // = 3 copies, which is 6 pages.
        seitenAnzahl =
          (int) Math.ceil((double) (anzahlListenpositionen - anzahlBewerberVorDerSeite) /
                          anzahlBewerberProSeite) * pdfFormSpec.getNumberOfPages();
      }

      // When no chunk is produced but the spec forces a page, one copy's pages are counted.
      if (seitenAnzahl == 0 && bewerberlistePdfFormSpec.isSeiteHinzufuegenErzwingen()) {
        return pdfFormSpec.getNumberOfPages();
      }

      return seitenAnzahl;
    }
    else {
      return pdfFormSpec.getNumberOfPages();
    }
  }

  protected abstract List<PdfFormSpec> getPdfFormSpecs(final BuildContext buildContext);
}
