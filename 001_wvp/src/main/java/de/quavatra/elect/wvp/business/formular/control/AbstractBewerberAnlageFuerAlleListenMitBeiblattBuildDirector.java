/*
 * Passes the filter, setListe and a build callback to AnlageFuerListenpositionenBuildUtil. For
 * each accepted Listenposition, the superclass build runs and reads the Liste given to setListe.
 * The callback ignores its argument. The current Bewerber must be set before buildPdf, because the
 * filter calls getId on it.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.io.IOException;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;

/**
 * Abstrakte Klasse für Anlagen, die für den gesetzten Bewerber zu jeder Liste befüllt
 * werden, auf der er eine Listenposition hat.
 */
public abstract class AbstractBewerberAnlageFuerAlleListenMitBeiblattBuildDirector
  extends AbstractListeBewerberAnlageMitBeiblattBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder,
                       final BuildContext buildContext)
    throws IOException {

    AnlageFuerListenpositionenBuildUtil.buildPdf(buildContext.getAnwenderDaten(),
      listenpositionFilter(), this::setListe,
      wvpBewerber -> super.buildPdf(pdfBuilder, buildContext));
  }

  protected Predicate<WvpListenposition> listenpositionFilter() {
    // StringUtils.equals treats two null ids as equal and a single null as unequal.
    return listenposition -> StringUtils.equals(listenposition.getBewerberId(), getBewerber()
      .getId());
  }
}
