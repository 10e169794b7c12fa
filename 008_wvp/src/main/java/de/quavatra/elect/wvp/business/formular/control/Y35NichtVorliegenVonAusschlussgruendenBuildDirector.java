/*
 * Produces the Y35 declaration for the single candidate set on this director. buildPdf passes the
 * builder and context straight to the inherited addPdf. The spec always uses one fixed template
 * together with the current candidate.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.Y35NichtVorliegenVonAusschlussGrundenPdfSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;

import java.io.IOException;

/**
 * Y35 Erklärung über das Nichtvorliegen von Ausschlussgründen (Europawahl) eines Bewerbers.
 */
public class Y35NichtVorliegenVonAusschlussgruendenBuildDirector extends AbstractBewerberAnlageBuildDirector {

	/**
	 * Replaces the inherited buildPdf with a single call to addPdf.
	 */
	@Override
	public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext) throws IOException {
		addPdf(pdfBuilder, buildContext);
	}

	/**
	 * Reads getBewerber when the method is called, so the candidate must be set before the build
	 * runs.
	 */
	@Override
	protected PdfFormSpec getPdfSpec(final BuildContext buildContext) {
		return new Y35NichtVorliegenVonAusschlussGrundenPdfSpec(getPdfFileRessource(buildContext), formatter, getBewerber());
	}

	/**
	 * Every election type uses this template, with no _BC or other variant.
	 */
	@Override
	protected PdfFileRessource getPdfFileRessource(final BuildContext buildContext) {
		return NlPdfFileRessource.Y35_NICHTVORLIEGENVONAUSSCHLUSSGRUNDEN;
	}

	/**
	 * Same false result as the other directors here.
	 */
	@Override
	protected boolean isDokumentAuchOhneFinalisierungGueltig() {
		return false;
	}
}
