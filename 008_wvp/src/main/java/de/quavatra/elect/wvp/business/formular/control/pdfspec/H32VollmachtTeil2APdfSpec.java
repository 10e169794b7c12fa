/*
 * Paged H32 candidate-list spec. It counts one full page of entities as coming before its own
 * page. Its list size is the number of list positions of the WvpListe it was given.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

public class H32VollmachtTeil2APdfSpec extends AbstractNlKandidatenlistePdfSpec {
	public H32VollmachtTeil2APdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter,
			WvpListe wvpListe) {
		super(pdfFileRessource, formatter, wvpListe);
	}

	@Override
	public int getAnzahlEntitiesVorDerSeite(WvpAnwenderDaten shellData) {
		return getAnzahlEntitiesProSeite();
	}

	@Override
	public int getListSize(WvpAnwenderDaten shellData) {
		return getAnzahlListenpositionenFuerListe(shellData);
	}
}
