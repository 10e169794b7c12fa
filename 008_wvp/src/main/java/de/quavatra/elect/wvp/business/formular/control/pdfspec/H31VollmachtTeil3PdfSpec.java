package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

/**
 * Letzte Seite.
 */
public class H31VollmachtTeil3PdfSpec extends PdfFormSpec {

	public H31VollmachtTeil3PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter anwenderDatenFormatter) {
		super(pdfFileRessource);
		put("nameRepresentativePoliticalGroup", daten -> {
			WvpAnwenderDaten wvpAnwenderDaten = daten;
			if (!wvpAnwenderDaten.getBasisdaten().getPolitischeGruppen().isEmpty()) {
				String registrierendePersonendatenId = wvpAnwenderDaten.getBasisdaten()
						.getPolitischeGruppen().get(0).getRegistrierendePersonendatenId();
				return anwenderDatenFormatter.formatPersonName(wvpAnwenderDaten.getPersonendatenById(registrierendePersonendatenId));
			}
			return "";
		});

		put("political_group", o -> {
			WvpAnwenderDaten wvpAnwenderDaten = o;
			if (!wvpAnwenderDaten.getBasisdaten().getPolitischeGruppen().isEmpty())
				return wvpAnwenderDaten.getBasisdaten().getPolitischeGruppen().get(0).getKurzname();
			return "";
		});
	}
}
