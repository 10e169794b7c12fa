/*
 * Produces a single H4 list page. getListSize reports exactly one page's capacity and
 * isSeiteHinzufuegenErzwingen returns true, so the page is added even when the list is empty.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

public class H4UnterstuetzerunterschriftenTeil2PdfSpec extends AbstractNlKandidatenlistePdfSpec {

	public H4UnterstuetzerunterschriftenTeil2PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter,
			WvpListe wvpListe) {
		super(pdfFileRessource, formatter, wvpListe);
		// The heading number is the constant "3.", unlike the "5." used on the H31 and H32 pages.
		put("headingNumber", o -> {
			return "3.";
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
