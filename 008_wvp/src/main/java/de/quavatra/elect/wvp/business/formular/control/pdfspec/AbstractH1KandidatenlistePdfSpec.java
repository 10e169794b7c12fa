/*
 * Serves as the common base type for the H1 candidate pages and adds no behaviour of its own.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

/**
 * Kandidatenseiten der H1 (Teil 2 und Zusatzseiten 2a): 20 Bewerber der Liste je Seite.
 */
public abstract class AbstractH1KandidatenlistePdfSpec extends AbstractNlKandidatenlistePdfSpec {

  /**
   * Passes the template, formatter and list unchanged to AbstractNlKandidatenlistePdfSpec.
   */
  protected AbstractH1KandidatenlistePdfSpec(final PdfFileRessource pdfFileRessource,
                                             final AnwenderDatenFormatter formatter, final WvpListe wvpListe) {
    super(pdfFileRessource, formatter, wvpListe);
  }
}
