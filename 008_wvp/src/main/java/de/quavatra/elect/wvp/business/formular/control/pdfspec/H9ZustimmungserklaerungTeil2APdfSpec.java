/*
 * Sets up the PDF spec for part 2A of the H9 consent declaration on the shared candidate-list
 * base, changing two sizing hooks: one full page of entities counts as already placed before this
 * page, and the list size comes from the number of list positions in the list.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

public class H9ZustimmungserklaerungTeil2APdfSpec extends AbstractNlKandidatenlistePdfSpec {

    public H9ZustimmungserklaerungTeil2APdfSpec(PdfFileRessource pdfFileRessource,
            AnwenderDatenFormatter anwenderDatenFormatter, WvpListe wvpListe) {
        super(pdfFileRessource, anwenderDatenFormatter, wvpListe);
    }

    /**
     * The entity data is ignored here; the offset always equals one page's capacity from
     * getAnzahlEntitiesProSeite.
     */
    @Override
    public int getAnzahlEntitiesVorDerSeite(WvpAnwenderDaten wvpAnwenderDaten) {
        return getAnzahlEntitiesProSeite();
    }

    @Override
    public int getListSize(WvpAnwenderDaten anwenderDaten) {
        return getAnzahlListenpositionenFuerListe(anwenderDaten);
    }
}
