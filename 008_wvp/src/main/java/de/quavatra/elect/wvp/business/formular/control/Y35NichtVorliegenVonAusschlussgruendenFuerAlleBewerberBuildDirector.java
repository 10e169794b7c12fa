/*
 * Produces the Y35 declaration for every candidate in one document by supplying the base class
 * with a spec for each candidate it passes in. The template is always the same, whatever the
 * election type.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.Y35NichtVorliegenVonAusschlussGrundenPdfSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

/**
 * Y35 Erklärungen über das Nichtvorliegen von Ausschlussgründen aller Bewerber in einem Dokument.
 */
public class Y35NichtVorliegenVonAusschlussgruendenFuerAlleBewerberBuildDirector extends AbstractAnlageFuerAlleBewerberBuildDirector {

	/**
	 * The candidate arrives as a parameter rather than from a director field, so each call yields
	 * a spec for exactly the candidate it is given.
	 */
	@Override
	protected PdfFormSpec getPdfFormSpec(final WvpBewerber bewerber, final BuildContext buildContext) {
		return new Y35NichtVorliegenVonAusschlussGrundenPdfSpec(getPdfFileRessource(buildContext), formatter, bewerber);
	}

	/**
	 * Returns the same fixed template as the single-candidate Y35 director.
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
