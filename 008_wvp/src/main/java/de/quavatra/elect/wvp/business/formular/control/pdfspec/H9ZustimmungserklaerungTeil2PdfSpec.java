/*
 * Sets up the PDF spec for part 2 of the H9 consent declaration on the shared candidate-list base.
 * It fills the headingNumber field with the fixed text "4.", always asks for a page to be added,
 * and reports a list size of exactly one page's entity capacity.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

public class H9ZustimmungserklaerungTeil2PdfSpec extends AbstractNlKandidatenlistePdfSpec {

    private static final String HEADING_NUMBER = "4.";

    public H9ZustimmungserklaerungTeil2PdfSpec(
        PdfFileRessource pdfFileRessource,
        AnwenderDatenFormatter anwenderDatenFormatter,
        WvpListe wvpListe) {
        super(pdfFileRessource, anwenderDatenFormatter, wvpListe);
        put("headingNumber", ad -> HEADING_NUMBER);
    }

    @Override
    public boolean isSeiteHinzufuegenErzwingen() {
        return true;
    }

    /**
     * The user data is not consulted, so the size stays at one page however long the list is.
     */
    @Override
    public int getListSize(WvpAnwenderDaten anwenderDaten) {
        return getAnzahlEntitiesProSeite();
    }
}
