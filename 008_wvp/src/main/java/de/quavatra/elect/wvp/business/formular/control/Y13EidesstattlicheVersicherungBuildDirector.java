/*
 * Builds the sworn-declaration form for one candidate through addPdf, always from the Y13 resource
 * whatever the election or nomination kind; the document is not valid without finalisation.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.Y13EidesstattlicheVersicherungPdfSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

import java.io.IOException;

public class Y13EidesstattlicheVersicherungBuildDirector extends AbstractBewerberAnlageBuildDirector {

	@Override
	public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext) throws IOException {
		addPdf(pdfBuilder, buildContext);
	}

	@Override
	protected PdfFormSpec getPdfSpec(final BuildContext buildContext) {
		// The spec takes the resource constant directly rather than through getPdfFileRessource,
		// so both places must name the same constant if the resource changes.
		return new Y13EidesstattlicheVersicherungPdfSpec(NlPdfFileRessource.Y13_EIDESSTATTLICHEVERSICHERUNG, formatter, getBewerber());
	}

	@Override
	protected PdfFileRessource getPdfFileRessource(final BuildContext buildContext) {
		return NlPdfFileRessource.Y13_EIDESSTATTLICHEVERSICHERUNG;
	}

	@Override
	protected boolean isDokumentAuchOhneFinalisierungGueltig() {
		return false;
	}
}
