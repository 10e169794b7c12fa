/*
 * Fills the form's deputy contact person block. Five slots each get contact-person fields and
 * label fields, and slot n shows the n-th deputy from the user data or nothing when there are
 * fewer deputies. The PDF is written only when the data holds more than one deputy.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;

import java.util.List;
import java.util.function.Function;

public class H1KandidatenlisteTeil3PdfSpec extends NlVertrauenspersonenPdfFormSpec {

  /**
   * Number of deputy slots on the form; deputies beyond this count are not mapped.
   */
  private static final int ANZAHL_STELLVERTRETENDE_VERTRAUENSPERSONEN = 5;

  public H1KandidatenlisteTeil3PdfSpec(final PdfFileRessource pdfFileRessource,
                                       final AnwenderDatenFormatter formatter) {
    super(pdfFileRessource, formatter);

    for (int index = 0; index < ANZAHL_STELLVERTRETENDE_VERTRAUENSPERSONEN; ++index) {
      final Function<WvpAnwenderDaten, WvpVertrauensperson> vertrauenspersonFunction =
        getVertrauenspersonFunction(index);
      // Suffixes here are unpadded, so slots are "1" to "5".
      final String fieldNamePostfix = String.valueOf(index + 1);
      createMappingsFuerEineVertrauensperson(fieldNamePostfix, vertrauenspersonFunction);
      createMappingsFuerLabels(fieldNamePostfix, vertrauenspersonFunction);
    }
  }

  /**
   * The deputy list is fetched again on every field evaluation; an index past its end yields null
   * for an empty slot.
   */
  private Function<WvpAnwenderDaten, WvpVertrauensperson> getVertrauenspersonFunction(final int index) {
    return anwenderDaten -> {
      final List<WvpVertrauensperson> stellvertretendeVertrauenspersonen =
        getStellvertretendeVertrauenspersonen(anwenderDaten);
      if (index < stellvertretendeVertrauenspersonen.size()) {
        return stellvertretendeVertrauenspersonen.get(index);
      }
      return null;
    };
  }

  @Override
  public boolean isWritePdf(final WvpAnwenderDaten anwenderDaten) {
    // nur bei mehr als einer stellvertretenden Vertrauensperson ausgeben
    return WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(anwenderDaten).size() > 1;
  }

}
