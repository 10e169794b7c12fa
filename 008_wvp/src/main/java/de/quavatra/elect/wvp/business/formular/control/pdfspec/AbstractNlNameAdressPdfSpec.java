/*
 * Fills the name, given-name and place-of-residence fields for the single candidate fixed at
 * construction, so each value ignores the user data passed when the form is filled. The place of
 * residence falls back to an empty string when the candidate, the personal data, the address or
 * the place is null.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formatter.control.AnwenderDatenFormatter;
import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.model.WvpAnschrift;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;

import java.util.Optional;

public class AbstractNlNameAdressPdfSpec extends PdfFormSpec {

  public AbstractNlNameAdressPdfSpec(final PdfFileRessource pdfFileRessource,
                                     final AnwenderDatenFormatter anwenderDatenFormatter, final WvpBewerber bewerber) {
    super(pdfFileRessource);
    put("name", anwenderDaten -> anwenderDatenFormatter.formatBewerberTitelNamenszusatzFamilienname(bewerber));
    put("givenNameInitials", anwenderDaten -> anwenderDatenFormatter.formatBewerberVornamen(bewerber));
    put("placeOfResidence",
      anwenderDaten -> Optional.ofNullable(bewerber)
        .map(WvpBewerber::getPersonendatenTransient)
        .map(WvpPersonendaten::getAnschrift)
        .map(WvpAnschrift::getOrt)
        .orElse(""));
  }
}
