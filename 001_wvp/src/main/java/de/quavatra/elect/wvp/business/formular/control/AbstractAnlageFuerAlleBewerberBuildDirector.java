/*
 * Fills one PDF per Bewerber who passes bewerberFilter; which Bewerber are visited, and in what
 * order, is decided by AnlageFuerAlleBewerberBuildUtil. Each fill uses the spec returned by
 * getPdfFormSpec for that Bewerber and the resource from getPdfFileRessource. Every Bewerber's
 * document is numbered on its own, starting at offset 0.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.io.IOException;
import java.util.function.Predicate;

/**
 * Abstrakte Klasse für Anlagen die für alle Bewerber der WVP befüllt werden. Der
 * Aufruf {@link #getPdfFormSpec(WvpBewerber, BuildContext)} liefert dann die Zugriffsdetails auf
 * das PDF.
 */
public abstract class AbstractAnlageFuerAlleBewerberBuildDirector extends AbstractAnlageBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext)
    throws IOException {

    final WvpAnwenderDaten anwenderDaten = buildContext.getAnwenderDaten();

    AnlageFuerAlleBewerberBuildUtil.buildPdf(anwenderDaten, bewerberFilter(buildContext),
      wvpBewerber -> {
        // The spec varies per Bewerber while the resource depends only on the context, so the same
        // resource can be filled with different specs.
        addPdf(pdfBuilder, getPdfFormSpec(wvpBewerber, buildContext),
          getPdfFileRessource(buildContext), buildContext);
      });
  }

  protected abstract PdfFormSpec getPdfFormSpec(final WvpBewerber wvpBewerber,
                                                final BuildContext buildContext);

  protected abstract PdfFileRessource getPdfFileRessource(final BuildContext buildContext);

  /**
   * By default every Bewerber is accepted.
   */
  protected Predicate<WvpBewerber> bewerberFilter(final BuildContext buildContext) {
    return bewerber -> true;
  }
}
