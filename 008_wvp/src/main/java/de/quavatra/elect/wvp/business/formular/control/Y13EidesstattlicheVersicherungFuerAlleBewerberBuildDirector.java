/*
 * Creates one sworn-declaration spec for each candidate handed in by the all-candidates base
 * class, all from the fixed Y13 resource; no candidate filter is overridden here, and the document
 * requires finalisation.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.Y13EidesstattlicheVersicherungPdfSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

public class Y13EidesstattlicheVersicherungFuerAlleBewerberBuildDirector extends AbstractAnlageFuerAlleBewerberBuildDirector {

	@Override
	protected PdfFormSpec getPdfFormSpec(final WvpBewerber bewerber, final BuildContext buildContext) {
		// The spec and getPdfFileRessource each name Y13_EIDESSTATTLICHEVERSICHERUNG directly, so
		// keep the two in step.
		return new Y13EidesstattlicheVersicherungPdfSpec(NlPdfFileRessource.Y13_EIDESSTATTLICHEVERSICHERUNG, formatter, bewerber);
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
