/*
 * Builds the H9 consent form for the current candidate. First, ermittleListe picks the list: the
 * one set on the director, or else the first list found for the candidate. That list then fills
 * both the Teil 1 context and the list pages 2/2a, while Teil 3 receives the candidate. The
 * subclass H9ZustimmungserklaerungFuerAlleBewerberBuildDirector clears the list and sets each
 * candidate in turn before calling buildPdf, so its pages always go through the fallback.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.H9ZustimmungserklaerungTeil1PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H9ZustimmungserklaerungTeil2APdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H9ZustimmungserklaerungTeil2PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H9ZustimmungserklaerungTeil3PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlBuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpListe;

import java.util.List;

/**
 * H9 Zustimmungserklärung eines Bewerbers: Teil 1 (Wahl, Gruppe, Wahlkreise), die Liste, auf der er steht ("4.")
 * mit Zusatzseiten, und seine Erklärung mit Anschrift bzw. der seines Bevollmächtigten. Ist keine Liste gesetzt,
 * wird die erste Liste des Bewerbers genommen.
 */
public class H9ZustimmungserklaerungBuildDirector extends AbstractListeBewerberAnlageMitBeiblattBuildDirector {

  @Override
  protected List<PdfFormSpec> getPdfFormSpecs(final BuildContext buildContext) {
    // The list must be resolved before the context is built, because Teil 1, 2 and 2a all read
    // this one value, which may be null.
    final WvpListe liste = ermittleListe(buildContext.getAnwenderDaten());
    final BuildContext listenKontext = new NlBuildContext(buildContext);
    listenKontext.setListe(liste);
    // For BESTUURSCOMMISSIE, only Teil 1 switches to a _BC template.
    final boolean bc = NlWvpWahlart.BESTUURSCOMMISSIE.equals(NlWvpWahlart.valueOf(buildContext.getWahl()));
    return List.of(
      new H9ZustimmungserklaerungTeil1PdfSpec(bc ? NlPdfFileRessource.H9_ZUSTIMMUNGSERKLAERUNG_TEIL_1_BC
        : NlPdfFileRessource.H9_ZUSTIMMUNGSERKLAERUNG_TEIL_1, formatter, listenKontext),
      new H9ZustimmungserklaerungTeil2PdfSpec(NlPdfFileRessource.KANDIDATENLISTE_TEIL_2, formatter, liste),
      new H9ZustimmungserklaerungTeil2APdfSpec(NlPdfFileRessource.KANDIDATENLISTE_ZUSATZSEITE_TEIL_2A, formatter, liste),
      new H9ZustimmungserklaerungTeil3PdfSpec(NlPdfFileRessource.H9_ZUSTIMMUNGSERKLAERUNG_TEIL_3, formatter, getBewerber()));
  }

  /**
   * An explicitly set list wins. Otherwise the method walks the candidate's list positions in the
   * order the lookup returns them and takes the first one that some list contains. Example: the
   * candidate holds position P1, which no list contains, and P2, which is in list B; P1 maps to
   * null and is filtered out, so the result is B.
   */
  private WvpListe ermittleListe(final WvpAnwenderDaten anwenderDaten) {
    // Covers two cases: a list is set, so it is returned; or neither a list nor a candidate is
    // set, so null is returned.
    if (getListe() != null || getBewerber() == null) {
      return getListe();
    }
    // If the candidate has no positions, or none of them belongs to a list, orElse yields null.
    return WvpAnwenderDatenUtil.findListenpositionenByBewerberId(anwenderDaten, getBewerber().getId()).stream()
      .map(listenposition -> WvpAnwenderDatenUtil.findListeContainingListenpositionId(anwenderDaten.getListen(),
        listenposition.getId()))
      .filter(java.util.Objects::nonNull)
      .findFirst()
      .orElse(null);
  }

  /**
   * Same false result as the other directors here.
   */
  @Override
  protected boolean isDokumentAuchOhneFinalisierungGueltig() {
    return false;
  }
}
