package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;

import java.io.IOException;
import java.util.function.Predicate;

/**
 * Abstrakte Klasse für Anlagen die für alle Aufstellungsversammlungen mit Beiblattunterstützung
 * befüllt werden. D.h. jede Aufstellungsversammlung, die die Bedingungen erfüllt, wird über
 * {@link #setAufstellungsversammlung(WvpAufstellungsversammlung)} gesetzt und auf deren Basis
 * dann die PDF-Seiten befüllt.
 */
public abstract class AbstractAnlageFuerAlleAufstellungsversammlungenMitBeiblattBuildDirector extends AbstractAufstellungsversammlungAnlageMitBeiblattBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext)
    throws IOException {

    // Each accepted Aufstellungsversammlung is set before super.buildPdf, which reads it from this
    // instance. The order of these two calls matters.
    AnlageFuerAlleAufstellungsversammlungenBuildUtil.buildPdf(
      buildContext.getAnwenderDaten(),
      aufstellungsversammlungFilter(),
      aufstellungsversammlung -> {
        setAufstellungsversammlung(aufstellungsversammlung);
        super.buildPdf(pdfBuilder, buildContext);
      });
  }

  /**
   * Accepts every Aufstellungsversammlung unless overridden.
   */
  protected Predicate<WvpAufstellungsversammlung> aufstellungsversammlungFilter() {
    return aufstellungsversammlung -> true;
  }
}
