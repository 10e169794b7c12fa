/*
 * Supplies the two page specs of the Niederschrift: a meeting page built from the election and the
 * Aufstellungsversammlung, and a results page built from the same meeting. The meeting is either
 * the one set on the director or, when none is set, the one held in the user data.
 */
package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.control.pdfspec.NiederschriftBewerberPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.NiederschriftPdfSpec;
import de.quavatra.elect.wvp.business.formular.control.pdfspec.PdfFormSpec;
import de.quavatra.elect.wvp.business.formular.entity.BuildContext;
import de.quavatra.elect.wvp.business.formular.entity.WvpPdfFileRessource;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;

import java.util.List;

/**
 * Niederschrift über die Aufstellungsversammlung: erste Seite mit den Angaben zur Versammlung, danach die
 * Ergebnisseiten mit den gewählten Bewerbern. Ohne gesetzte Aufstellungsversammlung wird die aktuelle verwendet.
 */
public class NiederschriftBuildDirector extends AbstractAufstellungsversammlungAnlageMitBeiblattBuildDirector {

  @Override
  protected List<PdfFormSpec> getPdfFormSpecs(final BuildContext buildContext) {
    WvpAufstellungsversammlung aufstellungsversammlung = getAufstellungsversammlung();
    // A meeting set on the director takes precedence; the user data is consulted only when it is
    // null.
    if (aufstellungsversammlung == null) {
      aufstellungsversammlung = buildContext.getAnwenderDaten().getAufstellungsversammlung();
    }
    // List.of keeps this order, so the meeting page precedes the results page; both specs receive
    // the same meeting, so they always describe one Versammlung.
    return List.of(
      new NiederschriftPdfSpec(WvpPdfFileRessource.NIEDERSCHRIFT, formatter, buildContext.getWahl(),
        aufstellungsversammlung),
      new NiederschriftBewerberPdfSpec(WvpPdfFileRessource.NIEDERSCHRIFT_BEWERBER, formatter, aufstellungsversammlung));
  }

  @Override
  protected boolean isAufstellungsversammlungDokument() {
    // Tells the base class that this document belongs to an Aufstellungsversammlung.
    return true;
  }
}
