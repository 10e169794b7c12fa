/*
 * First page of the H4 supporter-signature form. After the AbstractNlWahlTeil1PdfSpec constructor
 * has run, mapPoliticalGroup adds its mapping using the same formatter.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

public class H4UnterstuetzerunterschriftenTeil1PdfSpec extends AbstractNlWahlTeil1PdfSpec {

	public H4UnterstuetzerunterschriftenTeil1PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter,
			BuildContext buildContext) {
		super(pdfFileRessource, formatter, buildContext);
		// Nur die politische Gruppe wird abgebildet.
		mapPoliticalGroup(formatter);
	}
}
