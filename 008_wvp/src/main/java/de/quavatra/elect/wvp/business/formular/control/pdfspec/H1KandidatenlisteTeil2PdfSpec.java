/*
 * Candidate-list page that is always added and sized to exactly one page of entries.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

public class H1KandidatenlisteTeil2PdfSpec extends AbstractH1KandidatenlistePdfSpec {

  public H1KandidatenlisteTeil2PdfSpec(final PdfFileRessource pdfFileRessource,
                                       final AnwenderDatenFormatter formatter,
                                       final WvpListe wvpList) {
    super(pdfFileRessource, formatter, wvpList);

  }

  @Override
  public boolean isSeiteHinzufuegenErzwingen() {
    // Forces the page into the output even when the list would not otherwise need it.
    return true;
  }

  @Override
  public int getListSize(final WvpAnwenderDaten anwenderDaten) {
    // Reporting one page as the size fixes the page count at one, whatever the real list length.
    return getAnzahlEntitiesProSeite();
  }

}
