/*
 * Gives the base class one eligibility-certificate spec per Bewerber it passes in. Template and
 * spec class are the same as in the single-Bewerber director; only the Bewerber arrives as an
 * argument instead of coming from getBewerber.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.WaehlbarkeitsbescheinigungPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.WvpPdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

/** Wählbarkeitsbescheinigung für alle Bewerber, nacheinander in einem Dokument. */
public class WaehlbarkeitsbescheinigungFuerAlleBewerberBuildDirector extends AbstractAnlageFuerAlleBewerberBuildDirector {

  @Override
  protected PdfFormSpec getPdfFormSpec(final WvpBewerber bewerber, final BuildContext buildContext) {
    // A fresh spec is created for each Bewerber passed in, so every page set is bound to its own
    // Bewerber.
    return new WaehlbarkeitsbescheinigungPdfSpec(getPdfFileRessource(buildContext), formatter, buildContext.getWahl(), bewerber);
  }

  @Override
  protected PdfFileRessource getPdfFileRessource(final BuildContext buildContext) {
    // Same template as WaehlbarkeitsbescheinigungBuildDirector, so both downloads fill the same
    // form.
    return WvpPdfFileRessource.WAEHLBARKEITSBESCHEINIGUNG;
  }
}
