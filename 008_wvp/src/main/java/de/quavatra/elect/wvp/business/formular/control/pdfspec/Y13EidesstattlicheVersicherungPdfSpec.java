/*
 * Uses the name and address fields of AbstractNlNameAdressPdfSpec unchanged for the Y13 form,
 * adding no mappings of its own to what the inherited constructor registers.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

public class Y13EidesstattlicheVersicherungPdfSpec extends AbstractNlNameAdressPdfSpec {

    public Y13EidesstattlicheVersicherungPdfSpec(PdfFileRessource pdfFileRessource,
            AnwenderDatenFormatter anwenderDatenFormatter, WvpBewerber bewerber) {
        super(pdfFileRessource, anwenderDatenFormatter, bewerber);
    }
}
