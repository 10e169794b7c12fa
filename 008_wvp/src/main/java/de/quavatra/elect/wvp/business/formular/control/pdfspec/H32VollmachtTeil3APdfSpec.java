/*
 * H32 continuation spec built on AbstractH32VollmachtPdfSpec. Its list is the political groups of
 * the base data, not list positions. One full page of entities counts as coming before it.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

public class H32VollmachtTeil3APdfSpec extends AbstractH32VollmachtPdfSpec {
	public H32VollmachtTeil3APdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter,
			BuildContext context) {
		super(pdfFileRessource, formatter, context);
	}

	@Override
	public int getAnzahlEntitiesVorDerSeite(WvpAnwenderDaten shellData) {
		return getAnzahlEntitiesProSeite();
	}

	@Override
	public int getListSize(WvpAnwenderDaten wvpAnwenderDaten) {
		// An empty group list gives size 0; three groups give 3.
		return wvpAnwenderDaten.getBasisdaten().getPolitischeGruppen().size();
	}
}
