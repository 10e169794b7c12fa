/*
 * Base for single-Bewerber Anlagen. It holds the current Bewerber, which is set from outside, and
 * offers a two-argument addPdf. That method fills the spec from getPdfSpec with the resource from
 * getPdfFileRessource as a standalone document starting at offset 0. Both hooks receive the same
 * context on each call.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.io.IOException;

public abstract class AbstractBewerberAnlageBuildDirector
  extends AbstractAnlageBuildDirector implements BewerberAnlageBuildDirector {

  /**
   * Null until setBewerber is called; the field keeps its value across builds.
   */
  private WvpBewerber bewerber = null;

  @Override
  public WvpBewerber getBewerber() {
    return bewerber;
  }

  @Override
  public void setBewerber(final WvpBewerber bewerber) {
    this.bewerber = bewerber;
  }

  protected void addPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext) throws IOException {
    addPdf(pdfBuilder, getPdfSpec(buildContext), getPdfFileRessource(buildContext), buildContext);
  }

  protected abstract PdfFormSpec getPdfSpec(BuildContext buildContext);

  protected abstract PdfFileRessource getPdfFileRessource(final BuildContext buildContext);
}
