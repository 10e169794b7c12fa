/*
 * Last H32 page. Its list size is fixed at one page's capacity, so the list spans a single page.
 * All field mappings come from AbstractH32VollmachtPdfSpec.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

/**
 * Letzte Seite.
 */
public class H32VollmachtTeil3PdfSpec extends AbstractH32VollmachtPdfSpec {

	public H32VollmachtTeil3PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter,
			BuildContext context) {
		super(pdfFileRessource, formatter, context);
	}

	@Override
	public int getListSize(WvpAnwenderDaten wvpAnwenderDaten) {
		return getAnzahlEntitiesProSeite();
	}
}
