package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import java.io.IOException;
import java.util.function.Predicate;

/**
 * Abstrakte Klasse für Anlagen die für alle Liste was mit Beiblattunverterstützung
 * befüllt werden. D.h. von jeder Listen die Bedingungen erfüllt wird ein WvpList in die
 * {@link #setListe(WvpListe)} geladen und auf dessen Basis dann die PDF-Seiten befüllt.
 */
public abstract class AbstractAnlageFuerAlleListenMitBeiblattBuildDirector extends AbstractListeAnlageMitBeiblattBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext)
    throws IOException {

    AnlageFuerAlleListenBuildUtil.buildPdf(buildContext.getAnwenderDaten(), listeFilter(),
      wvpList -> {
        // The list is set before super.buildPdf, which reads it from this instance.
        setListe(wvpList);

        super.buildPdf(pdfBuilder, buildContext);
      });
  }

  /**
   * Accepts every list unless overridden.
   */
  protected Predicate<WvpListe> listeFilter() {
    return liste -> true;
  }
}
