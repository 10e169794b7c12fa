/*
 * Produces the relocation declaration for several candidates, creating one form spec per candidate
 * with the same Kennwort switch as the single-candidate director. Candidates are limited to those
 * with a relocation declaration. The PDF resource lookup is delegated to
 * Osv11UmzugserklaerungBuildDirector, so both directors select files identically.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.Osv11UmzugserklaerungBlancoPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.Osv11UmzugserklaerungPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.util.function.Predicate;

public class Osv11UmzugserklaerungFuerAlleBewerberBuildDirector extends AbstractAnlageFuerAlleBewerberBuildDirector {

	@Override
	protected PdfFormSpec getPdfFormSpec(final WvpBewerber bewerber, final BuildContext buildContext) {
		if (buildContext.getAnwenderDaten().getBasisdaten().getWahlvorschlagArt().isOhneKennwort()) {
			return new Osv11UmzugserklaerungBlancoPdfSpec(getPdfFileRessource(buildContext), buildContext, formatter, bewerber);
		}
		else {
			return new Osv11UmzugserklaerungPdfSpec(getPdfFileRessource(buildContext), buildContext, formatter, bewerber);
		}
	}

	@Override
	protected PdfFileRessource getPdfFileRessource(final BuildContext buildContext) {
		return Osv11UmzugserklaerungBuildDirector.ermittlePdfFileRessource(buildContext);
	}

	@Override
	protected Predicate<WvpBewerber> bewerberFilter(final BuildContext buildContext) {
		// Only candidates for which isUmzugserklaerungVorhanden is true pass; the context is not
		// consulted.
		return WvpBewerber::isUmzugserklaerungVorhanden;
	}

	@Override
	protected boolean isDokumentAuchOhneFinalisierungGueltig() {
		return false;
	}
}
