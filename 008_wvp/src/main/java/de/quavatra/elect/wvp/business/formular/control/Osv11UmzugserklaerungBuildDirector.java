/*
 * Builds the relocation-declaration attachment for a single candidate, adding one PDF through
 * addPdf. The form spec and the PDF resource follow the same two switches. Nominations without a
 * Kennwort get the Blanco spec and resource, and Bestuurscommissie elections use the BC resource
 * variants, giving four resources in all. The static resource lookup is shared with the
 * all-candidates director, and the document is not valid without finalisation.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.Osv11UmzugserklaerungBlancoPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.Osv11UmzugserklaerungPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;

import java.io.IOException;

public class Osv11UmzugserklaerungBuildDirector extends AbstractBewerberAnlageBuildDirector {

	@Override
	public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext) throws IOException {
		addPdf(pdfBuilder, buildContext);
	}

	@Override
	protected PdfFormSpec getPdfSpec(final BuildContext buildContext) {
		if (buildContext.getAnwenderDaten().getBasisdaten().getWahlvorschlagArt().isOhneKennwort()) {
			// The spec is built for the candidate from getBewerber, and its resource comes from
			// ermittlePdfFileRessource, so spec and file follow the same Kennwort check.
			return new Osv11UmzugserklaerungBlancoPdfSpec(getPdfFileRessource(buildContext), buildContext, formatter, getBewerber());
		}
		else {
			return new Osv11UmzugserklaerungPdfSpec(getPdfFileRessource(buildContext), buildContext, formatter, getBewerber());
		}
	}

	@Override
	protected PdfFileRessource getPdfFileRessource(final BuildContext buildContext) {
		return ermittlePdfFileRessource(buildContext);
	}

	/**
	 * Example: no Kennwort with BESTUURSCOMMISSIE yields OSV1_1_UMZUGSERKLAERUNG_BLANCO_BC, while
	 * a Kennwort with any other election kind yields OSV1_1_UMZUGSERKLAERUNG. It is static so
	 * other directors can pick the same file without an instance.
	 */
	public static NlPdfFileRessource ermittlePdfFileRessource(final BuildContext buildContext) {
		final NlWvpWahlart nlWvpWahlart = NlWvpWahlart.valueOf(buildContext.getWahl());

		if (buildContext.getAnwenderDaten().getBasisdaten().getWahlvorschlagArt().isOhneKennwort()) {
			if (NlWvpWahlart.BESTUURSCOMMISSIE.equals(nlWvpWahlart)) {
				return NlPdfFileRessource.OSV1_1_UMZUGSERKLAERUNG_BLANCO_BC;
			} else {

				return NlPdfFileRessource.OSV1_1_UMZUGSERKLAERUNG_BLANCO;
			}
		}
		else {
			if (NlWvpWahlart.BESTUURSCOMMISSIE.equals(nlWvpWahlart)) {
				return NlPdfFileRessource.OSV1_1_UMZUGSERKLAERUNG_BC;
			} else {
				return NlPdfFileRessource.OSV1_1_UMZUGSERKLAERUNG;
			}
		}
	}

	@Override
	protected boolean isDokumentAuchOhneFinalisierungGueltig() {
		return false;
	}
}
