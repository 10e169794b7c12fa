/*
 * Last H4 page with no field mappings of its own; only the PDF resource is passed to PdfFormSpec.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

/**
 * Letzte Seite.
 */
public class H4UnterstuetzerunterschriftenTeil3PdfSpec extends PdfFormSpec {

	public H4UnterstuetzerunterschriftenTeil3PdfSpec(PdfFileRessource pdfFileRessource, AnwenderDatenFormatter formatter) {
		super(pdfFileRessource);
	}

}
