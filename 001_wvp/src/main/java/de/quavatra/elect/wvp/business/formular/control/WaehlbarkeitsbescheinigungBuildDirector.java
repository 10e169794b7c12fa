/*
 * Builds the eligibility certificate for one Bewerber: buildPdf delegates to the inherited addPdf,
 * and getPdfSpec joins the fixed template, the election from the context and the Bewerber set on
 * the director via getBewerber. It shares its template and spec class with the all-Bewerber
 * variant.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.WaehlbarkeitsbescheinigungPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.WvpPdfFileRessource;

import java.io.IOException;

/** Wählbarkeitsbescheinigung für den gesetzten Bewerber. */
public class WaehlbarkeitsbescheinigungBuildDirector extends AbstractBewerberAnlageBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext) throws IOException {
    addPdf(pdfBuilder, buildContext);
  }

  @Override
  protected PdfFormSpec getPdfSpec(final BuildContext buildContext) {
    // The Bewerber is read from the director at the moment the spec is created, so it must be set
    // before this call.
    return new WaehlbarkeitsbescheinigungPdfSpec(getPdfFileRessource(buildContext), formatter, buildContext.getWahl(), getBewerber());
  }

  @Override
  protected PdfFileRessource getPdfFileRessource(final BuildContext buildContext) {
    return WvpPdfFileRessource.WAEHLBARKEITSBESCHEINIGUNG;
  }
}
