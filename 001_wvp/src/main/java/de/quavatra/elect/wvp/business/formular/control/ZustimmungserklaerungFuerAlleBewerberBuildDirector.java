/*
 * Gives the base class one consent-declaration spec per Bewerber it passes in. Template and spec
 * class match the single-Bewerber director; only the Bewerber comes in as an argument rather than
 * from getBewerber.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.ZustimmungserklaerungPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.formular.entity.WvpPdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

/** Zustimmungserklärung für alle Bewerber, nacheinander in einem Dokument. */
public class ZustimmungserklaerungFuerAlleBewerberBuildDirector extends AbstractAnlageFuerAlleBewerberBuildDirector {

  @Override
  protected PdfFormSpec getPdfFormSpec(final WvpBewerber bewerber, final BuildContext buildContext) {
    // A new spec is built for each Bewerber, so every page set is bound to the Bewerber passed in.
    return new ZustimmungserklaerungPdfSpec(getPdfFileRessource(buildContext), formatter, buildContext.getWahl(), bewerber);
  }

  @Override
  protected PdfFileRessource getPdfFileRessource(final BuildContext buildContext) {
    // Same template as ZustimmungserklaerungBuildDirector, so both downloads fill the same form.
    return WvpPdfFileRessource.ZUSTIMMUNGSERKLAERUNG;
  }
}
