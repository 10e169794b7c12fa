/*
 * Collects the page specs that make up the H1 candidate list form for the list currently set on
 * this director. The election type decides the template variant for Teil 1 and for Teil 4/4a.
 * Every other part always uses the same template. Teil 1 receives a separate context carrying the
 * list. Teil 4 and 4a receive the incoming context unchanged.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.H1KandidatenlisteTeil1PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H1KandidatenlisteTeil2APdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H1KandidatenlisteTeil2PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H1KandidatenlisteTeil3PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H1KandidatenlisteTeil4PdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.H1KandidatenlisteTeil4aPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlBuildContext;
import de.quavatra.elect.wvp.business.formular.entity.NlPdfFileRessource;
import de.quavatra.elect.wvp.business.wahl.entity.NlWvpWahlart;

import java.util.List;

/**
 * H1 Kandidatenliste je Liste: Teil 1 (Wahl, Gruppe, Wahlkreise), Teil 2 mit den ersten 20 Bewerbern,
 * Zusatzseiten 2a für die weiteren, Teil 3 mit den stellvertretenden Vertrauenspersonen (nur bei mehr als einer)
 * und Teil 4 bzw. 4a mit den Anlagen und dem Unterzeichner, je nach Wahlart in ihrer Variante.
 */
public class H1KandidatenlisteBuildDirector extends AbstractAnlageFuerAlleListenMitBeiblattBuildDirector {

  /**
   * Returns six specs in the form's part order: 1, 2, 2a, 3, 4, 4a.
   */
  @Override
  protected List<PdfFormSpec> getPdfFormSpecs(final BuildContext buildContext) {
    // The list is set on a new NlBuildContext built from the incoming one, and only Teil 1
    // receives it.
    final BuildContext listenKontext = new NlBuildContext(buildContext);
    listenKontext.setListe(getListe());
    // The election type is resolved once here and then drives both the Teil 1 choice and the two
    // getTeil4 calls.
    final NlWvpWahlart wahlart = NlWvpWahlart.valueOf(buildContext.getWahl());
    // Only BESTUURSCOMMISSIE switches Teil 1 to its _BC template. Teil 2 and 2a take the list
    // itself. Teil 3 gets just a template and the formatter.
    return List.of(
      new H1KandidatenlisteTeil1PdfSpec(NlWvpWahlart.BESTUURSCOMMISSIE.equals(wahlart)
        ? NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_1_BC : NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_1,
        formatter, listenKontext),
      new H1KandidatenlisteTeil2PdfSpec(NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_2, formatter, getListe()),
      new H1KandidatenlisteTeil2APdfSpec(NlPdfFileRessource.H1_KANDIDATENLISTE_ZUSATZSEITE_TEIL_2A, formatter, getListe()),
      new H1KandidatenlisteTeil3PdfSpec(NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_3, formatter),
      new H1KandidatenlisteTeil4PdfSpec(getTeil4(wahlart, false), formatter, buildContext),
      new H1KandidatenlisteTeil4aPdfSpec(getTeil4(wahlart, true), formatter, buildContext));
  }

  /**
   * Picks the Teil 4 or Teil 4a template from the election type and the flag, and is called once
   * with each flag value. For example, TWEEDE_KAMER with teil4a=true yields
   * H1_KANDIDATENLISTE_TEIL_4A_TK.
   */
  private static NlPdfFileRessource getTeil4(final NlWvpWahlart wahlart, final boolean teil4a) {
    return switch (wahlart) {
      case EERSTE_KAMER -> teil4a ? NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4A_EK : NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4_EK;
      case TWEEDE_KAMER -> teil4a ? NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4A_TK : NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4_TK;
      case EUROPEES_PARLEMENT -> teil4a ? NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4A_EP : NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4_EP;
      case BESTUURSCOMMISSIE -> teil4a ? NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4A_BC : NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4_BC;
      // Any election type without its own case, such as GEMEENTERAAD, gets the generic
      // H1_KANDIDATENLISTE_TEIL_4 or TEIL_4A template.
      default -> teil4a ? NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4A : NlPdfFileRessource.H1_KANDIDATENLISTE_TEIL_4;
    };
  }

  /**
   * Overrides the base class hook with false, as every build director with a numbered first line
   * in this package does.
   */
  @Override
  protected boolean isDokumentAuchOhneFinalisierungGueltig() {
    return false;
  }
}
