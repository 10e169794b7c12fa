/*
 * Fills the last H31 page from the first political group in the base data. It writes the group's
 * short name and the formatted name of the person registered for it, found by personendaten id.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

/**
 * Letzte Seite.
 */
public class H31VollmachtTeil3PdfSpec extends PdfFormSpec {

	public H31VollmachtTeil3PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter anwenderDatenFormatter) {
		super(pdfFileRessource);
		put("nameRepresentativePoliticalGroup", wvpAnwenderDaten -> {
			// With an empty group list both fields return an empty string; when there are several
			// groups only index 0 is used.
			if (!wvpAnwenderDaten.getBasisdaten().getPolitischeGruppen().isEmpty()) {
				String registrierendePersonendatenId = wvpAnwenderDaten.getBasisdaten()
						.getPolitischeGruppen().get(0).getRegistrierendePersonendatenId();
				return anwenderDatenFormatter.formatPersonName(wvpAnwenderDaten.getPersonendatenById(registrierendePersonendatenId));
			}
			return "";
		});

		// Applies the same emptiness guard as the name field, so the two fields stay consistent.
		put("political_group", wvpAnwenderDaten -> {
			if (!wvpAnwenderDaten.getBasisdaten().getPolitischeGruppen().isEmpty())
				return wvpAnwenderDaten.getBasisdaten().getPolitischeGruppen().get(0).getKurzname();
			return "";
		});
	}
}
