/*
 * Builds the H3 authorization form for the current list. It picks one of two spec sets depending
 * on whether the proposal type is a joint proposal. The H3-2 set has five parts and the H3-1 set
 * has four. Both sets use the generic KANDIDATENLISTE_TEIL_2/2A templates for the list pages. For
 * BESTUURSCOMMISSIE, Teil 1 switches to a _BC template in both sets, and Teil 3 switches too in
 * the H3-1 set.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.H31VollmachtTeil1PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H31VollmachtTeil2APdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H31VollmachtTeil2PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H31VollmachtTeil3PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H32VollmachtTeil1PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H32VollmachtTeil2APdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H32VollmachtTeil2PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H32VollmachtTeil3APdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H32VollmachtTeil3PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlBuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;

import java.util.List;

/**
 * H3-1 (Vollmacht einer politischen Gruppe) bzw. H3-2 (Listenverbindung mehrerer Gruppen, gemeinsamer
 * Wahlvorschlag) je Liste: Teil 1, die Liste ("5.") mit Zusatzseiten und die Unterschriftenseite(n).
 */
public class H3VollmachtBuildDirector extends AbstractAnlageFuerAlleListenMitBeiblattBuildDirector {

  @Override
  protected List<PdfFormSpec> getPdfFormSpecs(final BuildContext buildContext) {
    // This copy carries the list. Both Teil 1 variants receive it, and so do the H3-2 pages 3 and
    // 3a.
    final BuildContext listenKontext = new NlBuildContext(buildContext);
    listenKontext.setListe(getListe());
    // Computed once so that each template choice below can test the same flag.
    final boolean bc = NlWvpWahlart.BESTUURSCOMMISSIE.equals(NlWvpWahlart.valueOf(buildContext.getWahl()));
    // Expects the Basisdaten and their Wahlvorschlagart to be present, because the call chain
    // reads both without a null check.
    if (buildContext.getAnwenderDaten().getBasisdaten().getWahlvorschlagArt().isGemeinsamerWahlvorschlag()) {
      // Joint proposal: the signature pages 3 and 3a get the list context. Pages 2 and 2a get the
      // list itself.
      return List.of(
        new H32VollmachtTeil1PdfSpec(bc ? NlPdfFileRessource.H3_2_VOLLMACHT_TEIL_1_BC : NlPdfFileRessource.H3_2_VOLLMACHT_TEIL_1,
          formatter, listenKontext),
        new H32VollmachtTeil2PdfSpec(NlPdfFileRessource.KANDIDATENLISTE_TEIL_2, formatter, getListe()),
        new H32VollmachtTeil2APdfSpec(NlPdfFileRessource.KANDIDATENLISTE_ZUSATZSEITE_TEIL_2A, formatter, getListe()),
        new H32VollmachtTeil3PdfSpec(NlPdfFileRessource.H3_2_VOLLMACHT_TEIL_3, formatter, listenKontext),
        new H32VollmachtTeil3APdfSpec(NlPdfFileRessource.H3_2_VOLLMACHT_ZUSATZSEITE_TEIL_3A, formatter, listenKontext));
    }
    // Single-group case: Teil 3 gets no context, only its plain or _BC template and the formatter.
    return List.of(
      new H31VollmachtTeil1PdfSpec(bc ? NlPdfFileRessource.H3_1_VOLLMACHT_TEIL_1_BC : NlPdfFileRessource.H3_1_VOLLMACHT_TEIL_1,
        formatter, listenKontext),
      new H31VollmachtTeil2PdfSpec(NlPdfFileRessource.KANDIDATENLISTE_TEIL_2, formatter, getListe()),
      new H31VollmachtTeil2APdfSpec(NlPdfFileRessource.KANDIDATENLISTE_ZUSATZSEITE_TEIL_2A, formatter, getListe()),
      new H31VollmachtTeil3PdfSpec(bc ? NlPdfFileRessource.H3_1_VOLLMACHT_TEIL_3_BC : NlPdfFileRessource.H3_1_VOLLMACHT_TEIL_3,
        formatter));
  }

  /**
   * Same false result as the other directors here.
   */
  @Override
  protected boolean isDokumentAuchOhneFinalisierungGueltig() {
    return false;
  }
}
