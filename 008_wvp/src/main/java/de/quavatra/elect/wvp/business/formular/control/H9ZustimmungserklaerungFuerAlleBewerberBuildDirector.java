package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;

import jakarta.enterprise.inject.Typed;

import java.io.IOException;

/**
 * H9 Zustimmungserklärungen aller Bewerber in einem Dokument, je Bewerber für seine erste Liste. Nur unter dem eigenen
 * Typ ein Bean, damit die Injektion des H9-Build-Directors je Bewerber eindeutig bleibt.
 */
@Typed(H9ZustimmungserklaerungFuerAlleBewerberBuildDirector.class)
public class H9ZustimmungserklaerungFuerAlleBewerberBuildDirector extends H9ZustimmungserklaerungBuildDirector {

  @Override
  public void buildPdf(final PdfBuilder pdfBuilder, final BuildContext buildContext) throws IOException {
    // Clears any list from an earlier use, so each Bewerber's list is found through ermittleListe.
    setListe(null);
    // Every Bewerber is taken. The Bewerber must be set before super.buildPdf, because the specs
    // read getBewerber().
    AnlageFuerAlleBewerberBuildUtil.buildPdf(buildContext.getAnwenderDaten(), bewerber -> true, bewerber -> {
      setBewerber(bewerber);
      super.buildPdf(pdfBuilder, buildContext);
    });
  }
}
