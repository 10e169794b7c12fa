/*
 * Produces only the second-to-last H32 page. getListSize reports exactly one page's capacity and
 * isSeiteHinzufuegenErzwingen returns true, so one page is added even when the list is empty.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

/**
 * Erzeugt nur die vorletzte Seite.
 */
public class H32VollmachtTeil2PdfSpec extends AbstractNlKandidatenlistePdfSpec {

	public H32VollmachtTeil2PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter,
			WvpListe wvpListe) {
		super(pdfFileRessource, formatter, wvpListe);
		// The heading number is the constant "5.", the same as on the H31 counterpart.
		put("headingNumber", o -> {
			return "5.";
		});
	}

	@Override
	public boolean isSeiteHinzufuegenErzwingen() {
		return true;
	}

	@Override
	public int getListSize(WvpAnwenderDaten shellData) {
		return getAnzahlEntitiesProSeite(); // Nur eine Seite erzeugen.
	}
}
