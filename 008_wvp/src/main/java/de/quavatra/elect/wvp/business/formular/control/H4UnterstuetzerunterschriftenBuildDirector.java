/*
 * Builds the H4 support-declaration spec set for the current list. For BESTUURSCOMMISSIE, Teil 1
 * and Teil 3 switch to _BC templates. Unlike H1, H3 and H9, Teil 1 receives the incoming build
 * context directly, with no list set on a copy.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.H4UnterstuetzerunterschriftenTeil1PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H4UnterstuetzerunterschriftenTeil2APdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H4UnterstuetzerunterschriftenTeil2PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H4UnterstuetzerunterschriftenTeil3PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;

import java.util.List;

/**
 * H4 Unterstützungserklärung je Liste: Teil 1 (Wahl, Gruppe), die Liste ("3.") mit Zusatzseiten und die Seite für
 * die Unterschrift des Wählers.
 */
public class H4UnterstuetzerunterschriftenBuildDirector extends AbstractAnlageFuerAlleListenMitBeiblattBuildDirector {

  /**
   * Returns four specs in part order: 1, 2, 2a, 3. The list pages reuse the generic candidate-list
   * templates.
   */
  @Override
  protected List<PdfFormSpec> getPdfFormSpecs(final BuildContext buildContext) {
    // True only when the election type is BESTUURSCOMMISSIE.
    final boolean bc = NlWvpWahlart.BESTUURSCOMMISSIE.equals(NlWvpWahlart.valueOf(buildContext.getWahl()));
    // Teil 3 receives only its template and the formatter, so it does not get the list or the
    // context.
    return List.of(
      new H4UnterstuetzerunterschriftenTeil1PdfSpec(bc ? NlPdfFileRessource.H4_UNTERSTUETZERUNTERSCHRIFTEN_TEIL_1_BC
        : NlPdfFileRessource.H4_UNTERSTUETZERUNTERSCHRIFTEN_TEIL_1, formatter, buildContext),
      new H4UnterstuetzerunterschriftenTeil2PdfSpec(NlPdfFileRessource.KANDIDATENLISTE_TEIL_2, formatter, getListe()),
      new H4UnterstuetzerunterschriftenTeil2APdfSpec(NlPdfFileRessource.KANDIDATENLISTE_ZUSATZSEITE_TEIL_2A, formatter,
        getListe()),
      new H4UnterstuetzerunterschriftenTeil3PdfSpec(bc ? NlPdfFileRessource.H4_UNTERSTUETZERUNTERSCHRIFTEN_TEIL_3_BC
        : NlPdfFileRessource.H4_UNTERSTUETZERUNTERSCHRIFTEN_TEIL_3, formatter));
  }

  /**
   * Same false result as the other directors here.
   */
  @Override
  protected boolean isDokumentAuchOhneFinalisierungGueltig() {
    return false;
  }
}
