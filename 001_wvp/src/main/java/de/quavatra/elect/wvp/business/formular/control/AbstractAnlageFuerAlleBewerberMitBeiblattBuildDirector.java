package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.io.IOException;
import java.util.function.Predicate;

/**
 * Abstrakte Klasse für Anlagen die für alle Bewerber der WVP mit Beiblattunverterstützung
 * befüllt werden. D.h. von jedem Bewerber, der die Bedingungen erfüllt, wird ein WvpBewerber in
 * {@link #setBewerber(WvpBewerber)} geladen und auf dessen Basis dann die PDF-Seiten befüllt.
 */
public abstract class AbstractAnlageFuerAlleBewerberMitBeiblattBuildDirector extends AbstractBewerberAnlageMitBeiblattBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext)
    throws IOException {

    AnlageFuerAlleBewerberBuildUtil.buildPdf(buildContext.getAnwenderDaten(), bewerberFilter(),
      wvpBewerber -> {
        // The Bewerber is set before super.buildPdf, which reads it from this instance.
        setBewerber(wvpBewerber);
        super.buildPdf(pdfBuilder, buildContext);
      });
  }

  /**
   * Accepts every Bewerber unless overridden.
   */
  protected Predicate<WvpBewerber> bewerberFilter() {
    return bewerber -> true;
  }
}
