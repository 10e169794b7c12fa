/*
 * Returns the page specs of the Wahlvorschlag for the list currently set in the base class via
 * getListe: a first page built from the election and a Bewerber page built from that list.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.WahlvorschlagBewerberPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.WahlvorschlagPdfSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.WvpPdfFileRessource;

import java.util.List;

/**
 * Wahlvorschlag: je Liste die erste Seite mit Wahlvorschlagsträger und Vertrauenspersonen, danach die
 * Bewerberseiten. Bis zur Finalisierung trägt er das Entwurfs-Wasserzeichen.
 */
public class WahlvorschlagBuildDirector extends AbstractAnlageFuerAlleListenMitBeiblattBuildDirector {

  @Override
  protected List<PdfFormSpec> getPdfFormSpecs(final BuildContext buildContext) {
    // Order matters: the first page precedes the Bewerber page; only the Bewerber spec depends on
    // the list, the first spec only on the election.
    return List.of(
      new WahlvorschlagPdfSpec(WvpPdfFileRessource.WAHLVORSCHLAG, formatter, buildContext.getWahl()),
      new WahlvorschlagBewerberPdfSpec(WvpPdfFileRessource.WAHLVORSCHLAG_BEWERBER, formatter, getListe()));
  }

  @Override
  protected boolean isDokumentAuchOhneFinalisierungGueltig() {
    // Returning false means the document is not treated as valid before finalization;
    // WvpFilenameProvider likewise prefixes Entwurf to the list filename while the data is not
    // finalized.
    return false;
  }
}
