/*
 * Extends the blank Osv11 Umzugserklaerung spec with one more field, registered after the
 * inherited constructor has put all base fields.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

public class Osv11UmzugserklaerungPdfSpec extends Osv11UmzugserklaerungBlancoPdfSpec {

    public Osv11UmzugserklaerungPdfSpec(PdfFileRessource pdfFileRessource,
            BuildContext buildContext, AnwenderDatenFormatter anwenderDatenFormatter,
            WvpBewerber bewerber) {
        super(pdfFileRessource, buildContext, anwenderDatenFormatter, bewerber);
        
        // Fills the political group field with the name held in the Basisdaten, not with any
        // Bewerber data.
        put("political_group", wvpAnwenderDaten -> {
            return wvpAnwenderDaten.getBasisdaten().getName();
        });        
    }
}
